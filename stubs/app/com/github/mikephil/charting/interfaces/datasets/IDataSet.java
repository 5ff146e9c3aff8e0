/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.interfaces.datasets;

public interface IDataSet {

	int getEntryCount();
}
