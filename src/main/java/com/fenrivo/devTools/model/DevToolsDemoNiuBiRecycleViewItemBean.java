/*
 * Holds one record as seventeen public String fields, usable by Java serialization and by
 * Parceler. The generated wrapper copies each field by name in a fixed order, so a new field needs
 * matching write and read lines there.
 */
package com.fenrivo.devTools.model;

import com.fenrivo.fw.BaseBean;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class DevToolsDemoNiuBiRecycleViewItemBean implements Serializable,BaseBean
{
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes.
     */
    private static final long serialVersionUID = -6328646739205264396L;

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
    public String buyHours;
    public String id;
    public String createTimeStr;
    public String updateTimeStr;

    /**
     * The wrapper's read creates instances through this public no-argument constructor.
     */
    public DevToolsDemoNiuBiRecycleViewItemBean()
    {
    }
}
