/*
 * Maps FilterBrandEntity objects to a SQLite table containing only an auto-incrementing _id, using
 * greenDAO's AbstractDao. createTable and dropTable manage the table. The bindValues overloads put
 * the key into inserts, and readEntity and readKey rebuild entities from cursors. After an insert,
 * updateKeyAfterInsert writes the assigned row id into the entity, so getKey and hasKey report it.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.FilterBrandEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILTER_BRAND_ENTITY".
*/
public class FilterBrandEntityDao extends AbstractDao<FilterBrandEntity, Long> {

    public static final String TABLENAME = "FILTER_BRAND_ENTITY";

    /**
     * Properties of entity FilterBrandEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 sets the cursor offset, and ordinal plus one sets the bind index; true flags
         * autoId as the primary key in _id.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public FilterBrandEntityDao(DaoConfig config) {
        super(config);
    }

    public FilterBrandEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the statement gains IF NOT EXISTS and tolerates an existing table.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER_BRAND_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER_BRAND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilterBrandEntity entity) {
        // Reused statements keep old values, so clearing ensures a null autoId binds NULL.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // An unbound _id makes SQLite allocate the next AUTOINCREMENT row id.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilterBrandEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FilterBrandEntity readEntity(Cursor cursor, int offset) {
        FilterBrandEntity entity = new FilterBrandEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilterBrandEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(FilterBrandEntity entity, long rowId) {
        // Example: insert result rowId 5 becomes autoId 5, so hasKey is true afterwards.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilterBrandEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FilterBrandEntity entity) {
        // No null check, unlike getKey, so entity must be non-null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
