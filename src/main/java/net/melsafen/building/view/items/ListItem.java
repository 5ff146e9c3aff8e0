package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;

public abstract class ListItem {

	// Tells which holder layout this item is bound to
	public abstract int getViewType();

	/**
	 * Receives the holder created for getViewType and casts it without checking.
	 */
	public abstract void bind(RecyclerView.ViewHolder holder);

}
