/*
 * Renders the followed-model thread feed on a RecyclerView by adding three row kinds to the thread
 * item adapter, chosen from each entity's item type: a strip of featured images, a pinned title
 * and a horizontal list of followed models. getItemViewType maps item types 1, 0 and 3 to view
 * types 5, 6 and 7, and onCreateViewHolder inflates the matching layout. onBindViewHolder casts
 * the entity to the concrete class each kind needs before binding, and every other position,
 * including the load-more footer, goes to the superclass. Taps route detail-page links through
 * ActivityRouteUtils.buildIntent and all other links to the in-app browser.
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
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;
import java.util.List;

/**
 * 车型关注帖子列表
 */
public class BbsHomeFocusModelThreadAdapter extends BbsThreadItemEntityAdapter {

    /**
     * These view type values sit alongside the footer's 17 and the superclass's own types, so any
     * change must keep them distinct from both.
     */
    public static final int TYPE_CHOICE_THREAD = 5;
    public static final int TYPE_TOP_THREAD = 6;
    public static final int TYPE_MODEL_FOCUS = 7;

    private BbsTagCloudAdapter mBbsTagCloudAdapter;

    public BbsHomeFocusModelThreadAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    @Override
    protected String getPageName() {
        return mContext.getResources().getString(R.string.bbs_people_focus);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer test runs before mList.get, so the footer slot never reads an entity; for
        // example, with a footer layout and getItemCount() of 11, position 10 returns 17.
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            // 加载更多的底部视图
            return 17;
        }
        // Item type 1 is the featured strip, 0 the pinned title and 3 the followed models; any
        // other value falls through to the superclass.
        BbsBasicThreadEntity basicThreadEntity = mList.get(position);
        if (basicThreadEntity.getItemType() == 1) {
            return TYPE_CHOICE_THREAD;
        } else if (basicThreadEntity.getItemType() == 0) {
            return TYPE_TOP_THREAD;
        } else if (basicThreadEntity.getItemType() == 3) {
            return TYPE_MODEL_FOCUS;
        }
        return super.getItemViewType(position);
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
        // The view type is recomputed here rather than read from the holder, so each cast below
        // relies on getItemViewType giving the same kind as when the holder was created.
        int itemType = getItemViewType(position);
        if (itemType == TYPE_CHOICE_THREAD) {
            // A featured row must hold a BbsHomeNewThreadEntity, or this cast throws
            // ClassCastException.
            BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(position);
            bindChoiceHolder((ChoiceThreadViewHolder) holder, entity);
        } else if (itemType == TYPE_TOP_THREAD) {
            TopThreadViewHolder topThreadViewHolder = (TopThreadViewHolder) holder;
            // A pinned row must hold a BbsHomeTopThreadEntity; the final local lets the click
            // listener read this row's link at tap time.
            final BbsHomeTopThreadEntity entity = (BbsHomeTopThreadEntity) mList.get(position);
            topThreadViewHolder.mTvTitle.setText(entity.getTitle());
            ((TopThreadViewHolder) holder).mLlStubLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String link = entity.getLink();
                    // An empty or null link does nothing beyond the tracking call, which both
                    // exits of onClick make.
                    if (TextUtils.isEmpty(link)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Links containing the forum detail path open through the route builder;
                    // anything else opens in the browser activity with an empty title.
                    if (link.contains("bbsapph5/detail.html?tid=")) {
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", entity.getLink()));
                    } else {
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", link, null));
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (itemType == TYPE_MODEL_FOCUS) {
            // The followed-model row stores its model list as JSON in the entity tag, and the JSON
            // is decoded again on every bind.
            bindTopicViewHolder((ModelFocusViewHolder) holder, (BbsHomeNewThreadEntity) mList.get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindChoiceHolder(ChoiceThreadViewHolder viewHolder, BbsHomeNewThreadEntity entity) {
        // The container's tag caches the choice string last rendered, so a rebind with an equal
        // string keeps the existing children and skips reloading images and listeners.
        if (viewHolder.mLlChoiceStub.getTag() != null && viewHolder.mLlChoiceStub.getTag().equals(entity.getChoiceListStr())) {
            return;
        }
        // Old children are removed before parsing, so a changed list never mixes with the previous
        // one.
        viewHolder.mLlChoiceStub.removeAllViews();
        viewHolder.mLlChoiceStub.setTag(entity.getChoiceListStr());
        List<BbsHomeChoiceThreadEntity> ttList = BbsHomeChoiceThreadEntity.unBoxing(entity.getChoiceListStr());
        for (int i = 0; i < ttList.size(); i++) {
            final BbsHomeChoiceThreadEntity e = ttList.get(i);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choice, null);
            ImageView iv_pic = (ImageView) inflate.findViewById(R.id.iv_pic);
            // Each image is requested at 405 by 270 pixels, with the placeholder shown while
            // loading and on error.
            RequestOptions requestOptions = RequestOptions.overrideOf(405, 270)
                    .placeholder(R.mipmap.bbs_icon_placeholder_image)
                    .error(R.mipmap.bbs_icon_placeholder_image);
            Glide.with(mContext)
                    .load(e.getPic())
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_pic);
            // This copy of the loop index is reported 1-based, so a tap on the first image logs
            // "1".
            final int j = i;
            inflate.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    String link = e.getLink();
                    if (TextUtils.isEmpty(link)) {
                        return;
                    }
                    // The link "all" opens the full featured page from the URL constant and logs
                    // its own label instead of an index.
                    if (link.equals("all")) {
                        SensorsEvent.bbsHomeNewThreadBannerEvent(mContext, "查看所有精选");
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("论坛精选帖子", BbsConstants.ALL_CHOICE_PAGE_URL, null));
                    } else {
                        // Only detail-page links are tracked with the index; other links open in
                        // the browser without an event.
                        if (link.contains("bbsapph5/detail.html?tid=")) {
                            SensorsEvent.bbsHomeNewThreadBannerEvent(mContext, j + 1 + "");
                            mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", link));
                        } else {
                            mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", link, null));
                        }
                    }
                }
            });
            viewHolder.mLlChoiceStub.addView(inflate);
        }
        viewHolder.mLlChoiceStub.setTag(entity.getChoiceListStr());
    }

    private void bindTopicViewHolder(ModelFocusViewHolder itemView, BbsHomeNewThreadEntity entity) {
        // Gson turns the tag's JSON array into model entities, and Arrays.asList wraps that array
        // as a fixed-size list.
        BbsFoucsModelEntity[] entities = new Gson().fromJson(entity.getTag(), BbsFoucsModelEntity[].class);
        List<BbsFoucsModelEntity> models = Arrays.asList(entities);
        // A fresh item adapter is built and set on each bind, replacing whatever the recycled
        // holder showed.
        NewHomeFocusModelItemAdapter adapter = new NewHomeFocusModelItemAdapter(mContext, models);
        itemView.mRlvIndexTopic.setAdapter(adapter);
    }

    /**
     * The class is non-static because the constructor reads the outer adapter's mContext for the
     * white background and the layout manager.
     */
    private class ModelFocusViewHolder extends RecyclerView.ViewHolder {

        RecyclerView mRlvIndexTopic;

        public ModelFocusViewHolder(View itemView) {
            super(itemView);
            mRlvIndexTopic = (RecyclerView) itemView.findViewById(R.id.rlv_index_topic);
            mRlvIndexTopic.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

            // Horizontal orientation makes the models scroll sideways inside the vertical feed;
            // the manager is set once per holder, not once per bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRlvIndexTopic.setLayoutManager(layoutManager);
        }

    }

    private static class ChoiceThreadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlChoiceStub;

        public ChoiceThreadViewHolder(View view) {
            super(view);
            mLlChoiceStub = view.findViewById(R.id.ll_choice_stub);
        }
    }

    private static class TopThreadViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTvTitle;
        LinearLayout mLlStubLayout;

        protected TopThreadViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_thread_top);
            // The whole sub layout takes the tap, not just the title text.
            mLlStubLayout = itemView.findViewById(R.id.ll_sub_layout);
        }
    }

}
