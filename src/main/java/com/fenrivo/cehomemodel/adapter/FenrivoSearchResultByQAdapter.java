/*
 * Fills the three row kinds of the question-and-answer search list (video, single picture, and
 * none-or-three pictures) from FenrivoSearchResultEntity items, and supplies getImageSize and
 * isVideo for QaListBaseAdapter to read. Each binder sets the avatar, nickname, time, view and
 * reply counters, title and type tags, then attaches click handlers. The question button and the
 * avatar forward to the two optional callbacks stored by the setters. These fields are read only
 * when a click happens, so a listener set after rows are bound still gets clicks, and a null
 * listener makes the click do nothing. Only the video row's play button starts an activity itself.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.fenrivo.cehomemodel.utils.QaTypeUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.cehomemodel.widget.GlideCircleTransform;

import java.util.List;

/**
 * @Description: 搜索结果问答列表adapter
 */

public class FenrivoSearchResultByQAdapter extends QaListBaseAdapter<FenrivoSearchResultEntity> {
    /**
     * Receives the question id and author name when a row's question button is clicked; it may
     * stay null, and then those clicks are ignored.
     */
    private OnQaClick mOnQaClick;
    /**
     * Receives the whole bound entity when an avatar is clicked; null means avatar clicks do
     * nothing.
     */
    private OnAvatarClickListener mOnAvatarClickListener;

    public FenrivoSearchResultByQAdapter(Context context, List<FenrivoSearchResultEntity> list) {
        super(context, list);

    }

    public void setOnQaClick(OnQaClick onQaClick) {
        this.mOnQaClick = onQaClick;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.mOnAvatarClickListener = onAvatarClickListener;
    }

    /**
     * Passes the entity's own image count through unchanged; the none-or-three binder also reads
     * this value and hides its image strip when it is 0.
     */
    @Override
    protected int getImageSize(FenrivoSearchResultEntity qaPagerList) {
        return qaPagerList.getImageSize();
    }

    /**
     * Treats the isvideo string as a flag: null, empty or exactly "0" means an ordinary post, and
     * any other text, such as "1" or even " 0" with a leading space, counts as video.
     */
    @Override
    protected boolean isVideo(FenrivoSearchResultEntity qaPagerList) {
        String isvideo = qaPagerList.getIsvideo();
        if (TextUtils.isEmpty(isvideo) || "0".equals(isvideo)) {//不是视频类型的帖子
            return false;
        } else {//是视频类型帖子
            return true;
        }
    }

