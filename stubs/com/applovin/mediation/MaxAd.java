// Stand-in for the AppLovin MAX SDK, which no registry serves: an ad, known by its format.
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();
}
