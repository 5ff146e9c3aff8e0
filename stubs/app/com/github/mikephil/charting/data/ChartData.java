/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * The x labels and the data sets of a chart.
 */
public class ChartData<T extends IDataSet> {

	private final List<String> xVals;
	private final List<T> sets;

	public ChartData(List<String> xVals, List<T> sets) {
		this.xVals = xVals;
		this.sets = sets;
	}

	public T getDataSetByIndex(int index) {
		return sets.get(index);
	}

	public List<String> getXVals() {
		return xVals;
	}

	// entry count of all sets
	public int getYValCount() {
		int count = 0;
		for (T set : sets)
			count += set.getEntryCount();
		return count;
	}
}
