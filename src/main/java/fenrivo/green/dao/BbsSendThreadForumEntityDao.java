/*
 * Saves BbsSendThreadForumEntity objects in a table whose only column is an autoincrementing _id,
 * mapped to autoId. Inserts go through bindValues, which binds the id only when the entity has
 * one. Rows come back through readKey and the two readEntity methods, and updateKeyAfterInsert
 * then gives the entity the id SQLite created so that getKey returns it.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BbsSendThreadForumEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_SEND_THREAD_FORUM_ENTITY".
*/
public class BbsSendThreadForumEntityDao extends AbstractDao<BbsSendThreadForumEntity, Long> {

    /**
     * This name also appears as a literal in the CREATE and DROP statements, so a change must be
     * made in all of them.
     */
    public static final String TABLENAME = "BBS_SEND_THREAD_FORUM_ENTITY";

    /**
     * Properties of entity BbsSendThreadForumEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The one property is the primary key autoId, held in the _id column at ordinal 0.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public BbsSendThreadForumEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsSendThreadForumEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT guarantees that a new id exceeds all ids used before, so a deleted row's
        // id does not return.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_SEND_THREAD_FORUM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_SEND_THREAD_FORUM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsSendThreadForumEntity entity) {
        // Clearing prevents an id bound for the previous entity from being inserted again when
        // this entity's autoId is null; the parameter is then stored as NULL, and SQLite supplies
        // the id.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsSendThreadForumEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key, where getLong would give 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsSendThreadForumEntity readEntity(Cursor cursor, int offset) {
        // Creates the entity from the column at offset + 0, with NULL becoming a null id.
        BbsSendThreadForumEntity entity = new BbsSendThreadForumEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsSendThreadForumEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BbsSendThreadForumEntity entity, long rowId) {
        // Assigns SQLite's row id to autoId and returns it. For example, an insert reporting rowId
        // 20 leaves the entity with autoId 20.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsSendThreadForumEntity entity) {
        // Returns null when the entity itself is null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsSendThreadForumEntity entity) {
        // Calls getAutoId directly, so a null entity throws here, while getKey accepts one.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, marking entities as mutable, consistent with setAutoId being called on
        // existing instances in updateKeyAfterInsert and readEntity(cursor, entity, offset).
        return true;
    }

}
