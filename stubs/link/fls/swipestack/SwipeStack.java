// A small working replacement for the SwipeStack card library, which no registry serves, written
// from what Game and activity_game.xml ask of it. It stacks the adapter's first cards, the first
// position on top, and lets the user drag the top card off to either side.
package link.fls.swipestack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class SwipeStack extends FrameLayout {
    private static final int STACK_SIZE = 3;
    /** The share of the width that a card must be dragged to leave. */
    private static final float SWIPE_THRESHOLD = 0.3f;
    private static final float MAX_ROTATION = 15f;
    private static final long ANIMATION_MILLIS = 200;

    private Adapter adapter;
    private SwipeStackListener listener;
    /** The adapter position of the top card. */
    private int topPosition;
    private boolean leaving;
    private float downX;
    private final GestureDetector gestures;

    public SwipeStack(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (listener != null) {
                    listener.onClick();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (listener != null) {
                    listener.onLongClick(adapter.getItemId(topPosition));
                }
            }
        });
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        topPosition = 0;
        removeAllViews();
        requestLayout();
    }

    public void setListener(SwipeStackListener listener) {
        this.listener = listener;
    }

    /** Takes the cards from the adapter here, so that items added after setAdapter are dealt. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        while (adapter != null && getChildCount() < STACK_SIZE
                && topPosition + getChildCount() < adapter.getCount()) {
            View card = adapter.getView(topPosition + getChildCount(), null, this);
            addViewInLayout(card, 0, card.getLayoutParams() != null
                    ? card.getLayoutParams() : generateDefaultLayoutParams(), true);
            measureChildWithMargins(card, widthSpec, 0, heightSpec, 0);
        }
        super.onLayout(changed, left, top, right, bottom);
        // Lower cards sit a little lower, into the padding, so the stack shows.
        float step = getResources().getDisplayMetrics().density * 8;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY((getChildCount() - 1 - i) * step);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View card = getChildAt(getChildCount() - 1);
        if (card == null || leaving) {
            return false;
        }
        gestures.onTouchEvent(event);
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                card.setRotation(MAX_ROTATION * dx / getWidth());
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(dx) > getWidth() * SWIPE_THRESHOLD) {
                    swipe(card, dx > 0);
                    break;
                }
                // falls through: a short drag returns the card
            case MotionEvent.ACTION_CANCEL:
                card.animate().translationX(0).rotation(0).setDuration(ANIMATION_MILLIS);
                break;
            default:
                break;
        }
        return true;
    }

    private void swipe(View card, boolean toRight) {
        leaving = true;
        card.animate().translationX(toRight ? getWidth() * 1.5f : -getWidth() * 1.5f)
                .setDuration(ANIMATION_MILLIS).withEndAction(() -> {
                    int position = topPosition++;
                    removeView(card);
                    leaving = false;
                    if (listener != null) {
                        if (toRight) {
                            listener.onViewSwipedToRight(position);
                        } else {
                            listener.onViewSwipedToLeft(position);
                        }
                        if (topPosition >= adapter.getCount()) {
                            listener.onStackEmpty();
                        }
                    }
                });
    }

    public interface SwipeStackListener {
        void onViewSwipedToLeft(int position);

        void onViewSwipedToRight(int position);

        void onStackEmpty();

        void onLongClick(long itemId);

        void onClick();
    }
}
