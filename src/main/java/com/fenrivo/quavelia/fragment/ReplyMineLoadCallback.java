package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.List;

/**
 * 一页回复到达：记下页码，第一页换掉、后面的页接上；失败时说网络错误。
 */
class ReplyMineLoadCallback implements ApiTask.Callback {
    private final MessageReplyMineFrament fragment;
    private final int page;

    ReplyMineLoadCallback(MessageReplyMineFrament fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ApiTask task) {
        fragment.setRefreshing(false);
        List<ReplyMeEntity> result = (List<ReplyMeEntity>) task.getResponse().getData();
        if (fragment.getActivity() == null || result == null) {
            return;
        }
        fragment.page = page;
        fragment.addReplies(result);
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.setRefreshing(false);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
        }
    }
}
