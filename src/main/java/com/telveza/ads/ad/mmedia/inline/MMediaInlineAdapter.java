/*
 * Adapts the Millennial Media inline ad to BannerAdapter. initialize builds the FrameLayout that
 * getView returns, initializes MMSDK and creates an InlineAd bound to that layout with the first
 * key of the ad config. load then requests an ad sized from the holder's parameters, and the
 * inline listener reports success, failure and clicks to adListener. release aborts the pending
 * request and drops the ad, after which load reports failure.
 */
package com.telveza.ads.ad.mmedia.inline;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.telveza.ads.ad.adapters.AdHolder;
import com.telveza.ads.ad.adapters.AdapterListener;
import com.telveza.ads.ad.adapters.BannerAdapter;
import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.utils.D;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMSDK;

public class MMediaInlineAdapter extends BannerAdapter {

    private InlineAd inlineAd;
    private FrameLayout adLayout;

    @Override
    public void load() {
        // inlineAd stays null when initialize failed or after release, so load reports "failed
        // init" instead of making a request.
        if (inlineAd == null) {
            adListener.onAdFailed(this, "failed init");
        } else {
            // The request asks for the width and height of the AdSize held in the holder's
            // parameters.
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata()
                    .setAdSize(new InlineAd.AdSize(adHolder.getParameters().getSize().getWidth(), adHolder.getParameters().getSize().getHeight()));
            inlineAd.request(inlineAdMetadata);
        }
    }

    @Override
    public View getView() {
        return adLayout;
    }

    @Override
    public Ad getAd() {
        return adHolder.getAd();
    }

    @Override
    public void release(AdapterListener listener) {
        if (inlineAd != null) {
            // The abort results are only logged, and the listener passed to release is not called.
            inlineAd.abort(new InlineAd.InlineAbortListener() {

                @Override
                public void onAborted(InlineAd ad) {
                    D.log(getClass().getSimpleName(), "onAborted");
                }

                @Override
                public void onAbortFailed(InlineAd ad) {
                    D.log(getClass().getSimpleName(), "onAbortedFailed");
                }
            });
            // Cleared as soon as the abort is requested, so a later load reports failure instead
            // of reusing this instance.
            inlineAd = null;
        }
    }

    @Override
    public void initialize(Context context, AdHolder adConfig, AdapterListener listener) {
        super.initialize(context, adConfig, listener);
        // Created before the try, so getView returns a layout even if the SDK setup throws.
        adLayout = new FrameLayout(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        adLayout.setLayoutParams(layoutParams);
        adLayout.setContentDescription("my layout");
        // The Activity cast and the SDK calls are guarded, and errors are only logged. An error
        // before createInstance returns leaves inlineAd null, and load then reports failure.
        try {
            MMSDK.initialize((Activity) context);
            inlineAd = InlineAd.createInstance(adConfig.getAd().getKey(0), adLayout);
            inlineAd.setListener(this.listener);
        } catch (Throwable e) {
            D.logError(getClass().getSimpleName(), e);
        }
    }

    /**
     * The field initializer runs at construction, so initialize already passes a non-null listener
     * to setListener.
     */
    final InlineAd.InlineListener listener = new InlineAd.InlineListener() {
        // Success is posted to the UI thread through the Activity context, while failure and
        // clicks are reported on the thread that calls back.
        @Override
        public void onRequestSucceeded(InlineAd ad) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adListener.onAdLoaded(MMediaInlineAdapter.this);
                    D.log(getClass().getSimpleName(), "Inline Ad loaded.");
                }
            });
        }

        @Override
        public void onRequestFailed(InlineAd ad, InlineAd.InlineErrorStatus errorStatus) {
            // A request failure calls onAdRequestFailed, not the onAdFailed that load uses when
            // setup failed.
            adListener.onAdRequestFailed(MMediaInlineAdapter.this);
            D.log(this.getClass().getSimpleName(), errorStatus.toString());
        }

        @Override
        public void onClicked(InlineAd ad) {
            adListener.onAdClicked(MMediaInlineAdapter.this);
            D.log(this.getClass().getSimpleName(), "Inline Ad clicked.");
        }

        // Expand, collapse, leave-application and resize events are only logged and never reach
        // adListener.
        @Override
        public void onExpanded(InlineAd ad) {
            D.log(this.getClass().getSimpleName(), "Inline Ad expanded.");
        }

        @Override
        public void onCollapsed(InlineAd ad) {
            D.log(this.getClass().getSimpleName(), "Inline Ad collapsed.");
        }

        @Override
        public void onAdLeftApplication(InlineAd ad) {
            D.log(this.getClass().getSimpleName(), "Inline Ad left application.");
        }

        @Override
        public void onResize(InlineAd ad, int width, int height) {
            D.log(this.getClass().getSimpleName(), "Inline Ad starting resize.");
        }

        @Override
        public void onResized(InlineAd ad, int w, int h, boolean toOriginalSize) {
            D.log(this.getClass().getSimpleName(), "Inline Ad resized.");
        }
    };
}
