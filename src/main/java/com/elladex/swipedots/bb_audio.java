/*
 * Sends sound loading, playback and stopping through the audio device stored by g_SetAudioDevice,
 * so that call must come first. g_LoadSound returns null when the device gives no sample, and
 * g_PlaySound silently skips a null sound or sample.
 */
package com.elladex.swipedots;

class bb_audio {
	public static int g_SetAudioDevice( gxtkAudio dev ){
		g_device=dev;
		return 0;
	}

	public static c_Sound g_LoadSound( String path ){
		gxtkSample sample=g_device.LoadSample( bb_data.g_FixDataPath( path ) );
		if( sample!=null ) return new c_Sound().m_Sound_new( sample );
		return null;
	}

	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}

	public static int g_PlaySound( c_Sound sound,int channel,int flags ){
		if( sound!=null && sound.m_sample!=null ){
			g_device.PlaySample( sound.m_sample,channel,flags );
		}
		return 0;
	}
	static gxtkAudio g_device;
}
