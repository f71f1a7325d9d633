/*
 * Binds recommended forum threads to list rows with no picture, one, two or three pictures, on top
 * of a base thread adapter that supplies the holders and the bind hooks. Each picture binder loads
 * its images and sets its video badges, then calls bindNoPicHolder on the same holder for the
 * avatar, name, badge, counters, tags and click handlers. Like taps update the bound entity in
 * place, report to an outside listener and then refresh the whole list. Taps on the row body are
 * passed to a second listener for opening the thread.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.activity.BbsTagListActivity;
import bbs.cehome.activity.QAPeopleActivity;

import fenrivo.sdk.GlideApp;
import fenrivo.sdk.uiview.tagcloud.BTagCloudLayout;
import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.BbsBasicThreadAdapter;
import bbs.cehome.adapter.BbsTagCloudAdapter;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeRecommendTopListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class BbsHomeRecommendTopListAdapter extends BbsBasicThreadAdapter<BbsHomeRecommendTopListEntity> {

    /**
     * Stays null until setOnLikeClickListener is called; while it is null a like tap on a
     * connected device does nothing, not even the login check.
     */
    private OnLikeClickListener mOnLikeClickListener;
    /**
     * Stays null until setOnJumpThreadDetailListener is called; while it is null, taps on the row
     * body are ignored.
     */
    private OnJumpThreadDetailListener mOnJumpThreadDetailListener;

    public BbsHomeRecommendTopListAdapter(Context context, List<BbsHomeRecommendTopListEntity> data) {
        super(context, data);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        mOnLikeClickListener = onLikeClickListener;
    }

    public void setOnJumpThreadDetailListener(OnJumpThreadDetailListener onJumpThreadDetailListener) {
        mOnJumpThreadDetailListener = onJumpThreadDetailListener;
    }

    /**
     * Passes the entity's own getImageSize value to the base adapter's hook without change.
     */
    @Override
    protected int getImageSize(BbsHomeRecommendTopListEntity entity) {
        return entity.getImageSize();
    }

    @Override
    protected void bindNoPicHolder(NoPicThreadViewHolder holder, final BbsHomeRecommendTopListEntity entity, int position) {
        // Only the row at position 0 shows vLine; every other row shows maxLine. Each branch sets
        // both views because holders are reused, so a row that moves to or from the top gets the
        // right divider.
        if (position == 0) {
            holder.vLine.setVisibility(View.VISIBLE);
            holder.maxLine.setVisibility(View.GONE);
        } else {
            holder.maxLine.setVisibility(View.VISIBLE);
            holder.vLine.setVisibility(View.GONE);
        }
        // The avatar is circle-cropped and given a ring of width 1.0 in the c_14000000 color.
        Glide.with(mContext).load(entity.getMAatar()).apply(RequestOptions.circleCropTransform()
                .transform(new GlideCircleRingTransform(mContext, 1.0F, ContextCompat.getColor(mContext, R.color.c_14000000)))).into(holder.mIvAvatar);

        holder.mTvUserName.setText(entity.getMUserName());
        holder.mTvThreadTitle.setText(entity.getMTitle());
        // A non-empty davColor is parsed as a color string for the user name; otherwise the
        // default c_2D2D33 is used.
        holder.mTvUserName.setTextColor(!StringUtil.isNull(entity.getDavColor()) ? Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));
        // When davName is present it takes the place of the post date in the time field, and the V
        // badge below is shown only in that case.
        holder.mTvPublishTime.setText(!StringUtil.isNull(entity.getDavName())?entity.getDavName():entity.getMDateLine());
        holder.mIvIsV.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);

        // The badge image always loads from davImg, even when the badge is hidden, with icon_v as
        // the placeholder.
        GlideApp.with(mContext)
                .load(entity.getDavImg())
                .placeholder(R.mipmap.icon_v)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .into(holder.mIvIsV);

        if (TextUtils.isEmpty(entity.getMSummary())) {
            holder.mTvThreadContent.setVisibility(View.GONE);
        } else {
            holder.mTvThreadContent.setVisibility(View.VISIBLE);
            holder.mTvThreadContent.setText(entity.getMSummary());
        }

        // A count of "0" or an empty count shows a fixed label instead of a number. The same rule
        // is used for shares and likes, but not for views, which are shown as they are.
        holder.mTvRepliesNumber.setText((!"0".equals(entity.getMReplies()) && !TextUtils.isEmpty(entity.getMReplies())) ? entity.getMReplies() : "回帖");
        holder.mTvShareNumber.setText((!"0".equals(entity.getMShares()) && !TextUtils.isEmpty(entity.getMShares())) ? entity.getMShares() : "转发");
        holder.mTvShowNumber.setText(entity.getMViews());

        if (TextUtils.isEmpty(entity.getLv())) {
            holder.mTvUserLevel.setVisibility(View.GONE);
        } else {
            holder.mTvUserLevel.setVisibility(View.VISIBLE);
            holder.mTvUserLevel.setText(entity.getLv());
        }
        // Only the exact value "Y" counts as liked; anything else, null included, uses the unliked
        // icon and color.
        if ("Y".equals(entity.getIsPraise())) {//点赞状态（值为：Y和N分别为点过赞和未点过赞）

            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.b_fb7530));
            holder.mIvIconPraise.setImageResource(R.mipmap.bbs_icon_like_p);
        } else {
            holder.mIvIconPraise.setImageResource(R.mipmap.bbs_icon_like_n);
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.bbs_c10));
        }
        holder.mTvLikeNumber.setText((!"0".equals(entity.getMPraise()) && !TextUtils.isEmpty(entity.getMPraise())) ? entity.getMPraise() : "赞");


        // Both the avatar and the user name open the poster's profile page using getMEuid.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(QAPeopleActivity.buildIntent(mContext, entity.getMEuid()));
            }
        });
        holder.mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(QAPeopleActivity.buildIntent(mContext, entity.getMEuid()));
            }
        });
        holder.mLlThreadLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network the tap shows a toast and plays the like animation, then returns
                // without changing the entity or calling the listener.
                if (!NetworkUtils.isNetworkAvaliable(mContext)) {
                    Toast.makeText(mContext, R.string.not_network, Toast.LENGTH_SHORT).show();
                    holder.mIvIconPraise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan));
                    return;
                }

                if (mOnLikeClickListener != null) {
                    // A user who is not logged in is sent to the login screen, and the like state
                    // is not changed.
                    if (!BbsGlobal.getInst().isLogin()) {
                        mContext.startActivity(LoginActivity.buildIntent(mContext));
                        return;
                    }
                    String dianzanState;//点赞状态（值为：0和1分别为未点过赞和点过赞）
                    if (!"Y".equals(entity.getIsPraise())) { //未点击过
                        dianzanState = "0";//默认value,普通状态
                    } else {//已点过
                        dianzanState = "1";
                    }
                    String dianzanNum = entity.getMPraise();//点赞数量

                    // The entity is updated before the listener runs, so the listener sees the new
                    // count and flag along with the state from before the tap. Example: not liked
                    // with "12" becomes "Y" and "13" with state "0"; liked with "12" becomes "N"
                    // and "11" with state "1". An empty count or "0" becomes "1" when liking and
                    // "0" when unliking.
                    if (dianzanState.equals("0")) {
                        //未赞 所以要变赞并且增加1
                        entity.setIsPraise("Y");
                        entity.setMPraise("0".equals(dianzanNum) || TextUtils.isEmpty(dianzanNum) ? "1" : "" + (Integer.parseInt(dianzanNum) + 1));
                    } else {
                        entity.setIsPraise("N");
                        entity.setMPraise("0".equals(dianzanNum) || TextUtils.isEmpty(dianzanNum) ? "0" : "" + (Integer.parseInt(dianzanNum) - 1));
                    }


                    mOnLikeClickListener.onClick(entity, dianzanState);

                    // A new like plays the animation first and refreshes the list only when the
                    // animation ends, so the icon change is not drawn before it finishes. An
                    // unlike refreshes right away.
                    if (dianzanState.equals("0")) {

                        Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan);
                        anim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // This refreshes every row, not only this one, so all rows are
                                // rebound with the new entity values.
                                notifyDataSetChanged();

                            }
                        });
                        holder.mIvIconPraise.startAnimation(anim);
                    } else {
                        notifyDataSetChanged();
                    }
                }
            }
        });

        // NoDoubleClickListener screens out repeated taps. The position is read from the holder at
        // tap time instead of the bound position, so it is still current if rows moved after
        // binding.
        holder.mLlStubLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (mOnJumpThreadDetailListener != null) {
                    mOnJumpThreadDetailListener.jumpThreadDetail(entity, holder.getAdapterPosition());
                }
            }
        });

        // Tags are stored as a JSON array string and parsed into BbsTagEntity objects by Gson on
        // each bind. A new BbsTagCloudAdapter and click listener replace the old ones whenever a
        // reused holder is bound.
        if(!StringUtil.isNull(entity.getTag())){
            holder.mBbsTagCloud.setVisibility(View.VISIBLE);
            holder.mBbsTagCloud.setLineSpacing(20);
            holder.mBbsTagCloud.setTagSpacing(30);
            Gson gson=new Gson();
            BbsTagEntity[] tags = gson.fromJson(entity.getTag(),BbsTagEntity[].class);
            // Arrays.asList gives a fixed-size list backed by the parsed array, and the click
            // listener reads it by the tapped index.
            final List<BbsTagEntity> list = Arrays.asList(tags);
            holder.mBbsTagCloud.setAdapter(new BbsTagCloudAdapter(mContext, list));
            holder.mBbsTagCloud.setItemClickListener(new BTagCloudLayout.TagItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Logs the tag tap with the recommend screen name and the tag's id, image flag
                    // and name, then opens that tag's list page with the same values plus its
                    // style.
                    SensorsEvent.bbstagClickEvent(mContext,mContext.getResources().getString(R.string.recommen),list.get(position).getId(),list.get(position).isImg(),list.get(position).getName());
                    mContext.startActivity(BbsTagListActivity.Companion.buildIntent(mContext,list.get(position).getId(),list.get(position).getName(),list.get(position).isImg(),list.get(position).getStyle()));
                }
            });
        }else{
            // Hidden here so a reused holder does not keep tags from an earlier row.
            holder.mBbsTagCloud.setVisibility(View.GONE);
        }

    }

    @Override
    protected void bindOnePicHolder(OnePicThreadViewHolder holder, BbsHomeRecommendTopListEntity entity, int position) {

        // Only the type value "ugcVideo" shows the play badge over the picture; any other value,
        // null included, hides it.
        if ("ugcVideo".equals(entity.getType1())) {
            holder.mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlay.setVisibility(View.GONE);
        }

        // The single picture is requested at 690 by 461 and center-cropped, with the large
        // placeholder shown while it loads.
        Glide.with(mContext).load(entity.getImage1())
                .apply(RequestOptions.overrideOf(690, 461)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image_big)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIvThreadPic);
        // Passes the same holder on, so the shared text, counters and listeners are bound after
        // the picture.
        bindNoPicHolder(holder, entity, position);

    }

    @Override
    protected void bindTwoPicHolder(TwoPicThreadViewHolder holder, BbsHomeRecommendTopListEntity entity, int position) {

        // Each picture slot has its own type field, so the two badges are set separately.
        if ("ugcVideo".equals(entity.getType1())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }

        if ("ugcVideo".equals(entity.getType2())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }

        // Both pictures use the same 503 by 335 center-cropped request and the smaller
        // placeholder.
        Glide.with(mContext).load(entity.getImage1())
                .apply(RequestOptions.overrideOf(503, 335)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIvThreadPicOne);
        Glide.with(mContext).load(entity.getImage2())
                .apply(RequestOptions.overrideOf(503, 335)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIvThreadPicTwo);
        // The shared row content is bound last, as in the one-picture case.
        bindNoPicHolder(holder, entity, position);

    }

    @Override
    protected void bindThreePicHolder(ThreePicThreadViewHolder holder, BbsHomeRecommendTopListEntity entity, int position) {

        // Each of the three badges follows its own type field, with "ugcVideo" as the only value
        // that shows it.
        if ("ugcVideo".equals(entity.getType1())) {
            holder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayOne.setVisibility(View.GONE);
        }

        if ("ugcVideo".equals(entity.getType2())) {
            holder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayTwo.setVisibility(View.GONE);
        }

        if ("ugcVideo".equals(entity.getType3())) {
            holder.mVideoPlayThree.setVisibility(View.VISIBLE);
        } else {
            holder.mVideoPlayThree.setVisibility(View.GONE);
        }

        // All three pictures use the same 503 by 335 size and placeholder as the two-picture row.
        Glide.with(mContext).load(entity.getImage1())
                .apply(RequestOptions.overrideOf(503, 335)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIvThreadPicOne);
        Glide.with(mContext).load(entity.getImage2())
                .apply(RequestOptions.overrideOf(503, 335)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIvThreadPicTwo);
        Glide.with(mContext).load(entity.getImage3())
                .apply(RequestOptions.overrideOf(503, 335)
                        .placeholder(R.mipmap.bbs_icon_placeholder_image)
                        .centerCrop())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIvThreadPicThree);
        // Delegates the rest of the row to the no-picture binder, as the other picture binders do.
        bindNoPicHolder(holder, entity, position);

    }
}
