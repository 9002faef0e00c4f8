// Stand-in for the engine's native Android layer: the audio device, over SoundPool. One sound
// plays per channel; channelSample keeps the sample last started on each channel.
package com.elladex.swipedots;

import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.SoundPool;

public class gxtkAudio{
	static final int CHANNELS=32;
	
	final BBGame game=BBGame.Game();
	final SoundPool pool=new SoundPool.Builder().setMaxStreams( CHANNELS ).setAudioAttributes(
		new AudioAttributes.Builder().setUsage( AudioAttributes.USAGE_GAME ).setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION ).build() ).build();
	final int[] channelStream=new int[CHANNELS];
	final gxtkSample[] channelSample=new gxtkSample[CHANNELS];
	
	public gxtkSample LoadSample( String path ){
		try{
			AssetFileDescriptor fd=game.activity.getAssets().openFd( BBGame.AssetPath( path ) );
			try{
				return new gxtkSample( pool.load( fd,1 ) );
			}finally{
				fd.close();
			}
		}catch( java.io.IOException e ){
			return null;
		}
	}
	
	// flag 1 loops
	public void PlaySample( gxtkSample sample,int channel,int flags ){
		if( channelStream[channel]!=0 ) pool.stop( channelStream[channel] );
		channelStream[channel]=pool.play( sample.sound,1.0f,1.0f,0,( flags&1 )!=0 ? -1 : 0,1.0f );
		channelSample[channel]=sample;
	}
	
	// the game plays no music
	public void StopMusic(){
	}
}
