/*
 * Holds the bar chart and table of one list row and sets the chart's fixed look once, when the
 * holder is created, so that binding only has to supply data. BarChartItem later fills both views
 * and may turn the legend back on.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;
import net.melsafen.building.view.TableChartView;

public class BarChartHolder extends RecyclerView.ViewHolder {
	TableChartView table;
	BarChart barChart;

	public BarChartHolder(View itemView) {
		super(itemView);
		barChart = itemView.findViewById(R.id.chart);
		table = itemView.findViewById(R.id.table);

		barChart.setDescription("");
		// When more than 60 values are visible, the chart library draws no value labels on the
		// bars.
		barChart.setMaxVisibleValueCount(60);

		barChart.setPinchZoom(true);

		barChart.setDrawGridBackground(false);
		barChart.setDrawBarShadow(false);

		barChart.setDrawValueAboveBar(false);

		YAxis left = barChart.getAxisLeft();
		// LargeValueFormatter shortens big axis numbers with a suffix, so thousands show as "k".
		left.setValueFormatter(new LargeValueFormatter());
		left.l();
		left.d(false);
		left.setTypeface(ManyarApp.typeface);

		YAxis right = barChart.getAxisRight();
		// Only the left axis carries labels.
		right.setEnabled(false);

		XAxis xAxis = barChart.getXAxis();
		xAxis.setPosition(XAxisPosition.BOTTOM);
		xAxis.setLabelRotationAngle(-45f);
		xAxis.setTypeface(ManyarApp.typeface);

		Legend l = barChart.getLegend();
		// The legend starts disabled. BarChartItem enables it only when ruros are given.
		l.setEnabled(false);
	}

}
