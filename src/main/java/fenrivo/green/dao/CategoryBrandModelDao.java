/*
 * Maps CategoryBrandModel objects to rows of the CATEGORY_BRAND_MODEL table through greenDAO.
 * createTable and dropTable manage the schema, both bindValues overloads write the five fields
 * into a statement, and both readEntity overloads read them back from a cursor row. Properties
 * ordinals, CREATE TABLE column order, bind positions (ordinal + 1) and cursor offsets (offset +
 * ordinal) all rely on one column order. The entity has no primary key, so readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.db.entity.CategoryBrandModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CATEGORY_BRAND_MODEL". Column names are the field names (as in VersionDao and the data DB),
 * so the raw SQL built from Properties.X.name finds them.
*/
public class CategoryBrandModelDao extends AbstractDao<CategoryBrandModel, Void> {

    /**
     * Must stay equal to the table name quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "CATEGORY_BRAND_MODEL";

    /**
     * Properties of entity CategoryBrandModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 means cursor column offset + 0 and bind position 1; the remaining properties
         * follow the same pattern.
         */
        public final static Property CategoryId = new Property(0, String.class, "categoryId", false, "categoryId");
        public final static Property BrandId = new Property(1, String.class, "brandId", false, "brandId");
        public final static Property ModelId = new Property(2, String.class, "modelId", false, "modelId");
        /**
         * A primitive int stored in a NOT NULL column, so reads and writes never go through a null
         * check.
         */
        public final static Property BrandWeight = new Property(3, int.class, "brandWeight", false, "brandWeight");
        public final static Property IsHotBrand = new Property(4, String.class, "isHotBrand", false, "isHotBrand");
    }


    public CategoryBrandModelDao(DaoConfig config) {
        super(config);
    }

    public CategoryBrandModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating an existing
        // table fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_BRAND_MODEL\" (" + //
                "\"categoryId\" TEXT," + // 0: categoryId
                "\"brandId\" TEXT," + // 1: brandId
                "\"modelId\" TEXT," + // 2: modelId
                "\"brandWeight\" INTEGER NOT NULL," + // 3: brandWeight
                "\"isHotBrand\" TEXT);"); // 4: isHotBrand
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that does not exist fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_BRAND_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryBrandModel entity) {
        // Clears the cached statement so a null field ends up as NULL instead of a value left
        // bound for a previous entity.
        stmt.clearBindings();
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
        // Bound unconditionally at position 4, since getBrandWeight returns a primitive int.
        stmt.bindLong(4, entity.getBrandWeight());
 
        String isHotBrand = entity.getIsHotBrand();
        if (isHotBrand != null) {
            stmt.bindString(5, isHotBrand);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryBrandModel entity) {
        // Repeats the DatabaseStatement overload for a raw Android SQLiteStatement; the two
        // overloads must bind identical positions.
        stmt.clearBindings();
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(1, categoryId);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(2, brandId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(3, modelId);
        }
        stmt.bindLong(4, entity.getBrandWeight());
 
        String isHotBrand = entity.getIsHotBrand();
        if (isHotBrand != null) {
            stmt.bindString(5, isHotBrand);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    @Override
    public CategoryBrandModel readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + ordinal; with offset 0 brandWeight comes from column 3 and
        // isHotBrand from column 4.
        CategoryBrandModel entity = new CategoryBrandModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // categoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelId
            cursor.getInt(offset + 3), // brandWeight
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // isHotBrand
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryBrandModel entity, int offset) {
        // Refills an existing object using the same positions as the constructor path.
        entity.setCategoryId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrandId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check is needed because brandWeight is NOT NULL.
        entity.setBrandWeight(cursor.getInt(offset + 3));
        entity.setIsHotBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /**
     * There is no key field in the entity to receive the row id.
     */
    @Override
    protected final Void updateKeyAfterInsert(CategoryBrandModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CategoryBrandModel entity) {
        // Returns null for every entity, since there is no key property.
        return null;
    }

    @Override
    public boolean hasKey(CategoryBrandModel entity) {
        // Always false, so greenDAO's save() inserts a new row each time.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows readEntity(cursor, entity, offset) to refill existing objects.
        return true;
    }

}
