/*
 * Subclasses supply the content type and the body. execute runs the exchange synchronously,
 * catches only IOException, and reports to the listener once. On success the response body is
 * streamed into the request's output stream if it has one, and responseCode is set.
 */
package net.melsafen.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Runs a request over HttpURLConnection on the calling thread, then tells the listener there. An
 * answer outside 2xx fails with its response code; no answer fails with response code 0.
 */
public abstract class RequestTask {

	protected final HttpRequest request;
	private final RequestListener listener;

	protected RequestTask(HttpRequest request, RequestListener listener) {
		this.request = request;
		this.listener = listener;
	}

	protected abstract String getContentType();

	protected abstract void writeBody(OutputStream out) throws IOException;

	/**
	 * Blocks until the exchange ends, so on Android it must run off the main thread.
	 */
	public void execute() {
		RequestStatus status;
		try {
			status = perform();
		} catch (IOException e) {
			// When no answer arrived, responseCode keeps its earlier value, which is 0 for a fresh
			// request.
			request.error = e;
			status = RequestStatus.FAILED;
		}
		listener.onStatusChanged(request, status);
	}

	private RequestStatus perform() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
		try {
			connection.setRequestMethod(request.method.name());
			// Output is enabled for every request, since each subclass writes a body.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", getContentType());
			if (request.headers != null)
				for (Map.Entry<String, String> header : request.headers.entrySet())
					connection.setRequestProperty(header.getKey(), header.getValue());
			// The body stream is closed before getResponseCode, which ends the upload.
			try (OutputStream out = connection.getOutputStream()) {
				writeBody(out);
			}
			int code = connection.getResponseCode();
			// Outside 2xx, the code and an error are recorded and the response body is not read.
			if (code < 200 || code > 299) {
				request.responseCode = code;
				request.error = new IOException("HTTP " + code);
				return RequestStatus.FAILED;
			}
			try (InputStream in = connection.getInputStream()) {
				OutputStream target = request.getOutputStream();
				byte[] buffer = new byte[8192];
				// Without an output stream the body is still read to the end and discarded.
				for (int n; (n = in.read(buffer)) != -1;)
					if (target != null)
						target.write(buffer, 0, n);
			}
			request.responseCode = code;
			return RequestStatus.SUCCEEDED;
		} finally {
			// Disconnect runs on every path, including exceptions.
			connection.disconnect();
		}
	}
}
