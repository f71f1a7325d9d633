/*
 * Binds a list of Model entries to tag-style item views and highlights the entry whose id equals
 * the stored series id. The base adapter gets the item layout from getViewResource, wraps each
 * view with getViewHolder, and calls dataRead for each position. setCurrentSeriesId only stores
 * the id, so the caller must refresh the list afterwards for the highlight to move.
 */
package com.fenrivo.zalnevo.publish.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.zalnevo.searchlist.R;
import com.fenrivo.zalnevo.searchlist.adapter.ViewHolder;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoBaseAdapter;
import com.zalnevo.db.entity.Model;

import java.util.List;

public class ProductHotSeriesAdapter extends ZalneVoBaseAdapter<Model>{

    /**
     * Starts as "-1", so nothing is highlighted until an id is set, unless a model's own id is
     * "-1".
     */
    private String mCurrentSeriesId = "-1";

    public ProductHotSeriesAdapter(Context context, List<Model> list) {
        super(context, list);
    }

    /**
     * 设置当前选中的系列ID
     * @param currentSeriesId
     */
    public void setCurrentSeriesId(String currentSeriesId) {
        // A null here makes dataRead throw, because equals is called on this field.
        mCurrentSeriesId = currentSeriesId;
    }

    @Override
    protected void dataRead(ViewHolder holder, int position) {
        CategoryCloudViewHolder viewHolder = (CategoryCloudViewHolder)holder;
        Model model = mList.get(position);
        viewHolder.tagBtn.setText(model.getName());
        // The divider image is hidden for every item.
        viewHolder.mIvLine.setVisibility(View.GONE);

        // Both branches set the colour and the selected state, so an item's look never depends on
        // what its view showed before.
        if( mCurrentSeriesId.equals(model.getId())){
            viewHolder.tagBtn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            viewHolder.tagBtn.setSelected(true);
        }else{
            viewHolder.tagBtn.setTextColor(ContextCompat.getColor(mContext,R.color.t_c_down_payment));
            viewHolder.tagBtn.setSelected(false);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        return new CategoryCloudViewHolder(view);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_car_list_tab_cloud;
    }
    
    private static class CategoryCloudViewHolder extends ViewHolder{

        TextView tagBtn;
        ImageView mIvLine;
        protected CategoryCloudViewHolder(View view) {
            super(view);
            tagBtn = (TextView)view.findViewById(R.id.tag_btn);
            mIvLine = (ImageView)view.findViewById(R.id.iv_line);
        }
    }
}
