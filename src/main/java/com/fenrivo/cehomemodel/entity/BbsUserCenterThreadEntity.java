/*
 * Holds one thread as shown in a user's thread list: ids, title, summary, up to three image slots
 * with their types, counts, author details, honor data and the thread address. newInstance maps a
 * JSON object onto the fields and spreads the image array over the three slots. boxing and
 * unBoxing turn a list into one space-separated Base64 string and back. Both go through
 * writeToParcel and the Parcel constructor, which must list the 23 fields in the same order.
 */
package com.fenrivo.cehomemodel.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbsUserCenterThreadEntity implements Parcelable {
    private String tid;
    private String title;
    private String summary;
    /**
     * Three image slots, each with its type. newInstance fills all three whenever the image array
     * is not empty, repeating images when there are fewer than three.
     */
    private String image1;
    private String type1;
    private String iamge2;
    private String type2;
    private String image3;
    private String type3;
    /**
     * Length of the JSON image array, which can be larger than 3 although only three slots are
     * kept.
     */
    private int imageSize;
    private String datelineStr;
    private String views;
    private String replies;
    private String praise;
    private String isPraise;
    private String share;
    private String uid;
    private String username;
    private String avatar;
    private String lv;
    /**
     * The honor JSON array kept as its text form, for example ["a","b"], not as a list.
     */
    private String honor;
    private String stamp;
    private String threadUrl;
    private static final String SPLIT_CHAR = " ";


    /**
     * Used by Parcel.readValue in unBoxing, found through the class loader, to rebuild each thread
     * from parcel data.
     */
    public static final Creator<BbsUserCenterThreadEntity> CREATOR = new Creator<BbsUserCenterThreadEntity>() {
        @Override
        public BbsUserCenterThreadEntity createFromParcel(Parcel source) {
            return new BbsUserCenterThreadEntity(source);
        }

        @Override
        public BbsUserCenterThreadEntity[] newArray(int size) {
            return new BbsUserCenterThreadEntity[size];
        }
    };

    /**
     * A null object throws IllegalArgumentException. Missing keys, or an image or honor value that
     * is not an array, make the get calls throw JSONException. Each element of image must be an
     * object with both img and type.
     */
    public static BbsUserCenterThreadEntity newInstance(JSONObject jsonObject) throws JSONException {
        if(jsonObject == null) {
            throw new IllegalArgumentException();
        }
        BbsUserCenterThreadEntity bbsUserCenterThreadEntity = new BbsUserCenterThreadEntity();
        bbsUserCenterThreadEntity.setTid(jsonObject.getString("tid"));
        bbsUserCenterThreadEntity.setTitle(jsonObject.getString("title"));
        bbsUserCenterThreadEntity.setSummary(jsonObject.getString("summary"));
        JSONArray jsonArray = jsonObject.getJSONArray("image");
        bbsUserCenterThreadEntity.setImageSize(jsonArray.length());
        // Worked example: images A, B, C give slots A, B, C. At i=0, A is written to all three
        // slots; i=1 overwrites slots 2 and 3 with B; i=2 overwrites slot 3 with C. One image A
        // gives A, A, A, and two images A, B give A, B, B. From i=3 on no case matches, so a
        // fourth image is skipped while imageSize still counts it.
        for(int i = 0; i < jsonArray.length(); i++) {
            JSONObject o = jsonArray.getJSONObject(i);
            // cases fall through so that later image slots are filled with the current image
            switch(i) {
                case 0:
                    bbsUserCenterThreadEntity.setImage1(o.getString("img"));
                    bbsUserCenterThreadEntity.setType1(o.getString("type"));
                    bbsUserCenterThreadEntity.setIamge2(o.getString("img"));
                    bbsUserCenterThreadEntity.setType2(o.getString("type"));
                case 1:
                    bbsUserCenterThreadEntity.setIamge2(o.getString("img"));
                    bbsUserCenterThreadEntity.setType2(o.getString("type"));
                case 2:
                    bbsUserCenterThreadEntity.setImage3(o.getString("img"));
                    bbsUserCenterThreadEntity.setType3(o.getString("type"));
            }
        }
        // The remaining fields are read from keys spelled like the fields themselves, except
        // honor, which is an array turned into text.
        bbsUserCenterThreadEntity.setDatelineStr(jsonObject.getString("datelineStr"));
        bbsUserCenterThreadEntity.setViews(jsonObject.getString("views"));
        bbsUserCenterThreadEntity.setReplies(jsonObject.getString("replies"));
        bbsUserCenterThreadEntity.setPraise(jsonObject.getString("praise"));
        bbsUserCenterThreadEntity.setIsPraise(jsonObject.getString("isPraise"));
        bbsUserCenterThreadEntity.setShare(jsonObject.getString("share"));
        bbsUserCenterThreadEntity.setUid(jsonObject.getString("uid"));
        bbsUserCenterThreadEntity.setUsername(jsonObject.getString("username"));
        bbsUserCenterThreadEntity.setAvatar(jsonObject.getString("avatar"));
        bbsUserCenterThreadEntity.setLv(jsonObject.getString("lv"));
        bbsUserCenterThreadEntity.setStamp(jsonObject.getString("stamp"));
        // getJSONArray throws JSONException if honor is absent or not an array, so a user with no
        // honors still needs an empty array [] in the JSON.
        bbsUserCenterThreadEntity.setHonor(jsonObject.getJSONArray("honor").toString());
        bbsUserCenterThreadEntity.setThreadUrl(jsonObject.getString("threadUrl"));
        return bbsUserCenterThreadEntity;
    }

    public BbsUserCenterThreadEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 23 fields in declaration order; imageSize is the only int, tenth in line. The
     * Parcel constructor must read them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tid);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.image1);
        dest.writeString(this.type1);
        dest.writeString(this.iamge2);
        dest.writeString(this.type2);
        dest.writeString(this.image3);
        dest.writeString(this.type3);
        dest.writeInt(this.imageSize);
        dest.writeString(this.datelineStr);
        dest.writeString(this.views);
        dest.writeString(this.replies);
        dest.writeString(this.praise);
        dest.writeString(this.isPraise);
        dest.writeString(this.share);
        dest.writeString(this.uid);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeString(this.lv);
        dest.writeString(this.honor);
        dest.writeString(this.stamp);
        dest.writeString(this.threadUrl);
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    /**
     * Mirrors writeToParcel: any field added there must be read here at the same position, or
     * every later field receives the wrong value.
     */
    protected BbsUserCenterThreadEntity(Parcel in) {
        this.tid = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.image1 = in.readString();
        this.type1 = in.readString();
        this.iamge2 = in.readString();
        this.type2 = in.readString();
        this.image3 = in.readString();
        this.type3 = in.readString();
        this.imageSize = in.readInt();
        this.datelineStr = in.readString();
        this.views = in.readString();
        this.replies = in.readString();
        this.praise = in.readString();
        this.isPraise = in.readString();
        this.share = in.readString();
        this.uid = in.readString();
        this.username = in.readString();
        this.avatar = in.readString();
        this.lv = in.readString();
        this.honor = in.readString();
        this.stamp = in.readString();
        this.threadUrl = in.readString();
    }

    /**
     * A null or empty list returns "". Each thread is written with writeValue into its own Parcel,
     * encoded, and separated from the next by one space. The Parcel is recycled after its bytes
     * are taken.
     */
    public static String boxing(List<BbsUserCenterThreadEntity> bbsUserCenterThreadEntitys) {
        if(bbsUserCenterThreadEntitys == null || bbsUserCenterThreadEntitys.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < bbsUserCenterThreadEntitys.size(); i++) {
            BbsUserCenterThreadEntity section = bbsUserCenterThreadEntitys.get(i);
            Parcel p = Parcel.obtain();
            p.writeValue(section);
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            if(i < bbsUserCenterThreadEntitys.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            p.recycle();
        }
        return sb.toString();
    }

    /**
     * Empty or null input gives an empty list. Each space-separated piece is decoded back to bytes
     * and loaded into a Parcel. It is then read with this class's loader so readValue can reach
     * CREATOR.
     */
    public static List<BbsUserCenterThreadEntity> unBoxing(String data) {
        List<BbsUserCenterThreadEntity> sections = new ArrayList<>();
        if(!TextUtils.isEmpty(data)) {
            String[] split = data.split(SPLIT_CHAR);
            for (String anUnBoxingData : split) {
                Parcel p = Parcel.obtain();
                byte[] decodeBytes = Base64.decode(anUnBoxingData, Base64.DEFAULT);
                p.unmarshall(decodeBytes, 0, decodeBytes.length);
                // unmarshall leaves the position after the loaded data, so it is reset to 0 before
                // reading.
                p.setDataPosition(0);
                BbsUserCenterThreadEntity section = (BbsUserCenterThreadEntity)p.readValue(BbsUserCenterThreadEntity.class.getClassLoader());
                sections.add(section);
                p.recycle();
            }
        }
        return sections;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getIamge2() {
        return iamge2;
    }

    public void setIamge2(String iamge2) {
        this.iamge2 = iamge2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    /**
     * Returns the array length set by newInstance, not the number of filled slots: with five
     * images this is 5, while three slots are set.
     */
    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public String getDatelineStr() {
        return datelineStr;
    }

    public void setDatelineStr(String datelineStr) {
        this.datelineStr = datelineStr;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getReplies() {
        return replies;
    }

    public void setReplies(String replies) {
        this.replies = replies;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public String getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(String isPraise) {
        this.isPraise = isPraise;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    /**
     * Returns the honor array as JSON text, for example ["a"], rather than a parsed list.
     */
    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getThreadUrl() {
        return threadUrl;
    }

    public void setThreadUrl(String threadUrl) {
        this.threadUrl = threadUrl;
    }
}
