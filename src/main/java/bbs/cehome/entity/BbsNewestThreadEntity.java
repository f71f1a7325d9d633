package bbs.cehome.entity;

/**
 * One tab of the newest threads: the tab's title and the thread type it lists.
 */
public class BbsNewestThreadEntity {
    private String typeName;
    private String typeValue;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
