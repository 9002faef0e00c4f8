/*
 * Runs the level-select menu screen: p_Init builds the buttons and sets the sound label from
 * Globals.isSoundOn, p_Update handles scrolling, the survival button and the sound toggle, and
 * p_Draw fades to the game. Pressing survival starts a 50-frame countdown, after which the menu is
 * torn down, the game screen is initialised and Globals.game is returned.
 */
package com.elladex.swipedots;

class c_menuClass {
    public final c_menuClass m_menuClass_new() {
        return this;
    }

    public final void p_Init() {
        LevelMenu.menuLeaveEvent = -1;
        LevelMenu.levelCalculations();
        LevelMenu.levelButtonsInit();
        LevelMenu.resetButton.init("Reset progress", "", 1, 1, 1, null, 0);
        LevelMenu.restoreButton.init("Restore purchases", "", 1, 1, 1, null, 0);
        LevelMenu.soundOnOff.init("Turn sound off", "", 1, 1, 1, null, 0);
        LevelMenu.survivalButton.init("survival", "", 1, 1, 1, null, 0);
        if (Globals.isSoundOn) {
            LevelMenu.soundOnOff.changeText("Sounds: On");
        } else {
            LevelMenu.soundOnOff.changeText("Sounds: Off");
        }
        bb_std_lang.print("Menu");
    }

    public final void p_Deinit() {
        LevelMenu.levelButtonsDeinit();
        LevelMenu.resetButton.deinit();
        LevelMenu.soundOnOff.deinit();
        LevelMenu.restoreButton.deinit();
        LevelMenu.survivalButton.deinit();
    }

    public final String p_Update() {
        boolean newSoundState = false;
        LevelMenu.levelButtonsUpdate();
        LevelMenu.scrollHandle();
        // -1 means no exit is pending; starting from 50 the counter drops below 1 on the 50th
        // update.
        if (LevelMenu.menuLeaveEvent > -1) {
            LevelMenu.menuLeaveEvent--;
            if (LevelMenu.menuLeaveEvent < 1) {
                LevelMenu.menu.p_Deinit();
                GameLogic.mainGame.p_Init();
                return Globals.game;
            }
        }
        if (LevelMenu.survivalButton.pressed()) {
            LevelMenu.menuLeaveEvent = 50;
            GameLogic.currentLevel = 0;
        }
        if (LevelMenu.resetButton.pressed()) {
        }
        if (LevelMenu.soundOnOff.pressed()) {
            // newSoundState starts false and becomes true only when sound was off, so each press
            // flips the setting.
            if (!Globals.isSoundOn) {
                newSoundState = true;
            }
            Globals.isSoundOn = newSoundState;
            if (Globals.isSoundOn) {
                LevelMenu.soundOnOff.changeText("Sounds: On");
            } else {
                LevelMenu.soundOnOff.changeText("Sounds: Off");
                bb_audio.g_StopMusic();
            }
        }
        if (Globals.winResult == 1) {
        }
        return Globals.menu;
    }

    public final void p_Draw() {
        bb_graphics.g_Cls(255.0f, 245.0f, 190.0f);
        LevelMenu.levelButtonsDraw();
        LevelMenu.survivalButton.draw(0.0f, 0.0f, 1.0f);
        // Fade out while leaving the menu
        if (LevelMenu.menuLeaveEvent > 0) {
            // Alpha rises as the counter falls: a counter of 49 draws the fade at 0.51.
            bb_graphics.g_SetAlpha(1.0f - LevelMenu.menuLeaveEvent / 100.0f);
            bb_graphics.g_DrawImage2(Globals.fadeImage, Globals.deviceWidth / 2, bb_app.g_DeviceHeight() / 2, 0.0f, Globals.deviceWidth, bb_app.g_DeviceHeight(), 0);
            bb_graphics.g_SetAlpha(1.0f);
        }
    }
}
