/*
 * Parcelable.Creator that rebuilds PostContext through its Parcel constructor and allocates typed
 * arrays for the Parcelable framework.
 */
package com.fenrivo.quavelia.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PostContextCreator implements Parcelable.Creator<PostContext> {
	public PostContext createFromParcel(Parcel source) {
		return new PostContext(source);
	}

	public PostContext[] newArray(int size) {
		return new PostContext[size];
	}
}
