/*
 * A full-screen adapter type that adds show calls and logs a request start under the concrete
 * subclass's simple name.
 */
package com.telveza.ads.ad.adapters;

import com.telveza.ads.utils.D;

public abstract class InterstitialAdapter extends AdAdapter {

    public abstract void show();

    public abstract void showIfPreloaded();

    protected void onRequestStarted() {
        D.log(getClass().getSimpleName(), "Request started.");
    }
}
