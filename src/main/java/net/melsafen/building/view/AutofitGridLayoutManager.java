package net.melsafen.building.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager that starts with one span.
 */
public class AutofitGridLayoutManager extends GridLayoutManager {

	public AutofitGridLayoutManager(Context context) {
		super(context, 1/*
						 * one column by default; AutofitGridRecyclerView
						 * recalculates the span count in onMeasure
						 */);
	}

}
