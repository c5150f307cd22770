package quaviza.mostlikelyto;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import link.fls.swipestack.SwipeStack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part for the tests and the start example: settings, launch and touches. */
final class GameDriver {
    private GameDriver() {
    }

    /** The "MyPref" file that the game's menu would write. */
    static SharedPreferences.Editor settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
    }

    /** Starts the manifest's launcher activity as the launcher does. */
    static Game launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Game game = Robolectric.buildActivity(Game.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return game;
    }

    /** Drags the top card sideways by a share of the stack's width, as a finger does, and lets go. */
    static void drag(Game game, float share) {
        SwipeStack stack = game.findViewById(R.id.swipeStack);
        float x = stack.getWidth() / 2f;
        float y = stack.getHeight() / 2f;
        float dx = share * stack.getWidth();
        long time = SystemClock.uptimeMillis();
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * step, MotionEvent.ACTION_MOVE,
                    x + dx * step / 5, y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Swipes cards off, alternating sides, until Game's card counter reaches the given value. */
    static void swipeTo(Game game, int counter) {
        while (game.questionsCounter < counter) {
            drag(game, game.questionsCounter % 2 == 0 ? 0.6f : -0.6f);
        }
    }

    /** The text of a TextView on the top card. */
    static String topCard(Game game, int id) {
        SwipeStack stack = game.findViewById(R.id.swipeStack);
        TextView view = stack.getChildAt(stack.getChildCount() - 1).findViewById(id);
        return view.getText().toString();
    }

    /** The first view of the given type in a view tree, depth first. */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
