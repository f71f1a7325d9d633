/*
 * Stores three nullable text values (dbVersion, dataVersion, LastUpdateTime) in the VERSION table,
 * mapped to Version objects through greenDAO. There is no primary key, so the key methods return
 * null or false and the row id from an insert is discarded. Property ordinals, CREATE TABLE column
 * order, bind indexes minus one and cursor offsets must stay aligned.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.Version;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VERSION".
 */
public class VersionDao extends AbstractDao<Version, Void> {

    public static final String TABLENAME = "VERSION";

    /**
     * Properties of entity Version.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names equal the field names, such as dbVersion, rather than an upper-case form,
         * and are quoted in the SQL.
         */
        public final static Property DbVersion = new Property(0, String.class, "dbVersion", false, "dbVersion");
        public final static Property DataVersion = new Property(1, String.class, "dataVersion", false, "dataVersion");
        /**
         * LastUpdateTime is kept as TEXT, so ordering by it compares strings character by
         * character, not time values.
         */
        public final static Property LastUpdateTime = new Property(2, String.class, "LastUpdateTime", false, "LastUpdateTime");
    }


    public VersionDao(DaoConfig config) {
        super(config);
    }
    
    public VersionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or NOT NULL is declared, so the table accepts any number of rows,
        // including duplicates and rows with every column NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VERSION\" (" +
                "\"dbVersion\" TEXT," + // 0: dbVersion
                "\"dataVersion\" TEXT," + // 1: dataVersion
                "\"LastUpdateTime\" TEXT);"); // 2: LastUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VERSION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Version entity) {
        // The statement is reused, so earlier bindings are cleared. A null field then stays
        // unbound and is stored as NULL.
        stmt.clearBindings();
 
        String dbVersion = entity.getDbVersion();
        if (dbVersion != null) {
            stmt.bindString(1, dbVersion);
        }
 
        String dataVersion = entity.getDataVersion();
        if (dataVersion != null) {
            stmt.bindString(2, dataVersion);
        }
 
        String LastUpdateTime = entity.getLastUpdateTime();
        if (LastUpdateTime != null) {
            stmt.bindString(3, LastUpdateTime);
        }
    }

    /**
     * Same three bindings as the DatabaseStatement overload above, for Android's SQLiteStatement;
     * change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Version entity) {
        stmt.clearBindings();
 
        String dbVersion = entity.getDbVersion();
        if (dbVersion != null) {
            stmt.bindString(1, dbVersion);
        }
 
        String dataVersion = entity.getDataVersion();
        if (dataVersion != null) {
            stmt.bindString(2, dataVersion);
        }
 
        String LastUpdateTime = entity.getLastUpdateTime();
        if (LastUpdateTime != null) {
            stmt.bindString(3, LastUpdateTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read and null is returned.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public Version readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 2, turning each NULL cell into a null field.
        Version entity = new Version(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // dbVersion
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // dataVersion
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // LastUpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Version entity, int offset) {
        // In-place counterpart of the constructor-based readEntity; it must read the same offsets.
        entity.setDbVersion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDataVersion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(Version entity, long rowId) {
        // Returns null and leaves the entity unchanged, so the SQLite row id of an inserted row is
        // not kept.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(Version entity) {
        // Null for every entity, since no property is a primary key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Version entity) {
        // False for every entity, so greenDAO treats each Version as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // A constant telling the base class that Version entities are updatable; it checks
        // nothing.
        return true;
    }
    
}
