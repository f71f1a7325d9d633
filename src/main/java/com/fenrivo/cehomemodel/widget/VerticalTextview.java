/*
 * TextSwitcher that shows the keys of a KeyValueEntity list one at a time. When auto scroll is on,
 * a runnable posted on the view moves to the next item every stillTime + animTime. The current
 * index drives both the text shown and the click callback. Posted callbacks are removed on stop
 * and on detach.
 */
package com.fenrivo.cehomemodel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.fenrivo.cehomemodel.entity.KeyValueEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动的单行标题：每条停留textStillTime后向上滚出，显示下一条；点击回调当前条目的下标
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Slide duration in ms; it is also added to the repeat period.
     */
    private long mAnimTime = 300;
    /**
     * How long each item stays before the next slide, in ms.
     */
    private long mStillTime = 3000;
    private final List<KeyValueEntity> mTextList = new ArrayList<>();
    /**
     * -1 means no item is shown, and clicks are ignored then.
     */
    private int mCurrentIndex = -1;
    /**
     * Set by startAutoScroll and cleared by stopAutoScroll; the runnable checks it on every run.
     */
    private boolean mAutoScroll;
    private OnItemClickListener mOnItemClickListener;

    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With fewer than two items there is nothing to rotate, so the runnable stops
            // rescheduling itself.
            if (!mAutoScroll || mTextList.size() < 2) {
                return;
            }
            showNext(mCurrentIndex + 1);
            // The next run waits for the slide plus the still time: 300 + 3000 = 3300 ms by
            // default.
            postDelayed(this, mStillTime + mAnimTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory uses makeView to create the two TextViews the switcher alternates between.
        setFactory(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mCurrentIndex >= 0 && mCurrentIndex < mTextList.size()) {
                    mOnItemClickListener.onItemClick(mCurrentIndex);
                }
            }
        });
        // Installs the default slide animations.
        setAnimTime(mAnimTime);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextColor(0xFF333333);
        t.setTextSize(14);
        return t;
    }

    public void setAnimTime(long animDuration) {
        mAnimTime = animDuration;
        // The incoming text starts one view height below and slides up into place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        // The outgoing text moves from its place to one height above, leaving upward as the new
        // text enters.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Takes effect from the next scheduled step.
     */
    public void setTextStillTime(long time) {
        mStillTime = time;
    }

    /**
     * 显示第一条；条目的key是标题
     */
    public void setTextList(List<KeyValueEntity> list) {
        mTextList.clear();
        if (list != null) {
            mTextList.addAll(list);
        }
        // Reset first, so the click check can't use an index left over from the old list.
        mCurrentIndex = -1;
        if (mTextList.isEmpty()) {
            // setCurrentText changes the text without animation.
            setCurrentText("");
        } else {
            mCurrentIndex = 0;
            setCurrentText(mTextList.get(0).getKey());
        }
        // Restarts the timing, so the first item gets a full still time.
        if (mAutoScroll) {
            startAutoScroll();
        }
    }

    private void showNext(int index) {
        // The modulo wraps past the last item to 0, e.g. index 3 with 3 items gives 0.
        mCurrentIndex = index % mTextList.size();
        setText(mTextList.get(mCurrentIndex).getKey());
    }

    public void startAutoScroll() {
        mAutoScroll = true;
        // Removing before posting keeps repeated starts from running two loops.
        removeCallbacks(mScrollRunnable);
        postDelayed(mScrollRunnable, mStillTime);
    }

    public void stopAutoScroll() {
        mAutoScroll = false;
        removeCallbacks(mScrollRunnable);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable from firing after the view has left the window.
        removeCallbacks(mScrollRunnable);
        super.onDetachedFromWindow();
    }
}
