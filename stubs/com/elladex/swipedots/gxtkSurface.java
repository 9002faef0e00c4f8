// Stand-in for the engine's native Android layer: a loaded image.
package com.elladex.swipedots;

import android.graphics.Bitmap;

public class gxtkSurface{
	Bitmap bitmap;
	
	gxtkSurface( Bitmap bitmap ){
		this.bitmap=bitmap;
	}
	
	public int Width(){
		return bitmap.getWidth();
	}
	
	public int Height(){
		return bitmap.getHeight();
	}
	
	public void Discard(){
		if( bitmap!=null ){
			bitmap.recycle();
			bitmap=null;
		}
	}
}
