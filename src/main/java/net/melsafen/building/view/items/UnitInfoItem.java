/*
 * Fills the unit info row from start. The unit index, resident count and area go through
 * NumberFormatter, and the names are shown as given.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;

import net.melsafen.building.json.SonStart;
import net.melsafen.text.NumberFormatter;

public class UnitInfoItem extends ListItem {

	SonStart start;

	public UnitInfoItem(SonStart start) {
		this.start = start;
	}

	@Override
	public int getViewType() {
		return 1;
	}

	@Override
	public void bind(RecyclerView.ViewHolder holder) {
		UnitInfoHolder realHolder = (UnitInfoHolder) holder;
		// Concatenating with "" turns the number into decimal text before formatting. A null index
		// shows as empty text.
		realHolder.unitIndex.setText(start.getRuIndex() != null ? NumberFormatter.format("" + start.getRuIndex()) : "");
		realHolder.residentCount.setText(NumberFormatter.format("" + start.getResidentCount()));
		// A null area shows as empty text, as the index does.
		realHolder.area.setText(start.getArea() != null ? NumberFormatter.format("" + start.getArea()) : "");
		realHolder.bcName.setText(start.getBcName());
		realHolder.ownerName.setText(start.getOwnerName());
		realHolder.residentName.setText(start.getResidentName());
	}

}
