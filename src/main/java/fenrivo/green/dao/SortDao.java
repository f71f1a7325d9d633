/*
 * Maps Sort objects (id, name, weight) to the SORT table through greenDAO's AbstractDao, with Void
 * as the key type because the table has no primary key. bindValues binds the three fields in
 * column order, and readEntity reads them back from a cursor starting at a given offset. No key is
 * read, reported or written back, so a row cannot be matched to an object by key. Each insert adds
 * a new row, and the row id SQLite assigns is dropped.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.Sort;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SORT". Column names are the field names (as in VersionDao and the data DB),
 * so the raw SQL built from Properties.X.name finds them.
*/
public class SortDao extends AbstractDao<Sort, Void> {

    public static final String TABLENAME = "SORT";

    /**
     * Properties of entity Sort.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * false means id is a plain nullable TEXT column, not a key, so several rows may hold the
         * same id.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * A primitive int, so the column is NOT NULL and a value is always bound.
         */
        public final static Property Weight = new Property(2, int.class, "weight", false, "weight");
    }


    public SortDao(DaoConfig config) {
        super(config);
    }

    public SortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no primary key column, so rows are told apart only by their contents.
        db.execSQL("CREATE TABLE " + constraint + "\"SORT\" (" + //
                "\"id\" TEXT," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"weight\" INTEGER NOT NULL);"); // 2: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sort entity) {
        // Clears values left on a reused statement, so a null id or name is stored as NULL rather
        // than as the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Bind slots 1, 2 and 3 follow the column order: Sort("a", null, 3) binds "a", leaves name
        // NULL and binds 3.
        stmt.bindLong(3, entity.getWeight());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sort entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // Must stay identical to the DatabaseStatement overload above, so both insert paths write
        // the same row.
        stmt.bindLong(3, entity.getWeight());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row yields a null key.
        return null;
    }    

    @Override
    public Sort readEntity(Cursor cursor, int offset) {
        // Weight is read without an isNull check because its column is NOT NULL; a row "a", NULL,
        // 3 gives Sort("a", null, 3).
        Sort entity = new Sort(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Sort entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Refills an existing Sort in place, with the same null rules as the constructor path.
        entity.setWeight(cursor.getInt(offset + 2));
     }

    /**
     * The rowId is dropped and the entity is left unchanged, since Sort has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Sort entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Sort entity) {
        return null;
    }

    @Override
    public boolean hasKey(Sort entity) {
        // Always false: no Sort is ever reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
