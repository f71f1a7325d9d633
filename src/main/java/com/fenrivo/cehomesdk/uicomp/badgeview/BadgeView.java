/*
 * Badge text view that inserts itself over a target. On construction it wraps the target in a new
 * FrameLayout placed where the target was, then adds itself to that frame. Position and margins
 * are kept in fields and turned into fresh frame layout params by applyPosition whenever either
 * changes, so both settings always apply together.
 */
package com.fenrivo.cehomesdk.uicomp.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Small red count badge over a target view, hidden until show(). The target is put into a frame
 * in its place in the layout, and the badge sits in a corner of that frame.
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private int mPosition = POSITION_TOP_RIGHT;
    private int mHorizontalMargin;
    private int mVerticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        // Sizes scale by screen density: at density 2.0 the side padding is 10 px and the corner
        // radius 16 px.
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (5 * density);
        setPadding(pad, 0, pad, 0);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setVisibility(GONE);
        attach(target);
    }

    private void attach(View target) {
        // The frame takes over the target's index and layout params, so it occupies the target's
        // old slot, and the target then fills the frame; with no parent the frame is not added to
        // any layout.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            // Removed first because the target must have no parent when it is added to the frame
            // below.
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        container.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target so it draws above it.
        container.addView(this);
        applyPosition();
    }

    public void setBadgePosition(int position) {
        mPosition = position;
        applyPosition();
    }

    /** Distances from the frame's edges, in dp. */
    public void setBadgeMargin(int horizontal, int vertical) {
        float density = getResources().getDisplayMetrics().density;
        // Example: setBadgeMargin(4, 2) at density 3.0 gives 12 px and 6 px; the int cast drops
        // any fraction.
        mHorizontalMargin = (int) (horizontal * density);
        mVerticalMargin = (int) (vertical * density);
        applyPosition();
    }

    private void applyPosition() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (mPosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            default:
                // Covers POSITION_TOP_RIGHT and any value outside the constants.
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                break;
        }
        // Margins go on all four sides; only those on the edges named by the gravity move the
        // badge.
        params.setMargins(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
