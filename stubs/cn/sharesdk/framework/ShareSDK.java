// Stand-in for ShareSDK (cn.sharesdk, not served): hands out the share targets by name.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static Platform getPlatform(Context context, String name) {
        return new Platform(name);
    }
}
