/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class XAxis {

	public enum XAxisPosition {
		BOTTOM
	}

	// position
	public void a(XAxisPosition position) {
	}

	// typeface
	public void a(Typeface typeface) {
	}

	// grid lines
	public void a(boolean enabled) {
	}

	// axis line
	public void b(boolean enabled) {
	}

	// label rotation in degrees
	public void c(float angle) {
	}
}
