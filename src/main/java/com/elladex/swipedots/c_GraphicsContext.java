/*
 * p_Validate sends the six transform values to the render device only while m_matDirty is set,
 * then clears the flag, so an unchanged transform is not sent again.
 */
package com.elladex.swipedots;

/**
 * The drawing state that bb_graphics keeps between calls.
 */
class c_GraphicsContext{
	c_Image m_defaultFont=null;
	c_Image m_font=null;
	int m_firstChar=0;
	/**
	 * Starts as the identity transform.
	 */
	float m_ix=1.0f,m_iy=0.0f,m_jx=0.0f,m_jy=1.0f,m_tx=0.0f,m_ty=0.0f;
	int m_tformed=0;
	int m_matDirty=0;
	float m_color_r=0.0f,m_color_g=0.0f,m_color_b=0.0f;
	float m_alpha=0.0f;
	int m_blend=0;
	float m_scissor_x=0.0f,m_scissor_y=0.0f,m_scissor_width=0.0f,m_scissor_height=0.0f;
	// six floats a push
	float[] m_matrixStack=new float[192];
	int m_matrixSp=0;
	public final c_GraphicsContext m_GraphicsContext_new(){
		return this;
	}
	public final int p_Validate(){
		if((m_matDirty)!=0){
			bb_graphics.g_renderDevice.SetMatrix(m_ix,m_iy,m_jx,m_jy,m_tx,m_ty);
			m_matDirty=0;
		}
		return 0;
	}
}
