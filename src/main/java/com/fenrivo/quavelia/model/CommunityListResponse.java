/*
 * Parses the community list reply into a Result holding the viewer, an unread count and a page of
 * posts. Each post is built by the static readCommunity, which CommunityDetailResponse also calls.
 * joinImages and readComments flatten a post's images and comments into single strings. Missing
 * fields take the defaults of the opt getters instead of throwing.
 */
package com.fenrivo.quavelia.model;

import com.fenrivo.quavelia.model.entity.CommentEntity;
import com.fenrivo.teibaobeibbs.dao.CommunityEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表的应答：ret 为 0 时成功；data 里有看的人（user）、他未读的圈子消息数（message）和一页动态
 * （communityList，各带评论 comments）。
 */
public class CommunityListResponse {
    private final boolean ok;
    private final Result result;

    public CommunityListResponse(JSONObject json) {
        // A reply without ret reads as -1, which counts as failure.
        ok = json.optInt("ret", -1) == 0;
        JSONObject data = json.optJSONObject("data");
        // The result is null on failure or when data is missing.
        result = ok && data != null ? new Result(data) : null;
    }

    public boolean isOK() {
        return ok;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        private final User user;
        private final int message;
        private final List<CommunityEntity> communityList = new ArrayList<>();

        Result(JSONObject data) {
            JSONObject userJson = data.optJSONObject("user");
            // Without a user object the user is null. A user object missing uid or avatar gives 0
            // or an empty string.
            user = userJson == null ? null : new User(userJson.optInt("uid"), userJson.optString("avatar"));
            message = data.optInt("message");
            JSONArray list = data.optJSONArray("communityList");
            // A missing communityList leaves the list empty, because the null check sits in the
            // loop condition.
            for (int i = 0; list != null && i < list.length(); i++) {
                communityList.add(readCommunity(list.optJSONObject(i)));
            }
        }

        public User getUser() {
            return user;
        }

        public int getMessage() {
            return message;
        }

        public List<CommunityEntity> getCommunityList() {
            return communityList;
        }
    }

    public static class User {
        private final int id;
        private final String userAvatar;

        User(int id, String userAvatar) {
            this.id = id;
            this.userAvatar = userAvatar;
        }

        public int getId() {
            return id;
        }

        public String getUserAvatar() {
            return userAvatar;
        }
    }

    /**
     * One post of a list or detail reply; its images are kept comma-separated, its comments boxed.
     */
    static CommunityEntity readCommunity(JSONObject item) {
        // dateline arrives in seconds and is stored in milliseconds, so 90 becomes 90000. The last
        // argument is the local time at which this post was parsed.
        return new CommunityEntity(null, item.optInt("cid"), item.optLong("authorid"), item.optString("author"),
                item.optString("avatar"), item.optInt("groupid"), item.optString("group"),
                item.optLong("dateline") * 1000, item.optString("content"), joinImages(item.optJSONArray("images")),
                item.optString("location"), item.optInt("reply"), readComments(item.optJSONArray("comments")),
                item.optInt("more"), item.optInt("focus"), System.currentTimeMillis());
    }

    /**
     * Joins the image strings with commas and no spaces, so ["a.jpg","b.jpg"] gives "a.jpg,b.jpg".
     * A null or empty array gives an empty string.
     */
    static String joinImages(JSONArray images) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; images != null && i < images.length(); i++) {
            if (i > 0) {
                joined.append(',');
            }
            joined.append(images.optString(i));
        }
        return joined.toString();
    }

    /**
     * Parses each comment with CommentEntity.getEntity and boxes those that parse into one string.
     * A null array gives the boxing of an empty list.
     */
    static String readComments(JSONArray comments) {
        List<CommentEntity> list = new ArrayList<>();
        for (int i = 0; comments != null && i < comments.length(); i++) {
            try {
                list.add(CommentEntity.getEntity(comments.getJSONObject(i)));
            } catch (JSONException e) {
                // A comment without its fields is left out.
            }
        }
        return CommentEntity.boxing(list);
    }
}
