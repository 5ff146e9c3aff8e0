/*
 * Saves a signed-in unit as an Android account and reads such accounts back. addAccount builds the
 * display name from a user-type label and the unit index, block name and complex name returned by
 * sign-in. It stores those fields as user data and keeps the ticket as the account's auth token.
 * getTicket and getAccounts read them back under the same token-type and account-type strings.
 */
package net.melsafen.building.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.json.SonSignIn;
import net.melsafen.log.Logger;
import net.melsafen.log.LoggerFactory;

public class AccountHelper {
	static Logger LOG = LoggerFactory.getInstance().getLogger("AccountUtil");

	/**
	 * userName needs at least one non-blank character, or the first-letter check throws
	 * StringIndexOutOfBoundsException.
	 */
	public static Account addAccount(String userName, String domain, SonSignIn signInResult,
			Bundle userData) {

		// user names starting with "r" belong to residents, all others to owners
		String ruType = userName.trim().substring(0, 1).equals("r") ? "ساکن " : "مالک ";

		// Sign-ins that share a type label, unit, block and complex produce the same account name.
		// addAccountExplicitly then does not add a second account, but the new ticket still
		// replaces the stored one.
		String accountName = ruType + "واحد " + signInResult.getRuIndex() + " بلوک " + signInResult.getBbName()
				+ " مجتمع  " + signInResult.getBcName();

		final Account account = new Account(accountName, "net.melsafen.building.client.account");

		final AccountManager am = AccountManager.get(ManyarApp.me);

		Bundle options = new Bundle();
		options.putString("username", userName);
		options.putString("domain", domain);
		options.putString("bbName", signInResult.getBbName());
		options.putString("bcName", signInResult.getBcName());
		// Account user data holds only strings, so the index is stored as its decimal text.
		options.putString("ruIndex", "" + signInResult.getRuIndex());
		options.putString("bType", signInResult.getBtype());

		// No password is stored; only the ticket is kept, as the auth token.
		am.addAccountExplicitly(account, null, options);
		am.setAuthToken(account, "net.melsafen.building.account.token", signInResult.getTicket());

		return account;
	}

	// The ticket stored by addAccount, read back under the same token type
	public static String getTicket(Account account) {
		// peekAuthToken only reads the cached value and returns null when none is set, without
		// prompting the user.
		return AccountManager.get(ManyarApp.me).peekAuthToken(account,
				"net.melsafen.building.account.token");
	}

	public static Account[] getAccounts() {
		final AccountManager am = AccountManager.get(ManyarApp.me);
		return am.getAccountsByType("net.melsafen.building.client.account");
	}
}
