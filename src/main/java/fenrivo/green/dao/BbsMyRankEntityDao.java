/*
 * Maps BbsMyRankEntity objects to a table of twenty nullable TEXT columns with no primary key.
 * createTable and dropTable run the schema SQL. Both bindValues overloads copy the twenty getters
 * into statement parameters 1 to 20, and the two readEntity methods copy cursor columns offset to
 * offset + 19 back through the constructor or the setters. The key type is Void: readKey, getKey
 * and updateKeyAfterInsert all return null and hasKey returns false, so an entity never carries a
 * key. Property ordinals, the column order in createTable, bind indexes minus one and cursor
 * offsets must stay in the same order.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BBS_MY_RANK_ENTITY".
*/
public class BbsMyRankEntityDao extends AbstractDao<BbsMyRankEntity, Void> {

    /**
     * Name quoted literally in createTable and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "BBS_MY_RANK_ENTITY";

    /**
     * Properties of entity BbsMyRankEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal is the column's position in createTable and in the cursor, and its bind
         * index is ordinal + 1; for example, Rank at ordinal 3 binds at index 4 and is read from
         * offset + 3. The false flag marks none of these twenty properties as a primary key.
         */
        public final static Property Avatar = new Property(0, String.class, "avatar", false, "AVATAR");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property CacheTag = new Property(2, String.class, "cacheTag", false, "CACHE_TAG");
        public final static Property Rank = new Property(3, String.class, "rank", false, "RANK");
        public final static Property Meuid = new Property(4, String.class, "meuid", false, "MEUID");
        public final static Property Score = new Property(5, String.class, "score", false, "SCORE");
        public final static Property Month = new Property(6, String.class, "month", false, "MONTH");
        public final static Property ToDay = new Property(7, String.class, "toDay", false, "TO_DAY");
        public final static Property Year = new Property(8, String.class, "year", false, "YEAR");
        public final static Property ToMonth = new Property(9, String.class, "toMonth", false, "TO_MONTH");
        public final static Property Title = new Property(10, String.class, "title", false, "TITLE");
        public final static Property Province = new Property(11, String.class, "province", false, "PROVINCE");
        public final static Property UpDownRank = new Property(12, String.class, "upDownRank", false, "UP_DOWN_RANK");
        public final static Property UpDown = new Property(13, String.class, "upDown", false, "UP_DOWN");
        public final static Property Thread = new Property(14, String.class, "thread", false, "THREAD");
        public final static Property Uid = new Property(15, String.class, "uid", false, "UID");
        public final static Property ShareTitle = new Property(16, String.class, "shareTitle", false, "SHARE_TITLE");
        public final static Property ShareSubTitle = new Property(17, String.class, "shareSubTitle", false, "SHARE_SUB_TITLE");
        public final static Property YearNum = new Property(18, String.class, "yearNum", false, "YEAR_NUM");
        public final static Property MonthNum = new Property(19, String.class, "monthNum", false, "MONTH_NUM");
    }


    /**
     * Passes the config straight to AbstractDao; this class keeps no instance state of its own.
     */
    public BbsMyRankEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the one-argument form, but it also hands the DaoSession to the base class.
     */
    public BbsMyRankEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty prefix makes CREATE TABLE fail when the table already exists; the IF NOT EXISTS
        // prefix turns a repeat call into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has a key or NOT NULL constraint, so each row has only SQLite's implicit
        // rowid, and every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BBS_MY_RANK_ENTITY\" (" + //
                "\"AVATAR\" TEXT," + // 0: avatar
                "\"USERNAME\" TEXT," + // 1: username
                "\"CACHE_TAG\" TEXT," + // 2: cacheTag
                "\"RANK\" TEXT," + // 3: rank
                "\"MEUID\" TEXT," + // 4: meuid
                "\"SCORE\" TEXT," + // 5: score
                "\"MONTH\" TEXT," + // 6: month
                "\"TO_DAY\" TEXT," + // 7: toDay
                "\"YEAR\" TEXT," + // 8: year
                "\"TO_MONTH\" TEXT," + // 9: toMonth
                "\"TITLE\" TEXT," + // 10: title
                "\"PROVINCE\" TEXT," + // 11: province
                "\"UP_DOWN_RANK\" TEXT," + // 12: upDownRank
                "\"UP_DOWN\" TEXT," + // 13: upDown
                "\"THREAD\" TEXT," + // 14: thread
                "\"UID\" TEXT," + // 15: uid
                "\"SHARE_TITLE\" TEXT," + // 16: shareTitle
                "\"SHARE_SUB_TITLE\" TEXT," + // 17: shareSubTitle
                "\"YEAR_NUM\" TEXT," + // 18: yearNum
                "\"MONTH_NUM\" TEXT);"); // 19: monthNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails when the table is absent; with true that case is
        // tolerated.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BBS_MY_RANK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BbsMyRankEntity entity) {
        // Resets all twenty parameters to NULL, so any field skipped below is stored as NULL
        // rather than keeping the value bound for the previous entity on a reused statement.
        stmt.clearBindings();
 
        // Each block binds a non-null getter result at its 1-based index; a null result leaves
        // that parameter NULL from the clear above.
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(3, cacheTag);
        }
 
        // Index 4 matches ordinal 3 and the fourth column, RANK, in createTable.
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(4, rank);
        }
 
        String meuid = entity.getMeuid();
        if (meuid != null) {
            stmt.bindString(5, meuid);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(6, score);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }
 
        String toDay = entity.getToDay();
        if (toDay != null) {
            stmt.bindString(8, toDay);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }
 
        String toMonth = entity.getToMonth();
        if (toMonth != null) {
            stmt.bindString(10, toMonth);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }
 
        String upDownRank = entity.getUpDownRank();
        if (upDownRank != null) {
            stmt.bindString(13, upDownRank);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(14, upDown);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(15, thread);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(17, shareTitle);
        }
 
        String shareSubTitle = entity.getShareSubTitle();
        if (shareSubTitle != null) {
            stmt.bindString(18, shareSubTitle);
        }
 
        String yearNum = entity.getYearNum();
        if (yearNum != null) {
            stmt.bindString(19, yearNum);
        }
 
        // The last field goes to index 20, which must equal the twenty columns declared in
        // createTable.
        String monthNum = entity.getMonthNum();
        if (monthNum != null) {
            stmt.bindString(20, monthNum);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement type; the
     * two overloads must keep identical field-to-index order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BbsMyRankEntity entity) {
        // Needed here too, since the same compiled statement may be bound for many entities in
        // turn.
        stmt.clearBindings();
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(1, avatar);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String cacheTag = entity.getCacheTag();
        if (cacheTag != null) {
            stmt.bindString(3, cacheTag);
        }
 
        String rank = entity.getRank();
        if (rank != null) {
            stmt.bindString(4, rank);
        }
 
        String meuid = entity.getMeuid();
        if (meuid != null) {
            stmt.bindString(5, meuid);
        }
 
        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(6, score);
        }
 
        String month = entity.getMonth();
        if (month != null) {
            stmt.bindString(7, month);
        }
 
        String toDay = entity.getToDay();
        if (toDay != null) {
            stmt.bindString(8, toDay);
        }
 
        String year = entity.getYear();
        if (year != null) {
            stmt.bindString(9, year);
        }
 
        String toMonth = entity.getToMonth();
        if (toMonth != null) {
            stmt.bindString(10, toMonth);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(11, title);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(12, province);
        }
 
        String upDownRank = entity.getUpDownRank();
        if (upDownRank != null) {
            stmt.bindString(13, upDownRank);
        }
 
        String upDown = entity.getUpDown();
        if (upDown != null) {
            stmt.bindString(14, upDown);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(15, thread);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        String shareTitle = entity.getShareTitle();
        if (shareTitle != null) {
            stmt.bindString(17, shareTitle);
        }
 
        String shareSubTitle = entity.getShareSubTitle();
        if (shareSubTitle != null) {
            stmt.bindString(18, shareSubTitle);
        }
 
        String yearNum = entity.getYearNum();
        if (yearNum != null) {
            stmt.bindString(19, yearNum);
        }
 
        String monthNum = entity.getMonthNum();
        if (monthNum != null) {
            stmt.bindString(20, monthNum);
        }
    }

    /**
     * With no key column there is nothing to read, so the offset is ignored and the key is always
     * null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from twenty consecutive columns starting at offset; with offset 2,
     * avatar comes from column 2 and monthNum from column 21.
     */
    @Override
    public BbsMyRankEntity readEntity(Cursor cursor, int offset) {
        // The arguments must follow the constructor's parameter order, which matches the column
        // order; each isNull check turns SQL NULL into a Java null instead of relying on
        // getString.
        BbsMyRankEntity entity = new BbsMyRankEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // avatar
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cacheTag
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // rank
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // meuid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // score
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // month
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // toDay
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // year
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // toMonth
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // title
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // province
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // upDownRank
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // upDown
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // thread
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uid
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // shareTitle
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // shareSubTitle
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // yearNum
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19) // monthNum
        );
        return entity;
    }

    /**
     * Fills an existing entity in place from the same column layout as the constructor form,
     * overwriting every field, with null wherever a column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, BbsMyRankEntity entity, int offset) {
        // Offsets here must match those in the constructor form above, or a refreshed entity would
        // differ from a newly read one.
        entity.setAvatar(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCacheTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMeuid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMonth(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setToDay(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYear(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setToMonth(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTitle(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProvince(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpDownRank(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpDown(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setThread(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setShareTitle(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShareSubTitle(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setYearNum(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMonthNum(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
     }

    /**
     * The rowId is discarded and the entity left unchanged, as it has no field to hold a key.
     */
    @Override
    protected final Void updateKeyAfterInsert(BbsMyRankEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Returns null for any argument, null included.
     */
    @Override
    public Void getKey(BbsMyRankEntity entity) {
        return null;
    }

    /**
     * Always false, so the base class never sees an entity of this type as already having a key.
     */
    @Override
    public boolean hasKey(BbsMyRankEntity entity) {
        return false;
    }

    /**
     * Answers true to the base class's updateability query, whatever the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
