/*
 * Plain holder for one map cluster point: every value, the coordinates and the count included, is
 * kept as a String and only read through getters, since the class has no setters.
 */
package com.fenrivo.job.model;

import java.io.Serializable;

/**
 * 地图上一个地区的聚合点：地区编码、名称、坐标和条数。
 */
public class JobListEntity implements Serializable {
    private String adCode;
    private String adName;
    /**
     * Kept as a String like the coordinates, so a caller that needs a number must parse it.
     */
    private String acCount;
    private String latitude;
    private String longitude;

    public String getAdCode() {
        return adCode;
    }

    public String getAdName() {
        return adName;
    }

    public String getAcCount() {
        return acCount;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
