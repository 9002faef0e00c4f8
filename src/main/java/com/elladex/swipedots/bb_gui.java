package com.elladex.swipedots;

class bb_gui{
	public static void g_LoadFont(){
		// Frame size grows with retina and the file name takes the loadSuffix suffix. For Retina
		// 2 this loads "font_2.png" with 40x80 frames.
		Globals.font=bb_graphics.g_LoadImage2("font"+Globals.loadSuffix+".png",20*Globals.retina,40*Globals.retina,96,1);
	}
	public static void g_DrawFont(String t_str_font,float t_fontX,float t_fontY,boolean t_center,float t_size,float t_kern){
		// In portrait, every listed Retina value scales the size the same way.
		if(Globals.deviceOrientation.compareTo("Portrait")==0){
			if(Globals.retina==1){
				t_size*=Globals.androidScale;
			}else if(Globals.retina==2){
				t_size*=Globals.androidScale;
			}else if(Globals.retina==4){
				t_size*=Globals.androidScale;
			}
		}
		float t_str_font_length=t_str_font.length();
		for(int t_fs=0;t_fs<t_str_font_length;t_fs=t_fs+1){
			if(!t_center){
				// control characters have no glyph; the font starts at char 32
				if(t_str_font.charAt(t_fs)>31){
					// Glyph centres are kern*size/100*Retina apart, starting half a cell in. With
					// kern 12, size 100 and Retina 2 they fall at 12, 36, 60 and so on.
					bb_graphics.g_DrawImage2(Globals.font,(t_fs+0.5f)*t_kern*t_size/100.0f*Globals.retina+t_fontX,t_fontY,0.0f,t_size/100.0f,t_size/100.0f,t_str_font.charAt(t_fs)-32);
				}
			}else{
				if(t_str_font.charAt(t_fs)>31){
					// Same spacing as above, shifted left by half the total string width.
					bb_graphics.g_DrawImage2(Globals.font,t_fontX-t_str_font_length*t_kern*t_size/100.0f*Globals.retina/2.0f+(t_fs+0.5f)*t_kern*t_size/100.0f*Globals.retina,t_fontY,0.0f,t_size/100.0f,t_size/100.0f,t_str_font.charAt(t_fs)-32);
				}
			}
		}
	}
}
