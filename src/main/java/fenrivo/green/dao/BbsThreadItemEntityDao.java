/*
 * Maps each BbsThreadItemEntity to one row of a 25-column table whose columns are all TEXT, using
 * the greenDAO AbstractDao base class. On write, the two bindValues overloads copy the entity's
 * getters into statement parameters 1 to 25 in column order. On read, the two readEntity methods
 * pull cursor columns offset+0 to offset+24 back into an entity. The ranking and images fields are
 * not plain strings, so the two converter fields serialise them to TEXT on write and parse them
 * back on read. The key type is Void and every key method returns null or false, so rows carry no
 * identity the DAO can track. The column order in createTable, the Property ordinals, the bind
 * indexes and the cursor offsets must stay aligned.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.NormalImgListConvert;
import com.fenrivo.cehomemodel.entity.greendao.RankConvert;
import com.fenrivo.cehomemodel.entity.greendao.Ranking;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BBS_THREAD_ITEM_ENTITY".
*/
public class BbsThreadItemEntityDao extends AbstractDao<BbsThreadItemEntity, Void> {

    /**
     * createTable and dropTable write this table name as their own quoted literals and do not read
     * this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "BBS_THREAD_ITEM_ENTITY";

    /**
     * Turns a Ranking into the string stored in the RANKING column and parses it back. The same
     * instance serves both bindValues overloads and both readEntity methods, so a stored value
     * must round-trip through this one converter.
     */
    private final RankConvert rankingConverter = new RankConvert();

    /**
     * Turns the entity's list of NormalImgItem into the single string stored in IMAGES and back.
     * Like the ranking converter, it is called only for non-null values in both directions.
     */
    private final NormalImgListConvert imagesConverter = new NormalImgListConvert();

