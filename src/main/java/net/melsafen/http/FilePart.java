package net.melsafen.http;

import java.io.File;

/**
 * A file sent as a field of a multipart request.
 */
public class FilePart {

	private final String contentType;
	private final File file;

	public FilePart(String contentType, File file) {
		this.contentType = contentType;
		this.file = file;
	}

	public String getContentType() {
		return contentType;
	}

	public File getFile() {
		return file;
	}
}
