/*
 * Read-only holder whose four strings have getters only, so values come in only through
 * field-based parsing. Serializable lets it travel as an Intent extra.
 */
package bbs.fenrivo.entity;

import java.io.Serializable;

/**
 * 互助之星排行里的一位用户（由 Gson 按字段名解析）；rank 为名次数字串。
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
