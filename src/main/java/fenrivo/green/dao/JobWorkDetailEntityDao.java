/*
 * Maps JobWorkDetailEntity objects to rows of a SQLite table with 56 columns and no key column,
 * using greenDAO's AbstractDao for the statement and cursor plumbing. Every field has one ordinal,
 * and four places must agree on it. The Properties list declares it, createTable lays out the
 * columns in that order, both bindValues overloads write the field to statement parameter ordinal
 * + 1, and readEntity reads it from cursor column offset + ordinal. The key type is Void, so
 * readKey, getKey and updateKeyAfterInsert return null and hasKey returns false. Rows therefore
 * cannot be found or changed through a key from this class.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "JOB_WORK_DETAIL_ENTITY".
*/
public class JobWorkDetailEntityDao extends AbstractDao<JobWorkDetailEntity, Void> {

    /**
     * Table name exposed for callers and queries. createTable and dropTable write the same name as
     * a literal in their SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "JOB_WORK_DETAIL_ENTITY";

    /**
     * Properties of entity JobWorkDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, the entity field name, a primary-key flag
         * (false for every entry here) and the column name. The ordinal is the position used
         * everywhere else. For example, Area has ordinal 0, so bindValues binds it to parameter 1
         * and readEntity reads it from cursor column offset + 0.
         */
        public final static Property Area = new Property(0, String.class, "area", false, "AREA");
        public final static Property AreaCode = new Property(1, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AuditResult = new Property(2, String.class, "auditResult", false, "AUDIT_RESULT");
        public final static Property AuditStatus = new Property(3, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property City = new Property(4, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateTimeStr = new Property(6, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        /**
         * A primitive long property maps to an INTEGER NOT NULL column in createTable. bindValues
         * always binds it with no null check, and readEntity reads it with getLong and no isNull
         * test.
         */
        public final static Property CutoffTime = new Property(7, long.class, "cutoffTime", false, "CUTOFF_TIME");
        public final static Property CutoffTimeStr = new Property(8, String.class, "cutoffTimeStr", false, "CUTOFF_TIME_STR");
        public final static Property DriverType = new Property(9, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DriverTypeStr = new Property(10, String.class, "driverTypeStr", false, "DRIVER_TYPE_STR");
        public final static Property DrivingYears = new Property(11, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(12, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        /**
         * Primitive int, stored as INTEGER NOT NULL. bindValues widens it to long for bindLong,
         * and readEntity reads it back with getInt.
         */
        public final static Property FavoriteCount = new Property(13, int.class, "favoriteCount", false, "FAVORITE_COUNT");
        /**
         * The primary-key flag is false, so this String is an ordinary TEXT column and not the DAO
         * key. The schema puts no NOT NULL or UNIQUE constraint on it, so null or repeated values
         * are accepted.
         */
        public final static Property Id = new Property(14, String.class, "id", false, "ID");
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
        public final static Property SettlementTypeStr = new Property(28, String.class, "settlementTypeStr", false, "SETTLEMENT_TYPE_STR");
        /**
         * Primitive int at ordinal 29. It is bound to parameter 30 and read from offset + 29.
         */
        public final static Property Status = new Property(29, int.class, "status", false, "STATUS");
        public final static Property StatusStr = new Property(30, String.class, "statusStr", false, "STATUS_STR");
        public final static Property Tel = new Property(31, String.class, "tel", false, "TEL");
        public final static Property UpdateTime = new Property(32, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(33, String.class, "userId", false, "USER_ID");
        public final static Property WorksRelation = new Property(34, String.class, "worksRelation", false, "WORKS_RELATION");
        /**
         * The ordinal sequence, not the name order, decides the column position. UPDATE_TIME_STR
         * is ordinal 35 and sits between WORKS_RELATION (34) and WORKS_RELATION_STR (36) in the
         * table, in the bind indexes 35 to 37, and in the readEntity argument order.
         */
        public final static Property UpdateTimeStr = new Property(35, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property WorksRelationStr = new Property(36, String.class, "worksRelationStr", false, "WORKS_RELATION_STR");
        /**
         * Primitive long at ordinal 37. It is bound to parameter 38 and is one of the four NOT
         * NULL columns.
         */
        public final static Property DbCreateTime = new Property(37, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Title = new Property(38, String.class, "title", false, "TITLE");
        public final static Property HumanCount = new Property(39, String.class, "humanCount", false, "HUMAN_COUNT");
        public final static Property MoreWelfareList = new Property(40, String.class, "moreWelfareList", false, "MORE_WELFARE_LIST");
        public final static Property MoreWelfareListStr = new Property(41, String.class, "moreWelfareListStr", false, "MORE_WELFARE_LIST_STR");
        public final static Property ShiftType = new Property(42, String.class, "shiftType", false, "SHIFT_TYPE");
        public final static Property ShiftTypeStr = new Property(43, String.class, "shiftTypeStr", false, "SHIFT_TYPE_STR");
        public final static Property UseHammerFlag = new Property(44, String.class, "useHammerFlag", false, "USE_HAMMER_FLAG");
        public final static Property SitePhotoList = new Property(45, String.class, "sitePhotoList", false, "SITE_PHOTO_LIST");
        public final static Property UserAvatar = new Property(46, String.class, "userAvatar", false, "USER_AVATAR");
        public final static Property UserName = new Property(47, String.class, "userName", false, "USER_NAME");
        public final static Property ShareUrl = new Property(48, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property LegalizeType = new Property(49, String.class, "legalizeType", false, "LEGALIZE_TYPE");
        public final static Property ReplaceFlag = new Property(50, String.class, "replaceFlag", false, "REPLACE_FLAG");
        public final static Property ReplaceFlagStr = new Property(51, String.class, "replaceFlagStr", false, "REPLACE_FLAG_STR");
        public final static Property UseHammerFlagStr = new Property(52, String.class, "useHammerFlagStr", false, "USE_HAMMER_FLAG_STR");
        /**
         * Primitive int at ordinal 53. Its column is named TYPE and it is bound to parameter 54.
         */
        public final static Property Type = new Property(53, int.class, "type", false, "TYPE");
        public final static Property VerificationCode = new Property(54, String.class, "verificationCode", false, "VERIFICATION_CODE");
        /**
         * Last ordinal is 55, so there are 56 columns. The highest bind index is 56 and the
         * highest cursor column read is offset + 55. A new property must take ordinal 56 and be
         * added at the end in createTable, both bindValues overloads and both readEntity methods.
         */
        public final static Property UserMark = new Property(55, String.class, "userMark", false, "USER_MARK");
    }


    /**
     * Passes the DaoConfig (table name, column list, statements) to AbstractDao without a session.
     * Nothing in this class uses a session.
     */
    public JobWorkDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor but also hands the DaoSession to AbstractDao. The choice
     * between them does not change how rows are bound or read here.
     */
    public JobWorkDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "JOB_WORK_DETAIL_ENTITY" (...), and running it when the table exists does nothing. With
        // false it is plain CREATE TABLE, which SQLite rejects with an error if the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY is declared, so SQLite gives the table only its implicit rowid. The four
        // INTEGER NOT NULL columns are exactly the primitive properties (ordinals 7, 13, 29, 37
        // and 53). All other columns are nullable TEXT, matching the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"JOB_WORK_DETAIL_ENTITY\" (" + //
                "\"AREA\" TEXT," + // 0: area
                "\"AREA_CODE\" TEXT," + // 1: areaCode
                "\"AUDIT_RESULT\" TEXT," + // 2: auditResult
                "\"AUDIT_STATUS\" TEXT," + // 3: auditStatus
                "\"CITY\" TEXT," + // 4: city
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"CREATE_TIME_STR\" TEXT," + // 6: createTimeStr
                "\"CUTOFF_TIME\" INTEGER NOT NULL ," + // 7: cutoffTime
                "\"CUTOFF_TIME_STR\" TEXT," + // 8: cutoffTimeStr
                "\"DRIVER_TYPE\" TEXT," + // 9: driverType
                "\"DRIVER_TYPE_STR\" TEXT," + // 10: driverTypeStr
                "\"DRIVING_YEARS\" TEXT," + // 11: drivingYears
                "\"DRIVING_YEARS_STR\" TEXT," + // 12: drivingYearsStr
                "\"FAVORITE_COUNT\" INTEGER NOT NULL ," + // 13: favoriteCount
                "\"ID\" TEXT," + // 14: id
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
                "\"SETTLEMENT_TYPE_STR\" TEXT," + // 28: settlementTypeStr
                "\"STATUS\" INTEGER NOT NULL ," + // 29: status
                "\"STATUS_STR\" TEXT," + // 30: statusStr
                "\"TEL\" TEXT," + // 31: tel
                "\"UPDATE_TIME\" TEXT," + // 32: updateTime
                "\"USER_ID\" TEXT," + // 33: userId
                "\"WORKS_RELATION\" TEXT," + // 34: worksRelation
                "\"UPDATE_TIME_STR\" TEXT," + // 35: updateTimeStr
                "\"WORKS_RELATION_STR\" TEXT," + // 36: worksRelationStr
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 37: dbCreateTime
                "\"TITLE\" TEXT," + // 38: title
                "\"HUMAN_COUNT\" TEXT," + // 39: humanCount
                "\"MORE_WELFARE_LIST\" TEXT," + // 40: moreWelfareList
                "\"MORE_WELFARE_LIST_STR\" TEXT," + // 41: moreWelfareListStr
                "\"SHIFT_TYPE\" TEXT," + // 42: shiftType
                "\"SHIFT_TYPE_STR\" TEXT," + // 43: shiftTypeStr
                "\"USE_HAMMER_FLAG\" TEXT," + // 44: useHammerFlag
                "\"SITE_PHOTO_LIST\" TEXT," + // 45: sitePhotoList
                "\"USER_AVATAR\" TEXT," + // 46: userAvatar
                "\"USER_NAME\" TEXT," + // 47: userName
                "\"SHARE_URL\" TEXT," + // 48: shareUrl
                "\"LEGALIZE_TYPE\" TEXT," + // 49: legalizeType
                "\"REPLACE_FLAG\" TEXT," + // 50: replaceFlag
                "\"REPLACE_FLAG_STR\" TEXT," + // 51: replaceFlagStr
                "\"USE_HAMMER_FLAG_STR\" TEXT," + // 52: useHammerFlagStr
                "\"TYPE\" INTEGER NOT NULL ," + // 53: type
                "\"VERIFICATION_CODE\" TEXT," + // 54: verificationCode
                "\"USER_MARK\" TEXT);"); // 55: userMark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "JOB_WORK_DETAIL_ENTITY", which does
        // nothing when the table is absent. With false, SQLite reports an error for a missing
        // table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JOB_WORK_DETAIL_ENTITY\"";
        // Dropping removes every stored row. A matching createTable call is needed before the DAO
        // can read or insert again.
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, JobWorkDetailEntity entity) {
        // The statement can be reused for many entities, and null String fields below skip binding
        // entirely. Without this clear, a null field would keep the previous entity's value. After
        // clearing, an unbound parameter is NULL in SQLite, which is how nulls reach the TEXT
        // columns.
        stmt.clearBindings();
 
        // Area has ordinal 0, so it goes to parameter 1. When area is null nothing is bound, and
        // the cleared parameter stores NULL.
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
 
        // createTime is stored as TEXT, not as a number. Only cutoffTime and dbCreateTime hold
        // times as INTEGER columns.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(7, createTimeStr);
        }
        // cutoffTime is a primitive, so it is always bound and has no null case. An entity that
        // never set it stores whatever its getter returns, and for an unset long field that is 0.
        stmt.bindLong(8, entity.getCutoffTime());
 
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
        // favoriteCount is an int, so bindLong widens it. For example, 42 is stored as INTEGER 42,
        // and readEntity narrows it back with getInt.
        stmt.bindLong(14, entity.getFavoriteCount());
 
        // id has ordinal 14 and goes to parameter 15 like any other text column. The DAO does not
        // treat it as a key, so two entities with the same id become two rows.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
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
 
        // settlementAmount is kept as text, so amounts round-trip exactly as the entity holds
        // them. Ordinal 25 maps to parameter 26.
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
 
        String settlementTypeStr = entity.getSettlementTypeStr();
        if (settlementTypeStr != null) {
            stmt.bindString(29, settlementTypeStr);
        }
        // status (ordinal 29) is a primitive int, always bound to parameter 30 even when its
        // paired statusStr below is null.
        stmt.bindLong(30, entity.getStatus());
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(31, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(32, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(33, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(34, userId);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(35, worksRelation);
        }
 
        // updateTimeStr goes to parameter 36 because its ordinal is 35, not because it follows
        // updateTime (parameter 33).
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(36, updateTimeStr);
        }
 
        String worksRelationStr = entity.getWorksRelationStr();
        if (worksRelationStr != null) {
            stmt.bindString(37, worksRelationStr);
        }
        // dbCreateTime (ordinal 37) is always bound as a long to parameter 38.
        stmt.bindLong(38, entity.getDbCreateTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(39, title);
        }
 
        String humanCount = entity.getHumanCount();
        if (humanCount != null) {
            stmt.bindString(40, humanCount);
        }
 
        String moreWelfareList = entity.getMoreWelfareList();
        if (moreWelfareList != null) {
            stmt.bindString(41, moreWelfareList);
        }
 
        String moreWelfareListStr = entity.getMoreWelfareListStr();
        if (moreWelfareListStr != null) {
            stmt.bindString(42, moreWelfareListStr);
        }
 
        String shiftType = entity.getShiftType();
        if (shiftType != null) {
            stmt.bindString(43, shiftType);
        }
 
        String shiftTypeStr = entity.getShiftTypeStr();
        if (shiftTypeStr != null) {
            stmt.bindString(44, shiftTypeStr);
        }
 
        String useHammerFlag = entity.getUseHammerFlag();
        if (useHammerFlag != null) {
            stmt.bindString(45, useHammerFlag);
        }
 
        // sitePhotoList is a single String, bound as one TEXT value at parameter 46. Any list
        // structure inside it is opaque to this DAO.
        String sitePhotoList = entity.getSitePhotoList();
        if (sitePhotoList != null) {
            stmt.bindString(46, sitePhotoList);
        }
 
        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(47, userAvatar);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(48, userName);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(49, shareUrl);
        }
 
        String legalizeType = entity.getLegalizeType();
        if (legalizeType != null) {
            stmt.bindString(50, legalizeType);
        }
 
        String replaceFlag = entity.getReplaceFlag();
        if (replaceFlag != null) {
            stmt.bindString(51, replaceFlag);
        }
 
        String replaceFlagStr = entity.getReplaceFlagStr();
        if (replaceFlagStr != null) {
            stmt.bindString(52, replaceFlagStr);
        }
 
        String useHammerFlagStr = entity.getUseHammerFlagStr();
        if (useHammerFlagStr != null) {
            stmt.bindString(53, useHammerFlagStr);
        }
        // type (ordinal 53) is an int widened by bindLong to parameter 54.
        stmt.bindLong(54, entity.getType());
 
        String verificationCode = entity.getVerificationCode();
        if (verificationCode != null) {
            stmt.bindString(55, verificationCode);
        }
 
        // userMark is the last field. Parameter 56 matches the 56th column in createTable, and a
        // statement with fewer parameters would fail on this bind.
        String userMark = entity.getUserMark();
        if (userMark != null) {
            stmt.bindString(56, userMark);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, JobWorkDetailEntity entity) {
        // Same mapping as the DatabaseStatement overload, but for an Android SQLiteStatement. Both
        // overloads must keep identical indexes: a field bound at a different position in one of
        // them would silently land in the wrong column on that path.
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
        // Primitive long, bound every time. Matches parameter 8 in the other overload.
        stmt.bindLong(8, entity.getCutoffTime());
 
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
        // int widened to long at parameter 14, as in the other overload.
        stmt.bindLong(14, entity.getFavoriteCount());
 
        // Bound at parameter 15 without any key handling, because the key type is Void.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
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
 
        String settlementTypeStr = entity.getSettlementTypeStr();
        if (settlementTypeStr != null) {
            stmt.bindString(29, settlementTypeStr);
        }
        // Primitive int bound at parameter 30, with no null branch.
        stmt.bindLong(30, entity.getStatus());
 
        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(31, statusStr);
        }
 
        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(32, tel);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(33, updateTime);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(34, userId);
        }
 
        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(35, worksRelation);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(36, updateTimeStr);
        }
 
        String worksRelationStr = entity.getWorksRelationStr();
        if (worksRelationStr != null) {
            stmt.bindString(37, worksRelationStr);
        }
        // Primitive long bound at parameter 38. Its NOT NULL column is always satisfied here.
        stmt.bindLong(38, entity.getDbCreateTime());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(39, title);
        }
 
        String humanCount = entity.getHumanCount();
        if (humanCount != null) {
            stmt.bindString(40, humanCount);
        }
 
        String moreWelfareList = entity.getMoreWelfareList();
        if (moreWelfareList != null) {
            stmt.bindString(41, moreWelfareList);
        }
 
        String moreWelfareListStr = entity.getMoreWelfareListStr();
        if (moreWelfareListStr != null) {
            stmt.bindString(42, moreWelfareListStr);
        }
 
        String shiftType = entity.getShiftType();
        if (shiftType != null) {
            stmt.bindString(43, shiftType);
        }
 
        String shiftTypeStr = entity.getShiftTypeStr();
        if (shiftTypeStr != null) {
            stmt.bindString(44, shiftTypeStr);
        }
 
        String useHammerFlag = entity.getUseHammerFlag();
        if (useHammerFlag != null) {
            stmt.bindString(45, useHammerFlag);
        }
 
        String sitePhotoList = entity.getSitePhotoList();
        if (sitePhotoList != null) {
            stmt.bindString(46, sitePhotoList);
        }
 
        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(47, userAvatar);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(48, userName);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(49, shareUrl);
        }
 
        String legalizeType = entity.getLegalizeType();
        if (legalizeType != null) {
            stmt.bindString(50, legalizeType);
        }
 
        String replaceFlag = entity.getReplaceFlag();
        if (replaceFlag != null) {
            stmt.bindString(51, replaceFlag);
        }
 
        String replaceFlagStr = entity.getReplaceFlagStr();
        if (replaceFlagStr != null) {
            stmt.bindString(52, replaceFlagStr);
        }
 
        String useHammerFlagStr = entity.getUseHammerFlagStr();
        if (useHammerFlagStr != null) {
            stmt.bindString(53, useHammerFlagStr);
        }
        // int type bound at parameter 54, the last primitive field.
        stmt.bindLong(54, entity.getType());
 
        String verificationCode = entity.getVerificationCode();
        if (verificationCode != null) {
            stmt.bindString(55, verificationCode);
        }
 
        String userMark = entity.getUserMark();
        if (userMark != null) {
            // Parameter 56 closes the list. Fields added later must keep the index equal to
            // ordinal + 1.
            stmt.bindString(56, userMark);
        }
    }

    /**
     * The table has no key column, so there is nothing to read. The cursor and offset are ignored
     * and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public JobWorkDetailEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match the JobWorkDetailEntity constructor's parameter order and the
        // Property ordinals. TEXT columns return null when the cursor cell is NULL. The five
        // primitive columns are read directly because their columns are NOT NULL. Offset shifts
        // every read: with offset 3, area comes from column 3 and userMark from column 58.
        JobWorkDetailEntity entity = new JobWorkDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // area
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // auditResult
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // auditStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // city
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTimeStr
            cursor.getLong(offset + 7), // cutoffTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cutoffTimeStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // driverType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // driverTypeStr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // drivingYears
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // drivingYearsStr
            cursor.getInt(offset + 13), // favoriteCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // id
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
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // settlementTypeStr
            cursor.getInt(offset + 29), // status
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // statusStr
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // tel
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // updateTime
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // userId
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // worksRelation
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // updateTimeStr
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // worksRelationStr
            cursor.getLong(offset + 37), // dbCreateTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // title
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // humanCount
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // moreWelfareList
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // moreWelfareListStr
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // shiftType
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // shiftTypeStr
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // useHammerFlag
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // sitePhotoList
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // userAvatar
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // userName
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // shareUrl
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // legalizeType
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // replaceFlag
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // replaceFlagStr
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // useHammerFlagStr
            cursor.getInt(offset + 53), // type
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // verificationCode
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55) // userMark
        );
        // Returns a new instance built entirely from the cursor row. No cache or identity lookup
        // is involved, because there is no key to look one up by.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JobWorkDetailEntity entity, int offset) {
        // Fills an existing entity instead of creating one. Every field is overwritten, and a NULL
        // cell sets the field to null, so no value from before the call survives for nullable
        // fields.
        entity.setArea(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAreaCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuditResult(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuditStatus(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTimeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // getLong without an isNull check. The NOT NULL schema means the cell always holds a
        // value.
        entity.setCutoffTime(cursor.getLong(offset + 7));
        entity.setCutoffTimeStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDriverType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDriverTypeStr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDrivingYears(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrivingYearsStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getInt narrows the stored INTEGER. Values written from an int field fit back into int.
        entity.setFavoriteCount(cursor.getInt(offset + 13));
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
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
        entity.setSettlementTypeStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // status is read with getInt, so it never becomes null. The entity field is a primitive
        // int.
        entity.setStatus(cursor.getInt(offset + 29));
        entity.setStatusStr(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTel(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUpdateTime(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUserId(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setWorksRelation(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUpdateTimeStr(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setWorksRelationStr(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // dbCreateTime is read as a long without a null check, matching its NOT NULL column.
        entity.setDbCreateTime(cursor.getLong(offset + 37));
        entity.setTitle(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setHumanCount(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setMoreWelfareList(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setMoreWelfareListStr(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setShiftType(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setShiftTypeStr(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setUseHammerFlag(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setSitePhotoList(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setUserAvatar(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setUserName(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setShareUrl(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setLegalizeType(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setReplaceFlag(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setReplaceFlagStr(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setUseHammerFlagStr(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        // type is read with getInt from offset + 53, the last primitive column.
        entity.setType(cursor.getInt(offset + 53));
        entity.setVerificationCode(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        // Last setter, at offset + 55. Any field added later needs a setter call here and a
        // constructor argument in the other readEntity.
        entity.setUserMark(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(JobWorkDetailEntity entity, long rowId) {
        // greenDAO passes in the SQLite rowid from the insert. With a Void key there is no field
        // to store it in, so the rowid is discarded and the entity stays unchanged.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(JobWorkDetailEntity entity) {
        // No key can be taken from an entity, so this always returns null whatever the field
        // values are, including id.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(JobWorkDetailEntity entity) {
        // Always false, so the base class never sees any entity of this type as holding a key.
        return false;
    }
    
    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be changed in place. The
        // readEntity overload that fills an existing object does this through the entity's
        // setters.
        return true;
    }
    
}
