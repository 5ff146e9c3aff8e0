/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.LargeValueFormatter;

public class YAxis {

	public void setTypeface(Typeface typeface) {
	}

	public void setLabelCount(int count, boolean force) {
	}

	// minimum value
	public void a(float min) {
	}

	public void setValueFormatter(LargeValueFormatter formatter) {
	}

	public void setEnabled(boolean enabled) {
	}

	// grid lines
	public void d(boolean enabled) {
	}

	// starts at zero
	public void l() {
	}
}
