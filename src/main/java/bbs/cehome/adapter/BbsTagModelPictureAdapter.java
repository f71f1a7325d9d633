/*
 * Shows one section per picture category of a model: the category name, a picture count, and a
 * nested three-column grid of up to six thumbnails served by BbsTagItemPictureAdapter. Tapping the
 * section's ll_model_pic area opens the picture detail screen with the model name, the category
 * name and the category's full picture list as Gson JSON. modelName is fixed at construction and
 * shared by every section.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsTagModelPictureDetailActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleView;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.ModelPicEntity;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsTagModelPictureAdapter extends FenrivoRecycleViewBaseAdapter<ModelPicEntity>{
    /**
     * Reassigned on every bind, so it refers only to the nested adapter of the most recently bound
     * section.
     */
    private BbsTagItemPictureAdapter mBbsTagItemPictureAdapter;
    private String modelName;
    public BbsTagModelPictureAdapter(Context context, List<ModelPicEntity> list,String name) {
        super(context, list);
        modelName = name;
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_model_pic;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BbsTagModelPictureAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        final BbsTagModelPictureAdapterHolder holder = (BbsTagModelPictureAdapterHolder) viewHolder;
        final ModelPicEntity itemAttribute = mList.get(position);
        holder.tv_model_pic_type.setText(itemAttribute.getName());
        // The count is the full list size, not the number shown: a category with 9 pictures reads
        // 9 while the grid shows 6.
        holder.tv_model_pic_size.setText(mContext.getString(R.string.string_model_pic_size,itemAttribute.getProductPictureAttribute().size()+""));
        // Nested scrolling is turned off so the inner grid does not take part in nested scrolling
        // with the outer list.
        holder.rlv_model_pic.setNestedScrollingEnabled(false);
        holder.rlv_model_pic.setLayoutManager(new GridLayoutManager(mContext,3));
        // More than five means six or more; subList(0,6) then keeps the first six, which fill two
        // rows of three. With five or fewer, the whole list is used. subList is a view backed by
        // the original list.
        if (itemAttribute.getProductPictureAttribute().size() > 5){
            mBbsTagItemPictureAdapter = new BbsTagItemPictureAdapter(mContext,itemAttribute.getProductPictureAttribute().subList(0,6));
        }else{
            mBbsTagItemPictureAdapter = new BbsTagItemPictureAdapter(mContext,itemAttribute.getProductPictureAttribute());
        }

        holder.rlv_model_pic.setAdapter(mBbsTagItemPictureAdapter);
        // The listener sits on ll_model_pic, not on the grid, and the thumbnails have their own
        // click that opens the pager.
        holder.ll_model_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list is passed, so the detail screen receives every picture, including
                // those beyond the first six.
                mContext.startActivity(BbsTagModelPictureDetailActivity.Companion.buildIntent(mContext,modelName,itemAttribute.getName()
                ,new Gson().toJson(itemAttribute.getProductPictureAttribute())));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Zero, a non-existent Android resource id, is returned for both the load-more and footer
     * layouts, so this adapter supplies neither.
     */
    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    private static class BbsTagModelPictureAdapterHolder extends RecyclerView.ViewHolder {
        private TextView tv_model_pic_type,tv_model_pic_size;
        private FenrivoRecycleView rlv_model_pic;
        private LinearLayout ll_model_pic;
        public BbsTagModelPictureAdapterHolder(View itemView) {
            super(itemView);
            tv_model_pic_type = itemView.findViewById(R.id.tv_model_pic_type);
            tv_model_pic_size = itemView.findViewById(R.id.tv_model_pic_size);
            rlv_model_pic = itemView.findViewById(R.id.rlv_model_pic);
            ll_model_pic = itemView.findViewById(R.id.ll_model_pic);
        }
    }
}
