/*
 * Each call advances a shared static seed by multiply-add. g_Rnd divides bits 8–31 by 2^24 into
 * [0,1), and g_Rnd3 and g_Rnd2 scale and shift that value.
 */
package com.elladex.swipedots;

class bb_random {

  static int g_Seed = 0;

  public static float g_Rnd() {
    g_Seed = g_Seed * 1664525 + 1013904223 | 0;
    return (float)(g_Seed >> 8 & 16777215) / (float)(1 << 24);
  }

  public static float g_Rnd2(float t_low, float t_high) {
    return g_Rnd3(t_high - t_low) + t_low;
  }

  public static float g_Rnd3(float t_range) {
    return g_Rnd() * t_range;
  }
}
