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
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect0;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect1;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect2;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect3;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect4;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect5;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect6;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect7;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect8;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect9;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect10;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect11;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect12;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect13;
import com.fenrivo.cehomesdk.uicomp.jazzylistview.effects.Effect14;

import java.util.HashSet;

/**
 * An {@link AbsListView.OnScrollListener} implementation that animates items while scrolling.
 */
public class JazzyHelper implements OnScrollListener{

	public static final int EFFECT_0 = 0;
    public static final int EFFECT_1 = 1;
    public static final int EFFECT_2 = 2;
    public static final int EFFECT_3 = 3;
    public static final int EFFECT_4 = 4;
    public static final int EFFECT_5 = 5;
    public static final int EFFECT_6 = 6;
    public static final int EFFECT_7 = 7;
    public static final int EFFECT_8 = 8;
    public static final int EFFECT_9 = 9;
    public static final int EFFECT_10 = 10;
    public static final int EFFECT_11 = 11;
    public static final int EFFECT_12 = 12;
    public static final int EFFECT_13 = 13;
    public static final int EFFECT_14 = 14;

    public static final int ANIMATION_DURATION_MS = 300;
    public static final int MAX_ALPHA = 255;

    public static final int STATE_IDLE = 0;
    public static final int DEFAULT_SCROLL_STATE = STATE_IDLE;

    private TransitionEffect transitionEffect = null;//滚动效果

    private boolean isTouchScrolling = false;//是否为触摸滚动
    private boolean isFlinging;//是否为惯性滑行

    /**
     * -1 means no scroll has been seen yet.
     */
    private int lastFirstVisibleItem = -1;//最后可视项目的第一个索引
    private int lastVisibleItem = -1;// 最后项目的索引

    private int lastAnimatedPosition = 0;
    private long lastScrollTime = 0;
    private double scrollVelocity = 0;
    /**
     * 0 turns off velocity tracking and the speed limit.
     */
    private int maxVelocity = 0;

    private final HashSet<Integer> animatedItems = new HashSet<Integer>();

    private boolean onlyAnimateNewItems;
    private boolean waitForIdleScroll;
    private boolean simulateGridWithList;

    private OnScrollListener externalScrollListener;

    public JazzyHelper() {
        this(null, null);
    }

    public JazzyHelper(Context context, AttributeSet attrs) {
        // Without attributes the default is EFFECT_8. With attributes but no effect value, it is
        // EFFECT_0.
        int effect = EFFECT_8;
        if (context != null && attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.JazzyListView);
            effect = array.getInteger(R.styleable.JazzyListView_effect, EFFECT_0);
            maxVelocity = array.getInteger(R.styleable.JazzyListView_max_velocity, 0);
            onlyAnimateNewItems = array.getBoolean(R.styleable.JazzyListView_only_animate_new_items, false);
            waitForIdleScroll = array.getBoolean(R.styleable.JazzyListView_max_velocity, false);
            simulateGridWithList = array.getBoolean(R.styleable.JazzyListView_simulate_grid_with_list, false);
            array.recycle();
        }

