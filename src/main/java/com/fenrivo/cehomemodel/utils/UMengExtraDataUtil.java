/*
 * Converts a string map to a JSON object string and back.
 */
package com.fenrivo.cehomemodel.utils;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UMengExtraDataUtil {

    public static String packInfo(Map<String, String> map) {
        JSONObject json = new JSONObject();
        // A null or empty map gives "{}"; a null value leaves its key out, because JSONObject.put
        // removes the key for null.
        if (map != null && map.size()!= 0) {
            for (String mapKey : map.keySet()) {
                try {
                    json.put(mapKey,map.get(mapKey));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return json.toString();
    }

    public static JSONObject unPackInfo(String packInfo) {
        JSONObject json = null;
        // Empty input and text that fails to parse both return null.
        if(TextUtils.isEmpty(packInfo)){
            return json;
        }
        try {
            json = new JSONObject(packInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;

    }
}
