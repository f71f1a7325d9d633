/*
 * Maps BrowserHistoryLocalEntity objects to rows of the BROWSER_HISTORY_LOCAL_ENTITY SQLite table
 * for greenDAO's AbstractDao. Properties gives each column an ordinal from 0 to 7; bindValues
 * writes the fields to statement parameters 1 to 8 in that order, and both readEntity methods read
 * them back from cursor columns offset to offset + 7. The table has no primary key, so the key
 * type is Void and every key method returns null or false. Booleans are stored as INTEGER 1 or 0,
 * and null fields as SQL NULL.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BrowserHistoryLocalEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BROWSER_HISTORY_LOCAL_ENTITY".
*/
public class BrowserHistoryLocalEntityDao extends AbstractDao<BrowserHistoryLocalEntity, Void> {

    public static final String TABLENAME = "BROWSER_HISTORY_LOCAL_ENTITY";

    /**
     * Properties of entity BrowserHistoryLocalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, the Java type, the property name, a primary-key flag
         * (false for all eight) and the column name; the ordinal must equal the bind position
         * minus one and the cursor offset.
         */
        public final static Property Eqid = new Property(0, Integer.class, "Eqid", false, "Eqid");
        public final static Property Title = new Property(1, String.class, "Title", false, "Title");
        public final static Property Price = new Property(2, String.class, "Price", false, "Price");
        public final static Property ImageUrl = new Property(3, String.class, "ImageUrl", false, "ImageUrl");
        public final static Property HttpUrl = new Property(4, String.class, "HttpUrl", false, "HttpUrl");
        public final static Property ModelCreateTime = new Property(5, Long.class, "ModelCreateTime", false, "ModelCreateTime");
        public final static Property IsInspect = new Property(6, Boolean.class, "IsInspect", false, "IsInspect");
        public final static Property IsQuality = new Property(7, Boolean.class, "IsQuality", false, "IsQuality");
    }


    public BrowserHistoryLocalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BrowserHistoryLocalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creation is skipped when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, matching the Void key type and the false key flags in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"BROWSER_HISTORY_LOCAL_ENTITY\" (" + //
                "\"Eqid\" INTEGER," + // 0: Eqid
                "\"Title\" TEXT," + // 1: Title
                "\"Price\" TEXT," + // 2: Price
                "\"ImageUrl\" TEXT," + // 3: ImageUrl
                "\"HttpUrl\" TEXT," + // 4: HttpUrl
                "\"ModelCreateTime\" INTEGER," + // 5: ModelCreateTime
                "\"IsInspect\" INTEGER," + // 6: IsInspect
                "\"IsQuality\" INTEGER);"); // 7: IsQuality
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BROWSER_HISTORY_LOCAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrowserHistoryLocalEntity entity) {
        // Clearing first means any field left unbound below is NULL rather than a value left from
        // the previous entity when the statement is reused.
        stmt.clearBindings();
 
        Integer Eqid = entity.getEqid();
        if (Eqid != null) {
            // Parameters are 1-based: Eqid, ordinal 0, binds at 1, and each later field binds at
            // its ordinal plus one.
            stmt.bindLong(1, Eqid);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(3, Price);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(4, ImageUrl);
        }
 
        String HttpUrl = entity.getHttpUrl();
        if (HttpUrl != null) {
            stmt.bindString(5, HttpUrl);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(6, ModelCreateTime);
        }
 
        Boolean IsInspect = entity.getIsInspect();
        if (IsInspect != null) {
            // Booleans are written as 1 or 0, so IsInspect true binds 1L; a null value leaves the
            // parameter NULL.
            stmt.bindLong(7, IsInspect ? 1L: 0L);
        }
 
        Boolean IsQuality = entity.getIsQuality();
        if (IsQuality != null) {
            stmt.bindLong(8, IsQuality ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrowserHistoryLocalEntity entity) {
        stmt.clearBindings();
 
        Integer Eqid = entity.getEqid();
        if (Eqid != null) {
            stmt.bindLong(1, Eqid);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(3, Price);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(4, ImageUrl);
        }
 
        String HttpUrl = entity.getHttpUrl();
        if (HttpUrl != null) {
            stmt.bindString(5, HttpUrl);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(6, ModelCreateTime);
        }
 
        Boolean IsInspect = entity.getIsInspect();
        if (IsInspect != null) {
            stmt.bindLong(7, IsInspect ? 1L: 0L);
        }
 
        Boolean IsQuality = entity.getIsQuality();
        if (IsQuality != null) {
            stmt.bindLong(8, IsQuality ? 1L: 0L);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BrowserHistoryLocalEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; a non-zero stored flag reads back as true, so
        // 1 gives true and 0 gives false, while NULL stays null rather than false.
        BrowserHistoryLocalEntity entity = new BrowserHistoryLocalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // Eqid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Price
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImageUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // HttpUrl
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // ModelCreateTime
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // IsInspect
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // IsQuality
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrowserHistoryLocalEntity entity, int offset) {
        // Fills an existing entity with the same mapping as the constructor-based readEntity, with
        // offset pointing at the Eqid column.
        entity.setEqid(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPrice(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHttpUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModelCreateTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setIsInspect(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsQuality(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(BrowserHistoryLocalEntity entity, long rowId) {
        // The SQLite rowId is discarded, since the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BrowserHistoryLocalEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BrowserHistoryLocalEntity entity) {
        // Always false, so no entity is treated as already carrying a key.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
