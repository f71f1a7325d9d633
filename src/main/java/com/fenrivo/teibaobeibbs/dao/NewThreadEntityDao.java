/*
 * Maps rows of the NEW_THREAD_ENTITY SQLite table to NewThreadEntity objects for greenDAO's
 * AbstractDao, keyed by a Long id. The eighteen columns follow one fixed order shared by four
 * places: the Properties ordinals, the CREATE TABLE list, the 1-based bind indices in bindValues,
 * and the 0-based cursor offsets in readKey and both readEntity methods. Writes flow from entity
 * getters through bindValues into a statement. Reads flow from a cursor row through readEntity
 * into the entity's constructor or setters. After an insert, updateKeyAfterInsert stores the new
 * row id in the entity, which getKey then returns.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "NEW_THREAD_ENTITY".
*/
public class NewThreadEntityDao extends AbstractDao<NewThreadEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "NEW_THREAD_ENTITY";

    /**
     * Properties of entity NewThreadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property pairs an ordinal with a Java type, field name and column name. The ordinal
         * equals the cursor offset from the entity's first column and is one less than the bind
         * index. Id alone is marked as primary key and uses the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tid = new Property(1, Integer.class, "Tid", false, "Tid");
        public final static Property Title = new Property(2, String.class, "Title", false, "Title");
        public final static Property Url = new Property(3, String.class, "Url", false, "Url");
        public final static Property Author = new Property(4, String.class, "Author", false, "Author");
        public final static Property AuthorId = new Property(5, Integer.class, "AuthorId", false, "AuthorId");
        public final static Property Dateline = new Property(6, Long.class, "Dateline", false, "Dateline");
        public final static Property Views = new Property(7, Integer.class, "Views", false, "Views");
        public final static Property Replies = new Property(8, Integer.class, "Replies", false, "Replies");
        /**
         * HasPic, IsDigest and Original are Integer properties stored in INTEGER columns. They are
         * not booleans here.
         */
        public final static Property HasPic = new Property(9, Integer.class, "HasPic", false, "HasPic");
        public final static Property IsDigest = new Property(10, Integer.class, "IsDigest", false, "IsDigest");
        public final static Property Original = new Property(11, Integer.class, "Original", false, "Original");
        public final static Property ForumName = new Property(12, String.class, "ForumName", false, "ForumName");
        public final static Property ForumId = new Property(13, Integer.class, "ForumId", false, "ForumId");
        public final static Property ForumTodayPost = new Property(14, Integer.class, "ForumTodayPost", false, "ForumTodayPost");
        public final static Property ForumThreads = new Property(15, Integer.class, "ForumThreads", false, "ForumThreads");
        public final static Property ForumIcon = new Property(16, String.class, "ForumIcon", false, "ForumIcon");
        /**
         * CreateTime has the highest ordinal, 17, so it is read at offset+17 and bound at index
         * 18.
         */
        public final static Property CreateTime = new Property(17, Long.class, "CreateTime", false, "CreateTime");
    };


    public NewThreadEntityDao(DaoConfig config) {
        super(config);
    }
    
    public NewThreadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the concatenated SQL well formed. With
        // false, calling this on an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here is the contract for bindValues and readEntity. Inserting a column
        // in the middle shifts every later bind index and cursor offset, so all three must change
        // together.
        db.execSQL("CREATE TABLE " + constraint + "'NEW_THREAD_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Tid' INTEGER," + // 1: Tid
                "'Title' TEXT," + // 2: Title
                "'Url' TEXT," + // 3: Url
                "'Author' TEXT," + // 4: Author
                "'AuthorId' INTEGER," + // 5: AuthorId
                "'Dateline' INTEGER," + // 6: Dateline
                "'Views' INTEGER," + // 7: Views
                "'Replies' INTEGER," + // 8: Replies
                "'HasPic' INTEGER," + // 9: HasPic
                "'IsDigest' INTEGER," + // 10: IsDigest
                "'Original' INTEGER," + // 11: Original
                "'ForumName' TEXT," + // 12: ForumName
                "'ForumId' INTEGER," + // 13: ForumId
                "'ForumTodayPost' INTEGER," + // 14: ForumTodayPost
                "'ForumThreads' INTEGER," + // 15: ForumThreads
                "'ForumIcon' TEXT," + // 16: ForumIcon
                "'CreateTime' INTEGER);"); // 17: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEW_THREAD_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, NewThreadEntity entity) {
        // Resets every slot to NULL first, so a field skipped below because it is null is stored
        // as NULL, not a value from the previous entity bound to this statement.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, letting the AUTOINCREMENT key be assigned by SQLite.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Integer values are unboxed and widened to long for bindLong, which is the only integer
        // bind call on SQLiteStatement.
        Integer Tid = entity.getTid();
        if (Tid != null) {
            stmt.bindLong(2, Tid);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(3, Title);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(4, Url);
        }
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(5, Author);
        }
 
        Integer AuthorId = entity.getAuthorId();
        if (AuthorId != null) {
            stmt.bindLong(6, AuthorId);
        }
 
        // Dateline is a Long and is bound without widening.
        Long Dateline = entity.getDateline();
        if (Dateline != null) {
            stmt.bindLong(7, Dateline);
        }
 
        Integer Views = entity.getViews();
        if (Views != null) {
            stmt.bindLong(8, Views);
        }
 
        Integer Replies = entity.getReplies();
        if (Replies != null) {
            stmt.bindLong(9, Replies);
        }
 
        // Worked index: HasPic has ordinal 9, so it is bound at 10 here and read at offset+9 in
        // readEntity.
        Integer HasPic = entity.getHasPic();
        if (HasPic != null) {
            stmt.bindLong(10, HasPic);
        }
 
        Integer IsDigest = entity.getIsDigest();
        if (IsDigest != null) {
            stmt.bindLong(11, IsDigest);
        }
 
        Integer Original = entity.getOriginal();
        if (Original != null) {
            stmt.bindLong(12, Original);
        }
 
        String ForumName = entity.getForumName();
        if (ForumName != null) {
            stmt.bindString(13, ForumName);
        }
 
        Integer ForumId = entity.getForumId();
        if (ForumId != null) {
            stmt.bindLong(14, ForumId);
        }
 
        Integer ForumTodayPost = entity.getForumTodayPost();
        if (ForumTodayPost != null) {
            stmt.bindLong(15, ForumTodayPost);
        }
 
        Integer ForumThreads = entity.getForumThreads();
        if (ForumThreads != null) {
            stmt.bindLong(16, ForumThreads);
        }
 
        // ForumIcon, ordinal 16, bound at 17, is the last TEXT column.
        String ForumIcon = entity.getForumIcon();
        if (ForumIcon != null) {
            stmt.bindString(17, ForumIcon);
        }
 
        // Index 18 is the final placeholder, matching the eighteen columns of the table.
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(18, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, and the key is the first of
        // them. NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewThreadEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row. Each value is tested with isNull so SQL NULL
        // stays null. Integer fields use getInt and Long fields use getLong, so each value matches
        // the boxed constructor parameter type. For example, with offset 0, Replies comes from
        // column 8 through getInt.
        NewThreadEntity entity = new NewThreadEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Tid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Author
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // AuthorId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // Dateline
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Views
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // Replies
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // HasPic
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // IsDigest
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // Original
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ForumName
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // ForumId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // ForumTodayPost
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // ForumThreads
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ForumIcon
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewThreadEntity entity, int offset) {
        // Overwrites every field of an existing instance from the current row. Each line uses the
        // same offsets and read methods as the constructor path above, so the two methods must be
        // changed together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // AuthorId is an Integer field, read with getInt like Tid, Views and the other Integer
        // columns.
        entity.setAuthorId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setDateline(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setViews(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setReplies(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setHasPic(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsDigest(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setOriginal(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setForumName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setForumId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setForumTodayPost(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setForumThreads(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setForumIcon(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // The offset+17 read ends the row, matching the last column of the table.
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NewThreadEntity entity, long rowId) {
        // Copies the database row id into the entity and returns it as the key. For example, rowId
        // 7 makes getId() and getKey both give 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewThreadEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows AbstractDao update operations on this entity.
        return true;
    }
    
}
