/*
 * Maps integer keys to display modes through a HashMap; p_Insert replaces any earlier value for
 * the key and always returns true.
 */
package com.elladex.swipedots;

class c_IntMap{
	final java.util.HashMap<Integer,c_DisplayMode> m__map=new java.util.HashMap<Integer,c_DisplayMode>();
	public final c_IntMap m_IntMap_new(){
		return this;
	}
	public final boolean p_Contains(int t_key){
		return m__map.containsKey(t_key);
	}
	public final boolean p_Insert(int t_key,c_DisplayMode t_value){
		m__map.put(t_key,t_value);
		return true;
	}
}
