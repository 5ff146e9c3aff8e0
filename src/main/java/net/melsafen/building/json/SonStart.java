package net.melsafen.building.json;

import java.util.List;

/**
 * Response extending SonSuccess that holds grouped lists of SonValue items, owner and resident
 * duty amounts, names, notices, SonRURO entries and an area. Most getters return the stored field
 * itself, either the same list reference or null. bcName, ownerName and residentName fall back to
 * an empty string, and residentCount falls back to zero, so callers can use those without null
 * checks.
 */
public class SonStart extends SonSuccess {

	private Integer ruIndex;
	/**
	 * Nested lists: each inner list is one group of SonValue items. debtorsRU, costGains and
	 * remains share this shape, while costs is one flat list.
	 */
	private List<List<SonValue>> debtorsRU;
	private Long ownerDuty;
	private Long residentDuty;
	private List<SonValue> costs;
	private List<List<SonValue>> costGains;
	private String bbName;
	private String bcName;
	private List<List<SonValue>> remains;
	private String ownerName;
	private String residentName;
	private Integer residentCount;
	private List<SonNotice>	notices;
	private List<SonRURO> mostDebtorRUs;
	private Float area;

	public Float getArea() {
		return area;
	}

	public String getBbName() {
		return bbName;
	}

	public String getBcName() {
		// A null name comes back as "", so it can go straight into a text view. An unset bcName
		// yields an empty string, not null.
		return bcName != null ? bcName : "";
	}

	public List<List<SonValue>> getCostGains() {
		return costGains;
	}

	public List<SonValue> getCosts() {
		return costs;
	}

	public List<List<SonValue>> getDebtorsRU() {
		return debtorsRU;
	}

	public List<SonRURO> getMostDebtorRUs() {
		return mostDebtorRUs;
	}
	
	public List<SonNotice> getNotices() {
		return notices;
	}

	public Long getOwnerDuty() {
		return ownerDuty;
	}

	public String getOwnerName() {
		return ownerName != null ? ownerName : "";
	}

	public List<List<SonValue>> getRemains() {
		return remains;
	}

	public Integer getResidentCount() {
		// An unset count reads as 0 rather than null, so a caller that unboxes the result cannot
		// get a NullPointerException.
		return residentCount != null ? residentCount : 0;
	}

	public Long getResidentDuty() {
		return residentDuty;
	}

	public String getResidentName() {
		return residentName != null ? residentName : "";
	}

	public Integer getRuIndex() {
		return ruIndex;
	}

	public void setArea(Float area) {
		this.area = area;
	}

	public void setBbName(String bbName) {
		this.bbName = bbName;
	}

	public void setBcName(String bcName) {
		this.bcName = bcName;
	}

	public void setCostGains(List<List<SonValue>> costGains) {
		this.costGains = costGains;
	}

	public void setCosts(List<SonValue> costs) {
		this.costs = costs;
	}

	public void setDebtorsRU(List<List<SonValue>> debtorsRU) {
		this.debtorsRU = debtorsRU;
	}

	public void setMostDebtorRUs(List<SonRURO> mostDebtorRUs) {
		this.mostDebtorRUs = mostDebtorRUs;
	}

	public void setNotices(List<SonNotice> notices) {
		this.notices = notices;
	}

	public void setOwnerDuty(Long ownerDuty) {
		this.ownerDuty = ownerDuty;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setRemains(List<List<SonValue>> remains) {
		this.remains = remains;
	}

	public void setResidentCount(Integer residentCount) {
		this.residentCount = residentCount;
	}

	public void setResidentDuty(Long residentDuty) {
		this.residentDuty = residentDuty;
	}

	public void setResidentName(String residentName) {
		this.residentName = residentName;
	}

	public void setRuIndex(Integer ruIndex) {
		this.ruIndex = ruIndex;
	}

}
