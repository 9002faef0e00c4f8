package com.elladex.swipedots;

/**
 * Game screen. All its state lives in static fields of the bb_* modules. Update always returns
 * bb_glb.g_Game, so the game screen keeps control until another module switches it.
 */
class c_mainGameClass {
    public final c_mainGameClass m_mainGameClass_new() {
        return this;
    }

    /**
     * Clears both power-up modes. -1 marks no effect running and no target tile, and Update only
     * leaves a mode once its effect counter reaches 0.
     */
    public final void p_Init3() {
        bb_ads.g_iAdsShowBanner();

        bb_sur.g_removeDotMode = false;
        bb_sur.g_removeDotEffect = -1;
        bb_sur.g_removeDotCol = -1;
        bb_sur.g_removeDotRow = -1;
        bb_sur.g_doubleDotMode = false;
        bb_sur.g_doubleDotEffect = -1;
        bb_sur.g_doubleDotCol = -1;
        bb_sur.g_doubleDotRow = -1;
        bb_gam.g_waveTwoDots = -1;
        // currentLevel 0 selects survival mode; any positive value selects a level.
        if (bb_gam.g_currentLevel > 0) {
            bb_lvl.g_LevelModeInit();
        } else {
            bb_sur.g_SurvivalModeInit();
        }
        bb_ini.g_SizesCalculations();
        // Each power-up label includes its current count, so the matching text must be changed
        // whenever that count changes (as Update does after a refresh).
        bb_sur.g_refreshUpBtn.p_Init5("" + String.valueOf('\u007f') + " " + String.valueOf(bb_sur.g_refreshUpCount), "", 1, 1, 1, null, 0);
        bb_sur.g_removeDotBtn.p_Init5("" + String.valueOf('|') + " " + String.valueOf(bb_sur.g_removeDotCount), "", 1, 1, 1, null, 0);
        bb_sur.g_doubleDotBtn.p_Init5("" + String.valueOf('^') + " " + String.valueOf(bb_sur.g_doubleDotCount), "", 1, 1, 1, null, 0);
        bb_gam.g_pauseBtn.p_Init5("" + String.valueOf('~'), "", 1, 1, 1, null, 0);
        bb_gam.g_undoBtn.p_Init5("" + String.valueOf('_'), "", 1, 1, 1, null, 0);
        // -1 means no gesture is being tracked. The release branch in Update only runs when curCol
        // is above -1.
        bb_gam.g_curCol = -1;
        bb_gam.g_curColOld = -1;
        bb_gam.g_curRow = -1;
        bb_gam.g_curRowOld = -1;
        bb_brd.g_ClearUndo();
        bb_gam.g_undoPressed = false;
        // Touch tracking in Update is blocked until bb_brd.g_randomizeEvent reaches 0.
        bb_brd.g_randomizeEvent = 50;
        // The first init after launch builds fresh column colours, and every later init reloads
        // the previous session. The flag is cleared just below so this happens only once.
        if (!bb_sav.g_forTheFirstTime) {
            bb_gam.g_LoadPreviousSession();
        } else {
            bb_brd.g_RandomizeColColours();
        }
        bb_sav.g_forTheFirstTime = false;
        bb_sur.g_refreshUpEvent = 0;
        bb_sur.g_addRefreshUpCount = 0;
        bb_iosLib.g_flurrySendEvent("session started");
        bb_audio.g_StopMusic();
        bb_std_lang.print("Game Inited");
    }

