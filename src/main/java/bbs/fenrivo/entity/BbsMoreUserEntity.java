/*
 * Mutable bean for a user row: id, avatar, name, lv, money and thread count, all strings with
 * getter and setter pairs and no logic. The numbers arrive as strings, so callers parse them
 * before comparing.
 */
package bbs.fenrivo.entity;

/**
 * 搜索出的用户（更多用户列表）；honor 为荣誉数组的 JSON 串。
 */
public class BbsMoreUserEntity {
    private String uid;
    private String avatar;
    private String name;
    private String lv;
    private String money;
    private String threadNum;
    /**
     * Stored as raw text rather than a list, so each reader decodes it and must handle a null
     * value.
     */
    private String honor;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(String threadNum) {
        this.threadNum = threadNum;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }
}
