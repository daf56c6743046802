/*
 * Bridges Unity calls to the ad SDK. INIT creates the video and interstitial ads and registers
 * listeners that keep each ad's state in a static int and report it to the Unity object AdSDK
 * through UnitySendMessage. The preload and show calls read those states, so a load is not
 * requested twice and a show only runs once a load has succeeded. The banner methods build, reload
 * or destroy a BannerView inside a transparent full-screen FrameLayout laid over the activity,
 * find both again by fixed view ids, and size the ad from the smaller screen side in dp.
 */
package com.privoria;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.telveza.ads.Interstitial;
import com.telveza.ads.SDKManager;
import com.telveza.ads.Video;
import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.AdSize;
import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.views.BannerView;
import com.unity3d.player.UnityPlayer;

public class SDKProxy {

	/**
	 * Fixed ids let later calls find the banner and its container with findViewById, so they must
	 * not clash with other view ids in the activity.
	 */
	private static final int BANNER_ID = 841245421;
	private static final int LAYOUT_ID = 974124142;
	
	/**
	 * Preload sets 1 while loading; the listeners set 2 on load, 3 on failure and 4 on dismissal.
	 * Preload skips 1 just like 2.
	 */
	public static int interstitialState = 0;
	/**
	 * Uses the same state codes as interstitialState, set by the video listener registered in
	 * INIT.
	 */
	public static int videoState = 0;

