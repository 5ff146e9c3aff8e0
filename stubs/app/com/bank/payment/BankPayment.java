/* Stand-in for the bank's payment page (billing, not rebuilt): it always answers unpaid unless a test says otherwise. */
package com.bank.payment;

import android.app.Activity;

public class BankPayment {

	private static boolean paid;

	/**
	 * For tests only: makes every later payment answer paid or unpaid.
	 */
	public static void setAnswerForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	/**
	 * Pays the amount to the merchant through the gateway's method; true when paid.
	 */
	public static boolean pay(Activity activity, String method, String merchantId, long amount) {
		return paid;
	}
}
