/*
 * Holds one ranking overview row as six plain values on top of what BbsBasicThreadEntity supplies.
 * Values come in through the six-argument constructor or the setters and come back unchanged from
 * the getters. Nothing here checks, parses or derives a value.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_RANK_MY_OVER_VIEW_ENTITY" (fields as its callers use them).
 */
public class BbsRankMyOverViewEntity extends BbsBasicThreadEntity {

    /**
     * The only int here, so it reads 0 after the no-arg constructor, while the String fields start
     * as null.
     */
    private int itemType;
    private String score;
    private String month;
    private String rank;
    private String upDown;
    private String cacheTag;

    public BbsRankMyOverViewEntity() {
    }

    /**
     * Arguments are assigned in declaration order, and five of the six are String, so swapping two
     * of them compiles.
     */
    public BbsRankMyOverViewEntity(int itemType, String score, String month, String rank, String upDown, String cacheTag) {
        this.itemType = itemType;
        this.score = score;
        this.month = month;
        this.rank = rank;
        this.upDown = upDown;
        this.cacheTag = cacheTag;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

}
