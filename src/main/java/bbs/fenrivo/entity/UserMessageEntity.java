/*
 * Read-only message holding the id and type, the sender's id, name and avatar, the post text,
 * postDel, the time, an image, a subject, and thread and post ids. All fields are strings with
 * getters only, so values come only from field-based parsing.
 */
package bbs.fenrivo.entity;

/**
 * 用户消息（回复或点赞，由 Gson 按字段名解析）；type 为 "post" 时是回复。
 */
public class UserMessageEntity {
    private String id;
    /**
     * A free-form string that nothing here restricts, so readers need a fallback for values they
     * do not know.
     */
    private String type;
    private String senderEuid;
    private String senderUsername;
    private String senderAvatar;
    private String postMessage;
    private String postDel;
    private String datelineStr;
    private String image;
    private String subject;
    private String tid;
    private String pid;
    private String threadType;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSenderEuid() {
        return senderEuid;
    }

    public String getSenderUsername() {
        return senderUsername;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public String getPostMessage() {
        return postMessage;
    }

    public String getPostDel() {
        return postDel;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public String getImage() {
        return image;
    }

    public String getSubject() {
        return subject;
    }

    public String getTid() {
        return tid;
    }

    public String getPid() {
        return pid;
    }

    public String getThreadType() {
        return threadType;
    }
}
