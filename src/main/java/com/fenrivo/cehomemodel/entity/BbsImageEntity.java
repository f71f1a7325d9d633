/*
 * Carries one image or video being attached to a post: local path, file name, upload state, a
 * first-image address and two video paths. newInstance fills the first four from JSON, while the
 * video fields are set only through setters or a Parcel. boxing and unBoxing turn a list into one
 * space-separated Base64 string and back. Both go through writeToParcel and the Parcel
 * constructor, whose six fields must stay in the same order.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子发表中的图片数据类
 */
public class BbsImageEntity implements Parcelable {
    //图片的路径
    private String mPath;
    //图片的文件名
    private String mImageName;
    //图片状态：1-等待上传，2-上传中，3-上传成功，4-上传失败
    private int imageState;
    //首图url
    private String path1;


    /**
     * These are the values meant for imageState, but setImageState stores any int without checking
     * it against them.
     */
    public static final int FLAG_WAIT_UPLOAD = 1;
    public static final int FLAG_UPLOADING = 2;
    public static final int FLAG_UPLOAD_SUCCESS = 3;
    public static final int FLAG_UPLOAD_FAIL = 4;
    private String mVideoPath;
    private String mVideoThumbnailPath;

    /**
     * A null object throws NullPointerException, and a missing imageName, imagePath, imageState or
     * firstImageUrl key makes the get call throw JSONException. The key imagePath goes into mPath
     * and firstImageUrl into path1. mVideoPath and mVideoThumbnailPath stay null.
     */
    public static BbsImageEntity newInstance(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null)
            throw new NullPointerException("user entity jsonObject null");
        BbsImageEntity bbsImageEntity = new BbsImageEntity();
        bbsImageEntity.setImageName(jsonObject.getString("imageName"));
        bbsImageEntity.setPath(jsonObject.getString("imagePath"));
        bbsImageEntity.setImageState(jsonObject.getInt("imageState"));
        bbsImageEntity.setPath1(jsonObject.getString("firstImageUrl"));
        return bbsImageEntity;
    }

    public static final Parcelable.Creator<BbsImageEntity> CREATOR = new Parcelable.Creator<BbsImageEntity>() {
        @Override
        public BbsImageEntity createFromParcel(Parcel source) {
            return new BbsImageEntity(source);
        }

        @Override
        public BbsImageEntity[] newArray(int size) {
            return new BbsImageEntity[size];
        }
    };

    public BbsImageEntity() {
    }

    /**
     * Order must match writeToParcel: name, path, state, first-image url, video path, thumbnail
     * path. imageState is the only int, so a mismatch would shift every later string.
     */
    protected BbsImageEntity(Parcel in) {
        this.mImageName = in.readString();
        this.mPath = in.readString();
        this.imageState = in.readInt();
        this.path1 = in.readString();
        this.mVideoPath = in.readString();
        this.mVideoThumbnailPath = in.readString();
    }

    private static final String SPLIT_CHAR = " ";

    /**
     * A null or empty list yields "". For two items the result is the first item's Base64 text,
     * one space, then the second's. Each Parcel is recycled once its bytes are copied into the
     * string.
     */
    public static String boxing(List<BbsImageEntity> images) {
        if (images == null || images.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < images.size(); i++) {
            BbsImageEntity section = images.get(i);
            Parcel p = Parcel.obtain();
            p.writeValue(section);
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            if (i < images.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            p.recycle();
        }
        return sb.toString();
    }

    public static List<BbsImageEntity> unBoxing(String data) {
        List<BbsImageEntity> sections = new ArrayList<>();
        if (!TextUtils.isEmpty(data)) {
            String[] split = data.split(SPLIT_CHAR);
            for (String anUnBoxingData : split) {
                Parcel p = Parcel.obtain();
                byte[] decodeBytes = Base64.decode(anUnBoxingData, Base64.DEFAULT);
                // The decoded bytes become the Parcel's content, and the position is moved back to
                // 0 because reading starts from the current position.
                p.unmarshall(decodeBytes, 0, decodeBytes.length);
                p.setDataPosition(0);
                // readValue uses this class loader to resolve the class name stored by writeValue,
                // then builds the item through CREATOR.
                BbsImageEntity section = (BbsImageEntity) p.readValue(BbsImageEntity.class.getClassLoader());
                sections.add(section);
                p.recycle();
            }
        }
        return sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mImageName);
        dest.writeString(this.mPath);
        dest.writeInt(this.imageState);
        dest.writeString(this.path1);
        dest.writeString(this.mVideoPath);
        dest.writeString(this.mVideoThumbnailPath);
    }


    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String imageName) {
        mImageName = imageName;
    }

    public int getImageState() {
        return imageState;
    }

    public void setImageState(int imageState) {
        this.imageState = imageState;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    public void setVideoPath(String videoPath) {
        mVideoPath = videoPath;
    }

    public String getVideoThumbnailPath() {
        return mVideoThumbnailPath;
    }

    public void setVideoThumbnailPath(String videoThumbnailPath) {
        mVideoThumbnailPath = videoThumbnailPath;
    }
}
