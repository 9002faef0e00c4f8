/*
 * A single dot on the board grid. `init` places it and snaps its drawn x to the cell. Each
 * `update` recomputes the cell's pixel position, eases the drawn position toward it and moves the
 * dot down one row when the cell below is empty. `draw` renders the ball and its number, applying
 * drag, pop, wave and power-up effects read from shared static state in `GameLogic` and
 * `SurvivalMode`.
 */
package com.elladex.swipedots;

class Tile{
	int col=0, row=0;
	int type=0;
	int colour=0;
	float posX=0, posY=0;
	float xDestination=0, yDestination=0;
	int removeDotRndX=0, removeDotRndY=0;
	boolean doWave=false;
	
	public final Tile create(){
		return this;
	}
	public final void updateTilePosition(){
		// Pixel position is the cell index times the tile size plus the board origin.
		posX=col*bb_brd.g_tileW+GameLogic.boardStartX;
		posY=row*bb_brd.g_tileH+GameLogic.boardStartY;
		// ease the drawn position towards the grid position
		xDestination+=(posX-xDestination)/3.0f;
		yDestination+=(posY-yDestination)/3.0f;
	}
	public final void init( int theCol, int theRow, int theColour, int theType ){
		col=theCol;
		row=theRow;
		// Type 0 is stored as 1.
		if( theType==0 ){
			type=1;
		}else{
			type=theType;
		}
		colour=theColour;
		this.updateTilePosition();
		xDestination=posX;
		// For type 0, the drawn y is not snapped, so the dot eases in from its previous y.
		if( theType>0 ){
			yDestination=posY;
		}
	}
	public final void update(){
		this.updateTilePosition();
		// fall into an empty cell below
		if( row<GameLogic.boardTilesRowsMaxCount-1 && bb_brd.g_TileType( col,row+1 )==0 ){
			row+=1;	
		}
	}
	public final void draw(){
		float waveScl, removeDotScl;
		int doubleFontScale;
		if( col==GameLogic.curColOld && row==GameLogic.curRowOld ){
			// The dragged tile follows a quarter of the touch offset, so 40 px of drag moves it 10
			// px.
			xDestination=posX+(bb_input.g_TouchX(0)-GameLogic.tapOldX)/4.0f;
			yDestination=posY+(bb_input.g_TouchY(0)-GameLogic.tapOldY)/4.0f;
		}
		if( GameLogic.tileToPopCol==col && GameLogic.tileToPopRow==row ){
			// `popEffectScale` is a shared static, so each tile overwrites it just before using it
			// below.
			GameLogic.popEffectScale=(float)Math.sin(GameLogic.popEffectEvent*20*bb_std_lang.D2R)*0.1f;
		}else{
			GameLogic.popEffectScale=0;
		}
		waveScl=0;
		if( this.doWave ){
			waveScl=(float)Math.sin(GameLogic.waveTwoDots*16*bb_std_lang.D2R);
		}
		removeDotScl=0;
		// jitter the dots while a remove/double power-up is being placed
		if( SurvivalMode.removeDotMode || SurvivalMode.doubleDotMode ){
			// Each counter counts down once per draw and is then refilled with a new random value.
			if( this.removeDotRndX>0 ){
				this.removeDotRndX-=1;
			}else{
				this.removeDotRndX=(int)(bb_random.g_Rnd3(30.0f)*Globals.retina);
			}
			if( this.removeDotRndY>0 ){
				this.removeDotRndY-=1;
			}else{
				this.removeDotRndY=(int)(bb_random.g_Rnd3(30.0f)*Globals.retina);
			}
		}
		if( SurvivalMode.removeDotCol>-1 && SurvivalMode.removeDotCol==col && SurvivalMode.removeDotRow==row ){
			removeDotScl=PauseMenu.tweenGui( 0,0.1f,SurvivalMode.removeDotEffect,0,20 )*(float)Math.sin(SurvivalMode.removeDotEffect*9*bb_std_lang.D2R);
			bb_graphics.g_SetAlpha(SurvivalMode.removeDotEffect/20.0f);
		}
		doubleFontScale=100;
		if( SurvivalMode.doubleDotEffect>-1 && SurvivalMode.doubleDotCol==col && SurvivalMode.doubleDotRow==row ){
			// For example, an effect value of 10 gives a font scale of 120.
			doubleFontScale=SurvivalMode.doubleDotEffect*2+100;
		}
		// Integer division turns a jitter count of 25 into a 2 px offset.
		bb_graphics.g_DrawImage2( GameLogic.ballImage, xDestination+removeDotRndX/10, yDestination-removeDotRndY/10, 0, bb_brd.g_tileSclX+GameLogic.popEffectScale+waveScl*0.05f+removeDotScl, bb_brd.g_tileSclY+GameLogic.popEffectScale+waveScl*0.05f+removeDotScl, colour );
		bb_gui.g_DrawFont( String.valueOf(type), xDestination, yDestination, true, doubleFontScale, Globals.fontKerning );
		if( SurvivalMode.removeDotCol>-1 ){
			bb_graphics.g_SetAlpha(1.0f);
		}
	}
}
