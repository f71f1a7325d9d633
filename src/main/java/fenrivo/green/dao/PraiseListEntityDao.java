/*
 * Maps PraiseListEntity objects to the PRAISE_LIST_ENTITY table, binding fields into insert and
 * update statements and reading them back from cursors in the column order fixed by Properties.
 * The table declares no primary key, so the key type is Void. For that reason readKey, getKey and
 * updateKeyAfterInsert give null, hasKey gives false, and rows carry no identity this DAO can read
 * back. Column order must agree across createTable, both bindValues overloads and readEntity.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.PraiseListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRAISE_LIST_ENTITY".
*/
public class PraiseListEntityDao extends AbstractDao<PraiseListEntity, Void> {

    /**
     * Must match the name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "PRAISE_LIST_ENTITY";

    /**
     * Properties of entity PraiseListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is marked as primary key, since the boolean is false for all seven, which is
         * why the DAO is keyed by Void. ranking and praiseCount are stored as TEXT, not numbers.
         */
        public final static Property Ranking = new Property(0, String.class, "ranking", false, "RANKING");
        public final static Property PraiseCount = new Property(1, String.class, "praiseCount", false, "PRAISE_COUNT");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Portrait = new Property(4, String.class, "portrait", false, "PORTRAIT");
        public final static Property MineRank = new Property(5, String.class, "mineRank", false, "MINE_RANK");
        /**
         * The only primitive property; its column is NOT NULL, so it is bound and read without
         * null checks.
         */
        public final static Property DbCreateTime = new Property(6, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public PraiseListEntityDao(DaoConfig config) {
        super(config);
    }

    public PraiseListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creates seven columns and no key column; with ifNotExists true the statement starts
        // CREATE TABLE IF NOT EXISTS.
        db.execSQL("CREATE TABLE " + constraint + "\"PRAISE_LIST_ENTITY\" (" + //
                "\"RANKING\" TEXT," + // 0: ranking
                "\"PRAISE_COUNT\" TEXT," + // 1: praiseCount
                "\"UID\" TEXT," + // 2: uid
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"PORTRAIT\" TEXT," + // 4: portrait
                "\"MINE_RANK\" TEXT," + // 5: mineRank
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 6: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRAISE_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds ordinal n at index n + 1, from ranking at 1 through dbCreateTime at 7. It must match
     * the SQLiteStatement overload below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PraiseListEntity entity) {
        // Clearing first makes skipped null fields bind as NULL rather than keep a value from an
        // earlier entity.
        stmt.clearBindings();
 
        String ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(1, ranking);
        }
 
        String praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindString(2, praiseCount);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(5, portrait);
        }
 
        String mineRank = entity.getMineRank();
        if (mineRank != null) {
            stmt.bindString(6, mineRank);
        }
        // dbCreateTime is a primitive long for a NOT NULL column, so it is bound on every call.
        stmt.bindLong(7, entity.getDbCreateTime());
    }

    /**
     * The raw SQLiteStatement version of the same seven bindings, with the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PraiseListEntity entity) {
        stmt.clearBindings();
 
        String ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(1, ranking);
        }
 
        String praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindString(2, praiseCount);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(5, portrait);
        }
 
        String mineRank = entity.getMineRank();
        if (mineRank != null) {
            stmt.bindString(6, mineRank);
        }
        stmt.bindLong(7, entity.getDbCreateTime());
    }

    /**
     * No key column exists, so there is nothing to read at offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PraiseListEntity readEntity(Cursor cursor, int offset) {
        PraiseListEntity entity = new PraiseListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Reads column offset + ordinal for each of the seven fields. A NULL TEXT column becomes null,
     * and DB_CREATE_TIME is read directly as a long.
     */
    @Override
    public void readEntity(Cursor cursor, PraiseListEntity entity, int offset) {
        entity.setRanking(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPraiseCount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPortrait(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMineRank(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDbCreateTime(cursor.getLong(offset + 6));
     }

    /**
     * The row id returned by the insert is dropped because the entity has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(PraiseListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PraiseListEntity entity) {
        return null;
    }

    /**
     * Always false, so every entity counts as having no key.
     */
    @Override
    public boolean hasKey(PraiseListEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
