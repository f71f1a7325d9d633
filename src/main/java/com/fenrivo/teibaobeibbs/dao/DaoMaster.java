/*
 * Wires the app's greenDAO entity DAOs to one SQLite database: the static methods create or drop
 * every entity table, the open helpers call them when Android's SQLiteOpenHelper opens a new or
 * older database file, and a DaoMaster instance built on an open database registers each DAO class
 * so that newSession can hand the collected configurations to a DaoSession. The usual order is to
 * open the database through a helper first, then construct DaoMaster on it, then take sessions
 * from it. The table list in createAllTables, dropAllTables and the constructor is the same, and
 * these lists must stay in step.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to AbstractDaoMaster; raising it makes every existing
     * database file with a lower stored version go through onUpgrade, which under DevOpenHelper
     * wipes all tables.
     */
    public static final int SCHEMA_VERSION = 12;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE; with ifNotExists false an existing table makes the
        // call fail, which is acceptable from onCreate only because that runs on a database with
        // no tables yet. A new entity DAO must be added here, in dropAllTables and in the
        // constructor.
        ForumEntityDao.createTable(db, ifNotExists);
        ThreadEntityDao.createTable(db, ifNotExists);
        ThreadStickEntityDao.createTable(db, ifNotExists);
        PostTypeEntityDao.createTable(db, ifNotExists);
        ThreadHistoryLogEntityDao.createTable(db, ifNotExists);
        SearchEntityDao.createTable(db, ifNotExists);
        PostDetailEntityDao.createTable(db, ifNotExists);
        ThreadTopTenEntityDao.createTable(db, ifNotExists);
        IndexThreadEntityDao.createTable(db, ifNotExists);
        NewThreadEntityDao.createTable(db, ifNotExists);
        ProvinceAndCityEntityDao.createTable(db, ifNotExists);
        MyFavouriteThreadEntityDao.createTable(db, ifNotExists);
        UserInfoAndThreadEntityDao.createTable(db, ifNotExists);
        MyPostEntityDao.createTable(db, ifNotExists);
        SendPostTypeEntityDao.createTable(db, ifNotExists);
        MyReplyEntityDao.createTable(db, ifNotExists);
        CoinRankEntityDao.createTable(db, ifNotExists);
        SendFailPostEntityDao.createTable(db, ifNotExists);
        ReplyMeEntityDao.createTable(db, ifNotExists);
        MyLetterEntityDao.createTable(db, ifNotExists);
        SystemInformEntityDao.createTable(db, ifNotExists);
        ChatMsgEntityDao.createTable(db, ifNotExists);
        ThreadWebEntityDao.createTable(db, ifNotExists);
        SearchResultThreadEntityDao.createTable(db, ifNotExists);
        MsgCenterEntityDao.createTable(db, ifNotExists);
        AppAdEntityDao.createTable(db, ifNotExists);
        ThreadTypeOptionEntityDao.createTable(db, ifNotExists);
        AppBannerEntityDao.createTable(db, ifNotExists);
        ThreadHistoryEntityDao.createTable(db, ifNotExists);
        DigestEntityDao.createTable(db, ifNotExists);
        UserMachinesEntityDao.createTable(db, ifNotExists);
        GetActivityEntityDao.createTable(db, ifNotExists);
        GetAuctionActivityEntityDao.createTable(db, ifNotExists);
        FocusUserEntityDao.createTable(db, ifNotExists);
        MyFansEntityDao.createTable(db, ifNotExists);
        CommunityEntityDao.createTable(db, ifNotExists);
        SearchUserEntityDao.createTable(db, ifNotExists);
        NearbyEntityDao.createTable(db, ifNotExists);
        AllCitiesEntityDao.createTable(db, ifNotExists);
        CommunityDetailEntityDao.createTable(db, ifNotExists);
        StickerEntityDao.createTable(db, ifNotExists);
        ProgressEntityDao.createTable(db, ifNotExists);
        ApplyuserEntityDao.createTable(db, ifNotExists);
        RepairShopRecordEntityDao.createTable(db, ifNotExists);
        FilterProvinceEntityDao.createTable(db, ifNotExists);
        FilterKeyValueTypeByShopEntityDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true a table absent from the file, such as one for an entity newer than
        // the stored schema, is skipped instead of raising an error, so the whole drop sequence
        // completes.
        ForumEntityDao.dropTable(db, ifExists);
        ThreadEntityDao.dropTable(db, ifExists);
        ThreadStickEntityDao.dropTable(db, ifExists);
        PostTypeEntityDao.dropTable(db, ifExists);
        ThreadHistoryLogEntityDao.dropTable(db, ifExists);
        SearchEntityDao.dropTable(db, ifExists);
        PostDetailEntityDao.dropTable(db, ifExists);
        ThreadTopTenEntityDao.dropTable(db, ifExists);
        IndexThreadEntityDao.dropTable(db, ifExists);
        NewThreadEntityDao.dropTable(db, ifExists);
        ProvinceAndCityEntityDao.dropTable(db, ifExists);
        MyFavouriteThreadEntityDao.dropTable(db, ifExists);
        UserInfoAndThreadEntityDao.dropTable(db, ifExists);
        MyPostEntityDao.dropTable(db, ifExists);
        SendPostTypeEntityDao.dropTable(db, ifExists);
        MyReplyEntityDao.dropTable(db, ifExists);
        CoinRankEntityDao.dropTable(db, ifExists);
        SendFailPostEntityDao.dropTable(db, ifExists);
        ReplyMeEntityDao.dropTable(db, ifExists);
        MyLetterEntityDao.dropTable(db, ifExists);
        SystemInformEntityDao.dropTable(db, ifExists);
        ChatMsgEntityDao.dropTable(db, ifExists);
        ThreadWebEntityDao.dropTable(db, ifExists);
        SearchResultThreadEntityDao.dropTable(db, ifExists);
        MsgCenterEntityDao.dropTable(db, ifExists);
        AppAdEntityDao.dropTable(db, ifExists);
        ThreadTypeOptionEntityDao.dropTable(db, ifExists);
        AppBannerEntityDao.dropTable(db, ifExists);
        ThreadHistoryEntityDao.dropTable(db, ifExists);
        DigestEntityDao.dropTable(db, ifExists);
        UserMachinesEntityDao.dropTable(db, ifExists);
        GetActivityEntityDao.dropTable(db, ifExists);
        GetAuctionActivityEntityDao.dropTable(db, ifExists);
        FocusUserEntityDao.dropTable(db, ifExists);
        MyFansEntityDao.dropTable(db, ifExists);
        CommunityEntityDao.dropTable(db, ifExists);
        SearchUserEntityDao.dropTable(db, ifExists);
        NearbyEntityDao.dropTable(db, ifExists);
        AllCitiesEntityDao.dropTable(db, ifExists);
        CommunityDetailEntityDao.dropTable(db, ifExists);
        StickerEntityDao.dropTable(db, ifExists);
        ProgressEntityDao.dropTable(db, ifExists);
        ApplyuserEntityDao.dropTable(db, ifExists);
        RepairShopRecordEntityDao.dropTable(db, ifExists);
        FilterProvinceEntityDao.dropTable(db, ifExists);
        FilterKeyValueTypeByShopEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Left abstract because SQLiteOpenHelper.onUpgrade has no body here; a subclass must decide
     * how an older schema is migrated.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // SCHEMA_VERSION becomes the helper's target version, so the stored version is
            // compared against it whenever the database is opened.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Reached only for a fresh database file, so every table is created from scratch at
            // the current schema version.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Upgrades by discarding data: for oldVersion 11 and newVersion 12 it logs, drops every
         * table and then calls onCreate, leaving empty tables at version 12. Nothing from the
         * older tables is carried over.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Each registerDaoClass adds that DAO's configuration to daoConfigMap; a DAO class left out
     * here is not available from any DaoSession built by newSession.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ForumEntityDao.class);
        registerDaoClass(ThreadEntityDao.class);
        registerDaoClass(ThreadStickEntityDao.class);
        registerDaoClass(PostTypeEntityDao.class);
        registerDaoClass(ThreadHistoryLogEntityDao.class);
        registerDaoClass(SearchEntityDao.class);
        registerDaoClass(PostDetailEntityDao.class);
        registerDaoClass(ThreadTopTenEntityDao.class);
        registerDaoClass(IndexThreadEntityDao.class);
        registerDaoClass(NewThreadEntityDao.class);
        registerDaoClass(ProvinceAndCityEntityDao.class);
        registerDaoClass(MyFavouriteThreadEntityDao.class);
        registerDaoClass(UserInfoAndThreadEntityDao.class);
        registerDaoClass(MyPostEntityDao.class);
        registerDaoClass(SendPostTypeEntityDao.class);
        registerDaoClass(MyReplyEntityDao.class);
        registerDaoClass(CoinRankEntityDao.class);
        registerDaoClass(SendFailPostEntityDao.class);
        registerDaoClass(ReplyMeEntityDao.class);
        registerDaoClass(MyLetterEntityDao.class);
        registerDaoClass(SystemInformEntityDao.class);
        registerDaoClass(ChatMsgEntityDao.class);
        registerDaoClass(ThreadWebEntityDao.class);
        registerDaoClass(SearchResultThreadEntityDao.class);
        registerDaoClass(MsgCenterEntityDao.class);
        registerDaoClass(AppAdEntityDao.class);
        registerDaoClass(ThreadTypeOptionEntityDao.class);
        registerDaoClass(AppBannerEntityDao.class);
        registerDaoClass(ThreadHistoryEntityDao.class);
        registerDaoClass(DigestEntityDao.class);
        registerDaoClass(UserMachinesEntityDao.class);
        registerDaoClass(GetActivityEntityDao.class);
        registerDaoClass(GetAuctionActivityEntityDao.class);
        registerDaoClass(FocusUserEntityDao.class);
        registerDaoClass(MyFansEntityDao.class);
        registerDaoClass(CommunityEntityDao.class);
        registerDaoClass(SearchUserEntityDao.class);
        registerDaoClass(NearbyEntityDao.class);
        registerDaoClass(AllCitiesEntityDao.class);
        registerDaoClass(CommunityDetailEntityDao.class);
        registerDaoClass(StickerEntityDao.class);
        registerDaoClass(ProgressEntityDao.class);
        registerDaoClass(ApplyuserEntityDao.class);
        registerDaoClass(RepairShopRecordEntityDao.class);
        registerDaoClass(FilterProvinceEntityDao.class);
        registerDaoClass(FilterKeyValueTypeByShopEntityDao.class);
    }
    
    /**
     * Uses IdentityScopeType.Session, so the session keeps one object per loaded key and repeated
     * loads of the same row within that session return the cached instance.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller pick the identity scope, for example IdentityScopeType.None to load fresh
     * objects on every query; all sessions share this master's database and config map.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
