/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.data;

/**
 * A stacked bar: its values with their stack indices; its value is their sum.
 */
public class BarEntry extends Entry {

	private final double[] values;
	private final int[] stackIndices;

	public BarEntry(double[] values, int[] stackIndices, int xIndex) {
		super((float) sum(values), xIndex);
		this.values = values;
		this.stackIndices = stackIndices;
	}

	private static double sum(double[] values) {
		double sum = 0;
		for (double value : values)
			sum += value;
		return sum;
	}

	public double[] getVals() {
		return values;
	}

	public int[] getStackIndices() {
		return stackIndices;
	}
}
