/*
 * Plays the game end to end under Robolectric: Player launches SwipeDotsActivity, sends
 * MotionEvents to the game view and advances the main looper 16 ms per frame, and each test then
 * reads the static fields of GameLogic, bb_brd, SurvivalMode and the menus. Every test begins with
 * p.launch(), and a second launch within a test shows what the game brings back.
 */
package com.elladex.swipedots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each job of the game, played through the Activity as a person plays it. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    /**
     * JUnit makes a new instance per test, so each first launch has nothing to close.
     */
    final Player p = new Player();

    @Test
    public void launchShowsAnEmptyBoardSizedToTheScreen() {
        p.launch();
        assertEquals(5, GameLogic.boardTilesColsMaxCount);
        assertEquals(5, GameLogic.boardTilesRowsMaxCount);
        // Taking cellX as a column's centre, half a tile to either side of columns 0 and 4 stays
        // within a 320-wide screen.
        assertTrue(p.cellX(4) + bb_brd.g_tileW / 2 <= 320 && p.cellX(0) - bb_brd.g_tileW / 2 >= 0);
        assertEquals(0, GameLogic.score);
        assertEquals(0, p.dots());
        assertArrayEquals(new int[] {1, 1, 1, 1, 1}, GameLogic.nextColour);
        Bitmap frame = BBGame.Game().GetFrame();
        assertEquals(Color.rgb(255, 245, 190), frame.getPixel(160, 40));
        assertEquals(Color.WHITE, frame.getPixel(5, (int) p.cellY(2)));
    }

    @Test
    public void tapDropsADotOfTheNextColourThatFallsToTheBottom() {
        p.launch();
        p.tap(p.cellX(2), p.cellY(1));
        // The dot is still falling just after the tap; twelve frames, 192 ms, land it in row 4.
        assertEquals(0, p.dot(2, 4));
        p.frames(12);
        assertEquals(1, p.dot(2, 4));
        assertEquals(1, bb_brd.g_TileColour(2, 4));
        assertEquals(1, GameLogic.score);
        for (int row = 0; row < 5; row++) {
            bb_brd.g_CreateTile(4, row, 0, row % 2 == 0 ? 2 : 4);
        }
        // A tap on column 4, filled by hand, drops nothing: the six dots are the five placed plus
        // the first, and the score stays 1.
        p.tapCell(4, 2);
        assertEquals(6, p.dots());
        assertEquals(1, GameLogic.score);
    }

    @Test
    public void swipeMergesOnlyEqualDots() {
        p.launch();
        p.firstMerge();
        assertEquals(0, p.dot(1, 4));
        assertEquals(2, p.dot(2, 4));
        // Two taps scored 1 each, so the merge added 2.
        assertEquals(4, GameLogic.score);
        // A 2 of colour 2 beside the merged 2, and later a 1 swiped onto it, are both refused;
        // only the tap raises the score to 5.
        bb_brd.g_CreateTile(1, 4, 2, 2);
        p.swipe(1, 4, 2, 4);
        assertEquals(2, p.dot(1, 4));
        p.tapCell(3, 0);
        p.swipe(3, 4, 2, 4);
        assertEquals(1, p.dot(3, 4));
        assertEquals(2, p.dot(2, 4));
        assertEquals(5, GameLogic.score);
    }

    @Test
    public void hintHoldsTapsUntilTheFirstMerge() {
        p.launch();
        p.tapCell(1, 2);
        p.tapCell(2, 2);
        assertTrue(GameLogic.waveTwoDots >= 0);
        // While the hint waits for its merge, a third tap drops no dot.
        p.tapCell(0, 2);
        assertEquals(0, p.dot(0, 4));
        p.swipe(1, 4, 2, 4);
        assertEquals(-1, GameLogic.waveTwoDots);
        assertEquals(1, SaveManager.tutorial2shown);
        // Once shown, the hint does not return for two equal dots stacked in column 0.
        bb_brd.g_CreateTile(0, 4, 1, 1);
        bb_brd.g_CreateTile(0, 3, 1, 1);
        p.frames(5);
        assertEquals(-1, GameLogic.waveTwoDots);
    }

    @Test
    public void undoTakesBackOneMove() {
        p.launch();
        p.firstMerge();
        int[] before = GameLogic.nextColour.clone();
        p.tapCell(0, 2);
        assertEquals(1, p.dot(0, 4));
        assertFalse(java.util.Arrays.equals(before, GameLogic.nextColour));
        // One undo removes the tapped dot and its point, keeps the merge and restores the next
        // colours; a second undo in a row changes nothing.
        p.press(GameLogic.undoButton);
        assertEquals(0, p.dot(0, 4));
        assertEquals(2, p.dot(2, 4));
        assertArrayEquals(before, GameLogic.nextColour);
        assertEquals(4, GameLogic.score);
        p.press(GameLogic.undoButton);
        assertEquals(4, GameLogic.score);
        assertTrue(GameLogic.undoPressed);
    }

    @Test
    public void bigMergeEarnsAPowerUpWithAWindowTheFirstTime() {
        p.launch();
        p.firstMerge();
        bb_brd.g_CreateTile(3, 4, 0, 32);
        bb_brd.g_CreateTile(4, 4, 0, 32);
        p.swipe(3, 4, 4, 4);
        assertEquals(64, p.dot(4, 4));
        p.frames(100);
        // A 64 earns one remove-dot power-up and, this first time, a window.
        assertEquals(1, SurvivalMode.removeDotCount);
        assertEquals(0, SurvivalMode.refreshUpCount);
        assertTrue(Globals.windowActive);
        assertEquals("great!", Globals.window.buttons[0].text);
        int dots = p.dots();
        int score = GameLogic.score;
        // A tap made under the window is lost: no dot appears after the window's button closes it.
        p.tapCell(4, 2);
        p.press(Globals.window.buttons[0]);
        assertFalse(Globals.windowActive);
        p.frames(12);
        assertEquals(dots, p.dots());
        assertEquals(score, GameLogic.score);
    }

    @Test
    public void powerUpsRefreshRemoveAndDoubleEachCostOne() {
        p.launch();
        p.firstMerge();
        bb_brd.g_CreateTile(0, 4, 2, 8);
        SurvivalMode.refreshUpCount = 1;
        SurvivalMode.removeDotCount = 1;
        SurvivalMode.doubleDotCount = 1;
        // One frame draws the power-up buttons, since press aims at where a button was last drawn.
        p.frames(1);
        p.press(SurvivalMode.refreshUpBtn);
        assertEquals(2, GameLogic.nextColour[0]);
        assertEquals(1, GameLogic.nextColour[2]);
        assertEquals(0, SurvivalMode.refreshUpCount);
        // Double and remove are each armed by a button, then applied by tapping a dot: the 8
        // becomes 16 and the merged 2 goes.
        p.press(SurvivalMode.doubleDotBtn);
        p.tap(p.cellX(0), p.cellY(4));
        p.frames(25);
        assertEquals(16, p.dot(0, 4));
        assertEquals(0, SurvivalMode.doubleDotCount);
        p.press(SurvivalMode.removeDotBtn);
        p.tap(p.cellX(2), p.cellY(4));
        p.frames(25);
        assertEquals(0, p.dot(2, 4));
        assertEquals(16, p.dot(0, 4));
        assertEquals(0, SurvivalMode.removeDotCount);
    }

    @Test
    public void fullBoardEndsTheGameAndStartOverBeginsAgain() {
        p.launch();
        p.firstMerge();
        SurvivalMode.refreshUpCount = 3;
        SurvivalMode.removeDotCount = 2;
        SurvivalMode.doubleDotCount = 1;
        p.fillBoardButTopLeft();
        // Column 0 has only its top cell free, so this 1 fills the board beside two 4s and ends
        // the game; the score of 5 is firstMerge's 4 plus this tap.
        p.tapCell(0, 2);
        assertTrue(GameOver.gameOverMode);
        assertEquals(5, GameOver.scoreToDraw);
        assertEquals(" (best!)", GameOver.bestScoreText);
        assertEquals(5, GameLogic.bestResult);
        p.press(GameOver.replayButton);
        assertFalse(GameOver.gameOverMode);
        // The relaunch keeps the best result but not the power-ups set above.
        p.launch();
        assertEquals(0, GameLogic.score);
        assertEquals(0, p.dots());
        assertEquals(5, GameLogic.bestResult);
        assertEquals(0, SurvivalMode.refreshUpCount + SurvivalMode.removeDotCount + SurvivalMode.doubleDotCount);
    }

    @Test
    public void pauseResumesOrStartsOverOnlyWhenConfirmed() {
        p.launch();
        p.tapCell(2, 2);
        p.press(GameLogic.pauseButton);
        p.frames(10);
        assertTrue(PauseMenu.pauseMode);
        p.press(PauseMenu.resumeButton);
        p.frames(10);
        assertFalse(PauseMenu.pauseMode);
        assertEquals(0, PauseMenu.pauseEvent);
        p.press(GameLogic.pauseButton);
        p.frames(10);
        p.press(PauseMenu.restartButton);
        p.frames(10);
        // Restart asks first: button 0 declines and keeps the board, button 1 confirms, and the
        // best result then holds the tap's 1.
        assertEquals("reset the game?", Globals.window.text);
        p.press(Globals.window.buttons[0]);
        p.frames(10);
        assertTrue(PauseMenu.pauseMode);
        assertEquals(1, p.dot(2, 4));
        p.press(PauseMenu.restartButton);
        p.frames(10);
        p.press(Globals.window.buttons[1]);
        p.frames(10);
        assertFalse(PauseMenu.pauseMode);
        p.launch();
        assertEquals(0, p.dots());
        assertEquals(0, GameLogic.score);
        assertEquals(1, GameLogic.bestResult);
    }

    @Test
    public void relaunchBringsTheSavedGameBack() {
        p.launch();
        p.firstMerge();
        SurvivalMode.removeDotCount = 3;
        GameLogic.bestResult = 7;
        p.tapCell(0, 2);
        // Each column keeps five dot types by row, then their five colours.
        int[][] board = new int[5][10];
        for (int col = 0; col < 5; col++) {
            for (int row = 0; row < 5; row++) {
                board[col][row] = p.dot(col, row);
                board[col][row + 5] = bb_brd.g_TileColour(col, row);
            }
        }
        int[] next = GameLogic.nextColour.clone();
        p.launch();
        for (int col = 0; col < 5; col++) {
            for (int row = 0; row < 5; row++) {
                assertEquals(board[col][row], p.dot(col, row));
                assertEquals(board[col][row + 5], bb_brd.g_TileColour(col, row));
            }
        }
        assertArrayEquals(next, GameLogic.nextColour);
        assertEquals(5, GameLogic.score);
        assertEquals(7, GameLogic.bestResult);
        assertEquals(1, SaveManager.tutorial2shown);
        assertEquals(3, SurvivalMode.removeDotCount);
    }

    @Test
    public void tapsMergesAndGameOverPlayTheirSoundsWhileSoundIsOn() {
        p.launch();
        // channelSample shows the last sample each channel got: taps and merges use channel 0,
        // game over uses channel 1.
        gxtkAudio audio = (gxtkAudio) bb_audio.g_device;
        p.tapCell(1, 2);
        assertSame(GameLogic.tapSound.m_sample, audio.channelSample[0]);
        p.tapCell(2, 2);
        p.swipe(1, 4, 2, 4);
        assertSame(GameLogic.swipeSound.m_sample, audio.channelSample[0]);
        p.fillBoardButTopLeft();
        p.tapCell(0, 2);
        assertSame(GameLogic.gameOverSound.m_sample, audio.channelSample[1]);
        // With sound off and channel 0 emptied, the tap after replay must leave the channel empty.
        Globals.isSoundOn = false;
        audio.channelSample[0] = null;
        p.press(GameOver.replayButton);
        p.frames(10);
        p.tapCell(3, 2);
        assertEquals(1, p.dot(3, 4));
        assertEquals(null, audio.channelSample[0]);
    }
}
