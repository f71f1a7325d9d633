/*
 * Maps QaClassTypeEntity objects to rows of QA_CLASS_TYPE_ENTITY, a three-column table with no
 * declared primary key, which is why the key type is Void. Properties, createTable, both
 * bindValues overloads and both readEntity methods share one column order: id text, name text,
 * then a selection flag. Every key method returns null or false, so this DAO never reports a key
 * for an entity, before or after insert.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class QaClassTypeEntityDao extends AbstractDao<QaClassTypeEntity, Void> {

    public static final String TABLENAME = "QA_CLASS_TYPE_ENTITY";

    public static class Properties {
        public final static Property QaTypeId = new Property(0, String.class, "qaTypeId", false, "QA_TYPE_ID");
        public final static Property QaTypeName = new Property(1, String.class, "qaTypeName", false, "QA_TYPE_NAME");
        /**
         * isSelected is a primitive boolean, so its column is NOT NULL and is always bound.
         */
        public final static Property IsSelected = new Property(2, boolean.class, "isSelected", false, "IS_SELECTED");
    }


    public QaClassTypeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public QaClassTypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no PRIMARY KEY or UNIQUE constraint, so inserting two entities with the
        // same qaTypeId stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_CLASS_TYPE_ENTITY\" (" +
                "\"QA_TYPE_ID\" TEXT," + // 0: qaTypeId
                "\"QA_TYPE_NAME\" TEXT," + // 1: qaTypeName
                "\"IS_SELECTED\" INTEGER NOT NULL );"); // 2: isSelected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_CLASS_TYPE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QaClassTypeEntity entity) {
        // Clearing first makes a null id or name end up as NULL instead of a value left over from
        // a previous use of the statement.
        stmt.clearBindings();
 
        String qaTypeId = entity.getQaTypeId();
        if (qaTypeId != null) {
            stmt.bindString(1, qaTypeId);
        }
 
        String qaTypeName = entity.getQaTypeName();
        if (qaTypeName != null) {
            stmt.bindString(2, qaTypeName);
        }
        // Worked example: isSelected true binds 1 at parameter 3; false binds 0.
        stmt.bindLong(3, entity.getIsSelected() ? 1L: 0L);
    }

    /**
     * Must bind the same indices in the same way as the DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QaClassTypeEntity entity) {
        stmt.clearBindings();
 
        String qaTypeId = entity.getQaTypeId();
        if (qaTypeId != null) {
            stmt.bindString(1, qaTypeId);
        }
 
        String qaTypeName = entity.getQaTypeName();
        if (qaTypeName != null) {
            stmt.bindString(2, qaTypeName);
        }
        stmt.bindLong(3, entity.getIsSelected() ? 1L: 0L);
    }

    /**
     * Returns null without reading the cursor, because the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public QaClassTypeEntity readEntity(Cursor cursor, int offset) {
        // Column offsets 0 to 2 follow the Properties ordinals. getShort != 0 reads any nonzero
        // stored flag as true.
        QaClassTypeEntity entity = new QaClassTypeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // qaTypeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // qaTypeName
            cursor.getShort(offset + 2) != 0 // isSelected
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, QaClassTypeEntity entity, int offset) {
        entity.setQaTypeId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQaTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsSelected(cursor.getShort(offset + 2) != 0);
     }
    
    /**
     * The row id SQLite assigned is dropped, because the entity has no field that holds it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QaClassTypeEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(QaClassTypeEntity entity) {
        return null;
    }

    /**
     * Returns false for every entity, including ones just inserted.
     */
    @Override
    public boolean hasKey(QaClassTypeEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
