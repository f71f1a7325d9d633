/*
 * Maps Filter objects, whose id, name and weight are stored as nullable text, to a SQLite table
 * without a primary key. createTable and dropTable manage the table. bindValues fills insert
 * statements in column order, and the readEntity overloads rebuild or refill objects from cursor
 * rows. Because id is an ordinary column, readKey, getKey and updateKeyAfterInsert all return
 * null, and hasKey returns false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.Filter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILTER".
*/
public class FilterDao extends AbstractDao<Filter, Void> {

    public static final String TABLENAME = "FILTER";

    /**
     * Properties of entity Filter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag means id is stored as plain data, not a primary key, so the table accepts
         * duplicate or null ids.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        /**
         * weight is TEXT, so SQL ordering on it compares strings: "10" sorts before "9".
         */
        public final static Property Weight = new Property(2, String.class, "weight", false, "weight");
    }


    public FilterDao(DaoConfig config) {
        super(config);
    }

    public FilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names here are lowercase, matching the property column names exactly.
        db.execSQL("CREATE TABLE " + constraint + "\"FILTER\" (" + //
                "\"id\" TEXT," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"weight\" TEXT);"); // 2: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Filter entity) {
        // Cleared so that a null field binds NULL rather than the previous filter's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String weight = entity.getWeight();
        // Index 3 is ordinal 2 plus one, because SQL parameters start at 1.
        if (weight != null) {
            stmt.bindString(3, weight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Filter entity) {
        // Same bindings as the DatabaseStatement overload; keep the two in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(3, weight);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the offset is ignored and null is returned.
        return null;
    }    

    @Override
    public Filter readEntity(Cursor cursor, int offset) {
        // The arguments follow column order: id, name and weight at offset, offset + 1 and offset
        // + 2.
        Filter entity = new Filter(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Filter entity, int offset) {
        // Refills an existing Filter in place; NULL columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeight(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * The SQLite row id is discarded and not written into the Filter.
     */
    @Override
    protected final Void updateKeyAfterInsert(Filter entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Filter entity) {
        return null;
    }

    @Override
    public boolean hasKey(Filter entity) {
        // Always false, since Filter has no key property.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
