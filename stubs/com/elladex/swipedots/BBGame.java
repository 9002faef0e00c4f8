// Stand-in for the engine's native Android layer: the game host. It owns the game's View and a
// frame bitmap the game draws into, starts the delegate once the View has a size, ticks it on
// the main looper, and passes touches, saved state, display sizes and time on from Android.
package com.elladex.swipedots;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * Start calls the delegate's StartGame only once, and only after both SetDelegate and a
 * SizeChanged with positive width and height, in either order. Then, while the rate from
 * SetUpdateRate is above zero and the game is not paused, a tick every 1000/rate milliseconds
 * updates, renders and invalidates the view. Touches before start are dropped; otherwise they go
 * on as 0 for down, 1 for up or cancel, and 2 for each moving pointer.
 */
public class BBGame{
	static BBGame game;
	
	final Activity activity;
	final GameView view;
	final Handler handler=new Handler( Looper.getMainLooper() );
	final long startMillis=SystemClock.uptimeMillis();
	c_GameDelegate delegate;
	Bitmap frame;
	Canvas canvas;
	int updateRate;
	boolean started,paused;
	
	final Runnable tick=new Runnable(){
		public void run(){
			if( !Ticking() ) return;
			delegate.UpdateGame();
			delegate.RenderGame();
			view.invalidate();
			if( Ticking() && !handler.hasCallbacks( this ) ) handler.postDelayed( this,1000/updateRate );
		}
	};
	
	public BBGame( Activity activity ){
		this.activity=activity;
		view=new GameView( activity,this );
		game=this;
	}
	
	public static BBGame Game(){
		return game;
	}
	
	public View GetGameView(){
		return view;
	}
	
	public void SetDelegate( c_GameDelegate delegate ){
		this.delegate=delegate;
		Start();
	}
	
	public void SetUpdateRate( int hertz ){
		updateRate=hertz;
		Schedule();
	}
	
	public void OnPause(){
		paused=true;
		Schedule();
	}
	
	public void OnResume(){
		paused=false;
		Schedule();
	}
	
	public int GetDeviceWidth(){
		return view.getWidth();
	}
	
	public int GetDeviceHeight(){
		return view.getHeight();
	}
	
	public BBDisplayMode[] GetDisplayModes(){
		return new BBDisplayMode[]{ GetDesktopMode() };
	}
	
	public BBDisplayMode GetDesktopMode(){
		DisplayMetrics dm=activity.getResources().getDisplayMetrics();
		return new BBDisplayMode( dm.widthPixels,dm.heightPixels );
	}
	
	public String LoadState(){
		return activity.getSharedPreferences( "gamestate",Context.MODE_PRIVATE ).getString( "state","" );
	}
	
	public void SaveState( String state ){
		activity.getSharedPreferences( "gamestate",Context.MODE_PRIVATE ).edit().putString( "state",state ).commit();
	}
	
	public int Millisecs(){
		return (int)( SystemClock.uptimeMillis()-startMillis );
	}
	
	public Bitmap GetFrame(){
		return frame;
	}
	
	// "monkey://data/x" is the asset "monkey/x"; other paths are taken as asset paths as they are.
	static String AssetPath( String path ){
		if( path.startsWith( "monkey://data/" ) ) return "monkey/"+path.substring( 14 );
		return path;
	}
	
	boolean Ticking(){
		return started && !paused && updateRate>0;
	}
	
	void Schedule(){
		handler.removeCallbacks( tick );
		if( Ticking() ) handler.postDelayed( tick,1000/updateRate );
	}
	
	void SizeChanged( int w,int h ){
		if( w<=0 || h<=0 ) return;
		frame=Bitmap.createBitmap( w,h,Bitmap.Config.ARGB_8888 );
		canvas=new Canvas( frame );
		Start();
	}
	
	void Start(){
		if( started || delegate==null || frame==null ) return;
		started=true;
		delegate.StartGame();
		Schedule();
	}
	
	void Touch( MotionEvent e ){
		if( !started ) return;
		int i=e.getActionIndex();
		switch( e.getActionMasked() ){
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			delegate.TouchEvent( 0,e.getPointerId( i ),e.getX( i ),e.getY( i ) );
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			delegate.TouchEvent( 1,e.getPointerId( i ),e.getX( i ),e.getY( i ) );
			break;
		case MotionEvent.ACTION_MOVE:
			for( int p=0;p<e.getPointerCount();p++ ){
				delegate.TouchEvent( 2,e.getPointerId( p ),e.getX( p ),e.getY( p ) );
			}
			break;
		}
	}
	
	static class GameView extends View{
		final BBGame game;
		
		GameView( Context context,BBGame game ){
			super( context );
			this.game=game;
		}
		
		@Override
		protected void onSizeChanged( int w,int h,int oldw,int oldh ){
			super.onSizeChanged( w,h,oldw,oldh );
			game.SizeChanged( w,h );
		}
		
		@Override
		protected void onDraw( Canvas c ){
			if( game.frame!=null ) c.drawBitmap( game.frame,0,0,null );
		}
		
		@Override
		public boolean onTouchEvent( MotionEvent e ){
			game.Touch( e );
			return true;
		}
	}
}
