/*
 * Maps JobFavFindJobListEntity objects to rows of one SQLite table with 43 columns, using
 * greenDAO's AbstractDao, which drives these overrides when it inserts, updates and loads.
 * createTable fixes the column order; the two bindValues overloads copy entity fields into
 * statement slots 1 to 43 in that same order; the two readEntity overloads read cursor columns
 * offset+0 to offset+42 back into an entity. The Properties ordinals, the createTable column
 * order, each bind index (ordinal plus one) and each cursor offset must stay in step, since any
 * mismatch shifts values into the wrong field. The key type is Void: readKey and getKey return
 * null and hasKey returns false, so rows have no key that this DAO reports.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobFavFindJobListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_FAV_FIND_JOB_LIST_ENTITY".
*/
public class JobFavFindJobListEntityDao extends AbstractDao<JobFavFindJobListEntity, Void> {

    /**
     * The same table name also appears as a literal inside the SQL in createTable and dropTable,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "JOB_FAV_FIND_JOB_LIST_ENTITY";

    /**
     * Properties of entity JobFavFindJobListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the ordinal. It equals the column position in createTable
         * and the cursor offset added in readEntity, and the bind index in bindValues is the
         * ordinal plus one. For example, Area has ordinal 0, is read at offset + 0 and is bound to
         * slot 1. The false argument marks the column as not a primary key.
         */
        public final static Property Area = new Property(0, String.class, "area", false, "AREA");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AuditResult = new Property(2, String.class, "auditResult", false, "AUDIT_RESULT");
        public final static Property AuditStatus = new Property(3, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStr = new Property(6, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property CutoffTime = new Property(7, String.class, "cutoffTime", false, "CUTOFF_TIME");
        public final static Property CutoffTimeStr = new Property(8, String.class, "cutoffTimeStr", false, "CUTOFF_TIME_STR");
        public final static Property DriverType = new Property(9, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DriverTypeStr = new Property(10, String.class, "driverTypeStr", false, "DRIVER_TYPE_STR");
        public final static Property DrivingYears = new Property(11, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(12, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        public final static Property FavoriteCount = new Property(13, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * Id is a primitive int with the primary-key flag false, so it is stored as INTEGER NOT
         * NULL with no uniqueness constraint. Two entities with the same id can both be inserted.
         */
        public final static Property Id = new Property(14, int.class, "id", false, "ID");
        public final static Property IsFavorite = new Property(15, String.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property JobRequire = new Property(16, String.class, "jobRequire", false, "JOB_REQUIRE");
        public final static Property LongTime = new Property(17, String.class, "longTime", false, "LONG_TIME");
        public final static Property Name = new Property(18, String.class, "name", false, "NAME");
        public final static Property OperationDirection = new Property(19, String.class, "operationDirection", false, "OPERATION_DIRECTION");
        public final static Property OperationDirectionStr = new Property(20, String.class, "operationDirectionStr", false, "OPERATION_DIRECTION_STR");
        public final static Property OtherDevice = new Property(21, String.class, "otherDevice", false, "OTHER_DEVICE");
        public final static Property OtherWelfare = new Property(22, String.class, "otherWelfare", false, "OTHER_WELFARE");
        public final static Property OtherWorks = new Property(23, String.class, "otherWorks", false, "OTHER_WORKS");
        public final static Property Province = new Property(24, String.class, "province", false, "PROVINCE");
        public final static Property SettlementAmount = new Property(25, String.class, "settlementAmount", false, "SETTLEMENT_AMOUNT");
        public final static Property SettlementAmountStr = new Property(26, String.class, "settlementAmountStr", false, "SETTLEMENT_AMOUNT_STR");
        public final static Property SettlementType = new Property(27, String.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property Status = new Property(28, String.class, "status", false, "STATUS");
        public final static Property StatusStr = new Property(29, String.class, "statusStr", false, "STATUS_STR");
        public final static Property Tel = new Property(30, String.class, "tel", false, "TEL");
        public final static Property UpdateTime = new Property(31, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStr = new Property(32, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property UserId = new Property(33, String.class, "userId", false, "USER_ID");
        public final static Property WorksRelation = new Property(34, String.class, "worksRelation", false, "WORKS_RELATION");
        public final static Property WorksRelationStr = new Property(35, String.class, "worksRelationStr", false, "WORKS_RELATION_STR");
        public final static Property AuditStatusStr = new Property(36, String.class, "auditStatusStr", false, "AUDIT_STATUS_STR");
        public final static Property Title = new Property(37, String.class, "title", false, "TITLE");
        public final static Property MoreWelfare = new Property(38, String.class, "moreWelfare", false, "MORE_WELFARE");
        /**
         * SitePhotoFlag, DbCreateTime and TotalRecord are primitives like Id. Their columns are
         * therefore NOT NULL, and they are bound and read without any null check.
         */
        public final static Property SitePhotoFlag = new Property(39, int.class, "sitePhotoFlag", false, "SITE_PHOTO_FLAG");
        public final static Property OtherWelfareFlag = new Property(40, String.class, "otherWelfareFlag", false, "OTHER_WELFARE_FLAG");
        /**
         * DbCreateTime is the only long column. It is written with bindLong and read with getLong,
         * while the int columns go through getInt.
         */
        public final static Property DbCreateTime = new Property(41, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        /**
         * TotalRecord has the highest ordinal, 42. Adding a column after it means extending
         * createTable, both bindValues overloads and both readEntity overloads with ordinal 43 and
         * bind index 44.
         */
        public final static Property TotalRecord = new Property(42, int.class, "totalRecord", false, "TOTAL_RECORD");
    }


    /**
     * This form takes only the table configuration, with no session passed to the base class.
     */
    public JobFavFindJobListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also passes the DaoSession to AbstractDao together with the configuration.
     */
    public JobFavFindJobListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing. With false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY clause is declared, so the key methods below have no key column to use.
        // The order of the column definitions here is the positional contract that the binding and
        // reading code depends on.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_FAV_FIND_JOB_LIST_ENTITY\" (" +
                "\"AREA\" TEXT," + // 0: area
                "\"AREA_CODE\" TEXT," + // 1: areaCode
                "\"AUDIT_RESULT\" TEXT," + // 2: auditResult
                "\"AUDIT_STATUS\" TEXT," + // 3: auditStatus
                "\"CITY\" TEXT," + // 4: city
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"CREATE_TIME_STR\" TEXT," + // 6: createTimeStr
                "\"CUTOFF_TIME\" TEXT," + // 7: cutoffTime
                "\"CUTOFF_TIME_STR\" TEXT," + // 8: cutoffTimeStr
                "\"DRIVER_TYPE\" TEXT," + // 9: driverType
                "\"DRIVER_TYPE_STR\" TEXT," + // 10: driverTypeStr
                "\"DRIVING_YEARS\" TEXT," + // 11: drivingYears
                "\"DRIVING_YEARS_STR\" TEXT," + // 12: drivingYearsStr
                "\"FAVORITE_COUNT\" TEXT," + // 13: favoriteCount
                "\"ID\" INTEGER NOT NULL ," + // 14: id
                "\"IS_FAVORITE\" TEXT," + // 15: isFavorite
                "\"JOB_REQUIRE\" TEXT," + // 16: jobRequire
                "\"LONG_TIME\" TEXT," + // 17: longTime
                "\"NAME\" TEXT," + // 18: name
                "\"OPERATION_DIRECTION\" TEXT," + // 19: operationDirection
                "\"OPERATION_DIRECTION_STR\" TEXT," + // 20: operationDirectionStr
                "\"OTHER_DEVICE\" TEXT," + // 21: otherDevice
                "\"OTHER_WELFARE\" TEXT," + // 22: otherWelfare
                "\"OTHER_WORKS\" TEXT," + // 23: otherWorks
                "\"PROVINCE\" TEXT," + // 24: province
                "\"SETTLEMENT_AMOUNT\" TEXT," + // 25: settlementAmount
                "\"SETTLEMENT_AMOUNT_STR\" TEXT," + // 26: settlementAmountStr
                "\"SETTLEMENT_TYPE\" TEXT," + // 27: settlementType
                "\"STATUS\" TEXT," + // 28: status
                "\"STATUS_STR\" TEXT," + // 29: statusStr
                "\"TEL\" TEXT," + // 30: tel
                "\"UPDATE_TIME\" TEXT," + // 31: updateTime
                "\"UPDATE_TIME_STR\" TEXT," + // 32: updateTimeStr
                "\"USER_ID\" TEXT," + // 33: userId
                "\"WORKS_RELATION\" TEXT," + // 34: worksRelation
                "\"WORKS_RELATION_STR\" TEXT," + // 35: worksRelationStr
                "\"AUDIT_STATUS_STR\" TEXT," + // 36: auditStatusStr
                "\"TITLE\" TEXT," + // 37: title
                "\"MORE_WELFARE\" TEXT," + // 38: moreWelfare
                "\"SITE_PHOTO_FLAG\" INTEGER NOT NULL ," + // 39: sitePhotoFlag
                "\"OTHER_WELFARE_FLAG\" TEXT," + // 40: otherWelfareFlag
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 41: dbCreateTime
                "\"TOTAL_RECORD\" INTEGER NOT NULL );"); // 42: totalRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "JOB_FAV_FIND_JOB_LIST_ENTITY", which fails
        // when the table is absent. With true, IF EXISTS is inserted and a missing table is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_FAV_FIND_JOB_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with one entity's values before the base class executes
     * an insert or update. Parameter positions are 1-based and follow the createTable column
     * order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JobFavFindJobListEntity entity) {
        // The statement can be reused for several entities, and null string fields are skipped
        // rather than bound. Clearing first makes a skipped slot NULL. Without it, a slot would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        // This shows the pattern for every String field: a null value leaves its slot unbound,
        // which after clearBindings stores SQL NULL; a non-null value is bound as text.
        String area = entity.getArea();
        if (area != null) {
            // area has ordinal 0, so it goes to slot 1. Each bind index below is its field's
            // ordinal plus one.
            stmt.bindString(1, area);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
 
        String auditResult = entity.getAuditResult();
        if (auditResult != null) {
            stmt.bindString(3, auditResult);
        }
 
        String auditStatus = entity.getAuditStatus();
        if (auditStatus != null) {
            stmt.bindString(4, auditStatus);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(7, createTimeStr);
        }
 
        String cutoffTime = entity.getCutoffTime();
        if (cutoffTime != null) {
            stmt.bindString(8, cutoffTime);
        }
 
        String cutoffTimeStr = entity.getCutoffTimeStr();
        if (cutoffTimeStr != null) {
            stmt.bindString(9, cutoffTimeStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(10, driverType);
        }
 
        String driverTypeStr = entity.getDriverTypeStr();
        if (driverTypeStr != null) {
            stmt.bindString(11, driverTypeStr);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(12, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(13, drivingYearsStr);
        }
 
        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(14, favoriteCount);
        }
        // id is a primitive, so it is always bound with no null check. Its ordinal is 14, so its
        // slot is 15, and the int is widened to long for bindLong.
        stmt.bindLong(15, entity.getId());
 
        String isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindString(16, isFavorite);
        }
 
        String jobRequire = entity.getJobRequire();
        if (jobRequire != null) {
            stmt.bindString(17, jobRequire);
        }
 
        String longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindString(18, longTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
 
        String operationDirection = entity.getOperationDirection();
        if (operationDirection != null) {
            stmt.bindString(20, operationDirection);
        }
 
        String operationDirectionStr = entity.getOperationDirectionStr();
        if (operationDirectionStr != null) {
            stmt.bindString(21, operationDirectionStr);
        }
 
        String otherDevice = entity.getOtherDevice();
        if (otherDevice != null) {
            stmt.bindString(22, otherDevice);
        }
 
        String otherWelfare = entity.getOtherWelfare();
        if (otherWelfare != null) {
            stmt.bindString(23, otherWelfare);
        }
 
        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(24, otherWorks);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(25, province);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(26, settlementAmount);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(27, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(28, settlementType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(29, status);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(30, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(31, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(32, updateTime);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(33, updateTimeStr);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(34, userId);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(35, worksRelation);
        }
 
        String worksRelationStr = entity.getWorksRelationStr();
        if (worksRelationStr != null) {
            stmt.bindString(36, worksRelationStr);
        }
 
        String auditStatusStr = entity.getAuditStatusStr();
        if (auditStatusStr != null) {
            stmt.bindString(37, auditStatusStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(38, title);
        }
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(39, moreWelfare);
        }
        // sitePhotoFlag has ordinal 39 and goes to slot 40. Like id, it is always present and is
        // widened from int to long.
        stmt.bindLong(40, entity.getSitePhotoFlag());
 
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            stmt.bindString(41, otherWelfareFlag);
        }
        // dbCreateTime has ordinal 41 and is bound to slot 42 as a long without conversion.
        stmt.bindLong(42, entity.getDbCreateTime());
        // totalRecord fills slot 43, the last one, so the prepared statement must have 43
        // parameters in createTable order.
        stmt.bindLong(43, entity.getTotalRecord());
    }

    /**
     * This overload does the same binding on an Android SQLiteStatement instead of the greenDAO
     * wrapper. Its slot numbers must match the DatabaseStatement overload, so a change to one must
     * be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobFavFindJobListEntity entity) {
        // Clearing is needed here for the same reason as in the other overload: skipped null
        // strings must become NULL and must not keep an earlier bound value.
        stmt.clearBindings();
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(1, area);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(2, areaCode);
        }
 
        String auditResult = entity.getAuditResult();
        if (auditResult != null) {
            stmt.bindString(3, auditResult);
        }
 
        String auditStatus = entity.getAuditStatus();
        if (auditStatus != null) {
            stmt.bindString(4, auditStatus);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(5, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(7, createTimeStr);
        }
 
        String cutoffTime = entity.getCutoffTime();
        if (cutoffTime != null) {
            stmt.bindString(8, cutoffTime);
        }
 
        String cutoffTimeStr = entity.getCutoffTimeStr();
        if (cutoffTimeStr != null) {
            stmt.bindString(9, cutoffTimeStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(10, driverType);
        }
 
        String driverTypeStr = entity.getDriverTypeStr();
        if (driverTypeStr != null) {
            stmt.bindString(11, driverTypeStr);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(12, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(13, drivingYearsStr);
        }
 
        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(14, favoriteCount);
        }
        // id goes to slot 15 and is always bound, as in the other overload.
        stmt.bindLong(15, entity.getId());
 
        String isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindString(16, isFavorite);
        }
 
        String jobRequire = entity.getJobRequire();
        if (jobRequire != null) {
            stmt.bindString(17, jobRequire);
        }
 
        String longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindString(18, longTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(19, name);
        }
 
        String operationDirection = entity.getOperationDirection();
        if (operationDirection != null) {
            stmt.bindString(20, operationDirection);
        }
 
        String operationDirectionStr = entity.getOperationDirectionStr();
        if (operationDirectionStr != null) {
            stmt.bindString(21, operationDirectionStr);
        }
 
        String otherDevice = entity.getOtherDevice();
        if (otherDevice != null) {
            stmt.bindString(22, otherDevice);
        }
 
        String otherWelfare = entity.getOtherWelfare();
        if (otherWelfare != null) {
            stmt.bindString(23, otherWelfare);
        }
 
        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(24, otherWorks);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(25, province);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(26, settlementAmount);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(27, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(28, settlementType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(29, status);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(30, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(31, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(32, updateTime);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(33, updateTimeStr);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(34, userId);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(35, worksRelation);
        }
 
        String worksRelationStr = entity.getWorksRelationStr();
        if (worksRelationStr != null) {
            stmt.bindString(36, worksRelationStr);
        }
 
        String auditStatusStr = entity.getAuditStatusStr();
        if (auditStatusStr != null) {
            stmt.bindString(37, auditStatusStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(38, title);
        }
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(39, moreWelfare);
        }
        // sitePhotoFlag goes to slot 40 and is always bound.
        stmt.bindLong(40, entity.getSitePhotoFlag());
 
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            stmt.bindString(41, otherWelfareFlag);
        }
        stmt.bindLong(42, entity.getDbCreateTime());
        // totalRecord fills slot 43, the final slot. It must stay aligned with the
        // DatabaseStatement overload.
        stmt.bindLong(43, entity.getTotalRecord());
    }

    /**
     * There is no key column to read, so this ignores the cursor and the offset and returns null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public JobFavFindJobListEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinal order. offset is where this entity's columns
        // begin in the cursor row, which lets the same code read rows whose columns do not start
        // at 0. With offset 5, area comes from column 5 and totalRecord from column 47. String
        // columns are checked with isNull so SQL NULL maps to a Java null. The primitive columns
        // are read directly because the schema declares them NOT NULL.
        JobFavFindJobListEntity entity = new JobFavFindJobListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // area
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // auditResult
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // auditStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTimeStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cutoffTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cutoffTimeStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // driverType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // driverTypeStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // drivingYears
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // drivingYearsStr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // favoriteCount
            cursor.getInt(offset + 14), // id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // isFavorite
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // jobRequire
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // longTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // operationDirection
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // operationDirectionStr
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // otherDevice
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // otherWelfare
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // otherWorks
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // province
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // settlementAmount
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // settlementAmountStr
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // settlementType
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // status
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // statusStr
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // tel
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // updateTime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // updateTimeStr
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // userId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // worksRelation
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // worksRelationStr
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // auditStatusStr
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // title
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // moreWelfare
            cursor.getInt(offset + 39), // sitePhotoFlag
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // otherWelfareFlag
            cursor.getLong(offset + 41), // dbCreateTime
            cursor.getInt(offset + 42) // totalRecord
        );
        // Returns a newly built entity. No identity-scope or key lookup is done here, because
        // getKey has nothing to supply.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JobFavFindJobListEntity entity, int offset) {
        // This overload overwrites every field of an existing entity instead of allocating a new
        // one. It uses the same offsets as the constructor path, so both must change together when
        // columns move.
        entity.setArea(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuditResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuditStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTimeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCutoffTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCutoffTimeStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDriverType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDriverTypeStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDrivingYears(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrivingYearsStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFavoriteCount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // id is read from offset + 14 with getInt and no null check, matching its NOT NULL column.
        entity.setId(cursor.getInt(offset + 14));
        entity.setIsFavorite(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setJobRequire(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLongTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOperationDirection(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOperationDirectionStr(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOtherDevice(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOtherWelfare(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOtherWorks(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProvince(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSettlementAmount(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSettlementAmountStr(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSettlementType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStatus(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatusStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTel(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUpdateTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUpdateTimeStr(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setWorksRelation(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setWorksRelationStr(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setAuditStatusStr(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTitle(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setMoreWelfare(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        // sitePhotoFlag at offset + 39 and dbCreateTime at offset + 41 are primitive columns and
        // are read without isNull.
        entity.setSitePhotoFlag(cursor.getInt(offset + 39));
        entity.setOtherWelfareFlag(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setDbCreateTime(cursor.getLong(offset + 41));
        // totalRecord at offset + 42 is the last column. Every setter above runs, so no field
        // keeps a value from before the refresh.
        entity.setTotalRecord(cursor.getInt(offset + 42));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(JobFavFindJobListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(JobFavFindJobListEntity entity) {
        // Returns null for every entity because the table has no key property.
        // updateKeyAfterInsert likewise ignores the rowId that SQLite assigns.
        return null;
    }

    /**
     * Reports that no entity carries a key.
     */
    @Override
    public boolean hasKey(JobFavFindJobListEntity entity) {
        // A fixed false: nothing in this DAO can identify a row by key.
        return false;
    }

    /**
     * Tells the base class that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always returns true; the DAO does not restrict updates.
        return true;
    }
    
}
