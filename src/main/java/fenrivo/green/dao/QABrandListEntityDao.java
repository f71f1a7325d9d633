/*
 * Maps QABrandListEntity objects to a three-column SQLite table through greenDAO's AbstractDao,
 * with no primary key. createTable and dropTable manage the schema. The bindValues overloads copy
 * an entity's three strings into statement parameters, and the readEntity pair either build a new
 * entity from a cursor row or refill an existing one. Properties, createTable, the bind indexes
 * and the cursor offsets all share one column order, so they must change together. Because the key
 * type is Void, every key method answers null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QABrandListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QABrandListEntityDao extends AbstractDao<QABrandListEntity, Void> {

    /**
     * Must equal the quoted table name written out in createTable and dropTable, so a rename has
     * to touch all three places.
     */
    public static final String TABLENAME = "QABRAND_LIST_ENTITY";

    /**
     * Properties of entity QABrandListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the positions readEntity adds to the cursor offset. Bind parameters
         * are one higher, because SQLite numbers parameters from 1.
         */
        public final static Property FirstLetter = new Property(0, String.class, "firstLetter", false, "FIRST_LETTER");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
    }


    public QABrandListEntityDao(DaoConfig config) {
        super(config);
    }
    
    public QABrandListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling this
        // on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QABRAND_LIST_ENTITY\" (" + //
                "\"FIRST_LETTER\" TEXT," + // 0: firstLetter
                "\"ID\" TEXT," + // 1: id
                "\"NAME\" TEXT);"); // 2: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QABRAND_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QABrandListEntity entity) {
        // Cleared first because the null fields below are skipped rather than bound. Without
        // clearing, a reused statement would keep the previous entity's value in that slot instead
        // of NULL.
        stmt.clearBindings();
 
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            // firstLetter is property 0 but parameter 1. In the same way, id goes to 2 and name
            // goes to 3.
            stmt.bindString(1, firstLetter);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QABrandListEntity entity) {
        // Same mapping as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. Keep the two in step.
        stmt.clearBindings();
 
        String firstLetter = entity.getFirstLetter();
        if (firstLetter != null) {
            stmt.bindString(1, firstLetter);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read at the offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public QABrandListEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 5, name comes
        // from cursor column 7. SQL NULL becomes Java null.
        QABrandListEntity entity = new QABrandListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // firstLetter
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, QABrandListEntity entity, int offset) {
        // Refills an existing entity in place, overwriting all three fields, including with null
        // where the row holds NULL.
        entity.setFirstLetter(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(QABrandListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(QABrandListEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(QABrandListEntity entity) {
        // Always false, because this entity has no key column that could be set.
        return false;
    }

}
