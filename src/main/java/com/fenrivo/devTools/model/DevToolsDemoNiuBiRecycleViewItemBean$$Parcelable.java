/*
 * Lets a DevToolsDemoNiuBiRecycleViewItemBean travel through an Android Parcel using Parceler's
 * identity scheme. Writing puts an int identity first. For an instance not yet seen in the current
 * IdentityCollection, the identity is followed by its seventeen String fields in a fixed order,
 * and read consumes them in exactly that order. Example: writing the same bean twice with one
 * collection gives the id plus 17 strings the first time and only the id the second time. Reading
 * that back returns the same instance both times. The list wrapper calls write and read with its
 * own collection so items share identities.
 */
package com.fenrivo.devTools.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable by holding the bean; getParcel returns it unchanged.
 */
public class DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean>
{

    /**
     * Each createFromParcel starts a fresh IdentityCollection, so shared identities only span a
     * single top-level read.
     */
    public static final Parcelable.Creator<DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable> CREATOR = new Creator<DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable>() {


        @Override
        public DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable createFromParcel(Parcel parcel) {
            return new DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable(DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable[] newArray(int size) {
            return new DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable[size];
        }
    }
    ;
    private com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean bean$android$os$Parcelable$$0;

    public DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable(com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$0) {
        bean$android$os$Parcelable$$0 = devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$0;
    }

    /**
     * Uses a fresh collection, matching the fresh one used on read, so ids start over for each
     * top-level parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(bean$android$os$Parcelable$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either a back-reference or a full record. The stream layout must match read exactly,
     * field for field.
     */
    public static void write(com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1, Parcel parcel$android$os$Parcelable$$2, int flags, IdentityCollection identityMap$android$os$Parcelable$$3) {
        // getKey returns -1 when this instance has not been written with this collection yet.
        int identity$android$os$Parcelable$$4 = identityMap$android$os$Parcelable$$3 .getKey(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1);
        if (identity$android$os$Parcelable$$4 != -1) {
            parcel$android$os$Parcelable$$2 .writeInt(identity$android$os$Parcelable$$4);
        } else {
            // put registers the instance and returns a new id. The id is written before the fields
            // so the reader can register the rebuilt object under it.
            parcel$android$os$Parcelable$$2 .writeInt(identityMap$android$os$Parcelable$$3 .put(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1));
            // Field order here defines the format. A field added to the bean must be written and
            // read at the same position in both lists, or every later string shifts.
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqBrandName);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqBrandId);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .totalHours);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .nickName);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqCategoryId);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqModelId);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .buyTime);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .updateTime);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .uid);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqCategoryName);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqModelName);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .createTime);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .eqPrice);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .buyHours);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .id);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .createTimeStr);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$1 .updateTimeStr);
        }
    }

    public com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean getParcel() {
        return bean$android$os$Parcelable$$0;
    }

    /**
     * Reads one int id. A known id returns the existing instance and consumes nothing more. An
     * unknown id builds a new bean from the next seventeen strings.
     */
    public static com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean read(Parcel parcel$android$os$Parcelable$$5, IdentityCollection identityCollection$android$os$Parcelable$$6) {
        int identity$android$os$Parcelable$$7 = parcel$android$os$Parcelable$$5 .readInt();
        // isReserved is true when the id has been reserved but its object is still being built.
        // Reaching it again means a cycle that cannot be resolved, so an exception is thrown.
        if (identityCollection$android$os$Parcelable$$6 .containsKey(identity$android$os$Parcelable$$7)) {
            if (identityCollection$android$os$Parcelable$$6 .isReserved(identity$android$os$Parcelable$$7)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean) identityCollection$android$os$Parcelable$$6 .get(identity$android$os$Parcelable$$7));
        }
        // Reserves a slot and fills it with the empty instance before any field is read. The
        // instance therefore exists in the collection while its fields are filled in.
        int realIdentity$android$os$Parcelable$$8 = identityCollection$android$os$Parcelable$$6 .reserve();
        com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 = new com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean();
        identityCollection$android$os$Parcelable$$6 .put(realIdentity$android$os$Parcelable$$8, devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9);
        // Each readString consumes the next string, in the same order that write emitted them.
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqBrandName = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqBrandId = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .totalHours = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .nickName = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqCategoryId = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqModelId = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .buyTime = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .updateTime = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .uid = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqCategoryName = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqModelName = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .createTime = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .eqPrice = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .buyHours = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .id = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .createTimeStr = parcel$android$os$Parcelable$$5 .readString();
        devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9 .updateTimeStr = parcel$android$os$Parcelable$$5 .readString();
        // Registers the finished instance under the id read from the parcel. Any later
        // back-reference to that id resolves to this object.
        identityCollection$android$os$Parcelable$$6 .put(identity$android$os$Parcelable$$7, devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9);
        return devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$9;
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
