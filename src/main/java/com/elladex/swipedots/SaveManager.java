/*
 * Saves and restores progress as newline-separated text through bb_app.g_LoadState and
 * g_SaveState. saveGame always writes a fixed layout: the best result (0), nine tutorial flags
 * (1–9), 200 board entries (10–209), 30 next-colour entries (210–239), four survival entries
 * (240–243), the score (244) and "end" (245). loadGame reads selected lines back by those fixed
 * indices, or calls resetGame when nothing is stored.
 */
package com.elladex.swipedots;

class SaveManager {
    static String mainState = null;
    static String[] paramLine = null;

    static boolean forTheFirstTime = false;

    static int tutorial1shown = 0;
    static int tutorial2shown = 0;
    static int tutorial3shown = 0;
    static int tutorial4shown = 0;
    static int tutorial5shown = 0;
    static int tutorial6shown = 0;

    static int tutorial7shown = 0;
    static int tutorial8shown = 0;
    static int tutorial9shown = 0;

    /**
     * Used as the default state when no save exists. It zeroes all progress and marks the session
     * as a first run.
     */
    public static void resetGame() {

        GameLogic.bestResult = 0;

        SaveManager.tutorial1shown = 0;
        SaveManager.tutorial2shown = 0;
        SaveManager.tutorial3shown = 0;
        SaveManager.tutorial4shown = 0;
        SaveManager.tutorial5shown = 0;
        SaveManager.tutorial6shown = 0;
        SaveManager.tutorial7shown = 0;
        SaveManager.tutorial8shown = 0;
        SaveManager.tutorial9shown = 0;

        SaveManager.forTheFirstTime = true;

        SurvivalMode.refreshUpCount = 0;
        SurvivalMode.removeDotCount = 0;
        SurvivalMode.doubleDotCount = 0;

        GameLogic.score = 0;
    }

    public static void loadGame() {
        int i = 0;
        SaveManager.mainState = bb_app.g_LoadState();
        // An empty stored string means nothing was saved yet, which leads to the else branch and
        // resetGame.
        if (SaveManager.mainState.length() != 0) {
            SaveManager.forTheFirstTime = false;
            String[] lines = bb_std_lang.split(SaveManager.mainState, "\n");
            i = 0;
            while (i < bb_std_lang.length(lines)) {
                // paramLine starts null, so it must be assigned an array with room for at least
                // 246 lines before loading.
                SaveManager.paramLine[i] = lines[i];
                i = i + 1;
            }

            // Integer.parseInt throws NumberFormatException on non-numeric text. The indices read
            // here all hold numbers written by saveGame, and the text placeholders in 210–239 are
            // never parsed.
            GameLogic.bestResult = Integer.parseInt(SaveManager.paramLine[0].trim());

            SaveManager.tutorial1shown = Integer.parseInt(SaveManager.paramLine[1].trim());
            SaveManager.tutorial2shown = Integer.parseInt(SaveManager.paramLine[2].trim());
            SaveManager.tutorial3shown = Integer.parseInt(SaveManager.paramLine[3].trim());
            SaveManager.tutorial4shown = Integer.parseInt(SaveManager.paramLine[4].trim());
            SaveManager.tutorial5shown = Integer.parseInt(SaveManager.paramLine[5].trim());
            SaveManager.tutorial6shown = Integer.parseInt(SaveManager.paramLine[6].trim());
            SaveManager.tutorial7shown = Integer.parseInt(SaveManager.paramLine[7].trim());
            SaveManager.tutorial8shown = Integer.parseInt(SaveManager.paramLine[8].trim());
            SaveManager.tutorial9shown = Integer.parseInt(SaveManager.paramLine[9].trim());

            // survival counters are stored after the board and next-colour entries
            SurvivalMode.refreshUpCount = Integer.parseInt(SaveManager.paramLine[240].trim());
            SurvivalMode.removeDotCount = Integer.parseInt(SaveManager.paramLine[241].trim());
            SurvivalMode.doubleDotCount = Integer.parseInt(SaveManager.paramLine[242].trim());
            // Index 243 holds a second copy of doubleDotCount that is not read, so the score is at
            // 244.
            GameLogic.score = Integer.parseInt(SaveManager.paramLine[244].trim());

        }

        else {
            SaveManager.resetGame();
        }
    }

    public static void addParam(String num) {
        String numS = num.trim();
        // Each value is trimmed and followed by a newline, so each one occupies exactly one line.
        SaveManager.mainState = SaveManager.mainState + numS + "\n";
    }

    public static void saveGame() {
        // Starts from an empty string so appended lines do not follow an older save.
        SaveManager.mainState = "";

        SaveManager.addParam(String.valueOf(GameLogic.bestResult));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial1shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial2shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial3shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial4shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial5shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial6shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial7shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial8shown));
        SaveManager.addParam(String.valueOf(SaveManager.tutorial9shown));


        // The board is always written as 10×10, whatever its real size, with type then colour for
        // each cell. Columns come outer, so cell (col, row) is at index 10 + 2·(10·col + row).
        for(int col=0; col<10; col++)
        {
            for(int row=0; row<10; row++)
            {
                SaveManager.addParam(String.valueOf(bb_brd.g_TileType(col, row)));
                SaveManager.addParam(String.valueOf(bb_brd.g_TileColour(col, row)));
            }
        }

        for(int col=0; col<10; col++)
        {
            // Columns past the board width get placeholder text, so each column always takes three
            // lines and the later indices stay at 210–239.
            if(col<GameLogic.boardTilesColsMaxCount) {
                SaveManager.addParam(String.valueOf(GameLogic.nextColour[col]));
                SaveManager.addParam(String.valueOf(GameLogic.nextColourOld[col]));
                SaveManager.addParam(String.valueOf(GameLogic.nextColourNew[col]));
            }

            else {
                SaveManager.addParam("empty next colour1");
                SaveManager.addParam("empty next colour2");
                SaveManager.addParam("empty next colour3");
            }
        }


        SaveManager.addParam(String.valueOf(SurvivalMode.refreshUpCount));
        SaveManager.addParam(String.valueOf(SurvivalMode.removeDotCount));
        SaveManager.addParam(String.valueOf(SurvivalMode.doubleDotCount));
        // doubleDotCount is written at both 242 and 243, which places the score at index 244 where
        // loadGame expects it.
        SaveManager.addParam(String.valueOf(SurvivalMode.doubleDotCount));
        SaveManager.addParam(String.valueOf(GameLogic.score));


        // The "end" marker lands at index 245.
        SaveManager.addParam("end");
        bb_app.g_SaveState(SaveManager.mainState);
        bb_std_lang.print("Game Saved");
    }
}
