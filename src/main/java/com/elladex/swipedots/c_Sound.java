/*
 * Wraps one gxtkSample, which the constructor stores in m_sample.
 */
package com.elladex.swipedots;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		m_sample=t_sample;
		return this;
	}
}
