/*
 * Shows the names of AddTopicEntity items in a RecyclerView and reports a tap on a row to an
 * OnItemClickListener, together with that row's current layout position. addData and delData
 * change the list passed to the constructor in place and send the matching insert or remove
 * notification, so the caller and the adapter share one list. Set the listener before rows are
 * bound, because setOnItemClick attaches a handler only when a listener is already present.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.AddTopicEntity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsSelectTopicAdapter extends RecyclerView.Adapter<BbsSelectTopicAdapter.BbsSelectTopicHolder> {
    /**
     * Shared backing list; getItemCount treats null as an empty list.
     */
    protected List<AddTopicEntity> mDatas;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public BbsSelectTopicAdapter(Context context, List<AddTopicEntity> datas) {
        mDatas = datas;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 加的方法
     */
    public void addData(int i, AddTopicEntity data) {
        // Valid indexes are 0..size; inserting at 0 into a 3-item list moves the old rows to 1..3,
        // and notifyItemInserted(0) animates only the new row.
        mDatas.add(i, data);
        notifyItemInserted(i);
    }

    /**
     * 删除的方法
     */
    public void delData(int i) {
        // Removes by index, and notifyItemRemoved lets the rows after i shift up without rebinding
        // the whole list.
        mDatas.remove(i);
        notifyItemRemoved(i);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    @Override
    public BbsSelectTopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bbs_add_topic, parent, false);
        return new BbsSelectTopicHolder(view);
    }

    @Override
    public void onBindViewHolder(BbsSelectTopicHolder holder, int position) {
        holder.tv_item_bbs_add_topic.setText(mDatas.get(position).getName());

        // Runs on every bind, so a recycled holder gets a new handler each time it shows a row.
        setOnItemClick(holder);
    }

    protected void setOnItemClick(BbsSelectTopicHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so a row that
                    // moved after addData or delData reports its current index.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListener.onItemClick(holder.itemView, layoutPosition);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (mDatas == null) ? 0 : mDatas.size();
    }

    class BbsSelectTopicHolder extends RecyclerView.ViewHolder {
        TextView tv_item_bbs_add_topic;

        public BbsSelectTopicHolder(View itemView) {
            super(itemView);

            tv_item_bbs_add_topic = (TextView) itemView.findViewById(R.id.tv_item_bbs_add_topic);
        }
    }
}
