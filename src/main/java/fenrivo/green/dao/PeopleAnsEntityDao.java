/*
 * Maps PeopleAnsEntity objects to rows of a SQLite table keyed by an autoincrementing Long through
 * greenDAO's AbstractDao. The static createTable and dropTable methods manage the schema. Writes
 * go through the bindValues overloads, which bind fields by position, and reads go through
 * readEntity. readKey, getKey, hasKey and updateKeyAfterInsert all work on the autoId field, which
 * is stored in the "_id" column. A new entity usually carries a null autoId; SQLite assigns the id
 * on insert, and updateKeyAfterInsert writes it back into the object. Properties ordinals, CREATE
 * TABLE column order, bind indexes (ordinal + 1) and cursor offsets must stay aligned.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.PeopleAnsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PEOPLE_ANS_ENTITY".
*/
public class PeopleAnsEntityDao extends AbstractDao<PeopleAnsEntity, Long> {

    public static final String TABLENAME = "PEOPLE_ANS_ENTITY";

    /**
     * Properties of entity PeopleAnsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property flagged as the primary key (fourth argument true); it maps to the
         * "_id" column name that Android cursor adapters conventionally expect.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property DbCreateTime = new Property(1, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        /**
         * imgSize and count are primitive ints, so their columns are NOT NULL and they cannot
         * represent a missing value.
         */
        public final static Property ImgSize = new Property(2, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property DatelineStr = new Property(4, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Id = new Property(6, String.class, "id", false, "ID");
        public final static Property Image = new Property(7, String.class, "image", false, "IMAGE");
        public final static Property Image1 = new Property(8, String.class, "image1", false, "IMAGE1");
        public final static Property Image2 = new Property(9, String.class, "image2", false, "IMAGE2");
        public final static Property Image3 = new Property(10, String.class, "image3", false, "IMAGE3");
        public final static Property QuesSubject = new Property(11, String.class, "quesSubject", false, "QUES_SUBJECT");
        public final static Property Qid = new Property(12, String.class, "qid", false, "QID");
        public final static Property Floor = new Property(13, String.class, "floor", false, "FLOOR");
        public final static Property AppQuesUrl = new Property(14, String.class, "appQuesUrl", false, "APP_QUES_URL");
        public final static Property Uid = new Property(15, String.class, "uid", false, "UID");
    }


    public PeopleAnsEntityDao(DaoConfig config) {
        super(config);
    }

    public PeopleAnsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are strictly increasing, never reusing the
        // id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"PEOPLE_ANS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 1: dbCreateTime
                "\"IMG_SIZE\" INTEGER NOT NULL," + // 2: imgSize
                "\"COUNT\" INTEGER NOT NULL," + // 3: count
                "\"DATELINE_STR\" TEXT," + // 4: datelineStr
                "\"CONTENT\" TEXT," + // 5: content
                "\"ID\" TEXT," + // 6: id
                "\"IMAGE\" TEXT," + // 7: image
                "\"IMAGE1\" TEXT," + // 8: image1
                "\"IMAGE2\" TEXT," + // 9: image2
                "\"IMAGE3\" TEXT," + // 10: image3
                "\"QUES_SUBJECT\" TEXT," + // 11: quesSubject
                "\"QID\" TEXT," + // 12: qid
                "\"FLOOR\" TEXT," + // 13: floor
                "\"APP_QUES_URL\" TEXT," + // 14: appQuesUrl
                "\"UID\" TEXT);"); // 15: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEOPLE_ANS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PeopleAnsEntity entity) {
        // Clearing first ensures that a null field left unbound below is written as NULL and does
        // not keep the previous entity's value.
        stmt.clearBindings();
 
        // When autoId is null, index 1 stays NULL and SQLite generates the next id; a non-null
        // value is inserted as that explicit id.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        // The three primitive fields are bound unconditionally at indexes 2 to 4, matching the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getDbCreateTime());
        stmt.bindLong(3, entity.getImgSize());
        stmt.bindLong(4, entity.getCount());
 
        // Each nullable String is bound only if present, at index ordinal + 1; for example,
        // datelineStr (ordinal 4) goes to index 5 and uid (ordinal 15) to index 16.
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(5, datelineStr);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(9, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(10, image2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(11, image3);
        }
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(12, quesSubject);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(13, qid);
        }
 
        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(14, floor);
        }
 
        String appQuesUrl = entity.getAppQuesUrl();
        if (appQuesUrl != null) {
            stmt.bindString(15, appQuesUrl);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
    }

    /**
     * Same binding sequence for the Android SQLiteStatement type; any column change has to be
     * mirrored in both overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PeopleAnsEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
        stmt.bindLong(2, entity.getDbCreateTime());
        stmt.bindLong(3, entity.getImgSize());
        stmt.bindLong(4, entity.getCount());
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(5, datelineStr);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(7, id);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(8, image);
        }
 
        String image1 = entity.getImage1();
        if (image1 != null) {
            stmt.bindString(9, image1);
        }
 
        String image2 = entity.getImage2();
        if (image2 != null) {
            stmt.bindString(10, image2);
        }
 
        String image3 = entity.getImage3();
        if (image3 != null) {
            stmt.bindString(11, image3);
        }
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(12, quesSubject);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(13, qid);
        }
 
        String floor = entity.getFloor();
        if (floor != null) {
            stmt.bindString(14, floor);
        }
 
        String appQuesUrl = entity.getAppQuesUrl();
        if (appQuesUrl != null) {
            stmt.bindString(15, appQuesUrl);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's range; a NULL there yields a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PeopleAnsEntity readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the setter-based overload, so both read
        // paths share one column mapping.
        PeopleAnsEntity entity = new PeopleAnsEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PeopleAnsEntity entity, int offset) {
        // All columns are read relative to offset; with offset 0 the autoId is column 0 and uid is
        // column 15.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDbCreateTime(cursor.getLong(offset + 1));
        // getInt is used without a null check because these columns are declared NOT NULL.
        entity.setImgSize(cursor.getInt(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setDatelineStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImage1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImage2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImage3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setQuesSubject(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setQid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFloor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppQuesUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    @Override
    protected final Long updateKeyAfterInsert(PeopleAnsEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity can be used for key-based operations
        // right after insert; the same value is returned as the key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PeopleAnsEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PeopleAnsEntity entity) {
        // An entity counts as having a key only after autoId has been set, either by the caller or
        // by updateKeyAfterInsert.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports entity objects as modifiable in place, consistent with the setters used by
        // readEntity and updateKeyAfterInsert.
        return true;
    }

}
