/*
 * Holds a request's string values and its banner size, which stays null unless the builder set
 * one.
 */
package com.telveza.ads.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of an ad request, made by AdParametersBuilder.
 */
public class AdParameters {

    private final Map<String, String> values;
    private final AdSize size;

    AdParameters(Map<String, String> values, AdSize size) {
        this.values = values;
        this.size = size;
    }

    public AdSize getSize() {
        return size;
    }

    public Map<String, String> toMap() {
        // Returns a copy, so edits to the result never reach these values.
        return new HashMap<String, String>(values);
    }
}
