// Stand-in for the AppLovin MAX SDK, which no registry serves: the two ad formats the game uses,
// one instance each, so that they compare with ==.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat();
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat();

    private MaxAdFormat() {
    }

    /** The banner's size for the screen: 90 dp high on a tablet, else 50 dp. */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return new AppLovinSdkUtils.Size(
                context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 90 : 50);
    }
}
