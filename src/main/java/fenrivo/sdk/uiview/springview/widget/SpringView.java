/*
 * Header and footer views are added as children and laid out just outside this view's bounds. A
 * pull moves everything with scrollTo, where a negative scroll Y reveals the header and a positive
 * one reveals the footer. Touches go through onInterceptTouchEvent, which takes over the gesture
 * once startsDrag sees a pull begin. onTouchEvent then feeds each finger step to onDrag and ends
 * the gesture with onRelease. mRefreshing and mLoading hold the view open between the start of a
 * job and onFinishFreshAndLoad, and they block new pulls meanwhile.
 */
package fenrivo.sdk.uiview.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pull-to-refresh container around one content view. The header sits above the content and the
 * footer below it; a pull down past the header's height (or up past the footer's) calls
 * OnFreshListener.onRefresh (or onLoadmore) and holds the view open until onFinishFreshAndLoad.
 * A pull starts only while the content can't scroll further that way.
 */
public class SpringView extends FrameLayout {

    public enum Type { OVERLAP, FOLLOW }

    /**
     * Which pulls are allowed: BOTH, down to the header only (TOP), up to the footer only
     * (BOTTOM), or NONE; canPullDown and canPullUp check it.
     */
    public enum Give { BOTH, TOP, BOTTOM, NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    /** A header or footer: its view, plus the calls that tell it the pull's state. */
    public interface DragHander {
        View getView(LayoutInflater inflater, ViewGroup viewGroup);

        /** Called when the pull crosses the limit; true means past it (release starts the job). */
        void onLimitDes(View rootView, boolean beyondLimit);

        void onStartAnim();

        void onFinishAnim();
    }

    /** Share of the finger's way the view follows. */
    private static final float MOVE_PARA = 0.5f;

    private Type mType = Type.FOLLOW;
    private Give mGive = Give.BOTH;
    private boolean mEnable = true;
    private boolean mIntercept;
    private OnFreshListener mListener;
    private DragHander mHeader;
    private DragHander mFooter;
    private View mHeaderView;
    private View mFooterView;

    /**
     * The system distance a finger must move before a move counts as a scroll; a pull needs more
     * than this from the down point.
     */
    private final int mTouchSlop;
    /**
     * mDownY is the base for the slop check, set on ACTION_DOWN. mLastY is the previous move's Y,
     * the base for each onDrag step.
     */
    private float mDownY;
    private float mLastY;
    /**
     * True from the move that starts a pull until up or cancel.
     */
    private boolean mDragging;
    /**
     * The last value sent to onLimitDes, so each crossing is reported once rather than on every
     * move.
     */
    private boolean mBeyondLimit;
    /**
     * mRefreshing and mLoading are set while the header or footer is held open, and only
     * onFinishFreshAndLoad clears them.
     */
    private boolean mRefreshing;
    private boolean mLoading;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
    }

    public Type getType() {
        return mType;
    }

    public Give getGive() {
        return mGive;
    }

