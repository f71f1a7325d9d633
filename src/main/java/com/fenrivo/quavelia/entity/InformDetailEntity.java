/*
 * Holder for one notice's detail: the four strings are set once in the constructor and only read
 * back through getters, with no parsing or checks, so null values pass through unchanged.
 */
package com.fenrivo.quavelia.entity;

/**
 * 一条系统通知的详情：发布人、他的用户组、时间（已排好的文字）和内容（HTML）。
 */
public class InformDetailEntity {
    private final String author;
    private final String groupName;
    private final String dateline;
    private final String message;

    public InformDetailEntity(String author, String groupName, String dateline, String message) {
        this.author = author;
        this.groupName = groupName;
        this.dateline = dateline;
        this.message = message;
    }

    public String getAuthor() {
        return author;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDateline() {
        return dateline;
    }

    public String getMessage() {
        return message;
    }
}
