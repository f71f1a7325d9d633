package bbs.fenrivo.entity;

import java.io.Serializable;

/**
 * 未读消息数 (data of /userMessage/unread/count).
 */
public class UnReadMsgItem implements Serializable {
    public int count;
}
