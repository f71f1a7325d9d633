/*
 * Converts DictPriceValueEntity objects to and from a keyless seven-column SQLite table via
 * greenDAO's AbstractDao. The static methods build or remove the table. On writes the library
 * calls bindValues to load an entity's fields into a prepared statement, and on reads it calls
 * readEntity to construct or refill an entity from a cursor row. The seven columns keep the same
 * order in the CREATE statement, Properties, bindValues and readEntity, with bind indexes one
 * higher than cursor offsets. Since there is no key, readKey, getKey and updateKeyAfterInsert
 * return null and hasKey returns false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.DictPriceValueEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_PRICE_VALUE_ENTITY".
*/
public class DictPriceValueEntityDao extends AbstractDao<DictPriceValueEntity, Void> {

    /**
     * Name used in the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "DICT_PRICE_VALUE_ENTITY";

    /**
     * Properties of entity DictPriceValueEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 makes VID the first column; primaryKey is false for it and for every other
         * property.
         */
        public final static Property Vid = new Property(0, int.class, "vid", false, "VID");
        public final static Property FilterId = new Property(1, int.class, "filterId", false, "FILTER_ID");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property ParentId = new Property(3, int.class, "parentId", false, "PARENT_ID");
        public final static Property Pname = new Property(4, String.class, "pname", false, "PNAME");
        public final static Property IsSingle = new Property(5, int.class, "isSingle", false, "IS_SINGLE");
        /**
         * MODEL_CREATE_TIME is the only long field and the last column, at ordinal 6.
         */
        public final static Property ModelCreateTime = new Property(6, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
    }


    public DictPriceValueEntityDao(DaoConfig config) {
        super(config);
    }

    public DictPriceValueEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields map to INTEGER NOT NULL columns, while VALUE and PNAME accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_PRICE_VALUE_ENTITY\" (" + //
                "\"VID\" INTEGER NOT NULL," + // 0: vid
                "\"FILTER_ID\" INTEGER NOT NULL," + // 1: filterId
                "\"VALUE\" TEXT," + // 2: value
                "\"PARENT_ID\" INTEGER NOT NULL," + // 3: parentId
                "\"PNAME\" TEXT," + // 4: pname
                "\"IS_SINGLE\" INTEGER NOT NULL," + // 5: isSingle
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL);"); // 6: modelCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_PRICE_VALUE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictPriceValueEntity entity) {
        // Parameters are cleared so that skipping a null string leaves NULL rather than the
        // previous row's text.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVid());
        stmt.bindLong(2, entity.getFilterId());
 
        // A null value is not bound, so index 3 stays NULL after the clear.
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getParentId());
 
        // The same rule applies to pname at index 5.
        String pname = entity.getPname();
        if (pname != null) {
            stmt.bindString(5, pname);
        }
        stmt.bindLong(6, entity.getIsSingle());
        // The last parameter is index 7, one per column.
        stmt.bindLong(7, entity.getModelCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictPriceValueEntity entity) {
        // SQLiteStatement version of the binding above, the same index for index.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVid());
        stmt.bindLong(2, entity.getFilterId());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getParentId());
 
        String pname = entity.getPname();
        if (pname != null) {
            stmt.bindString(5, pname);
        }
        stmt.bindLong(6, entity.getIsSingle());
        stmt.bindLong(7, entity.getModelCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null; there is no key column to read.
        return null;
    }    

    @Override
    public DictPriceValueEntity readEntity(Cursor cursor, int offset) {
        // Reads columns at offset + 0 through offset + 6. For example, with offset 3, vid comes
        // from cursor column 3 and modelCreateTime from column 9.
        DictPriceValueEntity entity = new DictPriceValueEntity(
            cursor.getInt(offset + 0), // vid
            cursor.getInt(offset + 1), // filterId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.getInt(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pname
            cursor.getInt(offset + 5), // isSingle
            cursor.getLong(offset + 6) // modelCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictPriceValueEntity entity, int offset) {
        // Refills an existing entity through its setters, in the same column order.
        entity.setVid(cursor.getInt(offset + 0));
        entity.setFilterId(cursor.getInt(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.getInt(offset + 3));
        entity.setPname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsSingle(cursor.getInt(offset + 5));
        entity.setModelCreateTime(cursor.getLong(offset + 6));
     }

    /**
     * There is no key field to set from rowId, so nothing changes.
     */
    @Override
    protected final Void updateKeyAfterInsert(DictPriceValueEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DictPriceValueEntity entity) {
        // Entities here have no key value.
        return null;
    }

    @Override
    public boolean hasKey(DictPriceValueEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity type as updatable by the library.
        return true;
    }

}
