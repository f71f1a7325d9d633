/*
 * Full-screen popup menu with two option panels that slide up from the bottom edge and slide back
 * down before the window closes. A status field moves through CLOSED, SHOWING, SHOWED and CLOSING.
 * showView() acts only from CLOSED and the overridden dismiss() acts only from SHOWED, so calls
 * made while either animation runs are ignored. Tapping the backdrop or the close icon dismisses
 * the popup, and tapping a panel reports the choice through OnOwnerPublishClick first. Animation
 * steps are chained with RxJava timers on the Android main thread.
 */
package com.fenrivo.ownerservice.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.Utils;
import com.fenrivo.ownerservice.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class OwnerPublishView extends PopupWindow {


    private View view;

    private RelativeLayout imageView1;
    private RelativeLayout imageView2;
    private View bg_view;
    private ImageView cancle;


    private Context context;


    /**
     * These are the animation states. status starts at CLOSED and is advanced only by showView(),
     * dismiss() and their timer callbacks.
     */
    private final int CLOSED = 1;
    private final int SHOWING = 2;
    private final int SHOWED = 3;
    private final int CLOSING = 4;
    private RelativeLayout rl_parent;
    private int status = CLOSED;


    /**
     * Callback for the two panels: the first method serves the first panel and the second method
     * serves the second.
     */
    public interface OnOwnerPublishClick {
        void OnOwnerPublishClickClick1();

        void OnOwnerPublishClickClick2();

    }


    public void setOnOwenerPublishClick(OnOwnerPublishClick onOwenerPublishClick) {
        this.onConsultationClick = onOwenerPublishClick;
    }

    /**
     * May be null; panel clicks check it before calling.
     */
    private OnOwnerPublishClick onConsultationClick;


    public OwnerPublishView(Context context) {
        // The inflated layout fills the screen in both directions, and true makes the popup
        // focusable.
        super(LayoutInflater.from(context).inflate(R.layout.ownerpublish_view, null), WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        initView();
    }

    private float height = 0;

    private void initView() {
        view = getContentView();
        cancle = view.findViewById(R.id.cancle);
        imageView1 = view.findViewById(R.id.image1);
        imageView2 = view.findViewById(R.id.image2);
        bg_view = view.findViewById(R.id.bg);

        // On the one device model checked here, the background height is scaled down by 1.3; the
        // animations repeat the same rule when they compute their offset.
        if (Build.MODEL.equals("SM-G9500")) {
            //背景视图的高度
            height = bg_view.getHeight() / 1.3f;
        } else {
            //背景视图的高度
            height = bg_view.getHeight();
        }


        rl_parent = view.findViewById(R.id.rl_parent);

        // A tap on the root layout that no child view handles starts the closing animation.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击外面可以去处
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        //添加给布局内容
        setContentView(view);
        //设置出场时的动画
        setAnimationStyle(R.style.jobpublish_animation);
        //点击外部可以退出
        setOutsideTouchable(true);
        //设置窗口可触摸
        setTouchable(true);
        //设置窗口背景颜色
        ColorDrawable dw = new ColorDrawable(0);
        // A fully transparent colour drawable is set as the popup background, so nothing is drawn
        // behind the layout's own views.
        setBackgroundDrawable(dw);

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon logs a Sensors event for the close action before dismissing.
                SensorsEvent.ownerServiceListClickEvent(context, "关闭", "统计页");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is stored as a tag (1 or 2) on the popup's root view, not on the
                // tapped panel. The listener is notified before the closing animation starts.
                view.setTag(1);
                if (onConsultationClick != null) {
                    onConsultationClick.OnOwnerPublishClickClick1();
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
                    onConsultationClick.OnOwnerPublishClickClick2();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });
    }


    /**
     * Does nothing unless status is CLOSED. After showAtLocation at the parent's top-left, a 100
     * ms timer runs before the panels animate, and the offset is read inside it from the
     * background view's current height.
     */
    public synchronized void showView(View parent) {

        if (status == CLOSED) {

            status = SHOWING;
            //在父布局的位置弹出
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);


            Observable.timer(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    //按当前背景视图的高度计算偏移
                    float offset = Build.MODEL.equals("SM-G9500") ? bg_view.getHeight() / 1.3f : bg_view.getHeight();

                    // Worked example: with a screen height of 2000 and a background height of 600,
                    // the first panel moves its y from 2000 to 1400 over 150 ms, then settles 20
                    // px lower to 1420 over 100 ms.
                    ObjectAnimator animator0 = ObjectAnimator.ofFloat(imageView1, "y", Utils.getScreenHeight(context), Utils.getScreenHeight(context) - offset);
                    animator0.setDuration(150);
                    ObjectAnimator animator = ObjectAnimator.ofFloat(imageView1, "y", Utils.getScreenHeight(context) - offset, Utils.getScreenHeight(context) - offset + 20);
                    animator.setDuration(100);
                    AnimatorSet set1 = new AnimatorSet();
                    set1.play(animator).after(animator0);
                    set1.start();


                    // The second panel starts the same two-step motion 50 ms after the first.
                    Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            float offset = Build.MODEL.equals("SM-G9500") ? bg_view.getHeight() / 1.3f : bg_view.getHeight();

                            ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView2, "y", Utils.getScreenHeight(context), Utils.getScreenHeight(context) - offset);
                            animator2.setDuration(150);
                            ObjectAnimator animator3 = ObjectAnimator.ofFloat(imageView2, "y", Utils.getScreenHeight(context) - offset, Utils.getScreenHeight(context) - offset + 20);
                            animator3.setDuration(100);

                            animator3.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Only the end of the second panel's settle step marks the
                                    // popup as SHOWED, about 400 ms after showView(); until then
                                    // dismiss() does nothing.
                                    status = SHOWED;
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            AnimatorSet set2 = new AnimatorSet();
                            set2.play(animator3).after(animator2);
                            set2.start();


                        }
                    });


                }
            });


        }

    }

    /**
     * Every close path in this class, and any other caller of dismiss(), comes through here. It
     * acts only when status is SHOWED.
     */
    @Override
    public synchronized void dismiss() {
        if (status == SHOWED) {
            status = CLOSING;

            float offset = Build.MODEL.equals("SM-G9500") ? bg_view.getHeight() / 1.3f : bg_view.getHeight();
            // Panels close in the reverse order of opening. The second panel drops from its
            // settled y (screen height minus offset plus 20) back to the screen height over 150
            // ms, and the first panel follows 50 ms later.
            ObjectAnimator animator3 = ObjectAnimator.ofFloat(imageView2, "y", Utils.getScreenHeight(context) - offset + 20, Utils.getScreenHeight(context));
            animator3.setDuration(150);
            AnimatorSet set3 = new AnimatorSet();
            set3.play(animator3);
            set3.start();

            Observable.timer(50, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    float offset = Build.MODEL.equals("SM-G9500") ? bg_view.getHeight() / 1.3f : bg_view.getHeight();
                    ObjectAnimator animator4 = ObjectAnimator.ofFloat(imageView1, "y", Utils.getScreenHeight(context) - offset + 20, Utils.getScreenHeight(context));
                    animator4.setDuration(150);

                    AnimatorSet set2 = new AnimatorSet();
                    set2.play(animator4);
                    set2.start();
                }
            });

            // At 200 ms, when the first panel's 150 ms slide that started at 50 ms has ended,
            // status returns to CLOSED and PopupWindow's own dismiss() hides the window.
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    status = CLOSED;
                    OwnerPublishView.super.dismiss();
                }
            });
        }


    }


    /**
     * Clears any animation on the target, then zooms it to 1.5x about its centre while fading it
     * out over 200 ms. When the animation ends, it calls the first callback method if the target's
     * tag is 1 and the second otherwise. The tag must hold an Integer, since it is cast to int.
     */
    private void StartMenuClickAnimation(final View target) {

        target.clearAnimation();
        target.setAnimation(null);

        Animation scale = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(200);
        scale.setFillAfter(false);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(200);
        alpha.setFillAfter(false);
        AnimationSet anim = new AnimationSet(true);
        anim.addAnimation(scale);
        anim.addAnimation(alpha);
        anim.setDuration(200);
        anim.setFillAfter(false);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onConsultationClick != null) {

                    if ((int) target.getTag() == 1) {
                        onConsultationClick.OnOwnerPublishClickClick1();
                    } else {
                        onConsultationClick.OnOwnerPublishClickClick2();
                    }


                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        target.startAnimation(anim);
    }


}
