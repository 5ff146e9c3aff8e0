/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData extends ChartData<ILineDataSet> {

	public LineData(List<String> xVals, List<ILineDataSet> sets) {
		super(xVals, sets);
	}

	public void setValueFormatter(LargeValueFormatter formatter) {
	}

	public void setValueTypeface(Typeface typeface) {
	}

	public void setValueTextSize(float size) {
	}

	public void setValueTextColor(int color) {
	}
}
