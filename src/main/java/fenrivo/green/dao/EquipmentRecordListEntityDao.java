/*
 * Maps EquipmentRecordListEntity objects to rows of a 29-column SQLite table with no primary key,
 * as a greenDAO AbstractDao whose key type is Void. Properties fixes each field's ordinal and
 * column name, and createTable lists the columns in that same order. The two bindValues overloads
 * write a field at bind index ordinal + 1, and both readEntity methods read it back at cursor
 * index offset + ordinal, so all of these must change together. Booleans are stored as INTEGER 1
 * or 0; strings and the three Boolean wrapper fields may be NULL, while primitive fields use NOT
 * NULL columns. The key methods return null or false because no column serves as a key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.EquipmentRecordListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EQUIPMENT_RECORD_LIST_ENTITY".
*/
public class EquipmentRecordListEntityDao extends AbstractDao<EquipmentRecordListEntity, Void> {

    /**
     * Table name for this DAO; createTable and dropTable repeat the same quoted literal rather
     * than reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "EQUIPMENT_RECORD_LIST_ENTITY";

    /**
     * Properties of entity EquipmentRecordListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, which sets the bind index (ordinal + 1) and
         * the cursor index (offset + ordinal). The false argument marks the property as not a
         * primary key, and the last argument must match the column name used in createTable.
         */
        public final static Property ModelCreateTime = new Property(0, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
        public final static Property EqTitle = new Property(1, String.class, "eqTitle", false, "EQ_TITLE");
        public final static Property EqId = new Property(2, int.class, "eqId", false, "EQ_ID");
        public final static Property PriceInfo = new Property(3, String.class, "priceInfo", false, "PRICE_INFO");
        public final static Property MidImageUrl = new Property(4, String.class, "midImageUrl", false, "MID_IMAGE_URL");
        public final static Property DetailUrl = new Property(5, String.class, "detailUrl", false, "DETAIL_URL");
        public final static Property EqTimeInfo = new Property(6, String.class, "eqTimeInfo", false, "EQ_TIME_INFO");
        /**
         * A primitive boolean property, stored in a NOT NULL INTEGER column as 1 or 0 and read
         * back as true for any nonzero value.
         */
        public final static Property T_showStrictSelection = new Property(7, boolean.class, "t_showStrictSelection", false, "T_SHOW_STRICT_SELECTION");
        public final static Property DownPaymentStr = new Property(8, String.class, "downPaymentStr", false, "DOWN_PAYMENT_STR");
        public final static Property AreaInfo = new Property(9, String.class, "areaInfo", false, "AREA_INFO");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property ShowSelfSupport = new Property(11, boolean.class, "showSelfSupport", false, "SHOW_SELF_SUPPORT");
        public final static Property ShowRetreat = new Property(12, boolean.class, "showRetreat", false, "SHOW_RETREAT");
        public final static Property ShowExcluseive = new Property(13, boolean.class, "showExcluseive", false, "SHOW_EXCLUSEIVE");
        public final static Property ShowInspect = new Property(14, boolean.class, "showInspect", false, "SHOW_INSPECT");
        public final static Property ShowQuality = new Property(15, boolean.class, "showQuality", false, "SHOW_QUALITY");
        /**
         * Unlike its neighbours this is a Boolean wrapper, so its column allows NULL and a null
         * value survives a round trip instead of turning into false.
         */
        public final static Property ShowManagerRecommend = new Property(16, Boolean.class, "showManagerRecommend", false, "SHOW_MANAGER_RECOMMEND");
        public final static Property ShowSold = new Property(17, boolean.class, "showSold", false, "SHOW_SOLD");
        public final static Property ShowFixedPrice = new Property(18, boolean.class, "showFixedPrice", false, "SHOW_FIXED_PRICE");
        public final static Property ShowVideo = new Property(19, boolean.class, "showVideo", false, "SHOW_VIDEO");
        public final static Property ShowTiejiaBao = new Property(20, boolean.class, "showTiejiaBao", false, "SHOW_TIEJIA_BAO");
        public final static Property ShowDealer = new Property(21, boolean.class, "showDealer", false, "SHOW_DEALER");
        public final static Property ShowFiveRetreat = new Property(22, boolean.class, "showFiveRetreat", false, "SHOW_FIVE_RETREAT");
        public final static Property ShowUnrightPay = new Property(23, boolean.class, "showUnrightPay", false, "SHOW_UNRIGHT_PAY");
        public final static Property ReducedPriceStr = new Property(24, String.class, "reducedPriceStr", false, "REDUCED_PRICE_STR");
        public final static Property ShowNewUpload = new Property(25, Boolean.class, "showNewUpload", false, "SHOW_NEW_UPLOAD");
        public final static Property ShowVerifiedLabel = new Property(26, Boolean.class, "showVerifiedLabel", false, "SHOW_VERIFIED_LABEL");
        public final static Property ShowNewYearActiveLabel = new Property(27, boolean.class, "showNewYearActiveLabel", false, "SHOW_NEW_YEAR_ACTIVE_LABEL");
        /**
         * The last ordinal is 28, so a row has 29 columns and bind indices run from 1 to 29.
         */
        public final static Property OwnerId = new Property(28, String.class, "ownerId", false, "OWNER_ID");
    }


