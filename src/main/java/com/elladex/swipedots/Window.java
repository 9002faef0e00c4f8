/*
 * A modal dialog with a heading, body text and a row of buttons. `init` builds one button per
 * label and marks the shared window as active. `update` reports which button was pressed,
 * otherwise stepping the shared `windowEvent` counter up to 10 while active and down to 0 after
 * `deinit`. `draw` uses that counter to fade and slide the dialog in and out.
 */
package com.elladex.swipedots;

class Window{
	
	Button[] buttons=new Button[0];
	String head="";
	String text="";
	
	public final Window create(){
		return this;
	}
	// returns the 1-based index of the pressed button, or 0
	public final int update(){
		// The first pressed button wins, and while a press is reported the open/close counter is
		// not stepped.
		for( int bt=0;bt<bb_std_lang.length(this.buttons);bt++ ){
			if( this.buttons[bt].pressed() ){
				return bt+1;
			}
		}
		if( Globals.windowActive ){
			if( Globals.windowEvent<10 ){
				Globals.windowEvent+=1;
			}
		}else{
			if( Globals.windowEvent>0 ){
				Globals.windowEvent-=1;
			}
		}
		return 0;
	}
	public final void deinit(){
		for( int bt=0;bt<=bb_std_lang.length(this.buttons)-1;bt++ ){
			this.buttons[bt].deinit();
		}
		Globals.windowActive=false;
	}
	public final void init( String[] theBtns,String theHead,String theText,int theType ){
		// The array is resized to match the number of labels.
		this.buttons=(Button[])bb_std_lang.resize(this.buttons,bb_std_lang.length(theBtns),Button.class);
		for( int bt=0;bt<=bb_std_lang.length(theBtns)-1;bt++ ){
			this.buttons[bt]=new Button().construct();
			this.buttons[bt].init( theBtns[bt],"",1,1,1,null,0 );
		}
		this.head=theHead;
		this.text=theText;
		Globals.windowActive=true;
		// Starting the counter at once makes the opening animation begin on this frame.
		Globals.windowEvent+=1;
	}
	public final void draw(){
		float winEv=(float)Globals.windowEvent/10;
		// `winBackEv` shrinks to 0 as the counter reaches 10; at 5 with retina 1 it is 5,
		// stretching the image height to 1.5.
		float winBackEv=(10-Globals.windowEvent)*Globals.retina;
		Globals.drawFadeBackground( 0.8f*winEv );
		bb_graphics.g_SetAlpha(Globals.windowEvent/10.0f);
		bb_graphics.g_DrawImage2( Globals.windowImage, Globals.deviceWidth/2, Globals.deviceHeight*0.5f, 0,Globals.retina,Globals.retina+winBackEv/10, 0 );
		bb_gui.g_DrawFont( this.head, Globals.deviceWidth/2, Globals.deviceHeight/2-Globals.fontHeight*Globals.retina*1.5f-4.0f*winBackEv, true, 80,Globals.fontKerning );
		bb_gui.g_DrawFont( this.text, Globals.deviceWidth/2, Globals.deviceHeight/2-2.0f*winBackEv, true, 80,Globals.fontKerning );
		for( int bt=0;bt<bb_std_lang.length(this.buttons);bt++ ){
			// Buttons are spread evenly across the width, so with two buttons their centres sit at
			// one third and two thirds.
			this.buttons[bt].draw( Globals.deviceWidth/(bb_std_lang.length(this.buttons)+1)*(bt+1)-this.buttons[bt].width/2.0f,Globals.deviceHeight/2+Globals.windowImage.p_Height()/2*Globals.retina-this.buttons[bt].height*0.5f+2.0f*winBackEv, 1.0f );
		}
		bb_graphics.g_SetAlpha(1.0f);
	}
}
