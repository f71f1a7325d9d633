/*
 * Stores BbsPublishEntity objects in a keyless SQLite table of twelve columns through greenDAO's
 * AbstractDao. Ten text columns are nullable and are bound or read only when non-null. The two int
 * fields at positions 3 and 4 are NOT NULL and always bound. Both bindValues overloads write the
 * same positional parameters. Both readEntity overloads read the same cursor positions, one
 * building a new entity through its twelve-argument constructor and one refreshing an existing
 * instance through setters.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_PUBLISH_ENTITY".
*/
public class BbsPublishEntityDao extends AbstractDao<BbsPublishEntity, Void> {

    /**
     * Also written out literally in createTable and dropTable, so renaming the table means editing
     * all three.
     */
    public static final String TABLENAME = "BBS_PUBLISH_ENTITY";

    /**
     * Properties of entity BbsPublishEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 11 in createTable column order, and a field's statement parameter
         * is its ordinal plus one, so Tags at ordinal 11 binds to parameter 12.
         */
        public final static Property ItemTypeStr = new Property(0, String.class, "itemTypeStr", false, "ITEM_TYPE_STR");
        public final static Property Desc = new Property(1, String.class, "desc", false, "DESC");
        public final static Property MPath = new Property(2, String.class, "mPath", false, "M_PATH");
        /**
         * ImageState and ItemType are int, which is why their columns carry NOT NULL and their
         * values skip the null checks.
         */
        public final static Property ImageState = new Property(3, int.class, "imageState", false, "IMAGE_STATE");
        public final static Property ItemType = new Property(4, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property ThumPath = new Property(5, String.class, "thumPath", false, "THUM_PATH");
        public final static Property Digest = new Property(6, String.class, "digest", false, "DIGEST");
        public final static Property FildId = new Property(7, String.class, "fildId", false, "FILD_ID");
        public final static Property Img = new Property(8, String.class, "img", false, "IMG");
        public final static Property Url = new Property(9, String.class, "url", false, "URL");
        public final static Property Hint = new Property(10, String.class, "hint", false, "HINT");
        public final static Property Tags = new Property(11, String.class, "tags", false, "TAGS");
    }


    public BbsPublishEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsPublishEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space separates the optional clause from the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Inserting a column anywhere but at the end shifts every later ordinal, bind index and
        // cursor position in this class.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_PUBLISH_ENTITY\" (" + //
                "\"ITEM_TYPE_STR\" TEXT," + // 0: itemTypeStr
                "\"DESC\" TEXT," + // 1: desc
                "\"M_PATH\" TEXT," + // 2: mPath
                "\"IMAGE_STATE\" INTEGER NOT NULL," + // 3: imageState
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 4: itemType
                "\"THUM_PATH\" TEXT," + // 5: thumPath
                "\"DIGEST\" TEXT," + // 6: digest
                "\"FILD_ID\" TEXT," + // 7: fildId
                "\"IMG\" TEXT," + // 8: img
                "\"URL\" TEXT," + // 9: url
                "\"HINT\" TEXT," + // 10: hint
                "\"TAGS\" TEXT);"); // 11: tags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_PUBLISH_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes parameters 1 to 12 in column order; nullable text fields that are null stay unbound.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsPublishEntity entity) {
        // The statement is reused across entities, so clearing first turns each skipped nullable
        // field into NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String itemTypeStr = entity.getItemTypeStr();
        if (itemTypeStr != null) {
            stmt.bindString(1, itemTypeStr);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }
 
        String mPath = entity.getMPath();
        if (mPath != null) {
            stmt.bindString(3, mPath);
        }
        // The two int fields sit between text fields and are bound unconditionally at parameters 4
        // and 5, each widened to long.
        stmt.bindLong(4, entity.getImageState());
        stmt.bindLong(5, entity.getItemType());
 
        String thumPath = entity.getThumPath();
        if (thumPath != null) {
            stmt.bindString(6, thumPath);
        }
 
        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(7, digest);
        }
 
        String fildId = entity.getFildId();
        if (fildId != null) {
            stmt.bindString(8, fildId);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String hint = entity.getHint();
        if (hint != null) {
            stmt.bindString(11, hint);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(12, tags);
        }
    }

    /**
     * Same mapping for a raw SQLiteStatement; any change to one overload must be copied to the
     * other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsPublishEntity entity) {
        stmt.clearBindings();
 
        String itemTypeStr = entity.getItemTypeStr();
        if (itemTypeStr != null) {
            stmt.bindString(1, itemTypeStr);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(2, desc);
        }
 
        String mPath = entity.getMPath();
        if (mPath != null) {
            stmt.bindString(3, mPath);
        }
        stmt.bindLong(4, entity.getImageState());
        stmt.bindLong(5, entity.getItemType());
 
        String thumPath = entity.getThumPath();
        if (thumPath != null) {
            stmt.bindString(6, thumPath);
        }
 
        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(7, digest);
        }
 
        String fildId = entity.getFildId();
        if (fildId != null) {
            stmt.bindString(8, fildId);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(9, img);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(10, url);
        }
 
        String hint = entity.getHint();
        if (hint != null) {
            stmt.bindString(11, hint);
        }
 
        String tags = entity.getTags();
        if (tags != null) {
            stmt.bindString(12, tags);
        }
    }

    /**
     * With no key column there is nothing to read, so the key is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Arguments are passed in column order, so the constructor's parameter order must match it.
     * With offset 2, itemTypeStr is read from column 2 and tags from column 13. The two ints are
     * read with getInt and no isNull check, because their columns are NOT NULL.
     */
    @Override
    public BbsPublishEntity readEntity(Cursor cursor, int offset) {
        BbsPublishEntity entity = new BbsPublishEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // itemTypeStr
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // desc
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mPath
            cursor.getInt(offset + 3), // imageState
            cursor.getInt(offset + 4), // itemType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // thumPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // digest
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fildId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hint
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // tags
        );
        return entity;
    }

    /**
     * Refills an existing instance from the same positions, overwriting every field, so a NULL
     * text column sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, BbsPublishEntity entity, int offset) {
        entity.setItemTypeStr(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDesc(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // The int fields are read without isNull because their columns are NOT NULL.
        entity.setImageState(cursor.getInt(offset + 3));
        entity.setItemType(cursor.getInt(offset + 4));
        entity.setThumPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDigest(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFildId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHint(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTags(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    /**
     * The insert row id is not stored anywhere, since the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsPublishEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsPublishEntity entity) {
        return null;
    }

    /**
     * Always false, matching getKey's null result.
     */
    @Override
    public boolean hasKey(BbsPublishEntity entity) {
        return false;
    }

    /**
     * True fits the setter-based readEntity overload above, which rewrites an existing instance in
     * place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
