package net.melsafen.building.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that creates and installs its own grid layout manager and sets the column count
 * from the measured width. init reads android:columnWidth from XML. After each measure pass,
 * onMeasure divides the width by that column width. setHeaderEnabled swaps the span lookup so that
 * item 0 can fill a whole row.
 */
public class AutofitGridRecyclerView extends RecyclerView {

	/**
	 * A value of -1 means no column width was given, and onMeasure then leaves the span count
	 * unchanged (1 from the manager's constructor).
	 */
	private int columnWidth = -1;

	public GridLayoutManager gridManager;

	boolean headerEnabled;

	public AutofitGridRecyclerView(Context context) {
		super(context);
		init(context, null);
	}

	public AutofitGridRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public AutofitGridRecyclerView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			int[] attrsArray = { android.R.attr.columnWidth };
			TypedArray array = context.obtainStyledAttributes(attrs,
					attrsArray);
			// If the attribute is absent this stays -1, which turns off auto-fitting.
			columnWidth = array.getDimensionPixelSize(0, -1);
			array.recycle();
		}
		gridManager = new AutofitGridLayoutManager(getContext());
		setLayoutManager(gridManager);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, heightSpec);
		if (columnWidth > 0) {
			// For example, 1080 px with 300 px columns gives 3 spans. A width narrower than one
			// column still gives 1.
			int spanCount = Math.max(1, getMeasuredWidth() / columnWidth);
			gridManager.setSpanCount(spanCount);
		}
	}

	/**
	 * Takes effect on the next measure pass; this method does not request a layout by itself.
	 */
	public void setColumnWidth(int newColumnWidth) {
		columnWidth = newColumnWidth;
	}

	public void setHeaderEnabled(boolean isEnabled) {
		headerEnabled = isEnabled;
		if (isEnabled)
			// the first item spans the whole row
			gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// Reads the span count each time it is called, so the header still fills
						// the row after onMeasure changes the count.
						return position == 0 ? gridManager.getSpanCount() : 1;
					}
				});
		else
			gridManager.setSpanSizeLookup(new GridLayoutManager.DefaultSpanSizeLookup());
	}

}
