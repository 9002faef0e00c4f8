package com.elladex.swipedots;

class bb_{
	/**
	 * Builds the game object and returns 0 as a status.
	 */
	public static int bbMain(){
		new c_GameGW().m_GameGW_new();
		return 0;
	}
	
	/**
	 * Resets every global to its starting value. This must run before bbMain, because the graphics
	 * context, tile list, lists and buttons are created here.
	 */
	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		bb_app.g__game=BBGame.Game();
		bb_chartboost.g_chartboost=null;
		bb_graphics.g_device=null;
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		bb_app.g__updateRate=0;
		bb_glb.g_iAdHeight=0;
		bb_glb.g_Retina=0;
		bb_glb.g_loadadd="";
		bb_glb.g_retinaStr="";
		bb_glb.g_retinaScl=0;
		bb_glb.g_target="";
		bb_glb.g_InAppPurchase=true;
		bb_glb.g_PlayerName=false;
		bb_ini.g_iosLibsEnabled=false;
		bb_ini.g_adToShow=0;
		bb_glb.g_dw=0;
		bb_glb.g_dh=0;
		bb_glb.g_DeviceOrientation="";
		bb_glb.g_androidScale=0.0f;
		bb_glb.g_font=null;
		bb_glb.g_bh=48;
		bb_glb.g_btn=null;
		bb_glb.g_windowImg=null;
		bb_glb.g_fadeImg=null;
		bb_glb.g_bubbles=null;
		bb_pau.g_flare=null;
		bb_gam.g_ballImg=null;
		bb_gam.g_fade=null;
		bb_gam.g_flash=null;
		bb_gam.g_tapSnd=null;
		bb_gam.g_swipeSnd=null;
		bb_gam.g_clickSnd=null;
		bb_gam.g_gameoverSnd=null;
		bb_glb.g_fontKern=0.0f;
		bb_sav.g_mainState="";
		bb_sav.g_forTheFirstTime=false;
		// Holds a fixed 500 entries for saved parameter lines.
		bb_sav.g_paramLine=bb_std_lang.stringArray(500);
		bb_gam.g_bestResult=0;
		bb_sav.g_tutorial1shown=0;
		bb_sav.g_tutorial2shown=0;
		bb_sav.g_tutorial3shown=0;
		bb_sav.g_tutorial4shown=0;
		bb_sav.g_tutorial5shown=0;
		bb_sur.g_refreshUpCount=0;
		bb_sur.g_removeDotCount=0;
		bb_sur.g_doubleDotCount=0;
		bb_gam.g_score=0;
		bb_glb.g_isSoundOn=false;
		bb_glb.g_imagesRects2x=0;
		bb_gam.g_currentLevel=0;
		bb_gam.g_mainGame=new c_mainGameClass().m_mainGameClass_new();
		bb_sur.g_removeDotMode=false;
		bb_sur.g_removeDotEffect=0;
		bb_sur.g_removeDotCol=0;
		bb_sur.g_removeDotRow=0;
		bb_sur.g_doubleDotMode=false;
		bb_sur.g_doubleDotEffect=0;
		bb_sur.g_doubleDotCol=0;
		bb_sur.g_doubleDotRow=0;
		bb_gam.g_waveTwoDots=0;
		bb_gam.g_boardTilesColsMaxCount=0;
		bb_gam.g_boardTilesRowsMaxCount=0;
		// Three colours to start with. Next-row colours are drawn with Rnd3 of this value.
		bb_lvl.g_maxColours=3;
		bb_lvl.g_movesCount=0;
		// The seed is fixed, so random colour sequences repeat on every launch unless reseeded.
		bb_random.g_Seed=1234;
		bb_brd.g_tileW=0;
		bb_gam.g_boardStartX=0;
		bb_brd.g_tileH=0;
		bb_gam.g_boardStartY=0;
		bb_brd.g_tile=new c_List().m_List_new();
		bb_gam.g_pauseBtn=new c_Button().m_Button_new();
		bb_glb.g_fontH=16;
		bb_gam.g_globalBallScale=0.0f;
		bb_brd.g_tileSclX=0.0f;
		bb_brd.g_tileSclY=0.0f;
		bb_gam.g_boardEndX=0;
		bb_gam.g_boardEndY=0;
		// These start empty. Before g_ClearUndo or g_RandomizeColColours runs, they must be
		// replaced: Old, New and NewNew must be at least as long as g_nextColour, or indexing
		// throws.
		bb_gam.g_nextColour=bb_std_lang.emptyIntArray;
		bb_gam.g_nextColourOld=bb_std_lang.emptyIntArray;
		bb_gam.g_nextColourNew=bb_std_lang.emptyIntArray;
		bb_gam.g_nextColourNewNew=bb_std_lang.emptyIntArray;
		bb_brd.g_nbXAdd=bb_std_lang.emptyIntArray;
		bb_sur.g_refreshUpBtn=new c_Button().m_Button_new();
		bb_glb.g_bm=16;
		bb_sur.g_removeDotBtn=new c_Button().m_Button_new();
		bb_sur.g_doubleDotBtn=new c_Button().m_Button_new();
		bb_gam.g_undoBtn=new c_Button().m_Button_new();
		bb_gam.g_curCol=0;
		bb_gam.g_curColOld=0;
		bb_gam.g_curRow=0;
		bb_gam.g_curRowOld=0;
		bb_gam.g_undoPressed=false;
		bb_brd.g_randomizeEvent=0;
		bb_brd.g_anotherUndo=false;
		bb_sav.g_tutorial6shown=0;
		bb_sav.g_tutorial7shown=0;
		bb_sav.g_tutorial8shown=0;
		bb_sav.g_tutorial9shown=0;
		bb_sur.g_refreshUpEvent=0;
		bb_sur.g_addRefreshUpCount=0;
		bb_glb.g_Game="Game";
		bb_glb.g_Menu="Menu";
		// This depends on g_Menu being assigned on the line above. The game starts in menu mode.
		bb_glb.g_Mode=bb_glb.g_Menu;
		bb_mnu.g_menu=new c_menuClass().m_menuClass_new();
		bb_mnu.g_menuLeaveEvent=0;
		bb_mnu.g_levelButtonYDistance=0;
		bb_mnu.g_levelButtonStartY=0;
		bb_mnu.g_scrollY=0.0f;
		bb_mnu.g_screenMaxSize=0;
		bb_mnu.g_levelButton=new c_List2().m_List_new();
		bb_mnu.g_reset_btn=new c_Button().m_Button_new();
		bb_mnu.g_restoreBtn=new c_Button().m_Button_new();
		bb_mnu.g_soundOnOff=new c_Button().m_Button_new();
		bb_mnu.g_survivalBtn=new c_Button().m_Button_new();
		bb_glb.g_windowEvent=0;
		bb_glb.g_window=new c_windowClass().m_windowClass_new();
		bb_glb.g_windowActive=false;
		bb_glb.g_winResult=0;
		bb_glb.g_Bubbles2=new c_List3().m_List_new();
		bb_gam.g_tapColumnEvent=0.0f;
		bb_gam.g_popEffectEvent=0;
		bb_gam.g_tileToPopCol=0;
		bb_gam.g_tileToPopRow=0;
		bb_gam.g_rearrangeEvent=0;
		bb_sur.g_removeDotEvent=0;
		bb_sur.g_doubleDotEvent=0;
		// The undo history holds at most 99 tile and colour entries.
		bb_gam.g_undoTile=new int[99];
		bb_gam.g_undoColour=new int[99];
		bb_gam.g_addScore=0;
		bb_gam.g_gameOverEvent=0;
		bb_go.g_goReplayBtn=new c_Button().m_Button_new();
		bb_go.g_gameOverMode=false;
		bb_glb.g_buttonClickSnd=null;
		bb_pau.g_pauseEvent=0;
		bb_pau.g_pause_Resume_btn=new c_Button().m_Button_new();
		bb_pau.g_pauseMode=false;
		bb_pau.g_pause_restartBtn=new c_Button().m_Button_new();
		bb_pau.g_gamecenterBtn=new c_Button().m_Button_new();
		bb_go.g_bestScoreNote=false;
		bb_gam.g_tapOldX=0.0f;
		bb_gam.g_tapOldY=0.0f;
		bb_gam.g_currentColumn=0;
		bb_sur.g_refreshUpEventX=0;
		bb_sur.g_refreshUpEventY=0;
		bb_sur.g_addRemoveDotCount=0;
		bb_sur.g_removeDotEventX=0;
		bb_sur.g_removeDotEventY=0;
		bb_sur.g_addDoubleDotCount=0;
		bb_sur.g_doubleDotEventX=0;
		bb_sur.g_doubleDotEventY=0;
		bb_go.g_scoreToDraw=0;
		bb_go.g_bestScoreText="";
		bb_go.g_goGameCenter=new c_Button().m_Button_new();
		bb_mnu.g_speedCurY=0;
		bb_mnu.g_speedOldY=0;
		bb_mnu.g_scrollSpeed=0.0f;
		bb_mnu.g_firstTouchY=0;
		bb_glb.g_Comix="Comix";
		bb_glb.g_Shop="Shop";
		bb_gam.g_popEffectScl=0.0f;
		bb_glb.g_Loading="Loading";
		bb_glb.g_GameOver="GameOver";
		return 0;
	}
}
