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

/**
 * Styling that does not depend on data is done once per holder here; bind only supplies data.
 */
public class LineChartHolder extends RecyclerView.ViewHolder {

	LineChart chart;

	public LineChartHolder(View itemView) {
		super(itemView);

		// The layout must contain a LineChart with id chart, or the cast fails.
		chart = (LineChart) itemView.findViewById(R.id.chart);
		// An empty description keeps the chart from showing any description text.
		chart.setDescription("");
		chart.setDrawGridBackground(false);
		
		Legend legend = chart.getLegend();
		legend.c(true);
		legend.a(LegendPosition.ABOVE_CHART_RIGHT);

		XAxis xAxis = chart.getXAxis();
		xAxis.a(XAxisPosition.BOTTOM);
		xAxis.a(ManyarApp.getTypeface());
		xAxis.a(false);
		xAxis.b(true);
		xAxis.c(-45f);
		xAxis.a(ManyarApp.getTypeface());

		YAxis yAxis = chart.getAxisLeft();
		yAxis.a(ManyarApp.getTypeface());
		yAxis.a(5, false);
		yAxis.a(0.f);
		yAxis.a(ManyarApp.getTypeface());

		YAxis rightAxis = chart.getAxisRight();
		rightAxis.c(false);

		chart.a(750);
	}

}
