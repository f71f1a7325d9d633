/*
 * Lays out a topic list where each entity's itemType picks the row: 8 and 9 become section titles,
 * 6 a hot topic row, and anything else a normal topic row. A normal row has a picture or not
 * depending on whether Img is empty. Both titles share one header holder. Topic rows share one
 * text binder, which serves both holder kinds because the picture holder extends the no-picture
 * one. Each topic row shows an inline icon before the subject, plus a summary built from thread
 * and view counts. A tap passes the entity to the listener set through
 * setOnJumpThreadDetailListener.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.adapter.NewBbsBasicThreadAdapter;
import com.fenrivo.cehomemodel.entity.greendao.BbsBasicThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class BbsHomeTopicActivityThreadAdapter extends RecyclerView.Adapter {
    /**
     * These view-type codes are returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. They are separate from the entity's own itemType values.
     */
    private static final int TYPE_HOT_TITLE = 20;
    private static final int TYPE_HOT_ITEM = 21;
    private static final int TYPE_NOR_TITLE = 22;
    private static final int TYPE_NOR_ITEM = 23;
    private static final int TYPE_NOR_ITEM_NO_IMG = 24;
    /**
     * Every element must be a BbsTopicActivityEntity, because view typing and binding cast to it.
     */
    private List<BbsBasicThreadEntity> mList;
    private Context mContext;
    NewBbsBasicThreadAdapter.OnJumpThreadDetailListener mOnJumpThreadDetailListener;


    public BbsHomeTopicActivityThreadAdapter(Context ctx, List<BbsBasicThreadEntity> list) {
        mContext = ctx;
        mList = list;
    }

    public void setOnJumpThreadDetailListener(NewBbsBasicThreadAdapter.OnJumpThreadDetailListener onJumpThreadDetailListener) {
        this.mOnJumpThreadDetailListener = onJumpThreadDetailListener;
    }

    @Override
    public int getItemViewType(int position) {
        BbsTopicActivityEntity entity = (BbsTopicActivityEntity) mList.get(position);

        if (entity.getItemType() == 8) {
            return TYPE_HOT_TITLE;
        } else if (entity.getItemType() == 9) {
            return TYPE_NOR_TITLE;
        } else if (entity.getItemType() == 6) {
            // Type 6 counts as a hot item whatever its Img holds, so it always gets a picture
            // holder; an empty Img is then cleared during binding.
            return TYPE_HOT_ITEM;
        } else {
            // Example: itemType 7 with an empty Img maps to 24, the no-image layout; with an image
            // URI it maps to 23.
            if (TextUtils.isEmpty(entity.getImg())) {
                return TYPE_NOR_ITEM_NO_IMG;
            }
            return TYPE_NOR_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {
        if (viewtype == TYPE_HOT_TITLE
                || viewtype == TYPE_NOR_TITLE) {
            return new StickyViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_item_topic_activity_sticky_header, viewGroup, false));
        } else if (viewtype == TYPE_HOT_ITEM) {
            return new TopItemViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_item_topic_activity_hot_item_layout, viewGroup, false));
        } else if (viewtype == TYPE_NOR_ITEM_NO_IMG) {
            return new TopItemNoImgViewHolder(LayoutInflater.from(mContext).inflate(
                    R.layout.bbs_item_topic_activity_item_noimg_layout, viewGroup, false));
        }
        return new TopItemViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.bbs_item_topic_activity_item_layout, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int i) {
        BbsTopicActivityEntity entity = (BbsTopicActivityEntity) mList.get(i);
        // The holder casts below rely on this matching the type the holder was created for.
        int type = getItemViewType(i);
        if (type == TYPE_HOT_TITLE
                || type == TYPE_NOR_TITLE) {
            StickyViewHolder holder = (StickyViewHolder) holderView;
            // Type 8 gets the topic_hot_items title; type 9 gets topic_more_items.
            if (entity.getItemType() == 8) {
                holder.mTvTitle.setText(mContext.getString(R.string.topic_hot_items));
            } else {
                holder.mTvTitle.setText(mContext.getString(R.string.topic_more_items));
            }

        } else if (type == TYPE_NOR_ITEM_NO_IMG) {
            bindItemWithoutImage(holderView, entity);
        } else {
            // Covers both TYPE_HOT_ITEM and TYPE_NOR_ITEM, since each is built as a
            // TopItemViewHolder.
            bindItemWidthImage(holderView, entity);
        }
    }

    private void bindItemWithoutImage(RecyclerView.ViewHolder holderView, BbsTopicActivityEntity entity) {
        TopItemNoImgViewHolder holder = (TopItemNoImgViewHolder) holderView;
        // The img tag's source name is the key the ImageGetter below answers to. The space inside
        // the font tag separates the icon from the subject text.
        Spanned spanned = Html.fromHtml("<div><img src='bbs_icon_topic'><font> " + entity.getSubject() + "</font></div>", new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                if (source.equals("bbs_icon_topic")) {
                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.bbs_icon_topic);
                    // 这一步必须要做,否则不会显示.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    return drawable;
                }

                return null;
            }
        }, null);
        holder.tvTopicTitle.setText(spanned);
        // Only itemType 6 and 7 set a summary, each with its own format string. Both formats take
        // the thread count first and then the view count.
        if (entity.getItemType() == 6) {
            holder.tvTopicSummary.setText(String.format(mContext.getString(R.string.topic_summary_str), entity.getThreadCount(), entity.getViewsCount()));
        } else if (entity.getItemType() == 7) {
            holder.tvTopicSummary.setText(String.format(mContext.getString(R.string.topic_normal_summary_str), entity.getThreadCount(), entity.getViewsCount()));
        }

        holder.llTopicItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnJumpThreadDetailListener != null) {
                    // Every topic row passes position 0 here, not its adapter position.
                    mOnJumpThreadDetailListener.jumpThreadDetail(entity, 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * This sets the image and then reuses the text binding. That works because TopItemViewHolder
     * extends the no-image holder. An empty Img clears the image view.
     */
    private void bindItemWidthImage(RecyclerView.ViewHolder holderView, BbsTopicActivityEntity entity) {
        TopItemViewHolder holder = (TopItemViewHolder) holderView;
        if (!TextUtils.isEmpty(entity.getImg())) {
            holder.sdTopicImage.setImageURI(entity.getImg());
        } else {
            // The cast picks SimpleDraweeView's String overload of setImageURI, since a bare null
            // would match both that and the Uri overload.
            holder.sdTopicImage.setImageURI((String) null);
        }
        bindItemWithoutImage(holderView, entity);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    protected String getPageName() {
        return mContext.getResources().getString(R.string.topic_hot_list);
    }


    /**
     * ViewHolder
     */
    private static class TopItemNoImgViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llTopicItem;
        TextView tvTopicTitle, tvTopicSummary;

        public TopItemNoImgViewHolder(View view) {
            super(view);
            llTopicItem = (LinearLayout) view.findViewById(R.id.llTopicItem);
            tvTopicTitle = (TextView) view.findViewById(R.id.tvTopicTitle);
            tvTopicSummary = (TextView) view.findViewById(R.id.tvTopicSummary);
        }
    }

    /**
     * Serves both the hot-item layout and the normal picture layout. So each of those layouts must
     * contain sdTopicImage as well as the three ids the parent looks up.
     */
    private static class TopItemViewHolder extends TopItemNoImgViewHolder {
        SimpleDraweeView sdTopicImage;

        public TopItemViewHolder(View view) {
            super(view);
            sdTopicImage = (SimpleDraweeView) view.findViewById(R.id.sdTopicImage);
        }
    }

    /**
     * Shared by both title types; only the text set in onBindViewHolder differs.
     */
    private static class StickyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;

        public StickyViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        }
    }


}
