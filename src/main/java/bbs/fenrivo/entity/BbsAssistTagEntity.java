/*
 * Getters only, so the three strings can be set only by field-based parsing.
 */
package bbs.fenrivo.entity;

/**
 * 互助的筛选标签（由 Gson 按字段名解析）；id 和 type 一起标识一个标签。
 */
public class BbsAssistTagEntity {
    private String id;
    private String type;
    private String name;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
