/*
 * Stores ArticleListEntity objects, six text fields per article, in a SQLite table without a
 * primary key, through greenDAO's AbstractDao. greenDAO fills insert statements through bindValues
 * and rebuilds objects through readEntity at a caller-given cursor offset. The key hooks report no
 * key at all. The column order image, title, is_original, shareCount, publicTime, link is shared
 * by every method here and by the Properties ordinals, so adding or moving a column means changing
 * all of them together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.information.model.ArticleListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ARTICLE_LIST_ENTITY".
*/
public class ArticleListEntityDao extends AbstractDao<ArticleListEntity, Void> {

    public static final String TABLENAME = "ARTICLE_LIST_ENTITY";

    /**
     * Properties of entity ArticleListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag (false for
         * every column here) and the upper-case column name used in SQL.
         */
        public final static Property Image = new Property(0, String.class, "image", false, "IMAGE");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        /**
         * The field name's underscore carries into the column name, giving IS_ORIGINAL.
         */
        public final static Property Is_original = new Property(2, String.class, "is_original", false, "IS_ORIGINAL");
        /**
         * Share count is kept as a String, so the column is TEXT. Sorting on SHARE_COUNT in SQL
         * compares text: "9" sorts after "10".
         */
        public final static Property ShareCount = new Property(3, String.class, "shareCount", false, "SHARE_COUNT");
        public final static Property PublicTime = new Property(4, String.class, "publicTime", false, "PUBLIC_TIME");
        public final static Property Link = new Property(5, String.class, "link", false, "LINK");
    }


    public ArticleListEntityDao(DaoConfig config) {
        super(config);
    }

    public ArticleListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared as a key or as unique, so inserting the same article twice gives
        // two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ARTICLE_LIST_ENTITY\" (" + //
                "\"IMAGE\" TEXT," + // 0: image
                "\"TITLE\" TEXT," + // 1: title
                "\"IS_ORIGINAL\" TEXT," + // 2: is_original
                "\"SHARE_COUNT\" TEXT," + // 3: shareCount
                "\"PUBLIC_TIME\" TEXT," + // 4: publicTime
                "\"LINK\" TEXT);"); // 5: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTICLE_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArticleListEntity entity) {
        // Clearing first means a field left null below stays NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // Bind positions are ordinal plus one: image is 1 and link is 6.
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(1, image);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String is_original = entity.getIs_original();
        if (is_original != null) {
            stmt.bindString(3, is_original);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(4, shareCount);
        }
 
        String publicTime = entity.getPublicTime();
        if (publicTime != null) {
            stmt.bindString(5, publicTime);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArticleListEntity entity) {
        // Same six bindings for Android's SQLiteStatement. Keep the positions identical to the
        // overload above.
        stmt.clearBindings();
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(1, image);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String is_original = entity.getIs_original();
        if (is_original != null) {
            stmt.bindString(3, is_original);
        }
 
        String shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindString(4, shareCount);
        }
 
        String publicTime = entity.getPublicTime();
        if (publicTime != null) {
            stmt.bindString(5, publicTime);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(6, link);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from the cursor.
        return null;
    }    

    @Override
    public ArticleListEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the column order. With offset 0 link is cursor column 5; with offset 6,
        // such as when this table's columns follow six others in a joined row, link is column 11.
        ArticleListEntity entity = new ArticleListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // image
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // is_original
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // shareCount
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // publicTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ArticleListEntity entity, int offset) {
        // Updates an existing object in place from the same six positions, so it keeps the same
        // ordering rules as the constructor path.
        entity.setImage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIs_original(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShareCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPublicTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLink(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /**
     * The new row id is ignored because the entity has no field for it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ArticleListEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ArticleListEntity entity) {
        return null;
    }

    /**
     * Always false: greenDAO never sees an ArticleListEntity as already stored under a key.
     */
    @Override
    public boolean hasKey(ArticleListEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
