/*
 * Maps BbsHomeThreadForumEntity objects to the keyless table BBS_HOME_THREAD_FORUM_ENTITY through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues overloads
 * write fid, name, icon, isTop and dbCreateTime into parameters 1 to 5, and the readEntity methods
 * read them back from cursor columns offset to offset+4. The boolean isTop is stored as an INTEGER
 * 0 or 1. The key type is Void, so the key hooks report that no key exists.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsHomeThreadForumEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_HOME_THREAD_FORUM_ENTITY".
*/
public class BbsHomeThreadForumEntityDao extends AbstractDao<BbsHomeThreadForumEntity, Void> {

    public static final String TABLENAME = "BBS_HOME_THREAD_FORUM_ENTITY";

    /**
     * Properties of entity BbsHomeThreadForumEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Fid = new Property(0, String.class, "fid", false, "FID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        /**
         * SQLite has no boolean column type, so isTop is kept in an INTEGER NOT NULL column.
         */
        public final static Property IsTop = new Property(3, boolean.class, "isTop", false, "IS_TOP");
        public final static Property DbCreateTime = new Property(4, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public BbsHomeThreadForumEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsHomeThreadForumEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here defines the Property ordinals, the parameter indexes (ordinal plus
        // one) and the cursor offsets used throughout the class.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_HOME_THREAD_FORUM_ENTITY\" (" + //
                "\"FID\" TEXT," + // 0: fid
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT," + // 2: icon
                "\"IS_TOP\" INTEGER NOT NULL," + // 3: isTop
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 4: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_HOME_THREAD_FORUM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsHomeThreadForumEntity entity) {
        // Clearing bindings keeps a null fid, name or icon from inheriting the previous entity's
        // value on a reused statement, because unbound parameters become NULL.
        stmt.clearBindings();
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(1, fid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // Encodes isTop as 1 for true and 0 for false.
        stmt.bindLong(4, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(5, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsHomeThreadForumEntity entity) {
        // Same bindings as the DatabaseStatement overload, applied to Android's SQLiteStatement;
        // edit both together.
        stmt.clearBindings();
 
        String fid = entity.getFid();
        if (fid != null) {
            stmt.bindString(1, fid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getIsTop() ? 1L: 0L);
        stmt.bindLong(5, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No primary-key column exists, so no key is read.
        return null;
    }    

    @Override
    public BbsHomeThreadForumEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so the constructor must take fid, name, icon, isTop and
        // dbCreateTime in that same order.
        BbsHomeThreadForumEntity entity = new BbsHomeThreadForumEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // fid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.getShort(offset + 3) != 0, // isTop
            cursor.getLong(offset + 4) // dbCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsHomeThreadForumEntity entity, int offset) {
        // Refills an existing entity from the row starting at offset, with the same null handling
        // as the constructor path.
        entity.setFid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
        entity.setIsTop(cursor.getShort(offset + 3) != 0);
        entity.setDbCreateTime(cursor.getLong(offset + 4));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsHomeThreadForumEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsHomeThreadForumEntity entity) {
        // Returns null, and hasKey returns false, because the entity has no key property.
        return null;
    }

    @Override
    public boolean hasKey(BbsHomeThreadForumEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true; the entity has setters, which the refilling readEntity overload uses.
        return true;
    }

}
