/*
 * Holds one page of items: total, pageNo and pageSize as strings, plus the item list. It is usable
 * by Java serialization and by Parceler. The annotation records a GET request to the
 * app/appAccntPage/getMyEquipmentList path with pageNo and pageSize parameters, a cacheTime of
 * 600, and the method name getDemoMyEquipmentList.
 */
package com.fenrivo.devTools.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.io.Serializable;
import java.util.List;

import org.parceler.Parcel;

@MethodDescArray (@MethodDesc (url = "app/appAccntPage/getMyEquipmentList", allParam = "pageNo,pageSize", requestType = "GET", cacheTime = "600", hostCate = "SOLAR", methodName = "getDemoMyEquipmentList", classNamePrex = "DevToolsDemoNiuBiRecycleViewList", packageName ="com.fenrivo.devTools"))
@Parcel
public class DevToolsDemoNiuBiRecycleViewListBean implements Serializable, BaseBean {

    public String total;
    public String pageNo;
    public String pageSize;
    // The Parcel wrapper keeps a null list null and an empty list empty when passing it through a
    // parcel.
    public List<DevToolsDemoNiuBiRecycleViewItemBean> list;

}
