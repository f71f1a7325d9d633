/*
 * Holds one chat user's id, connection token, two names and portrait URL behind getters only;
 * being Serializable, it can be put into Intents and Bundles.
 */
package com.fenrivo.zalnevo.im.entity;

import java.io.Serializable;

/**
 * 融云用户：cid 是聊天用的用户ID，token 用于连接，cname/rname 是昵称和真实姓名。
 */
public class ImUserEntity implements Serializable {

    private String cid;
    private String token;
    private String cname;
    private String rname;
    private String portraitUrl;

    public String getCid() {
        return cid;
    }

    public String getToken() {
        return token;
    }

    public String getCname() {
        return cname;
    }

    public String getRname() {
        return rname;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }
}
