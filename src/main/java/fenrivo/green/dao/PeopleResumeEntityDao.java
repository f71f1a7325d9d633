/*
 * Maps PeopleResumeEntity objects to and from rows of the PEOPLE_RESUME_ENTITY SQLite table
 * through greenDAO's AbstractDao. Writes flow from the entity through bindValues into a prepared
 * statement, and reads flow from a Cursor through readEntity back into an entity. The Properties
 * ordinals, the column order in createTable, the 1-based bind indexes in both bindValues overloads
 * and the cursor offsets in both readEntity overloads all describe one fixed layout of 43 columns,
 * so a change to any one must be repeated in all of them. The key type is Void and every key
 * method returns null or false, so this class reads, writes and reports no primary key for any
 * row.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.PeopleResumeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Instances get their database and table settings from the DaoConfig passed to a constructor; the
 * class holds no fields of its own beyond the static table name and property descriptors.
 */
public class PeopleResumeEntityDao extends AbstractDao<PeopleResumeEntity, Void> {

    /**
     * The same table name is spelled out literally inside the SQL of createTable and dropTable
     * rather than taken from this constant, so renaming the table means editing all three places.
     */
    public static final String TABLENAME = "PEOPLE_RESUME_ENTITY";

    /**
     * Properties of entity PeopleResumeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which is at once the cursor column
         * offset used in readEntity and one less than the parameter index used in bindValues; for
         * example, Area has ordinal 1, is read from offset + 1 and bound at index 2. The fourth
         * argument, false on every property here, marks none of them as the primary key, which
         * agrees with the Void key type.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property AreaCode = new Property(2, String.class, "areaCode", false, "AREA_CODE");
        public final static Property AskFor = new Property(3, String.class, "askFor", false, "ASK_FOR");
        public final static Property AuditResult = new Property(4, String.class, "auditResult", false, "AUDIT_RESULT");
        public final static Property AuditStatus = new Property(5, String.class, "auditStatus", false, "AUDIT_STATUS");
        public final static Property AuditStatusStr = new Property(6, String.class, "auditStatusStr", false, "AUDIT_STATUS_STR");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property DeviceStr = new Property(9, String.class, "deviceStr", false, "DEVICE_STR");
        public final static Property DriverType = new Property(10, String.class, "driverType", false, "DRIVER_TYPE");
        public final static Property DrivingYears = new Property(11, String.class, "drivingYears", false, "DRIVING_YEARS");
        public final static Property DrivingYearsStr = new Property(12, String.class, "drivingYearsStr", false, "DRIVING_YEARS_STR");
        /**
         * FavoriteCount, like DrivingYears and SettlementAmount, is typed String and stored in a
         * TEXT column, so comparisons and ordering on it in queries are textual: the value "10"
         * sorts before "9".
         */
        public final static Property FavoriteCount = new Property(13, String.class, "favoriteCount", false, "FAVORITE_COUNT");
        public final static Property FavoriteFlag = new Property(14, String.class, "favoriteFlag", false, "FAVORITE_FLAG");
        public final static Property HeadPortrait = new Property(15, String.class, "headPortrait", false, "HEAD_PORTRAIT");
        /**
         * Id is an ordinary TEXT column with its primary-key flag set to false, and createTable
         * declares no UNIQUE constraint on it, so the table itself does not stop two rows from
         * carrying the same id.
         */
        public final static Property Id = new Property(16, String.class, "id", false, "ID");
        public final static Property Name = new Property(17, String.class, "name", false, "NAME");
        public final static Property NextId = new Property(18, String.class, "nextId", false, "NEXT_ID");
        public final static Property OperationDirection = new Property(19, String.class, "operationDirection", false, "OPERATION_DIRECTION");
        public final static Property OperationDirectionStr = new Property(20, String.class, "operationDirectionStr", false, "OPERATION_DIRECTION_STR");
        public final static Property OtherDevice = new Property(21, String.class, "otherDevice", false, "OTHER_DEVICE");
        public final static Property OtherWorks = new Property(22, String.class, "otherWorks", false, "OTHER_WORKS");
        public final static Property PreId = new Property(23, String.class, "preId", false, "PRE_ID");
        public final static Property Province = new Property(24, String.class, "province", false, "PROVINCE");
        public final static Property SettlementAmount = new Property(25, String.class, "settlementAmount", false, "SETTLEMENT_AMOUNT");
        public final static Property SettlementAmountStr = new Property(26, String.class, "settlementAmountStr", false, "SETTLEMENT_AMOUNT_STR");
        public final static Property SettlementType = new Property(27, String.class, "settlementType", false, "SETTLEMENT_TYPE");
        public final static Property SettlementTypeStr = new Property(28, String.class, "settlementTypeStr", false, "SETTLEMENT_TYPE_STR");
        public final static Property Status = new Property(29, String.class, "status", false, "STATUS");
        public final static Property StatusStr = new Property(30, String.class, "statusStr", false, "STATUS_STR");
        public final static Property Tel = new Property(31, String.class, "tel", false, "TEL");
        public final static Property Title = new Property(32, String.class, "title", false, "TITLE");
        public final static Property UpdateTime = new Property(33, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UpdateTimeStr = new Property(34, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property UserId = new Property(35, String.class, "userId", false, "USER_ID");
        public final static Property VideoPaths = new Property(36, String.class, "videoPaths", false, "VIDEO_PATHS");
        public final static Property WorkExperience = new Property(37, String.class, "workExperience", false, "WORK_EXPERIENCE");
        public final static Property WorksRelation = new Property(38, String.class, "worksRelation", false, "WORKS_RELATION");
        public final static Property WorksRelationStr = new Property(39, String.class, "worksRelationStr", false, "WORKS_RELATION_STR");
        /**
         * HeadPortraitFlag and VideoFlag are the only int-typed properties and, with DbCreateTime,
         * the only ones whose columns are INTEGER NOT NULL; WorksRelationList follows them at
         * ordinal 42, so the layout is not grouped by type and no property can be moved without
         * shifting bind indexes and cursor offsets.
         */
        public final static Property HeadPortraitFlag = new Property(40, int.class, "headPortraitFlag", false, "HEAD_PORTRAIT_FLAG");
        public final static Property VideoFlag = new Property(41, int.class, "videoFlag", false, "VIDEO_FLAG");
        public final static Property WorksRelationList = new Property(42, String.class, "worksRelationList", false, "WORKS_RELATION_LIST");
    }

    /**
     * Passes only the config to AbstractDao, leaving it without a DaoSession.
     */
    public PeopleResumeEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes both the config and the owning DaoSession up to AbstractDao.
     */
    public PeopleResumeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table is already present; with
        // false, running it against an existing table makes the CREATE fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order and types here must match the Properties ordinals; the three INTEGER NOT
        // NULL columns correspond to the primitive long and int fields, which bindValues binds on
        // every call, so inserts never leave them NULL. No PRIMARY KEY is declared, so SQLite
        // gives each row only its implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"PEOPLE_RESUME_ENTITY\" (" + //
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"AREA\" TEXT," + // 1: area
                "\"AREA_CODE\" TEXT," + // 2: areaCode
                "\"ASK_FOR\" TEXT," + // 3: askFor
                "\"AUDIT_RESULT\" TEXT," + // 4: auditResult
                "\"AUDIT_STATUS\" TEXT," + // 5: auditStatus
                "\"AUDIT_STATUS_STR\" TEXT," + // 6: auditStatusStr
                "\"CITY\" TEXT," + // 7: city
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"DEVICE_STR\" TEXT," + // 9: deviceStr
                "\"DRIVER_TYPE\" TEXT," + // 10: driverType
                "\"DRIVING_YEARS\" TEXT," + // 11: drivingYears
                "\"DRIVING_YEARS_STR\" TEXT," + // 12: drivingYearsStr
                "\"FAVORITE_COUNT\" TEXT," + // 13: favoriteCount
                "\"FAVORITE_FLAG\" TEXT," + // 14: favoriteFlag
                "\"HEAD_PORTRAIT\" TEXT," + // 15: headPortrait
                "\"ID\" TEXT," + // 16: id
                "\"NAME\" TEXT," + // 17: name
                "\"NEXT_ID\" TEXT," + // 18: nextId
                "\"OPERATION_DIRECTION\" TEXT," + // 19: operationDirection
                "\"OPERATION_DIRECTION_STR\" TEXT," + // 20: operationDirectionStr
                "\"OTHER_DEVICE\" TEXT," + // 21: otherDevice
                "\"OTHER_WORKS\" TEXT," + // 22: otherWorks
                "\"PRE_ID\" TEXT," + // 23: preId
                "\"PROVINCE\" TEXT," + // 24: province
                "\"SETTLEMENT_AMOUNT\" TEXT," + // 25: settlementAmount
                "\"SETTLEMENT_AMOUNT_STR\" TEXT," + // 26: settlementAmountStr
                "\"SETTLEMENT_TYPE\" TEXT," + // 27: settlementType
                "\"SETTLEMENT_TYPE_STR\" TEXT," + // 28: settlementTypeStr
                "\"STATUS\" TEXT," + // 29: status
                "\"STATUS_STR\" TEXT," + // 30: statusStr
                "\"TEL\" TEXT," + // 31: tel
                "\"TITLE\" TEXT," + // 32: title
                "\"UPDATE_TIME\" TEXT," + // 33: updateTime
                "\"UPDATE_TIME_STR\" TEXT," + // 34: updateTimeStr
                "\"USER_ID\" TEXT," + // 35: userId
                "\"VIDEO_PATHS\" TEXT," + // 36: videoPaths
                "\"WORK_EXPERIENCE\" TEXT," + // 37: workExperience
                "\"WORKS_RELATION\" TEXT," + // 38: worksRelation
                "\"WORKS_RELATION_STR\" TEXT," + // 39: worksRelationStr
                "\"HEAD_PORTRAIT_FLAG\" INTEGER NOT NULL ," + // 40: headPortraitFlag
                "\"VIDEO_FLAG\" INTEGER NOT NULL ," + // 41: videoFlag
                "\"WORKS_RELATION_LIST\" TEXT);"); // 42: worksRelationList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not present does not fail; in either case
        // all stored rows are discarded along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEOPLE_RESUME_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement's parameters 1 to 43 from the entity in property order; each index is
     * the property ordinal plus one because SQLite statement parameters are 1-based, so Id with
     * ordinal 16 goes to index 17.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PeopleResumeEntity entity) {
        // Clearing first is required because null strings below are skipped rather than bound;
        // clearBindings resets every parameter to NULL, so a reused statement cannot carry a value
        // over. For example, binding an entity with city set and then one with city null would,
        // without this call, store the first entity's city in the second row.
        stmt.clearBindings();

        // dbCreateTime is a primitive long, so it is bound on every call with no null branch; an
        // unset value is stored as 0, never as NULL.
        stmt.bindLong(1, entity.getDbCreateTime());

        // Each String field follows the same rule: a non-null value is bound as text at its index,
        // and a null value is skipped so the parameter stays NULL after clearBindings.
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }

        String askFor = entity.getAskFor();
        if (askFor != null) {
            stmt.bindString(4, askFor);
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

        String deviceStr = entity.getDeviceStr();
        if (deviceStr != null) {
            stmt.bindString(10, deviceStr);
        }

        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(11, driverType);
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

        String favoriteFlag = entity.getFavoriteFlag();
        if (favoriteFlag != null) {
            stmt.bindString(15, favoriteFlag);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(16, headPortrait);
        }

        // id lands at index 17, matching Properties.Id's ordinal 16 and the seventeenth column in
        // createTable.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(17, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }

        String nextId = entity.getNextId();
        if (nextId != null) {
            stmt.bindString(19, nextId);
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

        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(23, otherWorks);
        }

        String preId = entity.getPreId();
        if (preId != null) {
            stmt.bindString(24, preId);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(25, province);
        }

        // settlementAmount is bound as text, so the column keeps the exact string the entity holds
        // rather than a number.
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

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(30, status);
        }

        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(31, statusStr);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(32, tel);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(33, title);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(34, updateTime);
        }

        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(35, updateTimeStr);
        }

        // userId at index 36 matches ordinal 35; getting this offset wrong would shift the value
        // into a neighbouring column with no error raised.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(36, userId);
        }

        String videoPaths = entity.getVideoPaths();
        if (videoPaths != null) {
            stmt.bindString(37, videoPaths);
        }

        String workExperience = entity.getWorkExperience();
        if (workExperience != null) {
            stmt.bindString(38, workExperience);
        }

        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(39, worksRelation);
        }

        String worksRelationStr = entity.getWorksRelationStr();
        if (worksRelationStr != null) {
            stmt.bindString(40, worksRelationStr);
        }
        // The two int flags are widened to long for bindLong and, being primitives, are bound on
        // every call, which keeps the NOT NULL constraint on their columns satisfied.
        stmt.bindLong(41, entity.getHeadPortraitFlag());
        stmt.bindLong(42, entity.getVideoFlag());

        // worksRelationList is the last parameter, index 43, matching ordinal 42 and the final
        // column in createTable.
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(43, worksRelationList);
        }
    }

    /**
     * Repeats the DatabaseStatement overload step for step against Android's SQLiteStatement type;
     * any change to an index or field must be made in both overloads, or rows written through the
     * two statement types would hold different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PeopleResumeEntity entity) {
        // Cleared for the same reason as in the other overload: skipped null strings must end up
        // NULL rather than keep values from an earlier bind.
        stmt.clearBindings();
        // Always bound, as the column is INTEGER NOT NULL and the field is a primitive long.
        stmt.bindLong(1, entity.getDbCreateTime());
        // The String fields from here to index 40 bind in the same order and with the same
        // null-skipping rule as the DatabaseStatement overload.
        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(2, area);
        }

        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }

        String askFor = entity.getAskFor();
        if (askFor != null) {
            stmt.bindString(4, askFor);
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

        String deviceStr = entity.getDeviceStr();
        if (deviceStr != null) {
            stmt.bindString(10, deviceStr);
        }

        String driverType = entity.getDriverType();
        if (driverType != null) {
            stmt.bindString(11, driverType);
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

        String favoriteFlag = entity.getFavoriteFlag();
        if (favoriteFlag != null) {
            stmt.bindString(15, favoriteFlag);
        }

        String headPortrait = entity.getHeadPortrait();
        if (headPortrait != null) {
            stmt.bindString(16, headPortrait);
        }

        // Index 17 for id, identical to the other overload.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(17, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(18, name);
        }

        String nextId = entity.getNextId();
        if (nextId != null) {
            stmt.bindString(19, nextId);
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

        String otherWorks = entity.getOtherWorks();
        if (otherWorks != null) {
            stmt.bindString(23, otherWorks);
        }

        String preId = entity.getPreId();
        if (preId != null) {
            stmt.bindString(24, preId);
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

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(30, status);
        }

        String statusStr = entity.getStatusStr();
        if (statusStr != null) {
            stmt.bindString(31, statusStr);
        }

        String tel = entity.getTel();
        if (tel != null) {
            stmt.bindString(32, tel);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(33, title);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(34, updateTime);
        }

        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(35, updateTimeStr);
        }

        // Index 36 for userId, identical to the other overload.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(36, userId);
        }

        String videoPaths = entity.getVideoPaths();
        if (videoPaths != null) {
            stmt.bindString(37, videoPaths);
        }

        String workExperience = entity.getWorkExperience();
        if (workExperience != null) {
            stmt.bindString(38, workExperience);
        }

        String worksRelation = entity.getWorksRelation();
        if (worksRelation != null) {
            stmt.bindString(39, worksRelation);
        }

        String worksRelationStr = entity.getWorksRelationStr();
        if (worksRelationStr != null) {
            stmt.bindString(40, worksRelationStr);
        }
        // Flags bound unconditionally at 41 and 42, as in the other overload.
        stmt.bindLong(41, entity.getHeadPortraitFlag());
        stmt.bindLong(42, entity.getVideoFlag());

        // Index 43, the last parameter, for worksRelationList.
        String worksRelationList = entity.getWorksRelationList();
        if (worksRelationList != null) {
            stmt.bindString(43, worksRelationList);
        }

    }

    /**
     * Ignores the cursor and returns null for every row, since with a Void key there is no key
     * column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public PeopleResumeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, so the argument order here
        // must match that constructor's parameter order as well as the column order. offset is the
        // cursor column where this entity's columns begin: with offset 0, area comes from column
        // 1; with offset 3, area comes from column 4 and worksRelationList from column 45. String
        // columns are checked with isNull so that NULL becomes null rather than being read as
        // text; the three primitive columns are read directly with no null check.
        PeopleResumeEntity entity = new PeopleResumeEntity( //
                cursor.getLong(offset + 0), // dbCreateTime
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // area
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaCode
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // askFor
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // auditResult
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // auditStatus
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // auditStatusStr
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // deviceStr
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // driverType
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // drivingYears
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // drivingYearsStr
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // FAVORITE_COUNT
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // FAVORITE_FLAG
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // HEAD_PORTRAIT
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // id
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // name
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // nextId
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // operationDirection
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // operationDirectionStr
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // OTHER_DEVICE
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // OTHER_WORKS
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // PRE_ID
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // PROVINCE
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // SETTLEMENT_AMOUNT
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // SETTLEMENT_AMOUNT_STR
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // SETTLEMENT_TYPE
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // SETTLEMENT_TYPE_STR
                cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // STATUS
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // STATUS_STR
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // TEL
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // TITLE
                cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // UPDATE_TIME
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // UPDATE_TIME_STR
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // USER_ID
                cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // VIDEO_PATHS
                cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // WORK_EXPERIENCE
                cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // WORKS_RELATION
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // WORKS_RELATION_STR
                cursor.getInt(offset + 40), // HEAD_PORTRAIT_FLAG
                cursor.getInt(offset + 41), // VIDEO_FLAG
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // WORKS_RELATION_LIST
        );
        // A new instance is returned on each call; nothing is cached or reused in this method.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PeopleResumeEntity entity, int offset) {

        // Overwrites every field of the given entity in place, in ordinal order, from the row that
        // begins at offset.
        entity.setDbCreateTime(cursor.getLong(offset + 0));

        // A NULL column sets the field to null rather than leaving it untouched, so no value from
        // the entity's earlier state survives the refresh.
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAskFor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuditResult(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuditStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuditStatusStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDeviceStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDriverType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDrivingYears(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDrivingYearsStr(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFavoriteCount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFavoriteFlag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHeadPortrait(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // id is read from offset + 16, the same position the constructor overload uses for the
        // seventeenth argument.
        entity.setId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNextId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOperationDirection(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOperationDirectionStr(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setOtherDevice(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setOtherWorks(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPreId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProvince(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSettlementAmount(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSettlementAmountStr(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSettlementType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setSettlementTypeStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setStatus(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStatusStr(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTel(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setTitle(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUpdateTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setUpdateTimeStr(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUserId(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setVideoPaths(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setWorkExperience(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setWorksRelation(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setWorksRelationStr(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // The flags are read with getInt and no isNull check, relying on their columns being
        // declared NOT NULL.
        entity.setHeadPortraitFlag(cursor.getInt(offset + 40));
        entity.setVideoFlag(cursor.getInt(offset + 41));
        // The last column, offset + 42, completes the 43 values that match the 43 bind parameters.
        entity.setWorksRelationList(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PeopleResumeEntity entity, long rowId) {
       // Discards the rowId that SQLite returns for the inserted row and returns null, so the
       // entity is given no link back to its row.
       return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(PeopleResumeEntity entity) {
        // Returns null for every entity, as the Void key type carries no value.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PeopleResumeEntity entity) {
        // Returns false for every entity, so this DAO never reports an entity as having a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true unconditionally, reporting to AbstractDao that entities of this type may be
        // updated.
        return true;
    }

}
