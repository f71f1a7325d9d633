/*
 * Maps QaClassListEnity objects to rows of the QA_CLASS_LIST_ENITY SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long autoId stored in the _id column. The Properties list, the
 * CREATE TABLE statement, both bindValues methods and both readEntity methods all describe the
 * same 31 columns in the same order: property ordinal n is cursor column offset + n and statement
 * parameter n + 1. Writes go through bindValues, which fills a prepared statement from the
 * entity's getters. Reads go through readKey and readEntity, which rebuild or refresh an entity
 * from a cursor row. After an insert, updateKeyAfterInsert copies the new row id back into the
 * entity, so later calls that need a key find the row through getKey.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QA_CLASS_LIST_ENITY".
*/
public class QaClassListEnityDao extends AbstractDao<QaClassListEnity, Long> {

    /**
     * Public name of the table; createTable and dropTable repeat the same name as string literals
     * rather than using this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "QA_CLASS_LIST_ENITY";

    /**
     * Properties of entity QaClassListEnity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal 0 is the only primary key and maps to the _id column, which is also the cursor
         * offset readKey uses. The ordinals must stay dense and in column order, because the bind
         * indexes and cursor offsets elsewhere in this class are hard-coded to match them.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Ordinals 1 to 27 are String properties stored in TEXT columns that may hold NULL; even
         * count-like values such as views and replies are kept as text, not numbers.
         */
        public final static Property QId = new Property(1, String.class, "qId", false, "Q_ID");
        public final static Property Qtitle = new Property(2, String.class, "qtitle", false, "QTITLE");
        public final static Property QDesc = new Property(3, String.class, "qDesc", false, "Q_DESC");
        public final static Property TypeList = new Property(4, String.class, "typeList", false, "TYPE_LIST");
        public final static Property QTypeId = new Property(5, String.class, "qTypeId", false, "Q_TYPE_ID");
        public final static Property QTypeName = new Property(6, String.class, "qTypeName", false, "Q_TYPE_NAME");
        public final static Property Uid = new Property(7, String.class, "uid", false, "UID");
        public final static Property UserName = new Property(8, String.class, "userName", false, "USER_NAME");
        public final static Property Avater = new Property(9, String.class, "avater", false, "AVATER");
        public final static Property DateLineStr = new Property(10, String.class, "dateLineStr", false, "DATE_LINE_STR");
        public final static Property Views = new Property(11, String.class, "views", false, "VIEWS");
        public final static Property Replies = new Property(12, String.class, "replies", false, "REPLIES");
        public final static Property IsSolve = new Property(13, String.class, "isSolve", false, "IS_SOLVE");
        public final static Property AllowTel = new Property(14, String.class, "allowTel", false, "ALLOW_TEL");
        public final static Property Image1 = new Property(15, String.class, "image1", false, "IMAGE1");
        public final static Property Image2 = new Property(16, String.class, "image2", false, "IMAGE2");
        public final static Property Image3 = new Property(17, String.class, "image3", false, "IMAGE3");
        public final static Property IsVideo = new Property(18, String.class, "isVideo", false, "IS_VIDEO");
        public final static Property Address = new Property(19, String.class, "address", false, "ADDRESS");
        public final static Property CategoryName = new Property(20, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property BrandName = new Property(21, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(22, String.class, "modelName", false, "MODEL_NAME");
        public final static Property AppUrl = new Property(23, String.class, "appUrl", false, "APP_URL");
        public final static Property MUrl = new Property(24, String.class, "mUrl", false, "M_URL");
        public final static Property ViewsStr = new Property(25, String.class, "viewsStr", false, "VIEWS_STR");
        public final static Property IsFav = new Property(26, String.class, "isFav", false, "IS_FAV");
        public final static Property RepliesStr = new Property(27, String.class, "repliesStr", false, "REPLIES_STR");
        /**
         * The last three properties use primitive types, so the entity can never hold null for
         * them; their columns are declared NOT NULL and are always bound and read without a null
         * check.
         */
        public final static Property DbCreateTime = new Property(28, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(29, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(30, int.class, "count", false, "COUNT");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session passed to the base class.
     */
    public QaClassListEnityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with both the table configuration and a session, both handed unchanged to the
     * base class.
     */
    public QaClassListEnityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the clause is inserted, giving CREATE TABLE IF NOT EXISTS
        // "QA_CLASS_LIST_ENITY" (...), so a call on a database that already has the table does
        // nothing; with false the plain CREATE TABLE fails if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so a row inserted with a NULL _id gets a fresh row id that SQLite does
        // not reuse from deleted rows. The TEXT columns accept NULL, while the three trailing
        // INTEGER columns are NOT NULL and back the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_CLASS_LIST_ENITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"Q_ID\" TEXT," + // 1: qId
                "\"QTITLE\" TEXT," + // 2: qtitle
                "\"Q_DESC\" TEXT," + // 3: qDesc
                "\"TYPE_LIST\" TEXT," + // 4: typeList
                "\"Q_TYPE_ID\" TEXT," + // 5: qTypeId
                "\"Q_TYPE_NAME\" TEXT," + // 6: qTypeName
                "\"UID\" TEXT," + // 7: uid
                "\"USER_NAME\" TEXT," + // 8: userName
                "\"AVATER\" TEXT," + // 9: avater
                "\"DATE_LINE_STR\" TEXT," + // 10: dateLineStr
                "\"VIEWS\" TEXT," + // 11: views
                "\"REPLIES\" TEXT," + // 12: replies
                "\"IS_SOLVE\" TEXT," + // 13: isSolve
                "\"ALLOW_TEL\" TEXT," + // 14: allowTel
                "\"IMAGE1\" TEXT," + // 15: image1
                "\"IMAGE2\" TEXT," + // 16: image2
                "\"IMAGE3\" TEXT," + // 17: image3
                "\"IS_VIDEO\" TEXT," + // 18: isVideo
                "\"ADDRESS\" TEXT," + // 19: address
                "\"CATEGORY_NAME\" TEXT," + // 20: categoryName
                "\"BRAND_NAME\" TEXT," + // 21: brandName
                "\"MODEL_NAME\" TEXT," + // 22: modelName
                "\"APP_URL\" TEXT," + // 23: appUrl
                "\"M_URL\" TEXT," + // 24: mUrl
                "\"VIEWS_STR\" TEXT," + // 25: viewsStr
                "\"IS_FAV\" TEXT," + // 26: isFav
                "\"REPLIES_STR\" TEXT," + // 27: repliesStr
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 28: dbCreateTime
                "\"IMG_SIZE\" INTEGER NOT NULL ," + // 29: imgSize
                "\"COUNT\" INTEGER NOT NULL );"); // 30: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "QA_CLASS_LIST_ENITY", which does
        // nothing when the table is absent; with false the statement fails in that case. Dropping
        // the table removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_CLASS_LIST_ENITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from the entity. The parameter index is the property
     * ordinal plus one, because SQL parameter indexes start at 1. The SQLiteStatement overload
     * below performs the same binding, and the two must be kept identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QaClassListEnity entity) {
        // Resetting every parameter to NULL first matters because null fields are simply not
        // bound. If the statement is reused, a skipped index would otherwise keep the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 as NULL, so on insert the AUTOINCREMENT _id column
        // receives a new row id, which updateKeyAfterInsert then stores back in the entity.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // Each String field follows the same pattern: bind only when non-null, so that null
        // becomes SQL NULL. For example, qId at ordinal 1 goes to parameter 2.
        String qId = entity.getQId();
        if (qId != null) {
            stmt.bindString(2, qId);
        }
 
        String qtitle = entity.getQtitle();
        if (qtitle != null) {
            stmt.bindString(3, qtitle);
        }
 
        String qDesc = entity.getQDesc();
        if (qDesc != null) {
            stmt.bindString(4, qDesc);
        }
 
        String typeList = entity.getTypeList();
        if (typeList != null) {
            stmt.bindString(5, typeList);
        }
 
        String qTypeId = entity.getQTypeId();
        if (qTypeId != null) {
            stmt.bindString(6, qTypeId);
        }
 
        String qTypeName = entity.getQTypeName();
        if (qTypeName != null) {
            stmt.bindString(7, qTypeName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(10, avater);
        }
 
        String dateLineStr = entity.getDateLineStr();
        if (dateLineStr != null) {
            stmt.bindString(11, dateLineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(12, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(13, replies);
        }
 
        String isSolve = entity.getIsSolve();
        if (isSolve != null) {
            stmt.bindString(14, isSolve);
        }
 
        String allowTel = entity.getAllowTel();
        if (allowTel != null) {
            stmt.bindString(15, allowTel);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(16, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(17, image2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(18, image3);
        }
 
        String isVideo = entity.getIsVideo();
        if (isVideo != null) {
            stmt.bindString(19, isVideo);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(20, address);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(21, categoryName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(22, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(23, modelName);
        }
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(24, appUrl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(25, mUrl);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(26, viewsStr);
        }
 
        String isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindString(27, isFav);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(28, repliesStr);
        }
        // The three primitive fields are bound unconditionally, matching their NOT NULL columns;
        // imgSize and count are ints widened to long for bindLong.
        stmt.bindLong(29, entity.getDbCreateTime());
        stmt.bindLong(30, entity.getImgSize());
        // Index 31 is ordinal 30, the last Property, so all 31 columns are covered.
        stmt.bindLong(31, entity.getCount());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, for a raw Android
     * SQLiteStatement; any column change must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QaClassListEnity entity) {
        // Starts from all-NULL parameters, so fields skipped by the null checks below are written
        // as NULL rather than as leftover values.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String qId = entity.getQId();
        if (qId != null) {
            stmt.bindString(2, qId);
        }
 
        String qtitle = entity.getQtitle();
        if (qtitle != null) {
            stmt.bindString(3, qtitle);
        }
 
        String qDesc = entity.getQDesc();
        if (qDesc != null) {
            stmt.bindString(4, qDesc);
        }
 
        String typeList = entity.getTypeList();
        if (typeList != null) {
            stmt.bindString(5, typeList);
        }
 
        String qTypeId = entity.getQTypeId();
        if (qTypeId != null) {
            stmt.bindString(6, qTypeId);
        }
 
        String qTypeName = entity.getQTypeName();
        if (qTypeName != null) {
            stmt.bindString(7, qTypeName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(8, uid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(9, userName);
        }
 
        String avater = entity.getAvater();
        if (avater != null) {
            stmt.bindString(10, avater);
        }
 
        String dateLineStr = entity.getDateLineStr();
        if (dateLineStr != null) {
            stmt.bindString(11, dateLineStr);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(12, views);
        }
 
        String replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(13, replies);
        }
 
        String isSolve = entity.getIsSolve();
        if (isSolve != null) {
            stmt.bindString(14, isSolve);
        }
 
        String allowTel = entity.getAllowTel();
        if (allowTel != null) {
            stmt.bindString(15, allowTel);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(16, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(17, image2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(18, image3);
        }
 
        String isVideo = entity.getIsVideo();
        if (isVideo != null) {
            stmt.bindString(19, isVideo);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(20, address);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(21, categoryName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(22, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(23, modelName);
        }
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(24, appUrl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(25, mUrl);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(26, viewsStr);
        }
 
        String isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindString(27, isFav);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(28, repliesStr);
        }
        // Parameters 29 to 31 are written even when their value is zero, since their columns
        // reject NULL.
        stmt.bindLong(29, entity.getDbCreateTime());
        stmt.bindLong(30, entity.getImgSize());
        stmt.bindLong(31, entity.getCount());
    }

    /**
     * Reads the primary key from the first of this entity's columns. The offset is where those
     * columns start in the cursor row, and a NULL _id yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QaClassListEnity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-fields constructor, whose parameter order must match
        // the column order. Each nullable column is checked with isNull first so that SQL NULL
        // becomes Java null. For autoId this matters because getLong returns a primitive and
        // cannot express NULL. Columns at offset + 28 to + 30 are read directly, because NOT NULL
        // guarantees they hold a value.
        QaClassListEnity entity = new QaClassListEnity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // qtitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // qDesc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // typeList
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // qTypeId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // qTypeName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // uid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avater
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dateLineStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // views
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // replies
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // isSolve
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // allowTel
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // image1
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // image2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // image3
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isVideo
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // address
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // categoryName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // brandName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // modelName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // appUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // mUrl
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // viewsStr
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // isFav
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // repliesStr
            cursor.getLong(offset + 28), // dbCreateTime
            cursor.getInt(offset + 29), // imgSize
            cursor.getInt(offset + 30) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QaClassListEnity entity, int offset) {
        // Overwrites every field of an existing entity from the row, so an instance can be
        // refreshed in place. Offsets and null handling are the same as in the constructor-based
        // readEntity, so a column change must be applied to both methods.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQTypeId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQTypeName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvater(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDateLineStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setViews(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReplies(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsSolve(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAllowTel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setImage1(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setImage2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setImage3(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsVideo(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAddress(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCategoryName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setBrandName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setModelName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAppUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setMUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setViewsStr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIsFav(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRepliesStr(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // No isNull check is made here: the NOT NULL columns always hold a value, and the setters
        // take primitives.
        entity.setDbCreateTime(cursor.getLong(offset + 28));
        entity.setImgSize(cursor.getInt(offset + 29));
        entity.setCount(cursor.getInt(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QaClassListEnity entity, long rowId) {
        // After an insert, the new SQLite row id becomes the entity's autoId, so an entity
        // inserted with a null key now has one. For example, the first insert into a newly created
        // table gets row id 1, so autoId becomes 1.
        entity.setAutoId(rowId);
        // The same id is also returned to the base class as this entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QaClassListEnity entity) {
        // A null entity returns null instead of throwing. Otherwise the result is autoId, which
        // stays null until the entity has been inserted or given an id.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QaClassListEnity entity) {
        // Unlike getKey, this reads autoId without a null check, so the entity passed in must not
        // be null. It returns true when the entity already holds a primary key value.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that this entity type has setters, so existing
        // instances may be written into, as readEntity with an entity argument and
        // updateKeyAfterInsert do.
        return true;
    }
    
}
