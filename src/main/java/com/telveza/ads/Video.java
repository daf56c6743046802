/*
 * Relays an MMediaInterstitialAdapter, set up in the constructor with the activity and the typical
 * request parameters, to a VideoAdListener. Unlike Interstitial's listener calls, these carry no
 * Ad, and a failure's reason is passed on instead of being logged. The listener has no null check,
 * so setListener must come before preload and show.
 */
package com.telveza.ads;

import android.app.Activity;

import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.adapters.AdAdapter;
import com.telveza.ads.ad.adapters.AdHolder;
import com.telveza.ads.ad.adapters.AdapterListener;
import com.telveza.ads.ad.mmedia.interstitial.MMediaInterstitialAdapter;
import com.telveza.ads.ad.models.Ad;

/**
 * A full-screen video ad, loaded and shown through its network's interstitial adapter.
 */
public class Video implements AdapterListener {

    public interface VideoAdListener {
        void onAdLoaded();
        void onAdShowed();
        void onAdFailedToLoad(String reason);
        void onClicked();
        void onDismiss();
    }

    private final MMediaInterstitialAdapter adapter = new MMediaInterstitialAdapter();
    private VideoAdListener listener;

    public Video(Activity activity, Ad ad) {
        adapter.initialize(activity, new AdHolder(ad, AdParametersBuilder.createTypicalBuilder(activity).build()), this);
    }

    public void setListener(VideoAdListener listener) {
        this.listener = listener;
    }

    public void preload() {
        adapter.load();
    }

    public void show() {
        adapter.show();
        // This is reported once adapter.show returns, whether or not an ad actually opened.
        listener.onAdShowed();
    }

    @Override
    public void onAdPreloaded(AdAdapter adapter) {
        listener.onAdLoaded();
    }

    @Override
    public void onAdFailed(AdAdapter adapter, String reason) {
        // Every adapter failure, including a failed show, arrives here under the load-failure
        // name.
        listener.onAdFailedToLoad(reason);
    }

    @Override
    public void onAdClicked(AdAdapter adapter) {
        listener.onClicked();
    }

    @Override
    public void onAdClosed(AdAdapter adapter) {
        listener.onDismiss();
    }
}
