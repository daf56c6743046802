/*
 * A process-wide singleton that sends each TrackEvent, with the caller's parameters, to AppMetrica
 * under its lower-case name, so CONVERSION is reported as conversion. Locale.US keeps that
 * lower-casing the same in every device locale.
 */
package com.telveza.ads.tracking;

import android.content.Context;

import com.telveza.ads.ExternalAnalyticsManager;

import java.util.Locale;
import java.util.Map;

/**
 * Tracks the app's own events, such as a conversion, through AppMetrica.
 */
public class ModernTracker {

    public enum TrackEvent {
        CONVERSION
    }

    private static ModernTracker instance;

    private final Context context;

    private ModernTracker(Context context) {
        this.context = context;
    }

    public static synchronized ModernTracker getInstance(Context context) {
        // It keeps the application context of the first call only; synchronized makes two first
        // calls create just one instance.
        if (instance == null) instance = new ModernTracker(context.getApplicationContext());
        return instance;
    }

    public void sendEvent(TrackEvent event, Map<String, String> parameters) {
        ExternalAnalyticsManager.sendOnlyAppMetricsEvent(context, event.name().toLowerCase(Locale.US), parameters);
    }
}
