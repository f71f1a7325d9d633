/*
 * Base callback that routes both outcomes into answered. Success passes the task; failure passes
 * null, then toasts a network error if the fragment still has an activity.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;

/**
 * 消息列表的请求回来时 answered；失败时 answered(null)，页面还在就说网络错误。
 */
abstract class MessageAnswerCallback<F extends Fragment> implements ApiTask.Callback {
    final F fragment;

    MessageAnswerCallback(F fragment) {
        this.fragment = fragment;
    }

    abstract void answered(ApiTask task);

    @Override
    public void onSuccess(ApiTask task) {
        answered(task);
    }

    @Override
    public void onFailed(ApiTask task) {
        // Subclasses must treat a null task as failure, and answered runs before the toast
        // appears.
        answered(null);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
        }
    }
}
