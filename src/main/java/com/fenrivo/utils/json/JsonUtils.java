/*
 * Builds JSON request bodies as strings for account-related calls. Most methods first reject null
 * or empty strings with TextUtils.isEmpty and throw NullPointerException. Each then puts its
 * fields into a new JSONObject and serializes it. JSONException is declared because of
 * JSONObject.put.
 */
package com.fenrivo.utils.json;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {


    /**
     * Example: toJson("a","b") yields an object with "username":"a" and "password":"b". An empty
     * string for either argument throws the same way null does.
     */
    public static String toJson(String username, String password) throws JSONException {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            throw new NullPointerException("username or password will bemaybe null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", username);
        jsonObject.put("password", password);
        return jsonObject.toString();
    }


    /**
     * Produces an object with only the "username" key.
     */
    public static String toJsonForMobileByName(String username) throws JSONException {
        if (TextUtils.isEmpty(username) ) {
            throw new NullPointerException("username  maybe null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", username);
        return jsonObject.toString();

    }

    /**
     * The number argument is written under the "mobile" key, next to "type".
     */
    public static String toJsonForCode(String number,String type) throws JSONException {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(type)) {
            throw new NullPointerException("mobile number or type maybe null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", number);
        jsonObject.put("type", type);

        return jsonObject.toString();
    }

    /**
     * Produces "mobile" and "code" keys, and both must be non-empty.
     */
    public static String toJsonCodeLogin(String number,String code) throws JSONException {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(code)) {
            throw new NullPointerException("mobile number or code maybe null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", number);
        jsonObject.put("code", code);

        return jsonObject.toString();
    }

    /**
     * All three arguments must be non-empty. The values go under the keys "mobile", "password" and
     * "code".
     */
    public static String toJsonRegister(String number,String password,String code) throws JSONException {
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            throw new NullPointerException("mobile number or code maybe null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile", number);
        jsonObject.put("password", password);
        jsonObject.put("code", code);

        return jsonObject.toString();
    }

    /**
     * Only 0 is rejected, so negative ids pass. The id is written as a JSON number, not a string.
     */
    public static String  toJsonByDeleteMessage(int id) throws JSONException {
        if (id==0) {
            throw new NullPointerException("id may be null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        return jsonObject.toString();
    }


    /**
     * "type" is always the constant "wx", and only unionId comes from the caller.
     */
    public static String toJsonByJugdeUnionId(String unionId) throws JSONException {
        if (TextUtils.isEmpty(unionId)) {
            throw new NullPointerException("unionId may be null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "wx");
        jsonObject.put("unionId", unionId);
        return jsonObject.toString();
    }



    /**
     * All three arguments are required. The object carries "type":"wx" plus unionId, code and
     * mobile.
     */
    public static String toJusonByAddUnionId(String unionId, String code, String mobile) throws JSONException {
        if (TextUtils.isEmpty(unionId) || TextUtils.isEmpty(code) || TextUtils.isEmpty(mobile)) {
            throw new NullPointerException("unionId .code . mobile may be null");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "wx");
        jsonObject.put("unionId", unionId);
        jsonObject.put("code", code);
        jsonObject.put("mobile", mobile);
        return jsonObject.toString();

    }

    /**
     * No arguments are checked. With a null argument, org.json's put removes that key, so it is
     * left out rather than written as null.
     */
    public static String toJsonByBindWx(String unionld,String mobile) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("unionId", unionld);
        jsonObject.put("mobile", mobile);
        return jsonObject.toString();
    }


}
