/*
 * Feeds the forum home-page list by mapping each entity's item type to one of several extra row
 * layouts and passing every other row to the parent thread adapter. getItemViewType picks the row
 * kind, onCreateViewHolder inflates the matching holder, and onBindViewHolder routes to a
 * dataReadBy method that casts the list element to its concrete entity class. Clicks leave through
 * listener interfaces the host sets with setters, or start activities or a mini-program jump
 * directly; most click handlers also report the view to the Sensors analytics helper. The selected
 * category and the sort flag are set from outside and read at bind and click time, so new values
 * only show after the rows are bound again.
 */
package bbs.cehome.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.NewBbsThreadListActivity;
import bbs.fenrivo.entity.BbsHomeAdsEntity;
import bbs.fenrivo.entity.BrandModelItemEntity;
import bbs.fenrivo.entity.CategoryForumBlockEntity;
import bbs.fenrivo.entity.CategoryForumItemEntity;
import bbs.fenrivo.entity.CategoryItemEntity;
import bbs.fenrivo.entity.QuestionThreadCountEntity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicGroupEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsWelcomeItemEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.fenrivo.utils.BbsGeneralCallback;
import com.fenrivo.utils.BbsToast;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛首页adapter
 */
public class BbsHomeNewClassifiedAdapter extends BbsThreadItemEntityAdapter {
    //带品牌型号
    private final int TYPE_BRANDMODEL = 7;
    //论坛板块分类
    private final int TYPE_UNSHARED = 8;
    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder; each must stay distinct from the codes the parent adapter returns, or a
     * row would be routed to the wrong holder.
     */
    private final int TYPE_TOPIC = 9;
    private final int TYPE_QUESTION_ENTRANCE = 16;//问答Item入口
    private final int TYPE_UNREAD_MSG = 32;
    private final int TYPE_ADS  = 34;//首页广告
    private final int TYPE_WELCOME  = 35;//新人欢迎

    /**
     * Receives taps on the brand/model row: the second argument is 1 for the brand/model text and
     * 0 for the category text.
     */
    private OnSelectBrandModelListener selectBrandModelListener;//兼容所有类型点击参数的listener
    private OnSortChangedListener mSortChangedListener;
    private OnTopicClickedListener topicClickedListener;
    private OnWelcomeClickListener welcomeClickListener;

    /**
     * Chooses which sort radio button is checked when the brand/model row is bound; true checks
     * the last-replied option.
     */
    private boolean bIsLastReplied = false;

    /**
     * Category currently chosen by the host; when it is null or has an empty name, rows fall back
     * to the all-models and all-brands labels.
     */
    private CategoryItemEntity categoryItemEntity;
    /**
     * JSON config with the four keys jumpAdWMP reads; the question-entrance row passes it on
     * click.
     */
    private String url = "{\"miniProgramId\":\"YOUR_MINI_PROGRAM_ID\",\"miniProgramPath\":\"\",\"buttonText\":\"打开\",\"tipString\":\"即将为您打开替班班小程序\"}";

    @Override
    protected String getPageName() {
        // Used as the page name in forum-click analytics events sent from the category row.
        return "论坛首页";
    }

