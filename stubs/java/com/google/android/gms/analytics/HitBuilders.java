// Stand-in for Google Analytics v4's HitBuilders: builders of a hit's parameter map, with the
// SDK's parameter names ("&t" hit type, "&ec" / "&ea" / "&el" event category, action, label).
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

	static class HitBuilder {
		final Map<String, String> mParams = new LinkedHashMap<String, String>();

		HitBuilder(String hitType) {
			mParams.put("&t", hitType);
		}

		public Map<String, String> build() {
			return new LinkedHashMap<String, String>(mParams);
		}
	}

	/** A screen view hit: the tracker adds the screen name. */
	public static class AppViewBuilder extends HitBuilder {
		public AppViewBuilder() {
			super("screenview");
		}
	}

	public static class EventBuilder extends HitBuilder {
		public EventBuilder() {
			super("event");
		}

		public EventBuilder setCategory(String category) {
			mParams.put("&ec", category);
			return this;
		}

		public EventBuilder setAction(String action) {
			mParams.put("&ea", action);
			return this;
		}

		public EventBuilder setLabel(String label) {
			mParams.put("&el", label);
			return this;
		}
	}
}
