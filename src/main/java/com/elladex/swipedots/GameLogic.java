/*
 * Holds the board rules as static state and methods. A tap on a column that is not full drops a
 * tile of that column's queued colour, and a swipe from one cell to the next merges two tiles of
 * equal type and colour into the neighbour. Before either change, undoSave copies every cell into
 * undoTile and undoColour, and undoLoad rebuilds the tile list from that copy. Touch code fills
 * curCol/curRow, their Old values and tapOldX/tapOldY before the tap and swipe methods run, and
 * resetColsAndRows marks them empty with -1. gameOverCheck and twoDotsAreClose both scan the tile
 * list for a same-type, same-colour pair in the next row or column.
 */
package com.elladex.swipedots;

class GameLogic
{
	static int boardTilesColsMaxCount;
	static int boardTilesRowsMaxCount;
	static int[] nextColourNewNew;
	static int[] nextColourNew;
	/**
	 * undoLoad(1) copies this back into nextColour, and loadPreviousSession fills all three
	 * next-colour arrays from the save.
	 */
	static int[] nextColourOld;
	// undo snapshot of the board, indexed by col*10+row
	static int[] undoColour;
	static int[] undoTile;
	static int addScore;
	/**
	 * Cleared by undoSave and set true by loadPreviousSession and restartGame.
	 */
	static boolean undoPressed;
	static int currentLevel;
	static int boardStartX;
	static int boardStartY;
	static int boardEndX;
	static int boardEndY;
	static int score;
	static int bestResult;
	static int[] nextColour;
	static c_mainGameClass mainGame;
	static float globalBallScale;
	/**
	 * The cell under the finger now and, in the Old values, the cell where the gesture began; -1
	 * means none.
	 */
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
	/**
	 * While zero or above, tapColumnHandle ignores taps.
	 */
	static int waveTwoDots;
	static float popEffectScale;
	static int popEffectEvent;
	static int tileToPopRow;
	static int tileToPopCol;
	static c_Sound tapSound;
	static c_Sound swipeSound;
	static c_Sound gameOverSound;
	static int currentColumn;
	static c_Sound clickSound;
	static c_Image ballImage;
	static c_Image fadeImage;
	static c_Image flashImage;
	public static void loadPreviousSession()
	{
		// saved tiles are stored as type/colour pairs starting at index 10
		int clIndex=0;
		for(int col=0;col<10;col=col+1)
		{
			for(int row=0;row<10;row=row+1)
			{
				if(col<GameLogic.boardTilesColsMaxCount && row<GameLogic.boardTilesRowsMaxCount)
				{
					// A saved type of zero or less leaves the cell empty.
					if(Integer.parseInt(SaveManager.paramLine[(clIndex*2)+10].trim())>0)
					{
						bb_brd.g_CreateTile(col,row,Integer.parseInt(SaveManager.paramLine[(clIndex*2)+11].trim()),Integer.parseInt(SaveManager.paramLine[(clIndex*2)+10].trim()));
					}
				}
				clIndex=clIndex+1;
			}
		}
		// Queued colours follow the tile block at 210+col*3 as current, old, new, so column 2 uses
		// 216, 217 and 218; an empty first entry leaves that column's values unchanged.
		for(int col=0;col<10;col=col+1)
		{
			if(col<GameLogic.boardTilesColsMaxCount && SaveManager.paramLine[(col*3)+210].compareTo("")!=0)
			{
				nextColour[col]=Integer.parseInt(SaveManager.paramLine[(col*3)+210].trim());
				bb_std_lang.print("col: "+String.valueOf(nextColour[col]));
				nextColourOld[col]=Integer.parseInt(SaveManager.paramLine[(col*3)+211].trim());
				nextColourNew[col]=Integer.parseInt(SaveManager.paramLine[(col*3)+212].trim());
			}
		}
		GameLogic.undoPressed=true;
	}
	/**
	 * Snapshots every board cell, empty ones included, so undoLoad restores exactly this board;
	 * slot col*10+row is unique only while there are at most 10 rows, e.g. col 2 row 3 is slot 23.
	 */
	public static void undoSave()
	{
		for(int col=0;col<GameLogic.boardTilesColsMaxCount;col=col+1)
		{
			for(int row=0;row<GameLogic.boardTilesRowsMaxCount;row=row+1)
			{
				GameLogic.undoTile[(col*10)+row]=bb_brd.g_TileType(col,row);
				GameLogic.undoColour[(col*10)+row]=bb_brd.g_TileColour(col,row);
			}
		}
		GameLogic.undoPressed=false;
	}
	/**
	 * Builds the new board from the level layout when currentLevel is above 0, else from random
	 * column colours, then zeroes the per-game counters and relabels the three power-up buttons.
	 * The counters are zeroed before SaveManager.saveGame so the save holds them; score is
	 * untouched here, so GameOver.gameOverUpdate zeroes it first.
	 */
	public static void restartGame()
	{
		bb_brd.g_ClearBoard();
		if(GameLogic.currentLevel>0)
		{
			Level.randomizeTilesForLevel();
		}else
		{
			bb_brd.g_RandomizeColColours();
		}
		Globals.winResult=0;
		bb_brd.g_ClearUndo();
		GameLogic.undoPressed=true;
		SurvivalMode.refreshUpEvent=0;
		SurvivalMode.addRefreshUpCount=0;
		Level.movesCount=0;
		GameOver.gameOverMode=false;
		SurvivalMode.removeDotCount=0;
		SurvivalMode.refreshUpCount=0;
		SurvivalMode.doubleDotCount=0;
		SurvivalMode.refreshUpBtn.init(String.valueOf('\u007f')+" "+String.valueOf(SurvivalMode.refreshUpCount),"",1,1,1,null,0);
		SurvivalMode.removeDotBtn.init(String.valueOf('|')+" "+String.valueOf(SurvivalMode.removeDotCount),"",1,1,1,null,0);
		SurvivalMode.doubleDotBtn.init(String.valueOf('^')+" "+String.valueOf(SurvivalMode.doubleDotCount),"",1,1,1,null,0);
		SaveManager.saveGame();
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
		// Emptying the live list first leaves the board holding only the snapshot's tiles, and
		// only cells with type above 0 are recreated.
		bb_brd.g_tile.p_Clear();
		for(int col=0;col<GameLogic.boardTilesColsMaxCount;col=col+1)
		{
			if(param==1)
			{
				GameLogic.nextColour[col]=GameLogic.nextColourOld[col];
				bb_brd.g_anotherUndo=true;
			}
			for(int row=0;row<GameLogic.boardTilesRowsMaxCount;row=row+1)
			{
				if(GameLogic.undoTile[(col*10)+row]>0)
				{
					bb_brd.g_CreateTile(col,row,GameLogic.undoColour[(col*10)+row],GameLogic.undoTile[(col*10)+row]);
				}
			}
		}
	}
	public static void tapColumnHandle()
	{
		// A tap needs the gesture to stay on one cell, no running wave, and under retina*5 pixels
		// of movement on each axis; with retina 2 and tapOldX 100, a release at x 109 passes and
		// one at 110 fails.
		if(GameLogic.curCol==GameLogic.curColOld && GameLogic.curRow==GameLogic.curRowOld && GameLogic.waveTwoDots<0 && GameLogic.tapOldX-bb_input.g_TouchX(0)<Globals.retina*5 && bb_input.g_TouchX(0)-GameLogic.tapOldX<Globals.retina*5 && GameLogic.tapOldY-bb_input.g_TouchY(0)<Globals.retina*5 && bb_input.g_TouchY(0)-GameLogic.tapOldY<Globals.retina*5)
		{
			if(bb_brd.g_ColCount(GameLogic.curCol)<GameLogic.boardTilesRowsMaxCount)
			{
				// The snapshot is taken before the tile is added, so an undo removes it.
				GameLogic.undoSave();
				// The tile enters row 0 with the column's queued colour and a type argument of 0,
				// and addScore is set to 1.
				bb_brd.g_CreateTile(GameLogic.curCol,0,GameLogic.nextColour[GameLogic.curCol],0);
				GameLogic.addScore=1;
				GameLogic.currentColumn=GameLogic.curCol;
				GameLogic.tapColumnEvent=20.0f;
				bb_brd.g_randomizeEvent=100;
			}
		}
	}
	public static void resetColsAndRows()
	{
		GameLogic.curCol=-1;
		GameLogic.curColOld=-1;
		GameLogic.curRow=-1;
		GameLogic.curRowOld=-1;
	}
	/**
	 * Compares only the start cell with the single cell beside it, however far curCol has moved.
	 * On a type and colour match the start tile is removed and the neighbour grows, and addScore
	 * takes the neighbour's type as read after IncreaseTile.
	 */
	public static void swipeFingerRight()
	{
		if(GameLogic.curCol>GameLogic.curColOld)
		{
			if(bb_brd.g_TileType(GameLogic.curColOld+1,GameLogic.curRow)==bb_brd.g_TileType(GameLogic.curColOld,GameLogic.curRow) && bb_brd.g_TileColour(GameLogic.curColOld+1,GameLogic.curRow)==bb_brd.g_TileColour(GameLogic.curColOld,GameLogic.curRow))
			{
				GameLogic.undoSave();
				bb_brd.g_RemoveTile(GameLogic.curColOld,GameLogic.curRow);
				bb_brd.g_IncreaseTile(GameLogic.curColOld+1,GameLogic.curRow);
				GameLogic.addScore=bb_brd.g_TileType(GameLogic.curColOld+1,GameLogic.curRow);
				GameLogic.tileToPopCol=GameLogic.curColOld+1;
				GameLogic.tileToPopRow=GameLogic.curRow;
			}
		}
	}
	public static void swipeFingerLeft()
	{
		if(GameLogic.curCol<GameLogic.curColOld)
		{
			if(bb_brd.g_TileType(GameLogic.curColOld-1,GameLogic.curRow)==bb_brd.g_TileType(GameLogic.curColOld,GameLogic.curRow) && bb_brd.g_TileColour(GameLogic.curColOld-1,GameLogic.curRow)==bb_brd.g_TileColour(GameLogic.curColOld,GameLogic.curRow))
			{
				GameLogic.undoSave();
				bb_brd.g_RemoveTile(GameLogic.curColOld,GameLogic.curRow);
				bb_brd.g_IncreaseTile(GameLogic.curColOld-1,GameLogic.curRow);
				GameLogic.addScore=bb_brd.g_TileType(GameLogic.curColOld-1,GameLogic.curRow);
				GameLogic.tileToPopCol=GameLogic.curColOld-1;
				GameLogic.tileToPopRow=GameLogic.curRow;
			}
		}
	}
	/**
	 * Vertical form of the merge toward a higher row index, using the current column curCol rather
	 * than curColOld.
	 */
	public static void swipeFingerDown()
	{
		if(GameLogic.curRow>GameLogic.curRowOld)
		{
			if(bb_brd.g_TileType(GameLogic.curCol,GameLogic.curRowOld+1)==bb_brd.g_TileType(GameLogic.curCol,GameLogic.curRowOld) && bb_brd.g_TileColour(GameLogic.curCol,GameLogic.curRowOld+1)==bb_brd.g_TileColour(GameLogic.curCol,GameLogic.curRowOld))
			{
				GameLogic.undoSave();
				bb_brd.g_RemoveTile(GameLogic.curCol,GameLogic.curRowOld);
				bb_brd.g_IncreaseTile(GameLogic.curCol,GameLogic.curRowOld+1);
				GameLogic.addScore=bb_brd.g_TileType(GameLogic.curCol,GameLogic.curRowOld+1);
				GameLogic.tileToPopCol=GameLogic.curCol;
				GameLogic.tileToPopRow=GameLogic.curRowOld+1;
			}
		}
	}
	public static void swipeFingerUp()
	{
		if(GameLogic.curRow<GameLogic.curRowOld)
		{
			if(bb_brd.g_TileType(GameLogic.curCol,GameLogic.curRowOld-1)==bb_brd.g_TileType(GameLogic.curCol,GameLogic.curRowOld) && bb_brd.g_TileColour(GameLogic.curCol,GameLogic.curRowOld-1)==bb_brd.g_TileColour(GameLogic.curCol,GameLogic.curRowOld))
			{
				GameLogic.undoSave();
				bb_brd.g_RemoveTile(GameLogic.curCol,GameLogic.curRowOld);
				bb_brd.g_IncreaseTile(GameLogic.curCol,GameLogic.curRowOld-1);
				GameLogic.addScore=bb_brd.g_TileType(GameLogic.curCol,GameLogic.curRowOld-1);
				GameLogic.tileToPopCol=GameLogic.curCol;
				GameLogic.tileToPopRow=GameLogic.curRowOld;
			}
		}
	}
	public static void endTutorial2And1()
	{
		SaveManager.tutorial2shown=1;
		// Below 0 lets tapColumnHandle accept taps again; the save keeps tutorial2shown.
		GameLogic.waveTwoDots=-1;
		SaveManager.saveGame();
	}
	/**
	 * Returns false as soon as any tile matches, in type and colour, the tile at row+1 (rightType)
	 * or col+1 (downType), since a merge is still possible. Otherwise it is true only when the
	 * tile count reaches rows times columns, e.g. 30 tiles on a 5-by-6 board.
	 */
	public static boolean gameOverCheck()
	{
		boolean result=false;
		int tilesTotal=0;
		c_Enumerator<Tile> tiles=bb_brd.g_tile.p_ObjectEnumerator();
		while(tiles.p_HasNext()){
			Tile t=tiles.p_NextObject();
			int rightType=bb_brd.g_TileType(t.col,t.row+1);
			int downType=bb_brd.g_TileType(t.col+1,t.row);
			int rightColour=bb_brd.g_TileColour(t.col,t.row+1);
			int downColour=bb_brd.g_TileColour(t.col+1,t.row);
			if((t.type==rightType && t.colour==rightColour) || (t.type==downType && t.colour==downColour)){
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
	 * Flags the first tile of type above 0 whose next-column or next-row neighbour has equal type
	 * and colour, finds that neighbour by scanning the whole list and flags it too, then returns
	 * true. Only one pair is flagged, and doWave flags set earlier stay as they are.
	 */
	public static boolean twoDotsAreClose()
	{
		c_Enumerator<Tile> tiles=bb_brd.g_tile.p_ObjectEnumerator();
		while(tiles.p_HasNext()){
			Tile t=tiles.p_NextObject();
			if(t.type<=0){
				continue;
			}
			int rightType=bb_brd.g_TileType(t.col+1,t.row);
			int downType=bb_brd.g_TileType(t.col,t.row+1);
			int rightColour=bb_brd.g_TileColour(t.col+1,t.row);
			int downColour=bb_brd.g_TileColour(t.col,t.row+1);
			if(t.type==rightType && t.colour==rightColour){
				t.doWave=true;
				c_Enumerator<Tile> others=bb_brd.g_tile.p_ObjectEnumerator();
				while(others.p_HasNext()){
					Tile other=others.p_NextObject();
					if(t.col==other.col-1 && t.row==other.row){
						other.doWave=true;
					}
				}
				return true;
			}else if(t.type==downType && t.colour==downColour){
				t.doWave=true;
				c_Enumerator<Tile> others=bb_brd.g_tile.p_ObjectEnumerator();
				while(others.p_HasNext()){
					Tile other=others.p_NextObject();
					if(t.col==other.col && t.row==other.row-1){
						other.doWave=true;
					}
				}
				return true;
			}
		}
		return false;
	}
}
