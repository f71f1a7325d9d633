/*
 * Maps JobFindListEntity objects to and from rows of the SQLite table JOB_FIND_LIST_ENTITY through
 * greenDAO's AbstractDao. The nested Properties constants, the CREATE TABLE statement, both
 * bindValues overloads and both readEntity overloads share one column order: property ordinal n is
 * table column n, statement parameter n + 1 and cursor column offset + n. Writes flow from an
 * entity through bindValues into a prepared statement. Reads flow from a cursor row through
 * readEntity, which either builds a new entity or refills an existing one through its setters. The
 * DAO's key type is Void, so no column serves as a primary key and every key hook returns null or
 * false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobFindListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JOB_FIND_LIST_ENTITY".
*/
public class JobFindListEntityDao extends AbstractDao<JobFindListEntity, Void> {

    /**
     * Table name handed to the base class; createTable and dropTable repeat the same name as a
     * quoted literal, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "JOB_FIND_LIST_ENTITY";

    /**
     * Properties of entity JobFindListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in CREATE TABLE and the read offset, and
         * the bind index is ordinal + 1. Only this first entry is long.class, matching the INTEGER
         * NOT NULL column. The primary-key flag is false here and in every other entry.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        /**
         * From this entry through ordinal 41 every property is String.class and maps to a nullable
         * TEXT column, so a null field is stored as SQL NULL and read back as null.
         */
        public final static Property TotalRecord = new Property(1, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property Area = new Property(2, String.class, "area", false, "AREA");
        public final static Property AreaCode = new Property(3, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AuditResult = new Property(4, String.class, "auditResult", false, "AUDIT_RESULT");
        public final static Property AuditStatus = new Property(5, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property City = new Property(6, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStr = new Property(8, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property CutoffTime = new Property(9, String.class, "cutoffTime", false, "CUTOFF_TIME");
        public final static Property CutoffTimeStr = new Property(10, String.class, "cutoffTimeStr", false, "CUTOFF_TIME_STR");
        public final static Property DriverType = new Property(11, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DriverTypeStr = new Property(12, String.class, "driverTypeStr", false, "DRIVER_TYPE_STR");
        public final static Property DrivingYears = new Property(13, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(14, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        public final static Property FavoriteCount = new Property(15, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * Despite its name, ID is an ordinary nullable TEXT column: its primary-key flag is false,
         * the table declares no constraint on it, and the DAO key type is Void, so this DAO gives
         * it no uniqueness and no key lookup.
         */
        public final static Property Id = new Property(16, String.class, "id", false, "ID");
        public final static Property IsFavorite = new Property(17, String.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property JobRequire = new Property(18, String.class, "jobRequire", false, "JOB_REQUIRE");
        public final static Property LongTime = new Property(19, String.class, "longTime", false, "LONG_TIME");
        public final static Property Name = new Property(20, String.class, "name", false, "NAME");
        public final static Property OperationDirection = new Property(21, String.class, "operationDirection", false, "OPERATION_DIRECTION");
        public final static Property OperationDirectionStr = new Property(22, String.class, "operationDirectionStr", false, "OPERATION_DIRECTION_STR");
        public final static Property OtherDevice = new Property(23, String.class, "otherDevice", false, "OTHER_DEVICE");
        public final static Property OtherWelfare = new Property(24, String.class, "otherWelfare", false, "OTHER_WELFARE");
        public final static Property OtherWorks = new Property(25, String.class, "otherWorks", false, "OTHER_WORKS");
        public final static Property Province = new Property(26, String.class, "province", false, "PROVINCE");
        public final static Property SettlementAmount = new Property(27, String.class, "settlementAmount", false, "SETTLEMENT_AMOUNT");
        public final static Property SettlementAmountStr = new Property(28, String.class, "settlementAmountStr", false, "SETTLEMENT_AMOUNT_STR");
        public final static Property SettlementType = new Property(29, String.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property Status = new Property(30, String.class, "status", false, "STATUS");
        public final static Property StatusStr = new Property(31, String.class, "statusStr", false, "STATUS_STR");
        public final static Property Tel = new Property(32, String.class, "tel", false, "TEL");
        public final static Property UpdateTime = new Property(33, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(34, String.class, "userId", false, "USER_ID");
        public final static Property WorksRelation = new Property(35, String.class, "worksRelation", false, "WORKS_RELATION");
        public final static Property UpdateTimeStr = new Property(36, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        /**
         * Worked example of the index rule: Title has ordinal 37, is created as the 38th column
         * TITLE, is bound at parameter 38 in both bindValues methods, and is read from cursor
         * column offset + 37 in both readEntity methods.
         */
        public final static Property Title = new Property(37, String.class, "title", false, "TITLE");
        public final static Property Arecode = new Property(38, String.class, "arecode", false, "ARECODE");
        public final static Property MoreWelfare = new Property(39, String.class, "moreWelfare", false, "MORE_WELFARE");
        public final static Property SitePhotoFlag = new Property(40, String.class, "sitePhotoFlag", false, "SITE_PHOTO_FLAG");
        /**
         * Last ordinal, 41. A new column would take ordinal 42, bind index 43 and cursor position
         * offset + 42, and it would have to appear at that same position in createTable, both
         * bindValues methods and both readEntity methods.
         */
        public final static Property OtherWelfareFlag = new Property(41, String.class, "otherWelfareFlag", false, "OTHER_WELFARE_FLAG");
    }


    /**
     * Builds the DAO without a session; the DaoConfig passed to the base class carries the
     * database and the table metadata.
     */
    public JobFindListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also passes the owning DaoSession to the base class; DaoSession lives in the
     * same package, so it needs no import.
     */
    public JobFindListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the fragment is "IF NOT EXISTS " with a trailing space, giving
        // CREATE TABLE IF NOT EXISTS "JOB_FIND_LIST_ENTITY". With false it is empty, and SQLite
        // rejects the statement when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines positions 0 to 41, which bindValues and readEntity rely on. No
        // column is declared PRIMARY KEY, so rows are told apart only by SQLite's implicit rowid.
        // DB_CREATE_TIME is the only column that refuses NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_FIND_LIST_ENTITY\" (" + //
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 1: totalRecord
                "\"AREA\" TEXT," + // 2: area
                "\"AREA_CODE\" TEXT," + // 3: areaCode
                "\"AUDIT_RESULT\" TEXT," + // 4: auditResult
                "\"AUDIT_STATUS\" TEXT," + // 5: auditStatus
                "\"CITY\" TEXT," + // 6: city
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"CREATE_TIME_STR\" TEXT," + // 8: createTimeStr
                "\"CUTOFF_TIME\" TEXT," + // 9: cutoffTime
                "\"CUTOFF_TIME_STR\" TEXT," + // 10: cutoffTimeStr
                "\"DRIVER_TYPE\" TEXT," + // 11: driverType
                "\"DRIVER_TYPE_STR\" TEXT," + // 12: driverTypeStr
                "\"DRIVING_YEARS\" TEXT," + // 13: drivingYears
                "\"DRIVING_YEARS_STR\" TEXT," + // 14: drivingYearsStr
                "\"FAVORITE_COUNT\" TEXT," + // 15: favoriteCount
                "\"ID\" TEXT," + // 16: id
                "\"IS_FAVORITE\" TEXT," + // 17: isFavorite
                "\"JOB_REQUIRE\" TEXT," + // 18: jobRequire
                "\"LONG_TIME\" TEXT," + // 19: longTime
                "\"NAME\" TEXT," + // 20: name
                "\"OPERATION_DIRECTION\" TEXT," + // 21: operationDirection
                "\"OPERATION_DIRECTION_STR\" TEXT," + // 22: operationDirectionStr
                "\"OTHER_DEVICE\" TEXT," + // 23: otherDevice
                "\"OTHER_WELFARE\" TEXT," + // 24: otherWelfare
                "\"OTHER_WORKS\" TEXT," + // 25: otherWorks
                "\"PROVINCE\" TEXT," + // 26: province
                "\"SETTLEMENT_AMOUNT\" TEXT," + // 27: settlementAmount
                "\"SETTLEMENT_AMOUNT_STR\" TEXT," + // 28: settlementAmountStr
                "\"SETTLEMENT_TYPE\" TEXT," + // 29: settlementType
                "\"STATUS\" TEXT," + // 30: status
                "\"STATUS_STR\" TEXT," + // 31: statusStr
                "\"TEL\" TEXT," + // 32: tel
                "\"UPDATE_TIME\" TEXT," + // 33: updateTime
                "\"USER_ID\" TEXT," + // 34: userId
                "\"WORKS_RELATION\" TEXT," + // 35: worksRelation
                "\"UPDATE_TIME_STR\" TEXT," + // 36: updateTimeStr
                "\"TITLE\" TEXT," + // 37: title
                "\"ARECODE\" TEXT," + // 38: arecode
                "\"MORE_WELFARE\" TEXT," + // 39: moreWelfare
                "\"SITE_PHOTO_FLAG\" TEXT," + // 40: sitePhotoFlag
                "\"OTHER_WELFARE_FLAG\" TEXT);"); // 41: otherWelfareFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "JOB_FIND_LIST_ENTITY", which does
        // nothing when the table is missing. With false, SQLite reports an error for a missing
        // table. Dropping discards every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_FIND_LIST_ENTITY\"";
        // The statement is run directly with no bound arguments, because the only variable part is
        // the fixed choice between two literal fragments.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JobFindListEntity entity) {
        // Clearing comes first because a prepared statement may be reused across entities. A null
        // field below is skipped rather than bound, so without the clear it would keep the
        // previous entity's value instead of becoming SQL NULL.
        stmt.clearBindings();
        // dbCreateTime is a primitive long, so it is always bound, with no null check, at
        // parameter 1. Parameters are 1-based, one past the property ordinal 0.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        // Each remaining field follows the same pattern: call the getter once, and bind the value
        // as text at ordinal + 1 only when it is non-null; otherwise the cleared parameter stays
        // NULL. Example: a null totalRecord leaves parameter 2 unbound, so TOTAL_RECORD is written
        // as NULL.
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(4, areaCode);
        }
 
        String auditResult = entity.getAuditResult();
        if (auditResult != null) {
            stmt.bindString(5, auditResult);
        }
 
        String auditStatus = entity.getAuditStatus();
        if (auditStatus != null) {
            stmt.bindString(6, auditStatus);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(9, createTimeStr);
        }
 
        String cutoffTime = entity.getCutoffTime();
        if (cutoffTime != null) {
            stmt.bindString(10, cutoffTime);
        }
 
        String cutoffTimeStr = entity.getCutoffTimeStr();
        if (cutoffTimeStr != null) {
            stmt.bindString(11, cutoffTimeStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(12, driverType);
        }
 
        String driverTypeStr = entity.getDriverTypeStr();
        if (driverTypeStr != null) {
            stmt.bindString(13, driverTypeStr);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(14, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(15, drivingYearsStr);
        }
 
        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(16, favoriteCount);
        }
 
        // id is bound like any other text field. An entity whose id is null is still written, with
        // NULL in the ID column, because nothing here treats it as required.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(17, id);
        }
 
        String isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindString(18, isFavorite);
        }
 
        String jobRequire = entity.getJobRequire();
        if (jobRequire != null) {
            stmt.bindString(19, jobRequire);
        }
 
        String longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindString(20, longTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String operationDirection = entity.getOperationDirection();
        if (operationDirection != null) {
            stmt.bindString(22, operationDirection);
        }
 
        String operationDirectionStr = entity.getOperationDirectionStr();
        if (operationDirectionStr != null) {
            stmt.bindString(23, operationDirectionStr);
        }
 
        String otherDevice = entity.getOtherDevice();
        if (otherDevice != null) {
            stmt.bindString(24, otherDevice);
        }
 
        String otherWelfare = entity.getOtherWelfare();
        if (otherWelfare != null) {
            stmt.bindString(25, otherWelfare);
        }
 
        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(26, otherWorks);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(27, province);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(28, settlementAmount);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(29, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(30, settlementType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(31, status);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(32, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(33, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(34, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(35, userId);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(36, worksRelation);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(37, updateTimeStr);
        }
 
        // title, ordinal 37, goes to parameter 38, which matches the 38th column TITLE created
        // above.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(38, title);
        }
 
        String arecode = entity.getArecode();
        if (arecode != null) {
            stmt.bindString(39, arecode);
        }
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(40, moreWelfare);
        }
 
        String sitePhotoFlag = entity.getSitePhotoFlag();
        if (sitePhotoFlag != null) {
            stmt.bindString(41, sitePhotoFlag);
        }
 
        // Parameter 42 is the last one and corresponds to OTHER_WELFARE_FLAG at column position
        // 41, so the statement's placeholders have to follow createTable's column order exactly.
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            stmt.bindString(42, otherWelfareFlag);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobFindListEntity entity) {
        // Same mapping as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two bodies have to stay identical in parameter indexes and null handling, or writes
        // through the two statement types would fill different columns.
        stmt.clearBindings();
        // As in the other overload, the non-null long goes to parameter 1 unconditionally, right
        // after the bindings are cleared.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(4, areaCode);
        }
 
        String auditResult = entity.getAuditResult();
        if (auditResult != null) {
            stmt.bindString(5, auditResult);
        }
 
        String auditStatus = entity.getAuditStatus();
        if (auditStatus != null) {
            stmt.bindString(6, auditStatus);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(7, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(9, createTimeStr);
        }
 
        String cutoffTime = entity.getCutoffTime();
        if (cutoffTime != null) {
            stmt.bindString(10, cutoffTime);
        }
 
        String cutoffTimeStr = entity.getCutoffTimeStr();
        if (cutoffTimeStr != null) {
            stmt.bindString(11, cutoffTimeStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(12, driverType);
        }
 
        String driverTypeStr = entity.getDriverTypeStr();
        if (driverTypeStr != null) {
            stmt.bindString(13, driverTypeStr);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(14, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(15, drivingYearsStr);
        }
 
        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(16, favoriteCount);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(17, id);
        }
 
        String isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            stmt.bindString(18, isFavorite);
        }
 
        String jobRequire = entity.getJobRequire();
        if (jobRequire != null) {
            stmt.bindString(19, jobRequire);
        }
 
        String longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindString(20, longTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(21, name);
        }
 
        String operationDirection = entity.getOperationDirection();
        if (operationDirection != null) {
            stmt.bindString(22, operationDirection);
        }
 
        String operationDirectionStr = entity.getOperationDirectionStr();
        if (operationDirectionStr != null) {
            stmt.bindString(23, operationDirectionStr);
        }
 
        String otherDevice = entity.getOtherDevice();
        if (otherDevice != null) {
            stmt.bindString(24, otherDevice);
        }
 
        String otherWelfare = entity.getOtherWelfare();
        if (otherWelfare != null) {
            stmt.bindString(25, otherWelfare);
        }
 
        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(26, otherWorks);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(27, province);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(28, settlementAmount);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(29, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(30, settlementType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(31, status);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(32, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(33, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(34, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(35, userId);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(36, worksRelation);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(37, updateTimeStr);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(38, title);
        }
 
        String arecode = entity.getArecode();
        if (arecode != null) {
            stmt.bindString(39, arecode);
        }
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(40, moreWelfare);
        }
 
        String sitePhotoFlag = entity.getSitePhotoFlag();
        if (sitePhotoFlag != null) {
            stmt.bindString(41, sitePhotoFlag);
        }
 
        // Ends at parameter 42 like the other overload; any column appended to the table has to be
        // appended in both methods at the same index.
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            stmt.bindString(42, otherWelfareFlag);
        }
    }

    /**
     * The entity has no key field, so the rowId produced by an insert is ignored and no key is
     * handed back to the base class.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobFindListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * With a Void key type there is no value to extract, so every entity yields null here
     * regardless of its fields.
     */
    @Override
    public Void getKey(JobFindListEntity entity) {
        return null;
    }

    /**
     * Reports that no entity carries a key, whatever its field values, including a non-null id.
     */
    @Override
    public boolean hasKey(JobFindListEntity entity) {
        return false;
    }

    /**
     * Returns true for every entity; the setters used by the in-place readEntity below show that
     * instances can be modified after construction.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }


    /** @inheritdoc */
    @Override
    public JobFindListEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from one cursor row, passing 42 values positionally, so the entity
        // constructor's parameter order must match ordinals 0 to 41. offset is the cursor index of
        // this table's first column: with offset 0, area comes from column 2; with offset 3, from
        // column 5. dbCreateTime is read with getLong without a null check, relying on the NOT
        // NULL constraint, while each text column is tested with isNull so that SQL NULL becomes
        // Java null.
        JobFindListEntity entity = new JobFindListEntity( //
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // area
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // auditResult
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // auditStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // city
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTimeStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cutoffTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cutoffTimeStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // driverType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // driverTypeStr
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // drivingYears
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // drivingYearsStr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // favoriteCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // id
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isFavorite
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // jobRequire
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // longTime
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // name
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // operationDirection
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // operationDirectionStr
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // otherDevice
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // otherWelfare
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // otherWorks
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // province
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // settlementAmount
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // settlementAmountStr
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // settlementType
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // status
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // statusStr
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // tel
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // updateTime
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // userId
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // worksRelation
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // updateTimeStr
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // title
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // arecode
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // moreWelfare
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // sitePhotoFlag
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // otherWelfareFlag
        );
        // The entity is returned as built; this method does not record it anywhere or attach it to
        // a session.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JobFindListEntity entity, int offset) {
        // Refills an existing entity instead of allocating one, using the same offset rule as the
        // constructor-based overload. Every field is overwritten, so a field whose column is NULL
        // is reset to null rather than keeping its old value.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        // Example: with offset 0 and a NULL TOTAL_RECORD, isNull(1) is true and
        // setTotalRecord(null) clears whatever value the entity held before.
        entity.setTotalRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuditResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuditStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCity(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTimeStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCutoffTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCutoffTimeStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDriverType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDriverTypeStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDrivingYears(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDrivingYearsStr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setFavoriteCount(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsFavorite(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setJobRequire(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLongTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOperationDirection(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOperationDirectionStr(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOtherDevice(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOtherWelfare(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOtherWorks(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setProvince(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSettlementAmount(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSettlementAmountStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSettlementType(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStatus(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStatusStr(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTel(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUpdateTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUserId(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setWorksRelation(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setUpdateTimeStr(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTitle(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setArecode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMoreWelfare(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSitePhotoFlag(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // Last column read, offset + 41. Cursor columns after it are ignored, so a query may place
        // other data after this table's 42 columns without disturbing the read.
        entity.setOtherWelfareFlag(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so nothing is read from the cursor and the result is null
        // for every row and every offset.
        return null;
    }    
    
}
