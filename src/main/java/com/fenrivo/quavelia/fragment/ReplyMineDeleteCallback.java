/*
 * Runs once a reply-deletion request answers. If a task came back and the fragment is still
 * attached, it leaves select mode and removes exactly the entries that were sent for deletion from
 * the local store. A null task changes nothing here.
 */
package com.fenrivo.quavelia.fragment;

import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.teibaobeibbs.dao.ReplyMeEntity;

import java.util.List;

/**
 * 服务器删掉之后：退出选择状态，本地也删掉；失败时说网络错误。
 */
class ReplyMineDeleteCallback extends MessageAnswerCallback<MessageReplyMineFrament> {
    private final List<ReplyMeEntity> deleted;

    ReplyMineDeleteCallback(MessageReplyMineFrament fragment, List<ReplyMeEntity> deleted) {
        super(fragment);
        this.deleted = deleted;
    }

    @Override
    void answered(ApiTask task) {
        if (task != null && fragment.getActivity() != null) {
            fragment.exitSelectMode();
            fragment.deleteLocal(deleted);
        }
    }
}
