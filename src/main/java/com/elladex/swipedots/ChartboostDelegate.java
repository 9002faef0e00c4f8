package com.elladex.swipedots;

/**
 * Declares an empty package-private interface with no methods.
 */
interface ChartboostDelegate {
}
