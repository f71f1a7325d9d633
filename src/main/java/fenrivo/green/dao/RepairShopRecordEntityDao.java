/*
 * Maps repair shop records between the REPAIR_SHOP_RECORD_ENTITY SQLite table and
 * RepairShopRecordEntity objects through greenDAO's AbstractDao. Writes go from entity to
 * statement in bindValues, and reads go from cursor to entity in readEntity. The sixteen columns
 * appear in the same order in five places: the Properties ordinals, the createTable column list,
 * the 1-based bind indexes in both bindValues overloads, and the cursor offsets in both readEntity
 * methods. Adding, removing or moving a column means changing every one of these places together.
 * The table has no primary key, so each key method returns null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.RepairShopRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REPAIR_SHOP_RECORD_ENTITY".
 */
public class RepairShopRecordEntityDao extends AbstractDao<RepairShopRecordEntity, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable, which build their SQL from
     * string literals rather than from this constant.
     */
    public static final String TABLENAME = "REPAIR_SHOP_RECORD_ENTITY";

    /**
     * Properties of entity RepairShopRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, a primary-key flag and
         * the column name. The ordinal is the column's position, so Id at ordinal 0 is bound at
         * index 1 and read at offset + 0. The flag is false and the ID column has no PRIMARY KEY
         * clause, so two rows may share the same id.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property ShopId = new Property(1, Integer.class, "ShopId", false, "SHOP_ID");
        public final static Property ShopName = new Property(2, String.class, "ShopName", false, "SHOP_NAME");
        public final static Property ShopTypeStr = new Property(3, String.class, "ShopTypeStr", false, "SHOP_TYPE_STR");
        public final static Property ShopAddress = new Property(4, String.class, "ShopAddress", false, "SHOP_ADDRESS");
        /**
         * Longitude and latitude are declared String and stored as TEXT, so they are compared and
         * sorted as text: "10.5" sorts before "9.1".
         */
        public final static Property ShopLongitude = new Property(5, String.class, "ShopLongitude", false, "SHOP_LONGITUDE");
        public final static Property ShopLatitude = new Property(6, String.class, "ShopLatitude", false, "SHOP_LATITUDE");
        /**
         * The only Double property, mapped to a REAL column and bound with bindDouble. The other
         * numeric properties are bound with bindLong, with the Integer ones widened to long.
         */
        public final static Property ShopAvgScore = new Property(7, Double.class, "ShopAvgScore", false, "SHOP_AVG_SCORE");
        public final static Property ShopItemScore = new Property(8, Integer.class, "ShopItemScore", false, "SHOP_ITEM_SCORE");
        public final static Property ShopItemScoreStr = new Property(9, String.class, "ShopItemScoreStr", false, "SHOP_ITEM_SCORE_STR");
        public final static Property ShopImgMid = new Property(10, String.class, "ShopImgMid", false, "SHOP_IMG_MID");
        public final static Property ShopImgSma = new Property(11, String.class, "ShopImgSma", false, "SHOP_IMG_SMA");
        public final static Property ShopHttpUrl = new Property(12, String.class, "ShopHttpUrl", false, "SHOP_HTTP_URL");
        public final static Property ShopDistance = new Property(13, String.class, "ShopDistance", false, "SHOP_DISTANCE");
        public final static Property ModelCreateTime = new Property(14, Long.class, "ModelCreateTime", false, "MODEL_CREATE_TIME");
        public final static Property TopFlag = new Property(15, Integer.class, "TopFlag", false, "TOP_FLAG");
    }


    /**
     * Builds the DAO without a session; the overload below also hands a DaoSession to the base
     * class.
     */
    public RepairShopRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RepairShopRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes "CREATE TABLE IF NOT EXISTS ...", so repeating it
        // on an existing table does nothing. With false, SQLite rejects the statement if the table
        // is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL. This matches bindValues, which leaves a parameter
        // unbound whenever the matching boxed field is null.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_SHOP_RECORD_ENTITY\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"SHOP_ID\" INTEGER," + // 1: ShopId
                "\"SHOP_NAME\" TEXT," + // 2: ShopName
                "\"SHOP_TYPE_STR\" TEXT," + // 3: ShopTypeStr
                "\"SHOP_ADDRESS\" TEXT," + // 4: ShopAddress
                "\"SHOP_LONGITUDE\" TEXT," + // 5: ShopLongitude
                "\"SHOP_LATITUDE\" TEXT," + // 6: ShopLatitude
                "\"SHOP_AVG_SCORE\" REAL," + // 7: ShopAvgScore
                "\"SHOP_ITEM_SCORE\" INTEGER," + // 8: ShopItemScore
                "\"SHOP_ITEM_SCORE_STR\" TEXT," + // 9: ShopItemScoreStr
                "\"SHOP_IMG_MID\" TEXT," + // 10: ShopImgMid
                "\"SHOP_IMG_SMA\" TEXT," + // 11: ShopImgSma
                "\"SHOP_HTTP_URL\" TEXT," + // 12: ShopHttpUrl
                "\"SHOP_DISTANCE\" TEXT," + // 13: ShopDistance
                "\"MODEL_CREATE_TIME\" INTEGER," + // 14: ModelCreateTime
                "\"TOP_FLAG\" INTEGER);"); // 15: TopFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table does nothing instead of raising an SQLite
        // error. A successful drop discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_SHOP_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the sixteen fields into a prepared insert or update statement for greenDAO's Database
     * wrapper. The SQLiteStatement overload below does the same for Android's native statement,
     * and the two must keep identical indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairShopRecordEntity entity) {
        // greenDAO reuses compiled statements, so earlier bindings are cleared first. Without
        // this, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null field is skipped rather than bound, and an unbound SQLite parameter is NULL. An
        // entity with no id therefore inserts a row whose ID is NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indexes are 1-based and Property ordinals 0-based, so each index is the ordinal
        // plus one: ShopId has ordinal 1 and binds at 2.
        Integer ShopId = entity.getShopId();
        if (ShopId != null) {
            stmt.bindLong(2, ShopId);
        }
 
        String ShopName = entity.getShopName();
        if (ShopName != null) {
            stmt.bindString(3, ShopName);
        }
 
        String ShopTypeStr = entity.getShopTypeStr();
        if (ShopTypeStr != null) {
            stmt.bindString(4, ShopTypeStr);
        }
 
        String ShopAddress = entity.getShopAddress();
        if (ShopAddress != null) {
            stmt.bindString(5, ShopAddress);
        }
 
        String ShopLongitude = entity.getShopLongitude();
        if (ShopLongitude != null) {
            stmt.bindString(6, ShopLongitude);
        }
 
        String ShopLatitude = entity.getShopLatitude();
        if (ShopLatitude != null) {
            stmt.bindString(7, ShopLatitude);
        }
 
        Double ShopAvgScore = entity.getShopAvgScore();
        if (ShopAvgScore != null) {
            stmt.bindDouble(8, ShopAvgScore);
        }
 
        Integer ShopItemScore = entity.getShopItemScore();
        if (ShopItemScore != null) {
            stmt.bindLong(9, ShopItemScore);
        }
 
        String ShopItemScoreStr = entity.getShopItemScoreStr();
        if (ShopItemScoreStr != null) {
            stmt.bindString(10, ShopItemScoreStr);
        }
 
        String ShopImgMid = entity.getShopImgMid();
        if (ShopImgMid != null) {
            stmt.bindString(11, ShopImgMid);
        }
 
        String ShopImgSma = entity.getShopImgSma();
        if (ShopImgSma != null) {
            stmt.bindString(12, ShopImgSma);
        }
 
        String ShopHttpUrl = entity.getShopHttpUrl();
        if (ShopHttpUrl != null) {
            stmt.bindString(13, ShopHttpUrl);
        }
 
        String ShopDistance = entity.getShopDistance();
        if (ShopDistance != null) {
            stmt.bindString(14, ShopDistance);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(15, ModelCreateTime);
        }
 
        // TopFlag is the last column, ordinal 15, bound at 16. A new column added after it would
        // take ordinal 16 and bind index 17.
        Integer TopFlag = entity.getTopFlag();
        if (TopFlag != null) {
            stmt.bindLong(16, TopFlag);
        }
    }

    /**
     * Same column-by-column binding as the overload above, for
     * android.database.sqlite.SQLiteStatement. Any change to one overload must be repeated in the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairShopRecordEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer ShopId = entity.getShopId();
        if (ShopId != null) {
            stmt.bindLong(2, ShopId);
        }
 
        String ShopName = entity.getShopName();
        if (ShopName != null) {
            stmt.bindString(3, ShopName);
        }
 
        String ShopTypeStr = entity.getShopTypeStr();
        if (ShopTypeStr != null) {
            stmt.bindString(4, ShopTypeStr);
        }
 
        String ShopAddress = entity.getShopAddress();
        if (ShopAddress != null) {
            stmt.bindString(5, ShopAddress);
        }
 
        String ShopLongitude = entity.getShopLongitude();
        if (ShopLongitude != null) {
            stmt.bindString(6, ShopLongitude);
        }
 
        String ShopLatitude = entity.getShopLatitude();
        if (ShopLatitude != null) {
            stmt.bindString(7, ShopLatitude);
        }
 
        Double ShopAvgScore = entity.getShopAvgScore();
        if (ShopAvgScore != null) {
            stmt.bindDouble(8, ShopAvgScore);
        }
 
        Integer ShopItemScore = entity.getShopItemScore();
        if (ShopItemScore != null) {
            stmt.bindLong(9, ShopItemScore);
        }
 
        String ShopItemScoreStr = entity.getShopItemScoreStr();
        if (ShopItemScoreStr != null) {
            stmt.bindString(10, ShopItemScoreStr);
        }
 
        String ShopImgMid = entity.getShopImgMid();
        if (ShopImgMid != null) {
            stmt.bindString(11, ShopImgMid);
        }
 
        String ShopImgSma = entity.getShopImgSma();
        if (ShopImgSma != null) {
            stmt.bindString(12, ShopImgSma);
        }
 
        String ShopHttpUrl = entity.getShopHttpUrl();
        if (ShopHttpUrl != null) {
            stmt.bindString(13, ShopHttpUrl);
        }
 
        String ShopDistance = entity.getShopDistance();
        if (ShopDistance != null) {
            stmt.bindString(14, ShopDistance);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(15, ModelCreateTime);
        }
 
        Integer TopFlag = entity.getTopFlag();
        if (TopFlag != null) {
            stmt.bindLong(16, TopFlag);
        }
    }

    /**
     * The entity has no key type, so nothing is read from the cursor and the key is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RepairShopRecordEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset + ordinal for each
        // property. The offset is where this entity's columns start in the row: with offset 0,
        // TopFlag comes from column 15; with offset 4, from column 19. Each cell is checked with
        // isNull first, so a NULL becomes a null field.
        RepairShopRecordEntity entity = new RepairShopRecordEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // ShopId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ShopName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ShopTypeStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ShopAddress
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ShopLongitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ShopLatitude
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // ShopAvgScore
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ShopItemScore
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ShopItemScoreStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ShopImgMid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ShopImgSma
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ShopHttpUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ShopDistance
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // ModelCreateTime
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // TopFlag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RepairShopRecordEntity entity, int offset) {
        // Overwrites an existing entity in place from a cursor row. It uses the same offset +
        // ordinal columns and null checks as the constructor-based readEntity above, so both must
        // change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setShopId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setShopName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShopTypeStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShopAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShopLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShopLatitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShopAvgScore(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setShopItemScore(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setShopItemScoreStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShopImgMid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShopImgSma(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setShopHttpUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShopDistance(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModelCreateTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setTopFlag(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RepairShopRecordEntity entity, long rowId) {
        // With no key field, the row id SQLite assigns on insert is not stored in the entity, and
        // null is returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RepairShopRecordEntity entity) {
        // Null for every entity, because the table has no primary key column.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RepairShopRecordEntity entity) {
        // False for every entity, so greenDAO treats each instance as having no key.
        return false;
    }

    /**
     * A constant telling the base class that entities of this type are updatable; it does not
     * inspect any entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
