/*
 * Persists OwnerCommonIncomeListEntity records, made of eleven nullable text fields and a required
 * long timestamp, in a twelve-column SQLite table through greenDAO. Ordinal i in Properties
 * corresponds to statement parameter i+1 in both bindValues overloads and to cursor column
 * offset+i in readEntity, and createTable lists the columns in the same order. Reading builds an
 * empty entity and delegates to the setter-based readEntity overload, so that overload alone
 * defines the row-to-object mapping. There is no primary key, so the key methods return null or
 * false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OWNER_COMMON_INCOME_LIST_ENTITY".
*/
public class OwnerCommonIncomeListEntityDao extends AbstractDao<OwnerCommonIncomeListEntity, Void> {

    public static final String TABLENAME = "OWNER_COMMON_INCOME_LIST_ENTITY";

    /**
     * Properties of entity OwnerCommonIncomeListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The id field is an ordinary nullable TEXT column, not a primary key (the flag is false),
         * so duplicate or null ids are accepted.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property IncomeName = new Property(1, String.class, "incomeName", false, "INCOME_NAME");
        /**
         * Amount, hours and workPrice are stored as TEXT, so SQL ordering on them compares
         * strings: for example, "10" sorts before "9".
         */
        public final static Property Amount = new Property(2, String.class, "amount", false, "AMOUNT");
        public final static Property Hours = new Property(3, String.class, "hours", false, "HOURS");
        public final static Property WorkPrice = new Property(4, String.class, "workPrice", false, "WORK_PRICE");
        public final static Property WorkType = new Property(5, String.class, "workType", false, "WORK_TYPE");
        public final static Property WorkTypeStr = new Property(6, String.class, "workTypeStr", false, "WORK_TYPE_STR");
        public final static Property WorkContent = new Property(7, String.class, "workContent", false, "WORK_CONTENT");
        public final static Property Remarks = new Property(8, String.class, "remarks", false, "REMARKS");
        public final static Property Payment = new Property(9, String.class, "payment", false, "PAYMENT");
        public final static Property Notpayment = new Property(10, String.class, "notpayment", false, "NOTPAYMENT");
        /**
         * Primitive long, so it is never null. It is stored in a NOT NULL INTEGER column and is
         * always bound.
         */
        public final static Property DbCreateTime = new Property(11, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
    }


    public OwnerCommonIncomeListEntityDao(DaoConfig config) {
        super(config);
    }

    public OwnerCommonIncomeListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists chooses between plain CREATE TABLE, which fails if the table exists, and the
        // IF NOT EXISTS form, which leaves an existing table and its rows untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"OWNER_COMMON_INCOME_LIST_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"INCOME_NAME\" TEXT," + // 1: incomeName
                "\"AMOUNT\" TEXT," + // 2: amount
                "\"HOURS\" TEXT," + // 3: hours
                "\"WORK_PRICE\" TEXT," + // 4: workPrice
                "\"WORK_TYPE\" TEXT," + // 5: workType
                "\"WORK_TYPE_STR\" TEXT," + // 6: workTypeStr
                "\"WORK_CONTENT\" TEXT," + // 7: workContent
                "\"REMARKS\" TEXT," + // 8: remarks
                "\"PAYMENT\" TEXT," + // 9: payment
                "\"NOTPAYMENT\" TEXT," + // 10: notpayment
                "\"DB_CREATE_TIME\" INTEGER NOT NULL);"); // 11: dbCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWNER_COMMON_INCOME_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnerCommonIncomeListEntity entity) {
        // clearBindings sets all twelve parameters back to NULL, because the reused statement
        // keeps the previous entity's bindings. Each null field below is simply skipped and so
        // stays NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // The parameter index is ordinal plus one: id has ordinal 0 and binds at 1, and
            // notpayment has ordinal 10 and binds at 11.
            stmt.bindString(1, id);
        }
 
        String incomeName = entity.getIncomeName();
        if (incomeName != null) {
            stmt.bindString(2, incomeName);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(3, amount);
        }
 
        String hours = entity.getHours();
        if (hours != null) {
            stmt.bindString(4, hours);
        }
 
        String workPrice = entity.getWorkPrice();
        if (workPrice != null) {
            stmt.bindString(5, workPrice);
        }
 
        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(6, workType);
        }
 
        String workTypeStr = entity.getWorkTypeStr();
        if (workTypeStr != null) {
            stmt.bindString(7, workTypeStr);
        }
 
        String workContent = entity.getWorkContent();
        if (workContent != null) {
            stmt.bindString(8, workContent);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }
 
        String payment = entity.getPayment();
        if (payment != null) {
            stmt.bindString(10, payment);
        }
 
        String notpayment = entity.getNotpayment();
        if (notpayment != null) {
            stmt.bindString(11, notpayment);
        }
        // Bound without a null check because the getter returns a primitive. Parameter 12 matches
        // ordinal 11.
        stmt.bindLong(12, entity.getDbCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnerCommonIncomeListEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Any change to one
        // must be made identically in the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String incomeName = entity.getIncomeName();
        if (incomeName != null) {
            stmt.bindString(2, incomeName);
        }
 
        String amount = entity.getAmount();
        if (amount != null) {
            stmt.bindString(3, amount);
        }
 
        String hours = entity.getHours();
        if (hours != null) {
            stmt.bindString(4, hours);
        }
 
        String workPrice = entity.getWorkPrice();
        if (workPrice != null) {
            stmt.bindString(5, workPrice);
        }
 
        String workType = entity.getWorkType();
        if (workType != null) {
            stmt.bindString(6, workType);
        }
 
        String workTypeStr = entity.getWorkTypeStr();
        if (workTypeStr != null) {
            stmt.bindString(7, workTypeStr);
        }
 
        String workContent = entity.getWorkContent();
        if (workContent != null) {
            stmt.bindString(8, workContent);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }
 
        String payment = entity.getPayment();
        if (payment != null) {
            stmt.bindString(10, payment);
        }
 
        String notpayment = entity.getNotpayment();
        if (notpayment != null) {
            stmt.bindString(11, notpayment);
        }
        stmt.bindLong(12, entity.getDbCreateTime());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public OwnerCommonIncomeListEntity readEntity(Cursor cursor, int offset) {
        // Relies on a no-argument constructor and then fills every field through the overload
        // below, so a change to the column mapping needs an edit only there.
        OwnerCommonIncomeListEntity entity = new OwnerCommonIncomeListEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OwnerCommonIncomeListEntity entity, int offset) {
        // Columns are read at offset plus ordinal. With offset 12, as when this table follows
        // another twelve-column one in a joined query, id is column 12 and dbCreateTime is column
        // 23.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIncomeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHours(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWorkPrice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setWorkType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setWorkTypeStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWorkContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemarks(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPayment(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNotpayment(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // Read without isNull; the NOT NULL constraint keeps the column filled.
        entity.setDbCreateTime(cursor.getLong(offset + 11));
     }

    @Override
    protected final Void updateKeyAfterInsert(OwnerCommonIncomeListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(OwnerCommonIncomeListEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(OwnerCommonIncomeListEntity entity) {
        // With no key, greenDAO's save inserts every time, and rows cannot be addressed by key for
        // update or delete.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
