/*
 * Carries one drawer choice, an int key and a String value, between screens as a Parcelable;
 * CREATOR rebuilds it through the protected Parcel constructor from what writeToParcel wrote.
 */
package com.fenrivo.zalnevo.entity.eventbus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 侧拉栏选项在总线上传递的值：选项的id（key）和显示的名称（value）。
 */
public class KeyValueParcelable implements Parcelable {

    private int key;
    private String value;

    public KeyValueParcelable() {
    }

    /**
     * Reads must follow the write order in writeToParcel, int then string, or the parcel is
     * misread.
     */
    protected KeyValueParcelable(Parcel in) {
        key = in.readInt();
        value = in.readString();
    }

    public static final Creator<KeyValueParcelable> CREATOR = new Creator<KeyValueParcelable>() {
        @Override
        public KeyValueParcelable createFromParcel(Parcel in) {
            return new KeyValueParcelable(in);
        }

        @Override
        public KeyValueParcelable[] newArray(int size) {
            return new KeyValueParcelable[size];
        }
    };

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(key);
        dest.writeString(value);
    }
}
