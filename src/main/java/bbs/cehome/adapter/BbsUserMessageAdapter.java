/*
 * Fills message-notification rows and routes their clicks. dataRead resets each row's optional
 * views, then shows either a comment text, a deleted-comment notice or a praise icon, and then
 * either a post image or a subject line. All rows share one no-double-click listener, which reads
 * the entity from the clicked view's tag. Clicking the row body opens the thread or reply screen,
 * and clicking the avatar or nickname posts a person-page intent on the bus. lastId only decides
 * which page name the analytics events report.
 */
package bbs.cehome.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import bbs.cehome.R;
import bbs.fenrivo.entity.UserMessageEntity;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.uiview.recycleview.FenrivoRecycleViewBaseAdapter;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.bbs.model.ForumClickEventEntity;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class BbsUserMessageAdapter extends FenrivoRecycleViewBaseAdapter<UserMessageEntity> {

    /**
     * An empty id makes click events report the page as "消息通知页"; any other value reports "更早消息".
     * Callers change it through setLastId.
     */
    private String lastId = "";//最后一条消息的id

    public BbsUserMessageAdapter(Context context, List<UserMessageEntity> items) {
        super(context, items);
    }

    public void setLastId(String id) {
        lastId = id;
    }

    @Override
    protected int getViewResource() {
        return R.layout.user_message_item;
    }

    @Override
    protected RecyclerView.ViewHolder getRecycleViewHolder(View v) {
        return new UserMsgHolder(v);
    }

    @Override
    protected void dataRead(RecyclerView.ViewHolder holder, final int position) {
        UserMsgHolder vh = (UserMsgHolder) holder;
        UserMessageEntity item = mList.get(position);
        vh.sdUserAvatar.setImageURI(item.getSenderAvatar());
        vh.tvUserNick.setText(item.getSenderUsername());

        // Rows are recycled, so all three optional views are hidden first and then only the one
        // that applies is shown again.
        vh.ivPraise.setVisibility(View.GONE);
        vh.tvComment.setVisibility(View.GONE);
        vh.tvCommentDeleted.setVisibility(View.GONE);

        // Only "post" messages carry text. Any other type, such as a praise, shows just the praise
        // icon.
        if (TextUtils.equals("post", item.getType())) {
            if (TextUtils.equals("Y", item.getPostDel())) {
                vh.tvCommentDeleted.setVisibility(View.VISIBLE);
            } else {
                vh.tvComment.setVisibility(View.VISIBLE);
                vh.tvComment.setText(item.getPostMessage());
            }
        } else {
            vh.ivPraise.setVisibility(View.VISIBLE);
        }

        vh.tvTime.setText(item.getDatelineStr());
        // The image slot is made INVISIBLE rather than GONE, so it keeps its space when there is
        // no image. The title is made visible in case a recycled row had hidden it.
        vh.sdImg.setVisibility(View.INVISIBLE);
        vh.tvTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getImage())) {
            vh.sdImg.setImageURI(item.getImage());
            vh.sdImg.setVisibility(View.VISIBLE);
            vh.tvTitle.setVisibility(View.GONE);
        } else {
            vh.tvTitle.setText(item.getSubject());
        }

        // Each clickable view carries its own entity as a tag, because the single shared listener
        // has no other way to know which row was tapped.
        vh.clMsgItem.setTag(item);
        vh.clMsgItem.setOnClickListener(listener);
        vh.sdUserAvatar.setTag(item);
        vh.sdUserAvatar.setOnClickListener(listener);
        vh.tvUserNick.setTag(item);
        vh.tvUserNick.setOnClickListener(listener);

    }


    @Override
    protected int getMoreLoadLayoutResId() {
        // Returning 0 gives the base adapter no layout for the load-more footer.
        return 0;
    }

    private class UserMsgHolder extends RecyclerView.ViewHolder {
        ConstraintLayout clMsgItem;
        SimpleDraweeView sdUserAvatar;
        TextView tvUserNick;

        TextView tvComment;//内容
        TextView tvCommentDeleted;//内容
        ImageView ivPraise;//点赞图标
        TextView tvTime;//时间

        SimpleDraweeView sdImg;//帖子图标
        TextView tvTitle;//内容


        public UserMsgHolder(View itemView) {
            super(itemView);
            clMsgItem = (ConstraintLayout) itemView.findViewById(R.id.clMsgItem);
            sdUserAvatar = (SimpleDraweeView) itemView.findViewById(R.id.sdUserAvatar);
            tvUserNick = (TextView) itemView.findViewById(R.id.tvUserNick);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            tvCommentDeleted = (TextView) itemView.findViewById(R.id.tvCommentDeleted);
            ivPraise = (ImageView) itemView.findViewById(R.id.ivPraise);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            sdImg = (SimpleDraweeView) itemView.findViewById(R.id.sdImg);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * A single instance serves every row. The view id tells the handler which action to take.
     */
    private NoDoubleClickListener listener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            super.onNoDoubleClick(v);
            UserMessageEntity entity = (UserMessageEntity)v.getTag();
            int vId = v.getId();
            if (vId == R.id.clMsgItem) {
                SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                        .setPageName(TextUtils.isEmpty(lastId) ? "消息通知页" : "更早消息")
                        .setButtonName("消息列表"));
                //进入查看详情，
                if (!TextUtils.isEmpty(entity.getPid())) {
                    // A reply id opens the reply screen, and the "ask" thread type chooses the
                    // assist variant. Without a pid, the generic route is built from the thread
                    // type and tid with an empty extra argument.
                    if (TextUtils.equals(entity.getThreadType(), "ask")) {
                        mContext.startActivity(ActivityRouteUtils.buildAssistReplyIntent(mContext, entity.getTid(), entity.getPid()));
                    } else {
                        mContext.startActivity(ActivityRouteUtils.buildReplyIntent(mContext, entity.getTid(), entity.getPid()));
                    }
                } else {
                    mContext.startActivity(ActivityRouteUtils.build(mContext, entity.getThreadType(), entity.getTid(), ""));
                }

            } else if (vId == R.id.sdUserAvatar || vId == R.id.tvUserNick) {
                //进入用户详情
                SensorsEvent.forumClick(mContext, new ForumClickEventEntity()
                        .setPageName(TextUtils.isEmpty(lastId) ? "消息通知页" : "更早消息")
                        .setButtonName("跳转个人中心"));

                // The intent is not started here. It names its target only by the "activity_name"
                // string extra and is handed to the default bus under "Start_Activity", with the
                // sender's euid as "people_id".
                Intent intent = new Intent();

                String bbsActionClsName = "QAPeopleActivity";
                intent.putExtra("activity_name", bbsActionClsName);
                Bundle bundle = new Bundle();
                bundle.putString("people_id", entity.getSenderEuid());
                bundle.putString("activity", "");
                intent.putExtras(bundle);
                FenrivoBus.getDefault().post("Start_Activity", intent);
            }
        }
    };

}