    /**
     * Builds the DAO from a config alone, passing no session to the base class.
     */
    public EquipmentRecordListEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also hands the owning session to the base class.
     */
    public EquipmentRecordListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing; when false, SQLite rejects the statement if the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in ordinal order with no PRIMARY KEY clause. NOT NULL is used only for
        // columns backed by primitive long, int or boolean fields, while the TEXT columns and the
        // three Boolean wrapper columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_RECORD_LIST_ENTITY\" (" + //
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL," + // 0: modelCreateTime
                "\"EQ_TITLE\" TEXT," + // 1: eqTitle
                "\"EQ_ID\" INTEGER NOT NULL," + // 2: eqId
                "\"PRICE_INFO\" TEXT," + // 3: priceInfo
                "\"MID_IMAGE_URL\" TEXT," + // 4: midImageUrl
                "\"DETAIL_URL\" TEXT," + // 5: detailUrl
                "\"EQ_TIME_INFO\" TEXT," + // 6: eqTimeInfo
                "\"T_SHOW_STRICT_SELECTION\" INTEGER NOT NULL," + // 7: t_showStrictSelection
                "\"DOWN_PAYMENT_STR\" TEXT," + // 8: downPaymentStr
                "\"AREA_INFO\" TEXT," + // 9: areaInfo
                "\"TITLE\" TEXT," + // 10: title
                "\"SHOW_SELF_SUPPORT\" INTEGER NOT NULL," + // 11: showSelfSupport
                "\"SHOW_RETREAT\" INTEGER NOT NULL," + // 12: showRetreat
                "\"SHOW_EXCLUSEIVE\" INTEGER NOT NULL," + // 13: showExcluseive
                "\"SHOW_INSPECT\" INTEGER NOT NULL," + // 14: showInspect
                "\"SHOW_QUALITY\" INTEGER NOT NULL," + // 15: showQuality
                "\"SHOW_MANAGER_RECOMMEND\" INTEGER," + // 16: showManagerRecommend
                "\"SHOW_SOLD\" INTEGER NOT NULL," + // 17: showSold
                "\"SHOW_FIXED_PRICE\" INTEGER NOT NULL," + // 18: showFixedPrice
                "\"SHOW_VIDEO\" INTEGER NOT NULL," + // 19: showVideo
                "\"SHOW_TIEJIA_BAO\" INTEGER NOT NULL," + // 20: showTiejiaBao
                "\"SHOW_DEALER\" INTEGER NOT NULL," + // 21: showDealer
                "\"SHOW_FIVE_RETREAT\" INTEGER NOT NULL," + // 22: showFiveRetreat
                "\"SHOW_UNRIGHT_PAY\" INTEGER NOT NULL," + // 23: showUnrightPay
                "\"REDUCED_PRICE_STR\" TEXT," + // 24: reducedPriceStr
                "\"SHOW_NEW_UPLOAD\" INTEGER," + // 25: showNewUpload
                "\"SHOW_VERIFIED_LABEL\" INTEGER," + // 26: showVerifiedLabel
                "\"SHOW_NEW_YEAR_ACTIVE_LABEL\" INTEGER NOT NULL," + // 27: showNewYearActiveLabel
                "\"OWNER_ID\" TEXT);"); // 28: ownerId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Setting ifExists adds IF EXISTS, so dropping a table that is not there does nothing
        // instead of failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_RECORD_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from one entity through greenDAO's Database abstraction. It must
     * bind the same indices as the SQLiteStatement overload below, so both paths write identical
     * rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentRecordListEntity entity) {
        // Bindings persist on a reused statement. Clearing first makes every null field skipped
        // below fall back to NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Primitive fields are bound unconditionally, matching their NOT NULL columns; the create
        // time at ordinal 0 goes to index 1.
        stmt.bindLong(1, entity.getModelCreateTime());
 
        // A null string is skipped rather than bound, so its column stores NULL; the same pattern
        // repeats for every String field.
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(2, eqTitle);
        }
        // eqId is an int widened to long for binding and is read back with getInt.
        stmt.bindLong(3, entity.getEqId());
 
        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(4, priceInfo);
        }
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(5, midImageUrl);
        }
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(6, detailUrl);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(7, eqTimeInfo);
        }
        // Booleans become 1L or 0L; for example, a true t_showStrictSelection stores 1 at index 8,
        // the slot for ordinal 7.
        stmt.bindLong(8, entity.getT_showStrictSelection() ? 1L: 0L);
 
        String downPaymentStr = entity.getDownPaymentStr();
        if (downPaymentStr != null) {
            stmt.bindString(9, downPaymentStr);
        }
 
        String areaInfo = entity.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(10, areaInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        stmt.bindLong(12, entity.getShowSelfSupport() ? 1L: 0L);
        stmt.bindLong(13, entity.getShowRetreat() ? 1L: 0L);
        stmt.bindLong(14, entity.getShowExcluseive() ? 1L: 0L);
        stmt.bindLong(15, entity.getShowInspect() ? 1L: 0L);
        stmt.bindLong(16, entity.getShowQuality() ? 1L: 0L);
 
        // Wrapper Booleans need a null check before unboxing. A null here leaves index 17 as NULL,
        // whereas the primitive flags around it always store 0 or 1.
        Boolean showManagerRecommend = entity.getShowManagerRecommend();
        if (showManagerRecommend != null) {
            stmt.bindLong(17, showManagerRecommend ? 1L: 0L);
        }
        stmt.bindLong(18, entity.getShowSold() ? 1L: 0L);
        stmt.bindLong(19, entity.getShowFixedPrice() ? 1L: 0L);
        stmt.bindLong(20, entity.getShowVideo() ? 1L: 0L);
        stmt.bindLong(21, entity.getShowTiejiaBao() ? 1L: 0L);
        stmt.bindLong(22, entity.getShowDealer() ? 1L: 0L);
        stmt.bindLong(23, entity.getShowFiveRetreat() ? 1L: 0L);
        stmt.bindLong(24, entity.getShowUnrightPay() ? 1L: 0L);
 
        String reducedPriceStr = entity.getReducedPriceStr();
        if (reducedPriceStr != null) {
            stmt.bindString(25, reducedPriceStr);
        }
 
        Boolean showNewUpload = entity.getShowNewUpload();
        if (showNewUpload != null) {
            stmt.bindLong(26, showNewUpload ? 1L: 0L);
        }
 
        Boolean showVerifiedLabel = entity.getShowVerifiedLabel();
        if (showVerifiedLabel != null) {
            stmt.bindLong(27, showVerifiedLabel ? 1L: 0L);
        }
        // showNewYearActiveLabel is primitive, so it is always bound even though it sits between
        // nullable columns.
        stmt.bindLong(28, entity.getShowNewYearActiveLabel() ? 1L: 0L);
 
        // ownerId has ordinal 28 and is the last parameter, at index 29.
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(29, ownerId);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement; any column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentRecordListEntity entity) {
        // Cleared for the same reason as the other overload: unbound parameters must read as NULL,
        // not as leftovers from the last entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getModelCreateTime());
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(2, eqTitle);
        }
        stmt.bindLong(3, entity.getEqId());
 
        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(4, priceInfo);
        }
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(5, midImageUrl);
        }
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(6, detailUrl);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(7, eqTimeInfo);
        }
        stmt.bindLong(8, entity.getT_showStrictSelection() ? 1L: 0L);
 
        String downPaymentStr = entity.getDownPaymentStr();
        if (downPaymentStr != null) {
            stmt.bindString(9, downPaymentStr);
        }
 
        String areaInfo = entity.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(10, areaInfo);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
        stmt.bindLong(12, entity.getShowSelfSupport() ? 1L: 0L);
        stmt.bindLong(13, entity.getShowRetreat() ? 1L: 0L);
        stmt.bindLong(14, entity.getShowExcluseive() ? 1L: 0L);
        stmt.bindLong(15, entity.getShowInspect() ? 1L: 0L);
        stmt.bindLong(16, entity.getShowQuality() ? 1L: 0L);
 
        Boolean showManagerRecommend = entity.getShowManagerRecommend();
        if (showManagerRecommend != null) {
            stmt.bindLong(17, showManagerRecommend ? 1L: 0L);
        }
        stmt.bindLong(18, entity.getShowSold() ? 1L: 0L);
        stmt.bindLong(19, entity.getShowFixedPrice() ? 1L: 0L);
        stmt.bindLong(20, entity.getShowVideo() ? 1L: 0L);
        stmt.bindLong(21, entity.getShowTiejiaBao() ? 1L: 0L);
        stmt.bindLong(22, entity.getShowDealer() ? 1L: 0L);
        stmt.bindLong(23, entity.getShowFiveRetreat() ? 1L: 0L);
        stmt.bindLong(24, entity.getShowUnrightPay() ? 1L: 0L);
 
        String reducedPriceStr = entity.getReducedPriceStr();
        if (reducedPriceStr != null) {
            stmt.bindString(25, reducedPriceStr);
        }
 
        Boolean showNewUpload = entity.getShowNewUpload();
        if (showNewUpload != null) {
            stmt.bindLong(26, showNewUpload ? 1L: 0L);
        }
 
        Boolean showVerifiedLabel = entity.getShowVerifiedLabel();
        if (showVerifiedLabel != null) {
            stmt.bindLong(27, showVerifiedLabel ? 1L: 0L);
        }
        stmt.bindLong(28, entity.getShowNewYearActiveLabel() ? 1L: 0L);
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(29, ownerId);
        }
    }

    /**
     * The table has no key column, so nothing is read from the cursor and the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row by passing every column to the all-arguments constructor in
     * ordinal order. The offset lets this entity's columns start partway through a wider cursor
     * row.
     */
    @Override
    public EquipmentRecordListEntity readEntity(Cursor cursor, int offset) {
        // Strings and Boolean wrappers check isNull first so that NULL becomes null, while
        // primitive columns are read directly. Flags map any nonzero value to true, so a stored 1
        // at offset + 17 gives showSold true.
        EquipmentRecordListEntity entity = new EquipmentRecordListEntity(
            cursor.getLong(offset + 0), // modelCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eqTitle
            cursor.getInt(offset + 2), // eqId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // priceInfo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // midImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // detailUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // eqTimeInfo
            cursor.getShort(offset + 7) != 0, // t_showStrictSelection
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // downPaymentStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // areaInfo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.getShort(offset + 11) != 0, // showSelfSupport
            cursor.getShort(offset + 12) != 0, // showRetreat
            cursor.getShort(offset + 13) != 0, // showExcluseive
            cursor.getShort(offset + 14) != 0, // showInspect
            cursor.getShort(offset + 15) != 0, // showQuality
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // showManagerRecommend
            cursor.getShort(offset + 17) != 0, // showSold
            cursor.getShort(offset + 18) != 0, // showFixedPrice
            cursor.getShort(offset + 19) != 0, // showVideo
            cursor.getShort(offset + 20) != 0, // showTiejiaBao
            cursor.getShort(offset + 21) != 0, // showDealer
            cursor.getShort(offset + 22) != 0, // showFiveRetreat
            cursor.getShort(offset + 23) != 0, // showUnrightPay
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // reducedPriceStr
            cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0, // showNewUpload
            cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0, // showVerifiedLabel
            cursor.getShort(offset + 27) != 0, // showNewYearActiveLabel
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // ownerId
        );
        // The returned instance holds only column values; no row id is attached to it.
        return entity;
    }

    /**
     * Refreshes an existing instance in place through its setters, reading the same offsets as the
     * constructor path; the two readEntity methods must stay aligned.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentRecordListEntity entity, int offset) {
        entity.setModelCreateTime(cursor.getLong(offset + 0));
        entity.setEqTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEqId(cursor.getInt(offset + 2));
        entity.setPriceInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMidImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDetailUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEqTimeInfo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setT_showStrictSelection(cursor.getShort(offset + 7) != 0);
        entity.setDownPaymentStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaInfo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShowSelfSupport(cursor.getShort(offset + 11) != 0);
        entity.setShowRetreat(cursor.getShort(offset + 12) != 0);
        entity.setShowExcluseive(cursor.getShort(offset + 13) != 0);
        entity.setShowInspect(cursor.getShort(offset + 14) != 0);
        entity.setShowQuality(cursor.getShort(offset + 15) != 0);
        // For wrapper columns a NULL sets null rather than false, preserving the three-state value
        // written on the bind side.
        entity.setShowManagerRecommend(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setShowSold(cursor.getShort(offset + 17) != 0);
        entity.setShowFixedPrice(cursor.getShort(offset + 18) != 0);
        entity.setShowVideo(cursor.getShort(offset + 19) != 0);
        entity.setShowTiejiaBao(cursor.getShort(offset + 20) != 0);
        entity.setShowDealer(cursor.getShort(offset + 21) != 0);
        entity.setShowFiveRetreat(cursor.getShort(offset + 22) != 0);
        entity.setShowUnrightPay(cursor.getShort(offset + 23) != 0);
        entity.setReducedPriceStr(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setShowNewUpload(cursor.isNull(offset + 25) ? null : cursor.getShort(offset + 25) != 0);
        entity.setShowVerifiedLabel(cursor.isNull(offset + 26) ? null : cursor.getShort(offset + 26) != 0);
        entity.setShowNewYearActiveLabel(cursor.getShort(offset + 27) != 0);
        // ownerId at offset + 28 is the last column read, matching the last bind index, 29.
        entity.setOwnerId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }

    /**
     * Called with the new SQLite row id after an insert. With a Void key there is no field to
     * store it in, so the id is dropped and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(EquipmentRecordListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Always null, because the entity has no key property to extract.
     */
    @Override
    public Void getKey(EquipmentRecordListEntity entity) {
        return null;
    }

    /**
     * Always false, so the entity is never reported as having a key, whatever its field values.
     */
    @Override
    public boolean hasKey(EquipmentRecordListEntity entity) {
        return false;
    }

    /**
     * Reports the entity as updateable to the base class; the setter-based readEntity above is
     * what refreshes an instance in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
