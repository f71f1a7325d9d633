/*
 * Reads and writes DictCityEntity rows in a keyless three-column SQLite table via greenDAO's
 * AbstractDao. The static schema methods create or drop the table. bindValues fills prepared
 * insert statements from an entity, and the two readEntity methods copy a cursor row into a new or
 * an existing object. Positions are shared everywhere: CID, NAME and MODEL_CREATE_TIME sit at 0, 1
 * and 2 in the table and cursor, and at 1, 2 and 3 as bind parameters.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.DictCityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_CITY_ENTITY".
*/
public class DictCityEntityDao extends AbstractDao<DictCityEntity, Void> {

    public static final String TABLENAME = "DICT_CITY_ENTITY";

    /**
     * Properties of entity DictCityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with primaryKey false: CID is an ordinary NOT NULL integer column, not a key.
         */
        public final static Property Cid = new Property(0, int.class, "cid", false, "CID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ModelCreateTime = new Property(2, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
    }


    public DictCityEntityDao(DaoConfig config) {
        super(config);
    }

    public DictCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NAME is nullable; CID and MODEL_CREATE_TIME are NOT NULL, matching the primitive
        // int and long fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_CITY_ENTITY\" (" + //
                "\"CID\" INTEGER NOT NULL," + // 0: cid
                "\"NAME\" TEXT," + // 1: name
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL);"); // 2: modelCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_CITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictCityEntity entity) {
        // Clearing resets all parameters to NULL before binding. Without it, a skipped null name
        // would reuse a stale value from the last bound entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // SQLite parameters are 1-based, so modelCreateTime at ordinal 2 goes to index 3.
        stmt.bindLong(3, entity.getModelCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictCityEntity entity) {
        // Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
        // both must stay in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCid());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DictCityEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their ordinal, and a row whose NAME is NULL at offset +
        // 1 yields a null name.
        DictCityEntity entity = new DictCityEntity(
            cursor.getInt(offset + 0), // cid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // modelCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictCityEntity entity, int offset) {
        // Refreshes an instance in place, reading the same offsets as the constructor path.
        entity.setCid(cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelCreateTime(cursor.getLong(offset + 2));
     }

    /**
     * Without a key field the generated rowId cannot be written back, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(DictCityEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DictCityEntity entity) {
        // Returns null because entities here have no identity key.
        return null;
    }

    @Override
    public boolean hasKey(DictCityEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
