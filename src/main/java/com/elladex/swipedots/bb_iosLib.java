/*
 * Gives empty bodies for notification, event-logging and connection calls. Each returns 0 or
 * nothing, and g_isConnected returns false, which leads bb_ini to disable ads.
 */
package com.elladex.swipedots;

class bb_iosLib{
	public static void g_ResetNotifications(){
	}
	public static void g_CancelNotifications(){
	}
	public static int g_flurrySendEvent(String t_event_name){
		return 0;
	}
	public static int g_flurrySendEventWithParam(String t_event_name,String t_param){
		return 0;
	}
	public static boolean g_isConnected(){
		return false;
	}
	public static int g_ScheduleNotification(String t_text,int t_time){
		return 0;
	}
}
