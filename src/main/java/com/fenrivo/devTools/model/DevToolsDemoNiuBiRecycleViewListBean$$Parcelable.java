/*
 * Lets a DevToolsDemoNiuBiRecycleViewListBean travel through an Android Parcel using Parceler's
 * identity scheme. A record is the int id, then three Strings, then the list as a count followed
 * by each item written through the item wrapper with the same IdentityCollection. Because the
 * collection is shared, an item that appears twice in the list is written once in full and once as
 * just its id. Reading it back yields one instance in both positions. read mirrors write step for
 * step.
 */
package com.fenrivo.devTools.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Implements Parcelable by holding the bean; getParcel returns it unchanged.
 */
public class DevToolsDemoNiuBiRecycleViewListBean$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean>
{

    /**
     * Each createFromParcel starts a fresh IdentityCollection, which the nested item reads then
     * share.
     */
    public static final Parcelable.Creator<DevToolsDemoNiuBiRecycleViewListBean$$Parcelable> CREATOR = new Creator<DevToolsDemoNiuBiRecycleViewListBean$$Parcelable>() {


        @Override
        public DevToolsDemoNiuBiRecycleViewListBean$$Parcelable createFromParcel(Parcel parcel) {
            return new DevToolsDemoNiuBiRecycleViewListBean$$Parcelable(DevToolsDemoNiuBiRecycleViewListBean$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public DevToolsDemoNiuBiRecycleViewListBean$$Parcelable[] newArray(int size) {
            return new DevToolsDemoNiuBiRecycleViewListBean$$Parcelable[size];
        }
    }
    ;
    private com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean bean$android$os$Parcelable$$0;

    public DevToolsDemoNiuBiRecycleViewListBean$$Parcelable(com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$0) {
        bean$android$os$Parcelable$$0 = devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$0;
    }

    /**
     * The collection created here is passed on to every item write, so all ids in one parcel come
     * from it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(bean$android$os$Parcelable$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * The layout is id, total, pageNo, pageSize, count, then the items. read expects exactly this
     * order.
     */
    public static void write(com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1, Parcel parcel$android$os$Parcelable$$2, int flags, IdentityCollection identityMap$android$os$Parcelable$$3) {
        int identity$android$os$Parcelable$$4 = identityMap$android$os$Parcelable$$3 .getKey(devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1);
        // A list bean already written with this collection is emitted as its id alone.
        if (identity$android$os$Parcelable$$4 != -1) {
            parcel$android$os$Parcelable$$2 .writeInt(identity$android$os$Parcelable$$4);
        } else {
            // put assigns the id that the reader uses to register the rebuilt list bean.
            parcel$android$os$Parcelable$$2 .writeInt(identityMap$android$os$Parcelable$$3 .put(devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1));
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1 .total);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1 .pageNo);
            parcel$android$os$Parcelable$$2 .writeString(devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1 .pageSize);
            // A count of -1 marks a null list, while an empty list writes 0. This keeps null and
            // empty distinct after a round trip. Example: a list of 2 writes 2 followed by two
            // item records.
            if (devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1 .list == null) {
                parcel$android$os$Parcelable$$2 .writeInt(-1);
            } else {
                parcel$android$os$Parcelable$$2 .writeInt(devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1 .list.size());
                for (com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$5 : devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$1 .list) {
                    // Passing the same identity map lets repeated or shared items collapse to
                    // id-only references.
                    com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable.write(devToolsDemoNiuBiRecycleViewItemBean$android$os$Parcelable$$5, parcel$android$os$Parcelable$$2, flags, identityMap$android$os$Parcelable$$3);
                }
            }
        }
    }

    public com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean getParcel() {
        return bean$android$os$Parcelable$$0;
    }

    /**
     * Reads the id first. A known id returns the existing instance without consuming anything
     * else, and an unknown one rebuilds the bean field by field.
     */
    public static com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean read(Parcel parcel$android$os$Parcelable$$6, IdentityCollection identityCollection$android$os$Parcelable$$7) {
        int identity$android$os$Parcelable$$8 = parcel$android$os$Parcelable$$6 .readInt();
        if (identityCollection$android$os$Parcelable$$7 .containsKey(identity$android$os$Parcelable$$8)) {
            // An id that is reserved but not yet filled means a reference back into an object
            // still being built, so reading stops with an exception.
            if (identityCollection$android$os$Parcelable$$7 .isReserved(identity$android$os$Parcelable$$8)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean) identityCollection$android$os$Parcelable$$7 .get(identity$android$os$Parcelable$$8));
        }
        // The new instance is stored in a reserved slot before its fields and items are read.
        int realIdentity$android$os$Parcelable$$9 = identityCollection$android$os$Parcelable$$7 .reserve();
        com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10 = new com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewListBean();
        identityCollection$android$os$Parcelable$$7 .put(realIdentity$android$os$Parcelable$$9, devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10);
        // The three strings must be read in the order they were written: total, pageNo, pageSize.
        devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10 .total = parcel$android$os$Parcelable$$6 .readString();
        devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10 .pageNo = parcel$android$os$Parcelable$$6 .readString();
        devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10 .pageSize = parcel$android$os$Parcelable$$6 .readString();
        java.util.List<com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean> list$android$os$Parcelable$$12;
        int size$android$os$Parcelable$$11 = parcel$android$os$Parcelable$$6 .readInt();
        // Example: -1 gives a null list, 0 gives an empty ArrayList, and 3 triggers three item
        // reads. Any negative count is treated as null.
        if (size$android$os$Parcelable$$11 < 0) {
            list$android$os$Parcelable$$12 = null;
        } else {
            list$android$os$Parcelable$$12 = new ArrayList<com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean>(size$android$os$Parcelable$$11);
            for (int i$android$os$Parcelable$$13 = 0; i$android$os$Parcelable$$13 < size$android$os$Parcelable$$11; i$android$os$Parcelable$$13++) {
                // Items are read with the shared collection, so an id-only item record returns the
                // instance already built for that id.
                list$android$os$Parcelable$$12 .add(com.fenrivo.devTools.model.DevToolsDemoNiuBiRecycleViewItemBean$$Parcelable.read(parcel$android$os$Parcelable$$6, identityCollection$android$os$Parcelable$$7));
            }
        }
        devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10 .list = list$android$os$Parcelable$$12;
        // Registers the finished bean under the id read from the parcel, for later
        // back-references.
        identityCollection$android$os$Parcelable$$7 .put(identity$android$os$Parcelable$$8, devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10);
        return devToolsDemoNiuBiRecycleViewListBean$android$os$Parcelable$$10;
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

}
