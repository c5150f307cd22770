package quaviza.mostlikelyto;

import static quaviza.mostlikelyto.GameDriver.drag;
import static quaviza.mostlikelyto.GameDriver.find;
import static quaviza.mostlikelyto.GameDriver.launch;
import static quaviza.mostlikelyto.GameDriver.settings;
import static quaviza.mostlikelyto.GameDriver.topCard;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start example, not a test: it does the host's part. It writes the "MyPref" settings given as
 * system properties, as the game's menu would, launches Game as the launcher does, and swipes the
 * top card -Dswipes times by touch, alternating sides, printing each top card and the rating dialog
 * when it opens. See README.md for the command.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
    private static final String[] SETTINGS = {"noPlayers", "playerOne", "playerTwo", "playerThree", "playerFour",
        "playerFive", "playerSix", "playerSeven", "playerEight", "playerNine", "playerTen", "gamemode2"};

    @Test
    public void play() {
        SharedPreferences.Editor settings = settings();
        for (String key : SETTINGS) {
            if (System.getProperty(key) != null) {
                settings.putString(key, System.getProperty(key));
            }
        }
        settings.putBoolean("removeAds", Boolean.getBoolean("removeAds")).commit();

        Game game = launch();
        print(game);
        Dialog dialog = null;
        for (int swipe = 0; swipe < Integer.getInteger("swipes", 14); swipe++) {
            drag(game, swipe % 2 == 0 ? 0.6f : -0.6f);
            print(game);
            if (ShadowDialog.getLatestDialog() != dialog) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("    [the rating dialog opens: \""
                        + find(dialog.getWindow().getDecorView(), TextView.class).getText() + "\", five stars]");
            }
        }
    }

    private static void print(Game game) {
        System.out.println("card counter " + game.questionsCounter + ": " + topCard(game, R.id.title123) + " | "
                + topCard(game, R.id.textViewCard));
    }
}
