/*
 * Plain data holder for one piece of equipment. Every field is a public String except statistics,
 * which is a nested StatisticsBean. EquipmentBean$$Parcelable reads and writes these fields
 * directly, so renaming one means changing it there too.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
class EquipmentBean implements Serializable,BaseBean {
    public String eqBrandName;
    public String eqBrandId;
    public String totalHours;
    public String nickName;
    public String eqCategoryId;
    public String eqModelId;
    public String buyTime;
    public String updateTime;
    public String uid;
    public String eqCategoryName;
    public String eqModelName;
    public String createTime;
    public String eqPrice;
    public StatisticsBean statistics;
    public String buyHours;
    public String id;
    public String createTimeStr;
    public String updateTimeStr;
}
