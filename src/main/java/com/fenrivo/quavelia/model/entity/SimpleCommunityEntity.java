/*
 * Immutable summary of one post a user made. Every value is fixed by the constructor and read back
 * through getters, so the class only carries data from a parser to a list.
 */
package com.fenrivo.quavelia.model.entity;

/**
 * 用户发过的一条动态（列表里的摘要）：id、内容、第一张图、时间（毫秒）和评论数。
 */
public class SimpleCommunityEntity {
    private final int communityId;
    private final String content;
    private final String image;
    private final long dateline;
    private final int reply;

    public SimpleCommunityEntity(int communityId, String content, String image, long dateline, int reply) {
        this.communityId = communityId;
        this.content = content;
        this.image = image;
        this.dateline = dateline;
        this.reply = reply;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public long getDateline() {
        return dateline;
    }

    public int getReply() {
        return reply;
    }
}
