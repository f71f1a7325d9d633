/*
 * Supplies QaListBaseAdapter with the per-type binding for question rows in three layouts: video,
 * one picture, and none or three pictures. The base adapter asks getImageSize and isVideo to
 * choose a layout, then calls the matching dataRead method. Each binder loads a ringed round
 * avatar, fills the user, time and title text, rebuilds or clears the category tags, styles the
 * solved state and hides qaBtn.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.QaTypeUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.R;

import java.util.List;

public  class QAPublishQueAdapter extends QaListBaseAdapter<QaClassListEnity> {
    public QAPublishQueAdapter(Context context, List<QaClassListEnity> list) {
        super(context, list);
    }

    /**
     * Tells the base adapter the entity's image count, which it can use to choose a layout.
     */
    @Override
    protected int getImageSize(QaClassListEnity enity) {
        return enity.getImgSize();
    }

    @Override
    protected boolean isVideo(QaClassListEnity enity) {
        // Empty or "0" means not a video; any other value, such as "1" or "true", counts as a
        // video.
        String isVideo = enity.getIsVideo();
        if (TextUtils.isEmpty(isVideo) || "0".equals(isVideo)) {
            return false;
        }else {
            return true;
        }
    }

    @Override
    protected void dataReadByVideoHolder(QaVideoViewHolder holder, final QaClassListEnity entity, int position) {
        // The avatar is cropped to a circle and then ringed by GlideCircleRingTransform, called
        // with 1 and a translucent color.
        Glide.with(mContext)
                .load(entity.getAvater())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext,1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvTitle.setText(entity.getQtitle());
        /**设置封面**/
        Glide.with(mContext)
                .load(entity.getImage1())
                .into(holder.qaIvVideoCover);

        // An empty type list clears the class layout.
        if (!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext,holder.qaLlClassNameLayout,entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }

        // Unsolved gets a small red label with padding and a tinted background, and solved gets
        // larger blue text with no background; any other value leaves the label as the recycled
        // view had it.
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setPadding(8,0,8,0);
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext,R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext,R.drawable.qa_c15ff4757_bg));
        }else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext,R.color.c_486cdc));
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            holder.qaTvState.setBackground(null);
        }

        // Empty or "0" view counts hide both the icon and the number, so rows with no views show
        // nothing.
        if (TextUtils.isEmpty(entity.getViewsStr()) || "0".equals(entity.getViewsStr())) {
            holder.qaTvBrowser.setVisibility(View.GONE);
            holder.qaIvBrowser.setVisibility(View.GONE);
        }else {
            holder.qaIvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setText(entity.getViewsStr());
        }

        // Replies follow the same rule as views: empty or "0" hides the icon and the count.
        if (TextUtils.isEmpty(entity.getRepliesStr()) || "0".equals(entity.getRepliesStr())) {
            holder.qaTvComment.setVisibility(View.GONE);
            holder.qaIvComment.setVisibility(View.GONE);
        }else {
            holder.qaIvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setText(entity.getRepliesStr());
        }
        // NoDoubleClickListener filters repeated taps; the detail screen is opened through an
        // implicit intent action string, with the URL and author name as extras.
        holder.qaIvVideoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent("QADetailWebViewActivity");
                intent.putExtra("IntentQaUrl", entity.getAppUrl());
                intent.putExtra("AuthorName", entity.getUserName());
                mContext.startActivity(intent);
            }
        });
        // The action button is hidden in all three layouts.
        holder.qaBtn.setVisibility(View.GONE);
    }

    /**
     * setBackground, used in the solved-state styling, is the call that needs API 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void dataReadByOnePicViewHolder(OnePicViewHolder holder, QaClassListEnity enity, int position) {
        Glide.with(mContext)
                .load(enity.getAvater())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext,1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(enity.getUserName());

        holder.qaPublishTime.setText(enity.getDateLineStr());
        // Unlike the video row, this layout shows the view and reply counts as given, even when
        // they are empty or "0".
        holder.qaTvBrowser.setText(enity.getViewsStr());
        holder.qaTvComment.setText(enity.getRepliesStr());
        holder.qaTvTitle.setText(enity.getQtitle());
        // The cover is the first image, center-cropped to fill its view.
        Glide.with(mContext)
                .load(enity.getImage1())
                .apply(RequestOptions.centerCropTransform().centerCrop())
                .into(holder.qaIvCover);
        holder.qaTvDesc.setText(enity.getQDesc());
        if (!TextUtils.isEmpty(enity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext,holder.qaLlClassNameLayout,enity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        // Same solved-state styling as the video row; values other than "0" and "1" leave the
        // previous style.
        if ("0".equals(enity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setPadding(8,0,8,0);
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext,R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext,R.drawable.qa_c15ff4757_bg));
        }else if ("1".equals(enity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext,R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }

        holder.qaBtn.setVisibility(View.GONE);
    }


    @Override
    protected void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder holder, QaClassListEnity enity, int position) {
        Glide.with(mContext)
                .load(enity.getAvater())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext,1, ContextCompat.getColor(mContext,R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(enity.getUserName());

        holder.qaPublishTime.setText(enity.getDateLineStr());
        holder.qaTvBrowser.setText(enity.getViewsStr());
        holder.qaTvComment.setText(enity.getRepliesStr());
        holder.qaTvContent.setText(enity.getQtitle());

        if (!TextUtils.isEmpty(enity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext,holder.qaLlClassNameLayout,enity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }

        if ("0".equals(enity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setPadding(8,0,8,0);
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext,R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext,R.drawable.qa_c15ff4757_bg));
        }else if ("1".equals(enity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext,R.color.c_486cdc));
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            holder.qaTvState.setBackground(null);
        }
        // An image count of zero hides the whole image strip; any other count loads three image
        // slots.
        if (enity.getImgSize() == 0) {
            holder.qaLlImage.setVisibility(View.GONE);
        }else {
            holder.qaLlImage.setVisibility(View.VISIBLE);
            // Each slot is resized to 503x335 and center-cropped, and shows a 3:2 default image
            // when its model is null. A 0.2 thumbnail loads first, then cross-fades into the full
            // image.
            Glide.with(mContext)
                    .load(enity.getImage1())
                    .apply(new RequestOptions().override(503,335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qaIvOne);
            Glide.with(mContext)
                    .load(enity.getImage2())
                    .apply(new RequestOptions().override(503,335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qaIvTwo);
            Glide.with(mContext)
                    .load(enity.getImage3())
                    .apply(new RequestOptions().override(503,335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qaIvThree);
        }
        // The action button stays hidden for this layout too.
        holder.qaBtn.setVisibility(View.GONE);
    }
}
