/*
 * Stores club thread list entries in the 21-column BBS_CLUB_LIST_ENTITY table through greenDAO's
 * AbstractDao, using the tid string as the entity key. The static createTable and dropTable
 * methods manage the schema. When writing, the base class calls one of the two bindValues
 * overloads to copy fields into a prepared statement. When reading, it calls readKey and
 * readEntity with the offset at which this entity's columns start in the cursor. A field's
 * Property ordinal fixes its CREATE TABLE position and its cursor offset, and is one less than its
 * bind index, so adding or moving a field means editing all of these together. Nineteen fields are
 * nullable TEXT; dbCreateTime and total are primitive NOT NULL INTEGER columns.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_CLUB_LIST_ENTITY".
*/
public class BbsClubListEntityDao extends AbstractDao<BbsClubListEntity, String> {

    public static final String TABLENAME = "BBS_CLUB_LIST_ENTITY";

    /**
     * Properties of entity BbsClubListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag makes tid the key property; getKey, hasKey and updateKeyAfterInsert all
         * return or test this field.
         */
        public final static Property Tid = new Property(0, String.class, "tid", true, "TID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Summary = new Property(3, String.class, "summary", false, "SUMMARY");
        public final static Property Views = new Property(4, String.class, "views", false, "VIEWS");
        public final static Property Replies = new Property(5, String.class, "replies", false, "REPLIES");
        public final static Property Praise = new Property(6, String.class, "praise", false, "PRAISE");
        public final static Property Share = new Property(7, String.class, "share", false, "SHARE");
        public final static Property Username = new Property(8, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(9, String.class, "avatar", false, "AVATAR");
        public final static Property ThreadUrl = new Property(10, String.class, "threadUrl", false, "THREAD_URL");
        public final static Property DatelineStr = new Property(11, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property ClubName = new Property(12, String.class, "clubName", false, "CLUB_NAME");
        /**
         * long.class reflects a primitive field that cannot hold null, which is why the column is
         * declared NOT NULL and is bound and read without any null check.
         */
        public final static Property DbCreateTime = new Property(13, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ClubId = new Property(14, String.class, "clubId", false, "CLUB_ID");
        /**
         * An int stored as SQLite INTEGER: bindLong widens it on write and readEntity narrows it
         * back with getInt.
         */
        public final static Property Total = new Property(15, int.class, "total", false, "TOTAL");
        public final static Property DavColor = new Property(16, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(17, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(18, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(19, String.class, "tag", false, "TAG");
        public final static Property Stamp = new Property(20, String.class, "stamp", false, "STAMP");
    }


    public BbsClubListEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsClubListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must follow the Property ordinals, because bindValues and
        // readEntity address columns by position alone. Only DB_CREATE_TIME and TOTAL reject NULL,
        // and bindValues always binds those two.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_CLUB_LIST_ENTITY\" (" + //
                "\"TID\" TEXT," + // 0: tid
                "\"TITLE\" TEXT," + // 1: title
                "\"IMG_PATH\" TEXT," + // 2: imgPath
                "\"SUMMARY\" TEXT," + // 3: summary
                "\"VIEWS\" TEXT," + // 4: views
                "\"REPLIES\" TEXT," + // 5: replies
                "\"PRAISE\" TEXT," + // 6: praise
                "\"SHARE\" TEXT," + // 7: share
                "\"USERNAME\" TEXT," + // 8: username
                "\"AVATAR\" TEXT," + // 9: avatar
                "\"THREAD_URL\" TEXT," + // 10: threadUrl
                "\"DATELINE_STR\" TEXT," + // 11: datelineStr
                "\"CLUB_NAME\" TEXT," + // 12: clubName
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 13: dbCreateTime
                "\"CLUB_ID\" TEXT," + // 14: clubId
                "\"TOTAL\" INTEGER NOT NULL," + // 15: total
                "\"DAV_COLOR\" TEXT," + // 16: davColor
                "\"DAV_IMG\" TEXT," + // 17: davImg
                "\"DAV_NAME\" TEXT," + // 18: davName
                "\"TAG\" TEXT," + // 19: tag
                "\"STAMP\" TEXT);"); // 20: stamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails. Either way, every stored
        // list row is deleted with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_CLUB_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsClubListEntity entity) {
        // Statements are reused, so clearing first makes each skipped null field below go in as
        // SQL NULL instead of a value from the previous entity.
        stmt.clearBindings();
 
        // The bind index is the ordinal plus one, so tid, with ordinal 0, binds at 1. A null tid
        // leaves the key column NULL.
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(1, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(5, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(6, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(7, praise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(8, share);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(9, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(11, threadUrl);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(12, datelineStr);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(13, clubName);
        }
        // Bound with no null check because the getter returns a primitive. Ordinal 13 maps to
        // index 14, which keeps the NOT NULL column filled.
        stmt.bindLong(14, entity.getDbCreateTime());
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(15, clubId);
        }
        // total has ordinal 15 and binds at 16, between clubId at 15 and davColor at 17.
        stmt.bindLong(16, entity.getTotal());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(17, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(18, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(19, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(20, tag);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            // Index 21 is the last parameter, matching the 21 columns of the table.
            stmt.bindString(21, stamp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsClubListEntity entity) {
        // Mirrors the DatabaseStatement overload line for line. If one overload binds a field
        // differently, what gets stored would depend on which statement type the base class
        // happens to use.
        stmt.clearBindings();
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(1, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(4, summary);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(5, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(6, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(7, praise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(8, share);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(9, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String threadUrl = entity.getThreadUrl();
        if (threadUrl != null) {
            stmt.bindString(11, threadUrl);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(12, datelineStr);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(13, clubName);
        }
        // Same unconditional bind of the primitive dbCreateTime as in the other overload.
        stmt.bindLong(14, entity.getDbCreateTime());
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(15, clubId);
        }
        stmt.bindLong(16, entity.getTotal());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(17, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(18, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(19, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(20, tag);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(21, stamp);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the first of this entity's columns. A NULL tid comes back as a null key
        // rather than the empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BbsClubListEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 3, when three
        // other columns come first in a joined row, tid is read from cursor column 3, total from
        // 18 and stamp from 23. Text columns that are NULL become null fields.
        BbsClubListEntity entity = new BbsClubListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // summary
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // views
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // replies
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // praise
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // share
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // username
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // threadUrl
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // datelineStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // clubName
            cursor.getLong(offset + 13), // dbCreateTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // clubId
            cursor.getInt(offset + 15), // total
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // davColor
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // davImg
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // davName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tag
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // stamp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsClubListEntity entity, int offset) {
        // Overwrites every field, including with null, so no value from the entity's earlier state
        // survives the refill.
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSummary(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setViews(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReplies(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPraise(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShare(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUsername(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThreadUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDatelineStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setClubName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getLong and getInt skip the isNull test; the NOT NULL constraint on these columns keeps
        // them from being NULL.
        entity.setDbCreateTime(cursor.getLong(offset + 13));
        entity.setClubId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTotal(cursor.getInt(offset + 15));
        entity.setDavColor(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDavImg(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDavName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStamp(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }

    @Override
    protected final String updateKeyAfterInsert(BbsClubListEntity entity, long rowId) {
        // The rowId from the insert is ignored: the key is the tid the caller set on the entity,
        // not a generated SQLite row id.
        return entity.getTid();
    }

    @Override
    public String getKey(BbsClubListEntity entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getTid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsClubListEntity entity) {
        // Unlike getKey, this reads the entity directly, so the entity must be non-null; only a
        // null tid counts as having no key.
        return entity.getTid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
