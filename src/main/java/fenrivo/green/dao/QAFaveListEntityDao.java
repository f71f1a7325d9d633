/*
 * Stores QAFaveListEntity objects as rows of one SQLite table with thirty columns and rebuilds
 * them from query cursors, for greenDAO's AbstractDao to use when it inserts, updates, loads and
 * deletes by a Long key. Properties gives each field a column index and name. createTable declares
 * the columns in that same order, both bindValues methods write fields into statement parameters
 * numbered one above that index, and both readEntity methods read cursor columns at offset plus
 * that index. Adding, removing or reordering a column therefore means changing Properties,
 * createTable, both bindValues and both readEntity methods together. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, and getKey and hasKey then report
 * that id.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAFaveListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "QAFAVE_LIST_ENTITY".
*/
public class QAFaveListEntityDao extends AbstractDao<QAFaveListEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a literal inside their SQL rather than using
     * this constant, so a rename has to be made in all three places.
     */
    public static final String TABLENAME = "QAFAVE_LIST_ENTITY";

    /**
     * Properties of entity QAFaveListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as primary key, mapped to SQLite's conventional "_id" column;
         * index 0 means bindValues binds it as parameter 1, and readKey and readEntity read it
         * from cursor column offset + 0.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Indexes 1 to 26 are nullable String columns; each index is one less than the statement
         * parameter bindValues uses for it, so Q_ID at index 1 is bound as parameter 2.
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
         * These last three use primitive types, which is why createTable declares them INTEGER NOT
         * NULL and bindValues binds them without a null check.
         */
        public final static Property DbCreateTime = new Property(27, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(28, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(29, int.class, "count", false, "COUNT");
    };


    /**
     * Builds the DAO from its table configuration alone, without a DaoSession.
     */
    public QAFaveListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also passes the DaoSession this DAO belongs to up
     * to AbstractDao.
     */
    public QAFaveListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false and the table already present, SQLite rejects the CREATE TABLE
        // and execSQL fails; passing true makes a repeated call a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties index order, and that order is what readEntity relies on
        // when it reads by position; AUTOINCREMENT on "_id" lets SQLite assign the key when none
        // is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"QAFAVE_LIST_ENTITY\" (" +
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
        // With ifExists true, dropping a table that is not there succeeds silently; with false,
        // SQLite reports an error instead.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAFAVE_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QAFaveListEntity entity) {
        // A null field skips its bind call, so without clearing, a value left on a reused
        // statement by a previous entity would still be bound to that parameter; after clearing,
        // every skipped parameter is written as NULL.
        stmt.clearBindings();
 
        // A new entity has a null autoId, so parameter 1 stays NULL and SQLite picks the row id on
        // insert; an entity with an id binds it so the statement targets that row.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        // Each String field is bound only when non-null, at its Properties index plus one; for
        // example qtitle at index 2 goes to parameter 3, and modelName at index 26 goes to
        // parameter 27.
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
        // The primitive fields are always bound, to parameters 28 to 30 for indexes 27 to 29,
        // matching the NOT NULL columns; a stored value of zero is written as 0, not NULL.
        stmt.bindLong(28, entity.getDbCreateTime());
        stmt.bindLong(29, entity.getImgSize());
        stmt.bindLong(30, entity.getCount());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QAFaveListEntity entity) {
        // Same binding as the DatabaseStatement overload but against Android's SQLiteStatement;
        // both must bind the same parameters in the same order.
        stmt.clearBindings();
 
        // As above, a null autoId leaves parameter 1 unbound so SQLite assigns the row id on
        // insert.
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
        // Primitive getters cannot return null, so these three binds are unconditional.
        stmt.bindLong(28, entity.getDbCreateTime());
        stmt.bindLong(29, entity.getImgSize());
        stmt.bindLong(30, entity.getCount());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, read at offset + 0; a NULL column
        // yields null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QAFaveListEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's thirty columns begin in the cursor row, so they need not
        // start at column 0; with offset 5, autoId is read from column 5 and count from column 34.
        // The constructor arguments must follow the entity constructor's parameter order, which
        // here matches the column order.
        QAFaveListEntity entity = new QAFaveListEntity(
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
        // Every nullable column is checked with isNull so a NULL becomes a Java null rather than
        // an empty or zero value; the three primitive columns are read directly because the table
        // forbids NULL in them.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QAFaveListEntity entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, including setting fields
        // to null where the column is NULL, so no value from the instance's earlier state
        // survives.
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
        // The primitive columns are read without an isNull check, relying on the NOT NULL
        // constraints from createTable.
        entity.setDbCreateTime(cursor.getLong(offset + 27));
        entity.setImgSize(cursor.getInt(offset + 28));
        entity.setCount(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QAFaveListEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it in autoId means later getKey,
        // hasKey and update or delete by key see the stored row. The same value is returned as the
        // key.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QAFaveListEntity entity) {
        // Returns null for a null entity as well as for an entity whose autoId has not been set,
        // so callers receive null in both cases.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * Answers whether the entity already carries a row id: false for a new entity before its
     * insert, true once updateKeyAfterInsert has set autoId or an id was assigned by hand. It
     * calls getAutoId directly, so the entity itself must not be null.
     */
    @Override
    public boolean hasKey(QAFaveListEntity entity) {
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true in every case, marking QAFaveListEntity as a type whose fields this DAO may
        // write back into, as updateKeyAfterInsert and the readEntity overload that fills an
        // existing instance both do.
        return true;
    }
    
}
