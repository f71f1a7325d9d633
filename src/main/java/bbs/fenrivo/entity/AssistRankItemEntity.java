package bbs.fenrivo.entity;

import java.io.Serializable;

/**
 * One user of the assist ranking, read by Gson.
 */
public class AssistRankItemEntity implements Serializable {
    private String uid;
    private String username;
    private String avatar;
    private String rank;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRank() {
        return rank;
    }
}
