/*
 * Stores club index entries, each a pair of a club id and a club name, in a two-column SQLite
 * table through greenDAO's AbstractDao, with no primary key (key type Void). The static
 * createTable and dropTable methods manage the schema. The bindValues overloads copy an entity's
 * two fields into parameters 1 and 2 of an insert statement, and the readEntity methods build a
 * new entity or refill an existing one from a cursor row. Column order is shared by Properties,
 * the CREATE TABLE text, the bind indices and the cursor offsets, so all four must change
 * together.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_CLUB_INDEX_ENTITY".
*/
public class BbsClubIndexEntityDao extends AbstractDao<BbsClubIndexEntity, Void> {

    public static final String TABLENAME = "BBS_CLUB_INDEX_ENTITY";

    /**
     * Properties of entity BbsClubIndexEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is this column's cursor position relative to the read offset and one less than
         * its bind index; false marks it as not a key.
         */
        public final static Property ClubId = new Property(0, String.class, "clubId", false, "CLUB_ID");
        public final static Property ClubName = new Property(1, String.class, "clubName", false, "CLUB_NAME");
    }


    public BbsClubIndexEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsClubIndexEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // on an existing table; with false a repeated call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is declared key or unique, so the same clubId can be inserted into
        // several rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_CLUB_INDEX_ENTITY\" (" + //
                "\"CLUB_ID\" TEXT," + // 0: clubId
                "\"CLUB_NAME\" TEXT);"); // 1: clubName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_CLUB_INDEX_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsClubIndexEntity entity) {
        // Clearing first means a null field leaves its parameter unbound and is written as SQL
        // NULL, not a value left over from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(1, clubId);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(2, clubName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsClubIndexEntity entity) {
        // Must bind the same indices as the DatabaseStatement overload above.
        stmt.clearBindings();
 
        String clubId = entity.getClubId();
        if (clubId != null) {
            stmt.bindString(1, clubId);
        }
 
        String clubName = entity.getClubName();
        if (clubName != null) {
            stmt.bindString(2, clubName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, every key method here answers null or false, so rows can only be
        // reached through queries on the two properties.
        return null;
    }    

    @Override
    public BbsClubIndexEntity readEntity(Cursor cursor, int offset) {
        BbsClubIndexEntity entity = new BbsClubIndexEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // clubId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // clubName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsClubIndexEntity entity, int offset) {
        entity.setClubId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setClubName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsClubIndexEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsClubIndexEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsClubIndexEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
