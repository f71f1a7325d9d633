/*
 * Animates list or grid items as they scroll into view, and passes every scroll callback on to an
 * optional external listener. onScrollStateChanged tracks whether a drag or fling is in progress.
 * onScroll compares the current visible range with the one saved on the previous call to find the
 * items that just appeared above or below. Each such item passes animateItem's filters (touch
 * scrolling, new-item tracking, fling wait, velocity cap) before startItemAnimation hands it and a
 * ViewPropertyAnimator to the current TransitionEffect. Settings come from styled attributes in
 * the constructor or from the setters.
 */
package com.fenrivo.cehomesdk.uicomp.jazzylistview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.fenrivo.cehomesdk.R;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.StandardEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.GrowEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.CardsEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.CurlEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.WaveEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.FlipEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.FlyEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.ReverseFlyEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.HelixEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.FanEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.TiltEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.ZipperEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.FadeEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.TwirlEffect;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.SlideInEffect;

import java.util.HashSet;

/**
 * An {@link AbsListView.OnScrollListener} implementation that animates items while scrolling.
 */
public class JazzyHelper implements OnScrollListener{

	/**
	 * Effect ids accepted by setTransitionEffect(int) and by the effect styled attribute; each
	 * maps to one TransitionEffect class.
	 */
	public static final int STANDARD = 0;
    public static final int GROW = 1;
    public static final int CARDS = 2;
    public static final int CURL = 3;
    public static final int WAVE = 4;
    public static final int FLIP = 5;
    public static final int FLY = 6;
    public static final int REVERSE_FLY = 7;
    public static final int HELIX = 8;
    public static final int FAN = 9;
    public static final int TILT = 10;
    public static final int ZIPPER = 11;
    public static final int FADE = 12;
    public static final int TWIRL = 13;
    public static final int SLIDE_IN = 14;

    /**
     * Duration of every item animation, set on the ViewPropertyAnimator.
     */
    public static final int ANIMATION_DURATION_MS = 300;
    public static final int MAX_ALPHA = 255;

    public static final int STATE_IDLE = 0;
    public static final int DEFAULT_SCROLL_STATE = STATE_IDLE;

    /**
     * Set by the constructor through setTransitionEffect; startItemAnimation calls initView and
     * setupAnimation on it.
     */
    private TransitionEffect transitionEffect = null;//滚动效果

    private boolean isTouchScrolling = false;//是否为触摸滚动
    private boolean isFlinging;//是否为惯性滑行

    /**
     * Range saved from the previous onScroll call; -1 until the first call, which records the
     * range without animating.
     */
    private int lastFirstVisibleItem = -1;//最后可视项目的第一个索引
    private int lastVisibleItem = -1;// 最后项目的索引

    /**
     * First visible position at the last velocity update; the velocity is recomputed only when the
     * first visible item moves.
     */
    private int lastAnimatedPosition = 0;
    /**
     * Time in ms of the last velocity update; starting at 0 makes the first time difference huge
     * and the first velocity close to 0.
     */
    private long lastScrollTime = 0;
    /**
     * Changes of the first visible item per second, for example 1000 / 40 ms = 25; compared with
     * maxVelocity in animateItem.
     */
    private double scrollVelocity = 0;
    /**
     * 0, the default, turns off both velocity tracking and the animation cap.
     */
    private int maxVelocity = 0;

    /**
     * Positions already animated, plus those visible on the first scroll call; consulted only when
     * onlyAnimateNewItems is true.
     */
    private final HashSet<Integer> animatedItems = new HashSet<Integer>();

    private boolean onlyAnimateNewItems;
    private boolean waitForIdleScroll;
    /**
     * When true, each row is treated as a ViewGroup and each of its children is animated
     * separately.
     */
    private boolean simulateGridWithList;

    /**
     * Receives each scroll callback after the helper has handled it.
     */
    private OnScrollListener externalScrollListener;

    /**
     * No attributes, so the effect is HELIX and maxVelocity stays 0.
     */
    public JazzyHelper() {
        this(null, null);
    }

