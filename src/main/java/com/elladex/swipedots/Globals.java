/*
 * Shared static state for the whole app, such as screen size, retina factor, the sound switch, the
 * active modal window and the bubble list. Helpers load common images and sounds and play sounds
 * only when enabled. Others drive the window and the bubbles each frame and draw a full-screen
 * fade.
 */
package com.elladex.swipedots;

class Globals
{
	static int winResult;
	static int adHeight;
	static String game;
	static int retinaScale;
	static float fontKerning;
	static String menu;
	static int deviceHeight;
	static int deviceWidth;
	static boolean isSoundOn;
	static boolean playerName;
	static String deviceOrientation;
	static String target;
	static boolean inAppPurchase;
	static boolean windowActive;
	static String mode;
	static c_Sound buttonClickSound;
	static String shop;
	static String comix;
	static Window window;
	static c_Image windowImage;
	static String loading;
	static c_Image buttonImage;
	static int buttonHeight;
	static c_Image bubbleImage;
	static int windowEvent;
	static float androidScale;
	static String gameOver;
	static int retina;
	static c_Image font;
	static int fontHeight;
	static int buttonMargin;
	static c_Image fadeImage;
	static c_List<Bubble> bubbles;
	static int imagesRects2x;
	static String retinaString;
	static String loadSuffix;
	public static void loadGeneralImages()
	{
		bb_gui.g_LoadFont();
		// The button sheet has two frames, each 224 by buttonHeight pixels scaled by retina, so
		// retina, buttonHeight and loadSuffix must be set before this runs; the ball sheet has six
		// 320-pixel frames.
		Globals.buttonImage=bb_graphics.g_LoadImage2("button"+Globals.loadSuffix+".png",Globals.retina*224,Globals.buttonHeight*Globals.retina,2,c_Image.m_DefaultFlags);
		Globals.windowImage=bb_graphics.g_LoadImage("window.png",1,1);
		Globals.fadeImage=bb_graphics.g_LoadImage("fadeWindow.png",1,1);
		Globals.bubbleImage=bb_graphics.g_LoadImage("bonus/bonus03"+Globals.loadSuffix+".png",1,1);
		PauseMenu.flare=bb_graphics.g_LoadImage("flare.png",1,1);
		GameLogic.ballImage=bb_graphics.g_LoadImage2("ball.png",320,320,6,1);
		GameLogic.fadeImage=bb_graphics.g_LoadImage("fade.png",1,c_Image.m_DefaultFlags);
		GameLogic.flashImage=bb_graphics.g_LoadImage("flash.png",1,c_Image.m_DefaultFlags);
		GameLogic.tapSound=bb_audio.g_LoadSound("sounds/tap.wav");
		GameLogic.swipeSound=bb_audio.g_LoadSound("sounds/swipe.wav");
		GameLogic.clickSound=bb_audio.g_LoadSound("sounds/click.wav");
		GameLogic.gameOverSound=bb_audio.g_LoadSound("sounds/gameover.wav");
		bb_std_lang.print("flare loaded");
	}
	public static void loadGeneralFiles()
	{
	}
	public static void loadGeneralSounds()
	{
	}
	public static void indicate2xForImageRectangles()
	{
		if(Globals.retinaString.compareTo("_p")==0)
		{
			Globals.imagesRects2x=2;
		}else
		{
			Globals.imagesRects2x=1;
		}
	}
	/**
	 * Does nothing while sound is off; otherwise plays on the given channel with flags 0.
	 */
	public static void playSnd(c_Sound snd,int channel)
	{
		if(Globals.isSoundOn)
		{
			bb_audio.g_PlaySound(snd,channel,0);
		}
	}
	public static void windowsUpdate()
	{
		if(Globals.windowEvent>0)
		{
			// A nonzero result closes the window and stays in winResult for callers to read;
			// restartGame sets it back to 0.
			Globals.winResult=Globals.window.update();
			if(Globals.winResult!=0)
			{
				Globals.window.deinit();
			}
		}
	}
	public static void updateBubbles()
	{
		c_Enumerator<Bubble> bubbleEnum=Globals.bubbles.p_ObjectEnumerator();
		while(bubbleEnum.p_HasNext()){
			Bubble b=bubbleEnum.p_NextObject();
			b.update();
		}
	}
	public static void white()
	{
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
	}
	public static void drawFadeBackground(float darkness)
	{
		// Stretches fadeImage from the screen centre over the full live device size, then resets
		// alpha to 1, so callers drawing translucent content afterwards set alpha again, as
		// gameOverDraw does.
		bb_graphics.g_SetAlpha(darkness);
		bb_graphics.g_DrawImage2(Globals.fadeImage,Globals.deviceWidth/2,bb_app.g_DeviceHeight()/2,0.0f,Globals.deviceWidth,bb_app.g_DeviceHeight(),0);
		bb_graphics.g_SetAlpha(1.0f);
	}
	public static void windowsRender()
	{
		if(Globals.windowEvent>0)
		{
			Globals.window.draw();
		}
	}
	public static void drawBubbles()
	{
		c_Enumerator<Bubble> bubbleEnum=Globals.bubbles.p_ObjectEnumerator();
		while(bubbleEnum.p_HasNext()){
			Bubble b=bubbleEnum.p_NextObject();
			b.draw();
		}
	}
}