	public static void finish(final Activity activity)
	{
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.finish();
			}
		});
	}

	/**
	 * Must run before any preload or show, because those calls drive the ads created here. The
	 * listeners are the only code that moves a state to 2, 3 or 4.
	 */
	public static void INIT(final Activity activity){
		SDKManager.createVideoAd(activity);
		SDKManager.setVideoListener(new Video.VideoAdListener() {
			@Override public void onAdLoaded() {videoState = 2;UnityPlayer.UnitySendMessage("AdSDK", "VideoStateUpdate", String.valueOf(videoState));}
			// A show resends the current state without changing it.
			@Override public void onAdShowed() {UnityPlayer.UnitySendMessage("AdSDK", "VideoStateUpdate", String.valueOf(videoState));}
			@Override public void onAdFailedToLoad(String reason) {videoState = 3;UnityPlayer.UnitySendMessage("AdSDK", "VideoStateUpdate", String.valueOf(videoState));}
			@Override public void onClicked() {}
			// Unity gets a separate OnDismissVideo message before the state update.
			@Override public void onDismiss() {videoState = 4;UnityPlayer.UnitySendMessage("AdSDK", "OnDismissVideo", "");UnityPlayer.UnitySendMessage("AdSDK", "VideoStateUpdate", String.valueOf(videoState));}});
		SDKManager.createInterstitialAd(activity);
		SDKManager.setInterstitialListener(new Interstitial.InterstitialListener() {
			@Override public void onAdReady(Ad ad) {interstitialState = 2;UnityPlayer.UnitySendMessage("AdSDK", "InterstitialStateUpdate", String.valueOf(interstitialState));}
			@Override public void onAdReadyFailed(Interstitial.ErrorCode errorCode) {interstitialState = 3;UnityPlayer.UnitySendMessage("AdSDK", "InterstitialStateUpdate", String.valueOf(interstitialState));}
			// This failure leaves interstitialState untouched, so a state of 1 stays and blocks
			// further preloads until another callback changes it.
			@Override public void onOptLoadFailed(Interstitial.ErrorCode errorCode) {}
			@Override public void onAdShow(Ad ad) {}
			@Override public void onAdClick(Ad ad) {}
			@Override public void onDismiss(Ad ad) {interstitialState = 4;UnityPlayer.UnitySendMessage("AdSDK", "InterstitialStateUpdate", String.valueOf(interstitialState));}});
	}
	
	public static void PreloadVideoAd(){
		// States 0, 3 and 4 allow a new load. The state is set to 1 before posting, so a second
		// call made before the UI thread runs is skipped.
		if(videoState!=1 && videoState!=2){ videoState = 1; UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override public void run() { SDKManager.preloadVideoAd(); }
		});}
	}
	public static void ShowVideoAd(){
		// Only a loaded ad (state 2) is shown, and otherwise the call does nothing. The state
		// stays 2 until a listener changes it, for example to 4 on dismissal.
		if(videoState==2) UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override public void run() {SDKManager.showVideoAd();}
		});
	}
	public static void PreloadInterstitialAd(){
		if(interstitialState!=1 && interstitialState!=2){ interstitialState = 1; UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {					
				SDKManager.preloadInterstitialAd();
			}
		});}
	}
	public static void ShowInterstitialAd(){
		if(interstitialState==2) UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {					
				SDKManager.showInterstitialAd();
			}
		});
	}
	
	/**
	 * Replaces any existing banner. It destroys the old one and empties its container, reuses or
	 * creates the container, then adds a new banner at the bottom center and requests an ad sized
	 * by getAdSizeBanner.
	 */
	static void CreateBanner(final Activity activity){
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {			
		    	BannerView bannerView = activity.findViewById(BANNER_ID);
		    	FrameLayout  container = activity.findViewById(LAYOUT_ID);
		    	
		    	// The container is cleared only when an old banner exists, so the old view is
		    	// dropped and the id lookup then finds the new one.
		    	if(bannerView!=null){
		    		bannerView.destroy();
		    		if(container!=null) container.removeAllViews();
		    	}
		    	
		    	if(container==null){
		    	    container = new FrameLayout(activity);    
		    	    container.setId(LAYOUT_ID);
		    	    container.setBackgroundColor(Color.TRANSPARENT);
		        	
		    		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		    		// addContentView lays the container over the existing content, so the banner
		    		// sits above the Unity view.
		    		activity.addContentView(container, containerParams);
		    	}
		    	
		    	bannerView = new BannerView(activity);    
		    	bannerView.setId(BANNER_ID);
		    	// The width is the full screen width in pixels, not the width of the ad size, and
		    	// the height wraps the ad view.
		    	final FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(getWidth(activity), FrameLayout.LayoutParams.WRAP_CONTENT);
		    	bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
		        bannerView.setLayoutParams(bannerParams);
		        container.addView(bannerView);
		        
		        bannerView.setVisibility(View.VISIBLE);
		        bannerView.loadAd(AdParametersBuilder.createTypicalBuilder(activity).setSize(getAdSizeBanner(activity)).build());
			}
		});
	}

	public static void DestroyBanner( final Activity activity){
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {			
		    	BannerView bannerView = activity.findViewById(BANNER_ID);
		    	if(bannerView!=null) bannerView.destroy();
			}
		});
	}
	
	/**
	 * If a banner exists, true reloads an ad into it and false destroys it. If none exists, true
	 * creates one and false does nothing.
	 */
	public static void SetBannerVisible(final boolean vis){
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override public void run() {
		    	BannerView bannerView = UnityPlayer.currentActivity.findViewById(BANNER_ID);
		    	if(bannerView!=null){
		    		if(vis){
				        bannerView.setVisibility(View.VISIBLE);
				        bannerView.loadAd(AdParametersBuilder.createTypicalBuilder(UnityPlayer.currentActivity).setSize(getAdSizeBanner(UnityPlayer.currentActivity)).build());
		    		}else{
		    			// DestroyBanner posts another runnable, so the destruction runs after this
		    			// one returns.
		    			DestroyBanner(UnityPlayer.currentActivity);
		    		}
		    	}else{
		    		if(vis)CreateBanner(UnityPlayer.currentActivity);
		    	}
			}
		});
	}
	
	/**
	 * Divides the pixel width by the density, so 1080 px at density 3.0 gives 360 dp. On
	 * ClassCastException it reads the system display metrics instead.
	 */
	static float getWidthInDP(Context context){
		float dpWidth = 0;
		try{
			DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
			float density  = context.getResources().getDisplayMetrics().density;
			dpWidth = outMetrics.widthPixels / density;
		}
		catch(ClassCastException e){ 
			float density = Resources.getSystem().getDisplayMetrics().density;
			dpWidth = Resources.getSystem().getDisplayMetrics().widthPixels / density;																	
		}
		return dpWidth;
	}

	static float getHeightInDP(Context context){
		float dpHeight = 0;
		try{
			DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
			float density  = context.getResources().getDisplayMetrics().density;
			dpHeight = outMetrics.heightPixels / density;
		}
		catch(ClassCastException e){ 
			float density = Resources.getSystem().getDisplayMetrics().density;
			dpHeight = Resources.getSystem().getDisplayMetrics().heightPixels / density;													
		}
		return dpHeight;
	}
	
    static int getWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    
    // Banner height in dp for the smaller screen side
    static int getHeight(Context context){
    	// Uses the smaller side, so rotation does not change the result. For example, 360 dp gives
    	// 50, 600 gives 60 and 800 gives 90, while exactly 468 still gives 50.
    	double h = Math.min(getWidthInDP(context), getHeightInDP(context));
    	if(h>=728.0)return 90;
    	if(h>468.0)return 60;
    	return 50;
    }

    static float getHeightPX(Context context){
    	float res = 0;
    	try{
    		// Converts the dp height to pixels, so 50 dp at density 3.0 gives 150 px. Any
    		// Throwable falls back to the system metrics.
    		res = ( getHeight(context) * context.getResources().getDisplayMetrics().density);
    	}
    	catch(Throwable e){ 
    		res = (getHeight(context) * Resources.getSystem().getDisplayMetrics().density);
    	}
    	return res;
    }
    
	/**
	 * The thresholds match getHeight above 320 dp, so the requested ad height agrees with the
	 * offset reported to Unity. At 320 dp or less it picks 300x50, which is still 50 tall.
	 */
	static AdSize getAdSizeBanner(Context context){
    	double h = Math.min(getWidthInDP(context), getHeightInDP(context));
    	if(h>=728.0)return AdSize.BANNER_728x90;
    	if(h>468.0)return AdSize.BANNER_468x60;
    	if(h>320.0)return AdSize.BANNER_320x50;
    	return AdSize.BANNER_300x50;
	}
	
	/**
	 * Gives the banner height in pixels for the current activity, for Unity to offset its layout.
	 */
	public static float getSizeBannerOffset(){
		return getHeightPX(UnityPlayer.currentActivity);
	}
}
