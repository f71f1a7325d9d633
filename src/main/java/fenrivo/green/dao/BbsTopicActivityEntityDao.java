/*
 * Maps BbsTopicActivityEntity objects to a SQLite table of eight plain columns with no primary
 * key: one NOT NULL integer item type and seven nullable text fields. The missing key is why the
 * DAO's key type is Void. bindValues writes the fields to statement parameters 1 to 8 in property
 * order. The two readEntity methods read them back from eight consecutive cursor columns starting
 * at the given offset, either into a new entity or into an existing one. Every key method returns
 * null or false and the insert row id is dropped, so an entity never carries anything that
 * identifies its row.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_TOPIC_ACTIVITY_ENTITY".
*/
public class BbsTopicActivityEntityDao extends AbstractDao<BbsTopicActivityEntity, Void> {

    public static final String TABLENAME = "BBS_TOPIC_ACTIVITY_ENTITY";

    /**
     * Properties of entity BbsTopicActivityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run 0 to 7 and must match both the column order in createTable and the offsets
         * in readEntity; ItemType is an int, so its column is NOT NULL.
         */
        public final static Property ItemType = new Property(0, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property CacheTag = new Property(1, String.class, "cacheTag", false, "CACHE_TAG");
        public final static Property Subject = new Property(2, String.class, "subject", false, "SUBJECT");
        /**
         * Despite its name, "ID" is a nullable text column with the primary-key flag false, so it
         * plays no part in getKey or hasKey.
         */
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property ThreadCount = new Property(5, String.class, "threadCount", false, "THREAD_COUNT");
        public final static Property ViewsCount = new Property(6, String.class, "viewsCount", false, "VIEWS_COUNT");
        public final static Property Name = new Property(7, String.class, "name", false, "NAME");
    }


    public BbsTopicActivityEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsTopicActivityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so SQLite keeps only its hidden row id, which this
        // DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_TOPIC_ACTIVITY_ENTITY\" (" + //
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 0: itemType
                "\"CACHE_TAG\" TEXT," + // 1: cacheTag
                "\"SUBJECT\" TEXT," + // 2: subject
                "\"ID\" TEXT," + // 3: id
                "\"IMG\" TEXT," + // 4: img
                "\"THREAD_COUNT\" TEXT," + // 5: threadCount
                "\"VIEWS_COUNT\" TEXT," + // 6: viewsCount
                "\"NAME\" TEXT);"); // 7: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_TOPIC_ACTIVITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsTopicActivityEntity entity) {
        // Clearing first matters because only the primitive itemType is bound unconditionally;
        // each null String below is skipped, and without the clear it would keep the value bound
        // for the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemType());
 
        // The parameter index is the property ordinal plus one, e.g. cacheTag with ordinal 1 goes
        // to parameter 2.
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(2, cacheTag);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String threadCount = entity.getThreadCount();
        if (threadCount != null) {
            stmt.bindString(6, threadCount);
        }
 
        String viewsCount = entity.getViewsCount();
        if (viewsCount != null) {
            stmt.bindString(7, viewsCount);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsTopicActivityEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getItemType());
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(2, cacheTag);
        }
 
        String subject = entity.getSubject();
        if (subject != null) {
            stmt.bindString(3, subject);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }
 
        String threadCount = entity.getThreadCount();
        if (threadCount != null) {
            stmt.bindString(6, threadCount);
        }
 
        String viewsCount = entity.getViewsCount();
        if (viewsCount != null) {
            stmt.bindString(7, viewsCount);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(8, name);
        }
    }

    /**
     * There is no key column to read, so the cursor is not touched.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BbsTopicActivityEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order 0 to 7; itemType is read without a NULL check because
        // its column is NOT NULL, while each text column maps NULL to null.
        BbsTopicActivityEntity entity = new BbsTopicActivityEntity(
            cursor.getInt(offset + 0), // itemType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheTag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // subject
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // threadCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // viewsCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsTopicActivityEntity entity, int offset) {
        // Overwrites every field of the given entity, setting fields to null where the row holds
        // NULL, so nothing from the entity's earlier state survives.
        entity.setItemType(cursor.getInt(offset + 0));
        entity.setCacheTag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSubject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThreadCount(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setViewsCount(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /**
     * The rowId argument is ignored and null is returned, so the entity learns nothing about where
     * it was stored.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsTopicActivityEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsTopicActivityEntity entity) {
        return null;
    }

    /**
     * Always false, so greenDAO's save treats any entity of this type as new and inserts it rather
     * than updating a row.
     */
    @Override
    public boolean hasKey(BbsTopicActivityEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
