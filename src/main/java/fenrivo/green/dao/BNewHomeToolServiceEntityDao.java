/*
 * Stores BNewHomeToolServiceEntity objects in a four-column text table through greenDAO, with no
 * primary key. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a statement in column order, and the two readEntity methods turn a cursor
 * row back into an entity. Column position ties it all together: Property ordinal i, statement
 * parameter i+1 and cursor column offset+i must all name the same field. The key type is Void, so
 * the key methods return null or false and no single row can be looked up or deleted by key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BNewHomeToolServiceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BNEW_HOME_TOOL_SERVICE_ENTITY".
*/
public class BNewHomeToolServiceEntityDao extends AbstractDao<BNewHomeToolServiceEntity, Void> {

    public static final String TABLENAME = "BNEW_HOME_TOOL_SERVICE_ENTITY";

    /**
     * Properties of entity BNewHomeToolServiceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property carries ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable, because readEntity uses it
         * as the cursor index.
         */
        public final static Property ToolsType = new Property(0, String.class, "toolsType", false, "TOOLS_TYPE");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ImgPath = new Property(2, String.class, "imgPath", false, "IMG_PATH");
        public final static Property Link = new Property(3, String.class, "link", false, "LINK");
    }


    public BNewHomeToolServiceEntityDao(DaoConfig config) {
        super(config);
    }

    public BNewHomeToolServiceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists. With
        // false, a second call fails because SQLite will not create a table that is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BNEW_HOME_TOOL_SERVICE_ENTITY\" (" + //
                "\"TOOLS_TYPE\" TEXT," + // 0: toolsType
                "\"NAME\" TEXT," + // 1: name
                "\"IMG_PATH\" TEXT," + // 2: imgPath
                "\"LINK\" TEXT);"); // 3: link
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BNEW_HOME_TOOL_SERVICE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BNewHomeToolServiceEntity entity) {
        // greenDAO reuses prepared statements across entities, so old bindings are cleared first.
        // Without this, a null field here would keep the previous entity's value instead of being
        // stored as NULL.
        stmt.clearBindings();
 
        String toolsType = entity.getToolsType();
        if (toolsType != null) {
            // Parameter indexes start at 1, one above the Property ordinal: toolsType is ordinal 0
            // and binds at 1, link is ordinal 3 and binds at 4. A null field is left unbound, and
            // SQLite stores an unbound parameter as NULL.
            stmt.bindString(1, toolsType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(4, link);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BNewHomeToolServiceEntity entity) {
        // Binds the same values as the DatabaseStatement overload but on Android's
        // SQLiteStatement. Both must stay identical, or stored rows would differ depending on
        // which path the base class takes.
        stmt.clearBindings();
 
        String toolsType = entity.getToolsType();
        if (toolsType != null) {
            stmt.bindString(1, toolsType);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(3, imgPath);
        }
 
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(4, link);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BNewHomeToolServiceEntity readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so the entity may follow other columns in a joined
        // row. With offset 2, toolsType comes from column 2 and link from column 5. SQL NULL
        // becomes a null field.
        BNewHomeToolServiceEntity entity = new BNewHomeToolServiceEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // toolsType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imgPath
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // link
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BNewHomeToolServiceEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, using the same offset
        // arithmetic as the constructing overload.
        entity.setToolsType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImgPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Void updateKeyAfterInsert(BNewHomeToolServiceEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BNewHomeToolServiceEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BNewHomeToolServiceEntity entity) {
        // Always false, so the base class treats every entity of this table as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
