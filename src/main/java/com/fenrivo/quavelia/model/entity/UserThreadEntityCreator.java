/*
 * Parcelable.Creator that rebuilds UserThreadEntity through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class UserThreadEntityCreator implements Parcelable.Creator<UserThreadEntity> {
    public UserThreadEntity createFromParcel(Parcel source) {
        return new UserThreadEntity(source);
    }

    public UserThreadEntity[] newArray(int size) {
        return new UserThreadEntity[size];
    }
}
