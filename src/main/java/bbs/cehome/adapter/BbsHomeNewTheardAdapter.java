/*
 * Drives the forum home "latest" feed by adding a featured image strip and a pinned announcement
 * row to the new-thread adapter, leaving all other rows and the load-more footer to the
 * superclass. The pinned row takes its content not from its own entity but from topThreadList,
 * which callers supply through setTopThreadList. With one entry the row shows a static clickable
 * title, with several entries it feeds a vertically scrolling text widget, and with none it hides
 * both. Featured images come from the entity's choice list string, which is cached as the
 * container tag so identical rebinds skip rebuilding. Each tap on either row logs a forumClick
 * event before routing detail-page links through ActivityRouteUtils.buildIntent and other links to
 * a browser screen.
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

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.activity.BrowserActivity;
import com.fenrivo.cehomemodel.constants.BbsConstants;
import com.fenrivo.cehomemodel.entity.BbsHomeChoiceThreadEntity;
import com.fenrivo.cehomemodel.entity.KeyValueEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.GlideCircleTransform;
import com.fenrivo.cehomemodel.widget.VerticalTextview;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛首页--最新列表
 */
public class BbsHomeNewTheardAdapter extends BbsNewThreadAdapter {

    /**
     * These view type values sit alongside the footer's 17 and the superclass's own types.
     */
    public static final int TYPE_CHOICE_THREAD = 5;
    public static final int TYPE_TOP_THREAD = 6;


    /**
     * The list starts empty, so the pinned row stays hidden until a list is supplied; it is read
     * both at bind time and at tap time.
     */
    private List<BbsBasicThreadEntity> topThreadList = new ArrayList<>();

    /**
     * This flag is shared by the whole adapter, so auto scrolling is started on the first
     * multi-entry bind only, not on later binds or recycled holders.
     */
    private Boolean isFirst = true;


    public BbsHomeNewTheardAdapter(Context context, List<BbsBasicThreadEntity> list) {
        super(context, list);
    }

    @Override
    protected String getPageName() {
        return mContext.getResources().getString(R.string.new_list);
    }

    public void setTopThreadList(List<BbsBasicThreadEntity> topThreadList) {
        // Only the reference is swapped and nothing is notified, so the caller must trigger a
        // rebind for the pinned row to show the new list.
        this.topThreadList = topThreadList;

    }


