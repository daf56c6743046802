/*
 * Loads at once for any context and closes itself right after each show, unlike the real SDK,
 * which fetches over the network and closes when the user dismisses the ad.
 */
package com.millennialmedia;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Millennial Media interstitial ad: a load with a context fills it, and show
 * opens it once; the viewer closes it on the main looper.
 */
public class InterstitialAd {

	public interface InterstitialListener {
		void onLoaded(InterstitialAd ad);
		void onLoadFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);
		void onShown(InterstitialAd ad);
		void onShowFailed(InterstitialAd ad, InterstitialErrorStatus errorStatus);
		void onClosed(InterstitialAd ad);
		void onClicked(InterstitialAd ad);
		void onAdLeftApplication(InterstitialAd ad);
		void onExpired(InterstitialAd ad);
	}

	public static class InterstitialErrorStatus {
		private final String description;

		InterstitialErrorStatus(String description) {
			this.description = description;
		}

		@Override
		public String toString() {
			return description;
		}
	}

	private InterstitialListener listener;
	private boolean loaded;

	public static InterstitialAd createInstance(String placementId) {
		MMSDK.checkPlacement(placementId);
		return new InterstitialAd();
	}

	public void setListener(InterstitialListener listener) {
		this.listener = listener;
	}

	public void load(Context context, Object metadata) {
		if (context == null) {
			listener.onLoadFailed(this, new InterstitialErrorStatus("no context"));
			return;
		}
		loaded = true;
		listener.onLoaded(this);
	}

	public void show(Context context) {
		if (!loaded) {
			listener.onShowFailed(this, new InterstitialErrorStatus("not loaded"));
			return;
		}
		loaded = false;
		listener.onShown(this);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() { listener.onClosed(InterstitialAd.this); }
		});
	}
}
