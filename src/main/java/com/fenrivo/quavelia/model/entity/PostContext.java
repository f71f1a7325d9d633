/*
 * Represents one line of a reply, carrying text, an image description and an optional image
 * object, and converts lines between objects, Android Parcels and a space-separated Base64 string.
 * The nested image is not written as a Parcelable. It is written as the string from
 * ImageEntity.boxing, with an empty string standing for no image, and the Parcel constructor turns
 * that string back into an ImageEntity. boxing and unBoxing wrap each line in its own Parcel,
 * marshal and Base64-encode it, and rebuild it through CREATOR.
 */
package com.fenrivo.quavelia.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 回复内容的一行对象，可以是文字或图片，
 *
 */
public class PostContext implements Parcelable {

    private String text;// 文字内容
    private String imageDesc;
    private ImageEntity imageEntity;// 图片上传对象

    public static Parcelable.Creator<PostContext> CREATOR = new PostContextCreator();

    public PostContext() {
    }

    /**
     * Reads text, the image string and imageDesc in the order writeToParcel writes them. An empty
     * image string means no image; otherwise the first entry of the unboxed list is kept.
     */
    public PostContext(Parcel source) {
        this.text = source.readString();
        String imageEntityStr = source.readString();
        if (TextUtils.isEmpty(imageEntityStr)) {
            this.imageEntity = null;
        } else {
            this.imageEntity = ImageEntity.unBoxing(imageEntityStr).get(0);
        }
        this.imageDesc = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        // A null image is written as an empty string, so the reader always finds a string in this
        // slot and maps it back to null.
        if(imageEntity != null){
            List<ImageEntity> list = new ArrayList<ImageEntity>();
            list.add(imageEntity);
            dest.writeString(ImageEntity.boxing(list));
        }else{
            dest.writeString("");
        }
        dest.writeString(this.imageDesc);
    }

    public String getText() {
        return text;
    }

    private final static String SPLIT_CHAR = " ";

    @SuppressLint("NewApi")
    public static String boxing(List<PostContext> list) {
        if (list != null && list.size() != 0) {
            final StringBuffer buffer = new StringBuffer();
            PostContext entity = null;
            for (int i = 0; i < list.size(); i++) {
                entity = list.get(i);
                Parcel p = Parcel.obtain();
                p.writeValue(entity);
                buffer.append(Base64.encodeToString(p.marshall(),
                        Base64.DEFAULT));
                if (i < list.size() - 1) {
                    buffer.append(SPLIT_CHAR);
                }
                p.recycle();
            }
            return buffer.toString();
        } else {
            // Null or empty input gives an empty string, and unBoxing maps that back to an empty
            // list.
            return "";
        }
    }

    @SuppressLint("NewApi")
    public static List<PostContext> unBoxing(String boxingstr) {
        final List<PostContext> list = new ArrayList<PostContext>();
        if (!TextUtils.isEmpty(boxingstr)) {
            String[] strs = boxingstr.split(SPLIT_CHAR);
            PostContext entity = null;
            for (String str : strs) {
                Parcel p = Parcel.obtain();
                byte[] data = Base64.decode(str, Base64.DEFAULT);
                p.unmarshall(data, 0, data.length);
                p.setDataPosition(0);
                entity = (PostContext) p
                        .readValue(PostContext.class.getClassLoader());
                list.add(entity);
                p.recycle();
            }
        }
        return list;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ImageEntity getImageEntity() {
        return imageEntity;
    }

    public void setImageEntity(ImageEntity imageEntity) {
        this.imageEntity = imageEntity;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }
}
