/*
 * Request body for sign-in: the entered credentials, set through write-only setters on top of
 * ReqGeneric.
 */
package net.melsafen.building.json;

public class ReqSignIn extends ReqGeneric {

	private String userName;
	private String password;
	private String domain;

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
