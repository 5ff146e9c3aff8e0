/* Stand-in for Google Analytics (not served by a registry): only what the app calls; hits go to android.util.Log. */
package com.google.android.gms.analytics;

import android.net.Uri;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Sends each hit, with the screen name and the campaign of the next hit, to the log under the tag
 * "Tracker".
 */
public class Tracker {

	private String screenName;
	private Uri campaign;

	public void enableAdvertisingIdCollection(boolean enabled) {
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void setCampaignParamsOnNextHit(Uri uri) {
		campaign = uri;
	}

	public void send(Map<String, String> hit) {
		Map<String, String> fields = new TreeMap<String, String>(hit);
		fields.put("screen", screenName);
		if (campaign != null)
			fields.put("campaign", campaign.toString());
		campaign = null;
		Log.i("Tracker", fields.toString());
	}
}
