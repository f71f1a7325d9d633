/*
 * Maps search results between the SEARCH_RESULT_ENTITY table and SearchResultEntity objects
 * through greenDAO, keyed by the autoincrement _id column. An insert binds the fields in
 * bindValues, and updateKeyAfterInsert then copies SQLite's new row id into autoId. An entity
 * saved once therefore carries the key that later updates and lookups rely on. Property ordinals,
 * CREATE TABLE column order, bind indexes minus one and cursor offsets must stay aligned across
 * all methods.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.SearchResultEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_RESULT_ENTITY".
 */
public class SearchResultEntityDao extends AbstractDao<SearchResultEntity, Long> {

    public static final String TABLENAME = "SEARCH_RESULT_ENTITY";

    /**
     * Properties of entity SearchResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key. Its column is named _id, not AUTO_ID, so
         * queries must use this Property or the literal "_id".
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property UserList = new Property(1, String.class, "userList", false, "USER_LIST");
        public final static Property ThreadList = new Property(2, String.class, "threadList", false, "THREAD_LIST");
        public final static Property Keyword = new Property(3, String.class, "keyword", false, "KEYWORD");
        /**
         * mCount and dbCreateTime are declared with primitive types and backed by NOT NULL
         * columns. They are therefore always bound, and read without null checks.
         */
        public final static Property MCount = new Property(4, int.class, "mCount", false, "M_COUNT");
        public final static Property DbCreateTime = new Property(5, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public SearchResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SearchResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_RESULT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"USER_LIST\" TEXT," + // 1: userList
                "\"THREAD_LIST\" TEXT," + // 2: threadList
                "\"KEYWORD\" TEXT," + // 3: keyword
                "\"M_COUNT\" INTEGER NOT NULL ," + // 4: mCount
                "\"DB_CREATE_TIME\" INTEGER NOT NULL );"); // 5: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchResultEntity entity) {
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 unbound, that is NULL, so SQLite picks the next id for
        // the INTEGER PRIMARY KEY column on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(2, userList);
        }
 
        String threadList = entity.getThreadList();
        if (threadList != null) {
            stmt.bindString(3, threadList);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(4, keyword);
        }
        // Bound without a null check because these properties are declared int and long. The int
        // count is widened to long.
        stmt.bindLong(5, entity.getMCount());
        stmt.bindLong(6, entity.getDbCreateTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchResultEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String userList = entity.getUserList();
        if (userList != null) {
            stmt.bindString(2, userList);
        }
 
        String threadList = entity.getThreadList();
        if (threadList != null) {
            stmt.bindString(3, threadList);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(4, keyword);
        }
        stmt.bindLong(5, entity.getMCount());
        stmt.bindLong(6, entity.getDbCreateTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0; a row whose _id is NULL yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchResultEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 5. The last two skip isNull because their
        // columns are NOT NULL.
        SearchResultEntity entity = new SearchResultEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userList
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // threadList
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // keyword
            cursor.getInt(offset + 4), // mCount
            cursor.getLong(offset + 5) // dbCreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchResultEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserList(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setThreadList(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKeyword(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMCount(cursor.getInt(offset + 4));
        entity.setDbCreateTime(cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchResultEntity entity, long rowId) {
        // In an INTEGER PRIMARY KEY table, the row id returned by the insert is the _id value, so
        // it is written into the entity and returned as its key. The first insert into a fresh
        // table gets 1.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchResultEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SearchResultEntity entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one. An
        // entity not yet inserted reports false.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
