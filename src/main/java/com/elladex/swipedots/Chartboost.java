/*
 * Subclass of ChartboostGlue that only stores a delegate; construct() returns the same instance.
 */
package com.elladex.swipedots;

final class Chartboost extends ChartboostGlue {
    ChartboostDelegate delegate = null;

    public final Chartboost construct() {
        return this;
    }

    public final void setDelegate(final ChartboostDelegate delegate) {
        this.delegate = delegate;
    }
}
