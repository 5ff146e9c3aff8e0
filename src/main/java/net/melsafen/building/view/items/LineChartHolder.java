/*
 * Sets a line chart's fixed look once per row view. The legend sits above the chart on the right,
 * month labels sit at the bottom rotated -45 degrees, the left axis gets about five labels and the
 * right axis is hidden. CostGainChartItem supplies the data later.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;

public class LineChartHolder extends RecyclerView.ViewHolder {

	LineChart chart;

	public LineChartHolder(View itemView) {
		super(itemView);

		chart = itemView.findViewById(R.id.chart);
		chart.setDescription("");
		chart.setDrawGridBackground(false);
		
		Legend legend = chart.getLegend();
		legend.setEnabled(true);
		legend.setPosition(LegendPosition.ABOVE_CHART_RIGHT);

		XAxis xAxis = chart.getXAxis();
		xAxis.setPosition(XAxisPosition.BOTTOM);
		xAxis.setTypeface(ManyarApp.getTypeface());
		xAxis.a(false);
		xAxis.b(true);
		xAxis.setLabelRotationAngle(-45f);
		xAxis.setTypeface(ManyarApp.getTypeface());

		YAxis yAxis = chart.getAxisLeft();
		yAxis.setTypeface(ManyarApp.getTypeface());
		// Passing false lets the library choose a label count near 5 instead of exactly 5.
		yAxis.setLabelCount(5, false);
		yAxis.a(0.f);
		yAxis.setTypeface(ManyarApp.getTypeface());

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);

		// This animation runs before any data is set. CostGainChartItem starts its own animation
		// on each bind.
		chart.animateX(750);
	}

}
