/*
 * Shows one grid cell per product picture, loading its middle-size image with Glide, and opens a
 * full-screen photo pager when a picture is tapped. The base adapter drives binding through
 * getViewResource, getRecycleViewHolder and dataRead. The click handler turns every picture in
 * this adapter's list into a JSON entry for the pager and starts it at the tapped index.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsPhotoPagerBrowseActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.fenrivo.cehomemodel.entity.BbsPhotoBrowseEntity;
import com.fenrivo.cehomemodel.entity.ProductPictureAttribute;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BbsTagItemPictureAdapter extends FenrivoRecycleViewBaseAdapter<ProductPictureAttribute>{
    public BbsTagItemPictureAdapter(Context context, List<ProductPictureAttribute> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_model_pic_item;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new BbsTagItemPictureAdapterHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        final BbsTagItemPictureAdapterHolder holder = (BbsTagItemPictureAdapterHolder) viewHolder;
        final ProductPictureAttribute itemAttribute = mList.get(position);
        // The middle-size path fills the cell, center-cropped with a cross-fade, while the big
        // path is kept for the pager.
        Glide.with(mContext)
                .load(itemAttribute.getMiddlePath())
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(holder.iv_pic_item);
        holder.iv_pic_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each entry is a BbsPhotoBrowseEntity serialized with Gson, carrying the big
                // image path and an empty description. The list is rebuilt on every tap, so it
                // reflects the list contents at click time.
                ArrayList<String> urlLists = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    BbsPhotoBrowseEntity bbsPhotoBrowseEntity = new BbsPhotoBrowseEntity();
                    bbsPhotoBrowseEntity.setUrl(mList.get(i).getBigPath());
                    bbsPhotoBrowseEntity.setDesc("");
                    String json = new Gson().toJson(bbsPhotoBrowseEntity);
                    urlLists.add(json);
                }
                // position is the item's index captured at bind time, so tapping the third of six
                // pictures opens the pager on entry 2 of six.
                mContext.startActivity(BbsPhotoPagerBrowseActivity.buildIntent(mContext, urlLists, position));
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

    private static class BbsTagItemPictureAdapterHolder extends RecyclerView.ViewHolder {
        private ImageView iv_pic_item;

        public BbsTagItemPictureAdapterHolder(View itemView) {
            super(itemView);
            // iv_pic_item is the only view bound; it both shows the image and receives the click.
            iv_pic_item = itemView.findViewById(R.id.iv_pic_item);
        }
    }
}
