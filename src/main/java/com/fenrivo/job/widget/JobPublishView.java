/*
 * Full-screen popup offering two job-publishing choices, sliding two buttons up from the bottom of
 * the screen on show and back down on dismiss. showView and the overridden dismiss are gated by
 * the status field, so an animation in progress is never restarted or cut short. Each option click
 * tags the content view, reports to the OnJobPublishClick listener and then dismisses; the
 * backdrop and cancel icon only dismiss. The travel distance comes from the background view's
 * height, reduced for one device model, and is read each time an animation is built.
 */
package com.fenrivo.job.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.job.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
* @function:招工信息发布选择弹窗
*
*/
public class JobPublishView extends PopupWindow {
    private ImageView cancle;

    /**
     * Both option buttons are RelativeLayouts moved through their y property.
     */
    private RelativeLayout imageView1, imageView2;
    private View bg_view;
    private float height;

    private View view;
    private Context context;
    /**
     * State machine: CLOSED to SHOWING (showView), SHOWING to SHOWED (second button's bounce
     * ends), SHOWED to CLOSING (dismiss), then back to CLOSED after 200 ms. showView acts only in
     * CLOSED and dismiss only in SHOWED, so calls made during an animation are ignored.
     */
    private final int CLOSED = 0x1;
    private final int SHOWING = 0x2;// 执行显示动画
    private final int SHOWED = 0x3; // 显示动画完成
    private final int CLOSING = 0x4;// 执行关闭动画

    private int status = CLOSED;

    public JobPublishView(Context context) {
        // The fourth argument makes the popup focusable, and both MATCH_PARENT sizes make the root
        // cover the whole screen so it can catch backdrop taps.
        super(LayoutInflater.from(context).inflate(R.layout.jobpublish_view,
                null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        initView();
    }

    /**
     * Optional; every handler that uses it checks it for null first.
     */
    private JobPublishView.OnJobPublishClick onConsultationClick;

    public void setOnJobPublishClick(OnJobPublishClick onConsultationClick) {
        this.onConsultationClick = onConsultationClick;
    }

    private void initView() {
        view = getContentView();
        cancle = (ImageView) view.findViewById(R.id.cancle);
        imageView1 = view.findViewById(R.id.image1);
        imageView2 = view.findViewById(R.id.image2);
        bg_view = view.findViewById(R.id.bg);
        if (android.os.Build.MODEL.equals("SM-G9500")) {
            height = bg_view.getHeight() / 1.3f;
        } else {
            height = bg_view.getHeight();
        }
        RelativeLayout rlParent = (RelativeLayout) view.findViewById(R.id.rl_parent);
        // Taps on the area around the buttons land on rl_parent and close the popup through the
        // animated dismiss().
        rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setContentView(view);
        setAnimationStyle(R.style.jobpublish_animation);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag goes on the content view, not the clicked button, and records the chosen
                // option as 1 or 2.
                view.setTag(1);
                if (onConsultationClick != null) {
                    // The listener runs before dismiss(), so it fires even while the show
                    // animation is running and the dismissal is ignored.
                    onConsultationClick.OnJobPublishClickClick1();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                view.setTag(2);
                if (onConsultationClick != null) {
                    onConsultationClick.OnJobPublishClickClick2();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 按机型计算按钮弹出的位移高度（使用背景当前的高度）
     */
    private float getOffsetHeight() {
        // Example: a 600-pixel background makes the buttons rise 600 pixels, or 600 / 1.3 ≈ 461.5
        // on model SM-G9500. Reading the height here, at animation time, uses the laid-out size.
        return Build.MODEL.equals("SM-G9500") ? bg_view.getHeight() / 1.3f : bg_view.getHeight();
    }

    /**
     * Ignored unless status is CLOSED. Timeline: the popup appears at 0 ms, the first button rises
     * from 100 ms, the second from 150 ms, and the second ends its 150 ms rise plus 100 ms settle
     * at 400 ms, setting SHOWED.
     */
    public synchronized void showView(View view) {
        if (status == CLOSED) {
            status = SHOWING;
            // The given view serves only as the window anchor; NO_GRAVITY with offsets 0, 0 puts
            // the full-screen popup at the top-left.
            showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
            Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // Example: screen height 1920 and offset 600 move the button from y =
                            // 1920 to 1320 in 150 ms, then temp1 settles it 20 pixels lower, at
                            // 1340, in 100 ms.
                            ObjectAnimator temp = ObjectAnimator.ofFloat(imageView1, "y", new float[]{Utils.getScreenHeight(context), Utils.getScreenHeight(context) - getOffsetHeight()});
                            temp.setDuration(150);

                            ObjectAnimator temp1 = ObjectAnimator.ofFloat(imageView1, "y", new float[]{Utils.getScreenHeight(context) - getOffsetHeight(), Utils.getScreenHeight(context) - getOffsetHeight() + 20f});
                            temp1.setDuration(100);

                            AnimatorSet set = new AnimatorSet();
                            // play(temp1).after(temp) starts the settle only once the rise ends.
                            set.play(temp1).after(temp);
                            set.start();
                            // The 50 ms delay staggers the second button behind the first.
                            Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            ObjectAnimator temp2 = ObjectAnimator.ofFloat(imageView2, "y", new float[]{Utils.getScreenHeight(context), Utils.getScreenHeight(context) - getOffsetHeight()});
                                            temp2.setDuration(150);

                                            ObjectAnimator temp3 = ObjectAnimator.ofFloat(imageView2, "y", new float[]{Utils.getScreenHeight(context) - getOffsetHeight(), Utils.getScreenHeight(context) - getOffsetHeight() + 20f});
                                            temp3.setDuration(100);
                                            temp3.addListener(new Animator.AnimatorListener() {
                                                @Override
                                                public void onAnimationStart(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationEnd(Animator animation) {
                                                    status = SHOWED;
                                                }

                                                @Override
                                                public void onAnimationCancel(Animator animation) {

                                                }

                                                @Override
                                                public void onAnimationRepeat(Animator animation) {

                                                }
                                            });
                                            AnimatorSet set1 = new AnimatorSet();
                                            set1.play(temp3).after(temp2);
                                            set1.start();
                                        }
                                    });

                        }
                    });

        }

    }


