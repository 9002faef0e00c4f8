/*
 * Holds the level-select screen state as static fields and drives its list of level buttons.
 * levelCalculations derives button spacing and the scroll bounds from the device height.
 * levelButtonsInit appends fifteen buttons to levelButton, which starts null and must be assigned
 * before that call. Each frame, scrollHandle turns the finger's movement into scroll speed with
 * decay, and eases scrollY back between levelButtonStartY and screenMaxSize after release. The
 * update, draw and deinit methods visit each button in list order.
 */
package com.elladex.swipedots;

class LevelMenu {
    static Button soundOnOff = null;
    static Button resetButton = null;
    static Button restoreButton = null;

    static Button survivalButton = null;

    static c_List<c_levelButtonClass> levelButton = null;

    static float scrollY = 0;
    static float scrollSpeed = 0;
    static int screenMaxSize = 0;
    static int levelButtonYDistance = 0;
    static int levelButtonStartY = 0;

    static int firstTouchY = 0;
    static int speedCurY = 0;
    static int speedOldY = 0;


    static int menuLeaveEvent = 0;

    static c_menuClass menu = null;

    public static void levelCalculations()
    {
        // The spacing is a fifth of 80% of the height, and the list starts 10% of the height from
        // the top. With deviceHeight 1000, the spacing is 160 and the start is 500 − 400 = 100.
        LevelMenu.levelButtonYDistance = (int)(Globals.deviceHeight*0.8f/5.0f);
        LevelMenu.levelButtonStartY = (int)(Globals.deviceHeight/2 - Globals.deviceHeight*0.8f/2.0f);
        LevelMenu.scrollY = LevelMenu.levelButtonStartY;

        // The lower scroll bound is minus twice the height, for example −2000 for a height of
        // 1000.
        LevelMenu.screenMaxSize = (Globals.deviceHeight*-1)*2;
    }

    public static void levelButtonsInit()
    {
        for(int i = 0; i<15; i++)
        {
            c_levelButtonClass button = new c_levelButtonClass().m_levelButtonClass_new();
            button.p_Init(i);
            levelButton.p_AddLast(button);
        }
        bb_std_lang.print("Buttons inited");
    }

    public static void levelButtonsUpdate()
    {
        c_levelButtonClass button;

        c_Enumerator<c_levelButtonClass> buttons = levelButton.p_ObjectEnumerator();
        while(buttons.p_HasNext())
        {
            button = buttons.p_NextObject();
            button.p_Update();
        }
    }

    public static void firstTouchHandle()
    {
        // A firstTouchY of −1 means no drag is in progress. scrollHandle sets it back to −1
        // whenever the touch is released.
        if(LevelMenu.firstTouchY == -1)
        {
            LevelMenu.firstTouchY = (int) bb_input.g_TouchY(0);
            // On the first frame of a touch, the old Y is set equal to the new Y, so scrollSpeed
            // becomes 0 instead of jumping by the distance from the previous drag.
            LevelMenu.speedOldY = LevelMenu.speedCurY;

        }
    }

    public static void scrollHandle()
    {
        // Keeps last frame's finger Y, so the difference below is per-frame movement.
        LevelMenu.speedOldY = LevelMenu.speedCurY;


        LevelMenu.scrollY += LevelMenu.scrollSpeed;
        // Speed decays by a factor of 1.1 each frame, for example 11, then 10, then about 9.09,
        // which gives the list inertia after release.
        LevelMenu.scrollSpeed /= 1.1f;


        if(bb_input.g_TouchDown(0) != 0)
        {
            LevelMenu.speedCurY = (int)bb_input.g_TouchY(0);
            LevelMenu.firstTouchHandle();

            // While touching, the speed equals this frame's finger movement, and the next frame's
            // addition above moves the list by it.
            LevelMenu.scrollSpeed = LevelMenu.speedCurY-LevelMenu.speedOldY;

        }

        else {
            LevelMenu.firstTouchY = -1;

            // ease the list back inside its scroll bounds
            if(LevelMenu.scrollY > LevelMenu.levelButtonStartY)
            {
                // Each frame removes a fifth of the overshoot. A scrollY of 150 with a start of
                // 100 becomes 140, then 132.
                LevelMenu.scrollY -= (LevelMenu.scrollY - LevelMenu.levelButtonStartY) / 5.0f;
            }

            if(LevelMenu.scrollY < LevelMenu.screenMaxSize)
            {
                LevelMenu.scrollY -= (LevelMenu.scrollY - LevelMenu.screenMaxSize) / 5.0f;
            }

            // Very small speeds are snapped to zero so the decay stops instead of shrinking
            // forever.
            if(LevelMenu.scrollSpeed < 0.01f && LevelMenu.scrollSpeed > -0.01f)
            {
                LevelMenu.scrollSpeed = 0.0f;
            }


        }
    }

    public static void levelButtonsDeinit()
    {
        c_levelButtonClass button;

        c_Enumerator<c_levelButtonClass> buttons = LevelMenu.levelButton.p_ObjectEnumerator();
        while(buttons.p_HasNext())
        {
            button = buttons.p_NextObject();
            button.p_Deinit();
        }
        // The list is emptied after each button's deinit, so a later levelButtonsInit starts again
        // from zero buttons.
        LevelMenu.levelButton.p_Clear();
    }

    public static void levelButtonsDraw()
    {
        c_levelButtonClass button;

        c_Enumerator<c_levelButtonClass> buttons = LevelMenu.levelButton.p_ObjectEnumerator();
        while(buttons.p_HasNext())
        {
            button = buttons.p_NextObject();
            button.p_Draw();
        }
    }

}
