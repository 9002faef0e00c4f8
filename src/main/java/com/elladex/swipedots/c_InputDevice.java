/*
 * Records key and touch state between updates: p_TouchEvent writes positions and down flags as
 * events arrive and counts each fresh press in m__keyHit, and p_EndUpdate zeroes those counts so a
 * hit lasts one update.
 */
package com.elladex.swipedots;

/**
 * Keys and touches. Pointer i is held as key 384+i.
 */
class c_InputDevice{
	boolean[] m__keyDown=new boolean[512];
	int[] m__keyHit=new int[512];
	float[] m__touchX=new float[32];
	float[] m__touchY=new float[32];
	public final c_InputDevice m_InputDevice_new(){
		return this;
	}
	public final boolean p_KeyDown(int t_key){
		return m__keyDown[t_key];
	}
	public final int p_KeyHit(int t_key){
		return m__keyHit[t_key];
	}
	public final float p_TouchX(int t_index){
		return m__touchX[t_index];
	}
	public final float p_TouchY(int t_index){
		return m__touchY[t_index];
	}
	public final void p_TouchEvent(int t_action,int t_pointer,float t_x,float t_y){
		int t_key=384+t_pointer;
		m__touchX[t_pointer]=t_x;
		m__touchY[t_pointer]=t_y;
		// A down while the key is already down adds no hit.
		if(t_action==0 && !m__keyDown[t_key]){
			m__keyDown[t_key]=true;
			m__keyHit[t_key]+=1;
		}else if(t_action==1){
			m__keyDown[t_key]=false;
		}
	}
	public final void p_EndUpdate(){
		java.util.Arrays.fill(m__keyHit,0);
	}
}
