/*
 * Sets up a pie chart and its companion table once per row view. The chart has a white hole of
 * radius 52 with a transparent ring out to 57, small centre text, raw values instead of
 * percentages and no slice labels. PieChartItem fills both views on bind.
 */
package net.melsafen.building.view.items;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;
import net.melsafen.building.view.TableChartView;

public class PieChartHolder extends RecyclerView.ViewHolder {

	TableChartView table;
	PieChart pieChart;

	public PieChartHolder(View itemView) {
		super(itemView);
		pieChart = itemView.findViewById(R.id.chart);
		table = itemView.findViewById(R.id.table);

		pieChart.setDescription("");
		pieChart.setHoleRadius(52f);
		pieChart.setTransparentCircleRadius(57f);

		pieChart.setCenterTextTypeface(ManyarApp.getTypeface());
		pieChart.setCenterTextSize(9f);

		pieChart.setUsePercentValues(false);
		pieChart.setDrawSliceText(false);

		pieChart.setHoleColor(Color.WHITE);

		Legend l = pieChart.getLegend();
		// PieChartItem disables this legend on every bind.
		l.setPosition(LegendPosition.RIGHT_OF_CHART_INSIDE);
		l.a(0f);
		l.b(0f);

	}

}
