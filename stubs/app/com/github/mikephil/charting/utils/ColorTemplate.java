/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.utils;

public class ColorTemplate {

	public static final int[] g = { 0xFF1E88E5, 0xFFFB8C00, 0xFF43A047, 0xFFE53935, 0xFF8E24AA };

	public static int[] a() {
		return new int[] { 0xFF00897B, 0xFFFDD835, 0xFF6D4C41, 0xFF3949AB, 0xFFD81B60 };
	}

	public static int getHoloBlue() {
		return 0xFF33B5E5;
	}
}
