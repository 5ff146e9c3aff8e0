/* Stand-in for the MPAndroidChart chart library (not served by a registry): only what the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart view that keeps its data and settings and draws nothing.
 */
public class Chart extends View {

	private final Legend legend = new Legend();
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private ChartData<?> data;

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Legend getLegend() {
		return legend;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public void setData(ChartData<?> data) {
		this.data = data;
	}

	public void setDescription(String description) {
	}

	public void setDrawGridBackground(boolean enabled) {
	}

	public void setMaxVisibleValueCount(int count) {
	}

	public void setPinchZoom(boolean enabled) {
	}

	public void animateX(int millis) {
	}

	public void animateY(int millis) {
	}
}
