/*
 * Request base that stores the running app's version code at construction, with a setter to
 * replace it.
 */
package net.melsafen.building.json;

import net.melsafen.building.ManyarApp;
import net.melsafen.building.ui.UiUtils;

public class ReqGeneric {

	private Integer version;

	public ReqGeneric() {
		version = UiUtils.getAppVersionCode(ManyarApp.me);
	}

	public Integer getVersion() {
		return version;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

}
