/*
 * Stores BNewBrandEntity objects, five text fields each, in a SQLite table with no primary key, so
 * the DAO's key type is Void. greenDAO's AbstractDao calls bindValues to write an entity into a
 * statement. It calls readEntity to build or refill one from a cursor, starting at the offset
 * where these columns begin. Properties, createTable, the two bindValues overloads and the two
 * readEntity methods all use the same order: id, name, imgPath, isImg, style.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BNewBrandEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BNEW_BRAND_ENTITY".
*/
public class BNewBrandEntityDao extends AbstractDao<BNewBrandEntity, Void> {

    public static final String TABLENAME = "BNEW_BRAND_ENTITY";

    /**
     * Properties of entity BNewBrandEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id is flagged as not a primary key, so it is a plain TEXT column. greenDAO does not use
         * it to identify rows.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
        /**
         * isImg is kept as a String, not a boolean, so queries on IS_IMG compare text values.
         */
        public final static Property IsImg = new Property(3, String.class, "isImg", false, "IS_IMG");
        public final static Property Style = new Property(4, String.class, "style", false, "STYLE");
    }


    public BNewBrandEntityDao(DaoConfig config) {
        super(config);
    }

    public BNewBrandEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the five columns is constrained, so duplicate ids and all-NULL rows are
        // accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"BNEW_BRAND_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG_PATH\" TEXT," + // 2: imgPath
                "\"IS_IMG\" TEXT," + // 3: isImg
                "\"STYLE\" TEXT);"); // 4: style
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BNEW_BRAND_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BNewBrandEntity entity) {
        // Resets every parameter to NULL first, so a null field below is stored as SQL NULL.
        stmt.clearBindings();
 
        // The bind position is the property ordinal plus one: id is 1, style is 5.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String isImg = entity.getIsImg();
        if (isImg != null) {
            stmt.bindString(4, isImg);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(5, style);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BNewBrandEntity entity) {
        // Android SQLiteStatement version of the same bindings. Any change to column positions
        // must be made in both overloads.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String isImg = entity.getIsImg();
        if (isImg != null) {
            stmt.bindString(4, isImg);
        }
 
        String style = entity.getStyle();
        if (style != null) {
            stmt.bindString(5, style);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row, since there is no key column to read.
        return null;
    }    

    @Override
    public BNewBrandEntity readEntity(Cursor cursor, int offset) {
        // Each value is read at offset plus its ordinal. At offset 2, for example, name comes from
        // column 3 and style from column 6.
        BNewBrandEntity entity = new BNewBrandEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // style
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BNewBrandEntity entity, int offset) {
        // Overwrites all five fields of an existing entity from the cursor, using the same
        // positions as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStyle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }

    /**
     * Discards the row id from the insert, since the entity has no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(BNewBrandEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BNewBrandEntity entity) {
        return null;
    }

    /**
     * Always false, so greenDAO never looks up or addresses a brand row by key.
     */
    @Override
    public boolean hasKey(BNewBrandEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
