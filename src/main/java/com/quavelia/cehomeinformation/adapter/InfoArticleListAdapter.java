/*
 * Binds a list of article entries into rows of a RecyclerView and opens the tapped article in
 * InformationBrowserActivity. onCreateViewHolder inflates a row and ArticleViewHolder looks up its
 * child views once. onBindViewHolder then fills those views from the entity at the given position
 * and stores the entity on the row root as its tag. The click listener reads that tag back, so the
 * click always uses whichever entity was bound last, even after the row has been recycled.
 */
package com.quavelia.cehomeinformation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.information.model.ArticleListEntity;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.activity.InformationBrowserActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Every element of the shared list must be an ArticleListEntity, or binding throws
 * ClassCastException.
 */
public class InfoArticleListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<Object> mList;

    /**
     * The list is held by reference, not copied, so the caller's later changes to it show up on
     * the next bind.
     */
    public InfoArticleListAdapter(Context context, List<Object> list, String id) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new ArticleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.info_item_aritcle_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates ArticleViewHolder.
        final ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
        final ArticleListEntity entity = (ArticleListEntity) mList.get(position);
        // TextUtils.isEmpty is true for both null and "". Both branches set visibility explicitly
        // because holders are reused, and a recycled row would otherwise keep the previous item's
        // state.
        if (TextUtils.isEmpty(entity.getImage())) {
            //如果图片不存在，则隐藏
            viewHolder.mAritcleImage.setVisibility(View.GONE);
        } else {
            viewHolder.mAritcleImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(entity.getImage())
                    .apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_placeholder_image))
                    .into(viewHolder.mAritcleImage);
        }
        viewHolder.mArictleTitle.setText(entity.getTitle());
        // For example, "1" shows the label, while "0", any other value, null or "" hides it.
        if (TextUtils.isEmpty(entity.getIs_original())) {
            //不存在，则隐藏原创标志
            viewHolder.mLable.setVisibility(View.GONE);
        } else {
            if ("1".equals(entity.getIs_original())) {
                //是原创，则显示原创标志
                viewHolder.mLable.setVisibility(View.VISIBLE);
                viewHolder.mLable.setText(mContext.getResources().getString(R.string.info_original));
            } else {
                //不是原创，则隐藏原创标志
                viewHolder.mLable.setVisibility(View.GONE);
            }
        }
        // A share count of null, "" or "0" hides the view. For example, "12" is passed as the
        // format argument of info_aritcle_share_num.
        if (TextUtils.isEmpty(entity.getShareCount())) {
            //空则隐藏
            viewHolder.mShareCount.setVisibility(View.GONE);
        } else {
            if ("0".equals(entity.getShareCount())) {
                viewHolder.mShareCount.setVisibility(View.GONE);
            } else {
                viewHolder.mShareCount.setVisibility(View.VISIBLE);
                viewHolder.mShareCount.setText(mContext.getString(R.string.info_aritcle_share_num, entity.getShareCount()));
            }
        }
        viewHolder.mPublishTime.setText(entity.getPublicTime());
        // The tag carries the entity to the click listener, so the listener reads it from the view
        // instead of capturing the position.
        viewHolder.rlRoot.setTag(entity);
        viewHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleListEntity entity1 = (ArticleListEntity) v.getTag();
                // The link of the tagged entity is passed together with the fixed arguments "" ,
                // "N" and "jumpForm"; the video adapter passes "V" in the same slot.
                mContext.startActivity(InformationBrowserActivity.buildIntent(mContext, "", entity1.getLink(), "N", "jumpForm"));
                // Reports the click to Sensors Data analytics after the activity has been started.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called and never reads
        // it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Caches each row's child views so binding does no repeated findViewById lookups.
     */
    static class ArticleViewHolder extends RecyclerView.ViewHolder {
        //图片
        private ImageView mAritcleImage;
        //标题
        private TextView mArictleTitle;
        //原创
        private TextView mLable;
        //分享数量
        private TextView mShareCount;
        //发布时间
        private TextView mPublishTime;
        private RelativeLayout rlRoot;

        public ArticleViewHolder(View inflate) {
            super(inflate);
            rlRoot = inflate.findViewById(R.id.rlRoot);
            mAritcleImage = inflate.findViewById(R.id.info_aritcle_image);
            mArictleTitle = inflate.findViewById(R.id.info_aritcle_title);
            mLable = inflate.findViewById(R.id.info_aritcle_lable);
            mShareCount = inflate.findViewById(R.id.info_aritcle_share_count);
            mPublishTime = inflate.findViewById(R.id.info_aritcle_publish_time);
        }
    }
}
