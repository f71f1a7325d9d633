/*
 * Empty body type for deleteEquipment, a POST to the saveEquipment url with only removeIt and id
 * and isEmpty set; unlike the other descriptors it gives no cacheTime.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "deleteEquipment", url = "app/appAccntPage/saveEquipment", classNamePrex = "OwnerEquipmentList", requestType = "POST", allParam = "removeIt,id", isEmpty = true),
})
public class OwnerServiceEmptyBean implements BaseBean {
}
