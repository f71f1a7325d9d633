/*
 * Carries one chosen brand between Android components through a Parcel. writeToParcel writes
 * brandId, brandName and letter in that order and the Parcel constructor reads them back in the
 * same order, so both must change together or values shift into the wrong fields.
 */
package com.fenrivo.zalnevo.league.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 帮我找买家选中的一个品牌：品牌id、名称和首字母（在表单和品牌侧拉页之间传递）。
 */
public class LeagueHelpFindBuyerBrandEntity implements Parcelable {
    private String brandId;
    private String brandName;
    private String letter;

    public LeagueHelpFindBuyerBrandEntity() {
    }

    /**
     * Read order must match writeToParcel exactly; a null written with writeString comes back as
     * null, so unset fields survive the round trip.
     */
    protected LeagueHelpFindBuyerBrandEntity(Parcel in) {
        brandId = in.readString();
        brandName = in.readString();
        letter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(brandId);
        dest.writeString(brandName);
        dest.writeString(letter);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR so the framework can rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<LeagueHelpFindBuyerBrandEntity> CREATOR = new Creator<LeagueHelpFindBuyerBrandEntity>() {
        @Override
        public LeagueHelpFindBuyerBrandEntity createFromParcel(Parcel in) {
            return new LeagueHelpFindBuyerBrandEntity(in);
        }

        @Override
        public LeagueHelpFindBuyerBrandEntity[] newArray(int size) {
            return new LeagueHelpFindBuyerBrandEntity[size];
        }
    };

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
