/*
 * Holds the global drawing state and turns image, text and circle draws into calls on a
 * gxtkGraphics device. g_SetGraphicsDevice stores the device. g_BeginRender copies it into
 * g_renderDevice and resets matrix, color, alpha, blend and scissor, and g_EndRender clears it
 * again, so color, alpha, blend, scissor, clear and draw calls belong between those two. The
 * current 2x3 matrix lives in g_context: Translate, Rotate and Scale compose into it through
 * g_Transform, and PushMatrix and PopMatrix save and restore it six floats at a time. Each image
 * and circle draw calls p_Validate on the context before reaching the device.
 */
package com.elladex.swipedots;

class bb_graphics{
	static c_GraphicsContext g_context;
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	/**
	 * Stores the device used by the image loaders and copied into g_renderDevice at each
	 * g_BeginRender.
	 */
	public static int g_SetGraphicsDevice(gxtkGraphics t_dev){
		g_device=t_dev;
		return 0;
	}
	/**
	 * The path goes through g_FixDataPath before loading, and a surface that fails to load gives
	 * null rather than an image.
	 */
	public static c_Image g_LoadImage(String t_path,int t_frameCount,int t_flags){
		gxtkSurface t__surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if((t__surf)!=null){
			return (new c_Image()).m_Image_new().p_Init(t__surf,t_frameCount,t_flags);
		}
		return null;
	}
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frameCount,int t_flags){
		gxtkSurface t__surf=g_device.LoadSurface(bb_data.g_FixDataPath(t_path));
		if((t__surf)!=null){
			return (new c_Image()).m_Image_new().p_Init2(t__surf,0,0,t_frameWidth,t_frameHeight,t_frameCount,t_flags,null,0,0,t__surf.Width(),t__surf.Height());
		}
		return null;
	}
	/**
	 * A null font selects the default font, which is loaded once and then reused, with the first
	 * character forced to 32. With that font, 'A' (65) maps to frame 33.
	 */
	public static int g_SetFont(c_Image t_font,int t_firstChar){
		if((t_font)==null){
			if((g_context.m_defaultFont)==null){
				g_context.m_defaultFont=g_LoadImage("mojo_font.png",96,2);
			}
			t_font=g_context.m_defaultFont;
			t_firstChar=32;
		}
		g_context.m_font=t_font;
		g_context.m_firstChar=t_firstChar;
		return 0;
	}
	public static int g_SetMatrix(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		g_context.m_ix=t_ix;
		g_context.m_iy=t_iy;
		g_context.m_jx=t_jx;
		g_context.m_jy=t_jy;
		g_context.m_tx=t_tx;
		g_context.m_ty=t_ty;
		// Any value other than identity sets m_tformed to 1. For example, a pure translation
		// (1,0,0,1,5,0) still counts as transformed.
		g_context.m_tformed=(((t_ix!=1.0f || t_iy!=0.0f || t_jx!=0.0f || t_jy!=1.0f || t_tx!=0.0f || t_ty!=0.0f)?1:0));
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * The array needs at least six values, in the order ix, iy, jx, jy, tx, ty.
	 */
	public static int g_SetMatrix2(float[] t_m){
		g_SetMatrix(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	/**
	 * The color is kept in the context and also sent to the device at once. g_BeginRender uses 255
	 * for white, so components run from 0 to 255.
	 */
	public static int g_SetColor(float t_r,float t_g,float t_b){
		g_context.m_color_r=t_r;
		g_context.m_color_g=t_g;
		g_context.m_color_b=t_b;
		g_renderDevice.SetColor(t_r,t_g,t_b);
		return 0;
	}
	public static int g_SetAlpha(float t_alpha){
		g_context.m_alpha=t_alpha;
		g_renderDevice.SetAlpha(t_alpha);
		return 0;
	}
	public static int g_SetBlend(int t_blend){
		g_context.m_blend=t_blend;
		g_renderDevice.SetBlend(t_blend);
		return 0;
	}
	public static int g_SetScissor(float t_x,float t_y,float t_width,float t_height){
		g_context.m_scissor_x=t_x;
		g_context.m_scissor_y=t_y;
		g_context.m_scissor_width=t_width;
		g_context.m_scissor_height=t_height;
		// The context keeps floats, but the device gets truncated ints, so an x of 10.7 becomes
		// 10.
		g_renderDevice.SetScissor((int)t_x,(int)t_y,(int)t_width,(int)t_height);
		return 0;
	}
	public static int g_BeginRender(){
		g_renderDevice=g_device;
		// Emptying the stack here drops any pushes left unpopped from the previous frame.
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		return 0;
	}
	public static int g_EndRender(){
		g_renderDevice=null;
		return 0;
	}
	public static int g_Cls(float t_r,float t_g,float t_b){
		g_renderDevice.Cls(t_r,t_g,t_b);
		return 0;
	}
	/**
	 * The frame index must lie within m_frames. The image handle (m_tx, m_ty) is subtracted, so
	 * (x, y) is where the handle lands, and the source rectangle is the frame origin plus the
	 * image width and height.
	 */
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame){
		Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		// flag 0x10000: draw the whole surface instead of a frame rectangle
		if((t_image.m_flags&0x10000)!=0){
			g_renderDevice.DrawSurface(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,t_x-t_image.m_tx,t_y-t_image.m_ty,t_f.x,t_f.y,t_image.m_width,t_image.m_height);
		}
		return 0;
	}
	/**
	 * Each push adds six floats, so the nesting depth is bounded by the length of m_matrixStack.
	 */
	public static int g_PushMatrix(){
		int t_sp=g_context.m_matrixSp;
		g_context.m_matrixStack[t_sp+0]=g_context.m_ix;
		g_context.m_matrixStack[t_sp+1]=g_context.m_iy;
		g_context.m_matrixStack[t_sp+2]=g_context.m_jx;
		g_context.m_matrixStack[t_sp+3]=g_context.m_jy;
		g_context.m_matrixStack[t_sp+4]=g_context.m_tx;
		g_context.m_matrixStack[t_sp+5]=g_context.m_ty;
		g_context.m_matrixSp=t_sp+6;
		return 0;
	}
	/**
	 * Multiplies the given matrix into the current one, so the new step acts in local space. With
	 * a current translate of (10,20) and Scale(2,2), ix2=2, jy2=2 and tx2=10, so local point (1,0)
	 * maps to (12,20).
	 */
	public static int g_Transform(float t_ix,float t_iy,float t_jx,float t_jy,float t_tx,float t_ty){
		float t_ix2=t_ix*g_context.m_ix+t_iy*g_context.m_jx;
		float t_iy2=t_ix*g_context.m_iy+t_iy*g_context.m_jy;
		float t_jx2=t_jx*g_context.m_ix+t_jy*g_context.m_jx;
		float t_jy2=t_jx*g_context.m_iy+t_jy*g_context.m_jy;
		float t_tx2=t_tx*g_context.m_ix+t_ty*g_context.m_jx+g_context.m_tx;
		float t_ty2=t_tx*g_context.m_iy+t_ty*g_context.m_jy+g_context.m_ty;
		g_SetMatrix(t_ix2,t_iy2,t_jx2,t_jy2,t_tx2,t_ty2);
		return 0;
	}
	public static int g_Transform2(float[] t_m){
		g_Transform(t_m[0],t_m[1],t_m[2],t_m[3],t_m[4],t_m[5]);
		return 0;
	}
	public static int g_Translate(float t_x,float t_y){
		g_Transform(1.0f,0.0f,0.0f,1.0f,t_x,t_y);
		return 0;
	}
	/**
	 * A point maps as x'=x*ix+y*jx, so angle 90 sends local (1,0) to (0,-1), which points up on a
	 * y-down screen.
	 */
	public static int g_Rotate(float t_angle){
		g_Transform((float)Math.cos((bb_std_lang.D2R*t_angle)),-(float)Math.sin((bb_std_lang.D2R*t_angle)),(float)Math.sin((bb_std_lang.D2R*t_angle)),(float)Math.cos((bb_std_lang.D2R*t_angle)),0.0f,0.0f);
		return 0;
	}
	public static int g_Scale(float t_x,float t_y){
		g_Transform(t_x,0.0f,0.0f,t_y,0.0f,0.0f);
		return 0;
	}
	/**
	 * Must follow a matching push. Going through g_SetMatrix recomputes m_tformed and marks the
	 * matrix dirty.
	 */
	public static int g_PopMatrix(){
		int t_sp=g_context.m_matrixSp-6;
		g_SetMatrix(g_context.m_matrixStack[t_sp+0],g_context.m_matrixStack[t_sp+1],g_context.m_matrixStack[t_sp+2],g_context.m_matrixStack[t_sp+3],g_context.m_matrixStack[t_sp+4],g_context.m_matrixStack[t_sp+5]);
		g_context.m_matrixSp=t_sp;
		return 0;
	}
	/**
	 * The steps run translate, rotate, scale, then offset by minus the handle, so rotation and
	 * scale pivot on the handle placed at (x, y). The surface is drawn at (0,0) under that matrix,
	 * and the pop leaves the caller's matrix unchanged.
	 */
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		if((t_image.m_flags&0x10000)!=0){
			g_renderDevice.DrawSurface(t_image.m_surface,0.0f,0.0f);
		}else{
			g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_f.x,t_f.y,t_image.m_width,t_image.m_height);
		}
		g_PopMatrix();
		return 0;
	}
	/**
	 * The source rectangle is offset inside the frame: a frame at (64,0) with srcX 8 reads from x
	 * 72. The 0x10000 flag is not checked here.
	 */
	public static int g_DrawImageRect(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,int t_frame){
		Frame t_f=t_image.m_frames[t_frame];
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,-t_image.m_tx+t_x,-t_image.m_ty+t_y,t_f.x+t_srcX,t_f.y+t_srcY,t_srcWidth,t_srcHeight);
		return 0;
	}
	public static int g_DrawImageRect2(c_Image t_image,float t_x,float t_y,int t_srcX,int t_srcY,int t_srcWidth,int t_srcHeight,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		Frame t_f=t_image.m_frames[t_frame];
		g_PushMatrix();
		g_Translate(t_x,t_y);
		g_Rotate(t_rotation);
		g_Scale(t_scaleX,t_scaleY);
		g_Translate(-t_image.m_tx,-t_image.m_ty);
		g_context.p_Validate();
		g_renderDevice.DrawSurface2(t_image.m_surface,0.0f,0.0f,t_f.x+t_srcX,t_f.y+t_srcY,t_srcWidth,t_srcHeight);
		g_PopMatrix();
		return 0;
	}
	/**
	 * The circle becomes the oval's bounding box. For example, r=5 at (10,10) gives the box
	 * (5,5,10,10).
	 */
	public static int g_DrawCircle(float t_x,float t_y,float t_r){
		g_context.p_Validate();
		g_renderDevice.DrawOval(t_x-t_r,t_y-t_r,t_r*2.0f,t_r*2.0f);
		return 0;
	}
	/**
	 * The text width is the character count times the font frame width. For example, 4 characters
	 * of width 10 with xalign 0.5 shift the start left by 20, and floor keeps it on a whole pixel.
	 */
	public static int g_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign){
		if((g_context.m_font)!=null){
			int t_w=g_context.m_font.p_Width();
			int t_h=g_context.m_font.p_Height();
			t_x-=(float)Math.floor((float)(t_text.length()*t_w)*t_xalign);
			t_y-=(float)Math.floor((float)(t_h)*t_yalign);
			for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
				// Characters outside the font's frame range are skipped but still use up their
				// slot, so later characters keep their positions.
				int t_ch=(int)t_text.charAt(t_i)-g_context.m_firstChar;
				if(t_ch<0 || t_ch>=g_context.m_font.p_Frames()){
					continue;
				}
				g_DrawImage(g_context.m_font,(float)(t_i*t_w)+t_x,t_y,t_ch);
			}
		}
		return 0;
	}
}
