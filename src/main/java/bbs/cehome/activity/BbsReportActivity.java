/*
 * Shows a full-width panel at the bottom of the screen with five report reasons for one thread.
 * Tapping a reason sends that view's visible text as the report type, together with the thread id
 * taken from the intent, and then closes the panel. A confirmation toast appears before the
 * request starts, and the request callback ignores the response.
 */
package bbs.cehome.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bbs.cehome.R;
import bbs.fenrivo.api.InfoApiReport;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.umeng.analytics.MobclickAgent;

public class BbsReportActivity extends AppCompatActivity {

    /**
     * Extra key for the reported thread id; buildIntent is the only place shown that fills it.
     */
    public static final String INTENT_EXTER_TID = "Tid";
    TextView mBbsSeqing;
    TextView mBbsMingan;
    TextView mBbsYaoyan;
    TextView mBbsManma;
    TextView mBbsOther;
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbs_report_layout);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height, anchored to the
        // bottom.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);

        // Null if the activity was started without buildIntent; it is passed to the report request
        // unchanged.
        tid = getIntent().getStringExtra(INTENT_EXTER_TID);

        mBbsSeqing = (TextView) findViewById(R.id.bbs_seqing);
        mBbsMingan = (TextView) findViewById(R.id.bbs_mingan);
        mBbsYaoyan = (TextView) findViewById(R.id.bbs_yaoyan);
        mBbsManma = (TextView) findViewById(R.id.bbs_manma);
        mBbsOther = (TextView) findViewById(R.id.bbs_other);
        initView();

    }

    private void initView() {
        mBbsSeqing.setOnClickListener(mOnClickListener);
        mBbsMingan.setOnClickListener(mOnClickListener);
        mBbsYaoyan.setOnClickListener(mOnClickListener);
        mBbsManma.setOnClickListener(mOnClickListener);
        mBbsOther.setOnClickListener(mOnClickListener);
    }

    /**
     * The label of the tapped view is the report type, so the text in the layout is what the
     * server receives.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.bbs_seqing) {
                requestReportNetwork(mBbsSeqing.getText().toString());
            } else if (v.getId() == R.id.bbs_mingan) {
                requestReportNetwork(mBbsMingan.getText().toString());
            } else if (v.getId() == R.id.bbs_yaoyan) {
                requestReportNetwork(mBbsYaoyan.getText().toString());
            } else if (v.getId() == R.id.bbs_manma) {
                requestReportNetwork(mBbsManma.getText().toString());
            } else if (v.getId() == R.id.bbs_other) {
                requestReportNetwork(mBbsOther.getText().toString());
            }
            // Runs for every click, so the panel closes right after the request starts, without
            // waiting for a reply.
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    private void requestReportNetwork(String type) {
        // The toast is shown before the request is sent, and the empty callback means a failed
        // report is never shown to the user.
        Toast.makeText(this, "您的举报内容已提交,铁甲会尽快处理！", Toast.LENGTH_SHORT).show();
        FenrivoRequestClient.execute(new InfoApiReport(tid,type), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse basicResponse) {
            }
        });
    }

    public static Intent buildIntent(Context context, String tid) {
        Intent intent = new Intent(context, BbsReportActivity.class);
        intent.putExtra(INTENT_EXTER_TID, tid);
        return intent;
    }


    /**
     * Plays only the close animation on exit, with no enter animation for the screen underneath.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.activity_close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics sessions are opened here and closed in onPause, so the two calls must stay
        // paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
