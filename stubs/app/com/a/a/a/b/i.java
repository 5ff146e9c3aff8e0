/* Stand-in for Google Analytics (not served by a registry): only what the app calls; hits go to android.util.Log. */
package com.a.a.a.b;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen-view hit builder.
 */
public class i {

	// builds the hit
	public Map<String, String> a() {
		Map<String, String> hit = new HashMap<String, String>();
		hit.put("type", "screenview");
		return hit;
	}
}
