/*
 * Manages the game board, which is the tile list g_tile. Tiles are found by a linear scan matching
 * col and row. The next-colour row lives in the GameLogic arrays and is drawn with its offsets.
 * There are also countdown handlers, each of which lowers one event counter per call.
 * g_RandomizeEventHandle calls g_RandomizeColColours when its counter lands on 50. That method
 * copies the row for undo, redraws or replays the colours, and saves the game.
 */
package com.elladex.swipedots;

class bb_brd{
	static c_List<Tile> g_tile;
	static int g_tileW,g_tileH;
	static float g_tileSclX,g_tileSclY;
	static int[] g_nbYAdd;
	static int g_randomizeEvent;
	static boolean g_anotherUndo;
	
	public static void g_CreateTile(int col,int row,int colour,int type){
		Tile tile=new Tile().create();
		tile.init(col,row,colour,type);
		g_tile.p_AddLast(tile);
	}
	
	/**
	 * Needs nextColourOld to have at least one element.
	 */
	public static void g_ClearUndo(){
		GameLogic.nextColourOld[0] = -1; // set first element on "undo" to invalid value		
	}
	
	/**
	 * Returns the first matching tile's type. A cell with no tile also returns 0, so an absent
	 * tile and a type-0 tile look the same to callers.
	 */
	public static int g_TileType(int col,int row){
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			if (tile.col==col && tile.row==row) return tile.type;
		}
		return 0;  // tile not in list: type 0
	}
	
	public static int g_TileColour(int col,int row){
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			if (tile.col==col && tile.row==row) return tile.colour;
		}
		return 0;
	}
	
	/**
	 * The current next-colour row is copied to nextColourOld for undo. Old, New and NewNew must
	 * be at least as long as nextColour. The game is saved on every call.
	 */
	public static void g_RandomizeColColours(){
		for (int cl = 0; cl < bb_std_lang.length(GameLogic.nextColour); ++cl) {
			GameLogic.nextColourOld[cl] = GameLogic.nextColour[cl];
		    // After an undo, this replays the row stored in nextColourNew instead of drawing new
		    // colours.
		    if (g_anotherUndo) {
		    	GameLogic.nextColour[cl] = GameLogic.nextColourNew[cl];
		    } else {
		    	// Only this branch draws fresh colours and refreshes the copy in nextColourNew
		    	// that a later undo replays.
		    	GameLogic.nextColour[cl] = (int)bb_random.g_Rnd3(Level.maxColours);
		    	GameLogic.nextColourNew[cl] = GameLogic.nextColour[cl];
		    	// nextColourNewNew gets its own independent draw on each call, but this method
		    	// never reads it.
		    	GameLogic.nextColourNewNew[cl] = (int)bb_random.g_Rnd3(Level.maxColours);
		    }
		    // While tutorial 2 has not been shown, each slot is forced to colour 1, which
		    // overrides both branches above.
		    if (SaveManager.tutorial2shown == 0)
		    	GameLogic.nextColour[cl] = 1;
		}
		// Resetting both flags means the next call draws fresh colours again unless another undo
		// sets g_anotherUndo.
		GameLogic.undoPressed = false;
		g_anotherUndo = false;
		SaveManager.saveGame();
	}
	
	public static void g_RemoveDotEffectHandle(){
		if(SurvivalMode.removeDotEffect > 0)
		{
			SurvivalMode.removeDotEffect--;
		}
	}
	
	/**
	 * Removes every tile at that cell, not just the first one found.
	 */
	public static void g_RemoveTile(int col,int row){
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			if (tile.col==col && tile.row==row) g_tile.p_Remove(tile);
		}
	}
	
	/**
	 * Doubles the type of each tile at the cell; for example, type 2 becomes 4. A missing tile
	 * changes nothing.
	 */
	public static void g_IncreaseTile(int col,int row){
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			if (tile.col==col && tile.row==row) tile.type=tile.type*2;
		}
	}
	
	public static void g_DoubleDotEffectHandle(){
		if(SurvivalMode.doubleDotEffect > 0)
		{
			SurvivalMode.doubleDotEffect--;
		}
	}
	
	/**
	 * The counter drops by 10 per call and triggers randomizing only on an exact hit of 50.
	 * Starting at 100, that happens on the fifth call; a start such as 95 passes 55 and then 45
	 * and never triggers it.
	 */
	public static void g_RandomizeEventHandle(){
		if(g_randomizeEvent > 0){
			g_randomizeEvent -= 10;
			if(g_randomizeEvent == 50)
				g_RandomizeColColours();
		}
	}
	
	public static void g_TapColumnEventHandle(){
		if(GameLogic.tapColumnEvent > 0)
			GameLogic.tapColumnEvent -= 1.0f;
	}
	
	public static void g_PopEffectEventHandle(){
		if(GameLogic.popEffectEvent > 0){
			GameLogic.popEffectEvent--;
		}
		// Once the countdown reaches 0, the pop target is cleared to -1 in a single step.
		if(GameLogic.popEffectEvent == 0 && GameLogic.tileToPopCol != -1){
			GameLogic.tileToPopCol = -1;
			GameLogic.tileToPopRow = -1;
		}
	}
	
	public static void g_RearrangeEventHandle(){
		if(GameLogic.rearrangeEvent > 0){
			// Steps of 5 take 100 down to 0 in 20 calls; a start of 3 ends at -2, and the counter
			// then stays there.
			GameLogic.rearrangeEvent -= 5;
		}
	}
	
	public static void g_RefreshUpEventHandle(){
		if(SurvivalMode.refreshUpEvent > 0){
			SurvivalMode.refreshUpEvent--;
		}
	}
	
	public static void g_RemoveDotEventHandle(){
		if(SurvivalMode.removeDotEvent > 0){
			SurvivalMode.removeDotEvent--;
		}
	}
	
	public static void g_DoubleDotEventHandle(){
		if(SurvivalMode.doubleDotEvent > 0){
			SurvivalMode.doubleDotEvent--;
		}
	}
	
	public static void g_TilesUpdate(){
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			tile.update();
		}
	}
	
	public static void g_ClearBoard()
	{
		g_tile.p_Clear();
	}
	
	/**
	 * For each column, scans rows from 0 upward and takes the first tile with a positive type. Its
	 * colour goes into nextColour, and g_nbYAdd becomes (row+1)*g_tileH; for example, row 2 with
	 * g_tileH 40 gives 120. Columns with no such tile keep their old values. Both arrays must have
	 * at least boardTilesColsMaxCount slots.
	 */
	public static void g_RearrangeNextTiles()
	{
		for (int col=0;col<GameLogic.boardTilesColsMaxCount;++col){
			for (int row=0;row<GameLogic.boardTilesRowsMaxCount;++row){
				if (g_TileType(col,row) > 0) {
					GameLogic.nextColour[col] = g_TileColour(col,row);
					g_nbYAdd[col] = (row + 1) * g_tileH;
					break;
				}
			}
		}
	}
	
	/**
	 * Counts only tiles with a positive type in the column.
	 */
	public static int g_ColCount(int col){
		int result=0;
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			if (tile.col==col && tile.type>0) ++result;
		}
		return result;
	}
	
	public static void g_TilesDraw(){
		c_Enumerator<Tile> it=g_tile.p_ObjectEnumerator();
		while (it.p_HasNext()){
			Tile tile=it.p_NextObject();
			tile.draw();
		}
	}
	
	public static void g_NextTilesDraw(){
		for (int col=0;col<bb_std_lang.length(GameLogic.nextColour);++col){
			int nbX = g_tileW*col+GameLogic.boardStartX;
			// bounce of the next-colour row while colours are being randomized
			int nbY = (int)(-(float)Math.sin(g_randomizeEvent * 1.8f * bb_std_lang.D2R) * 100.0f);
			float rearrangeScale = PauseMenu.tweenGui(0, 0.1f, GameLogic.rearrangeEvent, 0, 100);
			// Alpha falls from 1 at event 0 to 0 at 100, while the ball slides down by g_nbYAdd
			// times event/100.
			bb_graphics.g_SetAlpha(1.0f - GameLogic.rearrangeEvent / 100.0f);
			bb_graphics.g_DrawImage2(GameLogic.ballImage, nbX, nbY + g_nbYAdd[col] * (GameLogic.rearrangeEvent / 100.0f), 0, g_tileSclX * 1.1f + rearrangeScale, g_tileSclY + rearrangeScale, GameLogic.nextColour[col]);
			bb_graphics.g_SetAlpha(1);
		}
	}
}
