/*
 * Binds question-and-answer favorite entries to three kinds of list row supplied by
 * QaListBaseAdapter: a video row, a row with one picture, and a row with either no pictures or
 * three. The two small overrides hand the base class each entry's image size and a video flag.
 * Each dataRead method fills its holder's avatar, name, time, view and reply counts, title, type
 * tags and solved state. Each bind also attaches debounced click listeners that pass the entry to
 * the two callback interfaces, whose implementations are stored through the setters and read only
 * when a click happens.
 */
package com.calvofen.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.entity.greendao.QAFaveListEntity;
import com.fenrivo.cehomemodel.utils.QaTypeUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.R;
import com.calvofen.activity.QADetailWebViewActivity;

import java.util.List;

public class QAFavorListAdapter extends QaListBaseAdapter<QAFaveListEntity> {

    /**
     * Null until setOnQaClick is called. The row click listeners check it at click time, so a
     * callback set after binding still takes effect, and a null one makes the click do nothing.
     */
    private OnQaClick mOnQaClick;
    /**
     * Same null handling as mOnQaClick, for taps on the avatar.
     */
    private OnAvatarClickListener mOnAvatarClickListener;

    public void setOnQaClick(OnQaClick onQaClick) {
        mOnQaClick = onQaClick;
    }

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        this.mOnAvatarClickListener = onAvatarClickListener;
    }

    public QAFavorListAdapter(Context context, List<QAFaveListEntity> dataList) {
        super(context, dataList);
    }

    @Override
    protected int getImageSize(QAFaveListEntity model) {
        // Passes the entity's stored image size through unchanged; the no-or-three row also tests
        // this value for zero.
        return model.getImgSize();
    }

    @Override
    protected boolean isVideo(QAFaveListEntity model) {
        String isVideo = model.getIsVideo();
        // Null, empty and "0" mean not a video; any other string, such as "1" or "true", counts as
        // video. TextUtils.isEmpty covers the null case, so no separate null check is needed.
        return !TextUtils.isEmpty(isVideo) && !"0".equals(isVideo);
    }

    @Override
    protected void dataReadByVideoHolder(QaVideoViewHolder holder, final QAFaveListEntity entity, int position) {
        // The avatar is circle-cropped and then given GlideCircleRingTransform with a color
        // resource; the same chain repeats in every row type.
        Glide.with(mContext).load(entity.getAvater())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvBrowser.setText(entity.getViewsStr());
        holder.qaTvComment.setText(entity.getRepliesStr());
        holder.qaTvTitle.setText(entity.getQtitle());
        Glide.with(mContext).load(entity.getImage1()).into(holder.qaIvVideoCover);
        // With an empty type list the class layout is cleared.
        if (!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        // Only "0" and "1" restyle the state label; any other value, null included, leaves the
        // label's text, color and background as they were before this bind.
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            // The solved state clears the background that the unsolved branch sets, so a view
            // moving from unsolved to solved loses that background.
            holder.qaTvState.setBackground(null);
        }
        // Listeners are set again on each bind and capture this call's entity, so a click reports
        // the entry currently shown rather than one bound earlier.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnQaClick != null) {
                    // The arguments are read from the entity when the click happens, in the order
                    // the OnQaClick signature declares.
                    mOnQaClick.onQaClick(entity.getQId(), entity.getUserName(), entity.getAppUrl(), entity.getCategoryName(), entity.getBrandName(), entity.getModelName(), entity.getTypeList(), entity.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entity);
                }
            }
        });
        // The play icon bypasses mOnQaClick and opens QADetailWebViewActivity directly with the
        // entry's app URL and user name, so it works even when no callback is set.
        holder.qaIvVideoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                mContext.startActivity(QADetailWebViewActivity.buildIntent(mContext, entity.getAppUrl(), entity.getUserName()));
            }
        });
    }

    @Override
    protected void dataReadByOnePicViewHolder(OnePicViewHolder holder, final QAFaveListEntity entity, int position) {
        Glide.with(mContext).load(entity.getAvater())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvBrowser.setText(entity.getViewsStr());
        holder.qaTvComment.setText(entity.getRepliesStr());
        holder.qaTvTitle.setText(entity.getQtitle());
        // The single cover image is center-cropped, unlike the video cover, which loads with
        // Glide's defaults.
        Glide.with(mContext).load(entity.getImage1()).apply(RequestOptions.centerCropTransform().centerCrop()).into(holder.qaIvCover);
        holder.qaTvDesc.setText(entity.getQDesc());
        if (!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        // This row has no play icon; besides the avatar, only the row button reacts to clicks.
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(entity.getQId(), entity.getUserName(), entity.getAppUrl(), entity.getCategoryName(), entity.getBrandName(), entity.getModelName(), entity.getTypeList(), entity.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entity);
                }
            }
        });
    }

    @Override
    protected void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder holder, final QAFaveListEntity entity, int position) {
        Glide.with(mContext).load(entity.getAvater())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.qaUserAvatar);
        holder.qaUserNickName.setText(entity.getUserName());
        holder.qaPublishTime.setText(entity.getDateLineStr());
        holder.qaTvBrowser.setText(entity.getViewsStr());
        holder.qaTvComment.setText(entity.getRepliesStr());
        // This row shows the title in qaTvContent rather than qaTvTitle.
        holder.qaTvContent.setText(entity.getQtitle());
        if (!TextUtils.isEmpty(entity.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, holder.qaLlClassNameLayout, entity.getTypeList());
        } else {
            holder.qaLlClassNameLayout.removeAllViews();
        }
        if ("0".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_un_solve));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_ff4757));
            holder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, R.drawable.qa_c15ff4757_bg));
        } else if ("1".equals(entity.getIsSolve())) {
            holder.qaTvState.setText(mContext.getString(R.string.qa_solved));
            holder.qaTvState.setTextColor(ContextCompat.getColor(mContext, R.color.c_486cdc));
            holder.qaTvState.setBackground(null);
        }
        // Zero hides the whole image strip; any other value, even 1 or 2, shows it and loads all
        // three image slots.
        if (entity.getImgSize() == 0) {
            holder.qaLlImage.setVisibility(View.GONE);
        } else {
            holder.qaLlImage.setVisibility(View.VISIBLE);
            // Each image is resized to 503 by 335 and center-cropped, fades in, and first shows a
            // thumbnail at 0.2 of that size, about 101 by 67. When getImage2 or getImage3 returns
            // null, Glide shows the fallback drawable in that slot.
            Glide.with(mContext).load(entity.getImage1())
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f).into(holder.qaIvOne);
            Glide.with(mContext).load(entity.getImage2())
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f).into(holder.qaIvTwo);
            Glide.with(mContext).load(entity.getImage3())
                    .apply(RequestOptions.overrideOf(503, 335).fallback(R.mipmap.icon_deafult_3_2).centerCrop())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .thumbnail(0.2f).into(holder.qaIvThree);
        }
        holder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(entity.getQId(), entity.getUserName(), entity.getAppUrl(), entity.getCategoryName(), entity.getBrandName(), entity.getModelName(), entity.getTypeList(), entity.getQtitle());
                }
            }
        });
        holder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entity);
                }
            }
        });
    }

    /**
     * Receives the clicked entry's fields as separate strings rather than the entity itself.
     */
    public interface OnQaClick {
        void onQaClick(String qId, String userName, String appUrl, String categoryName, String brandName, String modelName, String typeList, String qTitle);
    }

    /**
     * Receives the whole entity of the row whose avatar was tapped.
     */
    public interface OnAvatarClickListener {
        void onAvatarClick(QAFaveListEntity entity);
    }
}
