/*
 * Holds ad keys in the given order; getKey throws ArrayIndexOutOfBoundsException for an index
 * outside them.
 */
package com.telveza.ads.ad.models;

/**
 * An ad and its keys on the ad networks, in order.
 */
public class Ad {

    private final String[] keys;

    public Ad(String... keys) {
        this.keys = keys;
    }

    public String getKey(int index) {
        return keys[index];
    }
}
