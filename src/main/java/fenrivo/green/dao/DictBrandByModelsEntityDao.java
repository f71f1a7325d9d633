/*
 * Stores DictBrandByModelsEntity records in a five-column table with no primary key, through
 * greenDAO: a model id, model name, creation time, letter and brand id. The three numeric fields
 * are primitives held in NOT NULL columns, and they are always bound and read directly. The two
 * strings may be null and are bound or read only when present. Because the key type is Void, no
 * key is ever read or assigned, so rows are reached only by querying their columns.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.DictBrandByModelsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_BRAND_BY_MODELS_ENTITY".
*/
public class DictBrandByModelsEntityDao extends AbstractDao<DictBrandByModelsEntity, Void> {

    public static final String TABLENAME = "DICT_BRAND_BY_MODELS_ENTITY";

    /**
     * Properties of entity DictBrandByModelsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 4 give the cursor column position after offset and, plus one, the
         * bind index. CREATE TABLE lists the columns in this same order.
         */
        public final static Property ModelId = new Property(0, int.class, "modelId", false, "MODEL_ID");
        public final static Property ModelName = new Property(1, String.class, "modelName", false, "MODEL_NAME");
        /**
         * Whatever long the entity holds is stored unchanged in an INTEGER column.
         */
        public final static Property ModelCreateTime = new Property(2, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
        public final static Property Letter = new Property(3, String.class, "letter", false, "LETTER");
        public final static Property BrandId = new Property(4, int.class, "brandId", false, "BRAND_ID");
    }


    public DictBrandByModelsEntityDao(DaoConfig config) {
        super(config);
    }

    public DictBrandByModelsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No foreign key, index or uniqueness is declared on any column, so the same model and
        // brand pair can appear in many rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_BRAND_BY_MODELS_ENTITY\" (" + //
                "\"MODEL_ID\" INTEGER NOT NULL," + // 0: modelId
                "\"MODEL_NAME\" TEXT," + // 1: modelName
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL," + // 2: modelCreateTime
                "\"LETTER\" TEXT," + // 3: letter
                "\"BRAND_ID\" INTEGER NOT NULL);"); // 4: brandId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_BRAND_BY_MODELS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictBrandByModelsEntity entity) {
        stmt.clearBindings();
        // The int modelId widens to long for bindLong, and primitives need no null check because
        // they cannot be null.
        stmt.bindLong(1, entity.getModelId());
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }
        // Index 3 is bound unconditionally, so a zero time is stored as 0, not NULL.
        stmt.bindLong(3, entity.getModelCreateTime());
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }
        stmt.bindLong(5, entity.getBrandId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DictBrandByModelsEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getModelId());
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(2, modelName);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }
        stmt.bindLong(5, entity.getBrandId());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned for every row.
        return null;
    }    

    @Override
    public DictBrandByModelsEntity readEntity(Cursor cursor, int offset) {
        DictBrandByModelsEntity entity = new DictBrandByModelsEntity(
            cursor.getInt(offset + 0), // modelId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // modelName
            cursor.getLong(offset + 2), // modelCreateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // letter
            cursor.getInt(offset + 4) // brandId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictBrandByModelsEntity entity, int offset) {
        // The primitive setters use getInt and getLong without isNull checks, relying on the NOT
        // NULL columns.
        entity.setModelId(cursor.getInt(offset + 0));
        entity.setModelName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelCreateTime(cursor.getLong(offset + 2));
        entity.setLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrandId(cursor.getInt(offset + 4));
     }

    /**
     * With no key, the row id SQLite assigns on insert is discarded and the entity is left
     * unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(DictBrandByModelsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DictBrandByModelsEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DictBrandByModelsEntity entity) {
        // Always false, whatever the field values, because the entity has no key property.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
