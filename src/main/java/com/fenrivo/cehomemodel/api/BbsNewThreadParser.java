/*
 * Converts one thread object from a JSON reply into a new BbsHomeNewThreadEntity. Required fields
 * are read with getString, so any missing one aborts the whole parse with JSONException. Optional
 * fields are guarded by has checks and stay unset when absent. Each call stamps its entity with
 * the current time.
 */
package com.fenrivo.cehomemodel.api;

import android.text.TextUtils;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsNewThreadParser {
    public static BbsHomeNewThreadEntity parse(JSONObject json) throws JSONException {

        // A null object is rejected with JSONException, so callers can handle it like any other
        // malformed item.
        if ( json == null ) {
            throw new JSONException("empty json string");
        }

        BbsHomeNewThreadEntity entity = new BbsHomeNewThreadEntity();
        entity.setTid(json.getString("tid"));
        entity.setTitle(json.getString("title"));
        entity.setSummary(json.getString("summary"));
        // Every parsed entity gets item type 2, whatever the JSON holds.
        entity.setItemType(2);

        // "images" takes precedence over "image" when both are present
        JSONArray jRAr = new JSONArray();
        if ( json.has("image") ) {
            jRAr = json.getJSONArray("image");
        }
        if ( json.has("images") ) {
            jRAr = json.getJSONArray("images");
        }
        // Image size records the full array length even though only the first three entries are
        // stored. For example, five images give size 5 with image1 to image3 filled and the other
        // two dropped.
        entity.setImageSize(jRAr.length());
        for ( int j = 0; j < jRAr.length(); j++ ) {
            JSONObject image = jRAr.getJSONObject(j);
            // Each stored image entry must carry both "img" and "type", otherwise the whole thread
            // fails to parse.
            switch ( j ) {
                case 0:
                    entity.setImage1(image.getString("img"));
                    entity.setType1(image.getString("type"));
                    break;
                case 1:
                    entity.setImage2(image.getString("img"));
                    entity.setType2(image.getString("type"));
                    break;
                case 2:
                    entity.setImage3(image.getString("img"));
                    entity.setType3(image.getString("type"));
                    break;
            }
        }

        entity.setDatelineStr(json.getString("datelineStr"));
        entity.setViews(json.getString("views"));
        entity.setReplies(json.getString("replies"));
        entity.setPraise(json.getString("praise"));
        entity.setIsPraise(json.getString("isPraise"));
        entity.setShare(json.getString("share"));
        entity.setUid(json.getString("uid"));
        entity.setUserName(json.getString("username"));
        entity.setAvatar(json.getString("avatar"));
        if ( json.has("lv") ) {
            entity.setLv(json.getString("lv"));
        }
        // The honor value is first read as text, so an empty string or the literal "null" skips
        // it. Anything else is then read as an array and stored as its JSON text.
        if ( json.has("honor") && !TextUtils.isEmpty(json.getString("honor")) && !"null".equals(json.getString("honor"))) {
            entity.setHonor(json.getJSONArray("honor").toString());
        }
        entity.setThreadUrl(json.getString("threadUrl"));
        // This creation time is the local parse time, not a value taken from the server.
        entity.setDbCreateTime(System.currentTimeMillis());

        entity.setDavColor(json.getString("davColor"));
        entity.setDavImg(json.getString("davImg"));
        entity.setDavName(json.getString("davName"));

        if ( json.has("tag") ) {
            entity.setTag(json.getJSONArray("tag").toString());
        }
        entity.setStamp(json.getString("stamp"));
        if(json.has("header")){
        	entity.setHeader(json.getString("header"));
        }

        if ( json.has("floor") ) {
            // An empty floor string becomes 0. Any other text must be an integer, else
            // Integer.parseInt throws NumberFormatException, which is not a JSONException.
            String floorStr = json.getString("floor");
            entity.setFloor(TextUtils.isEmpty(floorStr) ? 0 : Integer.parseInt(floorStr));
        }

        if ( json.has("ranking") ) {
            // Each ranking key is optional, but a "ranking" entry that is present and not an
            // object throws JSONException.
            JSONObject temp = json.getJSONObject("ranking");
            if ( temp.has("score") ) {
                entity.setScore(temp.getString("score"));
            }
            if ( temp.has("province") ) {
                entity.setProvince(temp.getString("province"));
            }
            if ( temp.has("rank") ) {
                entity.setRank(temp.getString("rank"));
            }
        }
        if ( json.has("threadType") ) {
            entity.setThreadType(json.getString("threadType"));
        }
        if(json.has("isDynamic")){
        	entity.setIsDynamic(json.getString("isDynamic"));
        }
        return entity;
    }
}
