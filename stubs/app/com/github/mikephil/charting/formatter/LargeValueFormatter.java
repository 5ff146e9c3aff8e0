/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.formatter;

/**
 * The stand-in draws nothing, so it formats nothing.
 */
public class LargeValueFormatter {
}
