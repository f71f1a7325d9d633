/*
 * Maps OwnerServiceDictionariesEntity objects to rows of one SQLite table through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the schema. The two bindValues
 * overloads copy entity fields into an insert statement, and the readEntity overloads copy cursor
 * columns back into an entity. Column order is shared by the Properties ordinals, the CREATE TABLE
 * column list, the bind indexes (ordinal + 1) and the cursor offsets (offset + ordinal), so all
 * four must change together. The key type is Void and every key method returns null or false, so
 * no row can be identified by key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceDictionariesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_SERVICE_DICTIONARIES_ENTITY".
*/
public class OwnerServiceDictionariesEntityDao extends AbstractDao<OwnerServiceDictionariesEntity, Void> {

    public static final String TABLENAME = "OWNER_SERVICE_DICTIONARIES_ENTITY";

    /**
     * Properties of entity OwnerServiceDictionariesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 means Dbid is bound at statement index 1 and read from cursor column offset +
         * 0; for example, Name (ordinal 3) is bound at index 4 and read at offset + 3.
         */
        public final static Property Dbid = new Property(0, Long.class, "dbid", false, "DBID");
        public final static Property DbCreateTime = new Property(1, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(2, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        /**
         * Boxed Boolean so that a NULL column can round-trip; it is stored as INTEGER 1 or 0.
         */
        public final static Property IsSelect = new Property(5, Boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property BType = new Property(6, int.class, "bType", false, "B_TYPE");
    }


    public OwnerServiceDictionariesEntityDao(DaoConfig config) {
        super(config);
    }

    public OwnerServiceDictionariesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DBID is a plain nullable INTEGER column, not a primary key; only the columns backed by
        // primitive fields (DB_CREATE_TIME, B_TYPE) are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_SERVICE_DICTIONARIES_ENTITY\" (" + //
                "\"DBID\" INTEGER," + // 0: dbid
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 1: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 2: totalRecord
                "\"NAME\" TEXT," + // 3: name
                "\"VALUE\" TEXT," + // 4: value
                "\"IS_SELECT\" INTEGER," + // 5: isSelect
                "\"B_TYPE\" INTEGER NOT NULL);"); // 6: bType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_SERVICE_DICTIONARIES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerServiceDictionariesEntity entity) {
        // Bindings from a previous entity are cleared first, so any nullable field skipped below
        // stays unbound and is written as SQL NULL.
        stmt.clearBindings();
 
        Long dbid = entity.getDbid();
        if (dbid != null) {
            stmt.bindLong(1, dbid);
        }
        // Primitive fields are always bound, which keeps the NOT NULL columns satisfied.
        stmt.bindLong(2, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(3, totalRecord);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            // true becomes 1 and false becomes 0; null leaves index 6 unbound, so it is stored as
            // NULL.
            stmt.bindLong(6, isSelect ? 1L: 0L);
        }
        stmt.bindLong(7, entity.getBType());
    }

    /**
     * Same binding sequence for the Android SQLiteStatement type; keep it identical to the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerServiceDictionariesEntity entity) {
        stmt.clearBindings();
 
        Long dbid = entity.getDbid();
        if (dbid != null) {
            stmt.bindLong(1, dbid);
        }
        stmt.bindLong(2, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(3, totalRecord);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
 
        Boolean isSelect = entity.getIsSelect();
        if (isSelect != null) {
            stmt.bindLong(6, isSelect ? 1L: 0L);
        }
        stmt.bindLong(7, entity.getBType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public OwnerServiceDictionariesEntity readEntity(Cursor cursor, int offset) {
        OwnerServiceDictionariesEntity entity = new OwnerServiceDictionariesEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnerServiceDictionariesEntity entity, int offset) {
        // Columns are read relative to offset, so with offset 2 the dbid comes from cursor column
        // 2 and bType from column 8.
        entity.setDbid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDbCreateTime(cursor.getLong(offset + 1));
        entity.setTotalRecord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Any nonzero stored value reads back as true, and NULL reads back as null rather than
        // false.
        entity.setIsSelect(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setBType(cursor.getInt(offset + 6));
     }

    @Override
    protected final Void updateKeyAfterInsert(OwnerServiceDictionariesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OwnerServiceDictionariesEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(OwnerServiceDictionariesEntity entity) {
        // Every entity reports that it has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
