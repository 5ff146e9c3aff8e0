package net.melsafen.building.json;

/**
 * Holds a Long value, a Long date and a caption. getCaption returns an empty string in place of
 * null, while the other getters may return null.
 */
public class SonValue {
	private Long value;
	private Long date;
	private String caption;
	public String getCaption() {
		return caption != null ? caption : "";
	}
	public Long getDate() {
		return date;
	}
	public Long getValue() {
		return value;
	}
	public void setCaption(String caption) {
		this.caption = caption;
	}
	public void setDate(Long date) {
		this.date = date;
	}
	public void setValue(Long value) {
		this.value = value;
	}
}
