package com.elladex.swipedots;

/**
 * Holds an integer x, y pair; construct(x, y) sets both and returns this.
 */
class Frame {
    int x;
    int y;

    Frame() {
        x = 0;
        y = 0;
    }

    public final Frame construct(final int x, final int y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public final Frame construct() {
        return this;
    }
}
