/*
 * Translates CategoryHotFilter objects to and from a table that holds nothing but an
 * auto-incremented "_id" key, using greenDAO's AbstractDao. Entities carry their id in autoId.
 * bindValues sends it to SQLite when present, updateKeyAfterInsert fills it in after an insert,
 * and readEntity or readKey take it back out of a cursor at a given column offset.
 * isEntityUpdateable returns true, which lets greenDAO update rows of this type.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.CategoryHotFilter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_HOT_FILTER".
*/
public class CategoryHotFilterDao extends AbstractDao<CategoryHotFilter, Long> {

    public static final String TABLENAME = "CATEGORY_HOT_FILTER";

    /**
     * Properties of entity CategoryHotFilter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Primary-key property for column "_id"; its Long type allows null before the first
         * insert.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public CategoryHotFilterDao(DaoConfig config) {
        super(config);
    }

    public CategoryHotFilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single column is declared INTEGER PRIMARY KEY, so it holds SQLite's row id for each
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_HOT_FILTER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_HOT_FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryHotFilter entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    /**
     * Native Android statement variant; it binds exactly what the DatabaseStatement overload
     * binds.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryHotFilter entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CategoryHotFilter readEntity(Cursor cursor, int offset) {
        CategoryHotFilter entity = new CategoryHotFilter(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryHotFilter entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(CategoryHotFilter entity, long rowId) {
        // The entity and greenDAO get the same id: rowId 42 sets autoId to 42 and returns 42.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CategoryHotFilter entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CategoryHotFilter entity) {
        // Throws NullPointerException on a null entity, because getAutoId is called on it
        // directly.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
