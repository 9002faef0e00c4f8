/*
 * Runs the game-over screen. gameOverInit records the score, updates and saves the best result,
 * labels the buttons and plays the sound. gameOverUpdate restarts the game when replay is pressed
 * and steps the shared gameOverEvent fade counter, and gameOverDraw turns that counter into alpha
 * and slide offsets.
 */
package com.elladex.swipedots;

class GameOver
{
	static boolean bestScoreNote;
	static String bestScoreText;
	static int scoreToDraw;
	static boolean gameOverMode;
	static Button replayButton;
	static Button gameCenterButton;
	public static void gameOverDeinit()
	{
		GameOver.gameOverMode=false;
		GameOver.replayButton.deinit();
		bb_std_lang.print("Game over Deinited");
	}
	public static void gameOverUpdate()
	{
		// The score is reset before the restart saves the game; the deinit turns gameOverMode off,
		// so the fade reverses.
		if(GameOver.replayButton.pressed())
		{
			GameLogic.score=0;
			GameLogic.restartGame();
			GameOver.gameOverDeinit();
			Globals.playSnd(Globals.buttonClickSound,1);
			bb_std_lang.print("replay button pressed");
		}
		// fade the game over screen in or out over ten frames
		if(GameOver.gameOverMode)
		{
			if(GameLogic.gameOverEvent<10)
			{
				GameLogic.gameOverEvent+=1;
			}
		}else
		{
			if(GameLogic.gameOverEvent>0)
			{
				GameLogic.gameOverEvent-=1;
			}
		}
	}
	/**
	 * Only a score strictly above the best counts, so a tie sets no note; the game is saved either
	 * way.
	 */
	public static void bestScoreHandle()
	{
		GameOver.bestScoreNote=false;
		if(GameLogic.score>GameLogic.bestResult)
		{
			GameLogic.bestResult=GameLogic.score;
			GameOver.bestScoreNote=true;
			bb_iosLib.g_flurrySendEventWithParam("Best Score: ",String.valueOf(GameLogic.bestResult));
		}
		SaveManager.saveGame();
	}
	public static void gameOverInit()
	{
		GameOver.gameOverMode=true;
		// Bumping the counter here starts the fade before the first update runs.
		GameLogic.gameOverEvent+=1;
		GameOver.scoreToDraw=GameLogic.score;
		GameOver.bestScoreHandle();
		GameOver.bestScoreText="";
		if(GameOver.bestScoreNote)
		{
			GameOver.bestScoreText=" (best!)";
		}
		GameOver.replayButton.init("start over","",1,1,1,null,0);
		GameOver.gameCenterButton.init("leaderboard }","",1,1,1,null,0);
		bb_ini.g_ShowFullScreenAd("game_over");
		bb_std_lang.print("Game over inited");
		Globals.playSnd(GameLogic.gameOverSound,1);
	}
	public static void gameOverDraw()
	{
		// At gameOverEvent 5 with retina 2, alpha is 0.5, the background darkness 0.4 and the
		// offset 10, so the title sits 40 pixels above its final spot, the score 20 above and the
		// button 20 below; at 10 the offset is 0.
		float gameOverEv=GameLogic.gameOverEvent/10.0f;
		float gameOverBackEv=(10-GameLogic.gameOverEvent)*Globals.retina;
		Globals.drawFadeBackground(gameOverEv*0.8f);
		bb_graphics.g_SetAlpha(gameOverEv);
		GameOver.replayButton.draw(Globals.deviceWidth/2-GameOver.replayButton.width/2.0f,Globals.deviceHeight*0.6f+2.0f*gameOverBackEv,1.0f);
		bb_graphics.g_SetColor(110.0f,160.0f,190.0f);
		bb_gui.g_DrawFont("game over",Globals.deviceWidth/2,Globals.deviceHeight*0.3f-4.0f*gameOverBackEv,true,100.0f,Globals.fontKerning);
		bb_gui.g_DrawFont("score:"+String.valueOf(GameOver.scoreToDraw)+GameOver.bestScoreText,Globals.deviceWidth/2,Globals.deviceHeight/2-2.0f*gameOverBackEv,true,100.0f,Globals.fontKerning);
		Globals.white();
		bb_graphics.g_SetAlpha(1.0f);
	}
}
