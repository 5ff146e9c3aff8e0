/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

	private String[] stackLabels = {};

	public BarDataSet(List<BarEntry> entries, String label) {
		super(entries, label);
	}

	public BarEntry getEntryForIndex(int index) {
		return entries.get(index);
	}

	public String[] getStackLabels() {
		return stackLabels;
	}

	public void setStackLabels(String[] stackLabels) {
		this.stackLabels = stackLabels;
	}

	// draws values
	public void a(boolean enabled) {
	}
}
