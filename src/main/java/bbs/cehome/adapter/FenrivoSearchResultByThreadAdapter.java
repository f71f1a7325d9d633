/*
 * Reuses BbsHomeNewClassifiedAdapter for thread search results and adds rows for search tags.
 * getItemViewType reports 17 for the last position when a load-more layout is set, and -1 for
 * items whose item type is 21; everything else goes to the parent. bindSpecialHolder casts its
 * item to SearchTagItemEntity, then overwrites the title, count, image and click action of the
 * special holder.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;

import bbs.cehome.R;
import bbs.fenrivo.entity.SearchTagItemEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class FenrivoSearchResultByThreadAdapter extends BbsHomeNewClassifiedAdapter {
    public FenrivoSearchResultByThreadAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    @Override
    public void bindSpecialHolder(NewBbsBasicThreadAdapter.SpecialViewHolder holder, BbsBasicThreadEntity item, int position) {
        // The parent binds first so that the tag's values below replace what it wrote into the
        // shared holder.
        super.bindSpecialHolder(holder, item, position);

        //由于复用item，所有设置一下
        SearchTagItemEntity tag = (SearchTagItemEntity) item;
        // The cast requires every item bound through this holder to be a SearchTagItemEntity; any
        // other entity throws ClassCastException.
        holder.mThreadTitle.setText(tag.getName());
        holder.mThreadViews.setText(tag.getCountTitle());

        // If the tag image fails to load, the add-tag icon is shown instead; CenterCrop fills the
        // image view.
        Glide.with(mContext)
                .load(tag.getImg())
                .apply(RequestOptions.errorOf(R.mipmap.icon_bbs_add_tag).transform(new CenterCrop()))
                .into(holder.mIvThreadTag);

        // The bound tag is stored on the view, so the click listener reads the item of the current
        // bind rather than one captured from an earlier bind.
        holder.mRlSpecialTag.setTag(tag);

        holder.mRlSpecialTag.setOnClickListener(v -> {
            SearchTagItemEntity item1 = (SearchTagItemEntity) v.getTag();
            // isImg must be a numeric string because it goes through Integer.parseInt; the route
            // opens the tag list for this tag's id, name and style.
            mContext.startActivity(ActivityRouteUtils.jumptoBbsTagListActivity(item1.getId(), item1.getName(),
                    Integer.parseInt(item1.getIsImg()), item1.getStyle()));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The footer check runs before mList is read, so the last position gets its type without a
     * list lookup. For example, with getItemCount() of 11, position 10 returns 17.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一项为加载更多
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1)
            return 17;

        // 搜索标签项
        if (mList.get(position).getItemType() == 21)
            return -1;

        // Items that are neither the footer nor type 21 keep the parent's view type mapping.
        return super.getItemViewType(position);
    }
}
