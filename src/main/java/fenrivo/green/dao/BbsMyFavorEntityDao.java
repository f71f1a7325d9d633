/*
 * Maps BbsMyFavorEntity objects to a one-column SQLite table whose only column, _id, is an
 * autoincrementing integer key. The static createTable and dropTable run the schema SQL. The
 * greenDAO base class calls bindValues to fill insert and update statements, and readEntity and
 * readKey to turn cursor rows back into entities and keys. It calls updateKeyAfterInsert to write
 * the new row id back into the entity. Property ordinal 0, cursor offset + 0 and bind index 1 all
 * name the same _id column, so they must change together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BbsMyFavorEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_MY_FAVOR_ENTITY".
*/
public class BbsMyFavorEntityDao extends AbstractDao<BbsMyFavorEntity, Long> {

    /**
     * Table name also written out literally in createTable and dropTable, which do not read this
     * constant.
     */
    public static final String TABLENAME = "BBS_MY_FAVOR_ENTITY";

    /**
     * Properties of entity BbsMyFavorEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property AutoId = new Property(0, Long.class, "autoId", true, "_id");
    }


    public BbsMyFavorEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsMyFavorEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeat call becomes a no-op instead of an SQL error for an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_MY_FAVOR_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: autoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_MY_FAVOR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsMyFavorEntity entity) {
        // Clearing first leaves _id NULL when autoId is null, so a reused statement never keeps
        // the previous entity's id and SQLite assigns a fresh one.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsMyFavorEntity entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BbsMyFavorEntity readEntity(Cursor cursor, int offset) {
        BbsMyFavorEntity entity = new BbsMyFavorEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // autoId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsMyFavorEntity entity, int offset) {
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    /**
     * Copies the id SQLite chose into the entity; with rowId 7, autoId becomes 7, so hasKey turns
     * true and later updates target row 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(BbsMyFavorEntity entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BbsMyFavorEntity entity) {
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BbsMyFavorEntity entity) {
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
