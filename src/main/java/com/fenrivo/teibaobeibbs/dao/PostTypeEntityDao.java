/*
 * Maps PostTypeEntity objects to the five-column POST_TYPE_ENTITY table through greenDAO's
 * AbstractDao, which calls these overrides whenever it inserts, loads, updates or deletes. The
 * ordinals in Properties, the column order in createTable, the 1-based slots in bindValues and the
 * cursor offsets in readEntity all describe one order and must change together. After an insert,
 * updateKeyAfterInsert writes the generated row id back into the object.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "POST_TYPE_ENTITY".
*/
public class PostTypeEntityDao extends AbstractDao<PostTypeEntity, Long> {

    public static final String TABLENAME = "POST_TYPE_ENTITY";

    /**
     * Properties of entity PostTypeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set makes Id the primary key on column _id; Fid, TypeId,
         * TypeName and CreateTime follow at ordinals 1 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, Integer.class, "Fid", false, "Fid");
        public final static Property TypeId = new Property(2, Integer.class, "TypeId", false, "TypeId");
        public final static Property TypeName = new Property(3, String.class, "TypeName", false, "TypeName");
        public final static Property CreateTime = new Property(4, Long.class, "CreateTime", false, "CreateTime");
    };


    public PostTypeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PostTypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so repeated calls with true leave
        // an existing table alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a null id lets SQLite choose
        // the key; the four other columns are nullable.
        db.execSQL("CREATE TABLE " + constraint + "'POST_TYPE_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Fid' INTEGER," + // 1: Fid
                "'TypeId' INTEGER," + // 2: TypeId
                "'TypeName' TEXT," + // 3: TypeName
                "'CreateTime' INTEGER);"); // 4: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_TYPE_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PostTypeEntity entity) {
        // Clearing first means any field left null below is stored as NULL rather than keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slot equals ordinal plus one: id at ordinal 0 binds to slot 1, and CreateTime at
            // ordinal 4 binds to slot 5.
            stmt.bindLong(1, id);
        }
 
        Integer Fid = entity.getFid();
        if (Fid != null) {
            stmt.bindLong(2, Fid);
        }
 
        Integer TypeId = entity.getTypeId();
        if (TypeId != null) {
            stmt.bindLong(3, TypeId);
        }
 
        String TypeName = entity.getTypeName();
        if (TypeName != null) {
            stmt.bindString(4, TypeName);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(5, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is tested first because the Cursor contract leaves getLong's result for NULL
        // undefined, so a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PostTypeEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's five columns start. Arguments follow the
        // constructor's parameter order, and each NULL column becomes null.
        PostTypeEntity entity = new PostTypeEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Fid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // TypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // TypeName
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostTypeEntity entity, int offset) {
        // Overwrites all five fields in place, so a NULL column clears any value the object held
        // before.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTypeId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PostTypeEntity entity, long rowId) {
        // The rowid returned by the insert equals the _id value, so storing it lets later update
        // or delete calls address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PostTypeEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
