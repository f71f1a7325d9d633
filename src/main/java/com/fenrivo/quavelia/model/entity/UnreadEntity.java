/*
 * Immutable record of one community message. Every value is set once by the constructor and only
 * read afterwards.
 */
package com.fenrivo.quavelia.model.entity;

/**
 * 圈子消息：谁（头像、名字）在哪条动态（communityId）下评论了什么，时间（毫秒）。
 */
public class UnreadEntity {
    private final int communityId;
    private final String avatar;
    private final String userName;
    private final String content;
    private final long dateline;

    public UnreadEntity(int communityId, String avatar, String userName, String content, long dateline) {
        this.communityId = communityId;
        this.avatar = avatar;
        this.userName = userName;
        this.content = content;
        this.dateline = dateline;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public long getDateline() {
        return dateline;
    }
}
