/*
 * Maps BbsHomeRecommendTopListEntity objects to rows of one SQLite table through greenDAO's
 * AbstractDao, with a Long auto-increment "_id" as the key. Properties gives each of the 34
 * columns an ordinal, Java type and column name, and createTable declares the columns in that same
 * order. Both bindValues overloads write the entity into statement parameters numbered ordinal
 * plus one, and both readEntity methods read cursor columns offset plus ordinal, so all four lists
 * must stay aligned when a column is added or moved. After an insert, updateKeyAfterInsert copies
 * the new row id back into autoId, and getKey and hasKey read it from there.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeRecommendTopListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BBS_HOME_RECOMMEND_TOP_LIST_ENTITY".
*/
public class BbsHomeRecommendTopListEntityDao extends AbstractDao<BbsHomeRecommendTopListEntity, Long> {

    /**
     * Used unquoted as the public constant, while createTable and dropTable spell the same name
     * inside quotes in their SQL; a rename must change all three places.
     */
    public static final String TABLENAME = "BBS_HOME_RECOMMEND_TOP_LIST_ENTITY";

    /**
     * Properties of entity BbsHomeRecommendTopListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument true marks this as the primary key. It maps to the column "_id"
         * rather than "AUTO_ID", so queries on it must use that column name. Ordinal 0 is cursor
         * offset 0 and bind index 1.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MType = new Property(1, String.class, "mType", false, "M_TYPE");
        public final static Property MTid = new Property(2, String.class, "mTid", false, "M_TID");
        public final static Property MTitle = new Property(3, String.class, "mTitle", false, "M_TITLE");
        public final static Property MSummary = new Property(4, String.class, "mSummary", false, "M_SUMMARY");
        public final static Property Image1 = new Property(5, String.class, "image1", false, "IMAGE1");
        public final static Property Type1 = new Property(6, String.class, "type1", false, "TYPE1");
        public final static Property Image2 = new Property(7, String.class, "image2", false, "IMAGE2");
        public final static Property Type2 = new Property(8, String.class, "type2", false, "TYPE2");
        public final static Property Image3 = new Property(9, String.class, "image3", false, "IMAGE3");
        public final static Property Type3 = new Property(10, String.class, "type3", false, "TYPE3");
        /**
         * Declared as primitive int, not Integer, so the entity cannot hold null here; createTable
         * marks IMAGE_SIZE NOT NULL, and the bind and read code skip the null checks they use for
         * the String columns.
         */
        public final static Property ImageSize = new Property(11, int.class, "imageSize", false, "IMAGE_SIZE");
        public final static Property MEuid = new Property(12, String.class, "mEuid", false, "M_EUID");
        public final static Property MUserName = new Property(13, String.class, "mUserName", false, "M_USER_NAME");
        public final static Property MAatar = new Property(14, String.class, "mAatar", false, "M_AATAR");
        public final static Property MDateLine = new Property(15, String.class, "mDateLine", false, "M_DATE_LINE");
        public final static Property MLabel = new Property(16, String.class, "mLabel", false, "M_LABEL");
        public final static Property MViews = new Property(17, String.class, "mViews", false, "M_VIEWS");
        public final static Property MReplies = new Property(18, String.class, "mReplies", false, "M_REPLIES");
        public final static Property MShares = new Property(19, String.class, "mShares", false, "M_SHARES");
        public final static Property MPraise = new Property(20, String.class, "mPraise", false, "M_PRAISE");
        public final static Property MIsVideo = new Property(21, String.class, "mIsVideo", false, "M_IS_VIDEO");
        public final static Property MAppurl = new Property(22, String.class, "mAppurl", false, "M_APPURL");
        public final static Property MUrl = new Property(23, String.class, "mUrl", false, "M_URL");
        public final static Property Lv = new Property(24, String.class, "lv", false, "LV");
        public final static Property IsPraise = new Property(25, String.class, "isPraise", false, "IS_PRAISE");
        public final static Property Stamp = new Property(26, String.class, "stamp", false, "STAMP");
        public final static Property DatelineStr = new Property(27, String.class, "datelineStr", false, "DATELINE_STR");
        /**
         * Also a primitive int, so it gets the same NOT NULL and no-null-check handling as
         * imageSize.
         */
        public final static Property MCount = new Property(28, int.class, "mCount", false, "M_COUNT");
        /**
         * A primitive long, NOT NULL in the table, bound with bindLong and read with getLong
         * without an isNull test.
         */
        public final static Property DbCreateTime = new Property(29, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property DavColor = new Property(30, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(31, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(32, String.class, "davName", false, "DAV_NAME");
        /**
         * The last ordinal is 33, so there are 34 columns in all; its bind index is 34 and its
         * cursor offset is offset + 33.
         */
        public final static Property Tag = new Property(33, String.class, "tag", false, "TAG");
    }


    /**
     * Builds the DAO without a session; AbstractDao receives only the table config.
     */
    public BbsHomeRecommendTopListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao as well, together with the table config.
     */
    public BbsHomeRecommendTopListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes "CREATE TABLE IF NOT EXISTS ...". Calling it
        // again on a database that already has the table is then a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns appear in ordinal order, and the trailing comments give each ordinal.
        // Declaring "_id" as INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite choose the id when
        // parameter 1 is left NULL on insert. The three primitive fields are the only NOT NULL
        // columns; every String column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_HOME_RECOMMEND_TOP_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"M_TYPE\" TEXT," + // 1: mType
                "\"M_TID\" TEXT," + // 2: mTid
                "\"M_TITLE\" TEXT," + // 3: mTitle
                "\"M_SUMMARY\" TEXT," + // 4: mSummary
                "\"IMAGE1\" TEXT," + // 5: image1
                "\"TYPE1\" TEXT," + // 6: type1
                "\"IMAGE2\" TEXT," + // 7: image2
                "\"TYPE2\" TEXT," + // 8: type2
                "\"IMAGE3\" TEXT," + // 9: image3
                "\"TYPE3\" TEXT," + // 10: type3
                "\"IMAGE_SIZE\" INTEGER NOT NULL ," + // 11: imageSize
                "\"M_EUID\" TEXT," + // 12: mEuid
                "\"M_USER_NAME\" TEXT," + // 13: mUserName
                "\"M_AATAR\" TEXT," + // 14: mAatar
                "\"M_DATE_LINE\" TEXT," + // 15: mDateLine
                "\"M_LABEL\" TEXT," + // 16: mLabel
                "\"M_VIEWS\" TEXT," + // 17: mViews
                "\"M_REPLIES\" TEXT," + // 18: mReplies
                "\"M_SHARES\" TEXT," + // 19: mShares
                "\"M_PRAISE\" TEXT," + // 20: mPraise
                "\"M_IS_VIDEO\" TEXT," + // 21: mIsVideo
                "\"M_APPURL\" TEXT," + // 22: mAppurl
                "\"M_URL\" TEXT," + // 23: mUrl
                "\"LV\" TEXT," + // 24: lv
                "\"IS_PRAISE\" TEXT," + // 25: isPraise
                "\"STAMP\" TEXT," + // 26: stamp
                "\"DATELINE_STR\" TEXT," + // 27: datelineStr
                "\"M_COUNT\" INTEGER NOT NULL ," + // 28: mCount
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 29: dbCreateTime
                "\"DAV_COLOR\" TEXT," + // 30: davColor
                "\"DAV_IMG\" TEXT," + // 31: davImg
                "\"DAV_NAME\" TEXT," + // 32: davName
                "\"TAG\" TEXT);"); // 33: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, the statement becomes "DROP TABLE IF EXISTS ...", so dropping a
        // table that was never created raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_HOME_RECOMMEND_TOP_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement for insert or update. Each field goes to bind index ordinal + 1;
     * for example, mTitle has ordinal 3 and binds at index 4. This body is the DatabaseStatement
     * twin of the SQLiteStatement overload below, and the two must change together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsHomeRecommendTopListEntity entity) {
        // greenDAO reuses prepared statements across entities, and null fields below are skipped
        // rather than bound. Clearing first makes every skipped parameter NULL. Without it, a null
        // field would silently keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 unbound, so it is NULL after clearBindings and SQLite
        // assigns the next id. A non-null autoId inserts or updates under that exact id.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mType = entity.getMType();
        if (mType != null) {
            stmt.bindString(2, mType);
        }
 
        String mTid = entity.getMTid();
        if (mTid != null) {
            stmt.bindString(3, mTid);
        }
 
        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(4, mTitle);
        }
 
