/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

	public LineDataSet(List<Entry> entries, String label) {
		super(entries, label);
	}

	public void setHighLightColor(int color) {
	}

	// circle radius
	public void c(float radius) {
	}

	// colour
	public void c(int color) {
	}

	// line width
	public void d(float width) {
	}

	// circle colour
	public void j(int color) {
	}
}
