package com.fenrivo.zalnevo.searchlist.constants;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * 二手设备的神策埋点: one method per event of the tracking plan (E27_1, E28_1, E42, E82 ...).
 * Failures are only printed.
 */
public class SensorsEventKey {

    private static void track(Context context, String event, JSONObject properties) {
        try {
            properties.put("client", "Android");
            SensorsDataAPI.sharedInstance(context).track(event, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E42 选择地域: the chosen province and city, and whether it came from several areas.
     */
    public static void ProvinceE42EventKey(Context context, String pageName, String buttonName, String province, String city, boolean isMulti) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            properties.put("button_name", buttonName);
            properties.put("province", province);
            properties.put("city", city);
            properties.put("is_multi", isMulti);
            track(context, "E42", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E27_1 免费通话按钮点击.
     */
    public static void E27_1EventKey(Context context, String pageName, String buttonName, String eqId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            properties.put("button_name", buttonName);
            properties.put("eq_id", eqId);
            track(context, "E27_1", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E28_1 拨打管家电话.
     */
    public static void E28_1WithManager(Context context, String eqId, String pageName, String phone, String managerName, String plate, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("eq_id", eqId);
            properties.put("page_name", pageName);
            properties.put("phone", phone);
            properties.put("manager_name", managerName);
            properties.put("plate", plate);
            properties.put("button_name", buttonName);
            track(context, "E28_1", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E28_1 拨打免费电话 (no manager).
     */
    public static void E28_1EventKey(Context context, String eqId, String pageName, String phone, String plate, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("eq_id", eqId);
            properties.put("page_name", pageName);
            properties.put("phone", phone);
            properties.put("plate", plate);
            properties.put("button_name", buttonName);
            track(context, "E28_1", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E82 聊天相关点击.
     */
    public static void E82EventKey(Context context, String pageName, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            properties.put("button_name", buttonName);
            track(context, "E82", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
