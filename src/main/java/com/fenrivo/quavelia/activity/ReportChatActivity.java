/*
 * Complaint and report form. The user picks a report type from a radio group and may edit a text
 * box, which can arrive prefilled with the quoted "content" extra; the activity itself is the
 * box's TextWatcher and keeps a remaining-characters counter out of 300. Submitting validates the
 * choice, shows a progress dialog and runs BbsInfoAdvertisementApi through FenrivoRequestClient.
 * The callback dismisses the dialog and then either confirms and closes the page or shows a
 * failure toast. Other buttons clear the text and dial the service hotline.
 */
package com.fenrivo.quavelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import com.fenrivo.widget.FenrivoProgressDialog;
import fenrivo.sdk.utils.NetworkUtils;

import com.fenrivo.quavelia.R;
import com.fenrivo.quavelia.api.BbsInfoAdvertisementApi;
import com.fenrivo.utils.BbsPermissionUtil;
import com.fenrivo.utils.BbsToast;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 投诉举报
 */

public class ReportChatActivity extends AppCompatActivity implements TextWatcher {

    /**
     * Created at the end of onCreate; it is shown before each submission and dismissed in the
     * request callback.
     */
    FenrivoProgressDialog dlg;

    EditText etContent;

    TextView tvWordCount;

    RadioGroup rgReportType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_chat);

        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);
        tvTitle.setText("投诉举报");

        rgReportType = (RadioGroup) findViewById(R.id.rgReportType);

        etContent = (EditText) findViewById(R.id.etContent);

        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            // Wraps the passed content as a quoted block ending in a dashed separator line,
            // leaving room for the user's reason below it.
            etContent.setText(String.format("投诉内容：\n%1$s\n-------------\n", content));
            // Puts the cursor after the separator so typing appends the reason.
            etContent.setSelection(etContent.getText().toString().length());
        }

        // Registered after the prefill, so the counter is first computed on the first edit rather
        // than for the prefilled text.
        etContent.addTextChangedListener(this);

        findViewById(R.id.icClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing counts as an edit and resets the counter to 300.
                etContent.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvWordCount = (TextView) findViewById(R.id.tvWordCount);

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndPublish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        findViewById(R.id.llCallService).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsPermissionUtil.phoneCall(ReportChatActivity.this,getString(R.string.bbs_fenrivo_service_hot));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dlg = new FenrivoProgressDialog(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String msg = etContent.getText().toString();
        // Remaining = 300 minus the current length; with 12 characters typed the count is "288",
        // formatted into R.string.word with "300" as the limit.
        String tips = getString(R.string.word, "" + (300 - msg.length()), "300");
        SpannableString ss = new SpannableString(tips);
        // Colors the leading characters, as many as the count has digits, for example 3 for "288".
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_F74D30)), 0, Integer.toString(300 - msg.length()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvWordCount.setText(ss);
    }

    private void validateAndPublish() {
        int checkedId = rgReportType.getCheckedRadioButtonId();
        // -1 is RadioGroup's value when no button is checked.
        if(checkedId == -1) {
            BbsToast.showToast(this, "请选择投诉举报类型");
            return;
        } else if(checkedId == R.id.rbOther) {
            if(TextUtils.isEmpty(etContent.getText().toString())) {
                BbsToast.showToast(this, "请输入投诉理由");
                return;
            }
        }

        dlg.show("提交中，请稍候");

        // The success toast needs a successful response and the network still available when the
        // callback runs. The page closes only on the success toast.
        FenrivoRequestClient.execute(new BbsInfoAdvertisementApi(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {

                // 等待一秒后再给出结果
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupted wait is only logged; the dialog is still dismissed and the
                    // result shown.
                    e.printStackTrace();
                }

                dlg.dismiss();

                if (response.mStatus == FenrivoBasicResponse.SUCCESS && NetworkUtils.isNetworkAvaliable(ReportChatActivity.this)) {
                    BbsToast.showToast(ReportChatActivity.this, "您的投诉举报已经成功提交，我们会尽快处理并联系您");
                    finish();
                }
                else {
                    BbsToast.showToast(ReportChatActivity.this ,"提交失败，请检查您的网络并重试");
                }
            }
        });

    }

    /**
     * content becomes the quoted prefill read in onCreate.
     */
    public static Intent buildIntent(Context context, String content, String userId, String userName) {
        Intent intent = new Intent(context, ReportChatActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        return intent;
    }

}
