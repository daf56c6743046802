/*
 * An adapter whose loaded banner is shown through its view.
 */
package com.telveza.ads.ad.adapters;

import android.view.View;

import com.telveza.ads.ad.models.Ad;

public abstract class BannerAdapter extends AdAdapter {

    public abstract View getView();

    public abstract Ad getAd();
}
