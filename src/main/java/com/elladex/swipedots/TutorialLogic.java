/*
 * Cycles a 0 to 20 wave counter while tutorial 2 is pending, and marks tutorial 1 once two dots
 * are close.
 */
package com.elladex.swipedots;

class TutorialLogic {
    public static void tutorial2Handle() {
        if (SaveManager.tutorial2shown == 0) {
            if (SaveManager.tutorial1shown == 1) {
                GameLogic.waveTwoDots += 1;
                if (GameLogic.waveTwoDots > 20) {
                    GameLogic.waveTwoDots = 0;
                }
            }
            // Runs after the counter step, so counting begins on the next call.
            if (SaveManager.tutorial1shown == 0 && GameLogic.twoDotsAreClose()) {
                SaveManager.tutorial1shown = 1;
            }
        }
    }
}
