// Stand-in for Google Analytics v4's GoogleAnalytics: one instance per application, making
// trackers and holding their hits until dispatchLocalHits, which hands them on to the log
// (tag "GAv4", one line a hit) instead of to the analytics servers.
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class GoogleAnalytics {

	public static final String TAG = "GAv4";

	private static GoogleAnalytics sInstance;

	private final Context mContext;
	private final Logger mLogger = new Logger();
	private final ArrayList<Map<String, String>> mHits = new ArrayList<Map<String, String>>();
	private int mLocalDispatchPeriod;

	private GoogleAnalytics(Context context) {
		mContext = context;
	}

	/**
	 * The instance belongs to the application context; a new application (a new process, or a new
	 * test) gets a new one with an empty queue.
	 */
	public static synchronized GoogleAnalytics getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (app == null)
			app = context;
		if (sInstance == null || sInstance.mContext != app)
			sInstance = new GoogleAnalytics(app);
		return sInstance;
	}

	/** Seconds between automatic dispatches; kept only, since hits leave with dispatchLocalHits. */
	public void setLocalDispatchPeriod(int dispatchPeriodInSeconds) {
		mLocalDispatchPeriod = dispatchPeriodInSeconds;
	}

	public Logger getLogger() {
		return mLogger;
	}

	public Tracker newTracker(String trackingId) {
		return new Tracker(this, trackingId);
	}

	/**
	 * Reads the tracking id from an xml resource (res/xml/global_tracker): the text of
	 * <string name="ga_trackingId">. Without it the tracker has no id.
	 */
	public Tracker newTracker(int configResId) {
		String trackingId = null;
		XmlResourceParser parser = mContext.getResources().getXml(configResId);
		try {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
						&& "ga_trackingId".equals(parser.getAttributeValue(null, "name")))
					trackingId = parser.nextText().trim();
			}
		} catch (Exception e) {
			Log.e(TAG, "Error reading tracker configuration", e);
		} finally {
			parser.close();
		}
		return new Tracker(this, trackingId);
	}

	/** Logs each queued hit, oldest first, and empties the queue. */
	public void dispatchLocalHits() {
		synchronized (mHits) {
			for (Map<String, String> hit : mHits)
				Log.i(TAG, "Dispatch hit: " + hit);
			mHits.clear();
		}
	}

	void queueHit(Map<String, String> hit) {
		synchronized (mHits) {
			mHits.add(hit);
		}
	}
}
