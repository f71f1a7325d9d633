/*
 * Serializable holder for a theme response's version, download URL, start time and end time
 * strings, filled either by the four-argument constructor or by the no-argument constructor
 * followed by setters.
 */
package com.fenrivo.cehomemodel.entity.dynamictheme;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 主题换肤返回的数据体实体类
 */

public class ThemeStyleRespEntity implements Serializable{
    private static final long serialVersionUID = -1115100795012639761L;
    String strVersion;//版本号
    String strUrl;//下载地址
    String strStartTime;//开始时间
    String strEndTime;//结束时间

    public ThemeStyleRespEntity(){
    }

    public ThemeStyleRespEntity(String version, String url, String starttime, String endtime) {
        strVersion = version;
        strUrl = url;
        strStartTime = starttime;
        strEndTime = endtime;
    }

    public String getVersion() {
        return strVersion;
    }

    public String getUrl() {
        return strUrl;
    }

    public String getStartTime() {
        return strStartTime;
    }

    public String getEndTime() {
        return strEndTime;
    }

    public void setVersion(String strVersion) {
        this.strVersion = strVersion;
    }

    public void setUrl(String strUrl) {
        this.strUrl = strUrl;
    }

    public void setStartTime(String strStartTime) {
        this.strStartTime = strStartTime;
    }

    public void setEndTime(String strEndTime) {
        this.strEndTime = strEndTime;
    }

    /**
     * Overloads rather than overrides equals(Object), so it is chosen only for an argument
     * statically typed as ThemeStyleRespEntity; all four fields must match under TextUtils.equals,
     * where two nulls count as equal, and a null argument throws NullPointerException.
     */
    public boolean equals(ThemeStyleRespEntity obj){
        return TextUtils.equals(obj.getVersion(), getVersion())
                && TextUtils.equals(obj.getStartTime(), getStartTime())
                && TextUtils.equals(obj.getEndTime(), getEndTime())
                && TextUtils.equals(obj.getUrl(),getUrl());
    }
}
