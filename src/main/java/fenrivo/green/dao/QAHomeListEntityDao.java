/*
 * Maps QAHomeListEntity objects to rows of the QAHOME_LIST_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by the Long autoId. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into an insert or update statement's 1-based parameters.
 * readKey and both readEntity methods turn cursor columns, counted from a caller-supplied offset,
 * back into a key or an entity. After an insert, updateKeyAfterInsert copies the generated row id
 * into the entity. One column order is shared by four places: the Properties ordinals, the CREATE
 * TABLE column list, the bind indexes (ordinal plus one) and the cursor indexes (offset plus
 * ordinal). Adding, removing or reordering a column means changing all four together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAHomeListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QAHOME_LIST_ENTITY".
*/
public class QAHomeListEntityDao extends AbstractDao<QAHomeListEntity, Long> {

    /**
     * Must stay equal to the quoted table name written literally in createTable and dropTable,
     * because those methods do not read this constant.
     */
    public static final String TABLENAME = "QAHOME_LIST_ENTITY";

    /**
     * Properties of entity QAHomeListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set, mapped to the "_id" column. This is the column
         * readKey reads at offset + 0 and the value updateKeyAfterInsert fills in.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Ordinals 1 to 26 are String properties stored as nullable TEXT. A null field is written
         * as SQL NULL and read back as null.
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
         * dbCreateTime, imgSize and count are primitive types, so they can never be null. The
         * schema declares them INTEGER NOT NULL, and both bind and read handle them without null
         * checks.
         */
        public final static Property DbCreateTime = new Property(27, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(28, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(29, int.class, "count", false, "COUNT");
    }

    ;


    /**
     * Builds the DAO from the config alone, with no DaoSession.
     */
    public QAHomeListEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession up to AbstractDao along with the config.
     */
    public QAHomeListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "QAHOME_LIST_ENTITY" (...). It can then run when the table already exists without
        // raising an SQL error. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT makes "_id" the SQLite rowid. When no id is bound on
        // insert, SQLite generates one, and AUTOINCREMENT keeps generated ids from reusing those
        // of deleted rows. The trailing comments give each column's ordinal, which bindValues and
        // readEntity depend on.
        db.execSQL("CREATE TABLE " + constraint + "\"QAHOME_LIST_ENTITY\" (" + //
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
                "\"COUNT\" INTEGER NOT NULL );"); // 29: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail. With true,
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAHOME_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAHomeListEntity entity) {
        // The statement may be reused from an earlier entity, and null fields below are skipped
        // rather than bound. Clearing first guarantees a skipped parameter is NULL, not the
        // previous entity's value.
        stmt.clearBindings();

        // A null autoId leaves parameter 1 NULL, so on insert SQLite assigns a fresh rowid to the
        // INTEGER PRIMARY KEY column. A non-null autoId inserts with that exact id.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // Each parameter index is the property ordinal plus one, because statement parameters are
        // 1-based. For example, qId has ordinal 1 and binds at index 2, and modelName has ordinal
        // 26 and binds at index 27.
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
        // Ordinals 27, 28 and 29 bind at indexes 28, 29 and 30 with no null check, since the
        // getters return primitives. The int values of imgSize and count are widened to long for
        // bindLong.
        stmt.bindLong(28, entity.getDbCreateTime());
        stmt.bindLong(29, entity.getImgSize());
        stmt.bindLong(30, entity.getCount());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement. Any column or index change has to be made in both methods so the two paths
     * write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QAHomeListEntity entity) {
        // Clearing here matters for the same reason as in the other overload. Skipped null fields
        // must end up NULL, not keep stale values.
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
        // The NOT NULL primitive columns bind at indexes 28 to 30, matching ordinals 27 to 29.
        stmt.bindLong(28, entity.getDbCreateTime());
        stmt.bindLong(29, entity.getImgSize());
        stmt.bindLong(30, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at the offset itself. The offset lets this entity's 30
        // columns start anywhere in a wider cursor. For example, with offset 5 the key is column 5
        // and count is column 34. A NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QAHomeListEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the entity constructor in ordinal order. Each nullable column is tested
        // with isNull first, so NULL becomes null instead of the 0 or empty value a typed getter
        // might return. The last three columns are read directly because the schema forbids NULL
        // in them.
        QAHomeListEntity entity = new QAHomeListEntity( //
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
            cursor.getInt(offset + 29) // count
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same
     * offset-plus-ordinal mapping as the constructor variant. Callers can refill an object in
     * place instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, QAHomeListEntity entity, int offset) {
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
        // Read without isNull checks, as in the constructor path. NOT NULL in the schema means
        // these columns always hold a value to put into the primitive fields.
        entity.setDbCreateTime(cursor.getLong(offset + 27));
        entity.setImgSize(cursor.getInt(offset + 28));
        entity.setCount(cursor.getInt(offset + 29));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(QAHomeListEntity entity, long rowId) {
        // Writes the rowid produced by the insert back into autoId. A later update or delete
        // through this DAO then finds the row, and hasKey returns true. The same id is returned as
        // the entity's key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(QAHomeListEntity entity) {
        // A null entity yields a null key rather than an exception. An entity not yet inserted
        // with a null autoId also yields null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QAHomeListEntity entity) {
        // An entity counts as having a key only when autoId is set, by the caller or by
        // updateKeyAfterInsert. Unlike getKey, this dereferences the entity, so a null argument
        // throws NullPointerException.
        return entity.getAutoId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true permits AbstractDao's update operations on this entity type. Those
        // updates match rows by the autoId key.
        return true;
    }
    
}
