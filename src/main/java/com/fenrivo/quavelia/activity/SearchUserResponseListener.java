/*
 * IApiTaskCallback for SearchActivity's user lookup. Every outcome first dismisses the progress
 * dialog. Success opens the user page for the returned id, and both error kinds show the response
 * message in a toast.
 */
package com.fenrivo.quavelia.activity;

import android.widget.Toast;

import com.fenrivo.cehomesdk.api.ApiTask;
import com.fenrivo.cehomesdk.api.IApiTaskCallback;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 找到的用户：打开他的主页；没有这个用户或请求失败时说明。
 */
class SearchUserResponseListener implements IApiTaskCallback<ApiTask<Integer>> {
    private final SearchActivity activity;

    SearchUserResponseListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(ApiTask<Integer> task) {
        activity.dismissProgress();
        // The Integer data of the response is passed to createIntent as the user to show.
        activity.startActivity(UserInfoAndThreadActivity.createIntent(activity, task.getResponse().getData()));
    }

    @Override
    public void taskError(ApiTask<Integer> task) {
        activity.dismissProgress();
        MyToast.makeText(activity, task.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void serverError(ApiTask<Integer> task) {
        // Server errors take the same path as task errors, so both dismiss the progress dialog and
        // toast the message.
        taskError(task);
    }
}
