package com.millennialmedia;

import android.app.Activity;

/**
 * Stand-in for the Millennial Media ad service's SDK: ads are created only after initialize,
 * and only for a placement id.
 */
public class MMSDK {

	private static boolean initialized;

	public static void initialize(Activity activity) {
		initialized = true;
	}

	static void checkPlacement(String placementId) {
		if (!initialized) throw new IllegalStateException("MMSDK is not initialized");
		if (placementId == null || placementId.isEmpty()) throw new IllegalArgumentException("No placement id");
	}
}
