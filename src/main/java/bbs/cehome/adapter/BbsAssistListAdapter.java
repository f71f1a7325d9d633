/*
 * Renders a forum list of help threads in a RecyclerView, on top of a parent thread adapter. List
 * entries become one of six row kinds: thread rows with no, one, two or three-plus pictures, a tag
 * filter grid, or a horizontal ranking strip; any other item type goes back to the parent.
 * getItemViewType classifies each entry, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder works the type out again and hands off to a binder for that type. The picture
 * binders fill their image views and then call onNoImgItem for the fields every thread row shares.
 * The selected-tag map and the expand flag are adapter-wide state that the nested tag grid reads.
 * Clicks leave through two listener interfaces, a posted bus event or a direct activity start.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.QAPeopleActivity;
import bbs.fenrivo.entity.AssistRankItemEntity;
import bbs.fenrivo.entity.AssistRankListEntity;
import bbs.fenrivo.entity.BbsAssistHotTagsEntity;
import bbs.fenrivo.entity.BbsAssistTagEntity;

import fenrivo.sdk.rxbus.FenrivoBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsAssistThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.Ranking;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 互助列表适配器
 */
public class BbsAssistListAdapter extends BbsNewThreadAdapter {

    /**
     * View type codes for the six assist rows. Creation and binding both compare against these
     * fields, so they must stay distinct from each other and from the footer type 17.
     */
    protected int ASSIST_NO_IMG = 50;
    protected int ASSIST_ONE_IMG = 51;
    protected int ASSIST_TWO_IMG = 52;
    protected int ASSIST_MORE_IMG = 53;
    protected int ASSIST_TAG_ITEM = 54;
    protected int ASSIST_RANK_ITEM = 55;

    /**
     * Adapter-wide expand flag for the tag grid. It is read by TagGridAdapter.getItemCount and by
     * the arrow rotation, and it keeps its value when rows are rebound.
     */
    private boolean bStretched = false;

    /**
     * Both listeners are optional; every call site checks for null first, so an unset listener
     * just drops the event.
     */
    private AssistItemClickListener mAssistListener;
    private AssistStarRuleListener mRuleListener;

    /**
     * Callbacks to the host for tag selection and thread taps. onAssistTagClicked also fires on
     * the first bind of a non-empty tag list, with position 0.
     */
    public interface AssistItemClickListener {

        /**
         * 选中的分类
         *
         * @param position
         * @param entity
         */
        void onAssistTagClicked(int position, BbsAssistTagEntity entity);

        /**
         * 选中item
         *
         * @param position
         * @param entity
         */
        void onAssistItemClicked(int position, BbsAssistThreadEntity entity);
    }

    /**
     * Gets the tap on the ranking strip's rules icon.
     */
    public interface AssistStarRuleListener {

        /**
         * 点击互助之星规则
         */
        void onStarRuleClick();
    }

    /**
     * Holds the single selected tag, keyed by its grid position, so keyAt(0) is the selected
     * index. It is empty until the first non-empty tag list is bound, and after that it always has
     * exactly one entry.
     */
    private SparseArray<BbsAssistTagEntity> mChoosenTagIndexMap;

