/*
 * Stores and loads ThreadEntity objects in the THREAD_ENTITY SQLite table through greenDAO's
 * AbstractDao, keyed by the Long in the autoincrement _id column. createTable and dropTable manage
 * the schema. The base class calls bindValues to fill a prepared statement from an entity's 23
 * fields, readKey or readEntity to turn a cursor row back into a key or an entity, and
 * updateKeyAfterInsert to copy the new row id into the entity. A column's position appears in the
 * Properties ordinal, the CREATE TABLE text, the bind index and the cursor offset, and all four
 * must agree for values to land in the right fields.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table THREAD_ENTITY.
*/
public class ThreadEntityDao extends AbstractDao<ThreadEntity, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal rather than referring to
     * the constant.
     */
    public static final String TABLENAME = "THREAD_ENTITY";

    /**
     * Properties of entity ThreadEntity.<br/>
     * Can be used for QueryBuilder and  for referencing column names.
    */
    public static class Properties {
        /**
         * Properties are used in query conditions and to name columns. The first argument is the
         * column ordinal and the fourth marks the primary key; only Id sets it to true.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Fid = new Property(1, Integer.class, "Fid", false, "Fid");
        public final static Property PostTypeId = new Property(2, Integer.class, "PostTypeId", false, "PostTypeId");
        public final static Property ThreadOrderBy = new Property(3, String.class, "ThreadOrderBy", false, "ThreadOrderBy");
        public final static Property Digest = new Property(4, Integer.class, "Digest", false, "Digest");
        public final static Property Tid = new Property(5, Integer.class, "Tid", false, "Tid");
        public final static Property Title = new Property(6, String.class, "Title", false, "Title");
        public final static Property Url = new Property(7, String.class, "Url", false, "Url");
        public final static Property Author = new Property(8, String.class, "Author", false, "Author");
        public final static Property AuthorId = new Property(9, Integer.class, "AuthorId", false, "AuthorId");
        /**
         * Dateline and CreateTime are the only Long columns besides the key. Ordinal 10 here
         * becomes bind parameter 11 and cursor offset + 10.
         */
        public final static Property Dateline = new Property(10, Long.class, "Dateline", false, "Dateline");
        public final static Property Views = new Property(11, Integer.class, "Views", false, "Views");
        public final static Property Replies = new Property(12, Integer.class, "Replies", false, "Replies");
        public final static Property HasPic = new Property(13, Integer.class, "HasPic", false, "HasPic");
        public final static Property IsDigest = new Property(14, Integer.class, "IsDigest", false, "IsDigest");
        public final static Property Original = new Property(15, Integer.class, "Original", false, "Original");
        public final static Property ForumName = new Property(16, String.class, "ForumName", false, "ForumName");
        public final static Property ForumId = new Property(17, Integer.class, "ForumId", false, "ForumId");
        public final static Property ForumTodayPost = new Property(18, Integer.class, "ForumTodayPost", false, "ForumTodayPost");
        public final static Property ForumThreads = new Property(19, Integer.class, "ForumThreads", false, "ForumThreads");
        public final static Property ForumIcon = new Property(20, String.class, "ForumIcon", false, "ForumIcon");
        public final static Property TotalPageNum = new Property(21, Integer.class, "TotalPageNum", false, "TotalPageNum");
        /**
         * The last ordinal, 22, gives 23 columns in all, matching the 23 fields of ThreadEntity
         * and the 23 bind indices used in bindValues.
         */
        public final static Property CreateTime = new Property(22, Long.class, "CreateTime", false, "CreateTime");
    };


    public ThreadEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; otherwise it is the same as the one-argument
     * constructor.
     */
    public ThreadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists true produces CREATE TABLE IF NOT EXISTS, so the call does nothing when the
        // table is already present. With false, execSQL throws an SQLException in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Integer and Long fields both map to INTEGER and String fields to TEXT. No column besides
        // _id carries a constraint, so every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "'THREAD_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'Fid' INTEGER," + // 1: Fid
                "'PostTypeId' INTEGER," + // 2: PostTypeId
                "'ThreadOrderBy' TEXT," + // 3: ThreadOrderBy
                "'Digest' INTEGER," + // 4: Digest
                "'Tid' INTEGER," + // 5: Tid
                "'Title' TEXT," + // 6: Title
                "'Url' TEXT," + // 7: Url
                "'Author' TEXT," + // 8: Author
                "'AuthorId' INTEGER," + // 9: AuthorId
                "'Dateline' INTEGER," + // 10: Dateline
                "'Views' INTEGER," + // 11: Views
                "'Replies' INTEGER," + // 12: Replies
                "'HasPic' INTEGER," + // 13: HasPic
                "'IsDigest' INTEGER," + // 14: IsDigest
                "'Original' INTEGER," + // 15: Original
                "'ForumName' TEXT," + // 16: ForumName
                "'ForumId' INTEGER," + // 17: ForumId
                "'ForumTodayPost' INTEGER," + // 18: ForumTodayPost
                "'ForumThreads' INTEGER," + // 19: ForumThreads
                "'ForumIcon' TEXT," + // 20: ForumIcon
                "'TotalPageNum' INTEGER," + // 21: TotalPageNum
                "'CreateTime' INTEGER);"); // 22: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, execSQL throws when the table is missing; with it, the drop is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'THREAD_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ThreadEntity entity) {
        // Each field below is bound only when non-null. Clearing all bindings first is what makes
        // a null field go in as NULL instead of whatever was bound at that index before.
        stmt.clearBindings();
 
        // Leaving parameter 1 unbound for a null id lets SQLite assign the next _id through
        // AUTOINCREMENT. A non-null id is inserted as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each bind index is the field's Property ordinal plus one, since SQLite numbers
        // parameters from 1. Fid has ordinal 1 and binds to index 2; Title has ordinal 6 and binds
        // to 7.
        Integer Fid = entity.getFid();
        if (Fid != null) {
            stmt.bindLong(2, Fid);
        }
 
        Integer PostTypeId = entity.getPostTypeId();
        if (PostTypeId != null) {
            stmt.bindLong(3, PostTypeId);
        }
 
        String ThreadOrderBy = entity.getThreadOrderBy();
        if (ThreadOrderBy != null) {
            stmt.bindString(4, ThreadOrderBy);
        }
 
        Integer Digest = entity.getDigest();
        if (Digest != null) {
            stmt.bindLong(5, Digest);
        }
 
        Integer Tid = entity.getTid();
        if (Tid != null) {
            stmt.bindLong(6, Tid);
        }
 
        // String fields use bindString and numeric ones use bindLong; Integer values are widened
        // to long without loss.
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(7, Title);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(8, Url);
        }
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(9, Author);
        }
 
        Integer AuthorId = entity.getAuthorId();
        if (AuthorId != null) {
            stmt.bindLong(10, AuthorId);
        }
 
        // bindLong takes a primitive, so the Long is unboxed only after the null check has ruled
        // out a NullPointerException.
        Long Dateline = entity.getDateline();
        if (Dateline != null) {
            stmt.bindLong(11, Dateline);
        }
 
        Integer Views = entity.getViews();
        if (Views != null) {
            stmt.bindLong(12, Views);
        }
 
        Integer Replies = entity.getReplies();
        if (Replies != null) {
            stmt.bindLong(13, Replies);
        }
 
        Integer HasPic = entity.getHasPic();
        if (HasPic != null) {
            stmt.bindLong(14, HasPic);
        }
 
        Integer IsDigest = entity.getIsDigest();
        if (IsDigest != null) {
            stmt.bindLong(15, IsDigest);
        }
 
        Integer Original = entity.getOriginal();
        if (Original != null) {
            stmt.bindLong(16, Original);
        }
 
        String ForumName = entity.getForumName();
        if (ForumName != null) {
            stmt.bindString(17, ForumName);
        }
 
        Integer ForumId = entity.getForumId();
        if (ForumId != null) {
            stmt.bindLong(18, ForumId);
        }
 
        Integer ForumTodayPost = entity.getForumTodayPost();
        if (ForumTodayPost != null) {
            stmt.bindLong(19, ForumTodayPost);
        }
 
        Integer ForumThreads = entity.getForumThreads();
        if (ForumThreads != null) {
            stmt.bindLong(20, ForumThreads);
        }
 
        String ForumIcon = entity.getForumIcon();
        if (ForumIcon != null) {
            stmt.bindString(21, ForumIcon);
        }
 
        Integer TotalPageNum = entity.getTotalPageNum();
        if (TotalPageNum != null) {
            stmt.bindLong(22, TotalPageNum);
        }
 
        // CreateTime, ordinal 22, binds to index 23, the highest index used here.
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindLong(23, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first of this entity's columns, so it is read at offset + 0; with
        // offset 0 that is the cursor's column 0. isNull is checked first so a NULL key comes back
        // as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ThreadEntity readEntity(Cursor cursor, int offset) {
        // Builds a new ThreadEntity from 23 cursor columns in the order of the full constructor's
        // parameters, with column offset + n supplying parameter n. For example, offset + 11 gives
        // Views and offset + 12 gives Replies.
        ThreadEntity entity = new ThreadEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // Fid
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // PostTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ThreadOrderBy
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Digest
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // Tid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Title
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Url
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Author
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // AuthorId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // Dateline
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // Views
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // Replies
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // HasPic
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // IsDigest
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // Original
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // ForumName
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // ForumId
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // ForumTodayPost
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // ForumThreads
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ForumIcon
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // TotalPageNum
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22) // CreateTime
        );
         // Every NULL column has already become null above, so the returned entity holds no 0 or
         // empty value standing in for a missing one.
         return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ThreadEntity entity, int offset) {
        // Overwrites every field of the given entity from the row, the id included, so no field
        // keeps its old value. A NULL column sets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFid(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPostTypeId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setThreadOrderBy(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDigest(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTid(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthorId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setDateline(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setViews(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setReplies(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setHasPic(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setIsDigest(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setOriginal(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setForumName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setForumId(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setForumTodayPost(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setForumThreads(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setForumIcon(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setTotalPageNum(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        // Offsets run 0 to 22 here just as in the constructing readEntity above. A new column has
        // to be added to both methods, to bindValues, to Properties and to createTable together.
        entity.setCreateTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ThreadEntity entity, long rowId) {
        // After an insert, rowId is the id SQLite gave the new row, which for an INTEGER PRIMARY
        // KEY column equals its _id. Writing it back lets the same instance be updated or deleted
        // by key later.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ThreadEntity entity) {
        // Returns null for a null entity and also for one whose id is still null, such as a
        // ThreadEntity built with the no-argument constructor and not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // true tells the base class that update operations are allowed for ThreadEntity rows.
        return true;
    }
    
}
