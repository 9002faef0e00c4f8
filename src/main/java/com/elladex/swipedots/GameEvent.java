package com.elladex.swipedots;

/**
 * Declares an empty package-private class with no fields or methods.
 */
class GameEvent {
}
