/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.components;

public class Legend {

	public enum LegendPosition {
		ABOVE_CHART_RIGHT, RIGHT_OF_CHART_INSIDE
	}

	public void setEnabled(boolean enabled) {
	}

	public void setPosition(LegendPosition position) {
	}

	// x offset
	public void a(float offset) {
	}

	// y offset
	public void b(float offset) {
	}

	public void setCustom(int[] colors, String[] labels) {
	}
}
