/*
 * Routes ad calls to one shared Chartboost object. Setting the delegate or starting a session
 * creates that object if it is missing, but caching and showing use it directly, so one of those
 * two calls must come first. An empty location calls the overloads that take no location.
 */
package com.elladex.swipedots;

class bb_chartboost {
	public static void g_ChartboostSetDelegate( ChartboostDelegate delegate ){
		if( g_chartboost==null ) g_chartboost=new Chartboost().construct();
		g_chartboost.setDelegate( delegate );
	}

	public static boolean g_ChartboostStartSession( String appId,String appSignature ){
		if( g_chartboost==null ) g_chartboost=new Chartboost().construct();
		g_chartboost.StartSession( appId,appSignature );
		return true;
	}

	public static void g_ChartboostCacheInterstitial( String location ){
		if( location.length()!=0 ) g_chartboost.CacheInterstitial( location );
		else g_chartboost.CacheInterstitial();
	}

	public static void g_ChartboostShowInterstitial( String location ){
		if( location.length()!=0 ) g_chartboost.ShowInterstitial( location );
		else g_chartboost.ShowInterstitial();
	}
	static Chartboost g_chartboost;
}
