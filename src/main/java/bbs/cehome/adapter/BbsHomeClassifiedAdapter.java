/*
 * Renders the forum home page's classified section as a RecyclerView with three kinds of rows: a
 * topic strip, a brand strip and a forum grid, chosen per entry by its item type. getItemViewType
 * maps each entry to one of three type constants, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder sends each holder to the bind method for its type. Each bind method unpacks
 * the entry's packed data with BbsClassTypeEntity.unBoxing, fills the row and sets click listeners
 * that start activities; the topic and brand listeners also log an event through SensorsEvent. The
 * topic and brand strips store the packed data they were built from in their layout's tag, so
 * binding the same data again does no work.
 */
package bbs.cehome.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsBrandListActivity;
import bbs.cehome.activity.BbsClubByBrandListActivity;
import bbs.cehome.activity.BbsClubListActivity;
import bbs.cehome.activity.BbsFormListActivity;
import bbs.fenrivo.entity.BbsClassTypeEntity;

import fenrivo.sdk.uiview.gridview.NoScrollGridView;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;

import java.util.ArrayList;
import java.util.List;

//论坛首页分类的几个内容块（话题、品牌、论坛列表）
public class BbsHomeClassifiedAdapter extends RecyclerView.Adapter {
    /**
     * Used as given and not copied; a null list yields zero rows, and a null entry is treated as a
     * topic row that binds to nothing.
     */
    private List<BbsHomeClassifiedListEntity> mList;
    private Context mContext;
    /**
     * These values are both compared with getItemType and returned as RecyclerView view types, so
     * they must stay distinct.
     */
    private final int TYPE_TOPIC = 1;
    private final int TYPE_BRAND = 2;
    private final int TYPE_FORUM = 3;


