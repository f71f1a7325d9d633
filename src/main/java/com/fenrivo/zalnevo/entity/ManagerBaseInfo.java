/*
 * Holds an agent's profile as received: contact details, profile-page figures and the on-sale and
 * sold equipment lists. Only getters are shown, so every field keeps its default, 0 or null,
 * unless something outside these accessors fills it.
 */
package com.fenrivo.zalnevo.entity;

import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 管家（经纪人）信息：基本信息，经纪人主页上的头像、入职时间、介绍、成交/带看/合影数，以及在售和成交的设备。
 */
public class ManagerBaseInfo implements Serializable {

    private int employeeId;
    private String name;
    private String mobile;
    private String avatar;
    /**
     * Kept as text exactly as received; nothing here parses it into a date.
     */
    private String entryTime;
    private String introduce;
    private int turnoverNum;
    private int lookNum;
    private int groupPhotoNum;
    /**
     * Either list is null rather than empty when never filled, so check before iterating.
     */
    private List<EquipmentRecordListEntity> onSaleList;
    private List<EquipmentRecordListEntity> turnoverList;

    public int getEmployeeId() {
        return employeeId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getTurnoverNum() {
        return turnoverNum;
    }

    public int getLookNum() {
        return lookNum;
    }

    public int getGroupPhotoNum() {
        return groupPhotoNum;
    }

    public List<EquipmentRecordListEntity> getOnSaleList() {
        return onSaleList;
    }

    public List<EquipmentRecordListEntity> getTurnoverList() {
        return turnoverList;
    }
}
