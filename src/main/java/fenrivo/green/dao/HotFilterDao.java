/*
 * Stores HotFilter objects in a SQLite table with a single nullable TEXT column named weight and
 * no declared primary key, using greenDAO's AbstractDao with Void as the key type. bindValues
 * writes the weight into statements and readEntity rebuilds an object from it. Every key-related
 * method returns null or false, so objects from this table carry no key and are not looked up by
 * one.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.HotFilter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOT_FILTER".
*/
public class HotFilterDao extends AbstractDao<HotFilter, Void> {

    /**
     * The same name is written out again inside the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "HOT_FILTER";

    /**
     * Properties of entity HotFilter.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag means this column is not a primary key; the column name matches the
         * property name, weight, exactly.
         */
        public final static Property Weight = new Property(0, String.class, "weight", false, "weight");
    }


    public HotFilterDao(DaoConfig config) {
        super(config);
    }

    public HotFilterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite still gives each row a hidden rowid, but none of the methods here read or store
        // it.
        db.execSQL("CREATE TABLE " + constraint + "\"HOT_FILTER\" (" + //
                "\"weight\" TEXT);"); // 0: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOT_FILTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HotFilter entity) {
        // After the reset, a null weight leaves parameter 1 NULL, so the row stores NULL rather
        // than an empty string.
        stmt.clearBindings();
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(1, weight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HotFilter entity) {
        stmt.clearBindings();
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(1, weight);
        }
    }

    /**
     * Always null, whatever the cursor holds, because the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public HotFilter readEntity(Cursor cursor, int offset) {
        // A NULL weight cell produces an object with a null weight.
        HotFilter entity = new HotFilter(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HotFilter entity, int offset) {
        entity.setWeight(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    /**
     * The row id from the insert is dropped here; the object is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(HotFilter entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(HotFilter entity) {
        return null;
    }

    /**
     * Always false, so the base class save method always inserts rather than updates for this
     * type.
     */
    @Override
    public boolean hasKey(HotFilter entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