    public void setGive(Give give) {
        mGive = give;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** The same as isEnable(), for callers that use the enable property. */
    public boolean getEnable() {
        return mEnable;
    }

    /** With true a child's requestDisallowInterceptTouchEvent can't keep a pull from starting. */
    public void setIntercept(boolean intercept) {
        mIntercept = intercept;
    }

    public OnFreshListener getListener() {
        return mListener;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(DragHander header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeader = header;
        // A null header removes the header view and turns off pull-down, since canPullDown needs a
        // header.
        mHeaderView = header == null ? null : header.getView(LayoutInflater.from(getContext()), this);
        if (mHeaderView != null) {
            addView(mHeaderView);
        }
    }

    public DragHander getHeader() {
        return mHeader;
    }

    public void setFooter(DragHander footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooter = footer;
        mFooterView = footer == null ? null : footer.getView(LayoutInflater.from(getContext()), this);
        if (mFooterView != null) {
            addView(mFooterView);
        }
    }

    public DragHander getFooter() {
        return mFooter;
    }

    /** Opens the header and calls onRefresh as a pull would. */
    public void callFresh() {
        // Returns early without a header because startRefresh calls it without a check.
        if (mHeader == null || mRefreshing || mLoading) {
            return;
        }
        startRefresh();
    }

    /** Ends a refresh or a load: the header and footer stop and the view closes. */
    public void onFinishFreshAndLoad() {
        // Only the handler whose job ran gets onFinishAnim.
        if (mRefreshing && mHeader != null) {
            mHeader.onFinishAnim();
        }
        if (mLoading && mFooter != null) {
            mFooter.onFinishAnim();
        }
        mRefreshing = false;
        mLoading = false;
        // Jumps back with no animation.
        scrollTo(0, 0);
    }

    /**
     * The content is the first child that is neither header nor footer. With none, the pull checks
     * treat the content as unable to scroll.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private int headerHeight() {
        // The measured height, which is 0 before the first measure pass.
        return mHeaderView == null ? 0 : mHeaderView.getMeasuredHeight();
    }

    private int footerHeight() {
        return mFooterView == null ? 0 : mFooterView.getMeasuredHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        View content = getContentView();
        if (content != null) {
            // The content fills the padded area, while the header and footer ignore padding and
            // take the full width.
            content.layout(getPaddingLeft(), getPaddingTop(), width - getPaddingRight(), height - getPaddingBottom());
        }
        if (mHeaderView != null) {
            // The header's top is negative and the footer starts at the bottom edge, so both stay
            // out of sight until the view scrolls.
            mHeaderView.layout(0, -headerHeight(), width, 0);
        }
        if (mFooterView != null) {
            mFooterView.layout(0, height, width, height + footerHeight());
        }
        // A refresh called before the first layout opens the header now that it has a height.
        if (mRefreshing) {
            scrollTo(0, -headerHeight());
        } else if (mLoading) {
            scrollTo(0, footerHeight());
        }
    }

    private boolean canPullDown() {
        View content = getContentView();
        return mHeader != null && (mGive == Give.BOTH || mGive == Give.TOP)
                && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        View content = getContentView();
        return mFooter != null && (mGive == Give.BOTH || mGive == Give.BOTTOM)
                && (content == null || !content.canScrollVertically(1));
    }

    /** True when the move starts a pull. */
    private boolean startsDrag(float y) {
        // No new pull starts while disabled or while a job holds the view open.
        if (!mEnable || mRefreshing || mLoading) {
            return false;
        }
        float dy = y - mDownY;
        // Example with a slop of 8 px: a move 10 px below the down point starts a pull down if
        // canPullDown holds, and a move 10 px above starts a pull up if canPullUp holds.
        return (dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp());
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // While intercept is set the request stops here: neither this view's flag nor its parents'
        // is changed, so onInterceptTouchEvent keeps running.
        if (!mIntercept) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture resets both anchors and forgets any pull from before.
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true steals the rest of the gesture from the child; moves before the
                // pull starts still reach the child.
                if (!mDragging && startsDrag(ev.getY())) {
                    mDragging = true;
                    mBeyondLimit = false;
                    // Anchoring at the starting move keeps the slop distance from making the view
                    // jump.
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                // Returning true on down keeps the moves coming here when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    if (!startsDrag(ev.getY())) {
                        return true;
                    }
                    mDragging = true;
                    mBeyondLimit = false;
                    mLastY = ev.getY();
                }
                // The step since the previous move, positive downward.
                onDrag(ev.getY() - mLastY);
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so a cut-off gesture still settles the view open or
            // closed.
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onDrag(float dy) {
        // The view follows half the finger. Example: scrollY -30 and a finger step of +40 give -30
        // - 20 = -50, so the header opens 20 px more.
        int scroll = (int) (getScrollY() - dy * MOVE_PARA);
        // Direction comes from the current scroll, not the finger. While the header is out, a move
        // up is clamped at 0, so the same gesture can't swing on to the footer; for example
        // scrollY -10 and a step of -40 give 10, which is clamped to 0.
        boolean down = getScrollY() < 0 || (getScrollY() == 0 && dy > 0);
        if (down) {
            scroll = canPullDown() ? Math.min(scroll, 0) : 0;
        } else {
            scroll = canPullUp() ? Math.max(scroll, 0) : 0;
        }
        scrollTo(0, scroll);
        // Example with a header of 100 px: a scroll of -100 is beyond the limit and -99 is not.
        boolean beyond = scroll < 0 ? -scroll >= headerHeight() : scroll > 0 && scroll >= footerHeight();
        if (beyond != mBeyondLimit) {
            mBeyondLimit = beyond;
            if (scroll < 0 && mHeader != null) {
                mHeader.onLimitDes(mHeaderView, beyond);
            } else if (scroll > 0 && mFooter != null) {
                mFooter.onLimitDes(mFooterView, beyond);
            }
        }
    }

    private void onRelease() {
        int scroll = getScrollY();
        // Example with a footer of 80 px: a release at scroll 90 holds the view at 80 and calls
        // onLoadmore, while a release at 60 snaps closed.
        if (scroll < 0 && -scroll >= headerHeight()) {
            startRefresh();
        } else if (scroll > 0 && scroll >= footerHeight()) {
            mLoading = true;
            scrollTo(0, footerHeight());
            mFooter.onStartAnim();
            if (mListener != null) {
                mListener.onLoadmore();
            }
        } else {
            scrollTo(0, 0);
        }
    }

    private void startRefresh() {
        // The flag is set before the listener runs, so a listener that calls onFinishFreshAndLoad
        // at once closes the view again.
        mRefreshing = true;
        scrollTo(0, -headerHeight());
        mHeader.onStartAnim();
        if (mListener != null) {
            mListener.onRefresh();
        }
    }
}
