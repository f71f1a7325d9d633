/*
 * Maps FenrivoSignInfoEntity objects to rows of FENRIVO_SIGN_INFO_ENTITY through greenDAO's
 * AbstractDao, with a Void key because the table has no primary key. Four string fields and one
 * long field share a single ordinal order across Properties, createTable, both bindValues
 * overloads and both readEntity overloads. Field n is therefore statement parameter n+1 and cursor
 * column offset+n. The long field is the only one that can never be NULL, and the code relies on
 * that both when writing and when reading.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.FenrivoSignInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FENRIVO_SIGN_INFO_ENTITY".
*/
public class FenrivoSignInfoEntityDao extends AbstractDao<FenrivoSignInfoEntity, Void> {

    public static final String TABLENAME = "FENRIVO_SIGN_INFO_ENTITY";

    /**
     * Properties of entity FenrivoSignInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property MInfo = new Property(0, String.class, "mInfo", false, "M_INFO");
        public final static Property MFocus = new Property(1, String.class, "mFocus", false, "M_FOCUS");
        public final static Property MStar = new Property(2, String.class, "mStar", false, "M_STAR");
        public final static Property MAction = new Property(3, String.class, "mAction", false, "M_ACTION");
        /**
         * Declared as primitive long, unlike the four String properties, which is why createTable
         * marks it NOT NULL and bindValues binds it without a null check.
         */
        public final static Property MDbCreateTime = new Property(4, long.class, "mDbCreateTime", false, "M_DB_CREATE_TIME");
    }


    public FenrivoSignInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FenrivoSignInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only M_DB_CREATE_TIME is NOT NULL; the four TEXT columns accept NULL, and with no
        // primary key, duplicate rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"FENRIVO_SIGN_INFO_ENTITY\" (" +
                "\"M_INFO\" TEXT," + // 0: mInfo
                "\"M_FOCUS\" TEXT," + // 1: mFocus
                "\"M_STAR\" TEXT," + // 2: mStar
                "\"M_ACTION\" TEXT," + // 3: mAction
                "\"M_DB_CREATE_TIME\" INTEGER NOT NULL );"); // 4: mDbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FENRIVO_SIGN_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FenrivoSignInfoEntity entity) {
        // Clearing first stops a reused statement from carrying an earlier entity's text into a
        // column whose field is now null.
        stmt.clearBindings();
 
        String mInfo = entity.getMInfo();
        if (mInfo != null) {
            stmt.bindString(1, mInfo);
        }
 
        String mFocus = entity.getMFocus();
        if (mFocus != null) {
            stmt.bindString(2, mFocus);
        }
 
        String mStar = entity.getMStar();
        if (mStar != null) {
            stmt.bindString(3, mStar);
        }
 
        String mAction = entity.getMAction();
        if (mAction != null) {
            stmt.bindString(4, mAction);
        }
        // Always bound, since a primitive long cannot be null; a value of 0 is stored as 0, not as
        // NULL.
        stmt.bindLong(5, entity.getMDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FenrivoSignInfoEntity entity) {
        // Must match the DatabaseStatement overload in parameter order and null handling.
        stmt.clearBindings();
 
        String mInfo = entity.getMInfo();
        if (mInfo != null) {
            stmt.bindString(1, mInfo);
        }
 
        String mFocus = entity.getMFocus();
        if (mFocus != null) {
            stmt.bindString(2, mFocus);
        }
 
        String mStar = entity.getMStar();
        if (mStar != null) {
            stmt.bindString(3, mStar);
        }
 
        String mAction = entity.getMAction();
        if (mAction != null) {
            stmt.bindString(4, mAction);
        }
        stmt.bindLong(5, entity.getMDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public FenrivoSignInfoEntity readEntity(Cursor cursor, int offset) {
        // The long is read with getLong and no isNull check, relying on the NOT NULL column. The
        // offset shifts all five reads: with offset 2, mInfo comes from column 2 and the long from
        // column 6.
        FenrivoSignInfoEntity entity = new FenrivoSignInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mInfo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mFocus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mStar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mAction
            cursor.getLong(offset + 4) // mDbCreateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FenrivoSignInfoEntity entity, int offset) {
        entity.setMInfo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMFocus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMStar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMAction(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Same mapping as the constructor form, overwriting each field of the given instance.
        entity.setMDbCreateTime(cursor.getLong(offset + 4));
     }
    
    /**
     * The rowId from the insert is dropped, because there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(FenrivoSignInfoEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(FenrivoSignInfoEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(FenrivoSignInfoEntity entity) {
        // Always false: no entity of this table has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true matches the setter-based readEntity overload, which refills existing
        // instances in place.
        return true;
    }
    
}
