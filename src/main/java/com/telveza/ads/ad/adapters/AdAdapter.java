/*
 * Base of the network adapters: initialize stores the context, the ad with its parameters and the
 * listener in protected fields that subclasses read, so it must run before load.
 */
package com.telveza.ads.ad.adapters;

import android.content.Context;

/**
 * Common base of the banner and interstitial adapters, which bridge one ad network to the SDK.
 */
public abstract class AdAdapter {

    protected Context context;
    protected AdHolder adHolder;
    protected AdapterListener adListener;

    public void initialize(Context context, AdHolder adHolder, AdapterListener listener) {
        this.context = context;
        this.adHolder = adHolder;
        this.adListener = listener;
    }

    public Context getContext() {
        return context;
    }

    public abstract void load();

    public abstract void release(AdapterListener listener);
}
