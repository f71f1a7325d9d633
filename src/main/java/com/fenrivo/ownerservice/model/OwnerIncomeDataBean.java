/*
 * Wraps the list returned by the getCommonIncomeList GET call, which declares no allParam; the
 * OwnerIncomList prefix is shared with the save and delete common-income descriptors.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.io.Serializable;
import java.util.List;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getCommonIncomeList", url = "app/appAccntPage/getCommonIncomeList", cacheTime = "600", classNamePrex = "OwnerIncomList", requestType = "GET", cacheDataMode = "CACHE_DATE_MODE_IGNORE_COND")
})
public class OwnerIncomeDataBean implements Serializable, BaseBean {
    public List<OwnerIncomeListDataBean> list;
}
