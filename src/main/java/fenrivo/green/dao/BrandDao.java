/*
 * Maps Brand objects to rows of the BRAND table through greenDAO. createTable and dropTable manage
 * the schema, the two bindValues overloads write an entity's six fields into a statement, and the
 * two readEntity overloads build or refill a Brand from a cursor row. Every one of these relies on
 * the same column order, so Properties ordinals, CREATE TABLE columns, bind positions and cursor
 * offsets must be changed together. Brand has no primary key, so the key methods return null or
 * false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.Brand;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BRAND". Column names are the field names (as in VersionDao and the data DB),
 * so the raw SQL built from Properties.X.name finds them.
*/
public class BrandDao extends AbstractDao<Brand, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "BRAND";

    /**
     * Properties of entity Brand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals are 0-based cursor positions counted from the read offset, while bind positions
         * are the ordinal plus one, so Id (ordinal 0) binds at position 1.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
        public final static Property EnFirstChar = new Property(2, String.class, "enFirstChar", false, "enFirstChar");
        /**
         * Weight is a primitive int backed by a NOT NULL column, so neither the write path nor the
         * read path checks for null.
         */
        public final static Property Weight = new Property(3, int.class, "weight", false, "weight");
        public final static Property Hot = new Property(4, String.class, "hot", false, "hot");
        /**
         * The Java name imageUrl differs only in case from the column imageURL; SQLite matches
         * column names case-insensitively, so SQL built from either spelling reaches the same
         * column.
         */
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "imageURL");
    }


    public BrandDao(DaoConfig config) {
        super(config);
    }

    public BrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BRAND" (...), so
        // running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND\" (" + //
                "\"id\" TEXT," + // 0: id
                "\"name\" TEXT," + // 1: name
                "\"enFirstChar\" TEXT," + // 2: enFirstChar
                "\"weight\" INTEGER NOT NULL," + // 3: weight
                "\"hot\" TEXT," + // 4: hot
                "\"imageURL\" TEXT);"); // 5: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises a SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRAND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Brand entity) {
        // greenDAO reuses compiled statements, so earlier bindings are cleared first; a null field
        // is then simply left unbound, and SQLite treats an unbound parameter as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String enFirstChar = entity.getEnFirstChar();
        if (enFirstChar != null) {
            stmt.bindString(3, enFirstChar);
        }
        // Bound unconditionally because getWeight returns a primitive int.
        stmt.bindLong(4, entity.getWeight());
 
        String hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(5, hot);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Brand entity) {
        // Same bindings as the DatabaseStatement overload, for the path that passes a raw Android
        // SQLiteStatement; both overloads must use identical positions.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String enFirstChar = entity.getEnFirstChar();
        if (enFirstChar != null) {
            stmt.bindString(3, enFirstChar);
        }
        stmt.bindLong(4, entity.getWeight());
 
        String hot = entity.getHot();
        if (hot != null) {
            stmt.bindString(5, hot);
        }
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    @Override
    public Brand readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal: with offset 0 weight comes from column
        // 3, and if BRAND's columns follow four columns of another table in a joined query, offset
        // is 4 and weight comes from column 7.
        Brand entity = new Brand(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // enFirstChar
            cursor.getInt(offset + 3), // weight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hot
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // imageUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Brand entity, int offset) {
        // Refills an existing Brand in place, using the same positions as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnFirstChar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without an isNull check because the weight column is NOT NULL.
        entity.setWeight(cursor.getInt(offset + 3));
        entity.setHot(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * Nothing is written back, since the SQLite row id has no field in Brand.
     */
    @Override
    protected final Void updateKeyAfterInsert(Brand entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Brand entity) {
        // Returns null for every entity because Brand has no key property.
        return null;
    }

    @Override
    public boolean hasKey(Brand entity) {
        // Always false, so greenDAO's save() treats every Brand as new and inserts it.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO to refill existing Brand objects through readEntity(cursor, entity,
        // offset).
        return true;
    }

}
