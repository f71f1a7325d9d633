/*
 * Binds forum thread rows in four layouts (no picture, one, two or three pictures) from
 * BbsHomeNewThreadEntity items. Each picture binder sets its video badges, loads its images and
 * then calls bindNoPicHolder, which fills the shared author header, text, counters, tags and stamp
 * and wires every click handler. A like tap toggles the entity's praise flag and count in place,
 * reports the pre-toggle state to the like listener and then refreshes the whole list. Navigation
 * goes through RankActivity, LoginActivity or an Intent posted on the FenrivoBus "Start_Activity"
 * channel. Subclasses supply getPageName, which tags every analytics event sent here.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import bbs.cehome.R;
import bbs.cehome.activity.RankActivity;
import bbs.cehome.utils.BbsUtils;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * 帖子适配器
 */
public abstract class BbsNewThreadAdapter extends NewBbsBasicThreadAdapter<BbsBasicThreadEntity> {
    /**
     * Replaced on every bind of a row that has tags, so it holds only the adapter of the most
     * recently bound tagged row.
     */
    protected BbsTagCloudAdapter mBbsTagCloudAdapter;
    /**
     * Optional; when null, taps on the thread body do nothing.
     */
    protected OnJumpThreadDetailListener mOnJumpThreadDetailListener;
    /**
     * Optional; when null, a like tap with network available does nothing, not even the login
     * redirect.
     */
    protected OnLikeClickListener mOnLikeClickListener;


    public BbsNewThreadAdapter(Context context, List<BbsBasicThreadEntity> entities) {
        super(context, entities);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        mOnLikeClickListener = onLikeClickListener;
    }
    public void setOnJumpThreadDetailListener(OnJumpThreadDetailListener listener) {
        mOnJumpThreadDetailListener = listener;
    }
    @Override
    protected int getImageSize(BbsBasicThreadEntity entity) {
        return entity.getImageSize();
    }

