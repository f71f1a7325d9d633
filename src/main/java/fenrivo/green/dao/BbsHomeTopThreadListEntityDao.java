/*
 * Maps BbsHomeTopThreadListEntity objects to rows of one SQLite table through greenDAO's
 * AbstractDao, with a Long key held in the autoId field and stored in the "_id" column. The static
 * createTable and dropTable methods manage the schema. The two bindValues overloads copy the
 * entity's 32 fields into positional statement parameters for writes, and readKey and both
 * readEntity overloads copy cursor columns back into an entity. All of these share one column
 * order: Properties ordinal N is column N in CREATE TABLE, bind parameter N+1 and cursor column
 * offset+N. Any added, removed or reordered field must be changed in every one of those places
 * together. After an insert, updateKeyAfterInsert writes the generated row id back into the
 * entity.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 首页论坛列表
 * DAO for table "BBS_HOME_TOP_THREAD_LIST_ENTITY".
*/
public class BbsHomeTopThreadListEntityDao extends AbstractDao<BbsHomeTopThreadListEntity, Long> {

    /**
     * The same table name is also written literally inside the createTable and dropTable SQL, so
     * renaming the table means changing all three strings.
     */
    public static final String TABLENAME = "BBS_HOME_TOP_THREAD_LIST_ENTITY";

