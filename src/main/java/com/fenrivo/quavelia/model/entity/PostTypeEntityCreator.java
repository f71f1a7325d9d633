/*
 * Parcelable.Creator that rebuilds PostTypeEntity through its Parcel constructor and allocates
 * typed arrays for the Parcelable framework.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PostTypeEntityCreator implements Parcelable.Creator<PostTypeEntity> {
    public PostTypeEntity createFromParcel(Parcel source) {
        return new PostTypeEntity(source);
    }

    public PostTypeEntity[] newArray(int size) {
        return new PostTypeEntity[size];
    }
}
