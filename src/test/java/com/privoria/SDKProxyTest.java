/*
 * Drives SDKProxy as Unity would and checks the messages it sends back under the Unity log tag, as
 * well as the banner it places in the activity. Each test starts from a fresh activity set as
 * UnityPlayer.currentActivity, with both ad states reset to 0 and INIT run.
 */
package com.privoria;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telveza.ads.SDKManager;
import com.telveza.ads.views.BannerView;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class SDKProxyTest {

	private Activity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		// The states are static, so without this reset a previous test's values would change what
		// preload and show do.
		SDKProxy.interstitialState = 0;
		SDKProxy.videoState = 0;
		SDKProxy.INIT(activity);
	}

	static List<String> received(String tag) {
		// Idles the main looper first, so callbacks posted there, such as the ad's close, are
		// logged before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
		return messages;
	}

	@Test
	public void interstitialLoadsShowsAndCloses() {
		SDKProxy.PreloadInterstitialAd();
		assertEquals(asList("AdSDK.InterstitialStateUpdate(2)"), received("Unity"));
		SDKProxy.ShowInterstitialAd();
		// The log is cumulative, so the preload's 2 is read again before the 4 that the show leads
		// to.
		assertEquals(asList("AdSDK.InterstitialStateUpdate(2)", "AdSDK.InterstitialStateUpdate(4)"), received("Unity"));
	}

	@Test
	public void videoLoadsShowsAndDismisses() {
		SDKProxy.PreloadVideoAd();
		SDKProxy.ShowVideoAd();
		assertEquals(asList("AdSDK.VideoStateUpdate(2)", "AdSDK.VideoStateUpdate(2)", "AdSDK.OnDismissVideo()",
				"AdSDK.VideoStateUpdate(4)"), received("Unity"));
	}

	@Test
	public void emptyKeysFailThePreloads() {
		// Saves a clone of the shared PLACEMENTS and writes it back in finally, so the empty keys
		// never reach later tests.
		Properties placements = (Properties) SDKManager.PLACEMENTS.clone();
		SDKManager.PLACEMENTS.setProperty("interstitial", "");
		SDKManager.PLACEMENTS.setProperty("video", "");
		try {
			// INIT runs again to rebuild both ads with the empty keys, and both preloads are then
			// expected to report 3.
			SDKProxy.INIT(activity);
			SDKProxy.PreloadInterstitialAd();
			SDKProxy.PreloadVideoAd();
		} finally {
			SDKManager.PLACEMENTS.putAll(placements);
		}
		assertEquals(asList("AdSDK.InterstitialStateUpdate(3)", "AdSDK.VideoStateUpdate(3)"), received("Unity"));
	}

	@Test
	public void showsWaitForALoadAndPreloadsForNoLoadedAd() {
		SDKProxy.ShowInterstitialAd();
		SDKProxy.ShowVideoAd();
		// Shows with both states at 0 send nothing, and so do preloads at state 1 or 2; a preload
		// at state 4 loads again and reports 2.
		SDKProxy.interstitialState = 1;
		SDKProxy.PreloadInterstitialAd();
		SDKProxy.videoState = 2;
		SDKProxy.PreloadVideoAd();
		assertEquals(Collections.emptyList(), received("Unity"));
		SDKProxy.videoState = 4;
		SDKProxy.PreloadVideoAd();
		assertEquals(asList("AdSDK.VideoStateUpdate(2)"), received("Unity"));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void bannerShowsHidesAndReloadsInPlace() {
		SDKProxy.SetBannerVisible(true);
		// The banner and its parent are found through the fixed ids that SDKProxy gives them.
		BannerView banner = activity.findViewById(841245421);
		assertSame(activity.findViewById(974124142), banner.getParent());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		View ad = ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
		// On a 360 dp wide screen at xhdpi, with density 2, a 320 by 50 dp banner becomes 640 by
		// 100 pixels.
		assertEquals(640, ad.getLayoutParams().width);
		assertEquals(100, ad.getLayoutParams().height);

		SDKProxy.SetBannerVisible(false);
		// Hiding empties the banner but keeps it in place, and showing again reuses the same view
		// with one new child.
		assertEquals(0, banner.getChildCount());
		SDKProxy.SetBannerVisible(true);
		assertSame(banner, activity.findViewById(841245421));
		assertEquals(1, banner.getChildCount());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void bannerOffsetIsItsHeightInPixels() {
		// The expected 100 is a 50 dp banner height at density 2.
		assertEquals(100f, SDKProxy.getSizeBannerOffset(), 0f);
	}

	@Test
	public void bannerSizeFollowsTheSmallerScreenSide() {
		List<String> sizes = new ArrayList<String>();
		for (String screen : new String[] {"w320dp-h1000dp", "w321dp-h1000dp", "w468dp-h1000dp", "w469dp-h1000dp",
				"w727dp-h1000dp", "w728dp-h1000dp", "w1280dp-h400dp"}) {
			RuntimeEnvironment.setQualifiers(screen);
			Context context = RuntimeEnvironment.getApplication();
			sizes.add(SDKProxy.getHeight(context) + " " + SDKProxy.getAdSizeBanner(context));
		}
		// The size steps up as the smaller screen side grows: 320 gives 300x50, above 320 gives
		// 320x50, above 468 gives 468x60, and 728 gives 728x90; the landscape 1280 by 400 screen
		// is judged by its 400 dp side.
		assertEquals(asList("50 BANNER_300x50", "50 BANNER_320x50", "50 BANNER_320x50", "60 BANNER_468x60",
				"60 BANNER_468x60", "90 BANNER_728x90", "50 BANNER_320x50"), sizes);
	}

	@Test
	public void finishEndsTheActivity() {
		SDKProxy.finish(activity);
		assertTrue(activity.isFinishing());
	}
}
