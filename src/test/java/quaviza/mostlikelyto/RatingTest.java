/*
 * Robolectric tests of the rating prompt: at card counter 12 Game opens the RatingDialog and sets
 * "rate2" in the "lol" preferences, which keeps later games from asking again. prompt() resets
 * that flag so each call gets a fresh dialog. The low-rating test submits feedback through the
 * stub dialog's views and the high-rating case checks that it closes.
 */
package quaviza.mostlikelyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static quaviza.mostlikelyto.GameDriver.find;
import static quaviza.mostlikelyto.GameDriver.launch;
import static quaviza.mostlikelyto.GameDriver.swipeTo;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAnalytics.class, instrumentedPackages = "com.microsoft.appcenter.analytics")
public class RatingTest {
    @Before
    public void clearEvents() {
        ShadowAnalytics.events.clear();
    }

    private static SharedPreferences rateFile() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("lol", Context.MODE_PRIVATE);
    }

    /** A new game, not yet rated, swiped to the prompt. */
    private static RatingDialog prompt() {
        // The first prompt() call sets "rate2", so it is cleared here or the second call would
        // find no dialog.
        rateFile().edit().putBoolean("rate2", false).commit();
        swipeTo(launch(), 12);
        return (RatingDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratePromptShowsOnceAtTwelve() {
        Game game = launch();
        swipeTo(game, 11);
        // Still null because no dialog has opened in this test yet.
        assertNull(ShadowDialog.getLatestDialog());

        swipeTo(game, 12);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(rateFile().getBoolean("rate2", false));
        assertTrue(ShadowAnalytics.events.contains("RateShown"));
        // No Play Store here: the in-app review request takes its error branch.
        assertTrue(ShadowAnalytics.events.contains("Error: No Review"));

        // A second game with "rate2" now true passes 12 without asking, so only one dialog was
        // ever shown.
        swipeTo(launch(), 12);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void lowRatingFeedbackReachesTheListenerAndHighRatingCloses() {
        RatingDialog dialog = prompt();
        View root = dialog.getWindow().getDecorView();
        EditText feedback = find(root, EditText.class);
        // 2 stars is below the threshold Game sets, which opens the feedback field and its submit
        // button.
        find(root, RatingBar.class).setRating(2);
        assertEquals(View.VISIBLE, feedback.getVisibility());

        // Submitting while the field is empty does nothing, so the dialog stays open.
        find(root, Button.class).performClick();
        assertTrue(dialog.isShowing());
        feedback.setText("More cards");
        find(root, Button.class).performClick();
        assertFalse(dialog.isShowing());
        // The event shows that the submitted text reached Game's form listener.
        assertTrue(ShadowAnalytics.events.contains("RateLessThen3"));

        clearEvents();
        dialog = prompt();
        // 4 stars is at or above the threshold, so the dialog closes at once without asking for
        // feedback.
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(4);
        assertFalse(dialog.isShowing());
        assertFalse(ShadowAnalytics.events.contains("RateLessThen3"));
    }
}
