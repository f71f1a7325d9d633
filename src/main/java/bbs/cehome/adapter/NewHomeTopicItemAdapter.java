/*
 * Binds topic tag entries into a RecyclerView list and opens the matching tag list screen when a
 * tag is tapped. The base adapter holds the list and context. This class supplies the item layout
 * and a holder factory, and dataRead fills each holder.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.cehome.activity.BbsTagListActivity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.entity.greendao.BbsTagEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * @Description 新主页话题Adapter
 */

public class NewHomeTopicItemAdapter extends FenrivoRecycleViewBaseAdapter<BbsTagEntity> {

    /**
     * The constructor is protected, so only code in this package or subclasses can create the
     * adapter.
     */
    protected NewHomeTopicItemAdapter(Context context, List<BbsTagEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_home_item_tag;
    }

    /**
     * No layout id is supplied for the load-more slot; the footer hook below likewise returns 0.
     */
    @Override
    protected int getMoreLoadLayoutResId() {
        return 0;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemView) {
        return new NewHomeTopicItemAdapter.NewHomeTopicItemHolder(itemView);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, int position) {

        // Declared final so the click handler opens the tag bound at this position.
        final BbsTagEntity mBbsTagEntity = mList.get(position);

        NewHomeTopicItemHolder tagHolder = (NewHomeTopicItemHolder) holder;
        tagHolder.tv_home_topic.setText(mBbsTagEntity.getName());
        tagHolder.ll_home_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the id, name, image flag and style to the tag list screen's intent
                // builder, then reports the tap to the Sensors analytics helper.
                mContext.startActivity(BbsTagListActivity.Companion.buildIntent(mContext,
                        mBbsTagEntity.getId(),
                        mBbsTagEntity.getName(),
                        mBbsTagEntity.isImg(),mBbsTagEntity.getStyle()));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    protected int getFooterViewResource() {
        return 0;
    }

    /**
     * Looks up the row's views once when the holder is created, so binding needs no further
     * lookups.
     */
    private static class NewHomeTopicItemHolder extends RecyclerView.ViewHolder {

        private TextView tv_home_topic;
        private ImageView iv_home_tag;
        private LinearLayout ll_home_tag;

        public NewHomeTopicItemHolder(View itemView) {
            super(itemView);
            tv_home_topic = (TextView) itemView.findViewById(R.id.tv_home_topic);
            iv_home_tag = (ImageView) itemView.findViewById(R.id.iv_home_tag);
            ll_home_tag = (LinearLayout) itemView.findViewById(R.id.ll_home_tag);
        }
    }
}
