/*
 * Parcelable.Creator that rebuilds KeyValueEntity through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyValueEntityCreator implements Parcelable.Creator<KeyValueEntity> {
	public KeyValueEntity createFromParcel(Parcel source) {
		return new KeyValueEntity(source);
	}

	public KeyValueEntity[] newArray(int size) {
		return new KeyValueEntity[size];
	}
}
