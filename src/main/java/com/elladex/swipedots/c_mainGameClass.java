/*
 * Runs the play screen: p_Init resets power-up state, sets up level or survival mode, labels the
 * buttons and either restores the previous session or shuffles column colours; p_Update advances
 * one frame and p_Draw renders it. Update gives the whole frame to an active remove-dot or
 * double-dot power-up, then to the game-over or pause overlay, and otherwise reads touch input.
 * While a finger is held it records the tile under it, and on release it resolves the tap or
 * swipe, scores it and grants power-up rewards. All state is shared through static fields of
 * SurvivalMode, GameLogic, Level, SaveManager and bb_brd, and Update relies on the -1 sentinels
 * that p_Init sets.
 */
package com.elladex.swipedots;

/**
 * Game screen. All its state lives in static fields of the bb_* modules. Update always returns
 * Globals.game, so the game screen keeps control until another module switches it.
 */
class c_mainGameClass {
    /**
     * Returns the same instance; all real setup happens in p_Init.
     */
    public final c_mainGameClass m_mainGameClass_new() {
        return this;
    }

    public final void p_Init() {
        bb_ads.g_iAdsShowBanner();

        // -1 marks "no effect running" and "no target tile"; Update finishes a power-up only when
        // its effect value equals 0, so -1 keeps a stale value from completing one.
        SurvivalMode.removeDotMode = false;
        SurvivalMode.removeDotEffect = -1;
        SurvivalMode.removeDotCol = -1;
        SurvivalMode.removeDotRow = -1;
        SurvivalMode.doubleDotMode = false;
        SurvivalMode.doubleDotEffect = -1;
        SurvivalMode.doubleDotCol = -1;
        SurvivalMode.doubleDotRow = -1;
        // -1 hides the "unite identical dots" hint, which Draw shows only while waveTwoDots is 0
        // or more.
        GameLogic.waveTwoDots = -1;
        // currentLevel 0 means survival mode; any positive value selects a level.
        if (GameLogic.currentLevel > 0) {
            Level.levelModeInit();
        } else {
            SurvivalMode.initSurvivalMode();
        }
        bb_ini.g_SizesCalculations();
        // Each power-up label is a glyph, a space and the current count, so a refreshUpCount of 3
        // gives the glyph followed by " 3"; Update rewrites the refresh label with changeText when
        // a charge is spent.
        SurvivalMode.refreshUpBtn.init(String.valueOf('\u007f') + " " + String.valueOf(SurvivalMode.refreshUpCount), "", 1, 1, 1, null, 0);
        SurvivalMode.removeDotBtn.init(String.valueOf('|') + " " + String.valueOf(SurvivalMode.removeDotCount), "", 1, 1, 1, null, 0);
        SurvivalMode.doubleDotBtn.init(String.valueOf('^') + " " + String.valueOf(SurvivalMode.doubleDotCount), "", 1, 1, 1, null, 0);
        GameLogic.pauseButton.init(String.valueOf('~'), "", 1, 1, 1, null, 0);
        GameLogic.undoButton.init(String.valueOf('_'), "", 1, 1, 1, null, 0);
        // -1 means no touch is in progress; the release branch in Update runs only when curCol is
        // above -1, and the Old values are filled on the first held frame.
        GameLogic.curCol = -1;
        GameLogic.curColOld = -1;
        GameLogic.curRow = -1;
        GameLogic.curRowOld = -1;
        bb_brd.g_ClearUndo();
        GameLogic.undoPressed = false;
        // Board touches are tracked only while randomizeEvent is 0, so 50 blocks input until it is
        // back at 0.
        bb_brd.g_randomizeEvent = 50;
        // The first init shuffles column colours; later inits restore the saved session, because
        // the flag is cleared right after.
        if (!SaveManager.forTheFirstTime) {
            GameLogic.loadPreviousSession();
        } else {
            bb_brd.g_RandomizeColColours();
        }
        SaveManager.forTheFirstTime = false;
        SurvivalMode.refreshUpEvent = 0;
        SurvivalMode.addRefreshUpCount = 0;
        bb_iosLib.g_flurrySendEvent("session started");
        bb_audio.g_StopMusic();
        bb_std_lang.print("Game Inited");
    }

