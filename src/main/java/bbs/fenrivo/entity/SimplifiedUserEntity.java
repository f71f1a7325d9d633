/*
 * Read-only uid, name and avatar strings with getters only, so values come only from parsing.
 */
package bbs.fenrivo.entity;

/**
 * 搜索结果里的用户（由 Gson 按字段名解析）。
 */
public class SimplifiedUserEntity {
    private String uid;
    private String username;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }
}
