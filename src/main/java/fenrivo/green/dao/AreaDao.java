/*
 * Maps Area objects to a six-column SQLite table that has no primary key, so the DAO's key type is
 * Void. greenDAO's AbstractDao calls bindValues to turn an Area into statement parameters and
 * readEntity to rebuild one from a cursor row. The column order id, parentId, name, enFirstChar,
 * weight, virtual is shared by Properties, createTable, both bindValues overloads and both
 * readEntity methods, and must stay the same in all of them. The key hooks return null or false,
 * so greenDAO has no key by which to track or address a single Area row.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.Area;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AREA". Column names are the field names (as in VersionDao and the data DB),
 * so the raw SQL built from Properties.X.name finds them.
*/
public class AreaDao extends AbstractDao<Area, Void> {

    public static final String TABLENAME = "AREA";

    /**
     * Properties of entity Area.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag means id is an ordinary column. Nothing makes it unique, so two rows may
         * share an id.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property ParentId = new Property(1, String.class, "parentId", false, "parentId");
        public final static Property Name = new Property(2, String.class, "name", false, "name");
        public final static Property EnFirstChar = new Property(3, String.class, "enFirstChar", false, "enFirstChar");
        /**
         * weight is a primitive int, which is why its column is NOT NULL and it is never
         * null-checked below.
         */
        public final static Property Weight = new Property(4, int.class, "weight", false, "weight");
        public final static Property Virtual = new Property(5, String.class, "virtual", false, "virtual");
    }


    public AreaDao(DaoConfig config) {
        super(config);
    }

    public AreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted, so the exact camelCase spelling is part of the schema and any
        // query must use it.
        db.execSQL("CREATE TABLE " + constraint + "\"AREA\" (" + //
                "\"id\" TEXT," + // 0: id
                "\"parentId\" TEXT," + // 1: parentId
                "\"name\" TEXT," + // 2: name
                "\"enFirstChar\" TEXT," + // 3: enFirstChar
                "\"weight\" INTEGER NOT NULL," + // 4: weight
                "\"virtual\" TEXT);"); // 5: virtual
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Area entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        // Each String is bound only when non-null. After clearBindings a skipped parameter is
        // NULL, so a null field is stored as SQL NULL.
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String enFirstChar = entity.getEnFirstChar();
        if (enFirstChar != null) {
            stmt.bindString(4, enFirstChar);
        }
        // A primitive int cannot be null, so weight is always bound. Position 5 is its ordinal 4
        // plus one.
        stmt.bindLong(5, entity.getWeight());
 
        String virtual = entity.getVirtual();
        if (virtual != null) {
            stmt.bindString(6, virtual);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Area entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(2, parentId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String enFirstChar = entity.getEnFirstChar();
        if (enFirstChar != null) {
            stmt.bindString(4, enFirstChar);
        }
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the positions 1 to
        // 6 must match it exactly.
        stmt.bindLong(5, entity.getWeight());
 
        String virtual = entity.getVirtual();
        if (virtual != null) {
            stmt.bindString(6, virtual);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so every row reads as having a null key.
        return null;
    }    

    @Override
    public Area readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. For example, with offset 3, id comes from
        // cursor column 3 and weight from column 7.
        Area entity = new Area(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // parentId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // enFirstChar
            cursor.getInt(offset + 4), // weight
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // virtual
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Area entity, int offset) {
        // Refills an existing Area from the cursor using the same column positions as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParentId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEnFirstChar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWeight(cursor.getInt(offset + 4));
        entity.setVirtual(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * The row id SQLite returns after insert is dropped, because Area has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(Area entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Area entity) {
        return null;
    }

    /**
     * Always false, so greenDAO treats every Area as having no row of its own to update or delete
     * by key.
     */
    @Override
    public boolean hasKey(Area entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
