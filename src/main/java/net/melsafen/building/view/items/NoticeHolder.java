/*
 * Caches the message and title views of a notice row so NoticeItem can fill them without repeated
 * lookups.
 */
package net.melsafen.building.view.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import net.melsafen.building.client.R;

public class NoticeHolder extends RecyclerView.ViewHolder {

	View view;
	TextView message;
	TextView title;

	public NoticeHolder(View itemView) {
		super(itemView);
		view = itemView;
		message = itemView.findViewById(R.id.textMessage);
		title = itemView.findViewById(R.id.textTitle);
	}

}
