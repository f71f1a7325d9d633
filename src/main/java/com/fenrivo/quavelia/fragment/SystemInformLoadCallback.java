/*
 * Applies one page of system notices when the request answers. The refresh indicator is stopped in
 * every case, even on failure or detachment.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.teibaobeibbs.dao.SystemInformEntity;

import java.util.List;

/**
 * 一页系统消息到达：记下页码，第一页换掉、后面的页接上；失败时说网络错误。
 */
class SystemInformLoadCallback extends MessageAnswerCallback<MessageSystemInformFrament> {
    private final int page;

    SystemInformLoadCallback(MessageSystemInformFrament fragment, int page) {
        super(fragment);
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    @Override
    void answered(ApiTask task) {
        fragment.setRefreshing(false);
        List<SystemInformEntity> result = task == null ? null : (List<SystemInformEntity>) task.getResponse().getData();
        if (fragment.getActivity() != null && result != null) {
            // The page is recorded only when data arrived, so later page requests build on the
            // last page that actually loaded. A null task yields no data.
            fragment.page = page;
            fragment.addItems(result);
        }
    }
}
