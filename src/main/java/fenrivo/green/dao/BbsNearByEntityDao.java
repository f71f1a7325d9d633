/*
 * Maps BbsNearByEntity objects to rows of a keyless SQLite table of nine nullable columns through
 * the greenDAO AbstractDao hooks. createTable and dropTable manage the schema. The two bindValues
 * overloads write an entity's fields into positional statement parameters. The two readEntity
 * overloads copy a cursor row into a new or an existing object. The column order in createTable,
 * the Property ordinals, the bind indices (ordinal plus one) and the cursor positions (offset plus
 * ordinal) must all agree, or values land in the wrong fields.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsNearByEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_NEAR_BY_ENTITY".
*/
public class BbsNearByEntityDao extends AbstractDao<BbsNearByEntity, Void> {

    /**
     * createTable and dropTable repeat this name literally instead of using the constant, so all
     * three must be renamed together.
     */
    public static final String TABLENAME = "BBS_NEAR_BY_ENTITY";

    /**
     * Properties of entity BbsNearByEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its column ordinal, Java type, field name, a primary-key flag and
         * the column name. Every flag here is false, matching the Void key type. Avatar at ordinal
         * 0 is bound at parameter 1 and read at offset + 0.
         */
        public final static Property Avatar = new Property(0, String.class, "avatar", false, "AVATAR");
        public final static Property UserStatus = new Property(1, String.class, "userStatus", false, "USER_STATUS");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Subject = new Property(3, String.class, "subject", false, "SUBJECT");
        public final static Property Distance = new Property(4, String.class, "distance", false, "DISTANCE");
        public final static Property Tid = new Property(5, String.class, "tid", false, "TID");
        public final static Property Uid = new Property(6, String.class, "uid", false, "UID");
        /**
         * Total and Dbcreatetime use the wrapper types Integer and Long, so their columns accept
         * NULL and a null field round-trips as null rather than 0.
         */
        public final static Property Total = new Property(7, Integer.class, "total", false, "TOTAL");
        public final static Property Dbcreatetime = new Property(8, Long.class, "dbcreatetime", false, "DBCREATETIME");
    }


    public BbsNearByEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsNearByEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the optional clause apart from the quoted table name that
        // follows it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL or a primary key, which is why every field, numeric ones included,
        // is null-checked on bind and on read.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_NEAR_BY_ENTITY\" (" + //
                "\"AVATAR\" TEXT," + // 0: avatar
                "\"USER_STATUS\" TEXT," + // 1: userStatus
                "\"USERNAME\" TEXT," + // 2: username
                "\"SUBJECT\" TEXT," + // 3: subject
                "\"DISTANCE\" TEXT," + // 4: distance
                "\"TID\" TEXT," + // 5: tid
                "\"UID\" TEXT," + // 6: uid
                "\"TOTAL\" INTEGER," + // 7: total
                "\"DBCREATETIME\" INTEGER);"); // 8: dbcreatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_NEAR_BY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the nine fields to parameters 1 to 9 in column order and leaves a null field unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsNearByEntity entity) {
        // Statements are reused between entities, so clearing first turns every skipped parameter
        // into NULL. Without it, an entity with a null avatar written after one with avatar "a"
        // would be stored with "a".
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindString(2, userStatus);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(5, distance);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(6, tid);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        // The Integer is unboxed and widened to long for bindLong, and readEntity reads it back
        // with getInt.
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(8, total);
        }
 
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(9, dbcreatetime);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement; change both overloads together or rows
     * written through either path will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsNearByEntity entity) {
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindString(2, userStatus);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(4, subject);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(5, distance);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(6, tid);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(8, total);
        }
 
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(9, dbcreatetime);
        }
    }

    /**
     * The table has no key column, so there is never a key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds the entity through its nine-argument constructor, whose parameter order must match
     * the column order. With offset 3, avatar comes from column 3 and dbcreatetime from column 11.
     */
    @Override
    public BbsNearByEntity readEntity(Cursor cursor, int offset) {
        BbsNearByEntity entity = new BbsNearByEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avatar
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // subject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // distance
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // tid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uid
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // total
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // dbcreatetime
        );
        return entity;
    }

    /**
     * Fills an existing instance through setters, using the same offset arithmetic and null
     * handling as the constructor overload.
     */
    @Override
    public void readEntity(Cursor cursor, BbsNearByEntity entity, int offset) {
        entity.setAvatar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistance(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTotal(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDbcreatetime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }

    /**
     * The insert's row id is discarded, because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsNearByEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsNearByEntity entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(BbsNearByEntity entity) {
        return false;
    }

    /**
     * True fits the setter-based readEntity overload, which refills existing instances.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
