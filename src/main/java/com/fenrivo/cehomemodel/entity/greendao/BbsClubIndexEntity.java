/*
 * Holds two Strings, clubId and clubName, set through the constructor or setters and read back
 * unchanged. Since equals is not overridden, two instances holding the same pair are still unequal
 * objects.
 */
package com.fenrivo.cehomemodel.entity.greendao;

/**
 * Entity mapped to table "BBS_CLUB_INDEX_ENTITY" (fields as its callers use them).
 */
public class BbsClubIndexEntity {

    private String clubId;
    private String clubName;

    public BbsClubIndexEntity() {
    }

    public BbsClubIndexEntity(String clubId, String clubName) {
        this.clubId = clubId;
        this.clubName = clubName;
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

}
