/*
 * Reshapes a parsed JSON response before Gson reads it. Under "items", or under "data" when
 * "items" is absent, a single object is wrapped in a one-element array. When neither key holds an
 * object or array, "data" is replaced with [{}]. The caller's JSONObject is changed in place, then
 * written back to text and wrapped in a Gson JsonReader. A JSONException produces a null reader.
 */
package com.fenrivo.utils.gsonconvert;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConvertJsonUtils {


    /**
     * Example: {"data":{"id":1}} with rootKey "data" becomes {"data":[{"id":1}]}. An array already
     * under rootKey is read unchanged. Returns null if a JSONException is caught.
     */
    public static JsonReader getJsonReader(JSONObject jsonObject,String rootKey,Gson gson){

        JsonReader jsonReader = null;
        try {
            if (jsonObject.optJSONObject(rootKey)!=null){
                //如果 rootKey 下是json对象，包成数组
                JSONObject jsonObjectItem = jsonObject.getJSONObject(rootKey);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonObjectItem);
                // This changes the caller's object, so after the call it holds the array form.
                jsonObject.remove(rootKey);
                jsonObject.put(rootKey, jsonArray);
                // The text is encoded and then decoded with the platform default charset, so the
                // round trip matches.
                ByteArrayInputStream stringInputStream = new ByteArrayInputStream(jsonObject.toString().getBytes());
                jsonReader = gson.newJsonReader(new InputStreamReader(stringInputStream));

            }else if (jsonObject.optJSONArray(rootKey)!=null){

                //如果有数组的串
                // rootKey already holds an array, so the object is read as it is.
                ByteArrayInputStream stringInputStream = new ByteArrayInputStream(jsonObject.toString().getBytes());
                jsonReader = gson.newJsonReader(new InputStreamReader(stringInputStream));
            }else{

                //是items/data下面的其他串，既不是数组也不是json对象
                ByteArrayInputStream stringInputStream = new ByteArrayInputStream(jsonObject.toString().getBytes());
                // Reached when rootKey is absent or holds a primitive or null, so the object
                // passes through unchanged.
                jsonReader = gson.newJsonReader(new InputStreamReader(stringInputStream));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  jsonReader;

    }



    /**
     * "items" is checked first, so when both keys hold containers only "items" is wrapped and
     * "data" is left as it is.
     */
    public static JsonReader getJsonReader(JSONObject jsonObject,Gson gson){

        JsonReader jsonReader = null;

        if ((jsonObject.optJSONObject("items")==null&&jsonObject.optJSONArray("items")==null)){

            if (jsonObject.optJSONObject("data")!=null||jsonObject.optJSONArray("data")!=null){

                jsonReader = getJsonReader(jsonObject,"data",gson);

            }else {
                //如果数据中既不存在data也不存在items
                //这种情况将{}数据让其转换为gson串

                JSONObject jsonZore = null;
                try {
                    jsonZore = new JSONObject("{}");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(jsonZore);
                    // Here "data" is absent or a non-container. For example,
                    // {"code":0,"data":"ok"} becomes {"code":0,"data":[{}]}.
                    jsonObject.remove("data");
                    jsonObject.put("data", jsonArray);//原先没有items数据的

                    ByteArrayInputStream stringInputStream = new ByteArrayInputStream(jsonObject.toString().getBytes());
                    jsonReader = gson.newJsonReader(new InputStreamReader(stringInputStream));
                } catch (JSONException e) {
                    // On failure jsonReader stays null and is returned as null.
                    e.printStackTrace();
                }

            }
        }else{
            //如果数据中存在items
            jsonReader = getJsonReader(jsonObject,"items",gson);
        }

        return  jsonReader;

    }






}
