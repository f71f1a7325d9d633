/*
 * Parceler wrapper for StatisticsBean. Each write starts with an int identity key from the
 * IdentityCollection. A bean already written in the same parcel gets only that key. A new bean
 * gets a fresh key followed by its four strings. read mirrors this: a known key returns the
 * instance already built, so shared references come back shared. An unknown key reads the four
 * strings in the same order and builds the bean.
 */
package com.fenrivo.ownerservice.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Carries a StatisticsBean through a Parcel (EquipmentBean$$Parcelable writes its statistics with
 * it). The four figures are written and read in the same order; the bean is built from them once
 * read, as its constructor takes all four.
 */
public class StatisticsBean$$Parcelable
    implements Parcelable, ParcelWrapper<StatisticsBean>
{

    /**
     * The wrapped bean; getParcel returns it and writeToParcel writes it.
     */
    private StatisticsBean statisticsBean$$0;

    public final static Parcelable.Creator<StatisticsBean$$Parcelable> CREATOR = new Creator<StatisticsBean$$Parcelable>() {


        @Override
        public StatisticsBean$$Parcelable createFromParcel(Parcel parcel$$3) {
            // Each top-level parcel gets its own fresh identity table, matching writeToParcel.
            return new StatisticsBean$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public StatisticsBean$$Parcelable[] newArray(int size) {
            return new StatisticsBean$$Parcelable[size] ;
        }

    }
    ;

    public StatisticsBean$$Parcelable(StatisticsBean statisticsBean$$2) {
        statisticsBean$$0 = statisticsBean$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(statisticsBean$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(StatisticsBean statisticsBean$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$0) {
        // -1 means this bean has not been written into this parcel yet.
        int identity$$0 = identityCollection$$0 .getKey(statisticsBean$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next key; the four strings must follow in exactly the order read
            // takes them.
            parcel$$1 .writeInt(identityCollection$$0 .put(statisticsBean$$1));
            parcel$$1 .writeString(statisticsBean$$1 .getIncome());
            parcel$$1 .writeString(statisticsBean$$1 .getExpenditure());
            parcel$$1 .writeString(statisticsBean$$1 .getGrossProfit());
            parcel$$1 .writeString(statisticsBean$$1 .getHours());
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags.
        return 0;
    }

    @Override
    public StatisticsBean getParcel() {
        return statisticsBean$$0;
    }

    public static StatisticsBean read(Parcel parcel$$2, IdentityCollection identityCollection$$1) {
        StatisticsBean statisticsBean$$4;
        int identity$$1 = parcel$$2 .readInt();
        if (identityCollection$$1 .containsKey(identity$$1)) {
            // A reserved but unfilled key means the bean is still being built; reaching it again
            // would be a cycle.
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            statisticsBean$$4 = ((StatisticsBean) identityCollection$$1 .get(identity$$1));
        } else {
            // Reserves a slot before reading the fields; the finished bean is stored under it and
            // under the key read from the parcel.
            int key$$0 = identityCollection$$1 .reserve();
            String income$$0 = parcel$$2 .readString();
            String expenditure$$0 = parcel$$2 .readString();
            String grossProfit$$0 = parcel$$2 .readString();
            String hours$$0 = parcel$$2 .readString();
            StatisticsBean statisticsBean$$3 = new StatisticsBean(income$$0, expenditure$$0, grossProfit$$0, hours$$0);
            identityCollection$$1 .put(key$$0, statisticsBean$$3);
            statisticsBean$$4 = statisticsBean$$3;
            identityCollection$$1 .put(identity$$1, statisticsBean$$4);
        }
        return statisticsBean$$4;
    }

}
