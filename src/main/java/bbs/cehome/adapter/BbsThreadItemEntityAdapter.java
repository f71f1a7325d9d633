/*
 * Binds forum thread rows whose items are BbsThreadItemEntity, filling the no-picture, one-, two-
 * and three-picture holders given by the base adapter. Each picture variant marks video entries,
 * loads its images through loadOnePicImg or loadMorePicImg, then passes the same holder to
 * bindNoPicHolder. bindNoPicHolder fills the shared header, text, counters and click handlers. The
 * like handler changes the entity in place and then refreshes the whole list, so what is drawn
 * comes from the entity's state. Every tracking method posts a forum-click analytics event tagged
 * with the page name that a concrete subclass returns from getPageName.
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
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.Ranking;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * Declared abstract because getPageName is left to subclasses; the binding, image loading and
 * tracking logic is shared here.
 */
public abstract class BbsThreadItemEntityAdapter extends BbsAssistListAdapter {

    protected BbsTagCloudAdapter mBbsTagCloudAdapter;

    public BbsThreadItemEntityAdapter(Context context, List<BbsBasicThreadEntity> threadItemEntityList) {
        super(context, threadItemEntityList);
    }

    @Override
    protected int getImageSize(BbsBasicThreadEntity item) {
        return item.getImageSize();
    }

