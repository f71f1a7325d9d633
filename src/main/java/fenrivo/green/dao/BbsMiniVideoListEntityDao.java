/*
 * Maps BbsMiniVideoListEntity objects to the keyless table BBS_MINI_VIDEO_LIST_ENTITY through
 * greenDAO's AbstractDao. createTable declares 24 columns. The bindValues overloads copy the
 * entity into parameters 1 to 24, and the readEntity methods read cursor columns offset to
 * offset+23 back, either into a new entity through its 24-argument constructor or into an existing
 * one through setters. One column order is shared by the schema, the Properties ordinals, the
 * parameter indexes and the offsets, so adding or moving a field means editing all of them in
 * step. With Void as the key type, every key hook returns null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_MINI_VIDEO_LIST_ENTITY".
*/
public class BbsMiniVideoListEntityDao extends AbstractDao<BbsMiniVideoListEntity, Void> {

    public static final String TABLENAME = "BBS_MINI_VIDEO_LIST_ENTITY";

    /**
     * Properties of entity BbsMiniVideoListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * DbCreateTime comes first at ordinal 0, so it is bound at parameter 1 and read at
         * offset+0. It is a primitive long, and its column is NOT NULL.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        /**
         * Duration, Views, Height and Width are Strings stored as TEXT, so they round-trip as text
         * and may be null; nothing here parses them as numbers.
         */
        public final static Property Duration = new Property(4, String.class, "duration", false, "DURATION");
        public final static Property Views = new Property(5, String.class, "views", false, "VIEWS");
        public final static Property Height = new Property(6, String.class, "height", false, "HEIGHT");
        public final static Property Width = new Property(7, String.class, "width", false, "WIDTH");
        /**
         * VideoImg, VideoId and VideoUrl sit at ordinals 8 to 10, which map to parameters 9 to 11
         * and cursor offsets offset+8 to offset+10.
         */
        public final static Property VideoImg = new Property(8, String.class, "videoImg", false, "VIDEO_IMG");
        public final static Property VideoId = new Property(9, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoUrl = new Property(10, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property Tid = new Property(11, String.class, "tid", false, "TID");
        public final static Property ThreadUrl = new Property(12, String.class, "threadUrl", false, "THREAD_URL");
        public final static Property Replies = new Property(13, String.class, "replies", false, "REPLIES");
        public final static Property Praise = new Property(14, String.class, "praise", false, "PRAISE");
        /**
         * IsPraise and IsFavor are primitive booleans stored in INTEGER NOT NULL columns holding 0
         * or 1.
         */
        public final static Property IsPraise = new Property(15, boolean.class, "isPraise", false, "IS_PRAISE");
        public final static Property IsFavor = new Property(16, boolean.class, "isFavor", false, "IS_FAVOR");
        public final static Property Share = new Property(17, String.class, "share", false, "SHARE");
        public final static Property ShareUrl = new Property(18, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property Follow = new Property(19, String.class, "follow", false, "FOLLOW");
        public final static Property Uid = new Property(20, String.class, "uid", false, "UID");
        public final static Property DownloadUrl = new Property(21, String.class, "downloadUrl", false, "DOWNLOAD_URL");
        public final static Property Euid = new Property(22, String.class, "euid", false, "EUID");
        /**
         * Total is the last column at ordinal 23; it is a primitive int, so its column is NOT
         * NULL, and it is bound at parameter 24.
         */
        public final static Property Total = new Property(23, int.class, "total", false, "TOTAL");
    }


    public BbsMiniVideoListEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsMiniVideoListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added when ifNotExists is true, so repeated creation on an existing
        // database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four columns are NOT NULL, matching the primitive fields dbCreateTime, isPraise, isFavor
        // and total; every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_MINI_VIDEO_LIST_ENTITY\" (" + //
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 0: dbCreateTime
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"TITLE\" TEXT," + // 2: title
                "\"USERNAME\" TEXT," + // 3: username
                "\"DURATION\" TEXT," + // 4: duration
                "\"VIEWS\" TEXT," + // 5: views
                "\"HEIGHT\" TEXT," + // 6: height
                "\"WIDTH\" TEXT," + // 7: width
                "\"VIDEO_IMG\" TEXT," + // 8: videoImg
                "\"VIDEO_ID\" TEXT," + // 9: videoId
                "\"VIDEO_URL\" TEXT," + // 10: videoUrl
                "\"TID\" TEXT," + // 11: tid
                "\"THREAD_URL\" TEXT," + // 12: threadUrl
                "\"REPLIES\" TEXT," + // 13: replies
                "\"PRAISE\" TEXT," + // 14: praise
                "\"IS_PRAISE\" INTEGER NOT NULL," + // 15: isPraise
                "\"IS_FAVOR\" INTEGER NOT NULL," + // 16: isFavor
                "\"SHARE\" TEXT," + // 17: share
                "\"SHARE_URL\" TEXT," + // 18: shareUrl
                "\"FOLLOW\" TEXT," + // 19: follow
                "\"UID\" TEXT," + // 20: uid
                "\"DOWNLOAD_URL\" TEXT," + // 21: downloadUrl
                "\"EUID\" TEXT," + // 22: euid
                "\"TOTAL\" INTEGER NOT NULL);"); // 23: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS prefix lets the drop succeed even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_MINI_VIDEO_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsMiniVideoListEntity entity) {
        // Clearing all bindings first is what makes a null String field reach the database as
        // NULL. An unbound parameter is NULL in SQLite, whereas a value left over from the
        // previous entity on a reused statement would otherwise be written again.
        stmt.clearBindings();
        // The primitive dbCreateTime is bound unconditionally, while each String below is bound
        // only when it is non-null.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(6, views);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(8, width);
        }
 
