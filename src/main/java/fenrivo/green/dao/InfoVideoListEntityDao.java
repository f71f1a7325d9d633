/*
 * Stores InfoVideoListEntity objects in a 10-column SQLite table: an autoincrementing _id key,
 * seven nullable TEXT fields, a NOT NULL integer count and a nullable integer creation time.
 * greenDAO's AbstractDao calls the two bindValues overloads to write an object into a statement,
 * and readEntity to fill an object from a cursor row at a given column offset. Property ordinals
 * tie the parts together: ordinal n is column n in createTable, bind index n plus one, and cursor
 * column offset plus n. After an insert, updateKeyAfterInsert stores the id SQLite chose on the
 * object.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.InfoVideoListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INFO_VIDEO_LIST_ENTITY".
*/
public class InfoVideoListEntityDao extends AbstractDao<InfoVideoListEntity, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so all three must agree.
     */
    public static final String TABLENAME = "INFO_VIDEO_LIST_ENTITY";

    /**
     * Properties of entity InfoVideoListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 9 must follow the column order in createTable. Adding a field means
         * editing this list, the CREATE TABLE string, both bindValues overloads and readEntity
         * together.
         */
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MVid = new Property(1, String.class, "mVid", false, "M_VID");
        public final static Property MTitle = new Property(2, String.class, "mTitle", false, "M_TITLE");
        public final static Property MCouverImage = new Property(3, String.class, "mCouverImage", false, "M_COUVER_IMAGE");
        public final static Property MLink = new Property(4, String.class, "mLink", false, "M_LINK");
        public final static Property MTimeLengthStr = new Property(5, String.class, "mTimeLengthStr", false, "M_TIME_LENGTH_STR");
        public final static Property MPublishTimeStr = new Property(6, String.class, "mPublishTimeStr", false, "M_PUBLISH_TIME_STR");
        public final static Property MPlayNum = new Property(7, String.class, "mPlayNum", false, "M_PLAY_NUM");
        /**
         * The primitive int type matches the NOT NULL column, so it is bound and read without a
         * null check.
         */
        public final static Property MCount = new Property(8, int.class, "mCount", false, "M_COUNT");
        /**
         * A nullable Long, so an unset creation time is stored as NULL and read back as null.
         */
        public final static Property MDbCreateTime = new Property(9, Long.class, "mDbCreateTime", false, "M_DB_CREATE_TIME");
    }


    public InfoVideoListEntityDao(DaoConfig config) {
        super(config);
    }

    public InfoVideoListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from _id, M_COUNT is the only constrained column; the others all accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INFO_VIDEO_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"M_VID\" TEXT," + // 1: mVid
                "\"M_TITLE\" TEXT," + // 2: mTitle
                "\"M_COUVER_IMAGE\" TEXT," + // 3: mCouverImage
                "\"M_LINK\" TEXT," + // 4: mLink
                "\"M_TIME_LENGTH_STR\" TEXT," + // 5: mTimeLengthStr
                "\"M_PUBLISH_TIME_STR\" TEXT," + // 6: mPublishTimeStr
                "\"M_PLAY_NUM\" TEXT," + // 7: mPlayNum
                "\"M_COUNT\" INTEGER NOT NULL," + // 8: mCount
                "\"M_DB_CREATE_TIME\" INTEGER);"); // 9: mDbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFO_VIDEO_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InfoVideoListEntity entity) {
        // Each optional field is bound only when non-null, so this reset is what leaves skipped
        // parameters NULL on a reused statement.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            // When the key is null the parameter stays NULL and SQLite assigns a new id.
            stmt.bindLong(1, autoId);
        }
 
        String mVid = entity.getMVid();
        if (mVid != null) {
            // Parameter 2 holds ordinal 1; each later field follows the same ordinal-plus-one
            // rule.
            stmt.bindString(2, mVid);
        }
 
        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(3, mTitle);
        }
 
        String mCouverImage = entity.getMCouverImage();
        if (mCouverImage != null) {
            stmt.bindString(4, mCouverImage);
        }
 
        String mLink = entity.getMLink();
        if (mLink != null) {
            stmt.bindString(5, mLink);
        }
 
        String mTimeLengthStr = entity.getMTimeLengthStr();
        if (mTimeLengthStr != null) {
            stmt.bindString(6, mTimeLengthStr);
        }
 
        String mPublishTimeStr = entity.getMPublishTimeStr();
        if (mPublishTimeStr != null) {
            stmt.bindString(7, mPublishTimeStr);
        }
 
        String mPlayNum = entity.getMPlayNum();
        if (mPlayNum != null) {
            stmt.bindString(8, mPlayNum);
        }
        // Always bound because an int has no null; a count of 0 is written as 0.
        stmt.bindLong(9, entity.getMCount());
 
        Long mDbCreateTime = entity.getMDbCreateTime();
        if (mDbCreateTime != null) {
            // Ordinal 9 goes to parameter 10, the last column.
            stmt.bindLong(10, mDbCreateTime);
        }
    }

    /**
     * Must bind the same values at the same indexes as the DatabaseStatement overload above; only
     * the statement type differs.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InfoVideoListEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mVid = entity.getMVid();
        if (mVid != null) {
            stmt.bindString(2, mVid);
        }
 
        String mTitle = entity.getMTitle();
        if (mTitle != null) {
            stmt.bindString(3, mTitle);
        }
 
        String mCouverImage = entity.getMCouverImage();
        if (mCouverImage != null) {
            stmt.bindString(4, mCouverImage);
        }
 
        String mLink = entity.getMLink();
        if (mLink != null) {
            stmt.bindString(5, mLink);
        }
 
        String mTimeLengthStr = entity.getMTimeLengthStr();
        if (mTimeLengthStr != null) {
            stmt.bindString(6, mTimeLengthStr);
        }
 
        String mPublishTimeStr = entity.getMPublishTimeStr();
        if (mPublishTimeStr != null) {
            stmt.bindString(7, mPublishTimeStr);
        }
 
        String mPlayNum = entity.getMPlayNum();
        if (mPlayNum != null) {
            stmt.bindString(8, mPlayNum);
        }
        // Bound unconditionally for the same NOT NULL reason as in the first overload.
        stmt.bindLong(9, entity.getMCount());
 
        Long mDbCreateTime = entity.getMDbCreateTime();
        if (mDbCreateTime != null) {
            stmt.bindLong(10, mDbCreateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor; a NULL key cell gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InfoVideoListEntity readEntity(Cursor cursor, int offset) {
        // Creates an empty object and fills it through the other overload, so the column mapping
        // is written only once.
        InfoVideoListEntity entity = new InfoVideoListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, InfoVideoListEntity entity, int offset) {
        // Each field is read at offset plus its ordinal: with offset 0 the play count text comes
        // from column 7, and with offset 10 it comes from column 17.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMVid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMCouverImage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMLink(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMTimeLengthStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMPublishTimeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMPlayNum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Read without isNull because the NOT NULL constraint means M_COUNT always holds a value.
        entity.setMCount(cursor.getInt(offset + 8));
        entity.setMDbCreateTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }

    @Override
    protected final Long updateKeyAfterInsert(InfoVideoListEntity entity, long rowId) {
        // The new row's id, say 42, becomes the object's autoId and is also returned as the key.
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(InfoVideoListEntity entity) {
        // Returns null for a null entity, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InfoVideoListEntity entity) {
        // True once an id is present, which makes the base class save method update the row
        // instead of inserting a new one.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write the key back after insert and refresh objects in place
        // through the filling readEntity.
        return true;
    }

}
