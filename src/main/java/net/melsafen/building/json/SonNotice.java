package net.melsafen.building.json;

/**
 * One notice of the building; text is HTML.
 */
public class SonNotice {

	private String subject;
	private String text;

	public String getSubject() {
		return subject;
	}

	public String getText() {
		return text;
	}

}
