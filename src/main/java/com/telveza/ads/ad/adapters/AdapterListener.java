/*
 * Every callback defaults to doing nothing, and each passes the reporting adapter so a listener
 * can ignore stale ones, as BannerView does.
 */
package com.telveza.ads.ad.adapters;

/**
 * What an adapter reports of its ad. A listener overrides the calls that it needs.
 */
public interface AdapterListener {

    default void onAdLoaded(AdAdapter adapter) {}

    default void onAdPreloaded(AdAdapter adapter) {}

    default void onAdFailed(AdAdapter adapter, String reason) {}

    default void onAdRequestFailed(AdAdapter adapter) {}

    default void onAdClicked(AdAdapter adapter) {}

    default void onAdClosed(AdAdapter adapter) {}
}
