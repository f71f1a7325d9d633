/*
 * Builds a reply object of the given type from a reply's text, through that type's public
 * constructor taking a JSONObject.
 */
package com.fenrivo.quavelia.utils;

import org.json.JSONObject;

/**
 * 把应答原文读成给定的应答类型：类型自己有一个从 JSONObject 读出各字段的构造方法。
 * Unreadable text gives a response that is not OK.
 */
public class ResponseParser {

    public static <T> T parse(String body, Class<T> type) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (Exception e) {
            // Unparsable or null text gives an empty JSONObject instead of an exception.
            json = new JSONObject();
        }
        try {
            return type.getConstructor(JSONObject.class).newInstance(json);
        } catch (ReflectiveOperationException e) {
            // An exception thrown inside that constructor also ends here, wrapped as a reflective
            // exception.
            throw new IllegalArgumentException(type.getName() + " cannot be read from a reply", e);
        }
    }
}
