/*
 * Implements a touch button that draws itself and reports a click. init() picks the image (the
 * shared Globals.buttonImage, a passed image for type 3, or a loaded one for types 1 and 2) and
 * sizes the button, widening text buttons to fit their label. draw() should run each frame before
 * pressed(), since it stores the position and scale that pressed() hit-tests against. pressed()
 * tracks a touch from its start and returns true on release when the touch was held inside the box
 * and moved less than 2 * retina on each axis.
 */
package com.elladex.swipedots;

class Button {
    int height;
    /**
     * 1, 2 or 3; chooses how init() gets the image and how draw() renders it when it is not drawn
     * as a three-slice text button.
     */
    int type;
    c_Image image;
    /**
     * True when the image is not the shared button image; such buttons are never widened for text
     * or three-sliced.
     */
    boolean other;
    int frame;
    float width;
    /**
     * Image handle offsets, subtracted from posX and posY to get the hit box corner.
     */
    int handleX;
    int handleY;
    String text;
    int textLength;
    float posX;
    float posY;
    boolean bubblesReady;
    boolean active;
    /**
     * -10000 marks that no touch start is recorded, so pressed() then takes the current touch
     * position.
     */
    int touchStartX;
    int touchStartY;
    float btnScale;
    boolean down;
    boolean insideTheButton;

    Button() {
        height = 0;
        type = 0;
        image = null;
        other = false;
        frame = 0;
        width = 0;
        handleX = 0;
        handleY = 0;
        text = "";
        textLength = 0;
        posX = 0;
        posY = 0;
        bubblesReady = false;
        active = true;
        touchStartX = 0;
        touchStartY = 0;
        btnScale = 0;
        down = false;
        insideTheButton = false;
    }

    public final Button construct() {
        return this;
    }

    public final void init(final String text, final String otherImg, final int w, final int h, final int type,
                           final c_Image img, final int frame) {
        this.type = type;
        if (otherImg.compareTo("") == 0) {
            image = Globals.buttonImage;
            other = false;
            if (this.type == 3) {
                image = img;
                other = true;
            }
        } else {
            // Type 1 images are loaded with 2 as the second argument, and draw() later picks frame
            // 0 or 1 from the press state; type 2 passes 1.
            if (this.type == 1) {
                image = bb_graphics.g_LoadImage(otherImg + "_btn" + Globals.loadSuffix + ".png", 2,
                        c_Image.m_DefaultFlags);
            }
            if (this.type == 2) {
                image = bb_graphics.g_LoadImage(otherImg + "_btn" + Globals.loadSuffix + ".png", 1,
                        c_Image.m_DefaultFlags);
            }
            other = true;
        }
        this.frame = frame;
        width = w;
        // 1 is a size sentinel: the image width scaled by androidScale is used instead.
        if (w == 1) {
            width = image.p_Width() * Globals.androidScale;
        }
        height = h;
        if (h == 1) {
            height = (int) (image.p_Height() * Globals.androidScale);
        }
        handleX = (int) image.p_HandleX();
        handleY = (int) image.p_HandleY();
        this.text = text;
        textLength = this.text.length();
        // Labels under 192 * retina get text width plus two margins, e.g. 5 chars, kerning 10,
        // margin 8, both scales 1: 50 + 16 = 66.
        if (textLength * Globals.fontKerning < Globals.retina * 192 && !other) {
            width = textLength * Globals.fontKerning * Globals.androidScale * Globals.retina
                    + (Globals.buttonMargin * Globals.androidScale * Globals.retina * 2);
        }
        // Keeps the hit box far off-screen, with btnScale still 0 so it has no size, until draw()
        // places the button.
        posX = -10000;
        posY = -10000;
        bubblesReady = true;
    }

    public final void changeText(final String text) {
        this.text = text;
        textLength = this.text.length();
        // Same width rule as init(); image and height are left as they were.
        if (textLength * Globals.fontKerning < Globals.retina * 192 && !other) {
            width = textLength * Globals.fontKerning * Globals.androidScale * Globals.retina
                    + (Globals.buttonMargin * Globals.androidScale * Globals.retina * 2);
        }
    }

