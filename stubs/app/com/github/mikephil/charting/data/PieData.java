/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import java.util.Collections;
import java.util.List;

public class PieData extends ChartData<PieDataSet> {

	public PieData(List<String> xVals, PieDataSet set) {
		super(xVals, Collections.singletonList(set));
	}

	public PieDataSet getDataSet() {
		return getDataSetByIndex(0);
	}
}
