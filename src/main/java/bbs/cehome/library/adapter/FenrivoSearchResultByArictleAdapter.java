/*
 * Shows simplified article search results as rows of the info_item_aritcle_list layout. The shared
 * base adapter receives the layout id, a holder factory and the per-row binding step from this
 * class. Each bind fills a SearchAritcleViewHolder from the entity at that position with an
 * optional image, the title and a formatted publish date.
 */
package bbs.cehome.library.adapter;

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

public class FenrivoSearchResultByArictleAdapter extends FenrivoRecycleViewBaseAdapter<SimplifiedArticleEntity> {


    public FenrivoSearchResultByArictleAdapter(Context context, List<SimplifiedArticleEntity> datas) {
        super(context, datas);
    }

    @Override
    protected int getViewResource() {
        return R.layout.info_item_aritcle_list;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new SearchAritcleViewHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {
        SearchAritcleViewHolder viewHolder = (SearchAritcleViewHolder) holder;
        SimplifiedArticleEntity item = mList.get(position);
        // A null or empty image URL collapses the image with GONE. The VISIBLE branch is still
        // needed, because a recycled holder may have been hidden by an earlier row.
        if (TextUtils.isEmpty(item.getImage())) {
            viewHolder.mAritcleImage.setVisibility(View.GONE);
        } else {
            viewHolder.mAritcleImage.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(item.getImage())
                    .apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_placeholder_image))
                    .into(viewHolder.mAritcleImage);
        }
        viewHolder.mArictleTitle.setText(item.getTitle());
        // The label and share-count views are hidden for every search result, whatever the entity
        // holds.
        viewHolder.mLable.setVisibility(View.GONE);
        viewHolder.mShareCount.setVisibility(View.GONE);
        String time = item.getPublishTime();// 时间戳秒数
        // Only a 10-character string is read as a timestamp. It is multiplied by 1000 into
        // milliseconds, so "1600000000" becomes 1600000000000 before it is formatted as year,
        // month and day. Ten characters that are not all digits make Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(time) && time.length() == 10) {
            viewHolder.mPublishTime.setText(TimeUtils.getFormatTime(Long.parseLong(time) * 1000,"yyyy年MM月dd日"));
        } else {
            // Clearing the text keeps a recycled row from showing the previous item's date.
            viewHolder.mPublishTime.setText("");
        }
    }

    /**
     * Looks up the row's child views by id once, so binding does not repeat findViewById.
     */
    private static class SearchAritcleViewHolder extends RecyclerView.ViewHolder {

        private ImageView mAritcleImage;
        private TextView mArictleTitle, mLable, mShareCount, mPublishTime;

        public SearchAritcleViewHolder(View view) {
            super(view);

            mAritcleImage = (ImageView) view.findViewById(R.id.info_aritcle_image);
            mArictleTitle = (TextView) view.findViewById(R.id.info_aritcle_title);
            mLable = (TextView) view.findViewById(R.id.info_aritcle_lable);
            mShareCount = (TextView) view.findViewById(R.id.info_aritcle_share_count);
            mPublishTime = (TextView) view.findViewById(R.id.info_aritcle_publish_time);
        }
    }
}
