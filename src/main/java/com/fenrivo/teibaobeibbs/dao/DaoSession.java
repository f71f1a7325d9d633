/*
 * Builds and holds one greenDAO data-access object for each of 46 stored entity types, all working
 * against a single SQLite database through the session base class. The constructor takes a map of
 * per-DAO configurations and handles each one the same way. It clones the entry, gives the clone
 * an identity scope of the requested type, builds the DAO from that clone with this session as
 * owner, and registers the DAO under its entity class. That registry lets the base class's generic
 * insert, load, update and delete calls find the right DAO from an entity object alone. The
 * configs and DAOs are final and live as long as the session, and clear() drops every cached
 * entity object without touching database rows.
 */
package com.fenrivo.teibaobeibbs.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Extends AbstractDaoSession, which keeps the database handle passed to super and the
 * entity-class-to-DAO registry that registerDao fills at the end of the constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are this session's own copies of the configurations, one per DAO. Each copy carries
     * its own identity scope. clear() reaches those scopes through these fields, so the fields
     * must stay in step with the DAOs built from them.
     */
    private final DaoConfig forumEntityDaoConfig;
    private final DaoConfig threadEntityDaoConfig;
    private final DaoConfig threadStickEntityDaoConfig;
    private final DaoConfig postTypeEntityDaoConfig;
    private final DaoConfig threadHistoryLogEntityDaoConfig;
    private final DaoConfig searchEntityDaoConfig;
    private final DaoConfig postDetailEntityDaoConfig;
    private final DaoConfig threadTopTenEntityDaoConfig;
    private final DaoConfig indexThreadEntityDaoConfig;
    private final DaoConfig newThreadEntityDaoConfig;
    private final DaoConfig provinceAndCityEntityDaoConfig;
    private final DaoConfig myFavouriteThreadEntityDaoConfig;
    private final DaoConfig userInfoAndThreadEntityDaoConfig;
    private final DaoConfig myPostEntityDaoConfig;
    private final DaoConfig sendPostTypeEntityDaoConfig;
    private final DaoConfig myReplyEntityDaoConfig;
    private final DaoConfig coinRankEntityDaoConfig;
    private final DaoConfig sendFailPostEntityDaoConfig;
    private final DaoConfig replyMeEntityDaoConfig;
    private final DaoConfig myLetterEntityDaoConfig;
    private final DaoConfig systemInformEntityDaoConfig;
    private final DaoConfig chatMsgEntityDaoConfig;
    private final DaoConfig threadWebEntityDaoConfig;
    private final DaoConfig searchResultThreadEntityDaoConfig;
    private final DaoConfig msgCenterEntityDaoConfig;
    private final DaoConfig appAdEntityDaoConfig;
    private final DaoConfig threadTypeOptionEntityDaoConfig;
    private final DaoConfig appBannerEntityDaoConfig;
    private final DaoConfig threadHistoryEntityDaoConfig;
    private final DaoConfig digestEntityDaoConfig;
    private final DaoConfig userMachinesEntityDaoConfig;
    private final DaoConfig getActivityEntityDaoConfig;
    private final DaoConfig getAuctionActivityEntityDaoConfig;
    private final DaoConfig focusUserEntityDaoConfig;
    private final DaoConfig myFansEntityDaoConfig;
    private final DaoConfig communityEntityDaoConfig;
    private final DaoConfig searchUserEntityDaoConfig;
    private final DaoConfig nearbyEntityDaoConfig;
    private final DaoConfig allCitiesEntityDaoConfig;
    private final DaoConfig communityDetailEntityDaoConfig;
    private final DaoConfig stickerEntityDaoConfig;
    private final DaoConfig progressEntityDaoConfig;
    private final DaoConfig applyuserEntityDaoConfig;
    private final DaoConfig repairShopRecordEntityDaoConfig;
    private final DaoConfig filterProvinceEntityDaoConfig;
    /**
     * This is the last of the 46 config fields. Adding an entity type needs six things kept
     * together: a field here, a clone-and-scope pair, a DAO field and construction, a registerDao
     * call, a line in clear() and a getter.
     */
    private final DaoConfig filterKeyValueTypeByShopEntityDaoConfig;

    /**
     * There is one DAO per config above, each created once in the constructor and never
     * reassigned. Every caller that asks for a given DAO gets this one shared instance.
     */
    private final ForumEntityDao forumEntityDao;
    private final ThreadEntityDao threadEntityDao;
    private final ThreadStickEntityDao threadStickEntityDao;
    private final PostTypeEntityDao postTypeEntityDao;
    private final ThreadHistoryLogEntityDao threadHistoryLogEntityDao;
    private final SearchEntityDao searchEntityDao;
    private final PostDetailEntityDao postDetailEntityDao;
    private final ThreadTopTenEntityDao threadTopTenEntityDao;
    private final IndexThreadEntityDao indexThreadEntityDao;
    private final NewThreadEntityDao newThreadEntityDao;
    private final ProvinceAndCityEntityDao provinceAndCityEntityDao;
    private final MyFavouriteThreadEntityDao myFavouriteThreadEntityDao;
    private final UserInfoAndThreadEntityDao userInfoAndThreadEntityDao;
    private final MyPostEntityDao myPostEntityDao;
    private final SendPostTypeEntityDao sendPostTypeEntityDao;
    private final MyReplyEntityDao myReplyEntityDao;
    private final CoinRankEntityDao coinRankEntityDao;
    private final SendFailPostEntityDao sendFailPostEntityDao;
    private final ReplyMeEntityDao replyMeEntityDao;
    private final MyLetterEntityDao myLetterEntityDao;
    private final SystemInformEntityDao systemInformEntityDao;
    private final ChatMsgEntityDao chatMsgEntityDao;
    private final ThreadWebEntityDao threadWebEntityDao;
    private final SearchResultThreadEntityDao searchResultThreadEntityDao;
    private final MsgCenterEntityDao msgCenterEntityDao;
    private final AppAdEntityDao appAdEntityDao;
    private final ThreadTypeOptionEntityDao threadTypeOptionEntityDao;
    private final AppBannerEntityDao appBannerEntityDao;
    private final ThreadHistoryEntityDao threadHistoryEntityDao;
    private final DigestEntityDao digestEntityDao;
    private final UserMachinesEntityDao userMachinesEntityDao;
    private final GetActivityEntityDao getActivityEntityDao;
    private final GetAuctionActivityEntityDao getAuctionActivityEntityDao;
    private final FocusUserEntityDao focusUserEntityDao;
    private final MyFansEntityDao myFansEntityDao;
    private final CommunityEntityDao communityEntityDao;
    private final SearchUserEntityDao searchUserEntityDao;
    private final NearbyEntityDao nearbyEntityDao;
    private final AllCitiesEntityDao allCitiesEntityDao;
    private final CommunityDetailEntityDao communityDetailEntityDao;
    private final StickerEntityDao stickerEntityDao;
    private final ProgressEntityDao progressEntityDao;
    private final ApplyuserEntityDao applyuserEntityDao;
    private final RepairShopRecordEntityDao repairShopRecordEntityDao;
    private final FilterProvinceEntityDao filterProvinceEntityDao;
    /**
     * The DAO fields are declared in the same order as the config fields, and each is built from
     * the config of the matching name.
     */
    private final FilterKeyValueTypeByShopEntityDao filterKeyValueTypeByShopEntityDao;

    /**
     * Precondition: daoConfigMap must hold an entry keyed by each of the 46 DAO classes. A missing
     * key makes get return null, the chained clone() then throws NullPointerException, and no
     * session is created. type chooses the kind of identity scope every clone receives, and db
     * goes straight to the base class.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class is set up first because it owns the database handle and the registry map.
        // Both must exist before the DAOs are registered at the end.
        super(db);

        // Cloning leaves the shared map entry untouched and gives this session a config of its
        // own. Two sessions built from the same map therefore get separate identity scopes and
        // never hand out each other's cached objects.
        forumEntityDaoConfig = daoConfigMap.get(ForumEntityDao.class).clone();
        // This sets the clone's identity scope for the given type. With a caching scope in place,
        // loading the same key twice in this session, for example key 7, returns one object rather
        // than two copies.
        forumEntityDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for every DAO. Each pair has to finish before the
        // DAO constructors below run, because they read the config as it stands when they are
        // called.
        threadEntityDaoConfig = daoConfigMap.get(ThreadEntityDao.class).clone();
        threadEntityDaoConfig.initIdentityScope(type);

        threadStickEntityDaoConfig = daoConfigMap.get(ThreadStickEntityDao.class).clone();
        threadStickEntityDaoConfig.initIdentityScope(type);

        postTypeEntityDaoConfig = daoConfigMap.get(PostTypeEntityDao.class).clone();
        postTypeEntityDaoConfig.initIdentityScope(type);

        // The map is keyed by DAO class, not entity class, so each lookup names the DAO type that
        // will be built from the result.
        threadHistoryLogEntityDaoConfig = daoConfigMap.get(ThreadHistoryLogEntityDao.class).clone();
        threadHistoryLogEntityDaoConfig.initIdentityScope(type);

        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        searchEntityDaoConfig.initIdentityScope(type);

        postDetailEntityDaoConfig = daoConfigMap.get(PostDetailEntityDao.class).clone();
        postDetailEntityDaoConfig.initIdentityScope(type);

        threadTopTenEntityDaoConfig = daoConfigMap.get(ThreadTopTenEntityDao.class).clone();
        threadTopTenEntityDaoConfig.initIdentityScope(type);

        indexThreadEntityDaoConfig = daoConfigMap.get(IndexThreadEntityDao.class).clone();
        indexThreadEntityDaoConfig.initIdentityScope(type);

        newThreadEntityDaoConfig = daoConfigMap.get(NewThreadEntityDao.class).clone();
        newThreadEntityDaoConfig.initIdentityScope(type);

        provinceAndCityEntityDaoConfig = daoConfigMap.get(ProvinceAndCityEntityDao.class).clone();
        provinceAndCityEntityDaoConfig.initIdentityScope(type);

        myFavouriteThreadEntityDaoConfig = daoConfigMap.get(MyFavouriteThreadEntityDao.class).clone();
        myFavouriteThreadEntityDaoConfig.initIdentityScope(type);

        userInfoAndThreadEntityDaoConfig = daoConfigMap.get(UserInfoAndThreadEntityDao.class).clone();
        userInfoAndThreadEntityDaoConfig.initIdentityScope(type);

        myPostEntityDaoConfig = daoConfigMap.get(MyPostEntityDao.class).clone();
        myPostEntityDaoConfig.initIdentityScope(type);

        sendPostTypeEntityDaoConfig = daoConfigMap.get(SendPostTypeEntityDao.class).clone();
        sendPostTypeEntityDaoConfig.initIdentityScope(type);

        myReplyEntityDaoConfig = daoConfigMap.get(MyReplyEntityDao.class).clone();
        myReplyEntityDaoConfig.initIdentityScope(type);

        coinRankEntityDaoConfig = daoConfigMap.get(CoinRankEntityDao.class).clone();
        coinRankEntityDaoConfig.initIdentityScope(type);

        sendFailPostEntityDaoConfig = daoConfigMap.get(SendFailPostEntityDao.class).clone();
        sendFailPostEntityDaoConfig.initIdentityScope(type);

        replyMeEntityDaoConfig = daoConfigMap.get(ReplyMeEntityDao.class).clone();
        replyMeEntityDaoConfig.initIdentityScope(type);

        myLetterEntityDaoConfig = daoConfigMap.get(MyLetterEntityDao.class).clone();
        myLetterEntityDaoConfig.initIdentityScope(type);

        systemInformEntityDaoConfig = daoConfigMap.get(SystemInformEntityDao.class).clone();
        systemInformEntityDaoConfig.initIdentityScope(type);

        chatMsgEntityDaoConfig = daoConfigMap.get(ChatMsgEntityDao.class).clone();
        chatMsgEntityDaoConfig.initIdentityScope(type);

        threadWebEntityDaoConfig = daoConfigMap.get(ThreadWebEntityDao.class).clone();
        threadWebEntityDaoConfig.initIdentityScope(type);

        // Every clone is made from the map's entry at this moment. Later changes to the map's
        // configs do not reach a session that is already built.
        searchResultThreadEntityDaoConfig = daoConfigMap.get(SearchResultThreadEntityDao.class).clone();
        searchResultThreadEntityDaoConfig.initIdentityScope(type);

        msgCenterEntityDaoConfig = daoConfigMap.get(MsgCenterEntityDao.class).clone();
        msgCenterEntityDaoConfig.initIdentityScope(type);

        appAdEntityDaoConfig = daoConfigMap.get(AppAdEntityDao.class).clone();
        appAdEntityDaoConfig.initIdentityScope(type);

        threadTypeOptionEntityDaoConfig = daoConfigMap.get(ThreadTypeOptionEntityDao.class).clone();
        threadTypeOptionEntityDaoConfig.initIdentityScope(type);

        appBannerEntityDaoConfig = daoConfigMap.get(AppBannerEntityDao.class).clone();
        appBannerEntityDaoConfig.initIdentityScope(type);

        threadHistoryEntityDaoConfig = daoConfigMap.get(ThreadHistoryEntityDao.class).clone();
        threadHistoryEntityDaoConfig.initIdentityScope(type);

        digestEntityDaoConfig = daoConfigMap.get(DigestEntityDao.class).clone();
        digestEntityDaoConfig.initIdentityScope(type);

        userMachinesEntityDaoConfig = daoConfigMap.get(UserMachinesEntityDao.class).clone();
        userMachinesEntityDaoConfig.initIdentityScope(type);

        getActivityEntityDaoConfig = daoConfigMap.get(GetActivityEntityDao.class).clone();
        getActivityEntityDaoConfig.initIdentityScope(type);

        getAuctionActivityEntityDaoConfig = daoConfigMap.get(GetAuctionActivityEntityDao.class).clone();
        getAuctionActivityEntityDaoConfig.initIdentityScope(type);

        focusUserEntityDaoConfig = daoConfigMap.get(FocusUserEntityDao.class).clone();
        focusUserEntityDaoConfig.initIdentityScope(type);

        myFansEntityDaoConfig = daoConfigMap.get(MyFansEntityDao.class).clone();
        myFansEntityDaoConfig.initIdentityScope(type);

        communityEntityDaoConfig = daoConfigMap.get(CommunityEntityDao.class).clone();
        communityEntityDaoConfig.initIdentityScope(type);

        searchUserEntityDaoConfig = daoConfigMap.get(SearchUserEntityDao.class).clone();
        searchUserEntityDaoConfig.initIdentityScope(type);

        nearbyEntityDaoConfig = daoConfigMap.get(NearbyEntityDao.class).clone();
        nearbyEntityDaoConfig.initIdentityScope(type);

        allCitiesEntityDaoConfig = daoConfigMap.get(AllCitiesEntityDao.class).clone();
        allCitiesEntityDaoConfig.initIdentityScope(type);

        communityDetailEntityDaoConfig = daoConfigMap.get(CommunityDetailEntityDao.class).clone();
        communityDetailEntityDaoConfig.initIdentityScope(type);

        stickerEntityDaoConfig = daoConfigMap.get(StickerEntityDao.class).clone();
        stickerEntityDaoConfig.initIdentityScope(type);

        progressEntityDaoConfig = daoConfigMap.get(ProgressEntityDao.class).clone();
        progressEntityDaoConfig.initIdentityScope(type);

        applyuserEntityDaoConfig = daoConfigMap.get(ApplyuserEntityDao.class).clone();
        applyuserEntityDaoConfig.initIdentityScope(type);

        repairShopRecordEntityDaoConfig = daoConfigMap.get(RepairShopRecordEntityDao.class).clone();
        repairShopRecordEntityDaoConfig.initIdentityScope(type);

        filterProvinceEntityDaoConfig = daoConfigMap.get(FilterProvinceEntityDao.class).clone();
        filterProvinceEntityDaoConfig.initIdentityScope(type);

        // This is the final clone-and-scope pair. After it, all 46 configs have their own scopes
        // and the DAOs can be built.
        filterKeyValueTypeByShopEntityDaoConfig = daoConfigMap.get(FilterKeyValueTypeByShopEntityDao.class).clone();
        filterKeyValueTypeByShopEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is scoped, because each DAO takes its settings,
        // including the identity scope, from the config passed here. Passing this links each DAO
        // back to the session that owns it.
        forumEntityDao = new ForumEntityDao(forumEntityDaoConfig, this);
        threadEntityDao = new ThreadEntityDao(threadEntityDaoConfig, this);
        threadStickEntityDao = new ThreadStickEntityDao(threadStickEntityDaoConfig, this);
        postTypeEntityDao = new PostTypeEntityDao(postTypeEntityDaoConfig, this);
        threadHistoryLogEntityDao = new ThreadHistoryLogEntityDao(threadHistoryLogEntityDaoConfig, this);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        postDetailEntityDao = new PostDetailEntityDao(postDetailEntityDaoConfig, this);
        threadTopTenEntityDao = new ThreadTopTenEntityDao(threadTopTenEntityDaoConfig, this);
        indexThreadEntityDao = new IndexThreadEntityDao(indexThreadEntityDaoConfig, this);
        newThreadEntityDao = new NewThreadEntityDao(newThreadEntityDaoConfig, this);
        provinceAndCityEntityDao = new ProvinceAndCityEntityDao(provinceAndCityEntityDaoConfig, this);
        myFavouriteThreadEntityDao = new MyFavouriteThreadEntityDao(myFavouriteThreadEntityDaoConfig, this);
        userInfoAndThreadEntityDao = new UserInfoAndThreadEntityDao(userInfoAndThreadEntityDaoConfig, this);
        myPostEntityDao = new MyPostEntityDao(myPostEntityDaoConfig, this);
        sendPostTypeEntityDao = new SendPostTypeEntityDao(sendPostTypeEntityDaoConfig, this);
        myReplyEntityDao = new MyReplyEntityDao(myReplyEntityDaoConfig, this);
        coinRankEntityDao = new CoinRankEntityDao(coinRankEntityDaoConfig, this);
        sendFailPostEntityDao = new SendFailPostEntityDao(sendFailPostEntityDaoConfig, this);
        replyMeEntityDao = new ReplyMeEntityDao(replyMeEntityDaoConfig, this);
        myLetterEntityDao = new MyLetterEntityDao(myLetterEntityDaoConfig, this);
        systemInformEntityDao = new SystemInformEntityDao(systemInformEntityDaoConfig, this);
        chatMsgEntityDao = new ChatMsgEntityDao(chatMsgEntityDaoConfig, this);
        threadWebEntityDao = new ThreadWebEntityDao(threadWebEntityDaoConfig, this);
        // Each DAO receives only its own config. No two DAOs share a config object, so their
        // caches stay apart.
        searchResultThreadEntityDao = new SearchResultThreadEntityDao(searchResultThreadEntityDaoConfig, this);
        msgCenterEntityDao = new MsgCenterEntityDao(msgCenterEntityDaoConfig, this);
        appAdEntityDao = new AppAdEntityDao(appAdEntityDaoConfig, this);
        threadTypeOptionEntityDao = new ThreadTypeOptionEntityDao(threadTypeOptionEntityDaoConfig, this);
        appBannerEntityDao = new AppBannerEntityDao(appBannerEntityDaoConfig, this);
        threadHistoryEntityDao = new ThreadHistoryEntityDao(threadHistoryEntityDaoConfig, this);
        digestEntityDao = new DigestEntityDao(digestEntityDaoConfig, this);
        userMachinesEntityDao = new UserMachinesEntityDao(userMachinesEntityDaoConfig, this);
        getActivityEntityDao = new GetActivityEntityDao(getActivityEntityDaoConfig, this);
        getAuctionActivityEntityDao = new GetAuctionActivityEntityDao(getAuctionActivityEntityDaoConfig, this);
        focusUserEntityDao = new FocusUserEntityDao(focusUserEntityDaoConfig, this);
        myFansEntityDao = new MyFansEntityDao(myFansEntityDaoConfig, this);
        communityEntityDao = new CommunityEntityDao(communityEntityDaoConfig, this);
        searchUserEntityDao = new SearchUserEntityDao(searchUserEntityDaoConfig, this);
        nearbyEntityDao = new NearbyEntityDao(nearbyEntityDaoConfig, this);
        allCitiesEntityDao = new AllCitiesEntityDao(allCitiesEntityDaoConfig, this);
        communityDetailEntityDao = new CommunityDetailEntityDao(communityDetailEntityDaoConfig, this);
        stickerEntityDao = new StickerEntityDao(stickerEntityDaoConfig, this);
        progressEntityDao = new ProgressEntityDao(progressEntityDaoConfig, this);
        applyuserEntityDao = new ApplyuserEntityDao(applyuserEntityDaoConfig, this);
        repairShopRecordEntityDao = new RepairShopRecordEntityDao(repairShopRecordEntityDaoConfig, this);
        filterProvinceEntityDao = new FilterProvinceEntityDao(filterProvinceEntityDaoConfig, this);
        // This is the last DAO construction. All 46 DAO fields are now set, which final fields
        // require before the constructor ends.
        filterKeyValueTypeByShopEntityDao = new FilterKeyValueTypeByShopEntityDao(filterKeyValueTypeByShopEntityDaoConfig, this);

        // Registration comes after all DAOs are fully built. It maps each entity class to its DAO,
        // and that is how the base class's generic methods, given an entity object, look up the
        // DAO for that object's class.
        registerDao(ForumEntity.class, forumEntityDao);
        registerDao(ThreadEntity.class, threadEntityDao);
        registerDao(ThreadStickEntity.class, threadStickEntityDao);
        registerDao(PostTypeEntity.class, postTypeEntityDao);
        registerDao(ThreadHistoryLogEntity.class, threadHistoryLogEntityDao);
        registerDao(SearchEntity.class, searchEntityDao);
        registerDao(PostDetailEntity.class, postDetailEntityDao);
        registerDao(ThreadTopTenEntity.class, threadTopTenEntityDao);
        registerDao(IndexThreadEntity.class, indexThreadEntityDao);
        registerDao(NewThreadEntity.class, newThreadEntityDao);
        registerDao(ProvinceAndCityEntity.class, provinceAndCityEntityDao);
        registerDao(MyFavouriteThreadEntity.class, myFavouriteThreadEntityDao);
        registerDao(UserInfoAndThreadEntity.class, userInfoAndThreadEntityDao);
        registerDao(MyPostEntity.class, myPostEntityDao);
        registerDao(SendPostTypeEntity.class, sendPostTypeEntityDao);
        registerDao(MyReplyEntity.class, myReplyEntityDao);
        registerDao(CoinRankEntity.class, coinRankEntityDao);
        registerDao(SendFailPostEntity.class, sendFailPostEntityDao);
        registerDao(ReplyMeEntity.class, replyMeEntityDao);
        registerDao(MyLetterEntity.class, myLetterEntityDao);
        registerDao(SystemInformEntity.class, systemInformEntityDao);
        registerDao(ChatMsgEntity.class, chatMsgEntityDao);
        registerDao(ThreadWebEntity.class, threadWebEntityDao);
        // The key is the entity class while the value is the DAO instance. A wrong pairing here
        // would route generic calls for one entity type to another type's DAO.
        registerDao(SearchResultThreadEntity.class, searchResultThreadEntityDao);
        registerDao(MsgCenterEntity.class, msgCenterEntityDao);
        registerDao(AppAdEntity.class, appAdEntityDao);
        registerDao(ThreadTypeOptionEntity.class, threadTypeOptionEntityDao);
        registerDao(AppBannerEntity.class, appBannerEntityDao);
        registerDao(ThreadHistoryEntity.class, threadHistoryEntityDao);
        registerDao(DigestEntity.class, digestEntityDao);
        registerDao(UserMachinesEntity.class, userMachinesEntityDao);
        registerDao(GetActivityEntity.class, getActivityEntityDao);
        registerDao(GetAuctionActivityEntity.class, getAuctionActivityEntityDao);
        registerDao(FocusUserEntity.class, focusUserEntityDao);
        registerDao(MyFansEntity.class, myFansEntityDao);
        registerDao(CommunityEntity.class, communityEntityDao);
        registerDao(SearchUserEntity.class, searchUserEntityDao);
        registerDao(NearbyEntity.class, nearbyEntityDao);
        registerDao(AllCitiesEntity.class, allCitiesEntityDao);
        registerDao(CommunityDetailEntity.class, communityDetailEntityDao);
        registerDao(StickerEntity.class, stickerEntityDao);
        registerDao(ProgressEntity.class, progressEntityDao);
        registerDao(ApplyuserEntity.class, applyuserEntityDao);
        registerDao(RepairShopRecordEntity.class, repairShopRecordEntityDao);
        registerDao(FilterProvinceEntity.class, filterProvinceEntityDao);
        // This is the last of the 46 registrations, one per DAO built above. A DAO that was built
        // but not registered would still work through its getter, but not through the session's
        // generic methods.
        registerDao(FilterKeyValueTypeByShopEntity.class, filterKeyValueTypeByShopEntityDao);
    }
    
    /**
     * Empties the identity scope of each of the 46 configs, so later loads build fresh objects
     * from database rows; no rows are read, written or deleted. Example: after an entity with key
     * 3 is loaded, loading key 3 again returns that cached object. After clear(), the next load of
     * key 3 reads the row again and returns a new object, while references callers already hold
     * are left as they were.
     */
    public void clear() {
        // Each scope belongs to one config clone and is independent of the others, so the order of
        // these calls has no effect on the result.
        forumEntityDaoConfig.getIdentityScope().clear();
        threadEntityDaoConfig.getIdentityScope().clear();
        threadStickEntityDaoConfig.getIdentityScope().clear();
        postTypeEntityDaoConfig.getIdentityScope().clear();
        threadHistoryLogEntityDaoConfig.getIdentityScope().clear();
        searchEntityDaoConfig.getIdentityScope().clear();
        postDetailEntityDaoConfig.getIdentityScope().clear();
        threadTopTenEntityDaoConfig.getIdentityScope().clear();
        indexThreadEntityDaoConfig.getIdentityScope().clear();
        newThreadEntityDaoConfig.getIdentityScope().clear();
        provinceAndCityEntityDaoConfig.getIdentityScope().clear();
        myFavouriteThreadEntityDaoConfig.getIdentityScope().clear();
        userInfoAndThreadEntityDaoConfig.getIdentityScope().clear();
        myPostEntityDaoConfig.getIdentityScope().clear();
        sendPostTypeEntityDaoConfig.getIdentityScope().clear();
        myReplyEntityDaoConfig.getIdentityScope().clear();
        coinRankEntityDaoConfig.getIdentityScope().clear();
        sendFailPostEntityDaoConfig.getIdentityScope().clear();
        replyMeEntityDaoConfig.getIdentityScope().clear();
        myLetterEntityDaoConfig.getIdentityScope().clear();
        systemInformEntityDaoConfig.getIdentityScope().clear();
        chatMsgEntityDaoConfig.getIdentityScope().clear();
        threadWebEntityDaoConfig.getIdentityScope().clear();
        // Only this session's scopes are emptied. Other sessions built from the same map keep
        // their own cached objects.
        searchResultThreadEntityDaoConfig.getIdentityScope().clear();
        msgCenterEntityDaoConfig.getIdentityScope().clear();
        appAdEntityDaoConfig.getIdentityScope().clear();
        threadTypeOptionEntityDaoConfig.getIdentityScope().clear();
        appBannerEntityDaoConfig.getIdentityScope().clear();
        threadHistoryEntityDaoConfig.getIdentityScope().clear();
        digestEntityDaoConfig.getIdentityScope().clear();
        userMachinesEntityDaoConfig.getIdentityScope().clear();
        getActivityEntityDaoConfig.getIdentityScope().clear();
        getAuctionActivityEntityDaoConfig.getIdentityScope().clear();
        focusUserEntityDaoConfig.getIdentityScope().clear();
        myFansEntityDaoConfig.getIdentityScope().clear();
        communityEntityDaoConfig.getIdentityScope().clear();
        searchUserEntityDaoConfig.getIdentityScope().clear();
        nearbyEntityDaoConfig.getIdentityScope().clear();
        allCitiesEntityDaoConfig.getIdentityScope().clear();
        communityDetailEntityDaoConfig.getIdentityScope().clear();
        stickerEntityDaoConfig.getIdentityScope().clear();
        progressEntityDaoConfig.getIdentityScope().clear();
        applyuserEntityDaoConfig.getIdentityScope().clear();
        repairShopRecordEntityDaoConfig.getIdentityScope().clear();
        filterProvinceEntityDaoConfig.getIdentityScope().clear();
        // Any config added to this class needs its own line here too. Otherwise its cached objects
        // would survive a call to clear() while all others are dropped.
        filterKeyValueTypeByShopEntityDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO built in the constructor. Because the field is final, every call returns the
     * same instance for the session's whole life.
     */
    public ForumEntityDao getForumEntityDao() {
        return forumEntityDao;
    }

    public ThreadEntityDao getThreadEntityDao() {
        return threadEntityDao;
    }

    public ThreadStickEntityDao getThreadStickEntityDao() {
        return threadStickEntityDao;
    }

    public PostTypeEntityDao getPostTypeEntityDao() {
        return postTypeEntityDao;
    }

    public ThreadHistoryLogEntityDao getThreadHistoryLogEntityDao() {
        return threadHistoryLogEntityDao;
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public PostDetailEntityDao getPostDetailEntityDao() {
        return postDetailEntityDao;
    }

    public ThreadTopTenEntityDao getThreadTopTenEntityDao() {
        return threadTopTenEntityDao;
    }

    public IndexThreadEntityDao getIndexThreadEntityDao() {
        return indexThreadEntityDao;
    }

    public NewThreadEntityDao getNewThreadEntityDao() {
        return newThreadEntityDao;
    }

    public ProvinceAndCityEntityDao getProvinceAndCityEntityDao() {
        return provinceAndCityEntityDao;
    }

    public MyFavouriteThreadEntityDao getMyFavouriteThreadEntityDao() {
        return myFavouriteThreadEntityDao;
    }

    public UserInfoAndThreadEntityDao getUserInfoAndThreadEntityDao() {
        return userInfoAndThreadEntityDao;
    }

    /**
     * Like every getter here, this only reads a field, so it never creates a DAO and never touches
     * the database.
     */
    public MyPostEntityDao getMyPostEntityDao() {
        return myPostEntityDao;
    }

    public SendPostTypeEntityDao getSendPostTypeEntityDao() {
        return sendPostTypeEntityDao;
    }

    public MyReplyEntityDao getMyReplyEntityDao() {
        return myReplyEntityDao;
    }

    public CoinRankEntityDao getCoinRankEntityDao() {
        return coinRankEntityDao;
    }

    public SendFailPostEntityDao getSendFailPostEntityDao() {
        return sendFailPostEntityDao;
    }

    public ReplyMeEntityDao getReplyMeEntityDao() {
        return replyMeEntityDao;
    }

    public MyLetterEntityDao getMyLetterEntityDao() {
        return myLetterEntityDao;
    }

    public SystemInformEntityDao getSystemInformEntityDao() {
        return systemInformEntityDao;
    }

    public ChatMsgEntityDao getChatMsgEntityDao() {
        return chatMsgEntityDao;
    }

    public ThreadWebEntityDao getThreadWebEntityDao() {
        return threadWebEntityDao;
    }

    public SearchResultThreadEntityDao getSearchResultThreadEntityDao() {
        return searchResultThreadEntityDao;
    }

    public MsgCenterEntityDao getMsgCenterEntityDao() {
        return msgCenterEntityDao;
    }

    public AppAdEntityDao getAppAdEntityDao() {
        return appAdEntityDao;
    }

    public ThreadTypeOptionEntityDao getThreadTypeOptionEntityDao() {
        return threadTypeOptionEntityDao;
    }

    public AppBannerEntityDao getAppBannerEntityDao() {
        return appBannerEntityDao;
    }

    public ThreadHistoryEntityDao getThreadHistoryEntityDao() {
        return threadHistoryEntityDao;
    }

    public DigestEntityDao getDigestEntityDao() {
        return digestEntityDao;
    }

    public UserMachinesEntityDao getUserMachinesEntityDao() {
        return userMachinesEntityDao;
    }

    /**
     * Getters are the direct route to one DAO's own methods. The base class's generic methods are
     * the route by entity class, and both lead to the same instance.
     */
    public GetActivityEntityDao getGetActivityEntityDao() {
        return getActivityEntityDao;
    }

    public GetAuctionActivityEntityDao getGetAuctionActivityEntityDao() {
        return getAuctionActivityEntityDao;
    }

    public FocusUserEntityDao getFocusUserEntityDao() {
        return focusUserEntityDao;
    }

    public MyFansEntityDao getMyFansEntityDao() {
        return myFansEntityDao;
    }

    public CommunityEntityDao getCommunityEntityDao() {
        return communityEntityDao;
    }

    public SearchUserEntityDao getSearchUserEntityDao() {
        return searchUserEntityDao;
    }

    public NearbyEntityDao getNearbyEntityDao() {
        return nearbyEntityDao;
    }

    public AllCitiesEntityDao getAllCitiesEntityDao() {
        return allCitiesEntityDao;
    }

    public CommunityDetailEntityDao getCommunityDetailEntityDao() {
        return communityDetailEntityDao;
    }

    public StickerEntityDao getStickerEntityDao() {
        return stickerEntityDao;
    }

    public ProgressEntityDao getProgressEntityDao() {
        return progressEntityDao;
    }

    public ApplyuserEntityDao getApplyuserEntityDao() {
        return applyuserEntityDao;
    }

    public RepairShopRecordEntityDao getRepairShopRecordEntityDao() {
        return repairShopRecordEntityDao;
    }

    public FilterProvinceEntityDao getFilterProvinceEntityDao() {
        return filterProvinceEntityDao;
    }

    /**
     * This is the last getter. The getters cover all 46 DAOs, so each DAO built in the constructor
     * can be reached from outside the session.
     */
    public FilterKeyValueTypeByShopEntityDao getFilterKeyValueTypeByShopEntityDao() {
        return filterKeyValueTypeByShopEntityDao;
    }

}
