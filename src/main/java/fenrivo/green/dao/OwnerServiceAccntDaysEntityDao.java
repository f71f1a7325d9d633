/*
 * Stores and loads OwnerServiceAccntDaysEntity objects in a three-column SQLite table via
 * greenDAO's AbstractDao. Entity fields go out through the bindValues overloads into statement
 * slots 1 to 3 and come back through the readEntity overloads from cursor columns offset to offset
 * + 2. Properties, createTable and these methods must keep the same column order. With a Void key
 * and no primary-key column, the key methods return null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccntDaysEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_SERVICE_ACCNT_DAYS_ENTITY".
*/
public class OwnerServiceAccntDaysEntityDao extends AbstractDao<OwnerServiceAccntDaysEntity, Void> {

    /**
     * Kept equal to the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "OWNER_SERVICE_ACCNT_DAYS_ENTITY";

    /**
     * Properties of entity OwnerServiceAccntDaysEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 are the cursor columns relative to the read offset; bind slots are
         * these ordinals plus one, so AccntDays (ordinal 2) is bound at slot 3.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(1, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property AccntDays = new Property(2, String.class, "accntDays", false, "ACCNT_DAYS");
    }


    public OwnerServiceAccntDaysEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OwnerServiceAccntDaysEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes creation fail if the table already exists; IF NOT EXISTS makes a
        // repeated call harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DB_CREATE_TIME is NOT NULL for the primitive long; TOTAL_RECORD and ACCNT_DAYS are
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_SERVICE_ACCNT_DAYS_ENTITY\" (" +
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 1: totalRecord
                "\"ACCNT_DAYS\" TEXT);"); // 2: accntDays
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_SERVICE_ACCNT_DAYS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into a greenDAO DatabaseStatement; the SQLiteStatement overload
     * below must bind the same slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerServiceAccntDaysEntity entity) {
        // Resets every slot to NULL so a null string left unbound is stored as NULL rather than as
        // the previous entity's value.
        stmt.clearBindings();
        // Slot 1 always gets dbCreateTime; slots 2 and 3 are bound only for non-null strings.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String accntDays = entity.getAccntDays();
        if (accntDays != null) {
            stmt.bindString(3, accntDays);
        }
    }

    /**
     * Same slot layout as the DatabaseStatement overload, used for a plain Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerServiceAccntDaysEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String accntDays = entity.getAccntDays();
        if (accntDays != null) {
            stmt.bindString(3, accntDays);
        }
    }

    /**
     * Returns null because the table has no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OwnerServiceAccntDaysEntity readEntity(Cursor cursor, int offset) {
        // Reads three consecutive columns starting at offset; with offset 0, accntDays is column
        // 2. A NULL TEXT column yields a null field.
        OwnerServiceAccntDaysEntity entity = new OwnerServiceAccntDaysEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // accntDays
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OwnerServiceAccntDaysEntity entity, int offset) {
        // Overwrites all three fields of the given entity, using the same indexes as the
        // constructor-based overload.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        entity.setTotalRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccntDays(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OwnerServiceAccntDaysEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OwnerServiceAccntDaysEntity entity) {
        // No key exists, so null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OwnerServiceAccntDaysEntity entity) {
        // Always false: these entities are never reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated.
        return true;
    }
    
}
