/*
 * A request here fills the container at once with a solid view of the requested dp size and
 * reports success, unlike the real SDK, which requests an ad over the network.
 */
package com.millennialmedia;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Millennial Media inline (banner) ad: a request fills the container with a
 * plain solid view of the requested size in dp.
 */
public class InlineAd {

	public interface InlineListener {
		void onRequestSucceeded(InlineAd ad);
		void onRequestFailed(InlineAd ad, InlineErrorStatus errorStatus);
		void onClicked(InlineAd ad);
		void onExpanded(InlineAd ad);
		void onCollapsed(InlineAd ad);
		void onAdLeftApplication(InlineAd ad);
		void onResize(InlineAd ad, int width, int height);
		void onResized(InlineAd ad, int width, int height, boolean toOriginalSize);
	}

	public interface InlineAbortListener {
		void onAborted(InlineAd ad);
		void onAbortFailed(InlineAd ad);
	}

	public static class InlineErrorStatus {
	}

	public static class AdSize {
		final int width;
		final int height;

		public AdSize(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}

	public static class InlineAdMetadata {
		AdSize adSize;

		public InlineAdMetadata setAdSize(AdSize adSize) {
			this.adSize = adSize;
			return this;
		}
	}

	private final ViewGroup container;
	private InlineListener listener;

	private InlineAd(ViewGroup container) {
		this.container = container;
	}

	public static InlineAd createInstance(String placementId, ViewGroup container) {
		MMSDK.checkPlacement(placementId);
		return new InlineAd(container);
	}

	public void setListener(InlineListener listener) {
		this.listener = listener;
	}

	public void request(InlineAdMetadata metadata) {
		float density = container.getResources().getDisplayMetrics().density;
		View view = new View(container.getContext());
		view.setBackgroundColor(Color.rgb(0x30, 0x60, 0xC0));
		container.removeAllViews();
		container.addView(view, new ViewGroup.LayoutParams(Math.round(metadata.adSize.width * density),
				Math.round(metadata.adSize.height * density)));
		listener.onRequestSucceeded(this);
	}

	public void abort(InlineAbortListener abortListener) {
		abortListener.onAborted(this);
	}
}
