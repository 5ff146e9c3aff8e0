/*
 * Turns a list of monthly value groups into one stacked bar chart, with one bar and one month
 * label per group, and fills a table below it with amount, caption and colour columns. Each inner
 * list becomes one bar, and its values become that bar's stack segments. When ruros is set, the
 * table rows come from ruros and are coloured by code. Otherwise they come from the stacks of the
 * chart's last bar. bind must be given a BarChartHolder.
 */
package net.melsafen.building.view.items;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;
import net.melsafen.building.json.SonRURO;
import net.melsafen.building.json.SonValue;
import net.melsafen.building.ui.UiUtils;
import net.melsafen.building.view.TableCell;

public class BarChartItem extends ListItem {

	/**
	 * Holds one inner list per bar, in display order. Each inner list must be non-empty, because
	 * bind reads its first element for the month label.
	 */
	private List<List<SonValue>> values;
	/**
	 * Optional table rows. When this is null, bind builds the rows from the chart's last bar
	 * instead.
	 */
	private List<SonRURO> ruros;
	private String title;

	public BarChartItem(List<List<SonValue>> values, List<SonRURO> ruros, String title) {
		this.values = values;
		this.ruros = ruros;
		this.title = title;
	}

	@Override
	public int getViewType() {
		return 5;
	}

	/**
	 * Builds the bar entries and month labels in one pass over values. It then builds the table
	 * rows, sets the chart data, animates the chart and shows the table.
	 */
	@Override
	public void bind(RecyclerView.ViewHolder holder) {
		BarChartHolder realHolder = (BarChartHolder) holder;
		((TextView) realHolder.itemView.findViewById(R.id.textTitle)).setText(title);
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		List<IBarDataSet> sets = new ArrayList<IBarDataSet>();

		List<String> allValueCaptions = new ArrayList<String>();
		// Example: two months with values [3, 5] and [4, 1] give bars at x 0 and 1. Each bar is
		// stacked with indices 0 and 1, and allValueCaptions ends with four captions in month
		// order.
		for (int i = 0; i < getValues().size(); i++) {
			List<SonValue> monthValues = getValues().get(i);
			double[] val = new double[monthValues.size()];
			int[] index = new int[monthValues.size()];
			for (int j = 0; j < monthValues.size(); j++) {
				SonValue sonValue = monthValues.get(j);
				val[j] = sonValue.getValue();
				index[j] = j;
				// Captions from every month are appended, so the stack label array grows by one
				// month's worth for each bar.
				allValueCaptions.add(sonValue.getCaption());
			}
			// The month label comes from the first value's date, so an empty inner list throws
			// here.
			xVals.add(UiUtils.formatMonth(monthValues.get(0).getDate()));
			entries.add(new BarEntry(val, index, i));
		}
		BarDataSet bDataSet = new BarDataSet(entries, "");
		bDataSet.setValueTypeface(ManyarApp.typeface);
		bDataSet.a(false);
		bDataSet.setColors(ColorTemplate.g);
		bDataSet.setStackLabels(allValueCaptions.toArray(new String[] {}));
		sets.add(bDataSet);
		BarData bData = new BarData(xVals, sets);
		realHolder.barChart.setData(bData);
		realHolder.barChart.invalidate();

		List<List<TableCell>> cells = new ArrayList<>();
		cells.add(new ArrayList<TableCell>());
		cells.get(0).add(new TableCell(ManyarApp.me.getString(R.string.price), Gravity.RIGHT));
		cells.get(0).add(new TableCell(ManyarApp.me.getString(R.string.title), Gravity.RIGHT));
		// The header's third cell holds "-1" in the colour column, where data rows hold colour
		// ints written as strings.
		cells.get(0).add(new TableCell("-1", Gravity.RIGHT));
		if (ruros != null) {
			realHolder.itemView.findViewById(R.id.textMostValuesLabel).setVisibility(View.VISIBLE);

			Legend legend = realHolder.barChart.getLegend();
			legend.setEnabled(true);
			legend.setPosition(LegendPosition.ABOVE_CHART_RIGHT);

			String[] labels = { ManyarApp.me.getString(R.string.owners), ManyarApp.me.getString(R.string.residents) };
			// The custom legend takes its two colours from the start of the same array that
			// colours the stacks.
			int[] colors = { ColorTemplate.g[0], ColorTemplate.g[1] };
			legend.setCustom(colors, labels);
			for (int i = 0; i < ruros.size(); i++) {
				cells.add(new ArrayList<TableCell>());
				SonRURO sonRURO = ruros.get(i);
				// A row uses the owner colour when its code text equals the ownerCode string, the
				// resident colour when it equals residentCode, and white otherwise.
				int color = sonRURO.getCode().toString().equals(ManyarApp.me.getString(R.string.ownerCode)) ? ManyarApp.me.getResources().getColor(R.color.ownerColor) : sonRURO
						.getCode().toString().equals(ManyarApp.me.getString(R.string.residentCode)) ? ManyarApp.me.getResources().getColor(R.color.residentColor) : Color.WHITE;

				// Data rows start at index i + 1 because row 0 is the header.
				cells.get(i + 1).add(new TableCell(UiUtils.formatAmount(ruros.get(i).getAmount()), Gravity.RIGHT));
				cells.get(i + 1).add(new TableCell(ruros.get(i).getCaption(), Gravity.RIGHT));
				cells.get(i + 1).add(new TableCell(String.valueOf(color), Gravity.CENTER));
			}
		} else {
			// A recycled holder may have shown the ruros' label and legend.
			realHolder.itemView.findViewById(R.id.textMostValuesLabel).setVisibility(View.GONE);
			realHolder.barChart.getLegend().setEnabled(false);
			// The table rows come from the last bar, that is the latest month, in stack order, with
			// the captions collected last. An empty values list makes lastIndex -1.
			IBarDataSet oldSet = bData.getDataSetByIndex(0);

			int lastIndex = oldSet.getEntryCount() - 1;

			double[] oldAmounts = oldSet.getEntryForIndex(lastIndex).getVals();
			int[] oldIndices = oldSet.getEntryForIndex(lastIndex).getStackIndices();
			String[] captions = oldSet.getStackLabels();
			for (int i = 0; i < oldAmounts.length; i++) {
				cells.add(new ArrayList<TableCell>());
				// The last bar's captions sit at the end of the stack labels, so the offset picks
				// them out. For example, 4 captions and 2 stacks give positions 2 and 3.
				String caption = captions[captions.length - oldAmounts.length + oldIndices[i]];
				// Taking the colour by stack index matches the colour of that segment in the
				// chart.
				int color = oldSet.getColor(oldIndices[i]);
				double price = oldAmounts[i];
				// The cast to long drops any fraction, so 12.9 shows as 12.
				cells.get(i + 1).add(new TableCell(UiUtils.formatAmount((long) price), Gravity.RIGHT));
				cells.get(i + 1).add(new TableCell(caption, Gravity.RIGHT));
				cells.get(i + 1).add(new TableCell(String.valueOf(color), Gravity.CENTER));
			}
		}
		realHolder.table.setHasLegendColorColumn(true);
		realHolder.barChart.setData(bData);
		// The bars grow upward over 700 ms.
		realHolder.barChart.animateY(700);
		realHolder.barChart.invalidate();
		realHolder.table.setCells(cells);
		realHolder.table.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the held list itself, not a copy.
	 */
	public List<List<SonValue>> getValues() {
		return values;
	}

}
