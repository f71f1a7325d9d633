package bbs.fenrivo.entity;

/**
 * Counters of one thread, read by Gson from the statics response.
 */
public class ThreadStaticsEntity {
    private String tid;
    private String praise;
    private String share;
    private String replies;
    private boolean isPraise;
    private boolean isFavor;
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

    public boolean getIsPraise() {
        return isPraise;
    }

    public boolean getIsFavor() {
        return isFavor;
    }

    public boolean getIsFollow() {
        return isFollow;
    }
}
