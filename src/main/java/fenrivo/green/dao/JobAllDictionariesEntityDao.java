/*
 * Stores JobAllDictionariesEntity objects in a two-column table: a nullable text column for
 * joballdictionaerlist and a required integer column for dbCreateTime. The table has no primary
 * key, so the DAO is typed with Void keys and every key method returns null or false. Rows can be
 * inserted and read back, but nothing identifies a single row by key. Column order, 0 then 1, must
 * match across the Properties, the CREATE statement, the binds and the reads.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobAllDictionariesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_ALL_DICTIONARIES_ENTITY".
*/
public class JobAllDictionariesEntityDao extends AbstractDao<JobAllDictionariesEntity, Void> {

    public static final String TABLENAME = "JOB_ALL_DICTIONARIES_ENTITY";

    /**
     * Properties of entity JobAllDictionariesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag means this is a plain column, not a key; no property of this entity is a
         * key.
         */
        public final static Property Joballdictionaerlist = new Property(0, String.class, "joballdictionaerlist", false, "JOBALLDICTIONAERLIST");
        /**
         * This is a primitive long, so the column is NOT NULL and is bound and read without a null
         * check.
         */
        public final static Property DbCreateTime = new Property(1, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public JobAllDictionariesEntityDao(DaoConfig config) {
        super(config);
    }

    public JobAllDictionariesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_ALL_DICTIONARIES_ENTITY\" (" + //
                "\"JOBALLDICTIONAERLIST\" TEXT," + // 0: joballdictionaerlist
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 1: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_ALL_DICTIONARIES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobAllDictionariesEntity entity) {
        // Clearing matters because a null joballdictionaerlist is skipped below; without it, the
        // parameter would keep the previous entity's string.
        stmt.clearBindings();
 
        String joballdictionaerlist = entity.getJoballdictionaerlist();
        if (joballdictionaerlist != null) {
            stmt.bindString(1, joballdictionaerlist);
        }
        // Parameter 2 is ordinal 1 plus one, because SQLite parameters count from 1 and ordinals
        // from 0.
        stmt.bindLong(2, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JobAllDictionariesEntity entity) {
        stmt.clearBindings();
 
        String joballdictionaerlist = entity.getJoballdictionaerlist();
        if (joballdictionaerlist != null) {
            stmt.bindString(1, joballdictionaerlist);
        }
        stmt.bindLong(2, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, whatever the offset.
        return null;
    }    

    @Override
    public JobAllDictionariesEntity readEntity(Cursor cursor, int offset) {
        JobAllDictionariesEntity entity = new JobAllDictionariesEntity();
        // This delegates to the three-argument form, so the column mapping exists in one place.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JobAllDictionariesEntity entity, int offset) {
        entity.setJoballdictionaerlist(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // There is no isNull check here, because the NOT NULL column always holds a value.
        entity.setDbCreateTime(cursor.getLong(offset + 1));
     }

    /**
     * The row id SQLite reports after an insert is dropped, because the entity has no field to
     * hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobAllDictionariesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(JobAllDictionariesEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(JobAllDictionariesEntity entity) {
        // This always returns false, so no entity of this type ever counts as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // This allows the three-argument readEntity to overwrite an existing instance in place.
        return true;
    }

}
