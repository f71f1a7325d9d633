package bbs.fenrivo.entity;

import java.io.Serializable;

public class SimplifiedUserEntity implements Serializable {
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
