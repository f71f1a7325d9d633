/*
 * Maps QAPublishAnsEntity objects to a 22-column SQLite table keyed by an auto-incremented _id. It
 * has three NOT NULL integer columns and eighteen nullable text columns. bindValues writes an
 * entity into a prepared statement in column order, and updateKeyAfterInsert stores the assigned
 * row id in autoId so getKey and hasKey see it afterwards. The readEntity that creates an entity
 * builds an empty one and fills it through the in-place overload, so the cursor mapping lives in a
 * single method. The ordinals in Properties, the column order in createTable, the parameter
 * indexes and the cursor offsets must all change together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAPublishAnsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QAPUBLISH_ANS_ENTITY".
*/
public class QAPublishAnsEntityDao extends AbstractDao<QAPublishAnsEntity, Long> {

    public static final String TABLENAME = "QAPUBLISH_ANS_ENTITY";

    /**
     * Properties of entity QAPublishAnsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * As a Long the key can be null, which is how hasKey tells an entity that has not been
         * inserted from one stored in the table.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        /**
         * Declared as the primitive long, so the column is NOT NULL and the value is bound and
         * read without a null check. imgSize and count work the same way with int.
         */
        public final static Property DbCreateTime = new Property(1, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(2, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Userid = new Property(4, String.class, "userid", false, "USERID");
        public final static Property UserName = new Property(5, String.class, "userName", false, "USER_NAME");
        public final static Property DatelineStr = new Property(6, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
        /**
         * This text column ID is separate from the primary key autoId in column _id. It has no
         * UNIQUE constraint and is not the DAO's key.
         */
        public final static Property Id = new Property(8, String.class, "id", false, "ID");
        public final static Property Image = new Property(9, String.class, "image", false, "IMAGE");
        public final static Property Image1 = new Property(10, String.class, "image1", false, "IMAGE1");
        public final static Property Image2 = new Property(11, String.class, "image2", false, "IMAGE2");
        public final static Property Image3 = new Property(12, String.class, "image3", false, "IMAGE3");
        public final static Property QuesSubject = new Property(13, String.class, "quesSubject", false, "QUES_SUBJECT");
        public final static Property Qid = new Property(14, String.class, "qid", false, "QID");
        public final static Property Floor = new Property(15, String.class, "floor", false, "FLOOR");
        public final static Property AppQuesUrl = new Property(16, String.class, "appQuesUrl", false, "APP_QUES_URL");
        public final static Property MUrl = new Property(17, String.class, "mUrl", false, "M_URL");
        public final static Property ViewsStr = new Property(18, String.class, "viewsStr", false, "VIEWS_STR");
        public final static Property IsFav = new Property(19, String.class, "isFav", false, "IS_FAV");
        public final static Property RepliesStr = new Property(20, String.class, "repliesStr", false, "REPLIES_STR");
        /**
         * Ordinal 21 is the last one, so it binds at parameter 22 and reads from offset + 21.
         */
        public final static Property IsSuitable = new Property(21, String.class, "isSuitable", false, "IS_SUITABLE");
    }


    public QAPublishAnsEntityDao(DaoConfig config) {
        super(config);
    }

    public QAPublishAnsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns 1 to 3 are NOT NULL with no default, so every insert must supply them, and
        // bindValues binds them without a condition.
        db.execSQL("CREATE TABLE " + constraint + "\"QAPUBLISH_ANS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 1: dbCreateTime
                "\"IMG_SIZE\" INTEGER NOT NULL," + // 2: imgSize
                "\"COUNT\" INTEGER NOT NULL," + // 3: count
                "\"USERID\" TEXT," + // 4: userid
                "\"USER_NAME\" TEXT," + // 5: userName
                "\"DATELINE_STR\" TEXT," + // 6: datelineStr
                "\"CONTENT\" TEXT," + // 7: content
                "\"ID\" TEXT," + // 8: id
                "\"IMAGE\" TEXT," + // 9: image
                "\"IMAGE1\" TEXT," + // 10: image1
                "\"IMAGE2\" TEXT," + // 11: image2
                "\"IMAGE3\" TEXT," + // 12: image3
                "\"QUES_SUBJECT\" TEXT," + // 13: quesSubject
                "\"QID\" TEXT," + // 14: qid
                "\"FLOOR\" TEXT," + // 15: floor
                "\"APP_QUES_URL\" TEXT," + // 16: appQuesUrl
                "\"M_URL\" TEXT," + // 17: mUrl
                "\"VIEWS_STR\" TEXT," + // 18: viewsStr
                "\"IS_FAV\" TEXT," + // 19: isFav
                "\"REPLIES_STR\" TEXT," + // 20: repliesStr
                "\"IS_SUITABLE\" TEXT);"); // 21: isSuitable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAPUBLISH_ANS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAPublishAnsEntity entity) {
        // The statement is reused, so clearing first turns every skipped field into NULL instead
        // of leaving the previous entity's value bound. A NULL autoId also lets SQLite assign the
        // next id.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // Primitive getters cannot return null, so these three always bind. dbCreateTime has
        // ordinal 1 and so goes to parameter 2; count has ordinal 3 and goes to parameter 4.
        stmt.bindLong(2, entity.getDbCreateTime());
        stmt.bindLong(3, entity.getImgSize());
        stmt.bindLong(4, entity.getCount());
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(7, datelineStr);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        // The text id binds at parameter 9 (ordinal 8), while autoId binds at 1. They are
        // different columns despite the similar names.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(11, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(12, image2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(13, image3);
        }
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(14, quesSubject);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(15, qid);
        }
 
        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(16, floor);
        }
 
        String appQuesUrl = entity.getAppQuesUrl();
        if (appQuesUrl != null) {
            stmt.bindString(17, appQuesUrl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(18, mUrl);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(19, viewsStr);
        }
 
        String isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindString(20, isFav);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(21, repliesStr);
        }
 
        String isSuitable = entity.getIsSuitable();
        if (isSuitable != null) {
            // isSuitable has ordinal 21 and binds at parameter 22, the last placeholder in the
            // statement.
            stmt.bindString(22, isSuitable);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QAPublishAnsEntity entity) {
        // Same mapping as the DatabaseStatement overload, on Android's SQLiteStatement directly.
        // The two must stay identical so both write paths fill the same columns.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getDbCreateTime());
        stmt.bindLong(3, entity.getImgSize());
        stmt.bindLong(4, entity.getCount());
 
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(5, userid);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(6, userName);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(7, datelineStr);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(9, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(10, image);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(11, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(12, image2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(13, image3);
        }
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(14, quesSubject);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(15, qid);
        }
 
        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(16, floor);
        }
 
        String appQuesUrl = entity.getAppQuesUrl();
        if (appQuesUrl != null) {
            stmt.bindString(17, appQuesUrl);
        }
 
        String mUrl = entity.getMUrl();
        if (mUrl != null) {
            stmt.bindString(18, mUrl);
        }
 
        String viewsStr = entity.getViewsStr();
        if (viewsStr != null) {
            stmt.bindString(19, viewsStr);
        }
 
        String isFav = entity.getIsFav();
        if (isFav != null) {
            stmt.bindString(20, isFav);
        }
 
        String repliesStr = entity.getRepliesStr();
        if (repliesStr != null) {
            stmt.bindString(21, repliesStr);
        }
 
        String isSuitable = entity.getIsSuitable();
        if (isSuitable != null) {
            stmt.bindString(22, isSuitable);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset + 0, and returns null rather than a number when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public QAPublishAnsEntity readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor and then the in-place overload, so adding a column
        // needs a change in only one read method.
        QAPublishAnsEntity entity = new QAPublishAnsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QAPublishAnsEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check on these three columns, because the schema declares them NOT NULL and
        // the fields are primitives that cannot hold null.
        entity.setDbCreateTime(cursor.getLong(offset + 1));
        entity.setImgSize(cursor.getInt(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        // Nullable text columns become null fields when NULL, matching bindValues, which leaves
        // the parameter NULL for a null field.
        entity.setUserid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDatelineStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImage1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImage2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImage3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setQuesSubject(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setQid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFloor(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAppQuesUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setViewsStr(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setIsFav(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setRepliesStr(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsSuitable(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    @Override
    protected final Long updateKeyAfterInsert(QAPublishAnsEntity entity, long rowId) {
        // For example, an insert that SQLite gives row id 12 leaves autoId at 12, so hasKey turns
        // true and later key-based calls address that row.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QAPublishAnsEntity entity) {
        // Returns null both for a null entity and for an entity not yet inserted, whose autoId is
        // still null.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QAPublishAnsEntity entity) {
        // True once autoId is set, either by updateKeyAfterInsert or by reading the row back
        // through readEntity.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type can be updated in place; the in-place
        // readEntity depends on their setters.
        return true;
    }

}
