/*
 * getItemOffsets reserves room above each row that starts a section, equal to that section's
 * header height. onDrawOver then draws headers into that room after the rows are drawn. Header
 * views are built, bound and measured once per header id and then reused from a map without being
 * bound again. The first visible child's header is pinned at the top, and each later section start
 * gets its header drawn just above its row.
 */
package fenrivo.sdk.uiview.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the adapter's section headers over a vertical RecyclerView: room is made above the first
 * row of each section for its header, and the header of the section at the top stays pinned until
 * the next section's header pushes it out.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter mAdapter;
    /**
     * Keyed by header id and never cleared here, so each id is bound once, with the position it
     * was first asked for.
     */
    private final Map<Long, View> mHeaders = new HashMap<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        mAdapter = adapter;
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        View header = mHeaders.get(id);
        if (header == null) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            header = holder.itemView;
            // The width is taken from the parent when the header is first built and is not updated
            // later.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaders.put(id, header);
        }
        return header;
    }

    private boolean startsSection(int position) {
        // Out-of-range positions, NO_POSITION and negative ids all count as no section start, so
        // callers may pass any position.
        if (position < 0 || position >= mAdapter.getItemCount() || mAdapter.getHeaderId(position) < 0) {
            return false;
        }
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The header's laid-out height becomes top space above the row; other rows get none.
        outRect.set(0, startsSection(position) ? getHeader(parent, position).getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The id of the header pinned for the first child; Long.MIN_VALUE until one is set.
        long pinnedId = Long.MIN_VALUE;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= mAdapter.getItemCount()
                    || mAdapter.getHeaderId(position) < 0) {
                continue;
            }
            long id = mAdapter.getHeaderId(position);
            boolean first = i == 0;
            // Only the first visible child and section starts get a header.
            if (!first && !startsSection(position)) {
                continue;
            }
            if (first) {
                pinnedId = id;
            } else if (id == pinnedId) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (first) {
                // Stays at the top padding once its row scrolls above it, and otherwise sits right
                // above its row.
                top = Math.max(parent.getPaddingTop(), top);
                // The next section's row pushes the pinned header up.
                View next = parent.getChildAt(1);
                int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
                if (startsSection(nextPosition)) {
                    // Example: a next row top of 100, its header 40 high and a pinned header 40
                    // high give top ≤ 20.
                    top = Math.min(top, next.getTop() - getHeader(parent, nextPosition).getHeight() - header.getHeight());
                }
            }
            c.save();
            c.translate(parent.getPaddingLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
