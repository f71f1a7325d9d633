/*
 * Reads a banner reply into AppBannerEntity objects in the order the data array lists them, each
 * stamped with the current time and its pic made absolute against baseUrl; callers read the result
 * through getObjectList.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.teibaobeibbs.dao.AppBannerEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 banner 的应答：data 为 banner（pic 图片、link 点开的地址）；相对的图片地址按 baseUrl 补全。
 * 读不懂的应答为空列表。
 */
class AppBannerResponseData {
    private final List<AppBannerEntity> objectList = new ArrayList<>();

    AppBannerResponseData(String baseUrl, String apiResponseString) {
        try {
            JSONArray data = new JSONObject(apiResponseString).optJSONArray("data");
            // The null check makes a reply without a data array give an empty list.
            for (int i = 0; data != null && i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                objectList.add(new AppBannerEntity(null, absolute(baseUrl, item.optString("pic")), item.optString("link"),
                        System.currentTimeMillis()));
            }
        } catch (JSONException e) {
            // Clearing drops banners already added, so a parse error partway through yields
            // nothing rather than part of the list.
            objectList.clear();
        }
    }

    List<AppBannerEntity> getObjectList() {
        return objectList;
    }

    /** A path without a scheme is read against baseUrl; an empty one stays empty. */
    static String absolute(String baseUrl, String url) {
        // optString gives an empty string for a missing pic, which is returned unchanged; a URL
        // with a scheme is also kept as is.
        if (url.isEmpty() || url.contains("://")) {
            return url;
        }
        return baseUrl.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
    }
}
