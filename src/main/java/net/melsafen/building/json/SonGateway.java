package net.melsafen.building.json;

public class SonGateway extends SonSuccess {

	private String method;
	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public String getMethod() {
		return method;
	}

	/**
	 * The parameter name differs, but this sets merchantId, the field that getMerchantId returns.
	 */
	public void setMerchantId(String bankMerchantId) {
		this.merchantId = bankMerchantId;
	}

	public void setMethod(String method) {
		this.method = method;
	}

}
