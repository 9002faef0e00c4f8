/*
 * Collects display modes in push order; p_ToArray returns them as a new array in that same order.
 */
package com.elladex.swipedots;

class c_Stack{
	final java.util.ArrayList<c_DisplayMode> m__data=new java.util.ArrayList<c_DisplayMode>();
	public final c_Stack m_Stack_new(){
		return this;
	}
	public final void p_Push(c_DisplayMode t_value){
		m__data.add(t_value);
	}
	public final c_DisplayMode[] p_ToArray(){
		return m__data.toArray(new c_DisplayMode[0]);
	}
}