    @Override
    protected void bindNoPicHolder(NoPicThreadViewHolder holder, BbsBasicThreadEntity basicEntity, int position) {
        // The cast means every item bound here must be a BbsHomeNewThreadEntity; any other subtype
        // of BbsBasicThreadEntity throws ClassCastException.
        final BbsHomeNewThreadEntity homeEntity = (BbsHomeNewThreadEntity) basicEntity;
        // Avatar gets a 1-pixel ring in c_14000000 around a circle, with the default avatar shown
        // while loading and on failure.
        Glide.with(mContext).load(homeEntity.getAvatar())
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default) //请求失败时显示的图片
                        .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.mIvAvatar);
        holder.mTvUserName.setText(homeEntity.getUserName());
        // A non-empty dav colour string is parsed as the name colour; otherwise the default
        // c_2D2D33 is used.
        holder.mTvUserName.setTextColor(!StringUtil.isNull(homeEntity.getDavColor()) ? Color.parseColor(homeEntity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        // Example: score "120", province "江苏", rank "3" gives "影响力120 江苏第3名"; with score "0" and
        // the same rank it gives " 江苏第3名" with a leading space; a rank of "0" or an empty province
        // drops the rank part.
        String scoreAndRank = "";
        if (!TextUtils.isEmpty(homeEntity.getScore()) && !"0".equals(homeEntity.getScore())) {
            scoreAndRank = "影响力" + homeEntity.getScore();
        }
        //设置排行榜
        if (!TextUtils.isEmpty(homeEntity.getProvince()) && !TextUtils.isEmpty(homeEntity.getRank()) && !"0".equals(homeEntity.getRank())) {
            scoreAndRank += String.format(" %s第%s名", homeEntity.getProvince(), homeEntity.getRank());
        }
        holder.tvUserRank.setText(scoreAndRank);
        // The listener is cleared when there is no text so a recycled row does not keep the rank
        // jump of the row it last showed.
        if (!TextUtils.isEmpty(scoreAndRank)) {
            holder.tvUserRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToRankPage(homeEntity.getUid(), homeEntity.getProvince());
                }
            });
        } else {
            holder.tvUserRank.setOnClickListener(null);
        }
        holder.mTvPublishTime.setText(homeEntity.getDatelineStr());
        // The V badge shows only when a dav name is set; its image comes from a separate dav image
        // URL, with icon_v as placeholder.
        holder.mIvIsV.setVisibility(!StringUtil.isNull(homeEntity.getDavName()) ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(homeEntity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(holder.mIvIsV);

        // Dynamic posts (isDynamic "1") show no title; any other value, including null, shows it.
        if (!TextUtils.equals("1", homeEntity.getIsDynamic())) {
            holder.mTvThreadTitle.setVisibility(View.VISIBLE);
            holder.mTvThreadTitle.setText(homeEntity.getTitle());
        } else {
            holder.mTvThreadTitle.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(homeEntity.getSummary())) {
            holder.mTvThreadContent.setVisibility(View.GONE);
        } else {
            holder.mTvThreadContent.setVisibility(View.VISIBLE);
            holder.mTvThreadContent.setText(homeEntity.getSummary());
        }
        // Counts of "0" or empty are replaced by a label, so a thread with no replies reads "回帖"
        // instead of "0"; the view count is shown as is.
        holder.mTvRepliesNumber.setText(!"0".equals(homeEntity.getReplies()) && !TextUtils.isEmpty(homeEntity.getReplies()) ? homeEntity.getReplies() : "回帖");
        holder.mTvShareNumber.setText(!"0".equals(homeEntity.getShare()) && !TextUtils.isEmpty(homeEntity.getShare()) ? homeEntity.getShare() : "转发");
        holder.mTvCommentView.setText(homeEntity.getViews());
        Drawable likeDrawable;
        if ("Y".equals(homeEntity.getIsPraise())) { //已点赞
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.b_fb7530));
            likeDrawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_like_p);
        } else {
            likeDrawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_like_n);
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }
        // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set to
        // its intrinsic minimum size first, or the icon would not appear.
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        holder.mTvLikeNumber.setCompoundDrawables(likeDrawable, null, null, null);
        holder.mTvLikeNumber.setText(!"0".equals(homeEntity.getPraise()) && !TextUtils.isEmpty(homeEntity.getPraise()) ? homeEntity.getPraise() : "赞");
    
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUserCenter();
                Intent intent = new Intent();
                // The target screen is named by the "activity_name" extra and the intent is posted
                // on the bus under "Start_Activity"; the avatar path also adds an empty "activity"
                // string, which the user-name path leaves out.
                intent.putExtra("activity_name", "QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", homeEntity.getUid());
                bundle.putString("activity", "");
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
            }
        });
        holder.mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUserCenter();
                Intent intent = new Intent();
                intent.putExtra("activity_name", "QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", homeEntity.getUid());
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
            }
        });
        holder.mTvLikeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the tap shows a toast and plays the like animation but returns before
                // the entity is changed.
                if (!NetworkUtils.isNetworkAvaliable(mContext)) {
                    Toast.makeText(mContext, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
                    holder.mTvLikeNumber.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan));
                    return;
                }
                if (mOnLikeClickListener != null) {
                    if (BbsGlobal.getInst().isLogin()) {
                        // flag records the state before the toggle ("1" already liked, "0" not),
                        // and this pre-toggle value is what the listener receives.
                        String flag = "Y".equals(homeEntity.getIsPraise()) ? "1" : "0"; //是否已经点赞,1 已经点赞;0 未点赞
                        String praiseNum = homeEntity.getPraise();
                        if (flag.equals("0")) { //未点赞
                            homeEntity.setIsPraise("Y");
                            // Example: praise "5" and not liked becomes "6" with isPraise "Y";
                            // empty or "0" becomes "1". Unliking "1" gives "0", and unliking "0"
                            // or empty stays "0".
                            praiseNum = !"0".equals(praiseNum) && !TextUtils.isEmpty(praiseNum) ? (Integer.parseInt(praiseNum) + 1) + "" : "1";
                        } else { //已点赞
                            homeEntity.setIsPraise("N");
                            praiseNum = "0".equals(praiseNum) || TextUtils.isEmpty(praiseNum) ? "0" : (Integer.parseInt(praiseNum) - 1) + "";
                        }
                        homeEntity.setPraise(praiseNum);
                        mOnLikeClickListener.onClick(homeEntity, flag);
                        // For a new like the list refresh waits for the animation to end, so the
                        // animation plays on the current view before a rebind; unliking refreshes
                        // at once.
                        if (flag.equals("0")) {
                            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan);
                            animation.setAnimationListener(new Animation.AnimationListener() {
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
                            holder.mTvLikeNumber.startAnimation(animation);
                        } else {
                            notifyDataSetChanged();
                        }
                    } else {
                        // Logged-out users are sent to login and the entity is left untouched.
                        LoginActivity.startActivity(mContext);
                    }
                }
            }
        });
        holder.mLlStubLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnJumpThreadDetailListener != null) {
                    trackThreadClick(homeEntity.getTitle());
                    // The position is read at click time, so it follows the row's current adapter
                    // position, not the one it had when bound.
                    mOnJumpThreadDetailListener.jumpThreadDetail(homeEntity, holder.getAdapterPosition());
                }
            }
        });
        //标签列表
        if (!StringUtil.isNull(homeEntity.getTag())) {
            holder.mBbsTagCloud.setVisibility(View.VISIBLE);
            holder.mBbsTagCloud.setLineSpacing(20);
            holder.mBbsTagCloud.setTagSpacing(30);
            // The tag field is a JSON array of BbsTagEntity; the resulting fixed-size list is
            // captured by the item listener below, so a tag position indexes into this row's own
            // tags.
            final List<BbsTagEntity> list = Arrays.asList(new Gson().fromJson(homeEntity.getTag(), BbsTagEntity[].class));
            mBbsTagCloudAdapter = new BbsTagCloudAdapter(mContext, list);
            holder.mBbsTagCloud.setAdapter(mBbsTagCloudAdapter);

            holder.mBbsTagCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    trackTag();
                    Intent intent = new Intent();
                    intent.putExtra("activity_name", "BbsTagListActivity");
                    intent.putExtra("tagid",list.get(position).getId());
                    intent.putExtra("tag_name",list.get(position).getName());
                    // isImg is sent under "tag_type" and the style under "tag_style" for the tag
                    // list screen.
                    intent.putExtra("tag_type",list.get(position).isImg());
                    intent.putExtra("tag_style",list.get(position).getStyle());
                    FenrivoBus.getDefault().post("Start_Activity",intent);
                }
            });
        } else {
            holder.mBbsTagCloud.setVisibility(View.GONE);
        }
        //悬浮标签
        holder.iv_thread_logo.setVisibility(StringUtil.isNull(homeEntity.getStamp()) ? View.GONE : View.VISIBLE);
        // Visibility follows whether a stamp is set, and the load is issued either way, with the
        // same URL value.
        Glide.with(mContext).load(homeEntity.getStamp())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.iv_thread_logo);
    }

    @Override
    protected void bindOnePicHolder(OnePicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        BbsHomeNewThreadEntity homeEntity = (BbsHomeNewThreadEntity) entity;
        // Only a type of exactly "ugcVideo" shows the play badge over the picture; the two- and
        // three-picture binders apply the same test to each slot.
        if ("ugcVideo".equals(homeEntity.getType1())) {
            holder.mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlay.setVisibility(View.GONE);
        }
        // The picture is loaded before the shared binding; the holder is passed on as the
        // no-picture holder it extends, so the common header and counters are filled the same way
        // for all layouts.
        loadOnePicImg(holder.mIvThreadPic, homeEntity.getImage1());
        bindNoPicHolder(holder, homeEntity, position);
    }

    @Override
    protected void bindTwoPicHolder(TwoPicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        BbsHomeNewThreadEntity homeEntity = (BbsHomeNewThreadEntity) entity;


        if ("ugcVideo".equals(homeEntity.getType1())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(homeEntity.getType2())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }


        // Two-picture rows use the smaller multi-picture size for both slots.
        loadMorePicImg(holder.mIvThreadPicOne, homeEntity.getImage1());
        loadMorePicImg(holder.mIvThreadPicTwo, homeEntity.getImage2());
        bindNoPicHolder(holder, homeEntity, position);
    }

    @Override
    protected void bindThreePicHolder(ThreePicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        BbsHomeNewThreadEntity homeEntity = (BbsHomeNewThreadEntity) entity;


        if ("ugcVideo".equals(homeEntity.getType1())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(homeEntity.getType2())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(homeEntity.getType3())) {
            holder.mVideoPlayThree.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayThree.setVisibility(View.GONE);
        }
        // Three-picture rows load three slots at the multi-picture size, then run the shared
        // binding.
        loadMorePicImg(holder.mIvThreadPicOne, homeEntity.getImage1());
        loadMorePicImg(holder.mIvThreadPicTwo, homeEntity.getImage2());
        loadMorePicImg(holder.mIvThreadPicThree, homeEntity.getImage3());
        bindNoPicHolder(holder, homeEntity, position);
    }


    /**
     * 一张图
     */
    protected void loadOnePicImg(ImageView iv, String url) {
        // A missing view or empty URL returns without starting a request.
        if (iv == null || TextUtils.isEmpty(url)) {
            return;
        }
        // The URL passes through BbsUtils.heicDecoder before loading; the decode is fixed at
        // 690×461 pixels and centre-cropped, with the big placeholder shown until it arrives.
        Glide.with(mContext).load(BbsUtils.heicDecoder(url))
                .apply(RequestOptions.overrideOf(690, 461)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(iv);
    }

    /**
     * 多张--两/三张
     */
    protected void loadMorePicImg(ImageView iv, String url) {
        if (iv == null || TextUtils.isEmpty(url)) {
            return;
        }
        // Same path as loadOnePicImg but at 503×335 pixels with the smaller placeholder, sized for
        // a slot in a row of two or three.
        Glide.with(mContext).load(BbsUtils.heicDecoder(url))
                .apply(RequestOptions.overrideOf(503, 335)
                        .centerCrop()
                        .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(iv);
    }
    
    /**
     * Records a "跳转排行榜" event for the current page before opening RankActivity with the author's
     * uid and province.
     */
    protected void jumpToRankPage(String uid, String province) {
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("跳转排行榜"));
        RankActivity.start(mContext, uid, province);
    }
    
    /**
     * 跳转个人中心
     */
    protected void trackUserCenter() {
        // Only records the event; both avatar and name clicks call it before posting their
        // navigation intent.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("跳转个人中心"));
    }
    
    /**
     * 点击帖子
     */
    protected void trackThreadClick(String title) {
        // Sent just before the thread detail listener is called, carrying the thread title.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("点击帖子")
                .setTitle(title));
    }
    /**
     * Overload for callers that need a button name other than "点击帖子" with the same page and title
     * fields.
     */
    protected void trackThreadClick(String title,String btn) {
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName(btn)
                .setTitle(title));
    }
    
    /**
     * 点击标签
     */
    protected void trackTag() {
        // Called from the tag cloud item click before the tag list intent is posted.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("点击标签"));
    }
    
    /**
     * Page name attached to every analytics event this adapter sends, so each subclass reports
     * under its own page.
     */
    abstract protected String getPageName();
}
