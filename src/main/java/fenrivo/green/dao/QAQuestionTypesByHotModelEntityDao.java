/*
 * Maps QAQuestionTypesByHotModelEntity objects to rows of a five-column SQLite table for
 * greenDAO's AbstractDao, keyed by a Long autoId that SQLite generates when it is null on insert.
 * Properties, createTable, bindValues and readEntity share one column order: autoId, key, value,
 * isCheck, dbCreateTime. A change to that order in one place must be repeated in the others. The
 * boolean isCheck is stored as an integer 1 or 0 and turned back into a boolean on read.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAQuestionTypesByHotModelEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QAQuestionTypesByHotModelEntityDao extends AbstractDao<QAQuestionTypesByHotModelEntity, Long> {

    public static final String TABLENAME = "QAQUESTION_TYPES_BY_HOT_MODEL_ENTITY";

    /**
     * Properties of entity QAQuestionTypesByHotModelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        /**
         * SQLite has no boolean type, so this primitive boolean is declared INTEGER NOT NULL in
         * createTable.
         */
        public final static Property IsCheck = new Property(3, boolean.class, "isCheck", false, "IS_CHECK");
        public final static Property DbCreateTime = new Property(4, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public QAQuestionTypesByHotModelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public QAQuestionTypesByHotModelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is the rowid, so an unbound autoId gets a fresh, never-reused id on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"QAQUESTION_TYPES_BY_HOT_MODEL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"KEY\" TEXT," + // 1: key
                "\"VALUE\" TEXT," + // 2: value
                "\"IS_CHECK\" INTEGER NOT NULL ," + // 3: isCheck
                "\"DB_CREATE_TIME\" INTEGER NOT NULL );"); // 4: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAQUESTION_TYPES_BY_HOT_MODEL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAQuestionTypesByHotModelEntity entity) {
        // Cleared first so that a null key or value goes in as NULL instead of whatever the
        // previous entity bound.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        // true binds 1 and false binds 0; readEntity treats any nonzero value as true.
        stmt.bindLong(4, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(5, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QAQuestionTypesByHotModelEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(2, key);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        // Must encode the boolean exactly as the DatabaseStatement overload does, since either
        // overload may write rows.
        stmt.bindLong(4, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(5, entity.getDbCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QAQuestionTypesByHotModelEntity readEntity(Cursor cursor, int offset) {
        // With offset 2, autoId is read from column 2 and dbCreateTime from column 6. isCheck is
        // read with getShort, so a stored 1 gives true and 0 gives false.
        QAQuestionTypesByHotModelEntity entity = new QAQuestionTypesByHotModelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.getShort(offset + 3) != 0, // isCheck
            cursor.getLong(offset + 4) // dbCreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QAQuestionTypesByHotModelEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Uses the same nonzero-is-true rule as the constructing readEntity.
        entity.setIsCheck(cursor.getShort(offset + 3) != 0);
        entity.setDbCreateTime(cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QAQuestionTypesByHotModelEntity entity, long rowId) {
        // Stores the rowid SQLite assigned, so the entity has a key for later updates and deletes.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QAQuestionTypesByHotModelEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QAQuestionTypesByHotModelEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
