/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.elladex.swipedots;

class bb_driver{
}
