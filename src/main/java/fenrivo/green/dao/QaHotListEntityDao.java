package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QaHotListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "QA_HOT_LIST_ENTITY".
*/
public class QaHotListEntityDao extends AbstractDao<QaHotListEntity, Long> {

    /**
     * The same table name is typed out again inside createTable and dropTable, so renaming the
     * table means changing all three strings.
     */
    public static final String TABLENAME = "QA_HOT_LIST_ENTITY";

    /**
     * Properties of entity QaHotListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks this as the primary key. Ordinal 0 is the cursor offset
         * readKey and readEntity use for it, and "_id" is its SQL column name.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Properties 1 through 26 are all nullable String columns stored as TEXT, so each one is
         * bound or read only after a null check.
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
        public final static Property AppUrl = new Property(19, String.class, "appUrl", false, "APP_URL");
        public final static Property MUrl = new Property(20, String.class, "mUrl", false, "M_URL");
        public final static Property ViewsStr = new Property(21, String.class, "viewsStr", false, "VIEWS_STR");
        public final static Property IsFav = new Property(22, String.class, "isFav", false, "IS_FAV");
        public final static Property RepliesStr = new Property(23, String.class, "repliesStr", false, "REPLIES_STR");
        public final static Property CategoryName = new Property(24, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property BrandName = new Property(25, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(26, String.class, "modelName", false, "MODEL_NAME");
        /**
         * The last three properties use primitive types (long and int), which is why their columns
         * are declared NOT NULL and why they are bound and read without any null check.
         */
        public final static Property DbCreateTime = new Property(27, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(28, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Total = new Property(29, int.class, "total", false, "TOTAL");
    }


    /**
     * Passes the table and column configuration straight to AbstractDao without a session, so no
     * session is handed to the base class.
     */
    public QaHotListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to AbstractDao.
     */
    public QaHotListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix carries its trailing space. For example, with ifNotExists true the statement
        // starts with CREATE TABLE IF NOT EXISTS "QA_HOT_LIST_ENTITY"; with false it starts with
        // CREATE TABLE "QA_HOT_LIST_ENTITY".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only "_id" gets INTEGER PRIMARY KEY AUTOINCREMENT, which makes SQLite choose its value
        // when the insert leaves it NULL. Only the three primitive-backed columns at the end carry
        // NOT NULL; every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_HOT_LIST_ENTITY\" (" +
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
                "\"APP_URL\" TEXT," + // 19: appUrl
                "\"M_URL\" TEXT," + // 20: mUrl
                "\"VIEWS_STR\" TEXT," + // 21: viewsStr
                "\"IS_FAV\" TEXT," + // 22: isFav
                "\"REPLIES_STR\" TEXT," + // 23: repliesStr
                "\"CATEGORY_NAME\" TEXT," + // 24: categoryName
                "\"BRAND_NAME\" TEXT," + // 25: brandName
                "\"MODEL_NAME\" TEXT," + // 26: modelName
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 27: dbCreateTime
                "\"IMG_SIZE\" INTEGER NOT NULL ," + // 28: imgSize
                "\"TOTAL\" INTEGER NOT NULL );"); // 29: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "QA_HOT_LIST_ENTITY", and
        // with false it runs DROP TABLE "QA_HOT_LIST_ENTITY".
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_HOT_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement from one entity. Parameters are 1-based, so the field
     * with property ordinal n goes to parameter n+1, up to parameter 30. A null object field is
     * simply not bound, so that parameter goes to SQL as NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QaHotListEntity entity) {
        // The statement may be reused for several entities. Clearing first resets every parameter
        // to NULL. Without it, a field that is null on this entity would silently keep the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // A null autoId leaves parameter 1 as NULL, so on insert SQLite generates the "_id". A
        // non-null autoId is written as given.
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
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(20, appUrl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(21, mUrl);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(22, viewsStr);
        }
 
        String isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindString(23, isFav);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(24, repliesStr);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(25, categoryName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(26, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(27, modelName);
        }
        // Parameters 28 to 30 match ordinals 27 to 29. They are bound unconditionally because the
        // getters return primitives. The two int values are widened to long by bindLong.
        stmt.bindLong(28, entity.getDbCreateTime());
        stmt.bindLong(29, entity.getImgSize());
        stmt.bindLong(30, entity.getTotal());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the Android SQLiteStatement type.
     * The two bodies must stay identical, or rows written through one statement type would differ
     * from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QaHotListEntity entity) {
        // Same reason as the other overload: clearing stops values from the previously bound
        // entity leaking into NULL fields of this one.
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
 
        String appUrl = entity.getAppUrl();
        if (appUrl != null) {
            stmt.bindString(20, appUrl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(21, mUrl);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(22, viewsStr);
        }
 
        String isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindString(23, isFav);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(24, repliesStr);
        }
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(25, categoryName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(26, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(27, modelName);
        }
        // Same unconditional binding of the three primitive fields to parameters 28, 29 and 30.
        stmt.bindLong(28, entity.getDbCreateTime());
        stmt.bindLong(29, entity.getImgSize());
        stmt.bindLong(30, entity.getTotal());
    }

    /**
     * offset is the cursor index of this entity's first column; it can be non-zero when the cursor
     * also holds other columns before these. The key is the first of the 30 columns, so a NULL
     * "_id" gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QaHotListEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 30 columns to its constructor in property order. The
        // argument order must match that constructor's parameter order. For example, with offset 3
        // the key is read from cursor column 3 and total from column 32. Object columns map NULL
        // to null. The last three columns are read directly because the schema marks them NOT
        // NULL.
        QaHotListEntity entity = new QaHotListEntity(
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
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // appUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // mUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // viewsStr
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // isFav
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // repliesStr
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // categoryName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // brandName
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // modelName
            cursor.getLong(offset + 27), // dbCreateTime
            cursor.getInt(offset + 28), // imgSize
            cursor.getInt(offset + 29) // total
        );
        // The entity is fresh, not yet attached to any session cache. Any caching is left to the
        // AbstractDao code that calls this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QaHotListEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor instead of allocating a new
        // one. It uses the same offset rule and null handling as the constructor-based overload.
        // All 30 setters run, so no field keeps its old value.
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
        entity.setAppUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setViewsStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setIsFav(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRepliesStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCategoryName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBrandName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setModelName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The three NOT NULL columns go straight to the primitive setters, matching the
        // constructor path above.
        entity.setDbCreateTime(cursor.getLong(offset + 27));
        entity.setImgSize(cursor.getInt(offset + 28));
        entity.setTotal(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QaHotListEntity entity, long rowId) {
        // The rowId returned by the insert is written back to autoId. For example, an insert that
        // returns 42 leaves the entity with autoId 42. Later updates, deletes and hasKey then see
        // a key and act on the same row. The same value is returned as the Long key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QaHotListEntity entity) {
        // A null entity yields a null key instead of throwing, so callers may pass null here.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QaHotListEntity entity) {
        // Unlike getKey, this reads entity directly, so callers must pass a non-null entity. It
        // answers true exactly when autoId is set, for example after updateKeyAfterInsert has run
        // or after a row was read back.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated in place. Update calls rely
        // on this together with the key from getKey to pick the row to rewrite.
        return true;
    }
    
}
