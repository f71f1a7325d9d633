/*
 * Binds article search results into a RecyclerView list, one row layout per item. getViewResource
 * and getRecycleViewHolder supply the row layout and the SearchAritcleViewHolder that
 * FenrivoRecycleViewBaseAdapter works with. dataRead fills each row from the
 * SimplifiedArticleEntity at that position in mList: an optional image, the title, and a publish
 * date formatted from a seconds timestamp.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.fenrivo.entity.SimplifiedArticleEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;

import java.util.List;

/**
 * 搜索文章结果
 */
public class FenrivoSearchResultByArictleAdapter extends FenrivoRecycleViewBaseAdapter<SimplifiedArticleEntity> {

    public FenrivoSearchResultByArictleAdapter(Context context, List<SimplifiedArticleEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.info_item_aritcle_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new SearchAritcleViewHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchAritcleViewHolder viewHolder = (SearchAritcleViewHolder) holder;
        SimplifiedArticleEntity articleEntity = mList.get(position);
        // A null or empty image URL hides the image view. The else branch sets it visible again
        // because a recycled holder may still be GONE from an earlier item.
        if (TextUtils.isEmpty(articleEntity.getImage())) {
            viewHolder.mAritcleImage.setVisibility(View.GONE);
        } else {
            viewHolder.mAritcleImage.setVisibility(View.VISIBLE);
            // The placeholder image shows while Glide loads the article image.
            Glide.with(mContext).load(articleEntity.getImage()).apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_placeholder_image)).into(viewHolder.mAritcleImage);
        }

        viewHolder.mArictleTitle.setText(articleEntity.getTitle());

        //隐藏了分类和分享的两个字段，这里给可能存在的id 置为gone
        viewHolder.mLable.setVisibility(View.GONE);
        viewHolder.mShareCount.setVisibility(View.GONE);

        String publishTime = articleEntity.getPublishTime();
        // Only a 10-character string is read as a Unix time in seconds. For example, "1600000000"
        // is multiplied to 1600000000000 ms before formatting. Any other length, such as a
        // 13-digit value, gets empty text.
        if (!TextUtils.isEmpty(publishTime)&&publishTime.length()==10){
            viewHolder.mPublishTime.setText(TimeUtils.getFormatTime(1000L * Long.parseLong(publishTime), "yyyy年MM月dd日"));
        }else {
            // Clearing the text stops a recycled row from showing the previous item's date.
            viewHolder.mPublishTime.setText("");
        }
    }

    /**
     * Caches the row's views, looked up once when the holder is created, so dataRead does no
     * findViewById calls per bind.
     */
    private static class SearchAritcleViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAritcleImage;
        private TextView mArictleTitle;
        private TextView mLable;
        private TextView mShareCount;
        private TextView mPublishTime;


        public SearchAritcleViewHolder(View itemView) {
            super(itemView);
            mAritcleImage = (ImageView) itemView.findViewById(R.id.info_aritcle_image);
            mArictleTitle = (TextView) itemView.findViewById(R.id.info_aritcle_title);
            mLable = (TextView) itemView.findViewById(R.id.info_aritcle_lable);
            mShareCount = (TextView) itemView.findViewById(R.id.info_aritcle_share_count);
            mPublishTime = (TextView)itemView.findViewById(R.id.info_aritcle_publish_time);
        }
    }
}
