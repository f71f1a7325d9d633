/*
 * Binds each QaMyMessageEntity in the base adapter's list to one qa_item_my_message row.
 * getViewResource names the layout, getRecycleViewHolder wraps the inflated view in a holder that
 * looks up its five views once, and dataRead fills that holder for a position. The avatar is
 * loaded by Glide as a ringed circle. The name, time, answer and question texts are copied
 * straight from the entity.
 */
package com.calvofen.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenrivo.cehomemodel.entity.greendao.QaMyMessageEntity;
import com.fenrivo.cehomemodel.widget.GlideCircleRingTransform;
import com.calvofen.R;

import java.util.List;

/**
 * 问答-我的消息：每行是回答者头像、昵称、时间、回答内容和所答的提问。点击整行由Fragment打开问答详情。
 */
public class QAMyMessageAdapter extends FenrivoRecycleViewBaseAdapter<QaMyMessageEntity> {

    public QAMyMessageAdapter(Context context, List<QaMyMessageEntity> list) {
        super(context, list);
    }

    @Override
    protected int getViewResource() {
        return R.layout.qa_item_my_message;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View view) {
        return new QAMyMessageHolder(view);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder viewHolder, int position) {
        QAMyMessageHolder holder = (QAMyMessageHolder) viewHolder;
        // mList and mContext come from the base adapter's constructor. The position must be inside
        // mList, or get throws.
        QaMyMessageEntity entity = mList.get(position);
        // The image is first cropped to a circle and then passed through GlideCircleRingTransform
        // with 1 and the c_14000000 color. Loading into the ImageView lets Glide replace any
        // request still pending on a recycled row with this one.
        Glide.with(mContext).load(entity.getAvatar())
                .apply(RequestOptions.circleCropTransform().transform(new GlideCircleRingTransform(mContext, 1, ContextCompat.getColor(mContext, R.color.c_14000000))))
                .into(holder.ivAvatar);
        holder.tvName.setText(entity.getUsername());
        holder.tvTime.setText(entity.getDatelineStr());
        holder.tvAnswer.setText(entity.getAnsContent());
        holder.tvQuestion.setText(entity.getQuesSubject());
    }

    private static class QAMyMessageHolder extends RecyclerView.ViewHolder {
        private ImageView ivAvatar;
        private TextView tvName, tvTime, tvAnswer, tvQuestion;

        /**
         * Each view is found once per holder, so rebinding a recycled row runs no findViewById
         * calls.
         */
        QAMyMessageHolder(View view) {
            super(view);
            ivAvatar = (ImageView) view.findViewById(R.id.qa_msg_avatar);
            tvName = (TextView) view.findViewById(R.id.qa_msg_name);
            tvTime = (TextView) view.findViewById(R.id.qa_msg_time);
            tvAnswer = (TextView) view.findViewById(R.id.qa_msg_answer);
            tvQuestion = (TextView) view.findViewById(R.id.qa_msg_question);
        }
    }
}
