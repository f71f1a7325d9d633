/*
 * Binds search-history entities into a RecyclerView list that shows at most six rows, each with
 * the entry's name and a delete icon. The base adapter gets its row layout from getViewResource
 * and its holder from getRecycleViewHolder, and dataRead fills one row from mList. A tap on the
 * delete icon is passed to the HistoryDelete callback set through setmHistoryDelete, and nothing
 * in this class changes mList itself.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsSearchHistoryAdapter extends FenrivoRecycleViewBaseAdapter<BbsSearchHistoryEntity> {
    /**
     * Receives delete taps; while it is null, a tap only records the click for analytics.
     */
    private HistoryDelete mHistoryDelete;

    public BbsSearchHistoryAdapter(Context context, List<BbsSearchHistoryEntity> entityList) {
        super(context, entityList);
    }

    public void setmHistoryDelete(HistoryDelete mHistoryDelete) {
        this.mHistoryDelete = mHistoryDelete;
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_search_history;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View inflate) {
        return new HistoryHolder(inflate);
    }

    // At most 6 history entries are shown
    @Override
    public int getItemCount() {
        // A null list counts as empty, and longer lists are capped, so a list of 9 entries reports
        // 6 and only entities 0..5 are ever bound.
        if (mList == null) {
            return 0;
        }
        if (mList.size() <= 6) {
            return mList.size();
        } else {
            return 6;
        }
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryHolder h = (HistoryHolder) viewHolder;
        // Indexing mList by position stays in range because getItemCount never reports more than
        // mList.size().
        BbsSearchHistoryEntity entity = mList.get(position);
        h.tvHistory.setText(entity.getName());

        // The listener captures this bind's entity and position, which can be out of date after
        // the list changes, so the holder's current adapter position is passed alongside for the
        // callback to use.
        h.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mHistoryDelete != null) {
                    mHistoryDelete.historyDelete(entity, position, h.getAdapterPosition());
                    if (position > 6) {
                        h.mLi.setVisibility(View.GONE);
                    }
                }
                // Click tracking runs whether or not a callback is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    public interface HistoryDelete {
        void historyDelete(BbsSearchHistoryEntity entity, int position, int adapterPosition);
    }

    /**
     * Looks up the name text, delete icon and root layout once per inflated row.
     */
    private static class HistoryHolder extends RecyclerView.ViewHolder {
        private TextView tvHistory;
        private ImageView ivDelete;
        private LinearLayout mLi;

        public HistoryHolder(View itemView) {
            super(itemView);
            tvHistory = itemView.findViewById(R.id.bbs_search_text);
            ivDelete = itemView.findViewById(R.id.bbs_search_delete);
            mLi = itemView.findViewById(R.id.root_view);

        }
    }
}
