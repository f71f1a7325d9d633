/*
 * Persists BbsNoticeMessage objects in a keyless SQLite table through greenDAO's AbstractDao
 * hooks. The table has four nullable text columns and two NOT NULL integer columns. Binding writes
 * the text fields only when present and always writes the two primitive fields. Reading creates an
 * empty entity and fills it through the setter-based readEntity, so both read paths share one
 * column mapping.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsNoticeMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_NOTICE_MESSAGE".
*/
public class BbsNoticeMessageDao extends AbstractDao<BbsNoticeMessage, Void> {

    /**
     * Repeated literally in createTable and dropTable; keep all three in step.
     */
    public static final String TABLENAME = "BBS_NOTICE_MESSAGE";

    /**
     * Properties of entity BbsNoticeMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Message = new Property(1, String.class, "message", false, "MESSAGE");
        public final static Property DatelineStr = new Property(2, String.class, "datelineStr", false, "DATELINE_STR");
        public final static Property IsNew = new Property(3, String.class, "isNew", false, "IS_NEW");
        /**
         * DbCreatTime and Count are primitives, so their columns are NOT NULL and their values are
         * null-checked neither on bind nor on read.
         */
        public final static Property DbCreatTime = new Property(4, long.class, "dbCreatTime", false, "DB_CREAT_TIME");
        public final static Property Count = new Property(5, int.class, "count", false, "COUNT");
    }


    public BbsNoticeMessageDao(DaoConfig config) {
        super(config);
    }

    public BbsNoticeMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the Property ordinals, the bind indices 1 to 6 and the cursor
        // positions offset + 0 to offset + 5.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_NOTICE_MESSAGE\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"MESSAGE\" TEXT," + // 1: message
                "\"DATELINE_STR\" TEXT," + // 2: datelineStr
                "\"IS_NEW\" TEXT," + // 3: isNew
                "\"DB_CREAT_TIME\" INTEGER NOT NULL," + // 4: dbCreatTime
                "\"COUNT\" INTEGER NOT NULL);"); // 5: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_NOTICE_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsNoticeMessage entity) {
        // The statement is reused, so clearing first makes each skipped text field NULL rather
        // than a value left from the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(3, datelineStr);
        }
 
        String isNew = entity.getIsNew();
        if (isNew != null) {
            stmt.bindString(4, isNew);
        }
        // Bound without a null check because the Property types are primitive, and that keeps the
        // NOT NULL columns satisfied.
        stmt.bindLong(5, entity.getDbCreatTime());
        stmt.bindLong(6, entity.getCount());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsNoticeMessage entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(2, message);
        }
 
        String datelineStr = entity.getDatelineStr();
        if (datelineStr != null) {
            stmt.bindString(3, datelineStr);
        }
 
        String isNew = entity.getIsNew();
        if (isNew != null) {
            stmt.bindString(4, isNew);
        }
        stmt.bindLong(5, entity.getDbCreatTime());
        stmt.bindLong(6, entity.getCount());
    }

    /**
     * No key column exists, so null is the only key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Creates an empty entity and delegates to the setter overload, so a new column needs only one
     * more setter line there.
     */
    @Override
    public BbsNoticeMessage readEntity(Cursor cursor, int offset) {
        BbsNoticeMessage entity = new BbsNoticeMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsNoticeMessage entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMessage(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDatelineStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsNew(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Read without isNull because the column is NOT NULL.
        entity.setDbCreatTime(cursor.getLong(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
     }

    /**
     * The insert row id is dropped, because the entity has no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsNoticeMessage entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsNoticeMessage entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(BbsNoticeMessage entity) {
        return false;
    }

    /**
     * True fits the setter overload of readEntity, which the other overload also goes through.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
