/*
 * Persists BNewHomeBannerEntity objects as rows of three TEXT columns (imagePath, link, type) in a
 * SQLite table with no key. greenDAO's AbstractDao calls bindValues to write these fields into a
 * statement and readEntity to read them back from a cursor at a given offset. The key hooks return
 * null or false throughout. Column positions 0 to 2, and bind positions 1 to 3, are shared by
 * every method here.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BNewHomeBannerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BNEW_HOME_BANNER_ENTITY".
*/
public class BNewHomeBannerEntityDao extends AbstractDao<BNewHomeBannerEntity, Void> {

    public static final String TABLENAME = "BNEW_HOME_BANNER_ENTITY";

    /**
     * Properties of entity BNewHomeBannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 fixes this column as the first in the table, in cursor reads and as bind
         * parameter 1.
         */
        public final static Property ImagePath = new Property(0, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property Link = new Property(1, String.class, "link", false, "LINK");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
    }


    public BNewHomeBannerEntityDao(DaoConfig config) {
        super(config);
    }

    public BNewHomeBannerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no primary key or unique column, so identical banners can be stored as separate
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BNEW_HOME_BANNER_ENTITY\" (" + //
                "\"IMAGE_PATH\" TEXT," + // 0: imagePath
                "\"LINK\" TEXT," + // 1: link
                "\"TYPE\" TEXT);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BNEW_HOME_BANNER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BNewHomeBannerEntity entity) {
        // Clearing first keeps values from a previously bound entity from leaking into columns
        // whose field is null now.
        stmt.clearBindings();
 
        // Null strings are skipped and so stored as NULL; set strings go to position ordinal plus
        // one.
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(1, imagePath);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BNewHomeBannerEntity entity) {
        // Same three bindings for Android's SQLiteStatement. The positions must match the overload
        // above.
        stmt.clearBindings();
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(1, imagePath);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so every row reports a null key.
        return null;
    }    

    @Override
    public BNewHomeBannerEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order. At offset 4, imagePath is column 4, link column 5 and
        // type column 6.
        BNewHomeBannerEntity entity = new BNewHomeBannerEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imagePath
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // link
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BNewHomeBannerEntity entity, int offset) {
        // Refreshes an existing banner from the same three positions used by the constructor path.
        entity.setImagePath(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    /**
     * The row id from the insert is not kept anywhere.
     */
    @Override
    protected final Void updateKeyAfterInsert(BNewHomeBannerEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BNewHomeBannerEntity entity) {
        return null;
    }

    /**
     * Always false, so no banner counts as already stored under a key.
     */
    @Override
    public boolean hasKey(BNewHomeBannerEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
