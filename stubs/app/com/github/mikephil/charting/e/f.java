/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.e;

/**
 * The library's large-value formatter; the stand-in draws nothing, so it formats nothing.
 */
public class f {
}
