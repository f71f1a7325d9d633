/*
 * Maps RecyclerView positions onto mList by shifting past an optional header row and keeping the
 * final position for a load-more or footer row. getItemCount, getItemViewType and onBindViewHolder
 * all derive these from getViewHeaderResource and getMoreLoadLayoutResId, so overrides of those
 * must give the same values on every call. Subclasses supply the item layout, holder and binding;
 * the more and footer rows are created and bound here, and the header holder comes from
 * getRecycleViewHeaderHolder. mMoreType is read at bind time, so a change made through setMoreType
 * shows only after the caller notifies the last row.
 */
package fenrivo.sdk.uiview.recycleview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomesdk.R;

import java.util.List;

/**
 * Base adapter for one-layout lists. Rows run [header][items][last row]: the header is there when
 * getViewHeaderResource gives a layout; the last row, when getMoreLoadLayoutResId gives one, shows
 * the load-more state, and at LOAD_END the footer layout with getFooterTip instead. An empty list
 * shows no rows at all. dataRead and the item listeners get the index into mList. A tap on the
 * load-error row calls the AutoMoreListener.
 */
public abstract class FenrivoRecycleViewBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Distinct view types, which onCreateViewHolder uses to pick the layout and holder.
     */
    private static final int TYPE_HEADER = 0x10;
    private static final int TYPE_ITEM = 0x11;
    private static final int TYPE_MORE = 0x12;
    private static final int TYPE_FOOTER = 0x13;

    protected Context mContext;
    protected List<T> mList;

    /**
     * Starts in AUTO_LOAD, so the last row shows the spinner until the caller sets another state.
     */
    private MORE_TYPE mMoreType = MORE_TYPE.AUTO_LOAD;
    private AutoMoreListener mMoreListener;
    private OnItemClickListener<T> mOnItemClickListener;
    private OnItemLongClickListener<T> mOnItemLongClickListener;

    public enum MORE_TYPE {
        AUTO_LOAD, LOAD_END, LOAD_ERROR, LOAD_NODATA
    }

    public interface AutoMoreListener {
        void load();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View itemView, int position, T item);
    }

    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View itemView, int position, T item);
    }

    public FenrivoRecycleViewBaseAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    protected abstract int getViewResource();

    protected abstract RecyclerView.ViewHolder getRecycleViewHolder(View view);

    protected abstract void dataRead(RecyclerView.ViewHolder holder, int position);

    protected int getViewHeaderResource() {
        return 0;
    }

    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View view) {
        // A subclass that returns a header layout must override this, because onCreateViewHolder
        // calls it for TYPE_HEADER.
        throw new IllegalStateException("getRecycleViewHeaderHolder not overridden");
    }

    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
    }

    /** Return 0 to drop the load-more row. */
    protected int getMoreLoadLayoutResId() {
        return R.layout.fenrivo_recycle_more_load;
    }

    /** The row shown in place of the load-more row once the list has ended; 0 keeps that row. */
    protected int getFooterViewResource() {
        return R.layout.fenrivo_recycle_footer;
    }

    protected String getFooterTip() {
        return mContext.getString(R.string.fenrivo_recycle_load_end);
    }

    public MORE_TYPE getMoreType() {
        return mMoreType;
    }

    /** Only stores the state; the caller notifies the adapter. */
    public void setMoreType(MORE_TYPE moreType) {
        mMoreType = moreType;
    }

    public void setMoreListener(AutoMoreListener listener) {
        mMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mOnItemLongClickListener = listener;
    }

    private int headerCount() {
        // Any positive resource id counts as a header.
        return getViewHeaderResource() > 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        int count = mList == null ? 0 : mList.size();
        // An empty or null list gives no rows at all, not even the header or the more row.
        if (count == 0) {
            return 0;
        }
        // For example, 10 items with a header and a more row give 12 rows.
        return count + headerCount() + (getMoreLoadLayoutResId() > 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is checked before the header. With 12 rows, position 11 is the more
        // row, and it becomes the footer only at LOAD_END with a footer layout; otherwise it stays
        // TYPE_MORE and bindMore shows getFooterTip there.
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            return getMoreType() == MORE_TYPE.LOAD_END && getFooterViewResource() > 0 ? TYPE_FOOTER : TYPE_MORE;
        }
        if (headerCount() > 0 && position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_HEADER) {
            return getRecycleViewHeaderHolder(inflater.inflate(getViewHeaderResource(), parent, false));
        } else if (viewType == TYPE_MORE) {
            return new MoreViewHolder(inflater.inflate(getMoreLoadLayoutResId(), parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new MoreViewHolder(inflater.inflate(getFooterViewResource(), parent, false));
        }
        return getRecycleViewHolder(inflater.inflate(getViewResource(), parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            dataReadByHeader(holder, position);
            return;
        }
        if (type == TYPE_MORE || type == TYPE_FOOTER) {
            bindMore((MoreViewHolder) holder, type);
            return;
        }
        // Converts to an mList index, e.g. with a header, position 3 becomes index 2.
        final int realPosition = position - headerCount();
        // The index is captured at bind time, so it stays correct only while rows are rebound
        // after mList changes. The listener is checked at click time, so it can be set after
        // binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, realPosition, mList.get(realPosition));
                }
            }
        });
        if (mOnItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemLongClickListener.onItemLongClick(v, realPosition, mList.get(realPosition));
                    return true;
                }
            });
        }
        dataRead(holder, realPosition);
    }

    private void bindMore(MoreViewHolder holder, int type) {
        if (type == TYPE_FOOTER) {
            // findViewById gives null when the layout lacks that id, hence the checks on both
            // holder fields.
            if (holder.mTvMsg != null) {
                holder.mTvMsg.setText(getFooterTip());
            }
            return;
        }
        MORE_TYPE moreType = getMoreType();
        if (holder.mProgressBar != null) {
            // The spinner shows only while loading; every other state hides it.
            holder.mProgressBar.setVisibility(moreType == MORE_TYPE.AUTO_LOAD ? View.VISIBLE : View.GONE);
        }
        if (holder.mTvMsg == null) {
            return;
        }
        // Holders are recycled, so a retry listener left over from an earlier error state is
        // cleared first.
        holder.mTvMsg.setOnClickListener(null);
        if (moreType == MORE_TYPE.AUTO_LOAD) {
            holder.mTvMsg.setText(R.string.fenrivo_recycle_auto_load);
        } else if (moreType == MORE_TYPE.LOAD_END) {
            holder.mTvMsg.setText(getFooterTip());
        } else if (moreType == MORE_TYPE.LOAD_NODATA) {
            holder.mTvMsg.setText(R.string.fenrivo_recycle_no_data);
        } else {
            // The remaining state is LOAD_ERROR, the only one whose text reacts to a tap.
            holder.mTvMsg.setText(R.string.fenrivo_recycle_load_error);
            holder.mTvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back to the spinner, then ask for the page again.
                    if (mMoreListener != null) {
                        setMoreType(MORE_TYPE.AUTO_LOAD);
                        // Rebinds the last row with the spinner before load runs, and load may set
                        // another state afterwards.
                        notifyItemChanged(getItemCount() - 1);
                        mMoreListener.load();
                    }
                }
            });
        }
    }

    private static class MoreViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar mProgressBar;
        final TextView mTvMsg;

        MoreViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; either field stays null when the layout lacks that id.
            mProgressBar = itemView.findViewById(R.id.fenrivo_more_progress);
            mTvMsg = itemView.findViewById(R.id.fenrivo_more_msg);
        }
    }
}
