/*
 * Extends the new-thread list with three extra row kinds for the focus page: a strip of featured
 * thread cards, a single hot-thread link and a horizontal carousel of model entries.
 * getItemViewType maps each entity's itemType to a view type, and onCreateViewHolder inflates the
 * matching layout. onBindViewHolder casts the list entry to the subclass that kind carries before
 * binding it. Every other type, including the trailing load-more row, is handed to
 * BbsNewThreadAdapter. Taps route links containing the thread-detail path through
 * ActivityRouteUtils.buildIntent and send other links to jumpBrowserActivity.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.api.BbsFoucsModelEntity;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.BbsHomeChoiceThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

/**
 * bbs 关注模块的帖子数据适配器
 */

public class BbsHomeFocusModelTheardAdapter extends BbsNewThreadAdapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder: 5 is the featured strip, 6 the hot-thread link and 7 the model carousel.
     */
    public static final int TYPE_CHOICE_THREAD = 5;//精品帖子
    public static final int TYPE_TOP_THREAD = 6;//热门帖子
    public static final int TYPE_MODEL_FOCUS = 7;//选型看点入口
    private BbsTagCloudAdapter mBbsTagCloudAdapter;

    public BbsHomeFocusModelTheardAdapter(Context mContext, List<BbsBasicThreadEntity> mList) {
        super(mContext, mList);
    }

    @Override
    protected String getPageName() {
        // Supplies the focus-page name from string resources in place of the parent's.
        return mContext.getResources().getString(R.string.bbs_people_focus);
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is treated as the load-more row only when a load-more layout id is
        // set. It reports 17 and is then built and bound by the parent.
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            return 17;//表示有加载更多
        } else {
            BbsBasicThreadEntity entity = mList.get(position);
            // itemType picks the row kind: 1 gives the featured strip (5), 0 the hot thread (6)
            // and 3 the model carousel (7). For example, itemType 2 falls through to the parent's
            // own mapping.
            if (entity.getItemType() == 1) {//精品帖子
                return TYPE_CHOICE_THREAD;
            } else if (entity.getItemType() == 0) {
                return TYPE_TOP_THREAD;
            } else if (entity.getItemType() == 3) {
                return TYPE_MODEL_FOCUS;
            } else {
                return super.getItemViewType(position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHOICE_THREAD) {
            return new ChoiceThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choice_thread, parent, false));
        } else if (viewType == TYPE_TOP_THREAD) {
            return new TopThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_top_thread, parent, false));
        } else if (viewType == TYPE_MODEL_FOCUS) {
            return new ModelFocusViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_index_topic_type, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the casts below match the holder created
        // for it. Featured and model rows must hold a BbsHomeNewThreadEntity and hot rows a
        // BbsHomeTopThreadEntity, or the casts fail.
        int type = getItemViewType(position);
        if (type == TYPE_CHOICE_THREAD) {//精品帖子
            ChoiceThreadViewHolder choiceThreadViewHolder = (ChoiceThreadViewHolder) holder;
            BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(position);
            bindChoiceHolder(choiceThreadViewHolder, entity);
        } else if (type == TYPE_TOP_THREAD) {//热门帖子
            TopThreadViewHolder topThreadViewHolder = (TopThreadViewHolder) holder;
            final BbsHomeTopThreadEntity entity = (BbsHomeTopThreadEntity) mList.get(position);
            topThreadViewHolder.mTvTitle.setText(entity.getTitle());
            topThreadViewHolder.mLlStubLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String link = entity.getLink();
                    // An empty or null link makes the tap do nothing.
                    if (TextUtils.isEmpty(link)) return;

                    // Links containing the thread-detail path open through the in-app route; any
                    // other link opens in the browser activity with an empty title.
                    if (link.contains("bbsapph5/detail.html?tid=")) {
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", entity.getLink()));
                    } else {
                        //加载帖子 h5
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", link, null));
                    }
                }
            });
        } else if (type == TYPE_MODEL_FOCUS) {//选型看点入口

            ModelFocusViewHolder focusViewHolder = (ModelFocusViewHolder) holder;
            BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(position);
            bindTopicViewHolder(focusViewHolder, entity);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindChoiceHolder(ChoiceThreadViewHolder holder, BbsHomeNewThreadEntity entity) {
        // The holder's tag remembers the list string the cards were built from. Rebinding the same
        // string returns early, so cards are not inflated and their images not loaded again. A
        // null list string never matches, so such a row is rebuilt on every bind.
        if (holder.mLlChoiceStub.getTag() != null && holder.mLlChoiceStub.getTag().equals(entity.getChoiceListStr())) {
            return;
        }
        // A different list clears the old cards, then updates the tag before the string is parsed
        // into entries.
        holder.mLlChoiceStub.removeAllViews();
        holder.mLlChoiceStub.setTag(entity.getChoiceListStr());
        List<BbsHomeChoiceThreadEntity> list = BbsHomeChoiceThreadEntity.unBoxing(entity.getChoiceListStr());
        for (int i = 0; i < list.size(); i++) {
            final BbsHomeChoiceThreadEntity e = list.get(i);
            // Inflated without a parent, so the card's root layout params are dropped and addView
            // gives it the LinearLayout's default ones.
            View view = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choice, null);
            ImageView picView = view.findViewById(R.id.iv_pic);
            // Each picture is requested at 405 by 270 pixels, with the placeholder image shown
            // while loading and on error.
            Glide.with(mContext).load(e.getPic()).apply(RequestOptions.overrideOf(405, 270)
                    .placeholder(R.mipmap.bbs_icon_placeholder_image)
                    .error(R.mipmap.bbs_icon_placeholder_image))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(picView);

            // A final copy of the loop index for the click handler, reported 1-based: the third
            // card logs "3".
            final int finalI = i;
            view.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    // A link of exactly "all" is the view-all card; it logs its own label and
                    // opens BbsConstants.ALL_CHOICE_PAGE_URL. Detail links log the card number and
                    // use the in-app route, and anything else opens in the browser without an
                    // event.
                    String link = e.getLink();
                    //查看所有精选帖子
                    if (link.equals("all")) {
                        SensorsEvent.bbsHomeNewThreadBannerEvent(mContext, "查看所有精选");
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("论坛精选帖子", BbsConstants.ALL_CHOICE_PAGE_URL, null));
                    } else if (link.contains("bbsapph5/detail.html?tid=")) {
                        SensorsEvent.bbsHomeNewThreadBannerEvent(mContext, "" + (finalI + 1));
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", link));
                    } else {
                        //加载帖子 h5
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", link, null));
                    }
                }
            });
            holder.mLlChoiceStub.addView(view);
        }
        holder.mLlChoiceStub.setTag(entity.getChoiceListStr());
    }

    private void bindTopicViewHolder(ModelFocusViewHolder holder, BbsHomeNewThreadEntity entity) {
        Gson gson = new Gson();
        // The entity's tag field holds a JSON array of model entries, which Gson parses into an
        // array that is then wrapped as a fixed-size list.
        BbsFoucsModelEntity[] balconyArray = gson.fromJson(entity.getTag(), BbsFoucsModelEntity[].class);
        List<BbsFoucsModelEntity> models = Arrays.asList(balconyArray);
        // A new item adapter is set on every bind, while the horizontal layout manager stays as
        // set in the holder's constructor.
        NewHomeFocusModelItemAdapter mAdapter = new NewHomeFocusModelItemAdapter(mContext, models);
        holder.mRlvIndexTopic.setAdapter(mAdapter);
    }

    /**
     * 热门帖子
     */
    private static class TopThreadViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTvTitle;
        LinearLayout mLlStubLayout;

        protected TopThreadViewHolder(View itemView) {
            super(itemView);
            // The title text and the tappable layout that carries the hot-thread link.
            mTvTitle = itemView.findViewById(R.id.tv_thread_top);
            mLlStubLayout = itemView.findViewById(R.id.ll_sub_layout);
        }
    }

    /**
     * 精选帖子
     */
    private static class ChoiceThreadViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlChoiceStub;

        public ChoiceThreadViewHolder(View itemView) {
            super(itemView);
            // Container that bindChoiceHolder fills with one inflated card per featured entry and
            // whose tag records the list string last built.
            mLlChoiceStub = (LinearLayout) itemView.findViewById(R.id.ll_choice_stub);
        }
    }

    /**
     * 选型看点
     */
    private class ModelFocusViewHolder extends RecyclerView.ViewHolder {
        RecyclerView mRlvIndexTopic;

        /**
         * Non-static, unlike the other two holders, because this constructor reads the outer
         * adapter's mContext. It gives the list a white background and a horizontal
         * LinearLayoutManager once per holder.
         */
        public ModelFocusViewHolder(View view) {
            super(view);
            mRlvIndexTopic = (RecyclerView) view.findViewById(R.id.rlv_index_topic);
            mRlvIndexTopic.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlvIndexTopic.setLayoutManager(layoutManager);
        }
    }
}
