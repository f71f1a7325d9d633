package com.fenrivo.quavelia.fragment;

import android.widget.Toast;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.quavelia.R;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;

import java.util.List;

/**
 * 一页系统消息到达：记下页码，第一页换掉、后面的页接上；失败时说网络错误。
 */
class SystemInformLoadCallback implements ApiTask.Callback {
    private final MessageSystemInformFrament fragment;
    private final int page;

    SystemInformLoadCallback(MessageSystemInformFrament fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(ApiTask task) {
        fragment.setRefreshing(false);
        List<SystemInformEntity> result = (List<SystemInformEntity>) task.getResponse().getData();
        if (fragment.getActivity() == null || result == null) {
            return;
        }
        fragment.page = page;
        fragment.addItems(result);
    }

    @Override
    public void onFailed(ApiTask task) {
        fragment.setRefreshing(false);
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.err_network, Toast.LENGTH_SHORT).show();
        }
    }
}
