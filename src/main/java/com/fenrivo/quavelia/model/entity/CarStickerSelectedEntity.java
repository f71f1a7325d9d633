/*
 * Carries a chosen sticker and the count selected of it between screens as a Parcelable. Values
 * come from the constructor or the setters. writeToParcel and the Parcel constructor must keep the
 * same order: two ints, then two strings.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarStickerSelectedEntity implements Parcelable {

	private int selectedNum;
	private int carStickerId;
	private String carStickerImgUrl;
	private String carStickerName;

	@Override
	public int describeContents() {
		return 0;
	}

	public CarStickerSelectedEntity(int selectedNum, int carStickerId, String carStickerImgUrl, String carStickerName) {
		this.selectedNum = selectedNum;
		this.carStickerId = carStickerId;
		this.carStickerImgUrl = carStickerImgUrl;
		this.carStickerName = carStickerName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(selectedNum);
		dest.writeInt(carStickerId);
		dest.writeString(carStickerImgUrl);
		dest.writeString(carStickerName);
	}

	/**
	 * The platform finds this CREATOR by reflection when it reads the object from a Parcel, for
	 * example from Intent extras.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public CarStickerSelectedEntity createFromParcel(Parcel source) {
			return new CarStickerSelectedEntity(source);
		}

		@Override
		public CarStickerSelectedEntity[] newArray(int size) {
			return new CarStickerSelectedEntity[size];
		}
	};

	/**
	 * Reads selectedNum, carStickerId, carStickerImgUrl and carStickerName in the order they were
	 * written. Strings come back null if null was written.
	 */
	public CarStickerSelectedEntity(Parcel in) {
		selectedNum = in.readInt();
		carStickerId = in.readInt();
		carStickerImgUrl=in.readString();
		carStickerName=in.readString();
	}

	public int getSelectedNum() {
		return selectedNum;
	}

	public void setSelectedNum(int selectedNum) {
		this.selectedNum = selectedNum;
	}

	public int getCarStickerId() {
		return carStickerId;
	}

	public void setCarStickerId(int carStickerId) {
		this.carStickerId = carStickerId;
	}

	public String getCarStickerImgUrl() {
		return carStickerImgUrl;
	}

	public void setCarStickerImgUrl(String carStickerImgUrl) {
		this.carStickerImgUrl = carStickerImgUrl;
	}

	public String getCarStickerName() {
		return carStickerName;
	}

	public void setCarStickerName(String carStickerName) {
		this.carStickerName = carStickerName;
	}
}
