/*
 * Maps OwnerServiceAccountEntity objects to rows of one SQLite table through greenDAO's
 * AbstractDao, keyed by the nullable Long dbid stored in the "_id" column. Each of the 34 fields
 * has one fixed ordinal, and four places must agree on it: the Properties list, the column order
 * in createTable, the 1-based bind index in both bindValues overloads (ordinal + 1), and the
 * cursor position in readKey and both readEntity methods (offset + ordinal). Writes go from entity
 * to bindValues to statement, and updateKeyAfterInsert copies the new row id back into the entity.
 * Reads go from cursor to readEntity. Apart from dbCreateTime, every field is a nullable String or
 * Long that is written as SQL NULL when null.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long key type matches dbid, which is the only property flagged as primary key in Properties.
 */
public class OwnerServiceAccountEntityDao extends AbstractDao<OwnerServiceAccountEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal, so a rename has to touch all
     * three places.
     */
    public static final String TABLENAME = "OWNER_SERVICE_ACCOUNT_ENTITY";

    /**
     * Properties of entity OwnerServiceAccountEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * Ordinal 0 is also cursor offset + 0 and bind parameter 1. dbCreateTime is the only
         * primitive long field, which is why its column is NOT NULL and why it is bound and read
         * without a null check.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(1, String.class, "totalRecord", false, "TOTAL_RECORD");
        /**
         * Ordinal 2 is the primary key: readKey reads offset + 2 and the bind methods use
         * parameter 3. The String property Id at ordinal 3 (column "ID") is ordinary data, not the
         * key.
         */
        public final static Property Dbid = new Property(2, Long.class, "dbid", true, "_id");
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property Uid = new Property(4, String.class, "uid", false, "UID");
        public final static Property EquipmentId = new Property(5, String.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(6, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        public final static Property AtType = new Property(7, String.class, "atType", false, "AT_TYPE");
        public final static Property ExpenditureType = new Property(8, String.class, "expenditureType", false, "EXPENDITURE_TYPE");
        public final static Property ExpenditureTypeStr = new Property(9, String.class, "expenditureTypeStr", false, "EXPENDITURE_TYPE_STR");
        public final static Property ExpenditureTime = new Property(10, String.class, "expenditureTime", false, "EXPENDITURE_TIME");
        public final static Property ExpenditureTimeStr = new Property(11, String.class, "expenditureTimeStr", false, "EXPENDITURE_TIME_STR");
        /**
         * Amounts, hours and times are kept as TEXT strings and nothing in this DAO converts them
         * to numbers. A query ordering by such a column therefore compares text, so "9" sorts
         * after "10".
         */
        public final static Property Amount = new Property(12, String.class, "amount", false, "AMOUNT");
        public final static Property Hours = new Property(13, String.class, "hours", false, "HOURS");
        public final static Property TicketImagePath = new Property(14, String.class, "ticketImagePath", false, "TICKET_IMAGE_PATH");
        public final static Property Remarks = new Property(15, String.class, "remarks", false, "REMARKS");
        public final static Property WorkContent = new Property(16, String.class, "workContent", false, "WORK_CONTENT");
        public final static Property WorkTime = new Property(17, String.class, "workTime", false, "WORK_TIME");
        public final static Property WorkTimeStr = new Property(18, String.class, "workTimeStr", false, "WORK_TIME_STR");
        public final static Property WorkPrice = new Property(19, String.class, "workPrice", false, "WORK_PRICE");
        public final static Property SupplyName = new Property(20, String.class, "supplyName", false, "SUPPLY_NAME");
        public final static Property SupplyMobile = new Property(21, String.class, "supplyMobile", false, "SUPPLY_MOBILE");
        public final static Property WorkType = new Property(22, String.class, "workType", false, "WORK_TYPE");
        public final static Property WorkTypeStr = new Property(23, String.class, "workTypeStr", false, "WORK_TYPE_STR");
        public final static Property WorkPlace = new Property(24, String.class, "workPlace", false, "WORK_PLACE");
        public final static Property AccurateAm = new Property(25, String.class, "accurateAm", false, "ACCURATE_AM");
        public final static Property AccuratePm = new Property(26, String.class, "accuratePm", false, "ACCURATE_PM");
        public final static Property AccurateAt = new Property(27, String.class, "accurateAt", false, "ACCURATE_AT");
        public final static Property CreateTimeStr = new Property(28, String.class, "createTimeStr", false, "CREATE_TIME_STR");
        public final static Property UpdateTimeStr = new Property(29, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property OrdinaryIncomeId = new Property(30, String.class, "ordinaryIncomeId", false, "ORDINARY_INCOME_ID");
        public final static Property OrdinarySupplyId = new Property(31, String.class, "ordinarySupplyId", false, "ORDINARY_SUPPLY_ID");
        public final static Property Payment = new Property(32, String.class, "payment", false, "PAYMENT");
        /**
         * Ordinal 33 is the highest. A new field would need ordinal 34, a new column at the end of
         * createTable, bind parameter 35 in both bindValues overloads and offset + 34 in every
         * reader.
         */
        public final static Property NotPayment = new Property(33, String.class, "notPayment", false, "NOT_PAYMENT");
    }


    public OwnerServiceAccountEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument form, except the owning DaoSession is also passed up to
     * AbstractDao.
     */
    public OwnerServiceAccountEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts CREATE TABLE IF NOT EXISTS
        // "OWNER_SERVICE_ACCOUNT_ENTITY" ( and a call on an existing table has no effect. With
        // false the prefix is empty and SQLite raises an error if the table already exists. The
        // trailing space keeps the keywords apart from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order, which is what lets the readers use offset +
        // ordinal. Declaring "_id" as INTEGER PRIMARY KEY AUTOINCREMENT makes SQLite assign a
        // fresh, never reused row id whenever the key is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_SERVICE_ACCOUNT_ENTITY\" (" +
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 1: totalRecord
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 2: dbid
                "\"ID\" TEXT," + // 3: id
                "\"UID\" TEXT," + // 4: uid
                "\"EQUIPMENT_ID\" TEXT," + // 5: equipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 6: equipmentName
                "\"AT_TYPE\" TEXT," + // 7: atType
                "\"EXPENDITURE_TYPE\" TEXT," + // 8: expenditureType
                "\"EXPENDITURE_TYPE_STR\" TEXT," + // 9: expenditureTypeStr
                "\"EXPENDITURE_TIME\" TEXT," + // 10: expenditureTime
                "\"EXPENDITURE_TIME_STR\" TEXT," + // 11: expenditureTimeStr
                "\"AMOUNT\" TEXT," + // 12: amount
                "\"HOURS\" TEXT," + // 13: hours
                "\"TICKET_IMAGE_PATH\" TEXT," + // 14: ticketImagePath
                "\"REMARKS\" TEXT," + // 15: remarks
                "\"WORK_CONTENT\" TEXT," + // 16: workContent
                "\"WORK_TIME\" TEXT," + // 17: workTime
                "\"WORK_TIME_STR\" TEXT," + // 18: workTimeStr
                "\"WORK_PRICE\" TEXT," + // 19: workPrice
                "\"SUPPLY_NAME\" TEXT," + // 20: supplyName
                "\"SUPPLY_MOBILE\" TEXT," + // 21: supplyMobile
                "\"WORK_TYPE\" TEXT," + // 22: workType
                "\"WORK_TYPE_STR\" TEXT," + // 23: workTypeStr
                "\"WORK_PLACE\" TEXT," + // 24: workPlace
                "\"ACCURATE_AM\" TEXT," + // 25: accurateAm
                "\"ACCURATE_PM\" TEXT," + // 26: accuratePm
                "\"ACCURATE_AT\" TEXT," + // 27: accurateAt
                "\"CREATE_TIME_STR\" TEXT," + // 28: createTimeStr
                "\"UPDATE_TIME_STR\" TEXT," + // 29: updateTimeStr
                "\"ORDINARY_INCOME_ID\" TEXT," + // 30: ordinaryIncomeId
                "\"ORDINARY_SUPPLY_ID\" TEXT," + // 31: ordinarySupplyId
                "\"PAYMENT\" TEXT," + // 32: payment
                "\"NOT_PAYMENT\" TEXT);"); // 33: notPayment
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error; with true it does
        // nothing. All rows go with the table, so a later createTable starts empty.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_SERVICE_ACCOUNT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from one entity through greenDAO's Database abstraction.
     * The SQLiteStatement overload below does the same on the Android type, so any change to one
     * must be copied to the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerServiceAccountEntity entity) {
        // The reset matters because greenDAO reuses prepared statements. A null field is skipped
        // rather than bound, so without this call it would keep the value bound for the previous
        // entity instead of becoming NULL.
        stmt.clearBindings();
        // The parameter index is ordinal + 1 because SQLite parameters start at 1. dbCreateTime is
        // bound unconditionally, so this column can never receive NULL from here.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        // A null dbid leaves parameter 3 as NULL, and on insert SQLite then picks the row id. A
        // non-null dbid is written as given, so inserting an id that already exists breaks the
        // primary-key constraint unless the insert replaces the row.
        Long dbid = entity.getDbid();
        if (dbid != null) {
            stmt.bindLong(3, dbid);
        }
 
        // Worked case of the index rule: id has ordinal 3, so it is bound at parameter 4. Every
        // block below reads its getter once and binds only when the value is non-null.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(6, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(7, equipmentName);
        }
 
        String atType = entity.getAtType();
        if (atType != null) {
            stmt.bindString(8, atType);
        }
 
        String expenditureType = entity.getExpenditureType();
        if (expenditureType != null) {
            stmt.bindString(9, expenditureType);
        }
 
        String expenditureTypeStr = entity.getExpenditureTypeStr();
        if (expenditureTypeStr != null) {
            stmt.bindString(10, expenditureTypeStr);
        }
 
        String expenditureTime = entity.getExpenditureTime();
        if (expenditureTime != null) {
            stmt.bindString(11, expenditureTime);
        }
 
        String expenditureTimeStr = entity.getExpenditureTimeStr();
        if (expenditureTimeStr != null) {
            stmt.bindString(12, expenditureTimeStr);
        }
 
        // amount has ordinal 12 and is bound at parameter 13 as text, exactly as the entity holds
        // it.
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(13, amount);
        }
 
        String hours = entity.getHours();
        if (hours != null) {
            stmt.bindString(14, hours);
        }
 
        String ticketImagePath = entity.getTicketImagePath();
        if (ticketImagePath != null) {
            stmt.bindString(15, ticketImagePath);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        String workContent = entity.getWorkContent();
        if (workContent != null) {
            stmt.bindString(17, workContent);
        }
 
        String workTime = entity.getWorkTime();
        if (workTime != null) {
            stmt.bindString(18, workTime);
        }
 
        String workTimeStr = entity.getWorkTimeStr();
        if (workTimeStr != null) {
            stmt.bindString(19, workTimeStr);
        }
 
        String workPrice = entity.getWorkPrice();
        if (workPrice != null) {
            stmt.bindString(20, workPrice);
        }
 
        String supplyName = entity.getSupplyName();
        if (supplyName != null) {
            stmt.bindString(21, supplyName);
        }
 
        // supplyMobile, ordinal 21, goes to parameter 22. Like the other strings it is stored
        // unvalidated.
        String supplyMobile = entity.getSupplyMobile();
        if (supplyMobile != null) {
            stmt.bindString(22, supplyMobile);
        }
 
        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(23, workType);
        }
 
        String workTypeStr = entity.getWorkTypeStr();
        if (workTypeStr != null) {
            stmt.bindString(24, workTypeStr);
        }
 
        String workPlace = entity.getWorkPlace();
        if (workPlace != null) {
            stmt.bindString(25, workPlace);
        }
 
        String accurateAm = entity.getAccurateAm();
        if (accurateAm != null) {
            stmt.bindString(26, accurateAm);
        }
 
        String accuratePm = entity.getAccuratePm();
        if (accuratePm != null) {
            stmt.bindString(27, accuratePm);
        }
 
        // accurateAt, ordinal 27, goes to parameter 28.
        String accurateAt = entity.getAccurateAt();
        if (accurateAt != null) {
            stmt.bindString(28, accurateAt);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(29, createTimeStr);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(30, updateTimeStr);
        }
 
        String ordinaryIncomeId = entity.getOrdinaryIncomeId();
        if (ordinaryIncomeId != null) {
            stmt.bindString(31, ordinaryIncomeId);
        }
 
        String ordinarySupplyId = entity.getOrdinarySupplyId();
        if (ordinarySupplyId != null) {
            stmt.bindString(32, ordinarySupplyId);
        }
 
        String payment = entity.getPayment();
        if (payment != null) {
            stmt.bindString(33, payment);
        }
 
        // The last field: ordinal 33, parameter 34. The statement greenDAO prepares for this table
        // therefore carries 34 parameters, one per column.
        String notPayment = entity.getNotPayment();
        if (notPayment != null) {
            stmt.bindString(34, notPayment);
        }
    }

    /**
     * Android SQLiteStatement counterpart of the method above. Its index pairs must stay identical
     * to the Database version, otherwise the two write paths would put values into different
     * columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerServiceAccountEntity entity) {
        // Same reset as in the other overload, for the same reason: skipped null fields must end
        // up NULL rather than keep a stale binding.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        // Same key rule as above: NULL lets SQLite choose the row id, which updateKeyAfterInsert
        // then copies back into the entity.
        Long dbid = entity.getDbid();
        if (dbid != null) {
            stmt.bindLong(3, dbid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(5, uid);
        }
 
        String equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindString(6, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(7, equipmentName);
        }
 
        String atType = entity.getAtType();
        if (atType != null) {
            stmt.bindString(8, atType);
        }
 
        String expenditureType = entity.getExpenditureType();
        if (expenditureType != null) {
            stmt.bindString(9, expenditureType);
        }
 
        String expenditureTypeStr = entity.getExpenditureTypeStr();
        if (expenditureTypeStr != null) {
            stmt.bindString(10, expenditureTypeStr);
        }
 
        String expenditureTime = entity.getExpenditureTime();
        if (expenditureTime != null) {
            stmt.bindString(11, expenditureTime);
        }
 
        String expenditureTimeStr = entity.getExpenditureTimeStr();
        if (expenditureTimeStr != null) {
            stmt.bindString(12, expenditureTimeStr);
        }
 
        // amount again goes to parameter 13, matching the Database overload.
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(13, amount);
        }
 
        String hours = entity.getHours();
        if (hours != null) {
            stmt.bindString(14, hours);
        }
 
        String ticketImagePath = entity.getTicketImagePath();
        if (ticketImagePath != null) {
            stmt.bindString(15, ticketImagePath);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(16, remarks);
        }
 
        String workContent = entity.getWorkContent();
        if (workContent != null) {
            stmt.bindString(17, workContent);
        }
 
        String workTime = entity.getWorkTime();
        if (workTime != null) {
            stmt.bindString(18, workTime);
        }
 
        String workTimeStr = entity.getWorkTimeStr();
        if (workTimeStr != null) {
            stmt.bindString(19, workTimeStr);
        }
 
        String workPrice = entity.getWorkPrice();
        if (workPrice != null) {
            stmt.bindString(20, workPrice);
        }
 
        String supplyName = entity.getSupplyName();
        if (supplyName != null) {
            stmt.bindString(21, supplyName);
        }
 
        String supplyMobile = entity.getSupplyMobile();
        if (supplyMobile != null) {
            stmt.bindString(22, supplyMobile);
        }
 
        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(23, workType);
        }
 
        String workTypeStr = entity.getWorkTypeStr();
        if (workTypeStr != null) {
            stmt.bindString(24, workTypeStr);
        }
 
        String workPlace = entity.getWorkPlace();
        if (workPlace != null) {
            stmt.bindString(25, workPlace);
        }
 
        String accurateAm = entity.getAccurateAm();
        if (accurateAm != null) {
            stmt.bindString(26, accurateAm);
        }
 
        String accuratePm = entity.getAccuratePm();
        if (accuratePm != null) {
            stmt.bindString(27, accuratePm);
        }
 
        String accurateAt = entity.getAccurateAt();
        if (accurateAt != null) {
            stmt.bindString(28, accurateAt);
        }
 
        String createTimeStr = entity.getCreateTimeStr();
        if (createTimeStr != null) {
            stmt.bindString(29, createTimeStr);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(30, updateTimeStr);
        }
 
        // ordinaryIncomeId, ordinal 30, goes to parameter 31 in both overloads.
        String ordinaryIncomeId = entity.getOrdinaryIncomeId();
        if (ordinaryIncomeId != null) {
            stmt.bindString(31, ordinaryIncomeId);
        }
 
        String ordinarySupplyId = entity.getOrdinarySupplyId();
        if (ordinarySupplyId != null) {
            stmt.bindString(32, ordinarySupplyId);
        }
 
        String payment = entity.getPayment();
        if (payment != null) {
            stmt.bindString(33, payment);
        }
 
        String notPayment = entity.getNotPayment();
        if (notPayment != null) {
            stmt.bindString(34, notPayment);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor row. It is 0 for a plain query on
     * this table and larger when other columns come first. Adding 2 reaches "_id", and a NULL key
     * comes back as null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public OwnerServiceAccountEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must equal
        // the ordinal order. A swapped pair of String arguments would still compile and would load
        // data into the wrong fields. dbCreateTime is read with getLong and no null check, which
        // fits its NOT NULL column.
        OwnerServiceAccountEntity entity = new OwnerServiceAccountEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalRecord
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // dbid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // uid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // equipmentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // equipmentName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // atType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // expenditureType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // expenditureTypeStr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // expenditureTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // expenditureTimeStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // amount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hours
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ticketImagePath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // remarks
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // workContent
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // workTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // workTimeStr
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // workPrice
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // supplyName
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // supplyMobile
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // workType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // workTypeStr
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // workPlace
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // accurateAm
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // accuratePm
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // accurateAt
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // createTimeStr
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // updateTimeStr
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // ordinaryIncomeId
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // ordinarySupplyId
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // payment
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // notPayment
        );
        // Every field, the key included, comes from the cursor, so the returned object mirrors the
        // stored row.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OwnerServiceAccountEntity entity, int offset) {
        // Refills an existing entity in place instead of creating one, using the same offsets as
        // the constructor path, so the two readers must change together. For example, with offset
        // 0 the AMOUNT value comes from cursor column 12 and goes to setAmount.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        entity.setTotalRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The key is overwritten too, so after this call the entity carries the row's dbid even if
        // it held another value before.
        entity.setDbid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEquipmentId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEquipmentName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAtType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpenditureType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpenditureTypeStr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // expenditureTime is copied as the raw string; no date parsing happens here.
        entity.setExpenditureTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExpenditureTimeStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAmount(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setHours(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTicketImagePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemarks(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWorkContent(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setWorkTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setWorkTimeStr(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setWorkPrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSupplyName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSupplyMobile(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setWorkType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setWorkTypeStr(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setWorkPlace(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAccurateAm(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAccuratePm(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAccurateAt(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCreateTimeStr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUpdateTimeStr(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setOrdinaryIncomeId(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setOrdinarySupplyId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPayment(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Offset + 33 is this table's last column; columns after it in a wider row belong to
        // something else and are not touched.
        entity.setNotPayment(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OwnerServiceAccountEntity entity, long rowId) {
        // Runs after an insert with SQLite's new row id. Storing it in dbid means a later update
        // or delete of this object targets the row just created. Example: an entity inserted with
        // null dbid into a table whose highest id so far is 41 gets rowId 42, so dbid becomes 42
        // and 42 is returned.
        entity.setDbid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OwnerServiceAccountEntity entity) {
        // A null entity yields a null key instead of an exception. An entity that has never been
        // inserted and has no dbid also yields null.
        if(entity != null) {
            return entity.getDbid();
        } else {
            return null;
        }
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(OwnerServiceAccountEntity entity) {
        // Becomes true once dbid is set, either by the caller or by updateKeyAfterInsert. The
        // entity is dereferenced directly, so a non-null argument is expected here, unlike getKey.
        return entity.getDbid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that stored rows of this type may change after insert, so existing
        // objects can be updated and refilled through the in-place readEntity instead of being
        // treated as read-only.
        return true;
    }
    
}
