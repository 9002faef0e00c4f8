/*
 * Absolute-value helpers for int and float. Negating the most negative int overflows, so g_Abs
 * returns that value itself.
 */
package com.elladex.swipedots;

class bb_math {

  public static int g_Abs(int t_x) {
    if (t_x < 0) {
      return -t_x;
    }
    return t_x;
  }
  
  public static float g_Abs2(float t_x) {
    if (t_x >= 0.0f) {
      return t_x;
    }
    return -t_x;
  }
}
