package com.fenrivo.zalnevo.searchlist.entity;

import com.zalnevo.db.entity.Area;

import java.util.List;

/**
 * 多选地区: type 1 is one province or city; the list holds the chosen areas.
 */
public class MultiArea {
    private int type;
    private List<Area> areaList;

    public MultiArea(int type, List<Area> areaList) {
        this.type = type;
        this.areaList = areaList;
    }

    public int getType() {
        return type;
    }

    public List<Area> getAreaList() {
        return areaList;
    }
}
