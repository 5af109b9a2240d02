/*
 * Plain stand-in for the ad SDK's banner size: every banner is 50 dp high.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    /** A banner for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(50);
    }

    /** The height in dp. */
    public int getHeight() {
        return height;
    }
}
