/*
 * Holds one private message (ids, sender name and avatar, time, text, a new flag and red-packet
 * fields) as public fields with getters and setters. It converts the message between JSON, Android
 * Parcels and a space-separated Base64 string. getEntity reads the JSON, while writeToParcel and
 * the Parcel constructor share one field order. boxing and unBoxing marshal each entity through
 * its own pooled Parcel, Base64-encode it and rebuild it through CREATOR. getSplitChar returns the
 * separator boxing uses.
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

public class PrivateMsgEntity implements Parcelable {

	public int pmid;
	public int userId;
	public String userName;
	public String avatar;
	public Long dateline;
	public String message;
	public int isNew;
	/** 红包：id，snatchFlag 为 "1" 时已过期，hasAnget 为 "0" 时还没领。 */
	public String id;
	public String snatchFlag;
	public String hasAnget;

	/**
	 * Reads ten fields in exactly the order writeToParcel writes them. dateline comes back through
	 * readLong and is autoboxed into the Long field.
	 */
	public PrivateMsgEntity(Parcel source) {
		this.pmid = source.readInt();
		this.userId = source.readInt();
		this.userName = source.readString();
		this.avatar = source.readString();
		this.dateline = source.readLong();
		this.message = source.readString();
		this.isNew = source.readInt();
		this.id = source.readString();
		this.snatchFlag = source.readString();
		this.hasAnget = source.readString();
	}

	public PrivateMsgEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.pmid);
		dest.writeInt(this.userId);
		dest.writeString(this.userName);
		dest.writeString(avatar);
		dest.writeLong(this.dateline);
		dest.writeString(this.message);
		dest.writeInt(this.isNew);
		dest.writeString(this.id);
		dest.writeString(this.snatchFlag);
		dest.writeString(this.hasAnget);
	}

	public static Parcelable.Creator<PrivateMsgEntity> CREATOR = new PrivateMsgEntityCreator();

	/**
	 * Single-entity form: boxes a one-element list, producing one Base64 piece with no separator.
	 */
	public static String boxing(PrivateMsgEntity entity) {
		List<PrivateMsgEntity> list = new ArrayList<PrivateMsgEntity>();
		list.add(entity);
		return boxing(list);
	}

	private final static String SPLIT_CHAR = " ";

	@SuppressLint("NewApi")
	public static String boxing(List<PrivateMsgEntity> list) {
		// Returns early on null or empty input, and unBoxing turns the resulting empty string back
		// into an empty list.
		if (list == null || list.size() == 0) {
			return "";
		}
		final StringBuffer buffer = new StringBuffer();
		PrivateMsgEntity entity = null;
		for (int i = 0; i < list.size(); i++) {
			entity = list.get(i);
			Parcel p = Parcel.obtain();
			p.writeValue(entity);
			// Base64.DEFAULT output may contain line breaks but no spaces, so the space separator
			// stays unambiguous.
			buffer.append(Base64.encodeToString(p.marshall(), Base64.DEFAULT));
			if (i < list.size() - 1) {
				buffer.append(SPLIT_CHAR);
			}
			p.recycle();
		}
		return buffer.toString();
	}

	@SuppressLint("NewApi")
	public static List<PrivateMsgEntity> unBoxing(String boxingstr) {
		final List<PrivateMsgEntity> list = new ArrayList<PrivateMsgEntity>();
		if (TextUtils.isEmpty(boxingstr)) {
			return list;
		}
		String[] strs = boxingstr.split(SPLIT_CHAR);
		PrivateMsgEntity entity = null;
		for (String str : strs) {
			Parcel p = Parcel.obtain();
			byte[] data = Base64.decode(str, Base64.DEFAULT);
			p.unmarshall(data, 0, data.length);
			// unmarshall leaves the position at the end of the data, so it is reset to 0 before
			// readValue.
			p.setDataPosition(0);
			entity = (PrivateMsgEntity) p
					.readValue(PrivateMsgEntity.class.getClassLoader());
			list.add(entity);
			p.recycle();
		}
		return list;
	}

	/**
	 * The getInt, getString and getLong calls throw JSONException when "pmid", "userid",
	 * "username", "avatar", "dateline", "message" or "isnew" is absent. The red-packet fields use
	 * optString and become empty strings instead. dateline is stored as read, with no unit
	 * conversion.
	 */
	public static PrivateMsgEntity getEntity(JSONObject json)
			throws JSONException {
		PrivateMsgEntity entity = new PrivateMsgEntity();
		entity.setPmid(json.getInt("pmid"));
		entity.setUserId(json.getInt("userid"));
		entity.setUserName(json.getString("username"));
		entity.setAvatar(json.getString("avatar"));
		entity.setDateline(json.getLong("dateline"));
		entity.setMessage(json.getString("message"));
		entity.setIsNew(json.getInt("isnew"));
		entity.id = json.optString("id");
		entity.snatchFlag = json.optString("snatchFlag");
		entity.hasAnget = json.optString("hasAnget");

		return entity;
	}

	public int getPmid() {
		return pmid;
	}

	public void setPmid(int pmid) {
		this.pmid = pmid;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Long getDateline() {
		return dateline;
	}

	public void setDateline(Long dateline) {
		this.dateline = dateline;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}

	public String getId() {
		return id;
	}

	public String getSnatchFlag() {
		return snatchFlag;
	}

	public String getHasAnget() {
		return hasAnget;
	}

	/**
	 * Returns the single-space separator that boxing places between encoded entities.
	 */
	public static String getSplitChar() {
		return SPLIT_CHAR;
	}

}
