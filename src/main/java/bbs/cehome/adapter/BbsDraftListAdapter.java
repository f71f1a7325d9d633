/*
 * Lists drafts, each with its title, a formatted time, a delete control and a selection icon.
 * Delete asks for confirmation and, on confirm, posts the draft id on the default FenrivoBus under
 * "DelDraftId". The adapter does not remove the row itself, so a subscriber to that event has to.
 * showChoose turns selection mode on or off for every row and rebinds them, while each row's icon
 * follows its entity's isChoose flag.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.DraftsListEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.widget.dialog.ButtonIconDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Objects;

public class BbsDraftListAdapter extends FenrivoRecycleViewBaseAdapter<DraftsListEntity> {

    public BbsDraftListAdapter(Context context, List<DraftsListEntity> list) {
        super(context, list);
    }

    /**
     * This boxed flag is unboxed in dataRead, so showChoose must not be given null.
     */
    private Boolean choose = false;

    public void showChoose(Boolean showChoose) {
        this.choose = showChoose;
        notifyDataSetChanged();
    }

    @Override
    protected int getViewResource() {
        return R.layout.bbs_item_draft;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View itemLayout) {
        return new BbsDraftListHolder(itemLayout);
    }

    @Override
    public MORE_TYPE getMoreType() {
        // Reports LOAD_END unconditionally, which marks the list as fully loaded.
        return MORE_TYPE.LOAD_END;
    }


    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {

        BbsDraftListHolder holder = (BbsDraftListHolder) viewHolder;
        DraftsListEntity mDraftsListEntity = mList.get(position);
        // The dateline value fills the argument slot of the bbs_draft_time format string.
        holder.tv_draft_time.setText(mContext.getString(R.string.bbs_draft_time, mDraftsListEntity.getDateline()));
        holder.tv_draft_title.setText(mDraftsListEntity.getTitle());
        holder.ll_draft_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsEvent.namecardEvent(mContext, "删除");
                // The confirmation dialog is built only when delete is tapped, and nothing is
                // posted until its positive button is pressed.
                new ButtonIconDialog(mContext, "确定删除本篇草稿？", 0).builder()
                        .setWeight(1f, 1f)
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // requireNonNull throws before posting if the draft has no id, so
                                // a null id is never sent on the bus.
                                FenrivoBus.getDefault().post("DelDraftId", Objects.requireNonNull(mDraftsListEntity.getId()));
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).setNegativeButton("取消", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel only records the click, and no event is posted.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        if (choose) {
            holder.iv_draft_choose.setVisibility(View.VISIBLE);
        } else {
            holder.iv_draft_choose.setVisibility(View.GONE);
        }
        // The icon image follows isChoose even while the icon is hidden, so it is already correct
        // when selection mode is turned on.
        if (mDraftsListEntity.getIsChoose()) {
            holder.iv_draft_choose.setImageResource(R.mipmap.icon_draft_choose);
        } else {
            holder.iv_draft_choose.setImageResource(R.mipmap.icon_draft_unchoose);
        }
    }


    private static class BbsDraftListHolder extends RecyclerView.ViewHolder {

        private TextView tv_draft_title;
        private TextView tv_draft_time;
        private LinearLayout ll_draft_delete;
        private ImageView iv_draft_choose;

        public BbsDraftListHolder(View view) {
            super(view);
            tv_draft_title = (TextView) view.findViewById(R.id.tv_draft_title);
            tv_draft_time = (TextView) view.findViewById(R.id.tv_draft_time);
            ll_draft_delete = (LinearLayout) view.findViewById(R.id.ll_draft_delete);
            iv_draft_choose = (ImageView) view.findViewById(R.id.iv_draft_choose);
        }
    }
}
