package bbs.fenrivo.entity;

/**
 * Unread message counts of /userMessage/unread/count, read by Gson from "data".
 */
public class UnReadMsgItem {
    private int count;

    public int getCount() {
        return count;
    }
}
