/*
 * Receives the last recipient from the server for MailingAddressFragment: when the fragment is
 * attached and the request succeeded with a user, it fills the form and replaces the stored
 * recipient on a background thread.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ApplyuserEntity;

/**
 * 服务器上的上次收件人到达：存下并填进表单。
 */
class ApplyUserCallback implements ApiTask.Callback<ApplyuserEntity> {
    private final MailingAddressFragment fragment;

    ApplyUserCallback(MailingAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(ApiResult<ApplyuserEntity> result) {
        final ApplyuserEntity user = result.getResults();
        // Any failure, a missing user or a detached fragment leaves both the form and the stored
        // recipient untouched.
        if (fragment.getActivity() == null || !result.isSuccessful() || user == null) {
            return;
        }
        fragment.fillApplyUser(user);
        // deleteAll before insert leaves this recipient as the only row in the table.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MainApp.getDaoSession().getApplyuserEntityDao().deleteAll();
                MainApp.getDaoSession().getApplyuserEntityDao().insert(user);
            }
        }).start();
    }
}
