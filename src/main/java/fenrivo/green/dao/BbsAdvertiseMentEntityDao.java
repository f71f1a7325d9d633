/*
 * Stores BbsAdvertiseMentEntity objects in an eight-column table through greenDAO, with no primary
 * key. Seven columns are nullable TEXT and the last, DB_CREATE_TIME, is a NOT NULL INTEGER backed
 * by a long. bindValues writes an entity into statement parameters in column order, and readEntity
 * builds or refreshes an entity from cursor columns starting at an offset. Property ordinals, SQL
 * column order, bind indexes and cursor indexes are one shared numbering and must be changed
 * together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsAdvertiseMentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_ADVERTISE_MENT_ENTITY".
*/
public class BbsAdvertiseMentEntityDao extends AbstractDao<BbsAdvertiseMentEntity, Void> {

    public static final String TABLENAME = "BBS_ADVERTISE_MENT_ENTITY";

    /**
     * Properties of entity BbsAdvertiseMentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal is the column's position: IsThirdParty is column 0 and DbCreateTime is
         * column 7, both in createTable and in the cursor.
         */
        public final static Property IsThirdParty = new Property(0, String.class, "isThirdParty", false, "IS_THIRD_PARTY");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property IsRN = new Property(3, String.class, "isRN", false, "IS_RN");
        public final static Property EndTime = new Property(4, String.class, "endTime", false, "END_TIME");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * The only primitive field. It maps to a NOT NULL column and is always bound.
         */
        public final static Property DbCreateTime = new Property(7, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public BbsAdvertiseMentEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsAdvertiseMentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes a plain CREATE TABLE, which fails if the table already exists.
        // "IF NOT EXISTS " turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_ADVERTISE_MENT_ENTITY\" (" + //
                "\"IS_THIRD_PARTY\" TEXT," + // 0: isThirdParty
                "\"PATH\" TEXT," + // 1: path
                "\"URL\" TEXT," + // 2: url
                "\"IS_RN\" TEXT," + // 3: isRN
                "\"END_TIME\" TEXT," + // 4: endTime
                "\"NAME\" TEXT," + // 5: name
                "\"TYPE\" TEXT," + // 6: type
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 7: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_ADVERTISE_MENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsAdvertiseMentEntity entity) {
        // Bindings are cleared because greenDAO reuses statements. Otherwise a null field would
        // keep the value bound for the previous entity instead of being stored as NULL.
        stmt.clearBindings();
 
        String isThirdParty = entity.getIsThirdParty();
        if (isThirdParty != null) {
            // Parameter indexes start at 1, so each field binds at its ordinal plus one:
            // isThirdParty 0 goes to 1 and type 6 goes to 7. A null field stays unbound and is
            // stored as NULL.
            stmt.bindString(1, isThirdParty);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String isRN = entity.getIsRN();
        if (isRN != null) {
            stmt.bindString(4, isRN);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        // dbCreateTime has ordinal 7 and binds at 8. It is bound even when zero, so the NOT NULL
        // column always receives a value.
        stmt.bindLong(8, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsAdvertiseMentEntity entity) {
        // Binds the same values as the DatabaseStatement overload but on Android's
        // SQLiteStatement. The two must stay identical.
        stmt.clearBindings();
 
        String isThirdParty = entity.getIsThirdParty();
        if (isThirdParty != null) {
            stmt.bindString(1, isThirdParty);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String isRN = entity.getIsRN();
        if (isRN != null) {
            stmt.bindString(4, isRN);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(5, endTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
        stmt.bindLong(8, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BbsAdvertiseMentEntity readEntity(Cursor cursor, int offset) {
        // Reads column offset+i into the constructor argument for ordinal i. With offset 3,
        // isThirdParty comes from column 3 and dbCreateTime from column 10.
        BbsAdvertiseMentEntity entity = new BbsAdvertiseMentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // isThirdParty
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isRN
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.getLong(offset + 7) // dbCreateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsAdvertiseMentEntity entity, int offset) {
        // Updates every field of an existing entity from the row, with the same offsets as the
        // constructing overload.
        entity.setIsThirdParty(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // Read with no isNull check, since the column is declared NOT NULL.
        entity.setDbCreateTime(cursor.getLong(offset + 7));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsAdvertiseMentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsAdvertiseMentEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsAdvertiseMentEntity entity) {
        // Always false, so no entity of this table counts as carrying a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
