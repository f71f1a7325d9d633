/*
 * Fills forum-thread search rows for BbsBasicThreadAdapter from FenrivoSearchResultEntity items:
 * rows with no picture, one, two or three pictures, plus a special tag row. Each picture binder
 * first loads its images and per-image video badges, then calls bindNoPicHolder on the same
 * holder, which compiles only because these holders are subtypes of NoPicThreadViewHolder. That
 * shared step fills the author header, title, summary, counters, tag cloud and stamp, and it
 * attaches the click handlers. Avatar and name clicks open a profile activity directly, tag clicks
 * log an event before opening a tag list, and row clicks go to the optional listener stored by the
 * setter.
 */
package com.fenrivo.cehomemodel.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import fenrivo.sdk.GlideApp;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.R;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 搜索结果帖子列表适配器
 */

public class FenrivoSearchResultByThreadAdapter extends BbsBasicThreadAdapter<FenrivoSearchResultEntity> {
    /**
     * Receives the entity and its holder position when a row body is clicked; it is read at click
     * time, so a null value makes row clicks do nothing.
     */
    private OnJumpThreadDetailListener mOnJumpThreadDetailListener;

    public FenrivoSearchResultByThreadAdapter(Context context, List<FenrivoSearchResultEntity> list) {
        super(context, list);
    }

    /**
     * Passes the entity's image count through unchanged.
     */
    @Override
    protected int getImageSize(FenrivoSearchResultEntity threadPagerList) {
        return threadPagerList.getImageSize();
    }

    public void setOnJumpThreadDetailListener(OnJumpThreadDetailListener onJumpThreadDetailListener) {
        this.mOnJumpThreadDetailListener = onJumpThreadDetailListener;
    }

