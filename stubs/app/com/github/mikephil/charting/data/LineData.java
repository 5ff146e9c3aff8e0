/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.e.f;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

	public LineData(List<String> xVals, List<ILineDataSet> sets) {
		super(xVals, sets);
	}

	// value formatter
	public void a(f formatter) {
	}

	// value typeface
	public void a(Typeface typeface) {
	}

	// value text size
	public void a(float size) {
	}

	// value text colour
	public void b(int color) {
	}
}
