/*
 * Callback for a thread-data request that hands the entity to onThreadLoaded along with the load
 * flag; a failure shows the server's hint as a toast while the fragment is attached.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.constants.BbsServerCode;
import com.fenrivo.teibaobeibbs.dao.ThreadWebEntity;
import com.fenrivo.zalnevo.searchlist.utils.MyToast;

/**
 * 帖子信息到达：load 为 true 时载入它的网页，否则只刷新页数；失败时提示原因。
 */
class ThreadDataCallback implements ApiTask.Callback {
    private final NewThreadDetailWebFragment fragment;
    /**
     * Passed unchanged to onThreadLoaded.
     */
    private final boolean load;

    ThreadDataCallback(NewThreadDetailWebFragment fragment, boolean load) {
        this.fragment = fragment;
        this.load = load;
    }

    @Override
    public void onSuccess(ApiTask task) {
        // The response data must be a ThreadWebEntity, or the cast throws.
        ThreadWebEntity entity = (ThreadWebEntity) task.getResponse().getData();
        // Null data or a detached fragment: nothing happens, and no toast is shown.
        if (entity != null && fragment.getActivity() != null) {
            fragment.onThreadLoaded(entity, load);
        }
    }

    @Override
    public void onFailed(ApiTask task) {
        if (fragment.getActivity() != null) {
            // BbsServerCode.getHint picks the text from the error code together with the server's
            // message.
            MyToast.makeText(fragment.getActivity(), BbsServerCode.getHint(task.getResponse().getErrorCode(),
                    task.getResponse().getMessage()), Toast.LENGTH_SHORT).show();
        }
    }
}
