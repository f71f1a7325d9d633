// Stand-in for RongCloud push (io.rong.push, not served): plain stand-in; the config is kept, no push channel is opened.
package io.rong.push;

import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig pushConfig;

    public static void setPushConfig(PushConfig config) {
        pushConfig = config;
    }
}
