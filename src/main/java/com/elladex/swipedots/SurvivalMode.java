/*
 * Holds static state for three power-ups, remove-dot, double-dot and refresh-up: each has a count
 * shown on its button label, a pending amount to add, and an event timer and position driving an
 * animated circle. The handle methods hit-test a tap against the board grid and spend one use. The
 * AddPoint methods merge pending amounts into the counts once the matching timer is 0, capped at
 * 9, show a one-time tutorial and save. The draw methods render the circle while its timer is
 * positive.
 */
package com.elladex.swipedots;

class SurvivalMode {
    static boolean removeDotMode;
    static int removeDotCol;
    static int removeDotRow;
    static Button removeDotBtn;
    /**
     * Uses left, shown after the '|' prefix in the label and capped at 9 by removeDotAddPoint().
     */
    static int removeDotCount;
    /**
     * Set to 20 on each use by handleRemoveDotMode().
     */
    static int removeDotEffect;
    /**
     * Circle animation timer; while positive, drawRemoveDotPowerUp() draws and removeDotAddPoint()
     * waits.
     */
    static int removeDotEvent;
    static int removeDotEventX;
    static int removeDotEventY;
    static boolean doubleDotMode;
    static int doubleDotCol;
    static int doubleDotRow;
    static Button doubleDotBtn;
    static int doubleDotCount;
    static int doubleDotEffect;
    static int doubleDotEvent;
    static int doubleDotEventX;
    static int doubleDotEventY;
    static int refreshUpCount;
    static Button refreshUpBtn;
    static int refreshUpEvent;
    static int refreshUpEventX;
    static int refreshUpEventY;
    /**
     * Pending uses, merged into the counts by the AddPoint methods and then cleared to 0.
     */
    static int addDoubleDotCount;
    static int addRemoveDotCount;
    static int addRefreshUpCount;

    public static void initSurvivalMode() {
        // Survival mode plays on a 5 by 5 board.
        GameLogic.boardTilesColsMaxCount = 5;
        GameLogic.boardTilesRowsMaxCount = 5;
    }

    public static void handleRemoveDotMode() {
        // Acts only on the frame a touch begins; a cell is hit when the touch lies strictly within
        // half a tile of its center, e.g. boardStartX 100, tileW 40, col 2: center 180, hit for x
        // between 160 and 200.
        if (bb_input.g_TouchHit(0) != 0) {
            for (int col = 0; col < GameLogic.boardTilesColsMaxCount; col++) {
                for (int row = 0; row < GameLogic.boardTilesRowsMaxCount; row++) {
                    if (bb_input.g_TouchX(0) > GameLogic.boardStartX + bb_brd.g_tileW * col - bb_brd.g_tileW / 2 && bb_input.g_TouchX(0) < GameLogic.boardStartX + bb_brd.g_tileW * col + bb_brd.g_tileW / 2 && bb_input.g_TouchY(0) > GameLogic.boardStartY + bb_brd.g_tileH * row - bb_brd.g_tileH / 2 && bb_input.g_TouchY(0) < GameLogic.boardStartY + bb_brd.g_tileH * row + bb_brd.g_tileH / 2) {
                        removeDotCol = col;
                        removeDotRow = row;
                        // No tile changes in this method; it only records the cell and spends one
                        // use.
                        removeDotCount -= 1;
                        SurvivalMode.removeDotBtn.changeText(String.valueOf('|') + " " + String.valueOf(removeDotCount));
                        removeDotEffect = 20;
                    }
                }
            }
        }
    }

    public static void handleDoubleDotMode() {
        if (bb_input.g_TouchHit(0) != 0) {
            for (int col = 0; col < GameLogic.boardTilesColsMaxCount; col++) {
                for (int row = 0; row < GameLogic.boardTilesRowsMaxCount; row++) {
                    if (bb_input.g_TouchX(0) > GameLogic.boardStartX + bb_brd.g_tileW * col - bb_brd.g_tileW / 2 && bb_input.g_TouchX(0) < GameLogic.boardStartX + bb_brd.g_tileW * col + bb_brd.g_tileW / 2 && bb_input.g_TouchY(0) > GameLogic.boardStartY + bb_brd.g_tileH * row - bb_brd.g_tileH / 2 && bb_input.g_TouchY(0) < GameLogic.boardStartY + bb_brd.g_tileH * row + bb_brd.g_tileH / 2) {
                        // Unlike remove-dot, the tile changes at once through g_IncreaseTile.
                        bb_brd.g_IncreaseTile(col, row);
                        doubleDotCol = col;
                        doubleDotRow = row;
                        doubleDotCount -= 1;
                        SurvivalMode.doubleDotBtn.changeText(String.valueOf('^') + " " + String.valueOf(doubleDotCount));
                        doubleDotEffect = 20;
                    }
                }
            }
        }
    }

    public static void refreshUpAddPoint() {
        // Waits while the refresh-up circle is still animating; e.g. count 7 plus 4 pending gives
        // 11, clamped to 9.
        if (refreshUpEvent == 0 && addRefreshUpCount > 0) {
            refreshUpCount += addRefreshUpCount;
            if (refreshUpCount > 9) {
                refreshUpCount = 9;
            }
            addRefreshUpCount = 0;
            SurvivalMode.refreshUpBtn.changeText(String.valueOf('\u007f') + " " + String.valueOf(refreshUpCount));
            // The tutorial flag makes the hint window appear only the first time uses are added.
            if (SaveManager.tutorial3shown == 0) {
                Globals.window.init(new String[]{
                        "great!"
                }, "the new button", "refreshes dots at the top", 1);
                SaveManager.tutorial3shown = 1;
            }
            // Saves after every merge, whether or not the tutorial was shown.
            SaveManager.saveGame();
        }
    }

