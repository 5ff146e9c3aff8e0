/*
 * AsyncTask base that routes each finished result to onSuccess or onError according to its error
 * code.
 */
package net.melsafen.building.ui;

import android.os.AsyncTask;

import net.melsafen.building.json.SonSuccess;

public abstract class SonSuccessTask<Params, Progress, Result extends SonSuccess> extends
		AsyncTask {

	protected abstract void onSuccess(Result result);

	protected abstract void onError(Result result);

	// A missing or zero error code counts as success
	protected final void dispatchResult(Result result) {
		super.onPostExecute(result);
		if (result.getErrorCode() != null && result.getErrorCode() != 0) {
			onError(result);
		} else {
			onSuccess(result);
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		// The raw AsyncTask passes the result as Object, so doInBackground must return a Result
		// for this cast to succeed.
		dispatchResult((Result) result);
	}
}
