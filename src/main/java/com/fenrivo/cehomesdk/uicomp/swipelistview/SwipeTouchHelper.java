/*
 * Tracks one gesture at a time over the list given at construction: the down picks the row and its
 * front view, moves past touch slop turn into a swipe clamped between closed and the back's width,
 * and the release snaps to open or closed. mOpened remembers the one open front so a down on
 * another row closes it first. The owning list feeds it every touch event.
 */
package com.fenrivo.cehomesdk.uicomp.swipelistview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.fenrivo.cehomesdk.R;

/**
 * Row swiping of the swipe lists: a sideways drag moves a row's front view (id swipe_front, else
 * the row) left over its back view (id swipe_back); released past half the back's width it stays
 * open, otherwise it closes. Only one row is open at a time.
 */
class SwipeTouchHelper {

    private final ListView mList;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Front view of the row under the current down, or null when the down hit no row.
     */
    private View mFront;
    private float mStartOffset;
    private boolean mSwiping;
    /**
     * The front left open by the last swipe, or null; only one is kept.
     */
    private View mOpened;

    SwipeTouchHelper(ListView list) {
        mList = list;
        mTouchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
    }

    private static View front(View row) {
        View front = row.findViewById(R.id.swipe_front);
        return front != null ? front : row;
    }

    private static int backWidth(View row) {
        View back = row.findViewById(R.id.swipe_back);
        // Without a measured swipe_back the swipe distance falls back to a third of the row: 300
        // px for a 900 px row.
        return back != null && back.getWidth() > 0 ? back.getWidth() : row.getWidth() / 3;
    }

    /** True while a swipe owns the gesture. */
    boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSwiping = false;
                // pointToPosition gives an adapter position, and subtracting the first visible
                // position turns it into a child index: position 12 with 10 first gives child 2.
                int position = mList.pointToPosition((int) mDownX, (int) mDownY);
                View row = position == ListView.INVALID_POSITION ? null
                        : mList.getChildAt(position - mList.getFirstVisiblePosition());
                mFront = row == null ? null : front(row);
                // A down on any other row, or on no row, closes the open one before anything else.
                if (mOpened != null && mOpened != mFront) {
                    closeOpenedItems();
                }
                // Starting from the current translation lets an open row be dragged closed from
                // -max.
                mStartOffset = mFront == null ? 0 : mFront.getTranslationX();
                // The down is never claimed, so the list still handles taps and scrolls that do
                // not become swipes.
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = ev.getX() - mDownX;
                if (!mSwiping && mFront != null && Math.abs(dx) > mTouchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mSwiping = true;
                    // Keeps the list's parents, such as a pull-to-refresh container, from taking
                    // the rest of the gesture.
                    mList.requestDisallowInterceptTouchEvent(true);
                }
                if (mSwiping) {
                    float max = backWidth(rowOf(mFront));
                    // Only leftward travel is allowed, clamped to [-max, 0]: with max 300, an open
                    // row starting at -300 and dragged 100 right sits at -200.
                    mFront.setTranslationX(Math.max(-max, Math.min(0, mStartOffset + dx)));
                }
                return mSwiping;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!mSwiping) {
                    return false;
                }
                mSwiping = false;
                float max = backWidth(rowOf(mFront));
                // Past half the back width it snaps open: with max 300, -160 opens and -140
                // closes.
                boolean open = -mFront.getTranslationX() > max / 2;
                mFront.setTranslationX(open ? -max : 0);
                mOpened = open ? mFront : null;
                return true;
            }
            default:
                return mSwiping;
        }
    }

    private View rowOf(View front) {
        View view = front;
        // Climbs from the front view to the list's direct child, which is the row.
        while (view.getParent() instanceof View && view.getParent() != mList) {
            view = (View) view.getParent();
        }
        return view;
    }

    void closeOpenedItems() {
        // Resets every visible row, not just mOpened, so no row stays shifted.
        for (int i = 0; i < mList.getChildCount(); i++) {
            front(mList.getChildAt(i)).setTranslationX(0);
        }
        mOpened = null;
    }
}
