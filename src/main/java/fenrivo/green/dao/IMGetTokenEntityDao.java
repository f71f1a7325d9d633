/*
 * Stores IMGetTokenEntity values, each made of avatar, token, uid and username strings, in the
 * SQLite table IMGET_TOKEN_ENTITY through greenDAO's AbstractDao. createTable and dropTable manage
 * the schema. The bindValues overloads copy the four fields into a prepared statement at indexes 1
 * to 4. The readEntity methods build or refill an entity from cursor columns offset to offset + 3.
 * The column order in Properties, in createTable, in the bind indexes and in the cursor reads must
 * stay the same. No column is a primary key, so the key methods return null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.IMGetTokenEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "IMGET_TOKEN_ENTITY".
 */
public class IMGetTokenEntityDao extends AbstractDao<IMGetTokenEntity, Void> {

    public static final String TABLENAME = "IMGET_TOKEN_ENTITY";

    /**
     * Properties of entity IMGetTokenEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All four fields are nullable strings with the primary-key flag false. Each ordinal is
         * the cursor offset used in readEntity and one below its bind index.
         */
        public final static Property Avatar = new Property(0, String.class, "avatar", false, "AVATAR");
        public final static Property Token = new Property(1, String.class, "token", false, "TOKEN");
        public final static Property Uid = new Property(2, String.class, "uid", false, "UID");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
    }


    public IMGetTokenEntityDao(DaoConfig config) {
        super(config);
    }
    
    public IMGetTokenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeated call then does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT with no key or uniqueness constraint, so the schema
        // accepts duplicate uid or token rows.
        db.execSQL("CREATE TABLE " + constraint + "\"IMGET_TOKEN_ENTITY\" (" + //
                "\"AVATAR\" TEXT," + // 0: avatar
                "\"TOKEN\" TEXT," + // 1: token
                "\"UID\" TEXT," + // 2: uid
                "\"USERNAME\" TEXT);"); // 3: username
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMGET_TOKEN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IMGetTokenEntity entity) {
        // Clears earlier bindings, so a null field skipped below is written as NULL rather than as
        // a stale value from a previous entity.
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IMGetTokenEntity entity) {
        // Native SQLiteStatement twin of the overload above; the indexes in both must match.
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(2, token);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(3, uid);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public IMGetTokenEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, avatar is column 0 and username is column 3. Each column is null-checked,
        // so SQL NULL stays null instead of becoming an empty value.
        IMGetTokenEntity entity = new IMGetTokenEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avatar
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // username
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IMGetTokenEntity entity, int offset) {
        // Overwrites all four fields of an existing entity, using the same offsets as the
        // constructor path.
        entity.setAvatar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(IMGetTokenEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(IMGetTokenEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(IMGetTokenEntity entity) {
        // No column is a key, so every entity is reported as having none.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks entities of this type as updatable for the base class.
        return true;
    }
    
}
