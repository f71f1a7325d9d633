/*
 * Stores BargainRecordEntity objects in a fourteen-column table through greenDAO, with no primary
 * key. The table mixes nullable TEXT columns with NOT NULL INTEGER columns that back int, long and
 * boolean fields. bindValues writes fields into statement parameters in column order. readEntity
 * reads them back by cursor offset, either into a new entity or into an existing one. Any column
 * change has to be made in the same position in Properties, createTable, both bindValues overloads
 * and both readEntity methods, because those four places share one position numbering.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BargainRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BARGAIN_RECORD_ENTITY".
*/
public class BargainRecordEntityDao extends AbstractDao<BargainRecordEntity, Void> {

    public static final String TABLENAME = "BARGAIN_RECORD_ENTITY";

    /**
     * Properties of entity BargainRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 13 in the same order as createTable. Eqid, ShowInspect, ShowQuality,
         * LastId and ModelCreateTime are primitives and map to NOT NULL columns; the rest are
         * nullable strings.
         */
        public final static Property DetailUrl = new Property(0, String.class, "detailUrl", false, "DETAIL_URL");
        public final static Property Eqid = new Property(1, int.class, "eqid", false, "EQID");
        public final static Property EqTitle = new Property(2, String.class, "eqTitle", false, "EQ_TITLE");
        public final static Property OriginalPrice = new Property(3, String.class, "originalPrice", false, "ORIGINAL_PRICE");
        public final static Property MidImageUrl = new Property(4, String.class, "midImageUrl", false, "MID_IMAGE_URL");
        /**
         * SQLite has no boolean type, so the two flags are stored as INTEGER 0 or 1 and converted
         * in bindValues and readEntity.
         */
        public final static Property ShowInspect = new Property(5, boolean.class, "showInspect", false, "SHOW_INSPECT");
        public final static Property ShowQuality = new Property(6, boolean.class, "showQuality", false, "SHOW_QUALITY");
        public final static Property LastId = new Property(7, int.class, "lastId", false, "LAST_ID");
        public final static Property ModelCreateTime = new Property(8, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
        public final static Property PhoneNum = new Property(9, String.class, "phoneNum", false, "PHONE_NUM");
        public final static Property EqTimeInfo = new Property(10, String.class, "eqTimeInfo", false, "EQ_TIME_INFO");
        public final static Property BargainTimeStr = new Property(11, String.class, "bargainTimeStr", false, "BARGAIN_TIME_STR");
        public final static Property ExpectPrice = new Property(12, String.class, "expectPrice", false, "EXPECT_PRICE");
        public final static Property AreaInfo = new Property(13, String.class, "areaInfo", false, "AREA_INFO");
    }