    /**
     * Properties of entity BbsThreadItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table, so it is also the cursor offset in
         * readEntity. The bind index is the ordinal plus one, because statement parameters start
         * at 1: TID has ordinal 0, bind index 1 and cursor column offset+0. The false argument
         * marks the column as not the primary key.
         */
        public final static Property Tid = new Property(0, String.class, "tid", false, "TID");
        public final static Property Subject = new Property(1, String.class, "subject", false, "SUBJECT");
        public final static Property Summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property Dateline = new Property(3, String.class, "dateline", false, "DATELINE");
        public final static Property DatelineStr = new Property(4, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property ViewsStr = new Property(5, String.class, "viewsStr", false, "VIEWS_STR");
        public final static Property PraiseStr = new Property(6, String.class, "praiseStr", false, "PRAISE_STR");
        public final static Property ShareStr = new Property(7, String.class, "shareStr", false, "SHARE_STR");
        public final static Property RepliesStr = new Property(8, String.class, "repliesStr", false, "REPLIES_STR");
        public final static Property Stamp = new Property(9, String.class, "stamp", false, "STAMP");
        public final static Property IsPraise = new Property(10, String.class, "isPraise", false, "IS_PRAISE");
        public final static Property ThreadType = new Property(11, String.class, "threadType", false, "THREAD_TYPE");
        public final static Property Resolved = new Property(12, String.class, "resolved", false, "RESOLVED");
        public final static Property Province = new Property(13, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(14, String.class, "city", false, "CITY");
        public final static Property Uid = new Property(15, String.class, "uid", false, "UID");
        public final static Property Euid = new Property(16, String.class, "euid", false, "EUID");
        public final static Property Username = new Property(17, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(18, String.class, "avatar", false, "AVATAR");
        public final static Property DavName = new Property(19, String.class, "davName", false, "DAV_NAME");
        public final static Property DavColor = new Property(20, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(21, String.class, "davImg", false, "DAV_IMG");
        public final static Property IsDynamic = new Property(22, String.class, "isDynamic", false, "IS_DYNAMIC");
        /**
         * Declared as String because the column holds the converter's text, even though the entity
         * holds a Ranking object; the same applies to Images, which holds a list.
         */
        public final static Property Ranking = new Property(23, String.class, "ranking", false, "RANKING");
        public final static Property Images = new Property(24, String.class, "images", false, "IMAGES");
    }


    /**
     * Builds the DAO from the table configuration alone, with no DaoSession attached.
     */
    public BbsThreadItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also links the DAO to a DaoSession, passed through to the base class.
     */
    public BbsThreadItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL valid. With true the statement starts "CREATE TABLE IF
        // NOT EXISTS ", and with false it starts "CREATE TABLE ", which fails if the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The columns are declared with no PRIMARY KEY, NOT NULL or UNIQUE constraints. Nothing in
        // this schema stops two rows from sharing the same TID, and any column may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_THREAD_ITEM_ENTITY\" (" +
                "\"TID\" TEXT," + // 0: tid
                "\"SUBJECT\" TEXT," + // 1: subject
                "\"SUMMARY\" TEXT," + // 2: summary
                "\"DATELINE\" TEXT," + // 3: dateline
                "\"DATELINE_STR\" TEXT," + // 4: datelineStr
                "\"VIEWS_STR\" TEXT," + // 5: viewsStr
                "\"PRAISE_STR\" TEXT," + // 6: praiseStr
                "\"SHARE_STR\" TEXT," + // 7: shareStr
                "\"REPLIES_STR\" TEXT," + // 8: repliesStr
                "\"STAMP\" TEXT," + // 9: stamp
                "\"IS_PRAISE\" TEXT," + // 10: isPraise
                "\"THREAD_TYPE\" TEXT," + // 11: threadType
                "\"RESOLVED\" TEXT," + // 12: resolved
                "\"PROVINCE\" TEXT," + // 13: province
                "\"CITY\" TEXT," + // 14: city
                "\"UID\" TEXT," + // 15: uid
                "\"EUID\" TEXT," + // 16: euid
                "\"USERNAME\" TEXT," + // 17: username
                "\"AVATAR\" TEXT," + // 18: avatar
                "\"DAV_NAME\" TEXT," + // 19: davName
                "\"DAV_COLOR\" TEXT," + // 20: davColor
                "\"DAV_IMG\" TEXT," + // 21: davImg
                "\"IS_DYNAMIC\" TEXT," + // 22: isDynamic
                "\"RANKING\" TEXT," + // 23: ranking
                "\"IMAGES\" TEXT);"); // 24: images
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "BBS_THREAD_ITEM_ENTITY", which
        // succeeds even when the table is absent. With false, dropping a missing table raises an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_THREAD_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert statement built on greenDAO's Database abstraction. The SQLiteStatement
     * overload below must bind the same values at the same indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsThreadItemEntity entity) {
        // greenDAO can reuse a compiled statement for many entities. Clearing first means a field
        // skipped below binds as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Each field is bound only when non-null. A null getter result leaves its parameter
        // cleared, so that column is stored as NULL rather than as the text "null".
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(1, tid);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String dateline = entity.getDateline();
        if (dateline != null) {
            stmt.bindString(4, dateline);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(5, datelineStr);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(6, viewsStr);
        }
 
        String praiseStr = entity.getPraiseStr();
        if (praiseStr != null) {
            stmt.bindString(7, praiseStr);
        }
 
        String shareStr = entity.getShareStr();
        if (shareStr != null) {
            stmt.bindString(8, shareStr);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(9, repliesStr);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(10, stamp);
        }
 
        // isPraise, resolved and isDynamic are stored as TEXT exactly as the entity holds them,
        // with no conversion to a boolean or integer.
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(11, isPraise);
        }
 
        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(12, threadType);
        }
 
