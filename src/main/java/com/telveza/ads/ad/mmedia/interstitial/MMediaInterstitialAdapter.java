/*
 * Adapts the Millennial Media interstitial ad to InterstitialAdapter. initialize sets up MMSDK and
 * creates an InterstitialAd from the config's first key, and load asks it to fetch. The listener
 * turns load, show, close and click events into adListener calls. show and showIfPreloaded display
 * the fetched ad with the stored context, and release drops the instance.
 */
package com.telveza.ads.ad.mmedia.interstitial;

import android.app.Activity;
import android.content.Context;

import com.telveza.ads.ad.adapters.AdHolder;
import com.telveza.ads.ad.adapters.AdapterListener;
import com.telveza.ads.ad.adapters.InterstitialAdapter;
import com.telveza.ads.utils.D;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMSDK;

public class MMediaInterstitialAdapter extends InterstitialAdapter {

    private InterstitialAd interstitialAd;

    @Override
    public void load() {
        // A null ad means initialize failed or release ran, so load reports "failed init".
        if (interstitialAd != null) {
            interstitialAd.load(getContext(), null);
            onRequestStarted();
        } else {
            adListener.onAdFailed(this, "failed init");
        }
    }

    @Override
    public void show() {
        // Any Throwable is turned into onAdFailed with the error text, including a
        // NullPointerException after a failed initialize or a release.
        try {
            interstitialAd.show(context);
            onRequestStarted();
        } catch (Throwable e) {
            D.logError(getClass().getSimpleName(), e);
            adListener.onAdFailed(this, "failed requestAd --> " + e.toString());
        }
    }

    /**
     * Works like show but does not call onRequestStarted.
     */
    @Override
    public void showIfPreloaded() {
        try {
            interstitialAd.show(context);
        } catch (Throwable e) {
            D.logError(getClass().getSimpleName(), e);
            adListener.onAdFailed(this, "failed requestIfPreloaded --> " + e.toString());
        }
    }

    @Override
    public void release(AdapterListener listener) {
        // Only clears the reference. Later show calls then fail through their catch, and load
        // reports "failed init".
        interstitialAd = null;
    }

    @Override
    public void initialize(Context context, AdHolder adConfig, AdapterListener listener) {
        super.initialize(context, adConfig, listener);
        // The Activity cast and the SDK calls are guarded. An error before createInstance returns
        // leaves interstitialAd null.
        try {
            MMSDK.initialize((Activity) context);
            interstitialAd = InterstitialAd.createInstance(adConfig.getAd().getKey(0));
            interstitialAd.setListener(this.listener);
        } catch (Throwable e) {
            D.logError(getClass().getSimpleName(), e);
        }
    }

    /**
     * This field is set at construction, so it is already non-null when initialize passes it to
     * setListener. Expiry is only logged.
     */
    InterstitialAd.InterstitialListener listener = new InterstitialAd.InterstitialListener() {

        @Override
        public void onLoaded(InterstitialAd ad) {
            // A finished fetch is reported as onAdPreloaded, and displaying the ad is left to show
            // or showIfPreloaded.
            adListener.onAdPreloaded(MMediaInterstitialAdapter.this);
            D.log(this.getClass().getSimpleName(), "Interstitial Ad loaded.");
        }

        @Override
        public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
            // Load and show failures both go to onAdFailed, with the SDK error status appended to
            // the message.
            adListener.onAdFailed(MMediaInterstitialAdapter.this, "MMedia return  " + errorStatus);
            D.log(this.getClass().getSimpleName(), "Interstitial Ad load failed.");
        }

        @Override
        public void onShown(InterstitialAd ad) {
            // Shown and left-application events are only logged.
            D.log(this.getClass().getSimpleName(), "Interstitial Ad shown.");
        }

        @Override
        public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
            adListener.onAdFailed(MMediaInterstitialAdapter.this, "MMedia return  " + errorStatus);
            D.log(this.getClass().getSimpleName(), "Interstitial Ad show failed.");
        }

        @Override
        public void onClosed(InterstitialAd ad) {
            adListener.onAdClosed(MMediaInterstitialAdapter.this);
            D.log(this.getClass().getSimpleName(), "Interstitial Ad closed.");
        }

        @Override
        public void onClicked(InterstitialAd ad) {
            adListener.onAdClicked(MMediaInterstitialAdapter.this);
            D.log(this.getClass().getSimpleName(), "Interstitial Ad clicked.");
        }

        @Override
        public void onAdLeftApplication(InterstitialAd ad) {
            D.log(this.getClass().getSimpleName(), "Interstitial Ad left application.");
        }

        @Override
        public void onExpired(InterstitialAd ad) {
            D.log(this.getClass().getSimpleName(), "Interstitial Ad expired.");
        }
    };
}
