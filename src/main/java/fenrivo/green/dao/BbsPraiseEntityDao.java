/*
 * Maps BbsPraiseEntity objects to and from the SQLite table BBS_PRAISE_ENTITY through greenDAO's
 * AbstractDao, with 27 columns and no primary key (the key type is Void). createTable and
 * dropTable manage the schema. The two bindValues overloads copy entity fields into statement
 * parameters 1 to 27 for inserts and updates. The two readEntity methods turn a cursor row back
 * into an entity, reading columns offset+0 to offset+26. Properties, the CREATE TABLE column list,
 * the bind indexes and the cursor offsets all follow one shared column order, so adding, removing
 * or reordering a field means changing all four in step.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsPraiseEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BBS_PRAISE_ENTITY".
*/
public class BbsPraiseEntityDao extends AbstractDao<BbsPraiseEntity, Void> {

    /**
     * Table name used by greenDAO; createTable and dropTable spell the same name out in their SQL,
     * so renaming it means changing those strings too.
     */
    public static final String TABLENAME = "BBS_PRAISE_ENTITY";

    /**
     * Properties of entity BbsPraiseEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal is the cursor offset used in readEntity, and ordinal plus one is the
         * parameter index used in bindValues, e.g. AnsContent has ordinal 0, cursor column
         * offset+0 and bind index 1.
         */
        public final static Property AnsContent = new Property(0, String.class, "ansContent", false, "ANS_CONTENT");
        public final static Property AuthorAvatar = new Property(1, String.class, "authorAvatar", false, "AUTHOR_AVATAR");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property PostContent = new Property(3, String.class, "postContent", false, "POST_CONTENT");
        public final static Property QuesAuthor = new Property(4, String.class, "quesAuthor", false, "QUES_AUTHOR");
        public final static Property QuesSubject = new Property(5, String.class, "quesSubject", false, "QUES_SUBJECT");
        public final static Property Selfname = new Property(6, String.class, "selfname", false, "SELFNAME");
        public final static Property ThreadAuthor = new Property(7, String.class, "threadAuthor", false, "THREAD_AUTHOR");
        public final static Property ThreadSubject = new Property(8, String.class, "threadSubject", false, "THREAD_SUBJECT");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Username = new Property(11, String.class, "username", false, "USERNAME");
        public final static Property PageNo = new Property(12, String.class, "pageNo", false, "PAGE_NO");
        public final static Property Total = new Property(13, String.class, "total", false, "TOTAL");
        /**
         * The only non-String property: a primitive long, so it can never be null, which is why
         * its column is declared NOT NULL and it is bound without a null check.
         */
        public final static Property DbCreateTime = new Property(14, long.class, "dbCreateTime", false, "DB_CREATE_TIME");
        public final static Property ThreadAuthorid = new Property(15, String.class, "threadAuthorid", false, "THREAD_AUTHORID");
        public final static Property CommentAuthorid = new Property(16, String.class, "commentAuthorid", false, "COMMENT_AUTHORID");
        public final static Property ActionUid = new Property(17, String.class, "actionUid", false, "ACTION_UID");
        public final static Property Tid = new Property(18, String.class, "tid", false, "TID");
        public final static Property Pid = new Property(19, String.class, "pid", false, "PID");
        public final static Property Qid = new Property(20, String.class, "qid", false, "QID");
        public final static Property Aid = new Property(21, String.class, "aid", false, "AID");
        public final static Property DavColor = new Property(22, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(23, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(24, String.class, "davName", false, "DAV_NAME");
        public final static Property Tag = new Property(25, String.class, "tag", false, "TAG");
        /**
         * Last property, ordinal 26, so 27 columns in all; a new property would take ordinal 27,
         * column offset+27 and bind index 28.
         */
        public final static Property IsDynamic = new Property(26, String.class, "isDynamic", false, "IS_DYNAMIC");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public BbsPraiseEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also passes the owning DaoSession to the base
     * class.
     */
    public BbsPraiseEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement begins "CREATE TABLE IF NOT EXISTS
        // \"BBS_PRAISE_ENTITY\" (", so calling it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY and only DB_CREATE_TIME is NOT NULL, so every other
        // column accepts NULL, and identical rows can be inserted more than once because no
        // constraint rejects duplicates.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_PRAISE_ENTITY\" (" +
                "\"ANS_CONTENT\" TEXT," + // 0: ansContent
                "\"AUTHOR_AVATAR\" TEXT," + // 1: authorAvatar
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"POST_CONTENT\" TEXT," + // 3: postContent
                "\"QUES_AUTHOR\" TEXT," + // 4: quesAuthor
                "\"QUES_SUBJECT\" TEXT," + // 5: quesSubject
                "\"SELFNAME\" TEXT," + // 6: selfname
                "\"THREAD_AUTHOR\" TEXT," + // 7: threadAuthor
                "\"THREAD_SUBJECT\" TEXT," + // 8: threadSubject
                "\"TITLE\" TEXT," + // 9: title
                "\"TYPE\" TEXT," + // 10: type
                "\"USERNAME\" TEXT," + // 11: username
                "\"PAGE_NO\" TEXT," + // 12: pageNo
                "\"TOTAL\" TEXT," + // 13: total
                "\"DB_CREATE_TIME\" INTEGER NOT NULL ," + // 14: dbCreateTime
                "\"THREAD_AUTHORID\" TEXT," + // 15: threadAuthorid
                "\"COMMENT_AUTHORID\" TEXT," + // 16: commentAuthorid
                "\"ACTION_UID\" TEXT," + // 17: actionUid
                "\"TID\" TEXT," + // 18: tid
                "\"PID\" TEXT," + // 19: pid
                "\"QID\" TEXT," + // 20: qid
                "\"AID\" TEXT," + // 21: aid
                "\"DAV_COLOR\" TEXT," + // 22: davColor
                "\"DAV_IMG\" TEXT," + // 23: davImg
                "\"DAV_NAME\" TEXT," + // 24: davName
                "\"TAG\" TEXT," + // 25: tag
                "\"IS_DYNAMIC\" TEXT);"); // 26: isDynamic
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the SQL is just "DROP TABLE \"BBS_PRAISE_ENTITY\"", which SQLite
        // rejects with an error when the table is absent; with true the missing table is silently
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_PRAISE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsPraiseEntity entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL; if a statement is reused, a null field would otherwise keep the value bound for
        // the previous entity.
        stmt.clearBindings();
 
        String ansContent = entity.getAnsContent();
        if (ansContent != null) {
            // SQL parameter indexes start at 1, so each field binds at its Property ordinal plus
            // one.
            stmt.bindString(1, ansContent);
        }
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(2, authorAvatar);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String postContent = entity.getPostContent();
        if (postContent != null) {
            stmt.bindString(4, postContent);
        }
 
        String quesAuthor = entity.getQuesAuthor();
        if (quesAuthor != null) {
            stmt.bindString(5, quesAuthor);
        }
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(6, quesSubject);
        }
 
