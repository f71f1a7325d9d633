/*
 * Mutable holder for one news item whose title, time text and link stay null until set; nothing
 * here checks that the link is well formed or the time parseable.
 */
package com.fenrivo.zalnevo.league.entity;

/**
 * 加盟商工作台的一条最新活动：标题、发布时间和链接。
 */
public class LeagueUnionerNewsEntity {
    private String title;
    private String createTimeStr;
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
