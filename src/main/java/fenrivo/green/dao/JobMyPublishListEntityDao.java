/*
 * Maps JobMyPublishListEntity objects to and from rows of the JOB_MY_PUBLISH_LIST_ENTITY SQLite
 * table through greenDAO's AbstractDao. The static createTable and dropTable methods manage the
 * table itself. The two bindValues methods copy an entity's 42 fields into statement parameters
 * for writes, and the two readEntity methods copy a cursor row back into a new or existing entity.
 * Each field has one fixed position shared by the Properties ordinals, the CREATE TABLE column
 * order, the bind indexes (ordinal plus one) and the cursor offsets (offset plus ordinal), so all
 * of these must change together. The table has no primary key, so every key method reports that no
 * key exists.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobMyPublishListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Uses Void as the key type, so the base class never receives a key value for these entities. Rows
 * can be written and read, but there is no key to load, update or delete a single row by.
 */
public class JobMyPublishListEntityDao extends AbstractDao<JobMyPublishListEntity, Void> {

    /**
     * Must equal the quoted table name written into createTable and dropTable; the three spellings
     * are not derived from one another.
     */
    public static final String TABLENAME = "JOB_MY_PUBLISH_LIST_ENTITY";

    /**
     * Properties of entity JobMyPublishListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal 0 is the only primitive long, so dbCreateTime can never be null and is always
         * written.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(1, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property Area = new Property(2, String.class, "area", false, "AREA");
        public final static Property AreaCode = new Property(3, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AuditResult = new Property(4, String.class, "auditResult", false, "AUDIT_RESULT");
        public final static Property AuditStatus = new Property(5, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property AuditStatusStr = new Property(6, String.class, "auditStatusStr", false, "AUDIT_STATUS_STR");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStr = new Property(9, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property CutoffTime = new Property(10, String.class, "cutoffTime", false, "CUTOFF_TIME");
        public final static Property CutoffTimeStr = new Property(11, String.class, "cutoffTimeStr", false, "CUTOFF_TIME_STR");
        public final static Property DriverType = new Property(12, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DriverTypeStr = new Property(13, String.class, "driverTypeStr", false, "DRIVER_TYPE_STR");
        public final static Property DrivingYears = new Property(14, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(15, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        public final static Property FavoriteCount = new Property(16, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * The false primary-key flag makes id an ordinary nullable TEXT column, so two rows may
         * carry the same id value.
         */
        public final static Property Id = new Property(17, String.class, "id", false, "ID");
        public final static Property IsFavorite = new Property(18, String.class, "isFavorite", false, "IS_FAVORITE");
        public final static Property JobRequire = new Property(19, String.class, "jobRequire", false, "JOB_REQUIRE");
        public final static Property LongTime = new Property(20, String.class, "longTime", false, "LONG_TIME");
        public final static Property Name = new Property(21, String.class, "name", false, "NAME");
        public final static Property OperationDirection = new Property(22, String.class, "operationDirection", false, "OPERATION_DIRECTION");
        public final static Property OperationDirectionStr = new Property(23, String.class, "operationDirectionStr", false, "OPERATION_DIRECTION_STR");
        public final static Property OtherDevice = new Property(24, String.class, "otherDevice", false, "OTHER_DEVICE");
        public final static Property OtherWelfare = new Property(25, String.class, "otherWelfare", false, "OTHER_WELFARE");
        public final static Property OtherWorks = new Property(26, String.class, "otherWorks", false, "OTHER_WORKS");
        public final static Property Province = new Property(27, String.class, "province", false, "PROVINCE");
        public final static Property SettlementAmount = new Property(28, String.class, "settlementAmount", false, "SETTLEMENT_AMOUNT");
        public final static Property SettlementAmountStr = new Property(29, String.class, "settlementAmountStr", false, "SETTLEMENT_AMOUNT_STR");
        public final static Property SettlementType = new Property(30, String.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property Status = new Property(31, String.class, "status", false, "STATUS");
        public final static Property StatusStr = new Property(32, String.class, "statusStr", false, "STATUS_STR");
        public final static Property Tel = new Property(33, String.class, "tel", false, "TEL");
        public final static Property UpdateTime = new Property(34, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(35, String.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(36, String.class, "title", false, "TITLE");
        public final static Property WorksRelation = new Property(37, String.class, "worksRelation", false, "WORKS_RELATION");
        public final static Property UpdateTimeStr = new Property(38, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property MoreWelfare = new Property(39, String.class, "moreWelfare", false, "MORE_WELFARE");
        public final static Property SitePhotoFlag = new Property(40, String.class, "sitePhotoFlag", false, "SITE_PHOTO_FLAG");
        /**
         * Ordinal 41 is the last, giving 42 columns. Bind indexes therefore run from 1 to 42, and
         * cursor reads from offset + 0 to offset + 41.
         */
        public final static Property OtherWelfareFlag = new Property(41, String.class, "otherWelfareFlag", false, "OTHER_WELFARE_FLAG");
    }


    /**
     * Builds the DAO from the table configuration alone, with no session attached.
     */
    public JobMyPublishListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the constructor above, but also links the DAO to the session that owns it.
     */
    public JobMyPublishListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the ordinals used everywhere else in the class. DB_CREATE_TIME
        // is NOT NULL to match the primitive long, and every other column is nullable TEXT. No
        // PRIMARY KEY or UNIQUE constraint is declared, so duplicate rows are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_MY_PUBLISH_LIST_ENTITY\" (" +
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 1: totalRecord
                "\"AREA\" TEXT," + // 2: area
                "\"AREA_CODE\" TEXT," + // 3: areaCode
                "\"AUDIT_RESULT\" TEXT," + // 4: auditResult
                "\"AUDIT_STATUS\" TEXT," + // 5: auditStatus
                "\"AUDIT_STATUS_STR\" TEXT," + // 6: auditStatusStr
                "\"CITY\" TEXT," + // 7: city
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"CREATE_TIME_STR\" TEXT," + // 9: createTimeStr
                "\"CUTOFF_TIME\" TEXT," + // 10: cutoffTime
                "\"CUTOFF_TIME_STR\" TEXT," + // 11: cutoffTimeStr
                "\"DRIVER_TYPE\" TEXT," + // 12: driverType
                "\"DRIVER_TYPE_STR\" TEXT," + // 13: driverTypeStr
                "\"DRIVING_YEARS\" TEXT," + // 14: drivingYears
                "\"DRIVING_YEARS_STR\" TEXT," + // 15: drivingYearsStr
                "\"FAVORITE_COUNT\" TEXT," + // 16: favoriteCount
                "\"ID\" TEXT," + // 17: id
                "\"IS_FAVORITE\" TEXT," + // 18: isFavorite
                "\"JOB_REQUIRE\" TEXT," + // 19: jobRequire
                "\"LONG_TIME\" TEXT," + // 20: longTime
                "\"NAME\" TEXT," + // 21: name
                "\"OPERATION_DIRECTION\" TEXT," + // 22: operationDirection
                "\"OPERATION_DIRECTION_STR\" TEXT," + // 23: operationDirectionStr
                "\"OTHER_DEVICE\" TEXT," + // 24: otherDevice
                "\"OTHER_WELFARE\" TEXT," + // 25: otherWelfare
                "\"OTHER_WORKS\" TEXT," + // 26: otherWorks
                "\"PROVINCE\" TEXT," + // 27: province
                "\"SETTLEMENT_AMOUNT\" TEXT," + // 28: settlementAmount
                "\"SETTLEMENT_AMOUNT_STR\" TEXT," + // 29: settlementAmountStr
                "\"SETTLEMENT_TYPE\" TEXT," + // 30: settlementType
                "\"STATUS\" TEXT," + // 31: status
                "\"STATUS_STR\" TEXT," + // 32: statusStr
                "\"TEL\" TEXT," + // 33: tel
                "\"UPDATE_TIME\" TEXT," + // 34: updateTime
                "\"USER_ID\" TEXT," + // 35: userId
                "\"TITLE\" TEXT," + // 36: title
                "\"WORKS_RELATION\" TEXT," + // 37: worksRelation
                "\"UPDATE_TIME_STR\" TEXT," + // 38: updateTimeStr
                "\"MORE_WELFARE\" TEXT," + // 39: moreWelfare
                "\"SITE_PHOTO_FLAG\" TEXT," + // 40: sitePhotoFlag
                "\"OTHER_WELFARE_FLAG\" TEXT);"); // 41: otherWelfareFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error. With true,
        // the call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_MY_PUBLISH_LIST_ENTITY\"";
        // Dropping deletes every stored row along with the table; createTable must run again
        // before any other method here can touch the data.
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from one entity. Parameter i holds the field
     * whose ordinal is i - 1, matching the column order in createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JobMyPublishListEntity entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound. Clearing first turns every skipped parameter into NULL instead of leaving
        // the previous entity's value in place.
        stmt.clearBindings();
        // dbCreateTime is a primitive long and so is bound unconditionally; whatever the getter
        // returns, including 0, is stored.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        // A null field is simply not bound, which after clearBindings leaves its column NULL.
        // Every String field below follows the same pattern.
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            // areaCode has ordinal 3, so it is bound to parameter 4 and read back from cursor
            // column offset + 3.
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
 
        String auditStatusStr = entity.getAuditStatusStr();
        if (auditStatusStr != null) {
            stmt.bindString(7, auditStatusStr);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime is a text column, separate from the long in parameter 1. No conversion
            // between the two happens here; the string is stored as the getter returns it.
            stmt.bindString(9, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(10, createTimeStr);
        }
 
        String cutoffTime = entity.getCutoffTime();
        if (cutoffTime != null) {
            stmt.bindString(11, cutoffTime);
        }
 
        String cutoffTimeStr = entity.getCutoffTimeStr();
        if (cutoffTimeStr != null) {
            stmt.bindString(12, cutoffTimeStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(13, driverType);
        }
 
        String driverTypeStr = entity.getDriverTypeStr();
        if (driverTypeStr != null) {
            stmt.bindString(14, driverTypeStr);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(15, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(16, drivingYearsStr);
        }
 
        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(17, favoriteCount);
        }
 
        String id = entity.getId();
        if (id != null) {
            // id is bound like any other text field and plays no part in identifying the row.
            stmt.bindString(18, id);
        }
 
        String isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // Flag-like fields such as isFavorite are Strings too, and they are stored as given
            // with no boolean conversion.
            stmt.bindString(19, isFavorite);
        }
 
        String jobRequire = entity.getJobRequire();
        if (jobRequire != null) {
            stmt.bindString(20, jobRequire);
        }
 
        String longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindString(21, longTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
 
        String operationDirection = entity.getOperationDirection();
        if (operationDirection != null) {
            stmt.bindString(23, operationDirection);
        }
 
        String operationDirectionStr = entity.getOperationDirectionStr();
        if (operationDirectionStr != null) {
            stmt.bindString(24, operationDirectionStr);
        }
 
        String otherDevice = entity.getOtherDevice();
        if (otherDevice != null) {
            stmt.bindString(25, otherDevice);
        }
 
        String otherWelfare = entity.getOtherWelfare();
        if (otherWelfare != null) {
            stmt.bindString(26, otherWelfare);
        }
 
        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(27, otherWorks);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(28, province);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            // settlementAmount goes into a TEXT column exactly as returned, so no numeric parsing
            // or rounding happens on the way in.
            stmt.bindString(29, settlementAmount);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(30, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(31, settlementType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(32, status);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(33, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(34, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(35, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(36, userId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(37, title);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(38, worksRelation);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(39, updateTimeStr);
        }
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(40, moreWelfare);
        }
 
        String sitePhotoFlag = entity.getSitePhotoFlag();
        if (sitePhotoFlag != null) {
            stmt.bindString(41, sitePhotoFlag);
        }
 
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            // Parameter 42 is the last one and corresponds to ordinal 41, the final column in
            // createTable.
            stmt.bindString(42, otherWelfareFlag);
        }
    }

    /**
     * Performs the same mapping for Android's own SQLiteStatement. Both bindValues methods must
     * keep identical indexes and order, or writes through one path would put fields into the wrong
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobMyPublishListEntity entity) {
        // Cleared for the same reason as in the other variant: skipped null fields must end up
        // NULL, not left over from an earlier bind.
        stmt.clearBindings();
        // Parameter 1 again takes dbCreateTime; from here on, each index matches the
        // DatabaseStatement version one to one.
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
 
        String auditStatusStr = entity.getAuditStatusStr();
        if (auditStatusStr != null) {
            stmt.bindString(7, auditStatusStr);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(10, createTimeStr);
        }
 
        String cutoffTime = entity.getCutoffTime();
        if (cutoffTime != null) {
            stmt.bindString(11, cutoffTime);
        }
 
        String cutoffTimeStr = entity.getCutoffTimeStr();
        if (cutoffTimeStr != null) {
            stmt.bindString(12, cutoffTimeStr);
        }
 
        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(13, driverType);
        }
 
        String driverTypeStr = entity.getDriverTypeStr();
        if (driverTypeStr != null) {
            stmt.bindString(14, driverTypeStr);
        }
 
        String drivingYears = entity.getDrivingYears();
        if (drivingYears != null) {
            stmt.bindString(15, drivingYears);
        }
 
        String drivingYearsStr = entity.getDrivingYearsStr();
        if (drivingYearsStr != null) {
            stmt.bindString(16, drivingYearsStr);
        }
 
        String favoriteCount = entity.getFavoriteCount();
        if (favoriteCount != null) {
            stmt.bindString(17, favoriteCount);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(18, id);
        }
 
        String isFavorite = entity.getIsFavorite();
        if (isFavorite != null) {
            // isFavorite again lands on parameter 19 (ordinal 18), as in the other variant.
            stmt.bindString(19, isFavorite);
        }
 
        String jobRequire = entity.getJobRequire();
        if (jobRequire != null) {
            stmt.bindString(20, jobRequire);
        }
 
        String longTime = entity.getLongTime();
        if (longTime != null) {
            stmt.bindString(21, longTime);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(22, name);
        }
 
        String operationDirection = entity.getOperationDirection();
        if (operationDirection != null) {
            stmt.bindString(23, operationDirection);
        }
 
        String operationDirectionStr = entity.getOperationDirectionStr();
        if (operationDirectionStr != null) {
            stmt.bindString(24, operationDirectionStr);
        }
 
        String otherDevice = entity.getOtherDevice();
        if (otherDevice != null) {
            stmt.bindString(25, otherDevice);
        }
 
        String otherWelfare = entity.getOtherWelfare();
        if (otherWelfare != null) {
            stmt.bindString(26, otherWelfare);
        }
 
        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(27, otherWorks);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(28, province);
        }
 
        String settlementAmount = entity.getSettlementAmount();
        if (settlementAmount != null) {
            stmt.bindString(29, settlementAmount);
        }
 
        String settlementAmountStr = entity.getSettlementAmountStr();
        if (settlementAmountStr != null) {
            stmt.bindString(30, settlementAmountStr);
        }
 
        String settlementType = entity.getSettlementType();
        if (settlementType != null) {
            stmt.bindString(31, settlementType);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(32, status);
        }
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(33, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(34, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(35, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(36, userId);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(37, title);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(38, worksRelation);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(39, updateTimeStr);
        }
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(40, moreWelfare);
        }
 
        String sitePhotoFlag = entity.getSitePhotoFlag();
        if (sitePhotoFlag != null) {
            stmt.bindString(41, sitePhotoFlag);
        }
 
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            // Last parameter, 42, as in the DatabaseStatement variant.
            stmt.bindString(42, otherWelfareFlag);
        }
    }

    /**
     * There is no key column to read, so the key for any row is null regardless of the cursor or
     * offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new entity from the cursor's current row, reading column offset + ordinal for each
     * field. The offset lets these 42 columns start partway along a wider row: with offset 5,
     * dbCreateTime comes from column 5 and otherWelfareFlag from column 46.
     */
    @Override
    public JobMyPublishListEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow the ordinal order exactly. Every argument after
        // the first is a String, so swapping two of them would compile and silently mix up fields.
        JobMyPublishListEntity entity = new JobMyPublishListEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // area
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // auditResult
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // auditStatus
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // auditStatusStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // createTimeStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cutoffTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // cutoffTimeStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // driverType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // driverTypeStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // drivingYears
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // drivingYearsStr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // favoriteCount
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // id
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // isFavorite
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // jobRequire
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // longTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // name
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // operationDirection
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // operationDirectionStr
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // otherDevice
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // otherWelfare
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // otherWorks
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // province
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // settlementAmount
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // settlementAmountStr
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // settlementType
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // status
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // statusStr
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // tel
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // updateTime
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // userId
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // title
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // worksRelation
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // updateTimeStr
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // moreWelfare
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // sitePhotoFlag
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41) // otherWelfareFlag
        );
        // The entity is returned without any key being set on it, since the table has none.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of allocating a new one,
     * using the same columns and offsets as the method above.
     */
    @Override
    public void readEntity(Cursor cursor, JobMyPublishListEntity entity, int offset) {
        // getLong is called without a null check because DB_CREATE_TIME is declared NOT NULL and
        // bindValues always binds it.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        // The isNull check turns a NULL column into a Java null. This mirrors the skip-on-null
        // rule in bindValues, so a field that was null when written comes back null.
        entity.setTotalRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuditResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuditStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuditStatusStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTimeStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCutoffTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCutoffTimeStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDriverType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDriverTypeStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDrivingYears(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDrivingYearsStr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFavoriteCount(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // id is restored like any other text column; nothing here treats it as a key.
        entity.setId(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsFavorite(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setJobRequire(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLongTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOperationDirection(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOperationDirectionStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOtherDevice(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOtherWelfare(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOtherWorks(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setProvince(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSettlementAmount(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSettlementAmountStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSettlementType(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setStatus(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setStatusStr(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTel(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUpdateTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUserId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTitle(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setWorksRelation(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setUpdateTimeStr(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setMoreWelfare(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setSitePhotoFlag(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        // offset + 41 is the final column this entity occupies, so anything further along the same
        // cursor row would begin at offset + 42.
        entity.setOtherWelfareFlag(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
     }
    
    /**
     * The row id SQLite assigns on insert is discarded, because the entity has no key field to
     * receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(JobMyPublishListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity yields a null key, so the base class has no value that identifies a single
     * stored row.
     */
    @Override
    public Void getKey(JobMyPublishListEntity entity) {
        return null;
    }

    /**
     * Always false. In base-class logic that picks insert or update by the presence of a key, such
     * as save, every call takes the insert path.
     */
    @Override
    public boolean hasKey(JobMyPublishListEntity entity) {
        return false;
    }

    /**
     * Returns true to the base class. Because getKey and updateKeyAfterInsert both return null,
     * there is still no key to set after an insert or to match a row by.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
