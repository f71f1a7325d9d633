/*
 * Maps rows of the NEARBY_ENTITY SQLite table to NearbyEntity objects and back for greenDAO's
 * AbstractDao, keyed by a Long id. The table's seven columns follow one fixed order, and four
 * places must agree on it: the Properties ordinals, the CREATE TABLE column list, the 1-based bind
 * indices in bindValues, and the 0-based cursor offsets in readKey and both readEntity methods.
 * Writes go through bindValues. Reads go through readKey and readEntity. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity so that getKey can find it
 * later.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEARBY_ENTITY".
*/
public class NearbyEntityDao extends AbstractDao<NearbyEntity, Long> {

    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NEARBY_ENTITY";

    /**
     * Properties of entity NearbyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It is one less than the bind index and equal
         * to the cursor offset used below. Id is the only primary-key property and maps to the
         * "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Nid = new Property(1, Long.class, "Nid", false, "Nid");
        public final static Property Username = new Property(2, String.class, "Username", false, "Username");
        public final static Property Avatar = new Property(3, String.class, "Avatar", false, "Avatar");
        public final static Property Location = new Property(4, String.class, "Location", false, "Location");
        public final static Property Distance = new Property(5, String.class, "Distance", false, "Distance");
        public final static Property CreateTime = new Property(6, Long.class, "CreateTime", false, "CreateTime");
    };


    public NearbyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NearbyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the concatenated SQL valid. With false, a
        // second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Adding, removing or reordering a column here means changing Properties, bindValues and
        // both readEntity methods to the same order.
        db.execSQL("CREATE TABLE " + constraint + "'NEARBY_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Nid' INTEGER," + // 1: Nid
                "'Username' TEXT," + // 2: Username
                "'Avatar' TEXT," + // 3: Avatar
                "'Location' TEXT," + // 4: Location
                "'Distance' TEXT," + // 5: Distance
                "'CreateTime' INTEGER);"); // 6: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEARBY_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NearbyEntity entity) {
        // Clearing first means any field skipped below as null is bound as SQL NULL, not a value
        // left over from an earlier entity bound to the same statement.
        stmt.clearBindings();
 
        // When id is null, slot 1 stays NULL, so the AUTOINCREMENT primary key lets SQLite assign
        // the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each bind index is the property ordinal plus one. For example, Nid has ordinal 1 and is
        // bound at index 2.
        Long Nid = entity.getNid();
        if (Nid != null) {
            stmt.bindLong(2, Nid);
        }
 
        String Username = entity.getUsername();
        if (Username != null) {
            stmt.bindString(3, Username);
        }
 
        String Avatar = entity.getAvatar();
        if (Avatar != null) {
            stmt.bindString(4, Avatar);
        }
 
        String Location = entity.getLocation();
        if (Location != null) {
            stmt.bindString(5, Location);
        }
 
        String Distance = entity.getDistance();
        if (Distance != null) {
            stmt.bindString(6, Distance);
        }
 
        // CreateTime is the last of the seven slots, so index 7 matches ordinal 6.
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(7, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, and the key is the first
        // of them. A NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NearbyEntity readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, so a NULL column becomes a null field
        // instead of a number such as 0. The arguments follow column order, so with offset 0,
        // Username comes from column 2.
        NearbyEntity entity = new NearbyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // Nid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Location
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Distance
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NearbyEntity entity, int offset) {
        // Fills an existing instance in place from the current cursor row, using the same offsets
        // and NULL handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLocation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NearbyEntity entity, long rowId) {
        // Writes the database row id back into the entity. For example, rowId 42 makes getId()
        // return 42 and getKey return 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NearbyEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates against this table.
        return true;
    }
    
}
