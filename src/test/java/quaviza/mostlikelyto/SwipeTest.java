/*
 * Robolectric tests that drive SwipeStack with simulated finger drags: a drag past the stub's
 * 0.3-of-width threshold deals a new statement and advances Game's card counter, while a shorter
 * one leaves the top card and counter as they were. pool() collects the mode's statements so each
 * new top card can be checked against them, even after more swipes than the pool holds.
 */
package quaviza.mostlikelyto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static quaviza.mostlikelyto.GameDriver.drag;
import static quaviza.mostlikelyto.GameDriver.launch;
import static quaviza.mostlikelyto.GameDriver.settings;
import static quaviza.mostlikelyto.GameDriver.topCard;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeTest {
    /**
     * A set of every statement's Answer text; duplicates collapse, so its size counts distinct
     * statements.
     */
    private static Set<String> pool(Game game) {
        Set<String> statements = new HashSet<>();
        for (Game.Questions question : game.answers) {
            statements.add(question.Answer);
        }
        return statements;
    }

    private static void assertStatementOnTop(Game game, Set<String> pool) {
        assertEquals("Who is most likely to..", topCard(game, R.id.title123));
        assertTrue(pool.contains(topCard(game, R.id.textViewCard)));
    }

    @Test
    public void longDragsSwipeTheTopCardAwayAndShortOnesReturnIt() {
        Game game = launch();
        Set<String> pool = pool(game);
        int counter = game.questionsCounter;

        // 0.1 of the width is under the 0.3 threshold, so the intro card springs back.
        drag(game, 0.1f);
        assertEquals("Swipe to the left or right to begin", topCard(game, R.id.textViewCard));
        assertEquals(counter, game.questionsCounter);

        drag(game, 0.6f);
        assertStatementOnTop(game, pool);
        assertEquals(counter + 1, game.questionsCounter);

        String shown = topCard(game, R.id.textViewCard);
        drag(game, -0.6f);
        assertStatementOnTop(game, pool);
        assertEquals(counter + 2, game.questionsCounter);
        // Two cards in a row show different statements.
        assertNotEquals(shown, topCard(game, R.id.textViewCard));
    }

    @Test
    public void dealingGoesOnPastTheEndOfThePool() {
        settings().putString("gamemode2", "party").commit();
        Game game = launch();
        Set<String> pool = pool(game);
        assertEquals(26, pool.size());

        for (int swipe = 0; swipe < 40; swipe++) {
            drag(game, swipe % 2 == 0 ? 0.6f : -0.6f);
            assertStatementOnTop(game, pool);
        }
        // After 40 swipes over 26 statements the counter is still under 26, so it does not simply
        // count swipes.
        assertTrue(game.questionsCounter < 26);
    }
}
