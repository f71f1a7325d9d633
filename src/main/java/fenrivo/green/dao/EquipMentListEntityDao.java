/*
 * Persists EquipMentListEntity objects in a 29-column SQLite table through greenDAO, with a Long
 * primary key in the last column, _id. createTable and dropTable run the DDL. The bindValues
 * overloads write fields into parameters 1 to 29, and the readEntity overloads rebuild or refill
 * an entity from cursor offsets 0 to 28. Properties ordinals, CREATE order, bind positions and
 * offsets must move together. After an insert, updateKeyAfterInsert copies the row id SQLite
 * assigned into the entity, and getKey and hasKey expose it to the base class.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalnevo.generator.entity.EquipMentListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EQUIP_MENT_LIST_ENTITY".
*/
public class EquipMentListEntityDao extends AbstractDao<EquipMentListEntity, Long> {

    /**
     * This matches the name hard-coded in the DDL of createTable and dropTable.
     */
    public static final String TABLENAME = "EQUIP_MENT_LIST_ENTITY";

    /**
     * Properties of entity EquipMentListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset and one less than the bind position. For example,
         * EqTitle is ordinal 10, is read at offset + 10 and is bound at position 11.
         */
        public final static Property ContractPdfUrl = new Property(0, String.class, "contractPdfUrl", false, "CONTRACT_PDF_URL");
        /**
         * This is a primitive long, so its column is NOT NULL and it is always bound, unlike the
         * nullable text field before it.
         */
        public final static Property ModelCreateTime = new Property(1, long.class, "modelCreateTime", false, "MODEL_CREATE_TIME");
        /**
         * This is a boxed Integer, so unlike the int counters it can hold null, and it maps to a
         * nullable INTEGER column.
         */
        public final static Property EqId = new Property(2, Integer.class, "eqId", false, "EQ_ID");
        /**
         * Boolean properties are stored as INTEGER 1 or 0 in NOT NULL columns.
         */
        public final static Property CanRefresh = new Property(3, boolean.class, "canRefresh", false, "CAN_REFRESH");
        public final static Property StatusDetail = new Property(4, String.class, "statusDetail", false, "STATUS_DETAIL");
        /**
         * The counters are primitive int: NOT NULL, always bound and read with getInt.
         */
        public final static Property BrowseCnt = new Property(5, int.class, "browseCnt", false, "BROWSE_CNT");
        public final static Property VisitCnt = new Property(6, int.class, "visitCnt", false, "VISIT_CNT");
        public final static Property InqueryCnt = new Property(7, int.class, "inqueryCnt", false, "INQUERY_CNT");
        public final static Property PriceInfo = new Property(8, String.class, "priceInfo", false, "PRICE_INFO");
        public final static Property MidImageUrl = new Property(9, String.class, "midImageUrl", false, "MID_IMAGE_URL");
        public final static Property EqTitle = new Property(10, String.class, "eqTitle", false, "EQ_TITLE");
        public final static Property EqTimeInfo = new Property(11, String.class, "eqTimeInfo", false, "EQ_TIME_INFO");
        public final static Property AreaInfo = new Property(12, String.class, "areaInfo", false, "AREA_INFO");
        public final static Property UpdateTimeStr = new Property(13, String.class, "updateTimeStr", false, "UPDATE_TIME_STR");
        public final static Property StatusTitle = new Property(14, String.class, "statusTitle", false, "STATUS_TITLE");
        public final static Property Source = new Property(15, String.class, "source", false, "SOURCE");
        public final static Property ContacterName = new Property(16, String.class, "contacterName", false, "CONTACTER_NAME");
        public final static Property ShowRefreshBtn = new Property(17, boolean.class, "showRefreshBtn", false, "SHOW_REFRESH_BTN");
        public final static Property ShowSold = new Property(18, boolean.class, "showSold", false, "SHOW_SOLD");
        public final static Property ShowSellProcess = new Property(19, boolean.class, "showSellProcess", false, "SHOW_SELL_PROCESS");
        public final static Property CanSell = new Property(20, boolean.class, "canSell", false, "CAN_SELL");
        public final static Property CanEdit = new Property(21, boolean.class, "canEdit", false, "CAN_EDIT");
        public final static Property CanInspect = new Property(22, boolean.class, "canInspect", false, "CAN_INSPECT");
        public final static Property ShowUpdatePriceBtn = new Property(23, boolean.class, "showUpdatePriceBtn", false, "SHOW_UPDATE_PRICE_BTN");
        public final static Property DetailUrl = new Property(24, String.class, "detailUrl", false, "DETAIL_URL");
        public final static Property WhetherExpired = new Property(25, boolean.class, "whetherExpired", false, "WHETHER_EXPIRED");
        public final static Property OwnerId = new Property(26, String.class, "ownerId", false, "OWNER_ID");
        public final static Property ParamStatus = new Property(27, String.class, "paramStatus", false, "PARAM_STATUS");
        /**
         * This is the only property flagged as a primary key. Its column is named _id rather than
         * after the field, and it comes last, at ordinal 28.
         */
        public final static Property Id = new Property(28, Long.class, "id", true, "_id");
    }


    /**
     * This constructor has no session; the overload below also passes the owning DaoSession to the
     * base class.
     */
    public EquipMentListEntityDao(DaoConfig config) {
        super(config);
    }

    public EquipMentListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int, long and boolean fields get NOT NULL columns, while String, Integer and
        // Long fields get nullable ones, matching the null checks in bindValues. _id INTEGER
        // PRIMARY KEY makes the column SQLite's row id, so a row inserted with NULL there receives
        // a new id automatically.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIP_MENT_LIST_ENTITY\" (" + //
                "\"CONTRACT_PDF_URL\" TEXT," + // 0: contractPdfUrl
                "\"MODEL_CREATE_TIME\" INTEGER NOT NULL," + // 1: modelCreateTime
                "\"EQ_ID\" INTEGER," + // 2: eqId
                "\"CAN_REFRESH\" INTEGER NOT NULL," + // 3: canRefresh
                "\"STATUS_DETAIL\" TEXT," + // 4: statusDetail
                "\"BROWSE_CNT\" INTEGER NOT NULL," + // 5: browseCnt
                "\"VISIT_CNT\" INTEGER NOT NULL," + // 6: visitCnt
                "\"INQUERY_CNT\" INTEGER NOT NULL," + // 7: inqueryCnt
                "\"PRICE_INFO\" TEXT," + // 8: priceInfo
                "\"MID_IMAGE_URL\" TEXT," + // 9: midImageUrl
                "\"EQ_TITLE\" TEXT," + // 10: eqTitle
                "\"EQ_TIME_INFO\" TEXT," + // 11: eqTimeInfo
                "\"AREA_INFO\" TEXT," + // 12: areaInfo
                "\"UPDATE_TIME_STR\" TEXT," + // 13: updateTimeStr
                "\"STATUS_TITLE\" TEXT," + // 14: statusTitle
                "\"SOURCE\" TEXT," + // 15: source
                "\"CONTACTER_NAME\" TEXT," + // 16: contacterName
                "\"SHOW_REFRESH_BTN\" INTEGER NOT NULL," + // 17: showRefreshBtn
                "\"SHOW_SOLD\" INTEGER NOT NULL," + // 18: showSold
                "\"SHOW_SELL_PROCESS\" INTEGER NOT NULL," + // 19: showSellProcess
                "\"CAN_SELL\" INTEGER NOT NULL," + // 20: canSell
                "\"CAN_EDIT\" INTEGER NOT NULL," + // 21: canEdit
                "\"CAN_INSPECT\" INTEGER NOT NULL," + // 22: canInspect
                "\"SHOW_UPDATE_PRICE_BTN\" INTEGER NOT NULL," + // 23: showUpdatePriceBtn
                "\"DETAIL_URL\" TEXT," + // 24: detailUrl
                "\"WHETHER_EXPIRED\" INTEGER NOT NULL," + // 25: whetherExpired
                "\"OWNER_ID\" TEXT," + // 26: ownerId
                "\"PARAM_STATUS\" TEXT," + // 27: paramStatus
                "\"_id\" INTEGER PRIMARY KEY);"); // 28: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping an absent table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIP_MENT_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipMentListEntity entity) {
        // This clears every parameter to NULL first. The statement can be reused, so any field
        // skipped below would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        String contractPdfUrl = entity.getContractPdfUrl();
        if (contractPdfUrl != null) {
            stmt.bindString(1, contractPdfUrl);
        }
        stmt.bindLong(2, entity.getModelCreateTime());
 
        // The boxed eqId is bound only when present, because unboxing a null for bindLong would
        // throw.
        Integer eqId = entity.getEqId();
        if (eqId != null) {
            stmt.bindLong(3, eqId);
        }
        // true binds 1 and false binds 0; the read side turns any non-zero value back into true.
        stmt.bindLong(4, entity.getCanRefresh() ? 1L: 0L);
 
        String statusDetail = entity.getStatusDetail();
        if (statusDetail != null) {
            stmt.bindString(5, statusDetail);
        }
        // The three int counters are widened to long for bindLong.
        stmt.bindLong(6, entity.getBrowseCnt());
        stmt.bindLong(7, entity.getVisitCnt());
        stmt.bindLong(8, entity.getInqueryCnt());
 
        // Each String field up to position 17 follows the same pattern: it is bound when non-null
        // and otherwise left NULL by the clear above.
        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(9, priceInfo);
        }
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(10, midImageUrl);
        }
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(11, eqTitle);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(12, eqTimeInfo);
        }
 
        String areaInfo = entity.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(13, areaInfo);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(14, updateTimeStr);
        }
 
        String statusTitle = entity.getStatusTitle();
        if (statusTitle != null) {
            stmt.bindString(15, statusTitle);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(16, source);
        }
 
        String contacterName = entity.getContacterName();
        if (contacterName != null) {
            stmt.bindString(17, contacterName);
        }
        // These seven flags fill positions 18 through 24, each stored as 1 or 0.
        stmt.bindLong(18, entity.getShowRefreshBtn() ? 1L: 0L);
        stmt.bindLong(19, entity.getShowSold() ? 1L: 0L);
        stmt.bindLong(20, entity.getShowSellProcess() ? 1L: 0L);
        stmt.bindLong(21, entity.getCanSell() ? 1L: 0L);
        stmt.bindLong(22, entity.getCanEdit() ? 1L: 0L);
        stmt.bindLong(23, entity.getCanInspect() ? 1L: 0L);
        stmt.bindLong(24, entity.getShowUpdatePriceBtn() ? 1L: 0L);
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(25, detailUrl);
        }
        // whetherExpired sits at position 26, between the text positions 25 and 27, and uses the
        // same 1 or 0 encoding.
        stmt.bindLong(26, entity.getWhetherExpired() ? 1L: 0L);
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(27, ownerId);
        }
 
        String paramStatus = entity.getParamStatus();
        if (paramStatus != null) {
            stmt.bindString(28, paramStatus);
        }
 
        // A null id leaves position 29 NULL, so SQLite assigns a new row id on insert; a set id is
        // written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(29, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipMentListEntity entity) {
        // This writes the same 29 positions as the DatabaseStatement overload, using Android's
        // SQLiteStatement, so any column change must be made in both.
        stmt.clearBindings();
 
        String contractPdfUrl = entity.getContractPdfUrl();
        if (contractPdfUrl != null) {
            stmt.bindString(1, contractPdfUrl);
        }
        stmt.bindLong(2, entity.getModelCreateTime());
 
        Integer eqId = entity.getEqId();
        if (eqId != null) {
            stmt.bindLong(3, eqId);
        }
        stmt.bindLong(4, entity.getCanRefresh() ? 1L: 0L);
 
        String statusDetail = entity.getStatusDetail();
        if (statusDetail != null) {
            stmt.bindString(5, statusDetail);
        }
        stmt.bindLong(6, entity.getBrowseCnt());
        stmt.bindLong(7, entity.getVisitCnt());
        stmt.bindLong(8, entity.getInqueryCnt());
 
        String priceInfo = entity.getPriceInfo();
        if (priceInfo != null) {
            stmt.bindString(9, priceInfo);
        }
 
        String midImageUrl = entity.getMidImageUrl();
        if (midImageUrl != null) {
            stmt.bindString(10, midImageUrl);
        }
 
        String eqTitle = entity.getEqTitle();
        if (eqTitle != null) {
            stmt.bindString(11, eqTitle);
        }
 
        String eqTimeInfo = entity.getEqTimeInfo();
        if (eqTimeInfo != null) {
            stmt.bindString(12, eqTimeInfo);
        }
 
        String areaInfo = entity.getAreaInfo();
        if (areaInfo != null) {
            stmt.bindString(13, areaInfo);
        }
 
        String updateTimeStr = entity.getUpdateTimeStr();
        if (updateTimeStr != null) {
            stmt.bindString(14, updateTimeStr);
        }
 
        String statusTitle = entity.getStatusTitle();
        if (statusTitle != null) {
            stmt.bindString(15, statusTitle);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(16, source);
        }
 
        String contacterName = entity.getContacterName();
        if (contacterName != null) {
            stmt.bindString(17, contacterName);
        }
        stmt.bindLong(18, entity.getShowRefreshBtn() ? 1L: 0L);
        stmt.bindLong(19, entity.getShowSold() ? 1L: 0L);
        stmt.bindLong(20, entity.getShowSellProcess() ? 1L: 0L);
        stmt.bindLong(21, entity.getCanSell() ? 1L: 0L);
        stmt.bindLong(22, entity.getCanEdit() ? 1L: 0L);
        stmt.bindLong(23, entity.getCanInspect() ? 1L: 0L);
        stmt.bindLong(24, entity.getShowUpdatePriceBtn() ? 1L: 0L);
 
        String detailUrl = entity.getDetailUrl();
        if (detailUrl != null) {
            stmt.bindString(25, detailUrl);
        }
        stmt.bindLong(26, entity.getWhetherExpired() ? 1L: 0L);
 
        String ownerId = entity.getOwnerId();
        if (ownerId != null) {
            stmt.bindString(27, ownerId);
        }
 
        String paramStatus = entity.getParamStatus();
        if (paramStatus != null) {
            stmt.bindString(28, paramStatus);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(29, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 28, the last column; with offset 0 that is column 28, and a
        // NULL cell gives a null key.
        return cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28);
    }    

    @Override
    public EquipMentListEntity readEntity(Cursor cursor, int offset) {
        // The constructor takes the 28 non-key columns in ordinal order, read relative to offset
        // so the columns need not start at 0. For eqId and the text columns, isNull is checked
        // first so a NULL cell stays null.
        EquipMentListEntity entity = new EquipMentListEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // contractPdfUrl
            cursor.getLong(offset + 1), // modelCreateTime
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // eqId
            cursor.getShort(offset + 3) != 0, // canRefresh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // statusDetail
            cursor.getInt(offset + 5), // browseCnt
            cursor.getInt(offset + 6), // visitCnt
            cursor.getInt(offset + 7), // inqueryCnt
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // priceInfo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // midImageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // eqTitle
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // eqTimeInfo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // areaInfo
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updateTimeStr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // statusTitle
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // source
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // contacterName
            cursor.getShort(offset + 17) != 0, // showRefreshBtn
            cursor.getShort(offset + 18) != 0, // showSold
            cursor.getShort(offset + 19) != 0, // showSellProcess
            cursor.getShort(offset + 20) != 0, // canSell
            cursor.getShort(offset + 21) != 0, // canEdit
            cursor.getShort(offset + 22) != 0, // canInspect
            cursor.getShort(offset + 23) != 0, // showUpdatePriceBtn
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // detailUrl
            cursor.getShort(offset + 25) != 0, // whetherExpired
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // ownerId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // paramStatus
        );
        // The id is not a constructor argument, so it is set afterwards from offset + 28, and it
        // stays null when the cell is NULL.
        entity.setId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EquipMentListEntity entity, int offset) {
        // Refills an existing instance field by field, with the same offsets and conversions as
        // the constructor form, including the id at offset + 28.
        entity.setContractPdfUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModelCreateTime(cursor.getLong(offset + 1));
        // eqId stays null for a NULL cell; getInt runs only when the cell holds a value.
        entity.setEqId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        // Booleans are read back with getShort != 0, so 1 gives true, 0 gives false, and any other
        // non-zero value such as 2 also gives true.
        entity.setCanRefresh(cursor.getShort(offset + 3) != 0);
        entity.setStatusDetail(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBrowseCnt(cursor.getInt(offset + 5));
        entity.setVisitCnt(cursor.getInt(offset + 6));
        entity.setInqueryCnt(cursor.getInt(offset + 7));
        // Text columns 8 through 16 come back as null for NULL cells and otherwise through
        // getString.
        entity.setPriceInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMidImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEqTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEqTimeInfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAreaInfo(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdateTimeStr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatusTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSource(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setContacterName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShowRefreshBtn(cursor.getShort(offset + 17) != 0);
        entity.setShowSold(cursor.getShort(offset + 18) != 0);
        entity.setShowSellProcess(cursor.getShort(offset + 19) != 0);
        entity.setCanSell(cursor.getShort(offset + 20) != 0);
        entity.setCanEdit(cursor.getShort(offset + 21) != 0);
        entity.setCanInspect(cursor.getShort(offset + 22) != 0);
        entity.setShowUpdatePriceBtn(cursor.getShort(offset + 23) != 0);
        entity.setDetailUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setWhetherExpired(cursor.getShort(offset + 25) != 0);
        entity.setOwnerId(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setParamStatus(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // The id is overwritten too, so the instance takes whatever id the row carries.
        entity.setId(cursor.isNull(offset + 28) ? null : cursor.getLong(offset + 28));
     }

    @Override
    protected final Long updateKeyAfterInsert(EquipMentListEntity entity, long rowId) {
        // rowId is the id SQLite gave the inserted row. Storing it on the entity lets later getKey
        // and hasKey calls see it, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(EquipMentListEntity entity) {
        // This returns null both for a null entity and for one whose id has not been set.
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(EquipMentListEntity entity) {
        // entity must be non-null, since it is dereferenced without a check. The result is true
        // once an id is set, whether by the caller or after an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