    /**
     * The list is shared by reference with the parent, so later changes to it show up after a
     * notify call.
     */
    public BbsAssistListAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);

        this.mList = list;
        this.mContext = context;
        if (mChoosenTagIndexMap == null) {
            // Created here with capacity 1, because only one tag is selected at a time.
            mChoosenTagIndexMap = new SparseArray<BbsAssistTagEntity>(1);
        }
    }

    public void setAssistClickListener(AssistItemClickListener listener) {
        this.mAssistListener = listener;
    }

    public void setAssistStarRuleListener(AssistStarRuleListener listener) {
        this.mRuleListener = listener;
    }

    /**
     * The last position is the load-more footer whenever a footer layout is set. Type 13 is a help
     * thread, further split by picture count; 14 is the tag grid and 16 is the ranking strip.
     */
    @Override
    public int getItemViewType(int position) {
        // 加载更多
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            // This test comes first, so the footer position never reaches mList.get, since the
            // footer has no list entry.
            return 17;
        }

        if (mList.get(position).getItemType() == 13) {     // 求助帖子
            BbsAssistThreadEntity entity = (BbsAssistThreadEntity) mList.get(position);
            if (entity.getImg() != null && entity.getImg().size() > 0) {
                List<BbsThreadItemEntity.NormalImgItem> img = entity.getImg();

                // Counts the pictures that come before the first "ugcVideo" entry. Any video makes
                // the row a single-picture row, whatever its position. For example, [img, img,
                // video] gives ONE_IMG, while [img, img, img, img] gives MORE_IMG.
                int bHasVideo = 0;

                int iImgCount = 0;
                for (int i = 0; i < img.size(); i++) {
                    if (TextUtils.equals(img.get(i).getType(), "ugcVideo")) {
                        bHasVideo = 1;
                        break;
                    }
                    iImgCount++;
                }

                if (bHasVideo > 0) {
                    return ASSIST_ONE_IMG;
                }

                // These counts set what the binders may index: TWO_IMG means exactly two non-video
                // entries, and MORE_IMG means at least three. That is why onTwoImgItem and
                // onMoreImgItem read fixed indices without size checks.
                if (iImgCount == 1) {
                    return ASSIST_ONE_IMG;
                } else if (iImgCount == 2) {
                    return ASSIST_TWO_IMG;
                } else if (iImgCount >= 3) {
                    return ASSIST_MORE_IMG;
                }
            }

            // Reached when the picture list is null or empty.
            return ASSIST_NO_IMG;
        } else if (mList.get(position).getItemType() == 14) {  // 求助分类
            return ASSIST_TAG_ITEM;
        } else if (mList.get(position).getItemType() == 16) {  // 互助之星
            return ASSIST_RANK_ITEM;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Each assist type inflates its own layout. The one-, two- and many-picture holders extend
     * AssistNoImgHolder, so they must also carry that holder's shared view ids.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ASSIST_NO_IMG) {
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.newbbs_item_assist_list_no_pic, parent, false);
            return new AssistNoImgHolder(view);
        } else if (viewType == ASSIST_ONE_IMG) {
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.newbbs_item_assist_list_one_pic, parent, false);
            return new AssistOneImgHolder(view);
        } else if (viewType == ASSIST_TWO_IMG) {
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.newbbs_item_assist_list_two_pic, parent, false);
            return new AssistTwoImgHolder(view);
        } else if (viewType == ASSIST_MORE_IMG) {
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.newbbs_item_assist_list_three_pic, parent, false);
            return new AssistMoreImgHolder(view);
        } else if (viewType == ASSIST_TAG_ITEM) {
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_assist_tags_layout, parent, false);
            return new AssistTagItemHolder(view);
        } else if (viewType == ASSIST_RANK_ITEM) {
            View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_assist_rank_list, parent, false);
            return new AssistRankListHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * The type is computed again from the position instead of read from the holder. The casts
     * below depend on getItemViewType giving the same answer as when the holder was created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int iItemType = getItemViewType(position);
        if (iItemType == ASSIST_NO_IMG) {
            onNoImgItem((AssistNoImgHolder) holder, position);
        } else if (iItemType == ASSIST_ONE_IMG) {
            onOneImgItem((AssistOneImgHolder) holder, position);
        } else if (iItemType == ASSIST_TWO_IMG) {
            onTwoImgItem((AssistTwoImgHolder) holder, position);
        } else if (iItemType == ASSIST_MORE_IMG) {
            onMoreImgItem((AssistMoreImgHolder) holder, position);
        } else if (iItemType == ASSIST_TAG_ITEM) {
            onTagItem((AssistTagItemHolder) holder, position);
        } else if (iItemType == ASSIST_RANK_ITEM) {
            onRankList((AssistRankListHolder) holder, position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * Binds the fields every thread row shares: avatar, nickname, rank line, badge, summary,
     * views, location, status, time and the row click. The picture binders call it after their own
     * work, so anything set here wins.
     */
    protected void onNoImgItem(AssistNoImgHolder holder, int position) {
        final BbsAssistThreadEntity entity = (BbsAssistThreadEntity) mList.get(position);

        // The avatar is loaded with a default placeholder and error image, then cropped and given
        // a thin ring by the circle transform.
        Glide.with(mContext)
            .load(entity.getAvatar())
            .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
            .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
            .centerCrop()
            .placeholder(R.mipmap.icon_avatar_default)
            .error(R.mipmap.icon_avatar_default)
            .transform(new GlideCircleRingTransform(1.0F, ContextCompat.getColor(mContext, R.color.c_14000000))))
            .into(holder.ivUserAvatar);

        holder.tvUserNick.setText(entity.getUsername());
        // The nickname colour comes from the entity's colour string when one is present, so that
        // string must parse with Color.parseColor, which throws on a malformed value. Otherwise
        // the colour resource is used.
        holder.tvUserNick.setTextColor(!StringUtil.isNull(entity.getDavColor()) ? Color.parseColor(entity.getDavColor()) : mContext.getResources().getColor(R.color.c_2D2D33));

        Ranking ranking = entity.getRanking();
        if (ranking != null) {
            String strRank = "";
            // A score that is empty or "0" is left out. For example, score "120", province P and
            // rank "3" give "影响力120 P第3名". If there is no score, the text starts with the space
            // from the province part.
            if (!TextUtils.isEmpty(ranking.getScore()) && !"0".equals(ranking.getScore())) {
                strRank = "影响力" + ranking.getScore();
            }
            if (!TextUtils.isEmpty(ranking.getProvince()) && !TextUtils.isEmpty(ranking.getRank()) && !"0".equals(ranking.getRank())) {
                strRank += String.format(" %s第%s名", ranking.getProvince(), ranking.getRank());
            }
            holder.tvUserRank.setText(strRank);
        } else {
            holder.tvUserRank.setText("");
        }

        // Tapping the avatar or the nickname calls trackUserCenter, then posts a "Start_Activity"
        // event whose intent names QAPeopleActivity and carries the user id. It does not start the
        // activity directly.
        holder.ivUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        holder.tvUserNick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The rank click is attached only when the rank text built above is non-empty, which also
        // means getRanking() is non-null when the listener runs.
        if (!TextUtils.isEmpty(holder.tvUserRank.getText())) {
            holder.tvUserRank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jumpToRankPage(entity.getUid(), entity.getRanking().getProvince());
                }
            });
        }

        // The badge is shown only when the entity has a badge name; its image is loaded either
        // way.
        holder.ivUserIsV.setVisibility(!StringUtil.isNull(entity.getDavName()) ? View.VISIBLE : View.GONE);
        Glide.with(mContext)
            .load(entity.getDavImg())
            .placeholder(R.mipmap.icon_v)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(holder.ivUserIsV);

        if (TextUtils.isEmpty(entity.getSummary())) {
            holder.tvAssistContent.setVisibility(View.GONE);
        } else {
            holder.tvAssistContent.setVisibility(View.VISIBLE);
            holder.tvAssistContent.setText(entity.getSummary());
        }

        // 浏览量/位置
        holder.tvViewCount.setText(entity.getViewsStr());
        // Location is hidden when the address is empty or is the literal text "null".
        holder.tvLoc.setVisibility(TextUtils.isEmpty(entity.getAddress()) || TextUtils.equals("null", entity.getAddress()) ? View.GONE : View.VISIBLE);
        holder.tvLoc.setText(entity.getAddress());

        // 求助中/已解决
        int iStatuVal = 2; // 0-已解决 1-求助中 2-红色(回复数)
        // Enabled only for resolved threads, so the status view's state can reflect the resolved
        // case.
        holder.tvAssistStatu.setEnabled(TextUtils.equals("Y", entity.getResolved()));
        // Resolved wins first and gives the green "已解决". Next, no replies, meaning empty or "0",
        // gives the blue "求助中". Otherwise the count is shown in red, for example a reply text of
        // "5" gives "5条帮助".
        if (TextUtils.equals("Y", entity.getResolved())) {
            iStatuVal = 0;
        } else if (TextUtils.isEmpty(entity.getRepliesStr()) || TextUtils.equals("0", entity.getRepliesStr())) {
            iStatuVal = 1;
        }
        holder.tvAssistStatu.setText(iStatuVal == 0 ? "已解决" : (iStatuVal == 1 ? "求助中" : (entity.getRepliesStr() + "条帮助")));
        holder.tvAssistStatu.setBackground(mContext.getResources().getDrawable(iStatuVal == 0 ? R.drawable.bbs_assist_2_radius_green : (iStatuVal == 1 ? R.drawable.bbs_assist_2_radius_blue : R.drawable.bbs_assist_2_radius_red)));

        // The position is stored on the row view and read back in the click, so the listener
        // reports the position from when the row was bound.
        holder.llItem.setTag(position);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracking runs before the listener is called.
                int iPos = (int) v.getTag();
                trackThreadClick("求助帖", entity.getSummary());

                if (mAssistListener != null) {
                    mAssistListener.onAssistItemClicked(iPos, entity);
                }
            }
        });

        holder.tvPublishTime.setText(entity.getDatelineStr());
    }

    /**
     * Called only for ONE_IMG rows, where the list is non-empty. Either exactly one picture, or a
     * video somewhere in the list.
     */
    protected void onOneImgItem(AssistOneImgHolder holder, int position) {
        final BbsAssistThreadEntity entity = (BbsAssistThreadEntity) mList.get(position);
        List<BbsThreadItemEntity.NormalImgItem> img = entity.getImg();
        String strFirstImg = "";
        int iVideoCount = 0;

        // Keeps the first entry with a non-empty picture path and stops at the first video. For
        // example, [A, video] shows A with the play icon, and if the first entry is the video,
        // that entry's own picture path is used.
        for (int i = 0; i < img.size(); i++) {
            if (TextUtils.isEmpty(strFirstImg)) {
                strFirstImg = img.get(i).getImg();
            }
            if (TextUtils.equals(img.get(i).getType(), "ugcVideo")) {
                iVideoCount = 1;
                break;
            }
        }
        if (iVideoCount > 0) {
            holder.ivVideoPlayIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivVideoPlayIcon.setVisibility(View.GONE);
        }
        // The picture is loaded at a fixed size of 690×461, centre-cropped.
        Glide.with(mContext)
            .load(strFirstImg)
            .apply(RequestOptions.overrideOf(690, 461)
            .centerCrop()
            .placeholder(R.mipmap.bbs_icon_placeholder_image_big)).into(holder.ivAssistPic);

        onNoImgItem(holder, position);
    }

    /**
     * TWO_IMG rows hold exactly two non-video entries, so indices 0 and 1 always exist.
     */
    protected void onTwoImgItem(AssistTwoImgHolder holder, int position) {
        BbsAssistThreadEntity tThreadListEntity = (BbsAssistThreadEntity) mList.get(position);
        List<BbsThreadItemEntity.NormalImgItem> img = tThreadListEntity.getImg();

        // Both pictures are loaded at 503×335 with a cross-fade.
        for (int i = 0; i < 2; i++) {
            String path = img.get(i).getImg();
            ImageView thread_pic = (i == 0) ? holder.mIvThreadPicOne : holder.mIvThreadPicTwo;
            Glide.with(mContext)
                .load(path)
                .apply(RequestOptions
                .overrideOf(503, 335)
                .centerCrop()
                .placeholder(R.mipmap.bbs_icon_placeholder_image))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(thread_pic);
        }
        // Both play icons are hidden because TWO_IMG never holds a video.
        holder.mVideoPlayOne.setVisibility(View.GONE);
        holder.mVideoPlayTwo.setVisibility(View.GONE);

        onNoImgItem(holder, position);
    }

    /**
     * MORE_IMG rows hold at least three non-video entries, so only the first three are drawn.
     */
    protected void onMoreImgItem(AssistMoreImgHolder holder, int position) {
        BbsAssistThreadEntity tThreadListEntity = (BbsAssistThreadEntity) mList.get(position);
        List<BbsThreadItemEntity.NormalImgItem> img = tThreadListEntity.getImg();

        for (int i = 0; i < 3; i++) {
            String path = img.get(i).getImg();
            ImageView thread_pic = (i == 0) ? holder.ivAssistPic1 : (i == 1 ? holder.ivAssistPic2 : holder.ivAssistPic3);

            Glide.with(mContext).load(path).apply(RequestOptions.overrideOf(503, 335).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image)).transition(new DrawableTransitionOptions().crossFade()).into(thread_pic);
        }

        holder.ivVideoPlayIcon1.setVisibility(View.GONE);
        holder.ivVideoPlayIcon2.setVisibility(View.GONE);
        holder.ivVideoPlayIcon3.setVisibility(View.GONE);

        // Extra pictures become a count badge. For example, five pictures show three thumbnails
        // and "+2张".
        if (img.size() > 3) {
            holder.tvMorePic.setVisibility(View.VISIBLE);
            holder.tvMorePic.setText(String.format("+%s张", img.size() - 3));
        } else {
            holder.tvMorePic.setVisibility(View.GONE);
        }

        onNoImgItem(holder, position);
    }

    /**
     * Binds the tag grid row. It copies the tags into the holder, which may select tag 0, then
     * redraws the inner grid and sets the expand arrow.
     */
    protected void onTagItem(AssistTagItemHolder holder, int position) {
        BbsAssistHotTagsEntity tagsEntity = (BbsAssistHotTagsEntity) mList.get(position);

        // This may fire onAssistTagClicked the first time tags arrive; see setTagList.
        holder.setTagList(tagsEntity.getTagList());
        holder.mAdapter.notifyDataSetChanged();

        // The arrow is hidden first and shown again only when there are more than eight tags, so a
        // recycled holder does not keep a stale visible arrow. Its rotation, 0 or 180, shows the
        // current expand state.
        holder.ivStretch.setVisibility(View.GONE);
        holder.ivStretch.setRotation(bStretched ? 180 : 0);
        if (tagsEntity.getTagList().size() > 8) {
            holder.ivStretch.setVisibility(View.VISIBLE);
        }
        holder.ivStretch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bStretched = !bStretched;
                // Flipping the flag changes how many tags the inner grid reports. The outer row at
                // position 0 is then rebound so it picks up the new count and arrow rotation.
                notifyItemChanged(0);
            }
        });
    }

    /**
     * A new inner adapter is built on every bind from the entity's list, so the strip always shows
     * the current ranking data.
     */
    protected void onRankList(AssistRankListHolder holder, int position) {
        AssistRankListEntity rankListEntity = (AssistRankListEntity) mList.get(position);
        AssistRankAdapter mAdapter = new AssistRankAdapter(rankListEntity.mList);
        holder.rvAssistRankList.setAdapter(mAdapter);

        holder.ivAssistStarDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRuleListener != null) {
                    mRuleListener.onStarRuleClick();
                }
            }
        });
    }

    /**
     * Holds the views shared by all thread rows. The picture holders extend it so onNoImgItem can
     * bind any of them.
     */
    class AssistNoImgHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        ImageView ivUserAvatar;
        ImageView ivUserIsV;
        ImageView ivLogo;
        TextView tvUserNick;
        TextView tvUserRank;
        TextView tvPublishTime;
        TextView tvAssistStatu;
        TextView tvAssistContent;
        TextView tvViewCount;
        TextView tvLoc;

        public AssistNoImgHolder(final View view) {
            super(view);

            llItem = view.findViewById(R.id.ll_sub_layout);
            ivUserAvatar = (ImageView) view.findViewById(R.id.ivUserAvatar);
            ivUserIsV = (ImageView) view.findViewById(R.id.ivUserIsV);
            ivLogo = (ImageView) view.findViewById(R.id.ivLogo);

            tvUserNick = (TextView) view.findViewById(R.id.tvUserNick);
            tvUserRank = (TextView) view.findViewById(R.id.tvUserRank);

            tvPublishTime = (TextView) view.findViewById(R.id.tvPublishTime);
            tvAssistStatu = (TextView) view.findViewById(R.id.tvAssistStatu);
            tvAssistContent = (TextView) view.findViewById(R.id.tvAssistContent);

            tvViewCount = (TextView) view.findViewById(R.id.tvViewCount);
            tvLoc = (TextView) view.findViewById(R.id.tvLoc);
        }
    }

    /**
     * Adds the single picture and its video play icon.
     */
    class AssistOneImgHolder extends AssistNoImgHolder {

        ImageView ivAssistPic;
        ImageView ivVideoPlayIcon;

        public AssistOneImgHolder(final View view) {
            super(view);

            ivAssistPic = (ImageView) view.findViewById(R.id.bbs_thread_pic);
            ivVideoPlayIcon = (ImageView) view.findViewById(R.id.bbs_video_play);
        }
    }

    /**
     * Adds two pictures and two play icons; the binder hides both play icons.
     */
    class AssistTwoImgHolder extends AssistNoImgHolder {

        public ImageView mIvThreadPicOne;
        public ImageView mIvThreadPicTwo;
        public ImageView mVideoPlayOne;
        public ImageView mVideoPlayTwo;

        public AssistTwoImgHolder(final View view) {
            super(view);

            mIvThreadPicOne = (ImageView) view.findViewById(R.id.bbs_thread_pic_one);
            mIvThreadPicTwo = (ImageView) view.findViewById(R.id.bbs_thread_pic_two);
            mVideoPlayOne = (ImageView) view.findViewById(R.id.bbs_video_play_one);
            mVideoPlayTwo = (ImageView) view.findViewById(R.id.bbs_video_play_two);
        }
    }

    /**
     * Adds three pictures, three play icons and the "+N" count label.
     */
    class AssistMoreImgHolder extends AssistNoImgHolder {

        ImageView ivAssistPic1;
        ImageView ivVideoPlayIcon1;
        ImageView ivAssistPic2;
        ImageView ivVideoPlayIcon2;
        ImageView ivAssistPic3;
        ImageView ivVideoPlayIcon3;
        TextView tvMorePic;

        public AssistMoreImgHolder(final View view) {
            super(view);
            ivAssistPic1 = (ImageView) view.findViewById(R.id.bbs_thread_pic_one);
            ivVideoPlayIcon1 = (ImageView) view.findViewById(R.id.bbs_video_play_one);
            ivAssistPic2 = (ImageView) view.findViewById(R.id.bbs_thread_pic_two);
            ivVideoPlayIcon2 = (ImageView) view.findViewById(R.id.bbs_video_play_two);
            ivAssistPic3 = (ImageView) view.findViewById(R.id.bbs_thread_pic_three);
            ivVideoPlayIcon3 = (ImageView) view.findViewById(R.id.bbs_video_play_three);
            tvMorePic = (TextView) view.findViewById(R.id.tvMorePic);
        }
    }

    /**
     * Holds the tag grid row. The holder owns its tag list and inner adapter, and the inner
     * adapter reads this holder's tagList directly.
     */
    class AssistTagItemHolder extends RecyclerView.ViewHolder {

        TextView tvTagsSummary;
        ImageView ivStretch;    //拉伸
        RecyclerView rvTags;
        TagGridAdapter mAdapter;
        List<BbsAssistTagEntity> tagList;

        public AssistTagItemHolder(final View view) {
            super(view);

            tvTagsSummary = (TextView) view.findViewById(R.id.tvTagsSummary);
            rvTags = (RecyclerView) view.findViewById(R.id.rvTags);
            // The list object lives as long as the holder. setTagList refills it in place, and the
            // inner adapter keeps a reference to it.
            tagList = new ArrayList<>();
            mAdapter = new TagGridAdapter();
            // Four columns, so the collapsed limit of eight tags fills two rows.
            GridLayoutManager mTagLayout = new GridLayoutManager(mContext, 4);
            rvTags.setLayoutManager(mTagLayout);
            rvTags.setAdapter(mAdapter);

            ivStretch = (ImageView) view.findViewById(R.id.ivStretch);
        }

        /**
         * Replaces the held tags with a copy of the given list; null or empty leaves it empty.
         */
        public void setTagList(List<BbsAssistTagEntity> tagList) {
            this.tagList.clear();
            if (tagList != null && tagList.size() > 0) {
                this.tagList.addAll(tagList);

                // Selection is seeded only while the adapter-wide map is empty. Later binds keep
                // whatever the user picked, even if the list content changes.
                if (mChoosenTagIndexMap.size() == 0) {
                    mChoosenTagIndexMap.put(0, tagList.get(0));
                    if (mAssistListener != null) {
                        mAssistListener.onAssistTagClicked(0, tagList.get(0));
                    }
                }
            }
            // After this the inner adapter's mList and this holder's tagList are the same object.
            mAdapter.setTags(this.tagList);
        }

        /**
         * Grid of tag chips. The selected chip comes from mChoosenTagIndexMap, and the number of
         * chips depends on bStretched.
         */
        class TagGridAdapter extends RecyclerView.Adapter {

            List<BbsAssistTagEntity> mList;

            class TagViewHolder extends RecyclerView.ViewHolder {

                TextView tvTitle;

                public TagViewHolder(final View view) {
                    super(view);

                    tvTitle = (TextView) view.findViewById(R.id.tvName);
                }
            }

            /**
             * Keeps the caller's list by reference, not a copy.
             */
            public void setTags(List<BbsAssistTagEntity> list) {
                this.mList = list;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new TagViewHolder(LayoutInflater.from(mContext).
                    inflate(R.layout.layout_assist_tag_item, null));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final TagViewHolder mHolder = (TagViewHolder) holder;
                // Reads the holder's tagList, which setTags made the same list as mList.
                String name = tagList.get(position).getName();
                mHolder.tvTitle.setText(name);
                Typeface typeface;
                // The chip at the stored selected position is drawn bold and in the selected
                // state; all others are normal.
                if (mChoosenTagIndexMap.keyAt(0) == position) { // 选中
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
                    mHolder.tvTitle.setSelected(true);
                } else {
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
                    mHolder.tvTitle.setSelected(false);
                }
                mHolder.tvTitle.setTypeface(typeface);

                mHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BbsAssistTagEntity tagEntity = mList.get(position);

                        // Re-tapping the selected chip skips the redraw and the tracking, but
                        // still reaches the host listener below.
                        if (mChoosenTagIndexMap.keyAt(0) != position) {
                            // The old selected chip is redrawn before the map is cleared, because
                            // after that its index is lost. The same map is reached here through
                            // the outer references as through the plain field name.
                            notifyItemChanged(getOuterHolder().getOuterAdapter().mChoosenTagIndexMap.keyAt(0));
                            mChoosenTagIndexMap.clear();
                            // After the swap the map still holds exactly one entry, which is now
                            // the new position. The second notify redraws that chip as selected.
                            mChoosenTagIndexMap.put(position, tagEntity);
                            notifyItemChanged(getOuterHolder().getOuterAdapter().mChoosenTagIndexMap.keyAt(0));

                            /* SensorData */
                            SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName(getPageName()).setButtonName("互助类型").setTitle(tagEntity.getName()));
                            /************/
                        }
                        // The host is told on every tap, including a re-tap of the current tag.
                        if (mAssistListener != null) {
                            mAssistListener.onAssistTagClicked(position, mList.get(position));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                // Collapsed, the grid shows at most eight tags; expanded, it shows all. For
                // example, eleven tags show eight collapsed and eleven expanded.
                return (tagList == null) ? 0 : (bStretched ? tagList.size() : (tagList.size() > 8 ? 8 : tagList.size()));
            }

            /**
             * Gives access to the enclosing holder, and through it to the outer adapter.
             */
            final AssistTagItemHolder getOuterHolder() {
                return AssistTagItemHolder.this;
            }
        }

        /**
         * Gives access to the enclosing list adapter from the holder.
         */
        final BbsAssistListAdapter getOuterAdapter() {
            return BbsAssistListAdapter.this;
        }
    }

    /**
     * Holds the ranking strip: a horizontal list with a rounded background, plus the rules icon.
     */
    class AssistRankListHolder extends RecyclerView.ViewHolder {

        RecyclerView rvAssistRankList;
        ImageView ivAssistStarDesc; //互助之星规则

        public AssistRankListHolder(final View view) {
            super(view);

            rvAssistRankList = (RecyclerView) view.findViewById(R.id.rvAssistRank);
            rvAssistRankList.setBackground(mContext.getResources().getDrawable(R.drawable.shape_radius_ten));

            LinearLayoutManager mLinearLayout = new LinearLayoutManager(mContext);
            mLinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvAssistRankList.setLayoutManager(mLinearLayout);

            ivAssistStarDesc = (ImageView) view.findViewById(R.id.ivAssistStarDesc);
        }
    }

    /**
     * Inner adapter for the ranking strip. Each item shows an avatar, a frame chosen by rank, the
     * rank label and the name, and tapping the avatar or the name opens that user's page.
     */
    class AssistRankAdapter extends RecyclerView.Adapter {

        List<AssistRankItemEntity> subList;

        /**
         * Keeps the entity's list by reference; null gives an empty strip.
         */
        protected AssistRankAdapter(List<AssistRankItemEntity> list) {
            this.subList = list;
        }

        class AssistRankItemHolder extends RecyclerView.ViewHolder {

            SimpleDraweeView sdAvatar;      // 头像
            ImageView ivRAvatarCover;       // 头像遮罩
            TextView tvRank;                // 排名
            TextView tvUserName;            // 用户昵称

            public AssistRankItemHolder(final View view) {
                super(view);

                sdAvatar = (SimpleDraweeView) view.findViewById(R.id.sdAvatar);
                ivRAvatarCover = (ImageView) view.findViewById(R.id.ivRAvatarCover);
                tvRank = (TextView) view.findViewById(R.id.tvRank);
                tvUserName = (TextView) view.findViewById(R.id.tvUserName);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AssistRankItemHolder(LayoutInflater.from(mContext).
                inflate(R.layout.bbs_item_assist_rank, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            AssistRankItemHolder mHolder = (AssistRankItemHolder) holder;
            AssistRankItemEntity entity = subList.get(position);

            mHolder.sdAvatar.setImageURI(entity.getAvatar());
            mHolder.tvUserName.setText(entity.getUsername());

            // Ranks "1", "2" and "3" get their own frame, and every other rank shares the fourth
            // one.
            int iResId = R.mipmap.bbs_icon_assist_top4;
            if (TextUtils.equals(entity.getRank(), "1")) {
                iResId = R.mipmap.bbs_icon_assist_top1;
            } else if (TextUtils.equals(entity.getRank(), "2")) {
                iResId = R.mipmap.bbs_icon_assist_top2;
            } else if (TextUtils.equals(entity.getRank(), "3")) {
                iResId = R.mipmap.bbs_icon_assist_top3;
            }
            // The rank text must be a whole number and a valid index into the assist_rank_val
            // string array. Otherwise parseInt or the array lookup throws.
            mHolder.tvRank.setText(mContext.getResources().getStringArray(R.array.assist_rank_val)[Integer.parseInt(entity.getRank())]);
            mHolder.ivRAvatarCover.setImageResource(iResId);

            // 个人详情
            mHolder.sdAvatar.setTag(entity.getUid());
            // The user id is read back from the view tag, so the click opens the user bound most
            // recently, after tracking the tap. This one starts QAPeopleActivity directly instead
            // of posting a bus event.
            mHolder.sdAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /* SensorData */
                    SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName("互助").setButtonName("互助之星"));
                    /************/
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, (String) view.getTag()));
                }
            });

            // Same tag-and-click wiring as the avatar, so a tap on the name also opens the user
            // page.
            mHolder.tvUserName.setTag(entity.getUid());
            mHolder.tvUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /* SensorData */
                    SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName("互助").setButtonName("互助之星"));
                    /************/
                    mContext.startActivity(QAPeopleActivity.buildIntent(mContext, (String) view.getTag()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero items, so nothing is bound.
            return (subList == null) ? 0 : subList.size();
        }
    }

    /**
     * Page name used in the tag-click tracking event.
     */
    @Override
    protected String getPageName() {
        return "互助";
    }

}
