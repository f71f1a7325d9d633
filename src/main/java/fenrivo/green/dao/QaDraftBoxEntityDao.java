/*
 * Maps QaDraftBoxEntity objects to a keyless four-column table holding three nullable text columns
 * and a required integer that stores a boolean flag. createTable and dropTable manage the schema.
 * bindValues writes fields into statements at indices 1 to 4, and the readEntity methods read them
 * back from cursor offsets 0 to 3, either through the four-argument constructor or through
 * setters. With a Void key, no method ever reports or assigns a key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QaDraftBoxEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QA_DRAFT_BOX_ENTITY".
*/
public class QaDraftBoxEntityDao extends AbstractDao<QaDraftBoxEntity, Void> {

    public static final String TABLENAME = "QA_DRAFT_BOX_ENTITY";

    /**
     * Properties of entity QaDraftBoxEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used in readEntity and, plus one, the bind
         * indices used in bindValues.
         */
        public final static Property Title = new Property(0, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        /**
         * A primitive boolean property, stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsAllowTel = new Property(3, boolean.class, "isAllowTel", false, "IS_ALLOW_TEL");
    }


    public QaDraftBoxEntityDao(DaoConfig config) {
        super(config);
    }

    public QaDraftBoxEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Without ifNotExists, running this on a database that already has the table fails; no
        // column is declared a primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"QA_DRAFT_BOX_ENTITY\" (" + //
                "\"TITLE\" TEXT," + // 0: title
                "\"CONTENT\" TEXT," + // 1: content
                "\"IMAGE\" TEXT," + // 2: image
                "\"IS_ALLOW_TEL\" INTEGER NOT NULL);"); // 3: isAllowTel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, IF EXISTS is added, so dropping an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QA_DRAFT_BOX_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so that a null title, content or image for this entity is stored as
     * NULL instead of keeping a value bound for an earlier entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, QaDraftBoxEntity entity) {
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        // Always bound, because a primitive boolean cannot be null: true is stored as 1 and false
        // as 0.
        stmt.bindLong(4, entity.getIsAllowTel() ? 1L: 0L);
    }

    /**
     * Mirror of the overload above for Android's SQLiteStatement; both must bind the same values
     * at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QaDraftBoxEntity entity) {
        stmt.clearBindings();
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(1, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
        stmt.bindLong(4, entity.getIsAllowTel() ? 1L: 0L);
    }

    /**
     * Returns null for every row because the table has no key column.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * The values go to the constructor by position in title, content, image, isAllowTel order, so
     * that constructor's parameter order must match these offsets.
     */
    @Override
    public QaDraftBoxEntity readEntity(Cursor cursor, int offset) {
        QaDraftBoxEntity entity = new QaDraftBoxEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // title
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.getShort(offset + 3) != 0 // isAllowTel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QaDraftBoxEntity entity, int offset) {
        entity.setTitle(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any nonzero stored value counts as true; for example 1 and 2 both read as true, and only
        // 0 reads as false.
        entity.setIsAllowTel(cursor.getShort(offset + 3) != 0);
     }

    /**
     * There is no key field to receive the new row id, so it is dropped and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(QaDraftBoxEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Both key methods answer "no key" for every entity, matching the Void key type.
     */
    @Override
    public Void getKey(QaDraftBoxEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(QaDraftBoxEntity entity) {
        return false;
    }

    /**
     * Reports entity objects as updatable; the three-argument readEntity already changes an
     * existing entity through its setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
