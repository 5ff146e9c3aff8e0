/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class PieChart extends Chart {

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setHoleRadius(float percent) {
	}

	public void setTransparentCircleRadius(float percent) {
	}

	public void setCenterTextTypeface(Typeface typeface) {
	}

	public void setCenterTextSize(float size) {
	}

	public void setUsePercentValues(boolean enabled) {
	}

	public void setDrawSliceText(boolean enabled) {
	}

	public void setHoleColor(int color) {
	}
}
