/*
 * Copies an EquipmentBean into an Android Parcel and rebuilds it, field by field, behind a
 * Parcelable wrapper. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it
 * to the static write and read. Those pass the same collection on to StatisticsBean$$Parcelable,
 * so an object reached more than once in one parcel is written in full only the first time and
 * referred to by its integer key afterwards. read must take values in exactly the order write
 * emits them: the identity int, seventeen strings, then the nested statistics object.
 */
package com.fenrivo.ownerservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EquipmentBean$$Parcelable
    implements Parcelable, ParcelWrapper<EquipmentBean>
{

    private EquipmentBean equipmentBean$$0;
    /**
     * Android calls createFromParcel to rebuild a wrapper. Each call begins with an empty identity
     * collection, so keys are resolved only within that single parcel.
     */
    public final static Parcelable.Creator<EquipmentBean$$Parcelable> CREATOR = new Creator<EquipmentBean$$Parcelable>() {


        @Override
        public EquipmentBean$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new EquipmentBean$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public EquipmentBean$$Parcelable[] newArray(int size) {
            return new EquipmentBean$$Parcelable[size] ;
        }

    }
    ;

    /**
     * Holds the given bean by reference; getParcel hands back this same instance and writeToParcel
     * serialises it.
     */
    public EquipmentBean$$Parcelable(EquipmentBean equipmentBean$$2) {
        equipmentBean$$0 = equipmentBean$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection per top-level write keeps identity keys local to this parcel, matching
        // the new collection CREATOR uses when reading.
        write(equipmentBean$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EquipmentBean equipmentBean$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // getKey returns -1 for an object this collection has not seen yet. For example, if the
        // same bean is reached twice during one write, the second visit takes the branch below and
        // writes only its key int.
        int identity$$0 = identityCollection$$0 .getKey(equipmentBean$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The key is written before any field so read can tell from the first int alone
            // whether a full object or a back-reference follows.
            parcel$$1 .writeInt(identityCollection$$0 .put(equipmentBean$$1));
            // The order of these writeString calls is the wire format. Adding, removing or
            // reordering a field here requires the same change at the same position in read.
            parcel$$1 .writeString(equipmentBean$$1 .eqBrandName);
            parcel$$1 .writeString(equipmentBean$$1 .eqBrandId);
            parcel$$1 .writeString(equipmentBean$$1 .totalHours);
            parcel$$1 .writeString(equipmentBean$$1 .nickName);
            parcel$$1 .writeString(equipmentBean$$1 .eqCategoryId);
            parcel$$1 .writeString(equipmentBean$$1 .eqModelId);
            parcel$$1 .writeString(equipmentBean$$1 .buyTime);
            parcel$$1 .writeString(equipmentBean$$1 .updateTime);
            parcel$$1 .writeString(equipmentBean$$1 .uid);
            parcel$$1 .writeString(equipmentBean$$1 .eqCategoryName);
            parcel$$1 .writeString(equipmentBean$$1 .eqModelName);
            parcel$$1 .writeString(equipmentBean$$1 .createTime);
            parcel$$1 .writeString(equipmentBean$$1 .eqPrice);
            parcel$$1 .writeString(equipmentBean$$1 .buyHours);
            parcel$$1 .writeString(equipmentBean$$1 .id);
            parcel$$1 .writeString(equipmentBean$$1 .createTimeStr);
            parcel$$1 .writeString(equipmentBean$$1 .updateTimeStr);
            // The nested statistics object goes last, with the same flags and collection, so
            // objects it shares with this bean are also written only once.
            StatisticsBean$$Parcelable.write(equipmentBean$$1 .statistics, parcel$$1, flags, identityCollection$$0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EquipmentBean getParcel() {
        return equipmentBean$$0;
    }

    /**
     * Reads the leading int. A key already in the collection returns the instance built earlier;
     * otherwise a new bean is filled from the parcel in write's order and stored under that key.
     */
    public static EquipmentBean read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        EquipmentBean equipmentBean$$4;
        int identity$$1 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A key that is present but still marked reserved makes the read fail with
            // ParcelerRuntimeException rather than return an unfinished object.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            equipmentBean$$4 = ((EquipmentBean) identityCollection$$1 .get(identity$$1));
        } else {
            // Reserves a slot and stores the empty bean in it before reading any field, so the
            // nested statistics read below works against a collection that already holds this
            // instance.
            int key$$0 = identityCollection$$1 .reserve();
            EquipmentBean equipmentBean$$3 = new EquipmentBean();
            identityCollection$$1 .put(key$$0, equipmentBean$$3);
            equipmentBean$$3 .eqBrandName = parcel$$2 .readString();
            equipmentBean$$3 .eqBrandId = parcel$$2 .readString();
            equipmentBean$$3 .totalHours = parcel$$2 .readString();
            equipmentBean$$3 .nickName = parcel$$2 .readString();
            equipmentBean$$3 .eqCategoryId = parcel$$2 .readString();
            equipmentBean$$3 .eqModelId = parcel$$2 .readString();
            equipmentBean$$3 .buyTime = parcel$$2 .readString();
            equipmentBean$$3 .updateTime = parcel$$2 .readString();
            equipmentBean$$3 .uid = parcel$$2 .readString();
            equipmentBean$$3 .eqCategoryName = parcel$$2 .readString();
            equipmentBean$$3 .eqModelName = parcel$$2 .readString();
            equipmentBean$$3 .createTime = parcel$$2 .readString();
            equipmentBean$$3 .eqPrice = parcel$$2 .readString();
            equipmentBean$$3 .buyHours = parcel$$2 .readString();
            equipmentBean$$3 .id = parcel$$2 .readString();
            equipmentBean$$3 .createTimeStr = parcel$$2 .readString();
            equipmentBean$$3 .updateTimeStr = parcel$$2 .readString();
            // Must follow the seventeen strings, because write emits the statistics object after
            // them.
            StatisticsBean statisticsBean$$Parcelable = StatisticsBean$$Parcelable.read(parcel$$2, identityCollection$$1);
            equipmentBean$$3 .statistics = statisticsBean$$Parcelable;
            equipmentBean$$4 = equipmentBean$$3;
            // Registering under the key read from the parcel lets any later occurrence of that key
            // in the same parcel return this instance instead of building a copy.
            identityCollection$$1 .put(identity$$1, equipmentBean$$4);
        }
        return equipmentBean$$4;
    }

}
