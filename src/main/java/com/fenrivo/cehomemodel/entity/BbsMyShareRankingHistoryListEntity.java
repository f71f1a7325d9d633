/*
 * Holds one row of share-history figures (date, share count, read count, ranking), all as strings,
 * built from JSON by newInstance. It is Parcelable so that a list can be packed into one string:
 * boxing writes each entity into its own Parcel, Base64-encodes the bytes and joins the pieces
 * with a space, and unBoxing splits on that space and rebuilds each entity from its decoded bytes.
 * The two methods depend on sharing SPLIT_CHAR, and the Parcel constructor depends on reading
 * fields in writeToParcel's order.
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
 * 分享分析历史
 */
public class BbsMyShareRankingHistoryListEntity implements Parcelable {
    private static final String SPLIT_CHAR = " ";
    private String mShareDate;
    private String mShareCount;
    private String mReadCount;
    private String mRanking;

    public BbsMyShareRankingHistoryListEntity() {
    }

    /**
     * 解析Json数据返回 创好对象
     */
    public static BbsMyShareRankingHistoryListEntity newInstance(JSONObject obj) throws JSONException {
        // A null object gives IllegalArgumentException; a missing key makes getString throw
        // JSONException.
        if (obj == null) {
            throw new IllegalArgumentException();
        }
        BbsMyShareRankingHistoryListEntity entity = new BbsMyShareRankingHistoryListEntity();
        entity.setShareDate(obj.getString("shareDate"));
        entity.setShareCount(obj.getString("shareCount"));
        entity.setReadCount(obj.getString("readCount"));
        entity.setRanking(obj.getString("ranking"));
        return entity;
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing either order
     * alone scrambles fields.
     */
    protected BbsMyShareRankingHistoryListEntity(Parcel in) {
        mShareDate = in.readString();
        mShareCount = in.readString();
        mReadCount = in.readString();
        mRanking = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mShareDate);
        dest.writeString(mShareCount);
        dest.writeString(mReadCount);
        dest.writeString(mRanking);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BbsMyShareRankingHistoryListEntity> CREATOR = new Creator<BbsMyShareRankingHistoryListEntity>() {
        @Override
        public BbsMyShareRankingHistoryListEntity createFromParcel(Parcel in) {
            return new BbsMyShareRankingHistoryListEntity(in);
        }

        @Override
        public BbsMyShareRankingHistoryListEntity[] newArray(int size) {
            return new BbsMyShareRankingHistoryListEntity[size];
        }
    };

    /**
     * 装箱
     */
    public static String boxing(List<BbsMyShareRankingHistoryListEntity> list) {
        // Null and empty lists both give "", which unBoxing turns back into an empty list.
        if (list == null || list.size() == 0) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        Parcel p;
        for (int i = 0; i < list.size(); i++) {
            BbsMyShareRankingHistoryListEntity entity = list.get(i);
            p = Parcel.obtain();
            // writeValue stores a type marker and the class name ahead of the fields, which is
            // what lets readValue in unBoxing find CREATOR again.
            p.writeValue(entity);
            sb.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
            // The separator goes only between entries, so three entities give "A B C" with no
            // trailing space.
            if (i < list.size() - 1) {
                sb.append(SPLIT_CHAR);
            }
            p.recycle();
        }

        return sb.toString();
    }

    /**
     * 解箱
     */
    public static List<BbsMyShareRankingHistoryListEntity> unBoxing(String data) {
        List<BbsMyShareRankingHistoryListEntity> list = new ArrayList<>();
        // TextUtils.isEmpty covers both null and "", which give an empty list.
        if (!TextUtils.isEmpty(data)) {
            String[] strings = data.split(SPLIT_CHAR);
            BbsMyShareRankingHistoryListEntity entity;
            Parcel p;
            byte[] bytes;
            for (String string : strings) {
                p = Parcel.obtain();
                bytes = Base64.decode(string, Base64.DEFAULT);
                p.unmarshall(bytes, 0, bytes.length);
                // unmarshall leaves the read position at the end of the data, so it is rewound
                // before readValue.
                p.setDataPosition(0);
                entity = (BbsMyShareRankingHistoryListEntity) p.readValue(BbsMyShareRankingHistoryListEntity.class.getClassLoader());
                p.recycle();
                list.add(entity);
            }
        }
        return list;
    }

    public String getShareDate() {
        return mShareDate;
    }

    public void setShareDate(String shareDate) {
        mShareDate = shareDate;
    }

    public String getShareCount() {
        return mShareCount;
    }

    public void setShareCount(String shareCount) {
        mShareCount = shareCount;
    }

    public String getReadCount() {
        return mReadCount;
    }

    public void setReadCount(String readCount) {
        mReadCount = readCount;
    }

    public String getRanking() {
        return mRanking;
    }

    public void setRanking(String ranking) {
        mRanking = ranking;
    }
}
