package com.elladex.swipedots;

class bb_ini{
	/**
	 * Cycles through 0 to 3, then wraps back to 0.
	 */
	static int g_adToShow;
	static boolean g_iosLibsEnabled;
	public static void g_ShowFullScreenAd(String t_param){
		if(!g_iosLibsEnabled){
			bb_iosLib.g_flurrySendEvent("No cb rm as we denied it.");
			bb_std_lang.print("No cb rm as we denied it.");
		}else{
			bb_iosLib.g_flurrySendEvent("Full Screen Ad Shown");
			// every fourth call shows no ad
			if((g_adToShow)!=3){
				bb_chartboost.g_ChartboostCacheInterstitial(t_param);
				bb_chartboost.g_ChartboostShowInterstitial("game_over");
			}
			g_adToShow+=1;
			if(g_adToShow>3){
				g_adToShow=0;
			}
		}
	}
	public static void g_InitANDROID(){
		bb_glb.g_iAdHeight=0;
		// Chosen by device height: up to 480 gives Retina 1, up to 1024 gives 2, anything taller
		// gives 4. retinaScl becomes 2 only above 1024.
		if(bb_app.g_DeviceHeight()<=480){
			bb_glb.g_Retina=1;
			bb_glb.g_loadadd="";
			bb_glb.g_retinaStr="";
			bb_glb.g_retinaScl=1;
		}else if(bb_app.g_DeviceHeight()<=960){
			bb_glb.g_Retina=2;
			bb_glb.g_loadadd="_2";
			bb_glb.g_retinaStr="_p";
			bb_glb.g_retinaScl=1;
		}else if(bb_app.g_DeviceHeight()<=1024){
			bb_glb.g_Retina=2;
			bb_glb.g_loadadd="_2";
			bb_glb.g_retinaStr="_p";
			bb_glb.g_retinaScl=1;
		}else if(bb_app.g_DeviceHeight()<=2048){
			bb_glb.g_Retina=4;
			bb_glb.g_loadadd="_4";
			bb_glb.g_retinaStr="_p";
			bb_glb.g_retinaScl=2;
		}else{
			bb_glb.g_Retina=4;
			bb_glb.g_loadadd="_4";
			bb_glb.g_retinaStr="_p";
			bb_glb.g_retinaScl=2;
		}
		bb_glb.g_target="android";
		bb_glb.g_InAppPurchase=false;
		bb_glb.g_PlayerName=true;
		bb_std_lang.print("Chartboost is trying to init...");
		bb_std_lang.print("Chartboost inited!");
		g_ShowFullScreenAd("game_resume");
	}
	public static void g_SizesCalculations(){
		int t_tempTileSize1=bb_glb.g_dw/bb_gam.g_boardTilesColsMaxCount;
		// Height left after the ad, the pause button and two font lines, split over rows plus half
		// a spare tile. The smaller of the two sizes wins, so the board fits both ways.
		int t_tempTileSize2=(int)((float)(bb_app.g_DeviceHeight()-bb_glb.g_iAdHeight-bb_gam.g_pauseBtn.m_h-bb_glb.g_fontH*2*bb_glb.g_Retina)/((float)bb_gam.g_boardTilesRowsMaxCount+0.5f));
		bb_std_lang.print("1: "+String.valueOf(t_tempTileSize1));
		bb_std_lang.print("2: "+String.valueOf(t_tempTileSize2));
		if(t_tempTileSize1>t_tempTileSize2){
			bb_brd.g_tileW=t_tempTileSize2;
		}else{
			bb_brd.g_tileW=t_tempTileSize1;
		}
		bb_brd.g_tileH=bb_brd.g_tileW;
		// Makes the ball image width equal the tile width. A tile of 60 with a 120-pixel image
		// gives 0.5.
		bb_gam.g_globalBallScale=(float)bb_brd.g_tileW/(float)bb_gam.g_ballImg.p_Width();
		bb_brd.g_tileSclX=bb_gam.g_globalBallScale;
		bb_brd.g_tileSclY=bb_brd.g_tileSclX;
		// This is the centre of the first column. With dw 480, tileW 50 and 8 columns:
		// 240-200+25=65.
		bb_gam.g_boardStartX=(int)((float)(bb_glb.g_dw/2)-(float)(bb_brd.g_tileW*bb_gam.g_boardTilesColsMaxCount)/2.0f+(float)(bb_brd.g_tileW/2));
		bb_gam.g_boardStartY=(int)((float)(bb_glb.g_dh/2)-(float)(bb_gam.g_boardTilesRowsMaxCount*bb_brd.g_tileH)/2.0f+(float)bb_brd.g_tileH*0.16f);
		bb_gam.g_boardEndX=bb_gam.g_boardStartX+bb_brd.g_tileW*bb_gam.g_boardTilesColsMaxCount;
		bb_gam.g_boardEndY=bb_brd.g_tileH*bb_gam.g_boardTilesRowsMaxCount;
		// These arrays are resized to the column count because the tile layout depends on it.
		bb_gam.g_nextColour=(int[])bb_std_lang.resize(bb_gam.g_nextColour,bb_gam.g_boardTilesColsMaxCount,int.class);
		bb_gam.g_nextColourOld=(int[])bb_std_lang.resize(bb_gam.g_nextColourOld,bb_gam.g_boardTilesColsMaxCount,int.class);
		bb_gam.g_nextColourNew=(int[])bb_std_lang.resize(bb_gam.g_nextColourNew,bb_gam.g_boardTilesColsMaxCount,int.class);
		bb_gam.g_nextColourNewNew=(int[])bb_std_lang.resize(bb_gam.g_nextColourNewNew,bb_gam.g_boardTilesColsMaxCount,int.class);
		bb_brd.g_nbXAdd=(int[])bb_std_lang.resize(bb_brd.g_nbXAdd,bb_gam.g_boardTilesColsMaxCount,int.class);
	}
	public static void g_MainInit(){
		bb_iosLib.g_flurrySendEvent("Game init");
		bb_std_lang.print("Try to init android...");
		// Must run first, since it sets g_Retina and g_iAdHeight, which are used below.
		g_InitANDROID();
		bb_glb.g_dw=bb_app.g_DeviceWidth();
		bb_glb.g_dh=bb_app.g_DeviceHeight()-bb_glb.g_iAdHeight;
		if(bb_app.g_DeviceWidth()>bb_app.g_DeviceHeight()){
			bb_glb.g_DeviceOrientation="Landscape";
		}else{
			bb_glb.g_DeviceOrientation="Portrait";
		}
		if((bb_glb.g_DeviceOrientation.compareTo("Portrait"))==0){
			if((bb_glb.g_Retina)==1){
				// Set only in portrait, against a reference height per Retina value. A height of
				// 800 with Retina 2 gives 0.78125.
				bb_glb.g_androidScale=(float)bb_app.g_DeviceHeight()/480.0f;
			}else if((bb_glb.g_Retina)==2){
				bb_glb.g_androidScale=(float)bb_app.g_DeviceHeight()/1024.0f;
			}else if((bb_glb.g_Retina)==4){
				bb_glb.g_androidScale=(float)bb_app.g_DeviceHeight()/2048.0f;
			}
		}
		// Loading comes after the scale values are set.
		bb_glb.g_LoadGeneralImages();
		bb_glb.g_LoadGeneralFiles();
		bb_glb.g_LoadGeneralSounds();
		bb_glb.g_fontKern=12.0f;
		bb_sav.g_LoadGame();
		bb_audio.g_StopMusic();
		bb_glb.g_isSoundOn=true;
		bb_glb.g_indicate2xForImageRectangles();
		bb_gam.g_currentLevel=0;
		bb_gam.g_mainGame.p_Init3();
		bb_glb.g_Mode=bb_glb.g_Game;
	}
	public static void g_CheckConnection(){
		if(!bb_iosLib.g_isConnected()){
			g_iosLibsEnabled=false;
			bb_std_lang.print("No connection");
		}else{
			g_iosLibsEnabled=true;
			bb_std_lang.print("Connection successful");
		}
	}
}
