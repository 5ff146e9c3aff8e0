/*
 * Looks up the owner and resident amount texts and their pay buttons once per row view, so that
 * DutyItem can fill them and attach click handlers.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.melsafen.building.client.R;

public class DutyHolder extends RecyclerView.ViewHolder {

	/**
	 * The row's root view, the same object as itemView.
	 */
	View view;
	TextView ownerToPay;
	TextView residentToPay;
	View payOwnerButton;
	View payResidentButton;

	public DutyHolder(View itemView) {
		super(itemView);
		view = itemView;
		ownerToPay = itemView.findViewById(R.id.textOwnerToPay);
		residentToPay = itemView.findViewById(R.id.textResidentToPay);
		payOwnerButton = itemView.findViewById(R.id.btnPayOwner);
		payResidentButton = itemView.findViewById(R.id.btnPayResident);
	}
}
