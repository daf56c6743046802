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

    /**
     * The values with the size, if one is set, as "size" (for example "320x50").
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<String, String>(values);
        if (size != null) map.put("size", size.getWidth() + "x" + size.getHeight());
        return map;
    }
}
