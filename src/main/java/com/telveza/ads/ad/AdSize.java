/*
 * Lists the four banner sizes the SDK can request, each a fixed width and height in dp.
 */
package com.telveza.ads.ad;

/**
 * Banner sizes in dp.
 */
public enum AdSize {
    BANNER_300x50(300, 50),
    BANNER_320x50(320, 50),
    BANNER_468x60(468, 60),
    BANNER_728x90(728, 90);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
