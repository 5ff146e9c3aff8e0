package net.melsafen.building.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.client.R;

/**
 * TableLayout that rebuilds its rows from a list of TableCell rows each time setCells is called.
 * Row 0 is drawn as a header. Later rows use body cells with alternating border backgrounds, and
 * an underline view separates consecutive rows. When the legend flag is set, the last cell of
 * every row becomes a color swatch whose text holds an integer color. Colors and the legend flag
 * are read during rendering, so they must be set before setCells.
 */
public class TableChartView extends TableLayout {
	/**
	 * The outer list holds rows and each inner list holds that row's cells. Row 0 is rendered as
	 * the header.
	 */
	protected List<List<TableCell>> cells;
	private int tableTitleColor;
	private int tableItemsColor;
	/**
	 * When true, the last column of every row is rendered as a color swatch instead of text.
	 */
	boolean hasLegendColorColumn = false;

	public TableChartView(Context context) {
		super(context);
	}

	public TableChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void renderRows() {
		// A color of 0 counts as unset and is replaced here: gray for header text, black for body
		// text.
		if (tableTitleColor == 0)
			tableTitleColor = Color.parseColor("#808080");
		if (tableItemsColor == 0)
			tableItemsColor = Color.BLACK;

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < cells.size(); i++) {
			TableRow row = new TableRow(getContext());
			row.setGravity(Gravity.CENTER_VERTICAL);
			for (int j = 0; j < cells.get(i).size(); j++) {
				View view;
				if (i == 0) {
					// In legend mode the last column's text must parse as an int color, for
					// example String.valueOf(Color.RED). Any other text makes Integer.parseInt
					// throw NumberFormatException.
					if (j == cells.get(i).size() - 1 && hasLegendColorColumn) {
						view = inflater.inflate(
								R.layout.merge_cell_table_chart_legend_cell,
								row, false);
						view.findViewById(R.id.view).setBackgroundColor(
								Integer.parseInt(cells.get(i).get(j).text));
					} else {
						view = inflater.inflate(
								R.layout.merge_cell_table_chart_header, row,
								false);
						((TextView) view).setText(cells.get(i).get(j).text);
						((TextView) view).setGravity(cells.get(i).get(j).gravity);
						((TextView) view).setTextColor(tableTitleColor);
					}
				} else {
					if (j == cells.get(i).size() - 1 && hasLegendColorColumn) {
						view = inflater.inflate(
								R.layout.merge_cell_table_chart_legend_cell,
								row, false);
						view.findViewById(R.id.view).setBackgroundColor(
								Integer.parseInt(cells.get(i).get(j).text));
					} else {
						view = inflater.inflate(R.layout.merge_cell_table_chart,
								row, false);
						((TextView) view).setText(cells.get(i).get(j).text);
						((TextView) view).setGravity(cells.get(i).get(j).gravity);
						// The first body column uses the red color resource and 24sp text,
						// ignoring tableItemsColor.
						if (j == 0) {
							((TextView) view).setTextColor(ManyarApp.me
									.getResources().getColor(R.color.manyar_red));
							((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP,
									24);
						} else {
							((TextView) view).setTextColor(tableItemsColor);
						}
					}
					// Row 1 is odd and row 2 is even, so body rows alternate starting with the odd
					// border. The header row gets no border drawable.
					if (i % 2 == 0) {
						view.setBackgroundResource(R.drawable.cell_border_even);
					} else {
						view.setBackgroundResource(R.drawable.cell_border_odd);
					}
				}

				TableRow.LayoutParams layoutParams;
				// The swatch column gets no weight, so only the text cells share the leftover
				// width equally.
				if (j == cells.get(i).size() - 1 && hasLegendColorColumn) {
					layoutParams = new TableRow.LayoutParams(
							TableRow.LayoutParams.MATCH_PARENT,
							TableRow.LayoutParams.WRAP_CONTENT);
				} else {
					layoutParams = new TableRow.LayoutParams(
							TableRow.LayoutParams.MATCH_PARENT,
							TableRow.LayoutParams.WRAP_CONTENT);
					layoutParams.weight = 1;
				}
				row.addView(view, layoutParams);
			}
			addView(row);
			// No underline follows the last row, so three rows get two separators.
			if (i != cells.size() - 1)
				addView(inflater.inflate(R.layout.merge_cell_table_underline,
						this, false));
		}
	}

	public int getTableItemsColor() {
		return tableItemsColor;
	}

	public int getTableTitleColor() {
		return tableTitleColor;
	}

	/**
	 * Drops every existing child view and rebuilds from the new list; an empty list leaves the
	 * table empty.
	 */
	public void setCells(List<List<TableCell>> cells) {
		this.cells = cells;
		removeAllViews();
		renderRows();
	}

	public void setHasLegendColorColumn(boolean hasLegendColorColumn) {
		this.hasLegendColorColumn = hasLegendColorColumn;
	}

	/**
	 * Takes effect on the next setCells only, because rows that are already built keep their
	 * colors.
	 */
	public void setTableItemsColor(int tableItemsColor) {
		this.tableItemsColor = tableItemsColor;
	}

	public void setTableTitleColor(int tableTitleColor) {
		this.tableTitleColor = tableTitleColor;
	}
}
