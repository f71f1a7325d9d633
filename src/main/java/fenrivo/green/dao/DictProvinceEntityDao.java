/*
 * Stores DictProvinceEntity objects in a three-column SQLite table with no primary key, through
 * greenDAO's AbstractDao. Schema creation and removal are static. Inserts go through bindValues
 * and loads go through readEntity, both using PID, PNAME and MODEL_CREATE_TIME in that order. The
 * key methods return null or false because no column is a key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.DictProvinceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_PROVINCE_ENTITY".
*/
public class DictProvinceEntityDao extends AbstractDao<DictProvinceEntity, Void> {

    /**
     * Literal table name, also written inside the SQL strings below.
     */
    public static final String TABLENAME = "DICT_PROVINCE_ENTITY";

    /**
     * Properties of entity DictProvinceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Pid = new Property(0, int.class, "pid", false, "PID");
        /**
         * PNAME is the only String, and the only column allowed to be NULL.
         */
        public final static Property Pname = new Property(1, String.class, "pname", false, "PNAME");
        public final static Property ModelCreateTime = new Property(2, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
    }


    public DictProvinceEntityDao(DaoConfig config) {
        super(config);
    }

    public DictProvinceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The two primitive fields become INTEGER NOT NULL columns.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_PROVINCE_ENTITY\" (" + //
                "\"PID\" INTEGER NOT NULL," + // 0: pid
                "\"PNAME\" TEXT," + // 1: pname
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL);"); // 2: modelCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_PROVINCE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictProvinceEntity entity) {
        // Clearing before binding means a null pname stores NULL instead of a leftover value from
        // a reused statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPid());
 
        // Example: with pname null, only indexes 1 and 3 are bound, leaving index 2 NULL.
        String pname = entity.getPname();
        if (pname != null) {
            stmt.bindString(2, pname);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictProvinceEntity entity) {
        // Same binding for Android's SQLiteStatement; keep both overloads identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getPid());
 
        String pname = entity.getPname();
        if (pname != null) {
            stmt.bindString(2, pname);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so readKey returns null.
        return null;
    }    

    @Override
    public DictProvinceEntity readEntity(Cursor cursor, int offset) {
        // Values come from offset + 0 to offset + 2, so the row may start anywhere in a wider
        // cursor.
        DictProvinceEntity entity = new DictProvinceEntity(
            cursor.getInt(offset + 0), // pid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pname
            cursor.getLong(offset + 2) // modelCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictProvinceEntity entity, int offset) {
        // Overwrites all three fields of an existing instance.
        entity.setPid(cursor.getInt(offset + 0));
        entity.setPname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelCreateTime(cursor.getLong(offset + 2));
     }

    /**
     * The insert's rowId is dropped for lack of a key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(DictProvinceEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DictProvinceEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DictProvinceEntity entity) {
        // Returns false for any entity, since none has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, allowing the library to modify existing instances.
        return true;
    }

}
