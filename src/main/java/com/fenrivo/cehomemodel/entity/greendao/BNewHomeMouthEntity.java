package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BNEW_HOME_MOUTH_ENTITY" (fields as its callers use them).
 */
public class BNewHomeMouthEntity {

    private Long autoId;
    // The interest tiles of the home feed, read by Gson from its "intrest" array; not stored.
    private String id;
    private String name;
    private String imgPath;

    public BNewHomeMouthEntity() {
    }

    public BNewHomeMouthEntity(Long autoId) {
        this.autoId = autoId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
    }

}
