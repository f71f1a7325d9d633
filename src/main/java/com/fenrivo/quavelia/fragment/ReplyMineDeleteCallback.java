package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.List;

/**
 * 服务器删掉之后：退出选择状态，本地也删掉；失败时说网络错误。
 */
class ReplyMineDeleteCallback implements ApiTask.Callback {
    private final MessageReplyMineFrament fragment;
    private final List<ReplyMeEntity> deleted;

    ReplyMineDeleteCallback(MessageReplyMineFrament fragment, List<ReplyMeEntity> deleted) {
        this.fragment = fragment;
        this.deleted = deleted;
    }

    @Override
    public void onSuccess(ApiTask task) {
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.exitSelectMode();
        fragment.deleteLocal(deleted);
    }

    @Override
    public void onFailed(ApiTask task) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
        }
    }
}
