/*
 * Persists BbsThreadListEntity objects in a SQLite table whose only column is an auto-incrementing
 * "_id", as a greenDAO AbstractDao with a Long key. createTable and dropTable build and remove the
 * table. The bindValues overloads copy the key into an insert statement, and readKey and the two
 * readEntity methods read a cursor row back from a given column offset. After an insert,
 * updateKeyAfterInsert stores the row id SQLite assigned, which getKey and hasKey then report.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BbsThreadListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_THREAD_LIST_ENTITY".
*/
public class BbsThreadListEntityDao extends AbstractDao<BbsThreadListEntity, Long> {

    public static final String TABLENAME = "BBS_THREAD_LIST_ENTITY";

    /**
     * Properties of entity BbsThreadListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the column offset the read methods add to and, plus one, the parameter
         * index the bind methods use; the true flag marks "_id" as the primary key.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public BbsThreadListEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsThreadListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY column takes the row id, so an insert that leaves it NULL gets a
        // fresh value, and AUTOINCREMENT stops SQLite from handing out the id of a deleted row
        // again.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_THREAD_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_THREAD_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsThreadListEntity entity) {
        // A null autoId is skipped rather than bound, so clearing first is what makes it reach
        // SQLite as NULL when the statement is reused, instead of carrying over the previous
        // entity's id.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsThreadListEntity entity) {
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
    public BbsThreadListEntity readEntity(Cursor cursor, int offset) {
        BbsThreadListEntity entity = new BbsThreadListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsThreadListEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BbsThreadListEntity entity, long rowId) {
        // Example: inserting an entity with a null autoId that lands in row 5 leaves it with
        // autoId 5, so hasKey then returns true and getKey returns 5.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsThreadListEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsThreadListEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
