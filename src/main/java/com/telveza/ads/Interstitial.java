/*
 * Wraps one Ad in an MMediaInterstitialAdapter that the constructor sets up with the activity and
 * the typical request parameters. It turns the adapter's callbacks into InterstitialListener calls
 * that carry that Ad, while preload and show go straight to the adapter. No callback checks the
 * listener for null, so setListener must run before preload or show.
 */
package com.telveza.ads;

import android.app.Activity;

import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.adapters.AdAdapter;
import com.telveza.ads.ad.adapters.AdHolder;
import com.telveza.ads.ad.adapters.AdapterListener;
import com.telveza.ads.ad.mmedia.interstitial.MMediaInterstitialAdapter;
import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.utils.D;

/**
 * A full-screen ad, loaded and shown through its network's adapter.
 */
public class Interstitial implements AdapterListener {

    public interface InterstitialListener {
        void onAdReady(Ad ad);
        void onAdReadyFailed(ErrorCode errorCode);
        void onOptLoadFailed(ErrorCode errorCode);
        void onAdShow(Ad ad);
        void onAdClick(Ad ad);
        void onDismiss(Ad ad);
    }

    public enum ErrorCode {
        LOAD_FAILED
    }

    private final Ad ad;
    private final MMediaInterstitialAdapter adapter = new MMediaInterstitialAdapter();
    private InterstitialListener listener;

    public Interstitial(Activity activity, Ad ad) {
        this.ad = ad;
        adapter.initialize(activity, new AdHolder(ad, AdParametersBuilder.createTypicalBuilder(activity).build()), this);
    }

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    public void preload() {
        adapter.load();
    }

    public void show() {
        adapter.show();
        // This is called once adapter.show returns, whether or not an ad opened; a show with no
        // loaded ad fails through onAdFailed, so the listener then sees onAdReadyFailed as well.
        listener.onAdShow(ad);
    }

    @Override
    public void onAdPreloaded(AdAdapter adapter) {
        listener.onAdReady(ad);
    }

    @Override
    public void onAdFailed(AdAdapter adapter, String reason) {
        // The reason goes only to the log, and every failure reaches the listener as LOAD_FAILED.
        D.log("Interstitial", reason);
        listener.onAdReadyFailed(ErrorCode.LOAD_FAILED);
    }

    @Override
    public void onAdClicked(AdAdapter adapter) {
        listener.onAdClick(ad);
    }

    @Override
    public void onAdClosed(AdAdapter adapter) {
        listener.onDismiss(ad);
    }
}
