/*
 * Holds one thread posted by a user (id, title, link, forum name, author, time, counts and flags)
 * in nullable wrapper fields. It converts the thread between JSON, Android Parcels and a
 * space-separated Base64 string. getEntity maps the JSON keys, including the nested forum name,
 * and turns the time from seconds into milliseconds. writeToParcel and the Parcel constructor
 * share one eleven-field order. boxing marshals each entity through its own pooled Parcel and
 * Base64-encodes it, and unBoxing rebuilds entities from those pieces via CREATOR.
 */
package com.fenrivo.quavelia.model.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户帖子
 *
 *
 */
public class UserThreadEntity implements Parcelable {

    private Integer Tid;
    private String Title;
    private String Url;
    private String ThemeName;
    private String Author;
    private Integer AuthorId;
    private Long Dateline;
    private Integer Views;
    private Integer Replies;
    private Integer HasPic;
    private Integer IsDigest;

    @Override
    public int describeContents() {
        return 0;
    }

    public UserThreadEntity() {

    }

    /**
     * Reads the eleven fields in the order writeToParcel writes them. The int and long reads are
     * autoboxed into the Integer and Long fields.
     */
    public UserThreadEntity(Parcel source) {
        this.Tid = source.readInt();
        this.Title = source.readString();
        this.Url = source.readString();
        this.ThemeName = source.readString();
        this.Author = source.readString();
        this.AuthorId = source.readInt();
        this.Dateline = source.readLong();
        this.Views = source.readInt();
        this.Replies = source.readInt();
        this.HasPic = source.readInt();
        this.IsDigest = source.readInt();
    }

    /**
     * Field order is the contract with the Parcel constructor: Tid, Title, Url, ThemeName, Author,
     * AuthorId, Dateline, Views, Replies, HasPic, IsDigest.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Tid);
        dest.writeString(this.Title);
        dest.writeString(this.Url);
        dest.writeString(this.ThemeName);
        dest.writeString(this.Author);
        dest.writeInt(this.AuthorId);
        dest.writeLong(this.Dateline);
        dest.writeInt(this.Views);
        dest.writeInt(this.Replies);
        dest.writeInt(this.HasPic);
        dest.writeInt(this.IsDigest);

    }

    public static Parcelable.Creator<UserThreadEntity> CREATOR = new UserThreadEntityCreator();

    /**
     * Single-entity form: boxes a one-element list, producing one Base64 piece with no separator.
     */
    public static String boxing(UserThreadEntity entity) {
        List<UserThreadEntity> list = new ArrayList<UserThreadEntity>();
        list.add(entity);
        return boxing(list);
    }

    private final static String SPLIT_CHAR = " ";

    @SuppressLint("NewApi")
    public static String boxing(List<UserThreadEntity> list) {
        // A null or empty list gives an empty string, which unBoxing turns back into an empty
        // list.
        if (list != null && list.size() != 0) {
            final StringBuffer buffer = new StringBuffer();
            UserThreadEntity entity = null;
            for (int i = 0; i < list.size(); i++) {
                entity = list.get(i);
                Parcel p = Parcel.obtain();
                p.writeValue(entity);
                buffer.append(Base64.encodeToString(p.marshall(),
                        Base64.DEFAULT));
                // A space goes only between pieces, so three threads give three Base64 pieces
                // joined by two spaces, with no trailing separator.
                if (i < list.size() - 1) {
                    buffer.append(SPLIT_CHAR);
                }
                p.recycle();
            }
            return buffer.toString();
        } else {
            return "";
        }
    }

    @SuppressLint("NewApi")
    public static List<UserThreadEntity> unBoxing(String boxingstr) {
        final List<UserThreadEntity> list = new ArrayList<UserThreadEntity>();
        if (!TextUtils.isEmpty(boxingstr)) {
            String[] strs = boxingstr.split(SPLIT_CHAR);
            UserThreadEntity entity = null;
            for (String str : strs) {
                Parcel p = Parcel.obtain();
                byte[] data = Base64.decode(str, Base64.DEFAULT);
                p.unmarshall(data, 0, data.length);
                // Rewinds to the start, since unmarshall leaves the position at the end of the
                // copied bytes.
                p.setDataPosition(0);
                entity = (UserThreadEntity) p
                        .readValue(UserThreadEntity.class.getClassLoader());
                list.add(entity);
                p.recycle();
            }
        }
        return list;
    }

    /**
     * Every key is read with a get method, so a missing key throws JSONException, including a
     * missing "forum" object or its "name". The theme name comes from that nested forum object.
     * The time is scaled by 1000: a dateline of 1500000000 seconds is stored as 1500000000000
     * milliseconds.
     */
    public static UserThreadEntity getEntity(JSONObject json) throws JSONException {
        UserThreadEntity entity = new UserThreadEntity();
        entity.setTid(json.getInt("tid"));
        entity.setTitle(json.getString("title"));
        entity.setUrl(json.getString("url"));
        entity.setThemeName(json.getJSONObject("forum").getString("name"));
        entity.setAuthor(json.getString("author"));
        entity.setAuthorId(json.getInt("authorid"));
        // 秒转毫秒
        entity.setDateline(json.getLong("dateline") * 1000);
        entity.setViews(json.getInt("views"));
        entity.setReplies(json.getInt("replies"));
        entity.setHasPic(json.getInt("haspic"));
        entity.setIsDigest(json.getInt("digest"));
        entity.setViews(json.getInt("views"));
        return entity;
    }

    public Integer getTid() {
        return Tid;
    }

    public void setTid(Integer tid) {
        Tid = tid;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeName(String themeName) {
        ThemeName = themeName;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public Integer getAuthorId() {
        return AuthorId;
    }

    public void setAuthorId(Integer authorId) {
        AuthorId = authorId;
    }

    public Long getDateline() {
        return Dateline;
    }

    public void setDateline(Long dateline) {
        Dateline = dateline;
    }

    public Integer getViews() {
        return Views;
    }

    public void setViews(Integer views) {
        Views = views;
    }

    public Integer getReplies() {
        return Replies;
    }

    public void setReplies(Integer replies) {
        Replies = replies;
    }

    public Integer getHasPic() {
        return HasPic;
    }

    public void setHasPic(Integer hasPic) {
        HasPic = hasPic;
    }

    public Integer getIsDigest() {
        return IsDigest;
    }

    public void setIsDigest(Integer isDigest) {
        IsDigest = isDigest;
    }
}
