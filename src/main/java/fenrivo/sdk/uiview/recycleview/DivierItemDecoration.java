/*
 * getItemOffsets reserves space below each row that gets a divider, and onDraw paints the drawable
 * into that space. Both decide through hasDivider, so the reserved space and the drawing stay in
 * step. The reserved height is the drawable's intrinsic height (at least 1 pixel) plus the top and
 * bottom padding. When the drawable cannot be loaded, nothing is reserved or drawn.
 */
package fenrivo.sdk.uiview.recycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a drawable under each row of a vertical list, inset by the given paddings (pixels). The
 * row after the last one gets a divider only when showLast is set.
 */
public class DivierItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final boolean mShowLast;
    private final int mPaddingLeft;
    private final int mPaddingTop;
    private final int mPaddingRight;
    private final int mPaddingBottom;

    public DivierItemDecoration(Context context, int drawableRes, boolean showLast,
                                int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mShowLast = showLast;
        mPaddingLeft = paddingLeft;
        mPaddingTop = paddingTop;
        mPaddingRight = paddingRight;
        mPaddingBottom = paddingBottom;
    }

    private int height() {
        // A drawable with no intrinsic height, such as a colour (-1), still gets 1 pixel, e.g.
        // with paddings 4 and 4 the gap is 9.
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1) + mPaddingTop + mPaddingBottom;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items and showLast false, positions 0 to 3 get a divider and 4 does not. Views
        // being removed have NO_POSITION and never get one.
        return position != RecyclerView.NO_POSITION && (mShowLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height() : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        // The divider spans the list's content width, less the extra left and right paddings.
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mPaddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            // Starts below the row plus the top padding and ends after the drawable's own height,
            // so it sits inside the gap that getItemOffsets reserved.
            int top = child.getBottom() + mPaddingTop;
            mDivider.setBounds(left, top, right, top + height() - mPaddingTop - mPaddingBottom);
            mDivider.draw(c);
        }
    }
}
