// Stand-in for the AppLovin MAX SDK, which no registry serves: an ad's error, of which the game
// reads nothing.
package com.applovin.mediation;

public interface MaxError {
}
