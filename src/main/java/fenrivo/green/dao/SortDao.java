package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.Sort;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SORT".
*/
public class SortDao extends AbstractDao<Sort, Void> {

    public static final String TABLENAME = "SORT";

    /**
     * Properties of entity Sort.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Weight = new Property(0, String.class, "weight", false, "WEIGHT");
    }


    public SortDao(DaoConfig config) {
        super(config);
    }

    public SortDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SORT\" (" + //
                "\"WEIGHT\" TEXT);"); // 0: weight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SORT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Sort entity) {
        stmt.clearBindings();
 
        String weight = entity.getWeight();
        if (weight != null) {
            stmt.bindString(1, weight);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Sort entity) {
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
    public Sort readEntity(Cursor cursor, int offset) {
        Sort entity = new Sort(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // weight
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Sort entity, int offset) {
        entity.setWeight(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final Void updateKeyAfterInsert(Sort entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Sort entity) {
        return null;
    }

    @Override
    public boolean hasKey(Sort entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
