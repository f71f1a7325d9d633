/*
 * Lookup lists from getDictionaries for equipment, expenditure types, income types and suppliers;
 * cacheDataMode is the IGNORE_COND mode.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.io.Serializable;
import java.util.List;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getDictionaries", url = "app/appAccntPage/getDictionaries", cacheTime = "600", classNamePrex = "StatisticsAccountList", requestType = "GET", cacheDataMode = "CACHE_DATE_MODE_IGNORE_COND")
})
public class OwnerDictBean implements Serializable, BaseBean {
    // All four lists share EquipmentsBean as their element type, so a change to that class affects
    // each of them.
    public List<EquipmentsBean> equipments;
    public List<EquipmentsBean> expenditureTypes;
    public List<EquipmentsBean> incomeTypes;
    public List<EquipmentsBean> suppliers;
}
