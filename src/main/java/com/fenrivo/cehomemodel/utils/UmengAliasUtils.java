/*
 * Binds a push alias to this device through PushAgent under one fixed alias type. The last alias
 * is kept in the default SharedPreferences, so that a changed alias first unbinds the old one, and
 * removeAlias can unbind it later. The constructor must run first, because both methods read mSP.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 功能：umeng推送别名设置
 */
public class UmengAliasUtils {

    /**
     * Every add and remove call passes this type, so an alias can only be removed under the same
     * type it was added with.
     */
    private static final String MY_ALIAS_TYPE ="QuaveLiaApp";
    private Context mContext;
    private final String SP_KEY_LAST_ALIAS = "LastAlias";
    private SharedPreferences mSP = null;

    /**
     * 设置Alias
     */
    public void  setAlias(String alias) {
        if(!TextUtils.isEmpty(alias)) {
            final String tempAlias = alias;
            // This is null on first use, and then nothing is removed before the add.
            String lastAlias = mSP.getString(SP_KEY_LAST_ALIAS, null);
            //如果 两次别名不相等 再去移除别名，相等就不用去移除 已经存在了
            if (!TextUtils.isEmpty(lastAlias) && !lastAlias.equals(tempAlias)) {
                try {
                    PushAgent.getInstance(mContext).removeAlias(lastAlias, MY_ALIAS_TYPE, new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The add runs even when the alias equals the stored one.
            PushAgent.getInstance(mContext).addAlias(tempAlias, MY_ALIAS_TYPE, new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean b, String s) {
                    // The alias is saved whenever the callback runs, whatever its success flag, so
                    // the next setAlias compares against it.
                    mSP.edit().putString(SP_KEY_LAST_ALIAS, tempAlias).apply();
                }
            });
        }
    }

    /**
     * 移除Alias
     */
    public  void  removeAlias(){
        // Unbinds the stored alias but leaves it in preferences.
        String lastAlias = mSP.getString(SP_KEY_LAST_ALIAS, null);
        if (!TextUtils.isEmpty(lastAlias)) {
            try {
                PushAgent.getInstance(mContext).removeAlias(lastAlias, MY_ALIAS_TYPE, new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public UmengAliasUtils(Context context) {
        mContext=context;
        mSP = PreferenceManager.getDefaultSharedPreferences(mContext);
    }


}