        String resolved = entity.getResolved();
        if (resolved != null) {
            stmt.bindString(13, resolved);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(14, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(15, city);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String euid = entity.getEuid();
        if (euid != null) {
            stmt.bindString(17, euid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(18, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(19, avatar);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(20, davName);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(21, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(22, davImg);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(23, isDynamic);
        }
 
        // A null Ranking is skipped before the converter is reached, so convertToDatabaseValue
        // never receives null from this method. The string it returns lands in parameter 24, the
        // RANKING column.
        Ranking ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(24, rankingConverter.convertToDatabaseValue(ranking));
        }
 
        // Only a null list is skipped. An empty but non-null list still goes through the
        // converter, and whatever string it returns is bound to parameter 25, the IMAGES column.
        List<BbsThreadItemEntity.NormalImgItem> images = entity.getImages();
        if (images != null) {
            stmt.bindString(25, imagesConverter.convertToDatabaseValue(images));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement. Any
     * column added or reordered must change both overloads identically, or rows will differ
     * depending on which path writes them.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsThreadItemEntity entity) {
        stmt.clearBindings();
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(1, tid);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(2, subject);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String dateline = entity.getDateline();
        if (dateline != null) {
            stmt.bindString(4, dateline);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(5, datelineStr);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(6, viewsStr);
        }
 
        String praiseStr = entity.getPraiseStr();
        if (praiseStr != null) {
            stmt.bindString(7, praiseStr);
        }
 
        String shareStr = entity.getShareStr();
        if (shareStr != null) {
            stmt.bindString(8, shareStr);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(9, repliesStr);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(10, stamp);
        }
 
        String isPraise = entity.getIsPraise();
        if (isPraise != null) {
            stmt.bindString(11, isPraise);
        }
 
        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(12, threadType);
        }
 
        String resolved = entity.getResolved();
        if (resolved != null) {
            stmt.bindString(13, resolved);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(14, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(15, city);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String euid = entity.getEuid();
        if (euid != null) {
            stmt.bindString(17, euid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(18, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(19, avatar);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(20, davName);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(21, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(22, davImg);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(23, isDynamic);
        }
 
        Ranking ranking = entity.getRanking();
        if (ranking != null) {
            stmt.bindString(24, rankingConverter.convertToDatabaseValue(ranking));
        }
 
        List<BbsThreadItemEntity.NormalImgItem> images = entity.getImages();
        if (images != null) {
            stmt.bindString(25, imagesConverter.convertToDatabaseValue(images));
        }
    }
    
    /**
     * Returns null because the table has no key column, so there is nothing in the cursor to read
     * as a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BbsThreadItemEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so this entity's 25 columns may start anywhere in a
        // wider cursor row. With offset 0, tid comes from column 0 and images from column 24; with
        // offset 3, from columns 3 and 27. Each SQL NULL becomes a null field, and the converters
        // run only on non-null text.
        BbsThreadItemEntity entity = new BbsThreadItemEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // subject
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // summary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dateline
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // datelineStr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // viewsStr
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // praiseStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // shareStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // repliesStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // stamp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isPraise
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // threadType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resolved
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // province
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // city
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // euid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // username
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // avatar
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // davName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // davColor
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // davImg
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isDynamic
            cursor.isNull(offset + 23) ? null : rankingConverter.convertToEntityProperty(cursor.getString(offset + 23)), // ranking
            cursor.isNull(offset + 24) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 24)) // images
        );
        // Returns a newly built instance; the DAO does not store or attach it anywhere here.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, using the same offsets and null
     * handling as the constructor-based readEntity. Fields whose column is NULL are set back to
     * null rather than left unchanged.
     */
    @Override
    public void readEntity(Cursor cursor, BbsThreadItemEntity entity, int offset) {
        entity.setTid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSubject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateline(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDatelineStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setViewsStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPraiseStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShareStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRepliesStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStamp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsPraise(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setThreadType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResolved(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setProvince(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCity(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setEuid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUsername(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAvatar(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDavName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDavColor(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDavImg(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsDynamic(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // The converters run only when the column is non-null, matching the write side, where null
        // values are never passed to them.
        entity.setRanking(cursor.isNull(offset + 23) ? null : rankingConverter.convertToEntityProperty(cursor.getString(offset + 23)));
        entity.setImages(cursor.isNull(offset + 24) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 24)));
     }
    
    /**
     * The row id SQLite assigns on insert is ignored and nothing is written back into the entity,
     * because the entity has no key property to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsThreadItemEntity entity, long rowId) {
        return null;
    }
    
    /**
     * Always returns null, so key-based lookups have nothing to match for entities of this type.
     */
    @Override
    public Void getKey(BbsThreadItemEntity entity) {
        return null;
    }

    /**
     * Always false: to the base class, no entity of this type ever counts as having a key,
     * whatever its TID holds.
     */
    @Override
    public boolean hasKey(BbsThreadItemEntity entity) {
        return false;
    }

    /**
     * Returning true tells the base class that entities of this type may be updated; entities do
     * not carry the row id, since updateKeyAfterInsert writes nothing back.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
