/*
 * Response to saving or deleting a common income entry, carrying msg, ret and the stored record in
 * data.
 */
package com.fenrivo.ownerservice.model;

import com.fenrivo.fw.BaseBean;
import com.sellevia.gcg.annotations.java.MethodDesc;
import com.sellevia.gcg.annotations.java.MethodDescArray;

@MethodDescArray({
        // Both descriptors call the same saveCommonIncome url; the delete one sends only id and
        // removeIt and sets isEmpty, while the save one sends every entry field.
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "saveCommonIncome", url = "app/appAccntPage/saveCommonIncome", cacheTime = "600", classNamePrex = "OwnerIncomList", requestType = "GET", allParam = "id,removeIt,alias,amount,hours,workPrice,workType,workContent,remarks,notPayment"),
        @MethodDesc(packageName = "com.fenrivo.ownerservice", hostCate = "SOLAR", methodName = "delCommonIncome", url = "app/appAccntPage/saveCommonIncome", cacheTime = "600", classNamePrex = "OwnerIncomList", requestType = "GET", allParam = "id,removeIt", isEmpty = true),
})
public class OwnerSaveCommonIncomeBean implements BaseBean {
    public String msg;
    public String ret;
    public OwnerSaveIncomeDataBean data;
}
