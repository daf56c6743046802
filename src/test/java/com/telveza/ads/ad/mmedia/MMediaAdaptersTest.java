/*
 * Exercises the two MMedia adapters against the Millennial Media classes, recording every listener
 * call as a string so each test compares the exact sequence, failure reasons included. Each
 * adapter gets an Ad with one key and typical parameters sized BANNER_320x50.
 */
package com.telveza.ads.ad.mmedia;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.ad.AdSize;
import com.telveza.ads.ad.adapters.AdAdapter;
import com.telveza.ads.ad.adapters.AdHolder;
import com.telveza.ads.ad.adapters.AdapterListener;
import com.telveza.ads.ad.mmedia.inline.MMediaInlineAdapter;
import com.telveza.ads.ad.mmedia.interstitial.MMediaInterstitialAdapter;
import com.telveza.ads.ad.models.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MMediaAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<String>();
    private final AdapterListener recorder = new AdapterListener() {
        @Override public void onAdLoaded(AdAdapter adapter) { calls.add("loaded"); }
        @Override public void onAdPreloaded(AdAdapter adapter) { calls.add("preloaded"); }
        // Failures are recorded by their reason text, so a test can check the exact message.
        @Override public void onAdFailed(AdAdapter adapter, String reason) { calls.add(reason); }
        @Override public void onAdClosed(AdAdapter adapter) { calls.add("closed"); }
    };

    private AdHolder holder(String key) {
        return new AdHolder(new Ad(key), AdParametersBuilder.createTypicalBuilder(activity).setSize(AdSize.BANNER_320x50).build());
    }

    @Test
    public void interstitialLoadsShowsAndReleases() {
        MMediaInterstitialAdapter adapter = new MMediaInterstitialAdapter();
        adapter.initialize(activity, holder("key"), recorder);
        adapter.load();
        adapter.show();
        shadowOf(Looper.getMainLooper()).idle();
        adapter.release(recorder);
        adapter.load();
        // The show adds only closed, which is posted to the main looper and run by the idle; the
        // load after release reports failed init.
        assertEquals(asList("preloaded", "closed", "failed init"), calls);
    }

    @Test
    public void inlineLoadsItsSizeAndReleases() {
        MMediaInlineAdapter adapter = new MMediaInlineAdapter();
        adapter.initialize(activity, holder("key"), recorder);
        adapter.load();
        View ad = ((ViewGroup) adapter.getView()).getChildAt(0);
        // At the test's default density of 1, the 320 by 50 dp size becomes a 320 by 50 pixel
        // view.
        assertEquals(asList(320, 50), asList(ad.getLayoutParams().width, ad.getLayoutParams().height));
        adapter.release(recorder);
        adapter.load();
        // The inline adapter reports loaded rather than preloaded, and like the interstitial
        // adapter it fails a load after release.
        assertEquals(asList("loaded", "failed init"), calls);
    }

    @Test
    public void initFailsWithoutAnActivityOrAKey() {
        // The first two adapters get the application context instead of an activity, and the last
        // two an empty key; each load must report failed init.
        AdAdapter[] adapters = {new MMediaInterstitialAdapter(), new MMediaInlineAdapter(),
                new MMediaInterstitialAdapter(), new MMediaInlineAdapter()};
        adapters[0].initialize(RuntimeEnvironment.getApplication(), holder("key"), recorder);
        adapters[1].initialize(RuntimeEnvironment.getApplication(), holder("key"), recorder);
        adapters[2].initialize(activity, holder(""), recorder);
        adapters[3].initialize(activity, holder(""), recorder);
        for (AdAdapter adapter : adapters) adapter.load();
        assertEquals(asList("failed init", "failed init", "failed init", "failed init"), calls);
    }

    @Test
    public void showWithoutALoadedAdOpensNothing() {
        MMediaInterstitialAdapter adapter = new MMediaInterstitialAdapter();
        adapter.initialize(activity, holder("key"), recorder);
        // With no load first, the show fails with not loaded, which the adapter passes on after
        // its own prefix.
        adapter.show();
        shadowOf(Looper.getMainLooper()).idle();
        adapter.release(recorder);
        // After release, the show hits a NullPointerException inside the adapter, which reports it
        // as failed requestAd instead of throwing.
        adapter.show();
        assertEquals(2, calls.size());
        assertEquals("MMedia return  not loaded", calls.get(0));
        assertTrue(calls.get(1).startsWith("failed requestAd --> java.lang.NullPointerException"));
    }
}
