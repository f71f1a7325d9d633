/*
 * Response to saving or deleting a common supplier, carrying msg, ret and the stored supplier in
 * data.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        // deleteCommonSupply reuses the saveCommonSupply url, sending only id and removeIt with
        // isEmpty set; the save call adds supplyName, supplyMobile and workPlace.
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "saveCommonSupply", url = "app/appAccntPage/saveCommonSupply", cacheTime = "600", classNamePrex = "SaveCommonSupply", requestType = "GET", allParam = "id,removeIt,supplyName,supplyMobile,workPlace"),
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "deleteCommonSupply", url = "app/appAccntPage/saveCommonSupply", cacheTime = "600", classNamePrex = "SaveCommonSupply", requestType = "GET", allParam = "id,removeIt", isEmpty = true),
})
public class OwnerSaveCommonSupplyBean implements BaseBean {
    public String msg;
    public String ret;
    public OwnerSaveCommonSupplyDataBean data;
}
