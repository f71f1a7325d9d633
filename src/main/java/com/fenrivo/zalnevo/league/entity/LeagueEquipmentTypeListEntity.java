/*
 * Both fields are plain Strings that stay null until set; the label shown and the value used in
 * the request are stored separately, so one can change without the other.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 设备列表的一个状态标签：显示的名称和请求用的状态值。
 */
public class LeagueEquipmentTypeListEntity {

    private String typeName;
    private String typeValue;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
