package com.fenrivo.cehomemodel.entity;

/**
 * A praise count change of a thread, posted on the bus as "RNPraise".
 */
public class RNPraiseEntity {
    private String tid;
    private int num;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
