/*
 * Binds question entries into the three holder kinds whose binding this class overrides: a video
 * row, a one-picture row, and a row with either no pictures or a strip of three. It supplies
 * getImageSize and isVideo for each item, plus one dataRead method per holder kind. Each of these
 * fills the author, time, view and reply counts, type tags and solved state, then re-attaches
 * click listeners that capture the bound item. Row and avatar taps go out through the optional
 * OnQaClick and OnAvatarClickListener callbacks, while the video play button opens
 * QADetailWebViewActivity itself.
 */
package com.calvofen.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.utils.QaTypeUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.activity.QADetailWebViewActivity;

import java.util.List;

public class QAClassListAdapter extends QaListBaseAdapter<QaClassListEnity> {

    /**
     * Both callbacks are optional. While one is unset, taps on the row or avatar do nothing,
     * because every listener checks for null before calling out.
     */
    protected OnQaClick mOnQaClick;

    protected OnAvatarClickListener mOnAvatarClickListener;


    public interface OnQaClick {
        /**
         * Receives, in this order, the question id, author name, app URL, category, brand and
         * model names, the raw type list string and the title, all taken from the bound item.
         */
        void onQaClick(String id, String userName, String webViewUrl, String category, String brand, String model, String clubTypeList, String qTitle);
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(QaClassListEnity qaListEntity);
    }

    public void setOnQaClick(OnQaClick qaClick) {
        mOnQaClick = qaClick;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        mOnAvatarClickListener = onAvatarClickListener;
    }

    public QAClassListAdapter(Context context, List<QaClassListEnity> list) {
        super(context, list);
    }

    @Override
    protected int getImageSize(QaClassListEnity item) {
        // Returns the item's getImgSize value unchanged. dataReadByNoOrThreeViewHolder reads the
        // same value to decide whether the image strip shows.
        return item.getImgSize();
    }

    @Override
    protected boolean isVideo(QaClassListEnity item) {
        String isVideo = item.getIsVideo();
        // A null or empty flag and "0" both mean not a video. Any other string, such as "1", marks
        // the item as a video.
        return !TextUtils.isEmpty(isVideo) && !"0".equals(isVideo);
    }

    @Override
    protected void dataReadByVideoHolder(QaVideoViewHolder holder, final QaClassListEnity item, int position) {
        // The avatar is loaded through GlideCircleRingTransform with the c_14000000 colour; all
        // three binders start with this same call.
        Glide.with(mContext).load(item.getAvater()).apply(RequestOptions.bitmapTransform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000)))).into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(item.getUserName());
        holder.qaPublishTime.setText(item.getDateLineStr());
        holder.qaTvBrowser.setText(item.getViewsStr());
        holder.qaTvComment.setText(item.getRepliesStr());
        holder.qaTvTitle.setText(item.getQtitle());
        // The video cover is loaded without a transformation, unlike the CenterCrop cover of the
        // one-picture row.
        Glide.with(mContext).load(item.getImage1()).into(holder.qaIvVideoCover);

        // When the type list is empty, qaLlClassNameLayout is cleared.
        if (!TextUtils.isEmpty(item.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, item.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        // Only "0" and "1" restyle the state label. "0" gives 10sp red text on the qa_c15ff4757_bg
        // background with 8 pixel side padding, and "1" gives 12sp blue text with no background.
        // The "1" branch leaves the padding as it was. Any other value leaves the label exactly as
        // the recycled holder last showed it.
        if ("0".equals(item.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.qaTvState.setPadding(8, 0, 8, 0);
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(item.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        // Listeners are replaced on every bind so each one closes over the item at this position,
        // not an earlier item the holder showed.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(item.getQId(), item.getUserName(), item.getAppUrl(), item.getCategoryName(), item.getBrandName(), item.getModelName(), item.getTypeList(), item.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(item);
                }
            }
        });
        holder.qaIvVideoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {//跳转网页直接播放
                // The play button bypasses mOnQaClick and starts the detail web activity with the
                // app URL and user name, so it works even when no OnQaClick is set.
                mContext.startActivity(QADetailWebViewActivity.buildIntent(mContext, item.getAppUrl(), item.getUserName()));
            }
        });
    }

    @Override
    protected void dataReadByOnePicViewHolder(OnePicViewHolder holder, final QaClassListEnity item, int position) {
        Glide.with(mContext).load(item.getAvater()).apply(RequestOptions.bitmapTransform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000)))).into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(item.getUserName());
        holder.qaPublishTime.setText(item.getDateLineStr());
        holder.qaTvBrowser.setText(item.getViewsStr());
        holder.qaTvComment.setText(item.getRepliesStr());
        holder.qaTvTitle.setText(item.getQtitle());
        // CenterCrop scales the cover to fill the view and crops what overflows.
        Glide.with(mContext).load(item.getImage1()).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(holder.qaIvCover);
        // Only this row kind shows the question description.
        holder.qaTvDesc.setText(item.getQDesc());
        if (!TextUtils.isEmpty(item.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, item.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        if ("0".equals(item.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.qaTvState.setPadding(8, 0, 8, 0);
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(item.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(item.getQId(), item.getUserName(), item.getAppUrl(), item.getCategoryName(), item.getBrandName(), item.getModelName(), item.getTypeList(), item.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(item);
                }
            }
        });
    }

    @Override
    protected void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder holder, final QaClassListEnity item, int position) {
        Glide.with(mContext).load(item.getAvater()).apply(RequestOptions.bitmapTransform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000)))).into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(item.getUserName());
        holder.qaPublishTime.setText(item.getDateLineStr());
        holder.qaTvBrowser.setText(item.getViewsStr());
        holder.qaTvComment.setText(item.getRepliesStr());
        // This row kind puts the title into qaTvContent rather than a separate title view.
        holder.qaTvContent.setText(item.getQtitle());
        if (!TextUtils.isEmpty(item.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, item.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        if ("0".equals(item.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            holder.qaTvState.setPadding(8, 0, 8, 0);
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(item.getIsSolve())) {
            holder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        // A value of zero hides the whole image strip, and GONE also removes its space from the
        // layout.
        if (item.getImgSize() == 0) {
            holder.qaLlImage.setVisibility(View.GONE);
        } else {
            holder.qaLlImage.setVisibility(View.VISIBLE);
            // Each picture is requested at 503 by 335 pixels, a 3:2 shape since 503/335 is about
            // 1.50. A thumbnail at 20 percent of that size shows first, then cross-fades into the
            // full image. When getImage1, getImage2 or getImage3 returns null, the fallback icon
            // fills that slot.
            Glide.with(mContext).load(item.getImage1()).thumbnail(0.2f).apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.qaIvOne);
            Glide.with(mContext).load(item.getImage2()).thumbnail(0.2f).apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.qaIvTwo);
            Glide.with(mContext).load(item.getImage3()).thumbnail(0.2f).apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2)).transition(DrawableTransitionOptions.withCrossFade()).into(holder.qaIvThree);
        }
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(item.getQId(), item.getUserName(), item.getAppUrl(), item.getCategoryName(), item.getBrandName(), item.getModelName(), item.getTypeList(), item.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(item);
                }
            }
        });
    }

}