        String selfname = entity.getSelfname();
        if (selfname != null) {
            stmt.bindString(7, selfname);
        }
 
        String threadAuthor = entity.getThreadAuthor();
        if (threadAuthor != null) {
            stmt.bindString(8, threadAuthor);
        }
 
        String threadSubject = entity.getThreadSubject();
        if (threadSubject != null) {
            stmt.bindString(9, threadSubject);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(12, username);
        }
 
        String pageNo = entity.getPageNo();
        if (pageNo != null) {
            stmt.bindString(13, pageNo);
        }
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(14, total);
        }
        // Always bound, with no null check, because the getter returns a primitive long; this
        // keeps the NOT NULL column filled on every insert.
        stmt.bindLong(15, entity.getDbCreateTime());
 
        String threadAuthorid = entity.getThreadAuthorid();
        if (threadAuthorid != null) {
            // From here on the indexes continue at ordinal plus one after the long column, e.g.
            // threadAuthorid with ordinal 15 binds at 16.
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
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(19, tid);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(20, pid);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(21, qid);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(22, aid);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(23, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(24, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(25, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(26, tag);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            // Index 27 is the last parameter and matches the 27th column, IS_DYNAMIC, in the
            // CREATE TABLE statement.
            stmt.bindString(27, isDynamic);
        }
    }

    /**
     * Android SQLiteStatement overload with the same binding steps as the DatabaseStatement
     * version; the two must list fields at identical indexes or the two statement paths would
     * write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsPraiseEntity entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up as
        // NULL rather than a stale earlier value.
        stmt.clearBindings();
 
        String ansContent = entity.getAnsContent();
        if (ansContent != null) {
            stmt.bindString(1, ansContent);
        }
 
        String authorAvatar = entity.getAuthorAvatar();
        if (authorAvatar != null) {
            stmt.bindString(2, authorAvatar);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String postContent = entity.getPostContent();
        if (postContent != null) {
            stmt.bindString(4, postContent);
        }
 
        String quesAuthor = entity.getQuesAuthor();
        if (quesAuthor != null) {
            stmt.bindString(5, quesAuthor);
        }
 
        String quesSubject = entity.getQuesSubject();
        if (quesSubject != null) {
            stmt.bindString(6, quesSubject);
        }
 
        String selfname = entity.getSelfname();
        if (selfname != null) {
            stmt.bindString(7, selfname);
        }
 
        String threadAuthor = entity.getThreadAuthor();
        if (threadAuthor != null) {
            stmt.bindString(8, threadAuthor);
        }
 
        String threadSubject = entity.getThreadSubject();
        if (threadSubject != null) {
            stmt.bindString(9, threadSubject);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(12, username);
        }
 
        String pageNo = entity.getPageNo();
        if (pageNo != null) {
            stmt.bindString(13, pageNo);
        }
 
        String total = entity.getTotal();
        if (total != null) {
            stmt.bindString(14, total);
        }
        // Bound at index 15 without a null check, exactly as in the DatabaseStatement overload.
        stmt.bindLong(15, entity.getDbCreateTime());
 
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
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(19, tid);
        }
 
        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(20, pid);
        }
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(21, qid);
        }
 
        String aid = entity.getAid();
        if (aid != null) {
            stmt.bindString(22, aid);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(23, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(24, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(25, davName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(26, tag);
        }
 
        String isDynamic = entity.getIsDynamic();
        if (isDynamic != null) {
            // Final parameter, index 27, mirroring the other overload's last bind.
            stmt.bindString(27, isDynamic);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null whatever the cursor holds.
        return null;
    }    

    @Override
    public BbsPraiseEntity readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal, so the entity's columns can begin partway
        // through a wider row; with offset 5, ansContent comes from column 5 and isDynamic from
        // column 31. A NULL column yields a null field, and the values go to the constructor in
        // column order.
        BbsPraiseEntity entity = new BbsPraiseEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ansContent
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // authorAvatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // postContent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // quesAuthor
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // quesSubject
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // selfname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // threadAuthor
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // threadSubject
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // username
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pageNo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // total
            cursor.getLong(offset + 14), // dbCreateTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // threadAuthorid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // commentAuthorid
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // actionUid
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // tid
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // pid
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // qid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // aid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // davColor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // davImg
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // davName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // tag
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26) // isDynamic
        );
        // Returns a new instance; the three-argument readEntity instead fills one that already
        // exists.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor, using the same offsets as the
     * constructor path, so both readers must change together.
     */
    @Override
    public void readEntity(Cursor cursor, BbsPraiseEntity entity, int offset) {
        // Each String field is set to null when its column is NULL, so a field set in memory is
        // cleared if the row holds NULL.
        entity.setAnsContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAuthorAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPostContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuesAuthor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setQuesSubject(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSelfname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setThreadAuthor(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThreadSubject(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsername(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPageNo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotal(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Read with getLong and no null check, relying on the NOT NULL column, and set through the
        // primitive setter.
        entity.setDbCreateTime(cursor.getLong(offset + 14));
        entity.setThreadAuthorid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCommentAuthorid(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setActionUid(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTid(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPid(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setQid(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDavColor(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDavImg(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDavName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTag(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Last column, offset plus 26, matching the final constructor argument and bind index 27.
        entity.setIsDynamic(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
     }
    
    /**
     * The rowId SQLite returns after an insert is not stored on the entity, because there is no
     * key property to receive it, so the method returns null.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsPraiseEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null: the entity carries no key, so greenDAO cannot identify a particular row from
     * it.
     */
    @Override
    public Void getKey(BbsPraiseEntity entity) {
        return null;
    }

    /**
     * Always false, so every entity reports as having no key.
     */
    @Override
    public boolean hasKey(BbsPraiseEntity entity) {
        return false;
    }

    /**
     * Returns true, telling the base class that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
