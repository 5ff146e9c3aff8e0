/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet {

	// colour at an index, repeating the colours
	int b(int index);

	// entry at an index
	BarEntry f(int index);

	// stack labels
	String[] h();
}
