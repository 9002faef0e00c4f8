/*
 * Sets up the game's starting state and launches it. bbInit assigns a start value to a long list
 * of static fields held by many classes: counters and flags go to zero or false, and device, image
 * and sound slots go to null. It also creates the empty tile and button lists, the buttons, the
 * graphics context, the window and the main game and menu objects, and it puts the game in menu
 * mode. bbMain then constructs a c_GameGW and keeps no reference to it. Both methods always return
 * 0.
 */
package com.elladex.swipedots;

class bb_{
	/**
	 * Only the constructor call does the work; the new object is not stored here.
	 */
	public static int bbMain(){
		new c_GameGW().m_GameGW_new();
		return 0;
	}
	
	/**
	 * Fields set to null here stay null until other code assigns them, so any call that uses them
	 * first will throw; for example, bb_audio.g_LoadSound calls a method on the audio device.
	 */
	public static int bbInit(){
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		// Every bb_app wrapper for size, display modes, state, timing and update rate calls
		// through this game instance.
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
		Globals.adHeight=0;
		Globals.retina=0;
		Globals.loadSuffix="";
		Globals.retinaString="";
		Globals.retinaScale=0;
		Globals.target="";
		Globals.inAppPurchase=true;
		Globals.playerName=false;
		bb_ini.g_iosLibsEnabled=false;
		bb_ini.g_adToShow=0;
		Globals.deviceWidth=0;
		Globals.deviceHeight=0;
		Globals.deviceOrientation="";
		Globals.androidScale=0.0f;
		Globals.font=null;
		Globals.buttonHeight=48;
		Globals.buttonImage=null;
		Globals.windowImage=null;
		Globals.fadeImage=null;
		Globals.bubbleImage=null;
		PauseMenu.flare=null;
		GameLogic.ballImage=null;
		GameLogic.fadeImage=null;
		GameLogic.flashImage=null;
		GameLogic.tapSound=null;
		GameLogic.swipeSound=null;
		GameLogic.clickSound=null;
		GameLogic.gameOverSound=null;
		Globals.fontKerning=0.0f;
		SaveManager.mainState="";
		SaveManager.forTheFirstTime=false;
		// paramLine is given 500 slots up front.
		SaveManager.paramLine=bb_std_lang.stringArray(500);
		GameLogic.bestResult=0;
		SaveManager.tutorial1shown=0;
		SaveManager.tutorial2shown=0;
		SaveManager.tutorial3shown=0;
		SaveManager.tutorial4shown=0;
		SaveManager.tutorial5shown=0;
		SurvivalMode.refreshUpCount=0;
		SurvivalMode.removeDotCount=0;
		SurvivalMode.doubleDotCount=0;
		GameLogic.score=0;
		Globals.isSoundOn=false;
		Globals.imagesRects2x=0;
		GameLogic.currentLevel=0;
		GameLogic.mainGame=new c_mainGameClass().m_mainGameClass_new();
		SurvivalMode.removeDotMode=false;
		SurvivalMode.removeDotEffect=0;
		SurvivalMode.removeDotCol=0;
		SurvivalMode.removeDotRow=0;
		SurvivalMode.doubleDotMode=false;
		SurvivalMode.doubleDotEffect=0;
		SurvivalMode.doubleDotCol=0;
		SurvivalMode.doubleDotRow=0;
		GameLogic.waveTwoDots=0;
		GameLogic.boardTilesColsMaxCount=0;
		GameLogic.boardTilesRowsMaxCount=0;
		// g_RandomizeColColours passes this value to g_Rnd3 when it draws each next colour.
		Level.maxColours=3;
		Level.movesCount=0;
		// The random seed starts at the fixed value 1234.
		bb_random.g_Seed=1234;
		bb_brd.g_tileW=0;
		GameLogic.boardStartX=0;
		bb_brd.g_tileH=0;
		GameLogic.boardStartY=0;
		// While the tile list is empty, g_TileType and g_TileColour return 0 for every cell, and
		// g_ColCount returns 0 for every column.
		bb_brd.g_tile=new c_List<Tile>().m_List_new();
		GameLogic.pauseButton=new Button().construct();
		Globals.fontHeight=16;
		GameLogic.globalBallScale=0.0f;
		bb_brd.g_tileSclX=0.0f;
		bb_brd.g_tileSclY=0.0f;
		GameLogic.boardEndX=0;
		GameLogic.boardEndY=0;
		// These start empty. Before g_ClearUndo or g_RandomizeColColours runs, they must be
		// replaced: Old, New and NewNew must be at least as long as nextColour, or indexing
		// throws.
		GameLogic.nextColour=bb_std_lang.emptyIntArray;
		GameLogic.nextColourOld=bb_std_lang.emptyIntArray;
		GameLogic.nextColourNew=bb_std_lang.emptyIntArray;
		GameLogic.nextColourNewNew=bb_std_lang.emptyIntArray;
		// g_NextTilesDraw reads g_nbYAdd once per nextColour slot, so it must be replaced by an
		// array at least that long before the board is drawn.
		bb_brd.g_nbYAdd=bb_std_lang.emptyIntArray;
		SurvivalMode.refreshUpBtn=new Button().construct();
		Globals.buttonMargin=16;
		SurvivalMode.removeDotBtn=new Button().construct();
		SurvivalMode.doubleDotBtn=new Button().construct();
		GameLogic.undoButton=new Button().construct();
		GameLogic.curCol=0;
		GameLogic.curColOld=0;
		GameLogic.curRow=0;
		GameLogic.curRowOld=0;
		GameLogic.undoPressed=false;
		bb_brd.g_randomizeEvent=0;
		bb_brd.g_anotherUndo=false;
		SaveManager.tutorial6shown=0;
		SaveManager.tutorial7shown=0;
		SaveManager.tutorial8shown=0;
		SaveManager.tutorial9shown=0;
		SurvivalMode.refreshUpEvent=0;
		SurvivalMode.addRefreshUpCount=0;
		Globals.game="Game";
		Globals.menu="Menu";
		// This depends on menu being assigned on the line above. The game starts in menu mode.
		Globals.mode=Globals.menu;
		LevelMenu.menu=new c_menuClass().m_menuClass_new();
		LevelMenu.menuLeaveEvent=0;
		LevelMenu.levelButtonYDistance=0;
		LevelMenu.levelButtonStartY=0;
		LevelMenu.scrollY=0.0f;
		LevelMenu.screenMaxSize=0;
		LevelMenu.levelButton=new c_List<c_levelButtonClass>().m_List_new();
		LevelMenu.resetButton=new Button().construct();
		LevelMenu.restoreButton=new Button().construct();
		LevelMenu.soundOnOff=new Button().construct();
		LevelMenu.survivalButton=new Button().construct();
		Globals.windowEvent=0;
		Globals.window=new Window().create();
		Globals.windowActive=false;
		Globals.winResult=0;
		Globals.bubbles=new c_List<Bubble>().m_List_new();
		GameLogic.tapColumnEvent=0.0f;
		GameLogic.popEffectEvent=0;
		GameLogic.tileToPopCol=0;
		GameLogic.tileToPopRow=0;
		GameLogic.rearrangeEvent=0;
		SurvivalMode.removeDotEvent=0;
		SurvivalMode.doubleDotEvent=0;
		// The undo tile and colour arrays have 99 slots each.
		GameLogic.undoTile=new int[99];
		GameLogic.undoColour=new int[99];
		GameLogic.addScore=0;
		GameLogic.gameOverEvent=0;
		GameOver.replayButton=new Button().construct();
		GameOver.gameOverMode=false;
		Globals.buttonClickSound=null;
		PauseMenu.pauseEvent=0;
		PauseMenu.resumeButton=new Button().construct();
		PauseMenu.pauseMode=false;
		PauseMenu.restartButton=new Button().construct();
		PauseMenu.gamecenterButton=new Button().construct();
		GameOver.bestScoreNote=false;
		GameLogic.tapOldX=0.0f;
		GameLogic.tapOldY=0.0f;
		GameLogic.currentColumn=0;
		SurvivalMode.refreshUpEventX=0;
		SurvivalMode.refreshUpEventY=0;
		SurvivalMode.addRemoveDotCount=0;
		SurvivalMode.removeDotEventX=0;
		SurvivalMode.removeDotEventY=0;
		SurvivalMode.addDoubleDotCount=0;
		SurvivalMode.doubleDotEventX=0;
		SurvivalMode.doubleDotEventY=0;
		GameOver.scoreToDraw=0;
		GameOver.bestScoreText="";
		GameOver.gameCenterButton=new Button().construct();
		LevelMenu.speedCurY=0;
		LevelMenu.speedOldY=0;
		LevelMenu.scrollSpeed=0.0f;
		LevelMenu.firstTouchY=0;
		// Together with the game and menu strings above, these give names for the modes that
		// Globals.mode can be set to.
		Globals.comix="Comix";
		Globals.shop="Shop";
		GameLogic.popEffectScale=0.0f;
		Globals.loading="Loading";
		Globals.gameOver="GameOver";
		return 0;
	}
}
