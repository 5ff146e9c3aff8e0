/*
 * Plots two lines, income and cost, across the months of start's cost-gain list into a
 * LineChartHolder's chart. In each inner list, element 0 is the gain and element 1 is the cost.
 * Both are placed at x equal to the list position, and the month label comes from element 0's
 * date. Both series share a large-value label formatter, the app typeface and black 10-point
 * labels.
 */
package net.melsafen.building.view.items;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;
import net.melsafen.building.json.SonStart;
import net.melsafen.building.json.SonValue;
import net.melsafen.building.ui.UiUtils;

/**
 * This class contains all relevant information for displaying cost and gain
 * chart
 * 
 */
public class CostGainChartItem extends ListItem {

	/**
	 * Every inner list returned by getCostGains must hold at least two values.
	 */
	SonStart start;

	public CostGainChartItem(SonStart start) {
		this.start = start;
	}

	@Override
	public int getViewType() {
		return 4;
	}

	@Override
	public void bind(RecyclerView.ViewHolder holder) {
		LineChartHolder realHolder = (LineChartHolder) holder;
		
		ArrayList<Entry> gainYVals = new ArrayList<Entry>();
		List<String> xVals = new ArrayList<String>();
		for (int i = 0; i < start.getCostGains().size(); i++) {
			SonValue gainVal = start.getCostGains().get(i).get(0);
			// Gain is plotted by its absolute value, so -1200 appears as 1200.
			gainYVals.add(new Entry((float) Math.abs(gainVal.getValue()), i));
			
			xVals.add(UiUtils.formatMonth(gainVal.getDate()));
		}
		
		LineDataSet gainSet = new LineDataSet(gainYVals, ManyarApp.me.getString(R.string.income));
		gainSet.d(3f);
		gainSet.c(5f);
		gainSet.setHighLightColor(Color.rgb(244, 117, 117));
		gainSet.c(Color.RED);
		gainSet.j(ManyarApp.me.getResources().getColor(R.color.manyar_blue));
		gainSet.c(ManyarApp.me.getResources().getColor(R.color.manyar_blue));
		
		ArrayList<Entry> costYVals = new ArrayList<Entry>();
		for (int i = 0; i < start.getCostGains().size(); i++) {
			SonValue costVal = start.getCostGains().get(i).get(1);
			// Cost keeps its sign as given, unlike gain.
			costYVals.add(new Entry(costVal.getValue(), i));
		}

		LineDataSet costSet = new LineDataSet(costYVals, ManyarApp.me.getString(R.string.cost));
		costSet.d(3f);
		costSet.c(5f);
		costSet.setHighLightColor(Color.rgb(244, 117, 117));
		costSet.c(Color.GREEN);
		costSet.j(ManyarApp.me.getResources().getColor(R.color.manyar_red));
		costSet.c(ManyarApp.me.getResources().getColor(R.color.manyar_red));

		ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
		// Cost is the first data set and income the second.
		dataSets.add(costSet); // add the datasets
		dataSets.add(gainSet);
		
		// create a data object with the datasets
		LineData data = new LineData(xVals, dataSets);

		// The formatter applies to the point labels of both lines.
		data.setValueFormatter(new LargeValueFormatter());

		data.setValueTypeface(ManyarApp.getTypeface());
		data.setValueTextSize(10f);
		data.setValueTextColor(Color.BLACK);
		realHolder.chart.setData(data);

		realHolder.chart.animateY(700);
		// The lines grow upward over 700 ms.
		realHolder.chart.invalidate();
	}

}
