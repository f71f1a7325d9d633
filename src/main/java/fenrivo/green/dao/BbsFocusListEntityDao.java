/*
 * Stores followed-user list records in a seven-column SQLite table through a greenDAO AbstractDao
 * whose key type is Void. Five columns are TEXT; total and dbcreatetime are INTEGER. Each
 * property's ordinal fixes its column in createTable, its parameter (ordinal plus one) in both
 * bindValues methods, and its offset from the cursor start in readEntity. The key methods always
 * return null or false, so rows carry no key and are handled only by column position.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.BbsFocusListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_FOCUS_LIST_ENTITY".
*/
public class BbsFocusListEntityDao extends AbstractDao<BbsFocusListEntity, Void> {

    public static final String TABLENAME = "BBS_FOCUS_LIST_ENTITY";

    /**
     * Properties of entity BbsFocusListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Avatar = new Property(0, String.class, "avatar", false, "AVATAR");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        /**
         * In this table bio comes before title, so bio is column 2 and parameter 3, and title is
         * column 3 and parameter 4.
         */
        public final static Property Bio = new Property(2, String.class, "bio", false, "BIO");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        /**
         * total maps to an Integer and dbcreatetime to a Long, the only two INTEGER columns.
         */
        public final static Property Total = new Property(5, Integer.class, "total", false, "TOTAL");
        public final static Property Dbcreatetime = new Property(6, Long.class, "dbcreatetime", false, "DBCREATETIME");
    }


    public BbsFocusListEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsFocusListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order must stay aligned with the Properties ordinals and with the bind and
        // read code, which all work by position.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_FOCUS_LIST_ENTITY\" (" + //
                "\"AVATAR\" TEXT," + // 0: avatar
                "\"USERNAME\" TEXT," + // 1: username
                "\"BIO\" TEXT," + // 2: bio
                "\"TITLE\" TEXT," + // 3: title
                "\"UID\" TEXT," + // 4: uid
                "\"TOTAL\" INTEGER," + // 5: total
                "\"DBCREATETIME\" INTEGER);"); // 6: dbcreatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL throw instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_FOCUS_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsFocusListEntity entity) {
        // Clearing resets all seven parameters to NULL, so every null field skipped below is
        // stored as NULL and not as a leftover value.
        stmt.clearBindings();
 
        // avatar, ordinal 0, binds to parameter 1; each later field adds one, ending with
        // dbcreatetime at 7.
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(3, bio);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            // The Integer is widened to long for bindLong, so a total of 12 is bound as 12L.
            stmt.bindLong(6, total);
        }
 
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(7, dbcreatetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsFocusListEntity entity) {
        // Mirrors the DatabaseStatement variant on the platform SQLiteStatement; both must keep
        // the bio-before-title order.
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(3, bio);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(6, total);
        }
 
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(7, dbcreatetime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the result is always null.
        return null;
    }    

    @Override
    public BbsFocusListEntity readEntity(Cursor cursor, int offset) {
        // At offset 0, bio comes from cursor column 2 and title from column 3, matching the table
        // order.
        BbsFocusListEntity entity = new BbsFocusListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avatar
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bio
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dbcreatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsFocusListEntity entity, int offset) {
        // Overwrites an existing instance's fields, with each NULL column becoming null.
        entity.setAvatar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBio(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDbcreatetime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    /**
     * The row ID from the insert is ignored, since no entity field holds a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsFocusListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsFocusListEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsFocusListEntity entity) {
        // Always false, so no entity is ever treated as keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