    @Override
    public int getItemViewType(int position) {
        // When a load-more layout is configured, the last adapter position is reserved for it and
        // is checked before mList is read. That position has no matching entity, so reading mList
        // first could run past the list.
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            return 17;
        }
        // Each remaining position maps one-to-one to an element of mList; the item type stored on
        // the entity picks the row kind, e.g. an item type of 12 yields TYPE_QUESTION_ENTRANCE
        // (16).
        BbsBasicThreadEntity entity = mList.get(position);
        if (entity.getItemType() == 5) {
            return TYPE_UNSHARED;
        }
        if (entity.getItemType() == 3) {
            return TYPE_BRANDMODEL;
        }
        if (entity.getItemType() == 10) {
            return TYPE_TOPIC;
        }
        if(entity.getItemType() == 12){
            return TYPE_QUESTION_ENTRANCE;
        }
        if(entity.getItemType() == 15){
            return TYPE_UNREAD_MSG;
        }
        if(entity.getItemType() == 22){
            return TYPE_ADS;
        }
        if(entity.getItemType() == 23){
            return TYPE_WELCOME;
        }
        // Any item type not listed above keeps the parent adapter's view type, so ordinary thread
        // rows are unaffected.
        return super.getItemViewType(position);
    }

    public BbsHomeNewClassifiedAdapter(Context mContext, List<BbsBasicThreadEntity> mList) {
        super(mContext, mList);
    }

    public void setSelectBrandModelListener(OnSelectBrandModelListener listener) {
        this.selectBrandModelListener = listener;
    }

    public void setSortChangedListener(OnSortChangedListener listener) {
        this.mSortChangedListener = listener;
    }

    public void setTopicClickedListener(OnTopicClickedListener listener) {
        this.topicClickedListener = listener;
    }

    public void setWelcomeClickListener(OnWelcomeClickListener listener) {
        this.welcomeClickListener = listener;
    }

    public void setCategoryItem(CategoryItemEntity categoryItem) {
        this.categoryItemEntity = categoryItem;
    }

    public void setIsLastReplied(boolean bValue) {
        this.bIsLastReplied = bValue;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the six view types checked here get their own layouts; any other type, including
        // ones returned by getItemViewType but not checked here, is inflated by the parent.
        if (viewType == TYPE_UNSHARED) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classifed_unshared, parent, false);
            return new UnSharedViewHolder(layout, mContext);
        }
        if (viewType == TYPE_BRANDMODEL) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classified_brandmodel, parent, false);
            return new BrandModelViewHolder(layout);
        }
        if (viewType == TYPE_TOPIC) {
            View layout = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classified_topic, parent, false);
            return new HotTopicViewHolder(layout);
        }
        if (viewType == TYPE_QUESTION_ENTRANCE){
            View layout = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_question_entrance, parent, false);
            return new QuestionEntranceHolder(layout);
        }
        if (viewType == TYPE_ADS){
            View layout = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classified_ads, parent, false);
            return new AdsHolder(layout);
        }
        if (viewType == TYPE_WELCOME){
            View layout = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classified_welcome, parent, false);
            return new FreshmanHolder(layout);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type for the position so binding always matches the holder class
        // that onCreateViewHolder built for it; each dataReadBy method casts the holder without
        // checking.
        int type = getItemViewType(position);
        if (type == TYPE_UNSHARED) {
            dataReadByTopItems(holder, position);
        } else if (type == TYPE_BRANDMODEL) {
            dataReadByBrandModel(holder, position);
        } else if (type == TYPE_TOPIC) {
            dataReadByTopic(holder, position);
        }else if(type == TYPE_QUESTION_ENTRANCE){
            dataReadByQuestionCount(holder, position);
        } else if(type == TYPE_ADS){
            dataReadByAds(holder, position);
        }else if (type == TYPE_WELCOME){
            dataReadByWelcome(holder, position);
        }else {
            super.onBindViewHolder(holder, position);
        }
    }

    /**
     * 论坛板块分类ViewHolder
     */
    class UnSharedViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same list instance is handed to the inner adapter, so updateList must mutate it in
         * place rather than replace it, or the inner adapter would keep showing the old data.
         */
        List<CategoryForumItemEntity> mDataList = new ArrayList<CategoryForumItemEntity>();
        UnSharedItemAdapter unSharedAdapter;
        RecyclerView mNoScrollGridView;
        BbsGeneralCallback mCallback;

        /**
         * Builds the horizontal strip of forum blocks once per holder; rebinding only swaps list
         * contents and the callback.
         */
        public UnSharedViewHolder(View itemView, Context context) {
            super(itemView);
            mNoScrollGridView = (RecyclerView) itemView.findViewById(R.id.noscroll_gridview_by_forum);
            this.initGridView();
        }

        protected void initGridView() {
            this.unSharedAdapter = new UnSharedItemAdapter(mContext, mDataList);
            // Horizontal LinearLayoutManager, so the blocks scroll sideways inside one outer row.
            mNoScrollGridView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            mNoScrollGridView.setAdapter(unSharedAdapter);
        }

        public void setCallBack(BbsGeneralCallback callback) {
            this.mCallback = callback;
        }

        /**
         * A null list returns early, keeping whatever the holder showed before, which can be a
         * previous row's blocks on a recycled holder.
         */
        public void updateList(List<CategoryForumItemEntity> list) {
            if (list == null) {
                return;
            }
            mDataList.clear();
            mDataList.addAll(list);
            unSharedAdapter.notifyDataSetChanged();
        }

        /**
         * Inner adapter for the block strip; it reads the outer holder's mCallback when a block is
         * clicked, so the callback from the latest bind is the one used.
         */
        class UnSharedItemAdapter extends RecyclerView.Adapter {

            Context mContext;
            List<CategoryForumItemEntity> mList;

            public UnSharedItemAdapter(Context context, List<CategoryForumItemEntity> list) {
                this.mContext = context;
                this.mList = list;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflated with a null parent, so layout parameters from the root element of the
                // item layout are not applied against the strip.
                UnSharedItemViewHolder viewHolder = new UnSharedItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_thread_forum_by_grid, null));

                return viewHolder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
                // Each block cell shows the entity's name and icon; the click sends the whole
                // entity up through mCallback with both int arguments as 0.
                final CategoryForumItemEntity entity = mList.get(position);
                UnSharedItemViewHolder holder = (UnSharedItemViewHolder) viewHolder;
                holder.mTvBlockItemTitle.setText(entity.getName());
                holder.mIcon.setImageURI(entity.getIcon());
                holder.mLlBlockItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no callback set, a tap is only tracked and does nothing else.
                        if (mCallback != null) {
                            mCallback.onGeneralCallback(0, 0, entity);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            @Override
            public int getItemCount() {
                // A null list gives an empty strip instead of a crash.
                return mList == null ? 0 : mList.size();
            }

            class UnSharedItemViewHolder extends RecyclerView.ViewHolder {
                TextView mTvBlockItemTitle;
                LinearLayout mLlBlockItem;
                SimpleDraweeView mIcon;

                public UnSharedItemViewHolder(View itemView) {
                    super(itemView);
                    mTvBlockItemTitle = (TextView) itemView.findViewById(R.id.tv_title);
                    mIcon = (SimpleDraweeView) itemView.findViewById(R.id.iv_icon);
                    mLlBlockItem = (LinearLayout) itemView.findViewById(R.id.bbs_item_thread_layout);
                }
            }

        }
    }

    /**
     * 论坛板块分类行的数据展示
     *
     * @param holder
     * @param position
     */
    protected void dataReadByTopItems(RecyclerView.ViewHolder holder, final int position) {
        // A null holder or a null entity at the position leaves the row unbound.
        if (holder == null) {
            return;
        }
        UnSharedViewHolder _holder = (UnSharedViewHolder) holder;
        // The element at this position is cast to CategoryForumBlockEntity; item type 5 rows must
        // hold that class, or the cast throws.
        final CategoryForumBlockEntity object = (CategoryForumBlockEntity) mList.get(position);
        if (object == null) {
            return;
        }
        // The strip is refilled on every bind, then a new callback captures the current adapter
        // state for the click.
        _holder.updateList(object.getList());
        // The callback is replaced on every bind, so the holder always sends clicks to the handler
        // built for its current row.
        _holder.setCallBack(new BbsGeneralCallback() {
            @Override
            public void onGeneralCallback(int first, int second, Object object) {
                final CategoryForumItemEntity item = (CategoryForumItemEntity) object;
                // Blocks whose name contains the announcement word are reported without a
                // category; all others carry the selected category name, or the all-models label
                // when none is set.
                if (item.getName().contains("公告")) {
                    SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName(getPageName())
                            .setButtonName(item.getName()));
                } else {
                    SensorsEvent.forumClick(mContext, new ForumClickEventEntity().setPageName(getPageName())
                            .setButtonName(item.getName())
                            .setCategory(categoryItemEntity != null && !TextUtils.isEmpty(categoryItemEntity.getName()) ? categoryItemEntity.getName() : "全部机型"));
                }
                // Opens the thread list for the tapped block, passing the selected category, which
                // may be null.
                mContext.startActivity(NewBbsThreadListActivity.buildIntent(mContext, categoryItemEntity, item));
            }
        });
    }

    /**
     * headerview brandmodel行的数据展示
     *
     * @param holder
     * @param position
     */
    protected void dataReadByBrandModel(RecyclerView.ViewHolder holder, final int position) {
        // Item type 3 rows must hold a BrandModelItemEntity; the holder and entity casts are
        // unchecked.
        BrandModelViewHolder _holder = (BrandModelViewHolder) holder;
        final BrandModelItemEntity object = (BrandModelItemEntity) mList.get(position);
        // Label rule: with no category selected the combined all-brands/models text shows. With a
        // category, an empty brand id shows all-brands only when the category name is a substring
        // of the fixed literal; otherwise the entity's own text shows.
        if(categoryItemEntity != null && !TextUtils.isEmpty(categoryItemEntity.getName())) {
            // contains is called on the literal, so a category whose name is any substring of it,
            // including a single character of it, matches.
            if(TextUtils.isEmpty(object.getBrandId()) && "发动机润滑油破碎锤".contains(categoryItemEntity.getName())) {
                _holder.mTvBrandModel.setText("全部品牌");
            }else {
                _holder.mTvBrandModel.setText(object.getText());
            }
        } else {
            _holder.mTvBrandModel.setText("全部品牌/型号");
        }

        // NoDoubleClickListener filters rapid repeat taps; the entity is re-read from mList at
        // click time using the bound position.
        _holder.mTvBrandModel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (selectBrandModelListener != null) {
                    selectBrandModelListener.selectBrandModel(mList.get(position), 1);
                }
            }
        });
        // Same fallback as in the category-row analytics: the selected category name, else the
        // all-models label.
        _holder.mTvCategory.setText(categoryItemEntity != null && !TextUtils.isEmpty(categoryItemEntity.getName()) ? categoryItemEntity.getName() : "全部机型");
        _holder.mTvCategory.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (selectBrandModelListener != null) {
                    selectBrandModelListener.selectBrandModel(mList.get(position), 0);
                }
            }
        });

        // The checked button is set before the new change listener is attached, so this call does
        // not reach the listener created below.
        _holder.mRgSort.check(this.bIsLastReplied ? R.id.rbLastReplied : R.id.rbLastPublished);
        // Each bind attaches a fresh listener that reports the new sort choice as a boolean: true
        // when the last-replied button is checked.
        _holder.mRgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Changes while the group is not visible are tracked for analytics but not
                // forwarded to the host, so hidden or off-screen state changes do not trigger a
                // re-sort.
                if (group.getVisibility() != View.VISIBLE) {
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                    return;
                }
                if (mSortChangedListener != null) {
                    mSortChangedListener.onSortChanged(checkedId == R.id.rbLastReplied);
                }

                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });
    }

    /**
     * 带品牌型号ViewHolder
     */
    private class BrandModelViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of the brand/model row: category text, brand/model text and the two-option sort
         * group.
         */
        TextView mTvCategory;
        TextView mTvBrandModel;
        RadioGroup mRgSort;

        public BrandModelViewHolder(View itemView) {
            super(itemView);
            mTvCategory = (TextView) itemView.findViewById(R.id.tv_category);
            mTvBrandModel = (TextView) itemView.findViewById(R.id.tv_brandmodel);
            mRgSort = (RadioGroup) itemView.findViewById(R.id.rgSort);
        }
    }

    //话题
    protected void dataReadByTopic(RecyclerView.ViewHolder holder, final int position) {
        // Item type 10 rows must hold a BbsTopicGroupEntity.
        HotTopicViewHolder _holder = (HotTopicViewHolder) holder;
        BbsTopicGroupEntity object = (BbsTopicGroupEntity) mList.get(position);
        // The layout has exactly four topic slots, so any other list size hides the whole block
        // rather than filling it partly; e.g. a size of 3 hides it and returns.
        if (object.getListSize() != 4) {
            _holder.llTopicItem.setVisibility(View.GONE);
            return;
        }
        _holder.llTopicItem.setVisibility(View.VISIBLE);
        // The list is indexed 0 to 3 without further checks, relying on the size test above.
        List<BbsTopicActivityEntity> list = object.getList();
        _holder.tvTopic1.setText(list.get(0).getName());
        // Each summary fills the topic_normal_summary_str format with that topic's thread count
        // and then its view count, in that order.
        _holder.tvTopicSummary1.setText(String.format(mContext.getString(R.string.topic_normal_summary_str), list.get(0).getThreadCount(), list.get(0).getViewsCount()));
        _holder.tvTopic2.setText(list.get(1).getName());
        _holder.tvTopicSummary2.setText(String.format(mContext.getString(R.string.topic_normal_summary_str), list.get(1).getThreadCount(), list.get(1).getViewsCount()));
        _holder.tvTopic3.setText(list.get(2).getName());
        _holder.tvTopicSummary3.setText(String.format(mContext.getString(R.string.topic_normal_summary_str), list.get(2).getThreadCount(), list.get(2).getViewsCount()));
        _holder.tvTopic4.setText(list.get(3).getName());
        _holder.tvTopicSummary4.setText(String.format(mContext.getString(R.string.topic_normal_summary_str), list.get(3).getThreadCount(), list.get(3).getViewsCount()));

        // Each clickable view carries its topic in its tag; the all-topics header carries null, so
        // the listener can tell it apart from a single topic.
        _holder.rlAllTopic.setTag(null);
        _holder.llTopic1.setTag(list.get(0));
        _holder.llTopic2.setTag(list.get(1));
        _holder.llTopic3.setTag(list.get(2));
        _holder.llTopic4.setTag(list.get(3));
        // One shared listener for all five views; it always passes 0 as the position and the
        // clicked view's tag as the item.
        View.OnClickListener topicOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (topicClickedListener != null) {
                    topicClickedListener.onTopicClicked(0, v.getTag());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        _holder.rlAllTopic.setOnClickListener(topicOnClickListener);
        _holder.llTopic1.setOnClickListener(topicOnClickListener);
        _holder.llTopic2.setOnClickListener(topicOnClickListener);
        _holder.llTopic3.setOnClickListener(topicOnClickListener);
        _holder.llTopic4.setOnClickListener(topicOnClickListener);

    }

    /**
     * Holds the four topic slots of the topic row plus its all-topics header and the outer
     * container that is hidden when the group is not exactly four.
     */
    private class HotTopicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llTopicItem;
        LinearLayout llTopic1;
        LinearLayout llTopic2;
        LinearLayout llTopic3;
        LinearLayout llTopic4;

        RelativeLayout rlAllTopic;

        TextView tvTopic1;
        TextView tvTopic2;
        TextView tvTopic3;
        TextView tvTopic4;
        TextView tvTopicSummary1;
        TextView tvTopicSummary2;
        TextView tvTopicSummary3;
        TextView tvTopicSummary4;

        public HotTopicViewHolder(View itemView) {
            super(itemView);
            llTopicItem = (LinearLayout) itemView.findViewById(R.id.llTopicItem);
            rlAllTopic = (RelativeLayout) itemView.findViewById(R.id.rlAllTopic);
            llTopic1 = (LinearLayout) itemView.findViewById(R.id.llTopic1);
            llTopic2 = (LinearLayout) itemView.findViewById(R.id.llTopic2);
            llTopic3 = (LinearLayout) itemView.findViewById(R.id.llTopic3);
            llTopic4 = (LinearLayout) itemView.findViewById(R.id.llTopic4);

            tvTopic1 = (TextView) itemView.findViewById(R.id.tvTopic1);
            tvTopicSummary1 = (TextView) itemView.findViewById(R.id.tvTopicSummary1);
            tvTopic2 = (TextView) itemView.findViewById(R.id.tvTopic2);
            tvTopicSummary2 = (TextView) itemView.findViewById(R.id.tvTopicSummary2);
            tvTopic3 = (TextView) itemView.findViewById(R.id.tvTopic3);
            tvTopicSummary3 = (TextView) itemView.findViewById(R.id.tvTopicSummary3);
            tvTopic4 = (TextView) itemView.findViewById(R.id.tvTopic4);
            tvTopicSummary4 = (TextView) itemView.findViewById(R.id.tvTopicSummary4);
        }
    }
    //问答人数统计条目
    protected void dataReadByQuestionCount(RecyclerView.ViewHolder holder, final int position) {
        // Item type 12 rows must hold a QuestionThreadCountEntity.
        QuestionEntranceHolder _holder = (QuestionEntranceHolder) holder;
        final QuestionThreadCountEntity object = (QuestionThreadCountEntity) mList.get(position);
        // The count is shown with a trailing space appended.
        _holder.tvQuestionCount.setText(object.getCount()+" ");
        // A tap on the row always opens the mini program described by the fixed url field, not
        // anything from the entity.
        _holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpAdWMP(url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    //跳转小程序
    public void jumpAdWMP(String url) {
        // Parses the JSON config; any missing key among the four read below throws JSONException
        // and ends in the error toast.
        try {
            JSONObject jsonObject = new JSONObject(url);
            String mp_id = jsonObject.getString("miniProgramId");
            String mp_path = jsonObject.getString("miniProgramPath");
            String btn_str = jsonObject.getString("buttonText");
            jsonObject.getString("tipString");
            // Spaces are removed and each value is split on commas, so "a, b" becomes two entries,
            // a and b.
            String[] str_app_id = mp_id.replace(" ", "").split(",");
            String[] str_app_path = mp_path.replace(" ", "").split(",");
            String[] str_btn = btn_str.replace(" ", "").split(",");

            // The id count must equal the button-text count; e.g. two ids against one button text
            // throws and is reported by the toast below.
            if (str_app_id.length != str_btn.length) {
                throw new JSONException("小程序ID和按钮文案不匹配");
            } else {
                // Navigation only happens when exactly one id is given; with several matching ids
                // the method returns without opening anything. An empty path still splits into one
                // empty entry, so index 0 exists.
                if (str_app_id.length == 1) {
                    ActivityRouteUtils.gotoWXYH(mContext, str_app_id[0], str_app_path[0]);
                }
                return;

            }
        } catch (JSONException e) {
            // Every JSON problem, including the count mismatch thrown above, lands here and shows
            // one toast; mContext is cast to Activity for it.
            e.printStackTrace();
            BbsToast.showToast((Activity) mContext, "小程序参数错误");
            return;
        }
    }
    /**
     * Holder of the question-entrance row: its clickable root and the count text.
     */
    class QuestionEntranceHolder extends RecyclerView.ViewHolder{
        ConstraintLayout rlRoot;
        TextView tvQuestionCount;

        public QuestionEntranceHolder(View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.rlRoot);
            tvQuestionCount = itemView.findViewById(R.id.tvQuestionCount);
        }
    }

    /**
     * Implemented by the host to open brand/model or category selection; item is the row's entity.
     */
    public interface OnSelectBrandModelListener {
        void selectBrandModel(Object item, int first);
    }

    /**
     * Receives the new sort choice; true means sort by last reply.
     */
    public interface OnSortChangedListener {
        void onSortChanged(boolean bLastReplied);
    }

    public interface OnUnreadMsgClickListener{
        void onUnReadMsgClick(int first, Object object);
    }

    /**
     * position is always 0 from this adapter; item is a BbsTopicActivityEntity or null for the
     * all-topics header.
     */
    public interface OnTopicClickedListener {
        void onTopicClicked(int position, Object item);
    }

    /**
     * Receives taps on the welcome row with the bound position and its entity.
     */
    public interface OnWelcomeClickListener{
        /**
         * 气泡点击
         * @param first
         * @param object
         */
        void onPopup(int first, Object object);

        /**
         * 欢迎点击
         * @param first
         * @param object
         */
        void onDetail(int first, Object object);

    }

    private  void dataReadByAds(RecyclerView.ViewHolder holder, final int position){
        // Unlike the other rows, the ads row checks the entity class first and leaves the holder
        // unbound if it does not match.
        AdsHolder adsHolder = (AdsHolder) holder;
        if (!( mList.get(position) instanceof BbsHomeAdsEntity)){
            return;
        }
        BbsHomeAdsEntity entity = (BbsHomeAdsEntity)(mList.get(position));
        adsHolder.titleTv.setText(entity.getName());

        // The image is loaded at an override size of 690 by 461 with center crop, a placeholder
        // while loading and a cross-fade once it arrives.
        Glide.with(mContext)
                .load(entity.getPath())
                .apply(RequestOptions.overrideOf(690, 461).centerCrop().placeholder(R.mipmap.bbs_icon_placeholder_image_big))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(adsHolder.img);

        // A null flag leaves the label's visibility as it was, which on a recycled holder is the
        // previous ad's state. Only 0 hides the label; 1 and any other value show it.
        if (entity.getIsThirdparty() != null){
            if(entity.getIsThirdparty() == 1){//第三方广告
                adsHolder.adsLabelTv.setVisibility(View.VISIBLE);
            }else if (entity.getIsThirdparty() == 0){
                adsHolder.adsLabelTv.setVisibility(View.GONE);
            }else{
                adsHolder.adsLabelTv.setVisibility(View.VISIBLE);
            }
        }

        adsHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 ads treat their url as the mini-program JSON config for jumpAdWMP. Other
                // ads route by URL substring: thread-detail links, news article links (N), news
                // video links (V), and anything else opens the in-app browser.
                if (entity.getType() == 3){//微信小程序
                    jumpAdWMP(entity.getUrl());
                }else{
                    // getUrl is called on each branch without a null check, so non-mini-program
                    // ads need a non-null url.
                    if(entity.getUrl().contains("bbsapph5/detail.html?tid=")){
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext,"",entity.getUrl()));
                    }else if (entity.getUrl().contains("news/artDetail.html?newsId=")){
                        mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext,entity.getUrl(),"N",null));
                    }else if (entity.getUrl().contains("news/videoDetail.html?newsId=")){
                        mContext.startActivity(ActivityRouteUtils.buildNewsDetailIntent(mContext,entity.getUrl(),"V",null));
                    }else{
                        mContext.startActivity(BrowserActivity.buildIntent(mContext,"",entity.getUrl()));
                    }

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Views of the ads row: title, image and the third-party ad label.
     */
    class AdsHolder extends RecyclerView.ViewHolder {
        TextView titleTv;
        ImageView img;
        TextView adsLabelTv;
        public AdsHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.titleTv);
            adsLabelTv = itemView.findViewById(R.id.tv_ad_lable);
            img = itemView.findViewById(R.id.imgBg);
        }
    }

    private void dataReadByWelcome(RecyclerView.ViewHolder holder, final int position){
        // Item type 23 rows must hold a BbsWelcomeItemEntity.
        FreshmanHolder freshmanHolder = (FreshmanHolder) holder;
        final BbsWelcomeItemEntity entity = (BbsWelcomeItemEntity) (mList.get(position));

        freshmanHolder.tvUserName.setText(entity.getUsername());
        freshmanHolder.tvContent.setText(entity.getSummary());
        String welcomeStr = mContext.getString(R.string.str_welcome_count);
        // The reply count is appended only when it is non-empty and not "0"; e.g. "12" turns the
        // base welcome text into that text followed by "(12)", while "0" leaves the base text
        // alone.
        if(!TextUtils.isEmpty(entity.getRepliesStr()) && !TextUtils.equals("0", entity.getRepliesStr())) {
            welcomeStr = String.format(welcomeStr + "(%1$s)", entity.getRepliesStr());
        }
        freshmanHolder.tvWelcome.setText(welcomeStr);
        // The welcome button and the row body send the same position and entity to different
        // callbacks: onPopup for the button, onDetail for the rest of the row.
        freshmanHolder.tvWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap is only tracked.
                if(welcomeClickListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                welcomeClickListener.onPopup(position, mList.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The avatar is loaded with the default avatar as both placeholder and error image,
        // center-cropped and drawn inside a thin ring in the c_14000000 color.
        Glide.with(mContext).load(entity.getAvatar())
                .apply(RequestOptions.placeholderOf(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .error(ContextCompat.getDrawable(mContext, R.mipmap.icon_avatar_default))
                        .centerCrop()
                        .placeholder(R.mipmap.icon_avatar_default)
                        .error(R.mipmap.icon_avatar_default))
                .transform(new GlideCircleRingTransform(1, ContextCompat.getColor(mContext, R.color.c_14000000)))
                .into(freshmanHolder.ivAvatar);
        // Taps on the row body, outside the welcome button, go to onDetail.
        freshmanHolder.clWelcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(welcomeClickListener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                welcomeClickListener.onDetail(position, mList.get(position));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Views of the welcome row; clWelcome is the clickable row body.
     */
    class FreshmanHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;//用户头像
        TextView tvUserName;//用户名
        TextView tvContent;//内容
        TextView tvWelcome;//欢迎按钮
        ConstraintLayout clWelcome;
        public FreshmanHolder(View itemView) {
            super(itemView);
            clWelcome = itemView.findViewById(R.id.clWelcome);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvWelcome = itemView.findViewById(R.id.tvWelcome);
        }

    }
}
