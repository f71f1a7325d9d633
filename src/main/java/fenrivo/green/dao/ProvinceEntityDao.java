/*
 * Maps ProvinceEntity objects to rows of the PROVINCE_ENTITY SQLite table for greenDAO's
 * AbstractDao, keyed by the Long autoId. Properties fixes each field's ordinal and column name,
 * and createTable lays the columns out in that same order. Both bindValues overloads write each
 * field at its ordinal plus one, and both readEntity methods read it back at cursor offset plus
 * its ordinal. An insert may leave autoId null, so SQLite assigns the row id, and
 * updateKeyAfterInsert then copies it into the entity. Adding or reordering a field means changing
 * Properties, createTable, both bindValues and both readEntity methods together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches autoId, the only property flagged as primary key in Properties.
 */
public class ProvinceEntityDao extends AbstractDao<ProvinceEntity, Long> {

    /**
     * Must stay equal to the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "PROVINCE_ENTITY";

    /**
     * Each Property gives its ordinal, Java type, field name, primary-key flag and column name.
     * The ordinal must equal the column's position in createTable.
     */
    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
        public final static Property MPid = new Property(1, String.class, "mPid", false, "M_PID");
        public final static Property MCode = new Property(2, String.class, "mCode", false, "M_CODE");
        public final static Property MProvince = new Property(3, String.class, "mProvince", false, "M_PROVINCE");
        public final static Property MParentId = new Property(4, String.class, "mParentId", false, "M_PARENT_ID");
        public final static Property MHot = new Property(5, String.class, "mHot", false, "M_HOT");
        public final static Property MFirstLetter = new Property(6, String.class, "mFirstLetter", false, "M_FIRST_LETTER");
        public final static Property MSubDistrictGBVo = new Property(7, String.class, "mSubDistrictGBVo", false, "M_SUB_DISTRICT_GBVO");
        /**
         * mNoJumpNext and mCreateDBTime are primitives, so their columns are NOT NULL and
         * bindValues binds them without a null check.
         */
        public final static Property MNoJumpNext = new Property(8, boolean.class, "mNoJumpNext", false, "M_NO_JUMP_NEXT");
        /**
         * Worked example: ordinal 9 is bound at parameter 10 and read at cursor offset + 9.
         */
        public final static Property MCreateDBTime = new Property(9, long.class, "mCreateDBTime", false, "M_CREATE_DBTIME");
    }


    public ProvinceEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false and the table already exists, SQLite rejects the CREATE
        // statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoId
                "\"M_PID\" TEXT," + // 1: mPid
                "\"M_CODE\" TEXT," + // 2: mCode
                "\"M_PROVINCE\" TEXT," + // 3: mProvince
                "\"M_PARENT_ID\" TEXT," + // 4: mParentId
                "\"M_HOT\" TEXT," + // 5: mHot
                "\"M_FIRST_LETTER\" TEXT," + // 6: mFirstLetter
                "\"M_SUB_DISTRICT_GBVO\" TEXT," + // 7: mSubDistrictGBVo
                "\"M_NO_JUMP_NEXT\" INTEGER NOT NULL ," + // 8: mNoJumpNext
                "\"M_CREATE_DBTIME\" INTEGER NOT NULL );"); // 9: mCreateDBTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, SQLite rejects the DROP statement.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Statement parameters are 1-based, so each field goes to its Properties ordinal plus one. For
     * example, mPid with ordinal 1 goes to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceEntity entity) {
        // Clearing first matters because null fields below are skipped rather than bound. Without
        // this step, a reused statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // A null autoId leaves parameter 1 NULL, which lets the INTEGER PRIMARY KEY AUTOINCREMENT
        // column take a new row id.
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mPid = entity.getMPid();
        if (mPid != null) {
            stmt.bindString(2, mPid);
        }
 
        String mCode = entity.getMCode();
        if (mCode != null) {
            stmt.bindString(3, mCode);
        }
 
        String mProvince = entity.getMProvince();
        if (mProvince != null) {
            stmt.bindString(4, mProvince);
        }
 
        String mParentId = entity.getMParentId();
        if (mParentId != null) {
            stmt.bindString(5, mParentId);
        }
 
        String mHot = entity.getMHot();
        if (mHot != null) {
            stmt.bindString(6, mHot);
        }
 
        String mFirstLetter = entity.getMFirstLetter();
        if (mFirstLetter != null) {
            stmt.bindString(7, mFirstLetter);
        }
 
        String mSubDistrictGBVo = entity.getMSubDistrictGBVo();
        if (mSubDistrictGBVo != null) {
            stmt.bindString(8, mSubDistrictGBVo);
        }
        // The boolean is stored as 1 for true and 0 for false in an INTEGER column.
        stmt.bindLong(9, entity.getMNoJumpNext() ? 1L: 0L);
        stmt.bindLong(10, entity.getMCreateDBTime());
    }

    /**
     * Same binding for the platform SQLiteStatement; the indices and null handling must stay
     * identical to the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        String mPid = entity.getMPid();
        if (mPid != null) {
            stmt.bindString(2, mPid);
        }
 
        String mCode = entity.getMCode();
        if (mCode != null) {
            stmt.bindString(3, mCode);
        }
 
        String mProvince = entity.getMProvince();
        if (mProvince != null) {
            stmt.bindString(4, mProvince);
        }
 
        String mParentId = entity.getMParentId();
        if (mParentId != null) {
            stmt.bindString(5, mParentId);
        }
 
        String mHot = entity.getMHot();
        if (mHot != null) {
            stmt.bindString(6, mHot);
        }
 
        String mFirstLetter = entity.getMFirstLetter();
        if (mFirstLetter != null) {
            stmt.bindString(7, mFirstLetter);
        }
 
        String mSubDistrictGBVo = entity.getMSubDistrictGBVo();
        if (mSubDistrictGBVo != null) {
            stmt.bindString(8, mSubDistrictGBVo);
        }
        stmt.bindLong(9, entity.getMNoJumpNext() ? 1L: 0L);
        stmt.bindLong(10, entity.getMCreateDBTime());
    }

    /**
     * offset is where this entity's columns start in the cursor row; it is 0 for a plain query on
     * this table. A NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ProvinceEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so that SQL NULL becomes Java null. The two NOT
        // NULL columns are read directly, and getShort != 0 turns any nonzero flag into true.
        ProvinceEntity entity = new ProvinceEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mPid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // mProvince
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mParentId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mHot
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mFirstLetter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // mSubDistrictGBVo
            cursor.getShort(offset + 8) != 0, // mNoJumpNext
            cursor.getLong(offset + 9) // mCreateDBTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, autoId included, from the same column
     * positions the constructor path uses.
     */
    @Override
    public void readEntity(Cursor cursor, ProvinceEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMPid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMParentId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMHot(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMFirstLetter(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMSubDistrictGBVo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMNoJumpNext(cursor.getShort(offset + 8) != 0);
        entity.setMCreateDBTime(cursor.getLong(offset + 9));
     }
    
    /**
     * Worked example: an entity inserted with a null autoId gets row id 12 from SQLite, so its
     * autoId becomes 12 and 12 is returned as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProvinceEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key here, whereas hasKey dereferences its argument and throws on
     * null.
     */
    @Override
    public Long getKey(ProvinceEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    /**
     * An entity counts as keyed as soon as autoId is non-null, whether SQLite assigned the value
     * or it was set by hand.
     */
    @Override
    public boolean hasKey(ProvinceEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
