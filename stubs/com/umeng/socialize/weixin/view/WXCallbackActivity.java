// Stand-in for Umeng share (com.umeng.socialize, not served): the WeChat callback activity that
// wxapi.WXEntryActivity extends. It hands nothing to the WeChat SDK itself (the subclass does); it only
// finishes once a request or a response from WeChat has been handled.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
