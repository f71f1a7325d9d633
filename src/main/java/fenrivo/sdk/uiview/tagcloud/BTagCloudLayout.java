/*
 * Every child is rebuilt from the adapter when an adapter is set or reports a change, and each
 * view gets a click listener that reports its index. onMeasure and onLayout walk the same children
 * in the same order with the same wrap rule, so the rows measured are the rows laid out. GONE
 * children take no place. Spacing setters only request a new layout, without rebuilding the views.
 */
package fenrivo.sdk.uiview.tagcloud;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays out its adapter's views as tags in rows, wrapping to a new row when the next tag doesn't
 * fit; a tap on a tag reports its position.
 */
public class BTagCloudLayout extends ViewGroup {

    public interface TagItemClickListener {
        void itemClick(int position);
    }

    /**
     * Both spacings start at 0.
     */
    private int mLineSpacing;
    private int mTagSpacing;
    private ListAdapter mAdapter;
    private TagItemClickListener mListener;
    /**
     * Only onChanged rebuilds; invalidation keeps the views that are already there.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            drawLayout();
        }
    };

    public BTagCloudLayout(Context context) {
        super(context);
    }

    public BTagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BTagCloudLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Space between rows, in pixels. */
    public void setLineSpacing(int lineSpacing) {
        mLineSpacing = lineSpacing;
        requestLayout();
    }

    /** Space between tags in a row, in pixels. */
    public void setTagSpacing(int tagSpacing) {
        mTagSpacing = tagSpacing;
        requestLayout();
    }

    public int getLineSpacing() {
        return mLineSpacing;
    }

    public int getTagSpacing() {
        return mTagSpacing;
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            // Unregisters first so the old adapter no longer rebuilds this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Also runs with null, which removes every tag.
        drawLayout();
    }

    public void setItemClickListener(TagItemClickListener listener) {
        mListener = listener;
    }

    private void drawLayout() {
        // Every view is discarded and fetched again with a null convertView, so each change is a
        // full rebuild.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Captures each view's index at build time for its listener.
            final int position = i;
            View view = mAdapter.getView(i, null, this);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.itemClick(position);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Under an UNSPECIFIED width there is no limit, so every tag stays in one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild gives each tag the parent's spec less the padding.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check keeps a tag wider than the row from leaving an empty row before it.
            // Example: with an inner width of 300, tags of 120 and spacing of 10, the third tag
            // would start at 260, and 260 + 120 > 300, so it wraps.
            if (bounded && x > 0 && x + w > inner) {
                height += lineHeight + mLineSpacing;
                x = 0;
                lineHeight = 0;
            }
            x += w + mTagSpacing;
            // Subtracts the spacing that was added after the last tag.
            widest = Math.max(widest, x - mTagSpacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The loop never adds the last row, so it is added here.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given width; otherwise the width is the widest row plus padding.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? maxWidth : widest + getPaddingLeft() + getPaddingRight();
        // resolveSize caps the height under AT_MOST and uses the given size under EXACTLY.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This is the right edge in this view's coordinates, with x starting at the left padding.
        // That makes it the same wrap test as onMeasure's, which uses an inner width with x
        // starting at 0.
        int inner = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            // The first tag of a row never wraps.
            if (x > getPaddingLeft() && x + w > inner) {
                y += lineHeight + mLineSpacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mTagSpacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
