/*
 * Parcelable.Creator that rebuilds PrivateMsgEntity through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PrivateMsgEntityCreator implements
		Parcelable.Creator<PrivateMsgEntity> {

	@Override
	public PrivateMsgEntity createFromParcel(Parcel source) {
		return new PrivateMsgEntity(source);
	}

	@Override
	public PrivateMsgEntity[] newArray(int size) {
		return new PrivateMsgEntity[size];
	}

}
