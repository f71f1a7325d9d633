/*
 * Builds and shows a modal card over a blurred snapshot of the calling activity. The builder only
 * collects settings. Its show(anchor) runs the private constructor, which inflates the layout,
 * styles the card, fills the texts, wires the close paths and takes the snapshot, then opens the
 * dialog. The snapshot is drawn in the constructor, before dialog.show(), so it captures the
 * screen as it looked under the popup. The close button and, when enabled, a tap on the backdrop
 * both end in dismiss().
 */
package bbs.fenrivo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenrivo.cehomemodel.utils.FastBlur;

/**
 * Rule popup of the ranking screens: a card with a title, a text and a close button over a blurred
 * copy of the calling screen. The builder keeps the settings; show(anchor) opens the card in the
 * middle (type 0) or at the bottom of the window.
 */
public class BlurPopWin {

    private final Builder builder;
    private final Dialog dialog;

    /**
     * The builder's values are read only here, so changing the builder after the popup is built
     * does not affect it.
     */
    private BlurPopWin(Builder builder) {
        this.builder = builder;
        Activity activity = builder.activity;
        View popView = activity.getLayoutInflater().inflate(bbs.fenrivo.R.layout.bbs_blur_pop_win, null, false);
        dialog = new Dialog(activity, com.fenrivo.cehomemodel.R.style.message_dialog);
        dialog.setContentView(popView);
        dialog.setCanceledOnTouchOutside(builder.outSideClickable);
        // The back key closes the popup whatever outSideClickable says.
        dialog.setCancelable(true);

        View card = popView.findViewById(bbs.fenrivo.R.id.blur_pop_card);
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(activity, android.R.color.white));
        // The radius is treated as dp: a radius of 8 on a screen with density 3.0 gives 24 px
        // corners.
        background.setCornerRadius(builder.radius * activity.getResources().getDisplayMetrics().density);
        card.setBackground(background);
        // Any non-zero type pins the card to the bottom. This cast needs the card's parent to be a
        // RelativeLayout, or it throws.
        if (builder.showAtLocationType != 0) {
            ((android.widget.RelativeLayout.LayoutParams) card.getLayoutParams()).addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        TextView title = (TextView) popView.findViewById(bbs.fenrivo.R.id.blur_pop_title);
        TextView content = (TextView) popView.findViewById(bbs.fenrivo.R.id.blur_pop_content);
        title.setText(builder.title);
        // A null or empty title or content hides its view, so the card shows only the texts that
        // were set.
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        content.setText(builder.content);
        content.setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);

        View close = popView.findViewById(bbs.fenrivo.R.id.blur_pop_close);
        close.setVisibility(builder.showCloseButton ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Without outSideClickable the backdrop gets no listener, and
        // setCanceledOnTouchOutside(false) above also keeps outside touches from cancelling.
        if (builder.outSideClickable) {
            popView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        // A null snapshot, from a window with no size yet, leaves the layout's own background in
        // place.
        Bitmap blurred = blurScreen(activity);
        if (blurred != null) {
            popView.setBackground(new BitmapDrawable(activity.getResources(), blurred));
        }
    }

    /**
     * A blurred copy of the activity's window, or null while the window has no size yet.
     */
    private static Bitmap blurScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // createBitmap throws on a zero size, so the method returns null first.
        if (decor.getWidth() <= 0 || decor.getHeight() <= 0) {
            return null;
        }
        // The bitmap is a quarter of the window in each direction, and the canvas is scaled by
        // 0.25 to match, so the full-size decor fits exactly: a 1080x1920 window gives a 270x480
        // bitmap, which keeps the blur cheap.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth() / 4, decor.getHeight() / 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        canvas.scale(0.25f, 0.25f);
        decor.draw(canvas);
        return FastBlur.fastBlur(screen, 8);
    }

    private void show() {
        dialog.show();
    }

    /**
     * The isShowing check lets both close paths call this without dismissing twice.
     */
    private void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Activity activity;
        private int radius;
        private int showAtLocationType;
        private boolean showCloseButton;
        private boolean outSideClickable;
        private String title;
        private String content;

        /**
         * The context must be an Activity; any other Context makes this cast throw
         * ClassCastException.
         */
        public Builder(Context context) {
            this.activity = (Activity) context;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setshowAtLocationType(int type) {
            this.showAtLocationType = type;
            return this;
        }

        public Builder setShowCloseButton(boolean show) {
            this.showCloseButton = show;
            return this;
        }

        public Builder setOutSideClickable(boolean clickable) {
            this.outSideClickable = clickable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Opens the popup for the given anchor view's screen and returns it.
         */
        public BlurPopWin show(View anchor) {
            // Each call builds a new dialog and a new snapshot, so the builder can open further
            // popups.
            BlurPopWin popWin = new BlurPopWin(this);
            popWin.show();
            return popWin;
        }
    }
}
