/*
 * Extends BbsBasicThreadEntity with one ranking row, kept in private fields behind plain
 * accessors. The row holds an item type, user ids and avatar, and thread, score, follow, rank and
 * up-down strings, plus a cache tag.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_RANK_ENTITY" (fields as its callers use them).
 */
public class BbsRankEntity extends BbsBasicThreadEntity {

    /**
     * itemType is the only primitive field, so it reads 0 when never set; every other field is a
     * String that starts null.
     */
    private int itemType;
    /**
     * uid and euid are stored separately; setting one does not change the other.
     */
    private String uid;
    private String avatar;
    private String username;
    private String thread;
    /**
     * score and rank are strings, so numeric ordering needs parsing; plain string comparison puts
     * "10" before "9".
     */
    private String score;
    private String follow;
    private String rank;
    private String upDown;
    /**
     * cacheTag is a free-form string, and nothing here checks it.
     */
    private String cacheTag;
    private String euid;

    public BbsRankEntity() {
    }

    /**
     * Sets only the eleven fields declared here, in declaration order; inherited state comes from
     * BbsBasicThreadEntity's no-argument constructor.
     */
    public BbsRankEntity(int itemType, String uid, String avatar, String username, String thread, String score, String follow, String rank, String upDown, String cacheTag, String euid) {
        this.itemType = itemType;
        this.uid = uid;
        this.avatar = avatar;
        this.username = username;
        this.thread = thread;
        this.score = score;
        this.follow = follow;
        this.rank = rank;
        this.upDown = upDown;
        this.cacheTag = cacheTag;
        this.euid = euid;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getThread() {
        return thread;
    }

    public void setThread(String thread) {
        this.thread = thread;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFollow() {
        return follow;
    }

    public void setFollow(String follow) {
        this.follow = follow;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUpDown() {
        return upDown;
    }

    public void setUpDown(String upDown) {
        this.upDown = upDown;
    }

    public String getCacheTag() {
        return cacheTag;
    }

    public void setCacheTag(String cacheTag) {
        this.cacheTag = cacheTag;
    }

    public String getEuid() {
        return euid;
    }

    public void setEuid(String euid) {
        this.euid = euid;
    }

}
