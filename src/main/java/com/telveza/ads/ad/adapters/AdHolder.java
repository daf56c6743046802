/*
 * Pairs an Ad, whose keys name placements, with its request's AdParameters, so an adapter receives
 * both in one object.
 */
package com.telveza.ads.ad.adapters;

import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.models.Ad;

/**
 * What an adapter loads: the ad and the parameters of its request.
 */
public class AdHolder {

    private final Ad ad;
    private final AdParameters parameters;

    public AdHolder(Ad ad, AdParameters parameters) {
        this.ad = ad;
        this.parameters = parameters;
    }

    public Ad getAd() {
        return ad;
    }

    public AdParameters getParameters() {
        return parameters;
    }
}
