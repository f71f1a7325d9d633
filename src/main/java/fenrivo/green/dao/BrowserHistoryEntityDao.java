/*
 * Maps BrowserHistoryEntity objects to rows of one SQLite table through greenDAO and back.
 * Property ordinals fix each column's position: the two bindValues overloads write fields at
 * parameter ordinal + 1, and the readEntity methods read them at cursor column offset + ordinal.
 * createTable, both bindValues overloads and both readEntity methods list the thirty columns in
 * the same order, so adding, removing or reordering a field means changing all of them together.
 * The key type is Void and every key method returns null or false, so rows have no key this DAO
 * can read or set.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BrowserHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BROWSER_HISTORY_ENTITY".
*/
public class BrowserHistoryEntityDao extends AbstractDao<BrowserHistoryEntity, Void> {

    /**
     * Unquoted table name; createTable and dropTable quote the same name in their SQL, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "BROWSER_HISTORY_ENTITY";

    /**
     * Properties of entity BrowserHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, the Java type, the property name, a primary-key flag and
         * the column name; the ordinal is the zero-based position that bindValues (plus one) and
         * readEntity (plus offset) rely on, so it must match the column order in createTable.
         */
        public final static Property OperateTime = new Property(0, Long.class, "OperateTime", false, "OPERATE_TIME");
        /**
         * Despite its name, this column is passed false for the primary-key flag and gets no key
         * constraint in createTable, so ID values are neither unique nor assigned by the database.
         */
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property EqId = new Property(2, Integer.class, "EqId", false, "EQ_ID");
        public final static Property Category = new Property(3, String.class, "Category", false, "CATEGORY");
        public final static Property Brand = new Property(4, String.class, "Brand", false, "BRAND");
        public final static Property Model = new Property(5, String.class, "Model", false, "MODEL");
        public final static Property Price = new Property(6, String.class, "Price", false, "PRICE");
        public final static Property Province = new Property(7, String.class, "Province", false, "PROVINCE");
        public final static Property City = new Property(8, String.class, "City", false, "CITY");
        public final static Property Outdate = new Property(9, String.class, "Outdate", false, "OUTDATE");
        /**
         * Worked example of the index rule: Buydate has ordinal 10, so bindValues binds it to
         * parameter 11, and readEntity with offset 0 reads cursor column 10 (with offset 5 it
         * would read column 15).
         */
        public final static Property Buydate = new Property(10, Long.class, "Buydate", false, "BUYDATE");
        public final static Property StatusId = new Property(11, Integer.class, "StatusId", false, "STATUS_ID");
        public final static Property Status = new Property(12, String.class, "Status", false, "STATUS");
        public final static Property Imagepathone = new Property(13, String.class, "Imagepathone", false, "IMAGEPATHONE");
        public final static Property Imagepathtwo = new Property(14, String.class, "Imagepathtwo", false, "IMAGEPATHTWO");
        public final static Property Imagepaththree = new Property(15, String.class, "Imagepaththree", false, "IMAGEPATHTHREE");
        public final static Property Percent = new Property(16, Integer.class, "Percent", false, "PERCENT");
        public final static Property ParamBrandId = new Property(17, Integer.class, "ParamBrandId", false, "PARAM_BRAND_ID");
        public final static Property ParamCategoryId = new Property(18, Integer.class, "ParamCategoryId", false, "PARAM_CATEGORY_ID");
        public final static Property InspectStatus = new Property(19, Integer.class, "InspectStatus", false, "INSPECT_STATUS");
        public final static Property InspectStatusName = new Property(20, String.class, "InspectStatusName", false, "INSPECT_STATUS_NAME");
        public final static Property Hours = new Property(21, Integer.class, "Hours", false, "HOURS");
        public final static Property HttpUrl = new Property(22, String.class, "HttpUrl", false, "HTTP_URL");
        public final static Property UpdateTime = new Property(23, Long.class, "UpdateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStr = new Property(24, String.class, "UpdateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property ModelCreateTime = new Property(25, Long.class, "ModelCreateTime", false, "MODEL_CREATE_TIME");
        public final static Property LevelId = new Property(26, Integer.class, "LevelId", false, "LEVEL_ID");
        public final static Property LevelName = new Property(27, String.class, "LevelName", false, "LEVEL_NAME");
        /**
         * Boolean properties have no SQLite type of their own and are stored as INTEGER 0 or 1;
         * see bindValues and readEntity for the conversion in each direction.
         */
        public final static Property IsInspect = new Property(28, Boolean.class, "IsInspect", false, "IS_INSPECT");
        public final static Property IsQuality = new Property(29, Boolean.class, "IsQuality", false, "IS_QUALITY");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a session; all table metadata comes from the
     * config handed to the base class.
     */
    public BrowserHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands a DaoSession to the base class.
     */
    public BrowserHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "BROWSER_HISTORY_ENTITY" (...), so it is harmless to run when the table already exists;
        // with false, SQLite raises an error if the table is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column is declared with only a type and no NOT NULL, DEFAULT or PRIMARY KEY clause,
        // so every column may hold NULL and identical rows may be inserted more than once. The
        // trailing comments give each column's ordinal, which must match Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSER_HISTORY_ENTITY\" (" + //
                "\"OPERATE_TIME\" INTEGER," + // 0: OperateTime
                "\"ID\" INTEGER," + // 1: id
                "\"EQ_ID\" INTEGER," + // 2: EqId
                "\"CATEGORY\" TEXT," + // 3: Category
                "\"BRAND\" TEXT," + // 4: Brand
                "\"MODEL\" TEXT," + // 5: Model
                "\"PRICE\" TEXT," + // 6: Price
                "\"PROVINCE\" TEXT," + // 7: Province
                "\"CITY\" TEXT," + // 8: City
                "\"OUTDATE\" TEXT," + // 9: Outdate
                "\"BUYDATE\" INTEGER," + // 10: Buydate
                "\"STATUS_ID\" INTEGER," + // 11: StatusId
                "\"STATUS\" TEXT," + // 12: Status
                "\"IMAGEPATHONE\" TEXT," + // 13: Imagepathone
                "\"IMAGEPATHTWO\" TEXT," + // 14: Imagepathtwo
                "\"IMAGEPATHTHREE\" TEXT," + // 15: Imagepaththree
                "\"PERCENT\" INTEGER," + // 16: Percent
                "\"PARAM_BRAND_ID\" INTEGER," + // 17: ParamBrandId
                "\"PARAM_CATEGORY_ID\" INTEGER," + // 18: ParamCategoryId
                "\"INSPECT_STATUS\" INTEGER," + // 19: InspectStatus
                "\"INSPECT_STATUS_NAME\" TEXT," + // 20: InspectStatusName
                "\"HOURS\" INTEGER," + // 21: Hours
                "\"HTTP_URL\" TEXT," + // 22: HttpUrl
                "\"UPDATE_TIME\" INTEGER," + // 23: UpdateTime
                "\"UPDATE_TIME_STR\" TEXT," + // 24: UpdateTimeStr
                "\"MODEL_CREATE_TIME\" INTEGER," + // 25: ModelCreateTime
                "\"LEVEL_ID\" INTEGER," + // 26: LevelId
                "\"LEVEL_NAME\" TEXT," + // 27: LevelName
                "\"IS_INSPECT\" INTEGER," + // 28: IsInspect
                "\"IS_QUALITY\" INTEGER);"); // 29: IsQuality
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the drop becomes DROP TABLE IF EXISTS and does nothing when the table
        // is absent; with false, dropping a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSER_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity through greenDAO's Database
     * abstraction; the SQLiteStatement overload below does the same work for a raw Android
     * statement, and both must bind identical indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowserHistoryEntity entity) {
        // Statements are reused across entities, so old bindings are cleared first. A null field
        // is then simply skipped and its parameter stays unbound, which SQLite treats as NULL,
        // instead of keeping the value from the previous entity.
        stmt.clearBindings();
 
        // Parameter indices are one-based, so each field binds at its ordinal plus one:
        // OperateTime with ordinal 0 goes to parameter 1.
        Long OperateTime = entity.getOperateTime();
        if (OperateTime != null) {
            stmt.bindLong(1, OperateTime);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        // Integer fields are widened to long for bindLong; readEntity narrows them back with
        // getInt.
        Integer EqId = entity.getEqId();
        if (EqId != null) {
            stmt.bindLong(3, EqId);
        }
 
        String Category = entity.getCategory();
        if (Category != null) {
            stmt.bindString(4, Category);
        }
 
        String Brand = entity.getBrand();
        if (Brand != null) {
            stmt.bindString(5, Brand);
        }
 
        String Model = entity.getModel();
        if (Model != null) {
            stmt.bindString(6, Model);
        }
 
        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(7, Price);
        }
 
        String Province = entity.getProvince();
        if (Province != null) {
            stmt.bindString(8, Province);
        }
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(9, City);
        }
 
        String Outdate = entity.getOutdate();
        if (Outdate != null) {
            stmt.bindString(10, Outdate);
        }
 
        // Buydate is a Long timestamp-style field bound as INTEGER at parameter 11, its ordinal 10
        // plus one.
        Long Buydate = entity.getBuydate();
        if (Buydate != null) {
            stmt.bindLong(11, Buydate);
        }
 
        Integer StatusId = entity.getStatusId();
        if (StatusId != null) {
            stmt.bindLong(12, StatusId);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(13, Status);
        }
 
        String Imagepathone = entity.getImagepathone();
        if (Imagepathone != null) {
            stmt.bindString(14, Imagepathone);
        }
 
        String Imagepathtwo = entity.getImagepathtwo();
        if (Imagepathtwo != null) {
            stmt.bindString(15, Imagepathtwo);
        }
 
        String Imagepaththree = entity.getImagepaththree();
        if (Imagepaththree != null) {
            stmt.bindString(16, Imagepaththree);
        }
 
        Integer Percent = entity.getPercent();
        if (Percent != null) {
            stmt.bindLong(17, Percent);
        }
 
        Integer ParamBrandId = entity.getParamBrandId();
        if (ParamBrandId != null) {
            stmt.bindLong(18, ParamBrandId);
        }
 
        Integer ParamCategoryId = entity.getParamCategoryId();
        if (ParamCategoryId != null) {
            stmt.bindLong(19, ParamCategoryId);
        }
 
        Integer InspectStatus = entity.getInspectStatus();
        if (InspectStatus != null) {
            stmt.bindLong(20, InspectStatus);
        }
 
        String InspectStatusName = entity.getInspectStatusName();
        if (InspectStatusName != null) {
            stmt.bindString(21, InspectStatusName);
        }
 
        Integer Hours = entity.getHours();
        if (Hours != null) {
            stmt.bindLong(22, Hours);
        }
 
        String HttpUrl = entity.getHttpUrl();
        if (HttpUrl != null) {
            stmt.bindString(23, HttpUrl);
        }
 
        Long UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(24, UpdateTime);
        }
 
        String UpdateTimeStr = entity.getUpdateTimeStr();
        if (UpdateTimeStr != null) {
            stmt.bindString(25, UpdateTimeStr);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(26, ModelCreateTime);
        }
 
        Integer LevelId = entity.getLevelId();
        if (LevelId != null) {
            stmt.bindLong(27, LevelId);
        }
 
        String LevelName = entity.getLevelName();
        if (LevelName != null) {
            stmt.bindString(28, LevelName);
        }
 
        // A Boolean is written as 1L for true and 0L for false; null leaves the parameter unbound,
        // so the column stores NULL rather than 0.
        Boolean IsInspect = entity.getIsInspect();
        if (IsInspect != null) {
            stmt.bindLong(29, IsInspect ? 1L: 0L);
        }
 
        Boolean IsQuality = entity.getIsQuality();
        if (IsQuality != null) {
            stmt.bindLong(30, IsQuality ? 1L: 0L);
        }
    }

    /**
     * Duplicate of the DatabaseStatement overload for Android's SQLiteStatement; any change to
     * binding order or null handling here must be mirrored there or the two write paths will store
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowserHistoryEntity entity) {
        // Cleared for the same reason as in the other overload: a skipped null field must not
        // inherit a binding from an earlier entity.
        stmt.clearBindings();
 
        Long OperateTime = entity.getOperateTime();
        if (OperateTime != null) {
            stmt.bindLong(1, OperateTime);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }
 
        Integer EqId = entity.getEqId();
        if (EqId != null) {
            stmt.bindLong(3, EqId);
        }
 
        String Category = entity.getCategory();
        if (Category != null) {
            stmt.bindString(4, Category);
        }
 
        String Brand = entity.getBrand();
        if (Brand != null) {
            stmt.bindString(5, Brand);
        }
 
        String Model = entity.getModel();
        if (Model != null) {
            stmt.bindString(6, Model);
        }
 
        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(7, Price);
        }
 
        String Province = entity.getProvince();
        if (Province != null) {
            stmt.bindString(8, Province);
        }
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(9, City);
        }
 
        String Outdate = entity.getOutdate();
        if (Outdate != null) {
            stmt.bindString(10, Outdate);
        }
 
        Long Buydate = entity.getBuydate();
        if (Buydate != null) {
            stmt.bindLong(11, Buydate);
        }
 
        Integer StatusId = entity.getStatusId();
        if (StatusId != null) {
            stmt.bindLong(12, StatusId);
        }
 
        String Status = entity.getStatus();
        if (Status != null) {
            stmt.bindString(13, Status);
        }
 
        String Imagepathone = entity.getImagepathone();
        if (Imagepathone != null) {
            stmt.bindString(14, Imagepathone);
        }
 
        String Imagepathtwo = entity.getImagepathtwo();
        if (Imagepathtwo != null) {
            stmt.bindString(15, Imagepathtwo);
        }
 
        String Imagepaththree = entity.getImagepaththree();
        if (Imagepaththree != null) {
            stmt.bindString(16, Imagepaththree);
        }
 
        Integer Percent = entity.getPercent();
        if (Percent != null) {
            stmt.bindLong(17, Percent);
        }
 
        Integer ParamBrandId = entity.getParamBrandId();
        if (ParamBrandId != null) {
            stmt.bindLong(18, ParamBrandId);
        }
 
        Integer ParamCategoryId = entity.getParamCategoryId();
        if (ParamCategoryId != null) {
            stmt.bindLong(19, ParamCategoryId);
        }
 
        Integer InspectStatus = entity.getInspectStatus();
        if (InspectStatus != null) {
            stmt.bindLong(20, InspectStatus);
        }
 
        String InspectStatusName = entity.getInspectStatusName();
        if (InspectStatusName != null) {
            stmt.bindString(21, InspectStatusName);
        }
 
        Integer Hours = entity.getHours();
        if (Hours != null) {
            stmt.bindLong(22, Hours);
        }
 
        String HttpUrl = entity.getHttpUrl();
        if (HttpUrl != null) {
            stmt.bindString(23, HttpUrl);
        }
 
        Long UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindLong(24, UpdateTime);
        }
 
        String UpdateTimeStr = entity.getUpdateTimeStr();
        if (UpdateTimeStr != null) {
            stmt.bindString(25, UpdateTimeStr);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(26, ModelCreateTime);
        }
 
        Integer LevelId = entity.getLevelId();
        if (LevelId != null) {
            stmt.bindLong(27, LevelId);
        }
 
        String LevelName = entity.getLevelName();
        if (LevelName != null) {
            stmt.bindString(28, LevelName);
        }
 
        // Same boolean encoding as the other overload: true becomes 1, false becomes 0, null stays
        // unbound.
        Boolean IsInspect = entity.getIsInspect();
        if (IsInspect != null) {
            stmt.bindLong(29, IsInspect ? 1L: 0L);
        }
 
        Boolean IsQuality = entity.getIsQuality();
        if (IsQuality != null) {
            stmt.bindLong(30, IsQuality ? 1L: 0L);
        }
    }

    /**
     * The key type is Void, so there is no key column to read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the current cursor row, reading the thirty columns at offset +
     * ordinal; offset lets the columns start at a non-zero position when the cursor also carries
     * other columns.
     */
    @Override
    public BrowserHistoryEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because getLong, getInt and getShort return
        // primitives and cannot yield null; without the test a NULL column would not come back as
        // a null field. Arguments are passed to the constructor in ordinal order, which must match
        // its parameter order.
        BrowserHistoryEntity entity = new BrowserHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // OperateTime
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // EqId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Category
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Brand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Model
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Province
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // City
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Outdate
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // Buydate
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // StatusId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Imagepathone
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Imagepathtwo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Imagepaththree
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // Percent
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // ParamBrandId
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // ParamCategoryId
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // InspectStatus
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // InspectStatusName
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // Hours
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // HttpUrl
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // UpdateTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // UpdateTimeStr
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // ModelCreateTime
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // LevelId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // LevelName
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0, // IsInspect
            cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0 // IsQuality
        );
        // The entity is returned as read; no key is attached because this DAO has none.
        return entity;
    }
     
    /**
     * Same mapping as the other readEntity, but it overwrites the fields of an existing entity
     * through its setters instead of creating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, BrowserHistoryEntity entity, int offset) {
        // Column index is again offset + ordinal: with offset 3, OperateTime comes from cursor
        // column 3 and IsQuality from column 32.
        entity.setOperateTime(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEqId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOutdate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBuydate(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setStatusId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImagepathone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImagepathtwo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImagepaththree(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPercent(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setParamBrandId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setParamCategoryId(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setInspectStatus(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setInspectStatusName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHours(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setHttpUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUpdateTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setUpdateTimeStr(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setModelCreateTime(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setLevelId(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setLevelName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Booleans are read as a short and compared with zero, so any non-zero stored value gives
        // true; for example, a stored 2 becomes true and a stored 0 becomes false, while NULL
        // stays null.
        entity.setIsInspect(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
        entity.setIsQuality(cursor.isNull(offset + 29) ? null : cursor.getShort(offset + 29) != 0);
     }
    
    /**
     * With a Void key there is nothing to copy from the new rowId into the entity, so the rowId is
     * ignored and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(BrowserHistoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * No entity has a key value here, so null is returned for every entity.
     */
    @Override
    public Void getKey(BrowserHistoryEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, telling the base class that no entity carries a key.
     */
    @Override
    public boolean hasKey(BrowserHistoryEntity entity) {
        return false;
    }

    /**
     * Returns true, marking entities of this type as updateable to the base class even though
     * getKey gives no key to find a row by.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
