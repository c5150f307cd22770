// Stand-in for Google Mobile Ads, whose AdSize is the one part the game names: an anchored banner
// size in dp for a given width, 90 dp high from 728 dp wide, else 50 dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width >= 728 ? 90 : 50);
    }

    public int getHeight() {
        return height;
    }
}
