/*
 * An empty class declaration with no members at all.
 */
package com.elladex.swipedots;

class bb_monkey {
}