    public final boolean pressed() {
        boolean result = false;
        if (active) {
            // -10000 means no touch start position is recorded yet
            if (touchStartX == -10000) {
                touchStartX = (int) bb_input.g_TouchX(0);
                touchStartY = (int) bb_input.g_TouchY(0);
            }
            // A touch held inside the box, scaled by btnScale, arms the button but reports no
            // click yet; the start position is kept while held.
            if (bb_input.g_TouchDown(0) != 0 && bb_input.g_TouchX(0) > this.posX - handleX
                    && bb_input.g_TouchX(0) < this.posX - handleX + width * btnScale
                    && bb_input.g_TouchY(0) > this.posY - handleY && bb_input.g_TouchY(0) < this.posY - handleY
                    + height * btnScale) {
                down = true;
                insideTheButton = true;
                return result;
            }
            // Held outside the box disarms it, so sliding off the button cancels the click.
            if (bb_input.g_TouchDown(0) != 0) {
                down = false;
                return result;
            }
            if (down) {
                down = false;
                // On release of an armed touch, a click needs movement under 2 * retina from the
                // start on each axis, so a swipe does not count.
                if (touchStartX - bb_input.g_TouchX(0) < Globals.retina * 2
                        && bb_input.g_TouchX(0) - touchStartX < Globals.retina * 2
                        && touchStartY - bb_input.g_TouchY(0) < Globals.retina * 2
                        && bb_input.g_TouchY(0) - touchStartY < Globals.retina * 2) {
                    Globals.playSnd(GameLogic.clickSound, 0);
                    return true;
                }
            }
        }
        // Reset so the next touch records a fresh start.
        touchStartX = -10000;
        return result;
    }

    /**
     * The shared button must survive for other buttons. Every other image, including one passed
     * in for type 3, is discarded.
     */
    public final void deinit() {
        if (image != Globals.buttonImage) {
            image.p_Discard();
        }
    }

    public final void draw(final float xpos, final float ypos, final float scl) {
        // Press offset in pixels: retina while down, else 0, so dwn / retina is 0 or 1 and doubles
        // as a frame index.
        int dwn = (down ? 1 : 0) * Globals.retina;
        // A touch dragged more than 2 * retina from its start shows the button unpressed, matching
        // the drag test in pressed().
        if (touchStartX - bb_input.g_TouchX(0) > Globals.retina * 2
                || bb_input.g_TouchX(0) - touchStartX > Globals.retina * 2
                || touchStartY - bb_input.g_TouchY(0) > Globals.retina * 2
                || bb_input.g_TouchY(0) - touchStartY > Globals.retina * 2) {
            dwn = 0;
        }
        // Stored for pressed(), which hit-tests with these values.
        posX = xpos;
        this.posY = ypos;
        btnScale = scl;
        int ln = (int) (text.length() * Globals.fontKerning * Globals.retina);
        // Three-slice text button: left cap from source x 0, a middle of ln source pixels from x
        // margin, right cap from the last margin pixels, each placed after the previous scaled by
        // androidScale; e.g. margin 8, retina 2, scale 1, ln 100 puts them at posX, posX + 16,
        // posX + 116.
        if (ln < Globals.retina * 192 && !other) {
            bb_graphics.g_DrawImageRect2(image, posX, this.posY, 0, 0, Globals.buttonMargin * Globals.retina
                    , Globals.buttonHeight * Globals.retina, 0.0f, Globals.androidScale, Globals.androidScale,
                    dwn / Globals.retina);
            bb_graphics.g_DrawImageRect2(image, posX + Globals.buttonMargin * Globals.retina * Globals.androidScale, this.posY,
                    Globals.buttonMargin * Globals.retina, 0, ln, Globals.buttonHeight * Globals.retina,
                    0.0f, Globals.androidScale, Globals.androidScale, dwn / Globals.retina);
            bb_graphics.g_DrawImageRect2(image, posX + (Globals.buttonMargin * Globals.retina + ln) * Globals.androidScale
                    , this.posY, image.p_Width() - Globals.buttonMargin * Globals.retina, 0, Globals.buttonMargin * Globals.retina
                    , Globals.buttonHeight * Globals.retina, 0.0f, Globals.androidScale, Globals.androidScale,
                    dwn / Globals.retina);
        } else {
            if (type == 1) {
                // Type 1 ignores btnScale and the press offset, switching frame instead.
                bb_graphics.g_DrawImage(image, posX, this.posY, dwn / Globals.retina);
            }
            if (type == 2) {
                // Types 2 and 3 shift by dwn pixels and scale by btnScale; only type 3 uses the
                // stored frame.
                bb_graphics.g_DrawImage2(image, posX + dwn, this.posY + dwn, 0.0f, btnScale, btnScale, 0);
            }
            if (type == 3) {
                bb_graphics.g_DrawImage2(image, posX + dwn, this.posY + dwn, 0.0f, btnScale, btnScale,
                        frame);
            }
        }
        // The label is centered on the stored width and height and moves with the press.
        bb_gui.g_DrawFont(text, posX + width / 2 + dwn, this.posY + height / 2 + dwn, true, 100.0f, Globals.fontKerning);
    }
}
