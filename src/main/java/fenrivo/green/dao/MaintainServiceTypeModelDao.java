/*
 * Maps MaintainServiceTypeModel objects, each holding one nullable text value, to rows of a
 * one-column SQLite table through greenDAO's AbstractDao. createTable and dropTable manage the
 * schema. The two bindValues overloads write an entity into a prepared statement, and the two
 * readEntity overloads turn a cursor row back into an entity. The table has no primary key, so
 * every key hook returns null or false, and rows can't be loaded, updated or deleted by key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.MaintainServiceTypeModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAINTAIN_SERVICE_TYPE_MODEL".
*/
public class MaintainServiceTypeModelDao extends AbstractDao<MaintainServiceTypeModel, Void> {

    public static final String TABLENAME = "MAINTAIN_SERVICE_TYPE_MODEL";

    /**
     * Properties of entity MaintainServiceTypeModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 plus one gives the statement parameter index, and ordinal 0 is also the cursor
         * offset used below. The column name must match the quoted name in createTable exactly.
         */
        public final static Property Weight = new Property(0, String.class, "weight", false, "weight");
    }


    public MaintainServiceTypeModelDao(DaoConfig config) {
        super(config);
    }

    public MaintainServiceTypeModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS the call can run against an existing table without SQLite raising an
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAINTAIN_SERVICE_TYPE_MODEL\" (" + //
                "\"weight\" TEXT);"); // 0: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAINTAIN_SERVICE_TYPE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MaintainServiceTypeModel entity) {
        // The insert statement is reused between rows, so clearing first makes a null weight store
        // as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(1, weight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MaintainServiceTypeModel entity) {
        stmt.clearBindings();
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(1, weight);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MaintainServiceTypeModel readEntity(Cursor cursor, int offset) {
        MaintainServiceTypeModel entity = new MaintainServiceTypeModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MaintainServiceTypeModel entity, int offset) {
        // Fills an existing object in place, reading the column at offset so this table's column
        // can sit anywhere in a wider joined row.
        entity.setWeight(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final Void updateKeyAfterInsert(MaintainServiceTypeModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(MaintainServiceTypeModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(MaintainServiceTypeModel entity) {
        // Returning false means greenDAO's save always inserts a new row for this entity, so
        // repeated saves add duplicates.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
