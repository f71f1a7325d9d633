/*
 * Tag-page thread list that extends BbsThreadItemEntityAdapter with an optional ad header. adlist
 * starts empty and is replaced through BbsRecoAD. getHeadLayoutResId offers bbs_tag_head_item only
 * while adlist has entries, and dataReadByHeader draws just the first ad. getPageName gives the
 * parent the localized bbs_tag string.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagADBean;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告特化--标签列表
 */

public class BbsRecoTagAdapter extends BbsThreadItemEntityAdapter {
    /**
     * Starting with an empty list lets the isEmpty checks run safely before any ads arrive.
     */
    List<BbsTagADBean> adlist = new ArrayList<>();

    public BbsRecoTagAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }
    /**
     * Keeps the caller's list reference as is. The header only reflects it when the base adapter
     * next asks for the layout and binds.
     */
    public void BbsRecoAD(List<BbsTagADBean> adlist) {
        this.adlist = adlist;
    }



    @Override
    protected String getPageName() {
        return  mContext.getResources().getString(R.string.bbs_tag);
    }

    @Override
    protected int getHeadLayoutResId() {
        // 0 tells the base adapter there is no header layout.
        if (!adlist.isEmpty()) {
            return R.layout.bbs_tag_head_item;
        } else {
            return 0;
        }
    }
    @Override
    protected void dataReadByHeader(RecyclerView.ViewHolder viewHolder, int position) {
        HeaderHolder header = (HeaderHolder) viewHolder;
        if (!adlist.isEmpty()) {
            // 只展示第一条广告
            final BbsTagADBean entity = adlist.get(0);
            Glide.with(mContext)
                    .load(entity.path)
                    .centerCrop()
                    .into(header.bbs_tag_head_iv);

            header.bbs_tag_head_iv.setVisibility(View.VISIBLE);
            // Only the exact string "1" shows the ad label. Any other value hides it.
            if(entity.isThirdparty.equals("1")){
                header.bbs_tag_ad_lable.setVisibility(View.VISIBLE);
            }else {
                header.bbs_tag_ad_lable.setVisibility(View.GONE);
            }
            // With no url, the listener is removed and clicks are disabled, so a rebound header
            // can't still open a previous ad's page.
            if(!entity.url.isEmpty()){
                header.bbs_tag_head_iv.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Opens the browser route with the ad url, an empty first argument and the
                        // "&from=MainEntryAdPage" extra.
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", entity.url, "&from=MainEntryAdPage"));
                    }
                });
            } else {
                header.bbs_tag_head_iv.setOnClickListener(null);
                header.bbs_tag_head_iv.setClickable(false);
            }

        } else {
            // With no ads, the header image is hidden.
            header.bbs_tag_head_iv.setVisibility(View.GONE);
        }
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View parentView) {
        return new HeaderHolder(parentView);
    }

    private static class HeaderHolder extends RecyclerView.ViewHolder {
        private ImageView  bbs_tag_head_iv ,bbs_tag_ad_lable;

        public HeaderHolder(View parentView) {
            super(parentView);
            bbs_tag_head_iv = parentView.findViewById(R.id.bbs_tag_head_iv);
            bbs_tag_ad_lable = parentView.findViewById(R.id.bbs_tag_ad_lable);
        }
    }
}
