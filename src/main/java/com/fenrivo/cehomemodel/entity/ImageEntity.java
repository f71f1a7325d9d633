/*
 * Model of an image record that is parsed leniently from JSON, passed as a Parcelable, and packed
 * into a space-separated Base64 string. getImageEntity fills in id, add time and three paths,
 * using defaults for missing keys. writeToParcel and the Parcel constructor must keep the same
 * order for their six fields. imageState is not among those fields, so a parcel or boxing round
 * trip brings it back as null.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImageEntity implements Parcelable {

    /**
     * NORMAL and UPLOAD_FAIL are the only states. A new entity holds null until setImageState is
     * called.
     */
    public enum ImageState {
        NORMAL, UPLOAD_FAIL
    }

    private ImageState imageState;

    public ImageState getImageState() {
        return imageState;
    }

    public void setImageState(ImageState imageState) {
        this.imageState = imageState;
    }

    private String id;
    private int addTime;
    private String path1; //图片路径
    private String path2; //图片路径
    private String path3; //图片路径

    /**
     * localPath is parcelled but never read from JSON, so it is null after getImageEntity until it
     * is set.
     */
    private String localPath;

    private static final String SPLIT_CHAR = " ";

    public ImageEntity() {
    }

    /**
     * Reads in write order: id, addTime as an int, path1 to path3, then localPath. Reading addTime
     * with readString would shift every later field.
     */
    public ImageEntity(Parcel in) {
        id = in.readString();
        addTime = in.readInt();
        path1 = in.readString();
        path2 = in.readString();
        path3 = in.readString();
        localPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(addTime);
        dest.writeString(path1);
        dest.writeString(path2);
        dest.writeString(path3);
        dest.writeString(localPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each entity is written with writeValue, Base64 encoded, and joined by one space, with none
     * after the last chunk. A null or empty list gives "".
     */
    public static String boxing(List<ImageEntity> entityList) {
        if(entityList == null || entityList.size() == 0) return "";
        StringBuffer buffer = new StringBuffer();
        for(int i = 0 ;i < entityList.size();i++){
            ImageEntity entity = entityList.get(i);
            Parcel parcel = Parcel.obtain();
            parcel.writeValue(entity);
            buffer.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            if(i < entityList.size() - 1) buffer.append(SPLIT_CHAR);
            parcel.recycle();
        }
        return buffer.toString();
    }

    /**
     * Null or "" gives an empty list. Otherwise each chunk is decoded, unmarshalled, rewound to 0
     * and read with readValue, which uses this class loader to find CREATOR.
     */
    public static List<ImageEntity> unBoxing(String arrayString) {
        List<ImageEntity> entityList = new ArrayList<>();
        if(!TextUtils.isEmpty(arrayString)){
            String[] strings = arrayString.split(SPLIT_CHAR);
            for(String string : strings){
                Parcel parcel = Parcel.obtain();
                byte[] bytes = Base64.decode(string, Base64.DEFAULT);
                parcel.unmarshall(bytes, 0, bytes.length);
                parcel.setDataPosition(0);
                ImageEntity entity = (ImageEntity) parcel.readValue(ImageEntity.class.getClassLoader());
                entityList.add(entity);
                parcel.recycle();
            }
        }
        return entityList;
    }

    public static Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {

        @Override
        public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override
        public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };

    /**
     * optString returns "" and optInt returns 0 for a missing key, so absent fields never throw.
     * For example, {"id":"7"} gives id "7", addTime 0 and three empty paths. A null object throws
     * NullPointerException.
     */
    public static ImageEntity getImageEntity(JSONObject object) {
        ImageEntity entity = new ImageEntity();
        entity.setId(object.optString("id"));
        entity.setAddTime(object.optInt("addtime"));
        entity.setPath1(object.optString("path1"));
        entity.setPath2(object.optString("path2"));
        entity.setPath3(object.optString("path3"));
        return entity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getPath3() {
        return path3;
    }

    public void setPath3(String path3) {
        this.path3 = path3;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