    /**
     * An active remove-dot or double-dot mode takes over the whole frame. Board event handlers and
     * all buttons are skipped until its effect counter reaches 0.
     */
    public final String p_Update() {
        if (bb_sur.g_removeDotMode) {
            bb_sur.g_RemoveDotModeHandle();
            bb_brd.g_RemoveDotEffectHandle();
            // The tile is removed only when the effect finishes. The fields are then reset to -1
            // so the next frame falls through to normal play.
            if (bb_sur.g_removeDotEffect == 0) {
                bb_brd.g_RemoveTile(bb_sur.g_removeDotCol, bb_sur.g_removeDotRow);
                bb_sur.g_removeDotMode = false;
                bb_sur.g_removeDotEffect = -1;
                bb_sur.g_removeDotCol = -1;
                bb_sur.g_removeDotRow = -1;
                bb_iosLib.g_flurrySendEvent("02 power up Remove used");
                // Clears the per-tile m_removeDotRndX/Y offsets so no tile keeps a leftover offset
                // after the mode ends.
                c_Enumerator tiles = bb_brd.g_tile.p_ObjectEnumerator();
                while (tiles.p_HasNext()) {
                    c_tileClass tile = tiles.p_NextObject();
                    tile.m_removeDotRndX = 0;
                    tile.m_removeDotRndY = 0;
                }
                bb_sav.g_SaveGame();
            }
            return bb_glb.g_Game;
        } else if (bb_sur.g_doubleDotMode) {
            bb_sur.g_DoubleDotModeHandle();
            bb_brd.g_DoubleDotEffectHandle();
            // Ending this mode removes no tile, but it clears the same per-tile offsets as
            // remove-dot mode.
            if (bb_sur.g_doubleDotEffect == 0) {
                bb_sur.g_doubleDotMode = false;
                bb_sur.g_doubleDotEffect = -1;
                bb_sur.g_doubleDotCol = -1;
                bb_sur.g_doubleDotRow = -1;
                bb_iosLib.g_flurrySendEvent("03 power up Double used");
                c_Enumerator tiles2 = bb_brd.g_tile.p_ObjectEnumerator();
                while (tiles2.p_HasNext()) {
                    c_tileClass tile2 = tiles2.p_NextObject();
                    tile2.m_removeDotRndX = 0;
                    tile2.m_removeDotRndY = 0;
                }
                bb_sav.g_SaveGame();
            }
            return bb_glb.g_Game;
        } else {
            // These handlers run every frame, even while the game-over or pause screen is up.
            bb_brd.g_RandomizeEventHandle();
            bb_brd.g_TapColumnEventHandle();
            bb_brd.g_PopEffectEventHandle();
            bb_brd.g_RearrangeEventHandle();
            bb_brd.g_RefreshUpEventHandle();
            bb_brd.g_RemoveDotEventHandle();
            bb_brd.g_DoubleDotEventHandle();
            bb_brd.g_TilesUpdate();
            if (bb_gam.g_currentLevel > 0) {
                bb_lvl.g_LevelModeUpdate();
            }
            // Game over and pause take priority, so board input and buttons are ignored while
            // either is active.
            if (bb_gam.g_gameOverEvent > 0) {
                bb_go.g_GameOverUpdate();
                return bb_glb.g_Game;
            } else if (bb_pau.g_pauseEvent > 0) {
                bb_pau.g_PauseUpdate();
                return bb_glb.g_Game;
            } else {
                if (bb_gam.g_pauseBtn.p_Pressed()) {
                    bb_pau.g_PauseInit();
                }
                // The count is checked first, so the button does nothing at 0 and the count never
                // goes below 0 here.
                if (bb_sur.g_refreshUpCount > 0 && bb_sur.g_refreshUpBtn.p_Pressed()) {
                    bb_brd.g_RearrangeNextTiles();
                    bb_sur.g_refreshUpCount--;
                    bb_sur.g_refreshUpBtn.p_ChangeText("" + String.valueOf('\u007f') + " " + String.valueOf(bb_sur.g_refreshUpCount));
                    bb_gam.g_rearrangeEvent = 100;
                    bb_iosLib.g_flurrySendEvent("01 power up Refresh pressed");
                    bb_iosLib.g_flurrySendEvent("01 power up Refresh used");
                }
                // Undo works once and only after tutorial 2 has been shown. It is also blocked
                // after any move that grants a power-up (see below).
                if (!bb_gam.g_undoPressed && bb_sav.g_tutorial2shown != 0 && bb_gam.g_undoBtn.p_Pressed()) {
                    if (bb_gam.g_addScore > 1) {
                        bb_gam.g_UndoLoad(0);
                    } else {
                        bb_gam.g_UndoLoad(1);
                    }
                    // The move's points are taken back and then zeroed, so the same points cannot
                    // be subtracted twice.
                    bb_gam.g_score -= bb_gam.g_addScore;
                    bb_gam.g_addScore = 0;
                    bb_gam.g_undoPressed = true;
                    bb_iosLib.g_flurrySendEvent("undo pressed");
                }
                // Pressing the button only enters the mode; the count is not decremented here.
                if (bb_sur.g_removeDotCount > 0 && bb_sur.g_removeDotBtn.p_Pressed()) {
                    bb_sur.g_removeDotMode = true;
                    bb_iosLib.g_flurrySendEvent("02 power up Remove pressed");
                }
                if (bb_sur.g_doubleDotCount > 0 && bb_sur.g_doubleDotBtn.p_Pressed()) {
                    bb_sur.g_doubleDotMode = true;
                    bb_iosLib.g_flurrySendEvent("03 power up Double pressed");
                }
                // While the finger is held on the board, track the tile under it
                if (bb_input.g_TouchY(0) < bb_glb.g_dh - bb_gam.g_pauseBtn.m_h && bb_input.g_TouchX(0) > bb_gam.g_boardStartX - bb_brd.g_tileW / 2 && bb_input.g_TouchX(0) < bb_gam.g_boardEndX - bb_brd.g_tileW / 2 && bb_input.g_TouchDown(0) != 0 && bb_brd.g_randomizeEvent == 0) {
                    // Tiles are centred on boardStart, so half a tile is added before dividing.
                    // Example: boardStartX 100, tileW 80, touch x 150 gives (150-100+40)/80 =
                    // 1.125, which is column 1.
                    bb_gam.g_curCol = (int) ((bb_input.g_TouchX(0) - bb_gam.g_boardStartX + bb_brd.g_tileW / 2) / bb_brd.g_tileW);
                    bb_gam.g_curRow = (int) ((bb_input.g_TouchY(0) - bb_gam.g_boardStartY + bb_brd.g_tileH / 2) / bb_brd.g_tileH);
                    // The old column and row are recorded only on the first tracked frame, so they
                    // hold where the gesture started.
                    if (bb_gam.g_curColOld == -1) {
                        bb_gam.g_curColOld = bb_gam.g_curCol;
                        bb_gam.g_tapOldX = bb_input.g_TouchX(0);
                    }
                    if (bb_gam.g_curRowOld == -1) {
                        bb_gam.g_curRowOld = bb_gam.g_curRow;
                        bb_gam.g_tapOldY = bb_input.g_TouchY(0);
                    }
                    return bb_glb.g_Game;
                }
                // Finger released: resolve the tap or swipe
                if (bb_gam.g_curCol > -1) {
                    bb_gam.g_addScore = 0;
                    if (bb_gam.g_currentLevel == 0) {
                        bb_gam.g_TapColumnHandle();
                    }
                    if (bb_gam.g_currentLevel > 0) {
                        bb_lvl.g_DoNotAffectBlackTiles();
                    }
                    // A same-row release tests horizontal swipes and a same-column release tests
                    // vertical ones. A plain tap meets both conditions and tests all four.
                    if (bb_gam.g_curRow == bb_gam.g_curRowOld) {
                        bb_gam.g_SwipeFingerRight();
                        bb_gam.g_SwipeFingerLeft();
                    }
                    if (bb_gam.g_curCol == bb_gam.g_curColOld) {
                        bb_gam.g_SwipeFingerDown();
                        bb_gam.g_SwipeFingerUp();
                    }
                    if (bb_gam.g_addScore > 0) {
                        if (bb_gam.g_addScore > 1) {
                            bb_glb.g_PlaySnd(bb_gam.g_swipeSnd, 0);
                            bb_gam.g_popEffectEvent = 9;
                            bb_gam.g_EndTutorial2And1();
                        } else {
                            bb_glb.g_PlaySnd(bb_gam.g_tapSnd, 0);
                        }
                    }
                    bb_gam.g_score += bb_gam.g_addScore;
                    // 32 grants refresh, 64 grants remove, 128 grants double, and 256 grants all
                    // three. Each grant blocks undo for that move. The pixel position is tile
                    // index × size + board start, e.g. column 2 with tileW 80 and start 100 gives
                    // 260.
                    if (bb_gam.g_addScore == 32 || bb_gam.g_addScore == 256) {
                        bb_sur.g_addRefreshUpCount++;
                        bb_sur.g_refreshUpEvent = 100;
                        bb_sur.g_refreshUpEventX = bb_gam.g_tileToPopCol * bb_brd.g_tileW + bb_gam.g_boardStartX;
                        bb_sur.g_refreshUpEventY = bb_gam.g_tileToPopRow * bb_brd.g_tileH + bb_gam.g_boardStartY;
                        if (bb_gam.g_addScore == 32) {
                            bb_iosLib.g_flurrySendEvent("32");
                        }
                        bb_gam.g_undoPressed = true;
                    }
                    if (bb_gam.g_addScore == 64 || bb_gam.g_addScore == 256) {
                        bb_sur.g_addRemoveDotCount++;
                        bb_sur.g_removeDotEvent = 100;
                        bb_sur.g_removeDotEventX = bb_gam.g_tileToPopCol * bb_brd.g_tileW + bb_gam.g_boardStartX;
                        bb_sur.g_removeDotEventY = bb_gam.g_tileToPopRow * bb_brd.g_tileH + bb_gam.g_boardStartY;
                        if (bb_gam.g_addScore == 64) {
                            bb_iosLib.g_flurrySendEvent("64");
                        }
                        bb_gam.g_undoPressed = true;
                    }
                    if (bb_gam.g_addScore == 128 || bb_gam.g_addScore == 256) {
                        bb_sur.g_addDoubleDotCount++;
                        bb_sur.g_doubleDotEvent = 100;
                        bb_sur.g_doubleDotEventX = bb_gam.g_tileToPopCol * bb_brd.g_tileW + bb_gam.g_boardStartX;
                        bb_sur.g_doubleDotEventY = bb_gam.g_tileToPopRow * bb_brd.g_tileH + bb_gam.g_boardStartY;
                        if (bb_gam.g_addScore == 128) {
                            bb_iosLib.g_flurrySendEvent("128");
                        }
                        bb_gam.g_undoPressed = true;
                    }
                    if (bb_gam.g_addScore == 256) {
                        bb_iosLib.g_flurrySendEvent("256");
                    }
                    if (bb_gam.g_addScore == 512) {
                        bb_iosLib.g_flurrySendEvent("512");
                    }
                    if (bb_gam.g_addScore == 1024) {
                        bb_iosLib.g_flurrySendEvent("1024");
                    }
                    if (bb_gam.g_addScore == 2048) {
                        bb_iosLib.g_flurrySendEvent("2048");
                    }
                    if (bb_gam.g_addScore == 4096) {
                        bb_iosLib.g_flurrySendEvent("4096");
                    }
                    if (bb_gam.g_addScore == 8192) {
                        bb_iosLib.g_flurrySendEvent("8192");
                    }
                    // The game-over check runs after the score is added, so the saved game holds
                    // the final score.
                    if (bb_gam.g_GameOverCheck()) {
                        bb_go.g_GameOverInit();
                        bb_sav.g_SaveGame();
                    }
                    if (bb_gam.g_currentLevel > 0) {
                        bb_lvl.g_CheckForNumber(4);
                    }
                    bb_gam.g_ResetColsAndRows();
                }
                if (bb_gam.g_currentLevel > 0) {
                    bb_lvl.g_CheckForBlackTiles();
                }
                // These run every normal-play frame, not only on release.
                bb_sur.g_RefreshUpAddPoint();
                bb_sur.g_RemoveDotAddPoint();
                bb_sur.g_DoubleDotAddPoint();
                bb_tut.g_Tutorial2Handle();
                return bb_glb.g_Game;
            }
        }
    }

