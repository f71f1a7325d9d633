/*
 * Shows search suggestions, one name per row, and forwards row taps to a SearchPromptClickListener
 * together with the entity at that position. Each bind replaces the row's click handler, and each
 * tap is also reported to the Sensors auto-track helper.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.FenrivoSearchPromptEntity;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 首页搜索提示列表适配器
 */
public class FenrivoSearchPromptAdapter extends FenrivoRecycleViewBaseAdapter<FenrivoSearchPromptEntity> {

    /**
     * This must be set before any row is clicked, because the click handler calls it without a
     * null check.
     */
    private SearchPromptClickListener promptClickListener;

    public FenrivoSearchPromptAdapter(Context context, List<FenrivoSearchPromptEntity> items) {
        super(context, items);
    }

    @Override
    protected int getViewResource() {
        return R.layout.item_ce_home_search_prompt;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new FenrivoSearchPromptViewHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        FenrivoSearchPromptViewHolder vh = (FenrivoSearchPromptViewHolder) holder;
        String name = mList.get(position).getName();
        // An empty name clears whatever text the reused row last showed.
        if (!TextUtils.isEmpty(name)) {
            vh.nameTv.setText(name);
        } else {
            vh.nameTv.setText("");
        }
        // The handler captures the bind-time position and reads mList again when the tap happens,
        // so the list must not shrink between binding and the tap.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptClickListener.onSearchPromptClick(position, mList.get(position));
                // Reports the click to the Sensors analytics auto-tracker after the listener has
                // run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }


    private class FenrivoSearchPromptViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;

        public FenrivoSearchPromptViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
        }
    }

    /**
     * 提示点击监听
     */
    public interface SearchPromptClickListener {
        void onSearchPromptClick(int position, FenrivoSearchPromptEntity entity);
    }

    public void setPromptClickListener(SearchPromptClickListener promptClickListener) {
        this.promptClickListener = promptClickListener;
    }



}
