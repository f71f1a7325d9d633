/*
 * Converts BbsHomeNewThreadEntity objects to and from rows of one 40-column SQLite table keyed by
 * an autoincrementing _id, as a greenDAO AbstractDao subclass. Properties gives each column its
 * ordinal, Java type, field name, primary-key flag and column name, and query builders use it to
 * name columns; createTable and dropTable issue the table's DDL. On writes the base class hands a
 * prepared statement to bindValues, which fills parameters 1 to 40; on reads readKey and
 * readEntity take cursor columns offset+0 to offset+39. After an insert, updateKeyAfterInsert
 * copies the new row id into autoId. Properties, the CREATE TABLE text, both bindValues overloads
 * and both readEntity methods share one column order, so all six must change together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
    * DAO for table "BBS_HOME_NEW_THREAD_ENTITY".
    */
public class BbsHomeNewThreadEntityDao extends AbstractDao<BbsHomeNewThreadEntity, Long> {

    /**
     * The same table name is written out again, quoted, inside createTable and dropTable, so
     * renaming the table means editing all three strings.
     */
    public static final String TABLENAME = "BBS_HOME_NEW_THREAD_ENTITY";

    /**
        * Properties of entity BbsHomeNewThreadEntity.<br/>
        * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to column "_id". It is a Long, not
         * a long, so that a null value can stand for "not yet inserted" and let SQLite choose the
         * id.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * A String property maps to a nullable TEXT column. A null value is written as SQL NULL
         * and read back as null.
         */
        public final static Property CacheTag = new Property(1, String.class, "cacheTag", false, "CACHE_TAG");
        /**
         * A primitive int property maps to an INTEGER NOT NULL column. It can never be null, so
         * bindValues binds it without a null check and readEntity reads it without an isNull test.
         */
        public final static Property ItemType = new Property(2, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Tid = new Property(3, String.class, "tid", false, "TID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Summary = new Property(5, String.class, "summary", false, "SUMMARY");
        public final static Property Image1 = new Property(6, String.class, "image1", false, "IMAGE1");
        public final static Property Type1 = new Property(7, String.class, "type1", false, "TYPE1");
        public final static Property Image2 = new Property(8, String.class, "image2", false, "IMAGE2");
        public final static Property Type2 = new Property(9, String.class, "type2", false, "TYPE2");
        public final static Property Image3 = new Property(10, String.class, "image3", false, "IMAGE3");
        public final static Property Type3 = new Property(11, String.class, "type3", false, "TYPE3");
        /**
         * Like itemType, imageSize is primitive and NOT NULL. A stored value always comes back as
         * a plain int, never null.
         */
        public final static Property ImageSize = new Property(12, int.class, "imageSize", false, "IMAGE_SIZE");
        public final static Property DatelineStr = new Property(13, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Views = new Property(14, String.class, "views", false, "VIEWS");
        public final static Property Replies = new Property(15, String.class, "replies", false, "REPLIES");
        public final static Property Praise = new Property(16, String.class, "praise", false, "PRAISE");
        public final static Property IsPraise = new Property(17, String.class, "isPraise", false, "IS_PRAISE");
        public final static Property Share = new Property(18, String.class, "share", false, "SHARE");
        public final static Property Uid = new Property(19, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(20, String.class, "userName", false, "USER_NAME");
        public final static Property Avatar = new Property(21, String.class, "avatar", false, "AVATAR");
        public final static Property Lv = new Property(22, String.class, "lv", false, "LV");
        public final static Property Honor = new Property(23, String.class, "honor", false, "HONOR");
        public final static Property Stamp = new Property(24, String.class, "stamp", false, "STAMP");
        public final static Property ChoiceListStr = new Property(25, String.class, "choiceListStr", false, "CHOICE_LIST_STR");
        public final static Property ThreadUrl = new Property(26, String.class, "threadUrl", false, "THREAD_URL");
        public final static Property DavColor = new Property(27, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(28, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(29, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(30, String.class, "tag", false, "TAG");
        /**
         * This is the only primitive long besides the key, so it is bound with bindLong and read
         * with getLong at ordinal 31 (parameter 32).
         */
        public final static Property DbCreateTime = new Property(31, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Header = new Property(32, String.class, "header", false, "HEADER");
        /**
         * Floor and count (ordinals 33 and 34) are adjacent primitive ints. They are bound as
         * parameters 34 and 35 with no null test between them.
         */
        public final static Property Floor = new Property(33, int.class, "floor", false, "FLOOR");
        public final static Property Count = new Property(34, int.class, "count", false, "COUNT");
        public final static Property Score = new Property(35, String.class, "score", false, "SCORE");
        public final static Property Province = new Property(36, String.class, "province", false, "PROVINCE");
        public final static Property Rank = new Property(37, String.class, "rank", false, "RANK");
        public final static Property ThreadType = new Property(38, String.class, "threadType", false, "THREAD_TYPE");
        public final static Property IsDynamic = new Property(39, String.class, "isDynamic", false, "IS_DYNAMIC");
    }

    /**
     * Builds the DAO from the table configuration alone. No DaoSession is handed to the base
     * class.
     */
    public BbsHomeNewThreadEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument form, but also passes the owning DaoSession (declared in this
     * package) to AbstractDao.
     */
    public BbsHomeNewThreadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix keeps its trailing space so the concatenation stays valid SQL. With true the
        // statement reads CREATE TABLE IF NOT EXISTS "BBS_HOME_NEW_THREAD_ENTITY" (...), so it is
        // a no-op when the table already exists. With false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals shown in the trailing comments.
        // Primitive fields become INTEGER NOT NULL and nullable fields become plain TEXT or
        // INTEGER. INTEGER PRIMARY KEY AUTOINCREMENT makes _id the SQLite rowid and stops ids of
        // deleted rows from being handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_HOME_NEW_THREAD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"CACHE_TAG\" TEXT," + // 1: cacheTag
                "\"ITEM_TYPE\" INTEGER NOT NULL ," + // 2: itemType
                "\"TID\" TEXT," + // 3: tid
                "\"TITLE\" TEXT," + // 4: title
                "\"SUMMARY\" TEXT," + // 5: summary
                "\"IMAGE1\" TEXT," + // 6: image1
                "\"TYPE1\" TEXT," + // 7: type1
                "\"IMAGE2\" TEXT," + // 8: image2
                "\"TYPE2\" TEXT," + // 9: type2
                "\"IMAGE3\" TEXT," + // 10: image3
                "\"TYPE3\" TEXT," + // 11: type3
                "\"IMAGE_SIZE\" INTEGER NOT NULL ," + // 12: imageSize
                "\"DATELINE_STR\" TEXT," + // 13: datelineStr
                "\"VIEWS\" TEXT," + // 14: views
                "\"REPLIES\" TEXT," + // 15: replies
                "\"PRAISE\" TEXT," + // 16: praise
                "\"IS_PRAISE\" TEXT," + // 17: isPraise
                "\"SHARE\" TEXT," + // 18: share
                "\"UID\" TEXT," + // 19: uid
                "\"USER_NAME\" TEXT," + // 20: userName
                "\"AVATAR\" TEXT," + // 21: avatar
                "\"LV\" TEXT," + // 22: lv
                "\"HONOR\" TEXT," + // 23: honor
                "\"STAMP\" TEXT," + // 24: stamp
                "\"CHOICE_LIST_STR\" TEXT," + // 25: choiceListStr
                "\"THREAD_URL\" TEXT," + // 26: threadUrl
                "\"DAV_COLOR\" TEXT," + // 27: davColor
                "\"DAV_IMG\" TEXT," + // 28: davImg
                "\"DAV_NAME\" TEXT," + // 29: davName
                "\"TAG\" TEXT," + // 30: tag
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 31: dbCreateTime
                "\"HEADER\" TEXT," + // 32: header
                "\"FLOOR\" INTEGER NOT NULL ," + // 33: floor
                "\"COUNT\" INTEGER NOT NULL ," + // 34: count
                "\"SCORE\" TEXT," + // 35: score
                "\"PROVINCE\" TEXT," + // 36: province
                "\"RANK\" TEXT," + // 37: rank
                "\"THREAD_TYPE\" TEXT," + // 38: threadType
                "\"IS_DYNAMIC\" TEXT);"); // 39: isDynamic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table succeeds silently. With false, SQLite
        // reports an error if the table is absent. Dropping deletes every cached row in the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_HOME_NEW_THREAD_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity into an insert or update statement for the library's own DatabaseStatement
     * wrapper. The parameter index is always the Property ordinal plus one, because SQL parameters
     * are 1-based; for example, itemType with ordinal 2 goes to parameter 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsHomeNewThreadEntity entity) {
        // Statements are reused from row to row. A null field is skipped rather than bound, and a
        // skipped parameter reads as NULL only because this call first wipes the previous row's
        // values; without it, an entity with a null title would inherit the previous entity's
        // title.
        stmt.clearBindings();
 
        // When autoId is null, parameter 1 stays NULL and SQLite assigns the next rowid during
        // insert. When it is set, for example 17, the row is written under _id 17.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // Each nullable String follows the same rule: if it is non-null it is bound, and if it is
        // null the slot stays cleared and becomes SQL NULL.
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(2, cacheTag);
        }
        // Primitive values are bound unconditionally, which satisfies the NOT NULL constraint on
        // ITEM_TYPE.
        stmt.bindLong(3, entity.getItemType());
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(7, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(8, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(9, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(10, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(11, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(12, type3);
        }
        // imageSize is an int, widened to long for bindLong. It fills parameter 13, which is
        // ordinal 12.
        stmt.bindLong(13, entity.getImageSize());
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(14, datelineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(15, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(16, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(17, praise);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(18, isPraise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(19, share);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(20, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(21, userName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(22, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(23, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(24, honor);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(25, stamp);
        }
 
        String choiceListStr = entity.getChoiceListStr();
        if (choiceListStr != null) {
            stmt.bindString(26, choiceListStr);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(27, threadUrl);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(28, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(29, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(30, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(31, tag);
        }
        // dbCreateTime is bound as-is into the NOT NULL DB_CREATE_TIME column at parameter 32.
        stmt.bindLong(32, entity.getDbCreateTime());
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(33, header);
        }
        // Both ints are bound back to back with no null checks. Swapping these two indexes would
        // silently swap the FLOOR and COUNT values in storage.
        stmt.bindLong(34, entity.getFloor());
        stmt.bindLong(35, entity.getCount());
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(36, score);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(37, province);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(38, rank);
        }
 
        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(39, threadType);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            // Parameter 40 is the last one and matches ordinal 39, the final column. A new column
            // would need parameter 41 here, in the other overload, and in the DDL.
            stmt.bindString(40, isDynamic);
        }
    }

    /**
     * Performs the same binding against the platform's own SQLiteStatement type. Its body mirrors
     * the DatabaseStatement overload line for line, and any column added, removed or reordered
     * must be changed in both, or the two write paths would store different values in the same
     * column.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsHomeNewThreadEntity entity) {
        // Clearing first gives the same guarantee as the other overload: fields left unbound are
        // NULL, not values left over from the previous row.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 unbound, so SQLite assigns the id, exactly as in the
        // DatabaseStatement version.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(2, cacheTag);
        }
        // The index and the unconditional binding of the primitive match parameter 3 in the other
        // overload.
        stmt.bindLong(3, entity.getItemType());
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(6, summary);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(7, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(8, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(9, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(10, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(11, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(12, type3);
        }
        stmt.bindLong(13, entity.getImageSize());
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(14, datelineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(15, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(16, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(17, praise);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(18, isPraise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(19, share);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(20, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(21, userName);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(22, avatar);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(23, lv);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(24, honor);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(25, stamp);
        }
 
        String choiceListStr = entity.getChoiceListStr();
        if (choiceListStr != null) {
            stmt.bindString(26, choiceListStr);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(27, threadUrl);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(28, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(29, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(30, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(31, tag);
        }
        // dbCreateTime goes to parameter 32 here as well. The indexes in both overloads must stay
        // identical.
        stmt.bindLong(32, entity.getDbCreateTime());
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(33, header);
        }
        stmt.bindLong(34, entity.getFloor());
        stmt.bindLong(35, entity.getCount());
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(36, score);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(37, province);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(38, rank);
        }
 
        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(39, threadType);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            // isDynamic again closes the list at parameter 40, keeping this overload the same
            // width as the table.
            stmt.bindString(40, isDynamic);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin; it is nonzero when other
     * columns come first in the result. For example, with offset 5 the key is read from cursor
     * column 5.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull test comes first so a NULL _id yields null instead of a number: reading NULL
        // through getLong would give 0, which could pass for a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BbsHomeNewThreadEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, passing values in column
        // order. Nullable columns go through an isNull test and NOT NULL columns are read
        // directly. Columns offset+0 through offset+39 must all be present in the cursor.
        BbsHomeNewThreadEntity entity = new BbsHomeNewThreadEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheTag
            cursor.getInt(offset + 2), // itemType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // summary
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // image1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // type1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // image2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // type2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // image3
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // type3
            cursor.getInt(offset + 12), // imageSize
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // datelineStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // views
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // replies
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // praise
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isPraise
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // share
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // uid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // userName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // avatar
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // lv
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // honor
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // stamp
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // choiceListStr
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // threadUrl
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // davColor
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // davImg
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // davName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tag
            cursor.getLong(offset + 31), // dbCreateTime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // header
            cursor.getInt(offset + 33), // floor
            cursor.getInt(offset + 34), // count
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // score
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // province
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // rank
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // threadType
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39) // isDynamic
        );
        // The returned object is newly built and holds no reference to the cursor.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BbsHomeNewThreadEntity entity, int offset) {
        // Overwrites every field of an entity the caller already holds, instead of creating one.
        // It uses the same offset convention and null rules as the constructor-based readEntity.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCacheTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns are read without an isNull test because the schema declares them NOT
        // NULL.
        entity.setItemType(cursor.getInt(offset + 2));
        entity.setTid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSummary(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImage1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImage2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImage3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // imageSize at ordinal 12 is read with getInt, the counterpart of the bindLong widening
        // used when it was written.
        entity.setImageSize(cursor.getInt(offset + 12));
        entity.setDatelineStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setViews(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReplies(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPraise(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsPraise(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShare(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUserName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAvatar(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLv(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHonor(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStamp(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setChoiceListStr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setThreadUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDavColor(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDavImg(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDavName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTag(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // dbCreateTime at ordinal 31 is read as a full long, so values beyond the int range
        // survive the round trip.
        entity.setDbCreateTime(cursor.getLong(offset + 31));
        entity.setHeader(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setFloor(cursor.getInt(offset + 33));
        entity.setCount(cursor.getInt(offset + 34));
        entity.setScore(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setProvince(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setRank(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setThreadType(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // The last column read, offset+39, ends the 40-column span. Every field of the entity has
        // now been replaced, including any set to null.
        entity.setIsDynamic(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BbsHomeNewThreadEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert. For example, when SQLite returns 17,
        // autoId becomes 17, hasKey turns true, and later updates and deletes target _id 17. The
        // same value is returned as this entity's key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BbsHomeNewThreadEntity entity) {
        // Tolerates a null entity and returns null for it. For any other entity it returns the
        // current autoId, which stays null until the entity has been inserted or given an id.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BbsHomeNewThreadEntity entity) {
        // Unlike getKey, this has no null guard, so the entity passed in must be non-null. A
        // non-null autoId is what marks the entity as already tied to a row.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that entities of this type may be updated in place
        // through this DAO.
        return true;
    }
    
}
