/*
 * Keeps a channel name in a static field; getChannel returns the cached value when it is
 * non-empty, and otherwise stores an empty string and returns an empty string.
 */
package com.fenrivo.utils;

import android.content.Context;
import android.text.TextUtils;

public class UmengChannelUtil {
    private static final String DEFAULT_CHANEL = "channel_default";
    private static final String SP_KEY_FIRST_CHANNEL_VALUE = "AppFirstChannelValue";
    private static String mCurrentChannel;

    public synchronized static String getChannel(Context context) {

        if (!TextUtils.isEmpty(mCurrentChannel)) {
            return mCurrentChannel;
        }
        mCurrentChannel = "";
        return "";
    }

}
