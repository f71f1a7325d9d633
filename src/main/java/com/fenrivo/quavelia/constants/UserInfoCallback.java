/*
 * Receives the user-info reply that SyncTask starts and, when it carries a user, stores that user
 * through saveLastUser on the shared BbsGlobal. Task and server errors are ignored, so the user
 * stored before stays current.
 */
package com.fenrivo.quavelia.constants;

import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.IApiTaskCallback;
import com.fenrivo.quavelia.model.entity.UserEntity;

/**
 * 用户信息返回后替换 BbsGlobal 保存的当前用户；失败时保留本地的用户。
 */
class UserInfoCallback implements IApiTaskCallback<ApiTask<UserEntity>> {
    private final BbsGlobal global;

    UserInfoCallback(BbsGlobal global) {
        this.global = global;
    }

    @Override
    public void handleResponse(ApiTask<UserEntity> task) {
        // A reply without data leaves the stored user unchanged.
        UserEntity user = task.getResponse().getData();
        if (user != null) {
            global.saveLastUser(user);
        }
    }

    @Override
    public void taskError(ApiTask<UserEntity> task) {
    }

    @Override
    public void serverError(ApiTask<UserEntity> task) {
    }
}
