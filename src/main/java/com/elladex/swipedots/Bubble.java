package com.elladex.swipedots;

class Bubble {
    float scale;
    float posX;
    float posY;

    Bubble() {
        scale = 0;
        posY = 0;
        posX = 0;
    }

    /**
     * Larger bubbles rise faster. A bubble removes itself from Globals.bubbles once 10 * retina above the
     * top.
     */
    public final void update() {
        posY -= 2 * scale * Globals.retina;
        if (posY < -10 * Globals.retina) {
            Globals.bubbles.p_Remove(this);
        }
    }

    public final void draw() {
        bb_graphics.g_DrawImage2(Globals.bubbleImage, posX, posY, 0.0f, scale, scale, 0);
    }
}
