/*
 * Binds ItemChooseBottomDialog.ChooseItem entries to single text rows for a RecyclerView and marks
 * as selected the row whose id equals chosenId. Each row's text view carries its item as a tag. A
 * click hands that item to the callback given to setCallback, with type and request code 0. A null
 * list shows no rows.
 */
package bbs.cehome.widget.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.fenrivo.utils.BbsGeneralCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ItemChooseAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<ItemChooseBottomDialog.ChooseItem> mList;
    /**
     * Compared to item ids with TextUtils.equals, so if it is set to null, only items with a null
     * id are selected.
     */
    private String chosenId = "";

    private BbsGeneralCallback mCallback;

    public ItemChooseAdapter(Context context, List<ItemChooseBottomDialog.ChooseItem> list) {
        mContext = context;
        mList = list;
    }

    public void setCallback(BbsGeneralCallback callback) {
        this.mCallback = callback;
    }

    public void setChosenId(String chosenId) {
        this.chosenId = chosenId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChooseItemVH(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choose, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ChooseItemVH vh = (ChooseItemVH) viewHolder;
        vh.tvItem.setText(mList.get(i).name);
        // The tag lets the click handler read the row's item back from the view instead of
        // capturing the position.
        vh.tvItem.setTag(mList.get(i));
        vh.tvItem.setSelected(TextUtils.equals(mList.get(i).getId(), this.chosenId));
        vh.tvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, or without a ChooseItem tag, the click is only tracked.
                if(mCallback != null && v.getTag() != null && v.getTag() instanceof ItemChooseBottomDialog.ChooseItem) {
                    mCallback.onGeneralCallback(0, 0, v.getTag());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    private class ChooseItemVH extends RecyclerView.ViewHolder {

        TextView tvItem;

        public ChooseItemVH(View itemView) {
            super(itemView);

            tvItem = (TextView) itemView.findViewById(R.id.tvItem);
        }
    }
}
