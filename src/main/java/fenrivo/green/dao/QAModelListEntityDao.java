/*
 * Maps QAModelListEntity objects to a one-column SQLite table that holds only an auto-incremented
 * integer id, working through greenDAO's AbstractDao with a Long key. The static createTable and
 * dropTable methods manage the schema. The bindValues overloads write an entity into a prepared
 * statement, and the readKey and readEntity methods rebuild keys and entities from a cursor row.
 * After an insert, updateKeyAfterInsert copies the id SQLite assigned back into the entity, and
 * getKey and hasKey then read that id.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAModelListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QAMODEL_LIST_ENTITY".
*/
public class QAModelListEntityDao extends AbstractDao<QAModelListEntity, Long> {

    public static final String TABLENAME = "QAMODEL_LIST_ENTITY";

    /**
     * Properties of entity QAModelListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 ties this property to cursor offset 0 and statement parameter 1. The true flag
         * marks it as the primary key, and its column is named _id rather than taken from the
         * field name.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public QAModelListEntityDao(DaoConfig config) {
        super(config);
    }

    public QAModelListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on an INTEGER PRIMARY KEY makes SQLite hand out ids that are not reused,
        // even after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"QAMODEL_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAMODEL_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAModelListEntity entity) {
        // The statement is reused for each entity, so clearing it first leaves parameter 1 as NULL
        // when autoId is null, instead of keeping the previous entity's id. A NULL key lets SQLite
        // choose the next id.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QAModelListEntity entity) {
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
    public QAModelListEntity readEntity(Cursor cursor, int offset) {
        QAModelListEntity entity = new QAModelListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QAModelListEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(QAModelListEntity entity, long rowId) {
        // Receives the row id of the insert, so an entity inserted with a null autoId now carries
        // its key. For example, rowId 7 sets autoId to 7.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QAModelListEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QAModelListEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
