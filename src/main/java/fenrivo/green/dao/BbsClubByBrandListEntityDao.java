/*
 * Stores BbsClubByBrandListEntity objects in a 25-column table keyed by an autoincrement _id,
 * through greenDAO. Columns 1 to 24 are mostly nullable TEXT, plus NOT NULL INTEGER columns TOTAL
 * and DB_CREATE_TIME backed by primitives. bindValues writes an entity into statement parameters 1
 * to 25. readEntity builds an entity with the no-argument constructor and fills it through the
 * setter overload. After an insert, updateKeyAfterInsert puts the generated id into the entity,
 * and getKey and hasKey read it from there. Properties, createTable, both bindValues overloads and
 * the setter readEntity share one column numbering and must change together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubByBrandListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_CLUB_BY_BRAND_LIST_ENTITY".
*/
public class BbsClubByBrandListEntityDao extends AbstractDao<BbsClubByBrandListEntity, Long> {

    public static final String TABLENAME = "BBS_CLUB_BY_BRAND_LIST_ENTITY";

    /**
     * Properties of entity BbsClubByBrandListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key property, flagged true. It maps to the "_id" column, ordinal 0.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property Tid = new Property(1, String.class, "tid", false, "TID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Views = new Property(3, String.class, "views", false, "VIEWS");
        public final static Property Replies = new Property(4, String.class, "replies", false, "REPLIES");
        public final static Property Praise = new Property(5, String.class, "praise", false, "PRAISE");
        public final static Property Share = new Property(6, String.class, "share", false, "SHARE");
        public final static Property Username = new Property(7, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(8, String.class, "avatar", false, "AVATAR");
        public final static Property ImgPath = new Property(9, String.class, "imgPath", false, "IMG_PATH");
        public final static Property DatelineStr = new Property(10, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Summary = new Property(11, String.class, "summary", false, "SUMMARY");
        public final static Property Appurl = new Property(12, String.class, "appurl", false, "APPURL");
        public final static Property Murl = new Property(13, String.class, "murl", false, "MURL");
        public final static Property ClubName = new Property(14, String.class, "clubName", false, "CLUB_NAME");
        public final static Property ClubId = new Property(15, String.class, "clubId", false, "CLUB_ID");
        public final static Property Stamp = new Property(16, String.class, "stamp", false, "STAMP");
        /**
         * Total (int) and DbCreateTime (long) are the only primitive fields, so they are the only
         * columns declared NOT NULL.
         */
        public final static Property Total = new Property(17, int.class, "total", false, "TOTAL");
        public final static Property DbCreateTime = new Property(18, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property DavColor = new Property(19, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(20, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(21, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(22, String.class, "tag", false, "TAG");
        public final static Property Alltags = new Property(23, String.class, "alltags", false, "ALLTAGS");
        public final static Property Recimmendtags = new Property(24, String.class, "recimmendtags", false, "RECIMMENDTAGS");
    }


    public BbsClubByBrandListEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsClubByBrandListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // "IF NOT EXISTS " is added only when requested. A plain CREATE TABLE fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY AUTOINCREMENT, so a NULL inserted there makes SQLite
        // assign an id above any id used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_CLUB_BY_BRAND_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"TID\" TEXT," + // 1: tid
                "\"TITLE\" TEXT," + // 2: title
                "\"VIEWS\" TEXT," + // 3: views
                "\"REPLIES\" TEXT," + // 4: replies
                "\"PRAISE\" TEXT," + // 5: praise
                "\"SHARE\" TEXT," + // 6: share
                "\"USERNAME\" TEXT," + // 7: username
                "\"AVATAR\" TEXT," + // 8: avatar
                "\"IMG_PATH\" TEXT," + // 9: imgPath
                "\"DATELINE_STR\" TEXT," + // 10: datelineStr
                "\"SUMMARY\" TEXT," + // 11: summary
                "\"APPURL\" TEXT," + // 12: appurl
                "\"MURL\" TEXT," + // 13: murl
                "\"CLUB_NAME\" TEXT," + // 14: clubName
                "\"CLUB_ID\" TEXT," + // 15: clubId
                "\"STAMP\" TEXT," + // 16: stamp
                "\"TOTAL\" INTEGER NOT NULL," + // 17: total
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 18: dbCreateTime
                "\"DAV_COLOR\" TEXT," + // 19: davColor
                "\"DAV_IMG\" TEXT," + // 20: davImg
                "\"DAV_NAME\" TEXT," + // 21: davName
                "\"TAG\" TEXT," + // 22: tag
                "\"ALLTAGS\" TEXT," + // 23: alltags
                "\"RECIMMENDTAGS\" TEXT);"); // 24: recimmendtags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_CLUB_BY_BRAND_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsClubByBrandListEntity entity) {
        // greenDAO reuses statements, so bindings are cleared first. Otherwise a null field would
        // carry over the previous entity's value.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 unbound, and SQLite generates the id. A set autoId is
        // written into _id explicitly, so inserting an id already in the table conflicts with the
        // primary key.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            // Each field binds at its ordinal plus one: tid is ordinal 1 at index 2, and stamp is
            // ordinal 16 at index 17. Null strings are skipped and stored as NULL.
            stmt.bindString(2, tid);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(4, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(5, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(6, praise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(7, share);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(10, imgPath);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(11, datelineStr);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(12, summary);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(13, appurl);
        }
 
        String murl = entity.getMurl();
        if (murl != null) {
            stmt.bindString(14, murl);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(15, clubName);
        }
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(16, clubId);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(17, stamp);
        }
        // The two primitive fields are bound every time, total at 18 and dbCreateTime at 19, which
        // satisfies their NOT NULL columns. Total's int value is widened to long.
        stmt.bindLong(18, entity.getTotal());
        stmt.bindLong(19, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(20, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(21, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(22, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(23, tag);
        }
 
        String alltags = entity.getAlltags();
        if (alltags != null) {
            stmt.bindString(24, alltags);
        }
 
        String recimmendtags = entity.getRecimmendtags();
        if (recimmendtags != null) {
            // recimmendtags is the last column, ordinal 24, bound at 25.
            stmt.bindString(25, recimmendtags);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsClubByBrandListEntity entity) {
        // Binds the same values as the DatabaseStatement overload but on Android's
        // SQLiteStatement. The two must stay identical.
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
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(4, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(5, replies);
        }
 
        String praise = entity.getPraise();
        if (praise != null) {
            stmt.bindString(6, praise);
        }
 
        String share = entity.getShare();
        if (share != null) {
            stmt.bindString(7, share);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(10, imgPath);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(11, datelineStr);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(12, summary);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(13, appurl);
        }
 
        String murl = entity.getMurl();
        if (murl != null) {
            stmt.bindString(14, murl);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(15, clubName);
        }
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(16, clubId);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(17, stamp);
        }
        stmt.bindLong(18, entity.getTotal());
        stmt.bindLong(19, entity.getDbCreateTime());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(20, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(21, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(22, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(23, tag);
        }
 
        String alltags = entity.getAlltags();
        if (alltags != null) {
            stmt.bindString(24, alltags);
        }
 
        String recimmendtags = entity.getRecimmendtags();
        if (recimmendtags != null) {
            stmt.bindString(25, recimmendtags);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first entity column, so the key is read at offset + 0, or null if NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsClubByBrandListEntity readEntity(Cursor cursor, int offset) {
        // Unlike the other readers in this package, this one reuses the setter overload, so the
        // cursor-to-field mapping lives in one method.
        BbsClubByBrandListEntity entity = new BbsClubByBrandListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsClubByBrandListEntity entity, int offset) {
        // Column offset+i fills the field with ordinal i. At offset 0, _id is column 0 and
        // recimmendtags is column 24. Text columns turn NULL into null.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setViews(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReplies(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPraise(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShare(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsername(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImgPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDatelineStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSummary(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppurl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMurl(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setClubName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setClubId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStamp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // total and dbCreateTime are read without isNull checks, because their columns are NOT
        // NULL.
        entity.setTotal(cursor.getInt(offset + 17));
        entity.setDbCreateTime(cursor.getLong(offset + 18));
        entity.setDavColor(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDavImg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDavName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAlltags(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRecimmendtags(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }

    @Override
    protected final Long updateKeyAfterInsert(BbsClubByBrandListEntity entity, long rowId) {
        // Copies the id SQLite generated into the entity and returns it as the key. For example,
        // rowId 40 sets autoId to 40.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsClubByBrandListEntity entity) {
        // A null entity yields a null key instead of an exception. A saved entity yields its _id
        // value.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsClubByBrandListEntity entity) {
        // True once autoId is set, either by the caller or by updateKeyAfterInsert after an
        // insert.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into entity objects, which updateKeyAfterInsert
        // needs in order to store the generated id.
        return true;
    }

}
