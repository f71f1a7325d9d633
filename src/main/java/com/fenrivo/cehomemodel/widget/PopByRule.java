/*
 * Rule dialog created through Builder. The constructor inflates the layout and sets the title,
 * content, close button and card position. It then takes a snapshot of the activity's decor view
 * and blurs it with FastBlur for the background. Outside taps are handled by a touch listener on
 * the root. Builder.show creates and shows the dialog in one step, and the returned instance can
 * dismiss it later.
 */
package com.fenrivo.cehomemodel.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.utils.FastBlur;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 规则弹窗：页面截屏模糊做背景，中间（或底部）显示标题和规则文案
 */
public class PopByRule {
    /**
     * Options from the Builder, read only while the dialog is set up.
     */
    private final Builder builder;
    private Dialog dialog;
    private RelativeLayout pop_layout;
    /**
     * Y of the last press on the root, compared with the card's bounds on release.
     */
    private float touchY;

    private PopByRule(Builder builder) {
        this.builder = builder;
        // Everything is built here, so the page must already be laid out when Builder.show runs,
        // or there is no snapshot to blur.
        initPop();
    }

    private void initPop() {
        View view = builder.activity.getLayoutInflater().inflate(R.layout.bbs_pop_by_rule, null, false);
        dialog = new Dialog(builder.activity, R.style.message_dialog);
        dialog.setContentView(view);
        // One flag controls both outside taps and the back key.
        dialog.setCanceledOnTouchOutside(builder.outSideClickable);
        dialog.setCancelable(builder.outSideClickable);

        RelativeLayout root = view.findViewById(R.id.bbs_rule_root_rl);
        pop_layout = view.findViewById(R.id.bbs_rule_pop_rl);
        ((TextView) view.findViewById(R.id.tv_rule_title)).setText(builder.title);
        ((TextView) view.findViewById(R.id.tv_rule_content)).setText(builder.content);

        View close = view.findViewById(R.id.iv_rule_close);
        // The close button stays hidden unless requested.
        close.setVisibility(builder.showCloseButton ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reports the click to the analytics helper after dismissing.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 0：居中显示，其他：贴底显示
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pop_layout.getLayoutParams();
        // showAtLocationType 0 centres the card; any other value pins it to the bottom.
        params.addRule(builder.showAtLocationType == 0 ? RelativeLayout.CENTER_IN_PARENT : RelativeLayout.ALIGN_PARENT_BOTTOM);
        pop_layout.setLayoutParams(params);

        // null when the decor view has no size yet; the root then keeps its layout background.
        Bitmap blur = blurScreen();
        if (blur != null) {
            root.setBackground(new BitmapDrawable(builder.activity.getResources(), blur));
        }
        // 点到卡片之外关闭（允许时）
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Stores where the press started; the release check uses this y, not where the
                    // finger is lifted.
                    touchY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_UP && builder.outSideClickable
                        && (touchY < pop_layout.getTop() || touchY > pop_layout.getBottom())) {
                    // Only the vertical position is compared, so a tap beside the card, level with
                    // it, does not close the dialog.
                    dialog.dismiss();
                }
                // Returning true on the press keeps later events of the gesture, including
                // ACTION_UP, coming to this listener.
                return true;
            }
        });
    }

    /**
     * 截取当前页面并按radius模糊，得到背景；取不到截屏时返回null
     */
    private Bitmap blurScreen() {
        View decor = builder.activity.getWindow().getDecorView();
        // Before layout the decor view has zero size, and createBitmap would throw on it.
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return null;
        }
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the current view tree into the bitmap as a snapshot of the page.
        decor.draw(new android.graphics.Canvas(screen));
        // A radius of 0 or below falls back to 5.
        Bitmap blur = FastBlur.fastBlur(screen, builder.radius > 0 ? builder.radius : 5);
        // With radius 1 FastBlur can return the snapshot itself, which must not be recycled then.
        if (blur != screen) {
            screen.recycle();
        }
        return blur;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Blur radius; 0 means the default of 5.
         */
        private int radius;
        private int showAtLocationType;
        private boolean showCloseButton;
        /**
         * By default, outside taps and the back key close the dialog.
         */
        private boolean outSideClickable = true;
        private CharSequence title;
        private CharSequence content;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 背景模糊半径
         */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setshowAtLocationType(int showAtLocationType) {
            this.showAtLocationType = showAtLocationType;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setOutSideClickable(boolean outSideClickable) {
            this.outSideClickable = outSideClickable;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public PopByRule show() {
            // The constructor builds the dialog, then show() displays it.
            PopByRule pop = new PopByRule(this);
            pop.show();
            return pop;
        }
    }
}
