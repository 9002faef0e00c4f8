/*
 * Declares banner methods that do nothing and a check that always returns false.
 */
package com.elladex.swipedots;

class bb_ads {
	
	public static void g_iAdsShowBanner()
	{
						
	}
	
	
	public static void g_iAdsHideBanner()
	{
						
	}

	public static boolean g_isBannerViewing(){
		return false;
	}
}
