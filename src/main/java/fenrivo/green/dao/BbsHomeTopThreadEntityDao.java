/*
 * Stores BbsHomeTopThreadEntity objects in the keyless table BBS_HOME_TOP_THREAD_ENTITY via
 * greenDAO's AbstractDao. The three columns ITEM_TYPE, TITLE and LINK keep one order across
 * createTable, the Properties ordinals, the bindValues parameter indexes and the readEntity cursor
 * offsets. Writing goes through either bindValues overload and reading through either readEntity
 * overload. The key hooks return null or false because the key type is Void.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_HOME_TOP_THREAD_ENTITY".
*/
public class BbsHomeTopThreadEntityDao extends AbstractDao<BbsHomeTopThreadEntity, Void> {

    public static final String TABLENAME = "BBS_HOME_TOP_THREAD_ENTITY";

    /**
     * Properties of entity BbsHomeTopThreadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * ItemType is an int, so its column is NOT NULL, while Title and Link are nullable TEXT
         * columns.
         */
        public final static Property ItemType = new Property(0, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Link = new Property(2, String.class, "link", false, "LINK");
    }


    public BbsHomeTopThreadEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsHomeTopThreadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The IF NOT EXISTS prefix is added only when ifNotExists is true; without it, creating a
        // table that already exists fails.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_HOME_TOP_THREAD_ENTITY\" (" + //
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 0: itemType
                "\"TITLE\" TEXT," + // 1: title
                "\"LINK\" TEXT);"); // 2: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_HOME_TOP_THREAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsHomeTopThreadEntity entity) {
        // itemType is bound right after clearing because it can never be null. title and link are
        // bound only when non-null and otherwise stay NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsHomeTopThreadEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both overloads
        // must bind the same indexes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(3, link);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    @Override
    public BbsHomeTopThreadEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: itemType from offset, title from offset+1 and
        // link from offset+2.
        BbsHomeTopThreadEntity entity = new BbsHomeTopThreadEntity(
            cursor.getInt(offset + 0), // itemType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsHomeTopThreadEntity entity, int offset) {
        // getInt is called without an isNull check because ITEM_TYPE is NOT NULL.
        entity.setItemType(cursor.getInt(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsHomeTopThreadEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsHomeTopThreadEntity entity) {
        // No key property exists, so null is returned, and hasKey below likewise reports false.
        return null;
    }

    @Override
    public boolean hasKey(BbsHomeTopThreadEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, matching the setters that the refilling readEntity overload calls.
        return true;
    }

}
