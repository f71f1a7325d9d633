/*
 * All three methods have empty default bodies, so an implementer overrides only those it supports.
 */
package com.fenrivo.zalnevo.searchlist.utils;

import org.json.JSONObject;

/**
 * 网页页面的分享与菜单: H5 通过它设置分享内容(带神策统计标题)和右上角菜单
 */
public interface IShareWithSensorsEventTrack {

    default void showShareBtnV2(String title, String desc, String imgUrl, String linkUrl, String trackTitle) {
    }

    default void showMenu(JSONObject json) {
    }

    default void hideMenu(JSONObject json) {
    }
}
