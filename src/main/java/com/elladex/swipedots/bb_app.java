/*
 * Wraps the platform game object held in g__game. It caches the device size and calls p_OnResize
 * only when the size changes. It also builds a list of display modes with no repeated sizes, and
 * passes the update rate, saved state and millisecond clock straight through to g__game.
 */
package com.elladex.swipedots;

class bb_app{
	/**
	 * When notifyApp is true and the size has changed, g__app must be non-null, or the resize call
	 * throws.
	 */
	public static void g_ValidateDeviceWindow( boolean notifyApp ){
		int w=g__game.GetDeviceWidth();
		int h=g__game.GetDeviceHeight();
		if( w!=g__devWidth || h!=g__devHeight ){
			g__devWidth=w;
			g__devHeight=h;
			if( notifyApp ) g__app.p_OnResize();
		}
	}
	
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] modes=g__game.GetDisplayModes();
		c_IntMap mmap=new c_IntMap().m_IntMap_new();
		c_Stack mstack=new c_Stack().m_Stack_new();
		for( int i=0;i<bb_std_lang.length(modes);i=i+1 ){
			int w=modes[i].width;
			int h=modes[i].height;
			// The width goes into the high 16 bits and the height into the low bits, to make a key
			// that removes duplicates; for example, 1024x768 gives 1024*65536+768 = 67109632.
			int size=w << 16 | h;
			if( !mmap.p_Contains(size) ){
				c_DisplayMode mode=new c_DisplayMode().m_DisplayMode_new(modes[i].width,modes[i].height);
				mmap.p_Insert(size,mode);
				mstack.p_Push(mode);
			}
		}
		g__displayModes=mstack.p_ToArray();
		BBDisplayMode mode2=g__game.GetDesktopMode();
		if( mode2!=null ){
			g__desktopMode=new c_DisplayMode().m_DisplayMode_new(mode2.width,mode2.height);
		}else{
			// With no desktop mode available, this falls back to the cached size, which stays 0x0
			// until g_ValidateDeviceWindow has run.
			g__desktopMode=new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	
	public static void g_EndApp(){
		bb_std_lang.error("");
	}
	
	public static void g_SetUpdateRate( int hertz ){
		g__updateRate=hertz;
		g__game.SetUpdateRate( hertz );
	}
	
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	
	public static void g_SaveState( String state ){
		g__game.SaveState( state );
	}
	
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	static c_App g__app;
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	static int g__updateRate;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
}
