/*
 * Converts OwnerServiceStatisticsEntity objects to and from rows of an eight-column SQLite table
 * using greenDAO's AbstractDao. A required long timestamp is followed by seven nullable text
 * columns. Writes go through the two bindValues overloads into statement slots 1 to 8, and reads
 * go through the two readEntity overloads from cursor columns offset to offset + 7. Properties,
 * createTable, both bindValues and both readEntity overloads depend on this shared column order,
 * so they change together. There is no primary key, so the Void key methods return null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceStatisticsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_SERVICE_STATISTICS_ENTITY".
*/
public class OwnerServiceStatisticsEntityDao extends AbstractDao<OwnerServiceStatisticsEntity, Void> {

    /**
     * Equal to the quoted table name in createTable and dropTable; keep them in step.
     */
    public static final String TABLENAME = "OWNER_SERVICE_STATISTICS_ENTITY";

    /**
     * Properties of entity OwnerServiceStatisticsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column index relative to the read offset, and the bind slot is one
         * higher. For example, NotPaymentTotal has ordinal 6, is read at offset + 6 and is bound
         * at slot 7. The amount-like fields are all String-typed and stored as TEXT. None is
         * flagged as a primary key.
         */
        public final static Property DbCreateTime = new Property(0, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property TotalRecord = new Property(1, String.class, "totalRecord", false, "TOTAL_RECORD");
        public final static Property Income = new Property(2, String.class, "income", false, "INCOME");
        public final static Property Expenditure = new Property(3, String.class, "expenditure", false, "EXPENDITURE");
        public final static Property GrossProfit = new Property(4, String.class, "grossProfit", false, "GROSS_PROFIT");
        public final static Property PaymentTotal = new Property(5, String.class, "paymentTotal", false, "PAYMENT_TOTAL");
        public final static Property NotPaymentTotal = new Property(6, String.class, "notPaymentTotal", false, "NOT_PAYMENT_TOTAL");
        public final static Property ExpenditureTotal = new Property(7, String.class, "expenditureTotal", false, "EXPENDITURE_TOTAL");
    }


    public OwnerServiceStatisticsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OwnerServiceStatisticsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail if the table exists; with ifNotExists the call
        // becomes a no-op on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DB_CREATE_TIME is NOT NULL to match the primitive long; the seven TEXT columns accept
        // NULL so unset strings round-trip as null.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_SERVICE_STATISTICS_ENTITY\" (" +
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 0: dbCreateTime
                "\"TOTAL_RECORD\" TEXT," + // 1: totalRecord
                "\"INCOME\" TEXT," + // 2: income
                "\"EXPENDITURE\" TEXT," + // 3: expenditure
                "\"GROSS_PROFIT\" TEXT," + // 4: grossProfit
                "\"PAYMENT_TOTAL\" TEXT," + // 5: paymentTotal
                "\"NOT_PAYMENT_TOTAL\" TEXT," + // 6: notPaymentTotal
                "\"EXPENDITURE_TOTAL\" TEXT);"); // 7: expenditureTotal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping an absent table succeeds quietly instead of raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_SERVICE_STATISTICS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a greenDAO DatabaseStatement; the SQLiteStatement overload below
     * binds the same eight slots and must be edited alongside it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerServiceStatisticsEntity entity) {
        // Resets all slots to NULL first; otherwise a null field, which is skipped below, would
        // keep the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
        // Slot 1 is always bound because dbCreateTime is a primitive; slots 2 to 8 are bound only
        // for non-null strings.
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            // income has ordinal 2 but goes to slot 3, because statement parameters count from 1
            // while cursor columns count from 0.
            stmt.bindString(3, income);
        }
 
        String expenditure = entity.getExpenditure();
        if (expenditure != null) {
            stmt.bindString(4, expenditure);
        }
 
        String grossProfit = entity.getGrossProfit();
        if (grossProfit != null) {
            stmt.bindString(5, grossProfit);
        }
 
        String paymentTotal = entity.getPaymentTotal();
        if (paymentTotal != null) {
            stmt.bindString(6, paymentTotal);
        }
 
        String notPaymentTotal = entity.getNotPaymentTotal();
        if (notPaymentTotal != null) {
            stmt.bindString(7, notPaymentTotal);
        }
 
        String expenditureTotal = entity.getExpenditureTotal();
        if (expenditureTotal != null) {
            // The last slot, 8, corresponds to cursor column offset + 7 in readEntity.
            stmt.bindString(8, expenditureTotal);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload does, for a plain Android statement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerServiceStatisticsEntity entity) {
        // Same reason as the other overload: cleared slots make skipped null fields store NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDbCreateTime());
 
        String totalRecord = entity.getTotalRecord();
        if (totalRecord != null) {
            stmt.bindString(2, totalRecord);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(3, income);
        }
 
        String expenditure = entity.getExpenditure();
        if (expenditure != null) {
            stmt.bindString(4, expenditure);
        }
 
        String grossProfit = entity.getGrossProfit();
        if (grossProfit != null) {
            stmt.bindString(5, grossProfit);
        }
 
        String paymentTotal = entity.getPaymentTotal();
        if (paymentTotal != null) {
            stmt.bindString(6, paymentTotal);
        }
 
        String notPaymentTotal = entity.getNotPaymentTotal();
        if (notPaymentTotal != null) {
            stmt.bindString(7, notPaymentTotal);
        }
 
        String expenditureTotal = entity.getExpenditureTotal();
        if (expenditureTotal != null) {
            stmt.bindString(8, expenditureTotal);
        }
    }

    /**
     * The table has no key column, so null is returned and the cursor is not read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public OwnerServiceStatisticsEntity readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns begin, so with offset 3 dbCreateTime is column
        // 3 and expenditureTotal is column 10. Arguments follow the entity constructor's parameter
        // order, and each TEXT column that is NULL is passed as null.
        OwnerServiceStatisticsEntity entity = new OwnerServiceStatisticsEntity(
            cursor.getLong(offset + 0), // dbCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // totalRecord
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // income
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expenditure
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // grossProfit
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // paymentTotal
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // notPaymentTotal
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // expenditureTotal
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OwnerServiceStatisticsEntity entity, int offset) {
        // Refills an existing entity field by field, reading the same indexes as the
        // constructor-based overload. dbCreateTime skips the isNull check because its column is
        // NOT NULL; a NULL text column sets its field to null.
        entity.setDbCreateTime(cursor.getLong(offset + 0));
        entity.setTotalRecord(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIncome(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpenditure(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGrossProfit(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPaymentTotal(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNotPaymentTotal(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpenditureTotal(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(OwnerServiceStatisticsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(OwnerServiceStatisticsEntity entity) {
        // No key value exists, so null is returned.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OwnerServiceStatisticsEntity entity) {
        // Entities of this type are always reported as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be passed to update calls.
        return true;
    }
    
}
