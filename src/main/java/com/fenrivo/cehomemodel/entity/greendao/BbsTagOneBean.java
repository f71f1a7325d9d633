/*
 * Pairs one tag's info with the list of threads under that tag.
 */
package com.fenrivo.cehomemodel.entity.greendao;

import java.util.List;

public class BbsTagOneBean {
    public List<BbsHomeNewThreadEntity> threadList;
    public BbsTagInfoBean info;
}
