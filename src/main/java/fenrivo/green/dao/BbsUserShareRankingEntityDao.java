/*
 * Maps BbsUserShareRankingEntity objects to a seven-column SQLite table keyed by an
 * auto-incrementing "_id", through greenDAO's AbstractDao with a Long key. Five text columns are
 * nullable and the creation time is a NOT NULL integer. bindValues writes the fields to statement
 * parameters 1 to 7 in ordinal order. readEntity either rebuilds an entity through its full
 * constructor or refreshes an existing one through setters, both from seven consecutive cursor
 * columns at the given offset. updateKeyAfterInsert then fills in the row id SQLite assigned.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsUserShareRankingEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_USER_SHARE_RANKING_ENTITY".
*/
public class BbsUserShareRankingEntityDao extends AbstractDao<BbsUserShareRankingEntity, Long> {

    public static final String TABLENAME = "BBS_USER_SHARE_RANKING_ENTITY";

    /**
     * Properties of entity BbsUserShareRankingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 double as cursor offsets and, plus one, as bind indexes, so createTable,
         * the bind methods and both readers must change together.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MAllRanking = new Property(1, String.class, "mAllRanking", false, "M_ALL_RANKING");
        public final static Property MRanking = new Property(2, String.class, "mRanking", false, "M_RANKING");
        public final static Property ShareCount = new Property(3, String.class, "shareCount", false, "SHARE_COUNT");
        public final static Property ReadCount = new Property(4, String.class, "readCount", false, "READ_COUNT");
        public final static Property JoinStatus = new Property(5, String.class, "joinStatus", false, "JOIN_STATUS");
        /**
         * A primitive long, so its column is NOT NULL and it is always bound.
         */
        public final static Property MDbCreateTime = new Property(6, long.class, "mDbCreateTime", false, "M_DB_CREATE_TIME");
    }


    public BbsUserShareRankingEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsUserShareRankingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only M_DB_CREATE_TIME rejects NULL; the five text columns accept it, and SQLite assigns
        // "_id" when it is left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_USER_SHARE_RANKING_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"M_ALL_RANKING\" TEXT," + // 1: mAllRanking
                "\"M_RANKING\" TEXT," + // 2: mRanking
                "\"SHARE_COUNT\" TEXT," + // 3: shareCount
                "\"READ_COUNT\" TEXT," + // 4: readCount
                "\"JOIN_STATUS\" TEXT," + // 5: joinStatus
                "\"M_DB_CREATE_TIME\" INTEGER NOT NULL);"); // 6: mDbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_USER_SHARE_RANKING_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsUserShareRankingEntity entity) {
        // Needed because the six nullable values are bound only when non-null; after clearing, a
        // skipped one reaches SQLite as NULL instead of the value left from the previous entity.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mAllRanking = entity.getMAllRanking();
        if (mAllRanking != null) {
            stmt.bindString(2, mAllRanking);
        }
 
        String mRanking = entity.getMRanking();
        if (mRanking != null) {
            stmt.bindString(3, mRanking);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(4, shareCount);
        }
 
        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(5, readCount);
        }
 
        String joinStatus = entity.getJoinStatus();
        if (joinStatus != null) {
            stmt.bindString(6, joinStatus);
        }
        // Bound without a null check, e.g. a value of 0 is stored as 0, so the NOT NULL constraint
        // is never hit from here.
        stmt.bindLong(7, entity.getMDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsUserShareRankingEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mAllRanking = entity.getMAllRanking();
        if (mAllRanking != null) {
            stmt.bindString(2, mAllRanking);
        }
 
        String mRanking = entity.getMRanking();
        if (mRanking != null) {
            stmt.bindString(3, mRanking);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(4, shareCount);
        }
 
        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(5, readCount);
        }
 
        String joinStatus = entity.getJoinStatus();
        if (joinStatus != null) {
            stmt.bindString(6, joinStatus);
        }
        stmt.bindLong(7, entity.getMDbCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 0 is the "_id" column; NULL becomes a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsUserShareRankingEntity readEntity(Cursor cursor, int offset) {
        // Constructor argument order must match the column order 0 to 6; the text columns map NULL
        // to null, while the creation time is read directly.
        BbsUserShareRankingEntity entity = new BbsUserShareRankingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mAllRanking
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mRanking
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shareCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // readCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // joinStatus
            cursor.getLong(offset + 6) // mDbCreateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BbsUserShareRankingEntity entity, int offset) {
        // Writes all seven fields, so a refreshed entity carries nothing over from the row it held
        // before.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMAllRanking(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMRanking(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReadCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setJoinStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMDbCreateTime(cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BbsUserShareRankingEntity entity, long rowId) {
        // Example: an entity inserted with a null autoId that lands in row 8 leaves with autoId 8,
        // so hasKey turns true.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BbsUserShareRankingEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsUserShareRankingEntity entity) {
        // Dereferences the entity without a null check, unlike getKey, so the argument must be
        // non-null.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
