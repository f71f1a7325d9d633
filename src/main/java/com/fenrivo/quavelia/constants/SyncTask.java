/*
 * Runnable that, when someone is logged in, requests that user's info by id and routes the reply
 * to UserInfoCallback, which stores it in the same BbsGlobal; with nobody logged in it does
 * nothing.
 */
package com.fenrivo.quavelia.constants;

import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.RequestExecutor;
import com.fenrivo.quavelia.api.UserInfoRequest;

/**
 * 后台同步：重新取当前用户的资料（金币、签到、关注数），结果由 UserInfoCallback 保存。
 */
class SyncTask implements Runnable {
    private final BbsGlobal global;

    SyncTask(BbsGlobal global) {
        this.global = global;
    }

    @Override
    public void run() {
        if (global.isLoggedIn()) {
            UserInfoRequest request = new UserInfoRequest(global.getCurrentUser().getUserId());
            // The ApiTask is created before the request runs, linking the request to
            // UserInfoCallback.
            new ApiTask(request, new UserInfoCallback(global));
            RequestExecutor.execute(request);
        }
    }
}
