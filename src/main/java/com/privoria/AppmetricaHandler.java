/*
 * Static entry points forward analytics events to ExternalAnalyticsManager, either as parameter
 * maps or as JSON strings, and send a conversion event through ModernTracker for the current Unity
 * activity.
 */
package com.privoria;

import com.telveza.ads.ExternalAnalyticsManager;
import com.telveza.ads.ad.AdParametersBuilder;
import com.telveza.ads.tracking.ModernTracker;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

public class AppmetricaHandler {

	public static void SendEvent(String eventText, String[] parameters) {
		
		HashMap<String, String> eventParameters = new HashMap<String, String>();
		
		// The array is read as alternating key and value pairs, so {"a","1","b","2"} gives a=1 and
		// b=2. An odd length throws ArrayIndexOutOfBoundsException on the last key, and a repeated
		// key keeps its last value.
		for (int i = 0; i < parameters.length; i += 2) {
				
			eventParameters.put(parameters[i], parameters[i + 1]);
			
		}
		
		ExternalAnalyticsManager.sendOnlyAppMetricsEvent(null, eventText, eventParameters);
		
	}

	public static void SendEventJSON(String eventText, String json) {
		ExternalAnalyticsManager.sendOnlyAppMetricsEvent(eventText, json);
	}
	
	public static void SendConversion() {
		ModernTracker.getInstance(
				UnityPlayer.currentActivity).sendEvent(ModernTracker.TrackEvent.CONVERSION,
						AdParametersBuilder.createTypicalBuilder(UnityPlayer.currentActivity).build().toMap());
	}
	
	public static void sendEventPushClick(String pushId, String groupTest) {
		// Builds a one-entry JSON object by concatenation, so pushId p1 and groupTest A give
		// {"p1":"A"}.
		ExternalAnalyticsManager.sendOnlyAppMetricsEvent("push.click", "{\"" + pushId + "\":\"" + groupTest + "\"}");
	}
	
	public static void sendEventPushImpression(String pushId, String groupTest, String count) {
		// Nests the count under groupTest, so p1, A and 3 give {"p1":{"A":"3"}}.
		ExternalAnalyticsManager.sendOnlyAppMetricsEvent("push.impression", "{\"" + pushId + "\":{\"" + groupTest + "\":\"" + count + "\"}}");
	}
}
