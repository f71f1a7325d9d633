package com.fenrivo.zalnevo.searchlist.constants;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;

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

    /**
     * E39 快速卖车: the page, the button, and the machine as filled in (price in 万, year, category,
     * brand, model, hours, province, city, county).
     */
    public static void E39EventKey(Context context, String pageName, String buttonName, double price, String year, String category,
                                   String brand, String model, long hours, String province, String city, String county) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            properties.put("button_name", buttonName);
            properties.put("price", price);
            properties.put("year", year);
            properties.put("category", category);
            properties.put("brand", brand);
            properties.put("model", model);
            properties.put("hours", hours);
            properties.put("province", province);
            properties.put("city", city);
            properties.put("county", county);
            track(context, "E39", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E40 快速卖车未完成离开提示: the tapped button.
     */
    public static void E40EventKey(Context context, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", buttonName);
            track(context, "E40", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E100 我的优惠券页点击: the tapped button and the user's mobile.
     */
    public static void E100EventKey(Context context, String buttonName, String phone) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", buttonName);
            properties.put("phone", phone);
            track(context, "E100", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E35 免责声明: the tapped button.
     */
    public static void E35EventKey(Context context, String buttonName) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", buttonName);
            track(context, "E35", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * E6 列表中点击设备: the page, the list, the equipment and its 1-based place in the list.
     */
    public static void E6EventKey(Context context, String pageName, String listName, EquipmentRecordListEntity entity, int position) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("page_name", pageName);
            properties.put("list_name", listName);
            properties.put("eq_id", String.valueOf(entity.getEqId()));
            properties.put("eq_title", entity.getEqTitle());
            properties.put("position", position);
            track(context, "E6", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The symbol that ties a free call to this device: a random hundred-thousand seed, "$", and
     * the Sensors distinct id (the products' call dialog builds its ad id the same way).
     */
    public static String getUnique_symbol(Context context) {
        int randomSeed = ((int) (Math.random() * 9 + 1)) * 100000;
        return randomSeed + "$" + SensorsDataAPI.sharedInstance(context).getDistinctId();
    }

    /**
     * E69 加盟商设备管理按钮点击: the button's label and the equipment id.
     */
    public static void E69EventKey(Context context, String buttonName, String eqId) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("button_name", buttonName);
            properties.put("eq_id", eqId);
            track(context, "E69", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
