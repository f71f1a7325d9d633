/*
 * Maps BbsUserCenterEntity objects to an eleven-column SQLite table keyed by an auto-incrementing
 * "_id", built on greenDAO's AbstractDao with a Long key. Nine columns are nullable, the key and
 * eight text fields, and two hold primitives: a NOT NULL int total and a NOT NULL long creation
 * time. bindValues writes all eleven fields to statement parameters 1 to 11, and readEntity reads
 * them back from consecutive cursor columns. updateKeyAfterInsert stores the generated id so that
 * getKey and hasKey see it.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsUserCenterEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_USER_CENTER_ENTITY".
*/
public class BbsUserCenterEntityDao extends AbstractDao<BbsUserCenterEntity, Long> {

    public static final String TABLENAME = "BBS_USER_CENTER_ENTITY";

    /**
     * Properties of entity BbsUserCenterEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset in readEntity and, plus one, the bind index, so
         * changing a column means changing createTable, both bindValues overloads and the
         * setter-based readEntity together.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Lv = new Property(4, String.class, "lv", false, "LV");
        public final static Property Honor = new Property(5, String.class, "honor", false, "HONOR");
        public final static Property Money = new Property(6, String.class, "money", false, "MONEY");
        public final static Property Thread = new Property(7, String.class, "thread", false, "THREAD");
        public final static Property ThreadList = new Property(8, String.class, "threadList", false, "THREAD_LIST");
        /**
         * The int and long types here have no null state, which is why their columns are NOT NULL
         * and they are bound and read without null checks.
         */
        public final static Property MTotal = new Property(9, int.class, "mTotal", false, "M_TOTAL");
        public final static Property DbCreateTime = new Property(10, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public BbsUserCenterEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsUserCenterEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving "_id" NULL on insert makes SQLite assign the next id; AUTOINCREMENT keeps the
        // ids of deleted rows from coming back.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_USER_CENTER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"UID\" TEXT," + // 1: uid
                "\"USERNAME\" TEXT," + // 2: username
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"LV\" TEXT," + // 4: lv
                "\"HONOR\" TEXT," + // 5: honor
                "\"MONEY\" TEXT," + // 6: money
                "\"THREAD\" TEXT," + // 7: thread
                "\"THREAD_LIST\" TEXT," + // 8: threadList
                "\"M_TOTAL\" INTEGER NOT NULL," + // 9: mTotal
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 10: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_USER_CENTER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsUserCenterEntity entity) {
        // Every nullable field below is bound only when set, so clearing stops a null field from
        // inheriting the previous entity's binding on a reused statement.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(5, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(6, honor);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(8, thread);
        }
 
        String threadList = entity.getThreadList();
        if (threadList != null) {
            stmt.bindString(9, threadList);
        }
        // Whatever the getters return, including 0, is stored, so the two NOT NULL columns never
        // receive NULL from here.
        stmt.bindLong(10, entity.getMTotal());
        stmt.bindLong(11, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsUserCenterEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(5, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(6, honor);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(8, thread);
        }
 
        String threadList = entity.getThreadList();
        if (threadList != null) {
            stmt.bindString(9, threadList);
        }
        stmt.bindLong(10, entity.getMTotal());
        stmt.bindLong(11, entity.getDbCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads "_id" from the first column of this entity's block; NULL maps to a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsUserCenterEntity readEntity(Cursor cursor, int offset) {
        // Unlike the other readers, this builds an empty entity and delegates to the setter-based
        // overload, so the column mapping lives in one place and both read paths stay in step.
        BbsUserCenterEntity entity = new BbsUserCenterEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsUserCenterEntity entity, int offset) {
        // Every field is overwritten, nullable ones with null where the row holds NULL, so a
        // reused entity keeps nothing from its previous row.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLv(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHonor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThread(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThreadList(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The NOT NULL columns are read without an isNull check; offsets 9 and 10 are M_TOTAL and
        // DB_CREATE_TIME.
        entity.setMTotal(cursor.getInt(offset + 9));
        entity.setDbCreateTime(cursor.getLong(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(BbsUserCenterEntity entity, long rowId) {
        // Example: an insert that left autoId null and got row id 12 sets autoId to 12 and returns
        // 12 as the key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsUserCenterEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsUserCenterEntity entity) {
        // Needs a non-null entity, unlike getKey; a null autoId means no id has been set on it
        // yet.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
