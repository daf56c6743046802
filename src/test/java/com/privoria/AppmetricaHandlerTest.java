/*
 * Checks what AppmetricaHandler hands to AppMetrica, reading back the log lines under the
 * AppMetrica tag through SDKProxyTest.received.
 */
package com.privoria;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppmetricaHandlerTest {

	@Test
	public void eventsReachAppMetrica() {
		AppmetricaHandler.SendEvent("level", new String[] {"a", "1", "b", "2"});
		AppmetricaHandler.SendEventJSON("buy", "{\"item\":\"coins\"}");
		AppmetricaHandler.sendEventPushClick("p1", "A");
		AppmetricaHandler.sendEventPushImpression("p1", "A", "3");
		// Arrays are read as key-value pairs; push.click maps the first argument to the second,
		// and push.impression nests the third argument under both.
		assertEquals(asList("level {a=1, b=2}", "buy {\"item\":\"coins\"}", "push.click {\"p1\":\"A\"}",
				"push.impression {\"p1\":{\"A\":\"3\"}}"), SDKProxyTest.received("AppMetrica"));
	}

	@Test
	public void conversionCarriesTheTypicalParameters() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		UnityPlayer.currentActivity = activity;
		AppmetricaHandler.SendConversion();
		// The conversion carries only the package and os_version values of the typical builder.
		assertEquals(asList("conversion {package=" + activity.getPackageName() + ", os_version=15}"),
				SDKProxyTest.received("AppMetrica"));
	}

	@Test
	public void sendEventPairsKeysWithValues() {
		AppmetricaHandler.SendEvent("level", new String[] {"a", "1", "a", "2"});
		// A repeated key keeps its last value, here 2, and an odd-length array throws on the
		// missing value.
		assertEquals(asList("level {a=2}"), SDKProxyTest.received("AppMetrica"));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> AppmetricaHandler.SendEvent("level", new String[] {"a"}));
	}
}
