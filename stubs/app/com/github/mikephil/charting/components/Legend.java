/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.components;

public class Legend {

	public enum LegendPosition {
		ABOVE_CHART_RIGHT, RIGHT_OF_CHART_INSIDE
	}

	// enabled
	public void c(boolean enabled) {
	}

	// position
	public void a(LegendPosition position) {
	}

	// x offset
	public void a(float offset) {
	}

	// y offset
	public void b(float offset) {
	}

	// custom entries
	public void a(int[] colors, String[] labels) {
	}
}