    public static void removeDotAddPoint() {
        // Same rule as refreshUpAddPoint(), for the remove-dot count and its own tutorial flag.
        if (removeDotEvent == 0 && addRemoveDotCount > 0) {
            removeDotCount += addRemoveDotCount;
            if (removeDotCount > 9) {
                removeDotCount = 9;
            }
            addRemoveDotCount = 0;
            SurvivalMode.removeDotBtn.changeText(String.valueOf('|') + " " + String.valueOf(removeDotCount));
            if (SaveManager.tutorial4shown == 0) {
                Globals.window.init(new String[]{
                        "great!"
                }, "the new button", "removes selected dot", 1);
                SaveManager.tutorial4shown = 1;
            }
            SaveManager.saveGame();
        }
    }

    public static void doubleDotAddPoint() {
        // Same rule as refreshUpAddPoint(), for the double-dot count and its own tutorial flag.
        if (doubleDotEvent == 0 && addDoubleDotCount > 0) {
            doubleDotCount += addDoubleDotCount;
            if (doubleDotCount > 9) {
                doubleDotCount = 9;
            }
            addDoubleDotCount = 0;
            SurvivalMode.doubleDotBtn.changeText(String.valueOf('^') + " " + String.valueOf(doubleDotCount));
            if (SaveManager.tutorial5shown == 0) {
                Globals.window.init(new String[]{
                        "great!"
                }, "the new button", "doubles selected dot", 1);
                SaveManager.tutorial5shown = 1;
            }
            SaveManager.saveGame();
        }
    }

    public static void drawRefreshUpPowerUp() {
        if (refreshUpEvent > 0) {
            // Passes tweenGui the refresh-up button center, right of the remove-dot button at the
            // bottom edge, and the event position, timed by refreshUpEvent over 0 to 100.
            float circleX = PauseMenu.tweenGui(Globals.deviceWidth / 2 + removeDotBtn.width / 2 + refreshUpBtn.width / 2,
                    refreshUpEventX, refreshUpEvent, 0, 100);
            float circleY = PauseMenu.tweenGui(Globals.deviceHeight - refreshUpBtn.height / 2,
                    refreshUpEventY, refreshUpEvent, 0, 100);
            // Alpha runs from 0.8 toward 0 over timer values 80 to 100 and is clamped at 0.
            float alpha = PauseMenu.tweenGui(0.8f, 0, refreshUpEvent, 80, 100);
            if (alpha < 0) {
                alpha = 0;
            }
            bb_graphics.g_SetColor(125, 170, 195);
            bb_graphics.g_SetAlpha(alpha);
            // Radius grows with the timer, e.g. timer 50 gives 7 * retina.
            bb_graphics.g_DrawCircle(circleX, circleY, (refreshUpEvent / 10.0f + 2.0f) * Globals.retina);
            // Restores full alpha and white so later drawing is not tinted.
            bb_graphics.g_SetAlpha(1.0f);
            Globals.white();
        }
    }

    public static void drawRemoveDotPowerUp() {
        if (removeDotEvent > 0) {
            // The minus and plus half widths cancel, so the remove-dot button center is
            // deviceWidth / 2.
            float circleX = PauseMenu.tweenGui(Globals.deviceWidth / 2 - removeDotBtn.width / 2 + removeDotBtn.width / 2,
                    removeDotEventX, removeDotEvent, 0, 100);
            float circleY = PauseMenu.tweenGui(Globals.deviceHeight - removeDotBtn.height / 2,
                    removeDotEventY, removeDotEvent, 0, 100);
            float alpha = PauseMenu.tweenGui(0.8f, 0, removeDotEvent, 80, 100);
            if (alpha < 0) {
                alpha = 0;
            }
            bb_graphics.g_SetColor(125, 170, 195);
            bb_graphics.g_SetAlpha(alpha);
            bb_graphics.g_DrawCircle(circleX, circleY, (removeDotEvent / 10.0f + 2.0f) * Globals.retina);
            bb_graphics.g_SetAlpha(1.0f);
            Globals.white();
        }
    }

    public static void drawDoubleDotPowerUp() {
        if (doubleDotEvent > 0) {
            // The double-dot button center sits left of the remove-dot button: deviceWidth / 2 -
            // removeWidth / 2 - doubleWidth / 2.
            float circleX = PauseMenu.tweenGui(Globals.deviceWidth / 2 - removeDotBtn.width / 2 - doubleDotBtn.width + doubleDotBtn.width / 2,
                    doubleDotEventX, doubleDotEvent, 0, 100);
            float circleY = PauseMenu.tweenGui(Globals.deviceHeight - doubleDotBtn.height / 2,
                    doubleDotEventY, doubleDotEvent, 0, 100);
            float alpha = PauseMenu.tweenGui(0.8f, 0, doubleDotEvent, 80, 100);
            if (alpha < 0) {
                alpha = 0;
            }
            bb_graphics.g_SetColor(125, 170, 195);
            bb_graphics.g_SetAlpha(alpha);
            bb_graphics.g_DrawCircle(circleX, circleY, (doubleDotEvent / 10.0f + 2.0f) * Globals.retina);
            bb_graphics.g_SetAlpha(1.0f);
            Globals.white();
        }
    }
}
