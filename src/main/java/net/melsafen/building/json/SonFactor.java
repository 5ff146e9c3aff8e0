package net.melsafen.building.json;

/**
 * Success response that adds a factor id to the inherited error fields.
 */
public class SonFactor extends SonSuccess {

	private Long factorId;

	public Long getFactorId() {
		return factorId;
	}

	public void setFactorId(Long factorId) {
		this.factorId = factorId;
	}

	
	
}
