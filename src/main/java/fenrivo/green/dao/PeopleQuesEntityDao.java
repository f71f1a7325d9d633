/*
 * Maps PeopleQuesEntity objects to rows of the SQLite table PEOPLE_QUES_ENTITY for greenDAO's
 * AbstractDao, which calls the overridden hooks below when it inserts, updates and loads entities.
 * Each Property ordinal must line up in three places: the column order in createTable, the 1-based
 * bind index (ordinal + 1) in both bindValues methods, and the 0-based cursor position (offset +
 * ordinal) in the readEntity methods. The "_id" row id is the entity key: updateKeyAfterInsert
 * copies the id SQLite assigned back into the entity, and getKey and hasKey read it from there.
 * The key and the twenty text columns may hold NULL, while the last three columns are NOT NULL
 * integers taken from primitive fields.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.PeopleQuesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PEOPLE_QUES_ENTITY".
*/
public class PeopleQuesEntityDao extends AbstractDao<PeopleQuesEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "PEOPLE_QUES_ENTITY";

    /**
     * Properties of entity PeopleQuesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * AutoId is the only property flagged as primary key, and it maps to the "_id" column
         * rather than an upper-cased form of its field name.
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
        /**
         * The last three properties use primitive types, so they can never be null; their columns
         * are declared NOT NULL, and the readers below fetch them without a null check.
         */
        public final static Property DbCreateTime = new Property(20, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ImgSize = new Property(21, int.class, "imgSize", false, "IMG_SIZE");
        public final static Property Count = new Property(22, int.class, "count", false, "COUNT");
    }


    /**
     * Builds a DAO with no session.
     */
    public PeopleQuesEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session on to the base class together with the table configuration.
     */
    public PeopleQuesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins "CREATE TABLE IF NOT EXISTS", so running
        // setup against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in ordinal order, which the cursor readers depend on. An INTEGER
        // PRIMARY KEY AUTOINCREMENT "_id" makes SQLite generate the key whenever it is inserted as
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PEOPLE_QUES_ENTITY\" (" + //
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
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 20: dbCreateTime
                "\"IMG_SIZE\" INTEGER NOT NULL ," + // 21: imgSize
                "\"COUNT\" INTEGER NOT NULL );"); // 22: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEOPLE_QUES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PeopleQuesEntity entity) {
        // The compiled statement is reused across entities, and a null field below is simply left
        // unbound. Clearing first makes every skipped position NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        // A null autoId leaves position 1 as NULL, so SQLite assigns a new row id on insert.
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String qId = entity.getQId();
        if (qId != null) {
            // Bind index is the property ordinal plus one. For example, qId has ordinal 1 and
            // binds at 2, and appUrl has ordinal 19 and binds at 20.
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
        // The primitive fields are bound without a null check. Ordinals 20, 21 and 22 go to
        // positions 21, 22 and 23.
        stmt.bindLong(21, entity.getDbCreateTime());
        stmt.bindLong(22, entity.getImgSize());
        stmt.bindLong(23, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PeopleQuesEntity entity) {
        // Does the same binding as the DatabaseStatement overload, but against Android's
        // SQLiteStatement. Any column added, removed or reordered has to be changed in both
        // methods in the same way.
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
        stmt.bindLong(21, entity.getDbCreateTime());
        stmt.bindLong(22, entity.getImgSize());
        stmt.bindLong(23, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset + 0. A NULL "_id" yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PeopleQuesEntity readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal. With offset 5, for instance, qtitle
        // (ordinal 2) is read from column 7. The argument order must match the parameter order of
        // the entity's all-fields constructor.
        PeopleQuesEntity entity = new PeopleQuesEntity( //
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
            cursor.getLong(offset + 20), // dbCreateTime
            cursor.getInt(offset + 21), // imgSize
            cursor.getInt(offset + 22) // count
        );
        // Returns a new object. The overload below instead overwrites an instance the caller
        // already holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PeopleQuesEntity entity, int offset) {
        // Overwrites every field of the given entity from the cursor row, including setting a
        // field to null where the column is NULL. No value left over from before the call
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
        // Read without isNull checks because these columns are NOT NULL and the setters take
        // primitives.
        entity.setDbCreateTime(cursor.getLong(offset + 20));
        entity.setImgSize(cursor.getInt(offset + 21));
        entity.setCount(cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PeopleQuesEntity entity, long rowId) {
        // rowId is the id SQLite produced for the inserted row. Storing it here lets later update,
        // delete and hasKey calls on the same object find the row.
        entity.setAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PeopleQuesEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PeopleQuesEntity entity) {
        // A new entity with no autoId reports no key, so its key can only come from insertion.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write changes to existing rows and refresh entities
        // in place through the three-argument readEntity.
        return true;
    }
    
}
