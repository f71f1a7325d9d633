/*
 * Parcelable.Creator that rebuilds MachinesTypeEntity through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class MachinesTypeEntityCreator implements Parcelable.Creator<MachinesTypeEntity> {
	public MachinesTypeEntity createFromParcel(Parcel source) {
		return new MachinesTypeEntity(source);
	}

	public MachinesTypeEntity[] newArray(int size) {
		return new MachinesTypeEntity[size];
	}
}
