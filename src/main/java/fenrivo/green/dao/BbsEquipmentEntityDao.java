/*
 * Stores equipment records in a 15-column SQLite table through a greenDAO AbstractDao whose key
 * type is Void, so these rows carry no primary key. Each property's ordinal ties together its
 * column position in createTable, its 1-based parameter in both bindValues methods and its 0-based
 * cursor position in readEntity. Thirteen columns are TEXT; total and dbcreatetime are INTEGER.
 * readKey, getKey and updateKeyAfterInsert always return null and hasKey always returns false, so
 * no entity receives or reports a key, and rows are written and read purely by column position.
 */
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
        /**
         * Each Property records the ordinal, Java type, field name, primary-key flag and column
         * name; query conditions built from it use the column name given here.
         */
        public final static Property NickName = new Property(0, String.class, "nickName", false, "NICK_NAME");
        public final static Property BrandName = new Property(1, String.class, "brandName", false, "BRAND_NAME");
        public final static Property ModelName = new Property(2, String.class, "modelName", false, "MODEL_NAME");
        /**
         * Despite its name, id is an ordinary TEXT column with the primary-key flag false, so it
         * gives the table no key.
         */
        public final static Property Id = new Property(3, String.class, "id", false, "ID");
        public final static Property CatId = new Property(4, String.class, "catId", false, "CAT_ID");
        public final static Property CatName = new Property(5, String.class, "catName", false, "CAT_NAME");
        public final static Property Uid = new Property(6, String.class, "uid", false, "UID");
        public final static Property BrandId = new Property(7, String.class, "brandId", false, "BRAND_ID");
        public final static Property ModelId = new Property(8, String.class, "modelId", false, "MODEL_ID");
        public final static Property Hour = new Property(9, String.class, "hour", false, "HOUR");
        /**
         * buydate, hour and price are stored as TEXT, so query comparisons on them follow string
         * order; for example, "10" sorts before "9".
         */
        public final static Property Buydate = new Property(10, String.class, "buydate", false, "BUYDATE");
        public final static Property Picture = new Property(11, String.class, "picture", false, "PICTURE");
        public final static Property Price = new Property(12, String.class, "price", false, "PRICE");
        /**
         * total is an Integer and dbcreatetime a Long, and both go into INTEGER columns.
         */
        public final static Property Total = new Property(13, Integer.class, "total", false, "TOTAL");
        public final static Property Dbcreatetime = new Property(14, Long.class, "dbcreatetime", false, "DBCREATETIME");
    }


    public BbsEquipmentEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * This constructor also hands the owning DaoSession to AbstractDao.
     */
    public BbsEquipmentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Properties ordinals, because the bind
        // and read code addresses columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_EQUIPMENT_ENTITY\" (" + //
                "\"NICK_NAME\" TEXT," + // 0: nickName
                "\"BRAND_NAME\" TEXT," + // 1: brandName
                "\"MODEL_NAME\" TEXT," + // 2: modelName
                "\"ID\" TEXT," + // 3: id
                "\"CAT_ID\" TEXT," + // 4: catId
                "\"CAT_NAME\" TEXT," + // 5: catName
                "\"UID\" TEXT," + // 6: uid
                "\"BRAND_ID\" TEXT," + // 7: brandId
                "\"MODEL_ID\" TEXT," + // 8: modelId
                "\"HOUR\" TEXT," + // 9: hour
                "\"BUYDATE\" TEXT," + // 10: buydate
                "\"PICTURE\" TEXT," + // 11: picture
                "\"PRICE\" TEXT," + // 12: price
                "\"TOTAL\" INTEGER," + // 13: total
                "\"DBCREATETIME\" INTEGER);"); // 14: dbcreatetime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_EQUIPMENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsEquipmentEntity entity) {
        // Clearing resets all 15 parameters to NULL, and every skipped null field below relies on
        // that; without it a reused statement would keep values from the previous entity.
        stmt.clearBindings();
 
        // Each field binds at its ordinal plus one: nickName, ordinal 0, is parameter 1, and
        // dbcreatetime, ordinal 14, is parameter 15.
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
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String catId = entity.getCatId();
        if (catId != null) {
            stmt.bindString(5, catId);
        }
 
        String catName = entity.getCatName();
        if (catName != null) {
            stmt.bindString(6, catName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(8, brandId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(9, modelId);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(10, hour);
        }
 
        String buydate = entity.getBuydate();
        if (buydate != null) {
            stmt.bindString(11, buydate);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(12, picture);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            // The Integer is widened to long for bindLong, so a total of 3 is bound as 3L.
            stmt.bindLong(14, total);
        }
 
        // dbcreatetime is the last column, so it takes the highest parameter index, 15.
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(15, dbcreatetime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsEquipmentEntity entity) {
        // Binds the same way as the DatabaseStatement variant but against the platform
        // SQLiteStatement; both methods must keep the same parameter order.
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
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(4, id);
        }
 
        String catId = entity.getCatId();
        if (catId != null) {
            stmt.bindString(5, catId);
        }
 
        String catName = entity.getCatName();
        if (catName != null) {
            stmt.bindString(6, catName);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(8, brandId);
        }
 
        String modelId = entity.getModelId();
        if (modelId != null) {
            stmt.bindString(9, modelId);
        }
 
        String hour = entity.getHour();
        if (hour != null) {
            stmt.bindString(10, hour);
        }
 
        String buydate = entity.getBuydate();
        if (buydate != null) {
            stmt.bindString(11, buydate);
        }
 
        String picture = entity.getPicture();
        if (picture != null) {
            stmt.bindString(12, picture);
        }
 
        String price = entity.getPrice();
        if (price != null) {
            stmt.bindString(13, price);
        }
 
        Integer total = entity.getTotal();
        if (total != null) {
            stmt.bindLong(14, total);
        }
 
        Long dbcreatetime = entity.getDbcreatetime();
        if (dbcreatetime != null) {
            stmt.bindLong(15, dbcreatetime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor and the result is always
        // null.
        return null;
    }    

    @Override
    public BbsEquipmentEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow ordinal order, so the entity constructor's parameter order must
        // match; at offset 0, brandName comes from cursor column 1 and total from column 13 via
        // getInt.
        BbsEquipmentEntity entity = new BbsEquipmentEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // nickName
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // brandName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // modelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // catId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // catName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // brandId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modelId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // hour
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // buydate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // picture
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // price
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // total
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // dbcreatetime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BbsEquipmentEntity entity, int offset) {
        // Refills an existing instance in the same column order; a NULL column sets the field to
        // null, not to an empty string or zero.
        entity.setNickName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBrandName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCatId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCatName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrandId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModelId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHour(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBuydate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicture(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPrice(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTotal(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setDbcreatetime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }

    /**
     * The row ID returned by the insert is discarded, because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsEquipmentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BbsEquipmentEntity entity) {
        // Always null, in line with the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(BbsEquipmentEntity entity) {
        // Always false, so no entity is ever treated as already having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
