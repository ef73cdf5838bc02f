// Stand-in for Google Analytics v4's Tracker: sends hits, with its tracking id ("&tid") and the
// current screen name ("&cd", left out while it is null), to the GoogleAnalytics queue.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

	private final GoogleAnalytics mAnalytics;
	private final String mTrackingId;
	private String mScreenName;

	Tracker(GoogleAnalytics analytics, String trackingId) {
		mAnalytics = analytics;
		mTrackingId = trackingId;
	}

	/** Kept for every later hit until it is set again. */
	public void setScreenName(String screenName) {
		mScreenName = screenName;
	}

	public void send(Map<String, String> params) {
		Map<String, String> hit = new LinkedHashMap<String, String>();
		hit.put("&tid", mTrackingId);
		if (mScreenName != null)
			hit.put("&cd", mScreenName);
		hit.putAll(params);
		mAnalytics.queueHit(hit);
	}
}
