/*
 * Maps QAPeopleInfoEntity objects to a SQLite table of 23 nullable TEXT columns with no primary
 * key, so AbstractDao is parameterised with Void as the key type. createTable and dropTable manage
 * the schema. The two bindValues overloads copy each non-null field into a prepared statement.
 * readEntity either builds a new entity through its all-argument constructor or overwrites the
 * fields of an existing one. The ordinals in Properties, the column order in createTable, the
 * parameter indexes in bindValues and the cursor offsets in readEntity all follow one order, so
 * adding, removing or reordering a field means changing each of these in step. Every key method
 * answers null or false, so rows cannot be addressed by key.
 */
package fenrivo.green.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenrivo.cehomemodel.entity.greendao.QAPeopleInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QAPEOPLE_INFO_ENTITY".
*/
public class QAPeopleInfoEntityDao extends AbstractDao<QAPeopleInfoEntity, Void> {

    public static final String TABLENAME = "QAPEOPLE_INFO_ENTITY";

    /**
     * Properties of entity QAPeopleInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 maps uid to cursor offset 0 and statement parameter 1. The false flag appears
         * on every property here, so no column is a primary key, and that is why the DAO's key
         * type is Void.
         */
        public final static Property Uid = new Property(0, String.class, "uid", false, "UID");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property BindWx = new Property(2, String.class, "bindWx", false, "BIND_WX");
        public final static Property Honor = new Property(3, String.class, "honor", false, "HONOR");
        public final static Property Mobile = new Property(4, String.class, "mobile", false, "MOBILE");
        /**
         * Like every property of this entity, this one is typed String and stored as TEXT, so its
         * value is written and read as a string with no conversion.
         */
        public final static Property Money = new Property(5, String.class, "money", false, "MONEY");
        public final static Property Post = new Property(6, String.class, "post", false, "POST");
        public final static Property Username = new Property(7, String.class, "username", false, "USERNAME");
        public final static Property Thread = new Property(8, String.class, "thread", false, "THREAD");
        public final static Property Regdate = new Property(9, String.class, "regdate", false, "REGDATE");
        public final static Property DavColor = new Property(10, String.class, "davColor", false, "DAV_COLOR");
        public final static Property DavImg = new Property(11, String.class, "davImg", false, "DAV_IMG");
        public final static Property DavName = new Property(12, String.class, "davName", false, "DAV_NAME");
        public final static Property Follow = new Property(13, String.class, "follow", false, "FOLLOW");
        public final static Property CenterBgImg = new Property(14, String.class, "centerBgImg", false, "CENTER_BG_IMG");
        public final static Property Distance = new Property(15, String.class, "distance", false, "DISTANCE");
        public final static Property Bio = new Property(16, String.class, "bio", false, "BIO");
        public final static Property Fans = new Property(17, String.class, "fans", false, "FANS");
        public final static Property Digest = new Property(18, String.class, "digest", false, "DIGEST");
        public final static Property Views = new Property(19, String.class, "views", false, "VIEWS");
        public final static Property Seniority = new Property(20, String.class, "seniority", false, "SENIORITY");
        public final static Property FollowCount = new Property(21, String.class, "followCount", false, "FOLLOW_COUNT");
        /**
         * Ordinal 22 is the last one. A property added after it would take ordinal 23, cursor
         * offset 23 and parameter 24, and would need the same position in createTable, in both
         * bindValues overloads and in both readEntity methods.
         */
        public final static Property City = new Property(22, String.class, "city", false, "CITY");
    }


    /**
     * Builds the DAO from a DaoConfig alone. The second constructor also passes the DaoSession to
     * the base class.
     */
    public QAPeopleInfoEntityDao(DaoConfig config) {
        super(config);
    }

    public QAPeopleInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets createTable run against a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or NOT NULL, so rows carry only SQLite's implicit
        // rowid and any column may hold NULL. The order of columns here must match the property
        // ordinals, because reads and binds go by position.
        db.execSQL("CREATE TABLE " + constraint + "\"QAPEOPLE_INFO_ENTITY\" (" + //
                "\"UID\" TEXT," + // 0: uid
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"BIND_WX\" TEXT," + // 2: bindWx
                "\"HONOR\" TEXT," + // 3: honor
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"MONEY\" TEXT," + // 5: money
                "\"POST\" TEXT," + // 6: post
                "\"USERNAME\" TEXT," + // 7: username
                "\"THREAD\" TEXT," + // 8: thread
                "\"REGDATE\" TEXT," + // 9: regdate
                "\"DAV_COLOR\" TEXT," + // 10: davColor
                "\"DAV_IMG\" TEXT," + // 11: davImg
                "\"DAV_NAME\" TEXT," + // 12: davName
                "\"FOLLOW\" TEXT," + // 13: follow
                "\"CENTER_BG_IMG\" TEXT," + // 14: centerBgImg
                "\"DISTANCE\" TEXT," + // 15: distance
                "\"BIO\" TEXT," + // 16: bio
                "\"FANS\" TEXT," + // 17: fans
                "\"DIGEST\" TEXT," + // 18: digest
                "\"VIEWS\" TEXT," + // 19: views
                "\"SENIORITY\" TEXT," + // 20: seniority
                "\"FOLLOW_COUNT\" TEXT," + // 21: followCount
                "\"CITY\" TEXT);"); // 22: city
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error when the table is absent, so passing false
        // makes a missing table fail the call.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QAPEOPLE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QAPeopleInfoEntity entity) {
        // Clearing all parameters first means any field whose getter returns null is inserted as
        // NULL, instead of keeping the value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();
 
        // The parameter index is the ordinal plus one, because SQLite parameters start at 1. uid
        // has ordinal 0 and binds at 1; money has ordinal 5 and binds at 6.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String bindWx = entity.getBindWx();
        if (bindWx != null) {
            stmt.bindString(3, bindWx);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(4, honor);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(6, money);
        }
 
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(7, post);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(9, thread);
        }
 
        // The null check matters for each of these fields, since binding is skipped rather than
        // binding an empty value; a null regdate is stored as NULL, not as an empty string.
        String regdate = entity.getRegdate();
        if (regdate != null) {
            stmt.bindString(10, regdate);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(11, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(12, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(13, davName);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(14, follow);
        }
 
        String centerBgImg = entity.getCenterBgImg();
        if (centerBgImg != null) {
            stmt.bindString(15, centerBgImg);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(16, distance);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(17, bio);
        }
 
        String fans = entity.getFans();
        if (fans != null) {
            stmt.bindString(18, fans);
        }
 
        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(19, digest);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(20, views);
        }
 
        String seniority = entity.getSeniority();
        if (seniority != null) {
            stmt.bindString(21, seniority);
        }
 
        String followCount = entity.getFollowCount();
        if (followCount != null) {
            stmt.bindString(22, followCount);
        }
 
        // city has ordinal 22 and binds at parameter 23, the last placeholder of the statement.
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(23, city);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QAPeopleInfoEntity entity) {
        // Same mapping as the DatabaseStatement overload, but on Android's SQLiteStatement
        // directly. The two must stay identical, or entities written through one path would land
        // in different columns than those written through the other.
        stmt.clearBindings();
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
 
        String bindWx = entity.getBindWx();
        if (bindWx != null) {
            stmt.bindString(3, bindWx);
        }
 
        String honor = entity.getHonor();
        if (honor != null) {
            stmt.bindString(4, honor);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(5, mobile);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(6, money);
        }
 
        String post = entity.getPost();
        if (post != null) {
            stmt.bindString(7, post);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(8, username);
        }
 
        String thread = entity.getThread();
        if (thread != null) {
            stmt.bindString(9, thread);
        }
 
        String regdate = entity.getRegdate();
        if (regdate != null) {
            stmt.bindString(10, regdate);
        }
 
        String davColor = entity.getDavColor();
        if (davColor != null) {
            stmt.bindString(11, davColor);
        }
 
        String davImg = entity.getDavImg();
        if (davImg != null) {
            stmt.bindString(12, davImg);
        }
 
        String davName = entity.getDavName();
        if (davName != null) {
            stmt.bindString(13, davName);
        }
 
        String follow = entity.getFollow();
        if (follow != null) {
            stmt.bindString(14, follow);
        }
 
        String centerBgImg = entity.getCenterBgImg();
        if (centerBgImg != null) {
            stmt.bindString(15, centerBgImg);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(16, distance);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(17, bio);
        }
 
        String fans = entity.getFans();
        if (fans != null) {
            stmt.bindString(18, fans);
        }
 
        String digest = entity.getDigest();
        if (digest != null) {
            stmt.bindString(19, digest);
        }
 
        String views = entity.getViews();
        if (views != null) {
            stmt.bindString(20, views);
        }
 
        String seniority = entity.getSeniority();
        if (seniority != null) {
            stmt.bindString(21, seniority);
        }
 
        String followCount = entity.getFollowCount();
        if (followCount != null) {
            stmt.bindString(22, followCount);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(23, city);
        }
    }

    /**
     * Returns null for every row, because the table has no key column and so there is nothing to
     * read as a key.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public QAPeopleInfoEntity readEntity(Cursor cursor, int offset) {
        // The constructor takes the fields in column order, so the argument order must match
        // createTable: offset + 0 is uid and offset + 22 is city. The offset lets this row's
        // columns start part-way through a wider cursor. For example, with offset 5, uid comes
        // from column 5 and city from column 27.
        QAPeopleInfoEntity entity = new QAPeopleInfoEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // uid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // bindWx
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // honor
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // mobile
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // money
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // post
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // username
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // thread
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // regdate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // davColor
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // davImg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // davName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // follow
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // centerBgImg
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // distance
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bio
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // fans
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // digest
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // views
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // seniority
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // followCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // city
        );
        // A NULL column becomes a null field, never an empty string, so bindValues writes it back
        // as NULL on the next store.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QAPeopleInfoEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row. Columns that are NULL set the
        // field to null, so no value from before the read survives.
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBindWx(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHonor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMobile(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMoney(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPost(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUsername(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setThread(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRegdate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDavColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDavImg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDavName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFollow(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCenterBgImg(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDistance(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBio(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFans(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDigest(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setViews(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setSeniority(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFollowCount(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // city is read from offset + 22, the same position the constructor path uses. The two
        // readEntity methods must agree on every offset.
        entity.setCity(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }

    /**
     * Ignores the row id SQLite reports after an insert, since the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(QAPeopleInfoEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(QAPeopleInfoEntity entity) {
        // Returns null for every entity, so AbstractDao's key-based operations have no key to work
        // with for these rows.
        return null;
    }

    @Override
    public boolean hasKey(QAPeopleInfoEntity entity) {
        // False for every entity, even one just read from the table, because no property is a
        // primary key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type can be updated in place; readEntity with an
        // existing entity relies on the setters for that.
        return true;
    }

}
