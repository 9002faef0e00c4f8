// Stand-in for the ad SDK's glue: shows no ad. Every call does nothing.
package com.elladex.swipedots;

class ChartboostGlue{
	public ChartboostGlue(){
	}
	
	public void StartSession( String appId,String appSignature ){
	}
	
	public void CacheInterstitial(){
	}
	
	public void CacheInterstitial( String location ){
	}
	
	public void ShowInterstitial(){
	}
	
	public void ShowInterstitial( String location ){
	}
}
