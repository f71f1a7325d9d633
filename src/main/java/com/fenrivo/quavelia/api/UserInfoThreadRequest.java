/*
 * Fetches a user's home page for a viewer, merging the profile fields and one page of threads into
 * one UserInfoAndThreadEntity. The threads are parsed with UserThreadEntity.getEntity and packed
 * into a string with UserThreadEntity.boxing before they go into the entity.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.model.entity.UserThreadEntity;
import com.fenrivo.teibaobeibbs.dao.UserInfoAndThreadEntity;
import com.kymjs.rxvolley.client.HttpParams;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 用户主页：用户 userId 的资料和第 page 页帖子；viewerId 为看的人（游客为 0），应答里的 focus
 * 表示看的人是否已关注他。
 */
public class UserInfoThreadRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/userThread";
    private final int mViewerId;
    private final int mPage;

    public UserInfoThreadRequest(int userId, int viewerId, int page) {
        super(RELATIVE_URL, userId);
        mViewerId = viewerId;
        mPage = page;
    }

    @Override
    protected HttpParams getRequestParams() {
        HttpParams params = super.getRequestParams();
        params.put("viewUid", mViewerId);
        params.put("page", mPage);
        return params;
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        JSONObject data = json.optJSONObject("data");
        // No data returns a null entity, not an empty profile.
        if (data == null) {
            return new ApiResponse<UserInfoAndThreadEntity>(json, null);
        }
        List<UserThreadEntity> list = rows(data.optJSONArray("threads"), UserThreadEntity::getEntity);
        // uid is read with getInt, so its absence fails parsing; created is kept as the server
        // sent it, with no seconds-to-milliseconds scaling.
        UserInfoAndThreadEntity entity = new UserInfoAndThreadEntity(null, data.getInt("uid"),
                data.optString("username"), data.optString("avatar"), data.optLong("created"),
                data.optString("group"), data.optString("province"), data.optString("city"),
                data.optInt("threadNum"), data.optInt("coin"), data.optInt("focus"),
                UserThreadEntity.boxing(list), System.currentTimeMillis());
        // score is not a constructor argument, so it is set afterwards.
        entity.setScore(data.optInt("score"));
        return new ApiResponse<UserInfoAndThreadEntity>(json, entity);
    }
}
