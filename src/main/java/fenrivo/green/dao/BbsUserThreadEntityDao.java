/*
 * Maps thread records held in BbsUserThreadEntity to and from the SQLite table
 * BBS_USER_THREAD_ENTITY through greenDAO's AbstractDao. createTable and dropTable manage the
 * table's schema. The two bindValues methods copy an entity's eighteen fields into a prepared
 * statement, and the readEntity methods build a new entity or refill an existing one from a cursor
 * row. The Properties ordinals, the column order in createTable, the 1-based bind indexes and the
 * cursor offsets all describe the same column sequence, so a column that is added or moved must be
 * changed in each of these places together. No column is a primary key, so the key methods return
 * null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.BbsUserThreadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BBS_USER_THREAD_ENTITY".
 */
public class BbsUserThreadEntityDao extends AbstractDao<BbsUserThreadEntity, Void> {

    /**
     * Table name as exposed to callers; createTable and dropTable spell the same name out
     * literally, so a rename has to touch all three.
     */
    public static final String TABLENAME = "BBS_USER_THREAD_ENTITY";

    /**
     * Properties of entity BbsUserThreadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column's ordinal, Java type, entity field name, primary-key flag
         * and SQL column name. The ordinal is the cursor offset read in readEntity and one less
         * than the bind index, so Id at ordinal 0 is bound at index 1. The false flag matches the
         * ID column having no PRIMARY KEY clause.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Tid = new Property(1, Integer.class, "Tid", false, "TID");
        public final static Property ThreadTitle = new Property(2, String.class, "ThreadTitle", false, "THREAD_TITLE");
        public final static Property ThreadUserStr = new Property(3, String.class, "ThreadUserStr", false, "THREAD_USER_STR");
        /**
         * The only primitive field, so it has no null state; it maps to the single NOT NULL
         * column, THREAD_FAVOR.
         */
        public final static Property ThreadFavor = new Property(4, boolean.class, "ThreadFavor", false, "THREAD_FAVOR");
        public final static Property ThreadDateLine = new Property(5, String.class, "ThreadDateLine", false, "THREAD_DATE_LINE");
        public final static Property ThreadTypeId = new Property(6, String.class, "ThreadTypeId", false, "THREAD_TYPE_ID");
        public final static Property ThreadType = new Property(7, String.class, "ThreadType", false, "THREAD_TYPE");
        public final static Property ThreadViews = new Property(8, Integer.class, "ThreadViews", false, "THREAD_VIEWS");
        public final static Property ThreadReplies = new Property(9, Integer.class, "ThreadReplies", false, "THREAD_REPLIES");
        public final static Property ThreadFavorite = new Property(10, Integer.class, "ThreadFavorite", false, "THREAD_FAVORITE");
        public final static Property ThreadImageListStr = new Property(11, String.class, "ThreadImageListStr", false, "THREAD_IMAGE_LIST_STR");
        public final static Property ThreadStamp = new Property(12, String.class, "ThreadStamp", false, "THREAD_STAMP");
        public final static Property ThreadComment = new Property(13, String.class, "ThreadComment", false, "THREAD_COMMENT");
        public final static Property ThreadMore = new Property(14, String.class, "ThreadMore", false, "THREAD_MORE");
        public final static Property ThreadUrl = new Property(15, String.class, "ThreadUrl", false, "THREAD_URL");
        public final static Property ThreadPostDate = new Property(16, String.class, "ThreadPostDate", false, "THREAD_POST_DATE");
        /**
         * Last ordinal is 17, so a full row spans eighteen columns and is bound at indexes 1 to
         * 18.
         */
        public final static Property ModelCreateTime = new Property(17, Long.class, "ModelCreateTime", false, "MODEL_CREATE_TIME");
    }


    /**
     * Builds the DAO from a config alone, with no session attached.
     */
    public BbsUserThreadEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession on to AbstractDao together with the config.
     */
    public BbsUserThreadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS ..., which leaves
        // an existing table alone instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is a plain INTEGER column rather than a primary key, so the schema accepts duplicate
        // or null ids; only THREAD_FAVOR is declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_USER_THREAD_ENTITY\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"TID\" INTEGER," + // 1: Tid
                "\"THREAD_TITLE\" TEXT," + // 2: ThreadTitle
                "\"THREAD_USER_STR\" TEXT," + // 3: ThreadUserStr
                "\"THREAD_FAVOR\" INTEGER NOT NULL ," + // 4: ThreadFavor
                "\"THREAD_DATE_LINE\" TEXT," + // 5: ThreadDateLine
                "\"THREAD_TYPE_ID\" TEXT," + // 6: ThreadTypeId
                "\"THREAD_TYPE\" TEXT," + // 7: ThreadType
                "\"THREAD_VIEWS\" INTEGER," + // 8: ThreadViews
                "\"THREAD_REPLIES\" INTEGER," + // 9: ThreadReplies
                "\"THREAD_FAVORITE\" INTEGER," + // 10: ThreadFavorite
                "\"THREAD_IMAGE_LIST_STR\" TEXT," + // 11: ThreadImageListStr
                "\"THREAD_STAMP\" TEXT," + // 12: ThreadStamp
                "\"THREAD_COMMENT\" TEXT," + // 13: ThreadComment
                "\"THREAD_MORE\" TEXT," + // 14: ThreadMore
                "\"THREAD_URL\" TEXT," + // 15: ThreadUrl
                "\"THREAD_POST_DATE\" TEXT," + // 16: ThreadPostDate
                "\"MODEL_CREATE_TIME\" INTEGER);"); // 17: ModelCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails; with true it does
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_USER_THREAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsUserThreadEntity entity) {
        // Clears earlier values because a statement may be used for more than one entity. A null
        // field is skipped below, and its parameter must then be NULL rather than the previous
        // entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above each Property ordinal. A null wrapper field is left
        // unbound, so its column gets NULL.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer Tid = entity.getTid();
        if (Tid != null) {
            // Integer values are widened to long for bindLong; readEntity reads them back with
            // getInt.
            stmt.bindLong(2, Tid);
        }
 
        String ThreadTitle = entity.getThreadTitle();
        if (ThreadTitle != null) {
            stmt.bindString(3, ThreadTitle);
        }
 
        String ThreadUserStr = entity.getThreadUserStr();
        if (ThreadUserStr != null) {
            stmt.bindString(4, ThreadUserStr);
        }
        // Always bound, as 1 for true and 0 for false, because the field is a primitive boolean
        // and the column is NOT NULL.
        stmt.bindLong(5, entity.getThreadFavor() ? 1L: 0L);
 
        String ThreadDateLine = entity.getThreadDateLine();
        if (ThreadDateLine != null) {
            stmt.bindString(6, ThreadDateLine);
        }
 
        String ThreadTypeId = entity.getThreadTypeId();
        if (ThreadTypeId != null) {
            stmt.bindString(7, ThreadTypeId);
        }
 
        String ThreadType = entity.getThreadType();
        if (ThreadType != null) {
            stmt.bindString(8, ThreadType);
        }
 
        Integer ThreadViews = entity.getThreadViews();
        if (ThreadViews != null) {
            stmt.bindLong(9, ThreadViews);
        }
 
        Integer ThreadReplies = entity.getThreadReplies();
        if (ThreadReplies != null) {
            stmt.bindLong(10, ThreadReplies);
        }
 
        Integer ThreadFavorite = entity.getThreadFavorite();
        if (ThreadFavorite != null) {
            stmt.bindLong(11, ThreadFavorite);
        }
 
        String ThreadImageListStr = entity.getThreadImageListStr();
        if (ThreadImageListStr != null) {
            stmt.bindString(12, ThreadImageListStr);
        }
 
        String ThreadStamp = entity.getThreadStamp();
        if (ThreadStamp != null) {
            stmt.bindString(13, ThreadStamp);
        }
 
        String ThreadComment = entity.getThreadComment();
        if (ThreadComment != null) {
            stmt.bindString(14, ThreadComment);
        }
 
        String ThreadMore = entity.getThreadMore();
        if (ThreadMore != null) {
            stmt.bindString(15, ThreadMore);
        }
 
        String ThreadUrl = entity.getThreadUrl();
        if (ThreadUrl != null) {
            stmt.bindString(16, ThreadUrl);
        }
 
        String ThreadPostDate = entity.getThreadPostDate();
        if (ThreadPostDate != null) {
            stmt.bindString(17, ThreadPostDate);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            // Index 18 is the last parameter and matches the eighteenth column, MODEL_CREATE_TIME.
            stmt.bindLong(18, ModelCreateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsUserThreadEntity entity) {
        // Same mapping as the DatabaseStatement overload, but for Android's native
        // SQLiteStatement. Both overloads must keep identical indexes, or writes through one path
        // would put fields into the wrong columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer Tid = entity.getTid();
        if (Tid != null) {
            stmt.bindLong(2, Tid);
        }
 
        String ThreadTitle = entity.getThreadTitle();
        if (ThreadTitle != null) {
            stmt.bindString(3, ThreadTitle);
        }
 
        String ThreadUserStr = entity.getThreadUserStr();
        if (ThreadUserStr != null) {
            stmt.bindString(4, ThreadUserStr);
        }
        stmt.bindLong(5, entity.getThreadFavor() ? 1L: 0L);
 
        String ThreadDateLine = entity.getThreadDateLine();
        if (ThreadDateLine != null) {
            stmt.bindString(6, ThreadDateLine);
        }
 
        String ThreadTypeId = entity.getThreadTypeId();
        if (ThreadTypeId != null) {
            stmt.bindString(7, ThreadTypeId);
        }
 
        String ThreadType = entity.getThreadType();
        if (ThreadType != null) {
            stmt.bindString(8, ThreadType);
        }
 
        Integer ThreadViews = entity.getThreadViews();
        if (ThreadViews != null) {
            stmt.bindLong(9, ThreadViews);
        }
 
        Integer ThreadReplies = entity.getThreadReplies();
        if (ThreadReplies != null) {
            stmt.bindLong(10, ThreadReplies);
        }
 
        Integer ThreadFavorite = entity.getThreadFavorite();
        if (ThreadFavorite != null) {
            stmt.bindLong(11, ThreadFavorite);
        }
 
        String ThreadImageListStr = entity.getThreadImageListStr();
        if (ThreadImageListStr != null) {
            stmt.bindString(12, ThreadImageListStr);
        }
 
        String ThreadStamp = entity.getThreadStamp();
        if (ThreadStamp != null) {
            stmt.bindString(13, ThreadStamp);
        }
 
        String ThreadComment = entity.getThreadComment();
        if (ThreadComment != null) {
            stmt.bindString(14, ThreadComment);
        }
 
        String ThreadMore = entity.getThreadMore();
        if (ThreadMore != null) {
            stmt.bindString(15, ThreadMore);
        }
 
        String ThreadUrl = entity.getThreadUrl();
        if (ThreadUrl != null) {
            stmt.bindString(16, ThreadUrl);
        }
 
        String ThreadPostDate = entity.getThreadPostDate();
        if (ThreadPostDate != null) {
            stmt.bindString(17, ThreadPostDate);
        }
 
        Long ModelCreateTime = entity.getModelCreateTime();
        if (ModelCreateTime != null) {
            stmt.bindLong(18, ModelCreateTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is no key to read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BbsUserThreadEntity readEntity(Cursor cursor, int offset) {
        // Reads the row starting at column offset. With offset 5, id comes from column 5 and
        // ModelCreateTime from column 22, so the entity's columns can start partway through a
        // wider cursor. Each nullable column is checked with isNull first, so SQL NULL becomes a
        // null wrapper rather than 0. ThreadFavor alone is read without that check, as getShort !=
        // 0 turning the stored 1 or 0 back into true or false.
        BbsUserThreadEntity entity = new BbsUserThreadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Tid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ThreadTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ThreadUserStr
            cursor.getShort(offset + 4) != 0, // ThreadFavor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ThreadDateLine
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ThreadTypeId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ThreadType
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // ThreadViews
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // ThreadReplies
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // ThreadFavorite
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ThreadImageListStr
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ThreadStamp
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // ThreadComment
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ThreadMore
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // ThreadUrl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ThreadPostDate
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // ModelCreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BbsUserThreadEntity entity, int offset) {
        // Refills an existing entity in place with the same offsets and null handling as the
        // constructor-based readEntity; the two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setThreadTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setThreadUserStr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThreadFavor(cursor.getShort(offset + 4) != 0);
        entity.setThreadDateLine(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThreadTypeId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThreadType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThreadViews(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setThreadReplies(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setThreadFavorite(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setThreadImageListStr(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setThreadStamp(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setThreadComment(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setThreadMore(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setThreadUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setThreadPostDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setModelCreateTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(BbsUserThreadEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BbsUserThreadEntity entity) {
        // There is no key to report for any entity, which matches readKey and hasKey.
        return null;
    }

    @Override
    public boolean hasKey(BbsUserThreadEntity entity) {
        // Reports every entity as keyless whatever its id field holds, since ID is ordinary data
        // and not a key column.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base class that entities of this type may be updated; being final, subclasses
        // cannot change this answer.
        return true;
    }
    
}
