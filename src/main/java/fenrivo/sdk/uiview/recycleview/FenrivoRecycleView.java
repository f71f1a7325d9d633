/*
 * Keeps the empty view and the list in opposite visibility by re-running checkIfEmpty on a full
 * change, an insert or a removal. It also runs that check when an adapter is set and when an empty
 * view is set. setAdapter moves the single observer from the old adapter to the new one, so
 * changes to a replaced adapter no longer toggle visibility.
 */
package fenrivo.sdk.uiview.recycleview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an empty view: while the adapter has no rows the empty view shows and the
 * list hides, and the other way round as soon as rows arrive.
 */
public class FenrivoRecycleView extends RecyclerView {

    private View mEmptyView;

    /**
     * Only the callbacks that can change the item count are overridden; plain range changes leave
     * the visibility alone.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public FenrivoRecycleView(Context context) {
        super(context);
    }

    public FenrivoRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FenrivoRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Checked at once, because a new adapter that is already empty fires no change event.
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    private void checkIfEmpty() {
        // Without both an empty view and an adapter, nothing is toggled and the list keeps its
        // current visibility.
        if (mEmptyView == null || getAdapter() == null) {
            return;
        }
        boolean empty = getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
