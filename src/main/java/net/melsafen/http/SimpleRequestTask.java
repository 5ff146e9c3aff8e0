/*
 * Encodes the request's TextPart fields as key=value pairs joined by &, with both sides
 * URL-encoded in UTF-8.
 */
package net.melsafen.http;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts the request's text fields form-urlencoded in UTF-8.
 */
public class SimpleRequestTask extends RequestTask {

	public SimpleRequestTask(HttpRequest request, RequestListener listener) {
		super(request, listener);
	}

	@Override
	protected String getContentType() {
		return "application/x-www-form-urlencoded; charset=UTF-8";
	}

	@Override
	protected void writeBody(OutputStream out) throws IOException {
		// With null params the body stays empty.
		if (request.params == null)
			return;
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, Object> param : request.params.entrySet()) {
			// FilePart and any other non-text values are skipped silently; sending them needs
			// MultipartRequestTask.
			if (!(param.getValue() instanceof TextPart))
				continue;
			if (body.length() > 0)
				body.append('&');
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=').append(
					URLEncoder.encode(((TextPart) param.getValue()).getText(), "UTF-8"));
		}
		out.write(body.toString().getBytes("UTF-8"));
	}
}
