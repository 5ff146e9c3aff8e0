/*
 * Looks up the six text views of a unit info row once so that UnitInfoItem can fill them: building
 * name, owner, resident, resident count, unit index and area.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.melsafen.building.client.R;

public class UnitInfoHolder extends RecyclerView.ViewHolder {

	View view;
	TextView residentName, ownerName, bcName, unitIndex, residentCount, area;

	public UnitInfoHolder(View itemView) {
		super(itemView);
		view = itemView;
		bcName = itemView.findViewById(R.id.textBcName);
		ownerName = itemView.findViewById(R.id.textOwnerName);
		residentName = itemView.findViewById(R.id.textResidentName);
		residentCount = itemView.findViewById(R.id.textResidentCount);
		unitIndex = itemView.findViewById(R.id.textUnitIndex);
		area = itemView.findViewById(R.id.textArea);
	}

}
