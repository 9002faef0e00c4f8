/*
 * Declares an empty class with no members.
 */
package com.elladex.swipedots;

class bb_inputdevice{
}