    public BbsHomeClassifiedAdapter(Context context, List<BbsHomeClassifiedListEntity> List) {
        this.mContext = context;
        this.mList = List;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry or an unknown item type falls back to the topic row, so an entry with item
        // type 7 is bound as a topic strip from its types data.
        BbsHomeClassifiedListEntity listBean = mList.get(position);
        if (listBean == null) {
            return TYPE_TOPIC;
        } else if (listBean.getItemType() == TYPE_TOPIC) {
            return TYPE_TOPIC;
        } else if (listBean.getItemType() == TYPE_BRAND) {
            return TYPE_BRAND;
        } else if (listBean.getItemType() == TYPE_FORUM) {
            return TYPE_FORUM;
        }
        return TYPE_TOPIC;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOPIC) {
            return new TopicViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classified_topic, parent, false));
        } else if (viewType == TYPE_BRAND) {
            return new BrandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classified_brand, parent, false));
        } else if (viewType == TYPE_FORUM) {
            return new ForumViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bbs_item_classifed_forum, parent, false));
        } else {
            throw new NullPointerException("BbsHomeClassifiedAdapter onCreateViewHolder return error");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the entry rather than read from the holder, so the casts
        // below hold only while the entry at this position keeps the item type it had when its
        // holder was created.
        int nType = getItemViewType(position);
        if (nType == 0) {
            return;
        }
        if (nType == TYPE_TOPIC) {
            bindTopicViewHolder((TopicViewHolder) holder, position);
        } else if (nType == TYPE_BRAND) {
            bindBrandViewHolder((BrandViewHolder) holder, position);
        } else if (nType == TYPE_FORUM) {
            bindForumViewHolder((ForumViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the other methods are never asked for a position in
        // it.
        return mList == null ? 0 : mList.size();
    }


    private void bindTopicViewHolder(TopicViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        BbsHomeClassifiedListEntity bean = mList.get(position);
        if (bean == null) {
            return;
        }

        // Skips rebuilding when the tag equals the entry's packed types, so scrolling back to an
        // unchanged row does not inflate tiles or reload images again; the earlier all-topics
        // listener stays in place with an equal list.
        if (holder.mStubLayout.getTag() != null && holder.mStubLayout.getTag().equals(bean.getTypes())) {
            return;
        }
        // Holders are recycled, so tiles left over from another entry must be cleared before new
        // ones are added.
        holder.mStubLayout.removeAllViews();
        holder.mStubLayout.setTag(bean.getTypes());
        // The full unpacked list is kept for the all-topics screen, not only the tiles built from
        // it.
        final List<BbsClassTypeEntity> list = BbsClassTypeEntity.unBoxing(bean.getTypes());

        // Reads at most six entries; a shorter list gets one tile per entry.
        // Entries past the sixth get no tile but still reach the "all topics" screen.
        for (int i = 0; i < Math.min(6, list.size()); i++) {
            final BbsClassTypeEntity e = list.get(i);
            // Inflated with no parent, so the tile's root layout attributes from XML are dropped
            // and LinearLayout's default params apply when it is added.
            View v = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_topic, null);
            ImageView topicIMG = (ImageView) v.findViewById(R.id.iv_topic);
            final RelativeLayout shadowBgLayout = (RelativeLayout) v.findViewById(R.id.iv_shadow_layout);
            // Each fresh tile starts with its shadow hidden; only a successful image load shows
            // it.
            shadowBgLayout.setVisibility(View.GONE);
            TextView topicName = (TextView) v.findViewById(R.id.topic_name);
            topicName.setText(e.getName());
            // The image is decoded at 405 by 270 pixels, and the placeholder is shown while
            // loading and again on failure.
            Glide.with(mContext)
                    .load(e.getUrl())
                    .apply(RequestOptions
                            .overrideOf(405, 270)
                            .placeholder(R.mipmap.bbs_icon_placeholder_image)
                            .error(R.mipmap.bbs_icon_placeholder_image))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            shadowBgLayout.setVisibility(View.GONE);
                            // Returning false lets Glide go on to show the error drawable.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            shadowBgLayout.setVisibility(View.VISIBLE);
                            // Returning false lets Glide set the drawable into topicIMG itself.
                            return false;
                        }
                    })
                    .into(topicIMG);

            holder.mStubLayout.addView(v);


            // Each tile captures its own entry e, so a click logs that entry's name and opens the
            // club list for its id.
            v.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    SensorsEvent.bbsHomeClassifiedTopicEvent(mContext, e.getName());
                    mContext.startActivity(BbsClubListActivity.buildIntent(mContext,e.getId()));
                }
            });
        }

        holder.mStubLayout.setTag(bean.getTypes());

        // The cast requires unBoxing to return an ArrayList, otherwise the click throws
        // ClassCastException.
        holder.mAllTopicLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.bbsHomeClassifiedTopicEvent(mContext, "查看全部话题");
                mContext.startActivity(BbsFormListActivity.buildIntent(mContext,(ArrayList<BbsClassTypeEntity>) list));
            }
        });
    }

    private void bindBrandViewHolder(BrandViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        BbsHomeClassifiedListEntity bean = mList.get(position);
        if (bean == null) {
            return;
        }
        // Same early return as the topic strip, keyed on the packed brands data instead.
        if (holder.mBrandStubLayout.getTag() != null && holder.mBrandStubLayout.getTag().equals(bean.getBrands())) {
            return;
        }
        holder.mBrandStubLayout.removeAllViews();
        holder.mBrandStubLayout.setTag(bean.getBrands());
        final List<BbsClassTypeEntity> list = BbsClassTypeEntity.unBoxing(bean.getBrands());

        // Shows at most six brands.
        for (int i = 0; i < Math.min(6, list.size()); i++) {
            final BbsClassTypeEntity e = list.get(i);
            View v = LayoutInflater.from(mContext).inflate(R.layout.bbs_item_brand, null);
            ImageView brandIMG = (ImageView) v.findViewById(R.id.iv_brand_logo);
            TextView brandName = (TextView) v.findViewById(R.id.tv_brand_name);
            brandName.setText(e.getName());

            // Brand logos load from getUrl2 rather than getUrl, at 405 by 300 pixels, with no
            // crossfade or shadow listener.
            Glide.with(mContext)
                    .load(e.getUrl2())
                    .apply(RequestOptions
                            .overrideOf(405, 300)
                            .placeholder(R.mipmap.b_icon_placeholder_by_brand_logo)
                            .error(R.mipmap.b_icon_placeholder_by_brand_logo))
                    .into(brandIMG);

            holder.mBrandStubLayout.addView(v);
            v.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    SensorsEvent.bbsHomeClassifiedBrandEvent(mContext, e.getName());
                    // Passes the clicked brand's id together with the whole brand list to the next
                    // screen.
                    mContext.startActivity(BbsClubByBrandListActivity.buildIntent(mContext, e.getId(), (ArrayList<BbsClassTypeEntity>) list));
                }
            });
        }

        holder.mBrandStubLayout.setTag(bean.getBrands());
        holder.mAllBrandLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                SensorsEvent.bbsHomeClassifiedBrandEvent(mContext, "查看全部品牌");
                mContext.startActivity(BbsBrandListActivity.buildIntent(mContext,(ArrayList<BbsClassTypeEntity>) list));
            }
        });

    }

    private void bindForumViewHolder(ForumViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        BbsHomeClassifiedListEntity bean = mList.get(position);
        if (bean == null) {
            return;
        }
        // Forum rows have no tag check, so every bind unpacks the data again and gives the grid a
        // new adapter.
        final List<BbsClassTypeEntity> newList = BbsClassTypeEntity.unBoxing(bean.getForums());
        // An empty forum list returns before the grid adapter or the all-forums listener is set.
        if (newList.isEmpty()) {
            return;
        }
        BbsHomeClassifiedForumItemAdapter bbsHomeClassifiedForumItemAdapter = new BbsHomeClassifiedForumItemAdapter(mContext, newList);
        holder.mNoSrollGridView.setAdapter(bbsHomeClassifiedForumItemAdapter);
        holder.mAllForumLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Opens the same list screen as the all-topics link, with an extra "ForumList"
                // argument, and logs no event.
                mContext.startActivity(BbsFormListActivity.buildIntent(mContext, (ArrayList<BbsClassTypeEntity>) newList, "ForumList"));

            }
        });
    }


    /**
     * Holds the all-topics link and the strip that bindTopicViewHolder fills with tiles.
     */
    private static class TopicViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAllTopicLayout;
        private LinearLayout mStubLayout;

        @SuppressLint("WrongViewCast")
        public TopicViewHolder(View v) {
            super(v);
            mAllTopicLayout = (RelativeLayout) v.findViewById(R.id.all_topic);
            // The topic and brand layouts both use the id ll_choice_stub for their strip.
            mStubLayout = (LinearLayout) v.findViewById(R.id.ll_choice_stub);
        }
    }

    private static class BrandViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAllBrandLayout;
        private LinearLayout mBrandStubLayout;

        @SuppressLint("WrongViewCast")
        public BrandViewHolder(View v) {
            super(v);
            mAllBrandLayout = (RelativeLayout) v.findViewById(R.id.all_brand);
            mBrandStubLayout = (LinearLayout) v.findViewById(R.id.ll_choice_stub);
        }
    }

    /**
     * Holds the all-forums link and the grid that receives a BbsHomeClassifiedForumItemAdapter.
     */
    private static class ForumViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mAllForumLayout;
        private NoScrollGridView mNoSrollGridView;

        @SuppressLint("WrongViewCast")
        public ForumViewHolder(View v) {
            super(v);
            mAllForumLayout = (RelativeLayout) v.findViewById(R.id.all_forum);
            mNoSrollGridView = (NoScrollGridView) v.findViewById(R.id.noscroll_gridview_by_forum);
        }
    }


}
