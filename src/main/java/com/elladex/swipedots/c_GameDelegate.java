package com.elladex.swipedots;

/**
 * What the engine's Android layer calls: it sets up the devices and runs the app.
 */
class c_GameDelegate{
	c_InputDevice m__input=null;
	public final c_GameDelegate m_GameDelegate_new(){
		return this;
	}
	public void StartGame(){
		bb_graphics.g_SetGraphicsDevice(new gxtkGraphics());
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		m__input=new c_InputDevice().m_InputDevice_new();
		bb_input.g_SetInputDevice(m__input);
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	public void UpdateGame(){
		bb_app.g_ValidateDeviceWindow(true);
		bb_app.g__app.p_OnUpdate();
		// hits count the presses of one update only
		m__input.p_EndUpdate();
	}
	public void RenderGame(){
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	// action 0 is down, 1 up and 2 move
	public void TouchEvent(int action,int pointer,float x,float y){
		m__input.p_TouchEvent(action,pointer,x,y);
	}
}
