/*
 * Maps JobResumeEntity objects to a keyless SQLite table holding a nullable jobresuemdetail string
 * and a required dbCreateTime number. createTable and dropTable build and remove the table.
 * bindValues and readEntity move the two fields between objects and rows, in column order 0 then
 * 1. Every key method returns null or false, because no column serves as a primary key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobResumeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_RESUME_ENTITY".
*/
public class JobResumeEntityDao extends AbstractDao<JobResumeEntity, Void> {

    public static final String TABLENAME = "JOB_RESUME_ENTITY";

    /**
     * Properties of entity JobResumeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The property and column names are spelled jobresuemdetail and JOBRESUEMDETAIL. Queries
         * must use exactly these spellings.
         */
        public final static Property Jobresuemdetail = new Property(0, String.class, "jobresuemdetail", false, "JOBRESUEMDETAIL");
        public final static Property DbCreateTime = new Property(1, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public JobResumeEntityDao(DaoConfig config) {
        super(config);
    }

    public JobResumeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DB_CREATE_TIME is NOT NULL. The text column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_RESUME_ENTITY\" (" + //
                "\"JOBRESUEMDETAIL\" TEXT," + // 0: jobresuemdetail
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 1: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_RESUME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobResumeEntity entity) {
        // After clearing, a skipped bind leaves NULL, so a null jobresuemdetail is stored as NULL.
        stmt.clearBindings();
 
        String jobresuemdetail = entity.getJobresuemdetail();
        if (jobresuemdetail != null) {
            stmt.bindString(1, jobresuemdetail);
        }
        // Binding index 2 matches the second column. Swapping it with index 1 would store the text
        // and the number in each other's columns.
        stmt.bindLong(2, entity.getDbCreateTime());
    }

    /**
     * This must bind the same indexes as the DatabaseStatement overload, because either may be
     * used for a write.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobResumeEntity entity) {
        stmt.clearBindings();
 
        String jobresuemdetail = entity.getJobresuemdetail();
        if (jobresuemdetail != null) {
            stmt.bindString(1, jobresuemdetail);
        }
        stmt.bindLong(2, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so the cursor is not consulted.
        return null;
    }    

    @Override
    public JobResumeEntity readEntity(Cursor cursor, int offset) {
        JobResumeEntity entity = new JobResumeEntity();
        // Filling goes through the three-argument overload, keeping a single place to update when
        // columns change.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JobResumeEntity entity, int offset) {
        // Reading at offset+0 and offset+1 mirrors the bind indexes 1 and 2.
        entity.setJobresuemdetail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDbCreateTime(cursor.getLong(offset + 1));
     }

    /**
     * The generated row id cannot be stored on the entity and is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobResumeEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(JobResumeEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(JobResumeEntity entity) {
        // No instance ever has a key, so key-based lookups cannot apply to this type.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
