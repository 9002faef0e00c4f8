// Stand-in for the engine's native Android layer: a loaded sound.
package com.elladex.swipedots;

public class gxtkSample{
	// the sound id SoundPool gave
	final int sound;
	
	gxtkSample( int sound ){
		this.sound=sound;
	}
}
