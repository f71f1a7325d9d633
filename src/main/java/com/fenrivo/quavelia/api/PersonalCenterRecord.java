/*
 * Base class for personal-center requests. It only forwards its constructors to BbsRecord and
 * supplies a Callback that reports both outcomes through one onComplete.
 */
package com.fenrivo.quavelia.api;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;

/**
 * 个人中心的请求（我的帖子、回复、收藏，删收藏）：结果交给 Callback.onComplete。
 */
public abstract class PersonalCenterRecord extends BbsRecord {

    /**
     * The result: success with the data as payload, or failure with the reason.
     */
    public abstract static class Callback implements ApiCallback<Object> {
        public abstract void onComplete(boolean success, Object payload, String errMsg);

        @Override
        public void onSuccess(Object result) {
            onComplete(true, result, null);
        }

        @Override
        public void onError(VolleyError volleyError) {
            // A null Volley message is replaced by "", so errMsg is never null on failure.
            onComplete(false, null, volleyError.getMessage() == null ? "" : volleyError.getMessage());
        }
    }

    /**
     * For requests that carry no user id.
     */
    public PersonalCenterRecord(String relativeUrl) {
        super(relativeUrl);
    }

    public PersonalCenterRecord(String relativeUrl, int userId) {
        super(relativeUrl, userId);
    }
}
