/*
 * Holds a picture address and a link as one parcelable item, and turns a list of such items into a
 * single string and back so the list can travel as text. boxing writes each item through a Parcel,
 * Base64-encodes the bytes and joins the pieces with a space. unBoxing splits on that space and
 * rebuilds each item through CREATOR. Both directions depend on writeToParcel and the Parcel
 * constructor handling the fields in the same order.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

public class BbsHomeChoiceThreadEntity implements Parcelable{

    /**
     * Works as the separator because Base64 text, including the line breaks that DEFAULT adds,
     * contains no space.
     */
    private static final String SPLIT_CHAR = " ";
    private String pic;
    private String link;

    public static final Parcelable.Creator<BbsHomeChoiceThreadEntity> CREATOR = new Parcelable.Creator<BbsHomeChoiceThreadEntity>() {
        @Override
        public BbsHomeChoiceThreadEntity createFromParcel(Parcel source) {
            return new BbsHomeChoiceThreadEntity(source);
        }

        @Override
        public BbsHomeChoiceThreadEntity[] newArray(int size) {
            return new BbsHomeChoiceThreadEntity[size];
        }
    };
    public BbsHomeChoiceThreadEntity() {
    }

    /**
     * Reads pic, then link, in the same order writeToParcel writes them, so a change on one side
     * must be made on the other.
     */
    protected BbsHomeChoiceThreadEntity(Parcel in) {
        this.pic = in.readString();
        this.link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null or empty list gives "", which unBoxing maps back to an empty list. writeValue stores
     * the class name ahead of the fields, which lets unBoxing find CREATOR later.
     */
    public static String boxing(List<BbsHomeChoiceThreadEntity> sections) {
        if (sections == null || sections.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < sections.size(); i++) {
            BbsHomeChoiceThreadEntity section = sections.get(i);
            Parcel p = Parcel.obtain();
            p.writeValue(section);
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            if (i < sections.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            p.recycle();
        }
        return sb.toString();
    }

    public static List<BbsHomeChoiceThreadEntity> unBoxing(String data) {
        List<BbsHomeChoiceThreadEntity> sections = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            String[] split = data.split(SPLIT_CHAR);
            for (String anUnBoxingData : split) {
                Parcel p = Parcel.obtain();
                byte[] decodeBytes = Base64.decode(anUnBoxingData, Base64.DEFAULT);
                p.unmarshall(decodeBytes, 0, decodeBytes.length);
                // unmarshall leaves the read position at the end of the data, so it is reset
                // before readValue.
                p.setDataPosition(0);
                BbsHomeChoiceThreadEntity section = (BbsHomeChoiceThreadEntity)p.readValue(BbsHomeChoiceThreadEntity.class.getClassLoader());
                sections.add(section);
                p.recycle();
            }
        }
        return sections;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
