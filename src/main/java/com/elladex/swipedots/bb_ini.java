/*
 * Sets up device-dependent globals at startup and paces full-screen ads. g_MainInit drives
 * startup: g_InitANDROID picks a size tier from device height and tries an ad, then usable size,
 * orientation and androidScale are derived before assets, saved data and the first game are
 * loaded. g_SizesCalculations turns the screen size into tile size, ball scale and board origin.
 * g_CheckConnection sets g_iosLibsEnabled, which decides whether g_ShowFullScreenAd tries an ad at
 * all.
 */
package com.elladex.swipedots;

class bb_ini{
	/**
	 * Ad pacing counter, cycling through 0, 1, 2 and 3.
	 */
	static int g_adToShow;
	static boolean g_iosLibsEnabled;
	/**
	 * When ads are disabled it only logs, and the counter does not advance.
	 */
	public static void g_ShowFullScreenAd(String t_param){
		if(!g_iosLibsEnabled){
			bb_iosLib.g_flurrySendEvent("No cb rm as we denied it.");
			bb_std_lang.print("No cb rm as we denied it.");
		}else{
			bb_iosLib.g_flurrySendEvent("Full Screen Ad Shown");
			// every fourth call shows no ad
			if(g_adToShow!=3){
				bb_chartboost.g_ChartboostCacheInterstitial(t_param);
				bb_chartboost.g_ChartboostShowInterstitial("game_over");
			}
			// The counter wraps from 3 back to 0.
			g_adToShow+=1;
			if(g_adToShow>3){
				g_adToShow=0;
			}
		}
	}
	public static void g_InitANDROID(){
		Globals.adHeight=0;
		// Chosen by device height: up to 480 gives Retina 1, up to 1024 gives 2, anything taller
		// gives 4. retinaScale becomes 2 only above 1024.
		if(bb_app.g_DeviceHeight()<=480){
			Globals.retina=1;
			Globals.loadSuffix="";
			Globals.retinaString="";
			Globals.retinaScale=1;
		}else if(bb_app.g_DeviceHeight()<=960){
			Globals.retina=2;
			Globals.loadSuffix="_2";
			Globals.retinaString="_p";
			Globals.retinaScale=1;
		}else if(bb_app.g_DeviceHeight()<=1024){
			Globals.retina=2;
			Globals.loadSuffix="_2";
			Globals.retinaString="_p";
			Globals.retinaScale=1;
		}else if(bb_app.g_DeviceHeight()<=2048){
			Globals.retina=4;
			Globals.loadSuffix="_4";
			Globals.retinaString="_p";
			Globals.retinaScale=2;
		}else{
			Globals.retina=4;
			Globals.loadSuffix="_4";
			Globals.retinaString="_p";
			Globals.retinaScale=2;
		}
		Globals.target="android";
		Globals.inAppPurchase=false;
		Globals.playerName=true;
		bb_std_lang.print("Chartboost is trying to init...");
		bb_std_lang.print("Chartboost inited!");
		// Whether an ad is tried depends on g_iosLibsEnabled, which as a static boolean stays
		// false until g_CheckConnection sets it.
		g_ShowFullScreenAd("game_resume");
	}
	/**
	 * The tile size is the smaller of two fits. Width is split over the columns. Height, less the
	 * ad, the pause button and two font lines scaled by retina, is split over the rows plus half a
	 * row.
	 */
	public static void g_SizesCalculations(){
		int t_tileSizeByWidth=Globals.deviceWidth/GameLogic.boardTilesColsMaxCount;
		int t_tileSizeByHeight=(int)((bb_app.g_DeviceHeight()-Globals.adHeight-GameLogic.pauseButton.height-Globals.fontHeight*2*Globals.retina)/(GameLogic.boardTilesRowsMaxCount+0.5f));
		bb_std_lang.print("1: "+String.valueOf(t_tileSizeByWidth));
		bb_std_lang.print("2: "+String.valueOf(t_tileSizeByHeight));
		if(t_tileSizeByWidth>t_tileSizeByHeight){
			bb_brd.g_tileW=t_tileSizeByHeight;
		}else{
			bb_brd.g_tileW=t_tileSizeByWidth;
		}
		bb_brd.g_tileH=bb_brd.g_tileW;
		// Tiles are square, and the ball scale is tile width over ball image width. For example,
		// 80 over 160 gives 0.5.
		GameLogic.globalBallScale=(float)bb_brd.g_tileW/GameLogic.ballImage.p_Width();
		bb_brd.g_tileSclX=GameLogic.globalBallScale;
		bb_brd.g_tileSclY=bb_brd.g_tileSclX;
		// Centres the board horizontally and adds half a tile so the start is the first tile's
		// centre. With width 640, 8 columns and tileW 80, this gives 320-320+40=40.
		GameLogic.boardStartX=(int)(Globals.deviceWidth/2-bb_brd.g_tileW*GameLogic.boardTilesColsMaxCount/2.0f+bb_brd.g_tileW/2);
		GameLogic.boardStartY=(int)(Globals.deviceHeight/2-GameLogic.boardTilesRowsMaxCount*bb_brd.g_tileH/2.0f+bb_brd.g_tileH*0.16f);
		GameLogic.boardEndX=GameLogic.boardStartX+bb_brd.g_tileW*GameLogic.boardTilesColsMaxCount;
		// Unlike boardEndX, this is the board's total height, with no start offset added.
		GameLogic.boardEndY=bb_brd.g_tileH*GameLogic.boardTilesRowsMaxCount;
		// Each per-column array is sized to the column count.
		GameLogic.nextColour=(int[])bb_std_lang.resize(GameLogic.nextColour,GameLogic.boardTilesColsMaxCount,int.class);
		GameLogic.nextColourOld=(int[])bb_std_lang.resize(GameLogic.nextColourOld,GameLogic.boardTilesColsMaxCount,int.class);
		GameLogic.nextColourNew=(int[])bb_std_lang.resize(GameLogic.nextColourNew,GameLogic.boardTilesColsMaxCount,int.class);
		GameLogic.nextColourNewNew=(int[])bb_std_lang.resize(GameLogic.nextColourNewNew,GameLogic.boardTilesColsMaxCount,int.class);
		bb_brd.g_nbYAdd=(int[])bb_std_lang.resize(bb_brd.g_nbYAdd,GameLogic.boardTilesColsMaxCount,int.class);
	}
	public static void g_MainInit(){
		bb_iosLib.g_flurrySendEvent("Game init");
		bb_std_lang.print("Try to init android...");
		// Must run first, since it sets retina and adHeight, which are used below.
		g_InitANDROID();
		Globals.deviceWidth=bb_app.g_DeviceWidth();
		// Usable height excludes adHeight, which g_InitANDROID sets to 0 above.
		Globals.deviceHeight=bb_app.g_DeviceHeight()-Globals.adHeight;
		if(bb_app.g_DeviceWidth()>bb_app.g_DeviceHeight()){
			Globals.deviceOrientation="Landscape";
		}else{
			Globals.deviceOrientation="Portrait";
		}
		// androidScale divides device height by its tier's base height. For example, 800 at retina
		// 2 gives 800/1024, about 0.78. In landscape it is left unchanged.
		if(Globals.deviceOrientation.compareTo("Portrait")==0){
			if(Globals.retina==1){
				Globals.androidScale=bb_app.g_DeviceHeight()/480.0f;
			}else if(Globals.retina==2){
				Globals.androidScale=bb_app.g_DeviceHeight()/1024.0f;
			}else if(Globals.retina==4){
				Globals.androidScale=bb_app.g_DeviceHeight()/2048.0f;
			}
		}
		Globals.loadGeneralImages();
		Globals.loadGeneralFiles();
		Globals.loadGeneralSounds();
		Globals.fontKerning=12.0f;
		SaveManager.loadGame();
		bb_audio.g_StopMusic();
		Globals.isSoundOn=true;
		Globals.indicate2xForImageRectangles();
		GameLogic.currentLevel=0;
		GameLogic.mainGame.p_Init();
		Globals.mode=Globals.game;
	}
	public static void g_CheckConnection(){
		// With bb_iosLib.g_isConnected returning false, this takes the first branch and disables
		// ads.
		if(!bb_iosLib.g_isConnected()){
			g_iosLibsEnabled=false;
			bb_std_lang.print("No connection");
		}else{
			g_iosLibsEnabled=true;
			bb_std_lang.print("Connection successful");
		}
	}
}
