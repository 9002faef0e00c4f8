/*
 * Builds and runs level mode on a 5×5 board with three colours and ten moves. levelModeInit sets
 * the board size and colour count in GameLogic and Level, then fills the board with
 * randomizeTilesForLevel, which reads those values, so they must be set first. Each update,
 * addNewTiles drops a tile from GameLogic.nextColour into every empty top cell. The removal
 * helpers walk the shared bb_brd.g_tile list and take out tiles that match a type, or colour-3
 * tiles that have settled on the bottom row.
 */
package com.elladex.swipedots;

class Level {
    static int maxColours = 0;
    static int movesCount = 0;


    public static void randomizeTilesForLevel()
    {
        for(int col=0; col< GameLogic.boardTilesColsMaxCount; col++)
        {
            for(int row=0; row< GameLogic.boardTilesRowsMaxCount; row++)
            {
                // g_Rnd3(1) is uniform in [0,1), so each cell has about a one-in-ten chance of
                // taking 3 as its third argument. Otherwise a cell above the bottom row gets a
                // random value, and bottom-row cells stay empty.
                if(bb_random.g_Rnd3(1) < 0.1f)
                {
                    bb_brd.g_CreateTile(col, row, 3, 1);
                }

                else if(row < (GameLogic.boardTilesRowsMaxCount - 1))
                {
                    // The cast truncates g_Rnd3(maxColours), which lies in [0, maxColours), so
                    // with maxColours 3 the value is 0, 1 or 2.
                    bb_brd.g_CreateTile(col, row, (int)bb_random.g_Rnd3(Level.maxColours), 1);
                }
            }
        }
    }

    public static void levelModeInit()
    {
        GameLogic.boardTilesColsMaxCount =  5;
        GameLogic.boardTilesRowsMaxCount =  5;
        Level.maxColours =  3;
        Level.movesCount = 10;
        randomizeTilesForLevel();
    }

    public static void addNewTiles()
    {

        // The loop is bounded by the length of nextColour rather than by the board width, so
        // nextColour must not be longer than the number of columns.
        for(int col = 0; col<bb_std_lang.length(GameLogic.nextColour); col++)
        {
            if(bb_brd.g_TileType(col, 0) == 0)
            {
                bb_brd.g_CreateTile(col, 0, GameLogic.nextColour[col], 0);
                // undoSave, the score flag and the randomize event are set once for each cell
                // filled, so several empty top cells trigger them several times in one update.
                GameLogic.undoSave();
                GameLogic.addScore = 1;
                bb_brd.g_randomizeEvent = 100;
            }
        }
    }

    public static void levelModeUpdate()
    {
        addNewTiles();
    }

    public static void doNotAffectBlackTiles()
    {
        // Colours above 2 occur only as the 3 passed by randomizeTilesForLevel. Selecting such a
        // tile resets the current column and row.
        if(bb_brd.g_TileColour(GameLogic.curColOld, GameLogic.curRowOld) > 2)
        {
            GameLogic.resetColsAndRows();
        }
    }

    public static void checkForNumber(int theNum)
    {
        Tile tile;
        c_Enumerator<Tile> tiles = bb_brd.g_tile.p_ObjectEnumerator();
        while(tiles.p_HasNext())
        {
            tile = tiles.p_NextObject();

            // Every tile whose type equals theNum is removed during the same enumeration.
            if(tile.type == theNum)
            {
                bb_brd.g_tile.p_Remove(tile);
            }
        }
    }


    public static void checkForBlackTiles()
    {
        Tile tile;

        c_Enumerator<Tile> tiles = bb_brd.g_tile.p_ObjectEnumerator();
        while(tiles.p_HasNext())
        {
            tile = tiles.p_NextObject();


            // Only colour-3 tiles on the last row are candidates, so they leave the board once
            // they have fallen to the bottom.
            if(tile.colour == 3)
            {
                if(tile.row == GameLogic.boardTilesRowsMaxCount-1)
                {

                    // The int casts keep differences of -1, 0 or 1, so a tile goes only once it is
                    // within a pixel of yDestination.
                    if(bb_math.g_Abs((int)tile.posY - (int)tile.yDestination) < 2)
                    {
                        bb_brd.g_tile.p_Remove(tile);
                    }
                }

            }

        }
    }
}
