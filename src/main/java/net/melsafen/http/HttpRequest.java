package net.melsafen.http;

import java.io.OutputStream;
import java.util.Map;

/**
 * One request: its url, fields (TextPart or FilePart by name), headers, and after it ran, the
 * response code and the error. The response body is written to the output stream.
 */
public class HttpRequest {

	public final String url;
	public final Map<String, Object> params;
	public final HttpMethod method;
	public Map<String, String> headers;
	public boolean async;
	public Exception error;
	public int responseCode;
	private OutputStream outputStream;

	public HttpRequest(String url, Map<String, Object> params, HttpMethod method) {
		this.url = url;
		this.params = params;
		this.method = method;
	}

	public OutputStream getOutputStream() {
		return outputStream;
	}

	public void setOutputStream(OutputStream outputStream) {
		this.outputStream = outputStream;
	}
}
