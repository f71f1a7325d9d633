/*
 * Maps EquipmentsBean objects to a four-column SQLite table with no primary key, through a
 * greenDAO AbstractDao keyed by Void. Properties gives each field its ordinal and column name.
 * createTable, both bindValues overloads and both readEntity methods follow that order, with bind
 * index ordinal + 1 and cursor index offset + ordinal. value, name and type are nullable TEXT,
 * isSelect is a NOT NULL INTEGER holding 1 or 0, and the key methods return null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.ownerservice.model.EquipmentsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EQUIPMENTS_BEAN".
*/
public class EquipmentsBeanDao extends AbstractDao<EquipmentsBean, Void> {

    public static final String TABLENAME = "EQUIPMENTS_BEAN";

    /**
     * Properties of entity EquipmentsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 binds at index 1 and reads from offset + 0; the false argument means this
         * property is not a primary key.
         */
        public final static Property Value = new Property(0, String.class, "value", false, "VALUE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * The only primitive field, so its column is NOT NULL and always written.
         */
        public final static Property IsSelect = new Property(2, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }


    public EquipmentsBeanDao(DaoConfig config) {
        super(config);
    }

    public EquipmentsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; otherwise SQLite rejects the
        // statement if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENTS_BEAN\" (" + //
                "\"VALUE\" TEXT," + // 0: value
                "\"NAME\" TEXT," + // 1: name
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 2: isSelect
                "\"TYPE\" TEXT);"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adding IF EXISTS lets a drop on a missing table succeed without error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentsBean entity) {
        // Clearing first means any null string skipped below stays NULL rather than inheriting the
        // value bound for the previous entity.
        stmt.clearBindings();
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        // A true isSelect stores 1 at index 3, and false stores 0.
        stmt.bindLong(3, entity.getIsSelect() ? 1L: 0L);
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentsBean entity) {
        stmt.clearBindings();
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(1, value);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        stmt.bindLong(3, entity.getIsSelect() ? 1L: 0L);
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Creates an instance through the four-argument constructor; a NULL text column becomes null,
     * and any nonzero isSelect value reads as true.
     */
    @Override
    public EquipmentsBean readEntity(Cursor cursor, int offset) {
        EquipmentsBean entity = new EquipmentsBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // value
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getShort(offset + 2) != 0, // isSelect
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }

    /**
     * Overwrites an existing instance's fields from the same cursor offsets the constructor path
     * uses.
     */
    @Override
    public void readEntity(Cursor cursor, EquipmentsBean entity, int offset) {
        entity.setValue(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSelect(cursor.getShort(offset + 2) != 0);
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /**
     * The row id from the insert has nowhere to go, so it is ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(EquipmentsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(EquipmentsBean entity) {
        return null;
    }

    /**
     * Without a key, hasKey returns false for every entity.
     */
    @Override
    public boolean hasKey(EquipmentsBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
