/*
 * Fetches the thread types of a forum and returns them in a Response subclass whose getList gives
 * typed access to the rows.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.PostTypeEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 版块 fid 的帖子类型：data 为类型（typeid、typename）。
 */
public class PostTypeListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/postTypes";
    private final int mFid;

    public PostTypeListRequest(int fid) {
        super(RELATIVE_URL);
        mFid = fid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("fid", mFid);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Each row gets this request's fid because the items carry only typeid and typename.
        // typeid is mandatory.
        return new Response(json, rows(json.optJSONArray("data"),
                item -> new PostTypeEntity(null, mFid, item.getInt("typeid"), item.optString("typename"), System.currentTimeMillis())));
    }

    /**
     * Adds no state. getList is getData under a List type, so callers need no cast.
     */
    public static class Response extends ApiResponse<List<PostTypeEntity>> {
        Response(JSONObject json, List<PostTypeEntity> list) throws JSONException {
            super(json, list);
        }

        public List<PostTypeEntity> getList() {
            return getData();
        }
    }
}
