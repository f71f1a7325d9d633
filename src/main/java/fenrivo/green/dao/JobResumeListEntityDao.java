/*
 * Moves JobResumeListEntity objects between Java and a keyless SQLite table of 22 columns using
 * greenDAO's AbstractDao. Three columns, VIDEO_FLAG, DB_CREATE_TIME and HEAD_PORTRAIT_FLAG, hold
 * primitives and are NOT NULL. The other 19 are nullable TEXT. Each column has one ordinal, which
 * fixes its Property, its place in the CREATE statement, its bind parameter (ordinal plus one) and
 * its cursor position (offset plus ordinal). The two bindValues overloads and readEntity must
 * therefore list the columns in the same order. There is no primary key, so the key type is Void
 * and the key methods return only null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobResumeListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_RESUME_LIST_ENTITY".
*/
public class JobResumeListEntityDao extends AbstractDao<JobResumeListEntity, Void> {

    public static final String TABLENAME = "JOB_RESUME_LIST_ENTITY";

    /**
     * Properties of entity JobResumeListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The int type makes this column INTEGER NOT NULL. It is bound with bindLong and read with
         * getInt.
         */
        public final static Property VideoFlag = new Property(0, int.class, "videoFlag", false, "VIDEO_FLAG");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property DeviceStr = new Property(2, String.class, "deviceStr", false, "DEVICE_STR");
        public final static Property DriverType = new Property(3, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DrivingYears = new Property(4, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(5, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        public final static Property HeadPortrait = new Property(6, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        /**
         * Despite its name, ID is an ordinary TEXT column marked false, not a key. It has no
         * UNIQUE constraint, so several rows may share one id.
         */
        public final static Property Id = new Property(7, String.class, "id", false, "ID");
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property SettlementAmount = new Property(9, String.class, "settlementAmount", false, "SETTLEMENT_AMOUNT");
        public final static Property SettlementType = new Property(10, String.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property SettlementAmountStr = new Property(11, String.class, "settlementAmountStr", false, "SETTLEMENT_AMOUNT_STR");
        public final static Property SettlementTypeStr = new Property(12, String.class, "settlementTypeStr", false, "SETTLEMENT_TYPE_STR");
        public final static Property Title = new Property(13, String.class, "title", false, "TITLE");
        public final static Property VideoFlagStr = new Property(14, String.class, "videoFlagStr", false, "VIDEO_FLAG_STR");
        /**
         * This is a single TEXT column. Whatever the entity holds here is stored as one string.
         */
        public final static Property WorksRelationList = new Property(15, String.class, "worksRelationList", false, "WORKS_RELATION_LIST");
        /**
         * Ordinal 16 means this long is bound at parameter 17 and read at offset+16.
         */
        public final static Property DbCreateTime = new Property(16, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(17, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property UserId = new Property(18, String.class, "userId", false, "USER_ID");
        public final static Property Citycode = new Property(19, String.class, "citycode", false, "CITYCODE");
        /**
         * Ordinal 20 is the third primitive column. Like VIDEO_FLAG, it is NOT NULL and is never
         * read through isNull.
         */
        public final static Property HeadPortraitFlag = new Property(20, int.class, "headPortraitFlag", false, "HEAD_PORTRAIT_FLAG");
        public final static Property UpdateTimeStr = new Property(21, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
    }


    public JobResumeListEntityDao(DaoConfig config) {
        super(config);
    }

    public JobResumeListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The order of the columns below defines the ordinals. Inserting a column in the middle
        // would shift every later bind index and cursor position.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_RESUME_LIST_ENTITY\" (" + //
                "\"VIDEO_FLAG\" INTEGER NOT NULL," + // 0: videoFlag
                "\"AREA\" TEXT," + // 1: area
                "\"DEVICE_STR\" TEXT," + // 2: deviceStr
                "\"DRIVER_TYPE\" TEXT," + // 3: driverType
                "\"DRIVING_YEARS\" TEXT," + // 4: drivingYears
                "\"DRIVING_YEARS_STR\" TEXT," + // 5: drivingYearsStr
                "\"HEAD_PORTRAIT\" TEXT," + // 6: headPortrait
                "\"ID\" TEXT," + // 7: id
                "\"NAME\" TEXT," + // 8: name
                "\"SETTLEMENT_AMOUNT\" TEXT," + // 9: settlementAmount
                "\"SETTLEMENT_TYPE\" TEXT," + // 10: settlementType
                "\"SETTLEMENT_AMOUNT_STR\" TEXT," + // 11: settlementAmountStr
                "\"SETTLEMENT_TYPE_STR\" TEXT," + // 12: settlementTypeStr
                "\"TITLE\" TEXT," + // 13: title
                "\"VIDEO_FLAG_STR\" TEXT," + // 14: videoFlagStr
                "\"WORKS_RELATION_LIST\" TEXT," + // 15: worksRelationList
                "\"DB_CREATE_TIME\" INTEGER NOT NULL," + // 16: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 17: totalRecord
                "\"USER_ID\" TEXT," + // 18: userId
                "\"CITYCODE\" TEXT," + // 19: citycode
                "\"HEAD_PORTRAIT_FLAG\" INTEGER NOT NULL," + // 20: headPortraitFlag
                "\"UPDATE_TIME_STR\" TEXT);"); // 21: updateTimeStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_RESUME_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JobResumeListEntity entity) {
        // Clearing comes first, because most bindings below are skipped for null strings, and each
        // skipped one must read as NULL rather than an earlier entity's value.
        stmt.clearBindings();
        // VIDEO_FLAG is bound unconditionally: as a primitive it cannot be null, and the column is
        // NOT NULL.
        stmt.bindLong(1, entity.getVideoFlag());
 
        String area = entity.getArea();
        // Each nullable string follows the same pattern: bound only when present, otherwise left
        // NULL by the earlier clearBindings.
        if (area != null) {
            stmt.bindString(2, area);
        }
 
        String deviceStr = entity.getDeviceStr();
        if (deviceStr != null) {
            stmt.bindString(3, deviceStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(4, driverType);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(5, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(6, drivingYearsStr);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(7, headPortrait);
        }
 
        String id = entity.getId();
        if (id != null) {
            // The id is stored like any other text. It plays no part in greenDAO's key handling.
            stmt.bindString(8, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(10, settlementAmount);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(11, settlementType);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(12, settlementAmountStr);
        }
 
        String settlementTypeStr = entity.getSettlementTypeStr();
        if (settlementTypeStr != null) {
            stmt.bindString(13, settlementTypeStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
 
        String videoFlagStr = entity.getVideoFlagStr();
        if (videoFlagStr != null) {
            stmt.bindString(15, videoFlagStr);
        }
 
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(16, worksRelationList);
        }
        // Parameter 17 is ordinal 16 plus one. dbCreateTime needs no null check.
        stmt.bindLong(17, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(18, totalRecord);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
 
        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(20, citycode);
        }
        // HEAD_PORTRAIT_FLAG, ordinal 20, is bound at 21 whatever its value, zero included.
        stmt.bindLong(21, entity.getHeadPortraitFlag());
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            // The last parameter is 22, matching ordinal 21. A 23rd column would need matching
            // changes here, in the other overload and in readEntity.
            stmt.bindString(22, updateTimeStr);
        }
    }

    /**
     * This repeats the DatabaseStatement overload index for index. The base class may use either
     * statement type, so the two must not drift apart.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobResumeListEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideoFlag());
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }
 
        String deviceStr = entity.getDeviceStr();
        if (deviceStr != null) {
            stmt.bindString(3, deviceStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(4, driverType);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(5, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(6, drivingYearsStr);
        }
 
        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(7, headPortrait);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(8, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(10, settlementAmount);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(11, settlementType);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(12, settlementAmountStr);
        }
 
        String settlementTypeStr = entity.getSettlementTypeStr();
        if (settlementTypeStr != null) {
            stmt.bindString(13, settlementTypeStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(14, title);
        }
 
        String videoFlagStr = entity.getVideoFlagStr();
        if (videoFlagStr != null) {
            stmt.bindString(15, videoFlagStr);
        }
 
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(16, worksRelationList);
        }
        stmt.bindLong(17, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(18, totalRecord);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(19, userId);
        }
 
        String citycode = entity.getCitycode();
        if (citycode != null) {
            stmt.bindString(20, citycode);
        }
        stmt.bindLong(21, entity.getHeadPortraitFlag());
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(22, updateTimeStr);
        }
    }

    /**
     * With no key column there is nothing to read, so the result is null for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public JobResumeListEntity readEntity(Cursor cursor, int offset) {
        // The no-argument constructor is followed by the shared field-by-field fill below.
        JobResumeListEntity entity = new JobResumeListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, JobResumeListEntity entity, int offset) {
        // getInt is read without an isNull check, because VIDEO_FLAG is NOT NULL. A zero stored
        // there comes back as zero.
        entity.setVideoFlag(cursor.getInt(offset + 0));
        // Each read uses offset plus ordinal. For example, with offset 3, AREA (ordinal 1) is read
        // from cursor column 4.
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDriverType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDrivingYears(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDrivingYearsStr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadPortrait(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSettlementAmount(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSettlementType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSettlementAmountStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSettlementTypeStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTitle(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVideoFlagStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWorksRelationList(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // DB_CREATE_TIME is NOT NULL, so getLong is read directly at offset+16.
        entity.setDbCreateTime(cursor.getLong(offset + 16));
        entity.setTotalRecord(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCitycode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // HEAD_PORTRAIT_FLAG at offset+20 is the last primitive, read without an isNull check.
        entity.setHeadPortraitFlag(cursor.getInt(offset + 20));
        // The final column sits at offset+21, so the cursor must supply at least offset plus 22
        // columns.
        entity.setUpdateTimeStr(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    /**
     * The row id from the insert is discarded, because no entity field holds a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobResumeListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(JobResumeListEntity entity) {
        // Every entity reports a null key, so its rows cannot be looked up through greenDAO's
        // key-based methods.
        return null;
    }

    @Override
    public boolean hasKey(JobResumeListEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // This lets the three-argument readEntity refresh an existing JobResumeListEntity instance
        // in place.
        return true;
    }

}
