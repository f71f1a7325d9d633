/*
 * Maps QAHotCategoryListEntity objects to QAHOT_CATEGORY_LIST_ENTITY, binding fields into
 * statements and reading rows back by Properties ordinal. The ID column is an ordinary TEXT
 * column, not a key, so the DAO is keyed by Void and reports no key for any entity. New entities
 * are built through the entity's five-argument constructor, while existing ones are refilled
 * through setters, and both paths must follow the same column order.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAHotCategoryListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QAHOT_CATEGORY_LIST_ENTITY".
*/
public class QAHotCategoryListEntityDao extends AbstractDao<QAHotCategoryListEntity, Void> {

    /**
     * Must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "QAHOT_CATEGORY_LIST_ENTITY";

    /**
     * Properties of entity QAHotCategoryListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Value = new Property(0, String.class, "value", false, "VALUE");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * mDbCreateTime is the one primitive (long) property and is stored in a NOT NULL column;
         * its ordinal 3 places it between name and id.
         */
        public final static Property MDbCreateTime = new Property(3, long.class, "mDbCreateTime", false, "M_DB_CREATE_TIME");
        /**
         * Even though it is called id, this property is marked as not the primary key (false), so
         * it cannot be used for key lookups through this DAO.
         */
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
    }


    public QAHotCategoryListEntityDao(DaoConfig config) {
        super(config);
    }

    public QAHotCategoryListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creates five columns, none of them a primary key, with ID last.
        db.execSQL("CREATE TABLE " + constraint + "\"QAHOT_CATEGORY_LIST_ENTITY\" (" + //
                "\"VALUE\" TEXT," + // 0: value
                "\"TYPE\" TEXT," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"M_DB_CREATE_TIME\" INTEGER NOT NULL," + // 3: mDbCreateTime
                "\"ID\" TEXT);"); // 4: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAHOT_CATEGORY_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds value, type, name, mDbCreateTime and id at indices 1 to 5. mDbCreateTime at index 4 is
     * always bound, while the String fields are bound only when non-null.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QAHotCategoryListEntity entity) {
        // Bindings are cleared so that null String fields end up NULL rather than keeping an
        // earlier entity's value.
        stmt.clearBindings();
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getMDbCreateTime());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
    }

    /**
     * The same bindings for a raw Android SQLiteStatement; any change must keep the indices
     * identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QAHotCategoryListEntity entity) {
        stmt.clearBindings();
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getMDbCreateTime());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
    }

    /**
     * With no key column there is nothing to read, so the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public QAHotCategoryListEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in ordinal order, which must match the entity constructor's
        // parameter order: value, type, name, mDbCreateTime, id.
        QAHotCategoryListEntity entity = new QAHotCategoryListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // value
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getLong(offset + 3), // mDbCreateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // id
        );
        return entity;
    }

    /**
     * Refills an existing entity from columns offset through offset + 4; NULL TEXT columns become
     * null.
     */
    @Override
    public void readEntity(Cursor cursor, QAHotCategoryListEntity entity, int offset) {
        entity.setValue(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMDbCreateTime(cursor.getLong(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /**
     * The inserted row id is not stored because the entity has no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QAHotCategoryListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(QAHotCategoryListEntity entity) {
        return null;
    }

    /**
     * Always false, so no entity counts as keyed.
     */
    @Override
    public boolean hasKey(QAHotCategoryListEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
