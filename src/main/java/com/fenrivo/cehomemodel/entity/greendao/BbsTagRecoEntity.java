/*
 * Wraps one tag group and a total count kept as a String.
 */
package com.fenrivo.cehomemodel.entity.greendao;

public class BbsTagRecoEntity {
    public BbsTagOneBean one;//热门
    public String total;
}
