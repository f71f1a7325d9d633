/*
 * The pager drives this view through its three page-listener callbacks, which write mCurrentPage,
 * mSnapPage and mPageOffset and then invalidate. onMeasure and onDraw read those fields together
 * with the adapter's page count. No dots are measured or drawn until setViewPager has been called
 * on a pager whose adapter is set, because count() returns 0 otherwise.
 */
package fenrivo.sdk.uiview.viewpageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one per page of its ViewPager, the current one filled. It follows the pager as
 * its page listener and hands each event on to the listener set here. With snap the filled dot
 * moves only when a page is selected; without it, it slides along with the scroll.
 */
public class CirclePageIndicator extends View implements PageIndicator {

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Dot radius in pixels: 3dp scaled by the display density, so it is 6px at density 2.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    private int mCurrentPage;
    /**
     * The page that was last selected or set. In snap mode the filled dot sits here and ignores
     * the scroll offset.
     */
    private int mSnapPage;
    /**
     * Fraction (0 up to 1) of the way from mCurrentPage toward the next page, as reported by
     * onPageScrolled.
     */
    private float mPageOffset;
    private boolean mSnap;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPagePaint.setColor(0x66FFFFFF);
        mFillPaint.setColor(Color.WHITE);
    }

    public void setSnap(boolean snap) {
        mSnap = snap;
        invalidate();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Returning early for the same pager keeps this view from being added as its listener
        // twice.
        if (mViewPager == view) {
            return;
        }
        // Detach from the previous pager so that it stops driving this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = view;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = mSnapPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        // setCurrentItem also moves the pager itself, so the pager and the dots start on
        // initialPosition together.
        setCurrentItem(initialPosition);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(item);
        }
        // Both fields are set even when there is no pager, so the dot position holds until one is
        // attached.
        mCurrentPage = mSnapPage = item;
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        // The measured width depends on the page count, so a layout pass is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    private int count() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        // Each dot takes 2r and each gap between dots takes 2r. With r = 6 and 3 pages the width
        // is 36 + 24 + 1 = 61, plus padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * mRadius * 2 + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        // Dot centres are 4r apart, which is one diameter of dot plus one diameter of gap.
        float step = 4 * mRadius;
        float rowWidth = (count - 1) * step;
        // Centres the row. With a width of 61 and r = 6, the row spans 48, so the first centre is
        // at 6.5.
        float left = (getWidth() - rowWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, mPagePaint);
        }
        // Without snap, scrolling from page 1 toward page 2 at offset 0.5 gives 1.5, so the filled
        // dot is drawn halfway between the two dots.
        float filled = mSnap ? mSnapPage : mCurrentPage + mPageOffset;
        canvas.drawCircle(left + filled * step, cy, mRadius, mFillPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        // In snap mode this redraw leaves the filled dot where it is, because only onPageSelected
        // moves mSnapPage.
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPage = mSnapPage = position;
        // Clearing the offset puts the sliding dot exactly on the selected page.
        mPageOffset = 0;
        invalidate();
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
