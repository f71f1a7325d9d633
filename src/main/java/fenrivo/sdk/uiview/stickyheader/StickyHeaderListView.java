/*
 * setAdapter wraps a StickyHeaderListAdapter in SectionAdapter, which builds every row as a
 * vertical LinearLayout of header plus item and shows the header only on a section's first item.
 * After the children are drawn, dispatchDraw draws one extra header over the top of the list. That
 * header is built for the first visible item, cached together with its header id, and shifted up
 * when the next row starts a new section. Any other adapter is passed through unchanged and
 * nothing is pinned.
 */
package fenrivo.sdk.uiview.stickyheader;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView of sections: the first item of each header id shows its header above it, and the
 * header of the section at the top stays pinned there while the section scrolls under it.
 * Positions are those of the adapter's items.
 */
public class StickyHeaderListView extends ListView {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyHeaderListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    /**
     * The caller's adapter; null when a plain adapter was set, which turns pinning off.
     */
    private StickyHeaderListAdapter mAdapter;
    private SectionAdapter mSectionAdapter;
    /**
     * The pinned header, reused as convertView for getHeaderView. It is rebuilt when the top
     * section's id changes or the data changes.
     */
    private View mStickyHeader;
    /**
     * Long.MIN_VALUE marks that no header is cached yet.
     */
    private long mStickyHeaderId = Long.MIN_VALUE;

    public StickyHeaderListView(Context context) {
        super(context);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any cached pinned header belongs to the old adapter.
        mStickyHeader = null;
        mStickyHeaderId = Long.MIN_VALUE;
        if (mSectionAdapter != null) {
            // Removes the old wrapper's observer so the old adapter stops updating this list.
            mSectionAdapter.mDelegate.unregisterDataSetObserver(mSectionAdapter.mObserver);
            mSectionAdapter = null;
        }
        if (adapter instanceof StickyHeaderListAdapter) {
            mAdapter = (StickyHeaderListAdapter) adapter;
            mSectionAdapter = new SectionAdapter(mAdapter);
            super.setAdapter(mSectionAdapter);
        } else {
            mAdapter = null;
            super.setAdapter(adapter);
        }
    }

    private boolean startsSection(int position) {
        // Position 0 always starts a section. Example: with ids 5, 5, 7, positions 0 and 2 start
        // sections.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }
        // Subtracting the ListView header views gives an adapter position; it is negative while
        // such a view is at the top, and then nothing is pinned.
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (position < 0) {
            return;
        }
        // Clamped to the last item when footer views push the first visible position past the
        // adapter's count.
        position = Math.min(position, mAdapter.getCount() - 1);
        long headerId = mAdapter.getHeaderId(position);
        // getHeaderView runs only when the section changes, with the cached view as convertView.
        if (mStickyHeader == null || headerId != mStickyHeaderId) {
            mStickyHeader = mAdapter.getHeaderView(position, mStickyHeader, this);
            mStickyHeaderId = headerId;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Measured on every frame at the list's inner width with unlimited height.
        mStickyHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mStickyHeader.layout(0, 0, width, mStickyHeader.getMeasuredHeight());
        // The next section's header pushes the pinned one up as it arrives.
        int offset = 0;
        // The second visible row; when it starts a section, its top is where that section's header
        // begins.
        View second = getChildAt(1);
        int next = position + 1;
        if (second != null && next < mAdapter.getCount() && startsSection(next)
                && second.getTop() < mStickyHeader.getMeasuredHeight()) {
            // Example: a 48 px header and a next row top of 30 give an offset of -18, so the
            // pinned header is drawn 18 px higher.
            offset = second.getTop() - mStickyHeader.getMeasuredHeight();
        }
        canvas.save();
        // Drawn inside the padding; save and restore keep the translation off later drawing.
        canvas.translate(getPaddingLeft(), getPaddingTop() + offset);
        mStickyHeader.draw(canvas);
        canvas.restore();
    }

    /** Puts each section's header above its first item. */
    private class SectionAdapter extends BaseAdapter {
        private final StickyHeaderListAdapter mDelegate;
        /**
         * Kept so setAdapter can unregister it from the delegate.
         */
        private final DataSetObserver mObserver;

        SectionAdapter(StickyHeaderListAdapter delegate) {
            mDelegate = delegate;
            delegate.registerDataSetObserver(mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Clearing the pinned view makes the next dispatchDraw ask for a header bound
                    // to the new data.
                    mStickyHeader = null;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegate.isEnabled(position);
        }

        @Override
        public int getViewTypeCount() {
            // View types pass through, so a recycled wrapper always holds an item of the type
            // asked for.
            return mDelegate.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mDelegate.getItemViewType(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout wrapper;
            View item = null;
            View header = null;
            // A recycled wrapper hands back its header and item as convert views. They are removed
            // first because a view can have only one parent and the delegate may return new ones.
            if (convertView instanceof LinearLayout && ((LinearLayout) convertView).getChildCount() == 2) {
                wrapper = (LinearLayout) convertView;
                header = wrapper.getChildAt(0);
                item = wrapper.getChildAt(1);
                wrapper.removeAllViews();
            } else {
                wrapper = new LinearLayout(getContext());
                wrapper.setOrientation(LinearLayout.VERTICAL);
            }
            header = mDelegate.getHeaderView(position, header, wrapper);
            item = mDelegate.getView(position, item, wrapper);
            wrapper.addView(header);
            wrapper.addView(item);
            // Every row carries a header view, but GONE hides it and its space on all rows except
            // a section's first.
            header.setVisibility(startsSection(position) ? VISIBLE : GONE);
            return wrapper;
        }
    }
}
