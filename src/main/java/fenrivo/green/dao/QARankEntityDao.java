/*
 * Maps QARankEntity objects to rows of a keyless SQLite table of eleven columns, ten nullable text
 * columns and one required integer, through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. The two bindValues overloads copy fields into insert or update statements by
 * 1-based parameter index, and the readEntity methods copy a cursor row back by 0-based column
 * offset. The Properties ordinals, the CREATE TABLE column order, the bind indices and the cursor
 * offsets all follow one order, so a column added or moved must change in all four places
 * together. Because the key type is Void, every key method reports that there is no key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QARankEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QARANK_ENTITY".
*/
public class QARankEntityDao extends AbstractDao<QARankEntity, Void> {

    /**
     * Table name for this entity; createTable and dropTable repeat it as a quoted literal rather
     * than using this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "QARANK_ENTITY";

    /**
     * Properties of entity QARankEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which equals its cursor offset in
         * readEntity and is one less than its bind index in bindValues; the fourth argument is
         * false for every property, so none of them is a primary key.
         */
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Rank = new Property(3, String.class, "rank", false, "RANK");
        public final static Property SuitCnt = new Property(4, String.class, "suitCnt", false, "SUIT_CNT");
        public final static Property Reward = new Property(5, String.class, "reward", false, "REWARD");
        public final static Property MAllRanking = new Property(6, String.class, "mAllRanking", false, "M_ALL_RANKING");
        /**
         * The only primitive property, which is why its column is declared NOT NULL and why it is
         * bound and read without a null check.
         */
        public final static Property MDbCreateTime = new Property(7, long.class, "mDbCreateTime", false, "M_DB_CREATE_TIME");
        public final static Property AnsCount = new Property(8, String.class, "ansCount", false, "ANS_COUNT");
        public final static Property SuitAnsCount = new Property(9, String.class, "suitAnsCount", false, "SUIT_ANS_COUNT");
        public final static Property LastSuitAnsCount = new Property(10, String.class, "lastSuitAnsCount", false, "LAST_SUIT_ANS_COUNT");
    }


    /**
     * Takes only the table configuration; the second constructor also links the DAO to a
     * DaoSession.
     */
    public QARankEntityDao(DaoConfig config) {
        super(config);
    }

    public QARankEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "QARANK_ENTITY"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, which matches the Void key type, and only
        // M_DB_CREATE_TIME rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QARANK_ENTITY\" (" + //
                "\"UID\" TEXT," + // 0: uid
                "\"USERNAME\" TEXT," + // 1: username
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"RANK\" TEXT," + // 3: rank
                "\"SUIT_CNT\" TEXT," + // 4: suitCnt
                "\"REWARD\" TEXT," + // 5: reward
                "\"M_ALL_RANKING\" TEXT," + // 6: mAllRanking
                "\"M_DB_CREATE_TIME\" INTEGER NOT NULL," + // 7: mDbCreateTime
                "\"ANS_COUNT\" TEXT," + // 8: ansCount
                "\"SUIT_ANS_COUNT\" TEXT," + // 9: suitAnsCount
                "\"LAST_SUIT_ANS_COUNT\" TEXT);"); // 10: lastSuitAnsCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error, so
        // pass true when the table may be missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QARANK_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement for one entity; parameter indices are 1-based, so the column with ordinal
     * n is bound at index n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QARankEntity entity) {
        // Bindings are cleared first because greenDAO reuses statements, and a skipped null field
        // would otherwise keep the value bound for an earlier entity; after clearing, every
        // unbound parameter is NULL.
        stmt.clearBindings();
 
        // A null string is simply not bound, which after clearBindings stores SQL NULL in that
        // column.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(4, rank);
        }
 
        String suitCnt = entity.getSuitCnt();
        if (suitCnt != null) {
            stmt.bindString(5, suitCnt);
        }
 
        String reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(6, reward);
        }
 
        String mAllRanking = entity.getMAllRanking();
        if (mAllRanking != null) {
            stmt.bindString(7, mAllRanking);
        }
        // Bound unconditionally because the property is a primitive long and the column is NOT
        // NULL; for example a value of 0 is stored as 0, not as NULL.
        stmt.bindLong(8, entity.getMDbCreateTime());
 
        String ansCount = entity.getAnsCount();
        if (ansCount != null) {
            stmt.bindString(9, ansCount);
        }
 
        String suitAnsCount = entity.getSuitAnsCount();
        if (suitAnsCount != null) {
            stmt.bindString(10, suitAnsCount);
        }
 
        String lastSuitAnsCount = entity.getLastSuitAnsCount();
        if (lastSuitAnsCount != null) {
            stmt.bindString(11, lastSuitAnsCount);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; the two overloads must stay identical, or the
     * stored row would depend on which statement type the caller uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QARankEntity entity) {
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(4, rank);
        }
 
        String suitCnt = entity.getSuitCnt();
        if (suitCnt != null) {
            stmt.bindString(5, suitCnt);
        }
 
        String reward = entity.getReward();
        if (reward != null) {
            stmt.bindString(6, reward);
        }
 
        String mAllRanking = entity.getMAllRanking();
        if (mAllRanking != null) {
            stmt.bindString(7, mAllRanking);
        }
        stmt.bindLong(8, entity.getMDbCreateTime());
 
        String ansCount = entity.getAnsCount();
        if (ansCount != null) {
            stmt.bindString(9, ansCount);
        }
 
        String suitAnsCount = entity.getSuitAnsCount();
        if (suitAnsCount != null) {
            stmt.bindString(10, suitAnsCount);
        }
 
        String lastSuitAnsCount = entity.getLastSuitAnsCount();
        if (lastSuitAnsCount != null) {
            stmt.bindString(11, lastSuitAnsCount);
        }
    }

    /**
     * The table has no key column, so there is nothing to read and null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds an empty entity with the no-argument constructor and fills it through the
     * three-argument overload, so both reading paths share one column mapping.
     */
    @Override
    public QARankEntity readEntity(Cursor cursor, int offset) {
        QARankEntity entity = new QARankEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * offset is the cursor index of this entity's first column; with offset 3, for example, uid
     * comes from column 3 and lastSuitAnsCount from column 13.
     */
    @Override
    public void readEntity(Cursor cursor, QARankEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSuitCnt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReward(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMAllRanking(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // There is no isNull check here because the column is NOT NULL and the setter takes a
        // primitive.
        entity.setMDbCreateTime(cursor.getLong(offset + 7));
        entity.setAnsCount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSuitAnsCount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastSuitAnsCount(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /**
     * With no key field there is nothing to copy the new row id into, so the row id is ignored and
     * null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(QARankEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * getKey and hasKey report no key for every entity, including null, consistent with the Void
     * key type.
     */
    @Override
    public Void getKey(QARankEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(QARankEntity entity) {
        return false;
    }

    /**
     * Reports entity objects as updatable; the three-argument readEntity already changes an
     * existing entity through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
