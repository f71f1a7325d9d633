/*
 * Fetches the forums a user may post in, each with its thread types, and builds SendPostTypeEntity
 * rows from them. Parsing also wraps those rows in a cache object whose save replaces the stored
 * forum table. getSendPostTypeEntityCache returns null until parseResponse has run.
 */
package com.fenrivo.quavelia.api;

import com.fenrivo.cehomesdk.network.ApiResponse;
import com.fenrivo.quavelia.MainApp;
import com.fenrivo.quavelia.model.entity.PostTypeEntity;
import com.fenrivo.teibaobeibbs.dao.SendPostTypeEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 发帖用的分区和类别：用户 userId 可以发帖的分区（data 为分区列表，每个带 types 类别列表）。
 */
public class PostMetaRequest extends BbsRecord {
    private static final String RELATIVE_URL = "/appThread/postMeta";
    private SendPostTypeEntityCache mCache;

    public PostMetaRequest(int userId) {
        super(RELATIVE_URL, userId);
    }

    @Override
    protected ApiResponse parseResponse(JSONObject json) throws JSONException {
        // The time is read once, so every forum row shares one creation time.
        long now = System.currentTimeMillis();
        List<SendPostTypeEntity> forums = rows(json.optJSONArray("data"), forum -> {
            // A forum's types are mapped by PostTypeEntity.getPostTypeEntity and boxed into one
            // value for setTypeList.
            List<PostTypeEntity> types = rows(forum.optJSONArray("types"), PostTypeEntity::getPostTypeEntity);
            SendPostTypeEntity entity = new SendPostTypeEntity();
            // fid is mandatory, so a forum without it fails the whole parse.
            entity.setFid(forum.getInt("fid"));
            entity.setName(forum.optString("name"));
            entity.setIsTitle(forum.optBoolean("isTitle"));
            entity.setTypeList(PostTypeEntity.boxing(types));
            entity.setCreateTime(now);
            return entity;
        });
        // The cache is rebuilt on each parse, so it holds the latest answer's forums.
        mCache = new SendPostTypeEntityCache(forums);
        return new ApiResponse<List<SendPostTypeEntity>>(json, forums);
    }

    public SendPostTypeEntityCache getSendPostTypeEntityCache() {
        return mCache;
    }

    /**
     * The forums of the answer, kept in place of those stored before.
     */
    public static class SendPostTypeEntityCache {
        private final List<SendPostTypeEntity> mForums;

        SendPostTypeEntityCache(List<SendPostTypeEntity> forums) {
            mForums = forums;
        }

        /**
         * Deletes every stored row before inserting, so the table holds only this answer's forums.
         * Without the delete, older forums would remain beside the new ones.
         */
        public void save() {
            MainApp.getDaoSession().getSendPostTypeEntityDao().deleteAll();
            MainApp.getDaoSession().getSendPostTypeEntityDao().insertInTx(mForums);
        }
    }
}
