/*
 * Persists IntentionEntity objects in a table that holds nothing but an auto-assigned integer _id.
 * The schema methods are static and must run before the instance methods are used. AbstractDao
 * then drives those methods: it binds the key into statements, reads it back from cursors and
 * writes the generated id into the entity after an insert. The entity has no other persisted
 * field, so every read and write touches a single column.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.IntentionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INTENTION_ENTITY".
*/
public class IntentionEntityDao extends AbstractDao<IntentionEntity, Long> {

    public static final String TABLENAME = "INTENTION_ENTITY";

    /**
     * Properties of entity IntentionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 ties this Property to the first column of the CREATE statement and to offset+0
         * in every read.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public IntentionEntityDao(DaoConfig config) {
        super(config);
    }

    public IntentionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT means SQLite never reuses an id from a deleted row for a later insert.
        db.execSQL("CREATE TABLE " + constraint + "\"INTENTION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is already gone does nothing instead of
        // failing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTENTION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntentionEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    /**
     * This overload mirrors the DatabaseStatement one. Both must bind the same indexes, because
     * the base class may use either statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, IntentionEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, because Cursor.getLong gives no defined result for a NULL
        // column. A missing key comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public IntentionEntity readEntity(Cursor cursor, int offset) {
        // The key goes straight into the constructor instead of being set afterwards, unlike the
        // tables that have no key.
        IntentionEntity entity = new IntentionEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntentionEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(IntentionEntity entity, long rowId) {
        // The row id returned by the insert is the _id value, because that column aliases the
        // rowid.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IntentionEntity entity) {
        // A null entity yields a null key here instead of failing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IntentionEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // This lets the three-argument readEntity refresh an existing instance in place.
        return true;
    }

}