    /**
     * Properties of entity BbsHomeTopThreadListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key; readKey and getKey both rely on
         * this column, and it is the "_id" column created as INTEGER PRIMARY KEY AUTOINCREMENT.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * A separate, nullable Long column that is not the key; the key is AutoId at ordinal 0,
         * and the two must not be confused when querying by Properties.
         */
        public final static Property AotuId = new Property(1, Long.class, "aotuId", false, "AOTU_ID");
        public final static Property Tid = new Property(2, String.class, "tid", false, "TID");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(4, String.class, "summary", false, "SUMMARY");
        public final static Property Image1 = new Property(5, String.class, "image1", false, "IMAGE1");
        public final static Property Type1 = new Property(6, String.class, "type1", false, "TYPE1");
        public final static Property Image2 = new Property(7, String.class, "image2", false, "IMAGE2");
        public final static Property Type2 = new Property(8, String.class, "type2", false, "TYPE2");
        public final static Property Image3 = new Property(9, String.class, "image3", false, "IMAGE3");
        public final static Property Type3 = new Property(10, String.class, "type3", false, "TYPE3");
        /**
         * Declared with primitive int, so the column is NOT NULL, bindValues always binds it, and
         * readEntity reads it without a null check; an entity always has a value here, zero by
         * default.
         */
        public final static Property ImageSize = new Property(11, int.class, "imageSize", false, "IMAGE_SIZE");
        public final static Property DatelineStr = new Property(12, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Views = new Property(13, String.class, "views", false, "VIEWS");
        public final static Property Replies = new Property(14, String.class, "replies", false, "REPLIES");
        public final static Property Praise = new Property(15, String.class, "praise", false, "PRAISE");
        public final static Property Share = new Property(16, String.class, "share", false, "SHARE");
        public final static Property Uid = new Property(17, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(18, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(19, String.class, "avatar", false, "AVATAR");
        public final static Property Lv = new Property(20, String.class, "lv", false, "LV");
        public final static Property Honor = new Property(21, String.class, "honor", false, "HONOR");
        public final static Property Stamp = new Property(22, String.class, "stamp", false, "STAMP");
        public final static Property Header = new Property(23, String.class, "header", false, "HEADER");
        public final static Property IsPraise = new Property(24, String.class, "isPraise", false, "IS_PRAISE");
        public final static Property ThreadUrl = new Property(25, String.class, "threadUrl", false, "THREAD_URL");
        /**
         * Primitive long and NOT NULL like IMAGE_SIZE, so every row carries a value and readEntity
         * uses getLong directly.
         */
        public final static Property DbCreateTime = new Property(26, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        /**
         * Primitive int and NOT NULL; bound at parameter 28 and read from offset + 27 without a
         * null test.
         */
        public final static Property Floor = new Property(27, int.class, "floor", false, "FLOOR");
        public final static Property DavColor = new Property(28, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(29, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(30, String.class, "davName", false, "DAV_NAME");
        /**
         * Tag is the last ordinal, 31; a new property would take ordinal 32, bind parameter 33,
         * cursor column offset + 32 and a column appended after TAG in createTable.
         */
        public final static Property Tag = new Property(31, String.class, "tag", false, "TAG");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to the superclass.
     */
    public BbsHomeTopThreadListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the DaoSession to the superclass; DaoSession is a type from this
     * package.
     */
    public BbsHomeTopThreadListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS " and does
        // nothing when the table is present; with false the prefix is empty and SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order, which bindValues and readEntity depend
        // on. Because "_id" is INTEGER PRIMARY KEY it aliases SQLite's rowid, and AUTOINCREMENT
        // stops ids of deleted rows from being handed out again. Only the three primitive fields
        // are NOT NULL; every TEXT column and AOTU_ID accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_HOME_TOP_THREAD_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"AOTU_ID\" INTEGER," + // 1: aotuId
                "\"TID\" TEXT," + // 2: tid
                "\"TITLE\" TEXT," + // 3: title
                "\"SUMMARY\" TEXT," + // 4: summary
                "\"IMAGE1\" TEXT," + // 5: image1
                "\"TYPE1\" TEXT," + // 6: type1
                "\"IMAGE2\" TEXT," + // 7: image2
                "\"TYPE2\" TEXT," + // 8: type2
                "\"IMAGE3\" TEXT," + // 9: image3
                "\"TYPE3\" TEXT," + // 10: type3
                "\"IMAGE_SIZE\" INTEGER NOT NULL ," + // 11: imageSize
                "\"DATELINE_STR\" TEXT," + // 12: datelineStr
                "\"VIEWS\" TEXT," + // 13: views
                "\"REPLIES\" TEXT," + // 14: replies
                "\"PRAISE\" TEXT," + // 15: praise
                "\"SHARE\" TEXT," + // 16: share
                "\"UID\" TEXT," + // 17: uid
                "\"USER_NAME\" TEXT," + // 18: userName
                "\"AVATAR\" TEXT," + // 19: avatar
                "\"LV\" TEXT," + // 20: lv
                "\"HONOR\" TEXT," + // 21: honor
                "\"STAMP\" TEXT," + // 22: stamp
                "\"HEADER\" TEXT," + // 23: header
                "\"IS_PRAISE\" TEXT," + // 24: isPraise
                "\"THREAD_URL\" TEXT," + // 25: threadUrl
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 26: dbCreateTime
                "\"FLOOR\" INTEGER NOT NULL ," + // 27: floor
                "\"DAV_COLOR\" TEXT," + // 28: davColor
                "\"DAV_IMG\" TEXT," + // 29: davImg
                "\"DAV_NAME\" TEXT," + // 30: davName
                "\"TAG\" TEXT);"); // 31: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is plain "DROP TABLE", which fails when the table is
        // absent; true adds "IF EXISTS " so a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_HOME_TOP_THREAD_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a reusable DatabaseStatement from the entity. Parameter numbers are one-based, so each
     * field uses its Properties ordinal plus one, from 1 for autoId to 32 for tag.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsHomeTopThreadListEntity entity) {
        // Statements are reused across entities, and a null field below is simply not bound.
        // Clearing first makes every skipped parameter NULL; without it, a value left over from
        // the previous entity would be written into this row.
        stmt.clearBindings();
 
        // When autoId is null, parameter 1 stays NULL, so on insert SQLite assigns the next "_id"
        // itself; a non-null id is written as given.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // aotuId is a nullable Long like autoId, so it gets the same null-skip treatment, bound as
        // a long at parameter 2.
        Long aotuId = entity.getAotuId();
        if (aotuId != null) {
            stmt.bindLong(2, aotuId);
        }
 
        // From here through parameter 11 each String field follows one pattern: read the getter,
        // and bind only when non-null so that cleared parameters store SQL NULL.
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(3, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(6, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(7, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(8, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(9, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(10, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(11, type3);
        }
        // imageSize is a primitive int, so it is always bound, widened to long; a default zero is
        // stored as 0, not NULL.
        stmt.bindLong(12, entity.getImageSize());
 
        // datelineStr, ordinal 12, binds to parameter 13; the String fields up to threadUrl keep
        // the same null-skip pattern.
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(13, datelineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(14, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(15, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(16, praise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(17, share);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(18, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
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
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(24, header);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(25, isPraise);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(26, threadUrl);
        }
        // dbCreateTime and floor are primitives, bound without null checks at parameters 27 and 28
        // to satisfy their NOT NULL columns.
        stmt.bindLong(27, entity.getDbCreateTime());
        stmt.bindLong(28, entity.getFloor());
 
        // The last four String fields, davColor through tag, fill parameters 29 to 32.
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
 
        // tag binds to parameter 32, the highest index; the statement's parameter count must match
        // the 32 columns.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(32, tag);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * bodies must stay identical in order and indexes, or rows would differ depending on which
     * statement type wrote them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsHomeTopThreadListEntity entity) {
        // Cleared for the same reason as the other overload: fields skipped because they are null
        // must not keep an earlier entity's values.
        stmt.clearBindings();
 
        // Null autoId leaves parameter 1 NULL so an insert receives a generated id.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        Long aotuId = entity.getAotuId();
        if (aotuId != null) {
            stmt.bindLong(2, aotuId);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(3, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(5, summary);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(6, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(7, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(8, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(9, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(10, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(11, type3);
        }
        // Always bound, as in the other overload, because imageSize cannot be null.
        stmt.bindLong(12, entity.getImageSize());
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(13, datelineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(14, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(15, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(16, praise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(17, share);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(18, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(19, userName);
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
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(24, header);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(25, isPraise);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(26, threadUrl);
        }
        // Primitive dbCreateTime and floor, bound unconditionally at 27 and 28.
        stmt.bindLong(27, entity.getDbCreateTime());
        stmt.bindLong(28, entity.getFloor());
 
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
 
        // Final parameter, 32, matching the TAG column.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(32, tag);
        }
    }

    /**
     * Reads only the key column. offset is the cursor index where this entity's columns begin,
     * which lets its columns follow others in a wider result row; a NULL "_id" gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // For example, with offset 0 this reads column 0; with offset 5 it reads column 5, where
        // "_id" would sit after five preceding columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BbsHomeTopThreadListEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 32 columns to the constructor in ordinal order, so
        // the constructor's parameter order must match the table's column order exactly. Nullable
        // columns turn SQL NULL into Java null via isNull. The three primitive columns use getInt
        // and getLong directly, relying on their NOT NULL constraint. With offset 0, tag comes
        // from column 31; with offset 10 it comes from column 41.
        BbsHomeTopThreadListEntity entity = new BbsHomeTopThreadListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // aotuId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // summary
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // image3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type3
            cursor.getInt(offset + 11), // imageSize
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // datelineStr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // views
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // replies
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // praise
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // share
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // uid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // avatar
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lv
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // honor
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // stamp
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // header
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // isPraise
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // threadUrl
            cursor.getLong(offset + 26), // dbCreateTime
            cursor.getInt(offset + 27), // floor
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // davColor
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // davImg
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // davName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31) // tag
        );
        // A fresh instance is returned for every call; the cursor is not moved or closed here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BbsHomeTopThreadListEntity entity, int offset) {
        // Overwrites every field of an existing entity from the current cursor row instead of
        // allocating a new one, with the same offsets and null handling as the constructor-based
        // overload. autoId is overwritten too, so the entity takes the key found in the row.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAotuId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check, because IMAGE_SIZE is NOT NULL; getInt would give 0 for a NULL value
        // anyway.
        entity.setImageSize(cursor.getInt(offset + 11));
        entity.setDatelineStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setViews(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReplies(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPraise(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShare(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAvatar(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLv(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setHonor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStamp(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHeader(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setIsPraise(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setThreadUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // dbCreateTime and floor are read directly into primitive setters, matching their NOT NULL
        // columns.
        entity.setDbCreateTime(cursor.getLong(offset + 26));
        entity.setFloor(cursor.getInt(offset + 27));
        entity.setDavColor(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDavImg(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDavName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Last column, offset + 31; any new field must be set after this using offset + 32.
        entity.setTag(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BbsHomeTopThreadListEntity entity, long rowId) {
        // Because "_id" is INTEGER PRIMARY KEY, the insert's rowId is the row's "_id". Storing it
        // makes the entity carry its key right after insertion, so a later update or delete finds
        // the row. For example, inserting with autoId null into a table whose last id was 41 gives
        // rowId 42, and the entity's autoId becomes 42.
        entity.setAutoId(rowId);
        // The returned value is the key for this entity, the same number just stored in autoId.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BbsHomeTopThreadListEntity entity) {
        // A null entity yields a null key here instead of throwing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsHomeTopThreadListEntity entity) {
        // True only once autoId is set, whether by the caller or by updateKeyAfterInsert; unlike
        // getKey, the entity is dereferenced directly, so it must not be null.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run UPDATE statements for this entity, which bind the
        // fields through bindValues and match rows by the autoId key.
        return true;
    }
    
}