    public final void p_Draw() {
        bb_graphics.g_Cls(255.0f, 245.0f, 190.0f);
        bb_graphics.g_DrawImage2(bb_gam.g_fade, 0.0f, bb_gam.g_boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_glb.g_dw, bb_brd.g_tileH * bb_gam.g_boardTilesRowsMaxCount, 0);
        bb_graphics.g_SetAlpha(0.25f);
        bb_graphics.g_DrawImage2(bb_gam.g_fade, bb_gam.g_boardStartX + bb_brd.g_tileW / 2, bb_gam.g_boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * bb_gam.g_boardTilesRowsMaxCount, 0);
        bb_graphics.g_DrawImage2(bb_gam.g_fade, bb_gam.g_boardStartX + bb_brd.g_tileW / 2 + bb_brd.g_tileH * 2, bb_gam.g_boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * bb_gam.g_boardTilesRowsMaxCount, 0);
        bb_graphics.g_DrawImage2(bb_gam.g_fade, bb_gam.g_boardStartX + bb_brd.g_tileW / 2 + bb_brd.g_tileH * 4, bb_gam.g_boardStartY - bb_brd.g_tileH / 2, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * bb_gam.g_boardTilesRowsMaxCount, 0);
        bb_graphics.g_SetAlpha(1.0f);
        if (bb_gam.g_tapColumnEvent > 0.0f) {
            // Alpha is tapColumnEvent / 20, so 10 gives 0.5.
            bb_graphics.g_SetAlpha(bb_gam.g_tapColumnEvent / 20.0f);
            bb_graphics.g_DrawImage2(bb_gam.g_flash, bb_gam.g_boardStartX + bb_gam.g_currentColumn * bb_brd.g_tileH - bb_brd.g_tileH / 2, 0.0f, 0.0f, bb_brd.g_tileW, bb_brd.g_tileH * bb_gam.g_boardTilesRowsMaxCount + bb_gam.g_boardStartY - bb_brd.g_tileH / 2, 0);
            bb_graphics.g_SetAlpha(1.0f);
        }
        bb_brd.g_TilesDraw();
        bb_brd.g_NextTilesDraw();
        bb_graphics.g_SetColor(125.0f, 170.0f, 195.0f);
        bb_gui.g_DrawFont("score: " + String.valueOf(bb_gam.g_score), bb_glb.g_Retina * 5, bb_glb.g_dh - bb_glb.g_fontH * bb_glb.g_Retina - bb_gam.g_pauseBtn.m_h, false, 100.0f, bb_glb.g_fontKern);
        bb_glb.g_White();
        bb_graphics.g_SetColor(125.0f, 170.0f, 195.0f);
        if (bb_gam.g_currentLevel == 0) {
            String txtTemp = "best: " + String.valueOf(bb_gam.g_bestResult);
            // Right-aligns the text using estimated width = kern × Retina × androidScale ×
            // character count, plus a margin of 5 × Retina.
            bb_gui.g_DrawFont(txtTemp, bb_glb.g_dw - bb_glb.g_fontKern * bb_glb.g_Retina * bb_glb.g_androidScale * txtTemp.length() - bb_glb.g_Retina * 5, bb_glb.g_dh - bb_glb.g_fontH * bb_glb.g_Retina - bb_gam.g_pauseBtn.m_h, false, 100.0f, bb_glb.g_fontKern);
        } else {
            String txtTemp2 = "moves: " + String.valueOf(bb_lvl.g_movesCount);
            bb_gui.g_DrawFont(txtTemp2, bb_glb.g_dw - bb_glb.g_fontKern * bb_glb.g_Retina * bb_glb.g_androidScale * txtTemp2.length() - bb_glb.g_Retina * 5, bb_glb.g_dh - bb_glb.g_fontH * bb_glb.g_Retina - bb_gam.g_pauseBtn.m_h, false, 100.0f, bb_glb.g_fontKern);
        }
        bb_glb.g_White();
        bb_gam.g_pauseBtn.p_Draw2(0.0f, bb_glb.g_dh - bb_gam.g_pauseBtn.m_h, 1.0f);
        // Undo is drawn dimmed when it cannot be used.
        if (bb_gam.g_undoPressed || bb_sav.g_tutorial2shown == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        bb_gam.g_undoBtn.p_Draw2(bb_glb.g_dw - bb_gam.g_undoBtn.m_w, bb_glb.g_dh - bb_gam.g_undoBtn.m_h, 1.0f);
        if (bb_gam.g_undoPressed) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        // Each power-up button is dimmed at count 0, and full alpha is restored before the next
        // button is drawn.
        if (bb_sur.g_refreshUpCount == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        // Remove-dot is centred, with refresh to its right and double-dot to its left.
        bb_sur.g_refreshUpBtn.p_Draw2(bb_glb.g_dw / 2 + bb_sur.g_removeDotBtn.m_w / 2.0f, bb_glb.g_dh - bb_sur.g_refreshUpBtn.m_h, 1.0f);
        if (bb_sur.g_refreshUpCount == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (bb_sur.g_removeDotCount == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        bb_sur.g_removeDotBtn.p_Draw2(bb_glb.g_dw / 2 - bb_sur.g_removeDotBtn.m_w / 2.0f, bb_glb.g_dh - bb_sur.g_removeDotBtn.m_h, 1.0f);
        if (bb_sur.g_removeDotCount == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        if (bb_sur.g_doubleDotCount == 0) {
            bb_graphics.g_SetAlpha(0.5f);
        }
        bb_sur.g_doubleDotBtn.p_Draw2(bb_glb.g_dw / 2 - bb_sur.g_removeDotBtn.m_w / 2.0f - bb_sur.g_doubleDotBtn.m_w, bb_glb.g_dh - bb_sur.g_doubleDotBtn.m_h, 1.0f);
        if (bb_sur.g_doubleDotCount == 0) {
            bb_graphics.g_SetAlpha(1.0f);
        }
        bb_sur.g_DrawRefreshUpPowerUp();
        bb_sur.g_DrawRemoveDotPowerUp();
        bb_sur.g_DrawDoubleDotPowerUp();
        // Init sets waveTwoDots to -1, which hides this hint.
        if (bb_gam.g_waveTwoDots >= 0) {
            bb_gui.g_DrawFont("unite identical dots", bb_glb.g_dw / 2, bb_glb.g_dh / 2, true, 80.0f, bb_glb.g_fontKern);
        }
        // Overlays are drawn last so they cover the board and buttons.
        if (bb_gam.g_gameOverEvent > 0) {
            bb_go.g_GameOverDraw();
        }
        if (bb_pau.g_pauseEvent > 0) {
            bb_pau.g_PauseDraw();
        }
    }
}
