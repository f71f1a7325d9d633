/*
 * Builds one analytics property object through chained setters, each writing one key into a single
 * JSONObject. getObject returns that same object rather than a copy, so later setter calls change
 * what a caller already holds.
 */
package com.fenrivo.bbs.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 论坛点击事件的属性 (C_BBS_forumClick / C_BBS_detailClick): set what the click has; getObject
 * sends only the properties that were set.
 */
public class ForumClickEventEntity {

    private final JSONObject mObject = new JSONObject();

    /**
     * JSONObject.put with a null value removes the key, so a null argument leaves that property
     * out. Calling a setter twice keeps the last value. A JSONException is only printed, and the
     * chain goes on.
     */
    private ForumClickEventEntity put(String key, String value) {
        try {
            mObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ForumClickEventEntity setPageName(String pageName) {
        return put("page_name", pageName);
    }

    public ForumClickEventEntity setButtonName(String buttonName) {
        return put("button_name", buttonName);
    }

    public ForumClickEventEntity setTitle(String title) {
        return put("title", title);
    }

    public ForumClickEventEntity setCategory(String category) {
        return put("category", category);
    }

    public ForumClickEventEntity setBrand(String brand) {
        return put("brand", brand);
    }

    public ForumClickEventEntity setModel(String model) {
        return put("model", model);
    }

    public ForumClickEventEntity setKeyword(String keyword) {
        return put("keyword", keyword);
    }

    public JSONObject getObject() {
        return mObject;
    }
}
