/*
 * Binds the user's push alias with the Umeng PushAgent under one fixed alias type. The last bound
 * alias is remembered in shared preferences so it can be removed later. setAlias swaps out a
 * different stored alias for the new one, and deleteAlias unbinds the stored one.
 */
package com.fenrivo.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class UmengUtils {
    private Context mContext;

    public UmengUtils(Context context) {
        mContext = context;
    }

    private final String SP_KEY_LAST_ALIAS = "LastAlias";

    /**
     * 推送- alias 绑定
     *
     * @param alias
     */
    public void setAlias(String alias) {
        // A null or empty alias does nothing and leaves any earlier binding in place.
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        String lastAlias = BbsSharedPrefUtil.Companion.getInst().getString(SP_KEY_LAST_ALIAS, null);
        if (!TextUtils.isEmpty(lastAlias)) {
            // Example: with "a" stored, setAlias("b") deletes "a", adds "b" and stores "b".
            // Calling setAlias("a") again skips the delete but still calls addAlias.
            if (!lastAlias.equals(alias)) {
                try {
                    PushAgent.getInstance(mContext).deleteAlias(lastAlias, MY_ALIAS_TYPE, new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {

                        }
                    });
                } catch (Exception e) {
                    // A failed delete is only logged, so binding the new alias still goes ahead.
                    e.printStackTrace();
                }
            }
        }

        PushAgent.getInstance(mContext).addAlias(alias, MY_ALIAS_TYPE, new UTrack.ICallBack() { // 绑定alias
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
        // Stored right after addAlias is called; the empty callback means the value is written
        // whether or not binding succeeds.
        BbsSharedPrefUtil.Companion.getInst().putString(SP_KEY_LAST_ALIAS, alias);

    }

    /**
     * 推送- 删除 Alias
     */
    public void deleteAlias() {
        // The stored alias is left in preferences after the delete request.
        String lastAlias = BbsSharedPrefUtil.Companion.getInst().getString(SP_KEY_LAST_ALIAS, null);
        if (!TextUtils.isEmpty(lastAlias)) {
            try {
                PushAgent.getInstance(mContext).deleteAlias(lastAlias, MY_ALIAS_TYPE, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static final String MY_ALIAS_TYPE = "QuaveLiaApp";

}
