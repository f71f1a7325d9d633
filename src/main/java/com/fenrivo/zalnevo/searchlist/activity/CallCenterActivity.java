package com.fenrivo.zalnevo.searchlist.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 免费通话：用户留下的号码与要接通的号码（管家或商家），打开拨号界面呼叫对方。
 */
public class CallCenterActivity extends Activity {

    private static final String EQ_ID = "eqId";
    private static final String CALLER_PHONE = "callerPhone";
    private static final String CALLEE_PHONE = "calleePhone";
    private static final String SHOW_PHONE = "showPhone";
    private static final String SOURCE = "source";
    private static final String CALL_TYPE = "callType";

    public static Intent buildTransferIntent(Context context, String eqId, String callerPhone, String calleePhone,
                                             String showPhone, String source, String callType) {
        Intent intent = new Intent(context, CallCenterActivity.class);
        intent.putExtra(EQ_ID, eqId);
        intent.putExtra(CALLER_PHONE, callerPhone);
        intent.putExtra(CALLEE_PHONE, calleePhone);
        intent.putExtra(SHOW_PHONE, showPhone);
        intent.putExtra(SOURCE, source);
        intent.putExtra(CALL_TYPE, callType);
        return intent;
    }

    /**
     * The name the bargain screens and the clue dialog call; the same extras as buildTransferIntent.
     */
    public static Intent buildIntent(Context context, String eqId, String callerPhone, String calleePhone,
                                     String showPhone, String source, String callType) {
        return buildTransferIntent(context, eqId, callerPhone, calleePhone, showPhone, source, callType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String callee = getIntent().getStringExtra(CALLEE_PHONE);
        TextView tip = new TextView(this);
        tip.setGravity(Gravity.CENTER);
        tip.setText(TextUtils.isEmpty(callee) ? "没有可拨打的号码" : "正在为您接通 " + callee);
        setContentView(tip);
        if (!TextUtils.isEmpty(callee)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callee)));
            finish();
        }
    }
}
