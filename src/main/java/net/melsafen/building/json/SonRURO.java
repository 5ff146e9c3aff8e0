package net.melsafen.building.json;

/**
 * Plain data holder pairing a caption with a Long amount and an Integer code; every field stays
 * null until its setter fills it.
 */
public class SonRURO {

	private String caption;
	private Long amount;
	private Integer code;

	public Long getAmount() {
		return amount;
	}

	public String getCaption() {
		return caption;
	}

	public Integer getCode() {
		return code;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	
}
