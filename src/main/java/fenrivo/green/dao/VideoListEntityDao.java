/*
 * Maps VideoListEntity objects to rows of the VIDEO_LIST_ENTITY SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, updates and loads entities. Properties
 * gives each field a column ordinal and name. createTable builds the columns in that same order,
 * the two bindValues methods write fields to statement slots 1 to 17, and both readEntity methods
 * read cursor columns offset+0 to offset+16. These four orderings must stay aligned, so adding,
 * removing or moving a field means changing all of them together. The key type is Void, so the DAO
 * reads, sets and reports no key for an entity.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.information.model.VideoListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_LIST_ENTITY".
*/
public class VideoListEntityDao extends AbstractDao<VideoListEntity, Void> {

    /**
     * The quoted table name in createTable and dropTable repeats this value, so renaming the table
     * means changing all three places.
     */
    public static final String TABLENAME = "VIDEO_LIST_ENTITY";

    /**
     * Properties of entity VideoListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal: the field is read from cursor column
         * offset+ordinal and bound to statement slot ordinal+1. For example, Title has ordinal 1,
         * so it is read at offset+1 and bound to slot 2. The fourth argument, false for every
         * property, marks none of them as a primary key, so Id is an ordinary TEXT column.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property PublishTimeStr = new Property(2, String.class, "publishTimeStr", false, "PUBLISH_TIME_STR");
        public final static Property TimeLengthStr = new Property(3, String.class, "timeLengthStr", false, "TIME_LENGTH_STR");
        public final static Property CommoncodeUrl = new Property(4, String.class, "commoncodeUrl", false, "COMMONCODE_URL");
        public final static Property VideosrcUrl = new Property(5, String.class, "videosrcUrl", false, "VIDEOSRC_URL");
        public final static Property Introduction = new Property(6, String.class, "introduction", false, "INTRODUCTION");
        public final static Property PlayNum = new Property(7, String.class, "playNum", false, "PLAY_NUM");
        public final static Property Writer = new Property(8, String.class, "writer", false, "WRITER");
        public final static Property CommentNum = new Property(9, String.class, "commentNum", false, "COMMENT_NUM");
        public final static Property ShareNum = new Property(10, String.class, "shareNum", false, "SHARE_NUM");
        public final static Property CoverImage = new Property(11, String.class, "coverImage", false, "COVER_IMAGE");
        public final static Property Link = new Property(12, String.class, "link", false, "LINK");
        public final static Property Keywords = new Property(13, String.class, "keywords", false, "KEYWORDS");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        /**
         * DbCreateTime and Total are primitive long and int, so their columns are INTEGER NOT NULL
         * and are bound and read with no null check.
         */
        public final static Property DbCreateTime = new Property(15, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Total = new Property(16, int.class, "total", false, "TOTAL");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session passed to the base class.
     */
    public VideoListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to AbstractDao together with the table configuration.
     */
    public VideoListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS lets createTable run against a database that
        // already has the table without execSQL raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns follow Properties ordinals 0 to 16. String fields become nullable TEXT, while
        // the long and int fields become INTEGER NOT NULL because a Java primitive cannot hold
        // null.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_LIST_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"PUBLISH_TIME_STR\" TEXT," + // 2: publishTimeStr
                "\"TIME_LENGTH_STR\" TEXT," + // 3: timeLengthStr
                "\"COMMONCODE_URL\" TEXT," + // 4: commoncodeUrl
                "\"VIDEOSRC_URL\" TEXT," + // 5: videosrcUrl
                "\"INTRODUCTION\" TEXT," + // 6: introduction
                "\"PLAY_NUM\" TEXT," + // 7: playNum
                "\"WRITER\" TEXT," + // 8: writer
                "\"COMMENT_NUM\" TEXT," + // 9: commentNum
                "\"SHARE_NUM\" TEXT," + // 10: shareNum
                "\"COVER_IMAGE\" TEXT," + // 11: coverImage
                "\"LINK\" TEXT," + // 12: link
                "\"KEYWORDS\" TEXT," + // 13: keywords
                "\"STATUS\" TEXT," + // 14: status
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 15: dbCreateTime
                "\"TOTAL\" INTEGER NOT NULL );"); // 16: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement prepared by the base class. SQL bind slots start at 1,
     * so the field with ordinal n goes to slot n+1, for example status (ordinal 14) goes to slot
     * 15.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoListEntity entity) {
        // Clearing comes first because a null field skips its bind below. Without the clear, that
        // slot would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Each String field is bound only when it is non-null. A skipped slot stays NULL after
        // clearBindings, which the TEXT columns allow.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String publishTimeStr = entity.getPublishTimeStr();
        if (publishTimeStr != null) {
            stmt.bindString(3, publishTimeStr);
        }
 
        String timeLengthStr = entity.getTimeLengthStr();
        if (timeLengthStr != null) {
            stmt.bindString(4, timeLengthStr);
        }
 
        String commoncodeUrl = entity.getCommoncodeUrl();
        if (commoncodeUrl != null) {
            stmt.bindString(5, commoncodeUrl);
        }
 
        String videosrcUrl = entity.getVideosrcUrl();
        if (videosrcUrl != null) {
            stmt.bindString(6, videosrcUrl);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(7, introduction);
        }
 
        String playNum = entity.getPlayNum();
        if (playNum != null) {
            stmt.bindString(8, playNum);
        }
 
        String writer = entity.getWriter();
        if (writer != null) {
            stmt.bindString(9, writer);
        }
 
        String commentNum = entity.getCommentNum();
        if (commentNum != null) {
            stmt.bindString(10, commentNum);
        }
 
        String shareNum = entity.getShareNum();
        if (shareNum != null) {
            stmt.bindString(11, shareNum);
        }
 
        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(12, coverImage);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(13, link);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(14, keywords);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
        // The two primitive fields are bound unconditionally, filling the NOT NULL columns
        // DB_CREATE_TIME (slot 16) and TOTAL (slot 17).
        stmt.bindLong(16, entity.getDbCreateTime());
        stmt.bindLong(17, entity.getTotal());
    }

    /**
     * Does the same binding as the DatabaseStatement overload above, but on Android's
     * SQLiteStatement. The two overloads must write the same value to the same slot, or rows would
     * differ depending on which statement type the base class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoListEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String publishTimeStr = entity.getPublishTimeStr();
        if (publishTimeStr != null) {
            stmt.bindString(3, publishTimeStr);
        }
 
        String timeLengthStr = entity.getTimeLengthStr();
        if (timeLengthStr != null) {
            stmt.bindString(4, timeLengthStr);
        }
 
        String commoncodeUrl = entity.getCommoncodeUrl();
        if (commoncodeUrl != null) {
            stmt.bindString(5, commoncodeUrl);
        }
 
        String videosrcUrl = entity.getVideosrcUrl();
        if (videosrcUrl != null) {
            stmt.bindString(6, videosrcUrl);
        }
 
        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(7, introduction);
        }
 
        String playNum = entity.getPlayNum();
        if (playNum != null) {
            stmt.bindString(8, playNum);
        }
 
        String writer = entity.getWriter();
        if (writer != null) {
            stmt.bindString(9, writer);
        }
 
        String commentNum = entity.getCommentNum();
        if (commentNum != null) {
            stmt.bindString(10, commentNum);
        }
 
        String shareNum = entity.getShareNum();
        if (shareNum != null) {
            stmt.bindString(11, shareNum);
        }
 
        String coverImage = entity.getCoverImage();
        if (coverImage != null) {
            stmt.bindString(12, coverImage);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(13, link);
        }
 
        String keywords = entity.getKeywords();
        if (keywords != null) {
            stmt.bindString(14, keywords);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(15, status);
        }
        stmt.bindLong(16, entity.getDbCreateTime());
        stmt.bindLong(17, entity.getTotal());
    }

    /**
     * Reads no column and returns null for every row, because the key type is Void.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VideoListEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose columns begin at offset, so the same code works
        // when the entity's columns do not start at column 0 of the cursor. For example, with
        // offset 3, title comes from column 4 and total from column 19. String columns go through
        // isNull so SQL NULL stays null. dbCreateTime and total are read directly, relying on the
        // NOT NULL constraints.
        VideoListEntity entity = new VideoListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // publishTimeStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // timeLengthStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // commoncodeUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videosrcUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // introduction
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // playNum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // writer
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // commentNum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // shareNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // coverImage
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // link
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // keywords
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // status
            cursor.getLong(offset + 15), // dbCreateTime
            cursor.getInt(offset + 16) // total
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoListEntity entity, int offset) {
        // Overwrites every field of an existing entity in place from the same column layout, with
        // the same offset arithmetic and null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPublishTimeStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTimeLengthStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCommoncodeUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideosrcUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntroduction(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlayNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWriter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommentNum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setShareNum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCoverImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLink(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeywords(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The primitive columns are read without isNull, because createTable declares them NOT
        // NULL.
        entity.setDbCreateTime(cursor.getLong(offset + 15));
        entity.setTotal(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VideoListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(VideoListEntity entity) {
        // Returns null for every entity, in line with readKey and updateKeyAfterInsert, which
        // ignore the cursor and the inserted rowId.
        return null;
    }

    @Override
    public boolean hasKey(VideoListEntity entity) {
        // Returns false for every entity, since no field acts as a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
