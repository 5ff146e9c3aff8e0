/*
 * Binds the account manager to an authenticator whose only active operation is adding an account.
 * That operation returns a Bundle holding an intent for SignInActivity for the caller to launch,
 * instead of creating the account itself. Every other operation returns null.
 */
package net.melsafen.building.ui;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import net.melsafen.building.activity.SignInActivity;

/**
 * Owns the account type that AccountHelper adds accounts under; adding an account opens sign-in.
 */
public class AuthenticatorService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// A new Authenticator is built for each bind.
		return new Authenticator(this).getIBinder();
	}

	static class Authenticator extends AbstractAccountAuthenticator {

		private final Context context;

		Authenticator(Context context) {
			super(context);
			// Kept for building the sign-in intent in addAccount.
			this.context = context;
		}

		@Override
		public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
				String authTokenType, String[] requiredFeatures, Bundle options) {
			Bundle result = new Bundle();
			result.putParcelable(AccountManager.KEY_INTENT, new Intent(context,
					SignInActivity.class));
			return result;
		}

		@Override
		public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
			// This and each remaining operation return null.
			return null;
		}

		@Override
		public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
				Bundle options) {
			return null;
		}

		@Override
		public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
				String authTokenType, Bundle options) {
			return null;
		}

		@Override
		public String getAuthTokenLabel(String authTokenType) {
			return null;
		}

		@Override
		public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
				String authTokenType, Bundle options) {
			return null;
		}

		@Override
		public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
				String[] features) {
			return null;
		}
	}
}
