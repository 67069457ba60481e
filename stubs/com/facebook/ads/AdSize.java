// Stand-in for the com.facebook.ads SDK (not rebuilt): only the members the app calls.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(250);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
