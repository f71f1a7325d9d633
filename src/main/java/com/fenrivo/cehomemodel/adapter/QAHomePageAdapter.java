/*
 * Binds question-and-answer list entries to three row layouts: a video row, a single-picture row,
 * and a text row with no pictures or three. getImageSize and isVideo expose entity fields to
 * QaListBaseAdapter. Each dataReadBy method fills its holder with the avatar, author, time,
 * counters, title, type tags and a solved or unsolved label. Clicks on a row or an avatar go to
 * two optional listeners that are set from outside and read only when the click happens, so they
 * may be set before or after binding.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.QAHomeListEntity;
import com.fenrivo.cehomemodel.utils.QaTypeUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

@Deprecated
public class QAHomePageAdapter extends QaListBaseAdapter<QAHomeListEntity> {

    /**
     * Hands the context and list to the base adapter; the bind methods below use the inherited
     * mContext for Glide, resources and starting activities.
     */
    public QAHomePageAdapter(Context context, List<QAHomeListEntity> data) {
        super(context, data);
    }

    /**
     * Null until setOnQaClick is called; every row click checks it, so clicks made before a
     * listener is set do nothing.
     */
    private OnQaClick mOnQaClick;

    public interface OnQaClick {
        /**
         * Every bind method fills the arguments in this order: question id, user name, app URL,
         * category name, brand name, model name, type list string, then question title, so
         * entityName receives the type list and qaDesc receives the title.
         */
        void onQaClick(String id, String nickName, String qaUrl, String classification, String brandName, String modelName, String entityName, String qaDesc);
    }

    /**
     * Replaces any earlier listener; passing null makes row clicks do nothing again.
     */
    public void setOnQaClick(OnQaClick onQaClick) {
        this.mOnQaClick = onQaClick;
    }


    /**
     * Optional in the same way as mOnQaClick, but its callback receives the whole bound entity
     * rather than selected fields.
     */
    private OnAvatarClickListener mOnAvatarClickListener;

    public interface OnAvatarClickListener {
        void onAvatarClick(QAHomeListEntity entity);
    }

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        this.mOnAvatarClickListener = listener;
    }


    @Override
    protected int getImageSize(QAHomeListEntity entity) {
        // Returned unchanged; the text-row binder reads the same count and hides its picture strip
        // when it is 0.
        return entity.getImgSize();
    }

    @Override
    protected boolean isVideo(QAHomeListEntity entity) {
        // Null, empty or the string "0" means not a video; any other value, such as "1", counts as
        // a video.
        String isVideo = entity.getIsVideo();
        return (!TextUtils.isEmpty(isVideo)&&!"0".equals(isVideo));
    }

    @Override
    protected void dataReadByVideoHolder(QaVideoViewHolder holder, final QAHomeListEntity entity, int position) {
        // The avatar is cropped to a circle and then passed through GlideCircleRingTransform with
        // 1f and the c_14000000 colour; all three binders repeat the same chain.
        Glide.with(mContext)
                .load(entity.getAvater())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(mContext, 1f, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvBrowser.setText(entity.getViewsStr());
        holder.qaTvComment.setText(entity.getRepliesStr());
        holder.qaTvTitle.setText(entity.getQtitle());
        // The video cover is loaded with no transform, whereas the one-picture row center-crops
        // its cover.
        Glide.with(mContext).load(entity.getImage1()).into(holder.qaIvVideoCover);
        // The type tags are added only when the type list is non-empty. A null or empty list clears
        // the tags left from an earlier bind.
        if(!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        // Only the strings "0" and "1" change the state label; any other value, including null,
        // leaves its text, colours and background as the view's previous bind set them.
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.qaTvState.setPadding(8, 0, 8, 0);
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            // Clearing the background removes the unsolved badge drawable when a reused view now
            // shows a solved question.
            holder.qaTvState.setBackground(null);
        }
        // Listeners are reassigned on every bind and capture the final entity, so a reused holder
        // reports the item it currently shows.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    // The listener field is read at click time, so a listener set after this bind
                    // still receives the click.
                    mOnQaClick.onQaClick(entity.getQId(), entity.getUserName(), entity.getAppUrl(), entity.getCategoryName(),
                            entity.getBrandName(), entity.getModelName(), entity.getTypeList(), entity.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entity);
                }
            }
        });
        // The play button starts an activity through an implicit intent whose action string is
        // QADetailWebViewActivity, passing the app URL and author name as extras; it does not go
        // through mOnQaClick.
        holder.qaIvVideoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent("QADetailWebViewActivity");
                intent.putExtra("IntentQaUrl", entity.getAppUrl());
                intent.putExtra("AuthorName", entity.getUserName());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Binds the same fields as the video row plus a description line, and has no play button
     * handler.
     */
    @Override
    protected void dataReadByOnePicViewHolder(OnePicViewHolder holder, final QAHomeListEntity entity, int position) {
        Glide.with(mContext)
                .load(entity.getAvater())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(mContext, 1f, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvBrowser.setText(entity.getViewsStr());
        holder.qaTvComment.setText(entity.getRepliesStr());
        holder.qaTvTitle.setText(entity.getQtitle());
        // CenterCrop scales the cover until it fills the view and trims whatever overflows.
        Glide.with(mContext).load(entity.getImage1()).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(holder.qaIvCover);
        holder.qaTvDesc.setText(entity.getQDesc());
        if(!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.qaTvState.setPadding(8, 0, 8, 0);
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(entity.getQId(), entity.getUserName(), entity.getAppUrl(), entity.getCategoryName(),
                            entity.getBrandName(), entity.getModelName(), entity.getTypeList(), entity.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entity);
                }
            }
        });
    }

    /**
     * Puts the title text into qaTvContent and shows pictures as a three-slot strip.
     */
    @Override
    protected void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder holder, final QAHomeListEntity entity, int position) {
        Glide.with(mContext).load(entity.getAvater())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .transform(new GlideCircleRingTransform(mContext, 1f, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvBrowser.setText(entity.getViewsStr());
        holder.qaTvComment.setText(entity.getRepliesStr());
        holder.qaTvContent.setText(entity.getQtitle());
        if(!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.qaTvState.setPadding(8, 0, 8, 0);
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        // A count of 0 hides the whole strip; any other count shows all three slots and loads
        // image1 to image3, and a slot whose URL is null shows the icon_deafult_3_2 fallback.
        if (entity.getImgSize() == 0) {
            holder.qaLlImage.setVisibility(View.GONE);
        } else {
            holder.qaLlImage.setVisibility(View.VISIBLE);
            // Each request decodes to a fixed 503 by 335 size, shows a 0.2-scale thumbnail first,
            // and then cross-fades to the full image.
            Glide.with(mContext).load(entity.getImage1())
                    .thumbnail(0.2f)
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2))
                    .transition(withCrossFade())
                    .into(holder.qaIvOne);
            Glide.with(mContext).load(entity.getImage2())
                    .thumbnail(0.2f)
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2))
                    .transition(withCrossFade())
                    .into(holder.qaIvTwo);
            Glide.with(mContext).load(entity.getImage3())
                    .thumbnail(0.2f)
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2))
                    .transition(withCrossFade())
                    .into(holder.qaIvThree);
        }
        // Same row and avatar handlers as the other two layouts.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(entity.getQId(), entity.getUserName(), entity.getAppUrl(), entity.getCategoryName(),
                            entity.getBrandName(), entity.getModelName(), entity.getTypeList(), entity.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entity);
                }
            }
        });

    }


}