    @Override
    protected void bindNoPicHolder(final BbsBasicThreadAdapter.NoPicThreadViewHolder holder, final FenrivoSearchResultEntity entity, int position) {
        // INVISIBLE, unlike GONE, hides the counter but keeps its space in the layout.
        holder.mTvShowNumber.setVisibility(View.INVISIBLE);
        // The avatar shows the default image while loading and on error, and is center-cropped and
        // then given a one-unit ring in colour c_14000000.
        Glide.with(mContext)
                .load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(R.mipmap.bbs_icon_rank_default_avater_small)
                        .error(R.mipmap.bbs_icon_rank_default_avater_small)
                        .centerCrop()
                        .transform(new GlideCircleRingTransform(mContext, 1,
                                ContextCompat.getColor(mContext, R.color.c_14000000)))
                ).into(holder.mIvAvatar);
        // A non-null davColor is parsed by Color.parseColor, so a value like "#FF6600" tints the
        // name, while text that parseColor cannot read throws IllegalArgumentException during
        // binding. Without a value the name uses c_2D2D33.
        holder.mTvUserName.setTextColor(!StringUtil.isNull(entity.getDavColor()) ?
                Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        // The V badge is visible only when davName is set, but its image is requested either way,
        // with icon_v shown until davImg loads.
        holder.mIvIsV.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
        GlideApp.with(mContext)
                .load(entity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(withCrossFade())
                .centerCrop()
                .into(holder.mIvIsV);

        // When davName is present it takes the place of the publish time in the time view, so
        // those authors show their title and no date.
        holder.mTvPublishTime.setText(!StringUtil.isNull(entity.getDavName()) ? entity.getDavName() : entity.getDatelineStr());
        holder.mTvUserName.setText(entity.getUsername());
        holder.mTvThreadTitle.setText(entity.getName());
        if (TextUtils.isEmpty(entity.getSummary())) {
            holder.mTvThreadContent.setVisibility(View.GONE);
        } else {
            holder.mTvThreadContent.setVisibility(View.VISIBLE);
            holder.mTvThreadContent.setText(entity.getSummary());
        }
        // A replies or shares value of "0" or empty shows a fixed label in place of a number; any
        // other value goes through StringUtil.formatMath first.
        holder.mTvRepliesNumber.setText("0".equals(entity.getReplies()) || TextUtils.isEmpty(entity.getReplies()) ? "回帖" : StringUtil.formatMath(entity.getReplies()));
        holder.mTvShareNumber.setText("0".equals(entity.getShares()) || TextUtils.isEmpty(entity.getShares()) ? "转发" : StringUtil.formatMath(entity.getShares()));
        // The like counter always shows its label; no like count from the entity is used.
        holder.mTvLikeNumber.setText("赞");
        holder.mTvUserLevel.setVisibility(View.GONE);
        // Avatar and name clicks build the same implicit intent with the author uid as
        // "people_id". FLAG_ACTIVITY_NEW_TASK lets mContext start it even when it is not an
        // activity context. These handlers are plain click listeners, so unlike the row click they
        // have no double-tap guard.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", entity.getUid());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        holder.mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("bbs.fenrivo.activity.QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", entity.getUid());
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        // 跳转到帖子详情
        holder.mLlStubLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The position is read from the holder when the click happens, not taken from the
                // position parameter, so it follows the holder's current place in the list.
                if (mOnJumpThreadDetailListener != null) {
                    mOnJumpThreadDetailListener.jumpThreadDetail(entity, holder.getAdapterPosition());
                }
            }
        });
        // The tag field holds a JSON array of BbsTagEntity. Gson parses it into one fixed-size
        // list that the tag adapter and the click handler share, so an index from itemClick maps
        // to the tag that was shown. Malformed JSON throws from Gson during binding.
        if (!StringUtil.isNull(entity.getTag())) {
            holder.mBbsTagCloud.setVisibility(View.VISIBLE);
            holder.mBbsTagCloud.setLineSpacing(20);
            holder.mBbsTagCloud.setTagSpacing(30);
            final List<BbsTagEntity> list = Arrays.asList(new Gson().fromJson(entity.getTag(), BbsTagEntity[].class));
            holder.mBbsTagCloud.setAdapter(new BbsTagCloudAdapter(mContext, list));

            holder.mBbsTagCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // A tag click first logs the search_result source with the tag's id, image
                    // flag and name, then opens the tag list with that tag's id, name, image flag
                    // and style.
                    SensorsEvent.bbstagClickEvent(mContext, mContext.getResources().getString(R.string.search_result), list.get(position).getId(), list.get(position).isImg(), list.get(position).getName());
                    mContext.startActivity(ActivityRouteUtils.jumptoBbsTagListActivity(
                            list.get(position).getId(),
                            list.get(position).getName(),
                            list.get(position).isImg(),
                            list.get(position).getStyle()));
                }
            });
        } else {
            holder.mBbsTagCloud.setVisibility(View.GONE);
        }
        // The stamp logo is hidden when there is no stamp, but the load is still issued for the
        // view.
        holder.iv_thread_logo.setVisibility(StringUtil.isNull(entity.getStamp()) ? View.GONE : View.VISIBLE);
        GlideApp.with(mContext)
                .load(entity.getStamp())
                .transition(withCrossFade())
                .into(holder.iv_thread_logo);
    }

    @Override
    public void bindSpecialHolder(BbsBasicThreadAdapter.SpecialViewHolder holder, FenrivoSearchResultEntity entity, int position) {
        // The base class binding runs first, then the title, count text and tag image are
        // overwritten from this entity; the tag image falls back to icon_bbs_add_tag on error.
        super.bindSpecialHolder(holder, entity, position);
        holder.mThreadTitle.setText(entity.getName());
        holder.mThreadViews.setText(entity.getCountTitle());
        GlideApp.with(mContext)
                .load(entity.getImg())
                .error(R.mipmap.icon_bbs_add_tag)
                .transition(withCrossFade())
                .centerCrop()
                .into(holder.mIvThreadTag);
        // isImg is parsed with Integer.parseInt only on click, so a null or non-numeric value such
        // as "true" throws NumberFormatException at that moment, not during binding.
        holder.mRlSpecialTag.setOnClickListener(view -> {
            mContext.startActivity(ActivityRouteUtils.jumptoBbsTagListActivity(entity.getId(), entity.getName(), Integer.parseInt(entity.getIsImg()), entity.getStyle()));
        });
    }

    @Override
    protected void bindOnePicHolder(OnePicThreadViewHolder holder, FenrivoSearchResultEntity threadPagerList, int position) {
        // The play badge marks the image as a video only when type1 is exactly "ugcVideo".
        if ("ugcVideo".equals(threadPagerList.getType1())) {
            holder.mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlay.setVisibility(View.GONE);
        }
        holder.mTvShowNumber.setVisibility(View.INVISIBLE);
        // The single image is requested at 690 by 461 pixels, larger than the 503 by 335 used for
        // each image in two- and three-picture rows.
        Glide.with(mContext).load(threadPagerList.getImage1())
                .apply(RequestOptions.overrideOf(690, 461).centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))//占位图
                .transition(new DrawableTransitionOptions().crossFade())//渐入渐出
                .into(holder.mIvThreadPic);
        // The shared text, counters and click handlers are bound after the image, on the same
        // holder.
        bindNoPicHolder(holder, threadPagerList, position);
    }

    @Override
    protected void bindTwoPicHolder(TwoPicThreadViewHolder holder, FenrivoSearchResultEntity threadPagerList, int position) {
        if ("ugcVideo".equals(threadPagerList.getType1())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }
        // Each image slot has its own type field, so type1 "ugcVideo" with any other type2 shows a
        // badge on the first image only.
        if ("ugcVideo".equals(threadPagerList.getType2())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        holder.mTvShowNumber.setVisibility(View.INVISIBLE);
        Glide.with(mContext).load(threadPagerList.getImage1())
                .apply(RequestOptions.overrideOf(503, 335).centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))//占位图
                .transition(new DrawableTransitionOptions().crossFade())//渐入渐出
                .into(holder.mIvThreadPicOne);
        Glide.with(mContext).load(threadPagerList.getImage2())
                .apply(RequestOptions.overrideOf(503, 335).centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))//占位图
                .transition(new DrawableTransitionOptions().crossFade())//渐入渐出
                .into(holder.mIvThreadPicTwo);
        bindNoPicHolder(holder, threadPagerList, position);
    }

    @Override
    protected void bindThreePicHolder(ThreePicThreadViewHolder holder, FenrivoSearchResultEntity threadPagerList, int position) {
        // Three-picture rows hide the counter before setting the badges; type1 to type3 each
        // control the matching play badge.
        holder.mTvShowNumber.setVisibility(View.INVISIBLE);
        if ("ugcVideo".equals(threadPagerList.getType1())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(threadPagerList.getType2())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(threadPagerList.getType3())) {
            holder.mVideoPlayThree.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayThree.setVisibility(View.GONE);
        }


        // All three images are loaded whatever the entity's image count is, and each shows the big
        // placeholder until it arrives.
        Glide.with(mContext).load(threadPagerList.getImage1())
                .apply(RequestOptions.overrideOf(503, 335).centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))//占位图
                .transition(new DrawableTransitionOptions().crossFade())//渐入渐出
                .into(holder.mIvThreadPicOne);
        Glide.with(mContext).load(threadPagerList.getImage2())
                .apply(RequestOptions.overrideOf(503, 335).centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))//占位图
                .transition(new DrawableTransitionOptions().crossFade())//渐入渐出
                .into(holder.mIvThreadPicTwo);
        Glide.with(mContext).load(threadPagerList.getImage3())
                .apply(RequestOptions.overrideOf(503, 335).centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))//占位图
                .transition(new DrawableTransitionOptions().crossFade())//渐入渐出
                .into(holder.mIvThreadPicThree);
        // As in the other picture binders, the shared part is bound last.
        bindNoPicHolder(holder, threadPagerList, position);
    }

    /**
     * Receives the bound FenrivoSearchResultEntity typed as Object, along with its current adapter
     * position.
     */
    public interface OnJumpThreadDetailListener {
        void jumpThreadDetail(Object object, int position);
    }
}
