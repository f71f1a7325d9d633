/*
 * Feeds a forum home-page thread list into a RecyclerView, on top of a base thread adapter that
 * handles ordinary rows and an optional load-more footer. Two extra row kinds are added: a strip
 * of linked "choice" pictures and a pinned "top" thread title. Ordinary rows are bound through
 * overridden picture-count hooks. Each hook fills its images and video markers, then calls the
 * no-picture binder for the shared author, text, counters and click handling. Like taps change the
 * shared entity in place before telling the like listener and refreshing the whole list, and body
 * taps go to the detail listener.
 */
package bbs.cehome.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;

import fenrivo.sdk.utils.NetworkUtils;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.adapter.BbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.BbsHomeChoiceThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.HonorUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;

import java.util.List;

public class BbsHomeNewThearAdapter extends BbsBasicThreadAdapter<BbsBasicThreadEntity> {

    /**
     * These two values must differ from every type the base adapter returns and from the footer
     * type 17, because onCreateViewHolder and onBindViewHolder claim them before delegating to the
     * base.
     */
    public static final int TYPE_CHOICE_THREAD = 5;

    public static final int TYPE_TOP_THREAD = 6;

    /**
     * When unset, like taps with a network do nothing at all: no login prompt, no toggle, no
     * refresh.
     */
    private OnLikeClickListener mOnLikeClickListener;

    /**
     * When unset, taps on a thread body are ignored.
     */
    private OnJumpThreadDetailListener mOnJumpThreadDetailListener;

    public BbsHomeNewThearAdapter(Context context, List<BbsBasicThreadEntity> mList) {
        super(context, mList);
    }

    public void setOnLikeClickListener(OnLikeClickListener onLikeClickListener) {
        mOnLikeClickListener = onLikeClickListener;
    }

    public void setOnJumpThreadDetailListener(OnJumpThreadDetailListener onJumpThreadDetailListener) {
        mOnJumpThreadDetailListener = onJumpThreadDetailListener;
    }

    /**
     * On the last position with a load-more layout configured, the footer type is returned without
     * reading mList. Otherwise the entity's item type picks a local row kind, and anything else
     * falls back to the base adapter's choice.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            // load-more footer
            type = 17;
        } else {
            BbsBasicThreadEntity bbsBasicThreadEntity = mList.get(position);
            if (bbsBasicThreadEntity.getItemType() == BbsBasicThreadEntity.ITEM_TYPE.CHOICE_THREAD) {
                type = TYPE_CHOICE_THREAD;
            } else if (bbsBasicThreadEntity.getItemType() == BbsBasicThreadEntity.ITEM_TYPE.TOP_THREAD) {
                type = TYPE_TOP_THREAD;
            } else {
                type = super.getItemViewType(position);
            }
        }

        return type;
    }

    /**
     * Any row sized here must hold a BbsHomeNewThreadEntity, or the cast throws
     * ClassCastException.
     */
    @Override
    protected int getImageSize(BbsBasicThreadEntity bbsHomeNewThreadEntity) {
        return ((BbsHomeNewThreadEntity) bbsHomeNewThreadEntity).getImageSize();
    }

