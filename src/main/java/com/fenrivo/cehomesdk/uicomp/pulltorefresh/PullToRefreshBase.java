/*
 * Puts a content view made by the subclass inside SpringView and turns SpringView's refresh and
 * load-more callbacks into this class's listener calls. The Mode decides which ends can be pulled,
 * through setEnable and setGive. A pull records that a refresh is running and which end it came
 * from, then calls one listener; onRefreshComplete clears that record. The header and the footer
 * are two LabelHandlers that change their text as the drag passes its limit and while the refresh
 * animation runs.
 */
package com.fenrivo.cehomesdk.uicomp.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivo.cehomesdk.R;

import fenrivo.sdk.uiview.springview.widget.SpringView;

/**
 * Pull-to-refresh around a scrolling view T, built on SpringView: a pull from the start calls
 * onRefresh / onPullDownToRefresh, a pull from the end onRefresh / onPullUpToRefresh, as the mode
 * allows; onRefreshComplete closes it again.
 */
public abstract class PullToRefreshBase<T extends View> extends SpringView {

    /**
     * The PULL_DOWN and PULL_UP values act exactly like PULL_FROM_START and PULL_FROM_END;
     * DISABLED shows neither end.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, PULL_DOWN_TO_REFRESH, PULL_UP_TO_REFRESH;

        boolean showHeader() {
            return this == PULL_FROM_START || this == PULL_DOWN_TO_REFRESH || this == BOTH;
        }

        boolean showFooter() {
            return this == PULL_FROM_END || this == PULL_UP_TO_REFRESH || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /**
     * Every header and footer view carries this tag, so onFinishInflate can tell them apart from
     * content children.
     */
    private static final String HANDLER_TAG = "pull_to_refresh_handler";

    private final T mRefreshableView;
    private final LabelHandler mHeaderHandler = new LabelHandler();
    private final LabelHandler mFooterHandler = new LabelHandler();
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<? super T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    /**
     * Only dispatchRefresh sets this flag and only onRefreshComplete clears it; mFromStart records
     * which end the pull came from.
     */
    private boolean mRefreshing;
    private boolean mFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Subclasses should note that createRefreshableView runs inside this constructor, before
        // their own field initialisers.
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setHeader(mHeaderHandler);
        setFooter(mFooterHandler);
        setMode(mMode);
        // Both SpringView callbacks are routed here: onRefresh counts as a pull from the start and
        // onLoadmore as a pull from the end.
        super.setListener(new OnFreshListener() {
            @Override
            public void onRefresh() {
                dispatchRefresh(true);
            }

            @Override
            public void onLoadmore() {
                dispatchRefresh(false);
            }
        });
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Views written inside this one in a layout go into the refreshable view. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a ViewGroup can take children; for any other view, the children from the layout
        // stay where they are.
        if (!(mRefreshableView instanceof ViewGroup)) {
            return;
        }
        // The loop walks backwards so that removals don't shift indexes not yet visited, and it
        // inserts at 0 so moved children keep their order: for A then B, B goes in first and A
        // ends up in front of it.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != mRefreshableView && !HANDLER_TAG.equals(child.getTag())) {
                removeViewAt(i);
                ((ViewGroup) mRefreshableView).addView(child, 0);
            }
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
        setEnable(mode != Mode.DISABLED);
        // BOTH needs both ends. PULL_UP_TO_REFRESH shows only a footer and gives Give.BOTTOM;
        // DISABLED gives Give.NONE.
        setGive(mode.showHeader() && mode.showFooter() ? Give.BOTH
                : mode.showHeader() ? Give.TOP : mode.showFooter() ? Give.BOTTOM : Give.NONE);
    }

    public Mode getMode() {
        return mMode;
    }

    /**
     * Takes a listener of this view's type or of a wider one (a list view's listener for a jazzy list).
     */
    public void setOnRefreshListener(OnRefreshListener<? super T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    private void dispatchRefresh(boolean fromStart) {
        mRefreshing = true;
        mFromStart = fromStart;
        // When both listeners are set, the single listener is called and the other is not. When
        // neither is set, the refresh still counts as running until onRefreshComplete.
        if (mOnRefreshListener != null) {
            ((OnRefreshListener) mOnRefreshListener).onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** True while a refresh started from the start (the header) runs. */
    public boolean isHeaderShown() {
        return mRefreshing && mFromStart;
    }

    /** True while a refresh started from the end (the footer) runs. */
    public boolean isFooterShown() {
        return mRefreshing && !mFromStart;
    }

    /** Opens the header and calls the refresh listener. */
    public void setRefreshing() {
        setRefreshing(true);
    }

    public void setRefreshing(boolean doScroll) {
        // This does nothing while a refresh runs. mRefreshing becomes true only once a SpringView
        // callback reaches dispatchRefresh.
        if (!mRefreshing) {
            callFresh();
        }
    }

    public void onRefreshComplete() {
        // The flag is cleared whether or not a refresh was running.
        mRefreshing = false;
        onFinishFreshAndLoad();
    }

    public void setPullLabel(CharSequence label) {
        // Header and footer share the labels. The pull text shows at once; the release and
        // refreshing texts wait for the drag or the animation.
        mHeaderHandler.mPull = mFooterHandler.mPull = label;
        mHeaderHandler.show(label);
        mFooterHandler.show(label);
    }

    public void setReleaseLabel(CharSequence label) {
        mHeaderHandler.mRelease = mFooterHandler.mRelease = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        mHeaderHandler.mRefreshing = mFooterHandler.mRefreshing = label;
    }

    /** Header and footer: one line of text that follows the pull. */
    private class LabelHandler implements DragHander {
        /**
         * getContext already works here, because the handler fields are set up after the
         * SpringView constructor has run.
         */
        CharSequence mPull = getContext().getString(R.string.spring_pull_refresh);
        CharSequence mRelease = getContext().getString(R.string.spring_release_refresh);
        CharSequence mRefreshing = getContext().getString(R.string.spring_refreshing);
        private TextView mText;

        void show(CharSequence text) {
            if (mText != null) {
                mText.setText(text);
            }
        }

        @Override
        public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
            View view = inflater.inflate(R.layout.spring_no_data_footer, viewGroup, false);
            // The tag stops onFinishInflate from moving this view into the content.
            view.setTag(HANDLER_TAG);
            mText = view.findViewById(R.id.spring_footer_text);
            mText.setText(mPull);
            return view;
        }

        @Override
        public void onLimitDes(View rootView, boolean beyondLimit) {
            // The text switches between release and pull as beyondLimit changes during the drag.
            show(beyondLimit ? mRelease : mPull);
        }

        @Override
        public void onStartAnim() {
            show(mRefreshing);
        }

        @Override
        public void onFinishAnim() {
            // After the animation the label goes back to the pull text, ready for the next drag.
            show(mPull);
        }
    }
}
