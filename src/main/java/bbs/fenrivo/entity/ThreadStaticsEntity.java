/*
 * Read-only thread counts, kept as strings, plus three flags. Getters only, so values come only
 * from field-based parsing.
 */
package bbs.fenrivo.entity;

/**
 * 帖子的统计数（由 Gson 按字段名解析）。
 */
public class ThreadStaticsEntity {
    private String tid;
    private String praise;
    private String share;
    private String replies;
    /**
     * The three booleans stay false when the parsed data leaves them out.
     */
    private boolean isFavor;
    private boolean isPraise;
    private boolean isFollow;

    public String getTid() {
        return tid;
    }

    public String getPraise() {
        return praise;
    }

    public String getShare() {
        return share;
    }

    public String getReplies() {
        return replies;
    }

    public boolean getIsFavor() {
        return isFavor;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    public boolean getIsFollow() {
        return isFollow;
    }
}
