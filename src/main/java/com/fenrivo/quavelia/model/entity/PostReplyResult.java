/*
 * Immutable pair of a reply call's message code and the new post id, both fixed by the
 * constructor.
 */
package com.fenrivo.quavelia.model.entity;

/**
 * 回帖的结果：messageCode 为 0 表示回复已发出，pid 为新楼层。
 */
public class PostReplyResult {
    private final int messageCode;
    private final int pid;

    public PostReplyResult(int messageCode, int pid) {
        this.messageCode = messageCode;
        this.pid = pid;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public int getPid() {
        return pid;
    }
}
