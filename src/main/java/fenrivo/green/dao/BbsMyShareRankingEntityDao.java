/*
 * Maps BbsMyShareRankingEntity objects to a table keyed by an autoincrementing _id, with ten
 * nullable TEXT columns and a NOT NULL integer DB_CREATE_TIME. createTable and dropTable run the
 * schema SQL. Both bindValues overloads fill parameters 1 to 12, and the readEntity methods read
 * columns offset to offset + 11. updateKeyAfterInsert stores the row id SQLite assigns back into
 * autoId. Property ordinals, the createTable column order, bind indexes minus one and cursor
 * offsets all follow one order and must change together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsMyShareRankingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_MY_SHARE_RANKING_ENTITY".
*/
public class BbsMyShareRankingEntityDao extends AbstractDao<BbsMyShareRankingEntity, Long> {

    /**
     * Quoted by hand in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "BBS_MY_SHARE_RANKING_ENTITY";

    /**
     * Properties of entity BbsMyShareRankingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set maps autoId to SQLite's _id column, read at
         * offset + 0 and bound at index 1.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Ranking = new Property(1, String.class, "ranking", false, "RANKING");
        public final static Property Trend = new Property(2, String.class, "trend", false, "TREND");
        public final static Property ShareCount = new Property(3, String.class, "shareCount", false, "SHARE_COUNT");
        public final static Property ReadCount = new Property(4, String.class, "readCount", false, "READ_COUNT");
        public final static Property ShareGap = new Property(5, String.class, "shareGap", false, "SHARE_GAP");
        public final static Property ReadGap = new Property(6, String.class, "readGap", false, "READ_GAP");
        public final static Property JoinStatus = new Property(7, String.class, "joinStatus", false, "JOIN_STATUS");
        public final static Property Beat = new Property(8, String.class, "beat", false, "BEAT");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property HistoryListStr = new Property(10, String.class, "historyListStr", false, "HISTORY_LIST_STR");
        /**
         * Declared with primitive long, unlike the other fields; this matches the NOT NULL column
         * and the binding and reading of this field without null checks.
         */
        public final static Property DbCreateTime = new Property(11, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public BbsMyShareRankingEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsMyShareRankingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite pick the id when the bound _id is NULL,
        // and AUTOINCREMENT keeps ids of deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_MY_SHARE_RANKING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"RANKING\" TEXT," + // 1: ranking
                "\"TREND\" TEXT," + // 2: trend
                "\"SHARE_COUNT\" TEXT," + // 3: shareCount
                "\"READ_COUNT\" TEXT," + // 4: readCount
                "\"SHARE_GAP\" TEXT," + // 5: shareGap
                "\"READ_GAP\" TEXT," + // 6: readGap
                "\"JOIN_STATUS\" TEXT," + // 7: joinStatus
                "\"BEAT\" TEXT," + // 8: beat
                "\"TITLE\" TEXT," + // 9: title
                "\"HISTORY_LIST_STR\" TEXT," + // 10: historyListStr
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 11: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is tolerated instead of raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_MY_SHARE_RANKING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsMyShareRankingEntity entity) {
        // Clears every parameter first, so a null autoId leaves _id NULL and SQLite assigns a new
        // id, and a null string leaves its column NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // String fields bind at ordinal + 1; for example, ranking at ordinal 1 binds at index 2
        // and historyListStr at ordinal 10 binds at 11.
        String ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(2, ranking);
        }
 
        String trend = entity.getTrend();
        if (trend != null) {
            stmt.bindString(3, trend);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(4, shareCount);
        }
 
        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(5, readCount);
        }
 
        String shareGap = entity.getShareGap();
        if (shareGap != null) {
            stmt.bindString(6, shareGap);
        }
 
        String readGap = entity.getReadGap();
        if (readGap != null) {
            stmt.bindString(7, readGap);
        }
 
        String joinStatus = entity.getJoinStatus();
        if (joinStatus != null) {
            stmt.bindString(8, joinStatus);
        }
 
        String beat = entity.getBeat();
        if (beat != null) {
            stmt.bindString(9, beat);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String historyListStr = entity.getHistoryListStr();
        if (historyListStr != null) {
            stmt.bindString(11, historyListStr);
        }
        // Bound unconditionally because the getter yields a primitive; if this line were skipped,
        // the NULL left by clearBindings would break the NOT NULL constraint.
        stmt.bindLong(12, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsMyShareRankingEntity entity) {
        // Same order as the DatabaseStatement overload; both must be edited together when a column
        // is added or moved.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(2, ranking);
        }
 
        String trend = entity.getTrend();
        if (trend != null) {
            stmt.bindString(3, trend);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(4, shareCount);
        }
 
        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(5, readCount);
        }
 
        String shareGap = entity.getShareGap();
        if (shareGap != null) {
            stmt.bindString(6, shareGap);
        }
 
        String readGap = entity.getReadGap();
        if (readGap != null) {
            stmt.bindString(7, readGap);
        }
 
        String joinStatus = entity.getJoinStatus();
        if (joinStatus != null) {
            stmt.bindString(8, joinStatus);
        }
 
        String beat = entity.getBeat();
        if (beat != null) {
            stmt.bindString(9, beat);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String historyListStr = entity.getHistoryListStr();
        if (historyListStr != null) {
            stmt.bindString(11, historyListStr);
        }
        stmt.bindLong(12, entity.getDbCreateTime());
    }

    /**
     * Reads only the key column at offset; a NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from twelve columns starting at offset; with offset 3, autoId comes from
     * column 3, historyListStr from 13 and dbCreateTime from 14.
     */
    @Override
    public BbsMyShareRankingEntity readEntity(Cursor cursor, int offset) {
        BbsMyShareRankingEntity entity = new BbsMyShareRankingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ranking
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // trend
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shareCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // readCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // shareGap
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // readGap
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // joinStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // beat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // historyListStr
            cursor.getLong(offset + 11) // dbCreateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same layout as the constructor form,
     * replacing stale values, with null where a nullable column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BbsMyShareRankingEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRanking(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTrend(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReadCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShareGap(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReadGap(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setJoinStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBeat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHistoryListStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check here: the column is NOT NULL and the setter takes a primitive.
        entity.setDbCreateTime(cursor.getLong(offset + 11));
     }
    
    /**
     * Runs after an insert; with rowId 42, autoId becomes 42 and 42 is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(BbsMyShareRankingEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives a null key rather than an exception.
     */
    @Override
    public Long getKey(BbsMyShareRankingEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * True only once autoId is set, either by the caller or by updateKeyAfterInsert after an
     * insert.
     */
    @Override
    public boolean hasKey(BbsMyShareRankingEntity entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Answers true to the base class's updateability query, whatever the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
