/*
 * Chooser shown before posting, offering a normal thread, a question thread, a short video, or a
 * jump to a mini program. onCreate wires one listener to every button and, for logged-out users,
 * starts login with request code 10010. onActivityResult fills the greeting after a successful
 * login and closes the page otherwise. Each post option logs a Sensors click event, then opens its
 * editor or the login page and finishes this page.
 */
package com.fenrivo.quavelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import bbs.cehome.activity.BbsQuestionPostActivity;
import bbs.cehome.activity.PostVideoActivity;
import bbs.cehome.activity.ThreadPostActivity;

import fenrivo.sdk.utils.NoDoubleClickListener;

import com.fenrivo.quavelia.R;
import com.fenrivo.cehomemodel.activity.LoginActivity;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.SensorsEvent;
import com.fenrivo.cehomemodel.utils.TextColorUtils;
import com.fenrivo.utils.BbsToast;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贴子预处理：登录、未登录状态区分
 *
 */
public class PrePublishActivity extends Activity {
    /**
     * Shows the greeting with the user name; filled by initText once the user is logged in.
     */
    TextView tvUserName;
    TextView ivNormal;
    TextView ivQuestion;
    TextView ivTbb;
    /**
     * Shared by all the clickable views; dispatches on the clicked view id.
     */
    private NoDoubleClickListener mListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            super.onNoDoubleClick(v);
            switch (v.getId()) {
                case R.id.iv_close:
                    finish();
                    break;
                case R.id.tv_qa_publish:
                    SensorsEvent.secondPostClickEvent(PrePublishActivity.this,"小视频");

                    // Logged-out users go to login instead and this page still closes, so the
                    // video screen is not opened after logging in from here.
                    if (BbsGlobal.getInst().isLogin()) {
                        PostVideoActivity.Companion.start(PrePublishActivity.this);
                        PrePublishActivity.this.finish();
                    } else {
                        LoginActivity.startActivity(PrePublishActivity.this);
                        PrePublishActivity.this.finish();
                    }
                    break;
                case R.id.tv_tbb:
                    // Reads the url field at click time, by which point the field initializer
                    // below has run.
                    jumpAdWMP(url);
                    break;
                case R.id.ivNormal:
                    SensorsEvent.secondPostClickEvent(PrePublishActivity.this,"发帖");

                    if (BbsGlobal.getInst().isLogin()) {
                        startActivity(ThreadPostActivity.buildIntent(PrePublishActivity.this));
                        PrePublishActivity.this.finish();
                    } else {
                        LoginActivity.startActivity(PrePublishActivity.this);
                        PrePublishActivity.this.finish();
                    }
                    break;
                case R.id.ivQuestion:
                    SensorsEvent.secondPostClickEvent(PrePublishActivity.this,"发互助帖");

                    startActivity(BbsQuestionPostActivity.buildIntent(PrePublishActivity.this));
                    PrePublishActivity.this.finish();
                    break;
            }
        }
    };
    /**
     * JSON config for jumpAdWMP; miniProgramId, miniProgramPath and buttonText may each hold
     * comma-separated lists, matched by position.
     */
    private String url = "{\"miniProgramId\":\"YOUR_MINI_PROGRAM_ID\",\"miniProgramPath\":\"\",\"buttonText\":\"打开\",\"tipString\":\"即将为您打开替班班小程序\"}";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_publish);
        findViewById(R.id.tv_qa_publish).setOnClickListener(mListener);
        findViewById(R.id.iv_close).setOnClickListener(mListener);
        tvUserName = findViewById(R.id.tvUserName);

        ivNormal = findViewById(R.id.ivNormal);
        ivNormal.setOnClickListener(mListener);

        ivQuestion = findViewById(R.id.ivQuestion);
        ivQuestion.setOnClickListener(mListener);
        ivTbb = findViewById(R.id.tv_tbb);
        ivTbb.setOnClickListener(mListener);
        // Request code 10010 is the one onActivityResult checks before filling the greeting.
        if (!BbsGlobal.getInst().isLogin()) {//如果是未登录状态，就先登陆完跳转
            LoginActivity.startActivity(this, 10010);
        } else {
            initText();
        }
    }

    //初始化显示文本
    private void initText() {
        // Formats the greeting and passes the user name again so TextColorUtils can color that
        // part in c_3B6AFB.
        tvUserName.setText(TextColorUtils.setTextColor(this, R.color.c_3B6AFB,
                String.format("亲爱的%s", BbsGlobal.getInst().getUserEntity().getUserName())
                , BbsGlobal.getInst().getUserEntity().getUserName()));//设置名字变色
    }

    /**跳转替班班小程序**/
    public void jumpAdWMP(String jsonStr){
        // A missing key or a count mismatch ends in the catch below, which shows an error toast
        // instead of opening anything.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String wmpId = jsonObject.getString("miniProgramId");
            String wmpPath = jsonObject.getString("miniProgramPath");
            String btnContent = jsonObject.getString("buttonText");
            String toastMsg = jsonObject.getString("tipString");
            // Spaces are dropped before splitting, so "id1, id2" becomes ["id1","id2"]; an empty
            // path string still splits into one empty element, so wmpPaths[0] exists.
            String[] wmpIds = wmpId.replace(" ","").split(",");
            String[] wmpPaths = wmpPath.replace(" ","").split(",");
            String[] btnContents = btnContent.replace(" ","").split(",");
            if (wmpIds.length != btnContents.length) {
                throw new JSONException("小程序ID和按钮文案不匹配");
            }else {
                // Only a single-entry list opens the mini program; with two or more matching
                // entries nothing happens and no toast is shown.
                if (wmpIds.length == 1) {
                    ActivityRouteUtils.gotoWXYH(this, wmpIds[0], wmpPaths[0]);
                }
            }
        }catch (JSONException e) {
            e.printStackTrace();
            BbsToast.showToast(this,"小程序参数错误");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login, or any other request code, closes the chooser.
        if (resultCode == Activity.RESULT_OK && requestCode == 10010) {
            initText();
        } else {
            finish();
        }
    }

    /**
     * Adds the json under "entity" only when it is non-empty.
     */
    public static Intent buildIntent(Context context, String json) {
        Intent intent = new Intent(context, PrePublishActivity.class);
        if (!TextUtils.isEmpty(json)) {
            intent.putExtra("entity", json);
        }
        return intent;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
