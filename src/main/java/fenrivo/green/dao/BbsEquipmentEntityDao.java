package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_EQUIPMENT_ENTITY".
*/
public class BbsEquipmentEntityDao extends AbstractDao<BbsEquipmentEntity, Void> {

    public static final String TABLENAME = "BBS_EQUIPMENT_ENTITY";

    /**
     * Properties of entity BbsEquipmentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property NickName = new Property(0, String.class, "nickName", false, "NICK_NAME");
        public final static Property BrandName = new Property(1, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(2, String.class, "modelName", false, "MODEL_NAME");
    }


    public BbsEquipmentEntityDao(DaoConfig config) {
        super(config);
    }

    public BbsEquipmentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_EQUIPMENT_ENTITY\" (" + //
                "\"NICK_NAME\" TEXT," + // 0: nickName
                "\"BRAND_NAME\" TEXT," + // 1: brandName
                "\"MODEL_NAME\" TEXT);"); // 2: modelName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_EQUIPMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsEquipmentEntity entity) {
        stmt.clearBindings();
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(1, nickName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(2, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(3, modelName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsEquipmentEntity entity) {
        stmt.clearBindings();
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(1, nickName);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(2, brandName);
        }
 
        String modelName = entity.getModelName();
        if (modelName != null) {
            stmt.bindString(3, modelName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public BbsEquipmentEntity readEntity(Cursor cursor, int offset) {
        BbsEquipmentEntity entity = new BbsEquipmentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // nickName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // modelName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsEquipmentEntity entity, int offset) {
        entity.setNickName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(BbsEquipmentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsEquipmentEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BbsEquipmentEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
