/*
 * Maps PostDetailEntity objects to rows of the POST_DETAIL_ENTITY SQLite table through greenDAO's
 * AbstractDao, which runs inserts, loads, updates and deletes and calls the overrides here to move
 * values in and out. Properties fixes each field's ordinal and column name, and createTable lays
 * the columns out in that same order. bindValues writes fields into statement slots numbered
 * ordinal plus one, and both readEntity methods read them back at cursor offset plus ordinal.
 * These orderings must stay in step, so adding, removing or reordering a field means changing all
 * of them together. After an insert the base calls updateKeyAfterInsert so the object learns its
 * generated row id.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table "POST_DETAIL_ENTITY".
*/
public class PostDetailEntityDao extends AbstractDao<PostDetailEntity, Long> {

    /**
     * Table name for callers that build queries by hand; it must match the literal used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "POST_DETAIL_ENTITY";

    /**
     * Properties of entity PostDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal is the column's position in the table and in any cursor this DAO
         * reads, so Id at 0 is the only key and CreateTime at 24 is the last of the 25 columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ParamAuthorId = new Property(1, Integer.class, "ParamAuthorId", false, "ParamAuthorId");
        public final static Property Tid = new Property(2, Integer.class, "Tid", false, "Tid");
        public final static Property Pid = new Property(3, Integer.class, "Pid", false, "Pid");
        public final static Property Fid = new Property(4, Integer.class, "Fid", false, "Fid");
        public final static Property Fname = new Property(5, String.class, "Fname", false, "Fname");
        /**
         * Property and column are both spelled lowercase "first", unlike the capitalised names
         * around them; queries must use this exact spelling.
         */
        public final static Property First = new Property(6, Integer.class, "first", false, "first");
        public final static Property Title = new Property(7, String.class, "Title", false, "Title");
        public final static Property ThreadUrl = new Property(8, String.class, "ThreadUrl", false, "ThreadUrl");
        public final static Property PostUrl = new Property(9, String.class, "PostUrl", false, "PostUrl");
        public final static Property Author = new Property(10, String.class, "Author", false, "Author");
        public final static Property AuthorId = new Property(11, Integer.class, "AuthorId", false, "AuthorId");
        public final static Property GroupName = new Property(12, String.class, "GroupName", false, "GroupName");
        public final static Property Avatar = new Property(13, String.class, "Avatar", false, "Avatar");
        /**
         * Only Id, DateLine and CreateTime are declared Long, so they are bound and read as 64-bit
         * values; the other numeric fields are Integer and are read back through getInt.
         */
        public final static Property DateLine = new Property(14, Long.class, "DateLine", false, "DateLine");
        public final static Property Message = new Property(15, String.class, "Message", false, "Message");
        public final static Property Digest = new Property(16, Integer.class, "Digest", false, "Digest");
        public final static Property Views = new Property(17, Integer.class, "Views", false, "Views");
        public final static Property Replies = new Property(18, Integer.class, "Replies", false, "Replies");
        public final static Property Quoteuser = new Property(19, String.class, "Quoteuser", false, "Quoteuser");
        public final static Property QuoteMsg = new Property(20, String.class, "QuoteMsg", false, "QuoteMsg");
        public final static Property Floor = new Property(21, String.class, "Floor", false, "Floor");
        public final static Property Favor = new Property(22, Integer.class, "Favor", false, "Favor");
        public final static Property TotalPage = new Property(23, Integer.class, "TotalPage", false, "TotalPage");
        public final static Property CreateTime = new Property(24, Long.class, "CreateTime", false, "CreateTime");
    };


    public PostDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PostDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // 'POST_DETAIL_ENTITY' (...), so running it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with no id bound gets a new
        // id from SQLite, and ids of deleted rows are not handed out again. Every other column is
        // nullable with no default.
        db.execSQL("CREATE TABLE " + constraint + "'POST_DETAIL_ENTITY' (" +
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ParamAuthorId' INTEGER," + // 1: ParamAuthorId
                "'Tid' INTEGER," + // 2: Tid
                "'Pid' INTEGER," + // 3: Pid
                "'Fid' INTEGER," + // 4: Fid
                "'Fname' TEXT," + // 5: Fname
                "'first' INTEGER," + // 6: first
                "'Title' TEXT," + // 7: Title
                "'ThreadUrl' TEXT," + // 8: ThreadUrl
                "'PostUrl' TEXT," + // 9: PostUrl
                "'Author' TEXT," + // 10: Author
                "'AuthorId' INTEGER," + // 11: AuthorId
                "'GroupName' TEXT," + // 12: GroupName
                "'Avatar' TEXT," + // 13: Avatar
                "'DateLine' INTEGER," + // 14: DateLine
                "'Message' TEXT," + // 15: Message
                "'Digest' INTEGER," + // 16: Digest
                "'Views' INTEGER," + // 17: Views
                "'Replies' INTEGER," + // 18: Replies
                "'Quoteuser' TEXT," + // 19: Quoteuser
                "'QuoteMsg' TEXT," + // 20: QuoteMsg
                "'Floor' TEXT," + // 21: Floor
                "'Favor' INTEGER," + // 22: Favor
                "'TotalPage' INTEGER," + // 23: TotalPage
                "'CreateTime' INTEGER);"); // 24: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS 'POST_DETAIL_ENTITY', which tolerates a
        // missing table; with false, execSQL throws an SQLException when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'POST_DETAIL_ENTITY'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, PostDetailEntity entity) {
        // A statement can be reused for many entities, so clearing first resets every slot to
        // NULL. Each block below binds only non-null fields, and a skipped slot then stays NULL
        // instead of keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        // Slot 1 is _id. Leaving it unbound on insert lets SQLite assign the key, while binding it
        // makes the row take exactly that id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Slots are 1-based, so each is the Properties ordinal plus one: ParamAuthorId at ordinal
        // 1 goes to slot 2, and CreateTime at ordinal 24 goes to slot 25.
        Integer ParamAuthorId = entity.getParamAuthorId();
        if (ParamAuthorId != null) {
            // The Integer is unboxed and widened to long for bindLong; SQLite stores it in the
            // INTEGER column either way.
            stmt.bindLong(2, ParamAuthorId);
        }
 
        Integer Tid = entity.getTid();
        if (Tid != null) {
            stmt.bindLong(3, Tid);
        }
 
        Integer Pid = entity.getPid();
        if (Pid != null) {
            stmt.bindLong(4, Pid);
        }
 
        Integer Fid = entity.getFid();
        if (Fid != null) {
            stmt.bindLong(5, Fid);
        }
 
        // Text fields use bindString. An empty string is bound as a real value, so only null
        // leaves the column NULL.
        String Fname = entity.getFname();
        if (Fname != null) {
            stmt.bindString(6, Fname);
        }
 
        Integer first = entity.getFirst();
        if (first != null) {
            stmt.bindLong(7, first);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(8, Title);
        }
 
        String ThreadUrl = entity.getThreadUrl();
        if (ThreadUrl != null) {
            stmt.bindString(9, ThreadUrl);
        }
 
        String PostUrl = entity.getPostUrl();
        if (PostUrl != null) {
            stmt.bindString(10, PostUrl);
        }
 
        String Author = entity.getAuthor();
        if (Author != null) {
            stmt.bindString(11, Author);
        }
 
        Integer AuthorId = entity.getAuthorId();
        if (AuthorId != null) {
            stmt.bindLong(12, AuthorId);
        }
 
        String GroupName = entity.getGroupName();
        if (GroupName != null) {
            stmt.bindString(13, GroupName);
        }
 
        String Avatar = entity.getAvatar();
        if (Avatar != null) {
            stmt.bindString(14, Avatar);
        }
 
        // DateLine is already a Long, so it binds without the widening that the Integer fields
        // need.
        Long DateLine = entity.getDateLine();
        if (DateLine != null) {
            stmt.bindLong(15, DateLine);
        }
 
        String Message = entity.getMessage();
        if (Message != null) {
            stmt.bindString(16, Message);
        }
 
        Integer Digest = entity.getDigest();
        if (Digest != null) {
            stmt.bindLong(17, Digest);
        }
 
        Integer Views = entity.getViews();
        if (Views != null) {
            stmt.bindLong(18, Views);
        }
 
        Integer Replies = entity.getReplies();
        if (Replies != null) {
            stmt.bindLong(19, Replies);
        }
 
        String Quoteuser = entity.getQuoteuser();
        if (Quoteuser != null) {
            stmt.bindString(20, Quoteuser);
        }
 
        String QuoteMsg = entity.getQuoteMsg();
        if (QuoteMsg != null) {
            stmt.bindString(21, QuoteMsg);
        }
 
        String Floor = entity.getFloor();
        if (Floor != null) {
            stmt.bindString(22, Floor);
        }
 
        Integer Favor = entity.getFavor();
        if (Favor != null) {
            stmt.bindLong(23, Favor);
        }
 
        Integer TotalPage = entity.getTotalPage();
        if (TotalPage != null) {
            stmt.bindLong(24, TotalPage);
        }
 
        Long CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            // Slot 25 is the last one. A new field would take slot 26 and needs a matching column
            // appended in createTable.
            stmt.bindLong(25, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the _id column at offset + 0 is read. isNull is checked first because the Cursor
        // contract leaves getLong's result for a NULL column undefined, and a NULL key therefore
        // comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PostDetailEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's 25 columns begin, for example 0 when the
        // row holds only this table. Arguments must follow the full constructor's parameter order,
        // which matches the ordinals, and each NULL column becomes null instead of a default
        // number.
        PostDetailEntity entity = new PostDetailEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // ParamAuthorId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // Tid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // Pid
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // Fid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Fname
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // first
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ThreadUrl
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PostUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Author
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // AuthorId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // GroupName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Avatar
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // DateLine
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Message
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // Digest
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // Views
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // Replies
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Quoteuser
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // QuoteMsg
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Floor
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // Favor
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // TotalPage
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PostDetailEntity entity, int offset) {
        // Overwrites every field of an existing object from the row. A NULL column resets the
        // matching field to null, so no value from the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParamAuthorId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setTid(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setPid(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setFid(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setFname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFirst(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThreadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPostUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuthorId(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setGroupName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAvatar(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDateLine(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setMessage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDigest(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setViews(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setReplies(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setQuoteuser(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQuoteMsg(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFloor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFavor(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setTotalPage(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setCreateTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PostDetailEntity entity, long rowId) {
        // The base calls this after an insert with the rowid SQLite returned. Because _id is
        // INTEGER PRIMARY KEY, that rowid is the _id value, and writing it back lets later update
        // or delete calls on the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PostDetailEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows the base's update methods to write changed fields back to the
        // entity's existing row.
        return true;
    }
    
}
