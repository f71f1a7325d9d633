/*
 * Single-field response for the getMyAccntDays GET call; accntDays arrives as a String, so any day
 * count must be parsed before arithmetic.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "getMyAccntDays", url = "app/appAccntPage/getMyAccntDays", cacheTime = "600", classNamePrex = "StatisticsAccountList", requestType = "GET")
})
public class OwnerAccntDaysBean implements BaseBean {
    public String accntDays;
}
