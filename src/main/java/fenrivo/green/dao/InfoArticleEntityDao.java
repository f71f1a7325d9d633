/*
 * Stores InfoArticleEntity objects in a 13-column SQLite table: an autoincrementing _id key, ten
 * nullable TEXT fields, a NOT NULL integer count and a nullable integer creation time. greenDAO's
 * AbstractDao calls bindValues to write an object's fields into insert or update statements, and
 * readEntity to copy a cursor row back into an object. The property ordinal of each field fixes
 * three things: its column position in createTable, its bind index, which is the ordinal plus one,
 * and its cursor column, which is the offset plus the ordinal. After an insert,
 * updateKeyAfterInsert records the generated id on the object.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.InfoArticleEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INFO_ARTICLE_ENTITY".
*/
public class InfoArticleEntityDao extends AbstractDao<InfoArticleEntity, Long> {

    /**
     * createTable and dropTable spell this name out again inside their SQL, so a rename must
     * change them too.
     */
    public static final String TABLENAME = "INFO_ARTICLE_ENTITY";

    /**
     * Properties of entity InfoArticleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 12 must follow the column order in createTable. Adding a field means
         * changing this list, the CREATE TABLE string, both bindValues overloads and readEntity
         * together.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MArictleId = new Property(1, String.class, "mArictleId", false, "M_ARICTLE_ID");
        public final static Property MTitle = new Property(2, String.class, "mTitle", false, "M_TITLE");
        public final static Property MLink = new Property(3, String.class, "mLink", false, "M_LINK");
        public final static Property MShareCount = new Property(4, String.class, "mShareCount", false, "M_SHARE_COUNT");
        public final static Property MImage = new Property(5, String.class, "mImage", false, "M_IMAGE");
        public final static Property MWriter = new Property(6, String.class, "mWriter", false, "M_WRITER");
        public final static Property MIsOriginal = new Property(7, String.class, "mIsOriginal", false, "M_IS_ORIGINAL");
        public final static Property MPublishTime = new Property(8, String.class, "mPublishTime", false, "M_PUBLISH_TIME");
        public final static Property MDateStr = new Property(9, String.class, "mDateStr", false, "M_DATE_STR");
        public final static Property MMobileLink = new Property(10, String.class, "mMobileLink", false, "M_MOBILE_LINK");
        /**
         * The primitive int type is why this column is NOT NULL and is always bound and read
         * without a null check.
         */
        public final static Property MCount = new Property(11, int.class, "mCount", false, "M_COUNT");
        /**
         * Unlike MCount this is a nullable Long, so a missing creation time is stored and read
         * back as NULL.
         */
        public final static Property MDbCreateTime = new Property(12, Long.class, "mDbCreateTime", false, "M_DB_CREATE_TIME");
    }


    public InfoArticleEntityDao(DaoConfig config) {
        super(config);
    }

    public InfoArticleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // M_COUNT is the only column here besides _id with a constraint; every other column
        // accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_ARTICLE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"M_ARICTLE_ID\" TEXT," + // 1: mArictleId
                "\"M_TITLE\" TEXT," + // 2: mTitle
                "\"M_LINK\" TEXT," + // 3: mLink
                "\"M_SHARE_COUNT\" TEXT," + // 4: mShareCount
                "\"M_IMAGE\" TEXT," + // 5: mImage
                "\"M_WRITER\" TEXT," + // 6: mWriter
                "\"M_IS_ORIGINAL\" TEXT," + // 7: mIsOriginal
                "\"M_PUBLISH_TIME\" TEXT," + // 8: mPublishTime
                "\"M_DATE_STR\" TEXT," + // 9: mDateStr
                "\"M_MOBILE_LINK\" TEXT," + // 10: mMobileLink
                "\"M_COUNT\" INTEGER NOT NULL," + // 11: mCount
                "\"M_DB_CREATE_TIME\" INTEGER);"); // 12: mDbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite throws if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_ARTICLE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoArticleEntity entity) {
        // Each optional field below is bound only when non-null, so this reset is what leaves the
        // skipped parameters NULL rather than holding values from the previous entity.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            // A null key leaves parameter 1 NULL, so SQLite assigns the next id.
            stmt.bindLong(1, autoId);
        }
 
        String mArictleId = entity.getMArictleId();
        if (mArictleId != null) {
            // Bind indexes are the property ordinal plus one: mArictleId has ordinal 1 and goes to
            // parameter 2.
            stmt.bindString(2, mArictleId);
        }
 
        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(3, mTitle);
        }
 
        String mLink = entity.getMLink();
        if (mLink != null) {
            stmt.bindString(4, mLink);
        }
 
        String mShareCount = entity.getMShareCount();
        if (mShareCount != null) {
            stmt.bindString(5, mShareCount);
        }
 
        String mImage = entity.getMImage();
        if (mImage != null) {
            stmt.bindString(6, mImage);
        }
 
        String mWriter = entity.getMWriter();
        if (mWriter != null) {
            stmt.bindString(7, mWriter);
        }
 
        String mIsOriginal = entity.getMIsOriginal();
        if (mIsOriginal != null) {
            stmt.bindString(8, mIsOriginal);
        }
 
        String mPublishTime = entity.getMPublishTime();
        if (mPublishTime != null) {
            stmt.bindString(9, mPublishTime);
        }
 
        String mDateStr = entity.getMDateStr();
        if (mDateStr != null) {
            stmt.bindString(10, mDateStr);
        }
 
        String mMobileLink = entity.getMMobileLink();
        if (mMobileLink != null) {
            stmt.bindString(11, mMobileLink);
        }
        // Always bound because an int cannot be null; a count of 0 is stored as 0, never as NULL.
        stmt.bindLong(12, entity.getMCount());
 
        Long mDbCreateTime = entity.getMDbCreateTime();
        if (mDbCreateTime != null) {
            // Ordinal 12 maps to parameter 13, the last column in createTable.
            stmt.bindLong(13, mDbCreateTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload above for Android's SQLiteStatement; any change to
     * one must be made to the other with the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoArticleEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mArictleId = entity.getMArictleId();
        if (mArictleId != null) {
            stmt.bindString(2, mArictleId);
        }
 
        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(3, mTitle);
        }
 
        String mLink = entity.getMLink();
        if (mLink != null) {
            stmt.bindString(4, mLink);
        }
 
        String mShareCount = entity.getMShareCount();
        if (mShareCount != null) {
            stmt.bindString(5, mShareCount);
        }
 
        String mImage = entity.getMImage();
        if (mImage != null) {
            stmt.bindString(6, mImage);
        }
 
        String mWriter = entity.getMWriter();
        if (mWriter != null) {
            stmt.bindString(7, mWriter);
        }
 
        String mIsOriginal = entity.getMIsOriginal();
        if (mIsOriginal != null) {
            stmt.bindString(8, mIsOriginal);
        }
 
        String mPublishTime = entity.getMPublishTime();
        if (mPublishTime != null) {
            stmt.bindString(9, mPublishTime);
        }
 
        String mDateStr = entity.getMDateStr();
        if (mDateStr != null) {
            stmt.bindString(10, mDateStr);
        }
 
        String mMobileLink = entity.getMMobileLink();
        if (mMobileLink != null) {
            stmt.bindString(11, mMobileLink);
        }
        // Unconditional for the same reason as in the first overload: the column is NOT NULL and
        // the field is a primitive.
        stmt.bindLong(12, entity.getMCount());
 
        Long mDbCreateTime = entity.getMDbCreateTime();
        if (mDbCreateTime != null) {
            stmt.bindLong(13, mDbCreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds an empty object and lets the filling overload set every field, so the column mapping
     * exists in only one place.
     */
    @Override
    public InfoArticleEntity readEntity(Cursor cursor, int offset) {
        InfoArticleEntity entity = new InfoArticleEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoArticleEntity entity, int offset) {
        // Each field is read from offset plus its ordinal: with offset 0 the title comes from
        // column 2, and with offset 13 it comes from column 15.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMArictleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMShareCount(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMWriter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMIsOriginal(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMPublishTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMDateStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMMobileLink(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check, since the NOT NULL constraint on M_COUNT means the cell always holds a
        // value.
        entity.setMCount(cursor.getInt(offset + 11));
        entity.setMDbCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(InfoArticleEntity entity, long rowId) {
        // Copies the row id of the insert onto the object, so later updates and deletes can find
        // its row.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoArticleEntity entity) {
        // Accepts null and returns null for it; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoArticleEntity entity) {
        // The base class save method updates when this is true and inserts otherwise.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows the key write-back after insert and the in-place refresh through the filling
        // readEntity.
        return true;
    }

}
