/*
 * Holds one ranking entry, score, province and rank, all strings, each with a getter and setter.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class Ranking {

    /**
     * Stored as text, so "10" sorts before "9" in a string comparison; parse before ordering.
     */
    private String score;
    private String province;
    private String rank;

    public Ranking() {
    }

    public Ranking(String score, String province, String rank) {
        this.score = score;
        this.province = province;
        this.rank = rank;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

}
