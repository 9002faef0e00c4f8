package com.elladex.swipedots;

/**
 * One button of the level menu, labelled with its level number.
 */
class c_levelButtonClass{
	int m_index=0;
	Button m_button=null;
	public final c_levelButtonClass m_levelButtonClass_new(){
		return this;
	}
	public final void p_Init(int t_index){
		m_index=t_index;
		m_button=new Button().construct();
		m_button.init(String.valueOf(t_index+1),"",1,1,1,null,0);
	}
	public final void p_Update(){
		// starts the menu's leave countdown, as the survival button does
		if(m_button.pressed()){
			GameLogic.currentLevel=m_index+1;
			LevelMenu.menuLeaveEvent=50;
		}
	}
	public final void p_Draw(){
		m_button.draw(Globals.deviceWidth/2-m_button.width/2.0f,LevelMenu.scrollY+m_index*LevelMenu.levelButtonYDistance-m_button.height/2.0f,1.0f);
	}
	public final void p_Deinit(){
		m_button.deinit();
	}
}
