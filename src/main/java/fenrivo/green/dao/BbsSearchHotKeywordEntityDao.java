/*
 * Maps BbsSearchHotKeywordEntity objects to a three-column table: an autoincrementing _id key, a
 * nullable TITLE, and a required DB_CREATE_TIME number. bindValues writes the columns in
 * Properties order, and readEntity(cursor, offset) creates an empty entity and fills it through
 * readEntity(cursor, entity, offset), so a single method holds the column mapping. After an
 * insert, updateKeyAfterInsert writes the new row id into autoId, which getKey and hasKey then
 * report.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHotKeywordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_SEARCH_HOT_KEYWORD_ENTITY".
*/
public class BbsSearchHotKeywordEntityDao extends AbstractDao<BbsSearchHotKeywordEntity, Long> {

    public static final String TABLENAME = "BBS_SEARCH_HOT_KEYWORD_ENTITY";

    /**
     * Properties of entity BbsSearchHotKeywordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 fix both the bind indexes (ordinal + 1) and the cursor positions (offset
         * + ordinal); for example, DbCreateTime is bound at index 3 and read from offset + 2.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * The type is primitive long, which is why the column is declared NOT NULL and is always
         * bound.
         */
        public final static Property DbCreateTime = new Property(2, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public BbsSearchHotKeywordEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsSearchHotKeywordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps ids increasing and never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_SEARCH_HOT_KEYWORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"TITLE\" TEXT," + // 1: title
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 2: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_SEARCH_HOT_KEYWORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsSearchHotKeywordEntity entity) {
        // Clearing resets every parameter on the reused statement, so a null autoId or title is
        // stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // Always bound, even when it is 0, because the column does not accept NULL.
        stmt.bindLong(3, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsSearchHotKeywordEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getDbCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when _id is NULL, instead of the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsSearchHotKeywordEntity readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and then delegates to the setter-based reader, so a
        // column added to that method is picked up by both read paths.
        BbsSearchHotKeywordEntity entity = new BbsSearchHotKeywordEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsSearchHotKeywordEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // No null check here: the column is NOT NULL, and getLong reads it straight into the
        // primitive field.
        entity.setDbCreateTime(cursor.getLong(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(BbsSearchHotKeywordEntity entity, long rowId) {
        // Stores SQLite's row id as the key. For example, after an insert that returns rowId 5,
        // autoId becomes 5 and 5 is returned.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsSearchHotKeywordEntity entity) {
        if(entity != null) {
            // A null entity gives a null key instead of throwing.
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsSearchHotKeywordEntity entity) {
        // Assumes a non-null entity, because it calls getAutoId without the check getKey makes.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, marking entities as mutable, which the setter calls in readEntity(cursor,
        // entity, offset) and updateKeyAfterInsert rely on.
        return true;
    }

}
