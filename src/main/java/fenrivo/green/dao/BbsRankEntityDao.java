/*
 * Saves BbsRankEntity objects in a keyless SQLite table of eleven columns through greenDAO's
 * AbstractDao. The int itemType is the first column, declared NOT NULL and always bound at
 * parameter 1. The ten text columns after it are nullable and are bound or read only when present.
 * Both bindValues overloads write parameters 1 to 11 in column order, and both readEntity
 * overloads read offset + 0 to offset + 10, one via the eleven-argument constructor and one via
 * setters on an existing instance.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_RANK_ENTITY".
*/
public class BbsRankEntityDao extends AbstractDao<BbsRankEntity, Void> {

    /**
     * The same name is repeated literally in createTable and dropTable, so all three must change
     * together.
     */
    public static final String TABLENAME = "BBS_RANK_ENTITY";

    /**
     * Properties of entity BbsRankEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every primary-key flag is false, consistent with the Void key type. Ordinals follow the
         * createTable column order, so Euid at ordinal 10 binds to parameter 11.
         */
        public final static Property ItemType = new Property(0, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Thread = new Property(4, String.class, "thread", false, "THREAD");
        public final static Property Score = new Property(5, String.class, "score", false, "SCORE");
        public final static Property Follow = new Property(6, String.class, "follow", false, "FOLLOW");
        public final static Property Rank = new Property(7, String.class, "rank", false, "RANK");
        public final static Property UpDown = new Property(8, String.class, "upDown", false, "UP_DOWN");
        public final static Property CacheTag = new Property(9, String.class, "cacheTag", false, "CACHE_TAG");
        public final static Property Euid = new Property(10, String.class, "euid", false, "EUID");
    }


    public BbsRankEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsRankEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only ITEM_TYPE is NOT NULL, and no column is a primary key or unique, so identical rows
        // can be inserted repeatedly.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_RANK_ENTITY\" (" + //
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 0: itemType
                "\"UID\" TEXT," + // 1: uid
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"USERNAME\" TEXT," + // 3: username
                "\"THREAD\" TEXT," + // 4: thread
                "\"SCORE\" TEXT," + // 5: score
                "\"FOLLOW\" TEXT," + // 6: follow
                "\"RANK\" TEXT," + // 7: rank
                "\"UP_DOWN\" TEXT," + // 8: upDown
                "\"CACHE_TAG\" TEXT," + // 9: cacheTag
                "\"EUID\" TEXT);"); // 10: euid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping a table that does not exist fails unless ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_RANK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsRankEntity entity) {
        // Cleared first because the statement is reused, so any text field skipped below becomes
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // itemType is an int, so it is bound without a null check and widened to long.
        stmt.bindLong(1, entity.getItemType());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(5, thread);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(6, score);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(7, follow);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(8, rank);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(9, upDown);
        }
 
        // A null cacheTag is stored as NULL, and an equality condition on CacheTag in a query will
        // not match such rows.
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(10, cacheTag);
        }
 
        String euid = entity.getEuid();
        if (euid != null) {
            stmt.bindString(11, euid);
        }
    }

    /**
     * Same bindings for a raw SQLiteStatement; keep it identical to the DatabaseStatement
     * overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsRankEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemType());
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(5, thread);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(6, score);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(7, follow);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(8, rank);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(9, upDown);
        }
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(10, cacheTag);
        }
 
        String euid = entity.getEuid();
        if (euid != null) {
            stmt.bindString(11, euid);
        }
    }

    /**
     * No key column exists, so the key read from any row is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Arguments reach the constructor in column order. With offset 4, itemType comes from column 4
     * and euid from column 14. itemType skips isNull because its column is NOT NULL.
     */
    @Override
    public BbsRankEntity readEntity(Cursor cursor, int offset) {
        BbsRankEntity entity = new BbsRankEntity(
            cursor.getInt(offset + 0), // itemType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thread
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // score
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // follow
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // rank
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // upDown
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cacheTag
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // euid
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing instance, so a NULL text column clears the matching
     * field to null.
     */
    @Override
    public void readEntity(Cursor cursor, BbsRankEntity entity, int offset) {
        entity.setItemType(cursor.getInt(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThread(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFollow(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRank(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUpDown(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCacheTag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEuid(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /**
     * The row id returned by the insert is discarded, because the entity has no field to hold a
     * key.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsRankEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsRankEntity entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(BbsRankEntity entity) {
        return false;
    }

    /**
     * True fits the setter overload of readEntity, which updates instances in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
