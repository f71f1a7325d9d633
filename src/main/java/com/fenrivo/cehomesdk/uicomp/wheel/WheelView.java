/*
 * Keeps a vertical LinearLayout of five equal rows, built from the adapter around mCurrentItem,
 * and rebuilds all of them whenever the current item changes. Touch input ends in setCurrentItem.
 * Drags are summed and turned into whole-row steps, and a tap without a drag steps toward the
 * tapped row. Each real change reaches the changing listeners after the rows are rebuilt. Drawing
 * puts the centre drawable under the rows and the edge shadows over them, both sized from the same
 * row height.
 */
package com.fenrivo.cehomesdk.uicomp.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: shows the items around the current one, the current one in the middle row.
 * Dragging moves the selection one item per row height; each change of the current item is
 * reported to the changing listeners, and the drag's start and end to the scrolling listeners.
 */
public class WheelView extends LinearLayout {

    public interface WheelViewAdapter {
        int getItemsCount();

        View getItem(int index, View convertView, ViewGroup parent);
    }

    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    /**
     * Odd, so VISIBLE_ITEMS / 2 = 2 rows sit above the middle row and 2 below it; rebuild, tap
     * handling and onDraw all rely on that split.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelViewAdapter mAdapter;
    private int mCurrentItem;
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<>();
    private GradientDrawable mTopShadow;
    private GradientDrawable mBottomShadow;
    private Drawable mCenter;
    private float mLastY;
    private float mDragged;
    /**
     * Set on the first move of a gesture and cleared on its up or cancel; on ACTION_UP it also
     * tells a drag from a tap.
     */
    private boolean mScrolling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        mAdapter = adapter;
        mCurrentItem = 0;
        rebuild();
    }

    /** Colours of the shading over the top and bottom rows, from the edge inwards. */
    public void setShadowsColors(int[] colors) {
        mTopShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        mBottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    /** The wheel's background; 0 for none. */
    public void setBackResId(int resId) {
        setBackgroundResource(resId);
    }

    /** The drawable behind the middle (current) row; 0 for none. */
    public void setWheelValResId(int resId) {
        mCenter = resId == 0 ? null : getResources().getDrawable(resId);
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // With no adapter or no items, the method returned above. The clamp turns 12 into 9 when
        // there are 10 items, and -1 into 0; an unchanged index calls no listener.
        index = Math.max(0, Math.min(count - 1, index));
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : mChangingListeners) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void addWheelListener(OnWheelChangedListener listener) {
        addChangingListener(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    private void rebuild() {
        // Each change drops all rows and asks the adapter for new views, passing no convertView to
        // reuse.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        int half = VISIBLE_ITEMS / 2;
        for (int i = mCurrentItem - half; i <= mCurrentItem + half; i++) {
            // Positions before 0 or past the end get an empty View, so the current item stays in
            // the middle row; at item 0, the rows for -2 and -1 are blank.
            View item = i >= 0 && i < mAdapter.getItemsCount() ? mAdapter.getItem(i, null, this) : new View(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
            params.gravity = Gravity.CENTER;
            addView(item, params);
        }
    }

    private int rowHeight() {
        // Integer share of the height, so 503 px gives 100; the floor of 1 keeps the touch maths
        // from dividing by zero before layout.
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mDragged = 0;
                // Stops a scrolling parent from taking over the vertical drag; returning true
                // makes this view receive the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mScrolling) {
                    mScrolling = true;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                mDragged += event.getY() - mLastY;
                mLastY = event.getY();
                // With a row height of 100, a 250 px drag down gives rows = 2, leaves 50 and moves
                // back 2 items. A 130 px drag up gives -1, because the cast truncates toward zero,
                // and leaves -30.
                int rows = (int) (mDragged / rowHeight());
                if (rows != 0) {
                    mDragged -= rows * rowHeight();
                    // Dragging down brings earlier items into the middle.
                    setCurrentItem(mCurrentItem - rows);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Any move at all makes the gesture a drag, so its up is not also a tap; a cancel
                // is never a tap.
                if (mScrolling) {
                    mScrolling = false;
                    for (OnWheelScrollListener listener : mScrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A tap above or below the middle row steps towards it.
                    int row = (int) (event.getY() / rowHeight()) - VISIBLE_ITEMS / 2;
                    // The row from the top minus 2: with a row height of 100, a tap at y 430 is
                    // row 4 and moves forward 2; a tap in the middle row gives 0 and changes
                    // nothing.
                    setCurrentItem(mCurrentItem + row);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int row = rowHeight();
        if (mCenter != null) {
            int top = row * (VISIBLE_ITEMS / 2);
            mCenter.setBounds(0, top, getWidth(), top + row);
            mCenter.draw(canvas);
        }
        // Drawn before the children, so the rows paint over the centre drawable;
        // setWillNotDraw(false) is what lets onDraw run at all.
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int row = rowHeight();
        if (mTopShadow != null) {
            // Each shadow spans two rows, the top rows and the bottom rows, leaving the middle row
            // clear; setShadowsColors always creates both shadows, so checking one is enough.
            mTopShadow.setBounds(0, 0, getWidth(), row * 2);
            mTopShadow.draw(canvas);
            mBottomShadow.setBounds(0, getHeight() - row * 2, getWidth(), getHeight());
            mBottomShadow.draw(canvas);
        }
    }
}
