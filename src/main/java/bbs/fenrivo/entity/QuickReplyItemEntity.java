/*
 * Holds one option's id and content with plain pass-through accessors; a key missing from the
 * parsed JSON leaves its field null.
 */
package bbs.fenrivo.entity;

/**
 * 新人欢迎的快捷回复选项（由 Gson 按字段名解析）。
 */
public class QuickReplyItemEntity {
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
