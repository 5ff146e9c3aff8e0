package net.melsafen.http;

public interface RequestListener {

	/**
	 * Called on the thread that runs the task; what it throws leaves RequestTask.execute().
	 */
	void onStatusChanged(HttpRequest request, RequestStatus status);
}
