/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Entries under a label, with the colours they are drawn in.
 */
public abstract class DataSet<E extends Entry> implements IDataSet {

	protected final List<E> entries;
	private final String label;
	private int[] colors = { 0xFF8CEAFF };

	public DataSet(List<E> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public int getEntryCount() {
		return entries.size();
	}

	// repeats the colours
	public int getColor(int index) {
		return colors[index % colors.length];
	}

	public void setColors(int[] colors) {
		this.colors = colors;
	}

	public void setValueTypeface(Typeface typeface) {
	}
}
