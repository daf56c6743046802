/*
 * A FrameLayout that holds one MMediaInlineAdapter at a time, made on each loadAd with
 * SDKManager's banner key and the caller's parameters; when that adapter reports a load, its view
 * becomes this layout's child, and failures are only logged.
 */
package com.telveza.ads.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.telveza.ads.SDKManager;
import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.adapters.AdAdapter;
import com.telveza.ads.ad.adapters.AdHolder;
import com.telveza.ads.ad.adapters.AdapterListener;
import com.telveza.ads.ad.mmedia.inline.MMediaInlineAdapter;
import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.utils.D;

/**
 * A banner: loadAd fills it with the banner network's view once the ad is loaded.
 */
public class BannerView extends FrameLayout implements AdapterListener {

    private MMediaInlineAdapter adapter;

    public BannerView(Context context) {
        super(context);
    }

    public void loadAd(AdParameters parameters) {
        // Releases and drops any earlier adapter first, so a reload never leaves two ads in the
        // layout.
        destroy();
        adapter = new MMediaInlineAdapter();
        adapter.initialize(getContext(), new AdHolder(new Ad(SDKManager.PLACEMENTS.getProperty("banner")), parameters), this);
        adapter.load();
    }

    public void destroy() {
        if (adapter != null) adapter.release(this);
        adapter = null;
        removeAllViews();
    }

    @Override
    public void onAdLoaded(AdAdapter loaded) {
        // Ignores a callback from an adapter that was already replaced or destroyed, whose view
        // would otherwise be added.
        if (loaded == adapter) addView(adapter.getView());
    }

    @Override
    public void onAdFailed(AdAdapter failed, String reason) {
        D.log("BannerView", reason);
    }
}