    @Override
    protected void bindNoPicHolder(NewBbsBasicThreadAdapter.NoPicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        // Every row bound here must hold a BbsThreadItemEntity, since another BbsBasicThreadEntity
        // subtype fails this cast with a ClassCastException. The variable is final because the
        // click listeners below capture it.
        final BbsThreadItemEntity threadItem = (BbsThreadItemEntity) entity;
        // Loads the avatar cropped to a circle with a ring of width 1 in the c_14000000 colour,
        // showing the default avatar while loading or on error.
        Glide.with(mContext).load(threadItem.getAvatar()).apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default)).error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default)).centerCrop()
                .placeholder(R.mipmap.icon_avatar_default)
                .error(R.mipmap.icon_avatar_default)
                .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.mIvAvatar);

        holder.mTvUserName.setText(threadItem.getUsername());
        // A non-empty davColor string is parsed as the name colour; otherwise the default c_2D2D33
        // colour is used.
        holder.mTvUserName.setTextColor(!StringUtil.isNull(threadItem.getDavColor()) ? Color.parseColor(threadItem.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        Ranking ranking = threadItem.getRanking();
        // Rank text is built in two parts. "影响力" plus the score is added when the score is set and
        // not "0". Then " <province>第<rank>名" is added when province and rank are set and rank is
        // not "0". For example, score "120", province "P" and rank "3" give "影响力120 P第3名". Score
        // "0" with the same place gives " P第3名", and a null ranking gives an empty string.
        String rankingStr = "";
        if (ranking != null) {
            if (!TextUtils.isEmpty(ranking.getScore()) && !"0".equals(ranking.getScore())) {
                rankingStr = "影响力" + ranking.getScore();
            }
            if (!(TextUtils.isEmpty(ranking.getProvince()) || TextUtils.isEmpty(ranking.getRank()) || "0".equals(ranking.getRank()))) {
                rankingStr += String.format(" %s第%s名", ranking.getProvince(), ranking.getRank());
            }
            holder.tvUserRank.setText(rankingStr);
        } else {
            holder.tvUserRank.setText(rankingStr);
        }
        // The rank text is clickable only when it is non-empty, and the listener is cleared
        // otherwise so a recycled holder does not keep one from an earlier row. Non-empty text
        // also means ranking was non-null, which the getRanking() call in the listener relies on.
        if (!TextUtils.isEmpty(holder.tvUserRank.getText())) {
            holder.tvUserRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jumpToRankPage(threadItem.getUid(), threadItem.getRanking().getProvince());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            holder.tvUserRank.setOnClickListener(null);
        }

        holder.mTvPublishTime.setText(threadItem.getDatelineStr());
        // The badge shows only when davName is set, while the davImg load with the icon_v
        // placeholder runs either way.
        holder.mIvIsV.setVisibility(!StringUtil.isNull(threadItem.getDavName()) ? View.VISIBLE : View.GONE);
        Glide.with(mContext).load(threadItem.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade()).circleCrop()
                .into(holder.mIvIsV);
        // An isDynamic of exactly "1" hides the subject title; any other value, including null,
        // shows it.
        if (!TextUtils.equals("1", threadItem.getIsDynamic())) {
            holder.mTvThreadTitle.setVisibility(View.VISIBLE);
            holder.mTvThreadTitle.setText(threadItem.getSubject());
        } else {

            holder.mTvThreadTitle.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(threadItem.getSummary())) {
            holder.mTvThreadContent.setVisibility(View.GONE);
        } else {
            holder.mTvThreadContent.setVisibility(View.VISIBLE);
            holder.mTvThreadContent.setText(threadItem.getSummary());
        }
        // Zero or empty counts show a word label instead of a number: 回帖 for replies and 转发 for
        // shares.
        holder.mTvRepliesNumber.setText("0".equals(threadItem.getRepliesStr()) || TextUtils.isEmpty(threadItem.getRepliesStr()) ? "回帖" : threadItem.getRepliesStr());
        holder.mTvShareNumber.setText("0".equals(threadItem.getShareStr()) || TextUtils.isEmpty(threadItem.getShareStr()) ? "转发" : threadItem.getShareStr());
        holder.mTvCommentView.setText(threadItem.getViewsStr());

        //判断是否点赞过，并设置点赞图标
        Drawable drawable;
        // Only the exact string "Y" counts as liked; it selects the highlighted icon and the
        // b_fb7530 text colour.
        if ("Y".equals(threadItem.getIsPraise())) {
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.b_fb7530));
            drawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_like_p);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_like_n);
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.c_666666));
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the icon
        // would have empty bounds and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置显示图标的大小，这里是大小是原始图片大小
        holder.mTvLikeNumber.setCompoundDrawables(drawable, null, null, null);
        holder.mTvLikeNumber.setText("0".equals(threadItem.getPraiseStr()) || TextUtils.isEmpty(threadItem.getPraiseStr()) ? "赞" : threadItem.getPraiseStr());//设置值

        //  头像跳转
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUserCenter();
                // Opens the people page indirectly. An intent naming QAPeopleActivity, with the
                // user's uid as people_id and an empty activity extra, is posted on the event bus
                // under "Start_Activity".
                Intent intent = new Intent();
                intent.putExtra("activity_name", "QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", threadItem.getUid());
                bundle.putString("activity", "");
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //  用户名跳转
        holder.mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackUserCenter();
                // Same bus request as the avatar tap, but without the empty activity extra.
                Intent intent = new Intent();
                intent.putExtra("activity_name", "QAPeopleActivity");
                Bundle bundle = new Bundle();
                bundle.putString("people_id", threadItem.getUid());
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //  点赞按钮点击
        holder.mTvLikeNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, a tap shows a toast and plays the like animation but changes no
                // state.
                if (!NetworkUtils.isNetworkAvaliable(mContext)) {
                    Toast.makeText(mContext, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
                    holder.mTvLikeNumber.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Without a registered like listener the tap is ignored before the login check, so
                // nothing changes.
                if (mOnLikeClickListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Logged-out users are sent to login and the entity is left untouched.
                if (!BbsGlobal.getInst().isLogin()) {
                    LoginActivity.startActivity(mContext);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // type is read before isPraise is flipped. "0" means this tap adds a like and "1"
                // means it removes one, and the same value goes to the listener.
                String type = "Y".equals(threadItem.getIsPraise()) ? "1" : "0";
                String praiseStr = threadItem.getPraiseStr();
                if (type.equals("0")) {
                    threadItem.setIsPraise("Y");
                    // The count is updated locally: "7" becomes "8", and an empty or "0" count
                    // becomes "1".
                    threadItem.setPraiseStr(TextUtils.isEmpty(praiseStr) || "0".equals(praiseStr) ? "1" : "" + (Integer.parseInt(praiseStr) + 1));
                } else {
                    threadItem.setIsPraise("N");
                    // On unlike, "7" becomes "6", and an empty or "0" count stays "0", so the
                    // shown count does not go below zero.
                    threadItem.setPraiseStr(TextUtils.isEmpty(praiseStr) || "0".equals(praiseStr) ? "0" : "" + (Integer.parseInt(praiseStr) - 1));
                }
                // The listener receives the entity already updated, before any redraw.
                mOnLikeClickListener.onClick(threadItem, type);
                // A new like plays the animation first and redraws when it ends, while removing a
                // like redraws at once. notifyDataSetChanged rebinds every row from entity state.
                if (type.equals("0")) {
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
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //设置帖子的点击事件
        holder.mLlStubLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Taps do nothing when no detail listener is set.
                if (null == mOnJumpThreadDetailListener) return;
                trackThreadClick(threadItem.getSubject());
                // The position is read at click time through getAdapterPosition, because the
                // position captured at bind time can be stale after the list changes.
                mOnJumpThreadDetailListener.jumpThreadDetail(threadItem, holder.getAdapterPosition());
            }
        });
        //隐藏标签
        holder.mBbsTagCloud.setVisibility(View.GONE);
        // The stamp image is shown only when a stamp URL is set, though the load is issued either
        // way.
        holder.iv_thread_logo.setVisibility(StringUtil.isNull(threadItem.getStamp()) ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(threadItem.getStamp()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.iv_thread_logo);
    }

    @Override
    protected void bindOnePicHolder(NewBbsBasicThreadAdapter.OnePicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        BbsThreadItemEntity bbsBasicThreadEntity = (BbsThreadItemEntity) entity;
        // Only the first image is read, so the list must hold at least one entry; a "ugcVideo"
        // type shows the play overlay over it.
        List<BbsThreadItemEntity.NormalImgItem> images = bbsBasicThreadEntity.getImages();
        if (TextUtils.equals("ugcVideo", images.get(0).getType())) {
            holder.mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlay.setVisibility(View.GONE);
        }
        loadOnePicImg(holder.mIvThreadPic, images.get(0).getImg());
        // Header, text, counters and listeners are bound by the shared no-picture routine, which
        // accepts this holder as a NoPicThreadViewHolder.
        bindNoPicHolder(holder, bbsBasicThreadEntity, position);
    }

    @Override
    protected void bindTwoPicHolder(NewBbsBasicThreadAdapter.TwoPicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        BbsThreadItemEntity bbsBasicThreadEntity = (BbsThreadItemEntity) entity;
        // Needs at least two images; each slot shows its own play overlay when its type is
        // "ugcVideo".
        List<BbsThreadItemEntity.NormalImgItem> images = bbsBasicThreadEntity.getImages();
        if (TextUtils.equals("ugcVideo", images.get(0).getType())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if (TextUtils.equals("ugcVideo", images.get(1).getType())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        loadMorePicImg(holder.mIvThreadPicOne, images.get(0).getImg());
        loadMorePicImg(holder.mIvThreadPicTwo, images.get(1).getImg());
        bindNoPicHolder(holder, bbsBasicThreadEntity, position);
    }

    @Override
    protected void bindThreePicHolder(NewBbsBasicThreadAdapter.ThreePicThreadViewHolder holder, BbsBasicThreadEntity entity, int position) {
        BbsThreadItemEntity bbsBasicThreadEntity = (BbsThreadItemEntity) entity;
        // Needs at least three images, with one play overlay per slot decided by that image's
        // type.
        List<BbsThreadItemEntity.NormalImgItem> images = bbsBasicThreadEntity.getImages();
        if (TextUtils.equals("ugcVideo", images.get(0).getType())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if (TextUtils.equals("ugcVideo", images.get(1).getType())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }
        if (TextUtils.equals("ugcVideo", images.get(2).getType())) {
            holder.mVideoPlayThree.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayThree.setVisibility(View.GONE);
        }
        loadMorePicImg(holder.mIvThreadPicOne, images.get(0).getImg());
        loadMorePicImg(holder.mIvThreadPicTwo, images.get(1).getImg());
        loadMorePicImg(holder.mIvThreadPicThree, images.get(2).getImg());
        bindNoPicHolder(holder, bbsBasicThreadEntity, position);
    }

    @Override
    protected void loadOnePicImg(ImageView imageView, String url) {
        // A null view is skipped and an empty URL loads nothing. Otherwise the URL passes through
        // BbsUtils.heicDecoder and is loaded at a fixed 690x461 override, center-cropped, with the
        // big placeholder and a cross-fade.
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(BbsUtils.heicDecoder(url))
                    .apply(RequestOptions.overrideOf(690,461)
                            .centerCrop()
                            .placeholder(R.mipmap.bbs_icon_placeholder_image_big))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    @Override
    protected void loadMorePicImg(ImageView imageView, String url) {
        // Same steps as loadOnePicImg but at 503x335 with the smaller placeholder; the two- and
        // three-picture binders call this.
        if (imageView == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(mContext).load(BbsUtils.heicDecoder(url))
                    .apply(RequestOptions.overrideOf(503,335)
                            .centerCrop()
                            .placeholder(R.mipmap.bbs_icon_placeholder_image))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(imageView);
        }
    }

    @Override
    protected  void  jumpToRankPage(String uid,String area){
        // Logs a "跳转排行榜" click before opening RankActivity with the user's uid and province.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("跳转排行榜")
        );
        RankActivity.start(mContext,uid,area);
    }

    @Override
    protected void trackUserCenter(){
        // Only logs the event; the avatar and name listeners do the navigation through their bus
        // post.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("跳转个人中心")
        );
    }

    @Override
    protected void trackThreadClick(String title){
        // Logs a thread click with the fixed button name "点击帖子" and the thread title.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("点击帖子")
                .setTitle(title)
        );
    }

    @Override
    protected void trackThreadClick(String title,String buttonName){
        // Variant in which the caller chooses the button name.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName(buttonName)
                .setTitle(title)
        );
    }


    @Override
    protected void trackTag(){
        // Logs a tag click with no title.
        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                .setPageName(getPageName())
                .setButtonName("点击标签")
        );
    }

    /**
     * Redeclared abstract so every concrete adapter supplies the page name that all the tracking
     * events above carry.
     */
    @Override
    protected abstract String getPageName();
}
