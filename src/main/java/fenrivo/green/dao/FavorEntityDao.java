/*
 * Maps FavorEntity objects to a five-column SQLite table that has no primary key, so the key type
 * is Void. createTable and dropTable manage the table. bindValues writes four nullable text fields
 * and a boolean into an insert statement, and the readEntity overloads read them back in the same
 * column order. readKey, getKey and updateKeyAfterInsert all return null, and hasKey returns
 * false, so this DAO never supplies a key for a row.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.FavorEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVOR_ENTITY".
*/
public class FavorEntityDao extends AbstractDao<FavorEntity, Void> {

    public static final String TABLENAME = "FAVOR_ENTITY";

    /**
     * Properties of entity FavorEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give each column's cursor offset, and the bind index is the ordinal plus
         * one; for example, eqTimeInfo (3) binds at index 4 and reads at offset + 3. No property
         * is flagged as primary key.
         */
        public final static Property MidImageUrl = new Property(0, String.class, "midImageUrl", false, "MID_IMAGE_URL");
        public final static Property EqTitle = new Property(1, String.class, "eqTitle", false, "EQ_TITLE");
        public final static Property PriceInfo = new Property(2, String.class, "priceInfo", false, "PRICE_INFO");
        public final static Property EqTimeInfo = new Property(3, String.class, "eqTimeInfo", false, "EQ_TIME_INFO");
        /**
         * showSold is a primitive boolean, which matches the NOT NULL INTEGER column it maps to.
         */
        public final static Property ShowSold = new Property(4, boolean.class, "showSold", false, "SHOW_SOLD");
    }


    public FavorEntityDao(DaoConfig config) {
        super(config);
    }

    public FavorEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only SHOW_SOLD is NOT NULL; the TEXT columns accept NULL for missing strings.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVOR_ENTITY\" (" + //
                "\"MID_IMAGE_URL\" TEXT," + // 0: midImageUrl
                "\"EQ_TITLE\" TEXT," + // 1: eqTitle
                "\"PRICE_INFO\" TEXT," + // 2: priceInfo
                "\"EQ_TIME_INFO\" TEXT," + // 3: eqTimeInfo
                "\"SHOW_SOLD\" INTEGER NOT NULL);"); // 4: showSold
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVOR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavorEntity entity) {
        // Clearing first keeps a skipped null string at NULL instead of the previous row's bound
        // value.
        stmt.clearBindings();
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(1, midImageUrl);
        }
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(2, eqTitle);
        }
 
        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(3, priceInfo);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(4, eqTimeInfo);
        }
        // Always bound: true is stored as 1 and false as 0, which satisfies the NOT NULL
        // constraint.
        stmt.bindLong(5, entity.getShowSold() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavorEntity entity) {
        // Mirrors the DatabaseStatement overload; keep both in the same column order.
        stmt.clearBindings();
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(1, midImageUrl);
        }
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(2, eqTitle);
        }
 
        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(3, priceInfo);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(4, eqTimeInfo);
        }
        stmt.bindLong(5, entity.getShowSold() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, whatever the offset.
        return null;
    }    

    @Override
    public FavorEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow ordinals 0 to 4. A stored 1 in SHOW_SOLD reads
        // back as true, because any non-zero short counts as true.
        FavorEntity entity = new FavorEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // midImageUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // eqTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // priceInfo
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // eqTimeInfo
            cursor.getShort(offset + 4) != 0 // showSold
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FavorEntity entity, int offset) {
        // Overwrites every field of an existing entity, setting strings to null where the column
        // is NULL.
        entity.setMidImageUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEqTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEqTimeInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setShowSold(cursor.getShort(offset + 4) != 0);
     }

    @Override
    protected final Void updateKeyAfterInsert(FavorEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(FavorEntity entity) {
        // Always null, since no property is a key.
        return null;
    }

    @Override
    public boolean hasKey(FavorEntity entity) {
        // Always false, so the entity is never reported as already having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
