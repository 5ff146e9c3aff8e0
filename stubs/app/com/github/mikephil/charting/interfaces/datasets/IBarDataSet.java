/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet {

	// repeats the colours
	int getColor(int index);

	BarEntry getEntryForIndex(int index);

	String[] getStackLabels();
}
