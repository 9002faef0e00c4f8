package com.elladex.swipedots;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the game as a person does: launches, touches the screen, lets frames pass. */
final class Player {
    ActivityController<SwipeDotsActivity> controller;

    /** Starts the Activity (closing the one before, as a relaunch does) and lets it settle. */
    void launch() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = Robolectric.buildActivity(SwipeDotsActivity.class).setup();
        frames(10);
    }

    void frames(int n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * n));
    }

    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        BBGame.Game().GetGameView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    float cellX(int col) {
        return GameLogic.boardStartX + col * bb_brd.g_tileW;
    }

    float cellY(int row) {
        return GameLogic.boardStartY + row * bb_brd.g_tileH;
    }

    void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frames(1);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(2);
    }

    /** Taps a cell and waits until the dot has fallen and the next colours are drawn. */
    void tapCell(int col, int row) {
        tap(cellX(col), cellY(row));
        frames(12);
    }

    void swipe(int fromCol, int fromRow, int toCol, int toRow) {
        touch(MotionEvent.ACTION_DOWN, cellX(fromCol), cellY(fromRow));
        frames(1);
        touch(MotionEvent.ACTION_MOVE, cellX(toCol), cellY(toRow));
        frames(1);
        touch(MotionEvent.ACTION_UP, cellX(toCol), cellY(toRow));
        frames(12);
    }

    /** Presses a button in the middle of where its last draw put it. */
    void press(Button b) {
        tap(b.posX - b.handleX + b.width * b.btnScale / 2, b.posY - b.handleY + b.height * b.btnScale / 2);
        frames(2);
    }

    /** Type of the dot at a cell, 0 when empty. */
    int dot(int col, int row) {
        return bb_brd.g_TileType(col, row);
    }

    int dots() {
        int n = 0;
        for (c_Enumerator<Tile> e = bb_brd.g_tile.p_ObjectEnumerator(); e.p_HasNext(); e.p_NextObject()) {
            n++;
        }
        return n;
    }

    /** Makes the first merge of a fresh game: two 1s at the bottom of columns 1 and 2. */
    void firstMerge() {
        tapCell(1, 2);
        tapCell(2, 2);
        swipe(1, 4, 2, 4);
    }

    /** Fills the board but the top left cell with 2s and 4s, no two equal side by side. */
    void fillBoardButTopLeft() {
        bb_brd.g_ClearBoard();
        for (int col = 0; col < 5; col++) {
            for (int row = col == 0 ? 1 : 0; row < 5; row++) {
                bb_brd.g_CreateTile(col, row, 0, (col + row) % 2 == 0 ? 2 : 4);
            }
        }
    }
}