    @Override
    public synchronized void dismiss() {
        if (status == SHOWED) {
            status = CLOSING;
            // Starts from the settled position, screenHeight - offset + 20, so the slide has no
            // jump; e.g. from 1340 to 1920 in 150 ms.
            ObjectAnimator temp1 = ObjectAnimator.ofFloat(imageView2, "y", new float[]{Utils.getScreenHeight(context) - getOffsetHeight() + 20f, Utils.getScreenHeight(context)});
            temp1.setDuration(150);

            AnimatorSet set = new AnimatorSet();
            set.play(temp1);
            set.start();
            // The first button follows 50 ms later, running from 50 to 200 ms.
            Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            ObjectAnimator temp1 = ObjectAnimator.ofFloat(imageView1, "y", new float[]{Utils.getScreenHeight(context) - getOffsetHeight() + 20f, Utils.getScreenHeight(context)});
                            temp1.setDuration(150);

                            AnimatorSet set = new AnimatorSet();
                            set.play(temp1);
                            set.start();
                        }
                    });
            // 50 + 150 is when the first button's slide ends; status returns to CLOSED just before
            // the window is removed, so showView works again right after.
            Observable.timer(50 + 150, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            status = CLOSED;
                            // The qualified super call reaches PopupWindow.dismiss from inside the
                            // anonymous class, bypassing this override.
                            JobPublishView.super.dismiss();
                        }
                    });

        }

    }

    /**
     * 响应位置点击后的动画
     */
    private void StartMenuClickAnimation(final View view) {
        // Drops any running or pending view animation so the new one starts from the view's normal
        // state.
        view.clearAnimation();
        view.setAnimation(null);
        // Grows from 1x to 1.5x about the view's centre while fading from opaque to clear, both
        // over 200 ms; fillAfter false restores the view's look afterwards.
        Animation mMenuAltAnimation = new ScaleAnimation(1, 1.5f, 1,
                1.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mMenuAltAnimation.setDuration(200);
        mMenuAltAnimation.setFillAfter(false);

        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        alphaAnimation.setFillAfter(false);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(mMenuAltAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(200);
        animationSet.setFillAfter(false);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onConsultationClick != null) {
                    // Requires an Integer tag on the view: 1 calls the first callback and any
                    // other value the second, while a null tag throws on unboxing.
                    if ((int) view.getTag() == 1) {
                        onConsultationClick.OnJobPublishClickClick1();
                    } else {
                        onConsultationClick.OnJobPublishClickClick2();
                    }
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(animationSet);
    }

    /**
     * Neither callback takes arguments; which one runs tells the listener the choice.
     */
    public interface OnJobPublishClick {
        void OnJobPublishClickClick1();

        void OnJobPublishClickClick2();
    }
}
