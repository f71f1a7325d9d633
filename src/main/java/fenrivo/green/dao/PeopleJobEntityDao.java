/*
 * Maps PeopleJobEntity objects to and from rows of one SQLite table through greenDAO's
 * AbstractDao. Each Property ordinal fixes one column position, and that position is shared by the
 * CREATE TABLE statement, the statement parameters (ordinal + 1) and the cursor reads (offset +
 * ordinal), so all four places must change together. Writes pass through the two bindValues
 * overloads, which the base class calls to fill its prepared statements; reads pass through the
 * two readEntity overloads. The key type is Void and no property is flagged as a primary key, so
 * every key method returns null or false. The table must exist, through createTable, before the
 * DAO reads or writes rows.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.PeopleJobEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PEOPLE_JOB_ENTITY".
*/
public class PeopleJobEntityDao extends AbstractDao<PeopleJobEntity, Void> {

    /**
     * Table name without quotes. createTable and dropTable write the quoted name inline instead of
     * reading this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "PEOPLE_JOB_ENTITY";

    /**
     * Properties of entity PeopleJobEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position: Area at 0 is read from cursor offset
         * + 0 and bound to statement parameter 1.
         */
        public final static Property Area = new Property(0, String.class, "area", false, "AREA");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AuditResult = new Property(2, String.class, "auditResult", false, "AUDIT_RESULT");
        public final static Property AuditStatus = new Property(3, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        /**
         * Each *Str column is a separate TEXT column with its own ordinal, so CREATE_TIME_STR at 6
         * is stored and read independently of CREATE_TIME at 5.
         */
        public final static Property CreateTimeStr = new Property(6, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property CutoffTime = new Property(7, String.class, "cutoffTime", false, "CUTOFF_TIME");
        public final static Property CutoffTimeStr = new Property(8, String.class, "cutoffTimeStr", false, "CUTOFF_TIME_STR");
        public final static Property DriverType = new Property(9, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DriverTypeStr = new Property(10, String.class, "driverTypeStr", false, "DRIVER_TYPE_STR");
        public final static Property DrivingYears = new Property(11, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(12, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        public final static Property FavoriteCount = new Property(13, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * Id is a plain int column whose primary-key flag is false, so greenDAO does not treat it
         * as a key. Ordinal 14 places it at cursor offset + 14 and bind parameter 15.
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
        /**
         * DbCreateTime is the only long property. Ordinal 38 gives bind parameter 39, and the
         * column is INTEGER NOT NULL.
         */
        public final static Property DbCreateTime = new Property(38, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        /**
         * TotalRecord is a primitive int at ordinal 39, so it is bound to parameter 40 and always
         * has a value.
         */
        public final static Property TotalRecord = new Property(39, int.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property MoreWelfare = new Property(40, String.class, "moreWelfare", false, "MORE_WELFARE");
        public final static Property WorksRelationList = new Property(41, String.class, "worksRelationList", false, "WORKS_RELATION_LIST");
        /**
         * SitePhotoFlag is the last primitive property; ordinal 42 gives bind parameter 43.
         */
        public final static Property SitePhotoFlag = new Property(42, int.class, "sitePhotoFlag", false, "SITE_PHOTO_FLAG");
        /**
         * Ordinals run from 0 through 43, giving 44 properties. This matches the 44 columns in
         * createTable, bind parameters 1 to 44, and cursor positions offset + 0 to offset + 43. A
         * new column appended here takes ordinal 44 and parameter 45.
         */
        public final static Property OtherWelfareFlag = new Property(43, String.class, "otherWelfareFlag", false, "OTHER_WELFARE_FLAG");
    }


    /**
     * Builds the DAO with no session; the base class takes the table and column metadata from
     * config.
     */
    public PeopleJobEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning session, which the base class keeps along with the config.
     */
    public PeopleJobEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts "CREATE TABLE IF NOT EXISTS
        // "PEOPLE_JOB_ENTITY"", so calling it again on an existing table does nothing. With false,
        // a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order. Only ID, DB_CREATE_TIME, TOTAL_RECORD and
        // SITE_PHOTO_FLAG are NOT NULL; these match the four primitive fields that bindValues
        // always binds and readEntity reads without an isNull check. No PRIMARY KEY is declared.
        // Moving a column here without changing its ordinal shifts every later bind and read by
        // one.
        db.execSQL("CREATE TABLE " + constraint + "\"PEOPLE_JOB_ENTITY\" (" + //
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
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 38: dbCreateTime
                "\"TOTAL_RECORD\" INTEGER NOT NULL ," + // 39: totalRecord
                "\"MORE_WELFARE\" TEXT," + // 40: moreWelfare
                "\"WORKS_RELATION_LIST\" TEXT," + // 41: worksRelationList
                "\"SITE_PHOTO_FLAG\" INTEGER NOT NULL ," + // 42: sitePhotoFlag
                "\"OTHER_WELFARE_FLAG\" TEXT);"); // 43: otherWelfareFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement becomes DROP TABLE IF EXISTS "PEOPLE_JOB_ENTITY", which
        // succeeds even when the table is absent. With false, dropping a missing table makes
        // execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEOPLE_JOB_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes entity fields onto a greenDAO DatabaseStatement in column order. The parameter index
     * is the Property ordinal plus one because SQLite parameters start at 1, so area (ordinal 0)
     * goes to parameter 1 and otherWelfareFlag (ordinal 43) goes to parameter 44.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PeopleJobEntity entity) {
        // Prepared statements are reused across entities, and null strings below are skipped
        // rather than bound. Without this clear, a skipped parameter would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null string is left unbound, and SQLite stores an unbound parameter as NULL. An entity
        // with area == null therefore gets NULL in AREA, which readEntity turns back into null.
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
        // id is a primitive int, so it is bound every time, widened to long. A default of 0 is
        // stored as 0, never as NULL, which satisfies the NOT NULL constraint on ID.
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
        // dbCreateTime and totalRecord come from primitives and are bound unconditionally to
        // parameters 39 and 40, the NOT NULL columns at ordinals 38 and 39.
        stmt.bindLong(39, entity.getDbCreateTime());
        stmt.bindLong(40, entity.getTotalRecord());
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(41, moreWelfare);
        }
 
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(42, worksRelationList);
        }
        // sitePhotoFlag is bound every time to parameter 43, the NOT NULL column at ordinal 42.
        stmt.bindLong(43, entity.getSitePhotoFlag());
 
        // The last parameter, 44, matches ordinal 43. A column added after this one needs
        // parameter 45 here and in the SQLiteStatement overload.
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            stmt.bindString(44, otherWelfareFlag);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload but on Android's SQLiteStatement
     * directly. The two overloads must keep identical indices and null handling, or rows written
     * through one path read back differently from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PeopleJobEntity entity) {
        // Clearing here has the same purpose as in the other overload: a skipped null must not
        // inherit the value bound for the previous entity.
        stmt.clearBindings();
 
        String area = entity.getArea();
        // Null strings are skipped in this overload too, so the column is stored as NULL.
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
        // id is always bound, widened from int, matching parameter 15 in the other overload.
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
        // dbCreateTime keeps its full long value at parameter 39; totalRecord follows at parameter
        // 40.
        stmt.bindLong(39, entity.getDbCreateTime());
        stmt.bindLong(40, entity.getTotalRecord());
 
        String moreWelfare = entity.getMoreWelfare();
        if (moreWelfare != null) {
            stmt.bindString(41, moreWelfare);
        }
 
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(42, worksRelationList);
        }
        // sitePhotoFlag is bound unconditionally at parameter 43, as in the DatabaseStatement
        // overload.
        stmt.bindLong(43, entity.getSitePhotoFlag());
 
        String otherWelfareFlag = entity.getOtherWelfareFlag();
        if (otherWelfareFlag != null) {
            stmt.bindString(44, otherWelfareFlag);
        }
    }

    /**
     * The key type is Void and there is no key column, so nothing is read from the cursor and null
     * is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PeopleJobEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-arguments constructor, whose parameter order must
        // follow the column order. Each column is read at offset + ordinal, so the entity's
        // columns can follow other columns in a wider cursor row; with offset 5, AREA is read from
        // column 5 and ID from column 19. Text columns turn SQL NULL into Java null explicitly.
        // The four numeric columns are read directly, which relies on their NOT NULL constraint.
        PeopleJobEntity entity = new PeopleJobEntity( //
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
            cursor.getLong(offset + 38), // dbCreateTime
            cursor.getInt(offset + 39), // totalRecord
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // moreWelfare
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // worksRelationList
            cursor.getInt(offset + 42), // sitePhotoFlag
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43) // otherWelfareFlag
        );
        // The new entity is returned to the caller; this method does not attach it to anything.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PeopleJobEntity entity, int offset) {
        // Refills an existing entity in place, reading the same positions as the constructing
        // overload. Both readers, bindValues and createTable must change together when a column
        // moves.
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
        // ID is NOT NULL, so getInt always reads a stored value here and no isNull check is
        // needed.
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
        // dbCreateTime is read with getLong to keep the full 64-bit value that bindLong wrote.
        // getInt would drop the high bits, for example for millisecond timestamps.
        entity.setDbCreateTime(cursor.getLong(offset + 38));
        // totalRecord and sitePhotoFlag are read with getInt, matching their int fields and NOT
        // NULL columns.
        entity.setTotalRecord(cursor.getInt(offset + 39));
        entity.setMoreWelfare(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setWorksRelationList(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSitePhotoFlag(cursor.getInt(offset + 42));
        // otherWelfareFlag is the last column, at offset + 43, and follows the same null-to-null
        // rule as the other text columns.
        entity.setOtherWelfareFlag(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PeopleJobEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PeopleJobEntity entity) {
        // No field serves as a key, so every entity reports null as its key value.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PeopleJobEntity entity) {
        // Every entity reports that it has no key, in line with the Void key type and the absence
        // of any primary-key property.
        return false;
    }

    /**
     * Returns true, so the base class treats this entity type as one that update operations may be
     * applied to.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
