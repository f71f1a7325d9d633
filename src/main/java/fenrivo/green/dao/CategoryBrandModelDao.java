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
 * DAO for table "CATEGORY_BRAND_MODEL".
*/
public class CategoryBrandModelDao extends AbstractDao<CategoryBrandModel, Void> {

    public static final String TABLENAME = "CATEGORY_BRAND_MODEL";

    /**
     * Properties of entity CategoryBrandModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property BrandId = new Property(0, String.class, "brandId", false, "BRAND_ID");
        public final static Property ModelId = new Property(1, String.class, "modelId", false, "MODEL_ID");
        public final static Property CategoryId = new Property(2, String.class, "categoryId", false, "CATEGORY_ID");
        public final static Property ParentId = new Property(3, String.class, "parentId", false, "PARENT_ID");
    }


    public CategoryBrandModelDao(DaoConfig config) {
        super(config);
    }

    public CategoryBrandModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_BRAND_MODEL\" (" + //
                "\"BRAND_ID\" TEXT," + // 0: brandId
                "\"MODEL_ID\" TEXT," + // 1: modelId
                "\"CATEGORY_ID\" TEXT," + // 2: categoryId
                "\"PARENT_ID\" TEXT);"); // 3: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_BRAND_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CategoryBrandModel entity) {
        stmt.clearBindings();
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(1, brandId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(2, modelId);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CategoryBrandModel entity) {
        stmt.clearBindings();
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(1, brandId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(2, modelId);
        }
 
        String categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindString(3, categoryId);
        }
 
        String parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindString(4, parentId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public CategoryBrandModel readEntity(Cursor cursor, int offset) {
        CategoryBrandModel entity = new CategoryBrandModel(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // brandId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // parentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CategoryBrandModel entity, int offset) {
        entity.setBrandId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Void updateKeyAfterInsert(CategoryBrandModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CategoryBrandModel entity) {
        return null;
    }

    @Override
    public boolean hasKey(CategoryBrandModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
