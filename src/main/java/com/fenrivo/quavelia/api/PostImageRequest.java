/*
 * Fetches the image addresses of one post, sent as pid, and returns them as a list of strings.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一个楼层里的图片：楼层 pid 的大图地址，data 为地址列表。
 */
public class PostImageRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/postImages";
    private final String mPostId;

    public PostImageRequest(String postId) {
        super(RELATIVE_URL);
        mPostId = postId;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("pid", mPostId);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONArray data = json.optJSONArray("data");
        // The list is created before the loop, so a missing data array yields an empty list rather
        // than null.
        ArrayList<String> urls = new ArrayList<>();
        // The null check sits in the loop condition, so a missing array ends the loop before the
        // first pass.
        for (int i = 0; data != null && i < data.length(); i++) {
            urls.add(data.getString(i));
        }
        return new ApiResponse<ArrayList<String>>(json, urls);
    }
}
