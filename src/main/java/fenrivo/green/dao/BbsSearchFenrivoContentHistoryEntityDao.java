/*
 * Maps BbsSearchFenrivoContentHistoryEntity objects to the three-column
 * BBS_SEARCH_FENRIVO_CONTENT_HISTORY_ENTITY table through greenDAO's AbstractDao. On insert it
 * binds ID, HISTORY_STR and MODEL_CREATE_TIME as parameters 1 to 3, and it reads them back from
 * cursor columns offset+0 to offset+2. All three columns are nullable and none is a primary key,
 * so the key type is Void and the key methods return null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BbsSearchFenrivoContentHistoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BbsSearchFenrivoContentHistoryEntityDao extends AbstractDao<BbsSearchFenrivoContentHistoryEntity, Void> {

    public static final String TABLENAME = "BBS_SEARCH_FENRIVO_CONTENT_HISTORY_ENTITY";

    /**
     * Properties of entity BbsSearchFenrivoContentHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Despite its name, id is an ordinary nullable INTEGER column with the key flag set to
         * false. SQLite does not fill it in, so it stays NULL unless the entity sets it.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property HistoryStr = new Property(1, String.class, "HistoryStr", false, "HISTORY_STR");
        /**
         * This is a boxed Long rather than a primitive, so the column accepts NULL and every bind
         * and read checks for it.
         */
        public final static Property ModelCreateTime = new Property(2, Long.class, "ModelCreateTime", false, "MODEL_CREATE_TIME");
    }


    public BbsSearchFenrivoContentHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BbsSearchFenrivoContentHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order ID, HISTORY_STR, MODEL_CREATE_TIME must match ordinals 0 to 2, bind
        // parameters 1 to 3 and cursor offsets 0 to 2.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_SEARCH_FENRIVO_CONTENT_HISTORY_ENTITY\" (" +
                "\"ID\" INTEGER," + // 0: id
                "\"HISTORY_STR\" TEXT," + // 1: HistoryStr
                "\"MODEL_CREATE_TIME\" INTEGER);"); // 2: ModelCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_SEARCH_FENRIVO_CONTENT_HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsSearchFenrivoContentHistoryEntity entity) {
        // Clearing first makes any null field skipped below bind as NULL, instead of a value left
        // over from an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Even id is bound only when set. An entity with a null id is stored with NULL in ID.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String HistoryStr = entity.getHistoryStr();
        if (HistoryStr != null) {
            stmt.bindString(2, HistoryStr);
        }

        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(3, ModelCreateTime);
        }
    }

    /**
     * This mirrors the DatabaseStatement overload for Android's SQLiteStatement and must be kept
     * identical to it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsSearchFenrivoContentHistoryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String HistoryStr = entity.getHistoryStr();
        if (HistoryStr != null) {
            stmt.bindString(2, HistoryStr);
        }

        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(3, ModelCreateTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BbsSearchFenrivoContentHistoryEntity readEntity(Cursor cursor, int offset) {
        // All three fields take null when their column is NULL. For example, with offset 2, id is
        // read from column 2 and ModelCreateTime from column 4.
        BbsSearchFenrivoContentHistoryEntity entity = new BbsSearchFenrivoContentHistoryEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HistoryStr
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // ModelCreateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BbsSearchFenrivoContentHistoryEntity entity, int offset) {
        // The setters follow the same column order as the constructor overload, so an existing
        // object can be refreshed in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistoryStr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(BbsSearchFenrivoContentHistoryEntity entity, long rowId) {
        // The rowId produced by the insert is discarded, and the entity's id field is not updated
        // with it.
        return null;
    }
    
    @Override
    public Void getKey(BbsSearchFenrivoContentHistoryEntity entity) {
        return null;
    }

    @Override    
    public boolean hasKey(BbsSearchFenrivoContentHistoryEntity entity) {
        // Always false, even when id is set, because id is not treated as the key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the setter-based readEntity overload to modify existing entities.
        return true;
    }
    
}
