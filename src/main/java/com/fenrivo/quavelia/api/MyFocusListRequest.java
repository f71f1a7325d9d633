/*
 * Fetches the users a user follows and maps each item to a FocusUserEntity. The nested Callback
 * turns the success and error hooks into one onComplete call.
 */
package com.fenrivo.quavelia.api;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.teibaobeibbs.dao.FocusUserEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 我的关注：用户 userId 关注的人，按首字母（letter）排好；data 为用户（uid、username、avatar、type、
 * each 互相关注、dateline 关注时间（秒））。
 */
public class MyFocusListRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appPersonalCenter/focusList";

    /**
     * 结果回调：成功时 payload 为 List&lt;FocusUserEntity&gt;，失败时为 null 并带上原因。
     */
    public abstract static class Callback implements ApiCallback<List<FocusUserEntity>> {
        /**
         * Receives both outcomes: on success the payload is the list and errMsg is null, and on
         * error the payload is null.
         */
        public abstract void onComplete(boolean success, Object payload, String errMsg);

        @Override
        public void onSuccess(List<FocusUserEntity> result) {
            onComplete(true, result, null);
        }

        @Override
        public void onError(VolleyError volleyError) {
            // The Volley message is passed on unchanged, so errMsg can be null here, while
            // PersonalCenterRecord.Callback swaps in "".
            onComplete(false, null, volleyError.getMessage());
        }
    }

    public MyFocusListRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // Unlike the fans list, a missing type defaults to 1 and a missing letter defaults to "#".
        // uid is mandatory through getLong.
        return list(json, item -> new FocusUserEntity(null, item.getLong("uid"), item.optString("username"), item.optString("avatar"),
                item.optInt("type", 1), item.optInt("each"), item.optLong("dateline"), item.optString("letter", "#"),
                System.currentTimeMillis()));
    }
}