        String videoImg = entity.getVideoImg();
        if (videoImg != null) {
            stmt.bindString(9, videoImg);
        }
 
        // The parameter index is always the ordinal plus one, so videoId at ordinal 9 goes to
        // parameter 10.
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(10, videoId);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(12, tid);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(13, threadUrl);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(15, praise);
        }
        // Booleans become 1L for true and 0L for false, so isPraise true and isFavor false are
        // stored as 1 and 0 at parameters 16 and 17.
        stmt.bindLong(16, entity.getIsPraise() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsFavor() ? 1L: 0L);
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(18, share);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(19, shareUrl);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(20, follow);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(21, uid);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(22, downloadUrl);
        }
 
        String euid = entity.getEuid();
        if (euid != null) {
            stmt.bindString(23, euid);
        }
        // total is an int widened to long for bindLong.
        stmt.bindLong(24, entity.getTotal());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsMiniVideoListEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for Android's SQLiteStatement; the
        // two must bind identical indexes, so change them together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(5, duration);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(6, views);
        }
 
        String height = entity.getHeight();
        if (height != null) {
            stmt.bindString(7, height);
        }
 
        String width = entity.getWidth();
        if (width != null) {
            stmt.bindString(8, width);
        }
 
        String videoImg = entity.getVideoImg();
        if (videoImg != null) {
            stmt.bindString(9, videoImg);
        }
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(10, videoId);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(11, videoUrl);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(12, tid);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(13, threadUrl);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(15, praise);
        }
        // Uses the same 1/0 boolean encoding as the other overload.
        stmt.bindLong(16, entity.getIsPraise() ? 1L: 0L);
        stmt.bindLong(17, entity.getIsFavor() ? 1L: 0L);
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(18, share);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(19, shareUrl);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(20, follow);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(21, uid);
        }
 
        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(22, downloadUrl);
        }
 
        String euid = entity.getEuid();
        if (euid != null) {
            stmt.bindString(23, euid);
        }
        stmt.bindLong(24, entity.getTotal());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary-key column, so there is no key to read.
        return null;
    }    

    @Override
    public BbsMiniVideoListEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, so the constructor's 24 parameters must follow
        // that order too. Swapping two String arguments here would still compile and would put
        // each value into the other field.
        BbsMiniVideoListEntity entity = new BbsMiniVideoListEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // views
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // height
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // width
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // videoImg
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // videoUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // tid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // threadUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // replies
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // praise
            cursor.getShort(offset + 15) != 0, // isPraise
            cursor.getShort(offset + 16) != 0, // isFavor
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // share
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // shareUrl
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // follow
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // uid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // downloadUrl
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // euid
            cursor.getInt(offset + 23) // total
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsMiniVideoListEntity entity, int offset) {
        // Refills an existing entity with the same mapping as the constructor path. offset is the
        // position of the entity's first column in the cursor; with offset 2, dbCreateTime is read
        // from column 2 and total from column 25.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        // Each TEXT column is checked with isNull first, so a NULL value becomes a null String.
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViews(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeight(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWidth(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVideoImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideoId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setVideoUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThreadUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReplies(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPraise(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // A stored 0 reads as false and any nonzero value reads as true.
        entity.setIsPraise(cursor.getShort(offset + 15) != 0);
        entity.setIsFavor(cursor.getShort(offset + 16) != 0);
        entity.setShare(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShareUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFollow(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDownloadUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEuid(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // total is read with getInt and no null check, which relies on the column's NOT NULL
        // constraint.
        entity.setTotal(cursor.getInt(offset + 23));
     }

    /**
     * Nothing is written back after an insert because the entity has no key field, so rowId is
     * ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsMiniVideoListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsMiniVideoListEntity entity) {
        // With no key property this returns null, and hasKey below returns false for the same
        // reason.
        return null;
    }

    @Override
    public boolean hasKey(BbsMiniVideoListEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, as the entity exposes the setters that the refilling readEntity overload
        // uses.
        return true;
    }

}
