/*
 * Maps OwnerAutoWorkcontentEntity objects, each with one nullable name, to a single-column SQLite
 * table through greenDAO. The schema methods create and drop the table, bindValues writes name
 * into parameter 1, and readEntity reads it back from the cursor column at offset. No primary key
 * exists, so the key methods return null or false, and rows can only be reached by query, not by
 * key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerAutoWorkcontentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_AUTO_WORKCONTENT_ENTITY".
*/
public class OwnerAutoWorkcontentEntityDao extends AbstractDao<OwnerAutoWorkcontentEntity, Void> {

    public static final String TABLENAME = "OWNER_AUTO_WORKCONTENT_ENTITY";

    /**
     * Properties of entity OwnerAutoWorkcontentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The column is named upper-case NAME while the field is name, so raw SQL must use NAME.
         */
        public final static Property Name = new Property(0, String.class, "name", false, "NAME");
    }


    public OwnerAutoWorkcontentEntityDao(DaoConfig config) {
        super(config);
    }

    public OwnerAutoWorkcontentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_AUTO_WORKCONTENT_ENTITY\" (" + //
                "\"NAME\" TEXT);"); // 0: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop run when the table is already missing; without it SQLite raises
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_AUTO_WORKCONTENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerAutoWorkcontentEntity entity) {
        // Resets the parameters so that a null name is stored as NULL rather than as the value
        // bound for the previous row.
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerAutoWorkcontentEntity entity) {
        stmt.clearBindings();
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public OwnerAutoWorkcontentEntity readEntity(Cursor cursor, int offset) {
        // Uses the all-arguments constructor. The value comes from the column at offset, or is
        // null when that column is SQL NULL.
        OwnerAutoWorkcontentEntity entity = new OwnerAutoWorkcontentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnerAutoWorkcontentEntity entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }

    @Override
    protected final Void updateKeyAfterInsert(OwnerAutoWorkcontentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OwnerAutoWorkcontentEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(OwnerAutoWorkcontentEntity entity) {
        // With no key, greenDAO's save always inserts, so saving the same entity again adds
        // another row.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
