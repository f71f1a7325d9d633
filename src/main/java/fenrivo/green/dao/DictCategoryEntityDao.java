/*
 * Maps DictCategoryEntity objects to and from a three-column SQLite table with no primary key,
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. The library calls
 * bindValues to fill insert statements in column order, and readEntity to build or refresh objects
 * from cursor rows. The same column order is shared by the CREATE statement, the Properties
 * ordinals, the 1-based bind indexes and the cursor offsets, so all four must change together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.DictCategoryEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_CATEGORY_ENTITY".
*/
public class DictCategoryEntityDao extends AbstractDao<DictCategoryEntity, Void> {

    /**
     * Table name, matching the literal quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DICT_CATEGORY_ENTITY";

    /**
     * Properties of entity DictCategoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal. It equals the column's position in CREATE TABLE, and
         * the bind index is one more, so CategoryName at ordinal 1 binds at index 2 and is read at
         * offset + 1.
         */
        public final static Property CategoryId = new Property(0, int.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property ModelCreateTime = new Property(2, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
    }


    public DictCategoryEntityDao(DaoConfig config) {
        super(config);
    }

    public DictCategoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_CATEGORY_ENTITY\" (" + //
                "\"CATEGORY_ID\" INTEGER NOT NULL," + // 0: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 1: categoryName
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL);"); // 2: modelCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_CATEGORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictCategoryEntity entity) {
        // Statements are reused, so clearing first leaves every unbound slot NULL; otherwise a
        // null categoryName would keep the previous entity's string.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        // A null name is left unbound, which stores NULL in the nullable CATEGORY_NAME column.
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictCategoryEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCategoryId());
 
        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key can be read from a row and lookups by key have nothing
        // to use.
        return null;
    }    

    @Override
    public DictCategoryEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, so the same code works
        // when these columns follow others in a joined row; the isNull check keeps a stored NULL
        // as null rather than converting it.
        DictCategoryEntity entity = new DictCategoryEntity(
            cursor.getInt(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
            cursor.getLong(offset + 2) // modelCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictCategoryEntity entity, int offset) {
        // Overwrites an existing instance field by field, from the same columns as the constructor
        // path.
        entity.setCategoryId(cursor.getInt(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelCreateTime(cursor.getLong(offset + 2));
     }

    /**
     * The insert returns a rowId, but there is no key field to store it in, so the entity is
     * unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(DictCategoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DictCategoryEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DictCategoryEntity entity) {
        // Always false, since no entity in this table carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
