/*
 * Maps QaMyMessageEntity objects to rows of QA_MY_MESSAGE_ENTITY through greenDAO's AbstractDao.
 * The table has nine nullable text columns followed by the NOT NULL integers total and
 * dbCreateTime, and it has no declared primary key, so the key type is Void. Properties gives each
 * column's ordinal, createTable lays the columns out in that order, both bindValues overloads bind
 * field N at parameter N + 1, and both readEntity methods read it at cursor offset + N. Every key
 * method returns null or false, so an entity never carries a key from this DAO, even after insert.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QaMyMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type reflects that no property in Properties is flagged as primary key.
 */
public class QaMyMessageEntityDao extends AbstractDao<QaMyMessageEntity, Void> {

    /**
     * Must match the quoted name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "QA_MY_MESSAGE_ENTITY";

    public static class Properties {
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property QuesSubject = new Property(3, String.class, "quesSubject", false, "QUES_SUBJECT");
        public final static Property AnsContent = new Property(4, String.class, "ansContent", false, "ANS_CONTENT");
        public final static Property DatelineStr = new Property(5, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Appurl = new Property(6, String.class, "appurl", false, "APPURL");
        public final static Property Murl = new Property(7, String.class, "murl", false, "MURL");
        public final static Property Qid = new Property(8, String.class, "qid", false, "QID");
        /**
         * total is an int and dbCreateTime a long; both are primitives, so their columns are NOT
         * NULL and are bound unconditionally.
         */
        public final static Property Total = new Property(9, int.class, "total", false, "TOTAL");
        public final static Property DbCreateTime = new Property(10, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public QaMyMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public QaMyMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so rows repeating a uid or qid can
        // coexist. With ifNotExists false, SQLite rejects this statement if the table already
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_MY_MESSAGE_ENTITY\" (" +
                "\"UID\" TEXT," + // 0: uid
                "\"USERNAME\" TEXT," + // 1: username
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"QUES_SUBJECT\" TEXT," + // 3: quesSubject
                "\"ANS_CONTENT\" TEXT," + // 4: ansContent
                "\"DATELINE_STR\" TEXT," + // 5: datelineStr
                "\"APPURL\" TEXT," + // 6: appurl
                "\"MURL\" TEXT," + // 7: murl
                "\"QID\" TEXT," + // 8: qid
                "\"TOTAL\" INTEGER NOT NULL ," + // 9: total
                "\"DB_CREATE_TIME\" INTEGER NOT NULL );"); // 10: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite rejects this statement if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_MY_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based, so each field goes to its Properties ordinal plus one. For example,
     * dbCreateTime with ordinal 10 goes to parameter 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QaMyMessageEntity entity) {
        // Text fields that are null are skipped below, so clearing first is what makes them NULL
        // instead of a previous entity's values.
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
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(4, quesSubject);
        }
 
        String ansContent = entity.getAnsContent();
        if (ansContent != null) {
            stmt.bindString(5, ansContent);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(6, datelineStr);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(7, appurl);
        }
 
        String murl = entity.getMurl();
        if (murl != null) {
            stmt.bindString(8, murl);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(9, qid);
        }
        // bindLong widens the int total; for example, 7 is stored as 7 and read back with getInt
        // in readEntity.
        stmt.bindLong(10, entity.getTotal());
        stmt.bindLong(11, entity.getDbCreateTime());
    }

    /**
     * Platform SQLiteStatement overload; its indices and null checks must stay identical to the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QaMyMessageEntity entity) {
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
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(4, quesSubject);
        }
 
        String ansContent = entity.getAnsContent();
        if (ansContent != null) {
            stmt.bindString(5, ansContent);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(6, datelineStr);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(7, appurl);
        }
 
        String murl = entity.getMurl();
        if (murl != null) {
            stmt.bindString(8, murl);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(9, qid);
        }
        stmt.bindLong(10, entity.getTotal());
        stmt.bindLong(11, entity.getDbCreateTime());
    }

    /**
     * Returns null without touching the cursor, because there is no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public QaMyMessageEntity readEntity(Cursor cursor, int offset) {
        // Offsets 0 to 8 are nullable text, so isNull maps SQL NULL to null. Offsets 9 and 10 are
        // NOT NULL and are read directly as int and long.
        QaMyMessageEntity entity = new QaMyMessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // quesSubject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ansContent
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // datelineStr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // murl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // qid
            cursor.getInt(offset + 9), // total
            cursor.getLong(offset + 10) // dbCreateTime
        );
        return entity;
    }
     
    /**
     * Refills every field of an existing entity from the same offsets the constructor path uses.
     */
    @Override
    public void readEntity(Cursor cursor, QaMyMessageEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuesSubject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnsContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDatelineStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMurl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setQid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTotal(cursor.getInt(offset + 9));
        entity.setDbCreateTime(cursor.getLong(offset + 10));
     }
    
    /**
     * The row id SQLite returns is dropped, because the entity has no field that holds it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QaMyMessageEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, including a null argument.
     */
    @Override
    public Void getKey(QaMyMessageEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, so none is treated as already stored.
     */
    @Override
    public boolean hasKey(QaMyMessageEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