    /**
     * Shared binder for every ordinary row, including the picture rows, whose holders are passed
     * in here as NoPicThreadViewHolder. The top divider is hidden only for the first row.
     */
    @Override
    protected void bindNoPicHolder(NoPicThreadViewHolder noPicThreadViewHolder, BbsBasicThreadEntity e, int position) {
        if (position == 0) {
            noPicThreadViewHolder.maxLine.setVisibility(View.GONE);
        } else {
            noPicThreadViewHolder.maxLine.setVisibility(View.VISIBLE);
        }
        final NoPicThreadViewHolder holder = noPicThreadViewHolder;
        final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) e;
        Glide.with(mContext).load(entity.getAvatar()).apply(RequestOptions.circleCropTransform()).into(holder.mIvAvatar);
        holder.mTvUserName.setText(entity.getUserName());
        holder.mTvPublishTime.setText(entity.getDatelineStr());
        holder.mTvThreadTitle.setText(entity.getTitle());
        if (TextUtils.isEmpty(entity.getSummary())) {
            holder.mTvThreadContent.setVisibility(View.GONE);
        } else {
            holder.mTvThreadContent.setVisibility(View.VISIBLE);
            holder.mTvThreadContent.setText(entity.getSummary());
        }
        // A count that is null, empty or "0" shows a fixed text label instead of a number, and the
        // same rule applies to shares and likes.
        holder.mTvRepliesNumber.setText((!"0".equals(entity.getReplies()) && !TextUtils.isEmpty(entity.getReplies())) ? StringUtil.formatMath(entity.getReplies()) : "回帖");
        holder.mTvShareNumber.setText((!"0".equals(entity.getShare()) && !TextUtils.isEmpty(entity.getShare())) ? StringUtil.formatMath(entity.getShare()) : "转发");
        holder.mTvShowNumber.setText(StringUtil.formatMath(entity.getViews()));
        // Holders are recycled, so old honor badges are cleared first; otherwise badges from a
        // previous row would pile up.
        holder.mHonorLayout.removeAllViews();
        if (!TextUtils.isEmpty(entity.getHonor())) {
            HonorUtils.addUserHonor(mContext, holder.mHonorLayout, entity.getHonor());
        }
        // An empty level hides the level view rather than showing a blank box.
        if (TextUtils.isEmpty(entity.getLv())) {
            holder.mTvUserLevel.setVisibility(View.GONE);
        } else {
            holder.mTvUserLevel.setVisibility(View.VISIBLE);
            holder.mTvUserLevel.setText(entity.getLv());
        }
        // Only the exact value "Y" counts as already liked; any other value, null included, shows
        // the unliked icon and color.
        if ("Y".equals(entity.getIsPraise())) {
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.b_fb7530));
            holder.mIvIconPraise.setImageResource(R.mipmap.bbs_icon_like_p);
        } else {
            holder.mIvIconPraise.setImageResource(R.mipmap.bbs_icon_like_n);
            holder.mTvLikeNumber.setTextColor(mContext.getResources().getColor(R.color.bbs_c10));
        }

        holder.mTvLikeNumber.setText((!"0".equals(entity.getPraise()) && !TextUtils.isEmpty(entity.getPraise())) ? StringUtil.formatMath(entity.getPraise()) : "赞");

        // Listeners are reassigned on every bind so each click uses the entity now shown in this
        // recycled holder.
        holder.mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(QAPeopleActivity.buildIntent(mContext, entity.getUid()));
            }
        });
        holder.mTvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(QAPeopleActivity.buildIntent(mContext, entity.getUid()));
            }
        });

        holder.mLlThreadLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the tap only shows a toast and plays the like animation; the entity's
                // like state and count stay as they were.
                if (!NetworkUtils.isNetworkAvaliable(mContext)) {
                    Toast.makeText(mContext, R.string.not_network, Toast.LENGTH_SHORT).show();
                    holder.mIvIconPraise.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.bbs_anim_zan));
                    return;
                }
                if (mOnLikeClickListener != null) {
                    // A logged-out user is sent to login and the like state stays unchanged.
                    if (!BbsGlobal.getInst().isLogin()) {
                        mContext.startActivity(LoginActivity.buildIntent(mContext));
                    } else {
                        // type "1" means the thread was liked and is now being unliked; "0" means
                        // a new like. The count is changed in place first: for example, praise "5"
                        // unliked becomes "N"/"6" and liked becomes "Y"/"4". An empty count is
                        // treated as "0", and unliking "0" stays "0". Any other count must be a
                        // plain integer string, or Integer.parseInt throws NumberFormatException.
                        String type = "Y".equals(entity.getIsPraise()) ? "1" : "0";
                        String temp = TextUtils.isEmpty(entity.getPraise()) ? "0" : entity.getPraise();
                        if (type.equals("0")) {
                            entity.setIsPraise("Y");
                            entity.setPraise("0".equals(temp) ? "1" : ("" + (Integer.parseInt(temp) + 1)));
                        } else {
                            entity.setIsPraise("N");
                            entity.setPraise("0".equals(temp) ? "0" : ("" + (Integer.parseInt(temp) - 1)));
                        }
                        // The listener receives the entity already updated, while type still
                        // describes the state before the tap.
                        mOnLikeClickListener.onClick(entity, type);
                        // For a new like, the full refresh waits until the animation ends, so the
                        // new icon and count appear after it plays; an unlike refreshes at once.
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
                            holder.mIvIconPraise.startAnimation(animation);
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        // The position is read at click time because rows may have moved since binding. It can be
        // RecyclerView.NO_POSITION (-1) if the holder is no longer attached to data.
        holder.mLlStubLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnJumpThreadDetailListener != null) {
                    mOnJumpThreadDetailListener.jumpThreadDetail(entity, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * A one-picture row shows its play marker only when type1 is exactly "ugcVideo". The picture
     * is loaded center-cropped at 690x461 with the large placeholder, and the shared fields are
     * bound last.
     */
    @Override
    protected void bindOnePicHolder(OnePicThreadViewHolder onePicThreadViewHolder, BbsBasicThreadEntity e, int position) {
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) e;
        if ("ugcVideo".equals(entity.getType1())) {
            onePicThreadViewHolder.mVideoPlay.setVisibility(View.VISIBLE);
        } else {
            onePicThreadViewHolder.mVideoPlay.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImage1()).apply(RequestOptions.overrideOf(690, 461).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image_big)).transition(new DrawableTransitionOptions().crossFade()).into(onePicThreadViewHolder.mIvThreadPic);
        bindNoPicHolder(onePicThreadViewHolder, entity, position);
    }

    /**
     * Each of the two slots checks its own type field for the video marker. Both pictures load at
     * 503x335 before the shared fields are bound.
     */
    @Override
    protected void bindTwoPicHolder(TwoPicThreadViewHolder twoPicThreadViewHolder, BbsBasicThreadEntity e, int position) {
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) e;
        if ("ugcVideo".equals(entity.getType1())) {
            twoPicThreadViewHolder.mVideoPlayOne.setVisibility(View.VISIBLE);
        } else {
            twoPicThreadViewHolder.mVideoPlayOne.setVisibility(View.GONE);
        }
        if ("ugcVideo".equals(entity.getType2())) {
            twoPicThreadViewHolder.mVideoPlayTwo.setVisibility(View.VISIBLE);
        } else {
            twoPicThreadViewHolder.mVideoPlayTwo.setVisibility(View.GONE);
        }

        Glide.with(mContext).load(entity.getImage1()).apply(RequestOptions.overrideOf(503, 335).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(twoPicThreadViewHolder.mIvThreadPicOne);
        Glide.with(mContext).load(entity.getImage2()).apply(RequestOptions.overrideOf(503, 335).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(twoPicThreadViewHolder.mIvThreadPicTwo);
        bindNoPicHolder(twoPicThreadViewHolder, entity, position);
    }

    /**
     * Same pattern as the two-picture row, with a third slot driven by type3 and image3.
     */
    @Override
    protected void bindThreePicHolder(ThreePicThreadViewHolder threePicThreadViewHolder, BbsBasicThreadEntity e, int position) {
        BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) e;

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

        Glide.with(mContext).load(entity.getImage1()).apply(RequestOptions.overrideOf(503, 335).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(threePicThreadViewHolder.mIvThreadPicOne);
        Glide.with(mContext).load(entity.getImage2()).apply(RequestOptions.overrideOf(503, 335).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(threePicThreadViewHolder.mIvThreadPicTwo);
        Glide.with(mContext).load(entity.getImage3()).apply(RequestOptions.overrideOf(503, 335).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(threePicThreadViewHolder.mIvThreadPicThree);
        bindNoPicHolder(threePicThreadViewHolder, entity, position);
    }

    /**
     * Only the two local row kinds inflate their own layouts here. All other types, the footer
     * included, are built by the base adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_CHOICE_THREAD) {
            holder = new ChoiceThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choice_thread, parent, false));
        } else if (viewType == TYPE_TOP_THREAD) {
            holder = new TopThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_top_thread, parent, false));
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    /**
     * The view type is computed again here so each holder cast matches the holder that
     * onCreateViewHolder built for the same type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_CHOICE_THREAD) {
            final ChoiceThreadViewHolder holder = (ChoiceThreadViewHolder) viewHolder;
            final BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(position);
            bindChoiceHolder(holder, entity);
        } else if (type == TYPE_TOP_THREAD) {
            final TopThreadViewHolder holder = (TopThreadViewHolder) viewHolder;
            // A top row must hold a BbsHomeTopThreadEntity, or this cast throws.
            final BbsHomeTopThreadEntity entity = (BbsHomeTopThreadEntity) mList.get(position);
            holder.mTvTitle.setText(entity.getTitle());
            holder.mLlStubLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = entity.getLink();
                    // An empty link makes the tap do nothing. Links containing the in-app detail
                    // path go to the in-app route, and all others open in the browser screen.
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("bbsapph5/detail.html?tid=")) {
                            mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", entity.getLink()));
                        } else {
                            mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", url, null));
                        }
                    }
                }
            });
            // Unlike ordinary rows, whose divider is hidden on position 0, the top row shows its
            // line only at position 0.
            if (position == 0) {
                holder.mLineView.setVisibility(View.VISIBLE);
            } else {
                holder.mLineView.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    /**
     * The container's tag holds the serialized choice list, so rows are rebuilt only when that
     * string changes. This keeps the full refresh after each like from re-inflating the strip and
     * reloading its images. When rebuilt, unBoxing turns the string into entries, and each entry
     * gets one inflated child view with its picture and click handler.
     */
    private void bindChoiceHolder(final ChoiceThreadViewHolder choiceHolder, final BbsHomeNewThreadEntity entity) {
        if(choiceHolder.mLlChoiceStub.getTag() == null || !choiceHolder.mLlChoiceStub.getTag().equals(entity.getChoiceListStr())) {
            choiceHolder.mLlChoiceStub.removeAllViews();
            choiceHolder.mLlChoiceStub.setTag(entity.getChoiceListStr());
            List<BbsHomeChoiceThreadEntity> list = BbsHomeChoiceThreadEntity.unBoxing(entity.getChoiceListStr());
            for (int i = 0; i < list.size(); i++) {
                final BbsHomeChoiceThreadEntity e = list.get(i);
                // Inflating with a null parent drops the root layout params from the XML, so
                // addView later gives each child the container's default params.
                View v = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choice, null);
                ImageView iv = (ImageView) v.findViewById(R.id.iv_pic);
                // The same placeholder image is used while loading and on load failure.
                Glide.with(mContext).load(e.getPic()).apply(RequestOptions.overrideOf(405, 270).placeholder(R.mipmap.bbs_icon_placeholder_image).error(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(iv);
                // The anonymous listener can only capture an effectively final copy of the loop
                // index.
                final int finalI = i;
                v.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String linkUrl = e.getLink();
                        // The link must not be null, or equals throws. "all" logs an event and
                        // opens the full choice list page. A link without the detail path opens in
                        // the browser with no event. A detail link logs its 1-based slot, so the
                        // third entry reports "3", and opens the in-app route.
                        if (linkUrl.equals("all")) {
                            SensorsEvent.bbsHomeNewThreadBannerEvent(mContext, "查看所有精选");
                            mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("论坛精选帖子", BbsConstants.ALL_CHOICE_PAGE_URL, null));
                        }else if (!linkUrl.contains("bbsapph5/detail.html?tid=")) {
                            mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", linkUrl, null));
                        } else {
                            SensorsEvent.bbsHomeNewThreadBannerEvent(mContext, "" + (finalI + 1));
                            mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", linkUrl));
                        }

                    }
                });
                choiceHolder.mLlChoiceStub.addView(v);
            }
            choiceHolder.mLlChoiceStub.setTag(entity.getChoiceListStr());
        }
    }


    /**
     * Holds the strip container; its tag is the cache key that bindChoiceHolder compares with the
     * entity's choice list string.
     */
    private static class ChoiceThreadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlChoiceStub;

        public ChoiceThreadViewHolder(View view) {
            super(view);
            mLlChoiceStub = (LinearLayout) view.findViewById(R.id.ll_choice_stub);
        }
    }

    /**
     * Top rows bind only a title, a clickable body and a divider that is shown on the first row
     * alone.
     */
    private static class TopThreadViewHolder extends RecyclerView.ViewHolder{
        LinearLayout mLlStubLayout;
        protected TextView mTvTitle;
        protected View mLineView;

        protected TopThreadViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            mLineView = view.findViewById(R.id.v_line);
            mLlStubLayout = (LinearLayout)view.findViewById(R.id.ll_sub_layout);
        }
    }
}
