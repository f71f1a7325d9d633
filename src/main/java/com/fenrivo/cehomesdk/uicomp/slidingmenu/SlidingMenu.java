/*
 * Builds two full-size frames on construction: mBehind holds the menu and mAbove the content,
 * drawn on top. Every move goes through moveTo, which shifts mAbove by translationX and fades the
 * menu, and every open or close goes through settle, which also keeps mMenuShowing and fires the
 * listeners. Touches pass through onInterceptTouchEvent, which decides whether a drag starts, then
 * onTouchEvent, which follows the finger and settles on release; dispatchDraw adds a shadow along
 * the content's moved edge.
 */
package com.fenrivo.cehomesdk.uicomp.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Side menu behind an activity's content: the content slides aside (to the right for LEFT, to the
 * left for RIGHT) to show the menu, leaving behindOffset of it in view. A sideways drag on the
 * content opens or closes it; released past half way it completes.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    /**
     * Slide styles for attachToActivity: the decor view's children, or only the content frame's.
     */
    public static final int SLIDING_WINDOW = 0;
    public static final int SLIDING_CONTENT = 1;
    /**
     * Which touches may start a drag while the menu is closed: near the menu's edge, anywhere, or
     * never.
     */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    /**
     * mBehind is added before mAbove, so the content is drawn over the menu.
     */
    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    /**
     * Width in pixels of content left in view when the menu is fully open.
     */
    private int mBehindOffset;
    private int mShadowWidth;
    private Drawable mShadow;
    /**
     * 0 leaves the menu fully opaque at all times; see moveTo.
     */
    private float mFadeDegree;
    private OnOpenedListener mOpenedListener;
    private OnClosedListener mClosedListener;
    /**
     * Changed only by settle; a drag in progress leaves it at the last settled state.
     */
    private boolean mMenuShowing;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * mAbove's translation when the gesture began, so a drag continues from an open menu instead
     * of jumping.
     */
    private float mStartOffset;
    private boolean mDragging;

    public SlidingMenu(Context context) {
        super(context);
        // Distance a finger must travel before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        // Resource dimensions are converted to whole pixels here.
        mShadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        mShadow = getResources().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    /** How far the menu darkens while closed, 0 to 1. */
    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        mOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mClosedListener = listener;
    }

    /**
     * Any earlier menu is removed, and the new one is first detached from its old parent because a
     * view can have only one parent.
     */
    public void setMenu(View menu) {
        mBehind.removeAllViews();
        if (menu.getParent() instanceof ViewGroup) {
            ((ViewGroup) menu.getParent()).removeView(menu);
        }
        mBehind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Moves the activity's content (SLIDING_CONTENT) or whole window (SLIDING_WINDOW) above the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        // SLIDING_WINDOW takes the decor view's children; any other value takes only the
        // android.R.id.content frame's.
        ViewGroup host = slideStyle == SLIDING_WINDOW
                ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        // Always taking index 0 moves the children in their original order; the host ends with
        // this menu as its only child.
        while (host.getChildCount() > 0) {
            View child = host.getChildAt(0);
            host.removeViewAt(0);
            mAbove.addView(child);
        }
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isMenuShowing() {
        return mMenuShowing;
    }

    public void showMenu(boolean animate) {
        settle(true);
    }

    public void showContent(boolean animate) {
        settle(false);
    }

    /**
     * Signed translation of fully open content: width 1080 and behindOffset 200 give 880 for LEFT
     * and -880 for RIGHT. Before layout the width is 0, so LEFT gives -behindOffset.
     */
    private int openOffset() {
        int distance = getWidth() - mBehindOffset;
        return mMode == RIGHT ? -distance : distance;
    }

    private void moveTo(float offset) {
        mAbove.setTranslationX(offset);
        // Fraction open, 0 to 1; the zero check avoids dividing when the open distance is 0, as
        // when width equals behindOffset.
        float open = openOffset() == 0 ? 0 : offset / openOffset();
        // Menu alpha runs from 1 - fadeDegree when closed to 1 when open: fadeDegree 0.4 at half
        // open gives 0.8.
        mBehind.setAlpha(1 - mFadeDegree * (1 - open));
        // Redraws so dispatchDraw moves the shadow to the new edge.
        invalidate();
    }

    private void settle(boolean open) {
        // Worked out before mMenuShowing is overwritten; the listeners fire only on a real change,
        // while the content is snapped into place every time.
        boolean changed = open != mMenuShowing;
        mMenuShowing = open;
        moveTo(open ? openOffset() : 0);
        if (changed && open && mOpenedListener != null) {
            mOpenedListener.onOpened();
        } else if (changed && !open && mClosedListener != null) {
            mClosedListener.onClosed();
        }
    }

    private boolean canStartDrag(float x) {
        // Once open, or in fullscreen mode, a drag may start anywhere unless touch mode is NONE.
        if (mMenuShowing || mTouchModeAbove == TOUCHMODE_FULLSCREEN) {
            return mTouchModeAbove != TOUCHMODE_NONE;
        }
        // In margin mode a closed menu opens only from the edge it lives on.
        float margin = 24 * getResources().getDisplayMetrics().density;
        // The band is 24 dp wide: at density 3 that is 72 px, so LEFT accepts a down at x below 72
        // and RIGHT one above width minus 72.
        return mTouchModeAbove == TOUCHMODE_MARGIN && (mMode == RIGHT ? x > getWidth() - margin : x < margin);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down position and starting translation are kept for both this method and
                // onTouchEvent.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mAbove.getTranslationX();
                mDragging = false;
                // For LEFT open to 880 on a 1080-wide view the strip is x from 880 on; for RIGHT
                // open to -880 it is x up to 200.
                if (mMenuShowing && mDownX >= mStartOffset && mDownX <= mStartOffset + getWidth()) {
                    // The visible strip of content belongs to the menu while it is open.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // A drag needs more than touch slop sideways and more sideways than vertical
                // travel, and the edge test uses the down position, not the current one.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY) && canStartDrag(mDownX)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The same drag test runs here for gestures no child took, which reach
                // onTouchEvent without passing the intercept's move branch.
                float moved = ev.getX() - mDownX;
                if (!mDragging && Math.abs(moved) > mTouchSlop && Math.abs(moved) > Math.abs(ev.getY() - mDownY)
                        && canStartDrag(mDownX)) {
                    mDragging = true;
                }
                if (mDragging) {
                    float open = openOffset();
                    // The content follows the finger from its starting translation, clamped
                    // between closed and open: LEFT with open 880 and a 300 px drag from 0 gives
                    // 300, a 1000 px drag gives 880.
                    float offset = mStartOffset + ev.getX() - mDownX;
                    moveTo(open > 0 ? Math.max(0, Math.min(open, offset)) : Math.min(0, Math.max(open, offset)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Released past half the open distance it opens, otherwise it closes: with
                    // open 880, a translation of 500 opens and 400 closes.
                    settle(Math.abs(mAbove.getTranslationX()) > Math.abs(openOffset()) / 2f);
                } else if (mMenuShowing && ev.getX() >= mAbove.getTranslationX()
                        && ev.getX() <= mAbove.getTranslationX() + getWidth()) {
                    // A tap on the visible strip of content closes the menu.
                    showContent(true);
                }
                // Every event is consumed, including the down, so the rest of the gesture keeps
                // arriving here.
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn only while the content is moved and both a drawable and a width are set.
        if (mShadow != null && mShadowWidth > 0 && mAbove.getTranslationX() != 0) {
            // The content's leading edge: its left side for LEFT, its right side for RIGHT; the
            // shadow is drawn outside it, over the menu.
            int edge = (int) (mMode == RIGHT ? mAbove.getTranslationX() + getWidth() : mAbove.getTranslationX());
            if (mMode == RIGHT) {
                mShadow.setBounds(edge, 0, edge + mShadowWidth, getHeight());
            } else {
                mShadow.setBounds(edge - mShadowWidth, 0, edge, getHeight());
            }
            mShadow.draw(canvas);
        }
    }
}
