package com.elladex.swipedots;

/**
 * Frames cut from a surface. Flag 1 puts the handle in the middle of a frame.
 */
class c_Image{
	static int m_DefaultFlags;
	gxtkSurface m_surface=null;
	int m_width=0;
	int m_height=0;
	Frame[] m_frames=new Frame[0];
	int m_flags=0;
	float m_tx=0.0f;
	float m_ty=0.0f;
	public final c_Image m_Image_new(){
		return this;
	}
	private final void p_ApplyFlags(int t_iflags){
		m_flags=t_iflags;
		if((m_flags&1)!=0){
			m_tx=(float)(m_width)/2.0f;
			m_ty=(float)(m_height)/2.0f;
		}
	}
	// the frames lie side by side
	public final c_Image p_Init(gxtkSurface t_surf,int t_nframes,int t_iflags){
		m_surface=t_surf;
		m_width=m_surface.Width()/t_nframes;
		m_height=m_surface.Height();
		m_frames=new Frame[t_nframes];
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			m_frames[t_i]=new Frame().construct(t_i*m_width,0);
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	// frames run left to right from (x,y) and go on in the next row when a row is full
	public final c_Image p_Init2(gxtkSurface t_surf,int t_x,int t_y,int t_iwidth,int t_iheight,int t_nframes,int t_iflags,c_Image t_src,int t_srcx,int t_srcy,int t_srcw,int t_srch){
		m_surface=t_surf;
		m_width=t_iwidth;
		m_height=t_iheight;
		m_frames=new Frame[t_nframes];
		int t_ix=t_x;
		int t_iy=t_y;
		for(int t_i=0;t_i<t_nframes;t_i=t_i+1){
			if(t_ix+m_width>t_srcw){
				t_ix=0;
				t_iy+=m_height;
			}
			m_frames[t_i]=new Frame().construct(t_srcx+t_ix,t_srcy+t_iy);
			t_ix+=m_width;
		}
		p_ApplyFlags(t_iflags);
		return this;
	}
	public final int p_Width(){
		return m_width;
	}
	public final int p_Height(){
		return m_height;
	}
	public final int p_Frames(){
		return m_frames.length;
	}
	public final float p_HandleX(){
		return m_tx;
	}
	public final float p_HandleY(){
		return m_ty;
	}
	public final int p_Discard(){
		if((m_surface)!=null){
			m_surface.Discard();
			m_surface=null;
		}
		return 0;
	}
}
