/*
 * Applies one page of replies when the request answers. The refresh indicator is stopped in every
 * case, even on failure or detachment.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.List;

/**
 * 一页回复到达：记下页码，第一页换掉、后面的页接上；失败时说网络错误。
 */
class ReplyMineLoadCallback extends MessageAnswerCallback<MessageReplyMineFrament> {
    private final int page;

    ReplyMineLoadCallback(MessageReplyMineFrament fragment, int page) {
        super(fragment);
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    @Override
    void answered(ApiTask task) {
        fragment.setRefreshing(false);
        List<ReplyMeEntity> result = task == null ? null : (List<ReplyMeEntity>) task.getResponse().getData();
        if (fragment.getActivity() != null && result != null) {
            // The page is recorded only when data arrived, so the next pull-up asks for the page
            // after the last one that loaded. A null task yields no data.
            fragment.page = page;
            fragment.addReplies(result);
        }
    }
}
