package net.melsafen.http;

/**
 * A text field of a request; a null content type sends none.
 */
public class TextPart {

	private final String contentType;
	private final String text;

	public TextPart(String contentType, String text) {
		this.contentType = contentType;
		this.text = text;
	}

	public String getContentType() {
		return contentType;
	}

	public String getText() {
		return text;
	}
}
