package net.melsafen.building.json;

import java.io.Serializable;

/**
 * Base for the response types, carrying errorCode and errorDetail. It implements Serializable, so
 * subclass instances can pass through Java serialization.
 */
public class SonSuccess implements Serializable {

	private Integer errorCode;
	private String errorDetail;

	public Integer getErrorCode() {
		return errorCode;
	}

	public String getErrorDetail() {
		return errorDetail;
	}

	public void setErrorCode(Integer errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDetail(String errorDetail) {
		this.errorDetail = errorDetail;
	}

	
	
}
