/*
 * Stores CategoryFilter pairs of category id and filter id strings in a two-column table with no
 * primary key, through greenDAO. Because the key type is Void, readKey, getKey and
 * updateKeyAfterInsert all yield null and hasKey is always false, so rows are found only by
 * querying their column values. createTable and dropTable manage the table; bindValues writes both
 * strings, and readEntity reads them back in the same order.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.CategoryFilter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_FILTER".
*/
public class CategoryFilterDao extends AbstractDao<CategoryFilter, Void> {

    public static final String TABLENAME = "CATEGORY_FILTER";

    /**
     * Properties of entity CategoryFilter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Unlike the upper-case column names in the other tables here, these columns are named
         * exactly "categoryId" and "filterId", and the Property column names must match the CREATE
         * TABLE text.
         */
        public final static Property CategoryId = new Property(0, String.class, "categoryId", false, "categoryId");
        public final static Property FilterId = new Property(1, String.class, "filterId", false, "filterId");
    }


    public CategoryFilterDao(DaoConfig config) {
        super(config);
    }

    public CategoryFilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so the same category and filter pair
        // can be inserted more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_FILTER\" (" + //
                "\"categoryId\" TEXT," + // 0: categoryId
                "\"filterId\" TEXT);"); // 1: filterId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryFilter entity) {
        stmt.clearBindings();
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            // Index 1 is categoryId and index 2 is filterId: property ordinals 0 and 1, plus one
            // because SQLite parameters are 1-based.
            stmt.bindString(1, categoryId);
        }
 
        // Each string is bound on its own. For example, categoryId "7" with a null filterId stores
        // "7" and NULL, because clearBindings left index 2 unset.
        String filterId = entity.getFilterId();
        if (filterId != null) {
            stmt.bindString(2, filterId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryFilter entity) {
        stmt.clearBindings();
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
 
        String filterId = entity.getFilterId();
        if (filterId != null) {
            stmt.bindString(2, filterId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the cursor and offset are ignored.
        return null;
    }    

    @Override
    public CategoryFilter readEntity(Cursor cursor, int offset) {
        CategoryFilter entity = new CategoryFilter(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // filterId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryFilter entity, int offset) {
        entity.setCategoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFilterId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Void updateKeyAfterInsert(CategoryFilter entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CategoryFilter entity) {
        return null;
    }

    @Override
    public boolean hasKey(CategoryFilter entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
