/*
 * Stores BbsBannerEntity objects, each an image URL and a link, in a two-column text table through
 * greenDAO, with no primary key. bindValues writes the two fields into statement parameters 1 and
 * 2, and readEntity reads them from cursor columns offset and offset+1. Key methods return null or
 * false because the key type is Void.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsBannerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_BANNER_ENTITY".
*/
public class BbsBannerEntityDao extends AbstractDao<BbsBannerEntity, Void> {

    public static final String TABLENAME = "BBS_BANNER_ENTITY";

    /**
     * Properties of entity BbsBannerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and 1 double as the column positions used by createTable and readEntity.
         */
        public final static Property ImageUrl = new Property(0, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Link = new Property(1, String.class, "link", false, "LINK");
    }


    public BbsBannerEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsBannerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns are nullable TEXT. A banner with both fields null is still stored, as a row
        // of two NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_BANNER_ENTITY\" (" + //
                "\"IMAGE_URL\" TEXT," + // 0: imageUrl
                "\"LINK\" TEXT);"); // 1: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_BANNER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsBannerEntity entity) {
        // Clearing matters because greenDAO reuses statements. A null imageUrl or link would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            // Bind index is the ordinal plus one: imageUrl binds at 1 and link at 2. A skipped
            // null is stored as NULL.
            stmt.bindString(1, imageUrl);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsBannerEntity entity) {
        // Binds the same values as the DatabaseStatement overload but on Android's
        // SQLiteStatement.
        stmt.clearBindings();
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(1, imageUrl);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BbsBannerEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, imageUrl is column 0 and link is column 1. A larger offset lets these
        // columns follow others in a joined row.
        BbsBannerEntity entity = new BbsBannerEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // imageUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsBannerEntity entity, int offset) {
        entity.setImageUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsBannerEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsBannerEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsBannerEntity entity) {
        // Always false, since the table has no key column.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
