/*
 * Maps BbsReplyEntity objects to rows of the BBS_REPLY_ENTITY SQLite table through greenDAO's
 * AbstractDao. Properties lists the 26 columns by ordinal, and createTable and dropTable manage
 * the table. The two bindValues overloads copy an entity's fields into statement parameters 1 to
 * 26, and the two readEntity overloads copy cursor columns offset+0 to offset+25 back. Each
 * field's ordinal, its bind index minus one and its cursor offset must agree, so adding or moving
 * a column means changing Properties, createTable, both bindValues and both readEntity together.
 * The table has no primary key: the key type is Void and every key method returns null or false.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsReplyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Void key type means the DAO works with entities that carry no identity of their own, so rows
 * can only be told apart by their column values.
 */
public class BbsReplyEntityDao extends AbstractDao<BbsReplyEntity, Void> {

    /**
     * The same name is quoted in createTable and dropTable, so renaming the table means changing
     * all three.
     */
    public static final String TABLENAME = "BBS_REPLY_ENTITY";

    /**
     * Properties of entity BbsReplyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column's position in createTable and its offset in readEntity. No
         * property here is flagged as a key.
         */
        public final static Property Total = new Property(0, String.class, "total", false, "TOTAL");
        public final static Property PageNo = new Property(1, String.class, "pageNo", false, "PAGE_NO");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        public final static Property Selfname = new Property(4, String.class, "selfname", false, "SELFNAME");
        public final static Property PostContent = new Property(5, String.class, "postContent", false, "POST_CONTENT");
        public final static Property PostUsername = new Property(6, String.class, "postUsername", false, "POST_USERNAME");
        public final static Property PostUid = new Property(7, String.class, "postUid", false, "POST_UID");
        public final static Property PostAvatar = new Property(8, String.class, "postAvatar", false, "POST_AVATAR");
        public final static Property ThreadSubject = new Property(9, String.class, "threadSubject", false, "THREAD_SUBJECT");
        public final static Property ThreadAuthor = new Property(10, String.class, "threadAuthor", false, "THREAD_AUTHOR");
        public final static Property AuthorAvatar = new Property(11, String.class, "authorAvatar", false, "AUTHOR_AVATAR");
        public final static Property CommentContent = new Property(12, String.class, "commentContent", false, "COMMENT_CONTENT");
        public final static Property CommentAuthor = new Property(13, String.class, "commentAuthor", false, "COMMENT_AUTHOR");
        public final static Property CommentAuthorAvatar = new Property(14, String.class, "commentAuthorAvatar", false, "COMMENT_AUTHOR_AVATAR");
        public final static Property ThreadAuthorid = new Property(15, String.class, "threadAuthorid", false, "THREAD_AUTHORID");
        public final static Property CommentAuthorid = new Property(16, String.class, "commentAuthorid", false, "COMMENT_AUTHORID");
        public final static Property ActionUid = new Property(17, String.class, "actionUid", false, "ACTION_UID");
        /**
         * This is the only non-String column. Because it is a primitive long, the column is
         * declared NOT NULL and bindValues binds it with no null check.
         */
        public final static Property DbCreateTime = new Property(18, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property Tid = new Property(19, String.class, "tid", false, "TID");
        public final static Property Pid = new Property(20, String.class, "pid", false, "PID");
        public final static Property DavColor = new Property(21, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(22, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(23, String.class, "davName", false, "DAV_NAME");
        public final static Property ThreadType = new Property(24, String.class, "threadType", false, "THREAD_TYPE");
        /**
         * Ordinal 25 is the last one, so readEntity reads offset+0 through offset+25, 26 columns
         * in all.
         */
        public final static Property IsDynamic = new Property(25, String.class, "isDynamic", false, "IS_DYNAMIC");
    }


    /**
     * This constructor passes only the config to AbstractDao, with no session.
     */
    public BbsReplyEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This constructor passes the owning DaoSession to AbstractDao along with the config.
     */
    public BbsReplyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "BBS_REPLY_ENTITY"
        // (...), so calling it on an existing table does nothing. With false, SQLite reports an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in Property ordinal order. Every column except DB_CREATE_TIME is
        // nullable, and there is no primary key or unique constraint, so identical rows can be
        // stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_REPLY_ENTITY\" (" +
                "\"TOTAL\" TEXT," + // 0: total
                "\"PAGE_NO\" TEXT," + // 1: pageNo
                "\"USERNAME\" TEXT," + // 2: username
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"SELFNAME\" TEXT," + // 4: selfname
                "\"POST_CONTENT\" TEXT," + // 5: postContent
                "\"POST_USERNAME\" TEXT," + // 6: postUsername
                "\"POST_UID\" TEXT," + // 7: postUid
                "\"POST_AVATAR\" TEXT," + // 8: postAvatar
                "\"THREAD_SUBJECT\" TEXT," + // 9: threadSubject
                "\"THREAD_AUTHOR\" TEXT," + // 10: threadAuthor
                "\"AUTHOR_AVATAR\" TEXT," + // 11: authorAvatar
                "\"COMMENT_CONTENT\" TEXT," + // 12: commentContent
                "\"COMMENT_AUTHOR\" TEXT," + // 13: commentAuthor
                "\"COMMENT_AUTHOR_AVATAR\" TEXT," + // 14: commentAuthorAvatar
                "\"THREAD_AUTHORID\" TEXT," + // 15: threadAuthorid
                "\"COMMENT_AUTHORID\" TEXT," + // 16: commentAuthorid
                "\"ACTION_UID\" TEXT," + // 17: actionUid
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 18: dbCreateTime
                "\"TID\" TEXT," + // 19: tid
                "\"PID\" TEXT," + // 20: pid
                "\"DAV_COLOR\" TEXT," + // 21: davColor
                "\"DAV_IMG\" TEXT," + // 22: davImg
                "\"DAV_NAME\" TEXT," + // 23: davName
                "\"THREAD_TYPE\" TEXT," + // 24: threadType
                "\"IS_DYNAMIC\" TEXT);"); // 25: isDynamic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error. With false, SQLite
        // reports it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_REPLY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameter i holds the property with ordinal i-1. For example, PageNo (ordinal 1) is bound at
     * 2 and DbCreateTime (ordinal 18) at 19. Statement parameters are 1-based, while ordinals and
     * cursor offsets are 0-based.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsReplyEntity entity) {
        // Resetting every parameter to NULL first matters because null fields are skipped below.
        // Without it, a statement used again would keep the previous entity's value in those
        // parameters.
        stmt.clearBindings();
 
        String total = entity.getTotal();
        // A null getter result leaves parameter 1 unbound, and SQLite stores an unbound parameter
        // as NULL. Every String field below follows the same pattern.
        if (total != null) {
            stmt.bindString(1, total);
        }

        String pageNo = entity.getPageNo();
        if (pageNo != null) {
            stmt.bindString(2, pageNo);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String selfname = entity.getSelfname();
        if (selfname != null) {
            stmt.bindString(5, selfname);
        }

        String postContent = entity.getPostContent();
        if (postContent != null) {
            stmt.bindString(6, postContent);
        }

        String postUsername = entity.getPostUsername();
        if (postUsername != null) {
            stmt.bindString(7, postUsername);
        }

        String postUid = entity.getPostUid();
        if (postUid != null) {
            stmt.bindString(8, postUid);
        }

        String postAvatar = entity.getPostAvatar();
        if (postAvatar != null) {
            stmt.bindString(9, postAvatar);
        }

        String threadSubject = entity.getThreadSubject();
        if (threadSubject != null) {
            stmt.bindString(10, threadSubject);
        }

        String threadAuthor = entity.getThreadAuthor();
        if (threadAuthor != null) {
            stmt.bindString(11, threadAuthor);
        }

        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(12, authorAvatar);
        }

        String commentContent = entity.getCommentContent();
        if (commentContent != null) {
            stmt.bindString(13, commentContent);
        }

        String commentAuthor = entity.getCommentAuthor();
        if (commentAuthor != null) {
            stmt.bindString(14, commentAuthor);
        }

        String commentAuthorAvatar = entity.getCommentAuthorAvatar();
        if (commentAuthorAvatar != null) {
            stmt.bindString(15, commentAuthorAvatar);
        }

        String threadAuthorid = entity.getThreadAuthorid();
        if (threadAuthorid != null) {
            stmt.bindString(16, threadAuthorid);
        }

        String commentAuthorid = entity.getCommentAuthorid();
        if (commentAuthorid != null) {
            stmt.bindString(17, commentAuthorid);
        }

        String actionUid = entity.getActionUid();
        if (actionUid != null) {
            stmt.bindString(18, actionUid);
        }
        // There is no null check because the getter returns a primitive long, which matches the
        // NOT NULL column.
        stmt.bindLong(19, entity.getDbCreateTime());

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(20, tid);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(21, pid);
        }

        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(22, davColor);
        }

        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(23, davImg);
        }

        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(24, davName);
        }

        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(25, threadType);
        }

        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            // This is the last parameter, 26, which matches ordinal 25 and cursor offset+25.
            stmt.bindString(26, isDynamic);
        }
    }

    /**
     * This does the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement. Both must change together, or rows written through the two statement types
     * would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsReplyEntity entity) {
        // Clearing is needed for the same reason as in the other overload: skipped null fields
        // must end up NULL, not hold stale values.
        stmt.clearBindings();
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(1, total);
        }

        String pageNo = entity.getPageNo();
        if (pageNo != null) {
            stmt.bindString(2, pageNo);
        }

        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }

        String selfname = entity.getSelfname();
        if (selfname != null) {
            stmt.bindString(5, selfname);
        }

        String postContent = entity.getPostContent();
        if (postContent != null) {
            stmt.bindString(6, postContent);
        }

        String postUsername = entity.getPostUsername();
        if (postUsername != null) {
            stmt.bindString(7, postUsername);
        }

        String postUid = entity.getPostUid();
        if (postUid != null) {
            stmt.bindString(8, postUid);
        }

        String postAvatar = entity.getPostAvatar();
        if (postAvatar != null) {
            stmt.bindString(9, postAvatar);
        }

        String threadSubject = entity.getThreadSubject();
        if (threadSubject != null) {
            stmt.bindString(10, threadSubject);
        }

        String threadAuthor = entity.getThreadAuthor();
        if (threadAuthor != null) {
            stmt.bindString(11, threadAuthor);
        }

        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(12, authorAvatar);
        }

        String commentContent = entity.getCommentContent();
        if (commentContent != null) {
            stmt.bindString(13, commentContent);
        }

        String commentAuthor = entity.getCommentAuthor();
        if (commentAuthor != null) {
            stmt.bindString(14, commentAuthor);
        }

        String commentAuthorAvatar = entity.getCommentAuthorAvatar();
        if (commentAuthorAvatar != null) {
            stmt.bindString(15, commentAuthorAvatar);
        }

        String threadAuthorid = entity.getThreadAuthorid();
        if (threadAuthorid != null) {
            stmt.bindString(16, threadAuthorid);
        }

        String commentAuthorid = entity.getCommentAuthorid();
        if (commentAuthorid != null) {
            stmt.bindString(17, commentAuthorid);
        }

        String actionUid = entity.getActionUid();
        if (actionUid != null) {
            stmt.bindString(18, actionUid);
        }
        // This is bound without a null check here too, since the value is a primitive long.
        stmt.bindLong(19, entity.getDbCreateTime());

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(20, tid);
        }

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(21, pid);
        }

        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(22, davColor);
        }

        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(23, davImg);
        }

        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(24, davName);
        }

        String threadType = entity.getThreadType();
        if (threadType != null) {
            stmt.bindString(25, threadType);
        }

        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            stmt.bindString(26, isDynamic);
        }
    }

    /**
     * This always returns null because the table has no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from one row, starting at column offset so the row can be read from a
     * wider cursor. For example, with offset 5, total comes from column 5 and isDynamic from
     * column 30.
     */
    @Override
    public BbsReplyEntity readEntity(Cursor cursor, int offset) {
        // The constructor's 26 parameters must be in column order. The isNull checks turn SQL NULL
        // into Java null explicitly instead of relying on what getString returns for a NULL
        // column.
        BbsReplyEntity entity = new BbsReplyEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // total
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pageNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // selfname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // postContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // postUsername
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // postUid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // postAvatar
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // threadSubject
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // threadAuthor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // authorAvatar
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // commentContent
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // commentAuthor
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // commentAuthorAvatar
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // threadAuthorid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // commentAuthorid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // actionUid
            cursor.getLong(offset + 18), // dbCreateTime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // tid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // pid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // davColor
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // davImg
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // davName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // threadType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25) // isDynamic
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same column order and
     * offsets as the constructor overload, so an object can be refreshed in place.
     */
    @Override
    public void readEntity(Cursor cursor, BbsReplyEntity entity, int offset) {
        entity.setTotal(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPageNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelfname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPostContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPostUsername(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPostUid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPostAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setThreadSubject(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThreadAuthor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAuthorAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCommentContent(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCommentAuthor(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCommentAuthorAvatar(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setThreadAuthorid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCommentAuthorid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setActionUid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // This is read without isNull, like the constructor overload, because the column is NOT
        // NULL and the field is a primitive long.
        entity.setDbCreateTime(cursor.getLong(offset + 18));
        entity.setTid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDavColor(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDavImg(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDavName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setThreadType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIsDynamic(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
     }
    
    /**
     * Returns null because there is nowhere to store a key: the rowId SQLite assigns on insert is
     * dropped and not written into the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsReplyEntity entity, long rowId) {
        return null;
    }
    
    /**
     * Every entity yields null, since none has a key.
     */
    @Override
    public Void getKey(BbsReplyEntity entity) {
        return null;
    }

    /**
     * Always false, so no entity is reported as having a key, whatever its fields hold.
     */
    @Override    
    public boolean hasKey(BbsReplyEntity entity) {
        return false;
    }

    /**
     * Returning true reports that entity objects may be changed in place, which the setter-based
     * readEntity overload relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
