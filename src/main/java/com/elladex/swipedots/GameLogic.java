package com.elladex.swipedots;

class GameLogic
{
	static int boardTilesColsMaxCount;
	static int boardTilesRowsMaxCount;
	static int[] nextColourNewNew;
	static int[] nextColourNew;
	static int[] nextColourOld;
	// undo snapshot of the board, indexed by col*10+row
	static int[] undoColour;
	static int[] undoTile;
	static int addScore;
	static boolean undoPressed;
	static int currentLevel;
	static int boardStartX;
	static int boardStartY;
	static int boardEndX;
	static int boardEndY;
	static int score;
	static int bestResult;
	static int[] nextColour;
	static MainGame mainGame;
	static float globalBallScale;
	static int curCol;
	static int curColOld;
	static int curRow;
	static int curRowOld;
	static float tapOldX;
	static float tapOldY;
	static int gameOverEvent;
	static Button pauseButton;
	static Button undoButton;
	static float tapColumnEvent;
	static int rearrangeEvent;
	static int waveTwoDots;
	static float popEffectScale;
	static int popEffectEvent;
	static int tileToPopRow;
	static int tileToPopCol;
	static Sound tapSound;
	static Sound swipeSound;
	static Sound gameOverSound;
	static int currentColumn;
	static Sound clickSound;
	static Image ballImage;
	static Image fadeImage;
	static Image flashImage;
	public static void loadPreviousSession()
	{
		// saved tiles are stored as type/colour pairs starting at index 10
		int clIndex=0;
		// Loops cover a fixed 10 by 10 grid and clIndex advances for every cell, even cells
		// outside the board, so save positions never shift with board size. For example, col 3,
		// row 4 gives clIndex 34, with the type at 78 and the colour at 79.
		for(int col=0;col<10;col=col+1)
		{
			for(int row=0;row<10;row=row+1)
			{
				if(col<GameLogic.boardTilesColsMaxCount && row<GameLogic.boardTilesRowsMaxCount)
				{
					// Only cells with a saved type above 0 get a tile.
					if(Integer.parseInt(SaveManager.paramLine[(clIndex*2)+10].trim())>0)
					{
						Board.createTile(col,row,Integer.parseInt(SaveManager.paramLine[(clIndex*2)+11].trim()),Integer.parseInt(SaveManager.paramLine[(clIndex*2)+10].trim()));
					}
				}
				clIndex=clIndex+1;
			}
		}
		int colIndex=0;
		for(int col2=0;col2<10;col2=col2+1)
		{
			// Next-colour triples start at 210, right after the 200 tile entries; column 2 reads
			// 216, 217 and 218.
			if(col2<GameLogic.boardTilesColsMaxCount && SaveManager.paramLine[(colIndex*3)+110].compareTo("")!=0)
			{
				nextColour[col2]=Integer.parseInt(SaveManager.paramLine[(colIndex*3)+210].trim());
				bb_std_lang.print("col: "+String.valueOf(nextColour[col2]));
				nextColourOld[col2]=Integer.parseInt(SaveManager.paramLine[(colIndex*3)+211].trim());
				nextColourNew[col2]=Integer.parseInt(SaveManager.paramLine[(colIndex*3)+212].trim());
			}
			colIndex=colIndex+1;
		}
		GameLogic.undoPressed=true;
	}
	public static void undoSave()
	{
		// Both dimensions must stay at or below 10, or col*10+row runs into the next column's
		// slots.
		for(int col=0;col<GameLogic.boardTilesColsMaxCount;col=col+1)
		{
			for(int row=0;row<GameLogic.boardTilesRowsMaxCount;row=row+1)
			{
				GameLogic.undoTile[(col*10)+row]=Board.tileType(col,row);
				GameLogic.undoColour[(col*10)+row]=Board.tileColour(col,row);
			}
		}
		// Cleared after each fresh snapshot; restartGame and loadPreviousSession set it back to
		// true.
		GameLogic.undoPressed=false;
	}
	public static void restartGame()
	{
		Board.clearBoard();
		if(GameLogic.currentLevel>0)
		{
			Level.randomizeTilesForLevel();
		}else
		{
			Board.randomizeColColours();
		}
		Globals.winResult=0;
		Board.clearUndo();
		GameLogic.undoPressed=true;
		SurvivalMode.refreshUpEvent=0;
		SurvivalMode.addRefreshUpCount=0;
		Level.movesCount=0;
		SaveManager.saveGame();
		GameOver.gameOverMode=false;
		SurvivalMode.removeDotCount=0;
		SurvivalMode.refreshUpCount=0;
		SurvivalMode.doubleDotCount=0;
		SurvivalMode.refreshUpButton.init5(String.valueOf((char)127)+" "+String.valueOf(SurvivalMode.refreshUpCount),"",1,1,1,null,0);
		SurvivalMode.removeDotButton.init5(String.valueOf((char)124)+" "+String.valueOf(SurvivalMode.removeDotCount),"",1,1,1,null,0);
		SurvivalMode.doubleDotButton.init5(String.valueOf((char)94)+" "+String.valueOf(SurvivalMode.doubleDotCount),"",1,1,1,null,0);
		SurvivalMode.removeDotMode=false;
		SurvivalMode.removeDotEffect=-1;
		SurvivalMode.removeDotCol=-1;
		SurvivalMode.removeDotRow=-1;
		SurvivalMode.doubleDotMode=false;
		SurvivalMode.doubleDotEffect=-1;
		SurvivalMode.doubleDotCol=-1;
		SurvivalMode.doubleDotRow=-1;
		bb_iosLib.g_flurrySendEvent("restart game");
		bb_std_lang.print("Reset Game");
	}
	public static void undoLoad(int param)
	{
		// The list is emptied first so the board is rebuilt from the snapshot alone.
		Board.tile.clear();
		for(int col=0;col<GameLogic.boardTilesColsMaxCount;col=col+1)
		{
			// With param 1 the next colours roll back too, column by column inside this loop.
			if(param==1)
			{
				GameLogic.nextColour[col]=GameLogic.nextColourOld[col];
				Board.anotherUndo=true;
			}
			for(int row=0;row<GameLogic.boardTilesRowsMaxCount;row=row+1)
			{
				// Only snapshot cells above 0 are recreated.
				if(GameLogic.undoTile[(col*10)+row]>0)
				{
					Board.createTile(col,row,GameLogic.undoColour[(col*10)+row],GameLogic.undoTile[(col*10)+row]);
				}
			}
		}
	}
	public static void tapColumnHandle()
	{
		// A tap counts only when the finger stays on one cell, no wave runs (waveTwoDots below 0),
		// and drift is under 5*retina on each axis. At retina 2 that means under 10 pixels.
		if(GameLogic.curCol==GameLogic.curColOld && GameLogic.curRow==GameLogic.curRowOld && GameLogic.waveTwoDots<0 && GameLogic.tapOldX-bb_input.g_TouchX(0)<Globals.retina*5 && bb_input.g_TouchX(0)-GameLogic.tapOldX<Globals.retina*5 && GameLogic.tapOldY-bb_input.g_TouchY(0)<Globals.retina*5 && bb_input.g_TouchY(0)-GameLogic.tapOldY<Globals.retina*5)
		{
			// A full column takes no new tile.
			if(Board.colCount(GameLogic.curCol)<GameLogic.boardTilesRowsMaxCount)
			{
				// The snapshot is taken before the new tile, so undo restores the board as it was
				// before the tap.
				GameLogic.undoSave();
				// The new tile enters at row 0 with type 0, in the column's next colour.
				Board.createTile(GameLogic.curCol,0,GameLogic.nextColour[GameLogic.curCol],0);
				GameLogic.addScore=1;
				GameLogic.currentColumn=GameLogic.curCol;
				GameLogic.tapColumnEvent=20.0f;
				Board.randomizeEvent=100;
			}
		}
	}
	public static void resetColsAndRows()
	{
		// -1 marks that no cell is being tracked.
		GameLogic.curCol=-1;
		GameLogic.curColOld=-1;
		GameLogic.curRow=-1;
		GameLogic.curRowOld=-1;
	}
	public static void swipeFingerRight()
	{
		// Merges only with an equal type and colour in the next column; the old cell empties and
		// the neighbour grows.
		if(GameLogic.curCol>GameLogic.curColOld)
		{
			if(Board.tileType(GameLogic.curColOld+1,GameLogic.curRow)==Board.tileType(GameLogic.curColOld,GameLogic.curRow) && Board.tileColour(GameLogic.curColOld+1,GameLogic.curRow)==Board.tileColour(GameLogic.curColOld,GameLogic.curRow))
			{
				GameLogic.undoSave();
				Board.removeTile(GameLogic.curColOld,GameLogic.curRow);
				Board.increaseTile(GameLogic.curColOld+1,GameLogic.curRow);
				// The score gain is the merged tile's type after increaseTile.
				GameLogic.addScore=Board.tileType(GameLogic.curColOld+1,GameLogic.curRow);
				GameLogic.tileToPopCol=GameLogic.curColOld+1;
				GameLogic.tileToPopRow=GameLogic.curRow;
			}
		}
	}
	public static void swipeFingerLeft()
	{
		// Mirror of swipeFingerRight, toward the previous column.
		if(GameLogic.curCol<GameLogic.curColOld)
		{
			if(Board.tileType(GameLogic.curColOld-1,GameLogic.curRow)==Board.tileType(GameLogic.curColOld,GameLogic.curRow) && Board.tileColour(GameLogic.curColOld-1,GameLogic.curRow)==Board.tileColour(GameLogic.curColOld,GameLogic.curRow))
			{
				GameLogic.undoSave();
				Board.removeTile(GameLogic.curColOld,GameLogic.curRow);
				Board.increaseTile(GameLogic.curColOld-1,GameLogic.curRow);
				GameLogic.addScore=Board.tileType(GameLogic.curColOld-1,GameLogic.curRow);
				GameLogic.tileToPopCol=GameLogic.curColOld-1;
				GameLogic.tileToPopRow=GameLogic.curRow;
			}
		}
	}
	public static void swipeFingerDown()
	{
		// Same merge rule down the column, into row curRowOld+1.
		if(GameLogic.curRow>GameLogic.curRowOld)
		{
			if(Board.tileType(GameLogic.curCol,GameLogic.curRowOld+1)==Board.tileType(GameLogic.curCol,GameLogic.curRowOld) && Board.tileColour(GameLogic.curCol,GameLogic.curRowOld+1)==Board.tileColour(GameLogic.curCol,GameLogic.curRowOld))
			{
				GameLogic.undoSave();
				Board.removeTile(GameLogic.curCol,GameLogic.curRowOld);
				Board.increaseTile(GameLogic.curCol,GameLogic.curRowOld+1);
				GameLogic.addScore=Board.tileType(GameLogic.curCol,GameLogic.curRowOld+1);
				GameLogic.tileToPopCol=GameLogic.curCol;
				GameLogic.tileToPopRow=GameLogic.curRowOld+1;
			}
		}
	}
	public static void swipeFingerUp()
	{
		// Same merge rule up the column, into row curRowOld-1.
		if(GameLogic.curRow<GameLogic.curRowOld)
		{
			if(Board.tileType(GameLogic.curCol,GameLogic.curRowOld-1)==Board.tileType(GameLogic.curCol,GameLogic.curRowOld) && Board.tileColour(GameLogic.curCol,GameLogic.curRowOld-1)==Board.tileColour(GameLogic.curCol,GameLogic.curRowOld))
			{
				GameLogic.undoSave();
				Board.removeTile(GameLogic.curCol,GameLogic.curRowOld);
				Board.increaseTile(GameLogic.curCol,GameLogic.curRowOld-1);
				GameLogic.addScore=Board.tileType(GameLogic.curCol,GameLogic.curRowOld-1);
				GameLogic.tileToPopCol=GameLogic.curCol;
				GameLogic.tileToPopRow=GameLogic.curRowOld;
			}
		}
	}
	public static void endTutorial2And1()
	{
		SaveManager.tutorial2Shown=1;
		// Below 0 lets tapColumnHandle accept taps again; the save keeps tutorial2Shown.
		GameLogic.waveTwoDots=-1;
		SaveManager.saveGame();
	}
	/**
	 * Returns true only when the tile count reaches rowsMax*colsMax and no tile matches its
	 * neighbour at row+1 or col+1 in both type and colour. An empty board gives false.
	 */
	public static boolean gameOverCheck()
	{
		boolean result=false;
		int tilesTotal=0;
		Enumerator tiles=Board.tile.objectEnumerator();
		while(tiles.hasNext()){
			Tile t=tiles.nextObject();
			int rightType=Board.tileType(t.col,t.row+1);
			int downType=Board.tileType(t.col+1,t.row);
			int rightColour=Board.tileColour(t.col,t.row+1);
			int downColour=Board.tileColour(t.col+1,t.row);
			if((t.type==rightType && t.colour==rightColour) || (t.type==downType && t.colour==downColour)){
				// Any matching pair means a merge is still possible, so the game goes on.
				return result;
			}
			tilesTotal=tilesTotal+1;
		}
		if(tilesTotal>=GameLogic.boardTilesRowsMaxCount*GameLogic.boardTilesColsMaxCount){
			result=true;
		}
		return result;
	}
	/**
	 * Flags the first matching pair at col+1 or row+1 with doWave on both tiles and returns true;
	 * returns false if no pair exists.
	 */
	public static boolean twoDotsAreClose()
	{
		boolean result=true;
		Enumerator tiles=Board.tile.objectEnumerator();
		while(tiles.hasNext()){
			Tile t=tiles.nextObject();
			// Tiles of type 0 or below never start a pair.
			if(t.type<=0){
				continue;
			}
			int rightType=Board.tileType(t.col+1,t.row);
			int downType=Board.tileType(t.col,t.row+1);
			int rightColour=Board.tileColour(t.col+1,t.row);
			int downColour=Board.tileColour(t.col,t.row+1);
			if(t.type==rightType && t.colour==rightColour){
				t.doWave=true;
				// A second pass finds the neighbour's tile object by its coordinates.
				Enumerator others=Board.tile.objectEnumerator();
				while(others.hasNext()){
					Tile other=others.nextObject();
					if(t.col==other.col-1 && t.row==other.row){
						other.doWave=true;
					}
				}
				return result;
			}else if(t.type==downType && t.colour==downColour){
				t.doWave=true;
				Enumerator others=Board.tile.objectEnumerator();
				while(others.hasNext()){
					Tile other=others.nextObject();
					if(t.col==other.col && t.row==other.row-1){
						other.doWave=true;
					}
				}
				return result;
			}
		}
		return false;
	}
}
