/*
 * Maps BNewHomeThreadNewsEntity objects to rows of one SQLite table through greenDAO's
 * AbstractDao, with a Long auto-increment key. Properties gives each field an ordinal and column
 * name, createTable and dropTable build and remove the 36-column schema, the two bindValues
 * methods copy fields into statement parameters, and the readEntity methods rebuild or refresh
 * entities from cursor rows. All of these share one positional layout: a field's ordinal is its
 * column position in the CREATE statement, its cursor offset relative to the row start, and one
 * less than its bind parameter index. Any added, removed or reordered field has to change every
 * one of these places together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BNewHomeThreadNewsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BNEW_HOME_THREAD_NEWS_ENTITY".
*/
public class BNewHomeThreadNewsEntityDao extends AbstractDao<BNewHomeThreadNewsEntity, Long> {

    /**
     * Same name as the quoted table name written out in createTable and dropTable, so a rename has
     * to touch all three.
     */
    public static final String TABLENAME = "BNEW_HOME_THREAD_NEWS_ENTITY";

    /**
     * Properties of entity BNewHomeThreadNewsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 holds the primary key; the true flag marks it as the key. It maps to column
         * "_id" rather than an upper-case name, and readKey and getKey both depend on it sitting
         * at position 0.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Each later Property uses the next ordinal in order; that ordinal is the cursor offset
         * readEntity uses for the field, and the bind index is the ordinal plus one (sId: ordinal
         * 1, parameter 2).
         */
        public final static Property SId = new Property(1, String.class, "sId", false, "S_ID");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property ContentSymbol = new Property(4, String.class, "contentSymbol", false, "CONTENT_SYMBOL");
        public final static Property SourceId = new Property(5, String.class, "sourceId", false, "SOURCE_ID");
        public final static Property SourceType = new Property(6, String.class, "sourceType", false, "SOURCE_TYPE");
        public final static Property SourcePublishTime = new Property(7, String.class, "sourcePublishTime", false, "SOURCE_PUBLISH_TIME");
        public final static Property SourceAuthor = new Property(8, String.class, "sourceAuthor", false, "SOURCE_AUTHOR");
        public final static Property VideoTimeLength = new Property(9, String.class, "videoTimeLength", false, "VIDEO_TIME_LENGTH");
        public final static Property ImagePath = new Property(10, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property TopFlag = new Property(11, String.class, "topFlag", false, "TOP_FLAG");
        public final static Property Portrait = new Property(12, String.class, "portrait", false, "PORTRAIT");
        public final static Property ClubName = new Property(13, String.class, "clubName", false, "CLUB_NAME");
        public final static Property Summary = new Property(14, String.class, "summary", false, "SUMMARY");
        public final static Property CreatePublishTimeStr = new Property(15, String.class, "createPublishTimeStr", false, "CREATE_PUBLISH_TIME_STR");
        public final static Property ImgPathList = new Property(16, String.class, "imgPathList", false, "IMG_PATH_LIST");
        /**
         * The column string "TIME_LENTH_STR" is what createTable writes into the schema, so it
         * must stay spelled exactly as it is for tables that already exist.
         */
        public final static Property TimeLenthStr = new Property(17, String.class, "timeLenthStr", false, "TIME_LENTH_STR");
        /**
         * The read, share, reply and praise counts are stored as TEXT columns and typed String,
         * unlike the int count at ordinal 22.
         */
        public final static Property ReadCount = new Property(18, String.class, "readCount", false, "READ_COUNT");
        public final static Property ShareCount = new Property(19, String.class, "shareCount", false, "SHARE_COUNT");
        public final static Property ReplyCount = new Property(20, String.class, "replyCount", false, "REPLY_COUNT");
        public final static Property PraiseCount = new Property(21, String.class, "praiseCount", false, "PRAISE_COUNT");
        /**
         * One of only two primitive fields; its column is INTEGER NOT NULL, so neither bindValues
         * nor readEntity checks it for null.
         */
        public final static Property Count = new Property(22, int.class, "count", false, "COUNT");
        /**
         * Primitive long with a NOT NULL column, handled the same way as Count.
         */
        public final static Property DbCreateTime = new Property(23, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property DavColor = new Property(24, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(25, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(26, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(27, String.class, "tag", false, "TAG");
        public final static Property Tags = new Property(28, String.class, "tags", false, "TAGS");
        public final static Property Brands = new Property(29, String.class, "brands", false, "BRANDS");
        public final static Property Intrests = new Property(30, String.class, "intrests", false, "INTRESTS");
        public final static Property Focus = new Property(31, String.class, "focus", false, "FOCUS");
        public final static Property Navigators = new Property(32, String.class, "navigators", false, "NAVIGATORS");
        public final static Property Stamp = new Property(33, String.class, "stamp", false, "STAMP");
        public final static Property OtherFlag = new Property(34, String.class, "otherFlag", false, "OTHER_FLAG");
        /**
         * Last ordinal is 35, giving 36 properties in total, one per column in createTable.
         */
        public final static Property IsDynamic = new Property(35, String.class, "isDynamic", false, "IS_DYNAMIC");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to AbstractDao.
     */
    public BNewHomeThreadNewsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also hands the session to AbstractDao.
     */
    public BNewHomeThreadNewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so calling it
        // when the table is already there does nothing; with false it becomes plain CREATE TABLE,
        // and SQLite fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals, because binding and reading are
        // positional. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when it is
        // left NULL. Only COUNT and DB_CREATE_TIME are NOT NULL; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BNEW_HOME_THREAD_NEWS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"S_ID\" TEXT," + // 1: sId
                "\"LINK\" TEXT," + // 2: link
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT_SYMBOL\" TEXT," + // 4: contentSymbol
                "\"SOURCE_ID\" TEXT," + // 5: sourceId
                "\"SOURCE_TYPE\" TEXT," + // 6: sourceType
                "\"SOURCE_PUBLISH_TIME\" TEXT," + // 7: sourcePublishTime
                "\"SOURCE_AUTHOR\" TEXT," + // 8: sourceAuthor
                "\"VIDEO_TIME_LENGTH\" TEXT," + // 9: videoTimeLength
                "\"IMAGE_PATH\" TEXT," + // 10: imagePath
                "\"TOP_FLAG\" TEXT," + // 11: topFlag
                "\"PORTRAIT\" TEXT," + // 12: portrait
                "\"CLUB_NAME\" TEXT," + // 13: clubName
                "\"SUMMARY\" TEXT," + // 14: summary
                "\"CREATE_PUBLISH_TIME_STR\" TEXT," + // 15: createPublishTimeStr
                "\"IMG_PATH_LIST\" TEXT," + // 16: imgPathList
                "\"TIME_LENTH_STR\" TEXT," + // 17: timeLenthStr
                "\"READ_COUNT\" TEXT," + // 18: readCount
                "\"SHARE_COUNT\" TEXT," + // 19: shareCount
                "\"REPLY_COUNT\" TEXT," + // 20: replyCount
                "\"PRAISE_COUNT\" TEXT," + // 21: praiseCount
                "\"COUNT\" INTEGER NOT NULL ," + // 22: count
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 23: dbCreateTime
                "\"DAV_COLOR\" TEXT," + // 24: davColor
                "\"DAV_IMG\" TEXT," + // 25: davImg
                "\"DAV_NAME\" TEXT," + // 26: davName
                "\"TAG\" TEXT," + // 27: tag
                "\"TAGS\" TEXT," + // 28: tags
                "\"BRANDS\" TEXT," + // 29: brands
                "\"INTRESTS\" TEXT," + // 30: intrests
                "\"FOCUS\" TEXT," + // 31: focus
                "\"NAVIGATORS\" TEXT," + // 32: navigators
                "\"STAMP\" TEXT," + // 33: stamp
                "\"OTHER_FLAG\" TEXT," + // 34: otherFlag
                "\"IS_DYNAMIC\" TEXT);"); // 35: isDynamic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS "BNEW_HOME_THREAD_NEWS_ENTITY",
        // which is harmless when no such table exists; with false, SQLite reports an error if the
        // table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BNEW_HOME_THREAD_NEWS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a greenDAO DatabaseStatement. The parameter for each field is its
     * Property ordinal plus one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BNewHomeThreadNewsEntity entity) {
        // Statements can be reused across entities, so this resets every parameter to NULL first.
        // Without it, a field that is null now would keep the value bound for the previous entity,
        // because null fields are skipped below and never bound.
        stmt.clearBindings();
 
        // When autoId is null, parameter 1 stays NULL, and the AUTOINCREMENT key column then
        // receives a fresh value from SQLite on insert.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String sId = entity.getSId();
        if (sId != null) {
            // Same pattern for every String field: bind when non-null, otherwise leave the NULL
            // set by clearBindings.
            stmt.bindString(2, sId);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String contentSymbol = entity.getContentSymbol();
        if (contentSymbol != null) {
            stmt.bindString(5, contentSymbol);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(6, sourceId);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(7, sourceType);
        }
 
        String sourcePublishTime = entity.getSourcePublishTime();
        if (sourcePublishTime != null) {
            stmt.bindString(8, sourcePublishTime);
        }
 
        String sourceAuthor = entity.getSourceAuthor();
        if (sourceAuthor != null) {
            stmt.bindString(9, sourceAuthor);
        }
 
        String videoTimeLength = entity.getVideoTimeLength();
        if (videoTimeLength != null) {
            stmt.bindString(10, videoTimeLength);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(11, imagePath);
        }
 
        String topFlag = entity.getTopFlag();
        if (topFlag != null) {
            stmt.bindString(12, topFlag);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(13, portrait);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(14, clubName);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(15, summary);
        }
 
        // createPublishTimeStr has ordinal 15, so it goes to parameter 16.
        String createPublishTimeStr = entity.getCreatePublishTimeStr();
        if (createPublishTimeStr != null) {
            stmt.bindString(16, createPublishTimeStr);
        }
 
        String imgPathList = entity.getImgPathList();
        if (imgPathList != null) {
            stmt.bindString(17, imgPathList);
        }
 
        String timeLenthStr = entity.getTimeLenthStr();
        if (timeLenthStr != null) {
            stmt.bindString(18, timeLenthStr);
        }
 
        // The counts are bound as strings because their columns are TEXT.
        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(19, readCount);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(20, shareCount);
        }
 
        String replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindString(21, replyCount);
        }
 
        String praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindString(22, praiseCount);
        }
        // count (ordinal 22) and dbCreateTime (ordinal 23) are primitives, so they are always
        // bound to parameters 23 and 24 with no null check, which satisfies their NOT NULL
        // columns.
        stmt.bindLong(23, entity.getCount());
        stmt.bindLong(24, entity.getDbCreateTime());
 
        // The null-checked String pattern resumes; davColor has ordinal 24, so it goes to
        // parameter 25.
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(25, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(26, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(27, davName);
        }
 
        // tag and tags are separate columns at ordinals 27 and 28, bound to parameters 28 and 29.
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(28, tag);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(29, tags);
        }
 
        String brands = entity.getBrands();
        if (brands != null) {
            stmt.bindString(30, brands);
        }
 
        String intrests = entity.getIntrests();
        if (intrests != null) {
            stmt.bindString(31, intrests);
        }
 
        String focus = entity.getFocus();
        if (focus != null) {
            stmt.bindString(32, focus);
        }
 
        String navigators = entity.getNavigators();
        if (navigators != null) {
            stmt.bindString(33, navigators);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(34, stamp);
        }
 
        String otherFlag = entity.getOtherFlag();
        if (otherFlag != null) {
            stmt.bindString(35, otherFlag);
        }
 
        // isDynamic has ordinal 35 and goes to parameter 36, the highest index, matching the 36
        // columns created in createTable.
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(36, isDynamic);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, but for Android's SQLiteStatement. Both
     * methods must keep identical index assignments, or rows would differ depending on which
     * statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BNewHomeThreadNewsEntity entity) {
        // Resets earlier bindings for the same reason as in the other overload: skipped null
        // fields must end up NULL.
        stmt.clearBindings();
 
        // A null key is left unbound here too, so SQLite generates the id.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String sId = entity.getSId();
        if (sId != null) {
            stmt.bindString(2, sId);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String contentSymbol = entity.getContentSymbol();
        if (contentSymbol != null) {
            stmt.bindString(5, contentSymbol);
        }
 
        String sourceId = entity.getSourceId();
        if (sourceId != null) {
            stmt.bindString(6, sourceId);
        }
 
        String sourceType = entity.getSourceType();
        if (sourceType != null) {
            stmt.bindString(7, sourceType);
        }
 
        String sourcePublishTime = entity.getSourcePublishTime();
        if (sourcePublishTime != null) {
            stmt.bindString(8, sourcePublishTime);
        }
 
        String sourceAuthor = entity.getSourceAuthor();
        if (sourceAuthor != null) {
            stmt.bindString(9, sourceAuthor);
        }
 
        String videoTimeLength = entity.getVideoTimeLength();
        if (videoTimeLength != null) {
            stmt.bindString(10, videoTimeLength);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(11, imagePath);
        }
 
        String topFlag = entity.getTopFlag();
        if (topFlag != null) {
            stmt.bindString(12, topFlag);
        }
 
        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(13, portrait);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(14, clubName);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(15, summary);
        }
 
        String createPublishTimeStr = entity.getCreatePublishTimeStr();
        if (createPublishTimeStr != null) {
            stmt.bindString(16, createPublishTimeStr);
        }
 
        String imgPathList = entity.getImgPathList();
        if (imgPathList != null) {
            stmt.bindString(17, imgPathList);
        }
 
        String timeLenthStr = entity.getTimeLenthStr();
        if (timeLenthStr != null) {
            stmt.bindString(18, timeLenthStr);
        }
 
        String readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindString(19, readCount);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(20, shareCount);
        }
 
        String replyCount = entity.getReplyCount();
        if (replyCount != null) {
            stmt.bindString(21, replyCount);
        }
 
        String praiseCount = entity.getPraiseCount();
        if (praiseCount != null) {
            stmt.bindString(22, praiseCount);
        }
        // Primitive fields are bound unconditionally to parameters 23 and 24, as in the other
        // overload.
        stmt.bindLong(23, entity.getCount());
        stmt.bindLong(24, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(25, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(26, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(27, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(28, tag);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(29, tags);
        }
 
        String brands = entity.getBrands();
        if (brands != null) {
            stmt.bindString(30, brands);
        }
 
        String intrests = entity.getIntrests();
        if (intrests != null) {
            stmt.bindString(31, intrests);
        }
 
        String focus = entity.getFocus();
        if (focus != null) {
            stmt.bindString(32, focus);
        }
 
        String navigators = entity.getNavigators();
        if (navigators != null) {
            stmt.bindString(33, navigators);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(34, stamp);
        }
 
        String otherFlag = entity.getOtherFlag();
        if (otherFlag != null) {
            stmt.bindString(35, otherFlag);
        }
 
        // Last parameter, index 36.
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(36, isDynamic);
        }
    }

    /**
     * Reads the primary key from the first column of this entity's block in the cursor. It returns
     * null when that column is NULL, for example in a row produced by a query that did not fill
     * the key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is the cursor column where this entity's 36 columns begin, so each field is read at
     * offset plus its ordinal. With offset 0, autoId is column 0 and isDynamic column 35; with
     * offset 10 they are columns 10 and 45, which lets the columns sit after others in the same
     * row.
     */
    @Override
    public BNewHomeThreadNewsEntity readEntity(Cursor cursor, int offset) {
        // Arguments are positional and follow ordinal order. Since almost every field is a String,
        // passing two in the wrong order would compile and silently swap their values. NULL
        // columns become null, except count and dbCreateTime, which are read directly as int and
        // long.
        BNewHomeThreadNewsEntity entity = new BNewHomeThreadNewsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // link
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentSymbol
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sourceId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sourceType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sourcePublishTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sourceAuthor
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoTimeLength
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imagePath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // topFlag
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // portrait
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // clubName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // summary
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createPublishTimeStr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // imgPathList
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // timeLenthStr
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // readCount
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // shareCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // replyCount
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // praiseCount
            cursor.getInt(offset + 22), // count
            cursor.getLong(offset + 23), // dbCreateTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // davColor
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // davImg
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // davName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // tag
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // tags
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // brands
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // intrests
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // focus
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // navigators
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // stamp
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // otherFlag
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35) // isDynamic
        );
        // Returns a new instance each time; the refreshing overload below reuses an existing one
        // instead.
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the cursor, using the same offset-plus-ordinal
     * positions as the constructing overload. Every field is overwritten, including autoId, so
     * values not stored in the row do not survive.
     */
    @Override
    public void readEntity(Cursor cursor, BNewHomeThreadNewsEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentSymbol(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSourceId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSourceType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSourcePublishTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSourceAuthor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideoTimeLength(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImagePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTopFlag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPortrait(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setClubName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSummary(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreatePublishTimeStr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImgPathList(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setTimeLenthStr(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setReadCount(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setShareCount(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setReplyCount(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPraiseCount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // No isNull check here, matching the NOT NULL COUNT and DB_CREATE_TIME columns.
        entity.setCount(cursor.getInt(offset + 22));
        entity.setDbCreateTime(cursor.getLong(offset + 23));
        entity.setDavColor(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDavImg(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDavName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTag(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTags(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBrands(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setIntrests(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setFocus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setNavigators(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setStamp(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setOtherFlag(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // The last read uses ordinal 35, keeping the 36-column layout in step with bindValues.
        entity.setIsDynamic(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
     }
    
    /**
     * Called with the row id SQLite returns after an insert. Because _id is an INTEGER PRIMARY
     * KEY, that row id is the key value, so storing it in autoId lets the entity be found, updated
     * or deleted by key afterwards. For example, an insert returning 42 sets autoId to 42 and also
     * returns 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(BNewHomeThreadNewsEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity and also for an entity whose autoId has not been set yet,
     * such as one that has not been inserted.
     */
    @Override
    public Long getKey(BNewHomeThreadNewsEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * True once autoId is set, whether by updateKeyAfterInsert, by readEntity, or by the caller.
     */
    @Override
    public boolean hasKey(BNewHomeThreadNewsEntity entity) {
        return entity.getAutoId() != null;
    }

    /**
     * Returns true, telling AbstractDao that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
