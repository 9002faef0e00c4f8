/*
 * Builds the Activity with Robolectric and reads the -Dplay words left to right: a wait takes one
 * number and advances the main looper 16 ms per frame, and every other word takes two coordinates
 * and becomes one MotionEvent sent to the game view.
 */
package com.elladex.swipedots;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the host does and plays the touches of -Dplay: "down X Y", "move X Y",
 * "up X Y" and "wait N" (frames). Saves the last frame as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        SwipeDotsActivity activity = Robolectric.buildActivity(SwipeDotsActivity.class).setup().get();
        View view = activity.game.GetGameView();
        // With no -Dplay the run only waits 60 frames.
        String[] words = System.getProperty("play", "wait 60").trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            String word = words[i];
            if (word.equals("wait")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * Integer.parseInt(words[++i])));
                continue;
            }
            // Any word other than down or up, a misspelling included, is sent as a move.
            int action = word.equals("down") ? MotionEvent.ACTION_DOWN
                    : word.equals("up") ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float x = Float.parseFloat(words[++i]);
            float y = Float.parseFloat(words[++i]);
            long now = SystemClock.uptimeMillis();
            // Down time and event time are both now, with meta state 0.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            BBGame.Game().GetFrame().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }
}
