/*
 * Robolectric tests that start Game through GameDriver as the launcher would, then check the intro
 * card, the statement pool chosen by the "gamemode2" setting, the analytics events, and the ads.
 * Analytics calls reach ShadowAnalytics only in tests that name it in @Config, and those tests
 * read its event list. The ad classes here are the stubs, so loads succeed on the main looper and
 * a shown interstitial at once reports itself displayed and hidden. The last test swaps in its own
 * interstitial to follow the game's retry timing after failed loads.
 */
package quaviza.mostlikelyto;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static quaviza.mostlikelyto.GameDriver.find;
import static quaviza.mostlikelyto.GameDriver.launch;
import static quaviza.mostlikelyto.GameDriver.settings;
import static quaviza.mostlikelyto.GameDriver.swipeTo;
import static quaviza.mostlikelyto.GameDriver.topCard;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The ad unit id handed to the swapped-in interstitial and to onAdLoadFailed; the stub
     * constructor ignores it.
     */
    private static final String INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * ShadowAnalytics.events is a static list shared by every test in the JVM, so it is emptied
     * first or contains and frequency checks would count events left by earlier tests.
     */
    @Before
    public void clearEvents() {
        ShadowAnalytics.events.clear();
    }

    /**
     * Searches the activity's content tree depth first; null means no banner view was added, which
     * the removeAds test relies on.
     */
    private static MaxAdView banner(Game game) {
        return find(game.findViewById(android.R.id.content), MaxAdView.class);
    }

    @Test
    public void startsWithTheIntroCardOverTheAdultPoolAndABanner() {
        Game game = launch();

        // launch() resolves the package's launch intent, so this proves the manifest's launcher
        // activity is Game.
        assertEquals(Game.class.getName(), game.getIntent().getComponent().getClassName());
        assertEquals("Swipe to the left or right to begin", topCard(game, R.id.textViewCard));
        assertEquals("", topCard(game, R.id.title123));
        // With no "gamemode2" written, the pool has 198 statements, the same count the next test
        // expects for "adult".
        assertEquals(198, game.answers.size());
        assertNotNull(banner(game));
    }

    @Test
    public void gameModePicksTheStatementPool() {
        String[] modes = {"kids", "teen", "adult", "party"};
        int[] sizes = {82, 119, 198, 26};
        for (int i = 0; i < modes.length; i++) {
            // Each launch reads the value committed just before it; modes[i] is the assertion
            // message, so a failure names the mode.
            settings().putString("gamemode2", modes[i]).commit();
            assertEquals(modes[i], sizes[i], launch().answers.size());
        }
    }

    @Test
    @Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.microsoft.appcenter.analytics")
    public void analyticsGetPlayerCountAndStages() {
        settings().putString("noPlayers", "4").commit();
        Game game = launch();
        // The player count is the first event after launch; the text is the name followed by the
        // properties map's toString.
        assertEquals("NumPlayers{NumPlayers=4}", ShadowAnalytics.events.get(0));

        swipeTo(game, 10);
        // contains rather than an index, since other events may be recorded before counter 10.
        assertTrue(ShadowAnalytics.events.contains("Stage{Stage=10}"));
    }

    @Test
    @Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.microsoft.appcenter.analytics")
    public void interstitialShowsAtSixAndFourteenAndReloadsAfterClosing() {
        Game game = launch();

        swipeTo(game, 5);
        assertFalse(ShadowAnalytics.events.contains("MAX"));
        swipeTo(game, 6);
        // Exactly one interstitial has been shown after card 6, and none more up to 13.
        assertEquals(1, Collections.frequency(ShadowAnalytics.events, "MAX"));
        swipeTo(game, 13);
        assertEquals(1, Collections.frequency(ShadowAnalytics.events, "MAX"));
        // Shown again only if a new one was loaded after the first closed.
        swipeTo(game, 14);
        assertEquals(2, Collections.frequency(ShadowAnalytics.events, "MAX"));
        assertFalse(ShadowAnalytics.events.contains("NoMax"));
    }

    @Test
    @Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.microsoft.appcenter.analytics")
    public void removeAdsShowsNoBannerAndNoInterstitial() {
        settings().putBoolean("removeAds", true).commit();
        Game game = launch();
        assertNull(banner(game));

        swipeTo(game, 14);
        // With ads removed, each of the two stages (6 and 14) records "NoMax" in place of showing
        // an ad, giving 2.
        assertEquals(2, Collections.frequency(ShadowAnalytics.events, "NoMax"));
        assertFalse(ShadowAnalytics.events.contains("MAX"));
    }

    @Test
    public void failedInterstitialLoadIsRetriedAfterTwoThenFourSeconds() throws Exception {
        Game game = launch();
        int[] loads = {0};
        // The field is private, so reflection is used to swap in an ad whose loadAd fails straight
        // away.
        Field field = Game.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        field.set(game, new MaxInterstitialAd(INTERSTITIAL, game) {
            @Override
            public void loadAd() {
                // loads is a one-element array so the anonymous class can change a captured
                // variable.
                loads[0]++;
                game.onAdLoadFailed(INTERSTITIAL, null);
            }
        });

        // Trace: this failure at 0 ms schedules a retry at 2000 ms; that retry fails and schedules
        // the next 4000 ms later, at 6000 ms, which the idleFor steps of 1999+1 and 3999+1 cross
        // exactly.
        game.onAdLoadFailed(INTERSTITIAL, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(0, loads[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, loads[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3999));
        assertEquals(1, loads[0]);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, loads[0]);
    }
}
