package com.elladex.swipedots;

/**
 * Menu screen. It stays active until a leave countdown reaches zero and then hands over to the
 * game screen.
 */
class c_menuClass {
    public final c_menuClass m_menuClass_new() {
        return this;
    }

    /**
     * -1 means the menu is not leaving.
     */
    public final void p_Init3() {
        bb_mnu.g_menuLeaveEvent = -1;
        bb_mnu.g_LevelCalculations();
        bb_mnu.g_LevelButtonsInit();
        bb_mnu.g_reset_btn.p_Init5("Reset progress", "", 1, 1, 1, null, 0);
        bb_mnu.g_restoreBtn.p_Init5("Restore purchases", "", 1, 1, 1, null, 0);
        bb_mnu.g_soundOnOff.p_Init5("Turn sound off", "", 1, 1, 1, null, 0);
        bb_mnu.g_survivalBtn.p_Init5("survival", "", 1, 1, 1, null, 0);
        if (bb_glb.g_isSoundOn) {
            bb_mnu.g_soundOnOff.p_ChangeText("Sounds: On");
        } else {
            bb_mnu.g_soundOnOff.p_ChangeText("Sounds: Off");
        }
        bb_std_lang.print("Menu");
    }

    public final void p_Deinit() {
        bb_mnu.g_LevelButtonsDeinit();
        bb_mnu.g_reset_btn.p_Deinit();
        bb_mnu.g_soundOnOff.p_Deinit();
        bb_mnu.g_restoreBtn.p_Deinit();
        bb_mnu.g_survivalBtn.p_Deinit();
    }

    public final String p_Update() {
        boolean newSoundState = false;
        bb_mnu.g_LevelButtonsUpdate();
        bb_mnu.g_ScrollHandle();
        if (bb_mnu.g_menuLeaveEvent > -1) {
            bb_mnu.g_menuLeaveEvent--;
            // Starting at 50, the 50th update brings the countdown to 0. The menu is then torn
            // down and the game initialised in the same frame.
            if (bb_mnu.g_menuLeaveEvent < 1) {
                bb_mnu.g_menu.p_Deinit();
                bb_gam.g_mainGame.p_Init3();
                return bb_glb.g_Game;
            }
        }
        if (bb_mnu.g_survivalBtn.p_Pressed()) {
            bb_mnu.g_menuLeaveEvent = 50;
            // Level 0 makes the game's init choose survival mode.
            bb_gam.g_currentLevel = 0;
        }
        if (bb_mnu.g_reset_btn.p_Pressed()) {
        }
        if (bb_mnu.g_soundOnOff.p_Pressed()) {
            // newSoundState starts false, so this sets sound to the opposite of its current state.
            if (!bb_glb.g_isSoundOn) {
                newSoundState = true;
            }
            bb_glb.g_isSoundOn = newSoundState;
            if (bb_glb.g_isSoundOn) {
                bb_mnu.g_soundOnOff.p_ChangeText("Sounds: On");
            } else {
                bb_mnu.g_soundOnOff.p_ChangeText("Sounds: Off");
                bb_audio.g_StopMusic();
            }
        }
        if (bb_glb.g_winResult == 1) {
        }
        return bb_glb.g_Menu;
    }

    public final void p_Draw() {
        bb_graphics.g_Cls(255.0f, 245.0f, 190.0f);
        bb_mnu.g_LevelButtonsDraw();
        bb_mnu.g_survivalBtn.p_Draw2(0.0f, 0.0f, 1.0f);
        // Fade out while leaving the menu
        if (bb_mnu.g_menuLeaveEvent > 0) {
            // Alpha grows as the countdown falls, e.g. 50 gives 0.5 and 10 gives 0.9.
            bb_graphics.g_SetAlpha(1.0f - bb_mnu.g_menuLeaveEvent / 100.0f);
            bb_graphics.g_DrawImage2(bb_glb.g_fadeImg, bb_glb.g_dw / 2, bb_app.g_DeviceHeight() / 2, 0.0f, bb_glb.g_dw, bb_app.g_DeviceHeight(), 0);
            bb_graphics.g_SetAlpha(1.0f);
        }
    }
}
