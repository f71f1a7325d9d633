package com.fenrivo.zalnevo.searchlist.utils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenriVoServerApiByV;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

/**
 * 二手设备接口的请求入口: the ZalneVo apis go through the app's one request client (set up by
 * MainApp once the terms are accepted).
 */
public class ZalneVoHttpClient {

    public static void execute(FenriVoServerApiByV api, APIFinishCallback callback) {
        FenrivoRequestClient.execute(api, callback);
    }
}
