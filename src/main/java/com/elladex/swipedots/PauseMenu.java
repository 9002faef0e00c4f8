/*
 * Runs the pause overlay. pauseInit turns pauseMode on and sets up three buttons. pauseUpdate is
 * called each frame: it handles resume, opens a confirm window for restart, and restarts once
 * Globals.winResult is 2. pauseEvent counts from 0 to 10 while paused and back down after resume.
 * pauseDraw turns that count into fade alpha and slide offsets. tweenGui is a standalone easing
 * helper that this file does not call.
 */
package com.elladex.swipedots;

class PauseMenu {

    static c_Image flare = null;
    static Button resumeButton = null;
    static Button restartButton = null;
    static Button gamecenterButton = null;

    static int pauseEvent = 0;
    static boolean pauseMode = false;


    public static void pauseDeinit() {
        PauseMenu.pauseMode = false;

        PauseMenu.resumeButton.deinit();
        PauseMenu.restartButton.deinit();
        PauseMenu.gamecenterButton.deinit();
    }

    public static void pauseUpdate() {
        if (PauseMenu.resumeButton.pressed()) {
            PauseMenu.pauseDeinit();
        }

        if (PauseMenu.restartButton.pressed()) {
            // Only the confirm window is opened here. The restart itself runs on a later frame,
            // when the window has set winResult to 2.
            Globals.window.init(new String[] { "no", "yes" }, "do you want to", "reset the game?", 1);
        }

        if (Globals.winResult == 2) {

            // Called while GameLogic.score still holds the current game's score, before it is
            // zeroed.
            GameOver.bestScoreHandle();
            GameLogic.score = 0;

            GameLogic.restartGame();

            // Clearing winResult stops the restart branch from running again on the next frame.
            Globals.winResult = 0;
            PauseMenu.pauseDeinit();

            bb_ini.g_ShowFullScreenAd("pause_restart");

            bb_iosLib.g_flurrySendEvent("pause restart");
        }

        if (PauseMenu.pauseMode) {
            // The count is capped at 10 while paused and drains to 0 after resume, so the fade
            // takes ten updates in each direction.
            if (PauseMenu.pauseEvent < 10) {
                PauseMenu.pauseEvent = PauseMenu.pauseEvent + 1;
            }

        } else if (PauseMenu.pauseEvent > 0) {
            PauseMenu.pauseEvent = PauseMenu.pauseEvent - 1;
        }
    }

    public static void pauseInit() {
        PauseMenu.pauseMode = true;

        // Starting the count here means the fade-in begins at 1 even before the first update.
        PauseMenu.pauseEvent = PauseMenu.pauseEvent + 1;

        PauseMenu.resumeButton.init("play on", "", 1, 1, 1,  null, 0);
        PauseMenu.restartButton.init("start over", "", 1, 1, 1,  null, 0);
        PauseMenu.gamecenterButton.init("leaderboard }", "", 1, 1, 1,  null, 0);
    }

    // Back-style easing from start to end while timeCurrent runs from timeBegin to timeComplete
    public static float tweenGui(float start, float end, float timeCurrent, float timeBegin, float timeComplete) {
        float change = end - start;
        float time = timeCurrent - timeBegin;
        float duration = timeComplete - timeBegin;
        // easeOut
        float s = 1.70158f;
        // Outside the time window the result is clamped to start or end.
        if (timeCurrent < timeBegin) {
            return start;
        }
        if (timeCurrent > timeComplete) {
            return end;
        }
        // time becomes (elapsed/duration) − 1, in the range −1 to 0. At the midpoint, t = −0.5
        // gives 0.25·(2.70158·−0.5 + 1.70158) + 1 ≈ 1.088, so the value overshoots end by about
        // 8.8% of the change before settling.
        time = time/duration - 1;
        end = change*(time*time*((s + 1)*time + s) + 1);
        return end + start;
    }

    public static void pauseDraw() {
        // fq goes from 0 to 1 for alpha, and fqMinus goes from 10·retina to 0 for the slide. At
        // pauseEvent 5 they are 0.5 and 5·retina.
        float fq = PauseMenu.pauseEvent / 10.0f;
        float fqMinus = (10 - PauseMenu.pauseEvent) * Globals.retina;

        Globals.drawFadeBackground(0.8f * fq);

        bb_graphics.g_SetAlpha(fq);
        bb_graphics.g_SetColor(125.0f, 170.0f, 195.0f);
        bb_gui.g_DrawFont("Paused", Globals.deviceWidth / 2, Globals.deviceHeight / 7 - 4.0f * fqMinus, true, 100.0f, Globals.fontKerning);
        Globals.white();

        PauseMenu.resumeButton.draw(Globals.deviceWidth / 2 - PauseMenu.resumeButton.width / 2.0f, Globals.deviceHeight / 7 * 2 + 2.0f * fqMinus, 1.0f);
        PauseMenu.restartButton.draw(Globals.deviceWidth / 2 - PauseMenu.restartButton.width / 2.0f, Globals.deviceHeight / 7 * 3 + 6.0f * fqMinus, 1.0f);

        bb_graphics.g_SetAlpha(1.0f);
    }
}
