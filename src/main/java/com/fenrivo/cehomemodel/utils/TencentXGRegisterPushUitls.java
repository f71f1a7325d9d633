/*
 * Wraps Tencent XG push setup in a lazily built singleton. The first getInstance call configures
 * the extra push channels and debug flags, reading app IDs and keys from string resources. After
 * that, register() registers the device, register(uid) binds an account, and unRegister(uid)
 * removes that binding. Results are only logged or, for unRegister, discarded; nothing here
 * retries.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.text.TextUtils;

import fenrivo.sdk.loghandler.Log;

import com.fenrivo.cehomemodel.R;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class TencentXGRegisterPushUitls {
    /**
     * Holds the context from the first getInstance call, and every later push call uses it.
     */
    private Context mContext;

    private static TencentXGRegisterPushUitls mUitls;

    /**
     * Runs once per process. The four string resources must exist, or getString throws and no
     * instance is created.
     */
    private TencentXGRegisterPushUitls(Context context) {
        mContext = context;
        XGPushConfig.enableOtherPush(mContext, true);
        XGPushConfig.enableDebug(mContext, true);
        XGPushConfig.setHuaweiDebug(true);
        XGPushConfig.setMiPushAppId(mContext,mContext.getString(R.string.xiaomi_appid));
        XGPushConfig.setMiPushAppKey(mContext,mContext.getString(R.string.xiaomi_appkey));
        XGPushConfig.setMzPushAppId(mContext,mContext.getString(R.string.mz_appid));
        XGPushConfig.setMzPushAppKey(mContext,mContext.getString(R.string.mz_appkey));
    }

    /**
     * Builds the instance at most once, using double-checked locking. Any context passed after the
     * first call is ignored.
     */
    public static TencentXGRegisterPushUitls getInstance(Context context) {
        if (mUitls == null) {
            synchronized (TencentXGRegisterPushUitls.class) {
                if (mUitls == null) {
                    mUitls = new TencentXGRegisterPushUitls(context);
                }
            }
        }
        return mUitls;
    }


    /**
     * On success the log shows the flag and data.toString(), which is the token. A failure is
     * logged with its code and message and is not retried.
     */
    public void register() {
        XGPushManager.registerPush(mContext, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("QuaveLia", "---->XG register success, code:"+flag+"、token:"+data.toString());
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("QuaveLia", "---->注册失败 ，错误码:" + errCode + "、错误信息:" + msg);
            }
        });
    }

    /**
     * Binds the device to the given uid as an account. The outcome is logged the same way, with
     * the uid added on success.
     */
    public void register(final String uid) {
        XGPushManager.bindAccount(mContext, uid, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("QuaveLia", "---->XG register success, code:"+flag+"、token:"+data.toString()+"、uid:"+uid);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("QuaveLia", "---->注册失败 ，错误码:" + errCode + "、错误信息:" + msg);
            }
        });
    }

    /**
     * A null or empty uid returns without calling the push library. Both callbacks are empty, so
     * the result of the removal is not observed.
     */
    public void unRegister(String uid) {
        if(TextUtils.isEmpty(uid))
            return;

        XGPushManager.delAccount(mContext,uid,new XGIOperateCallback() {
            @Override
            public void onSuccess(Object o, int i) {

            }

            @Override
            public void onFail(Object o, int i, String s) {

            }
        });
    }
}
