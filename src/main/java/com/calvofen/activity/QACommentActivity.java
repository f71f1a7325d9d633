/*
 * Posts a comment on an answer, or a reply to a comment, and hands the result back to the page
 * that opened this screen. buildIntent stores the title, answer id, optional comment id, author,
 * bus tag and unique id as extras. submit sends the trimmed text with the answer and comment ids.
 * On success it packs the new ids and the text into a result message, posts it on the bus under
 * the caller's tag and closes. On failure the screen stays open with the server's message, so the
 * user can send again.
 */
package com.calvofen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import fenrivo.sdk.rxbus.FenrivoBus;
import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.calvofen.R;
import com.calvofen.api.QApiCommentAnswer;
import com.calvofen.js.QADetailJavaScriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论某条回答(或回复某条评论)，成功后把结果通过busTag交回详情页
 */
public class QACommentActivity extends AppCompatActivity {
    /**
     * Keys shared by buildIntent, onCreate and submit; the writing and reading sides must use the
     * same names.
     */
    private static final String INTENT_EXTER_QA_TITLE = "QaTitle";
    private static final String INTENT_EXTER_AID = "Aid";
    private static final String INTENT_EXTER_COMMENT_ID = "CommentId";
    private static final String INTENT_EXTER_AUTHOR = "Author";
    private static final String INTENT_EXTER_BUS_TAG = "BusTag";
    private static final String INTENT_EXTER_UNIQUE = "Unique";

    private EditText mEtContent;
    /**
     * True while a request is in flight, so repeated taps do not send the comment twice.
     */
    private boolean mSending;

    public static Intent buildIntent(Context context, String qaTitle, String aid, String commentId, String author, String busTag, String uniqueId) {
        Intent intent = new Intent(context, QACommentActivity.class);
        intent.putExtra(INTENT_EXTER_QA_TITLE, qaTitle);
        intent.putExtra(INTENT_EXTER_AID, aid);
        intent.putExtra(INTENT_EXTER_COMMENT_ID, commentId);
        intent.putExtra(INTENT_EXTER_AUTHOR, author);
        intent.putExtra(INTENT_EXTER_BUS_TAG, busTag);
        intent.putExtra(INTENT_EXTER_UNIQUE, uniqueId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qa_activity_comment);
        TextView title = (TextView) findViewById(R.id.qa_comment_title);
        mEtContent = (EditText) findViewById(R.id.qa_et_comment);
        Button send = (Button) findViewById(R.id.qa_btn_send);
        title.setText(getIntent().getStringExtra(INTENT_EXTER_QA_TITLE));
        String author = getIntent().getStringExtra(INTENT_EXTER_AUTHOR);
        // A non-empty author switches the hint to the reply form, which includes the author's
        // name.
        if (!TextUtils.isEmpty(author))
            mEtContent.setHint(getString(R.string.qa_comment_hint_reply, author));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Text of only whitespace trims to empty and is refused before any request goes out.
        final String content = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.qa_content_null, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mSending)
            return;
        mSending = true;
        FenrivoRequestClient.execute(new QApiCommentAnswer(getIntent().getStringExtra(INTENT_EXTER_AID), content,
                getIntent().getStringExtra(INTENT_EXTER_COMMENT_ID)), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Cleared on every reply, success or failure, so a failed send can be tried again.
                mSending = false;
                if (isFinishing())
                    return;
                if (response.mStatus == 0) {
                    QApiCommentAnswer.QApiCommentAnswerReponse resp = (QApiCommentAnswer.QApiCommentAnswerReponse) response;
                    try {
                        // The payload carries the server's new comment id, the id of the comment
                        // it answers and the text as sent.
                        JSONObject json = new JSONObject();
                        json.put("id", resp.id);
                        json.put("toCommentId", resp.toCommentId);
                        json.put("content", content);
                        // The payload is wrapped under the name questionAnswerFeedBack together
                        // with the unique id the caller passed in, then posted under the caller's
                        // bus tag.
                        String data = QADetailJavaScriptInterface.getResultJson("questionAnswerFeedBack", getIntent().getStringExtra(INTENT_EXTER_UNIQUE), json);
                        FenrivoBus.getDefault().post(getIntent().getStringExtra(INTENT_EXTER_BUS_TAG), data);
                    } catch (JSONException e) {
                        // A JSON error is only logged. The activity still closes, and in that case
                        // no result is posted.
                        e.printStackTrace();
                    }
                    finish();
                } else {
                    // The activity stays open with the typed text, and mSending is already cleared
                    // for another try.
                    Toast.makeText(QACommentActivity.this, response.mMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