    /**
     * Every path returns Globals.game; the screen is switched elsewhere.
     */
    public final String p_Update() {
        // An active power-up mode takes the whole frame: no other board events, overlays or
        // buttons run until it finishes.
        if (SurvivalMode.removeDotMode) {
            SurvivalMode.handleRemoveDotMode();
            bb_brd.g_RemoveDotEffectHandle();
            // When the effect reaches 0 the tile at the stored column and row is removed, then the
            // mode and its target go back to the -1 sentinels.
            if (SurvivalMode.removeDotEffect == 0) {
                bb_brd.g_RemoveTile(SurvivalMode.removeDotCol, SurvivalMode.removeDotRow);
                SurvivalMode.removeDotMode = false;
                SurvivalMode.removeDotEffect = -1;
                SurvivalMode.removeDotCol = -1;
                SurvivalMode.removeDotRow = -1;
                bb_iosLib.g_flurrySendEvent("02 power up Remove used");
                // Clears the per-tile removeDotRndX/Y offsets so no tile keeps a leftover offset
                // after the mode ends.
                c_Enumerator<Tile> tiles = bb_brd.g_tile.p_ObjectEnumerator();
                while (tiles.p_HasNext()) {
                    Tile tile = tiles.p_NextObject();
                    tile.removeDotRndX = 0;
                    tile.removeDotRndY = 0;
                }
                SaveManager.saveGame();
            }
            return Globals.game;
        } else if (SurvivalMode.doubleDotMode) {
            SurvivalMode.handleDoubleDotMode();
            bb_brd.g_DoubleDotEffectHandle();
            if (SurvivalMode.doubleDotEffect == 0) {
                SurvivalMode.doubleDotMode = false;
                SurvivalMode.doubleDotEffect = -1;
                SurvivalMode.doubleDotCol = -1;
                SurvivalMode.doubleDotRow = -1;
                bb_iosLib.g_flurrySendEvent("03 power up Double used");
                // The double-dot branch clears the same removeDotRndX/Y offsets as the remove-dot
                // branch before saving.
                c_Enumerator<Tile> tiles = bb_brd.g_tile.p_ObjectEnumerator();
                while (tiles.p_HasNext()) {
                    Tile tile = tiles.p_NextObject();
                    tile.removeDotRndX = 0;
                    tile.removeDotRndY = 0;
                }
                SaveManager.saveGame();
            }
            return Globals.game;
        } else {
            // All board event handlers run every normal frame, including during game over and
            // pause, so animations keep advancing under the overlays.
            bb_brd.g_RandomizeEventHandle();
            bb_brd.g_TapColumnEventHandle();
            bb_brd.g_PopEffectEventHandle();
            bb_brd.g_RearrangeEventHandle();
            bb_brd.g_RefreshUpEventHandle();
            bb_brd.g_RemoveDotEventHandle();
            bb_brd.g_DoubleDotEventHandle();
            bb_brd.g_TilesUpdate();
            if (GameLogic.currentLevel > 0) {
                Level.levelModeUpdate();
            }
            // Game over is checked before pause, and both return before any button or board input
            // is read.
            if (GameLogic.gameOverEvent > 0) {
                GameOver.gameOverUpdate();
                return Globals.game;
            } else if (PauseMenu.pauseEvent > 0) {
                PauseMenu.pauseUpdate();
                return Globals.game;
            } else {
                if (GameLogic.pauseButton.pressed()) {
                    PauseMenu.pauseInit();
                }
                // The count is tested first, so with a count of 0 the && short-circuits and
                // pressed() is never called on that button.
                if (SurvivalMode.refreshUpCount > 0 && SurvivalMode.refreshUpBtn.pressed()) {
                    bb_brd.g_RearrangeNextTiles();
                    SurvivalMode.refreshUpCount--;
                    SurvivalMode.refreshUpBtn.changeText(String.valueOf('\u007f') + " " + String.valueOf(SurvivalMode.refreshUpCount));
                    GameLogic.rearrangeEvent = 100;
                    bb_iosLib.g_flurrySendEvent("01 power up Refresh pressed");
                    bb_iosLib.g_flurrySendEvent("01 power up Refresh used");
                }
                // Undo works once per move and only after tutorial2shown is non-zero; undoPressed
                // is set here and also by the power-up rewards below.
                if (!GameLogic.undoPressed && SaveManager.tutorial2shown != 0 && GameLogic.undoButton.pressed()) {
                    // A last move worth more than 1 point (a merge) loads undo slot 0; a
                    // single-point move or none loads slot 1. The move's points are then taken
                    // back, so undoing a swipe that scored 8 lowers score by 8.
                    if (GameLogic.addScore > 1) {
                        GameLogic.undoLoad(0);
                    } else {
                        GameLogic.undoLoad(1);
                    }
                    GameLogic.score -= GameLogic.addScore;
                    GameLogic.addScore = 0;
                    GameLogic.undoPressed = true;
                    bb_iosLib.g_flurrySendEvent("undo pressed");
                }
                // Pressing only sets the mode; the mode branch at the top of Update takes over
                // from the next frame.
                if (SurvivalMode.removeDotCount > 0 && SurvivalMode.removeDotBtn.pressed()) {
                    SurvivalMode.removeDotMode = true;
                    bb_iosLib.g_flurrySendEvent("02 power up Remove pressed");
                }
                if (SurvivalMode.doubleDotCount > 0 && SurvivalMode.doubleDotBtn.pressed()) {
                    SurvivalMode.doubleDotMode = true;
                    bb_iosLib.g_flurrySendEvent("03 power up Double pressed");
                }
                // While the finger is held on the board, track the tile under it
                if (bb_input.g_TouchY(0) < Globals.deviceHeight - GameLogic.pauseButton.height && bb_input.g_TouchX(0) > GameLogic.boardStartX - bb_brd.g_tileW / 2 && bb_input.g_TouchX(0) < GameLogic.boardEndX - bb_brd.g_tileW / 2 && bb_input.g_TouchDown(0) != 0 && bb_brd.g_randomizeEvent == 0) {
                    // The half-tile shift rounds the touch to the nearest tile centre: with
                    // boardStartX 100, tileW 80 and a touch at x 150, (150 - 100 + 40) / 80 =
                    // 1.125, so column 1.
                    GameLogic.curCol = (int) ((bb_input.g_TouchX(0) - GameLogic.boardStartX + bb_brd.g_tileW / 2) / bb_brd.g_tileW);
                    GameLogic.curRow = (int) ((bb_input.g_TouchY(0) - GameLogic.boardStartY + bb_brd.g_tileH / 2) / bb_brd.g_tileH);
                    // The first held frame stores the start cell and touch position; later frames
                    // leave them, so release compares the current cell against where the swipe
                    // began.
                    if (GameLogic.curColOld == -1) {
                        GameLogic.curColOld = GameLogic.curCol;
                        GameLogic.tapOldX = bb_input.g_TouchX(0);
                    }
                    if (GameLogic.curRowOld == -1) {
                        GameLogic.curRowOld = GameLogic.curRow;
                        GameLogic.tapOldY = bb_input.g_TouchY(0);
                    }
                    // Returning here keeps the release logic from running while the finger is
                    // still down.
                    return Globals.game;
                }
                // Finger released: resolve the tap or swipe
                if (GameLogic.curCol > -1) {
                    // Zeroed so that after the handlers below run it holds only this release's
                    // points.
                    GameLogic.addScore = 0;
                    if (GameLogic.currentLevel == 0) {
                        GameLogic.tapColumnHandle();
                    }
                    if (GameLogic.currentLevel > 0) {
                        Level.doNotAffectBlackTiles();
                    }
                    // The same row means a horizontal swipe and the same column a vertical one; a
                    // tap on one cell matches both, so all four directions are tried.
                    if (GameLogic.curRow == GameLogic.curRowOld) {
                        GameLogic.swipeFingerRight();
                        GameLogic.swipeFingerLeft();
                    }
                    if (GameLogic.curCol == GameLogic.curColOld) {
                        GameLogic.swipeFingerDown();
                        GameLogic.swipeFingerUp();
                    }
                    // More than 1 point counts as a merge (swipe sound, pop effect 9, tutorial
                    // end); exactly 1 plays the tap sound.
                    if (GameLogic.addScore > 0) {
                        if (GameLogic.addScore > 1) {
                            Globals.playSnd(GameLogic.swipeSound, 0);
                            GameLogic.popEffectEvent = 9;
                            GameLogic.endTutorial2And1();
                        } else {
                            Globals.playSnd(GameLogic.tapSound, 0);
                        }
                    }
                    GameLogic.score += GameLogic.addScore;
                    // Rewards: 32 gives refresh, 64 remove, 128 double, and 256 all three. The
                    // reward animation starts at the popped tile's screen position, e.g. column 2
                    // with tileW 80 and boardStartX 100 gives x 260. Each reward also sets
                    // undoPressed, so a rewarded move can't be undone.
                    if (GameLogic.addScore == 32 || GameLogic.addScore == 256) {
                        SurvivalMode.addRefreshUpCount++;
                        SurvivalMode.refreshUpEvent = 100;
                        SurvivalMode.refreshUpEventX = GameLogic.tileToPopCol * bb_brd.g_tileW + GameLogic.boardStartX;
                        SurvivalMode.refreshUpEventY = GameLogic.tileToPopRow * bb_brd.g_tileH + GameLogic.boardStartY;
                        if (GameLogic.addScore == 32) {
                            bb_iosLib.g_flurrySendEvent("32");
                        }
                        GameLogic.undoPressed = true;
                    }
                    if (GameLogic.addScore == 64 || GameLogic.addScore == 256) {
                        SurvivalMode.addRemoveDotCount++;
                        SurvivalMode.removeDotEvent = 100;
                        SurvivalMode.removeDotEventX = GameLogic.tileToPopCol * bb_brd.g_tileW + GameLogic.boardStartX;
                        SurvivalMode.removeDotEventY = GameLogic.tileToPopRow * bb_brd.g_tileH + GameLogic.boardStartY;
                        if (GameLogic.addScore == 64) {
                            bb_iosLib.g_flurrySendEvent("64");
                        }
                        GameLogic.undoPressed = true;
                    }
                    if (GameLogic.addScore == 128 || GameLogic.addScore == 256) {
                        SurvivalMode.addDoubleDotCount++;
                        SurvivalMode.doubleDotEvent = 100;
                        SurvivalMode.doubleDotEventX = GameLogic.tileToPopCol * bb_brd.g_tileW + GameLogic.boardStartX;
                        SurvivalMode.doubleDotEventY = GameLogic.tileToPopRow * bb_brd.g_tileH + GameLogic.boardStartY;
                        if (GameLogic.addScore == 128) {
                            bb_iosLib.g_flurrySendEvent("128");
                        }
                        GameLogic.undoPressed = true;
                    }
                    // Larger results are only reported to analytics and grant nothing.
                    if (GameLogic.addScore == 256) {
                        bb_iosLib.g_flurrySendEvent("256");
                    }
                    if (GameLogic.addScore == 512) {
                        bb_iosLib.g_flurrySendEvent("512");
                    }
                    if (GameLogic.addScore == 1024) {
                        bb_iosLib.g_flurrySendEvent("1024");
                    }
                    if (GameLogic.addScore == 2048) {
                        bb_iosLib.g_flurrySendEvent("2048");
                    }
                    if (GameLogic.addScore == 4096) {
                        bb_iosLib.g_flurrySendEvent("4096");
                    }
                    if (GameLogic.addScore == 8192) {
                        bb_iosLib.g_flurrySendEvent("8192");
                    }
                    // Game over is checked after scoring, so the final move's points are in the
                    // saved game.
                    if (GameLogic.gameOverCheck()) {
                        GameOver.gameOverInit();
                        SaveManager.saveGame();
                    }
                    if (GameLogic.currentLevel > 0) {
                        Level.checkForNumber(4);
                    }
                    // Resetting the touched columns and rows makes the next press start a fresh
                    // swipe.
                    GameLogic.resetColsAndRows();
                }
                // These run on every frame that has no finger held on the board, not only on
                // release.
                if (GameLogic.currentLevel > 0) {
                    Level.checkForBlackTiles();
                }
                SurvivalMode.refreshUpAddPoint();
                SurvivalMode.removeDotAddPoint();
                SurvivalMode.doubleDotAddPoint();
                TutorialLogic.tutorial2Handle();
                return Globals.game;
            }
        }
    }

