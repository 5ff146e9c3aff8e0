/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.e.f;

public class YAxis {

	// typeface
	public void a(Typeface typeface) {
	}

	// label count
	public void a(int count, boolean force) {
	}

	// minimum value
	public void a(float min) {
	}

	// value formatter
	public void a(f formatter) {
	}

	// enabled
	public void c(boolean enabled) {
	}

	// grid lines
	public void d(boolean enabled) {
	}

	// starts at zero
	public void l() {
	}
}
