/*
 * Wraps the common supplier list from getCommonSupplyList, a GET call with no allParam;
 * cacheDataMode is the MATCH_COND mode, as in EquipmentListBean, though no CacheCondition field is
 * declared here.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.io.Serializable;
import java.util.List;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getCommonSupplyList", url = "app/appAccntPage/getCommonSupplyList", cacheTime = "600", classNamePrex = "OwnerSupply", requestType = "GET", cacheDataMode = "CACHE_DATE_MODE_MATCH_COND")
})
public class OwnerSupplyDataBean implements Serializable, BaseBean {
    public List<OwnerSupplyListDataBean> list;
}
