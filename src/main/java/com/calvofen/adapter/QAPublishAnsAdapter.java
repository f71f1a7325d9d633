/*
 * Fills the Q&A list base adapter with published answer entities. The image count from getImgSize
 * picks the row layout: 1 gives the one-picture row, and 0 or 2 and more give the no-or-three row.
 * Each binder writes the date string, the question subject and a suitable badge, and Glide loads
 * images into the holder views. With no header and no footer, adapter positions equal list
 * indices.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.QAPublishAnsEntity;
import com.calvofen.R;

import java.util.List;

public class QAPublishAnsAdapter extends QAListNewBaseAdapter<QAPublishAnsEntity> {

    public QAPublishAnsAdapter(Context context, List<QAPublishAnsEntity> list) {
        super(context, list);
    }

    @Override
    protected int getMoreLoadLayoutResId() {
        // Returning 0 drops the load-more footer, so getItemCount counts list items only.
        return 0;
    }

    @Override
    protected int getImageSize(QAPublishAnsEntity qaPublishAnsEntity) {
        return qaPublishAnsEntity.getImgSize();
    }

    @Override
    protected boolean isVideo(QAPublishAnsEntity qaPublishAnsEntity) {
        // Rows are never classed as video by this check, so the image count alone picks the
        // layout.
        return false;
    }

    @Override
    protected void dataReadByVideoHolder(QAListNewBaseAdapter.QaVideoViewHolder holder, QAPublishAnsEntity qaPublishAnsEntity, int position) {
        holder.qa_tv_time.setText(qaPublishAnsEntity.getDatelineStr());
        holder.qa_tv_title.setText(qaPublishAnsEntity.getQuesSubject());
        // The badge shows only when getIsSuitable is the string "1". Any other value hides it, and
        // null throws.
        holder.qa_iv_suitable.setVisibility(qaPublishAnsEntity.getIsSuitable().equals("1") ? View.VISIBLE : View.GONE);
        // The video cover loads with no size, crop or fallback options, unlike the three-image
        // row.
        Glide.with(mContext)
                .load(qaPublishAnsEntity.getImage1())
                .into(holder.qa_iv_video_cover);
    }

    @Override
    protected void dataReadByOnePicViewHolder(QAListNewBaseAdapter.OnePicViewHolder holder, QAPublishAnsEntity qaPublishAnsEntity, int position) {
        holder.qa_tv_time.setText(qaPublishAnsEntity.getDatelineStr());
        holder.qa_tv_title.setText(qaPublishAnsEntity.getQuesSubject());
        holder.qa_iv_suitable.setVisibility(qaPublishAnsEntity.getIsSuitable().equals("1") ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(qaPublishAnsEntity.getImage1())
                .apply(RequestOptions.centerCropTransform().centerCrop())
                .into(holder.qa_iv_cover);
        holder.qa_tv_desc.setText(qaPublishAnsEntity.getContent());
    }

    @Override
    protected void dataReadByNoOrThreeViewHolder(QAListNewBaseAdapter.NoOrThreeViewHolder holder, QAPublishAnsEntity qaPublishAnsEntity, int position) {
        holder.qa_tv_time.setText(qaPublishAnsEntity.getDatelineStr());
        holder.qa_tv_content.setText(qaPublishAnsEntity.getContent());
        holder.qa_iv_suitable.setVisibility(qaPublishAnsEntity.getIsSuitable().equals("1") ? View.VISIBLE : View.GONE);
        holder.qa_tv_title.setText(qaPublishAnsEntity.getQuesSubject());

        int imageSize = qaPublishAnsEntity.getImgSize();
        // A count of 0 hides the whole image strip. Any other count loads all three slots, and a
        // slot whose URL is null shows the fallback default image.
        if (imageSize == 0) {
            holder.qa_ll_image.setVisibility(View.GONE);
        } else {
            holder.qa_ll_image.setVisibility(View.VISIBLE);
            // Decodes at a fixed 503 by 335 size and crossfades in. A thumbnail at 0.2 of that
            // size, about 101 by 67, shows first.
            Glide.with(mContext).load(qaPublishAnsEntity.getImage1())
                    .apply(RequestOptions
                            .overrideOf(503, 335)
                            .fallback(R.mipmap.icon_deafult_3_2)
                            .centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qa_iv_one);

            Glide.with(mContext).load(qaPublishAnsEntity.getImage2())
                    .apply(RequestOptions
                            .overrideOf(503, 335)
                            .fallback(R.mipmap.icon_deafult_3_2)
                            .centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qa_iv_two);

            Glide.with(mContext).load(qaPublishAnsEntity.getImage3())
                    .apply(RequestOptions
                            .overrideOf(503, 335)
                            .fallback(R.mipmap.icon_deafult_3_2)
                            .centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qa_iv_three);
        }

    }
}
