/*
 * Persists OwnerServiceAccountPageEntity objects in a five-column SQLite table through greenDAO's
 * AbstractDao. The two bindValues overloads write a timestamp and four nullable strings into
 * statement slots 1 to 5, and the two readEntity overloads read them back from cursor columns
 * offset to offset + 4. Properties, createTable, bindValues and readEntity must agree on this
 * order. The entity has no primary key, so the Void key methods report none.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountPageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_SERVICE_ACCOUNT_PAGE_ENTITY".
*/
public class OwnerServiceAccountPageEntityDao extends AbstractDao<OwnerServiceAccountPageEntity, Void> {

    /**
     * Must match the quoted name used by createTable and dropTable.
     */
    public static final String TABLENAME = "OWNER_SERVICE_ACCOUNT_PAGE_ENTITY";

    /**
     * Properties of entity OwnerServiceAccountPageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals give the column position relative to the read offset; the bind slot is the
         * ordinal plus one, e.g. Total has ordinal 4, is read at offset + 4 and is bound at slot
         * 5. The string columns are stored as text, not numbers. None is a primary key.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(1, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property PageNo = new Property(2, String.class, "pageNo", false, "PAGE_NO");
        public final static Property PageSize = new Property(3, String.class, "pageSize", false, "PAGE_SIZE");
        public final static Property Total = new Property(4, String.class, "total", false, "TOTAL");
    }


    public OwnerServiceAccountPageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OwnerServiceAccountPageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS, when requested, lets the call run against a database that already has the
        // table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DB_CREATE_TIME is NOT NULL; the four TEXT columns hold NULL for unset fields.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_SERVICE_ACCOUNT_PAGE_ENTITY\" (" +
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 1: totalRecord
                "\"PAGE_NO\" TEXT," + // 2: pageNo
                "\"PAGE_SIZE\" TEXT," + // 3: pageSize
                "\"TOTAL\" TEXT);"); // 4: total
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS, when requested, keeps the drop from failing on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_SERVICE_ACCOUNT_PAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity to a greenDAO DatabaseStatement; the SQLiteStatement overload below must
     * produce the same slot layout.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerServiceAccountPageEntity entity) {
        // Clearing first ensures that skipping a null field leaves NULL in its slot, not a value
        // from an earlier bind on a reused statement.
        stmt.clearBindings();
        // dbCreateTime is a primitive and is always bound; the four strings are bound only when
        // non-null.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String pageNo = entity.getPageNo();
        if (pageNo != null) {
            // pageNo takes slot 3, one above its ordinal 2, because SQLite parameters are 1-based.
            stmt.bindString(3, pageNo);
        }
 
        String pageSize = entity.getPageSize();
        if (pageSize != null) {
            stmt.bindString(4, pageSize);
        }
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(5, total);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot, for a plain Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerServiceAccountPageEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String pageNo = entity.getPageNo();
        if (pageNo != null) {
            stmt.bindString(3, pageNo);
        }
 
        String pageSize = entity.getPageSize();
        if (pageSize != null) {
            stmt.bindString(4, pageSize);
        }
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(5, total);
        }
    }

    /**
     * No key column exists, so null is returned without reading the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OwnerServiceAccountPageEntity readEntity(Cursor cursor, int offset) {
        // Columns start at offset, so with offset 1 dbCreateTime is column 1 and total is column
        // 5. Arguments follow the entity constructor's parameter order, and NULL TEXT columns
        // become null fields.
        OwnerServiceAccountPageEntity entity = new OwnerServiceAccountPageEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pageNo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pageSize
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // total
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OwnerServiceAccountPageEntity entity, int offset) {
        // Updates the given entity in place using the same column indexes as the constructor-based
        // overload. dbCreateTime is read without an isNull check because its column is NOT NULL.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        entity.setTotalRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPageNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPageSize(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTotal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OwnerServiceAccountPageEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OwnerServiceAccountPageEntity entity) {
        // The entity has no key, so null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OwnerServiceAccountPageEntity entity) {
        // Reports that no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
