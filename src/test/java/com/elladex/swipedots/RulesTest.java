/*
 * Calls game rules and engine classes directly instead of through touches: five tests launch the
 * game via Player, change fields or the board by hand, call one rule and check what it sets. The
 * last four build PauseMenu values, a c_List, a c_Image or a c_InputDevice on their own and need
 * no launch.
 */
package com.elladex.swipedots;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules under the jobs, called directly on a launched game. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    final Player p = new Player();

    @Test
    public void gameIsOverOnlyOnAFullBoardWithoutEqualNeighbours() {
        p.launch();
        assertFalse(GameLogic.gameOverCheck());
        assertFalse(GameLogic.twoDotsAreClose());
        // With only the top-left cell free the board is not full, so the game is not over.
        p.fillBoardButTopLeft();
        assertFalse(GameLogic.gameOverCheck());
        // A 1 of colour 1 there faces only 4s at (1,0) and (0,1), so the full board is over.
        bb_brd.g_CreateTile(0, 0, 1, 4);
        assertTrue(GameLogic.gameOverCheck());
        assertFalse(GameLogic.twoDotsAreClose());
        bb_brd.g_RemoveTile(0, 0);
        // A colour-0 4 matches both neighbours, the 4s that fillBoardButTopLeft placed in colour
        // 0, so play goes on.
        bb_brd.g_CreateTile(0, 0, 0, 4);
        assertFalse(GameLogic.gameOverCheck());
        assertTrue(GameLogic.twoDotsAreClose());
        List<String> waving = new ArrayList<>();
        for (c_Enumerator<Tile> e = bb_brd.g_tile.p_ObjectEnumerator(); e.p_HasNext(); ) {
            Tile t = e.p_NextObject();
            if (t.doWave) {
                waving.add(t.col + "," + t.row);
            }
        }
        // Only two dots wave: (0,0) and one of its two equal neighbours.
        assertEquals(2, waving.size());
        assertTrue(waving.contains("0,0"));
    }

    @Test
    public void saveLayoutIsReadBackByLoadGameAndLoadPreviousSession() {
        p.launch();
        bb_brd.g_CreateTile(0, 4, 2, 8);
        bb_brd.g_CreateTile(4, 3, 1, 16);
        GameLogic.nextColour = new int[] {2, 0, 1, 2, 0};
        GameLogic.nextColourOld = new int[] {0, 1, 2, 0, 1};
        GameLogic.score = 41;
        GameLogic.bestResult = 99;
        SaveManager.tutorial3shown = SaveManager.tutorial9shown = 1;
        SurvivalMode.refreshUpCount = 4;
        SurvivalMode.removeDotCount = 5;
        SurvivalMode.doubleDotCount = 6;
        // saveGame writes the state as lines of text, and the marker at index 245 fixes the
        // layout's length.
        SaveManager.saveGame();
        String[] lines = BBGame.Game().LoadState().split("\n");
        assertEquals("end", lines[245]);
        // Every value is wiped before loading, so each one checked below must come from the save.
        bb_brd.g_ClearBoard();
        GameLogic.nextColour = new int[5];
        GameLogic.nextColourOld = new int[5];
        GameLogic.score = GameLogic.bestResult = SaveManager.tutorial3shown = SaveManager.tutorial9shown = 0;
        SurvivalMode.refreshUpCount = SurvivalMode.removeDotCount = SurvivalMode.doubleDotCount = 0;
        SaveManager.loadGame();
        GameLogic.loadPreviousSession();
        assertEquals(2, p.dots());
        assertEquals(8, p.dot(0, 4));
        assertEquals(2, bb_brd.g_TileColour(0, 4));
        assertEquals(16, p.dot(4, 3));
        assertEquals(1, bb_brd.g_TileColour(4, 3));
        assertArrayEquals(new int[] {2, 0, 1, 2, 0}, GameLogic.nextColour);
        assertArrayEquals(new int[] {0, 1, 2, 0, 1}, GameLogic.nextColourOld);
        assertEquals(41, GameLogic.score);
        assertEquals(99, GameLogic.bestResult);
        assertEquals(1, SaveManager.tutorial3shown);
        assertEquals(1, SaveManager.tutorial9shown);
        assertEquals(4, SurvivalMode.refreshUpCount);
        assertEquals(5, SurvivalMode.removeDotCount);
        assertEquals(6, SurvivalMode.doubleDotCount);
    }

    @Test
    public void undoRestoresTheSnapshotAndWithParamOneTheNextColours() {
        p.launch();
        bb_brd.g_CreateTile(1, 4, 2, 4);
        // undoSave snapshots the board with its single colour-2 4 and clears undoPressed.
        GameLogic.undoSave();
        assertFalse(GameLogic.undoPressed);
        bb_brd.g_RemoveTile(1, 4);
        bb_brd.g_CreateTile(3, 4, 0, 2);
        GameLogic.nextColourOld = new int[] {2, 2, 2, 2, 2};
        // undoLoad(0) brings the snapshot's board back but leaves nextColour at its launch value
        // of all 1s; undoLoad(1) also sets nextColour to nextColourOld's values.
        GameLogic.undoLoad(0);
        assertEquals(1, p.dots());
        assertEquals(4, p.dot(1, 4));
        assertEquals(2, bb_brd.g_TileColour(1, 4));
        assertArrayEquals(new int[] {1, 1, 1, 1, 1}, GameLogic.nextColour);
        GameLogic.undoLoad(1);
        assertEquals(1, p.dots());
        assertArrayEquals(new int[] {2, 2, 2, 2, 2}, GameLogic.nextColour);
        SaveManager.tutorial2shown = 1;
        GameLogic.nextColourNew = new int[] {0, 1, 0, 1, 0};
        // Once tutorial 2 is shown, g_RandomizeColColours takes nextColourNew as the next colours;
        // nextColourOld ends as 2s, which is both its own earlier value and the nextColour it
        // replaced.
        bb_brd.g_RandomizeColColours();
        assertArrayEquals(new int[] {0, 1, 0, 1, 0}, GameLogic.nextColour);
        assertArrayEquals(new int[] {2, 2, 2, 2, 2}, GameLogic.nextColourOld);
    }

    @Test
    public void earnedPowerUpsWaitForTheirEffectAndStopAtNine() {
        p.launch();
        // With tutorials 3 to 5 marked shown, the earning opens no window.
        SaveManager.tutorial3shown = SaveManager.tutorial4shown = SaveManager.tutorial5shown = 1;
        SurvivalMode.refreshUpCount = SurvivalMode.removeDotCount = SurvivalMode.doubleDotCount = 7;
        SurvivalMode.addRefreshUpCount = SurvivalMode.addRemoveDotCount = SurvivalMode.addDoubleDotCount = 4;
        SurvivalMode.refreshUpEvent = SurvivalMode.removeDotEvent = SurvivalMode.doubleDotEvent = 1;
        // While the event flags are 1 nothing is added; at 0 the four pending points are added,
        // but 7 plus 4 stops at 9 and the pending counts go to 0.
        SurvivalMode.refreshUpAddPoint();
        SurvivalMode.removeDotAddPoint();
        SurvivalMode.doubleDotAddPoint();
        assertEquals(7, SurvivalMode.refreshUpCount);
        assertEquals(7, SurvivalMode.removeDotCount);
        assertEquals(7, SurvivalMode.doubleDotCount);
        SurvivalMode.refreshUpEvent = SurvivalMode.removeDotEvent = SurvivalMode.doubleDotEvent = 0;
        SurvivalMode.refreshUpAddPoint();
        SurvivalMode.removeDotAddPoint();
        SurvivalMode.doubleDotAddPoint();
        assertEquals(9, SurvivalMode.refreshUpCount);
        assertEquals(9, SurvivalMode.removeDotCount);
        assertEquals(9, SurvivalMode.doubleDotCount);
        assertEquals(0, SurvivalMode.addRefreshUpCount + SurvivalMode.addRemoveDotCount + SurvivalMode.addDoubleDotCount);
        assertEquals("\u007f 9", SurvivalMode.refreshUpBtn.text);
        assertFalse(Globals.windowActive);
    }

    @Test
    public void pressedLongTextButtonDrawsItsSecondFrameAtRetinaTwo() {
        p.launch();
        Globals.retina = 2;
        Button b = new Button().construct();
        b.init("Restore purchases", "", 1, 1, 1, null, 0);
        b.down = true;
        bb_graphics.g_BeginRender();
        b.draw(0, 0, 1.0f);
        bb_graphics.g_EndRender();
    }

    @Test
    public void tweenEasesBackFromStartToEnd() {
        // Times before the start give the start value exactly, and times after the end give the
        // end value.
        assertEquals(10.0f, PauseMenu.tweenGui(10, 20, -5, 0, 100), 0.0f);
        assertEquals(20.0f, PauseMenu.tweenGui(10, 20, 150, 0, 100), 0.0f);
        assertEquals(10.0f, PauseMenu.tweenGui(10, 20, 0, 0, 100), 1e-4f);
        assertEquals(20.0f, PauseMenu.tweenGui(10, 20, 100, 0, 100), 1e-4f);
        // Halfway, the value overshoots the end to about 20.877 before easing back; the same
        // halfway point in a 100..200 window gives the same result.
        assertEquals(20.877f, PauseMenu.tweenGui(10, 20, 50, 0, 100), 1e-3f);
        assertEquals(20.877f, PauseMenu.tweenGui(10, 20, 150, 100, 200), 1e-3f);
    }

    @Test
    public void listWalkSurvivesRemovingWhatItJustReturned() {
        c_List<String> list = new c_List<String>().m_List_new();
        for (String s : new String[] {"a", "b", "c", "d"}) {
            list.p_AddLast(s);
        }
        StringBuilder seen = new StringBuilder();
        // Removing each element right after it is returned, except c, still lets the walk see all
        // four.
        for (c_Enumerator<String> e = list.p_ObjectEnumerator(); e.p_HasNext(); ) {
            String s = e.p_NextObject();
            seen.append(s);
            if (!s.equals("c")) {
                list.p_Remove(s);
            }
        }
        assertEquals("abcd", seen.toString());
        c_Enumerator<String> e = list.p_ObjectEnumerator();
        // The enumerator sits on c's node; removing c nulls its pred, so p_HasNext steps on to the
        // head and reports false.
        list.p_Remove("c");
        assertFalse(e.p_HasNext());
        list.p_AddLast("e");
        list.p_Clear();
        // After p_Clear the head links to itself, so a new walk starts at the head and is empty.
        assertFalse(list.p_ObjectEnumerator().p_HasNext());
    }

    @Test
    public void imageCutsFramesInRowsAndCentresTheHandle() {
        gxtkSurface surface = new gxtkSurface(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888));
        // A 60-wide surface fits three 20-wide frames a row: frames 0 to 2 lie at x 0, 20 and 40,
        // frame 3 wraps to (0,20) and frame 4 sits at (20,20); flag 1 puts the handle at (10,10).
        c_Image image = new c_Image().m_Image_new().p_Init2(surface, 0, 0, 20, 20, 5, 1, null, 0, 0, 60, 40);
        assertEquals(5, image.p_Frames());
        assertEquals(0, image.m_frames[2].y);
        assertEquals(40, image.m_frames[2].x);
        assertEquals(0, image.m_frames[3].x);
        assertEquals(20, image.m_frames[3].y);
        assertEquals(20, image.m_frames[4].x);
        assertEquals(10.0f, image.p_HandleX(), 0.0f);
        assertEquals(10.0f, image.p_HandleY(), 0.0f);
        // p_Init splits the whole 60x40 surface into three strips, each 20 wide and 40 high, and
        // flags 0 leave the handle at 0.
        c_Image strip = new c_Image().m_Image_new().p_Init(surface, 3, 0);
        assertEquals(20, strip.p_Width());
        assertEquals(40, strip.p_Height());
        assertEquals(40, strip.m_frames[2].x);
        assertEquals(0.0f, strip.p_HandleX(), 0.0f);
    }

    @Test
    public void touchHitsCountOncePerPressAndLastOneUpdate() {
        c_InputDevice input = new c_InputDevice().m_InputDevice_new();
        // Pointer 1 is key 385: a down, a move and a second down count one hit, and the latest
        // position is kept.
        input.p_TouchEvent(0, 1, 30, 40);
        input.p_TouchEvent(2, 1, 35, 45);
        input.p_TouchEvent(0, 1, 35, 45);
        assertEquals(1, input.p_KeyHit(385));
        assertTrue(input.p_KeyDown(385));
        assertFalse(input.p_KeyDown(384));
        assertEquals(35.0f, input.p_TouchX(1), 0.0f);
        assertEquals(45.0f, input.p_TouchY(1), 0.0f);
        // p_EndUpdate zeroes the hit but leaves the key down until an up event.
        input.p_EndUpdate();
        assertEquals(0, input.p_KeyHit(385));
        assertTrue(input.p_KeyDown(385));
        input.p_TouchEvent(1, 1, 35, 45);
        assertFalse(input.p_KeyDown(385));
    }
}
