/*
 * Binds forum thread rows for a list whose items are all cast to BbsHomeNewThreadEntity. The one-,
 * two- and three-picture binders load their own images and video badges, then call bindNoPicHolder
 * for the views every row shares: author, counts, like button, tags and stamp. getImageSize hands
 * the base class the entity's own image size value. Avatar, name and tag taps post an Intent
 * carrying an "activity_name" extra on the "Start_Activity" bus topic. A like tap changes the
 * entity in place, reports it to the registered OnLikeClickListener and refreshes the list.
 * Subclasses supply getPageName, which labels every analytics event the track methods send.
 */
package com.fenrivo.cehomemodel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import fenrivo.sdk.GlideApp;
import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public abstract class BbsNewThreadAdapter extends NewBbsBasicThreadAdapter<BbsBasicThreadEntity> {

    /**
     * Both listeners are optional. When a listener is null, an online like tap or a thread tap
     * does nothing.
     */
    protected OnLikeClickListener mOnLikeClickListener;
    protected OnJumpThreadDetailListener mOnJumpThreadDetailListener;
    /**
     * Replaced on each bind of a row with tags, so it only ever refers to the tag adapter of the
     * most recently bound tagged row.
     */
    protected BbsTagCloudAdapter mBbsTagCloudAdapter;

    public BbsNewThreadAdapter(Context context, List<BbsBasicThreadEntity> infos) {
        super(context, infos);
    }

    public void setOnLikeClickListener(OnLikeClickListener likeClickListener) {
        mOnLikeClickListener = likeClickListener;
    }

    public void setOnJumpThreadDetailListener(OnJumpThreadDetailListener onJumpThreadDetailListener) {
        mOnJumpThreadDetailListener = onJumpThreadDetailListener;
    }

    @Override
    protected int getImageSize(BbsBasicThreadEntity entity) {
        // The cast assumes every list item is a BbsHomeNewThreadEntity. Any other
        // BbsBasicThreadEntity subtype throws ClassCastException here and in each binder.
        return ((BbsHomeNewThreadEntity) entity).getImageSize();
    }

    @Override
    protected void bindNoPicHolder(NoPicThreadViewHolder noPicHolder, final BbsBasicThreadEntity baseEntity, final int position) {

        final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) baseEntity;

        // The avatar is cropped into a circle with a 1.0F ring in a translucent color. The default
        // small avatar shows while loading and on error.
        Glide.with(mContext).load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_rank_default_avater_small))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.bbs_icon_rank_default_avater_small))
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_rank_default_avater_small)
                        .error(R.mipmap.bbs_icon_rank_default_avater_small).transform(new GlideCircleRingTransform(mContext, 1.0F, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(noPicHolder.mIvAvatar);

        noPicHolder.mTvUserName.setText(entity.getUserName());
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so a non-empty
        // color must be a valid color string such as "#FF5500". When no color is given, a fixed
        // dark text color is used.
        noPicHolder.mTvUserName.setTextColor(!StringUtil.isNull(entity.getDavColor()) ?
                Color.parseColor(entity.getDavColor()) :
                mContext.getResources().getColor(R.color.c_2D2D33));

        // When the author has a dav name, it takes the place of the publish time and the V badge
        // is shown. Otherwise the date string is shown and the badge is hidden.
        noPicHolder.mTvPublishTime.setText(!StringUtil.isNull(entity.getDavName()) ? entity.getDavName()
                : entity.getDatelineStr());
        noPicHolder.mIvIsV.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE
                : View.GONE);

        // The badge image is requested even when the badge is hidden, with icon_v as its
        // placeholder.
        GlideApp.with(mContext).load(entity.getDavImg()).placeholder(R.mipmap.icon_v).transition(DrawableTransitionOptions.withCrossFade()).circleCrop().into(noPicHolder.mIvIsV);
        noPicHolder.mTvThreadTitle.setText(entity.getTitle());
        if (TextUtils.isEmpty(entity.getSummary())) {
            noPicHolder.mTvThreadContent.setVisibility(View.GONE);
        } else {
            noPicHolder.mTvThreadContent.setVisibility(View.VISIBLE);
            noPicHolder.mTvThreadContent.setText(entity.getSummary());
        }
        // A count of "0" or an empty count shows a label word instead of a number: replies "0"
        // shows the reply label, while "12" is passed through StringUtil.formatMath. The view
        // count has no such fallback.
        noPicHolder.mTvRepliesNumber.setText(!"0".equals(entity.getReplies()) && !TextUtils.isEmpty(entity.getReplies())
                ? StringUtil.formatMath(entity.getReplies()) : "回帖");
        noPicHolder.mTvShareNumber.setText(!"0".equals(entity.getShare()) && !TextUtils.isEmpty(entity.getShare()) ? StringUtil.formatMath(entity.getShare()) : "转发");
        noPicHolder.mTvCommentView.setText(StringUtil.formatMath(entity.getViews()));

        // Holders are recycled, so visibility is set in both branches here and for the level.
        // Leaving out a branch would let a previous row's honor or level show on this row.
        if (!TextUtils.isEmpty(entity.getHonor())) {
            noPicHolder.mHonorLayout.setVisibility(View.VISIBLE);
            HonorUtils.addUserHonor(mContext, noPicHolder.mHonorLayout, entity.getHonor());
        } else {
            noPicHolder.mHonorLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(entity.getLv())) {
            noPicHolder.mTvUserLevel.setVisibility(View.GONE);
        } else {
            noPicHolder.mTvUserLevel.setVisibility(View.VISIBLE);
            noPicHolder.mTvUserLevel.setText(entity.getLv());
        }
        // The like icon and text color follow isPraise; only the exact value "Y" counts as liked.
        Drawable drawable;
        //此处判断是否点了赞
        if ("Y".equals(entity.getIsPraise())) {
            //此处点了赞
            noPicHolder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.b_fb7530));
            drawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_like_p);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_like_n);
            noPicHolder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.bbs_c10));
        }
        // setCompoundDrawables draws the icon with the bounds it is given, unlike the
        // WithIntrinsicBounds variant. Without setBounds the icon would have zero size and not
        // appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        noPicHolder.mTvLikeNumber.setCompoundDrawables(drawable, null, null, null);
        noPicHolder.mTvLikeNumber.setText(!"0".equals(entity.getPraise()) && !TextUtils.isEmpty(entity.getPraise())
                ? StringUtil.formatMath(entity.getPraise()) : "赞");

        // The avatar and the name open the same people page. Only the avatar tap also sends an
        // empty "activity" string.
        noPicHolder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUserCenter();

                Intent intent = new Intent();
                intent.putExtra("activity_name", "QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", entity.getUid());
                bundle.putString("activity", "");
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
            }
        });
        noPicHolder.mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUserCenter();

                Intent intent = new Intent();
                intent.putExtra("activity_name", "QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", entity.getUid());
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
            }
        });
        noPicHolder.mTvLikeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the tap shows a toast and plays the like animation, but the like
                // state does not change.
                if (!NetworkUtils.isNetworkAvaliable(mContext)) {
                    Toast.makeText(mContext, R.string.not_network, Toast.LENGTH_SHORT).show();
                    noPicHolder.mTvLikeNumber.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan));
                } else {
                    if (mOnLikeClickListener != null) {
                        if (!BbsGlobal.getInst().isLogin()) {
                            mContext.startActivity(LoginActivity.buildIntent(mContext));
                        } else {
                            // isLike holds the state before the tap. "1" means the thread was
                            // already liked, so this tap unlikes it. "0" means it was not liked,
                            // so this tap likes it.
                            String isLike = "Y".equals(entity.getIsPraise()) ? "1" : "0";

                            String praise = entity.getPraise();
                            // an empty count is shown as zero likes
                            if (isLike.equals("0")) {
                                entity.setIsPraise("Y");
                                // For a like, praise "7" becomes "8", and "0" or an empty count
                                // becomes "1". Integer.parseInt throws NumberFormatException if
                                // the stored count is not plain digits.
                                entity.setPraise("0".equals(praise) || TextUtils.isEmpty(praise) ? "1" : (Integer.parseInt(praise) + 1) + "");
                            } else {
                                entity.setIsPraise("N");
                                // For an unlike, "7" becomes "6", and "0" or an empty count stays
                                // "0".
                                entity.setPraise("0".equals(praise) || TextUtils.isEmpty(praise) ? "0" : (Integer.parseInt(praise) - 1) + "");
                            }
                            // The listener gets the entity after the update, together with the
                            // state it had before the tap.
                            mOnLikeClickListener.onClick(entity, isLike);
                            // On a like, the list refresh waits for the animation to end so the
                            // animation plays on the current view before rows are rebound. An
                            // unlike refreshes at once. notifyDataSetChanged rebinds every visible
                            // row.
                            if (isLike.equals("0")) {
                                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan);
                                anim.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                noPicHolder.mTvLikeNumber.startAnimation(anim);
                            } else {
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        // NoDoubleClickListener filters out rapid repeat taps. The position is read from
        // getAdapterPosition at tap time rather than taken from the bind argument, so it follows
        // later moves of the item. It can be RecyclerView.NO_POSITION when the holder is detached.
        noPicHolder.mLlStubLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnJumpThreadDetailListener != null) {
                    trackThreadClick(entity.getTitle());
                    mOnJumpThreadDetailListener.jumpThreadDetail(entity, noPicHolder.getAdapterPosition());
                }
            }
        });
        // The tag field is a JSON array string. Gson parses it into a new BbsTagEntity list on
        // every bind, and each tagged row gets a new tag adapter.
        if (!StringUtil.isNull(entity.getTag())) {
            noPicHolder.mBbsTagCloud.setVisibility(View.VISIBLE);
            noPicHolder.mBbsTagCloud.setLineSpacing(20);
            noPicHolder.mBbsTagCloud.setTagSpacing(30);
            BbsTagEntity[] bbsTagEntity = new Gson().fromJson(entity.getTag(), BbsTagEntity[].class);
            // Arrays.asList returns a fixed-size list backed by the parsed array. The click
            // handler captures it, so each row's taps use that row's own tags.
            final List<BbsTagEntity> list = Arrays.asList(bbsTagEntity);
            mBbsTagCloudAdapter = new BbsTagCloudAdapter(mContext, list);
            noPicHolder.mBbsTagCloud.setAdapter(mBbsTagCloudAdapter);
            noPicHolder.mBbsTagCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    trackTag();

                    Intent intent = new Intent();
                    intent.putExtra("activity_name", "BbsTagListActivity");
                    // The tapped index picks the tag whose id, name, image flag and style are sent
                    // to the tag list page.
                    intent.putExtra("tagid", list.get(position).getId());
                    intent.putExtra("tag_name", list.get(position).getName());
                    intent.putExtra("tag_type", list.get(position).isImg());
                    intent.putExtra("tag_style", list.get(position).getStyle());
                    FenrivoBus.getDefault().post("Start_Activity", intent);
                }
            });
        } else {
            noPicHolder.mBbsTagCloud.setVisibility(View.GONE);
        }
        // The stamp image is requested even when the stamp is empty; only the visibility set here
        // hides it.
        noPicHolder.iv_thread_logo.setVisibility(!StringUtil.isNull(entity.getStamp()) ? View.VISIBLE : View.GONE);
        GlideApp.with(mContext).load(entity.getStamp()).transition(DrawableTransitionOptions.withCrossFade()).into(noPicHolder.iv_thread_logo);
    }

    @Override
    protected void bindOnePicHolder(OnePicThreadViewHolder onePicHolder, BbsBasicThreadEntity baseEntity, int position) {
        final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) baseEntity;
        // The play badge shows only when the type is exactly "ugcVideo".
        if ("ugcVideo".equals(entity.getType1())) {
            onePicHolder.mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            onePicHolder.mVideoPlay.setVisibility(View.GONE);
        }
        // The single image is decoded at 690x461 with a center crop and the large placeholder.
        Glide.with(mContext)
                .load(entity.getImage1())
                .apply(RequestOptions.overrideOf(690, 461)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(onePicHolder.mIvThreadPic);
        // The picture views are bound first, then the shared views, since this holder is passed to
        // bindNoPicHolder as a NoPicThreadViewHolder.
        bindNoPicHolder(onePicHolder, entity, position);
    }

    @Override
    protected void bindTwoPicHolder(TwoPicThreadViewHolder twoPicHolder, BbsBasicThreadEntity baseEntity, int position) {
        final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) baseEntity;
        if ("ugcVideo".equals(entity.getType1())) {
            twoPicHolder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            twoPicHolder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(entity.getType2())) {
            twoPicHolder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            twoPicHolder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        // Each picture in the two- and three-picture rows is decoded at 503x335 with a center crop
        // and the smaller placeholder.
        Glide.with(mContext)
                .load(entity.getImage1())
                .apply(RequestOptions.overrideOf(503, 335)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(twoPicHolder.mIvThreadPicOne);
        Glide.with(mContext)
                .load(entity.getImage2())
                .apply(RequestOptions.overrideOf(503, 335)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(twoPicHolder.mIvThreadPicTwo);
        bindNoPicHolder(twoPicHolder, entity, position);
    }

    @Override
    protected void bindThreePicHolder(ThreePicThreadViewHolder threePicThreadViewHolder, BbsBasicThreadEntity baseEntity, int position) {
        final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) baseEntity;
        if ("ugcVideo".equals(entity.getType1())) {
            threePicThreadViewHolder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            threePicThreadViewHolder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(entity.getType2())) {
            threePicThreadViewHolder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            threePicThreadViewHolder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(entity.getType3())) {
            threePicThreadViewHolder.mVideoPlayThree.setVisibility(View.VISIBLE);
        } else {
            threePicThreadViewHolder.mVideoPlayThree.setVisibility(View.GONE);
        }
        Glide.with(mContext)
                .load(entity.getImage1())
                .apply(RequestOptions.overrideOf(503, 335)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(threePicThreadViewHolder.mIvThreadPicOne);
        Glide.with(mContext)
                .load(entity.getImage2())
                .apply(RequestOptions.overrideOf(503, 335)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(threePicThreadViewHolder.mIvThreadPicTwo);
        Glide.with(mContext)
                .load(entity.getImage3())
                .apply(RequestOptions.overrideOf(503, 335)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(threePicThreadViewHolder.mIvThreadPicThree);
        // The three-picture row works the same way: three badges and three images, then the shared
        // binding.
        bindNoPicHolder(threePicThreadViewHolder, entity, position);
    }


    /**
     * The name returned here is used as the page name on every analytics event from this adapter.
     */
    protected abstract String getPageName();

    /**
     * Each track method sends one forum click event, made of the page name plus a fixed button
     * label. Thread clicks also send the thread title.
     */
    protected void trackUserCenter() {
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName(getPageName()).setButtonName("跳转个人中心"));
    }

    protected void trackThreadClick(String title) {
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName(getPageName()).setButtonName("点击帖子").setTitle(title));
    }

    protected void trackTag() {
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName(getPageName()).setButtonName("点击标签"));
    }
}
