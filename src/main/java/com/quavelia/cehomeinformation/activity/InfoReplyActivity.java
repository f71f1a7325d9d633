/*
 * Shows a bottom-anchored reply box for a news item or comment and posts the typed text as a
 * reply. buildIntent writes the ids, bus tag, unique key, type, title and date line as extras, and
 * onCreate reads them back into fields. Send checks that there is text, then runs InfoApiReply
 * with the current user's euid, name and avatar. On success it logs an analytics event, posts a
 * result JSON to the caller's bus tag and a "sendInfoReply" flag, then finishes. A text watcher
 * recolors the send button as the box empties or fills.
 */
package com.quavelia.cehomeinformation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.quavelia.cehomeinformation.R;
import com.quavelia.cehomeinformation.api.InfoApiReply;
import com.quavelia.cehomeinformation.js.InfoJavaScriptinterfaceHJandle;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;

/**
 * 文件描述：回复页
 */
public class InfoReplyActivity extends AppCompatActivity implements TextWatcher {
    /**
     * Extra keys shared by buildIntent, which writes them, and onCreate, which reads them; both
     * sides must use these same constants.
     */
    public static final String INTENT_COMMENT_ID = "commentId"; // 评论id
    public static final String INTENT_NEW_ID = "newsId"; //新闻id
    public static final String INTENT_UNIQUE = "unique"; // 唯一值
    public static final String INTENT_BUS_TAG = "busTag"; //rxbus回调
    public static final String INTENT_TYPE = "type";
    public static final String INTENT_NEWS_TITLE = "title";
    public static final String INTNET_DATE_LINE_STR = "datelineStr";
    /**
     * Bound by findViewById in onCreate; initView attaches listeners to them, so it must run after
     * binding.
     */
    EditText infoEtContent;
    TextView commentSend;
    TextView commentCannel;
    private String mCommentId;
    private String mId;
    private String unique;
    private String busTag;
    private String mReplyType;
    private String mNewTitle;
    private String mDateLineStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity_reply);
        // Sizes the window to full width and content height, pinned to the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // A missing extra reads as null; the six-argument buildIntent leaves the title and date
        // line null.
        mCommentId = getIntent().getStringExtra(INTENT_COMMENT_ID);
        mId = getIntent().getStringExtra(INTENT_NEW_ID);
        unique = getIntent().getStringExtra(INTENT_UNIQUE);
        busTag = getIntent().getStringExtra(INTENT_BUS_TAG);
        mReplyType = getIntent().getStringExtra(INTENT_TYPE);
        mNewTitle =getIntent().getStringExtra(INTENT_NEWS_TITLE);
        mDateLineStr =getIntent().getStringExtra(INTNET_DATE_LINE_STR);
        infoEtContent = (EditText) findViewById(R.id.info_et_content);
        commentSend = (TextView) findViewById(R.id.comment_send);
        commentCannel = (TextView) findViewById(R.id.comment_cannel);
        initView();
    }

    private void initView() {
        commentSend.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setCommentSendNetwork();
            }
        });
        commentCannel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is overridden below, so cancelling also plays the close animation.
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        infoEtContent.addTextChangedListener(this);
    }

    private void setCommentSendNetwork() {
        // The user's identity is read from BbsGlobal on each send, not cached at creation.
        String euid = BbsGlobal.getInst().getUserEntity().getEuid();
        String userName = BbsGlobal.getInst().getUserEntity().getUserName();
        String avatar = BbsGlobal.getInst().getUserEntity().getAvatar();
        String content = infoEtContent.getText().toString();
        // Empty text shows a hint toast and sends nothing; whitespace-only text passes, because
        // isEmpty checks only the length.
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this, getString(R.string.info_hint_comment_content), Toast.LENGTH_SHORT).show();
            return;
        }
        // Declared final so the callback can dismiss it.
        final FenrivoProgressDialog dialog = new FenrivoProgressDialog(this);
        dialog.show(getString(R.string.info_loading));
        // Argument order is type, news id, euid, user name, avatar, content, comment id.
        FenrivoRequestClient.execute(new InfoApiReply(mReplyType,mId,euid,userName,avatar,content,mCommentId),new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // If the screen is already finishing, for example after Cancel during the request,
                // the callback stops here without dismissing the dialog or posting events.
                if(isFinishing()){
                    return;
                }
                dialog.dismiss();

                // Status 0 is the success case; the cast relies on this request returning an
                // InfoApiReplyResponse.
                if(response.mStatus==0){
                    InfoApiReply.InfoApiReplyResponse replyResponse = (InfoApiReply.InfoApiReplyResponse)response;
                    /** 神策 统计回复***/
                    SensorsEvent.infoReplyEvent(InfoReplyActivity.this,mDateLineStr,mNewTitle,mId);
                    /** RxBus 回调 **/
                    try {
                        // The result JSON carries the "reply" action and the unique value from the
                        // intent back to the subscriber of busTag.
                        String resultJson = InfoJavaScriptinterfaceHJandle.getResultJson("reply", unique, replyResponse.mArray);
                        FenrivoBus.getDefault().post(busTag, resultJson);
                        FenrivoBus.getDefault().post("sendInfoReply", true);

                    } catch (JSONException e) {
                        // If building the JSON fails, neither bus event is posted, but the screen
                        // still finishes below.
                        e.printStackTrace();
                    }
                    finish();
                }else{
                    // On failure the screen stays open with the typed text and shows the server's
                    // message.
                    Toast.makeText(InfoReplyActivity.this,response.mMsg,Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Short form for callers without a title or date line; the analytics event then receives
     * nulls.
     */
    public static Intent buildIntent(Context context, String id,String commentId, String busTag,String unique,String type) {
        return buildIntent(context,id,commentId,busTag,unique,type,null,null);
    }
    public static Intent buildIntent(Context context, String id,String commentId, String busTag,String unique,String type,String title,String DateLineStr) {
        Intent intent = new Intent(context, InfoReplyActivity.class);
        intent.putExtra(INTENT_NEW_ID,id);
        intent.putExtra(INTENT_COMMENT_ID,commentId);
        intent.putExtra(INTENT_BUS_TAG,busTag);
        intent.putExtra(INTENT_UNIQUE,unique);
        intent.putExtra(INTENT_TYPE,type);
        intent.putExtra(INTENT_NEWS_TITLE,title);
        intent.putExtra(INTNET_DATE_LINE_STR,DateLineStr);
        return intent;
    }

    @Override
    public void finish() {
        // Every close path, whether cancel or success, uses no enter animation and
        // R.anim.activity_close on exit.
        super.finish();
        overridePendingTransition(0,R.anim.activity_close);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the button color changes; sending is not disabled, so setCommentSendNetwork repeats
        // the emptiness check.
        if(TextUtils.isEmpty(s.toString())){
            commentSend.setTextColor(ContextCompat.getColor(this,R.color.c_666666));
        }else{
            commentSend.setTextColor(ContextCompat.getColor(this,R.color.c_739DDE));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
