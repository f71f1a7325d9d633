/*
 * Persists BbsSearchFenrivoFriendHistoryEntity objects in a one-column table keyed by an
 * autoincrementing _id that maps to autoId. The static createTable and dropTable manage the
 * schema. The bindValues pair writes the optional id into insert statements, readKey and
 * readEntity turn cursor rows back into keys and entities, and updateKeyAfterInsert stores the id
 * SQLite assigned so that later getKey calls return it.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BbsSearchFenrivoFriendHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_SEARCH_FENRIVO_FRIEND_HISTORY_ENTITY".
*/
public class BbsSearchFenrivoFriendHistoryEntityDao extends AbstractDao<BbsSearchFenrivoFriendHistoryEntity, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal, so both must change
     * along with it.
     */
    public static final String TABLENAME = "BBS_SEARCH_FENRIVO_FRIEND_HISTORY_ENTITY";

    /**
     * Properties of entity BbsSearchFenrivoFriendHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary-key flag is true, and the Java field autoId maps to the column _id rather
         * than to an upper-case name.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public BbsSearchFenrivoFriendHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsSearchFenrivoFriendHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The single column is the AUTOINCREMENT primary key, so each inserted row gets an id
        // above every id used before, even after deletions.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_SEARCH_FENRIVO_FRIEND_HISTORY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_SEARCH_FENRIVO_FRIEND_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsSearchFenrivoFriendHistoryEntity entity) {
        // Resets all parameters so that an entity with a null autoId inserts NULL, which lets
        // SQLite pick the id, instead of reusing an id left bound from the previous call.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsSearchFenrivoFriendHistoryEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL column, because getLong alone would turn it into 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsSearchFenrivoFriendHistoryEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity with its one-argument constructor from the column at offset + 0.
        BbsSearchFenrivoFriendHistoryEntity entity = new BbsSearchFenrivoFriendHistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsSearchFenrivoFriendHistoryEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BbsSearchFenrivoFriendHistoryEntity entity, long rowId) {
        // Copies the row id SQLite produced into autoId and returns it as the key. For example,
        // rowId 12 gives autoId 12 and key 12.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsSearchFenrivoFriendHistoryEntity entity) {
        // Tolerates a null entity by returning a null key.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsSearchFenrivoFriendHistoryEntity entity) {
        // Reads autoId directly, so a null entity raises a NullPointerException here, whereas
        // getKey returns null for it.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, marking entities as mutable, in line with the setters called by
        // updateKeyAfterInsert and readEntity(cursor, entity, offset).
        return true;
    }

}
