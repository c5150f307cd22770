// Stand-in for the AppLovin MAX SDK, which no registry serves. There is no ad network here: the
// banner is an empty view, and loading it reports onAdLoaded on the main thread.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setExtraParameter(String key, String value) {
    }

    public void destroy() {
        listener = null;
    }

    public void loadAd() {
        post(() -> {
            if (listener != null) {
                listener.onAdLoaded(() -> MaxAdFormat.BANNER);
            }
        });
    }
}