    @Override
    protected void dataReadByVideoHolder(QaListBaseAdapter.QaVideoViewHolder holder, FenrivoSearchResultEntity qaPagerList, int position) {
        // The avatar request uses the same default avatar drawable as both placeholder and error
        // image, then applies a circular crop and a one-unit ring in colour c_14000000.
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(qaPagerList.getAvatar());
        RequestOptions options = RequestOptions
                .placeholderOf(ContextCompat.getDrawable(mContext,R.mipmap.bbs_icon_rank_default_avater_small))
                .error(ContextCompat.getDrawable(mContext,R.mipmap.bbs_icon_rank_default_avater_small));
        requestBuilder.apply(options
                .transform(new CircleCrop())
                .transform(new GlideCircleRingTransform(mContext, 1,
                        ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);

        holder.qaUserNickName.setText(qaPagerList.getUsername());
        holder.qaPublishTime.setText(qaPagerList.getDatelineStr());
        // 浏览量和回复数为空或为0时隐藏
        if (TextUtils.isEmpty(qaPagerList.getViewStr()) || "0".equals(qaPagerList.getViewStr())) {
            // The icon and the text are shown or hidden together, and both branches set visibility
            // explicitly because a holder can be rebound after it showed another entity's counts.
            holder.qaTvBrowser.setVisibility(View.GONE);
            holder.qaIvBrowser.setVisibility(View.GONE);
        } else {
            holder.qaIvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setText(qaPagerList.getViewStr());
        }
        // Replies follow the same rule: a value of "12" shows both the icon and "12", while "" or
        // "0" hides both.
        if (TextUtils.isEmpty(qaPagerList.getRepliesStr()) || "0".equals(qaPagerList.getRepliesStr())) {
            holder.qaTvComment.setVisibility(View.GONE);
            holder.qaIvComment.setVisibility(View.GONE);
        } else {
            holder.qaIvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setText(qaPagerList.getRepliesStr());
        }
        holder.qaTvTitle.setText(qaPagerList.getName());
        Glide.with(mContext).load(qaPagerList.getImage1()).into(holder.qaIvVideoCover);
        // The type tag view is added only when typeid has text; QaTypeUtils is given the row's
        // class-name layout to fill.
        if (!TextUtils.isEmpty(qaPagerList.getTypeid())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, qaPagerList.getTypeid());
        }
        // Clicks go through NoDoubleClickListener, and each handler checks the callback field at
        // click time before calling it.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnQaClick!=null){
                    mOnQaClick.onQaClick(qaPagerList.getId(),qaPagerList.getUsername());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnAvatarClickListener !=null){
                    mOnAvatarClickListener.onAvatarClick(qaPagerList);
                }
            }
        });
        // The play button bypasses both callbacks: it starts an implicit intent whose action is
        // the string "QADetailWebViewActivity", with the entity's appurl under "IntentQaUrl" and
        // the username under "AuthorName".
        holder.qaIvVideoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent mIntent = new Intent("QADetailWebViewActivity");
                mIntent.putExtra("IntentQaUrl", qaPagerList.getAppurl());
                mIntent.putExtra("AuthorName", qaPagerList.getUsername());
                mContext.startActivity(mIntent);
            }
        });
    }

    @Override
    protected void dataReadByOnePicViewHolder(QaListBaseAdapter.OnePicViewHolder holder, FenrivoSearchResultEntity qaPagerList, int position) {
        // Unlike the other two row kinds, this avatar is center-cropped and then rounded by
        // GlideCircleTransform with value 50 on all corners; MultiTransformation chains the two
        // steps so both run in that order.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new GlideCircleTransform(mContext, 50, GlideCircleTransform.CornerType.ALL)));
        // Placeholder and error are set on the options object before it is applied two lines down,
        // so the default avatar shows while loading and when loading fails.
        options.placeholder(R.mipmap.bbs_icon_rank_default_avater_small);
        options.error(R.mipmap.bbs_icon_rank_default_avater_small);
        Glide.with(mContext).load(qaPagerList.getAvatar()).apply(options).into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(qaPagerList.getUsername());
        holder.qaPublishTime.setText(qaPagerList.getDatelineStr());
        // 浏览量和回复数为空或为0时隐藏
        if (TextUtils.isEmpty(qaPagerList.getViewStr()) || "0".equals(qaPagerList.getViewStr())) {
            holder.qaTvBrowser.setVisibility(View.GONE);
            holder.qaIvBrowser.setVisibility(View.GONE);
        } else {
            holder.qaIvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setText(qaPagerList.getViewStr());
        }
        if (TextUtils.isEmpty(qaPagerList.getRepliesStr()) || "0".equals(qaPagerList.getRepliesStr())) {
            holder.qaTvComment.setVisibility(View.GONE);
            holder.qaIvComment.setVisibility(View.GONE);
        } else {
            holder.qaIvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setText(qaPagerList.getRepliesStr());
        }
        holder.qaTvTitle.setText(qaPagerList.getName());
        // The cover uses Glide's shared center-crop options, and only this row kind also shows the
        // summary text.
        Glide.with(mContext).load(qaPagerList.getImage1()).apply(RequestOptions.centerCropTransform()).into(holder.qaIvCover);
        holder.qaTvDesc.setText(qaPagerList.getSummary());
        if (!TextUtils.isEmpty(qaPagerList.getTypeid())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, qaPagerList.getTypeid());
        }
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnQaClick!=null){
                    mOnQaClick.onQaClick(qaPagerList.getId(),qaPagerList.getUsername());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnAvatarClickListener !=null){
                    mOnAvatarClickListener.onAvatarClick(qaPagerList);
                }
            }
        });
    }

    /**
     * In this row kind the entity name goes into the content view instead of a title view, and any
     * images appear as a strip.
     */
    @Override
    protected void dataReadByNoOrThreeViewHolder(QaListBaseAdapter.NoOrThreeViewHolder holder, FenrivoSearchResultEntity qaPagerList, int position) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext)
                .load(qaPagerList.getAvatar());
        RequestOptions options = RequestOptions
                .placeholderOf(ContextCompat.getDrawable(mContext,R.mipmap.bbs_icon_rank_default_avater_small))
                .error(ContextCompat.getDrawable(mContext,R.mipmap.bbs_icon_rank_default_avater_small));
        requestBuilder.apply(options
                .transform(new CircleCrop())
                .transform(new GlideCircleRingTransform(mContext, 1,
                        ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(qaPagerList.getUsername());
        holder.qaPublishTime.setText(qaPagerList.getDatelineStr());
        // 浏览量和回复数为空或为0时隐藏
        if (TextUtils.isEmpty(qaPagerList.getViewStr()) || "0".equals(qaPagerList.getViewStr())) {
            holder.qaTvBrowser.setVisibility(View.GONE);
            holder.qaIvBrowser.setVisibility(View.GONE);
        } else {
            holder.qaIvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setVisibility(View.VISIBLE);
            holder.qaTvBrowser.setText(qaPagerList.getViewStr());
        }
        if (TextUtils.isEmpty(qaPagerList.getRepliesStr()) || "0".equals(qaPagerList.getRepliesStr())) {
            holder.qaTvComment.setVisibility(View.GONE);
            holder.qaIvComment.setVisibility(View.GONE);
        } else {
            holder.qaIvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setVisibility(View.VISIBLE);
            holder.qaTvComment.setText(qaPagerList.getRepliesStr());
        }
        holder.qaTvContent.setText(qaPagerList.getName());
        if (!TextUtils.isEmpty(qaPagerList.getTypeid())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, qaPagerList.getTypeid());
        }
        // An image count of 0 hides the strip, and any other count loads all three slots. With a
        // count of 1, for example, image2 and image3 are still requested, and if those urls are
        // null Glide shows the icon_deafult_3_2 fallback. Each load is sized to 503 by 335 pixels,
        // center-cropped, preceded by a thumbnail at 0.2 of that size, and cross-faded in.
        if (qaPagerList.getImageSize() == 0) {
            holder.qaLlImage.setVisibility(View.GONE);
        } else {
            holder.qaLlImage.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(qaPagerList.getImage1())
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qaIvOne);
            Glide.with(mContext).load(qaPagerList.getImage2())
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qaIvTwo);
            Glide.with(mContext).load(qaPagerList.getImage3())
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f)
                    .into(holder.qaIvThree);
        }
        // The click wiring is the same as in the other two binders, so a change to callback
        // behaviour has to be made in all three places.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnQaClick!=null){
                    mOnQaClick.onQaClick(qaPagerList.getId(),qaPagerList.getUsername());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if(mOnAvatarClickListener !=null){
                    mOnAvatarClickListener.onAvatarClick(qaPagerList);
                }
            }
        });
    }

    /**
     * Callback for the question button; it receives the entity's id and username, not the entity
     * itself.
     */
    public interface OnQaClick {
        void onQaClick(String qaId, String qaUserName);
    }

    /**
     * Callback for avatar clicks; it receives the full entity so the receiver can read any field
     * it needs.
     */
    public interface OnAvatarClickListener {
        void onAvatarClick(FenrivoSearchResultEntity qaPagerList);
    }
}