    public BargainRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public BargainRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The "IF NOT EXISTS " text is empty when ifNotExists is false, which makes the call fail
        // if the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The NOT NULL columns are exactly the ones backed by primitive fields. Those fields
        // always have a value to bind, so inserts through this DAO satisfy the constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"BARGAIN_RECORD_ENTITY\" (" + //
                "\"DETAIL_URL\" TEXT," + // 0: detailUrl
                "\"EQID\" INTEGER NOT NULL," + // 1: eqid
                "\"EQ_TITLE\" TEXT," + // 2: eqTitle
                "\"ORIGINAL_PRICE\" TEXT," + // 3: originalPrice
                "\"MID_IMAGE_URL\" TEXT," + // 4: midImageUrl
                "\"SHOW_INSPECT\" INTEGER NOT NULL," + // 5: showInspect
                "\"SHOW_QUALITY\" INTEGER NOT NULL," + // 6: showQuality
                "\"LAST_ID\" INTEGER NOT NULL," + // 7: lastId
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL," + // 8: modelCreateTime
                "\"PHONE_NUM\" TEXT," + // 9: phoneNum
                "\"EQ_TIME_INFO\" TEXT," + // 10: eqTimeInfo
                "\"BARGAIN_TIME_STR\" TEXT," + // 11: bargainTimeStr
                "\"EXPECT_PRICE\" TEXT," + // 12: expectPrice
                "\"AREA_INFO\" TEXT);"); // 13: areaInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BARGAIN_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BargainRecordEntity entity) {
        // The statement is reused between entities, so clearing it stops a null field from
        // inheriting the previous entity's bound value.
        stmt.clearBindings();
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            // Bind index is the ordinal plus one. detailUrl is ordinal 0 and binds at 1; a null
            // value is skipped and stored as NULL.
            stmt.bindString(1, detailUrl);
        }
        // eqid is an int and cannot be null, so it is bound unconditionally. bindLong widens it to
        // long.
        stmt.bindLong(2, entity.getEqid());
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(3, eqTitle);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(4, originalPrice);
        }
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(5, midImageUrl);
        }
        // true binds 1 and false binds 0. On read, readEntity maps any nonzero value back to true.
        stmt.bindLong(6, entity.getShowInspect() ? 1L: 0L);
        stmt.bindLong(7, entity.getShowQuality() ? 1L: 0L);
        stmt.bindLong(8, entity.getLastId());
        // modelCreateTime is already a long and goes into column 9 unchanged.
        stmt.bindLong(9, entity.getModelCreateTime());
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            // phoneNum is ordinal 9 and binds at 10. The same ordinal+1 rule holds through
            // areaInfo, ordinal 13, at index 14.
            stmt.bindString(10, phoneNum);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(11, eqTimeInfo);
        }
 
        String bargainTimeStr = entity.getBargainTimeStr();
        if (bargainTimeStr != null) {
            stmt.bindString(12, bargainTimeStr);
        }
 
        String expectPrice = entity.getExpectPrice();
        if (expectPrice != null) {
            stmt.bindString(13, expectPrice);
        }
 
        String areaInfo = entity.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(14, areaInfo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BargainRecordEntity entity) {
        // Binds the same values as the DatabaseStatement overload but on Android's
        // SQLiteStatement. Keep the two in step when columns change.
        stmt.clearBindings();
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(1, detailUrl);
        }
        stmt.bindLong(2, entity.getEqid());
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(3, eqTitle);
        }
 
        String originalPrice = entity.getOriginalPrice();
        if (originalPrice != null) {
            stmt.bindString(4, originalPrice);
        }
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(5, midImageUrl);
        }
        stmt.bindLong(6, entity.getShowInspect() ? 1L: 0L);
        stmt.bindLong(7, entity.getShowQuality() ? 1L: 0L);
        stmt.bindLong(8, entity.getLastId());
        stmt.bindLong(9, entity.getModelCreateTime());
 
        String phoneNum = entity.getPhoneNum();
        if (phoneNum != null) {
            stmt.bindString(10, phoneNum);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(11, eqTimeInfo);
        }
 
        String bargainTimeStr = entity.getBargainTimeStr();
        if (bargainTimeStr != null) {
            stmt.bindString(12, bargainTimeStr);
        }
 
        String expectPrice = entity.getExpectPrice();
        if (expectPrice != null) {
            stmt.bindString(13, expectPrice);
        }
 
        String areaInfo = entity.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(14, areaInfo);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so no key is read.
        return null;
    }    

    @Override
    public BargainRecordEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which matches the column
        // order. At offset 0, detailUrl is column 0 and areaInfo is column 13. Text columns turn
        // SQL NULL into null.
        BargainRecordEntity entity = new BargainRecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // detailUrl
            cursor.getInt(offset + 1), // eqid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eqTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // originalPrice
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // midImageUrl
            cursor.getShort(offset + 5) != 0, // showInspect
            cursor.getShort(offset + 6) != 0, // showQuality
            cursor.getInt(offset + 7), // lastId
            cursor.getLong(offset + 8), // modelCreateTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phoneNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eqTimeInfo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bargainTimeStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // expectPrice
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // areaInfo
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BargainRecordEntity entity, int offset) {
        // Refreshes an existing entity in place, column for column, with the same offsets as the
        // constructing overload.
        entity.setDetailUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEqid(cursor.getInt(offset + 1));
        entity.setEqTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOriginalPrice(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMidImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowInspect(cursor.getShort(offset + 5) != 0);
        entity.setShowQuality(cursor.getShort(offset + 6) != 0);
        entity.setLastId(cursor.getInt(offset + 7));
        entity.setModelCreateTime(cursor.getLong(offset + 8));
        entity.setPhoneNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEqTimeInfo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBargainTimeStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExpectPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAreaInfo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }

    @Override
    protected final Void updateKeyAfterInsert(BargainRecordEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BargainRecordEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BargainRecordEntity entity) {
        // Always false, so greenDAO never treats one of these entities as identified by a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into entity objects, for example through
        // updateKeyAfterInsert after an insert.
        return true;
    }

}