    @Override
    public int getItemViewType(int position) {
        // The footer test runs before mList.get, so the last slot of a list with a footer never
        // reads an entity.
        if (getMoreLoadLayoutResId() > 0 && position == getItemCount() - 1) {
            // 加载更多的底部视图
            return 17;
        }
        BbsBasicThreadEntity basicThreadEntity = mList.get(position);
        // Item type 1 is the featured strip and 0 the pinned row; other values go to the
        // superclass.
        if (basicThreadEntity.getItemType() == 1) {
            return TYPE_CHOICE_THREAD;
        } else if (basicThreadEntity.getItemType() == 0) {
            return TYPE_TOP_THREAD;
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHOICE_THREAD) {
            return new ChoiceThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_choice_thread, parent, false));
        } else if (viewType == TYPE_TOP_THREAD) {
            return new TopThreadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_top_thread, parent, false));
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed here, so each cast below relies on it matching the holder
        // kind created for this position.
        int itemType = getItemViewType(position);
        if (itemType == TYPE_CHOICE_THREAD) {
            BbsHomeNewThreadEntity entity = (BbsHomeNewThreadEntity) mList.get(position);
            bindChoiceHolder((ChoiceThreadViewHolder) holder, entity);
        } else if (itemType == TYPE_TOP_THREAD) {
            TopThreadViewHolder topThreadViewHolder = (TopThreadViewHolder) holder;
            //顶部置顶
            if (topThreadList.size() == 1) {
                // With a single entry the scroller is hidden and the plain title shows that entry,
                // with no animation.
                topThreadViewHolder.mTvThreadTopTitle.setVisibility(View.GONE);
                topThreadViewHolder.mTvTitle.setVisibility(View.VISIBLE);
                topThreadViewHolder.mTvTitle.setText(((BbsHomeTopThreadEntity) topThreadList.get(0)).getTitle());
                ((TopThreadViewHolder) holder).mLlStubLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                                .setPageName("最新帖子")
                                .setButtonName("公告区")
                                .setTitle(((BbsHomeTopThreadEntity) topThreadList.get(0)).getTitle()));
                        String link = ((BbsHomeTopThreadEntity) topThreadList.get(0)).getLink();
                        // A missing link still logs the forumClick event and the auto-track call,
                        // then stops.
                        if (TextUtils.isEmpty(link)) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        if (link.contains("bbsapph5/detail.html?tid=")) {
                            mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", ((BbsHomeTopThreadEntity) topThreadList.get(0)).getLink()));
                        } else {
                            mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("", link, null));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (topThreadList.size() > 1) {
                topThreadViewHolder.mTvThreadTopTitle.setVisibility(View.VISIBLE);
                topThreadViewHolder.mTvTitle.setVisibility(View.GONE);
                // On the first bind, startAutoScroll runs before setTextList below; later binds
                // only replace the text list.
                if (isFirst) {
                    topThreadViewHolder.mTvThreadTopTitle.startAutoScroll();
                    isFirst = false;
                }
                // Each entry becomes a title-to-link pair in list order; for example, three pinned
                // threads give three pairs, scrolled in that order.
                final ArrayList<KeyValueEntity> list = new ArrayList<>();
                for (int i = 0; i < topThreadList.size(); i++) {
                    KeyValueEntity entity = new KeyValueEntity();
                    BbsHomeTopThreadEntity entity2 = (BbsHomeTopThreadEntity) topThreadList.get(i);
                    entity.setKey(entity2.getTitle());
                    entity.setValue(entity2.getLink());
                    list.add(entity);
                }
                topThreadViewHolder.mTvThreadTopTitle.setTextList(list);
                // The tapped index reads topThreadList for the logged title and the captured list
                // for the URL, and the two agree while the list is unchanged since binding.
                topThreadViewHolder.mTvThreadTopTitle.setOnItemClickListener(index -> {
                    SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                            .setPageName("最新帖子")
                            .setButtonName("公告区")
                            .setTitle(((BbsHomeTopThreadEntity) topThreadList.get(index)).getTitle()));
                    String url = list.get(index).getValue();
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // Detail links open in-app; other URLs open BrowserActivity with an empty
                    // title.
                    if (url.contains("bbsapph5/detail.html?tid=")) {
                        mContext.startActivity(ActivityRouteUtils.buildIntent(mContext, "", url));
                    } else {
                        mContext.startActivity(BrowserActivity.buildIntent(mContext, "", list.get(index).getValue()));
                    }
                });
            } else {
                // An empty list hides both title views while the row itself stays in place.
                topThreadViewHolder.mTvThreadTopTitle.setVisibility(View.GONE);
                topThreadViewHolder.mTvTitle.setVisibility(View.GONE);
            }
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    private void bindChoiceHolder(ChoiceThreadViewHolder viewHolder, BbsHomeNewThreadEntity entity) {
        // The container's tag caches the choice string last rendered, so an equal string on rebind
        // keeps the existing children and skips reloading images and listeners.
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
            ImageView iv_pic = inflate.findViewById(R.id.iv_pic);
            // Images are cropped with rounded corners of radius 5 on all four corners, with the
            // placeholder shown while loading and on error.
            RequestOptions requestOptions = new RequestOptions().transform(new GlideCircleTransform(mContext, 5, GlideCircleTransform.CornerType.ALL));
            requestOptions = requestOptions.placeholder(R.mipmap.bbs_icon_placeholder_image)
                    .error(R.mipmap.bbs_icon_placeholder_image);
            Glide.with(mContext)
                    .load(e.getPic())
                    .apply(requestOptions)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_pic);
            inflate.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    String link = e.getLink();
                    // The raw link is logged as the event title before routing, including for the
                    // "all" entry.
                    SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                            .setPageName("最新帖子")
                            .setButtonName("banner")
                            .setTitle(link));
                    // The "all" entry opens the full featured list page with a fixed title; other
                    // links split on the detail path, as in the pinned row.
                    if (link.equals("all")) {
                        mContext.startActivity(ActivityRouteUtils.jumpBrowserActivity("论坛精选帖子", BbsConstants.ALL_CHOICE_PAGE_URL, null));
                    } else {
                        if (link.contains("bbsapph5/detail.html?tid=")) {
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

    private static class ChoiceThreadViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlChoiceStub;

        public ChoiceThreadViewHolder(View view) {
            super(view);
            mLlChoiceStub = view.findViewById(R.id.ll_choice_stub);
        }
    }

    private static class TopThreadViewHolder extends RecyclerView.ViewHolder {
        protected TextView mTvTitle;
        /**
         * The same holder serves all three pinned states, and each bind toggles which title view
         * is visible.
         */
        public VerticalTextview mTvThreadTopTitle;
        LinearLayout mLlStubLayout;

        protected TopThreadViewHolder(View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_thread_top);
            mTvThreadTopTitle = itemView.findViewById(R.id.tv_thread_top_title);
            mLlStubLayout = itemView.findViewById(R.id.ll_sub_layout);
            // Animation and still times are set once in the constructor, so every pinned row
            // scrolls with the same timing.
            mTvThreadTopTitle.setAnimTime(300);
            mTvThreadTopTitle.setTextStillTime(3000);
        }
    }
}
