/*
 * Only logs each event under the AppMetrica tag, unlike AppMetrica's library, which reports it to
 * the service.
 */
package com.yandex.metrica;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for AppMetrica, the analytics service: an event is logged under the tag "AppMetrica"
 * with what it carries, in place of being sent to the service's server.
 */
public class YandexMetrica {

	public static void reportEvent(String eventName, Map<String, Object> attributes) {
		Log.i("AppMetrica", eventName + " " + attributes);
	}

	public static void reportEvent(String eventName, String jsonValue) {
		Log.i("AppMetrica", eventName + " " + jsonValue);
	}
}
