/*
 * Makes the plug-in's calls in the order a game would: both ads loaded and shown, the banner
 * shown, hidden and shown again, every AppMetrica call, then finish. It prints the banner's child
 * counts and every Unity and AppMetrica log line, and asserts nothing.
 */
package com.privoria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part, as a game calls the plug-in, and prints what Unity and AppMetrica receive.
 * Run it with: mvn -B test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

	@Test
	public void play() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;

		SDKProxy.INIT(activity);
		SDKProxy.PreloadInterstitialAd();
		SDKProxy.ShowInterstitialAd();
		// Runs the close the ad posted to the main looper, so each ad is closed before the next
		// call.
		shadowOf(Looper.getMainLooper()).idle();
		SDKProxy.PreloadVideoAd();
		SDKProxy.ShowVideoAd();
		shadowOf(Looper.getMainLooper()).idle();

		SDKProxy.SetBannerVisible(true);
		// This is the same id that SDKProxyTest uses to find the banner.
		ViewGroup banner = activity.findViewById(841245421);
		System.out.println("banner shown, holding " + banner.getChildCount() + " ad view; getSizeBannerOffset: " + SDKProxy.getSizeBannerOffset());
		SDKProxy.SetBannerVisible(false);
		System.out.println("banner hidden, holding " + banner.getChildCount());
		SDKProxy.SetBannerVisible(true);
		System.out.println("banner shown again, holding " + banner.getChildCount());

		AppmetricaHandler.SendEvent("level_done", new String[] {"level", "3", "score", "120"});
		AppmetricaHandler.SendEventJSON("purchase", "{\"item\":\"coins\"}");
		AppmetricaHandler.sendEventPushClick("p1", "A");
		AppmetricaHandler.sendEventPushImpression("p1", "A", "3");
		AppmetricaHandler.SendConversion();

		SDKProxy.finish(activity);
		// Printed last, after finish, so the log holds every message of the run in order.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("Unity") || item.tag.equals("AppMetrica")) System.out.println(item.tag + ": " + item.msg);
		}
		System.out.println("activity finishing: " + activity.isFinishing());
	}
}
