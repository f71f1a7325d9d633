/*
 * Stores FenrivoSearchResultEntity objects in one SQLite table through greenDAO's AbstractDao,
 * keyed by a Long autoId that SQLite assigns. The static createTable and dropTable build and
 * remove the schema from a Database, with no DAO instance needed. On writes, the base class hands
 * each entity to bindValues, which fills the statement's 1-based parameters, and after an insert
 * updateKeyAfterInsert copies the new row id back into the entity. On reads, readKey and the two
 * readEntity methods take values from a cursor row starting at a given offset, turning SQL NULL
 * into Java null for every nullable column.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FENRIVO_SEARCH_RESULT_ENTITY".
*/
public class FenrivoSearchResultEntityDao extends AbstractDao<FenrivoSearchResultEntity, Long> {

    /**
     * Maps FenrivoSearchResultEntity rows to this table, with the Long key taken from autoId. Four
     * orderings must agree: the Property ordinals, the column order in createTable, the bind
     * indexes in both bindValues methods, and the cursor positions in both readEntity methods.
     * Adding, removing or moving a column means changing all four. Keep this name in step with the
     * quoted table name written out in createTable and dropTable, which do not use this constant.
     */
    public static final String TABLENAME = "FENRIVO_SEARCH_RESULT_ENTITY";

