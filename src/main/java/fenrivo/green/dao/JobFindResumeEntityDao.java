/*
 * Persists JobFindResumeEntity objects in a keyless table with two columns. jobfindresumedetail is
 * nullable text, and dbCreateTime is a required integer. With no primary key the DAO uses Void as
 * its key type: readKey, getKey and updateKeyAfterInsert all return null, and hasKey is false.
 * Inserting twice stores two rows. Writing goes through bindValues and reading through readEntity,
 * both keyed to ordinals 0 and 1.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobFindResumeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_FIND_RESUME_ENTITY".
*/
public class JobFindResumeEntityDao extends AbstractDao<JobFindResumeEntity, Void> {

    public static final String TABLENAME = "JOB_FIND_RESUME_ENTITY";

    /**
     * Properties of entity JobFindResumeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The false flag marks a plain column. Its ordinal 0 means bind parameter 1 and cursor
         * offset+0.
         */
        public final static Property Jobfindresumedetail = new Property(0, String.class, "jobfindresumedetail", false, "JOBFINDRESUMEDETAIL");
        /**
         * This primitive long maps to INTEGER NOT NULL, so it has no null branch anywhere below.
         */
        public final static Property DbCreateTime = new Property(1, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public JobFindResumeEntityDao(DaoConfig config) {
        super(config);
    }

    public JobFindResumeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no key or UNIQUE constraint, so nothing stops identical rows from accumulating.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_FIND_RESUME_ENTITY\" (" + //
                "\"JOBFINDRESUMEDETAIL\" TEXT," + // 0: jobfindresumedetail
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 1: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_FIND_RESUME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobFindResumeEntity entity) {
        // Unbound parameters read as NULL after this, which is how a null jobfindresumedetail
        // reaches the column.
        stmt.clearBindings();
 
        String jobfindresumedetail = entity.getJobfindresumedetail();
        if (jobfindresumedetail != null) {
            stmt.bindString(1, jobfindresumedetail);
        }
        // This is always bound, because a primitive long cannot be null.
        stmt.bindLong(2, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JobFindResumeEntity entity) {
        stmt.clearBindings();
 
        String jobfindresumedetail = entity.getJobfindresumedetail();
        if (jobfindresumedetail != null) {
            stmt.bindString(1, jobfindresumedetail);
        }
        stmt.bindLong(2, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Null stands for the absent key, since the Void type allows no other value.
        return null;
    }    

    @Override
    public JobFindResumeEntity readEntity(Cursor cursor, int offset) {
        // This uses the no-argument constructor and then fills the fields through the shared
        // three-argument readEntity.
        JobFindResumeEntity entity = new JobFindResumeEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JobFindResumeEntity entity, int offset) {
        // A NULL column becomes a null string rather than an empty one.
        entity.setJobfindresumedetail(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDbCreateTime(cursor.getLong(offset + 1));
     }

    /**
     * No field receives the row id, so after an insert the entity still has no way to locate its
     * row.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobFindResumeEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(JobFindResumeEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(JobFindResumeEntity entity) {
        // Returning false keeps this type out of any logic that needs an existing key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
