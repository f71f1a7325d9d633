/*
 * Maps JobFavResumeEntity objects to rows of the JOB_FAV_RESUME_ENTITY SQLite table through
 * greenDAO's AbstractDao, which calls these hooks when it writes, queries and refreshes entities.
 * Writing goes through bindValues, which copies each getter into a 1-based statement slot. Reading
 * goes through readEntity, which pulls the same nineteen values back from a cursor at a column
 * offset the caller gives. The Properties ordinals, the CREATE TABLE column order, the bind
 * indices and the cursor offsets all describe one shared column order, so any column that is added
 * or moved must change in all four together. The table has no primary key: the key type is Void
 * and every key hook returns null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobFavResumeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JOB_FAV_RESUME_ENTITY".
*/
public class JobFavResumeEntityDao extends AbstractDao<JobFavResumeEntity, Void> {

    /**
     * Table name as a constant; createTable and dropTable repeat the same name as a quoted literal
     * instead of reading this field, so a rename must touch all three.
     */
    public static final String TABLENAME = "JOB_FAV_RESUME_ENTITY";

    /**
     * Properties of entity JobFavResumeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which equals the cursor offset
         * used in readEntity and is one less than the bind slot in bindValues; the fourth
         * argument, false, marks the column as not part of a primary key.
         */
        public final static Property Area = new Property(0, String.class, "area", false, "AREA");
        public final static Property ContactStatus = new Property(1, String.class, "contactStatus", false, "CONTACT_STATUS");
        public final static Property DrivingYearsStr = new Property(2, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        public final static Property HeadPortrait = new Property(3, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        /**
         * Id is an ordinary nullable TEXT column with the primary-key flag false, so the table
         * itself rejects neither duplicate nor null ids.
         */
        public final static Property Id = new Property(4, String.class, "id", false, "ID");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property ProvinceStr = new Property(6, String.class, "provinceStr", false, "PROVINCE_STR");
        public final static Property SettlementAmountStr = new Property(7, String.class, "settlementAmountStr", false, "SETTLEMENT_AMOUNT_STR");
        public final static Property SettlementType = new Property(8, String.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property StatusStr = new Property(9, String.class, "statusStr", false, "STATUS_STR");
        public final static Property AuditStatus = new Property(10, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property Title = new Property(11, String.class, "title", false, "TITLE");
        public final static Property AuditStatusStr = new Property(12, String.class, "auditStatusStr", false, "AUDIT_STATUS_STR");
        /**
         * This property and those at ordinals 14, 15 and 17 are Java primitives and map to NOT
         * NULL INTEGER columns, because a long or int has no null value to store.
         */
        public final static Property DbCreateTime = new Property(13, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(14, int.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property HeadPortraitFlag = new Property(15, int.class, "headPortraitFlag", false, "HEAD_PORTRAIT_FLAG");
        public final static Property UpdateTimeStr = new Property(16, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property VideoFlag = new Property(17, int.class, "videoFlag", false, "VIDEO_FLAG");
        /**
         * The last ordinal is 18, so one entity occupies nineteen consecutive cursor columns
         * starting at the offset passed to readEntity.
         */
        public final static Property WorksRelationList = new Property(18, String.class, "worksRelationList", false, "WORKS_RELATION_LIST");
    }


    /**
     * Builds the DAO from the table metadata in config alone, with no session handed to the
     * superclass.
     */
    public JobFavResumeEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the constructor above, but also hands the owning session to the superclass.
     */
    public JobFavResumeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing; with false, SQLite raises an
        // error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the positions that bindValues and readEntity rely on. The four
        // INTEGER columns are NOT NULL, every TEXT column accepts NULL, and no column is declared
        // PRIMARY KEY or UNIQUE.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_FAV_RESUME_ENTITY\" (" + //
                "\"AREA\" TEXT," + // 0: area
                "\"CONTACT_STATUS\" TEXT," + // 1: contactStatus
                "\"DRIVING_YEARS_STR\" TEXT," + // 2: drivingYearsStr
                "\"HEAD_PORTRAIT\" TEXT," + // 3: headPortrait
                "\"ID\" TEXT," + // 4: id
                "\"STATUS\" TEXT," + // 5: status
                "\"PROVINCE_STR\" TEXT," + // 6: provinceStr
                "\"SETTLEMENT_AMOUNT_STR\" TEXT," + // 7: settlementAmountStr
                "\"SETTLEMENT_TYPE\" TEXT," + // 8: settlementType
                "\"STATUS_STR\" TEXT," + // 9: statusStr
                "\"AUDIT_STATUS\" TEXT," + // 10: auditStatus
                "\"TITLE\" TEXT," + // 11: title
                "\"AUDIT_STATUS_STR\" TEXT," + // 12: auditStatusStr
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 13: dbCreateTime
                "\"TOTAL_RECORD\" INTEGER NOT NULL ," + // 14: totalRecord
                "\"HEAD_PORTRAIT_FLAG\" INTEGER NOT NULL ," + // 15: headPortraitFlag
                "\"UPDATE_TIME_STR\" TEXT," + // 16: updateTimeStr
                "\"VIDEO_FLAG\" INTEGER NOT NULL ," + // 17: videoFlag
                "\"WORKS_RELATION_LIST\" TEXT);"); // 18: worksRelationList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, SQLite fails when the
        // table is absent. Either way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_FAV_RESUME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobFavResumeEntity entity) {
        // Clearing first matters because a reused statement keeps its earlier bindings. Without
        // it, a null field skipped below would carry over the previous entity's value instead of
        // being stored as SQL NULL.
        stmt.clearBindings();
 
        // Each nullable String is bound to slot ordinal + 1 only when it is non-null. For example,
        // area has ordinal 0 and goes to slot 1; a null area leaves slot 1 cleared, so the column
        // stores NULL.
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(1, area);
        }
 
        String contactStatus = entity.getContactStatus();
        if (contactStatus != null) {
            stmt.bindString(2, contactStatus);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(3, drivingYearsStr);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String provinceStr = entity.getProvinceStr();
        if (provinceStr != null) {
            stmt.bindString(7, provinceStr);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(8, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(9, settlementType);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(10, statusStr);
        }
 
        String auditStatus = entity.getAuditStatus();
        if (auditStatus != null) {
            stmt.bindString(11, auditStatus);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(12, title);
        }
 
        String auditStatusStr = entity.getAuditStatusStr();
        if (auditStatusStr != null) {
            stmt.bindString(13, auditStatusStr);
        }
        // Primitive fields are bound every time, matching their NOT NULL columns; ordinal 13
        // becomes slot 14. The int getters widen to long for bindLong with no loss.
        stmt.bindLong(14, entity.getDbCreateTime());
        stmt.bindLong(15, entity.getTotalRecord());
        stmt.bindLong(16, entity.getHeadPortraitFlag());
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(17, updateTimeStr);
        }
        // videoFlag sits between two nullable strings, so slot 18 must stay at this point to keep
        // the sequence aligned with the table's column order.
        stmt.bindLong(18, entity.getVideoFlag());
 
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            // Slot 19 is the last one, so the statement passed in is expected to have nineteen
            // parameters in table column order.
            stmt.bindString(19, worksRelationList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JobFavResumeEntity entity) {
        // Mirrors the Database-based overload for a raw Android SQLiteStatement. The two must bind
        // the same values to the same slots, or rows written through one path would read back
        // shifted.
        stmt.clearBindings();
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(1, area);
        }
 
        String contactStatus = entity.getContactStatus();
        if (contactStatus != null) {
            stmt.bindString(2, contactStatus);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(3, drivingYearsStr);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(4, headPortrait);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(5, id);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String provinceStr = entity.getProvinceStr();
        if (provinceStr != null) {
            stmt.bindString(7, provinceStr);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(8, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(9, settlementType);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(10, statusStr);
        }
 
        String auditStatus = entity.getAuditStatus();
        if (auditStatus != null) {
            stmt.bindString(11, auditStatus);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(12, title);
        }
 
        String auditStatusStr = entity.getAuditStatusStr();
        if (auditStatusStr != null) {
            stmt.bindString(13, auditStatusStr);
        }
        stmt.bindLong(14, entity.getDbCreateTime());
        stmt.bindLong(15, entity.getTotalRecord());
        stmt.bindLong(16, entity.getHeadPortraitFlag());
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(17, updateTimeStr);
        }
        stmt.bindLong(18, entity.getVideoFlag());
 
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(19, worksRelationList);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the table has no primary key, so there is no key value to read from
        // a cursor.
        return null;
    }    

    @Override
    public JobFavResumeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, whose parameter order must
        // follow the column ordinals. TEXT columns are checked with isNull so that SQL NULL
        // becomes Java null, while the NOT NULL INTEGER columns are read directly. With offset 5,
        // for instance, area comes from column 5 and worksRelationList from column 23.
        JobFavResumeEntity entity = new JobFavResumeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // area
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // contactStatus
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // drivingYearsStr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headPortrait
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // provinceStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // settlementAmountStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // settlementType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // statusStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // auditStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // title
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // auditStatusStr
            cursor.getLong(offset + 13), // dbCreateTime
            cursor.getInt(offset + 14), // totalRecord
            cursor.getInt(offset + 15), // headPortraitFlag
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // updateTimeStr
            cursor.getInt(offset + 17), // videoFlag
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // worksRelationList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JobFavResumeEntity entity, int offset) {
        // Overwrites every field of an existing entity, using the same offsets and null handling
        // as the constructor-based readEntity, so an entity refreshed this way matches, field by
        // field, one freshly read from the same row.
        entity.setArea(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContactStatus(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDrivingYearsStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadPortrait(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvinceStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSettlementAmountStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSettlementType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatusStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuditStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTitle(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAuditStatusStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Read without an isNull check because the column is declared NOT NULL and the setter
        // takes a primitive.
        entity.setDbCreateTime(cursor.getLong(offset + 13));
        entity.setTotalRecord(cursor.getInt(offset + 14));
        entity.setHeadPortraitFlag(cursor.getInt(offset + 15));
        entity.setUpdateTimeStr(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setVideoFlag(cursor.getInt(offset + 17));
        entity.setWorksRelationList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /**
     * The generated rowId is ignored and nothing is written back to the entity, so after an insert
     * the entity carries no key that ties it to its row.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobFavResumeEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(JobFavResumeEntity entity) {
        // Returns null for every entity, since no property serves as the key.
        return null;
    }
    
    @Override
    public boolean hasKey(JobFavResumeEntity entity) {
        // Returns false for every entity, telling the superclass that no entity carries a key of
        // its own.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, reporting to the superclass that entities of this type may be updated.
        return true;
    }
    
}
