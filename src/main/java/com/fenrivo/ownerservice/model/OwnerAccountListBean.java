/*
 * Paged account entries from getHomeMyAccountList, sent as POST with pageNo and pageSize; the int
 * getters parse the String fields again on every call.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

import java.util.List;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getHomeMyAccountList", url = "app/appAccntPage/getHomeMyAccountList", allParam = "pageNo,pageSize", cacheTime = "600", classNamePrex = "StatisticsAccountList", requestType = "POST")
})
public class OwnerAccountListBean implements BaseBean {
    public String pageNo;
    public String pageSize;
    public String total;
    public List<OwnerAccountListDataBean> list;

    // A null or non-numeric pageNo throws NumberFormatException; "3" yields 3.
    public int getPageNo() {
        return Integer.parseInt(pageNo);
    }

    // Parses like getPageNo, so a missing total throws instead of giving zero.
    public int getTotal() {
        return Integer.parseInt(total);
    }

    public List<OwnerAccountListDataBean> getList() {
        return list;
    }
}
