/*
 * Fetches one page of a user's posts as seen by a viewer and turns the answer into a Page holding
 * the post list, the user and the follow flag. The user id goes to the base request, and page and
 * viewer are appended to its parameters.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.SimpleCommunityEntity;
import com.fenrivo.quavelia.model.entity.UserEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 一个用户发过的动态：用户 uid 的第 page 页，viewUid 为看的人（游客为 0）；data 为这个用户、
 * 看的人是否关注了他（focus）和动态列表。
 */
public class UserCommunityRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appCommunity/userList";
    private final int mPage;
    private final int mViewUid;

    /** One page of a user's posts, with the user and whether the viewer follows them. */
    public static class Page {
        public final List<SimpleCommunityEntity> communities;
        public final UserEntity user;
        public final boolean focus;

        Page(List<SimpleCommunityEntity> communities, UserEntity user, boolean focus) {
            this.communities = communities;
            this.user = user;
            this.focus = focus;
        }
    }

    public UserCommunityRequest(int uid, int page, int viewUid) {
        super(RELATIVE_URL, uid);
        mPage = page;
        mViewUid = viewUid;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("page", mPage);
        params.put("viewUid", mViewUid);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // Without data the whole Page is null, not a Page with empty parts.
        if (data == null) {
            return new ApiResponse<Page>(json, null);
        }
        // Each post keeps only its first image, or null when images is absent or empty; dateline
        // seconds become milliseconds, and cid must be present or getInt throws.
        List<SimpleCommunityEntity> list = rows(data.optJSONArray("communityList"), item -> {
            JSONArray images = item.optJSONArray("images");
            return new SimpleCommunityEntity(item.getInt("cid"), item.optString("content"),
                    images == null || images.length() == 0 ? null : images.optString(0),
                    item.optLong("dateline") * 1000, item.optInt("reply"));
        });
        JSONObject user = data.optJSONObject("user");
        // focus counts as followed for any non-zero value, and a missing user object leaves user
        // null while the list is still returned.
        return new ApiResponse<Page>(json, new Page(list, user == null ? null : UserEntity.newInstance(user),
                data.optInt("focus") != 0));
    }
}
