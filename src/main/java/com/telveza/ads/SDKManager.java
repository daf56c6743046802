/*
 * Holds one Interstitial and one Video in static fields, each built for the activity with a single
 * key from the placements.properties resource beside this class; BannerView reads its banner key
 * from the same properties. The create method of each kind must run first, because its
 * setListener, preload and show use the field without a null check.
 */
package com.telveza.ads;

import android.app.Activity;

import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.utils.D;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's entry: one interstitial and one video ad, made with the placement keys of
 * placements.properties.
 */
public class SDKManager {

    public static final Properties PLACEMENTS = new Properties();

    static {
        try (InputStream in = SDKManager.class.getResourceAsStream("placements.properties")) {
            PLACEMENTS.load(in);
        } catch (IOException e) {
            // A read error is only logged, so any key not read gives null from getProperty and the
            // Ad is then made with a null key.
            D.logError("SDKManager", e);
        }
    }

    private static Interstitial interstitial;
    private static Video video;

    public static void createInterstitialAd(Activity activity) {
        interstitial = new Interstitial(activity, new Ad(PLACEMENTS.getProperty("interstitial")));
    }

    public static void setInterstitialListener(Interstitial.InterstitialListener listener) {
        interstitial.setListener(listener);
    }

    public static void preloadInterstitialAd() {
        interstitial.preload();
    }

    public static void showInterstitialAd() {
        interstitial.show();
    }

    public static void createVideoAd(Activity activity) {
        video = new Video(activity, new Ad(PLACEMENTS.getProperty("video")));
    }

    public static void setVideoListener(Video.VideoAdListener listener) {
        video.setListener(listener);
    }

    public static void preloadVideoAd() {
        video.preload();
    }

    public static void showVideoAd() {
        video.show();
    }
}
