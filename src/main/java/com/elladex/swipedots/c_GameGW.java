package com.elladex.swipedots;

/**
 * The game's app: the screen that Globals.mode names updates and draws, with the bubbles and the
 * info windows over it.
 */
class c_GameGW extends c_App{
	public final c_GameGW m_GameGW_new(){
		super.m_App_new();
		return this;
	}
	public int p_OnCreate(){
		bb_ini.g_CheckConnection();
		bb_ini.g_MainInit();
		bb_app.g_SetUpdateRate(60);
		return 0;
	}
	public int p_OnUpdate(){
		if(Globals.windowActive){
			// A shown window holds the screen under it; its answer is read on the next frame.
		}else if(Globals.mode.compareTo(Globals.game)==0){
			Globals.mode=GameLogic.mainGame.p_Update();
		}else if(Globals.mode.compareTo(Globals.menu)==0){
			Globals.mode=LevelMenu.menu.p_Update();
		}
		Globals.windowsUpdate();
		Globals.updateBubbles();
		return 0;
	}
	public int p_OnRender(){
		if(Globals.mode.compareTo(Globals.game)==0){
			GameLogic.mainGame.p_Draw();
		}else if(Globals.mode.compareTo(Globals.menu)==0){
			LevelMenu.menu.p_Draw();
		}
		Globals.drawBubbles();
		Globals.windowsRender();
		return 0;
	}
}
