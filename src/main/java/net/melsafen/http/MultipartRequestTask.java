/*
 * Writes each request field as one multipart/form-data part, then the closing boundary.
 * RequestTask opens the connection, sets the header from getContentType and supplies the output
 * stream.
 */
package net.melsafen.http;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

/**
 * Posts the request's text and file fields as multipart/form-data.
 */
public class MultipartRequestTask extends RequestTask {

	/**
	 * One random boundary per task; the header and every part delimiter must use this same value.
	 */
	private final String boundary = UUID.randomUUID().toString();

	public MultipartRequestTask(HttpRequest request, RequestListener listener) {
		super(request, listener);
	}

	@Override
	protected String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	protected void writeBody(OutputStream out) throws IOException {
		if (request.params != null) {
			for (Map.Entry<String, Object> param : request.params.entrySet()) {
				String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
						+ param.getKey() + "\"";
				String contentType;
				byte[] content;
				// A FilePart sends its file name and the whole file read into memory; any other
				// value is cast to TextPart, so other types throw ClassCastException.
				if (param.getValue() instanceof FilePart) {
					FilePart file = (FilePart) param.getValue();
					head += "; filename=\"" + file.getFile().getName() + "\"";
					contentType = file.getContentType();
					content = Files.readAllBytes(file.getFile().toPath());
				} else {
					TextPart text = (TextPart) param.getValue();
					contentType = text.getContentType();
					content = text.getText().getBytes("UTF-8");
				}
				// A null content type leaves the part without a Content-Type line.
				if (contentType != null)
					head += "\r\nContent-Type: " + contentType;
				out.write((head + "\r\n\r\n").getBytes("UTF-8"));
				out.write(content);
				out.write("\r\n".getBytes("UTF-8"));
			}
		}
		// The closing delimiter is written even with no params, which gives an empty multipart
		// body.
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
	}
}
