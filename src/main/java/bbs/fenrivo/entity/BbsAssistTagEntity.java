package bbs.fenrivo.entity;

import java.io.Serializable;

public class BbsAssistTagEntity implements Serializable {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
