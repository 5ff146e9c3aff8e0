/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

	public PieDataSet(List<Entry> entries, String label) {
		super(entries, label);
	}

	public Entry getEntryForIndex(int index) {
		return entries.get(index);
	}

	// selection shift
	public void a(float shift) {
	}

	// slice space
	public void b(float space) {
	}

	// value line length
	public void c(float length) {
	}

	public void setValueFormatter(LargeValueFormatter formatter) {
	}
}