    public JazzyHelper(Context context, AttributeSet attrs) {
        // Without attributes the default is HELIX. With attributes but no effect value, it is
        // STANDARD.
        int effect = HELIX;
        if (context != null && attrs != null) {
            // Values come from the JazzyListView styleable, and the TypedArray is recycled once
            // read.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JazzyListView);
            effect = array.getInteger(R.styleable.JazzyListView_effect, STANDARD);
            maxVelocity = array.getInteger(R.styleable.JazzyListView_max_velocity, 0);
            onlyAnimateNewItems = array.getBoolean(R.styleable.JazzyListView_only_animate_new_items, false);
            waitForIdleScroll = array.getBoolean(R.styleable.JazzyListView_wait_for_idle_scroll, false);
            simulateGridWithList = array.getBoolean(R.styleable.JazzyListView_simulate_grid_with_list, false);
            array.recycle();
        }

        setTransitionEffect(effect);
        setMaxVelocity(maxVelocity);
    }

    public void setExternalScrollListener(OnScrollListener externalScrollListener) {
        this.externalScrollListener = externalScrollListener;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ViewGroup viewGroup = (ViewGroup) view;
        // Animations are started before the external listener is notified.
        animateVisibleItems(viewGroup, firstVisibleItem, visibleItemCount, totalItemCount);


        dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * Scrolling up from range 10..15 to first 8 with 8 visible gives endIndex 15: the first loop
     * animates positions 8 and 9 (children 0 and 1) with direction -1 and the second loop runs
     * none. Scrolling down from 10..15 to 12..17 animates 17 then 16 (children 5 and 4) with
     * direction 1.
     */
    public final void animateVisibleItems(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int position = firstVisibleItem;

        // False only before the first call, because both fields are set at the end of each call.
        boolean hasGottenLastVisiblePosition = lastFirstVisibleItem != -1 && lastVisibleItem != -1;
        int endIndex = firstVisibleItem + visibleItemCount - 1;

        // Outside a touch scroll the range is only recorded. isTouchScrolling stays true through a
        // fling that follows a drag, so such flings still animate.
        if (isTouchScrolling && hasGottenLastVisiblePosition) {

            updateScrollVelocity(firstVisibleItem, totalItemCount);

            // items that came into view above the previous first visible item
            for (int i = 0, itemPosition = position; itemPosition < lastFirstVisibleItem; i++, itemPosition++) {
                animateItem(view.getChildAt(i), itemPosition, -1);
            }

            // items that came into view below the previous last visible item
            for (int itemPosition = endIndex; itemPosition > lastVisibleItem; itemPosition--) {
                animateItem(view.getChildAt(itemPosition - firstVisibleItem), itemPosition, 1);
            }
        } else if (!hasGottenLastVisiblePosition) {
            for (int i = position; i < position + visibleItemCount; i++) {
                animatedItems.add(i);
            }
        }
        //将上一个可视项更新
        lastFirstVisibleItem = firstVisibleItem;
        lastVisibleItem = endIndex;
    }

    private void updateScrollVelocity(int firstVisibleItem, int totalItemCount) {
        // Skipped when no velocity cap is set or the first visible item has not moved since the
        // last update.
        if (maxVelocity > 0 && lastAnimatedPosition != firstVisibleItem) {
            long timeNow = System.currentTimeMillis();
            long timeDiff = timeNow - lastScrollTime;

            // 此功能效果是主要使滚动的速度一个接一个的变化是一个轻微的有效渐变，而不是跳跃
            if (timeDiff < 1) {
                double velocityDiff = (1.0f / (double) timeDiff) * 1000.0f;

                if (velocityDiff < (scrollVelocity * 0.9f)) {
                    scrollVelocity = scrollVelocity * 0.9f;
                } else if (velocityDiff > (scrollVelocity * 1.1f)) {
                    scrollVelocity = scrollVelocity * 1.1f;
                } else {
                    scrollVelocity = velocityDiff;
                }

            } else {
                // Normal case, the raw rate: 50 ms since the last change gives 20.0.
                scrollVelocity = (1.0f / (double) timeDiff) * 1000;
            }

            lastAnimatedPosition = firstVisibleItem;
            lastScrollTime = timeNow;
        }
    }

    private void animateItem(View view, int position, int scrollDirection) {
   
        // The item animates only if a touch scroll is active, it is new (when onlyAnimateNewItems
        // is set), a fling is running (when waitForIdleScroll is set), and the velocity is within
        // maxVelocity (when that is above 0).
        if (!isTouchScrolling
                || (onlyAnimateNewItems && animatedItems.contains(position))
                || (waitForIdleScroll && !isFlinging)
                || (maxVelocity > 0 && maxVelocity < scrollVelocity)) {
            return;
        }

        if (simulateGridWithList) {//默认是false
            ViewGroup container = (ViewGroup) view;
            for (int i = 0; i < container.getChildCount(); i++) {
                startItemAnimation(container.getChildAt(i), position, scrollDirection);
            }
        } else {
            startItemAnimation(view, position, scrollDirection);
        }

        // Recorded after the animation starts, so onlyAnimateNewItems skips this position on later
        // scrolls.
        animatedItems.add(position);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void startItemAnimation(View view, int position, int scrollDirection) {
        // A fresh animator from view.animate() gets the fixed duration and an
        // accelerate-decelerate interpolator before the effect configures it.
        ViewPropertyAnimator animator = view.animate()
                .setDuration(ANIMATION_DURATION_MS)
                .setInterpolator(new AccelerateDecelerateInterpolator());

        // The direction is normalised to 1 or -1 for both effect calls; initView runs before
        // setupAnimation, and start comes last.
        transitionEffect.initView(
                view,
                position,
                scrollDirection > 0 ? 1 : -1);

        transitionEffect.setupAnimation(
                view,
                position,
                scrollDirection > 0 ? 1 : -1,
                animator);


        animator.start();
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // FLING sets only isFlinging and leaves isTouchScrolling as the preceding drag left it;
        // IDLE clears both; other values change nothing. The external listener is notified
        // afterwards in each case.
        switch (scrollState){
            case OnScrollListener.SCROLL_STATE_FLING:

                isFlinging = true;
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                isTouchScrolling = false;
                isFlinging = false;
                break;
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isTouchScrolling = true;
                isFlinging = false;
                break;
        }
        dispatchScrollStateChanged(view, scrollState);
    }

    private void dispatchScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (externalScrollListener != null) {
            externalScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    private void dispatchScrollStateChanged(AbsListView view, int scrollState) {
        if (externalScrollListener != null) {
            externalScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Values outside STANDARD to SLIDE_IN leave the current effect unchanged.
     */
    public void setTransitionEffect(int effect) {
        switch (effect) {
            case STANDARD:
                setTransitionEffect(new StandardEffect());
                break;
            case GROW:
                setTransitionEffect(new GrowEffect());
                break;
            case CARDS:
                setTransitionEffect(new CardsEffect());
                break;
            case CURL:
                setTransitionEffect(new CurlEffect());
                break;
            case WAVE:
                setTransitionEffect(new WaveEffect());
                break;
            case FLIP:
                setTransitionEffect(new FlipEffect());
                break;
            case FLY:
                setTransitionEffect(new FlyEffect());
                break;
            case REVERSE_FLY:
                setTransitionEffect(new ReverseFlyEffect());
                break;
            case HELIX:
                setTransitionEffect(new HelixEffect());
                break;
            case FAN:
                setTransitionEffect(new FanEffect());
                break;
            case TILT:
                setTransitionEffect(new TiltEffect());
                break;
            case ZIPPER:
                setTransitionEffect(new ZipperEffect());
                break;
            case FADE:
                setTransitionEffect(new FadeEffect());
                break;
            case TWIRL:
                setTransitionEffect(new TwirlEffect());
                break;
            case SLIDE_IN:
                setTransitionEffect(new SlideInEffect());

                break;
        }
    }

    public void setTransitionEffect(TransitionEffect transitionEffect) {
        this.transitionEffect = transitionEffect;
    }

    public void setOnlyAnimateNewItems(boolean onlyAnimateNewItems) {
        this.onlyAnimateNewItems = onlyAnimateNewItems;
    }

    public void setWaitForIdleScroll(boolean waitForIdleScroll) {
        this.waitForIdleScroll = waitForIdleScroll;
    }

    public void setMaxVelocity(int maxVelocity) {
        this.maxVelocity = maxVelocity;
    }

    public void setSimulateGridWithList(boolean simulateGridWithList) {
        this.simulateGridWithList = simulateGridWithList;
    }

    /**
     * Overrides the flag that onScrollStateChanged maintains; the next IDLE or TOUCH_SCROLL state
     * overwrites it.
     */
    public void setTouchScrolling(boolean touchScrolling) {
        this.isTouchScrolling = touchScrolling;
    }

    /**
     * Overwritten by the next FLING, IDLE or TOUCH_SCROLL state change.
     */
    public void setFlinging(boolean flinging) {
        this.isFlinging = flinging;
    }


}
