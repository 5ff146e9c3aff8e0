/*
 * Draws start's cost list as a pie, with one slice per cost and its caption as the x label. It
 * fills the table below with one row per slice showing amount, caption and colour. The rows are
 * read back from the built PieData, so they match the slices index by index.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;
import net.melsafen.building.json.SonStart;
import net.melsafen.building.ui.UiUtils;
import net.melsafen.building.view.TableCell;

public class PieChartItem extends ListItem {

	SonStart start;

	public PieChartItem(SonStart start) {
		this.start = start;
	}

	@Override
	public int getViewType() {
		return 3;
	}

	@Override
	public void bind(RecyclerView.ViewHolder holder) {
		PieChartHolder realHolder = (PieChartHolder) holder;
		
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		ArrayList<String> xVals = new ArrayList<String>();
		// Slice i takes cost i's value and caption, so an empty cost list gives an empty pie and a
		// table with only the header.
		for (int i = 0; i < start.getCosts().size(); i++) {
			yVals.add(new Entry((float) start.getCosts().get(i).getValue(), i));
			xVals.add(start.getCosts().get(i).getCaption());
		}
		realHolder.pieChart.getLegend().setEnabled(false);

		ArrayList<Integer> colors = new ArrayList<Integer>();

		PieDataSet dataSet = new PieDataSet(yVals, "");
		dataSet.b(3f);
		dataSet.a(12f);
		dataSet.c(5f);
		dataSet.setValueFormatter(new LargeValueFormatter());

		// add a lot of colors
		for (int color : ColorTemplate.a())
			colors.add(color);

		colors.add(ColorTemplate.getHoloBlue());
		dataSet.setColors(ColorTemplate.g);
		dataSet.setValueTypeface(ManyarApp.getTypeface());

		PieData pieData = new PieData(xVals, dataSet);
		List<List<TableCell>> cells = new ArrayList<>();
		cells.add(new ArrayList<TableCell>());
		cells.get(0).add(new TableCell(ManyarApp.me.getString(R.string.price), Gravity.RIGHT));
		cells.get(0).add(new TableCell(ManyarApp.me.getString(R.string.title), Gravity.RIGHT));
		// The header's third cell holds "-1" in the colour column, where data rows hold colour
		// ints written as strings.
		cells.get(0).add(new TableCell("-1", Gravity.RIGHT));
		// There is one y value per cost, so this equals the number of costs.
		int rowCount = pieData.getYValCount();
		for (int i = 0; i < rowCount; i++) {
			String caption = pieData.getXVals().get(i);
			// Reading the slice's own colour keeps the table swatch equal to the pie. The data set
			// cycles through its colours when there are more slices than colours.
			int color = pieData.getDataSet().getColor(i);
			double price = pieData.getDataSet().getEntryForIndex(i).getVal();
			cells.add(new ArrayList<TableCell>());
			// The cast to long drops the fraction, so 1250.75 is shown as 1250.
			cells.get(i + 1).add(new TableCell(UiUtils.formatAmount((long) price), Gravity.RIGHT));
			cells.get(i + 1).add(new TableCell(caption, Gravity.RIGHT));
			cells.get(i + 1).add(new TableCell(String.valueOf(color), Gravity.CENTER));
		}
		realHolder.pieChart.setData(pieData);

		realHolder.table.setHasLegendColorColumn(true);
		realHolder.table.setCells(cells);
		realHolder.table.setVisibility(View.VISIBLE);

		// The slices animate over 700 ms.
		realHolder.pieChart.animateY(700);
		realHolder.pieChart.invalidate();
	}

}
