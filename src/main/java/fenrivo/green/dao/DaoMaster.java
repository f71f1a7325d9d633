/*
 * Sets up the app's local SQLite schema through greenDAO and hands out sessions for reading and
 * writing entities. createAllTables and dropAllTables walk one list of DAO classes and have each
 * DAO create or drop its own table. OpenHelper links Android's open cycle to SCHEMA_VERSION and
 * creates the tables when a database file is new. DevOpenHelper adds an upgrade path that drops
 * everything and recreates it, so stored rows are lost on any version increase. A DaoMaster built
 * on an open Database registers the DAO classes in its constructor into the inherited
 * daoConfigMap, and newSession builds a DaoSession from that map and the same database. An entity
 * added to the schema needs an entry in the create list, the drop list and the constructor, in
 * matching positions, so the three lists can be compared side by side.
 */
package fenrivo.green.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 4231): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This is the version passed to the open helper and to AbstractDaoMaster. Android's
     * SQLiteOpenHelper records it in the database file. When the recorded number is lower than
     * this constant, the next open calls onUpgrade, so changing this value is what triggers
     * DevOpenHelper's drop-and-recreate path. On a brand-new file the number is written only after
     * onCreate has returned normally.
     */
    public static final int SCHEMA_VERSION = 4231;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE. When ifNotExists is true the statement carries IF
        // NOT EXISTS, so running it against a database that already holds some of these tables
        // creates only the missing ones. When it is false, an existing table makes the statement
        // throw an SQLException. Reached through onCreate, the Android helper wraps the whole call
        // in its own transaction, so a failure part way rolls back the tables already created.
        // Direct callers get no such wrapping from this method.
        EquipmentsBeanDao.createTable(db, ifNotExists);
        ArticleListEntityDao.createTable(db, ifNotExists);
        VideoListEntityDao.createTable(db, ifNotExists);
        FenrivoSignInfoEntityDao.createTable(db, ifNotExists);
        QAPublishAnsEntityDao.createTable(db, ifNotExists);
        QARankEntityDao.createTable(db, ifNotExists);
        PeopleAnsEntityDao.createTable(db, ifNotExists);
        BbsTopicActivityEntityDao.createTable(db, ifNotExists);
        BbsAdvertiseMentEntityDao.createTable(db, ifNotExists);
        QaClassTypeEntityDao.createTable(db, ifNotExists);
        BbsRankMyOverViewEntityDao.createTable(db, ifNotExists);
        JobResumeListEntityDao.createTable(db, ifNotExists);
        BbsClubListEntityDao.createTable(db, ifNotExists);
        InfoVideoListEntityDao.createTable(db, ifNotExists);
        BbsHomeThreadForumEntityDao.createTable(db, ifNotExists);
        BbsPraiseEntityDao.createTable(db, ifNotExists);
        BbsEquipmentEntityDao.createTable(db, ifNotExists);
        BbsFourmTypeEntityDao.createTable(db, ifNotExists);
        BbsMyRankEntityDao.createTable(db, ifNotExists);
        IMGetTokenEntityDao.createTable(db, ifNotExists);
        BbsClubIndexEntityDao.createTable(db, ifNotExists);
        PeopleResumeEntityDao.createTable(db, ifNotExists);
        QaMyMessageEntityDao.createTable(db, ifNotExists);
        BbsHomeClassifiedListEntityDao.createTable(db, ifNotExists);
        JobFavResumeEntityDao.createTable(db, ifNotExists);
        OwnerAutoWorkcontentEntityDao.createTable(db, ifNotExists);
        JobMyPublishListEntityDao.createTable(db, ifNotExists);
        PraiseListEntityDao.createTable(db, ifNotExists);
        BbsUserShareRankingEntityDao.createTable(db, ifNotExists);
        BbsMyShareRankingEntityDao.createTable(db, ifNotExists);
        QAHomeListEntityDao.createTable(db, ifNotExists);
        BbsClubByBrandListEntityDao.createTable(db, ifNotExists);
        QAQuestionTypesByHotModelEntityDao.createTable(db, ifNotExists);
        JobFavFindJobListEntityDao.createTable(db, ifNotExists);
        BNewHomeToolServiceEntityDao.createTable(db, ifNotExists);
        OwnerCommonIncomeListEntityDao.createTable(db, ifNotExists);
        BbsThreadItemEntityDao.createTable(db, ifNotExists);
        QAHotCategoryListEntityDao.createTable(db, ifNotExists);
        QaDraftBoxEntityDao.createTable(db, ifNotExists);
        BbsNearByEntityDao.createTable(db, ifNotExists);
        BNewHomeThreadNewsEntityDao.createTable(db, ifNotExists);
        JobFindResumeEntityDao.createTable(db, ifNotExists);
        QAPeopleInfoEntityDao.createTable(db, ifNotExists);
        BNewHomeMouthEntityDao.createTable(db, ifNotExists);
        BbsHomeNewThreadEntityDao.createTable(db, ifNotExists);
        QAFoucsQuaEntityDao.createTable(db, ifNotExists);
        ProvinceEntityDao.createTable(db, ifNotExists);
        BbsPublishEntityDao.createTable(db, ifNotExists);
        SearchResultEntityDao.createTable(db, ifNotExists);
        OwnerServiceDictionariesEntityDao.createTable(db, ifNotExists);
        OwnerServiceStatisticsEntityDao.createTable(db, ifNotExists);
        JobFindListEntityDao.createTable(db, ifNotExists);
        OwnerCommonSupplyListEntityDao.createTable(db, ifNotExists);
        PeopleThreadEntityDao.createTable(db, ifNotExists);
        OwnerServiceAccountPageEntityDao.createTable(db, ifNotExists);
        QABrandListEntityDao.createTable(db, ifNotExists);
        BbsDraftPostsEntityDao.createTable(db, ifNotExists);
        PeopleQuesEntityDao.createTable(db, ifNotExists);
        PeopleJobEntityDao.createTable(db, ifNotExists);
        OwnerServiceAccountEntityDao.createTable(db, ifNotExists);
        JobWorkDetailEntityDao.createTable(db, ifNotExists);
        BbsHomeRecommendTopListEntityDao.createTable(db, ifNotExists);
        QaClassListEnityDao.createTable(db, ifNotExists);
        RYFriendDao.createTable(db, ifNotExists);
        QAPublishQuaEntityDao.createTable(db, ifNotExists);
        BbsMiniVideoListEntityDao.createTable(db, ifNotExists);
        BbsReplyEntityDao.createTable(db, ifNotExists);
        BbsWelcomeItemEntityDao.createTable(db, ifNotExists);
        JobAllDictionariesEntityDao.createTable(db, ifNotExists);
        BbsSearchHotKeywordEntityDao.createTable(db, ifNotExists);
        InfoArticleEntityDao.createTable(db, ifNotExists);
        QAModelListEntityDao.createTable(db, ifNotExists);
        OwnerServiceAccntDaysEntityDao.createTable(db, ifNotExists);
        BNewHomeBannerEntityDao.createTable(db, ifNotExists);
        BbsUserCenterEntityDao.createTable(db, ifNotExists);
        BNewBrandEntityDao.createTable(db, ifNotExists);
        PeopleRelideEntityDao.createTable(db, ifNotExists);
        BbsBannerEntityDao.createTable(db, ifNotExists);
        JobResumeEntityDao.createTable(db, ifNotExists);
        BbsNoticeMessageDao.createTable(db, ifNotExists);
        BbsRankEntityDao.createTable(db, ifNotExists);
        BbsHomeTopThreadEntityDao.createTable(db, ifNotExists);
        BbsSearchHistoryEntityDao.createTable(db, ifNotExists);
        FenrivoSearchResultEntityDao.createTable(db, ifNotExists);
        BbsFansEntityDao.createTable(db, ifNotExists);
        BbsFocusListEntityDao.createTable(db, ifNotExists);
        IntentionEquipmentRecordEntityDao.createTable(db, ifNotExists);
        BbsThreadListEntityDao.createTable(db, ifNotExists);
        DictEquimentEntityDao.createTable(db, ifNotExists);
        DictCategoryEntityDao.createTable(db, ifNotExists);
        FilterCategoryEntityDao.createTable(db, ifNotExists);
        FindCarByCategoryEntityDao.createTable(db, ifNotExists);
        IntentionEntityDao.createTable(db, ifNotExists);
        BbsUserThreadEntityDao.createTable(db, ifNotExists);
        RepairAddShopTypeEntityDao.createTable(db, ifNotExists);
        FilterBrandEntityDao.createTable(db, ifNotExists);
        InquiryRecordEntityDao.createTable(db, ifNotExists);
        YearQueryBrandEntityDao.createTable(db, ifNotExists);
        BbsSearchFenrivoFriendHistoryEntityDao.createTable(db, ifNotExists);
        YearQueryCategoryEntityDao.createTable(db, ifNotExists);
        BbsUserCommentEntityDao.createTable(db, ifNotExists);
        BbsServiceForumEntityDao.createTable(db, ifNotExists);
        BbsBrowserThreadForumEntityDao.createTable(db, ifNotExists);
        EquipmentRecordListEntityDao.createTable(db, ifNotExists);
        FilterProvinceEntityDao.createTable(db, ifNotExists);
        DictProvinceEntityDao.createTable(db, ifNotExists);
        BbsMyFavorEntityDao.createTable(db, ifNotExists);
        SearchHistoryEntityDao.createTable(db, ifNotExists);
        DictCityEntityDao.createTable(db, ifNotExists);
        FilterKeyValueEntityDao.createTable(db, ifNotExists);
        FaultCodeModelEntityDao.createTable(db, ifNotExists);
        FavorEntityDao.createTable(db, ifNotExists);
        FindCarByBrandEntityDao.createTable(db, ifNotExists);
        DictTonnageValueEntityDao.createTable(db, ifNotExists);
        DictHoursValueEntityDao.createTable(db, ifNotExists);
        FilterKeyValueTypeByShopEntityDao.createTable(db, ifNotExists);
        DictYearsValueEntityDao.createTable(db, ifNotExists);
        RepairShopRecordEntityDao.createTable(db, ifNotExists);
        DictCountyEntityDao.createTable(db, ifNotExists);
        BbsSendThreadForumEntityDao.createTable(db, ifNotExists);
        DealerOrderRecordEntityDao.createTable(db, ifNotExists);
        BuyOrderEquipmentRecordEntityDao.createTable(db, ifNotExists);
        MyRepairShopRecordEntityDao.createTable(db, ifNotExists);
        YearQueryModelEntityDao.createTable(db, ifNotExists);
        BbsJobInfoThreadTypeOptionEntityDao.createTable(db, ifNotExists);
        HotWordsModelDao.createTable(db, ifNotExists);
        CarFilterConditionEntityDao.createTable(db, ifNotExists);
        SellOrderEquipmentRecordEntityDao.createTable(db, ifNotExists);
        BbsThreadTypeOptionEntityDao.createTable(db, ifNotExists);
        BuyEquipmentEntityDao.createTable(db, ifNotExists);
        AdvertisementEntityDao.createTable(db, ifNotExists);
        BbsHomePageUserEntityDao.createTable(db, ifNotExists);
        DictBrandByModelsEntityDao.createTable(db, ifNotExists);
        RepairAddServiceTypeEntityDao.createTable(db, ifNotExists);
        BbsSearchListEntityDao.createTable(db, ifNotExists);
        SimpleEquipmenEntityDao.createTable(db, ifNotExists);
        BargainRecordEntityDao.createTable(db, ifNotExists);
        EvaluateHistoryRecordEntityDao.createTable(db, ifNotExists);
        SearchCarEntityDao.createTable(db, ifNotExists);
        SellEquipmentEntityDao.createTable(db, ifNotExists);
        CategoryEntityDao.createTable(db, ifNotExists);
        DictBrandEntityDao.createTable(db, ifNotExists);
        FaultCodeBrandEntityDao.createTable(db, ifNotExists);
        DictPriceValueEntityDao.createTable(db, ifNotExists);
        CategoryByBrandEntityDao.createTable(db, ifNotExists);
        FaultCodeCategoryEntityDao.createTable(db, ifNotExists);
        BbsReplayMeEntityDao.createTable(db, ifNotExists);
        BrandEntityDao.createTable(db, ifNotExists);
        BbsSearchFenrivoContentHistoryEntityDao.createTable(db, ifNotExists);
        EquipMentListEntityDao.createTable(db, ifNotExists);
        RepairShopDetailEntityDao.createTable(db, ifNotExists);
        SortDao.createTable(db, ifNotExists);
        EqPropertyDao.createTable(db, ifNotExists);
        CategoryEqPropertyDao.createTable(db, ifNotExists);
        CategoryDao.createTable(db, ifNotExists);
        FilterNewDao.createTable(db, ifNotExists);
        CategoryBrandModelDao.createTable(db, ifNotExists);
        CategoryHotFilterDao.createTable(db, ifNotExists);
        MaintainServiceTypeModelDao.createTable(db, ifNotExists);
        AreaDao.createTable(db, ifNotExists);
        AppCategoryBrandModelDao.createTable(db, ifNotExists);
        CategoryFilterNewDao.createTable(db, ifNotExists);
        HotFilterDao.createTable(db, ifNotExists);
        BrandDao.createTable(db, ifNotExists);
        CategoryFilterDao.createTable(db, ifNotExists);
        VersionDao.createTable(db, ifNotExists);
        ModelDao.createTable(db, ifNotExists);
        FilterDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops the same tables that createAllTables creates. Each DAO runs DROP TABLE, adding IF
        // EXISTS when ifExists is true, so the call also works on a file from an older schema that
        // lacks some of these tables. Dropping a table deletes its rows as well. A table left out
        // of this list survives the call, and a following createAllTables(db, false) then fails on
        // it.
        EquipmentsBeanDao.dropTable(db, ifExists);
        ArticleListEntityDao.dropTable(db, ifExists);
        VideoListEntityDao.dropTable(db, ifExists);
        FenrivoSignInfoEntityDao.dropTable(db, ifExists);
        QAPublishAnsEntityDao.dropTable(db, ifExists);
        QARankEntityDao.dropTable(db, ifExists);
        PeopleAnsEntityDao.dropTable(db, ifExists);
        BbsTopicActivityEntityDao.dropTable(db, ifExists);
        BbsAdvertiseMentEntityDao.dropTable(db, ifExists);
        QaClassTypeEntityDao.dropTable(db, ifExists);
        BbsRankMyOverViewEntityDao.dropTable(db, ifExists);
        JobResumeListEntityDao.dropTable(db, ifExists);
        BbsClubListEntityDao.dropTable(db, ifExists);
        InfoVideoListEntityDao.dropTable(db, ifExists);
        BbsHomeThreadForumEntityDao.dropTable(db, ifExists);
        BbsPraiseEntityDao.dropTable(db, ifExists);
        BbsEquipmentEntityDao.dropTable(db, ifExists);
        BbsFourmTypeEntityDao.dropTable(db, ifExists);
        BbsMyRankEntityDao.dropTable(db, ifExists);
        IMGetTokenEntityDao.dropTable(db, ifExists);
        BbsClubIndexEntityDao.dropTable(db, ifExists);
        PeopleResumeEntityDao.dropTable(db, ifExists);
        QaMyMessageEntityDao.dropTable(db, ifExists);
        BbsHomeClassifiedListEntityDao.dropTable(db, ifExists);
        JobFavResumeEntityDao.dropTable(db, ifExists);
        OwnerAutoWorkcontentEntityDao.dropTable(db, ifExists);
        JobMyPublishListEntityDao.dropTable(db, ifExists);
        PraiseListEntityDao.dropTable(db, ifExists);
        BbsUserShareRankingEntityDao.dropTable(db, ifExists);
        BbsMyShareRankingEntityDao.dropTable(db, ifExists);
        QAHomeListEntityDao.dropTable(db, ifExists);
        BbsClubByBrandListEntityDao.dropTable(db, ifExists);
        QAQuestionTypesByHotModelEntityDao.dropTable(db, ifExists);
        JobFavFindJobListEntityDao.dropTable(db, ifExists);
        BNewHomeToolServiceEntityDao.dropTable(db, ifExists);
        OwnerCommonIncomeListEntityDao.dropTable(db, ifExists);
        BbsThreadItemEntityDao.dropTable(db, ifExists);
        QAHotCategoryListEntityDao.dropTable(db, ifExists);
        QaDraftBoxEntityDao.dropTable(db, ifExists);
        BbsNearByEntityDao.dropTable(db, ifExists);
        BNewHomeThreadNewsEntityDao.dropTable(db, ifExists);
        JobFindResumeEntityDao.dropTable(db, ifExists);
        QAPeopleInfoEntityDao.dropTable(db, ifExists);
        BNewHomeMouthEntityDao.dropTable(db, ifExists);
        BbsHomeNewThreadEntityDao.dropTable(db, ifExists);
        QAFoucsQuaEntityDao.dropTable(db, ifExists);
        ProvinceEntityDao.dropTable(db, ifExists);
        BbsPublishEntityDao.dropTable(db, ifExists);
        SearchResultEntityDao.dropTable(db, ifExists);
        OwnerServiceDictionariesEntityDao.dropTable(db, ifExists);
        OwnerServiceStatisticsEntityDao.dropTable(db, ifExists);
        JobFindListEntityDao.dropTable(db, ifExists);
        OwnerCommonSupplyListEntityDao.dropTable(db, ifExists);
        PeopleThreadEntityDao.dropTable(db, ifExists);
        OwnerServiceAccountPageEntityDao.dropTable(db, ifExists);
        QABrandListEntityDao.dropTable(db, ifExists);
        BbsDraftPostsEntityDao.dropTable(db, ifExists);
        PeopleQuesEntityDao.dropTable(db, ifExists);
        PeopleJobEntityDao.dropTable(db, ifExists);
        OwnerServiceAccountEntityDao.dropTable(db, ifExists);
        JobWorkDetailEntityDao.dropTable(db, ifExists);
        BbsHomeRecommendTopListEntityDao.dropTable(db, ifExists);
        QaClassListEnityDao.dropTable(db, ifExists);
        RYFriendDao.dropTable(db, ifExists);
        QAPublishQuaEntityDao.dropTable(db, ifExists);
        BbsMiniVideoListEntityDao.dropTable(db, ifExists);
        BbsReplyEntityDao.dropTable(db, ifExists);
        BbsWelcomeItemEntityDao.dropTable(db, ifExists);
        JobAllDictionariesEntityDao.dropTable(db, ifExists);
        BbsSearchHotKeywordEntityDao.dropTable(db, ifExists);
        InfoArticleEntityDao.dropTable(db, ifExists);
        QAModelListEntityDao.dropTable(db, ifExists);
        OwnerServiceAccntDaysEntityDao.dropTable(db, ifExists);
        BNewHomeBannerEntityDao.dropTable(db, ifExists);
        BbsUserCenterEntityDao.dropTable(db, ifExists);
        BNewBrandEntityDao.dropTable(db, ifExists);
        PeopleRelideEntityDao.dropTable(db, ifExists);
        BbsBannerEntityDao.dropTable(db, ifExists);
        JobResumeEntityDao.dropTable(db, ifExists);
        BbsNoticeMessageDao.dropTable(db, ifExists);
        BbsRankEntityDao.dropTable(db, ifExists);
        BbsHomeTopThreadEntityDao.dropTable(db, ifExists);
        BbsSearchHistoryEntityDao.dropTable(db, ifExists);
        FenrivoSearchResultEntityDao.dropTable(db, ifExists);
        BbsFansEntityDao.dropTable(db, ifExists);
        BbsFocusListEntityDao.dropTable(db, ifExists);
        IntentionEquipmentRecordEntityDao.dropTable(db, ifExists);
        BbsThreadListEntityDao.dropTable(db, ifExists);
        DictEquimentEntityDao.dropTable(db, ifExists);
        DictCategoryEntityDao.dropTable(db, ifExists);
        FilterCategoryEntityDao.dropTable(db, ifExists);
        FindCarByCategoryEntityDao.dropTable(db, ifExists);
        IntentionEntityDao.dropTable(db, ifExists);
        BbsUserThreadEntityDao.dropTable(db, ifExists);
        RepairAddShopTypeEntityDao.dropTable(db, ifExists);
        FilterBrandEntityDao.dropTable(db, ifExists);
        InquiryRecordEntityDao.dropTable(db, ifExists);
        YearQueryBrandEntityDao.dropTable(db, ifExists);
        BbsSearchFenrivoFriendHistoryEntityDao.dropTable(db, ifExists);
        YearQueryCategoryEntityDao.dropTable(db, ifExists);
        BbsUserCommentEntityDao.dropTable(db, ifExists);
        BbsServiceForumEntityDao.dropTable(db, ifExists);
        BbsBrowserThreadForumEntityDao.dropTable(db, ifExists);
        EquipmentRecordListEntityDao.dropTable(db, ifExists);
        FilterProvinceEntityDao.dropTable(db, ifExists);
        DictProvinceEntityDao.dropTable(db, ifExists);
        BbsMyFavorEntityDao.dropTable(db, ifExists);
        SearchHistoryEntityDao.dropTable(db, ifExists);
        DictCityEntityDao.dropTable(db, ifExists);
        FilterKeyValueEntityDao.dropTable(db, ifExists);
        FaultCodeModelEntityDao.dropTable(db, ifExists);
        FavorEntityDao.dropTable(db, ifExists);
        FindCarByBrandEntityDao.dropTable(db, ifExists);
        DictTonnageValueEntityDao.dropTable(db, ifExists);
        DictHoursValueEntityDao.dropTable(db, ifExists);
        FilterKeyValueTypeByShopEntityDao.dropTable(db, ifExists);
        DictYearsValueEntityDao.dropTable(db, ifExists);
        RepairShopRecordEntityDao.dropTable(db, ifExists);
        DictCountyEntityDao.dropTable(db, ifExists);
        BbsSendThreadForumEntityDao.dropTable(db, ifExists);
        DealerOrderRecordEntityDao.dropTable(db, ifExists);
        BuyOrderEquipmentRecordEntityDao.dropTable(db, ifExists);
        MyRepairShopRecordEntityDao.dropTable(db, ifExists);
        YearQueryModelEntityDao.dropTable(db, ifExists);
        BbsJobInfoThreadTypeOptionEntityDao.dropTable(db, ifExists);
        HotWordsModelDao.dropTable(db, ifExists);
        CarFilterConditionEntityDao.dropTable(db, ifExists);
        SellOrderEquipmentRecordEntityDao.dropTable(db, ifExists);
        BbsThreadTypeOptionEntityDao.dropTable(db, ifExists);
        BuyEquipmentEntityDao.dropTable(db, ifExists);
        AdvertisementEntityDao.dropTable(db, ifExists);
        BbsHomePageUserEntityDao.dropTable(db, ifExists);
        DictBrandByModelsEntityDao.dropTable(db, ifExists);
        RepairAddServiceTypeEntityDao.dropTable(db, ifExists);
        BbsSearchListEntityDao.dropTable(db, ifExists);
        SimpleEquipmenEntityDao.dropTable(db, ifExists);
        BargainRecordEntityDao.dropTable(db, ifExists);
        EvaluateHistoryRecordEntityDao.dropTable(db, ifExists);
        SearchCarEntityDao.dropTable(db, ifExists);
        SellEquipmentEntityDao.dropTable(db, ifExists);
        CategoryEntityDao.dropTable(db, ifExists);
        DictBrandEntityDao.dropTable(db, ifExists);
        FaultCodeBrandEntityDao.dropTable(db, ifExists);
        DictPriceValueEntityDao.dropTable(db, ifExists);
        CategoryByBrandEntityDao.dropTable(db, ifExists);
        FaultCodeCategoryEntityDao.dropTable(db, ifExists);
        BbsReplayMeEntityDao.dropTable(db, ifExists);
        BrandEntityDao.dropTable(db, ifExists);
        BbsSearchFenrivoContentHistoryEntityDao.dropTable(db, ifExists);
        EquipMentListEntityDao.dropTable(db, ifExists);
        RepairShopDetailEntityDao.dropTable(db, ifExists);
        SortDao.dropTable(db, ifExists);
        EqPropertyDao.dropTable(db, ifExists);
        CategoryEqPropertyDao.dropTable(db, ifExists);
        CategoryDao.dropTable(db, ifExists);
        FilterNewDao.dropTable(db, ifExists);
        CategoryBrandModelDao.dropTable(db, ifExists);
        CategoryHotFilterDao.dropTable(db, ifExists);
        MaintainServiceTypeModelDao.dropTable(db, ifExists);
        AreaDao.dropTable(db, ifExists);
        AppCategoryBrandModelDao.dropTable(db, ifExists);
        CategoryFilterNewDao.dropTable(db, ifExists);
        HotFilterDao.dropTable(db, ifExists);
        BrandDao.dropTable(db, ifExists);
        CategoryFilterDao.dropTable(db, ifExists);
        VersionDao.dropTable(db, ifExists);
        ModelDao.dropTable(db, ifExists);
        FilterDao.dropTable(db, ifExists);
    }
    
    /**
     * Base helper that ties the Android create/open cycle to SCHEMA_VERSION and supplies onCreate.
     * It stays abstract because onUpgrade, required by the Android helper, is left to subclasses:
     * DevOpenHelper here, or an application helper that migrates rows instead of discarding them.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * name is the database file name given to the Android helper. Nothing is opened here; the
         * file is opened or created on the first getWritableDb or getReadableDb call. That call is
         * where onCreate or onUpgrade actually runs.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument constructor, but it also forwards a CursorFactory to the
         * Android helper, which uses it to build the cursors returned by queries. Passing null
         * selects the platform's default cursor.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        /**
         * The Android helper calls this only when the file has no recorded schema version, that
         * is, for a newly created database. ifNotExists is false because a new database is
         * expected to be empty, so an unexpected existing table surfaces as an error instead of
         * being silently skipped.
         */
        @Override
        public void onCreate(Database db) {
            // Logs at info level under the greenDAO tag, so creation of a fresh database shows up
            // in logcat together with the schema number being installed.
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Unlike OpenHelper, this helper can be instantiated because it implements onUpgrade. Both
         * constructors only forward to OpenHelper, so the version is always SCHEMA_VERSION and
         * callers cannot choose another one.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        /**
         * Same as the constructor above, with the optional CursorFactory passed through unchanged.
         */
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * The Android helper calls this with the recorded and the current version. For example,
         * with 4230 stored and SCHEMA_VERSION at 4231, it arrives with oldVersion 4230 and
         * newVersion 4231. Both values are used only in the log message, so every upgrade takes
         * the same path whatever the gap between versions.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Logs the step before any data is destroyed, so logcat shows why tables vanished
            // after an app update.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because a table that exists in the current schema may be absent
            // from the old file. Without IF EXISTS its DROP would throw and abort the whole
            // upgrade.
            dropAllTables(db, true);
            // This must come after the drop: onCreate calls createAllTables with ifNotExists
            // false, so any table still present would make its CREATE TABLE fail. The Android
            // helper records newVersion in the file only after this method returns without an
            // exception. A failed upgrade is therefore retried on the next open.
            onCreate(db);
        }
    }

    /**
     * Convenience chain for callers that accept losing data on upgrade. It opens the file through
     * DevOpenHelper, builds a master on it and returns a session with the default Session identity
     * scope. A new helper and a new master are created on every call.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and runs onCreate or onUpgrade before it
        // returns. This line can therefore take noticeable time on first use or after a version
        // change, and it throws if the file cannot be opened for writing.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        // The DAO configurations are registered inside this constructor, so the master can only be
        // built after the database is open and before any session is requested from it.
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Accepts a raw Android SQLiteDatabase and wraps it in greenDAO's StandardDatabase adapter.
     * Both constructors therefore end in the Database-based one below and share the same
     * registration.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Stores db and the schema version in AbstractDaoMaster. The stored db is the field that
        // both newSession methods later hand to each DaoSession, so all sessions from this master
        // work on one connection.
        super(db, SCHEMA_VERSION);
        // Each registerDaoClass call builds a DaoConfig for that DAO class, holding its table
        // name, columns and statements, and stores it in daoConfigMap keyed by the class. Sessions
        // are built from this map, so a DAO whose table exists but which is missing here cannot be
        // reached through a session from this master.
        registerDaoClass(EquipmentsBeanDao.class);
        registerDaoClass(ArticleListEntityDao.class);
        registerDaoClass(VideoListEntityDao.class);
        registerDaoClass(FenrivoSignInfoEntityDao.class);
        registerDaoClass(QAPublishAnsEntityDao.class);
        registerDaoClass(QARankEntityDao.class);
        registerDaoClass(PeopleAnsEntityDao.class);
        registerDaoClass(BbsTopicActivityEntityDao.class);
        registerDaoClass(BbsAdvertiseMentEntityDao.class);
        registerDaoClass(QaClassTypeEntityDao.class);
        registerDaoClass(BbsRankMyOverViewEntityDao.class);
        registerDaoClass(JobResumeListEntityDao.class);
        registerDaoClass(BbsClubListEntityDao.class);
        registerDaoClass(InfoVideoListEntityDao.class);
        registerDaoClass(BbsHomeThreadForumEntityDao.class);
        registerDaoClass(BbsPraiseEntityDao.class);
        registerDaoClass(BbsEquipmentEntityDao.class);
        registerDaoClass(BbsFourmTypeEntityDao.class);
        registerDaoClass(BbsMyRankEntityDao.class);
        registerDaoClass(IMGetTokenEntityDao.class);
        registerDaoClass(BbsClubIndexEntityDao.class);
        registerDaoClass(PeopleResumeEntityDao.class);
        registerDaoClass(QaMyMessageEntityDao.class);
        registerDaoClass(BbsHomeClassifiedListEntityDao.class);
        registerDaoClass(JobFavResumeEntityDao.class);
        registerDaoClass(OwnerAutoWorkcontentEntityDao.class);
        registerDaoClass(JobMyPublishListEntityDao.class);
        registerDaoClass(PraiseListEntityDao.class);
        registerDaoClass(BbsUserShareRankingEntityDao.class);
        registerDaoClass(BbsMyShareRankingEntityDao.class);
        registerDaoClass(QAHomeListEntityDao.class);
        registerDaoClass(BbsClubByBrandListEntityDao.class);
        registerDaoClass(QAQuestionTypesByHotModelEntityDao.class);
        registerDaoClass(JobFavFindJobListEntityDao.class);
        registerDaoClass(BNewHomeToolServiceEntityDao.class);
        registerDaoClass(OwnerCommonIncomeListEntityDao.class);
        registerDaoClass(BbsThreadItemEntityDao.class);
        registerDaoClass(QAHotCategoryListEntityDao.class);
        registerDaoClass(QaDraftBoxEntityDao.class);
        registerDaoClass(BbsNearByEntityDao.class);
        registerDaoClass(BNewHomeThreadNewsEntityDao.class);
        registerDaoClass(JobFindResumeEntityDao.class);
        registerDaoClass(QAPeopleInfoEntityDao.class);
        registerDaoClass(BNewHomeMouthEntityDao.class);
        registerDaoClass(BbsHomeNewThreadEntityDao.class);
        registerDaoClass(QAFoucsQuaEntityDao.class);
        registerDaoClass(ProvinceEntityDao.class);
        registerDaoClass(BbsPublishEntityDao.class);
        registerDaoClass(SearchResultEntityDao.class);
        registerDaoClass(OwnerServiceDictionariesEntityDao.class);
        registerDaoClass(OwnerServiceStatisticsEntityDao.class);
        registerDaoClass(JobFindListEntityDao.class);
        registerDaoClass(OwnerCommonSupplyListEntityDao.class);
        registerDaoClass(PeopleThreadEntityDao.class);
        registerDaoClass(OwnerServiceAccountPageEntityDao.class);
        registerDaoClass(QABrandListEntityDao.class);
        registerDaoClass(BbsDraftPostsEntityDao.class);
        registerDaoClass(PeopleQuesEntityDao.class);
        registerDaoClass(PeopleJobEntityDao.class);
        registerDaoClass(OwnerServiceAccountEntityDao.class);
        registerDaoClass(JobWorkDetailEntityDao.class);
        registerDaoClass(BbsHomeRecommendTopListEntityDao.class);
        registerDaoClass(QaClassListEnityDao.class);
        registerDaoClass(RYFriendDao.class);
        registerDaoClass(QAPublishQuaEntityDao.class);
        registerDaoClass(BbsMiniVideoListEntityDao.class);
        registerDaoClass(BbsReplyEntityDao.class);
        registerDaoClass(BbsWelcomeItemEntityDao.class);
        registerDaoClass(JobAllDictionariesEntityDao.class);
        registerDaoClass(BbsSearchHotKeywordEntityDao.class);
        registerDaoClass(InfoArticleEntityDao.class);
        registerDaoClass(QAModelListEntityDao.class);
        registerDaoClass(OwnerServiceAccntDaysEntityDao.class);
        registerDaoClass(BNewHomeBannerEntityDao.class);
        registerDaoClass(BbsUserCenterEntityDao.class);
        registerDaoClass(BNewBrandEntityDao.class);
        registerDaoClass(PeopleRelideEntityDao.class);
        registerDaoClass(BbsBannerEntityDao.class);
        registerDaoClass(JobResumeEntityDao.class);
        registerDaoClass(BbsNoticeMessageDao.class);
        registerDaoClass(BbsRankEntityDao.class);
        registerDaoClass(BbsHomeTopThreadEntityDao.class);
        registerDaoClass(BbsSearchHistoryEntityDao.class);
        registerDaoClass(FenrivoSearchResultEntityDao.class);
        registerDaoClass(BbsFansEntityDao.class);
        registerDaoClass(BbsFocusListEntityDao.class);
        registerDaoClass(IntentionEquipmentRecordEntityDao.class);
        registerDaoClass(BbsThreadListEntityDao.class);
        registerDaoClass(DictEquimentEntityDao.class);
        registerDaoClass(DictCategoryEntityDao.class);
        registerDaoClass(FilterCategoryEntityDao.class);
        registerDaoClass(FindCarByCategoryEntityDao.class);
        registerDaoClass(IntentionEntityDao.class);
        registerDaoClass(BbsUserThreadEntityDao.class);
        registerDaoClass(RepairAddShopTypeEntityDao.class);
        registerDaoClass(FilterBrandEntityDao.class);
        registerDaoClass(InquiryRecordEntityDao.class);
        registerDaoClass(YearQueryBrandEntityDao.class);
        registerDaoClass(BbsSearchFenrivoFriendHistoryEntityDao.class);
        registerDaoClass(YearQueryCategoryEntityDao.class);
        registerDaoClass(BbsUserCommentEntityDao.class);
        registerDaoClass(BbsServiceForumEntityDao.class);
        registerDaoClass(BbsBrowserThreadForumEntityDao.class);
        registerDaoClass(EquipmentRecordListEntityDao.class);
        registerDaoClass(FilterProvinceEntityDao.class);
        registerDaoClass(DictProvinceEntityDao.class);
        registerDaoClass(BbsMyFavorEntityDao.class);
        registerDaoClass(SearchHistoryEntityDao.class);
        registerDaoClass(DictCityEntityDao.class);
        registerDaoClass(FilterKeyValueEntityDao.class);
        registerDaoClass(FaultCodeModelEntityDao.class);
        registerDaoClass(FavorEntityDao.class);
        registerDaoClass(FindCarByBrandEntityDao.class);
        registerDaoClass(DictTonnageValueEntityDao.class);
        registerDaoClass(DictHoursValueEntityDao.class);
        registerDaoClass(FilterKeyValueTypeByShopEntityDao.class);
        registerDaoClass(DictYearsValueEntityDao.class);
        registerDaoClass(RepairShopRecordEntityDao.class);
        registerDaoClass(DictCountyEntityDao.class);
        registerDaoClass(BbsSendThreadForumEntityDao.class);
        registerDaoClass(DealerOrderRecordEntityDao.class);
        registerDaoClass(BuyOrderEquipmentRecordEntityDao.class);
        registerDaoClass(MyRepairShopRecordEntityDao.class);
        registerDaoClass(YearQueryModelEntityDao.class);
        registerDaoClass(BbsJobInfoThreadTypeOptionEntityDao.class);
        registerDaoClass(HotWordsModelDao.class);
        registerDaoClass(CarFilterConditionEntityDao.class);
        registerDaoClass(SellOrderEquipmentRecordEntityDao.class);
        registerDaoClass(BbsThreadTypeOptionEntityDao.class);
        registerDaoClass(BuyEquipmentEntityDao.class);
        registerDaoClass(AdvertisementEntityDao.class);
        registerDaoClass(BbsHomePageUserEntityDao.class);
        registerDaoClass(DictBrandByModelsEntityDao.class);
        registerDaoClass(RepairAddServiceTypeEntityDao.class);
        registerDaoClass(BbsSearchListEntityDao.class);
        registerDaoClass(SimpleEquipmenEntityDao.class);
        registerDaoClass(BargainRecordEntityDao.class);
        registerDaoClass(EvaluateHistoryRecordEntityDao.class);
        registerDaoClass(SearchCarEntityDao.class);
        registerDaoClass(SellEquipmentEntityDao.class);
        registerDaoClass(CategoryEntityDao.class);
        registerDaoClass(DictBrandEntityDao.class);
        registerDaoClass(FaultCodeBrandEntityDao.class);
        registerDaoClass(DictPriceValueEntityDao.class);
        registerDaoClass(CategoryByBrandEntityDao.class);
        registerDaoClass(FaultCodeCategoryEntityDao.class);
        registerDaoClass(BbsReplayMeEntityDao.class);
        registerDaoClass(BrandEntityDao.class);
        registerDaoClass(BbsSearchFenrivoContentHistoryEntityDao.class);
        registerDaoClass(EquipMentListEntityDao.class);
        registerDaoClass(RepairShopDetailEntityDao.class);
        registerDaoClass(SortDao.class);
        registerDaoClass(EqPropertyDao.class);
        registerDaoClass(CategoryEqPropertyDao.class);
        registerDaoClass(CategoryDao.class);
        registerDaoClass(FilterNewDao.class);
        registerDaoClass(CategoryBrandModelDao.class);
        registerDaoClass(CategoryHotFilterDao.class);
        registerDaoClass(MaintainServiceTypeModelDao.class);
        registerDaoClass(AreaDao.class);
        registerDaoClass(AppCategoryBrandModelDao.class);
        registerDaoClass(CategoryFilterNewDao.class);
        registerDaoClass(HotFilterDao.class);
        registerDaoClass(BrandDao.class);
        registerDaoClass(CategoryFilterDao.class);
        registerDaoClass(VersionDao.class);
        registerDaoClass(ModelDao.class);
        registerDaoClass(FilterDao.class);
    }
    
    /**
     * Uses IdentityScopeType.Session. Within the returned session, loading the same key twice
     * yields the same entity object from the session's cache, so a change made to that object is
     * seen by every later load in the session. Each call returns a new DaoSession with its own
     * empty cache, while sharing this master's database connection.
     */
    @Override
    public DaoSession newSession() {
        // db and daoConfigMap are the fields filled by the constructor. The session is tied to
        // this master's open database and cannot run queries once that database has been closed.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the scope. IdentityScopeType.None skips the cache, so each load
     * builds fresh objects. This avoids stale copies when rows change outside the session, at the
     * cost of more object creation. Session behaves exactly like the no-argument overload.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
