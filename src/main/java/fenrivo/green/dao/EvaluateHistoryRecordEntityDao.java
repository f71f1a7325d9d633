/*
 * Maps EvaluateHistoryRecordEntity objects to a five-column SQLite table with no primary key, via
 * a greenDAO AbstractDao keyed by Void. A NOT NULL create time sits at ordinal 0, followed by four
 * nullable TEXT columns. Writers bind a field at index ordinal + 1, and readers take it from
 * offset + ordinal. The two bindValues overloads reach the same bindings by different routes: one
 * calls a private null-skipping helper for each field, and the other loops over an array of the
 * four strings.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.EvaluateHistoryRecordEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EVALUATE_HISTORY_RECORD_ENTITY".
*/
public class EvaluateHistoryRecordEntityDao extends AbstractDao<EvaluateHistoryRecordEntity, Void> {

    public static final String TABLENAME = "EVALUATE_HISTORY_RECORD_ENTITY";

    /**
     * Properties of entity EvaluateHistoryRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property ModelCreateTime = new Property(0, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
        /**
         * id is a plain TEXT column; its false flag means it is not the table's key, and the DAO's
         * key type stays Void.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property PriceRange = new Property(3, String.class, "priceRange", false, "PRICE_RANGE");
        public final static Property DateStr = new Property(4, String.class, "dateStr", false, "DATE_STR");
    }


    public EvaluateHistoryRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public EvaluateHistoryRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only MODEL_CREATE_TIME is NOT NULL, because it holds a primitive long; the four TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EVALUATE_HISTORY_RECORD_ENTITY\" (" + //
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL," + // 0: modelCreateTime
                "\"ID\" TEXT," + // 1: id
                "\"TITLE\" TEXT," + // 2: title
                "\"PRICE_RANGE\" TEXT," + // 3: priceRange
                "\"DATE_STR\" TEXT);"); // 4: dateStr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVALUATE_HISTORY_RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EvaluateHistoryRecordEntity entity) {
        // Clearing first makes every string the helper skips stay NULL rather than keep a previous
        // entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getModelCreateTime());
        bindString(stmt, 2, entity.getId());
        bindString(stmt, 3, entity.getTitle());
        bindString(stmt, 4, entity.getPriceRange());
        bindString(stmt, 5, entity.getDateStr());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EvaluateHistoryRecordEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getModelCreateTime());
        // The array order must match ordinals 1 to 4, because position i binds at index i + 2; for
        // example, id at i = 0 goes to index 2 and dateStr at i = 3 goes to index 5.
        String[] values = {entity.getId(), entity.getTitle(), entity.getPriceRange(), entity.getDateStr()};
        for (int i = 0; i < values.length; i++) {
            // A null element is skipped, leaving that parameter NULL after the clear.
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    /**
     * Binds the value at the given index only when it is non-null, so a null leaves the parameter
     * unbound and the column stores NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Returns a new instance built from the five columns in ordinal order, turning each NULL text
     * column into null.
     */
    @Override
    public EvaluateHistoryRecordEntity readEntity(Cursor cursor, int offset) {
        return new EvaluateHistoryRecordEntity(
            cursor.getLong(offset + 0), // modelCreateTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // priceRange
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // dateStr
        );
    }
     
    /**
     * Updates an existing instance through its setters, using the same column mapping as the
     * constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, EvaluateHistoryRecordEntity entity, int offset) {
        entity.setModelCreateTime(cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPriceRange(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateStr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The insert's row id is discarded because the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(EvaluateHistoryRecordEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(EvaluateHistoryRecordEntity entity) {
        return null;
    }

    /**
     * Always false, since no entity of this type carries a key.
     */
    @Override
    public boolean hasKey(EvaluateHistoryRecordEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
