/*
 * Handles the server reply to a private-letter delete. It holds the letters that were sent for
 * deletion. Only on success does it leave selection mode and remove those same letters from the
 * local database.
 */
package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.net.ApiResult;
import com.fenrivo.cehomesdk.net.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.MyLetterEntity;

import java.util.List;

/**
 * 服务器删掉私信之后：退出选择状态，本地也删掉；失败时说网络错误。
 */
class DeleteResponseCallback implements ApiTask.Callback<String> {
    private final MessageMyLetterFrament fragment;
    /**
     * The exact entries sent in the request, so the local delete matches what the server was asked
     * to remove.
     */
    private final List<MyLetterEntity> deleted;

    DeleteResponseCallback(MessageMyLetterFrament fragment, List<MyLetterEntity> deleted) {
        this.fragment = fragment;
        this.deleted = deleted;
    }

    @Override
    public void onFinish(ApiResult<String> result) {
        // A detached fragment gets neither a toast nor a local delete.
        if (fragment.getActivity() == null) {
            return;
        }
        if (!result.isSuccessful()) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
            return;
        }
        // Local rows are removed only after the server confirms, so a failed delete leaves them
        // listed and still selected.
        fragment.exitEditMode();
        fragment.deleteFromDb(deleted);
    }
}
