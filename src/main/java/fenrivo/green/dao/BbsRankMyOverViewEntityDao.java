/*
 * Maps a keyless six-column table of rank-overview rows to BbsRankMyOverViewEntity objects through
 * greenDAO's AbstractDao. createTable and dropTable issue the schema SQL, and the Properties
 * ordinals fix the column order. bindValues writes an entity into a prepared statement in that
 * order, and the two readEntity methods read it back from a cursor at the same positions. The key
 * type is Void, so the key methods report that no key exists and an insert leaves the entity
 * unchanged.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsRankMyOverViewEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_RANK_MY_OVER_VIEW_ENTITY".
*/
public class BbsRankMyOverViewEntityDao extends AbstractDao<BbsRankMyOverViewEntity, Void> {

    /**
     * The CREATE and DROP statements below spell the table name out again instead of using this
     * constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "BBS_RANK_MY_OVER_VIEW_ENTITY";

    /**
     * Properties of entity BbsRankMyOverViewEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position: bindValues binds at ordinal + 1 and readEntity
         * reads at offset + ordinal, so Score (ordinal 1) is bound at index 2 and read from offset
         * + 1. The false flag marks none of these columns as a primary key.
         */
        public final static Property ItemType = new Property(0, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Score = new Property(1, String.class, "score", false, "SCORE");
        public final static Property Month = new Property(2, String.class, "month", false, "MONTH");
        public final static Property Rank = new Property(3, String.class, "rank", false, "RANK");
        public final static Property UpDown = new Property(4, String.class, "upDown", false, "UP_DOWN");
        public final static Property CacheTag = new Property(5, String.class, "cacheTag", false, "CACHE_TAG");
    }


    public BbsRankMyOverViewEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsRankMyOverViewEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_RANK_MY_OVER_VIEW_ENTITY\" (" + //
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 0: itemType
                "\"SCORE\" TEXT," + // 1: score
                "\"MONTH\" TEXT," + // 2: month
                "\"RANK\" TEXT," + // 3: rank
                "\"UP_DOWN\" TEXT," + // 4: upDown
                "\"CACHE_TAG\" TEXT);"); // 5: cacheTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there raises no SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_RANK_MY_OVER_VIEW_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsRankMyOverViewEntity entity) {
        // Clearing first matters because a prepared statement is reused: a null field skips its
        // bind, and without this the previous entity's value would be written in its place. After
        // clearing, an unbound parameter is stored as NULL.
        stmt.clearBindings();
        // itemType is a primitive int, so it is always bound, which matches the NOT NULL ITEM_TYPE
        // column.
        stmt.bindLong(1, entity.getItemType());
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(2, score);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(3, month);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(4, rank);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(5, upDown);
        }
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(6, cacheTag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsRankMyOverViewEntity entity) {
        // Same binding as the DatabaseStatement variant, here for the platform SQLiteStatement.
        // Keep the indexes and the null skipping identical in both variants.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemType());
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(2, score);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(3, month);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(4, rank);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(5, upDown);
        }
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(6, cacheTag);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public BbsRankMyOverViewEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset + 0 through offset + 5 in Properties order. The offset lets the row
        // start after other columns; for example, with offset 3, rank comes from column 6. Each
        // nullable text column maps SQL NULL back to a null field.
        BbsRankMyOverViewEntity entity = new BbsRankMyOverViewEntity(
            cursor.getInt(offset + 0), // itemType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // score
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // month
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rank
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // upDown
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // cacheTag
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsRankMyOverViewEntity entity, int offset) {
        // Fills an existing instance from the same positions as the constructor path above, so the
        // two must be kept in step.
        entity.setItemType(cursor.getInt(offset + 0));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMonth(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpDown(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCacheTag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * There is no row-id column to copy rowId into, so the entity is left as it was.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsRankMyOverViewEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsRankMyOverViewEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsRankMyOverViewEntity entity) {
        // Always false, because no entity of this type carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, marking entities as mutable, which matches readEntity(cursor, entity,
        // offset) writing into an existing instance through its setters.
        return true;
    }

}
