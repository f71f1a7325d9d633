/*
 * Stores BbsForumThreadEntity objects in one SQLite table through greenDAO's AbstractDao, keyed by
 * a Long autoId. The Properties ordinals, the column list in createTable, the bind positions in
 * both bindValues overloads, and the cursor offsets and constructor argument order in readEntity
 * all describe the same 32 columns in the same order. Adding or moving a column therefore means
 * changing all of them together. On insert the base class binds the entity's values, runs the
 * statement and hands the new row id to updateKeyAfterInsert, which stores it on the entity. Reads
 * go through readKey and the two readEntity overloads.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsForumThreadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BBS_FORUM_THREAD_ENTITY".
*/
public class BbsForumThreadEntityDao extends AbstractDao<BbsForumThreadEntity, Long> {

    /**
     * Table name used by the base class; createTable and dropTable write the same name out as
     * literal quoted SQL rather than building it from this constant, so renaming the table means
     * editing all three places.
     */
    public static final String TABLENAME = "BBS_FORUM_THREAD_ENTITY";

    /**
     * Properties of entity BbsForumThreadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to the "_id" column. Each ordinal
         * equals the column's position in createTable and its cursor index relative to offset, and
         * is one less than its bind position, so autoId binds at 1 and tag, ordinal 31, binds at
         * 32.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Tid = new Property(1, String.class, "tid", false, "TID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
        public final static Property Image1 = new Property(4, String.class, "image1", false, "IMAGE1");
        public final static Property Type1 = new Property(5, String.class, "type1", false, "TYPE1");
        public final static Property Image2 = new Property(6, String.class, "image2", false, "IMAGE2");
        public final static Property Type2 = new Property(7, String.class, "type2", false, "TYPE2");
        public final static Property Image3 = new Property(8, String.class, "image3", false, "IMAGE3");
        public final static Property Type3 = new Property(9, String.class, "type3", false, "TYPE3");
        /**
         * imageSize, count and dbCreateTime are primitives declared NOT NULL in the table, and
         * they are always bound and read without null checks; every other field is a nullable
         * object type.
         */
        public final static Property ImageSize = new Property(10, int.class, "imageSize", false, "IMAGE_SIZE");
        public final static Property DatelineStr = new Property(11, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Views = new Property(12, String.class, "views", false, "VIEWS");
        public final static Property Replies = new Property(13, String.class, "replies", false, "REPLIES");
        public final static Property Praise = new Property(14, String.class, "praise", false, "PRAISE");
        public final static Property IsPraise = new Property(15, String.class, "isPraise", false, "IS_PRAISE");
        public final static Property Share = new Property(16, String.class, "share", false, "SHARE");
        public final static Property Uid = new Property(17, String.class, "uid", false, "UID");
        public final static Property Username = new Property(18, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(19, String.class, "avatar", false, "AVATAR");
        public final static Property Lv = new Property(20, String.class, "lv", false, "LV");
        public final static Property Honor = new Property(21, String.class, "honor", false, "HONOR");
        public final static Property Stamp = new Property(22, String.class, "stamp", false, "STAMP");
        public final static Property Type = new Property(23, String.class, "type", false, "TYPE");
        public final static Property Fid = new Property(24, String.class, "fid", false, "FID");
        public final static Property ThreadUrl = new Property(25, String.class, "threadUrl", false, "THREAD_URL");
        public final static Property Count = new Property(26, int.class, "count", false, "COUNT");
        /**
         * A Java long maps to a SQLite INTEGER, which holds the full 64-bit range, so dbCreateTime
         * is stored without truncation.
         */
        public final static Property DbCreateTime = new Property(27, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property DavColor = new Property(28, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(29, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(30, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(31, String.class, "tag", false, "TAG");
    }


    /**
     * Passes the column and statement configuration to AbstractDao without a DaoSession.
     */
    public BbsForumThreadEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the configuration together with the DaoSession that this DAO is registered under.
     */
    public BbsForumThreadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing; with it false, a
        // second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. AUTOINCREMENT on _id makes SQLite
        // assign a fresh id whenever an insert leaves _id NULL, and ids of deleted rows are not
        // handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_FORUM_THREAD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"TID\" TEXT," + // 1: tid
                "\"TITLE\" TEXT," + // 2: title
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"IMAGE1\" TEXT," + // 4: image1
                "\"TYPE1\" TEXT," + // 5: type1
                "\"IMAGE2\" TEXT," + // 6: image2
                "\"TYPE2\" TEXT," + // 7: type2
                "\"IMAGE3\" TEXT," + // 8: image3
                "\"TYPE3\" TEXT," + // 9: type3
                "\"IMAGE_SIZE\" INTEGER NOT NULL ," + // 10: imageSize
                "\"DATELINE_STR\" TEXT," + // 11: datelineStr
                "\"VIEWS\" TEXT," + // 12: views
                "\"REPLIES\" TEXT," + // 13: replies
                "\"PRAISE\" TEXT," + // 14: praise
                "\"IS_PRAISE\" TEXT," + // 15: isPraise
                "\"SHARE\" TEXT," + // 16: share
                "\"UID\" TEXT," + // 17: uid
                "\"USERNAME\" TEXT," + // 18: username
                "\"AVATAR\" TEXT," + // 19: avatar
                "\"LV\" TEXT," + // 20: lv
                "\"HONOR\" TEXT," + // 21: honor
                "\"STAMP\" TEXT," + // 22: stamp
                "\"TYPE\" TEXT," + // 23: type
                "\"FID\" TEXT," + // 24: fid
                "\"THREAD_URL\" TEXT," + // 25: threadUrl
                "\"COUNT\" INTEGER NOT NULL ," + // 26: count
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 27: dbCreateTime
                "\"DAV_COLOR\" TEXT," + // 28: davColor
                "\"DAV_IMG\" TEXT," + // 29: davImg
                "\"DAV_NAME\" TEXT," + // 30: davName
                "\"TAG\" TEXT);"); // 31: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not present raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_FORUM_THREAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsForumThreadEntity entity) {
        // The statement is reused across entities and a null field skips its bind below, so
        // without this clear the slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        // A null autoId leaves position 1 NULL, so on insert SQLite assigns the next id, which
        // updateKeyAfterInsert then copies back onto the entity.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String tid = entity.getTid();
        // Each nullable string is bound only when set, at its ordinal plus one; for example tid
        // has ordinal 1 and binds at position 2.
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(5, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(6, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(7, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(8, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(9, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(10, type3);
        }
        // The primitive int is always bound, matching the NOT NULL column; a value never set on
        // the entity is stored as 0.
        stmt.bindLong(11, entity.getImageSize());
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(12, datelineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(13, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(15, praise);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(16, isPraise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(17, share);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(18, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(19, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(20, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(21, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(22, honor);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(23, stamp);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(24, type);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(25, fid);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(26, threadUrl);
        }
        // count and dbCreateTime bind at 27 and 28, which are their ordinals 26 and 27 plus one,
        // and both are always bound for the same reason as imageSize.
        stmt.bindLong(27, entity.getCount());
        stmt.bindLong(28, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(29, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(30, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(31, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            // Position 32 is the last placeholder and corresponds to ordinal 31; the statement
            // must expose 32 parameters in this same column order.
            stmt.bindString(32, tag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsForumThreadEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two must stay
        // identical in bind positions and null handling, or rows would be written differently
        // depending on which statement type the base class uses.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(2, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(5, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(6, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(7, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(8, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(9, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(10, type3);
        }
        // Same always-bound primitive as in the other overload, at position 11 for ordinal 10.
        stmt.bindLong(11, entity.getImageSize());
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(12, datelineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(13, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(15, praise);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(16, isPraise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(17, share);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(18, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(19, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(20, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(21, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(22, honor);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(23, stamp);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(24, type);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(25, fid);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(26, threadUrl);
        }
        // Positions 27 and 28 again carry count and dbCreateTime without null checks.
        stmt.bindLong(27, entity.getCount());
        stmt.bindLong(28, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(29, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(30, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(31, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(32, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0; a NULL _id yields null instead of a number, so
        // callers can tell a row without a key from one whose key is 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BbsForumThreadEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row; with offset 5,
        // autoId is read from column 5 and tag from column 36. Nullable columns turn NULL into
        // null. The arguments must follow the entity constructor's parameter order, which must
        // equal the column order.
        BbsForumThreadEntity entity = new BbsForumThreadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // image1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // image3
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type3
            cursor.getInt(offset + 10), // imageSize
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // datelineStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // views
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // replies
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // praise
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // isPraise
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // share
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // username
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // avatar
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lv
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // honor
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // stamp
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // type
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // fid
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // threadUrl
            cursor.getInt(offset + 26), // count
            cursor.getLong(offset + 27), // dbCreateTime
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // davColor
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // davImg
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // davName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // tag
        );
        // Returns a new object on every call; the overload below fills an existing entity instead
        // of allocating one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BbsForumThreadEntity entity, int offset) {
        // Overwrites every field of the given entity in place, including autoId, using the same
        // offset rules as the constructing overload. Nothing is merged: a NULL column sets its
        // field to null even if the entity held a value before.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImage1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImage3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Primitive columns are read directly without isNull, relying on the NOT NULL constraint
        // from createTable.
        entity.setImageSize(cursor.getInt(offset + 10));
        entity.setDatelineStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setViews(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReplies(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPraise(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsPraise(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShare(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUsername(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAvatar(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLv(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHonor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStamp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setType(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFid(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setThreadUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // count and dbCreateTime follow the same no-null-check rule as imageSize, at ordinals 26
        // and 27.
        entity.setCount(cursor.getInt(offset + 26));
        entity.setDbCreateTime(cursor.getLong(offset + 27));
        entity.setDavColor(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDavImg(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDavName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTag(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BbsForumThreadEntity entity, long rowId) {
        // Stores the SQLite row id as autoId. Because _id is an INTEGER PRIMARY KEY, the row id
        // and the _id value are the same, so an insert that produced row 42 leaves getAutoId()
        // returning 42. The same value is returned as the key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BbsForumThreadEntity entity) {
        // Returns null both for a null entity and for one not yet inserted, whose autoId is still
        // null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsForumThreadEntity entity) {
        // True once the entity carries an id, whether the caller set it or it was written back
        // after an insert.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables update operations for this entity type; rows are matched by their autoId key.
        return true;
    }
    
}
