package com.elladex.swipedots;

/**
 * The app a game extends. Creating it registers it with the engine and hands the engine a
 * delegate, through which the engine starts, updates, renders and feeds touches to it.
 */
class c_App{
	public final c_App m_App_new(){
		bb_app.g__app=this;
		bb_app.g__delegate=new c_GameDelegate().m_GameDelegate_new();
		bb_app.g__game.SetDelegate(bb_app.g__delegate);
		return this;
	}
	public int p_OnCreate(){
		return 0;
	}
	public int p_OnUpdate(){
		return 0;
	}
	public int p_OnRender(){
		return 0;
	}
	public int p_OnResize(){
		return 0;
	}
}
