/*
 * Stores fan records in a seven-column SQLite table through a greenDAO AbstractDao whose key type
 * is Void. Five columns are TEXT; total and dbcreatetime are INTEGER. Each property's ordinal is
 * its column position in createTable, its parameter index minus one in both bindValues methods,
 * and its offset from the cursor start in readEntity. The key methods always return null or false,
 * so rows never get a key and are written and read only by position.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.BbsFansEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_FANS_ENTITY".
*/
public class BbsFansEntityDao extends AbstractDao<BbsFansEntity, Void> {

    public static final String TABLENAME = "BBS_FANS_ENTITY";

    /**
     * Properties of entity BbsFansEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * In this table title comes before bio, so title is column 2 and bio is column 3.
         */
        public final static Property Avatar = new Property(0, String.class, "avatar", false, "AVATAR");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Bio = new Property(3, String.class, "bio", false, "BIO");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        /**
         * total maps to an Integer and dbcreatetime to a Long, the only two INTEGER columns.
         */
        public final static Property Total = new Property(5, Integer.class, "total", false, "TOTAL");
        public final static Property Dbcreatetime = new Property(6, Long.class, "dbcreatetime", false, "DBCREATETIME");
    }


    public BbsFansEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsFansEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals, since binding and reading go by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_FANS_ENTITY\" (" + //
                "\"AVATAR\" TEXT," + // 0: avatar
                "\"USERNAME\" TEXT," + // 1: username
                "\"TITLE\" TEXT," + // 2: title
                "\"BIO\" TEXT," + // 3: bio
                "\"UID\" TEXT," + // 4: uid
                "\"TOTAL\" INTEGER," + // 5: total
                "\"DBCREATETIME\" INTEGER);"); // 6: dbcreatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this becomes DROP TABLE IF EXISTS, which does nothing when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_FANS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsFansEntity entity) {
        // Clearing resets all seven parameters to NULL, so a null field left unbound is stored as
        // NULL and not as a value from a previous entity.
        stmt.clearBindings();
 
        // Parameters are 1-based, so avatar, ordinal 0, goes to parameter 1, and dbcreatetime,
        // ordinal 6, to parameter 7.
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(4, bio);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            // The Integer is widened to long; bindLong is the only integer binder used here.
            stmt.bindLong(6, total);
        }
 
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(7, dbcreatetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsFansEntity entity) {
        // Same mapping as the DatabaseStatement variant, applied to the platform SQLiteStatement.
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(4, bio);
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
        // No key column exists, so the result is always null.
        return null;
    }    

    @Override
    public BbsFansEntity readEntity(Cursor cursor, int offset) {
        // For a cursor whose entity columns start at offset 2, avatar is read from column 2 and
        // dbcreatetime from column 8.
        BbsFansEntity entity = new BbsFansEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avatar
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bio
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // total
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // dbcreatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsFansEntity entity, int offset) {
        // Updates an existing instance in place, turning each NULL column into a null field.
        entity.setAvatar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBio(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTotal(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDbcreatetime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }

    /**
     * The insert's row ID is dropped, because the entity has nowhere to store it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsFansEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsFansEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsFansEntity entity) {
        // Always false, matching getKey's constant null.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
