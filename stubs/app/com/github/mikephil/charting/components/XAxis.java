/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class XAxis {

	public enum XAxisPosition {
		BOTTOM
	}

	public void setPosition(XAxisPosition position) {
	}

	public void setTypeface(Typeface typeface) {
	}

	// grid lines
	public void a(boolean enabled) {
	}

	// axis line
	public void b(boolean enabled) {
	}

	public void setLabelRotationAngle(float degrees) {
	}
}
