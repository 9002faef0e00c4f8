package com.elladex.swipedots;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts the game: the engine's host, then the game's globals and app, then its view.
 */
public class SwipeDotsActivity extends Activity{
	BBGame game;
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		game=new BBGame(this);
		bb_.bbInit();
		bb_.bbMain();
		setContentView(game.GetGameView());
	}
	@Override
	protected void onPause(){
		super.onPause();
		game.OnPause();
	}
	@Override
	protected void onResume(){
		super.onResume();
		game.OnResume();
	}
}
