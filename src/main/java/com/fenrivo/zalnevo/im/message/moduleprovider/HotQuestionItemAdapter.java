/*
 * Lists auto-reply items as plain TextViews built in code and reports a tap through a
 * GeneralCallback set after construction. The field is read at tap time, so rows bound before
 * setCallBack still reach the current callback.
 */
package com.fenrivo.zalnevo.im.message.moduleprovider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrivo.imageupload.PublishListener;
import com.fenrivo.zalnevo.im.message.entity.AutoReplyMessageContent;

import java.util.List;

/**
 * 自动回复里的热问问题列表：点一个问题，回调 (0, 位置, 问题项)。
 */
public class HotQuestionItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private final List<AutoReplyMessageContent.AutoMsgItem> mList;
    private PublishListener.GeneralCallback mCallBack;

    public HotQuestionItemAdapter(Context context, List<AutoReplyMessageContent.AutoMsgItem> list) {
        mContext = context;
        mList = list;
    }

    public void setCallBack(PublishListener.GeneralCallback callBack) {
        mCallBack = callBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        // Six density-independent pixels are converted to pixels; for example, at density 3.0 the
        // vertical padding is 18 px, and fractional results are truncated.
        int pad = (int) (6 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        tv.setTextColor(0xFF3164FB);
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final AutoReplyMessageContent.AutoMsgItem item = mList.get(position);
        ((TextView) holder.itemView).setText(item.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    // getAdapterPosition gives the row's position at tap time. That can differ
                    // from the bound position after list changes, or be NO_POSITION. The first
                    // argument is always 0.
                    mCallBack.onGeneralCallback(0, holder.getAdapterPosition(), item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }
}
