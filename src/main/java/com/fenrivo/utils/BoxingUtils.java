/*
 * Turns a list of beans into one text string and back, so objects can travel between screens or
 * processes as plain text. boxing writes each bean into its own Parcel, marshals it to bytes,
 * Base64-encodes them and joins the pieces with a space. unBoxing splits on that space and
 * reverses each step. The two methods must agree on SPLIT_CHAR and on the writeValue/readValue
 * format.
 */
package com.fenrivo.utils;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.fenrivo.fw.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装对象类，在作为参数传递到其他进程或者界面时，需要序列化，
 * 如果类中包含复杂数据类型时，无法序列化，可以将对象 编码成字符串，
 * 传递到其他页面，然后再通过序列化的方式在另一个页面
 * 或者进程中反序列化出对象
 */
public class BoxingUtils {

    private static final String SPLIT_CHAR = " ";

    @SuppressLint("NewApi")
    public static String boxing(List<BaseBean> dObjects) {
        // A null or empty list gives "", which unBoxing turns back into an empty list.
        if (dObjects == null || dObjects.size() == 0) {
            return "";
        }

        StringBuffer encodeStr = new StringBuffer();

        for (int i = 0; i < dObjects.size(); i++) {
            BaseBean dbObj = dObjects.get(i);
            // Each bean gets a fresh Parcel, which is recycled only after its bytes are copied
            // out.
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(dbObj);
            byte[] bytes = parcel.marshall();
            String res = Base64.encodeToString(bytes, Base64.DEFAULT);
            encodeStr.append(res);
            // The separator goes only between items, so three beans give "A B C". The Base64
            // alphabet has no space, so splitting is unambiguous.
            if (i < dObjects.size() - 1) {
                encodeStr.append(SPLIT_CHAR);
            }
            parcel.recycle();
        }
        return encodeStr.toString();

    }

    @SuppressLint("NewApi")
    public static List<BaseBean> unBoxing(String str) {
        List<BaseBean> datas = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return datas;
        }
        String[] itemValues = str.split(SPLIT_CHAR);
        for (String itemValue : itemValues) {
            Parcel parcel = Parcel.obtain();
            byte[] res = Base64.decode(itemValue, Base64.DEFAULT);
            parcel.unmarshall(res, 0, res.length);
            // we have to reset the position
            parcel.setDataPosition(0);
            // data is available over here
            BaseBean value = (BaseBean) parcel.readValue(BaseBean.class
                    .getClassLoader());
            datas.add(value);
            parcel.recycle();
        }
        return datas;
    }

}
