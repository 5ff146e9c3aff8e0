package net.melsafen.building.json;

/**
 * Sign-in response extending SonSuccess with a ticket string, an Integer ruIndex, a btype string
 * and two name strings, bbName and bcName. Every field is a boxed number or a reference, so each
 * getter returns null for a value that was never set.
 */
public class SonSignIn extends SonSuccess {

	private String ticket;
	private Integer ruIndex;
	private String btype;
	private String bbName;
	private String bcName;

	public String getBbName() {
		return bbName;
	}

	public String getBcName() {
		return bcName;
	}

	public String getBtype() {
		return btype;
	}

	public Integer getRuIndex() {
		return ruIndex;
	}

	public String getTicket() {
		return ticket;
	}

	public void setBbName(String bbName) {
		this.bbName = bbName;
	}

	public void setBcName(String bcName) {
		this.bcName = bcName;
	}

	public void setBtype(String btype) {
		this.btype = btype;
	}

	public void setRuIndex(Integer ruIndex) {
		this.ruIndex = ruIndex;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

}