        // An effect value outside 0 to 14 leaves transitionEffect null here.
        setTransitionEffect(effect);
        setMaxVelocity(maxVelocity);
    }

    public void setExternalScrollListener(OnScrollListener externalScrollListener) {
        this.externalScrollListener = externalScrollListener;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ViewGroup viewGroup = (ViewGroup) view;
        // Items animate before the outside listener sees the event.
        animateVisibleItems(viewGroup, firstVisibleItem, visibleItemCount, totalItemCount);


        dispatchScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    public final void animateVisibleItems(ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int position = firstVisibleItem;

        // Both are -1 only before the first call, so the first call sets a baseline and animates
        // nothing.
        boolean hasGottenLastVisiblePosition = lastFirstVisibleItem != -1 && lastVisibleItem != -1;
        int endIndex = firstVisibleItem + visibleItemCount - 1;

        // Example: the last range was 10..15 and the new first item is 8 with 8 visible, so
        // endIndex is 15. Positions 8 and 9 animate upward from children 0 and 1, and nothing
        // animates below.
        if (isTouchScrolling && hasGottenLastVisiblePosition) {

            updateScrollVelocity(firstVisibleItem, totalItemCount);

            // items that came into view above the previous first visible item
            for (int i = 0, itemPosition = position; itemPosition < lastFirstVisibleItem; i++, itemPosition++) {
                animateItem(view.getChildAt(i), itemPosition, -1);
            }

            // items that came into view below the previous last visible item
            for (int itemPosition = endIndex; itemPosition > lastVisibleItem; itemPosition--) {
                // The child index is the position minus firstVisibleItem, because getChildAt
                // counts from the first visible child.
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
        // Velocity is measured only when the first visible item changes, so it counts first-item
        // changes per second.
        if (maxVelocity > 0 && lastAnimatedPosition != firstVisibleItem) {
            long timeNow = System.currentTimeMillis();
            long timeDiff = timeNow - lastScrollTime;

            // 此功能效果是主要使滚动的速度一个接一个的变化是一个轻微的有效渐变，而不是跳跃
            if (timeDiff < 1) {
                double velocityDiff = (1.0f / (double) timeDiff) * 1000.0f;

                // Each step is capped at 10% of the previous value. From 20, a reading of 30 gives
                // 22 and a reading of 10 gives 18.
                if (velocityDiff < (scrollVelocity * 0.9f)) {
                    scrollVelocity = scrollVelocity * 0.9f;
                } else if (velocityDiff > (scrollVelocity * 1.1f)) {
                    scrollVelocity = scrollVelocity * 1.1f;
                } else {
                    scrollVelocity = velocityDiff;
                }

            } else {
                // Example: 50 ms since the last change gives 20 per second.
                scrollVelocity = (1.0f / (double) timeDiff) * 1000;
            }

            lastAnimatedPosition = firstVisibleItem;
            lastScrollTime = timeNow;
        }
    }

    private void animateItem(View view, int position, int scrollDirection) {
   
        // A maxVelocity of 0 never blocks. With waitForIdleScroll set, items animate only while
        // flinging.
        if (!isTouchScrolling
                || (onlyAnimateNewItems && animatedItems.contains(position))
                || (waitForIdleScroll && !isFlinging)
                || (maxVelocity > 0 && maxVelocity < scrollVelocity)) {
            return;
        }

        if (simulateGridWithList) {//默认是false
            // With simulateGridWithList, each row view is a container, and all its children
            // animate with the row's position.
            ViewGroup container = (ViewGroup) view;
            for (int i = 0; i < container.getChildCount(); i++) {
                startItemAnimation(container.getChildAt(i), position, scrollDirection);
            }
        } else {
            startItemAnimation(view, position, scrollDirection);
        }

        // Positions are never removed from the set, so with onlyAnimateNewItems each position
        // animates at most once per helper.
        animatedItems.add(position);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void startItemAnimation(View view, int position, int scrollDirection) {
        // ViewPropertyAnimator needs API 12.
        ViewPropertyAnimator animator = view.animate()
                .setDuration(ANIMATION_DURATION_MS)
                .setInterpolator(new AccelerateDecelerateInterpolator());

        // initView sets the start state before setupAnimation adds targets to the animator. The
        // direction is reduced to 1 or -1.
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
        switch (scrollState){
            // A fling leaves isTouchScrolling as it was, so a fling that follows a touch still
            // animates. Only idle clears it.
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
        // The outside listener gets the state after the flags are updated.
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
     * Values outside EFFECT_0 to EFFECT_14 leave the current effect unchanged.
     */
    public void setTransitionEffect(int effect) {
        switch (effect) {
            case EFFECT_0:
                setTransitionEffect(new Effect0());
                break;
            case EFFECT_1:
                setTransitionEffect(new Effect1());
                break;
            case EFFECT_2:
                setTransitionEffect(new Effect2());
                break;
            case EFFECT_3:
                setTransitionEffect(new Effect3());
                break;
            case EFFECT_4:
                setTransitionEffect(new Effect4());
                break;
            case EFFECT_5:
                setTransitionEffect(new Effect5());
                break;
            case EFFECT_6:
                setTransitionEffect(new Effect6());
                break;
            case EFFECT_7:
                setTransitionEffect(new Effect7());
                break;
            case EFFECT_8:
                setTransitionEffect(new Effect8());
                break;
            case EFFECT_9:
                setTransitionEffect(new Effect9());
                break;
            case EFFECT_10:
                setTransitionEffect(new Effect10());
                break;
            case EFFECT_11:
                setTransitionEffect(new Effect11());
                break;
            case EFFECT_12:
                setTransitionEffect(new Effect12());
                break;
            case EFFECT_13:
                setTransitionEffect(new Effect13());
                break;
            case EFFECT_14:
                setTransitionEffect(new Effect14());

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

    public void setTouchScrolling(boolean touchScrolling) {
        this.isTouchScrolling = touchScrolling;
    }

    public void setFlinging(boolean flinging) {
        this.isFlinging = flinging;
    }


}
