/*
 * Receives WeChat Open SDK callbacks. onCreate and onNewIntent pass each incoming intent to an
 * IWXAPI, which calls back onReq or onResp; both first forward to the Umeng WXCallbackActivity
 * parent through super. A show-message request opens the page named in its messageExt and then
 * closes the activity. A mini-program launch response only reads its extMsg. The api is static and
 * replaced on every onCreate, and onNewIntent uses it, so onCreate must have run first.
 */
package com.fenrivo.quavelia.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.fenrivo.cehomemodel.utils.ActivityRouteUtils;
import com.fenrivo.cehomemodel.utils.StringUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    private static IWXAPI api = null;

    @Override
    public void onReq(BaseReq baseReq) {
        super.onReq(baseReq);
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        try {
            // An intent the SDK does not handle closes the activity; an exception is only printed
            // and leaves it open.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // An empty or missing messageExt opens nothing, but the activity still finishes below.
        if (!StringUtil.isNull(wxMsg.messageExt)) {
            Intent it = ActivityRouteUtils.buildIntent(this, wxMsg.messageExt);
            this.startActivity(it);
        }
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        super.onResp(baseResp);
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
                String extraData = launchMiniProgramResp.extMsg; //对应JsApi navigateBackApplication中的extraData字段数据
                break;
        }
    }
}