        String mSummary = entity.getMSummary();
        if (mSummary != null) {
            stmt.bindString(5, mSummary);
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
        // The int is widened to long for bindLong. It is bound unconditionally because the field
        // is primitive and the column is NOT NULL.
        stmt.bindLong(12, entity.getImageSize());
 
        String mEuid = entity.getMEuid();
        if (mEuid != null) {
            stmt.bindString(13, mEuid);
        }
 
        String mUserName = entity.getMUserName();
        if (mUserName != null) {
            stmt.bindString(14, mUserName);
        }
 
        String mAatar = entity.getMAatar();
        if (mAatar != null) {
            stmt.bindString(15, mAatar);
        }
 
        String mDateLine = entity.getMDateLine();
        if (mDateLine != null) {
            stmt.bindString(16, mDateLine);
        }
 
        String mLabel = entity.getMLabel();
        if (mLabel != null) {
            stmt.bindString(17, mLabel);
        }
 
        String mViews = entity.getMViews();
        if (mViews != null) {
            stmt.bindString(18, mViews);
        }
 
        String mReplies = entity.getMReplies();
        if (mReplies != null) {
            stmt.bindString(19, mReplies);
        }
 
        String mShares = entity.getMShares();
        if (mShares != null) {
            stmt.bindString(20, mShares);
        }
 
        String mPraise = entity.getMPraise();
        if (mPraise != null) {
            stmt.bindString(21, mPraise);
        }
 
        String mIsVideo = entity.getMIsVideo();
        if (mIsVideo != null) {
            stmt.bindString(22, mIsVideo);
        }
 
        String mAppurl = entity.getMAppurl();
        if (mAppurl != null) {
            stmt.bindString(23, mAppurl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(24, mUrl);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(25, lv);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(26, isPraise);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(27, stamp);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(28, datelineStr);
        }
        // mCount and dbCreateTime are primitive, so both are bound every time, at indexes 29 and
        // 30 (ordinals 28 and 29).
        stmt.bindLong(29, entity.getMCount());
        stmt.bindLong(30, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(31, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(32, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(33, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            // Index 34 is the last parameter and matches ordinal 33; a new column would start at
            // index 35.
            stmt.bindString(34, tag);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but targeting Android's
     * SQLiteStatement directly. The indexes and null handling are identical field by field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsHomeRecommendTopListEntity entity) {
        // Clears for the same reason as above: unbound nulls must not inherit the previous
        // entity's values on a reused statement.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mType = entity.getMType();
        if (mType != null) {
            stmt.bindString(2, mType);
        }
 
        String mTid = entity.getMTid();
        if (mTid != null) {
            stmt.bindString(3, mTid);
        }
 
        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(4, mTitle);
        }
 
        String mSummary = entity.getMSummary();
        if (mSummary != null) {
            stmt.bindString(5, mSummary);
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
        // Bound unconditionally; as a primitive int it has no null case to skip.
        stmt.bindLong(12, entity.getImageSize());
 
        String mEuid = entity.getMEuid();
        if (mEuid != null) {
            stmt.bindString(13, mEuid);
        }
 
        String mUserName = entity.getMUserName();
        if (mUserName != null) {
            stmt.bindString(14, mUserName);
        }
 
        String mAatar = entity.getMAatar();
        if (mAatar != null) {
            stmt.bindString(15, mAatar);
        }
 
        String mDateLine = entity.getMDateLine();
        if (mDateLine != null) {
            stmt.bindString(16, mDateLine);
        }
 
        String mLabel = entity.getMLabel();
        if (mLabel != null) {
            stmt.bindString(17, mLabel);
        }
 
        String mViews = entity.getMViews();
        if (mViews != null) {
            stmt.bindString(18, mViews);
        }
 
        String mReplies = entity.getMReplies();
        if (mReplies != null) {
            stmt.bindString(19, mReplies);
        }
 
        String mShares = entity.getMShares();
        if (mShares != null) {
            stmt.bindString(20, mShares);
        }
 
        String mPraise = entity.getMPraise();
        if (mPraise != null) {
            stmt.bindString(21, mPraise);
        }
 
        String mIsVideo = entity.getMIsVideo();
        if (mIsVideo != null) {
            stmt.bindString(22, mIsVideo);
        }
 
        String mAppurl = entity.getMAppurl();
        if (mAppurl != null) {
            stmt.bindString(23, mAppurl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(24, mUrl);
        }
 
        String lv = entity.getLv();
        if (lv != null) {
            stmt.bindString(25, lv);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(26, isPraise);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(27, stamp);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(28, datelineStr);
        }
        // Like the other overload, these primitive fields are bound without null checks at indexes
        // 29 and 30.
        stmt.bindLong(29, entity.getMCount());
        stmt.bindLong(30, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(31, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(32, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(33, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(34, tag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, which need not be 0 when
        // other columns come first. A NULL "_id" yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BbsHomeRecommendTopListEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 34 columns positionally, so the argument order must
        // match the entity constructor's parameter order. String and Long columns turn SQL NULL
        // into Java null. imageSize, mCount and dbCreateTime are read straight with getInt or
        // getLong because their columns are NOT NULL.
        BbsHomeRecommendTopListEntity entity = new BbsHomeRecommendTopListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mTid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mTitle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mSummary
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // image2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // image3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type3
            cursor.getInt(offset + 11), // imageSize
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mEuid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // mUserName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // mAatar
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // mDateLine
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // mLabel
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // mViews
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // mReplies
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // mShares
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mPraise
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // mIsVideo
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // mAppurl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // mUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lv
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // isPraise
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // stamp
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // datelineStr
            cursor.getInt(offset + 28), // mCount
            cursor.getLong(offset + 29), // dbCreateTime
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // davColor
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // davImg
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // davName
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // tag
        );
        // The entity returned here is a fresh instance, with no link to any earlier object for the
        // same row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BbsHomeRecommendTopListEntity entity, int offset) {
        // Overwrites every field of an existing instance from the cursor instead of allocating a
        // new one. Each column is set, so no stale value from the instance's previous state
        // survives. The column offsets are the same as in the constructor-based read above.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMTid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read without an isNull test, matching the NOT NULL IMAGE_SIZE column.
        entity.setImageSize(cursor.getInt(offset + 11));
        entity.setMEuid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMAatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMDateLine(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMLabel(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMViews(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMReplies(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMShares(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMPraise(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setMIsVideo(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMAppurl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setMUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLv(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsPraise(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setStamp(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDatelineStr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // mCount and dbCreateTime are primitive, so they are assigned directly from getInt and
        // getLong with no null branch.
        entity.setMCount(cursor.getInt(offset + 28));
        entity.setDbCreateTime(cursor.getLong(offset + 29));
        entity.setDavColor(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDavImg(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setDavName(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTag(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BbsHomeRecommendTopListEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert. For an INTEGER PRIMARY KEY column it
        // is the "_id" value. For example, inserting with autoId null and receiving 7 sets autoId
        // to 7, so later updates and deletes address row 7.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BbsHomeRecommendTopListEntity entity) {
        // A null entity returns a null key here instead of throwing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BbsHomeRecommendTopListEntity entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity. It returns false until an id is set or assigned by updateKeyAfterInsert.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao issue UPDATE statements for this entity type, using the
        // key from getKey.
        return true;
    }
    
}
