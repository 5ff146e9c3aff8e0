/*
 * Shows how much the owner and the resident have to pay. When a pay button is pressed, it starts
 * PayActivity with the account, that amount and a payment type.
 */
package net.melsafen.building.view.items;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import net.melsafen.building.activity.PayActivity;
import net.melsafen.building.json.SonStart;
import net.melsafen.building.ui.UiUtils;

public class DutyItem extends ListItem {

	SonStart duty;
	/**
	 * Must be an Activity, because startPayment casts it to start the payment screen for a result.
	 */
	Context context;
	Account account;

	public DutyItem(SonStart duty, Context context, Account account) {
		this.duty = duty;
		this.context = context;
		this.account = account;
	}

	@Override
	public int getViewType() {
		return 2;
	}

	/**
	 * The owner button sends type 1 and the resident button sends type 2. The result returns to
	 * the activity with request code 1177.
	 */
	void startPayment(long amount, int paymentType) {
		Intent intent = new Intent(context, PayActivity.class);
		intent.putExtra("ACCOUNT_PARAM_NAME", account);
		intent.putExtra("PARAM_AMOUNT_TO_PAY", amount);
		intent.putExtra("PARAM_TYPE", paymentType);
		((Activity) context).startActivityForResult(intent, 1177);
	}

	/**
	 * Each bind replaces the buttons' listeners, so a recycled holder does not keep the previous
	 * item's handlers.
	 */
	@Override
	public void bind(RecyclerView.ViewHolder holder) {
		DutyHolder realHolder = (DutyHolder) holder;
		realHolder.ownerToPay.setText(UiUtils.formatAmount(duty.getOwnerDuty()));
		realHolder.residentToPay.setText(UiUtils.formatAmount(duty.getResidentDuty()));
		realHolder.payResidentButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The amount is read from duty at click time, not at bind time.
				startPayment(duty.getResidentDuty(), 2);
			}
		});
		realHolder.payOwnerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startPayment(duty.getOwnerDuty(), 1);
			}
		});
	}

}