    /**
     * Drawn back to front: background, column stripes, tap flash, tiles, next tiles, texts,
     * buttons, power-up effects, the hint, then the overlays last so they cover everything.
     */
    public final void p_Draw() {
        bb_graphics.g_Cls(255.0f, 245.0f, 190.0f);
        bb_graphics.g_DrawImage2(GameLogic.fadeImage, 0.0f, GameLogic.boardStartY - bb_brd.g_tileH / 2, 0.0f, Globals.deviceWidth, bb_brd.g_tileH * GameLogic.boardTilesRowsMaxCount, 0);
        // Three stripes at quarter alpha shade every other column position of the board.
        bb_graphics.g_SetAlpha(0.25f);
        bb_graphics.g_DrawImage2(GameLogic.fadeImage, GameLogic.boardStartX + bb_brd.g_tileW / 2, GameLogic.boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * GameLogic.boardTilesRowsMaxCount, 0);
        bb_graphics.g_DrawImage2(GameLogic.fadeImage, GameLogic.boardStartX + bb_brd.g_tileW / 2 + bb_brd.g_tileH * 2, GameLogic.boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * GameLogic.boardTilesRowsMaxCount, 0);
        bb_graphics.g_DrawImage2(GameLogic.fadeImage, GameLogic.boardStartX + bb_brd.g_tileW / 2 + bb_brd.g_tileH * 4, GameLogic.boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * GameLogic.boardTilesRowsMaxCount, 0);
        bb_graphics.g_SetAlpha(1.0f);
        if (GameLogic.tapColumnEvent > 0.0f) {
            // The flash fades with tapColumnEvent: a value of 10 draws at alpha 0.5.
            bb_graphics.g_SetAlpha(GameLogic.tapColumnEvent / 20.0f);
            bb_graphics.g_DrawImage2(GameLogic.flashImage, GameLogic.boardStartX + GameLogic.currentColumn * bb_brd.g_tileH - bb_brd.g_tileH / 2, 0.0f, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * GameLogic.boardTilesRowsMaxCount + GameLogic.boardStartY - bb_brd.g_tileH / 2, 0);
            bb_graphics.g_SetAlpha(1.0f);
        }
        bb_brd.g_TilesDraw();
        bb_brd.g_NextTilesDraw();
        bb_graphics.g_SetColor(125.0f, 170.0f, 195.0f);
        bb_gui.g_DrawFont("score: " + String.valueOf(GameLogic.score), Globals.retina * 5, Globals.deviceHeight - Globals.fontHeight * Globals.retina - GameLogic.pauseButton.height, false, 100.0f, Globals.fontKerning);
        Globals.white();
        bb_graphics.g_SetColor(125.0f, 170.0f, 195.0f);
        if (GameLogic.currentLevel == 0) {
            String bestText = "best: " + String.valueOf(GameLogic.bestResult);
            // The text is right-aligned by estimating its width as kerning × retina × androidScale
            // × character count and subtracting that, plus a 5 × retina margin, from the screen
            // width.
            bb_gui.g_DrawFont(bestText, Globals.deviceWidth - Globals.fontKerning * Globals.retina * Globals.androidScale * bestText.length() - Globals.retina * 5, Globals.deviceHeight - Globals.fontHeight * Globals.retina - GameLogic.pauseButton.height, false, 100.0f, Globals.fontKerning);
        } else {
            String movesText = "moves: " + String.valueOf(Level.movesCount);
            bb_gui.g_DrawFont(movesText, Globals.deviceWidth - Globals.fontKerning * Globals.retina * Globals.androidScale * movesText.length() - Globals.retina * 5, Globals.deviceHeight - Globals.fontHeight * Globals.retina - GameLogic.pauseButton.height, false, 100.0f, Globals.fontKerning);
        }
        Globals.white();
        GameLogic.pauseButton.draw(0.0f, Globals.deviceHeight - GameLogic.pauseButton.height, 1.0f);
        // Undo is dimmed under the same conditions that disable it in Update; alpha is reset only
        // when it was lowered.
        if (GameLogic.undoPressed || SaveManager.tutorial2shown == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        GameLogic.undoButton.draw(Globals.deviceWidth - GameLogic.undoButton.width, Globals.deviceHeight - GameLogic.undoButton.height, 1.0f);
        if (GameLogic.undoPressed || SaveManager.tutorial2shown == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (SurvivalMode.refreshUpCount == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        // The remove button is centred, refresh sits to its right and double to its left, all
        // using the remove button's width; each is dimmed at a count of 0.
        SurvivalMode.refreshUpBtn.draw(Globals.deviceWidth / 2 + SurvivalMode.removeDotBtn.width / 2.0f, Globals.deviceHeight - SurvivalMode.refreshUpBtn.height, 1.0f);
        if (SurvivalMode.refreshUpCount == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (SurvivalMode.removeDotCount == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        SurvivalMode.removeDotBtn.draw(Globals.deviceWidth / 2 - SurvivalMode.removeDotBtn.width / 2.0f, Globals.deviceHeight - SurvivalMode.removeDotBtn.height, 1.0f);
        if (SurvivalMode.removeDotCount == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (SurvivalMode.doubleDotCount == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        SurvivalMode.doubleDotBtn.draw(Globals.deviceWidth / 2 - SurvivalMode.removeDotBtn.width / 2.0f - SurvivalMode.doubleDotBtn.width, Globals.deviceHeight - SurvivalMode.doubleDotBtn.height, 1.0f);
        if (SurvivalMode.doubleDotCount == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        SurvivalMode.drawRefreshUpPowerUp();
        SurvivalMode.drawRemoveDotPowerUp();
        SurvivalMode.drawDoubleDotPowerUp();
        if (GameLogic.waveTwoDots >= 0) {
            bb_gui.g_DrawFont("unite identical dots", Globals.deviceWidth / 2, Globals.deviceHeight / 2, true, 80.0f, Globals.fontKerning);
        }
        // Overlays are drawn last so they sit above the board and buttons.
        if (GameLogic.gameOverEvent > 0) {
            GameOver.gameOverDraw();
        }
        if (PauseMenu.pauseEvent > 0) {
            PauseMenu.pauseDraw();
        }
    }
}
