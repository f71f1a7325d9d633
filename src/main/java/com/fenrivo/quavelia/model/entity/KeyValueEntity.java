/*
 * Holds an id, a value and a second value, and moves them between objects, Android Parcels and a
 * text form. boxing writes each entity into a pooled Parcel with writeValue, marshals it to bytes,
 * Base64-encodes them and joins the pieces with spaces. unBoxing reverses this, and
 * Parcel.readValue rebuilds each entity through CREATOR and the Parcel constructor. getEntity
 * fills only the id and value from a JSON object.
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
 * 
 * 键值对
 * 
 * 
 */
public class KeyValueEntity implements Parcelable {

	private String id;

	private String value;
	private String otherValue;

	/**
	 * Base64 output contains no space characters, so one space marks exactly where each encoded
	 * entity ends.
	 */
	private final static String SPLIT_CHAR = " ";

	public KeyValueEntity() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must read in the same order writeToParcel writes: id, value, otherValue. A mismatch shifts
	 * every later field.
	 */
	public KeyValueEntity(Parcel source) {
		this.id = source.readString();
		this.value = source.readString();
		this.otherValue = source.readString();
	}

	public static Creator<KeyValueEntity> CREATOR = new KeyValueEntityCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(value);
		dest.writeString(otherValue);
	}

	/**
	 * Delegates to the list form with a one-element list, so the result is a single Base64 piece
	 * with no separator.
	 */
	public static String boxing(KeyValueEntity entity) {
		List<KeyValueEntity> list = new ArrayList<KeyValueEntity>();
		list.add(entity);
		return boxing(list);
	}

	@SuppressLint("NewApi")
	public static String boxing(List<KeyValueEntity> list) {
		if (list != null && list.size() != 0) {
			final StringBuffer buffer = new StringBuffer();
			KeyValueEntity entity = null;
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
			return "";
		}
	}

	@SuppressLint("NewApi")
	public static List<KeyValueEntity> unBoxing(String boxingstr) {
		final List<KeyValueEntity> list = new ArrayList<KeyValueEntity>();
		if (!TextUtils.isEmpty(boxingstr)) {
			String[] strs = boxingstr.split(SPLIT_CHAR);
			KeyValueEntity entity = null;
			for (String str : strs) {
				Parcel p = Parcel.obtain();
				byte[] data = Base64.decode(str, Base64.DEFAULT);
				p.unmarshall(data, 0, data.length);
				// unmarshall leaves the read position at the end of the data, so it is reset
				// before readValue.
				p.setDataPosition(0);
				entity = (KeyValueEntity) p.readValue(KeyValueEntity.class
						.getClassLoader());
				list.add(entity);
				p.recycle();
			}
		}
		return list;
	}

	public static KeyValueEntity getEntity(JSONObject json) throws JSONException {
		KeyValueEntity entity = new KeyValueEntity();
		// getString throws JSONException if "id" or "value" is absent. otherValue is not set here
		// and stays null.
		entity.setId(json.getString("id"));
		entity.setValue(json.getString("value"));
		return entity;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getOtherValue() {
		return otherValue;
	}

	public void setOtherValue(String otherValue) {
		this.otherValue = otherValue;
	}
}
