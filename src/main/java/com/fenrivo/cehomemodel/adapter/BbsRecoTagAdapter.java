/*
 * Adds an optional advertising header to the tag thread list. getHeadLayoutResId returns the
 * header layout only when the ad list set through BbsRecoAD is non-empty, and 0 otherwise.
 * dataReadByHeader fills the header from the first ad only. Both methods read the ad list at the
 * moment they run, so whether a header appears depends on what the list holds at that time.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import fenrivo.sdk.GlideApp;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagADBean;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;

import java.util.ArrayList;
import java.util.List;

public class BbsRecoTagAdapter extends BbsNewThreadAdapter {

    public BbsRecoTagAdapter(Context context, List<BbsBasicThreadEntity> infos) {
        super(context, infos);
    }

    /**
     * Starts as an empty list so the isEmpty checks work before BbsRecoAD is called. BbsRecoAD
     * keeps the caller's list itself, and a null list would make those checks throw.
     */
    List<BbsTagADBean> adlist=new ArrayList<>();
    public void BbsRecoAD(List<BbsTagADBean> h5url) {
        adlist = h5url;
    }

    @Override
    protected String getPageName() {
        return mContext.getResources().getString(R.string.bbs_tag);
    }

    @Override
    protected int getHeadLayoutResId() {
        if(!adlist.isEmpty()) {
            return R.layout.bbs_tag_head_item;
        }
        return 0;
    }

    @Override
    protected void dataReadByHeader(RecyclerView.ViewHolder holder, int position) {
        HeaderHolder viewHolder = (HeaderHolder)holder;
        if(!adlist.isEmpty()) {
            final BbsTagADBean entity = adlist.get(0);
            GlideApp.with(mContext)
                    .load(entity.path)
                    .centerCrop()
                    .into(viewHolder.bbs_tag_head_iv);
            viewHolder.bbs_tag_head_iv.setVisibility(View.VISIBLE);
            // Methods are called on isThirdparty and url here and below, so both must be non-null.
            // "1" shows the ad label.
            if(entity.isThirdparty.equals("1")){
                viewHolder.bbs_tag_ad_lable.setVisibility(View.VISIBLE);
            }else{
                viewHolder.bbs_tag_ad_lable.setVisibility(View.GONE);
            }
            // With an empty url, the listener is removed and the image made unclickable, so a
            // recycled header does not keep a previous ad's link.
            if(!entity.url.isEmpty()) {
                viewHolder.bbs_tag_head_iv.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Opens the browser page with the ad url and the extra
                        // "&from=MainEntryAdPage" argument.
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", entity.url, "&from=MainEntryAdPage"));
                    }
                });
            } else {
                viewHolder.bbs_tag_head_iv.setOnClickListener(null);
                viewHolder.bbs_tag_head_iv.setClickable(false);
            }
        }
        else {
            viewHolder.bbs_tag_head_iv.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View view) {
        return new HeaderHolder(view);
    }


    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private ImageView bbs_tag_head_iv;   //图片
        private ImageView bbs_tag_ad_lable;

        public HeaderHolder(View itemView) {
            super(itemView);

            bbs_tag_head_iv=(ImageView)itemView.findViewById(R.id.bbs_tag_head_iv);
            bbs_tag_ad_lable=(ImageView)itemView.findViewById(R.id.bbs_tag_ad_lable);
        }
    }


}
