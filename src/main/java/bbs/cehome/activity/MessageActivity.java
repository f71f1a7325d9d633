/*
 * Message hub with five entries: system, reply, Q&A, private chat and praise. It shows an unread
 * total from the shared UnReadItemUtils and red dots from two count APIs. The activity subscribes
 * to UnReadItemUtils in onCreate and unsubscribes in onDestroy. onResume asks it to reload the
 * unread total and re-requests both dot counts, so the badges refresh each time the user comes
 * back from a sub-screen.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import bbs.cehome.R;
import bbs.cehome.entity.UnReadItemCntEntity;
import bbs.cehome.utils.UnReadItemUtils;
import bbs.fenrivo.api.BbsNewPraiseCountApi;
import bbs.fenrivo.api.BbsPostMsgCountApi;

import butterknife.ButterKnife;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.calvofen.activity.QAMyMessageActivity;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.imlibrary.activity.LoadConversationListActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 我的消息：系统消息、回帖消息、问答消息、私信和点赞五类入口，带未读数和红点。
 */
public class MessageActivity extends AppCompatActivity implements View.OnClickListener, UnReadItemUtils.UnreadItemListener {

    /**
     * These view fields are only used after ButterKnife.bind(this) in onCreate.
     */
    TextView toolbarTitle;
    Toolbar toolbar;
    LinearLayout llSystemMsg;
    LinearLayout llReplyMsg;
    LinearLayout llQaMessage;
    LinearLayout llSxMessage;
    LinearLayout llPRAISE;
    TextView tv_unread_message;
    FrameLayout fl_message_num;
    ImageView iv_msg_red_dot;
    ImageView iv_praise_red_dot;

    public static Intent buildIntent(Context context) {
        return new Intent(context, MessageActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must run before any of the view fields below are touched.
        ButterKnife.bind(this);
        // The native title is blanked; the custom toolbarTitle view shows the text instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.toolbar_black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        toolbarTitle.setText(R.string.bbs_my_message);
        llSystemMsg.setOnClickListener(this);
        llReplyMsg.setOnClickListener(this);
        llQaMessage.setOnClickListener(this);
        llSxMessage.setOnClickListener(this);
        llPRAISE.setOnClickListener(this);
        // Paired with unSubscribe in onDestroy so the singleton stops calling back into a
        // destroyed activity.
        UnReadItemUtils.getInst().subscribe(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Results arrive later through onUnreadItemReady.
        UnReadItemUtils.getInst().loadUnReadMsgCnt();
        loadRedDots();
    }

    @Override
    protected void onDestroy() {
        UnReadItemUtils.getInst().unSubscribe(this);
        super.onDestroy();
    }

    /**
     * 回帖消息和新点赞有数时显示红点
     */
    private void loadRedDots() {
        FenrivoRequestClient.execute(new BbsPostMsgCountApi(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Failed responses, or any that arrive while the activity is finishing, change
                // nothing, so the dot keeps its previous state.
                if (isFinishing() || response.mStatus != 0) {
                    return;
                }
                String count = ((BbsPostMsgCountApi.BbsPostMsgCountResponse) response).msgcount;
                // Reply dot is shown when msgcount is a non-zero string.
                iv_msg_red_dot.setVisibility(hasCount(count) ? View.VISIBLE : View.GONE);
            }
        });
        FenrivoRequestClient.execute(new BbsNewPraiseCountApi(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                if (isFinishing() || response.mStatus != 0) {
                    return;
                }
                String count = ((BbsNewPraiseCountApi.BbsPostMsgCountResponse) response).praisecount;
                // Praise dot reads praisecount from the praise API's response type.
                iv_praise_red_dot.setVisibility(hasCount(count) ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * A string count counts as present unless it is null, empty or exactly "0". For example, "0"
     * gives false, "3" gives true, and "00" gives true.
     */
    private static boolean hasCount(String count) {
        return !TextUtils.isEmpty(count) && !TextUtils.equals(count, "0");
    }

    @Override
    public void onUnreadItemReady(int iResult, final UnReadItemCntEntity entity) {
        // Errors, a null entity or a finishing activity leave the badge as it was.
        if (iResult != 0 || entity == null || isFinishing()) {
            return;
        }
        // The view changes are posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fl_message_num.setVisibility(entity.getCount() > 0 ? View.VISIBLE : View.GONE);
                // The badge caps at 99+: a count of 150 shows "99+", and 5 shows "5". The whole
                // frame is hidden at 0 or below.
                tv_unread_message.setText(entity.getCount() > 99 ? "99+" : "" + entity.getCount());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each row logs its own analytics event and opens its screen; the praise row logs no
        // event.
        int id = v.getId();
        if (id == R.id.ll_system_msg) {
            SensorsEvent.mySysMessageScreenEvent(this);
            startActivity(UserMessageActivity.buildIntent(this));
        } else if (id == R.id.ll_reply_msg) {
            SensorsEvent.myMessageScreenEvent(this);
            startActivity(BbsReplyActivity.buildIntent(this));
        } else if (id == R.id.ll_qa_message) {
            SensorsEvent.cehomemyQaMessage(this);
            startActivity(QAMyMessageActivity.buildIntent());
        } else if (id == R.id.ll_sx_message) {
            SensorsEvent.cehomemymessagelist(this);
            startActivity(LoadConversationListActivity.buildIntent(this));
        } else if (id == R.id.ll_praise) {
            startActivity(BbsPraiseListActivity.buildIntent(this));
        }
        // Every click is tracked, including clicks on ids that match no row.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
