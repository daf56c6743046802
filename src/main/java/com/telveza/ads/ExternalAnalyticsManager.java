/*
 * Forwards named events to YandexMetrica.reportEvent, either as a string map copied into a new
 * HashMap of objects or as a JSON string passed through unchanged.
 */
package com.telveza.ads;

import android.content.Context;

import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands events to AppMetrica.
 */
public class ExternalAnalyticsManager {

    public static void sendOnlyAppMetricsEvent(Context context, String eventName, Map<String, String> parameters) {
        YandexMetrica.reportEvent(eventName, new HashMap<String, Object>(parameters));
    }

    public static void sendOnlyAppMetricsEvent(String eventName, String json) {
        YandexMetrica.reportEvent(eventName, json);
    }
}