    /**
     * Properties of entity FenrivoSearchResultEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key (the true argument). Its column _id is declared
         * INTEGER PRIMARY KEY AUTOINCREMENT in createTable, so it holds SQLite's row id.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Ordinal 1 here means position 1 in the createTable column list, bind index 2 in
         * bindValues, and cursor position offset + 1 in readEntity; every other property follows
         * the same shift.
         */
        public final static Property Fid = new Property(1, String.class, "fid", false, "FID");
        public final static Property Summary = new Property(2, String.class, "summary", false, "SUMMARY");
        public final static Property DatelineStr = new Property(3, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property RepliesStr = new Property(4, String.class, "repliesStr", false, "REPLIES_STR");
        public final static Property Isvideo = new Property(5, String.class, "isvideo", false, "ISVIDEO");
        public final static Property Appurl = new Property(6, String.class, "appurl", false, "APPURL");
        public final static Property Avatar = new Property(7, String.class, "avatar", false, "AVATAR");
        public final static Property Lable = new Property(8, String.class, "lable", false, "LABLE");
        public final static Property Typeid = new Property(9, String.class, "typeid", false, "TYPEID");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Shares = new Property(11, String.class, "shares", false, "SHARES");
        public final static Property Uid = new Property(12, String.class, "uid", false, "UID");
        public final static Property Replies = new Property(13, String.class, "replies", false, "REPLIES");
        public final static Property ViewStr = new Property(14, String.class, "viewStr", false, "VIEW_STR");
        public final static Property Name = new Property(15, String.class, "name", false, "NAME");
        public final static Property ShareStr = new Property(16, String.class, "shareStr", false, "SHARE_STR");
        public final static Property Lastpost = new Property(17, String.class, "lastpost", false, "LASTPOST");
        /**
         * Id is an ordinary nullable TEXT column named ID, separate from the table key, which is
         * AutoId on column _id; queries on Id do not look up by key.
         */
        public final static Property Id = new Property(18, String.class, "id", false, "ID");
        public final static Property Views = new Property(19, String.class, "views", false, "VIEWS");
        public final static Property Username = new Property(20, String.class, "username", false, "USERNAME");
        public final static Property Status = new Property(21, String.class, "status", false, "STATUS");
        public final static Property Image1 = new Property(22, String.class, "image1", false, "IMAGE1");
        public final static Property Type1 = new Property(23, String.class, "type1", false, "TYPE1");
        public final static Property Image2 = new Property(24, String.class, "image2", false, "IMAGE2");
        public final static Property Type2 = new Property(25, String.class, "type2", false, "TYPE2");
        public final static Property Image3 = new Property(26, String.class, "image3", false, "IMAGE3");
        public final static Property Type3 = new Property(27, String.class, "type3", false, "TYPE3");
        public final static Property CategoryName = new Property(28, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property BrandName = new Property(29, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(30, String.class, "modelName", false, "MODEL_NAME");
        /**
         * ImageSize, DbCreateTime and Total are the only primitive-typed properties. A primitive
         * cannot be null, so createTable declares them INTEGER NOT NULL and bindValues binds them
         * without a null check.
         */
        public final static Property ImageSize = new Property(31, int.class, "imageSize", false, "IMAGE_SIZE");
        /**
         * Declared long, unlike the two int neighbours, so the full 64-bit value is stored and
         * read back with getLong.
         */
        public final static Property DbCreateTime = new Property(32, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Total = new Property(33, int.class, "total", false, "TOTAL");
        public final static Property DavColor = new Property(34, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(35, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(36, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(37, String.class, "tag", false, "TAG");
        public final static Property IsImg = new Property(38, String.class, "isImg", false, "IS_IMG");
        public final static Property CountTitle = new Property(39, String.class, "countTitle", false, "COUNT_TITLE");
        public final static Property Img = new Property(40, String.class, "img", false, "IMG");
        public final static Property Style = new Property(41, String.class, "style", false, "STYLE");
        /**
         * Stamp has ordinal 42, the last one; with ordinals starting at 0 the table has 43 columns
         * and the highest bind index is 43.
         */
        public final static Property Stamp = new Property(42, String.class, "stamp", false, "STAMP");
    }


    /**
     * Builds the DAO from a DaoConfig alone, passing no session to the base class.
     */
    public FenrivoSearchResultEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, but also passes the DaoSession on to AbstractDao together with the config.
     */
    public FenrivoSearchResultEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it apart from the quoted table name. With
        // ifNotExists false the statement is plain CREATE TABLE, which SQLite rejects if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column name is double-quoted so that words such as TYPE, STATUS or NAME are taken
        // as identifiers. The key column has no NOT NULL, so an insert that leaves it unbound gets
        // a new id from AUTOINCREMENT, which does not reuse ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"FENRIVO_SEARCH_RESULT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"FID\" TEXT," + // 1: fid
                "\"SUMMARY\" TEXT," + // 2: summary
                "\"DATELINE_STR\" TEXT," + // 3: datelineStr
                "\"REPLIES_STR\" TEXT," + // 4: repliesStr
                "\"ISVIDEO\" TEXT," + // 5: isvideo
                "\"APPURL\" TEXT," + // 6: appurl
                "\"AVATAR\" TEXT," + // 7: avatar
                "\"LABLE\" TEXT," + // 8: lable
                "\"TYPEID\" TEXT," + // 9: typeid
                "\"TYPE\" TEXT," + // 10: type
                "\"SHARES\" TEXT," + // 11: shares
                "\"UID\" TEXT," + // 12: uid
                "\"REPLIES\" TEXT," + // 13: replies
                "\"VIEW_STR\" TEXT," + // 14: viewStr
                "\"NAME\" TEXT," + // 15: name
                "\"SHARE_STR\" TEXT," + // 16: shareStr
                "\"LASTPOST\" TEXT," + // 17: lastpost
                "\"ID\" TEXT," + // 18: id
                "\"VIEWS\" TEXT," + // 19: views
                "\"USERNAME\" TEXT," + // 20: username
                "\"STATUS\" TEXT," + // 21: status
                "\"IMAGE1\" TEXT," + // 22: image1
                "\"TYPE1\" TEXT," + // 23: type1
                "\"IMAGE2\" TEXT," + // 24: image2
                "\"TYPE2\" TEXT," + // 25: type2
                "\"IMAGE3\" TEXT," + // 26: image3
                "\"TYPE3\" TEXT," + // 27: type3
                "\"CATEGORY_NAME\" TEXT," + // 28: categoryName
                "\"BRAND_NAME\" TEXT," + // 29: brandName
                "\"MODEL_NAME\" TEXT," + // 30: modelName
                "\"IMAGE_SIZE\" INTEGER NOT NULL ," + // 31: imageSize
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 32: dbCreateTime
                "\"TOTAL\" INTEGER NOT NULL ," + // 33: total
                "\"DAV_COLOR\" TEXT," + // 34: davColor
                "\"DAV_IMG\" TEXT," + // 35: davImg
                "\"DAV_NAME\" TEXT," + // 36: davName
                "\"TAG\" TEXT," + // 37: tag
                "\"IS_IMG\" TEXT," + // 38: isImg
                "\"COUNT_TITLE\" TEXT," + // 39: countTitle
                "\"IMG\" TEXT," + // 40: img
                "\"STYLE\" TEXT," + // 41: style
                "\"STAMP\" TEXT);"); // 42: stamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL becomes DROP TABLE IF EXISTS "FENRIVO_SEARCH_RESULT_ENTITY"
        // and a missing table is not an error; with false, dropping an absent table fails.
        // Dropping removes all stored rows with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FENRIVO_SEARCH_RESULT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes every property of the entity into the statement, one parameter per column in table
     * order. Parameters are 1-based, so ordinal n goes to index n + 1: autoId at 1, fid at 2,
     * stamp at 43. This overload takes greenDAO's DatabaseStatement wrapper; the SQLiteStatement
     * overload below binds the same values at the same indexes and the two must stay in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FenrivoSearchResultEntity entity) {
        // Resets all parameters to NULL first, so a value skipped below because it is null is sent
        // as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 NULL, so an insert lets SQLite choose the key; a
        // non-null autoId is written as given.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // Each nullable String uses the same pattern: bind only when non-null, otherwise the
        // parameter stays NULL from clearBindings and the column stores NULL.
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(4, datelineStr);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(5, repliesStr);
        }
 
        String isvideo = entity.getIsvideo();
        if (isvideo != null) {
            stmt.bindString(6, isvideo);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(7, appurl);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
 
        String lable = entity.getLable();
        if (lable != null) {
            stmt.bindString(9, lable);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(10, typeid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String shares = entity.getShares();
        if (shares != null) {
            stmt.bindString(12, shares);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(13, uid);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, replies);
        }
 
        String viewStr = entity.getViewStr();
        if (viewStr != null) {
            stmt.bindString(15, viewStr);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
 
        String shareStr = entity.getShareStr();
        if (shareStr != null) {
            stmt.bindString(17, shareStr);
        }
 
        String lastpost = entity.getLastpost();
        if (lastpost != null) {
            stmt.bindString(18, lastpost);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(19, id);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(20, views);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(21, username);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(23, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(24, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(25, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(26, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(27, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(28, type3);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(29, categoryName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(30, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(31, modelName);
        }
        // The three primitive fields are bound unconditionally at indexes 32 to 34, between
        // modelName at 31 and davColor at 35. imageSize and total are int values widened to long
        // by bindLong; dbCreateTime is already long.
        stmt.bindLong(32, entity.getImageSize());
        stmt.bindLong(33, entity.getDbCreateTime());
        stmt.bindLong(34, entity.getTotal());
 
        // Indexes resume at 35 for davColor, which is its ordinal 34 plus one.
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(35, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(36, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(37, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(38, tag);
        }
 
        String isImg = entity.getIsImg();
        if (isImg != null) {
            stmt.bindString(39, isImg);
        }
 
        String countTitle = entity.getCountTitle();
        if (countTitle != null) {
            stmt.bindString(40, countTitle);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(41, img);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(42, style);
        }
 
        // stamp fills index 43, the last parameter, matching the last column of createTable.
        String stamp = entity.getStamp();
        if (stamp != null) {
            stmt.bindString(43, stamp);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's SQLiteStatement
     * directly. Any change to an index or a null check here must be made in the other overload
     * too, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FenrivoSearchResultEntity entity) {
        // Clearing here has the same purpose as in the other overload: unbound nullable values
        // must end up NULL.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(2, fid);
        }
 
        String summary = entity.getSummary();
        if (summary != null) {
            stmt.bindString(3, summary);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(4, datelineStr);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(5, repliesStr);
        }
 
        String isvideo = entity.getIsvideo();
        if (isvideo != null) {
            stmt.bindString(6, isvideo);
        }
 
        String appurl = entity.getAppurl();
        if (appurl != null) {
            stmt.bindString(7, appurl);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(8, avatar);
        }
 
        String lable = entity.getLable();
        if (lable != null) {
            stmt.bindString(9, lable);
        }
 
        String typeid = entity.getTypeid();
        if (typeid != null) {
            stmt.bindString(10, typeid);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String shares = entity.getShares();
        if (shares != null) {
            stmt.bindString(12, shares);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(13, uid);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, replies);
        }
 
        String viewStr = entity.getViewStr();
        if (viewStr != null) {
            stmt.bindString(15, viewStr);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(16, name);
        }
 
        String shareStr = entity.getShareStr();
        if (shareStr != null) {
            stmt.bindString(17, shareStr);
        }
 
        String lastpost = entity.getLastpost();
        if (lastpost != null) {
            stmt.bindString(18, lastpost);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(19, id);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(20, views);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(21, username);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(22, status);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(23, image1);
        }
 
        String type1 = entity.getType1();
        if (type1 != null) {
            stmt.bindString(24, type1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(25, image2);
        }
 
        String type2 = entity.getType2();
        if (type2 != null) {
            stmt.bindString(26, type2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(27, image3);
        }
 
        String type3 = entity.getType3();
        if (type3 != null) {
            stmt.bindString(28, type3);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(29, categoryName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(30, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(31, modelName);
        }
        // Same unconditional binding of imageSize, dbCreateTime and total at indexes 32 to 34 as
        // in the other overload.
        stmt.bindLong(32, entity.getImageSize());
        stmt.bindLong(33, entity.getDbCreateTime());
        stmt.bindLong(34, entity.getTotal());
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(35, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(36, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(37, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(38, tag);
        }
 
        String isImg = entity.getIsImg();
        if (isImg != null) {
            stmt.bindString(39, isImg);
        }
 
        String countTitle = entity.getCountTitle();
        if (countTitle != null) {
            stmt.bindString(40, countTitle);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(41, img);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(42, style);
        }
 
        String stamp = entity.getStamp();
        if (stamp != null) {
            // Last parameter, index 43, as in the other overload.
            stmt.bindString(43, stamp);
        }
    }

    /**
     * Reads only the key, from the column at offset, which is the first of this entity's columns
     * in the row. A NULL there yields null rather than a number, so callers can tell a missing key
     * from a real one.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FenrivoSearchResultEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row through the all-arguments constructor, whose
        // parameter order must match the column order. offset is where this entity's first column
        // sits in the row: with offset 0, stamp comes from position 42; with offset 5, autoId
        // comes from 5 and stamp from 47. Nullable columns map SQL NULL to null, and the three NOT
        // NULL numbers are read directly.
        FenrivoSearchResultEntity entity = new FenrivoSearchResultEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // summary
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // datelineStr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // repliesStr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // isvideo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // avatar
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // lable
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // typeid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shares
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // uid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // replies
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // viewStr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // name
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shareStr
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lastpost
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // id
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // views
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // username
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // status
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // image1
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // type1
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // image2
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // type2
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // image3
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // type3
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // categoryName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // brandName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // modelName
            cursor.getInt(offset + 31), // imageSize
            cursor.getLong(offset + 32), // dbCreateTime
            cursor.getInt(offset + 33), // total
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // davColor
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // davImg
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // davName
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // tag
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // isImg
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // countTitle
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // img
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // style
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // stamp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FenrivoSearchResultEntity entity, int offset) {
        // Overwrites every field of an existing entity in place from the row, using the same
        // offset rule as the method above. A field becomes null whenever its column is NULL,
        // whatever it held before.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSummary(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDatelineStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRepliesStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsvideo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAvatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLable(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTypeid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShares(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReplies(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setViewStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShareStr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLastpost(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setViews(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setUsername(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setImage1(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setType1(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setImage2(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setType2(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setImage3(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setType3(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCategoryName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBrandName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setModelName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // imageSize, dbCreateTime and total come from NOT NULL columns, so they are read without
        // an isNull check; getInt returns the int values that bindValues wrote as longs.
        entity.setImageSize(cursor.getInt(offset + 31));
        entity.setDbCreateTime(cursor.getLong(offset + 32));
        entity.setTotal(cursor.getInt(offset + 33));
        entity.setDavColor(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDavImg(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setDavName(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTag(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setIsImg(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCountTitle(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setImg(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setStyle(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setStamp(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FenrivoSearchResultEntity entity, long rowId) {
        // After an insert the base class passes the row id SQLite chose; storing it in autoId lets
        // later key-based updates or deletes find this row. For example, if SQLite assigns row id
        // 7, autoId becomes 7 and 7 is returned as the key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FenrivoSearchResultEntity entity) {
        // A null entity gives null instead of throwing. Otherwise the key is autoId, which stays
        // null until it is set, for example by updateKeyAfterInsert or readEntity.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FenrivoSearchResultEntity entity) {
        // True only when autoId is set; an entity built in memory without an id reports false
        // until an insert stores its row id.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this table from entities,
        // matching them by their autoId key.
        return true;
    }
    
}
