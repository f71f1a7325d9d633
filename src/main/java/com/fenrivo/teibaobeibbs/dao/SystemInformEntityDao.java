/*
 * Maps SystemInformEntity objects to rows of the SYSTEM_INFORM_ENTITY SQLite table through
 * greenDAO's AbstractDao, with a Long key held in the autoincrement _id column. The static
 * createTable and dropTable create and remove the table. The instance methods are the hooks the
 * base class calls: bindValues copies an entity's nine fields into a prepared statement, readKey
 * and the two readEntity forms copy a cursor row back, and updateKeyAfterInsert writes the new row
 * id into the entity. Each column's position is hard-coded in four places (the Properties ordinal,
 * the CREATE TABLE text, the bind index and the cursor offset), and all four must change together.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table SYSTEM_INFORM_ENTITY.
*/
public class SystemInformEntityDao extends AbstractDao<SystemInformEntity, Long> {

    /**
     * The SQL strings in createTable and dropTable spell the table name out as a literal instead
     * of using this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "SYSTEM_INFORM_ENTITY";

    /**
     * Properties of entity SystemInformEntity.<br/>
     * Can be used for QueryBuilder and  for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset readEntity uses for that column, so Message,
         * ordinal 2, is read at offset + 2 and bound as parameter 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sid = new Property(1, Integer.class, "Sid", false, "Sid");
        public final static Property Message = new Property(2, String.class, "Message", false, "Message");
        public final static Property Dateline = new Property(3, Long.class, "Dateline", false, "Dateline");
        public final static Property New = new Property(4, Integer.class, "New", false, "New");
        public final static Property Type = new Property(5, String.class, "Type", false, "Type");
        public final static Property Avatar = new Property(6, String.class, "Avatar", false, "Avatar");
        public final static Property Sub = new Property(7, Integer.class, "Sub", false, "Sub");
        public final static Property CreateTime = new Property(8, Long.class, "CreateTime", false, "CreateTime");
    };


    public SystemInformEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SystemInformEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // 'SYSTEM_INFORM_ENTITY' (...), so running it against an existing table does nothing. With
        // false, execSQL throws if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'SYSTEM_INFORM_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Sid' INTEGER," + // 1: Sid
                "'Message' TEXT," + // 2: Message
                "'Dateline' INTEGER," + // 3: Dateline
                "'New' INTEGER," + // 4: New
                "'Type' TEXT," + // 5: Type
                "'Avatar' TEXT," + // 6: Avatar
                "'Sub' INTEGER," + // 7: Sub
                "'CreateTime' INTEGER);"); // 8: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'SYSTEM_INFORM_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, SystemInformEntity entity) {
        // Parameters skipped by the null checks below stay unbound. Clearing first makes each of
        // them NULL rather than a value still bound from an earlier use of the statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and because _id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // SQLite then chooses the key itself.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Parameter indices are the Property ordinal plus one because SQLite counts parameters
        // from 1, so Sid (ordinal 1) binds to parameter 2. Integer values are widened to long for
        // bindLong.
        Integer Sid = entity.getSid();
        if (Sid != null) {
            stmt.bindLong(2, Sid);
        }
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(3, Message);
        }
 
        Long Dateline = entity.getDateline();
        if (Dateline != null) {
            stmt.bindLong(4, Dateline);
        }
 
        Integer New = entity.getNew();
        if (New != null) {
            stmt.bindLong(5, New);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(6, Type);
        }
 
        String Avatar = entity.getAvatar();
        if (Avatar != null) {
            stmt.bindString(7, Avatar);
        }
 
        Integer Sub = entity.getSub();
        if (Sub != null) {
            stmt.bindLong(8, Sub);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(9, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at offset +
        // 0. isNull is tested before getLong, so a NULL _id is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SystemInformEntity readEntity(Cursor cursor, int offset) {
        // Arguments go in by position, so their order must match both the entity constructor's
        // parameters and the column offsets. Each column is tested with isNull first, so a NULL
        // arrives as null.
        SystemInformEntity entity = new SystemInformEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Sid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Message
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // Dateline
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // New
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Avatar
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Sub
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // CreateTime
        );
         return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SystemInformEntity entity, int offset) {
        // Refills an existing instance instead of creating one. Every field, the id included, is
        // overwritten, and a NULL column sets its field to null rather than leaving the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMessage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDateline(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setNew(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSub(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(SystemInformEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row, which for an INTEGER PRIMARY KEY column is
        // the _id value itself. Storing it lets later updates and deletes find this row by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SystemInformEntity entity) {
        // A null entity yields a null key instead of a NullPointerException, and an entity whose
        // id is still null yields null too.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets the base class accept update calls for this entity type.
        return true;
    }
    
}
