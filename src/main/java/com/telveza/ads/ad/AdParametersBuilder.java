/*
 * Gathers the string values and banner size of one ad request and turns them into an AdParameters;
 * the typical factory pre-fills the values that every request sends.
 */
package com.telveza.ads.ad;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class AdParametersBuilder {

    private final Map<String, String> values = new HashMap<String, String>();
    private AdSize size;

    /**
     * Starts with the values that every request carries: the app's package and the Android version.
     */
    public static AdParametersBuilder createTypicalBuilder(Context context) {
        AdParametersBuilder builder = new AdParametersBuilder();
        builder.values.put("package", context.getPackageName());
        builder.values.put("os_version", Build.VERSION.RELEASE);
        return builder;
    }

    public AdParametersBuilder setSize(AdSize size) {
        this.size = size;
        return this;
    }

    public AdParameters build() {
        // The map is passed without a copy, so puts made after build still show in the result, and
        // size stays null without setSize.
        return new AdParameters(values, size);
    }
}
