/*
 * Persists DictBrandEntity records of brand id, brand name, creation time and letter in a
 * four-column table that has no primary key, through greenDAO. createTable and dropTable handle
 * the schema. bindValues and the two readEntity methods move the four fields between objects and
 * rows in one fixed column order. The Void key type means readKey, getKey and updateKeyAfterInsert
 * return null, and hasKey returns false for every entity.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.DictBrandEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DICT_BRAND_ENTITY".
*/
public class DictBrandEntityDao extends AbstractDao<DictBrandEntity, Void> {

    public static final String TABLENAME = "DICT_BRAND_ENTITY";

    /**
     * Properties of entity DictBrandEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * BRAND_ID is a plain NOT NULL integer column, not a key, so nothing stops two rows from
         * sharing a brand id.
         */
        public final static Property BrandId = new Property(0, int.class, "brandId", false, "BRAND_ID");
        public final static Property BrandName = new Property(1, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelCreateTime = new Property(2, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
        public final static Property Letter = new Property(3, String.class, "letter", false, "LETTER");
    }


    public DictBrandEntityDao(DaoConfig config) {
        super(config);
    }

    public DictBrandEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals, the bind indexes and the cursor
        // reads below.
        db.execSQL("CREATE TABLE " + constraint + "\"DICT_BRAND_ENTITY\" (" + //
                "\"BRAND_ID\" INTEGER NOT NULL," + // 0: brandId
                "\"BRAND_NAME\" TEXT," + // 1: brandName
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL," + // 2: modelCreateTime
                "\"LETTER\" TEXT);"); // 3: letter
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DICT_BRAND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DictBrandEntity entity) {
        stmt.clearBindings();
        // Example: brand id 3, a null name, time 100 and letter "B" bind 3 at index 1, nothing at
        // 2 (left NULL by clearBindings), 100 at 3 and "B" at 4.
        stmt.bindLong(1, entity.getBrandId());
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(2, brandName);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload above for Android's SQLiteStatement; both must change
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DictBrandEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBrandId());
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(2, brandName);
        }
        stmt.bindLong(3, entity.getModelCreateTime());
 
        String letter = entity.getLetter();
        if (letter != null) {
            stmt.bindString(4, letter);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public DictBrandEntity readEntity(Cursor cursor, int offset) {
        // The NOT NULL columns are read straight through getInt and getLong, while the two text
        // columns go through isNull so that SQL NULL becomes Java null.
        DictBrandEntity entity = new DictBrandEntity(
            cursor.getInt(offset + 0), // brandId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandName
            cursor.getLong(offset + 2), // modelCreateTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // letter
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DictBrandEntity entity, int offset) {
        // Updates the given object field by field, in the same column order as the constructor
        // call in the other readEntity.
        entity.setBrandId(cursor.getInt(offset + 0));
        entity.setBrandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelCreateTime(cursor.getLong(offset + 2));
        entity.setLetter(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Void updateKeyAfterInsert(DictBrandEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(DictBrandEntity entity) {
        // No key column exists, so null is returned even for a stored row.
        return null;
    }

    @Override
    public boolean hasKey(DictBrandEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
