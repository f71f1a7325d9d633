/*
 * Maps QAPublishQuaEntity objects to rows of the QAPUBLISH_QUA_ENTITY SQLite table for greenDAO's
 * AbstractDao base class, keyed by a Long autoId. Properties lists the 27 columns with their
 * ordinals, and createTable lays out the columns in that same order. bindValues writes an entity
 * into statement parameters at ordinal+1, and both readEntity methods read cursor columns at
 * offset+ordinal. On insert, the base class binds the values and executes the statement, then
 * calls updateKeyAfterInsert to store the generated row id back into the entity. A column that is
 * added or moved must be changed in all of these places together, because positions, not names,
 * link them.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAPublishQuaEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The generic parameters fix the entity type and the Long key type that getKey, readKey and
 * updateKeyAfterInsert all use.
 */
public class QAPublishQuaEntityDao extends AbstractDao<QAPublishQuaEntity, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because that SQL repeats the
     * name as a literal instead of using this constant.
     */
    public static final String TABLENAME = "QAPUBLISH_QUA_ENTITY";

    /**
     * Properties of entity QAPublishQuaEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key, stored in SQLite's _id column. Each
         * ordinal here equals the column's position in createTable and its cursor offset in
         * readEntity, and is one less than its bind index; for example, QId has ordinal 1 and bind
         * index 2.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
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
        /**
         * The three primitive properties (long, int, int) become NOT NULL INTEGER columns and are
         * always bound, so they can never be left empty the way the String columns can.
         */
        public final static Property DbCreateTime = new Property(24, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(25, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(26, int.class, "count", false, "COUNT");
    }


    /**
     * Used without a session; the base class takes the table and statement setup from config.
     */
    public QAPublishQuaEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning session to the base class.
     */
    public QAPublishQuaEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so it
        // can run on every open; with false it fails in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it is the SQLite rowid. When NULL is bound
        // there, SQLite assigns an id larger than any this table has used; for example, after rows
        // up to 42 the next id is 43, even if row 42 was deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"QAPUBLISH_QUA_ENTITY\" (" + //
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
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 24: dbCreateTime
                "\"IMG_SIZE\" INTEGER NOT NULL ," + // 25: imgSize
                "\"COUNT\" INTEGER NOT NULL );"); // 26: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement fails when the table is missing; a successful drop
        // removes every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAPUBLISH_QUA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAPublishQuaEntity entity) {
        // The statement is reused across entities, and a null field below is skipped rather than
        // bound. Without this clear, a skipped parameter would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 unbound, that is NULL, which lets SQLite generate the
        // key on insert.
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
        // Primitive getters cannot return null, so these three always bind; bind indices 25 to 27
        // match ordinals 24 to 26.
        stmt.bindLong(25, entity.getDbCreateTime());
        stmt.bindLong(26, entity.getImgSize());
        stmt.bindLong(27, entity.getCount());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for Android's SQLiteStatement
     * type. The base class calls whichever overload matches its statement, so the two must stay
     * identical in index and order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QAPublishQuaEntity entity) {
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
        stmt.bindLong(25, entity.getDbCreateTime());
        stmt.bindLong(26, entity.getImgSize());
        stmt.bindLong(27, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, without building an entity; a NULL column yields null rather
        // than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public QAPublishQuaEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so other columns may come first;
        // with offset 5, autoId is read from column 5 and count from column 31. The arguments are
        // positional and must follow the entity constructor's parameter order exactly. String
        // columns and the key are checked for NULL, while the three primitive columns are read
        // directly because the schema declares them NOT NULL.
        QAPublishQuaEntity entity = new QAPublishQuaEntity( //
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
            cursor.getLong(offset + 24), // dbCreateTime
            cursor.getInt(offset + 25), // imgSize
            cursor.getInt(offset + 26) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QAPublishQuaEntity entity, int offset) {
        // Fills an existing instance in place instead of creating one. Every field is overwritten,
        // and NULL columns become null, so no value from the instance's earlier state survives.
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
        entity.setDbCreateTime(cursor.getLong(offset + 24));
        entity.setImgSize(cursor.getInt(offset + 25));
        entity.setCount(cursor.getInt(offset + 26));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(QAPublishQuaEntity entity, long rowId) {
        // Receives the row id SQLite returned for the insert; because _id is the rowid, that id is
        // the key. Writing it into the entity lets later update or delete calls find the row.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(QAPublishQuaEntity entity) {
        // A null entity gives a null key instead of throwing; an entity whose autoId was never set
        // also gives null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(QAPublishQuaEntity entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity;
        // false means the entity has no row id yet.
        return entity.getAutoId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports the entity as mutable to the base class, which matches updateKeyAfterInsert
        // writing the generated key into it.
        return true;
    }
    
}
