/*
 * Turns home-feed question entries into RecyclerView rows: a header with three shortcut links,
 * then rows laid out as video, single picture, or no-or-three pictures. The overrides give the
 * inherited adapter each entity's image count and video flag, the header layout and holder, and
 * the binding for each of the three row holder types. Every row binder fills in the author avatar
 * and name, time, view and reply counts, title, type tags and solved state, then sets its click
 * handlers. Row and avatar clicks go to listeners the host sets; header labels and the video play
 * icon start activities directly.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.R;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.adapter.QaListBaseAdapter;
import com.fenrivo.cehomemodel.entity.greendao.QAHomeListEntity;
import com.fenrivo.cehomemodel.utils.QaTypeUtils;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.activity.QAClassListActivity;
import com.calvofen.activity.QAHotListActivity;
import com.calvofen.activity.QARankActivity;

import java.util.List;

public class BbsHomeQaListAdapter extends QaListBaseAdapter<QAHomeListEntity> {


    /**
     * The context and list go to the superclass, which holds the mContext field used by every
     * binder below.
     */
    public BbsHomeQaListAdapter(Context context, List<QAHomeListEntity> entityList) {
        super(context, entityList);
    }


    @Override
    protected int getImageSize(QAHomeListEntity model) {
        // The image count comes straight from the entity; dataReadByNoOrThreeViewHolder also reads
        // it to decide whether to show its image strip.
        return model.getImgSize();
    }

    @Override
    protected boolean isVideo(QAHomeListEntity model) {
        // The video flag is a string: null or empty (TextUtils.isEmpty accepts null) or "0" means
        // not a video, and any other value, for example "1", means a video.
        if (TextUtils.isEmpty(model.getIsVideo()) || "0".equals(model.getIsVideo())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 头部布局
     */
    @Override
    protected int getHeadLayoutResId() {
        // This layout must contain tv_hot_user, tv_hot_qa and tv_hot_class, because HeaderHolder
        // looks up all three ids.
        return R.layout.new_qa_class_ification_head;
    }

    @Override
    protected void dataReadByHeader(RecyclerView.ViewHolder headerViewHolder, int position) {
        // The cast relies on the header holder having been built by getRecycleViewHeaderHolder
        // below.
        HeaderHolder headerHolder = (HeaderHolder) headerViewHolder;

        // Each header label starts its own screen through that activity's buildIntent factory,
        // using the adapter's context.
        headerHolder.tvHotUser.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mContext.startActivity(QARankActivity.buildIntent(mContext));
            }
        });

        headerHolder.tvHotQa.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mContext.startActivity(QAHotListActivity.buildIntent(mContext));
            }
        });

        headerHolder.tvHotClass.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mContext.startActivity(QAClassListActivity.buildIntent(mContext));
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHeaderHolder(View headerView) {
        // The holder created here is the one dataReadByHeader casts back to HeaderHolder.
        return new HeaderHolder(headerView);
    }

    @Override
    protected void dataReadByVideoHolder(QaVideoViewHolder videoHolder, QAHomeListEntity entityModel, int position) {
        // The avatar is circle-cropped, then GlideCircleRingTransform draws a ring around it using
        // the arguments 1 and the c_14000000 color resource; the other two row binders repeat this
        // same request.
        Glide.with(mContext).load(entityModel.getAvater())
                .apply(RequestOptions.circleCropTransform()
                        .transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(videoHolder.qaUserAvatar);
        videoHolder.qaUserNickName.setText(entityModel.getUserName());
        videoHolder.qaPublishTime.setText(entityModel.getDateLineStr());
        videoHolder.qaTvBrowser.setText(entityModel.getViewsStr());
        videoHolder.qaTvComment.setText(entityModel.getRepliesStr());
        videoHolder.qaTvTitle.setText(entityModel.getQtitle());
        // In this row type the video cover is loaded as is, with no crop or size override.
        Glide.with(mContext).load(entityModel.getImage1()).into(videoHolder.qaIvVideoCover);
        // The type-tag row is only filled when typeList is non-empty. Otherwise the layout is
        // cleared.
        if (!TextUtils.isEmpty(entityModel.getTypeList())) {
            // Holders are recycled, so the else branch matters: without it, a row with no tags
            // could keep the tag views of the entry last bound to the same holder.
            QaTypeUtils.addQaTypeClubView(mContext, videoHolder.qaLlClassNameLayout, entityModel.getTypeList());
        } else {
            videoHolder.qaLlClassNameLayout.removeAllViews();
        }

        // "0" shows the unsolved badge: 10sp text, 8 pixels of padding on each side (setPadding
        // takes pixels), the c_ff4757 color and the tinted badge background. "1" shows the solved
        // label at 12sp in c_486cdc with no background.
        if ("0".equals(entityModel.getIsSolve())) {
            videoHolder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            videoHolder.qaTvState.setPadding(8, 0, 8, 0);
            videoHolder.qaTvState.setText(mContext.getString(com.fenrivo.cehomemodel.R.string.qa_un_solve));
            videoHolder.qaTvState.setTextColor(ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_ff4757));
            videoHolder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, com.fenrivo.cehomemodel.R.drawable.qa_c15ff4757_bg));

        } else if ("1".equals(entityModel.getIsSolve())) {
            videoHolder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            videoHolder.qaTvState.setText(mContext.getString(com.fenrivo.cehomemodel.R.string.qa_solved));
            videoHolder.qaTvState.setTextColor(ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_486cdc));
            videoHolder.qaTvState.setBackground(null);
        }

        // The entity is captured when the row is bound, so rebinding the holder replaces this
        // listener with one for the new entry. mOnQaClick is read when the click happens, so a
        // listener set after binding still gets the click.
        videoHolder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    // The arguments map by position: category, brand and model names fill
                    // typeName1 to typeName3, and the type list string fills typeId.
                    mOnQaClick.onQaClick(entityModel.getQId(),
                            entityModel.getUserName(),
                            entityModel.getAppUrl(),
                            entityModel.getCategoryName(),
                            entityModel.getBrandName(),
                            entityModel.getModelName(),
                            entityModel.getTypeList(),
                            entityModel.getQtitle());
                }
            }
        });

        // A click on the avatar passes the whole entity to the host listener, and does nothing
        // while no listener is set.
        videoHolder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entityModel);
                }
            }
        });

        videoHolder.qaIvVideoPlay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The intent is implicit and matched by its action string, with the URL and author
                // under the "IntentQaUrl" and "AuthorName" extras. If no activity declares that
                // action, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("QADetailWebViewActivity");
                intent.putExtra("IntentQaUrl", entityModel.getAppUrl());
                intent.putExtra("AuthorName", entityModel.getUserName());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void dataReadByOnePicViewHolder(OnePicViewHolder onePicViewHolder, QAHomeListEntity entityModel, int position) {
        Glide.with(mContext).load(entityModel.getAvater())
                .apply(RequestOptions.circleCropTransform()
                        .transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(onePicViewHolder.qaUserAvatar);
        onePicViewHolder.qaUserNickName.setText(entityModel.getUserName());
        onePicViewHolder.qaPublishTime.setText(entityModel.getDateLineStr());
        onePicViewHolder.qaTvBrowser.setText(entityModel.getViewsStr());
        onePicViewHolder.qaTvComment.setText(entityModel.getRepliesStr());
        onePicViewHolder.qaTvTitle.setText(entityModel.getQtitle());
        // Unlike the video row, the single cover is center-cropped, and this row also shows the
        // question description under the title.
        Glide.with(mContext).load(entityModel.getImage1()).apply(RequestOptions.centerCropTransform()).into(onePicViewHolder.qaIvCover);
        onePicViewHolder.qaTvDesc.setText(entityModel.getQDesc());
        // Tags are filled or cleared here for the same recycling reason as in the video binder.
        if (!TextUtils.isEmpty(entityModel.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, onePicViewHolder.qaLlClassNameLayout, entityModel.getTypeList());
        } else {
            onePicViewHolder.qaLlClassNameLayout.removeAllViews();
        }

        // The solved-state styling matches the video row: "0" gives the 10sp unsolved badge and
        // "1" gives the 12sp solved label.
        if ("0".equals(entityModel.getIsSolve())) {
            onePicViewHolder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            onePicViewHolder.qaTvState.setPadding(8, 0, 8, 0);
            onePicViewHolder.qaTvState.setText(mContext.getString(com.fenrivo.cehomemodel.R.string.qa_un_solve));
            onePicViewHolder.qaTvState.setTextColor(ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_ff4757));
            onePicViewHolder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, com.fenrivo.cehomemodel.R.drawable.qa_c15ff4757_bg));

        } else if ("1".equals(entityModel.getIsSolve())) {
            onePicViewHolder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            onePicViewHolder.qaTvState.setText(mContext.getString(com.fenrivo.cehomemodel.R.string.qa_solved));
            onePicViewHolder.qaTvState.setTextColor(ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_486cdc));
            onePicViewHolder.qaTvState.setBackground(null);
        }

        // This sends the same eight arguments, in the same order, as the video row's click
        // handler.
        onePicViewHolder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(entityModel.getQId(),
                            entityModel.getUserName(),
                            entityModel.getAppUrl(),
                            entityModel.getCategoryName(),
                            entityModel.getBrandName(),
                            entityModel.getModelName(),
                            entityModel.getTypeList(),
                            entityModel.getQtitle());
                }
            }
        });

        onePicViewHolder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entityModel);
                }
            }
        });
    }

    @Override
    protected void dataReadByNoOrThreeViewHolder(NoOrThreeViewHolder noOrThreeViewHolder, QAHomeListEntity entityModel, int position) {
        // This row type has no cover or description; apart from the image strip below, it shows
        // only the common fields.
        Glide.with(mContext).load(entityModel.getAvater())
                .apply(RequestOptions.circleCropTransform()
                        .transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(noOrThreeViewHolder.qaUserAvatar);
        noOrThreeViewHolder.qaUserNickName.setText(entityModel.getUserName());
        noOrThreeViewHolder.qaPublishTime.setText(entityModel.getDateLineStr());
        noOrThreeViewHolder.qaTvBrowser.setText(entityModel.getViewsStr());
        noOrThreeViewHolder.qaTvComment.setText(entityModel.getRepliesStr());
        // Here the title goes into qaTvContent, because this holder has no separate title view.
        noOrThreeViewHolder.qaTvContent.setText(entityModel.getQtitle());
        if (!TextUtils.isEmpty(entityModel.getTypeList())) {
            QaTypeUtils.addQaTypeClubView(mContext, noOrThreeViewHolder.qaLlClassNameLayout, entityModel.getTypeList());
        } else {
            noOrThreeViewHolder.qaLlClassNameLayout.removeAllViews();
        }

        if ("0".equals(entityModel.getIsSolve())) {
            noOrThreeViewHolder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            noOrThreeViewHolder.qaTvState.setPadding(8, 0, 8, 0);
            noOrThreeViewHolder.qaTvState.setText(mContext.getString(com.fenrivo.cehomemodel.R.string.qa_un_solve));
            noOrThreeViewHolder.qaTvState.setTextColor(ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_ff4757));
            noOrThreeViewHolder.qaTvState.setBackground(ContextCompat.getDrawable(mContext, com.fenrivo.cehomemodel.R.drawable.qa_c15ff4757_bg));

        } else if ("1".equals(entityModel.getIsSolve())) {
            noOrThreeViewHolder.qaTvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            noOrThreeViewHolder.qaTvState.setText(mContext.getString(com.fenrivo.cehomemodel.R.string.qa_solved));
            noOrThreeViewHolder.qaTvState.setTextColor(ContextCompat.getColor(mContext, com.fenrivo.cehomemodel.R.color.c_486cdc));
            noOrThreeViewHolder.qaTvState.setBackground(null);
        }

        // With a count of 0 the strip is hidden and no image requests are made. Any other count
        // shows the strip and requests all three images, even when the count is 1 or 2.
        if (entityModel.getImgSize() == 0) {
            noOrThreeViewHolder.qaLlImage.setVisibility(View.GONE);
        } else {
            noOrThreeViewHolder.qaLlImage.setVisibility(View.VISIBLE);

            // Each image is requested at 503 by 335 pixels and center-cropped. A copy at 0.2 of
            // that size is shown first, then the full image crossfades in. A null URL shows the
            // icon_deafult_3_2 fallback.
            Glide.with(mContext).load(entityModel.getImage1())
                    .apply(RequestOptions.overrideOf(503, 335)
                            .fallback(com.fenrivo.cehomemodel.R.mipmap.icon_deafult_3_2)
                            .centerCrop()).thumbnail(0.2f)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(noOrThreeViewHolder.qaIvOne);

            Glide.with(mContext).load(entityModel.getImage2())
                    .apply(RequestOptions.overrideOf(503, 335)
                            .fallback(com.fenrivo.cehomemodel.R.mipmap.icon_deafult_3_2)
                            .centerCrop()).thumbnail(0.2f)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(noOrThreeViewHolder.qaIvTwo);

            Glide.with(mContext).load(entityModel.getImage3())
                    .apply(RequestOptions.overrideOf(503, 335)
                            .fallback(com.fenrivo.cehomemodel.R.mipmap.icon_deafult_3_2)
                            .centerCrop()).thumbnail(0.2f)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(noOrThreeViewHolder.qaIvThree);
        }

        // This row's click handler sends the same arguments as the other two row types.
        noOrThreeViewHolder.qaBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnQaClick != null) {
                    mOnQaClick.onQaClick(entityModel.getQId(),
                            entityModel.getUserName(),
                            entityModel.getAppUrl(),
                            entityModel.getCategoryName(),
                            entityModel.getBrandName(),
                            entityModel.getModelName(),
                            entityModel.getTypeList(),
                            entityModel.getQtitle());
                }
            }
        });

        // As in the other rows, the avatar listener is read at click time and is skipped when
        // unset.
        noOrThreeViewHolder.qaUserAvatar.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnAvatarClickListener != null) {
                    mOnAvatarClickListener.onAvatarClick(entityModel);
                }
            }
        });
    }

    /**
     * 热门排名、热门问答、热词分类
     */
    private static class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * These three label views are looked up once when the holder is created; dataReadByHeader
         * only adds click handlers to them.
         */
        private TextView tvHotUser;
        private TextView tvHotQa;
        private TextView tvHotClass;

        public HeaderHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the header layout has no view with that id, and setting
            // a click handler on a null label would then throw.
            tvHotUser = (TextView) itemView.findViewById(R.id.tv_hot_user);
            tvHotQa = (TextView) itemView.findViewById(R.id.tv_hot_qa);
            tvHotClass = (TextView) itemView.findViewById(R.id.tv_hot_class);
        }
    }


    /**
     * Null until setOnQaClick is called; while it is null, row clicks do nothing.
     */
    private OnQaClick mOnQaClick;

    /**
     * The binders read this field when a click happens, so it can be set or replaced at any time,
     * even after rows are on screen.
     */
    public void setOnQaClick(OnQaClick onQaClick) {
        mOnQaClick = onQaClick;
    }

    public interface OnQaClick {
        /**
         * Only the argument order carries meaning: id, author name, web URL, three category-level
         * names, the type list string, and the title.
         */
        void onQaClick(String id, String authorName, String webUrl, String typeName1, String typeName2, String typeName3, String typeId, String title);
    }

    /**
     * Null until setOnAvatarClickListener is called; avatar clicks are ignored until then.
     */
    private OnAvatarClickListener mOnAvatarClickListener;

    public void setOnAvatarClickListener(OnAvatarClickListener onAvatarClickListener) {
        mOnAvatarClickListener = onAvatarClickListener;
    }

    public interface OnAvatarClickListener {
        /**
         * Receives the entity that was bound to the row whose avatar was tapped.
         */
        void onAvatarClick(QAHomeListEntity entityModel);
    }


}
