/*
 * Shows which share is being paid and prefills the amount from PARAM_AMOUNT_TO_PAY, grouped in
 * thousands. Pressing pay parses the field and fetches the building's payment gateway for the
 * account's ticket in the background. On success it passes the method, merchant id and amount to
 * BankPayment.pay, then finishes with RESULT_OK or RESULT_CANCELED. A failed gateway fetch keeps
 * the screen open and shows an error message.
 */
package net.melsafen.building.activity;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bank.payment.BankPayment;

import net.melsafen.building.client.R;
import net.melsafen.building.crash.CrashReporter;
import net.melsafen.building.json.SonGateway;
import net.melsafen.building.service.BuildingService;
import net.melsafen.building.ui.AccountHelper;
import net.melsafen.building.ui.SonSuccessTask;
import net.melsafen.building.ui.ThousandsWatcher;
import net.melsafen.building.ui.UiUtils;

/**
 * Pays the owner's (PARAM_TYPE 1) or the resident's (2) share through the building's gateway, and
 * finishes with RESULT_OK when the bank says paid.
 */
public class PayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		CrashReporter.trackScreen("Pay");
		((TextView) findViewById(R.id.textShare)).setText(getIntent().getIntExtra("PARAM_TYPE",
				1) == 1 ? R.string.owner : R.string.resident);
		// The watcher is attached before the amount is set, so the prefilled value is grouped as
		// well; a missing extra shows 0.
		UiUtils.attachThousandsWatcher(this, R.id.editAmount);
		((EditText) findViewById(R.id.editAmount)).setText(String.valueOf(getIntent()
				.getLongExtra("PARAM_AMOUNT_TO_PAY", 0)));
		findViewById(R.id.btnPay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pay();
			}
		});
	}

	void pay() {
		// parse keeps only the digits and drops the separators: a field showing 1,250 gives 1250,
		// and an empty field gives 0.
		final long amount = ThousandsWatcher.parse(((EditText) findViewById(R.id.editAmount))
				.getText());
		// The account comes only from the intent; unlike HomeActivity, there is no fallback here.
		Account account = getIntent().getParcelableExtra("ACCOUNT_PARAM_NAME");
		final String ticket = AccountHelper.getTicket(account);
		final View frameError = findViewById(R.id.frameError);
		UiUtils.showErrorMessage(this, frameError, false, null);
		new SonSuccessTask<Void, Void, SonGateway>() {
			@Override
			protected Object doInBackground(Object[] params) {
				return BuildingService.getInstance().getGateway(ticket);
			}

			@Override
			protected void onSuccess(SonGateway gateway) {
				boolean paid = BankPayment.pay(PayActivity.this, gateway.getMethod(),
						gateway.getMerchantId(), amount);
				// The boolean from BankPayment.pay becomes the result that the calling activity
				// receives.
				setResult(paid ? RESULT_OK : RESULT_CANCELED);
				finish();
			}

			@Override
			protected void onError(SonGateway gateway) {
				UiUtils.showErrorMessage(PayActivity.this, frameError, true,
						gateway.getErrorCode());
			}
		}.execute();
	}
}
