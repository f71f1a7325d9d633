/*
 * Maps PeopleRelideEntity objects to rows of a SQLite table through greenDAO's AbstractDao. The
 * table has no primary key, so the key type is Void. The static createTable and dropTable methods
 * manage the schema. The bindValues overloads write fields by position for inserts. readEntity
 * either builds a new entity through its all-arguments constructor or overwrites an existing one
 * through setters. Because the key methods return null or false, rows cannot be looked up or
 * tracked by key through this DAO. Properties ordinals, CREATE TABLE column order, bind indexes
 * (ordinal + 1), cursor offsets and constructor argument order must all stay aligned.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.PeopleRelideEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PEOPLE_RELIDE_ENTITY".
*/
public class PeopleRelideEntityDao extends AbstractDao<PeopleRelideEntity, Void> {

    /**
     * The same table name is written out literally in the SQL of createTable and dropTable, so a
     * rename has to touch all three places.
     */
    public static final String TABLENAME = "PEOPLE_RELIDE_ENTITY";

    /**
     * Properties of entity PeopleRelideEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is flagged as a primary key (fourth argument false throughout), which is why
         * the DAO's key type is Void.
         */
        public final static Property Message = new Property(0, String.class, "message", false, "MESSAGE");
        public final static Property Tid = new Property(1, String.class, "tid", false, "TID");
        public final static Property Pid = new Property(2, String.class, "pid", false, "PID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property DatelineStr = new Property(4, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Uid = new Property(5, String.class, "uid", false, "UID");
        public final static Property Username = new Property(6, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(7, String.class, "avatar", false, "AVATAR");
        public final static Property Lv = new Property(8, String.class, "lv", false, "LV");
        public final static Property Honor = new Property(9, String.class, "honor", false, "HONOR");
        public final static Property ThreadUrl = new Property(10, String.class, "threadUrl", false, "THREAD_URL");
        /**
         * isDel and isDynamic hold their values as text, not booleans, and are stored and read
         * back unchanged as strings.
         */
        public final static Property IsDel = new Property(11, String.class, "isDel", false, "IS_DEL");
        /**
         * count is one of only two primitive-backed properties; the other is dbCreateTime at
         * ordinal 18. Both map to NOT NULL columns.
         */
        public final static Property Count = new Property(12, int.class, "count", false, "COUNT");
        public final static Property DavColor = new Property(13, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(14, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(15, String.class, "davName", false, "DAV_NAME");
        public final static Property ThreadType = new Property(16, String.class, "threadType", false, "THREAD_TYPE");
        public final static Property IsDynamic = new Property(17, String.class, "isDynamic", false, "IS_DYNAMIC");
        /**
         * dbCreateTime is the last column here (ordinal 18, bind index 19), unlike the other DAOs,
         * where it sits right after the id.
         */
        public final static Property DbCreateTime = new Property(18, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public PeopleRelideEntityDao(DaoConfig config) {
        super(config);
    }

    public PeopleRelideEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is left untouched instead of raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY clause appears, so rows are distinguished only by SQLite's implicit
        // rowid, which this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"PEOPLE_RELIDE_ENTITY\" (" + //
                "\"MESSAGE\" TEXT," + // 0: message
                "\"TID\" TEXT," + // 1: tid
                "\"PID\" TEXT," + // 2: pid
                "\"TITLE\" TEXT," + // 3: title
                "\"DATELINE_STR\" TEXT," + // 4: datelineStr
                "\"UID\" TEXT," + // 5: uid
                "\"USERNAME\" TEXT," + // 6: username
                "\"AVATAR\" TEXT," + // 7: avatar
                "\"LV\" TEXT," + // 8: lv
                "\"HONOR\" TEXT," + // 9: honor
                "\"THREAD_URL\" TEXT," + // 10: threadUrl
                "\"IS_DEL\" TEXT," + // 11: isDel
                "\"COUNT\" INTEGER NOT NULL," + // 12: count
                "\"DAV_COLOR\" TEXT," + // 13: davColor
                "\"DAV_IMG\" TEXT," + // 14: davImg
                "\"DAV_NAME\" TEXT," + // 15: davName
                "\"THREAD_TYPE\" TEXT," + // 16: threadType
                "\"IS_DYNAMIC\" TEXT," + // 17: isDynamic
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 18: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEOPLE_RELIDE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PeopleRelideEntity entity) {
        // Clears earlier bindings, so a null String skipped below is written as SQL NULL and does
        // not repeat the previous entity's value.
        stmt.clearBindings();
 
        // Bind index is ordinal + 1: message (ordinal 0) goes to index 1, and isDynamic (ordinal
        // 17) goes to index 18.
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(1, message);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(5, datelineStr);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(6, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(7, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(9, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(10, honor);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(11, threadUrl);
        }
 
        String isDel = entity.getIsDel();
        if (isDel != null) {
            stmt.bindString(12, isDel);
        }
        // count is bound without a null check because it is a primitive int and the column is NOT
        // NULL.
        stmt.bindLong(13, entity.getCount());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(14, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(15, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(16, davName);
        }
 
        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(17, threadType);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(18, isDynamic);
        }
        // dbCreateTime is always bound last; moving this property would shift every index after
        // its new position.
        stmt.bindLong(19, entity.getDbCreateTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must bind the
     * same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PeopleRelideEntity entity) {
        stmt.clearBindings();
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(1, message);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(3, pid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(5, datelineStr);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(6, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(7, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(9, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(10, honor);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(11, threadUrl);
        }
 
        String isDel = entity.getIsDel();
        if (isDel != null) {
            stmt.bindString(12, isDel);
        }
        stmt.bindLong(13, entity.getCount());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(14, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(15, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(16, davName);
        }
 
        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(17, threadType);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(18, isDynamic);
        }
        stmt.bindLong(19, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }    

    @Override
    public PeopleRelideEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are passed in column order, so this call depends on the entity
        // constructor's parameter order matching ordinals 0 to 18; for example, the int at offset
        // + 12 must land in the count parameter.
        PeopleRelideEntity entity = new PeopleRelideEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // message
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // datelineStr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // username
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avatar
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lv
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // honor
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // threadUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // isDel
            cursor.getInt(offset + 12), // count
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // davColor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // davImg
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // davName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // threadType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isDynamic
            cursor.getLong(offset + 18) // dbCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PeopleRelideEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor; a NULL column sets the
        // field to null instead of leaving the old value in place.
        entity.setMessage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDatelineStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUsername(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLv(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHonor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThreadUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsDel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Read without a null check; the column is NOT NULL, so a stored value is always present.
        entity.setCount(cursor.getInt(offset + 12));
        entity.setDavColor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDavImg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDavName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setThreadType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsDynamic(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Reads the last column of this entity's range; with offset 0 that is cursor column 18.
        entity.setDbCreateTime(cursor.getLong(offset + 18));
     }

    @Override
    protected final Void updateKeyAfterInsert(PeopleRelideEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(PeopleRelideEntity entity) {
        // Always null, whatever the entity holds, because the table has no key column.
        return null;
    }

    @Override
    public boolean hasKey(PeopleRelideEntity entity) {
        // Returns false for every entity, since none can carry a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entity objects as modifiable in place, consistent with the setter-based
        // readEntity overload.
        return true;
    }

}
