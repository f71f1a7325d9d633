/*
 * Maps OwnerCommonSupplyListEntity objects to and from rows of a five-column SQLite table through
 * greenDAO's AbstractDao. Writes pass through the two bindValues overloads, which copy entity
 * fields into 1-based statement slots. Reads pass through the two readEntity overloads, which copy
 * 0-based cursor columns back into an entity. Properties, createTable, both bindValues overloads
 * and both readEntity overloads share one column order, so a column added or moved in one place
 * must be matched in all of them. The table has no primary key: the key type is Void and every key
 * method reports that no key exists.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonSupplyListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_COMMON_SUPPLY_LIST_ENTITY".
*/
public class OwnerCommonSupplyListEntityDao extends AbstractDao<OwnerCommonSupplyListEntity, Void> {

    /**
     * Must stay equal to the quoted table name written into createTable and dropTable.
     */
    public static final String TABLENAME = "OWNER_COMMON_SUPPLY_LIST_ENTITY";

    /**
     * Properties of entity OwnerCommonSupplyListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor column relative to the read offset and is one less than the
         * bind slot. For example, WorkPlace has ordinal 4, so it is read at offset + 4 and bound
         * at slot 5. No property here is flagged as a primary key.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property SupplyName = new Property(2, String.class, "supplyName", false, "SUPPLY_NAME");
        public final static Property SupplyMobile = new Property(3, String.class, "supplyMobile", false, "SUPPLY_MOBILE");
        public final static Property WorkPlace = new Property(4, String.class, "workPlace", false, "WORK_PLACE");
    }


    public OwnerCommonSupplyListEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OwnerCommonSupplyListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DB_CREATE_TIME is NOT NULL, matching the primitive long field; the four TEXT
        // columns accept NULL, which is how unset string fields are stored.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_COMMON_SUPPLY_LIST_ENTITY\" (" +
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"ID\" TEXT," + // 1: id
                "\"SUPPLY_NAME\" TEXT," + // 2: supplyName
                "\"SUPPLY_MOBILE\" TEXT," + // 3: supplyMobile
                "\"WORK_PLACE\" TEXT);"); // 4: workPlace
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_COMMON_SUPPLY_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement through greenDAO's Database abstraction. The
     * SQLiteStatement overload below does the same for a plain Android statement, and the two must
     * bind identical slots.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerCommonSupplyListEntity entity) {
        // Clearing first means a null field leaves its slot as SQL NULL instead of keeping the
        // value bound for the previous entity when the statement is reused.
        stmt.clearBindings();
        // dbCreateTime is a primitive long, so it is bound unconditionally; each string below is
        // bound only when non-null.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String id = entity.getId();
        if (id != null) {
            // id goes to slot 2 while readEntity takes it from offset + 1, because statement slots
            // count from 1 and cursor columns from 0.
            stmt.bindString(2, id);
        }
 
        String supplyName = entity.getSupplyName();
        if (supplyName != null) {
            stmt.bindString(3, supplyName);
        }
 
        String supplyMobile = entity.getSupplyMobile();
        if (supplyMobile != null) {
            stmt.bindString(4, supplyMobile);
        }
 
        String workPlace = entity.getWorkPlace();
        if (workPlace != null) {
            stmt.bindString(5, workPlace);
        }
    }

    /**
     * Binds the same values into the same slots as the DatabaseStatement overload; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerCommonSupplyListEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String supplyName = entity.getSupplyName();
        if (supplyName != null) {
            stmt.bindString(3, supplyName);
        }
 
        String supplyMobile = entity.getSupplyMobile();
        if (supplyMobile != null) {
            stmt.bindString(4, supplyMobile);
        }
 
        String workPlace = entity.getWorkPlace();
        if (workPlace != null) {
            stmt.bindString(5, workPlace);
        }
    }

    /**
     * There is no key column, so nothing is read and null is returned.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OwnerCommonSupplyListEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 2 dbCreateTime
        // comes from column 2 and workPlace from column 6. Arguments must follow the entity
        // constructor's parameter order.
        OwnerCommonSupplyListEntity entity = new OwnerCommonSupplyListEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // supplyName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // supplyMobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // workPlace
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OwnerCommonSupplyListEntity entity, int offset) {
        // Refills an existing entity in place, reading each column at the same index as the
        // constructor-based overload. String columns are checked with isNull so SQL NULL becomes
        // Java null; dbCreateTime needs no check because its column is NOT NULL.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSupplyName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSupplyMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkPlace(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OwnerCommonSupplyListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OwnerCommonSupplyListEntity entity) {
        // Without a key column there is no key value to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OwnerCommonSupplyListEntity entity) {
        // Reports that entities of this type never carry a key.
        return false;
    }

    /**
     * Returns true, telling AbstractDao that entities of this type may be passed to update calls.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
