/*
 * Collects the user name, password and domain and signs in on a background task. On success it
 * stores the account through AccountHelper, passes it to HomeActivity under ACCOUNT_PARAM_NAME and
 * finishes, so Back does not return here. On failure it stays open and shows the message for the
 * error code.
 */
package net.melsafen.building.activity;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.melsafen.building.client.R;
import net.melsafen.building.crash.CrashReporter;
import net.melsafen.building.json.SonSignIn;
import net.melsafen.building.service.BuildingService;
import net.melsafen.building.ui.AccountHelper;
import net.melsafen.building.ui.SonSuccessTask;
import net.melsafen.building.ui.UiUtils;

/**
 * Signs in with user name, password and domain, adds the account and opens its home screen.
 */
public class SignInActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sign_in);
		CrashReporter.trackScreen("SignIn");
		findViewById(R.id.btnSignIn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				signIn();
			}
		});
	}

	private String text(int viewId) {
		// Returns the field's current text; an empty field gives an empty string.
		return ((EditText) findViewById(viewId)).getText().toString();
	}

	void signIn() {
		// All fields are read on the UI thread before the task starts, and the background call
		// uses only these copies.
		final String userName = text(R.id.editUserName);
		final String password = text(R.id.editPassword);
		final String domain = text(R.id.editDomain);
		final View frameError = findViewById(R.id.frameError);
		// Clears any previous error before retrying.
		UiUtils.showErrorMessage(this, frameError, false, null);
		new SonSuccessTask<Void, Void, SonSignIn>() {
			@Override
			protected Object doInBackground(Object[] params) {
				return BuildingService.getInstance().signIn(userName, password, domain);
			}

			@Override
			protected void onSuccess(SonSignIn result) {
				// The new account is passed explicitly, so HomeActivity does not fall back to the
				// first stored account.
				Account account = AccountHelper.addAccount(userName, domain, result, null);
				Intent intent = new Intent(SignInActivity.this, HomeActivity.class);
				intent.putExtra("ACCOUNT_PARAM_NAME", account);
				startActivity(intent);
				finish();
			}

			@Override
			protected void onError(SonSignIn result) {
				UiUtils.showErrorMessage(SignInActivity.this, frameError, true,
						result.getErrorCode());
			}
		}.execute();
	}
}
