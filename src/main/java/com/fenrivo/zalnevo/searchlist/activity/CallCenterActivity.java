package com.fenrivo.zalnevo.searchlist.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenrivo.zalnevo.activity.BaseFragmentGroupActivityWithTitlebar;
import com.fenrivo.zalnevo.searchlist.R;

/**
 * 免费通话：打开拨号界面呼叫要接通的号码（管家或商家）。The other values the callers pass (the user's
 * number, the number shown, the equipment, source and call type) belong to a call-back request whose
 * endpoint the tree does not name, so they are not sent.
 */
public class CallCenterActivity extends BaseFragmentGroupActivityWithTitlebar {

    private static final String CALLEE_PHONE = "calleePhone";

    public static Intent buildTransferIntent(Context context, String eqId, String callerPhone, String calleePhone,
                                             String showPhone, String source, String callType) {
        return new Intent(context, CallCenterActivity.class).putExtra(CALLEE_PHONE, calleePhone);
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
        setContentView(R.layout.activity_call_center);
        settingToolbar(R.id.toolbar, R.id.toolbar_title);
        String callee = getIntent().getStringExtra(CALLEE_PHONE);
        TextView tip = findViewById(R.id.tv_call_center_tip);
        if (TextUtils.isEmpty(callee)) {
            tip.setText(R.string.call_center_no_number);
            return;
        }
        tip.setText(getString(R.string.call_center_connecting, callee));
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callee)));
        finish();
    }
}
