/*
 * Renders models as tags in a cloud, each tag showing the model's name. It relies on the base
 * adapter through three hooks: the layout resource, the holder factory and dataRead, which fills
 * one holder. The tag whose model id equals the current series id is put in the selected state,
 * and every other tag is cleared.
 */
package com.fenrivo.ownerservice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrivo.ownerservice.R;
import com.fenrivo.zalnevo.searchlist.adapter.ViewHolder;
import com.fenrivo.zalnevo.searchlist.adapter.ZalneVoBaseAdapter;
import com.zalnevo.db.entity.Model;

import java.util.List;

public class ProductHotSeriesAdapter extends ZalneVoBaseAdapter<Model> {
    /**
     * Starts as "-1", so no tag is selected until an id is set, unless a model's id is itself
     * "-1".
     */
    private String mCurrentSeriesId = "-1";

    public ProductHotSeriesAdapter(Context context, List<Model> list) {
        super(context, list);
    }

    /**
     * dataRead calls equals on this field, so it should not be set to null.
     */
    public void setCurrentSeriesId(String selectedId) {
        mCurrentSeriesId = selectedId;
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_car_list_tab_cloud;
    }

    @Override
    protected void dataRead(ViewHolder holder, int position) {
        CategoryCloudViewHolder viewHolder = (CategoryCloudViewHolder) holder;
        // mList is the list the base class received in the constructor.
        Model model = mList.get(position);
        viewHolder.tagBtn.setText(model.getName());
        // Every tag hides its line image.
        viewHolder.mIvLine.setVisibility(View.GONE);

        // Both branches set the state explicitly, so a recycled tag never keeps the selection of
        // the model it showed before.
        if (mCurrentSeriesId.equals(model.getId())) {
            viewHolder.tagBtn.setSelected(true);
        } else {
            viewHolder.tagBtn.setSelected(false);
        }
    }

    @Override
    protected ViewHolder getViewHolder(View view) {
        // Must return the holder type that dataRead casts to, or that cast fails.
        return new CategoryCloudViewHolder(view);
    }


    private static class CategoryCloudViewHolder extends ViewHolder {
        TextView tagBtn;
        ImageView mIvLine;

        protected CategoryCloudViewHolder(View view) {
            super(view);
            tagBtn = (TextView) view.findViewById(R.id.tag_btn);
            mIvLine = (ImageView) view.findViewById(R.id.iv_line);
        }
    }

}
