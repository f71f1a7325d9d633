/*
 * Callback for the job-thread options request: a result replaces whatever is stored in the options
 * DAO table and is then passed on for the form. No result or an error opens the retry dialog.
 */
package com.fenrivo.quavelia.fragment;

import com.android.volley.VolleyError;
import com.fenrivo.cehomesdk.http.ApiCallback;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.teibaobeibbs.dao.ThreadTypeOptionEntity;

/**
 * 招聘选项到了：存下（替换旧的，一天内再用），填进表单的滚轮；没拿到就问要不要重试。
 */
class ThreadTypeOptionsListener implements ApiCallback<ThreadTypeOptionEntity> {
    private final SendJobThreadFragment fragment;

    ThreadTypeOptionsListener(SendJobThreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ThreadTypeOptionEntity result) {
        fragment.dismissProgress();
        // Null counts as failure, and the stored options stay as they were.
        if (result == null) {
            fragment.showMetaFailDialog();
            return;
        }
        // deleteAll before insert leaves exactly one row, this result.
        MainApp.getDaoSession().getThreadTypeOptionEntityDao().deleteAll();
        MainApp.getDaoSession().getThreadTypeOptionEntityDao().insert(result);
        // The result is passed on through access$900 only after it is stored.
        SendJobThreadFragment.access$900(fragment, result);
    }

    @Override
    public void onError(VolleyError volleyError) {
        // Detached: nothing is done.
        if (fragment.getActivity() != null) {
            fragment.dismissProgress();
            fragment.showMetaFailDialog();
        }
    }
}
