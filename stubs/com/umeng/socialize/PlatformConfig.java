// Stand-in for Umeng share (com.umeng.socialize, not served): app keys of the share targets; plain stand-in, only kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQFileProvider(String authority) {
    }
}
