// Stand-in for the engine's native Android layer: a display size.
package com.elladex.swipedots;

public class BBDisplayMode{
	public int width;
	public int height;
	
	public BBDisplayMode( int width,int height ){
		this.width=width;
		this.height=height;
	}
}
