/*
 * Maps one question JSON object into a QaClassListEnity, and both the class-list parser and the
 * favourites parser call it. Every listed key is required, so a missing key throws JSONException.
 * A null input yields a blank entity, and images beyond the third are counted but not stored.
 */
package com.calvofen.api;

import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QAClassEntityParser {
    public static QaClassListEnity parse(JSONObject item) throws JSONException {
        QaClassListEnity entity = new QaClassListEnity();
        // For null input a fresh entity comes back with no fields and no timestamp, and the
        // caller's later setters still apply to it.
        if (item == null) {
            return entity;
        }
        entity.setQId(item.getString("id"));
        entity.setQtitle(item.getString("subject"));
        entity.setQDesc(item.getString("desc"));
        entity.setTypeList(item.getJSONArray("typeList").toString());
        entity.setUid(item.getString("uid"));
        entity.setUserName(item.getString("username"));
        entity.setAvater(item.getString("avatar"));
        entity.setDateLineStr(item.getString("datelineStr"));
        entity.setViews(item.getString("views"));
        entity.setReplies(item.getString("replies"));
        entity.setIsSolve(item.getString("isSolve"));
        entity.setAllowTel(item.getString("allowTel"));
        entity.setIsVideo(item.getString("isVideo"));
        entity.setAppUrl(item.getString("appUrl"));
        entity.setViewsStr(item.getString("viewsStr"));
        entity.setRepliesStr(item.getString("repliesStr"));
        entity.setIsFav(item.getString("isFav"));
        entity.setCategoryName(item.getString("categoryName"));
        entity.setBrandName(item.getString("brandName"));
        entity.setModelName(item.getString("modelName"));

        JSONArray image = item.getJSONArray("image");
        // imgSize is the full array length, so 4 images give imgSize 4 while only image1 to image3
        // are filled.
        entity.setImgSize(image.length());

        for (int j = 0; j < image.length(); j++) {
            JSONObject imgObj = image.getJSONObject(j);
            switch (j) {
                case 0:
                    entity.setImage1(imgObj.getString("img"));
                    break;
                case 1:
                    entity.setImage2(imgObj.getString("img"));
                    break;
                case 2:
                    entity.setImage3(imgObj.getString("img"));
                    break;
            }
        }
        // Every parsed entity gets the current time, whatever page it comes from; this differs
        // from the followed-questions parser, which stamps only page 1.
        entity.setDbCreateTime(System.currentTimeMillis());
        return entity;
    }
}
