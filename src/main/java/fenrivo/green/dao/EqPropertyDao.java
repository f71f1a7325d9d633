/*
 * Maps EqProperty to a one-column SQLite table through greenDAO, holding one nullable text value
 * per row. The DDL helpers create and drop the table, bindValues writes the value to parameter 1,
 * and readEntity reads it from the cursor at offset. There is no primary key, so the Void key
 * hooks return null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.EqProperty;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EQ_PROPERTY".
*/
public class EqPropertyDao extends AbstractDao<EqProperty, Void> {

    public static final String TABLENAME = "EQ_PROPERTY";

    /**
     * Properties of entity EqProperty.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor offset; the bind position is one more, 1.
         */
        public final static Property Value = new Property(0, String.class, "value", false, "VALUE");
    }


    public EqPropertyDao(DaoConfig config) {
        super(config);
    }

    public EqPropertyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The only column is nullable TEXT with no constraint, so an entity whose value is null
        // inserts an all-NULL row, and duplicates are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"EQ_PROPERTY\" (" + //
                "\"VALUE\" TEXT);"); // 0: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQ_PROPERTY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EqProperty entity) {
        // Clearing resets parameter 1 to NULL, so a reused statement stores NULL for a null value
        // instead of the previous value.
        stmt.clearBindings();
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EqProperty entity) {
        stmt.clearBindings();
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public EqProperty readEntity(Cursor cursor, int offset) {
        // A NULL cell becomes a null value without calling getString.
        EqProperty entity = new EqProperty(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EqProperty entity, int offset) {
        entity.setValue(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final Void updateKeyAfterInsert(EqProperty entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(EqProperty entity) {
        return null;
    }

    @Override
    public boolean hasKey(EqProperty entity) {
        // This is constant false, so no instance is reported as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
