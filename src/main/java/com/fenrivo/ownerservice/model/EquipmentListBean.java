/*
 * Paged response for the getMyEquipmentList GET call, which takes pageNo and pageSize and returns
 * total plus a list of OwnerServiceEquipmentEntity; that element type also implements
 * Serializable.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.CacheCondition;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.io.Serializable;
import java.util.List;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getMyEquipmentList", url = "app/appAccntPage/getMyEquipmentList", cacheTime = "600", classNamePrex = "OwnerEquipmentList", requestType = "GET", allParam = "pageNo,pageSize", cacheDataMode = "CACHE_DATE_MODE_MATCH_COND", loadCacheCondition = "if(pageNo==\"1\")")
})
public class EquipmentListBean implements Serializable, BaseBean {
    // Tagged with "1", the same value the loadCacheCondition above tests pageNo against, so the
    // first page is the one that meets the condition.
    @CacheCondition(value = "1")
    public String pageNo;
    public String pageSize;
    public String total;
    public List<OwnerServiceEquipmentEntity> list;
}
