/*
 * After a question is posted or edited, this screen offers to open that question or to just close.
 * The tid and edit flag come in through the intent and are passed on unchanged to the
 * question-page route.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import bbs.cehome.R;

import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;

/**
 * 提问发布完成页：查看刚发布（或编辑）的问题，或直接返回。
 */
public class QuestionPostDoneActivity extends AppCompatActivity {
    private static final String INTENT_TID = "tid";
    private static final String INTENT_EDIT_POST = "editPost";

    /**
     * @param threadUrl not needed: the question page opens by its tid
     * @param editPost  "true" after an edit, "" for a new question
     */
    public static Intent buildIntent(Context context, String tid, String threadUrl, String editPost) {
        Intent intent = new Intent(context, QuestionPostDoneActivity.class);
        intent.putExtra(INTENT_TID, tid);
        // threadUrl is not stored; only tid and editPost go into the intent.
        intent.putExtra(INTENT_EDIT_POST, editPost);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_post_done);
        final String tid = getIntent().getStringExtra(INTENT_TID);
        final String editPost = getIntent().getStringExtra(INTENT_EDIT_POST);
        findViewById(R.id.tv_question_done_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question page is built from the tid and edit flag. This screen then
                // finishes, so Back from the question page skips it.
                startActivity(ActivityRouteUtils.buildQuestionPageIntent(QuestionPostDoneActivity.this, tid, editPost));
                finish();
            }
        });
        findViewById(R.id.tv_question_done_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing just finishes; nothing is returned to the caller.
                finish();
            }
        });
    }
}
