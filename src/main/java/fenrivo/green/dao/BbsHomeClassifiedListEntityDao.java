/*
 * Maps BbsHomeClassifiedListEntity objects to and from the keyless SQLite table
 * BBS_HOME_CLASSIFIED_LIST_ENTITY on top of greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. The two bindValues overloads copy the entity's five fields into statement
 * parameters, and the readEntity methods copy a cursor row back. Column order is shared by the
 * schema, the Properties ordinals, the parameter indexes and the cursor offsets, so all four must
 * change together. Because the key type is Void, every key hook returns null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_HOME_CLASSIFIED_LIST_ENTITY".
*/
public class BbsHomeClassifiedListEntityDao extends AbstractDao<BbsHomeClassifiedListEntity, Void> {

    public static final String TABLENAME = "BBS_HOME_CLASSIFIED_LIST_ENTITY";

    /**
     * Properties of entity BbsHomeClassifiedListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal equals the column's position in createTable. For example, Types at ordinal
         * 0 is bound at parameter 1 and read at cursor offset+0.
         */
        public final static Property Types = new Property(0, String.class, "types", false, "TYPES");
        public final static Property Brands = new Property(1, String.class, "brands", false, "BRANDS");
        public final static Property Forums = new Property(2, String.class, "forums", false, "FORUMS");
        /**
         * ItemType and DbCreateTime are primitives, so their columns are NOT NULL and they are
         * always bound, while the three String columns may hold NULL.
         */
        public final static Property ItemType = new Property(3, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property DbCreateTime = new Property(4, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public BbsHomeClassifiedListEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsHomeClassifiedListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_HOME_CLASSIFIED_LIST_ENTITY\" (" + //
                "\"TYPES\" TEXT," + // 0: types
                "\"BRANDS\" TEXT," + // 1: brands
                "\"FORUMS\" TEXT," + // 2: forums
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 3: itemType
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 4: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that was never created does not raise an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_HOME_CLASSIFIED_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsHomeClassifiedListEntity entity) {
        // A statement may be reused across entities, so the old bindings are cleared first. A null
        // String is then left unbound, which SQLite stores as NULL, instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(1, types);
        }
 
        String brands = entity.getBrands();
        if (brands != null) {
            stmt.bindString(2, brands);
        }
 
        String forums = entity.getForums();
        if (forums != null) {
            stmt.bindString(3, forums);
        }
        // Parameter indexes are one-based, so itemType at Property ordinal 3 goes to parameter 4;
        // the int widens to long for bindLong.
        stmt.bindLong(4, entity.getItemType());
        stmt.bindLong(5, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsHomeClassifiedListEntity entity) {
        // Binds exactly as the DatabaseStatement overload above does, but on Android's
        // SQLiteStatement; any column change must be made in both.
        stmt.clearBindings();
 
        String types = entity.getTypes();
        if (types != null) {
            stmt.bindString(1, types);
        }
 
        String brands = entity.getBrands();
        if (brands != null) {
            stmt.bindString(2, brands);
        }
 
        String forums = entity.getForums();
        if (forums != null) {
            stmt.bindString(3, forums);
        }
        stmt.bindLong(4, entity.getItemType());
        stmt.bindLong(5, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no primary-key column, so there is no key to read from the cursor.
        return null;
    }    

    @Override
    public BbsHomeClassifiedListEntity readEntity(Cursor cursor, int offset) {
        // Unlike the constructor-based readers in the sibling DAOs, this builds the entity with
        // its no-argument constructor and fills it through the setter-based overload below.
        BbsHomeClassifiedListEntity entity = new BbsHomeClassifiedListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsHomeClassifiedListEntity entity, int offset) {
        // offset is the index of this entity's first column in the cursor, and the isNull checks
        // keep NULL TEXT columns as null Strings.
        entity.setTypes(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrands(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setForums(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt and getLong are read without isNull checks because both columns are declared NOT
        // NULL.
        entity.setItemType(cursor.getInt(offset + 3));
        entity.setDbCreateTime(cursor.getLong(offset + 4));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsHomeClassifiedListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsHomeClassifiedListEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsHomeClassifiedListEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; the entity exposes setters, which the refilling readEntity overload uses.
        return true;
    }

}
