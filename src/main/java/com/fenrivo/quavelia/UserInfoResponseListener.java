/*
 * Response listener for the user-info API task. When the response reports success and carries
 * data, that data is cast to UserEntity and stored through BbsGlobal as the last user.
 */
package com.fenrivo.quavelia;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.constants.BbsGlobal;
import com.fenrivo.quavelia.model.entity.UserEntity;

/**
 * 启动时取回的用户资料替换本地保存的当前用户。
 */
class UserInfoResponseListener implements ApiTask.OnResponseListener {
    private final MainApp app;

    UserInfoResponseListener(MainApp app) {
        this.app = app;
    }

    @Override
    public void onResponse(ApiResponse response) {
        // A failed response, or one with null data, leaves the saved user untouched.
        if (response.isSuccess() && response.getData() != null) {
            BbsGlobal.getInstance().saveLastUser((UserEntity) response.getData());
        }
    }
}
