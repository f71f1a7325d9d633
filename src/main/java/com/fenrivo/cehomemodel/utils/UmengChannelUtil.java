/*
 * Returns the channel recorded on first launch: memory first, then SharedPreferences, and only on
 * the first run the channel PackerNg reads from the package, which is then saved so later calls
 * keep it.
 */
package com.fenrivo.cehomemodel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mcxiaoke.packer.helper.PackerNg;

public class UmengChannelUtil{
    private static final String DEFAULT_CHANEL = "channel_default";
    /**
     * First time  sharedPreference key
     */
    private static final String SP_KEY_FIRST_CHANNEL_VALUE = "AppFirstChannelValue";

    private static String mCurrentChannel;
    private static SharedPreferences mSP;

    /**
     * 获取第一次安装的渠道
     *
     * @param context 上下文
     * @return 渠道
     */
    public static synchronized String getChannel(Context context) {
         if (!TextUtils.isEmpty(mCurrentChannel)) {//内存判断
             return mCurrentChannel;
         }else {
             if (mSP == null) {
                 mSP = PreferenceManager.getDefaultSharedPreferences(context);
             }
             if (mSP.contains(SP_KEY_FIRST_CHANNEL_VALUE)) {
                 //本地判断
                 mCurrentChannel = mSP.getString(SP_KEY_FIRST_CHANNEL_VALUE, PackerNg.getChannel(context));
             }else{
                 //第一次保存
                 mCurrentChannel = PackerNg.getChannel(context);
                 mSP.edit().putString(SP_KEY_FIRST_CHANNEL_VALUE, mCurrentChannel).apply();
             }
             // Dropping mSP means a later call that misses the memory cache fetches the
             // preferences again.
             mSP = null;
             return mCurrentChannel;
         }
    }
}
