/*
 * Mutable id and name pair with getters and setters only; either value may be null.
 */
package bbs.fenrivo.entity;

/**
 * 搜索框的联想提示词。
 */
public class FenrivoSearchPromptEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
