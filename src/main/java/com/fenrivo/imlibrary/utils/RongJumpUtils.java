/*
 * Checks whether an incoming Uri's text is non-empty and starts with the app's custom scheme
 * prefix before treating it as an in-app link.
 */
package com.fenrivo.imlibrary.utils;

import android.content.Context;
import android.net.Uri;

import com.fenrivo.cehomemodel.utils.StringUtil;

public class RongJumpUtils {




    public static final String STRING_SCHEME_START = "cehomeapp://";

    public static void parseResultThenJump(Context context, Uri data)
    {

        // data must not be null, because toString is called on it before any check.
        if(!StringUtil.isNull(data.toString())&&data.toString().startsWith(STRING_SCHEME_START))
        {
            //todo 解析cehomeapp 需要跳转的链接，同时转换，作为rongim的activity跳转
        }

    }






}
