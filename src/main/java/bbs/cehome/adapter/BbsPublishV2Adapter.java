/*
 * Extends BbsPublishAdapterBase with one extra row kind, an editable subtitle. getItemViewType
 * maps each entity's item type to a view type. onCreateViewHolder and onBindViewHolder handle view
 * type 17 here and pass every other view type to the base class.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;

import java.util.List;

/**
 * 发布适配器2
 */

public class BbsPublishV2Adapter extends BbsPublishAdapterBase {

    public BbsPublishV2Adapter(Context context, List<BbsPublishEntity> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        BbsPublishEntity entity = mList.get(position);
        // Item types 2 and 10 share view type 2. Any unlisted item type, for example 5, becomes 0,
        // whose drawing is left to the base class.
        switch (entity.getItemType()) {
            case 1:
                return 1;
            case 2:
            case 10:
                return 2;
            case 3:
                return 3;
            case 17:
                return 17;
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 17 gets its own layout, inflated with the parent so its layout params
        // apply.
        if (viewType == 17) {
            return new SubTitleViewHolder(LayoutInflater.from(mContext).inflate(bbs.cehome.R.layout.bbs_include_publish_item_subtitle, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The view type is recomputed from the same entity that chose the holder in
        // onCreateViewHolder, so the cast below matches.
        if (getItemViewType(position) == 17) {
            dataReadBySubTitle((SubTitleViewHolder) viewHolder, position);
        } else {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    /**
     * 副标题数据阅读
     */
    private void dataReadBySubTitle(SubTitleViewHolder viewHolder, int position) {
        // Sets the field from desc on every bind. No text listener is attached here.
        viewHolder.etSubTitle.setText(mList.get(position).getDesc());
    }

    /**
     * 副标题viewHodler
     */
    private class SubTitleViewHolder extends RecyclerView.ViewHolder {

        EditText etSubTitle;

        /**
         * The id is resolved against bbs_include_publish_item_subtitle, the layout inflated for
         * view type 17.
         */
        public SubTitleViewHolder(View itemView) {
            super(itemView);
            etSubTitle = (EditText) itemView.findViewById(bbs.cehome.R.id.etSubTitle);
        }
    }
}
