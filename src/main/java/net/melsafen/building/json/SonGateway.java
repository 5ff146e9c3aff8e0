package net.melsafen.building.json;

/**
 * Success response that adds a method string and a merchant id string to the error code and detail
 * inherited from SonSuccess.
 */
public class SonGateway extends SonSuccess {

	private String method;
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public String getMethod() {
		return method;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setMethod(String method) {
		this.method = method;
	}

}
