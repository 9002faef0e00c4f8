package com.elladex.swipedots;

class bb_gui{
	public static void g_LoadFont(){
		// Frame size grows with g_Retina and the file name takes the g_loadadd suffix. For Retina
		// 2 this loads "font_2.png" with 40x80 frames.
		bb_glb.g_font=bb_graphics.g_LoadImage2("font"+bb_glb.g_loadadd+".png",20*bb_glb.g_Retina,40*bb_glb.g_Retina,96,1);
	}
	public static void g_DrawFont(String t_str_font,float t_fontX,float t_fontY,boolean t_center,float t_size,float t_kern){
		// In portrait, every listed Retina value scales the size the same way.
		if((bb_glb.g_DeviceOrientation.compareTo("Portrait"))==0){
			if((bb_glb.g_Retina)==1){
				t_size*=bb_glb.g_androidScale;
			}else if((bb_glb.g_Retina)==2){
				t_size*=bb_glb.g_androidScale;
			}else if((bb_glb.g_Retina)==4){
				t_size*=bb_glb.g_androidScale;
			}
		}
		float t_str_font_length=(float)t_str_font.length();
		for(int t_fs=0;(float)(t_fs)<t_str_font_length;t_fs=t_fs+1){
			if(!t_center){
				// control characters have no glyph; the font starts at char 32
				if(((int)t_str_font.charAt(t_fs))>31){
					// Glyph centres are kern*size/100*Retina apart, starting half a cell in. With
					// kern 12, size 100 and Retina 2 they fall at 12, 36, 60 and so on.
					bb_graphics.g_DrawImage2(bb_glb.g_font,(((float)(t_fs)+0.5f)*t_kern*t_size/100.0f)*(float)bb_glb.g_Retina+t_fontX,t_fontY,0.0f,t_size/100.0f,t_size/100.0f,(int)t_str_font.charAt(t_fs)-32);
				}
			}else{
				if(((int)t_str_font.charAt(t_fs))>31){
					// Same spacing as above, shifted left by half the total string width.
					bb_graphics.g_DrawImage2(bb_glb.g_font,t_fontX-t_str_font_length*t_kern*t_size/100.0f*(float)bb_glb.g_Retina/2.0f+((float)(t_fs)+0.5f)*t_kern*t_size/100.0f*(float)bb_glb.g_Retina,t_fontY,0.0f,t_size/100.0f,t_size/100.0f,(int)t_str_font.charAt(t_fs)-32);
				}
			}
		}
	}
}
