/*
 * Builds one greenDAO session over a single Database, starting from a map of prototype DaoConfig
 * objects keyed by DAO class. The constructor clones the config for every DAO it serves and gives
 * each clone an identity scope of the requested type. It then builds each DAO over its clone with
 * this session as owner, and registers the DAO under its entity class so the inherited generic
 * methods can dispatch on an entity's runtime class. The clones are the state the session shares
 * with its DAOs: each DAO takes its identity scope from its clone, and clear() empties those
 * scopes through the same fields. The getters return the DAOs built once in the constructor, so
 * none of them is usable until construction has finished.
 */
package fenrivo.green.dao;

import com.fenrivo.cehomemodel.entity.BbsFansEntity;
import com.fenrivo.cehomemodel.entity.BbsFocusListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewBrandEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeBannerEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeMouthEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeThreadNewsEntity;
import com.fenrivo.cehomemodel.entity.greendao.BNewHomeToolServiceEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsAdvertiseMentEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsBannerEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubByBrandListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubIndexEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsClubListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsDraftPostsEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsEquipmentEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsFourmTypeEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeClassifiedListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeNewThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeRecommendTopListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeThreadForumEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsHomeTopThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMiniVideoListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsNearByEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsNoticeMessage;
import com.fenrivo.cehomemodel.entity.greendao.BbsPraiseEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsPublishEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsRankMyOverViewEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsReplyEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHistoryEntity;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSearchResultEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsSearchHotKeywordEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsThreadItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsTopicActivityEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserCenterEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsWelcomeItemEntity;
import com.fenrivo.cehomemodel.entity.greendao.FenrivoSignInfoEntity;
import com.fenrivo.cehomemodel.entity.greendao.IMGetTokenEntity;
import com.fenrivo.cehomemodel.entity.greendao.InfoArticleEntity;
import com.fenrivo.cehomemodel.entity.greendao.InfoVideoListEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobAllDictionariesEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobFavFindJobListEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobFavResumeEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobFindListEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobFindResumeEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobMyPublishListEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobResumeListEntity;
import com.fenrivo.cehomemodel.entity.greendao.JobWorkDetailEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerAutoWorkcontentEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonIncomeListEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerCommonSupplyListEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccntDaysEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceAccountPageEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceDictionariesEntity;
import com.fenrivo.cehomemodel.entity.greendao.OwnerServiceStatisticsEntity;
import com.fenrivo.cehomemodel.entity.greendao.PeopleAnsEntity;
import com.fenrivo.cehomemodel.entity.greendao.PeopleJobEntity;
import com.fenrivo.cehomemodel.entity.greendao.PeopleQuesEntity;
import com.fenrivo.cehomemodel.entity.greendao.PeopleRelideEntity;
import com.fenrivo.cehomemodel.entity.greendao.PeopleResumeEntity;
import com.fenrivo.cehomemodel.entity.greendao.PeopleThreadEntity;
import com.fenrivo.cehomemodel.entity.greendao.PraiseListEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsUserShareRankingEntity;
import com.fenrivo.cehomemodel.entity.greendao.BbsMyShareRankingEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAHomeListEntity;
import com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity;
import com.fenrivo.cehomemodel.entity.greendao.QABrandListEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAFoucsQuaEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAHotCategoryListEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAModelListEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAPeopleInfoEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAPublishAnsEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAPublishQuaEntity;
import com.fenrivo.cehomemodel.entity.greendao.QAQuestionTypesByHotModelEntity;
import com.fenrivo.cehomemodel.entity.greendao.QARankEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassListEnity;
import com.fenrivo.cehomemodel.entity.greendao.QaClassTypeEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaDraftBoxEntity;
import com.fenrivo.cehomemodel.entity.greendao.QaMyMessageEntity;
import com.fenrivo.cehomemodel.entity.greendao.RYFriend;
import com.fenrivo.cehomemodel.entity.greendao.SearchResultEntity;
import com.fenrivo.information.model.ArticleListEntity;
import com.fenrivo.information.model.VideoListEntity;
import com.fenrivo.ownerservice.model.EquipmentsBean;
import com.zalnevo.db.entity.AppCategoryBrandModel;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.CategoryBrandModel;
import com.zalnevo.db.entity.CategoryEqProperty;
import com.zalnevo.db.entity.CategoryFilter;
import com.zalnevo.db.entity.CategoryFilterNew;
import com.zalnevo.db.entity.CategoryHotFilter;
import com.zalnevo.db.entity.EqProperty;
import com.zalnevo.db.entity.Filter;
import com.zalnevo.db.entity.FilterNew;
import com.zalnevo.db.entity.HotFilter;
import com.zalnevo.db.entity.MaintainServiceTypeModel;
import com.zalnevo.db.entity.Model;
import com.zalnevo.db.entity.Sort;
import com.zalnevo.db.entity.Version;
import com.zalnevo.generator.entity.AdvertisementEntity;
import com.zalnevo.generator.entity.BargainRecordEntity;
import com.zalnevo.generator.entity.EvaluateHistoryRecordEntity;
import com.zalnevo.generator.entity.BbsBrowserThreadForumEntity;
import com.zalnevo.generator.entity.BbsHomePageUserEntity;
import com.zalnevo.generator.entity.BbsJobInfoThreadTypeOptionEntity;
import com.zalnevo.generator.entity.BbsMyFavorEntity;
import com.zalnevo.generator.entity.BbsReplayMeEntity;
import com.zalnevo.generator.entity.BbsSearchFenrivoContentHistoryEntity;
import com.zalnevo.generator.entity.BbsSearchFenrivoFriendHistoryEntity;
import com.zalnevo.generator.entity.BbsSearchListEntity;
import com.zalnevo.generator.entity.BbsSendThreadForumEntity;
import com.zalnevo.generator.entity.BbsServiceForumEntity;
import com.zalnevo.generator.entity.BbsThreadListEntity;
import com.zalnevo.generator.entity.BbsThreadTypeOptionEntity;
import com.zalnevo.generator.entity.BbsUserCommentEntity;
import com.zalnevo.generator.entity.BbsUserThreadEntity;
import com.zalnevo.generator.entity.BrandEntity;
import com.zalnevo.generator.entity.BuyEquipmentEntity;
import com.zalnevo.generator.entity.BuyOrderEquipmentRecordEntity;
import com.zalnevo.generator.entity.CarFilterConditionEntity;
import com.zalnevo.generator.entity.CategoryByBrandEntity;
import com.zalnevo.generator.entity.CategoryEntity;
import com.zalnevo.generator.entity.DealerOrderRecordEntity;
import com.zalnevo.generator.entity.DictBrandByModelsEntity;
import com.zalnevo.generator.entity.DictBrandEntity;
import com.zalnevo.generator.entity.DictCategoryEntity;
import com.zalnevo.generator.entity.DictCityEntity;
import com.zalnevo.generator.entity.DictCountyEntity;
import com.zalnevo.generator.entity.DictEquimentEntity;
import com.zalnevo.generator.entity.DictHoursValueEntity;
import com.zalnevo.generator.entity.DictPriceValueEntity;
import com.zalnevo.generator.entity.DictProvinceEntity;
import com.zalnevo.generator.entity.DictTonnageValueEntity;
import com.zalnevo.generator.entity.DictYearsValueEntity;
import com.zalnevo.generator.entity.EquipMentListEntity;
import com.zalnevo.generator.entity.EquipmentRecordListEntity;
import com.zalnevo.generator.entity.FaultCodeBrandEntity;
import com.zalnevo.generator.entity.FaultCodeCategoryEntity;
import com.zalnevo.generator.entity.FaultCodeModelEntity;
import com.zalnevo.generator.entity.FavorEntity;
import com.zalnevo.generator.entity.FilterBrandEntity;
import com.zalnevo.generator.entity.FilterCategoryEntity;
import com.zalnevo.generator.entity.FilterKeyValueEntity;
import com.zalnevo.generator.entity.FilterKeyValueTypeByShopEntity;
import com.zalnevo.generator.entity.FilterProvinceEntity;
import com.zalnevo.generator.entity.FindCarByBrandEntity;
import com.zalnevo.generator.entity.FindCarByCategoryEntity;
import com.zalnevo.generator.entity.HotWordsModel;
import com.zalnevo.generator.entity.InquiryRecordEntity;
import com.zalnevo.generator.entity.IntentionEntity;
import com.zalnevo.generator.entity.IntentionEquipmentRecordEntity;
import com.zalnevo.generator.entity.MyRepairShopRecordEntity;
import com.zalnevo.generator.entity.RepairAddServiceTypeEntity;
import com.zalnevo.generator.entity.RepairAddShopTypeEntity;
import com.zalnevo.generator.entity.RepairShopDetailEntity;
import com.zalnevo.generator.entity.RepairShopRecordEntity;
import com.zalnevo.generator.entity.SearchCarEntity;
import com.zalnevo.generator.entity.SearchHistoryEntity;
import com.zalnevo.generator.entity.SellEquipmentEntity;
import com.zalnevo.generator.entity.SellOrderEquipmentRecordEntity;
import com.zalnevo.generator.entity.SimpleEquipmenEntity;
import com.zalnevo.generator.entity.YearQueryBrandEntity;
import com.zalnevo.generator.entity.YearQueryCategoryEntity;
import com.zalnevo.generator.entity.YearQueryModelEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: make sure all DAO's (for entities) are accessible. The {@link #clear} method is
 * an essential method available to de-reference entities maintained by the session (to avoid memory leaks).
 *
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the prototype configs, one per DAO, assigned once in the constructor
     * and never reassigned. Each copy holds the identity scope its DAO picks up when it is built,
     * so clear() reaches the caches through these fields rather than through the DAOs. This first
     * config serves the DAO for EquipmentsBean, which is imported from the ownerservice model
     * package rather than from an entity package; the session treats it exactly like the others.
     */
    private final DaoConfig equipmentsBeanDaoConfig;
    /**
     * This config and the next serve the DAOs for ArticleListEntity and VideoListEntity, both
     * imported from the information model package. InfoArticleEntity and InfoVideoListEntity
     * further down are separate entity classes with separate configs, so touching one pair of
     * names does not affect the other.
     */
    private final DaoConfig articleListEntityDaoConfig;
    private final DaoConfig videoListEntityDaoConfig;
    /**
     * From here through bbsFocusListEntityDaoConfig the entities come from the fenrivo cehomemodel
     * packages. Grouping by package is only a reading aid: any config in the list is looked up,
     * cloned and scoped the same way, and its position decides nothing about behaviour.
     */
    private final DaoConfig fenrivoSignInfoEntityDaoConfig;
    private final DaoConfig qAPublishAnsEntityDaoConfig;
    private final DaoConfig qARankEntityDaoConfig;
    private final DaoConfig peopleAnsEntityDaoConfig;
    private final DaoConfig bbsTopicActivityEntityDaoConfig;
    private final DaoConfig bbsAdvertiseMentEntityDaoConfig;
    private final DaoConfig qaClassTypeEntityDaoConfig;
    private final DaoConfig bbsRankMyOverViewEntityDaoConfig;
    private final DaoConfig jobResumeListEntityDaoConfig;
    private final DaoConfig bbsClubListEntityDaoConfig;
    private final DaoConfig infoVideoListEntityDaoConfig;
    private final DaoConfig bbsHomeThreadForumEntityDaoConfig;
    private final DaoConfig bbsPraiseEntityDaoConfig;
    private final DaoConfig bbsEquipmentEntityDaoConfig;
    private final DaoConfig bbsFourmTypeEntityDaoConfig;
    private final DaoConfig bbsMyRankEntityDaoConfig;
    private final DaoConfig iMGetTokenEntityDaoConfig;
    private final DaoConfig bbsClubIndexEntityDaoConfig;
    private final DaoConfig peopleResumeEntityDaoConfig;
    private final DaoConfig qaMyMessageEntityDaoConfig;
    private final DaoConfig bbsHomeClassifiedListEntityDaoConfig;
    private final DaoConfig jobFavResumeEntityDaoConfig;
    private final DaoConfig ownerAutoWorkcontentEntityDaoConfig;
    private final DaoConfig jobMyPublishListEntityDaoConfig;
    private final DaoConfig praiseListEntityDaoConfig;
    private final DaoConfig bbsUserShareRankingEntityDaoConfig;
    private final DaoConfig bbsMyShareRankingEntityDaoConfig;
    private final DaoConfig qAHomeListEntityDaoConfig;
    private final DaoConfig bbsClubByBrandListEntityDaoConfig;
    private final DaoConfig qAQuestionTypesByHotModelEntityDaoConfig;
    private final DaoConfig jobFavFindJobListEntityDaoConfig;
    private final DaoConfig bNewHomeToolServiceEntityDaoConfig;
    private final DaoConfig ownerCommonIncomeListEntityDaoConfig;
    private final DaoConfig bbsThreadItemEntityDaoConfig;
    private final DaoConfig qAHotCategoryListEntityDaoConfig;
    private final DaoConfig qaDraftBoxEntityDaoConfig;
    private final DaoConfig bbsNearByEntityDaoConfig;
    private final DaoConfig bNewHomeThreadNewsEntityDaoConfig;
    private final DaoConfig jobFindResumeEntityDaoConfig;
    private final DaoConfig qAPeopleInfoEntityDaoConfig;
    private final DaoConfig bNewHomeMouthEntityDaoConfig;
    private final DaoConfig bbsHomeNewThreadEntityDaoConfig;
    private final DaoConfig qAFoucsQuaEntityDaoConfig;
    private final DaoConfig provinceEntityDaoConfig;
    private final DaoConfig bbsPublishEntityDaoConfig;
    private final DaoConfig searchResultEntityDaoConfig;
    private final DaoConfig ownerServiceDictionariesEntityDaoConfig;
    private final DaoConfig ownerServiceStatisticsEntityDaoConfig;
    private final DaoConfig jobFindListEntityDaoConfig;
    private final DaoConfig ownerCommonSupplyListEntityDaoConfig;
    private final DaoConfig peopleThreadEntityDaoConfig;
    private final DaoConfig ownerServiceAccountPageEntityDaoConfig;
    private final DaoConfig qABrandListEntityDaoConfig;
    private final DaoConfig bbsDraftPostsEntityDaoConfig;
    private final DaoConfig peopleQuesEntityDaoConfig;
    private final DaoConfig peopleJobEntityDaoConfig;
    private final DaoConfig ownerServiceAccountEntityDaoConfig;
    private final DaoConfig jobWorkDetailEntityDaoConfig;
    private final DaoConfig bbsHomeRecommendTopListEntityDaoConfig;
    private final DaoConfig qaClassListEnityDaoConfig;
    /**
     * The entity behind this config is RYFriend, whose name carries no Entity suffix, so the field
     * is rYFriendDaoConfig. A search for names ending in EntityDaoConfig misses it, as it misses
     * bbsNoticeMessageDaoConfig, hotWordsModelDaoConfig and the short zalnevo db names at the end
     * of the list.
     */
    private final DaoConfig rYFriendDaoConfig;
    private final DaoConfig qAPublishQuaEntityDaoConfig;
    private final DaoConfig bbsMiniVideoListEntityDaoConfig;
    private final DaoConfig bbsReplyEntityDaoConfig;
    private final DaoConfig bbsWelcomeItemEntityDaoConfig;
    private final DaoConfig jobAllDictionariesEntityDaoConfig;
    private final DaoConfig bbsSearchHotKeywordEntityDaoConfig;
    private final DaoConfig infoArticleEntityDaoConfig;
    private final DaoConfig qAModelListEntityDaoConfig;
    private final DaoConfig ownerServiceAccntDaysEntityDaoConfig;
    private final DaoConfig bNewHomeBannerEntityDaoConfig;
    private final DaoConfig bbsUserCenterEntityDaoConfig;
    private final DaoConfig bNewBrandEntityDaoConfig;
    private final DaoConfig peopleRelideEntityDaoConfig;
    private final DaoConfig bbsBannerEntityDaoConfig;
    private final DaoConfig jobResumeEntityDaoConfig;
    private final DaoConfig bbsNoticeMessageDaoConfig;
    private final DaoConfig bbsRankEntityDaoConfig;
    private final DaoConfig bbsHomeTopThreadEntityDaoConfig;
    private final DaoConfig bbsSearchHistoryEntityDaoConfig;
    private final DaoConfig fenrivoSearchResultEntityDaoConfig;
    /**
     * BbsFansEntity and BbsFocusListEntity are imported from the cehomemodel entity package
     * itself, not from its greendao subpackage, yet their configs go through the same clone,
     * scope, build and register steps as their neighbours.
     */
    private final DaoConfig bbsFansEntityDaoConfig;
    private final DaoConfig bbsFocusListEntityDaoConfig;
    /**
     * Configs from here through repairShopDetailEntityDaoConfig back DAOs for zalnevo generator
     * entities. Several sit beside similarly named fenrivo entities: searchHistoryEntityDaoConfig
     * versus bbsSearchHistoryEntityDaoConfig, advertisementEntityDaoConfig versus
     * bbsAdvertiseMentEntityDaoConfig. An edit must target the config whose DAO class matches the
     * entity in question.
     */
    private final DaoConfig intentionEquipmentRecordEntityDaoConfig;
    private final DaoConfig bbsThreadListEntityDaoConfig;
    private final DaoConfig dictEquimentEntityDaoConfig;
    private final DaoConfig dictCategoryEntityDaoConfig;
    private final DaoConfig filterCategoryEntityDaoConfig;
    private final DaoConfig findCarByCategoryEntityDaoConfig;
    private final DaoConfig intentionEntityDaoConfig;
    private final DaoConfig bbsUserThreadEntityDaoConfig;
    private final DaoConfig repairAddShopTypeEntityDaoConfig;
    private final DaoConfig filterBrandEntityDaoConfig;
    private final DaoConfig inquiryRecordEntityDaoConfig;
    private final DaoConfig yearQueryBrandEntityDaoConfig;
    private final DaoConfig bbsSearchFenrivoFriendHistoryEntityDaoConfig;
    private final DaoConfig yearQueryCategoryEntityDaoConfig;
    private final DaoConfig bbsUserCommentEntityDaoConfig;
    private final DaoConfig bbsServiceForumEntityDaoConfig;
    private final DaoConfig bbsBrowserThreadForumEntityDaoConfig;
    private final DaoConfig equipmentRecordListEntityDaoConfig;
    private final DaoConfig filterProvinceEntityDaoConfig;
    private final DaoConfig dictProvinceEntityDaoConfig;
    private final DaoConfig bbsMyFavorEntityDaoConfig;
    /**
     * SearchHistoryEntity here is the zalnevo generator class. BbsSearchHistoryEntity, configured
     * by bbsSearchHistoryEntityDaoConfig, and the two BbsSearchFenrivo history entities are
     * different classes with their own DAOs, so clearing or rescoping one of these configs leaves
     * the others untouched.
     */
    private final DaoConfig searchHistoryEntityDaoConfig;
    private final DaoConfig dictCityEntityDaoConfig;
    private final DaoConfig filterKeyValueEntityDaoConfig;
    private final DaoConfig faultCodeModelEntityDaoConfig;
    private final DaoConfig favorEntityDaoConfig;
    private final DaoConfig findCarByBrandEntityDaoConfig;
    private final DaoConfig dictTonnageValueEntityDaoConfig;
    private final DaoConfig dictHoursValueEntityDaoConfig;
    private final DaoConfig filterKeyValueTypeByShopEntityDaoConfig;
    private final DaoConfig dictYearsValueEntityDaoConfig;
    private final DaoConfig repairShopRecordEntityDaoConfig;
    private final DaoConfig dictCountyEntityDaoConfig;
    private final DaoConfig bbsSendThreadForumEntityDaoConfig;
    private final DaoConfig dealerOrderRecordEntityDaoConfig;
    private final DaoConfig buyOrderEquipmentRecordEntityDaoConfig;
    private final DaoConfig myRepairShopRecordEntityDaoConfig;
    private final DaoConfig yearQueryModelEntityDaoConfig;
    private final DaoConfig bbsJobInfoThreadTypeOptionEntityDaoConfig;
    private final DaoConfig hotWordsModelDaoConfig;
    private final DaoConfig carFilterConditionEntityDaoConfig;
    private final DaoConfig sellOrderEquipmentRecordEntityDaoConfig;
    private final DaoConfig bbsThreadTypeOptionEntityDaoConfig;
    private final DaoConfig buyEquipmentEntityDaoConfig;
    private final DaoConfig advertisementEntityDaoConfig;
    private final DaoConfig bbsHomePageUserEntityDaoConfig;
    private final DaoConfig dictBrandByModelsEntityDaoConfig;
    private final DaoConfig repairAddServiceTypeEntityDaoConfig;
    private final DaoConfig bbsSearchListEntityDaoConfig;
    private final DaoConfig simpleEquipmenEntityDaoConfig;
    private final DaoConfig bargainRecordEntityDaoConfig;
    private final DaoConfig evaluateHistoryRecordEntityDaoConfig;
    private final DaoConfig searchCarEntityDaoConfig;
    private final DaoConfig sellEquipmentEntityDaoConfig;
    /**
     * categoryEntityDaoConfig belongs to the generator CategoryEntity. The zalnevo db entity
     * Category has its own categoryDaoConfig further down. The two differ only by the Entity
     * suffix, so a rename or copy here can easily bind the wrong prototype.
     */
    private final DaoConfig categoryEntityDaoConfig;
    private final DaoConfig dictBrandEntityDaoConfig;
    private final DaoConfig faultCodeBrandEntityDaoConfig;
    private final DaoConfig dictPriceValueEntityDaoConfig;
    private final DaoConfig categoryByBrandEntityDaoConfig;
    private final DaoConfig faultCodeCategoryEntityDaoConfig;
    private final DaoConfig bbsReplayMeEntityDaoConfig;
    /**
     * brandEntityDaoConfig serves the generator BrandEntity. It is distinct from brandDaoConfig
     * for the db entity Brand and from bNewBrandEntityDaoConfig for BNewBrandEntity. All three
     * exist side by side with independent identity scopes.
     */
    private final DaoConfig brandEntityDaoConfig;
    private final DaoConfig bbsSearchFenrivoContentHistoryEntityDaoConfig;
    private final DaoConfig equipMentListEntityDaoConfig;
    private final DaoConfig repairShopDetailEntityDaoConfig;
    /**
     * Configs from here to the end of the list serve the short-named zalnevo db entities. Sort,
     * Area, Version, Model and Filter have no suffix, so the only link between a field and its
     * entity is the DAO class used as the map key in the constructor.
     */
    private final DaoConfig sortDaoConfig;
    private final DaoConfig eqPropertyDaoConfig;
    private final DaoConfig categoryEqPropertyDaoConfig;
    private final DaoConfig categoryDaoConfig;
    /**
     * filterNewDaoConfig, filterDaoConfig, categoryFilterNewDaoConfig, categoryFilterDaoConfig,
     * hotFilterDaoConfig and categoryHotFilterDaoConfig are six separate configs. Each gets its
     * own clone and scope, so entities cached for FilterNew are never returned by a lookup on
     * Filter, even for the same key value.
     */
    private final DaoConfig filterNewDaoConfig;
    private final DaoConfig categoryBrandModelDaoConfig;
    private final DaoConfig categoryHotFilterDaoConfig;
    private final DaoConfig maintainServiceTypeModelDaoConfig;
    private final DaoConfig areaDaoConfig;
    private final DaoConfig appCategoryBrandModelDaoConfig;
    private final DaoConfig categoryFilterNewDaoConfig;
    private final DaoConfig hotFilterDaoConfig;
    private final DaoConfig brandDaoConfig;
    private final DaoConfig categoryFilterDaoConfig;
    private final DaoConfig versionDaoConfig;
    private final DaoConfig modelDaoConfig;
    private final DaoConfig filterDaoConfig;

    /**
     * DAOs built once over the configs above, each constructed with this session as its owner.
     * They are final and are created only after every config has been cloned and scoped, so each
     * one starts with the identity scope the session asked for. The same objects are later
     * registered by entity class and handed out by the getters.
     */
    private final EquipmentsBeanDao equipmentsBeanDao;
    private final ArticleListEntityDao articleListEntityDao;
    private final VideoListEntityDao videoListEntityDao;
    private final FenrivoSignInfoEntityDao fenrivoSignInfoEntityDao;
    private final QAPublishAnsEntityDao qAPublishAnsEntityDao;
    private final QARankEntityDao qARankEntityDao;
    private final PeopleAnsEntityDao peopleAnsEntityDao;
    private final BbsTopicActivityEntityDao bbsTopicActivityEntityDao;
    private final BbsAdvertiseMentEntityDao bbsAdvertiseMentEntityDao;
    private final QaClassTypeEntityDao qaClassTypeEntityDao;
    private final BbsRankMyOverViewEntityDao bbsRankMyOverViewEntityDao;
    private final JobResumeListEntityDao jobResumeListEntityDao;
    private final BbsClubListEntityDao bbsClubListEntityDao;
    private final InfoVideoListEntityDao infoVideoListEntityDao;
    private final BbsHomeThreadForumEntityDao bbsHomeThreadForumEntityDao;
    private final BbsPraiseEntityDao bbsPraiseEntityDao;
    private final BbsEquipmentEntityDao bbsEquipmentEntityDao;
    private final BbsFourmTypeEntityDao bbsFourmTypeEntityDao;
    private final BbsMyRankEntityDao bbsMyRankEntityDao;
    private final IMGetTokenEntityDao iMGetTokenEntityDao;
    private final BbsClubIndexEntityDao bbsClubIndexEntityDao;
    private final PeopleResumeEntityDao peopleResumeEntityDao;
    private final QaMyMessageEntityDao qaMyMessageEntityDao;
    private final BbsHomeClassifiedListEntityDao bbsHomeClassifiedListEntityDao;
    private final JobFavResumeEntityDao jobFavResumeEntityDao;
    private final OwnerAutoWorkcontentEntityDao ownerAutoWorkcontentEntityDao;
    private final JobMyPublishListEntityDao jobMyPublishListEntityDao;
    private final PraiseListEntityDao praiseListEntityDao;
    private final BbsUserShareRankingEntityDao bbsUserShareRankingEntityDao;
    private final BbsMyShareRankingEntityDao bbsMyShareRankingEntityDao;
    private final QAHomeListEntityDao qAHomeListEntityDao;
    private final BbsClubByBrandListEntityDao bbsClubByBrandListEntityDao;
    private final QAQuestionTypesByHotModelEntityDao qAQuestionTypesByHotModelEntityDao;
    private final JobFavFindJobListEntityDao jobFavFindJobListEntityDao;
    private final BNewHomeToolServiceEntityDao bNewHomeToolServiceEntityDao;
    private final OwnerCommonIncomeListEntityDao ownerCommonIncomeListEntityDao;
    private final BbsThreadItemEntityDao bbsThreadItemEntityDao;
    private final QAHotCategoryListEntityDao qAHotCategoryListEntityDao;
    private final QaDraftBoxEntityDao qaDraftBoxEntityDao;
    private final BbsNearByEntityDao bbsNearByEntityDao;
    private final BNewHomeThreadNewsEntityDao bNewHomeThreadNewsEntityDao;
    private final JobFindResumeEntityDao jobFindResumeEntityDao;
    private final QAPeopleInfoEntityDao qAPeopleInfoEntityDao;
    private final BNewHomeMouthEntityDao bNewHomeMouthEntityDao;
    private final BbsHomeNewThreadEntityDao bbsHomeNewThreadEntityDao;
    private final QAFoucsQuaEntityDao qAFoucsQuaEntityDao;
    private final ProvinceEntityDao provinceEntityDao;
    private final BbsPublishEntityDao bbsPublishEntityDao;
    private final SearchResultEntityDao searchResultEntityDao;
    private final OwnerServiceDictionariesEntityDao ownerServiceDictionariesEntityDao;
    private final OwnerServiceStatisticsEntityDao ownerServiceStatisticsEntityDao;
    private final JobFindListEntityDao jobFindListEntityDao;
    private final OwnerCommonSupplyListEntityDao ownerCommonSupplyListEntityDao;
    private final PeopleThreadEntityDao peopleThreadEntityDao;
    private final OwnerServiceAccountPageEntityDao ownerServiceAccountPageEntityDao;
    private final QABrandListEntityDao qABrandListEntityDao;
    private final BbsDraftPostsEntityDao bbsDraftPostsEntityDao;
    private final PeopleQuesEntityDao peopleQuesEntityDao;
    private final PeopleJobEntityDao peopleJobEntityDao;
    private final OwnerServiceAccountEntityDao ownerServiceAccountEntityDao;
    private final JobWorkDetailEntityDao jobWorkDetailEntityDao;
    private final BbsHomeRecommendTopListEntityDao bbsHomeRecommendTopListEntityDao;
    private final QaClassListEnityDao qaClassListEnityDao;
    /**
     * rYFriendDao is the DAO for RYFriend. Like bbsNoticeMessageDao and hotWordsModelDao it lacks
     * the EntityDao suffix most fields here share, so pattern-based edits across this file must
     * include these names by hand.
     */
    private final RYFriendDao rYFriendDao;
    private final QAPublishQuaEntityDao qAPublishQuaEntityDao;
    private final BbsMiniVideoListEntityDao bbsMiniVideoListEntityDao;
    private final BbsReplyEntityDao bbsReplyEntityDao;
    private final BbsWelcomeItemEntityDao bbsWelcomeItemEntityDao;
    private final JobAllDictionariesEntityDao jobAllDictionariesEntityDao;
    private final BbsSearchHotKeywordEntityDao bbsSearchHotKeywordEntityDao;
    private final InfoArticleEntityDao infoArticleEntityDao;
    private final QAModelListEntityDao qAModelListEntityDao;
    private final OwnerServiceAccntDaysEntityDao ownerServiceAccntDaysEntityDao;
    private final BNewHomeBannerEntityDao bNewHomeBannerEntityDao;
    private final BbsUserCenterEntityDao bbsUserCenterEntityDao;
    private final BNewBrandEntityDao bNewBrandEntityDao;
    private final PeopleRelideEntityDao peopleRelideEntityDao;
    private final BbsBannerEntityDao bbsBannerEntityDao;
    private final JobResumeEntityDao jobResumeEntityDao;
    private final BbsNoticeMessageDao bbsNoticeMessageDao;
    private final BbsRankEntityDao bbsRankEntityDao;
    private final BbsHomeTopThreadEntityDao bbsHomeTopThreadEntityDao;
    private final BbsSearchHistoryEntityDao bbsSearchHistoryEntityDao;
    private final FenrivoSearchResultEntityDao fenrivoSearchResultEntityDao;
    private final BbsFansEntityDao bbsFansEntityDao;
    private final BbsFocusListEntityDao bbsFocusListEntityDao;
    /**
     * DAOs from here through repairShopDetailEntityDao wrap the zalnevo generator entities. They
     * are built against the same session object as the fenrivo DAOs above, so the generic session
     * methods can reach both groups through one registration table.
     */
    private final IntentionEquipmentRecordEntityDao intentionEquipmentRecordEntityDao;
    private final BbsThreadListEntityDao bbsThreadListEntityDao;
    private final DictEquimentEntityDao dictEquimentEntityDao;
    private final DictCategoryEntityDao dictCategoryEntityDao;
    private final FilterCategoryEntityDao filterCategoryEntityDao;
    private final FindCarByCategoryEntityDao findCarByCategoryEntityDao;
    private final IntentionEntityDao intentionEntityDao;
    private final BbsUserThreadEntityDao bbsUserThreadEntityDao;
    private final RepairAddShopTypeEntityDao repairAddShopTypeEntityDao;
    private final FilterBrandEntityDao filterBrandEntityDao;
    private final InquiryRecordEntityDao inquiryRecordEntityDao;
    private final YearQueryBrandEntityDao yearQueryBrandEntityDao;
    private final BbsSearchFenrivoFriendHistoryEntityDao bbsSearchFenrivoFriendHistoryEntityDao;
    private final YearQueryCategoryEntityDao yearQueryCategoryEntityDao;
    private final BbsUserCommentEntityDao bbsUserCommentEntityDao;
    private final BbsServiceForumEntityDao bbsServiceForumEntityDao;
    private final BbsBrowserThreadForumEntityDao bbsBrowserThreadForumEntityDao;
    private final EquipmentRecordListEntityDao equipmentRecordListEntityDao;
    private final FilterProvinceEntityDao filterProvinceEntityDao;
    private final DictProvinceEntityDao dictProvinceEntityDao;
    private final BbsMyFavorEntityDao bbsMyFavorEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final DictCityEntityDao dictCityEntityDao;
    private final FilterKeyValueEntityDao filterKeyValueEntityDao;
    private final FaultCodeModelEntityDao faultCodeModelEntityDao;
    private final FavorEntityDao favorEntityDao;
    private final FindCarByBrandEntityDao findCarByBrandEntityDao;
    private final DictTonnageValueEntityDao dictTonnageValueEntityDao;
    private final DictHoursValueEntityDao dictHoursValueEntityDao;
    private final FilterKeyValueTypeByShopEntityDao filterKeyValueTypeByShopEntityDao;
    private final DictYearsValueEntityDao dictYearsValueEntityDao;
    private final RepairShopRecordEntityDao repairShopRecordEntityDao;
    private final DictCountyEntityDao dictCountyEntityDao;
    private final BbsSendThreadForumEntityDao bbsSendThreadForumEntityDao;
    private final DealerOrderRecordEntityDao dealerOrderRecordEntityDao;
    private final BuyOrderEquipmentRecordEntityDao buyOrderEquipmentRecordEntityDao;
    private final MyRepairShopRecordEntityDao myRepairShopRecordEntityDao;
    private final YearQueryModelEntityDao yearQueryModelEntityDao;
    private final BbsJobInfoThreadTypeOptionEntityDao bbsJobInfoThreadTypeOptionEntityDao;
    private final HotWordsModelDao hotWordsModelDao;
    private final CarFilterConditionEntityDao carFilterConditionEntityDao;
    private final SellOrderEquipmentRecordEntityDao sellOrderEquipmentRecordEntityDao;
    private final BbsThreadTypeOptionEntityDao bbsThreadTypeOptionEntityDao;
    private final BuyEquipmentEntityDao buyEquipmentEntityDao;
    private final AdvertisementEntityDao advertisementEntityDao;
    private final BbsHomePageUserEntityDao bbsHomePageUserEntityDao;
    private final DictBrandByModelsEntityDao dictBrandByModelsEntityDao;
    private final RepairAddServiceTypeEntityDao repairAddServiceTypeEntityDao;
    private final BbsSearchListEntityDao bbsSearchListEntityDao;
    private final SimpleEquipmenEntityDao simpleEquipmenEntityDao;
    private final BargainRecordEntityDao bargainRecordEntityDao;
    private final EvaluateHistoryRecordEntityDao evaluateHistoryRecordEntityDao;
    private final SearchCarEntityDao searchCarEntityDao;
    private final SellEquipmentEntityDao sellEquipmentEntityDao;
    private final CategoryEntityDao categoryEntityDao;
    private final DictBrandEntityDao dictBrandEntityDao;
    private final FaultCodeBrandEntityDao faultCodeBrandEntityDao;
    private final DictPriceValueEntityDao dictPriceValueEntityDao;
    private final CategoryByBrandEntityDao categoryByBrandEntityDao;
    private final FaultCodeCategoryEntityDao faultCodeCategoryEntityDao;
    private final BbsReplayMeEntityDao bbsReplayMeEntityDao;
    private final BrandEntityDao brandEntityDao;
    private final BbsSearchFenrivoContentHistoryEntityDao bbsSearchFenrivoContentHistoryEntityDao;
    private final EquipMentListEntityDao equipMentListEntityDao;
    private final RepairShopDetailEntityDao repairShopDetailEntityDao;
    /**
     * The remaining DAOs wrap the zalnevo db entities Sort through Filter. Their getters are named
     * after the short entity names, getSortDao and so on, so a caller reading getBrandDao gets the
     * db Brand DAO, not BrandEntityDao.
     */
    private final SortDao sortDao;
    private final EqPropertyDao eqPropertyDao;
    private final CategoryEqPropertyDao categoryEqPropertyDao;
    private final CategoryDao categoryDao;
    private final FilterNewDao filterNewDao;
    private final CategoryBrandModelDao categoryBrandModelDao;
    private final CategoryHotFilterDao categoryHotFilterDao;
    private final MaintainServiceTypeModelDao maintainServiceTypeModelDao;
    private final AreaDao areaDao;
    private final AppCategoryBrandModelDao appCategoryBrandModelDao;
    private final CategoryFilterNewDao categoryFilterNewDao;
    private final HotFilterDao hotFilterDao;
    private final BrandDao brandDao;
    private final CategoryFilterDao categoryFilterDao;
    private final VersionDao versionDao;
    private final ModelDao modelDao;
    private final FilterDao filterDao;

    /**
     * Requires daoConfigMap to hold a prototype for every DAO class looked up below; its keys are
     * DAO classes, while registerDao later keys by entity class. Adding a DAO therefore needs an
     * entry in the map the caller passes, a clone and scope step, a construction, a registration,
     * a clear call and a getter. The type argument applies to every DAO alike; there is no per-DAO
     * choice. Work runs in three passes, clone and scope, then build, then register.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires super(db) to come first. The base session keeps db for its own helpers
        // such as runInTx, while each DAO takes its database from its config, so db should be the
        // database the prototypes in daoConfigMap describe.
        super(db);

        // Looks up the prototype by DAO class and clones it. If the map has no entry for
        // EquipmentsBeanDao, get returns null and clone() throws NullPointerException, so the
        // constructor fails before any DAO exists. Cloning puts the scope made next on this
        // session's own copy: two sessions A and B built from one map keep separate caches, and
        // row 5 loaded through A is never the object B returns for row 5.
        equipmentsBeanDaoConfig = daoConfigMap.get(EquipmentsBeanDao.class).clone();
        // initIdentityScope turns the type into a cache on this config. With
        // IdentityScopeType.None no cache is created and every load builds a fresh object; with
        // IdentityScopeType.Session, loading key 5 twice returns the same instance until clear()
        // runs. The DAO reads this scope from its config only in its own constructor, so every
        // scope must exist before the construction pass below.
        equipmentsBeanDaoConfig.initIdentityScope(type);

        // Each pair here assigns one field and scopes that same field. If the second line named a
        // different config, one clone would stay without a scope and another would be scoped
        // twice, and the DAO over the unscoped clone would silently run without caching.
        articleListEntityDaoConfig = daoConfigMap.get(ArticleListEntityDao.class).clone();
        articleListEntityDaoConfig.initIdentityScope(type);

        videoListEntityDaoConfig = daoConfigMap.get(VideoListEntityDao.class).clone();
        videoListEntityDaoConfig.initIdentityScope(type);

        // Like the configs above it, the FenrivoSignInfoEntityDao prototype is cloned rather than
        // used directly, so scoping here never writes into the map entry other sessions may clone
        // later.
        fenrivoSignInfoEntityDaoConfig = daoConfigMap.get(FenrivoSignInfoEntityDao.class).clone();
        fenrivoSignInfoEntityDaoConfig.initIdentityScope(type);

        qAPublishAnsEntityDaoConfig = daoConfigMap.get(QAPublishAnsEntityDao.class).clone();
        qAPublishAnsEntityDaoConfig.initIdentityScope(type);

        qARankEntityDaoConfig = daoConfigMap.get(QARankEntityDao.class).clone();
        qARankEntityDaoConfig.initIdentityScope(type);

        peopleAnsEntityDaoConfig = daoConfigMap.get(PeopleAnsEntityDao.class).clone();
        peopleAnsEntityDaoConfig.initIdentityScope(type);

        bbsTopicActivityEntityDaoConfig = daoConfigMap.get(BbsTopicActivityEntityDao.class).clone();
        bbsTopicActivityEntityDaoConfig.initIdentityScope(type);

        bbsAdvertiseMentEntityDaoConfig = daoConfigMap.get(BbsAdvertiseMentEntityDao.class).clone();
        bbsAdvertiseMentEntityDaoConfig.initIdentityScope(type);

        qaClassTypeEntityDaoConfig = daoConfigMap.get(QaClassTypeEntityDao.class).clone();
        qaClassTypeEntityDaoConfig.initIdentityScope(type);

        bbsRankMyOverViewEntityDaoConfig = daoConfigMap.get(BbsRankMyOverViewEntityDao.class).clone();
        bbsRankMyOverViewEntityDaoConfig.initIdentityScope(type);

        jobResumeListEntityDaoConfig = daoConfigMap.get(JobResumeListEntityDao.class).clone();
        jobResumeListEntityDaoConfig.initIdentityScope(type);

        bbsClubListEntityDaoConfig = daoConfigMap.get(BbsClubListEntityDao.class).clone();
        bbsClubListEntityDaoConfig.initIdentityScope(type);

        infoVideoListEntityDaoConfig = daoConfigMap.get(InfoVideoListEntityDao.class).clone();
        infoVideoListEntityDaoConfig.initIdentityScope(type);

        bbsHomeThreadForumEntityDaoConfig = daoConfigMap.get(BbsHomeThreadForumEntityDao.class).clone();
        bbsHomeThreadForumEntityDaoConfig.initIdentityScope(type);

        bbsPraiseEntityDaoConfig = daoConfigMap.get(BbsPraiseEntityDao.class).clone();
        bbsPraiseEntityDaoConfig.initIdentityScope(type);

        bbsEquipmentEntityDaoConfig = daoConfigMap.get(BbsEquipmentEntityDao.class).clone();
        bbsEquipmentEntityDaoConfig.initIdentityScope(type);

        bbsFourmTypeEntityDaoConfig = daoConfigMap.get(BbsFourmTypeEntityDao.class).clone();
        bbsFourmTypeEntityDaoConfig.initIdentityScope(type);

        bbsMyRankEntityDaoConfig = daoConfigMap.get(BbsMyRankEntityDao.class).clone();
        bbsMyRankEntityDaoConfig.initIdentityScope(type);

        iMGetTokenEntityDaoConfig = daoConfigMap.get(IMGetTokenEntityDao.class).clone();
        iMGetTokenEntityDaoConfig.initIdentityScope(type);

        bbsClubIndexEntityDaoConfig = daoConfigMap.get(BbsClubIndexEntityDao.class).clone();
        bbsClubIndexEntityDaoConfig.initIdentityScope(type);

        peopleResumeEntityDaoConfig = daoConfigMap.get(PeopleResumeEntityDao.class).clone();
        peopleResumeEntityDaoConfig.initIdentityScope(type);

        qaMyMessageEntityDaoConfig = daoConfigMap.get(QaMyMessageEntityDao.class).clone();
        qaMyMessageEntityDaoConfig.initIdentityScope(type);

        // The longer names below follow the same two-step rule. Only the DAO class passed to get
        // ties a field to its entity; a field named for one entity but fed another class's
        // prototype would compile and run against the wrong table description.
        bbsHomeClassifiedListEntityDaoConfig = daoConfigMap.get(BbsHomeClassifiedListEntityDao.class).clone();
        bbsHomeClassifiedListEntityDaoConfig.initIdentityScope(type);

        jobFavResumeEntityDaoConfig = daoConfigMap.get(JobFavResumeEntityDao.class).clone();
        jobFavResumeEntityDaoConfig.initIdentityScope(type);

        ownerAutoWorkcontentEntityDaoConfig = daoConfigMap.get(OwnerAutoWorkcontentEntityDao.class).clone();
        ownerAutoWorkcontentEntityDaoConfig.initIdentityScope(type);

        jobMyPublishListEntityDaoConfig = daoConfigMap.get(JobMyPublishListEntityDao.class).clone();
        jobMyPublishListEntityDaoConfig.initIdentityScope(type);

        praiseListEntityDaoConfig = daoConfigMap.get(PraiseListEntityDao.class).clone();
        praiseListEntityDaoConfig.initIdentityScope(type);

        bbsUserShareRankingEntityDaoConfig = daoConfigMap.get(BbsUserShareRankingEntityDao.class).clone();
        bbsUserShareRankingEntityDaoConfig.initIdentityScope(type);

        bbsMyShareRankingEntityDaoConfig = daoConfigMap.get(BbsMyShareRankingEntityDao.class).clone();
        bbsMyShareRankingEntityDaoConfig.initIdentityScope(type);

        qAHomeListEntityDaoConfig = daoConfigMap.get(QAHomeListEntityDao.class).clone();
        qAHomeListEntityDaoConfig.initIdentityScope(type);

        bbsClubByBrandListEntityDaoConfig = daoConfigMap.get(BbsClubByBrandListEntityDao.class).clone();
        bbsClubByBrandListEntityDaoConfig.initIdentityScope(type);

        qAQuestionTypesByHotModelEntityDaoConfig = daoConfigMap.get(QAQuestionTypesByHotModelEntityDao.class).clone();
        qAQuestionTypesByHotModelEntityDaoConfig.initIdentityScope(type);

        jobFavFindJobListEntityDaoConfig = daoConfigMap.get(JobFavFindJobListEntityDao.class).clone();
        jobFavFindJobListEntityDaoConfig.initIdentityScope(type);

        bNewHomeToolServiceEntityDaoConfig = daoConfigMap.get(BNewHomeToolServiceEntityDao.class).clone();
        bNewHomeToolServiceEntityDaoConfig.initIdentityScope(type);

        ownerCommonIncomeListEntityDaoConfig = daoConfigMap.get(OwnerCommonIncomeListEntityDao.class).clone();
        ownerCommonIncomeListEntityDaoConfig.initIdentityScope(type);

        bbsThreadItemEntityDaoConfig = daoConfigMap.get(BbsThreadItemEntityDao.class).clone();
        bbsThreadItemEntityDaoConfig.initIdentityScope(type);

        qAHotCategoryListEntityDaoConfig = daoConfigMap.get(QAHotCategoryListEntityDao.class).clone();
        qAHotCategoryListEntityDaoConfig.initIdentityScope(type);

        qaDraftBoxEntityDaoConfig = daoConfigMap.get(QaDraftBoxEntityDao.class).clone();
        qaDraftBoxEntityDaoConfig.initIdentityScope(type);

        bbsNearByEntityDaoConfig = daoConfigMap.get(BbsNearByEntityDao.class).clone();
        bbsNearByEntityDaoConfig.initIdentityScope(type);

        bNewHomeThreadNewsEntityDaoConfig = daoConfigMap.get(BNewHomeThreadNewsEntityDao.class).clone();
        bNewHomeThreadNewsEntityDaoConfig.initIdentityScope(type);

        jobFindResumeEntityDaoConfig = daoConfigMap.get(JobFindResumeEntityDao.class).clone();
        jobFindResumeEntityDaoConfig.initIdentityScope(type);

        qAPeopleInfoEntityDaoConfig = daoConfigMap.get(QAPeopleInfoEntityDao.class).clone();
        qAPeopleInfoEntityDaoConfig.initIdentityScope(type);

        bNewHomeMouthEntityDaoConfig = daoConfigMap.get(BNewHomeMouthEntityDao.class).clone();
        bNewHomeMouthEntityDaoConfig.initIdentityScope(type);

        bbsHomeNewThreadEntityDaoConfig = daoConfigMap.get(BbsHomeNewThreadEntityDao.class).clone();
        bbsHomeNewThreadEntityDaoConfig.initIdentityScope(type);

        qAFoucsQuaEntityDaoConfig = daoConfigMap.get(QAFoucsQuaEntityDao.class).clone();
        qAFoucsQuaEntityDaoConfig.initIdentityScope(type);

        provinceEntityDaoConfig = daoConfigMap.get(ProvinceEntityDao.class).clone();
        provinceEntityDaoConfig.initIdentityScope(type);

        bbsPublishEntityDaoConfig = daoConfigMap.get(BbsPublishEntityDao.class).clone();
        bbsPublishEntityDaoConfig.initIdentityScope(type);

        searchResultEntityDaoConfig = daoConfigMap.get(SearchResultEntityDao.class).clone();
        searchResultEntityDaoConfig.initIdentityScope(type);

        ownerServiceDictionariesEntityDaoConfig = daoConfigMap.get(OwnerServiceDictionariesEntityDao.class).clone();
        ownerServiceDictionariesEntityDaoConfig.initIdentityScope(type);

        ownerServiceStatisticsEntityDaoConfig = daoConfigMap.get(OwnerServiceStatisticsEntityDao.class).clone();
        ownerServiceStatisticsEntityDaoConfig.initIdentityScope(type);

        jobFindListEntityDaoConfig = daoConfigMap.get(JobFindListEntityDao.class).clone();
        jobFindListEntityDaoConfig.initIdentityScope(type);

        ownerCommonSupplyListEntityDaoConfig = daoConfigMap.get(OwnerCommonSupplyListEntityDao.class).clone();
        ownerCommonSupplyListEntityDaoConfig.initIdentityScope(type);

        peopleThreadEntityDaoConfig = daoConfigMap.get(PeopleThreadEntityDao.class).clone();
        peopleThreadEntityDaoConfig.initIdentityScope(type);

        ownerServiceAccountPageEntityDaoConfig = daoConfigMap.get(OwnerServiceAccountPageEntityDao.class).clone();
        ownerServiceAccountPageEntityDaoConfig.initIdentityScope(type);

        qABrandListEntityDaoConfig = daoConfigMap.get(QABrandListEntityDao.class).clone();
        qABrandListEntityDaoConfig.initIdentityScope(type);

        bbsDraftPostsEntityDaoConfig = daoConfigMap.get(BbsDraftPostsEntityDao.class).clone();
        bbsDraftPostsEntityDaoConfig.initIdentityScope(type);

        peopleQuesEntityDaoConfig = daoConfigMap.get(PeopleQuesEntityDao.class).clone();
        peopleQuesEntityDaoConfig.initIdentityScope(type);

        peopleJobEntityDaoConfig = daoConfigMap.get(PeopleJobEntityDao.class).clone();
        peopleJobEntityDaoConfig.initIdentityScope(type);

        ownerServiceAccountEntityDaoConfig = daoConfigMap.get(OwnerServiceAccountEntityDao.class).clone();
        ownerServiceAccountEntityDaoConfig.initIdentityScope(type);

        jobWorkDetailEntityDaoConfig = daoConfigMap.get(JobWorkDetailEntityDao.class).clone();
        jobWorkDetailEntityDaoConfig.initIdentityScope(type);

        bbsHomeRecommendTopListEntityDaoConfig = daoConfigMap.get(BbsHomeRecommendTopListEntityDao.class).clone();
        bbsHomeRecommendTopListEntityDaoConfig.initIdentityScope(type);

        qaClassListEnityDaoConfig = daoConfigMap.get(QaClassListEnityDao.class).clone();
        qaClassListEnityDaoConfig.initIdentityScope(type);

        // The lookup key is RYFriendDao.class, matching the field name rYFriendDaoConfig. If the
        // map came from a prototype set that lacks this DAO, construction stops here with a
        // NullPointerException.
        rYFriendDaoConfig = daoConfigMap.get(RYFriendDao.class).clone();
        rYFriendDaoConfig.initIdentityScope(type);

        qAPublishQuaEntityDaoConfig = daoConfigMap.get(QAPublishQuaEntityDao.class).clone();
        qAPublishQuaEntityDaoConfig.initIdentityScope(type);

        bbsMiniVideoListEntityDaoConfig = daoConfigMap.get(BbsMiniVideoListEntityDao.class).clone();
        bbsMiniVideoListEntityDaoConfig.initIdentityScope(type);

        bbsReplyEntityDaoConfig = daoConfigMap.get(BbsReplyEntityDao.class).clone();
        bbsReplyEntityDaoConfig.initIdentityScope(type);

        bbsWelcomeItemEntityDaoConfig = daoConfigMap.get(BbsWelcomeItemEntityDao.class).clone();
        bbsWelcomeItemEntityDaoConfig.initIdentityScope(type);

        jobAllDictionariesEntityDaoConfig = daoConfigMap.get(JobAllDictionariesEntityDao.class).clone();
        jobAllDictionariesEntityDaoConfig.initIdentityScope(type);

        bbsSearchHotKeywordEntityDaoConfig = daoConfigMap.get(BbsSearchHotKeywordEntityDao.class).clone();
        bbsSearchHotKeywordEntityDaoConfig.initIdentityScope(type);

        infoArticleEntityDaoConfig = daoConfigMap.get(InfoArticleEntityDao.class).clone();
        infoArticleEntityDaoConfig.initIdentityScope(type);

        qAModelListEntityDaoConfig = daoConfigMap.get(QAModelListEntityDao.class).clone();
        qAModelListEntityDaoConfig.initIdentityScope(type);

        ownerServiceAccntDaysEntityDaoConfig = daoConfigMap.get(OwnerServiceAccntDaysEntityDao.class).clone();
        ownerServiceAccntDaysEntityDaoConfig.initIdentityScope(type);

        bNewHomeBannerEntityDaoConfig = daoConfigMap.get(BNewHomeBannerEntityDao.class).clone();
        bNewHomeBannerEntityDaoConfig.initIdentityScope(type);

        bbsUserCenterEntityDaoConfig = daoConfigMap.get(BbsUserCenterEntityDao.class).clone();
        bbsUserCenterEntityDaoConfig.initIdentityScope(type);

        bNewBrandEntityDaoConfig = daoConfigMap.get(BNewBrandEntityDao.class).clone();
        bNewBrandEntityDaoConfig.initIdentityScope(type);

        peopleRelideEntityDaoConfig = daoConfigMap.get(PeopleRelideEntityDao.class).clone();
        peopleRelideEntityDaoConfig.initIdentityScope(type);

        bbsBannerEntityDaoConfig = daoConfigMap.get(BbsBannerEntityDao.class).clone();
        bbsBannerEntityDaoConfig.initIdentityScope(type);

        jobResumeEntityDaoConfig = daoConfigMap.get(JobResumeEntityDao.class).clone();
        jobResumeEntityDaoConfig.initIdentityScope(type);

        // BbsNoticeMessage has no Entity suffix, so its DAO is BbsNoticeMessageDao and the key
        // passed to get must be exactly that class; a guessed BbsNoticeMessageEntityDao key would
        // not exist.
        bbsNoticeMessageDaoConfig = daoConfigMap.get(BbsNoticeMessageDao.class).clone();
        bbsNoticeMessageDaoConfig.initIdentityScope(type);

        bbsRankEntityDaoConfig = daoConfigMap.get(BbsRankEntityDao.class).clone();
        bbsRankEntityDaoConfig.initIdentityScope(type);

        bbsHomeTopThreadEntityDaoConfig = daoConfigMap.get(BbsHomeTopThreadEntityDao.class).clone();
        bbsHomeTopThreadEntityDaoConfig.initIdentityScope(type);

        // bbsSearchHistoryEntityDaoConfig and fenrivoSearchResultEntityDaoConfig are separate from
        // searchHistoryEntityDaoConfig and searchResultEntityDaoConfig, which serve other entity
        // classes with their own scopes.
        bbsSearchHistoryEntityDaoConfig = daoConfigMap.get(BbsSearchHistoryEntityDao.class).clone();
        bbsSearchHistoryEntityDaoConfig.initIdentityScope(type);

        fenrivoSearchResultEntityDaoConfig = daoConfigMap.get(FenrivoSearchResultEntityDao.class).clone();
        fenrivoSearchResultEntityDaoConfig.initIdentityScope(type);

        bbsFansEntityDaoConfig = daoConfigMap.get(BbsFansEntityDao.class).clone();
        bbsFansEntityDaoConfig.initIdentityScope(type);

        bbsFocusListEntityDaoConfig = daoConfigMap.get(BbsFocusListEntityDao.class).clone();
        bbsFocusListEntityDaoConfig.initIdentityScope(type);

        // Configs from here through RepairShopDetailEntityDao belong to the zalnevo generator
        // entity classes. Each still needs its own entry in the map passed to the constructor.
        intentionEquipmentRecordEntityDaoConfig = daoConfigMap.get(IntentionEquipmentRecordEntityDao.class).clone();
        intentionEquipmentRecordEntityDaoConfig.initIdentityScope(type);

        bbsThreadListEntityDaoConfig = daoConfigMap.get(BbsThreadListEntityDao.class).clone();
        bbsThreadListEntityDaoConfig.initIdentityScope(type);

        dictEquimentEntityDaoConfig = daoConfigMap.get(DictEquimentEntityDao.class).clone();
        dictEquimentEntityDaoConfig.initIdentityScope(type);

        dictCategoryEntityDaoConfig = daoConfigMap.get(DictCategoryEntityDao.class).clone();
        dictCategoryEntityDaoConfig.initIdentityScope(type);

        filterCategoryEntityDaoConfig = daoConfigMap.get(FilterCategoryEntityDao.class).clone();
        filterCategoryEntityDaoConfig.initIdentityScope(type);

        findCarByCategoryEntityDaoConfig = daoConfigMap.get(FindCarByCategoryEntityDao.class).clone();
        findCarByCategoryEntityDaoConfig.initIdentityScope(type);

        intentionEntityDaoConfig = daoConfigMap.get(IntentionEntityDao.class).clone();
        intentionEntityDaoConfig.initIdentityScope(type);

        bbsUserThreadEntityDaoConfig = daoConfigMap.get(BbsUserThreadEntityDao.class).clone();
        bbsUserThreadEntityDaoConfig.initIdentityScope(type);

        repairAddShopTypeEntityDaoConfig = daoConfigMap.get(RepairAddShopTypeEntityDao.class).clone();
        repairAddShopTypeEntityDaoConfig.initIdentityScope(type);

        filterBrandEntityDaoConfig = daoConfigMap.get(FilterBrandEntityDao.class).clone();
        filterBrandEntityDaoConfig.initIdentityScope(type);

        inquiryRecordEntityDaoConfig = daoConfigMap.get(InquiryRecordEntityDao.class).clone();
        inquiryRecordEntityDaoConfig.initIdentityScope(type);

        yearQueryBrandEntityDaoConfig = daoConfigMap.get(YearQueryBrandEntityDao.class).clone();
        yearQueryBrandEntityDaoConfig.initIdentityScope(type);

        bbsSearchFenrivoFriendHistoryEntityDaoConfig = daoConfigMap.get(BbsSearchFenrivoFriendHistoryEntityDao.class).clone();
        bbsSearchFenrivoFriendHistoryEntityDaoConfig.initIdentityScope(type);

        yearQueryCategoryEntityDaoConfig = daoConfigMap.get(YearQueryCategoryEntityDao.class).clone();
        yearQueryCategoryEntityDaoConfig.initIdentityScope(type);

        bbsUserCommentEntityDaoConfig = daoConfigMap.get(BbsUserCommentEntityDao.class).clone();
        bbsUserCommentEntityDaoConfig.initIdentityScope(type);

        bbsServiceForumEntityDaoConfig = daoConfigMap.get(BbsServiceForumEntityDao.class).clone();
        bbsServiceForumEntityDaoConfig.initIdentityScope(type);

        bbsBrowserThreadForumEntityDaoConfig = daoConfigMap.get(BbsBrowserThreadForumEntityDao.class).clone();
        bbsBrowserThreadForumEntityDaoConfig.initIdentityScope(type);

        equipmentRecordListEntityDaoConfig = daoConfigMap.get(EquipmentRecordListEntityDao.class).clone();
        equipmentRecordListEntityDaoConfig.initIdentityScope(type);

        filterProvinceEntityDaoConfig = daoConfigMap.get(FilterProvinceEntityDao.class).clone();
        filterProvinceEntityDaoConfig.initIdentityScope(type);

        dictProvinceEntityDaoConfig = daoConfigMap.get(DictProvinceEntityDao.class).clone();
        dictProvinceEntityDaoConfig.initIdentityScope(type);

        bbsMyFavorEntityDaoConfig = daoConfigMap.get(BbsMyFavorEntityDao.class).clone();
        bbsMyFavorEntityDaoConfig.initIdentityScope(type);

        // This is the zalnevo generator SearchHistoryEntity prototype. Scoping it does not affect
        // bbsSearchHistoryEntityDaoConfig, so the two history caches empty and fill independently.
        searchHistoryEntityDaoConfig = daoConfigMap.get(SearchHistoryEntityDao.class).clone();
        searchHistoryEntityDaoConfig.initIdentityScope(type);

        dictCityEntityDaoConfig = daoConfigMap.get(DictCityEntityDao.class).clone();
        dictCityEntityDaoConfig.initIdentityScope(type);

        filterKeyValueEntityDaoConfig = daoConfigMap.get(FilterKeyValueEntityDao.class).clone();
        filterKeyValueEntityDaoConfig.initIdentityScope(type);

        faultCodeModelEntityDaoConfig = daoConfigMap.get(FaultCodeModelEntityDao.class).clone();
        faultCodeModelEntityDaoConfig.initIdentityScope(type);

        favorEntityDaoConfig = daoConfigMap.get(FavorEntityDao.class).clone();
        favorEntityDaoConfig.initIdentityScope(type);

        findCarByBrandEntityDaoConfig = daoConfigMap.get(FindCarByBrandEntityDao.class).clone();
        findCarByBrandEntityDaoConfig.initIdentityScope(type);

        dictTonnageValueEntityDaoConfig = daoConfigMap.get(DictTonnageValueEntityDao.class).clone();
        dictTonnageValueEntityDaoConfig.initIdentityScope(type);

        dictHoursValueEntityDaoConfig = daoConfigMap.get(DictHoursValueEntityDao.class).clone();
        dictHoursValueEntityDaoConfig.initIdentityScope(type);

        filterKeyValueTypeByShopEntityDaoConfig = daoConfigMap.get(FilterKeyValueTypeByShopEntityDao.class).clone();
        filterKeyValueTypeByShopEntityDaoConfig.initIdentityScope(type);

        dictYearsValueEntityDaoConfig = daoConfigMap.get(DictYearsValueEntityDao.class).clone();
        dictYearsValueEntityDaoConfig.initIdentityScope(type);

        repairShopRecordEntityDaoConfig = daoConfigMap.get(RepairShopRecordEntityDao.class).clone();
        repairShopRecordEntityDaoConfig.initIdentityScope(type);

        dictCountyEntityDaoConfig = daoConfigMap.get(DictCountyEntityDao.class).clone();
        dictCountyEntityDaoConfig.initIdentityScope(type);

        bbsSendThreadForumEntityDaoConfig = daoConfigMap.get(BbsSendThreadForumEntityDao.class).clone();
        bbsSendThreadForumEntityDaoConfig.initIdentityScope(type);

        dealerOrderRecordEntityDaoConfig = daoConfigMap.get(DealerOrderRecordEntityDao.class).clone();
        dealerOrderRecordEntityDaoConfig.initIdentityScope(type);

        buyOrderEquipmentRecordEntityDaoConfig = daoConfigMap.get(BuyOrderEquipmentRecordEntityDao.class).clone();
        buyOrderEquipmentRecordEntityDaoConfig.initIdentityScope(type);

        myRepairShopRecordEntityDaoConfig = daoConfigMap.get(MyRepairShopRecordEntityDao.class).clone();
        myRepairShopRecordEntityDaoConfig.initIdentityScope(type);

        yearQueryModelEntityDaoConfig = daoConfigMap.get(YearQueryModelEntityDao.class).clone();
        yearQueryModelEntityDaoConfig.initIdentityScope(type);

        bbsJobInfoThreadTypeOptionEntityDaoConfig = daoConfigMap.get(BbsJobInfoThreadTypeOptionEntityDao.class).clone();
        bbsJobInfoThreadTypeOptionEntityDaoConfig.initIdentityScope(type);

        // HotWordsModel carries a Model suffix rather than Entity, so its DAO is HotWordsModelDao
        // and its config hotWordsModelDaoConfig.
        hotWordsModelDaoConfig = daoConfigMap.get(HotWordsModelDao.class).clone();
        hotWordsModelDaoConfig.initIdentityScope(type);

        carFilterConditionEntityDaoConfig = daoConfigMap.get(CarFilterConditionEntityDao.class).clone();
        carFilterConditionEntityDaoConfig.initIdentityScope(type);

        sellOrderEquipmentRecordEntityDaoConfig = daoConfigMap.get(SellOrderEquipmentRecordEntityDao.class).clone();
        sellOrderEquipmentRecordEntityDaoConfig.initIdentityScope(type);

        bbsThreadTypeOptionEntityDaoConfig = daoConfigMap.get(BbsThreadTypeOptionEntityDao.class).clone();
        bbsThreadTypeOptionEntityDaoConfig.initIdentityScope(type);

        buyEquipmentEntityDaoConfig = daoConfigMap.get(BuyEquipmentEntityDao.class).clone();
        buyEquipmentEntityDaoConfig.initIdentityScope(type);

        advertisementEntityDaoConfig = daoConfigMap.get(AdvertisementEntityDao.class).clone();
        advertisementEntityDaoConfig.initIdentityScope(type);

        bbsHomePageUserEntityDaoConfig = daoConfigMap.get(BbsHomePageUserEntityDao.class).clone();
        bbsHomePageUserEntityDaoConfig.initIdentityScope(type);

        dictBrandByModelsEntityDaoConfig = daoConfigMap.get(DictBrandByModelsEntityDao.class).clone();
        dictBrandByModelsEntityDaoConfig.initIdentityScope(type);

        repairAddServiceTypeEntityDaoConfig = daoConfigMap.get(RepairAddServiceTypeEntityDao.class).clone();
        repairAddServiceTypeEntityDaoConfig.initIdentityScope(type);

        bbsSearchListEntityDaoConfig = daoConfigMap.get(BbsSearchListEntityDao.class).clone();
        bbsSearchListEntityDaoConfig.initIdentityScope(type);

        simpleEquipmenEntityDaoConfig = daoConfigMap.get(SimpleEquipmenEntityDao.class).clone();
        simpleEquipmenEntityDaoConfig.initIdentityScope(type);

        bargainRecordEntityDaoConfig = daoConfigMap.get(BargainRecordEntityDao.class).clone();
        bargainRecordEntityDaoConfig.initIdentityScope(type);

        evaluateHistoryRecordEntityDaoConfig = daoConfigMap.get(EvaluateHistoryRecordEntityDao.class).clone();
        evaluateHistoryRecordEntityDaoConfig.initIdentityScope(type);

        searchCarEntityDaoConfig = daoConfigMap.get(SearchCarEntityDao.class).clone();
        searchCarEntityDaoConfig.initIdentityScope(type);

        sellEquipmentEntityDaoConfig = daoConfigMap.get(SellEquipmentEntityDao.class).clone();
        sellEquipmentEntityDaoConfig.initIdentityScope(type);

        // CategoryEntityDao here and CategoryDao in the db block below are different keys in
        // daoConfigMap; each needs its own prototype, and a missing one fails only its own lookup
        // line.
        categoryEntityDaoConfig = daoConfigMap.get(CategoryEntityDao.class).clone();
        categoryEntityDaoConfig.initIdentityScope(type);

        dictBrandEntityDaoConfig = daoConfigMap.get(DictBrandEntityDao.class).clone();
        dictBrandEntityDaoConfig.initIdentityScope(type);

        faultCodeBrandEntityDaoConfig = daoConfigMap.get(FaultCodeBrandEntityDao.class).clone();
        faultCodeBrandEntityDaoConfig.initIdentityScope(type);

        dictPriceValueEntityDaoConfig = daoConfigMap.get(DictPriceValueEntityDao.class).clone();
        dictPriceValueEntityDaoConfig.initIdentityScope(type);

        categoryByBrandEntityDaoConfig = daoConfigMap.get(CategoryByBrandEntityDao.class).clone();
        categoryByBrandEntityDaoConfig.initIdentityScope(type);

        faultCodeCategoryEntityDaoConfig = daoConfigMap.get(FaultCodeCategoryEntityDao.class).clone();
        faultCodeCategoryEntityDaoConfig.initIdentityScope(type);

        bbsReplayMeEntityDaoConfig = daoConfigMap.get(BbsReplayMeEntityDao.class).clone();
        bbsReplayMeEntityDaoConfig.initIdentityScope(type);

        // BrandEntityDao belongs to the generator BrandEntity; BrandDao, scoped further down,
        // belongs to the db Brand. Swapping the keys would give each DAO the other's table
        // description.
        brandEntityDaoConfig = daoConfigMap.get(BrandEntityDao.class).clone();
        brandEntityDaoConfig.initIdentityScope(type);

        bbsSearchFenrivoContentHistoryEntityDaoConfig = daoConfigMap.get(BbsSearchFenrivoContentHistoryEntityDao.class).clone();
        bbsSearchFenrivoContentHistoryEntityDaoConfig.initIdentityScope(type);

        equipMentListEntityDaoConfig = daoConfigMap.get(EquipMentListEntityDao.class).clone();
        equipMentListEntityDaoConfig.initIdentityScope(type);

        repairShopDetailEntityDaoConfig = daoConfigMap.get(RepairShopDetailEntityDao.class).clone();
        repairShopDetailEntityDaoConfig.initIdentityScope(type);

        // Configs from here to the end of the block belong to the zalnevo db entity classes.
        // They are cloned and scoped exactly like the ones above, so they follow the same rule
        // about missing map keys.
        sortDaoConfig = daoConfigMap.get(SortDao.class).clone();
        sortDaoConfig.initIdentityScope(type);

        eqPropertyDaoConfig = daoConfigMap.get(EqPropertyDao.class).clone();
        eqPropertyDaoConfig.initIdentityScope(type);

        categoryEqPropertyDaoConfig = daoConfigMap.get(CategoryEqPropertyDao.class).clone();
        categoryEqPropertyDaoConfig.initIdentityScope(type);

        // categoryDaoConfig is for the db entity Category. It sits between
        // categoryEqPropertyDaoConfig and filterNewDaoConfig, but order inside this pass does not
        // matter because no step reads another config.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        // FilterNewDao and FilterDao are distinct keys, and so are CategoryFilterNewDao and
        // CategoryFilterDao; each of the four prototypes must be present in the map.
        filterNewDaoConfig = daoConfigMap.get(FilterNewDao.class).clone();
        filterNewDaoConfig.initIdentityScope(type);

        categoryBrandModelDaoConfig = daoConfigMap.get(CategoryBrandModelDao.class).clone();
        categoryBrandModelDaoConfig.initIdentityScope(type);

        categoryHotFilterDaoConfig = daoConfigMap.get(CategoryHotFilterDao.class).clone();
        categoryHotFilterDaoConfig.initIdentityScope(type);

        maintainServiceTypeModelDaoConfig = daoConfigMap.get(MaintainServiceTypeModelDao.class).clone();
        maintainServiceTypeModelDaoConfig.initIdentityScope(type);

        areaDaoConfig = daoConfigMap.get(AreaDao.class).clone();
        areaDaoConfig.initIdentityScope(type);

        appCategoryBrandModelDaoConfig = daoConfigMap.get(AppCategoryBrandModelDao.class).clone();
        appCategoryBrandModelDaoConfig.initIdentityScope(type);

        categoryFilterNewDaoConfig = daoConfigMap.get(CategoryFilterNewDao.class).clone();
        categoryFilterNewDaoConfig.initIdentityScope(type);

        hotFilterDaoConfig = daoConfigMap.get(HotFilterDao.class).clone();
        hotFilterDaoConfig.initIdentityScope(type);

        // The db Brand prototype. Its scope is independent of the scopes on brandEntityDaoConfig
        // and bNewBrandEntityDaoConfig, so cached Brand rows never stand in for BrandEntity rows.
        brandDaoConfig = daoConfigMap.get(BrandDao.class).clone();
        brandDaoConfig.initIdentityScope(type);

        categoryFilterDaoConfig = daoConfigMap.get(CategoryFilterDao.class).clone();
        categoryFilterDaoConfig.initIdentityScope(type);

        // VersionDao is looked up like the rest; whatever the Version entity stores, the session
        // gives it the same scope type as every other DAO.
        versionDaoConfig = daoConfigMap.get(VersionDao.class).clone();
        versionDaoConfig.initIdentityScope(type);

        modelDaoConfig = daoConfigMap.get(ModelDao.class).clone();
        modelDaoConfig.initIdentityScope(type);

        // The last lookup and scope. Once this line completes, every config has its scope, which
        // is the precondition the construction pass below relies on.
        filterDaoConfig = daoConfigMap.get(FilterDao.class).clone();
        filterDaoConfig.initIdentityScope(type);

        // Each DAO is constructed over its scoped clone with this as owner. Building a DAO before
        // its config is scoped would leave that DAO without a cache, because it captures the scope
        // at construction and never reads it again.
        equipmentsBeanDao = new EquipmentsBeanDao(equipmentsBeanDaoConfig, this);
        // Passing this makes the DAO belong to this session. A second session built from the same
        // map creates its own ArticleListEntityDao, so DAOs from different sessions never share
        // cached entities.
        articleListEntityDao = new ArticleListEntityDao(articleListEntityDaoConfig, this);
        videoListEntityDao = new VideoListEntityDao(videoListEntityDaoConfig, this);
        fenrivoSignInfoEntityDao = new FenrivoSignInfoEntityDao(fenrivoSignInfoEntityDaoConfig, this);
        qAPublishAnsEntityDao = new QAPublishAnsEntityDao(qAPublishAnsEntityDaoConfig, this);
        qARankEntityDao = new QARankEntityDao(qARankEntityDaoConfig, this);
        peopleAnsEntityDao = new PeopleAnsEntityDao(peopleAnsEntityDaoConfig, this);
        bbsTopicActivityEntityDao = new BbsTopicActivityEntityDao(bbsTopicActivityEntityDaoConfig, this);
        bbsAdvertiseMentEntityDao = new BbsAdvertiseMentEntityDao(bbsAdvertiseMentEntityDaoConfig, this);
        qaClassTypeEntityDao = new QaClassTypeEntityDao(qaClassTypeEntityDaoConfig, this);
        bbsRankMyOverViewEntityDao = new BbsRankMyOverViewEntityDao(bbsRankMyOverViewEntityDaoConfig, this);
        jobResumeListEntityDao = new JobResumeListEntityDao(jobResumeListEntityDaoConfig, this);
        bbsClubListEntityDao = new BbsClubListEntityDao(bbsClubListEntityDaoConfig, this);
        infoVideoListEntityDao = new InfoVideoListEntityDao(infoVideoListEntityDaoConfig, this);
        bbsHomeThreadForumEntityDao = new BbsHomeThreadForumEntityDao(bbsHomeThreadForumEntityDaoConfig, this);
        bbsPraiseEntityDao = new BbsPraiseEntityDao(bbsPraiseEntityDaoConfig, this);
        bbsEquipmentEntityDao = new BbsEquipmentEntityDao(bbsEquipmentEntityDaoConfig, this);
        bbsFourmTypeEntityDao = new BbsFourmTypeEntityDao(bbsFourmTypeEntityDaoConfig, this);
        bbsMyRankEntityDao = new BbsMyRankEntityDao(bbsMyRankEntityDaoConfig, this);
        iMGetTokenEntityDao = new IMGetTokenEntityDao(iMGetTokenEntityDaoConfig, this);
        bbsClubIndexEntityDao = new BbsClubIndexEntityDao(bbsClubIndexEntityDaoConfig, this);
        peopleResumeEntityDao = new PeopleResumeEntityDao(peopleResumeEntityDaoConfig, this);
        qaMyMessageEntityDao = new QaMyMessageEntityDao(qaMyMessageEntityDaoConfig, this);
        bbsHomeClassifiedListEntityDao = new BbsHomeClassifiedListEntityDao(bbsHomeClassifiedListEntityDaoConfig, this);
        jobFavResumeEntityDao = new JobFavResumeEntityDao(jobFavResumeEntityDaoConfig, this);
        ownerAutoWorkcontentEntityDao = new OwnerAutoWorkcontentEntityDao(ownerAutoWorkcontentEntityDaoConfig, this);
        jobMyPublishListEntityDao = new JobMyPublishListEntityDao(jobMyPublishListEntityDaoConfig, this);
        praiseListEntityDao = new PraiseListEntityDao(praiseListEntityDaoConfig, this);
        bbsUserShareRankingEntityDao = new BbsUserShareRankingEntityDao(bbsUserShareRankingEntityDaoConfig, this);
        bbsMyShareRankingEntityDao = new BbsMyShareRankingEntityDao(bbsMyShareRankingEntityDaoConfig, this);
        qAHomeListEntityDao = new QAHomeListEntityDao(qAHomeListEntityDaoConfig, this);
        bbsClubByBrandListEntityDao = new BbsClubByBrandListEntityDao(bbsClubByBrandListEntityDaoConfig, this);
        // Long DAO names such as QAQuestionTypesByHotModelEntityDao must match their config field
        // exactly; a config from a neighbouring line would compile, since every field has type
        // DaoConfig, but would bind the wrong table.
        qAQuestionTypesByHotModelEntityDao = new QAQuestionTypesByHotModelEntityDao(qAQuestionTypesByHotModelEntityDaoConfig, this);
        jobFavFindJobListEntityDao = new JobFavFindJobListEntityDao(jobFavFindJobListEntityDaoConfig, this);
        bNewHomeToolServiceEntityDao = new BNewHomeToolServiceEntityDao(bNewHomeToolServiceEntityDaoConfig, this);
        ownerCommonIncomeListEntityDao = new OwnerCommonIncomeListEntityDao(ownerCommonIncomeListEntityDaoConfig, this);
        bbsThreadItemEntityDao = new BbsThreadItemEntityDao(bbsThreadItemEntityDaoConfig, this);
        qAHotCategoryListEntityDao = new QAHotCategoryListEntityDao(qAHotCategoryListEntityDaoConfig, this);
        qaDraftBoxEntityDao = new QaDraftBoxEntityDao(qaDraftBoxEntityDaoConfig, this);
        bbsNearByEntityDao = new BbsNearByEntityDao(bbsNearByEntityDaoConfig, this);
        bNewHomeThreadNewsEntityDao = new BNewHomeThreadNewsEntityDao(bNewHomeThreadNewsEntityDaoConfig, this);
        jobFindResumeEntityDao = new JobFindResumeEntityDao(jobFindResumeEntityDaoConfig, this);
        qAPeopleInfoEntityDao = new QAPeopleInfoEntityDao(qAPeopleInfoEntityDaoConfig, this);
        bNewHomeMouthEntityDao = new BNewHomeMouthEntityDao(bNewHomeMouthEntityDaoConfig, this);
        bbsHomeNewThreadEntityDao = new BbsHomeNewThreadEntityDao(bbsHomeNewThreadEntityDaoConfig, this);
        qAFoucsQuaEntityDao = new QAFoucsQuaEntityDao(qAFoucsQuaEntityDaoConfig, this);
        provinceEntityDao = new ProvinceEntityDao(provinceEntityDaoConfig, this);
        bbsPublishEntityDao = new BbsPublishEntityDao(bbsPublishEntityDaoConfig, this);
        searchResultEntityDao = new SearchResultEntityDao(searchResultEntityDaoConfig, this);
        ownerServiceDictionariesEntityDao = new OwnerServiceDictionariesEntityDao(ownerServiceDictionariesEntityDaoConfig, this);
        ownerServiceStatisticsEntityDao = new OwnerServiceStatisticsEntityDao(ownerServiceStatisticsEntityDaoConfig, this);
        jobFindListEntityDao = new JobFindListEntityDao(jobFindListEntityDaoConfig, this);
        ownerCommonSupplyListEntityDao = new OwnerCommonSupplyListEntityDao(ownerCommonSupplyListEntityDaoConfig, this);
        peopleThreadEntityDao = new PeopleThreadEntityDao(peopleThreadEntityDaoConfig, this);
        ownerServiceAccountPageEntityDao = new OwnerServiceAccountPageEntityDao(ownerServiceAccountPageEntityDaoConfig, this);
        qABrandListEntityDao = new QABrandListEntityDao(qABrandListEntityDaoConfig, this);
        bbsDraftPostsEntityDao = new BbsDraftPostsEntityDao(bbsDraftPostsEntityDaoConfig, this);
        peopleQuesEntityDao = new PeopleQuesEntityDao(peopleQuesEntityDaoConfig, this);
        peopleJobEntityDao = new PeopleJobEntityDao(peopleJobEntityDaoConfig, this);
        ownerServiceAccountEntityDao = new OwnerServiceAccountEntityDao(ownerServiceAccountEntityDaoConfig, this);
        jobWorkDetailEntityDao = new JobWorkDetailEntityDao(jobWorkDetailEntityDaoConfig, this);
        bbsHomeRecommendTopListEntityDao = new BbsHomeRecommendTopListEntityDao(bbsHomeRecommendTopListEntityDaoConfig, this);
        qaClassListEnityDao = new QaClassListEnityDao(qaClassListEnityDaoConfig, this);
        // RYFriendDao is built like the others; only its name breaks the EntityDao pattern.
        rYFriendDao = new RYFriendDao(rYFriendDaoConfig, this);
        qAPublishQuaEntityDao = new QAPublishQuaEntityDao(qAPublishQuaEntityDaoConfig, this);
        bbsMiniVideoListEntityDao = new BbsMiniVideoListEntityDao(bbsMiniVideoListEntityDaoConfig, this);
        bbsReplyEntityDao = new BbsReplyEntityDao(bbsReplyEntityDaoConfig, this);
        bbsWelcomeItemEntityDao = new BbsWelcomeItemEntityDao(bbsWelcomeItemEntityDaoConfig, this);
        jobAllDictionariesEntityDao = new JobAllDictionariesEntityDao(jobAllDictionariesEntityDaoConfig, this);
        bbsSearchHotKeywordEntityDao = new BbsSearchHotKeywordEntityDao(bbsSearchHotKeywordEntityDaoConfig, this);
        infoArticleEntityDao = new InfoArticleEntityDao(infoArticleEntityDaoConfig, this);
        qAModelListEntityDao = new QAModelListEntityDao(qAModelListEntityDaoConfig, this);
        ownerServiceAccntDaysEntityDao = new OwnerServiceAccntDaysEntityDao(ownerServiceAccntDaysEntityDaoConfig, this);
        bNewHomeBannerEntityDao = new BNewHomeBannerEntityDao(bNewHomeBannerEntityDaoConfig, this);
        bbsUserCenterEntityDao = new BbsUserCenterEntityDao(bbsUserCenterEntityDaoConfig, this);
        bNewBrandEntityDao = new BNewBrandEntityDao(bNewBrandEntityDaoConfig, this);
        peopleRelideEntityDao = new PeopleRelideEntityDao(peopleRelideEntityDaoConfig, this);
        bbsBannerEntityDao = new BbsBannerEntityDao(bbsBannerEntityDaoConfig, this);
        jobResumeEntityDao = new JobResumeEntityDao(jobResumeEntityDaoConfig, this);
        // BbsNoticeMessageDao is built over bbsNoticeMessageDaoConfig, the config scoped under the
        // same name above.
        bbsNoticeMessageDao = new BbsNoticeMessageDao(bbsNoticeMessageDaoConfig, this);
        bbsRankEntityDao = new BbsRankEntityDao(bbsRankEntityDaoConfig, this);
        bbsHomeTopThreadEntityDao = new BbsHomeTopThreadEntityDao(bbsHomeTopThreadEntityDaoConfig, this);
        bbsSearchHistoryEntityDao = new BbsSearchHistoryEntityDao(bbsSearchHistoryEntityDaoConfig, this);
        fenrivoSearchResultEntityDao = new FenrivoSearchResultEntityDao(fenrivoSearchResultEntityDaoConfig, this);
        bbsFansEntityDao = new BbsFansEntityDao(bbsFansEntityDaoConfig, this);
        bbsFocusListEntityDao = new BbsFocusListEntityDao(bbsFocusListEntityDaoConfig, this);
        // Construction of the zalnevo generator DAOs starts here. They use the same owner and the
        // same kind of scoped clone as the fenrivo DAOs.
        intentionEquipmentRecordEntityDao = new IntentionEquipmentRecordEntityDao(intentionEquipmentRecordEntityDaoConfig, this);
        bbsThreadListEntityDao = new BbsThreadListEntityDao(bbsThreadListEntityDaoConfig, this);
        dictEquimentEntityDao = new DictEquimentEntityDao(dictEquimentEntityDaoConfig, this);
        dictCategoryEntityDao = new DictCategoryEntityDao(dictCategoryEntityDaoConfig, this);
        filterCategoryEntityDao = new FilterCategoryEntityDao(filterCategoryEntityDaoConfig, this);
        findCarByCategoryEntityDao = new FindCarByCategoryEntityDao(findCarByCategoryEntityDaoConfig, this);
        intentionEntityDao = new IntentionEntityDao(intentionEntityDaoConfig, this);
        bbsUserThreadEntityDao = new BbsUserThreadEntityDao(bbsUserThreadEntityDaoConfig, this);
        repairAddShopTypeEntityDao = new RepairAddShopTypeEntityDao(repairAddShopTypeEntityDaoConfig, this);
        filterBrandEntityDao = new FilterBrandEntityDao(filterBrandEntityDaoConfig, this);
        inquiryRecordEntityDao = new InquiryRecordEntityDao(inquiryRecordEntityDaoConfig, this);
        yearQueryBrandEntityDao = new YearQueryBrandEntityDao(yearQueryBrandEntityDaoConfig, this);
        bbsSearchFenrivoFriendHistoryEntityDao = new BbsSearchFenrivoFriendHistoryEntityDao(bbsSearchFenrivoFriendHistoryEntityDaoConfig, this);
        yearQueryCategoryEntityDao = new YearQueryCategoryEntityDao(yearQueryCategoryEntityDaoConfig, this);
        bbsUserCommentEntityDao = new BbsUserCommentEntityDao(bbsUserCommentEntityDaoConfig, this);
        bbsServiceForumEntityDao = new BbsServiceForumEntityDao(bbsServiceForumEntityDaoConfig, this);
        bbsBrowserThreadForumEntityDao = new BbsBrowserThreadForumEntityDao(bbsBrowserThreadForumEntityDaoConfig, this);
        equipmentRecordListEntityDao = new EquipmentRecordListEntityDao(equipmentRecordListEntityDaoConfig, this);
        filterProvinceEntityDao = new FilterProvinceEntityDao(filterProvinceEntityDaoConfig, this);
        dictProvinceEntityDao = new DictProvinceEntityDao(dictProvinceEntityDaoConfig, this);
        bbsMyFavorEntityDao = new BbsMyFavorEntityDao(bbsMyFavorEntityDaoConfig, this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(searchHistoryEntityDaoConfig, this);
        dictCityEntityDao = new DictCityEntityDao(dictCityEntityDaoConfig, this);
        filterKeyValueEntityDao = new FilterKeyValueEntityDao(filterKeyValueEntityDaoConfig, this);
        faultCodeModelEntityDao = new FaultCodeModelEntityDao(faultCodeModelEntityDaoConfig, this);
        favorEntityDao = new FavorEntityDao(favorEntityDaoConfig, this);
        findCarByBrandEntityDao = new FindCarByBrandEntityDao(findCarByBrandEntityDaoConfig, this);
        dictTonnageValueEntityDao = new DictTonnageValueEntityDao(dictTonnageValueEntityDaoConfig, this);
        dictHoursValueEntityDao = new DictHoursValueEntityDao(dictHoursValueEntityDaoConfig, this);
        filterKeyValueTypeByShopEntityDao = new FilterKeyValueTypeByShopEntityDao(filterKeyValueTypeByShopEntityDaoConfig, this);
        dictYearsValueEntityDao = new DictYearsValueEntityDao(dictYearsValueEntityDaoConfig, this);
        repairShopRecordEntityDao = new RepairShopRecordEntityDao(repairShopRecordEntityDaoConfig, this);
        dictCountyEntityDao = new DictCountyEntityDao(dictCountyEntityDaoConfig, this);
        bbsSendThreadForumEntityDao = new BbsSendThreadForumEntityDao(bbsSendThreadForumEntityDaoConfig, this);
        dealerOrderRecordEntityDao = new DealerOrderRecordEntityDao(dealerOrderRecordEntityDaoConfig, this);
        buyOrderEquipmentRecordEntityDao = new BuyOrderEquipmentRecordEntityDao(buyOrderEquipmentRecordEntityDaoConfig, this);
        myRepairShopRecordEntityDao = new MyRepairShopRecordEntityDao(myRepairShopRecordEntityDaoConfig, this);
        yearQueryModelEntityDao = new YearQueryModelEntityDao(yearQueryModelEntityDaoConfig, this);
        bbsJobInfoThreadTypeOptionEntityDao = new BbsJobInfoThreadTypeOptionEntityDao(bbsJobInfoThreadTypeOptionEntityDaoConfig, this);
        // HotWordsModelDao is built over hotWordsModelDaoConfig, the field whose prototype came
        // from the HotWordsModelDao key.
        hotWordsModelDao = new HotWordsModelDao(hotWordsModelDaoConfig, this);
        carFilterConditionEntityDao = new CarFilterConditionEntityDao(carFilterConditionEntityDaoConfig, this);
        sellOrderEquipmentRecordEntityDao = new SellOrderEquipmentRecordEntityDao(sellOrderEquipmentRecordEntityDaoConfig, this);
        bbsThreadTypeOptionEntityDao = new BbsThreadTypeOptionEntityDao(bbsThreadTypeOptionEntityDaoConfig, this);
        buyEquipmentEntityDao = new BuyEquipmentEntityDao(buyEquipmentEntityDaoConfig, this);
        advertisementEntityDao = new AdvertisementEntityDao(advertisementEntityDaoConfig, this);
        bbsHomePageUserEntityDao = new BbsHomePageUserEntityDao(bbsHomePageUserEntityDaoConfig, this);
        dictBrandByModelsEntityDao = new DictBrandByModelsEntityDao(dictBrandByModelsEntityDaoConfig, this);
        repairAddServiceTypeEntityDao = new RepairAddServiceTypeEntityDao(repairAddServiceTypeEntityDaoConfig, this);
        bbsSearchListEntityDao = new BbsSearchListEntityDao(bbsSearchListEntityDaoConfig, this);
        simpleEquipmenEntityDao = new SimpleEquipmenEntityDao(simpleEquipmenEntityDaoConfig, this);
        bargainRecordEntityDao = new BargainRecordEntityDao(bargainRecordEntityDaoConfig, this);
        evaluateHistoryRecordEntityDao = new EvaluateHistoryRecordEntityDao(evaluateHistoryRecordEntityDaoConfig, this);
        searchCarEntityDao = new SearchCarEntityDao(searchCarEntityDaoConfig, this);
        sellEquipmentEntityDao = new SellEquipmentEntityDao(sellEquipmentEntityDaoConfig, this);
        // CategoryEntityDao is constructed here, CategoryDao a few lines down; their configs are
        // different clones, so their caches are separate.
        categoryEntityDao = new CategoryEntityDao(categoryEntityDaoConfig, this);
        dictBrandEntityDao = new DictBrandEntityDao(dictBrandEntityDaoConfig, this);
        faultCodeBrandEntityDao = new FaultCodeBrandEntityDao(faultCodeBrandEntityDaoConfig, this);
        dictPriceValueEntityDao = new DictPriceValueEntityDao(dictPriceValueEntityDaoConfig, this);
        categoryByBrandEntityDao = new CategoryByBrandEntityDao(categoryByBrandEntityDaoConfig, this);
        faultCodeCategoryEntityDao = new FaultCodeCategoryEntityDao(faultCodeCategoryEntityDaoConfig, this);
        bbsReplayMeEntityDao = new BbsReplayMeEntityDao(bbsReplayMeEntityDaoConfig, this);
        // BrandEntityDao is constructed here and BrandDao further down; a Brand row and a
        // BrandEntity row with the same key value are cached apart.
        brandEntityDao = new BrandEntityDao(brandEntityDaoConfig, this);
        bbsSearchFenrivoContentHistoryEntityDao = new BbsSearchFenrivoContentHistoryEntityDao(bbsSearchFenrivoContentHistoryEntityDaoConfig, this);
        equipMentListEntityDao = new EquipMentListEntityDao(equipMentListEntityDaoConfig, this);
        repairShopDetailEntityDao = new RepairShopDetailEntityDao(repairShopDetailEntityDaoConfig, this);
        // Construction of the zalnevo db DAOs begins; like the rest, each takes only its own
        // config and this session.
        sortDao = new SortDao(sortDaoConfig, this);
        eqPropertyDao = new EqPropertyDao(eqPropertyDaoConfig, this);
        categoryEqPropertyDao = new CategoryEqPropertyDao(categoryEqPropertyDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        filterNewDao = new FilterNewDao(filterNewDaoConfig, this);
        categoryBrandModelDao = new CategoryBrandModelDao(categoryBrandModelDaoConfig, this);
        categoryHotFilterDao = new CategoryHotFilterDao(categoryHotFilterDaoConfig, this);
        maintainServiceTypeModelDao = new MaintainServiceTypeModelDao(maintainServiceTypeModelDaoConfig, this);
        areaDao = new AreaDao(areaDaoConfig, this);
        appCategoryBrandModelDao = new AppCategoryBrandModelDao(appCategoryBrandModelDaoConfig, this);
        categoryFilterNewDao = new CategoryFilterNewDao(categoryFilterNewDaoConfig, this);
        hotFilterDao = new HotFilterDao(hotFilterDaoConfig, this);
        brandDao = new BrandDao(brandDaoConfig, this);
        categoryFilterDao = new CategoryFilterDao(categoryFilterDaoConfig, this);
        versionDao = new VersionDao(versionDaoConfig, this);
        modelDao = new ModelDao(modelDaoConfig, this);
        // The last DAO. All DAOs now exist, but the generic session methods cannot reach them
        // until the registration pass below runs.
        filterDao = new FilterDao(filterDaoConfig, this);

        // registerDao files the DAO under its entity class in the base session's table, which the
        // generic methods use to dispatch. Tracing session.insert(brand) for a Brand object: the
        // base class looks up Brand.class, finds brandDao, and calls brandDao.insert. Registering
        // one class twice keeps the later DAO. A class that is never registered has no entry, so
        // generic calls for it cannot reach its DAO.
        registerDao(EquipmentsBean.class, equipmentsBeanDao);
        // The key here is the entity class, not the DAO class used in the constructor's map
        // lookups. The registered object is the same instance the getter returns, so generic calls
        // and typed calls share one identity scope.
        registerDao(ArticleListEntity.class, articleListEntityDao);
        registerDao(VideoListEntity.class, videoListEntityDao);
        registerDao(FenrivoSignInfoEntity.class, fenrivoSignInfoEntityDao);
        registerDao(QAPublishAnsEntity.class, qAPublishAnsEntityDao);
        registerDao(QARankEntity.class, qARankEntityDao);
        registerDao(PeopleAnsEntity.class, peopleAnsEntityDao);
        registerDao(BbsTopicActivityEntity.class, bbsTopicActivityEntityDao);
        registerDao(BbsAdvertiseMentEntity.class, bbsAdvertiseMentEntityDao);
        registerDao(QaClassTypeEntity.class, qaClassTypeEntityDao);
        registerDao(BbsRankMyOverViewEntity.class, bbsRankMyOverViewEntityDao);
        registerDao(JobResumeListEntity.class, jobResumeListEntityDao);
        registerDao(BbsClubListEntity.class, bbsClubListEntityDao);
        registerDao(InfoVideoListEntity.class, infoVideoListEntityDao);
        registerDao(BbsHomeThreadForumEntity.class, bbsHomeThreadForumEntityDao);
        registerDao(BbsPraiseEntity.class, bbsPraiseEntityDao);
        registerDao(BbsEquipmentEntity.class, bbsEquipmentEntityDao);
        registerDao(BbsFourmTypeEntity.class, bbsFourmTypeEntityDao);
        registerDao(BbsMyRankEntity.class, bbsMyRankEntityDao);
        // IMGetTokenEntity is registered like the others; its DAO comes from the map key
        // IMGetTokenEntityDao.
        registerDao(IMGetTokenEntity.class, iMGetTokenEntityDao);
        registerDao(BbsClubIndexEntity.class, bbsClubIndexEntityDao);
        registerDao(PeopleResumeEntity.class, peopleResumeEntityDao);
        registerDao(QaMyMessageEntity.class, qaMyMessageEntityDao);
        registerDao(BbsHomeClassifiedListEntity.class, bbsHomeClassifiedListEntityDao);
        registerDao(JobFavResumeEntity.class, jobFavResumeEntityDao);
        registerDao(OwnerAutoWorkcontentEntity.class, ownerAutoWorkcontentEntityDao);
        registerDao(JobMyPublishListEntity.class, jobMyPublishListEntityDao);
        registerDao(PraiseListEntity.class, praiseListEntityDao);
        registerDao(BbsUserShareRankingEntity.class, bbsUserShareRankingEntityDao);
        registerDao(BbsMyShareRankingEntity.class, bbsMyShareRankingEntityDao);
        registerDao(QAHomeListEntity.class, qAHomeListEntityDao);
        registerDao(BbsClubByBrandListEntity.class, bbsClubByBrandListEntityDao);
        registerDao(QAQuestionTypesByHotModelEntity.class, qAQuestionTypesByHotModelEntityDao);
        registerDao(JobFavFindJobListEntity.class, jobFavFindJobListEntityDao);
        registerDao(BNewHomeToolServiceEntity.class, bNewHomeToolServiceEntityDao);
        registerDao(OwnerCommonIncomeListEntity.class, ownerCommonIncomeListEntityDao);
        registerDao(BbsThreadItemEntity.class, bbsThreadItemEntityDao);
        registerDao(QAHotCategoryListEntity.class, qAHotCategoryListEntityDao);
        registerDao(QaDraftBoxEntity.class, qaDraftBoxEntityDao);
        registerDao(BbsNearByEntity.class, bbsNearByEntityDao);
        registerDao(BNewHomeThreadNewsEntity.class, bNewHomeThreadNewsEntityDao);
        registerDao(JobFindResumeEntity.class, jobFindResumeEntityDao);
        registerDao(QAPeopleInfoEntity.class, qAPeopleInfoEntityDao);
        registerDao(BNewHomeMouthEntity.class, bNewHomeMouthEntityDao);
        registerDao(BbsHomeNewThreadEntity.class, bbsHomeNewThreadEntityDao);
        registerDao(QAFoucsQuaEntity.class, qAFoucsQuaEntityDao);
        registerDao(ProvinceEntity.class, provinceEntityDao);
        registerDao(BbsPublishEntity.class, bbsPublishEntityDao);
        registerDao(SearchResultEntity.class, searchResultEntityDao);
        registerDao(OwnerServiceDictionariesEntity.class, ownerServiceDictionariesEntityDao);
        registerDao(OwnerServiceStatisticsEntity.class, ownerServiceStatisticsEntityDao);
        registerDao(JobFindListEntity.class, jobFindListEntityDao);
        registerDao(OwnerCommonSupplyListEntity.class, ownerCommonSupplyListEntityDao);
        registerDao(PeopleThreadEntity.class, peopleThreadEntityDao);
        registerDao(OwnerServiceAccountPageEntity.class, ownerServiceAccountPageEntityDao);
        registerDao(QABrandListEntity.class, qABrandListEntityDao);
        registerDao(BbsDraftPostsEntity.class, bbsDraftPostsEntityDao);
        registerDao(PeopleQuesEntity.class, peopleQuesEntityDao);
        registerDao(PeopleJobEntity.class, peopleJobEntityDao);
        registerDao(OwnerServiceAccountEntity.class, ownerServiceAccountEntityDao);
        registerDao(JobWorkDetailEntity.class, jobWorkDetailEntityDao);
        registerDao(BbsHomeRecommendTopListEntity.class, bbsHomeRecommendTopListEntityDao);
        registerDao(QaClassListEnity.class, qaClassListEnityDao);
        // RYFriend is registered under its own class; generic calls with an RYFriend object reach
        // rYFriendDao.
        registerDao(RYFriend.class, rYFriendDao);
        registerDao(QAPublishQuaEntity.class, qAPublishQuaEntityDao);
        registerDao(BbsMiniVideoListEntity.class, bbsMiniVideoListEntityDao);
        registerDao(BbsReplyEntity.class, bbsReplyEntityDao);
        registerDao(BbsWelcomeItemEntity.class, bbsWelcomeItemEntityDao);
        registerDao(JobAllDictionariesEntity.class, jobAllDictionariesEntityDao);
        registerDao(BbsSearchHotKeywordEntity.class, bbsSearchHotKeywordEntityDao);
        registerDao(InfoArticleEntity.class, infoArticleEntityDao);
        registerDao(QAModelListEntity.class, qAModelListEntityDao);
        registerDao(OwnerServiceAccntDaysEntity.class, ownerServiceAccntDaysEntityDao);
        registerDao(BNewHomeBannerEntity.class, bNewHomeBannerEntityDao);
        registerDao(BbsUserCenterEntity.class, bbsUserCenterEntityDao);
        registerDao(BNewBrandEntity.class, bNewBrandEntityDao);
        registerDao(PeopleRelideEntity.class, peopleRelideEntityDao);
        registerDao(BbsBannerEntity.class, bbsBannerEntityDao);
        registerDao(JobResumeEntity.class, jobResumeEntityDao);
        // The key is BbsNoticeMessage.class; the entity has no Entity suffix, and this
        // registration is what routes generic calls on it.
        registerDao(BbsNoticeMessage.class, bbsNoticeMessageDao);
        registerDao(BbsRankEntity.class, bbsRankEntityDao);
        registerDao(BbsHomeTopThreadEntity.class, bbsHomeTopThreadEntityDao);
        registerDao(BbsSearchHistoryEntity.class, bbsSearchHistoryEntityDao);
        // FenrivoSearchResultEntity and SearchResultEntity are registered under separate keys, so
        // generic calls route by the exact runtime class.
        registerDao(FenrivoSearchResultEntity.class, fenrivoSearchResultEntityDao);
        registerDao(BbsFansEntity.class, bbsFansEntityDao);
        registerDao(BbsFocusListEntity.class, bbsFocusListEntityDao);
        // Registrations from here through RepairShopDetailEntity use entity classes from the
        // zalnevo generator package. They go through the same session and identity scope type as
        // the fenrivo model entities above.
        registerDao(IntentionEquipmentRecordEntity.class, intentionEquipmentRecordEntityDao);
        registerDao(BbsThreadListEntity.class, bbsThreadListEntityDao);
        registerDao(DictEquimentEntity.class, dictEquimentEntityDao);
        registerDao(DictCategoryEntity.class, dictCategoryEntityDao);
        registerDao(FilterCategoryEntity.class, filterCategoryEntityDao);
        registerDao(FindCarByCategoryEntity.class, findCarByCategoryEntityDao);
        registerDao(IntentionEntity.class, intentionEntityDao);
        registerDao(BbsUserThreadEntity.class, bbsUserThreadEntityDao);
        registerDao(RepairAddShopTypeEntity.class, repairAddShopTypeEntityDao);
        registerDao(FilterBrandEntity.class, filterBrandEntityDao);
        registerDao(InquiryRecordEntity.class, inquiryRecordEntityDao);
        registerDao(YearQueryBrandEntity.class, yearQueryBrandEntityDao);
        registerDao(BbsSearchFenrivoFriendHistoryEntity.class, bbsSearchFenrivoFriendHistoryEntityDao);
        registerDao(YearQueryCategoryEntity.class, yearQueryCategoryEntityDao);
        registerDao(BbsUserCommentEntity.class, bbsUserCommentEntityDao);
        registerDao(BbsServiceForumEntity.class, bbsServiceForumEntityDao);
        registerDao(BbsBrowserThreadForumEntity.class, bbsBrowserThreadForumEntityDao);
        registerDao(EquipmentRecordListEntity.class, equipmentRecordListEntityDao);
        registerDao(FilterProvinceEntity.class, filterProvinceEntityDao);
        registerDao(DictProvinceEntity.class, dictProvinceEntityDao);
        registerDao(BbsMyFavorEntity.class, bbsMyFavorEntityDao);
        // SearchHistoryEntity.class here is the zalnevo generator import. BbsSearchHistoryEntity
        // is registered separately above; mixing them would send generic calls for one to the DAO
        // of the other.
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(DictCityEntity.class, dictCityEntityDao);
        registerDao(FilterKeyValueEntity.class, filterKeyValueEntityDao);
        registerDao(FaultCodeModelEntity.class, faultCodeModelEntityDao);
        registerDao(FavorEntity.class, favorEntityDao);
        registerDao(FindCarByBrandEntity.class, findCarByBrandEntityDao);
        registerDao(DictTonnageValueEntity.class, dictTonnageValueEntityDao);
        registerDao(DictHoursValueEntity.class, dictHoursValueEntityDao);
        registerDao(FilterKeyValueTypeByShopEntity.class, filterKeyValueTypeByShopEntityDao);
        registerDao(DictYearsValueEntity.class, dictYearsValueEntityDao);
        registerDao(RepairShopRecordEntity.class, repairShopRecordEntityDao);
        registerDao(DictCountyEntity.class, dictCountyEntityDao);
        registerDao(BbsSendThreadForumEntity.class, bbsSendThreadForumEntityDao);
        registerDao(DealerOrderRecordEntity.class, dealerOrderRecordEntityDao);
        registerDao(BuyOrderEquipmentRecordEntity.class, buyOrderEquipmentRecordEntityDao);
        registerDao(MyRepairShopRecordEntity.class, myRepairShopRecordEntityDao);
        registerDao(YearQueryModelEntity.class, yearQueryModelEntityDao);
        registerDao(BbsJobInfoThreadTypeOptionEntity.class, bbsJobInfoThreadTypeOptionEntityDao);
        // HotWordsModel is registered under its own class; its name carries a Model suffix, not
        // Entity.
        registerDao(HotWordsModel.class, hotWordsModelDao);
        registerDao(CarFilterConditionEntity.class, carFilterConditionEntityDao);
        registerDao(SellOrderEquipmentRecordEntity.class, sellOrderEquipmentRecordEntityDao);
        registerDao(BbsThreadTypeOptionEntity.class, bbsThreadTypeOptionEntityDao);
        registerDao(BuyEquipmentEntity.class, buyEquipmentEntityDao);
        // AdvertisementEntity is registered here and BbsAdvertiseMentEntity separately above;
        // generic calls on either reach only its own DAO.
        registerDao(AdvertisementEntity.class, advertisementEntityDao);
        registerDao(BbsHomePageUserEntity.class, bbsHomePageUserEntityDao);
        registerDao(DictBrandByModelsEntity.class, dictBrandByModelsEntityDao);
        registerDao(RepairAddServiceTypeEntity.class, repairAddServiceTypeEntityDao);
        registerDao(BbsSearchListEntity.class, bbsSearchListEntityDao);
        registerDao(SimpleEquipmenEntity.class, simpleEquipmenEntityDao);
        registerDao(BargainRecordEntity.class, bargainRecordEntityDao);
        registerDao(EvaluateHistoryRecordEntity.class, evaluateHistoryRecordEntityDao);
        registerDao(SearchCarEntity.class, searchCarEntityDao);
        registerDao(SellEquipmentEntity.class, sellEquipmentEntityDao);
        // CategoryEntity.class is the generator import; Category.class, registered below, is the
        // db import. Dispatch compares classes, not names, so a CategoryEntity object never
        // reaches categoryDao.
        registerDao(CategoryEntity.class, categoryEntityDao);
        registerDao(DictBrandEntity.class, dictBrandEntityDao);
        registerDao(FaultCodeBrandEntity.class, faultCodeBrandEntityDao);
        registerDao(DictPriceValueEntity.class, dictPriceValueEntityDao);
        registerDao(CategoryByBrandEntity.class, categoryByBrandEntityDao);
        registerDao(FaultCodeCategoryEntity.class, faultCodeCategoryEntityDao);
        registerDao(BbsReplayMeEntity.class, bbsReplayMeEntityDao);
        // BrandEntity.class here and Brand.class below are separate keys. An insert of a Brand
        // object goes to brandDao, not brandEntityDao.
        registerDao(BrandEntity.class, brandEntityDao);
        registerDao(BbsSearchFenrivoContentHistoryEntity.class, bbsSearchFenrivoContentHistoryEntityDao);
        registerDao(EquipMentListEntity.class, equipMentListEntityDao);
        registerDao(RepairShopDetailEntity.class, repairShopDetailEntityDao);
        // Sort through Filter come from the zalnevo db entity package. Their short names sit
        // next to longer entity names from other packages, so the class passed here must match the
        // import exactly. Otherwise one DAO is registered under another entity's key.
        registerDao(Sort.class, sortDao);
        registerDao(EqProperty.class, eqPropertyDao);
        registerDao(CategoryEqProperty.class, categoryEqPropertyDao);
        // Category.class resolves to the db package import; with two category entities in scope,
        // this key decides which DAO receives generic calls for Category objects.
        registerDao(Category.class, categoryDao);
        registerDao(FilterNew.class, filterNewDao);
        registerDao(CategoryBrandModel.class, categoryBrandModelDao);
        registerDao(CategoryHotFilter.class, categoryHotFilterDao);
        registerDao(MaintainServiceTypeModel.class, maintainServiceTypeModelDao);
        registerDao(Area.class, areaDao);
        registerDao(AppCategoryBrandModel.class, appCategoryBrandModelDao);
        registerDao(CategoryFilterNew.class, categoryFilterNewDao);
        registerDao(HotFilter.class, hotFilterDao);
        // Brand.class resolves to the db entity; brandDao here and brandEntityDao above must each
        // sit under their own class.
        registerDao(Brand.class, brandDao);
        registerDao(CategoryFilter.class, categoryFilterDao);
        registerDao(Version.class, versionDao);
        registerDao(Model.class, modelDao);
        // The final registration. After it returns, generic calls for any entity class registered
        // above reach their DAO.
        registerDao(Filter.class, filterDao);
    }

    /**
     * Empties the identity scope on each config without touching DAOs, registrations or stored
     * rows, so the session stays usable. With Session scoping, loading key 5 returns object X,
     * loading again returns X, and after clear() the next load returns a new object Y while
     * callers may still hold X. With None scoping, the matching call finds no scope and has
     * nothing to empty.
     */
    public void clear() {
        // Clearing goes through the config fields because they hold the scopes; the DAOs point to
        // the same scope objects, so the next load through any DAO refills an empty cache.
        equipmentsBeanDaoConfig.clearIdentityScope();
        articleListEntityDaoConfig.clearIdentityScope();
        videoListEntityDaoConfig.clearIdentityScope();
        fenrivoSignInfoEntityDaoConfig.clearIdentityScope();
        qAPublishAnsEntityDaoConfig.clearIdentityScope();
        qARankEntityDaoConfig.clearIdentityScope();
        peopleAnsEntityDaoConfig.clearIdentityScope();
        bbsTopicActivityEntityDaoConfig.clearIdentityScope();
        bbsAdvertiseMentEntityDaoConfig.clearIdentityScope();
        qaClassTypeEntityDaoConfig.clearIdentityScope();
        bbsRankMyOverViewEntityDaoConfig.clearIdentityScope();
        jobResumeListEntityDaoConfig.clearIdentityScope();
        bbsClubListEntityDaoConfig.clearIdentityScope();
        infoVideoListEntityDaoConfig.clearIdentityScope();
        bbsHomeThreadForumEntityDaoConfig.clearIdentityScope();
        bbsPraiseEntityDaoConfig.clearIdentityScope();
        bbsEquipmentEntityDaoConfig.clearIdentityScope();
        bbsFourmTypeEntityDaoConfig.clearIdentityScope();
        bbsMyRankEntityDaoConfig.clearIdentityScope();
        iMGetTokenEntityDaoConfig.clearIdentityScope();
        bbsClubIndexEntityDaoConfig.clearIdentityScope();
        peopleResumeEntityDaoConfig.clearIdentityScope();
        qaMyMessageEntityDaoConfig.clearIdentityScope();
        bbsHomeClassifiedListEntityDaoConfig.clearIdentityScope();
        jobFavResumeEntityDaoConfig.clearIdentityScope();
        ownerAutoWorkcontentEntityDaoConfig.clearIdentityScope();
        jobMyPublishListEntityDaoConfig.clearIdentityScope();
        praiseListEntityDaoConfig.clearIdentityScope();
        bbsUserShareRankingEntityDaoConfig.clearIdentityScope();
        bbsMyShareRankingEntityDaoConfig.clearIdentityScope();
        qAHomeListEntityDaoConfig.clearIdentityScope();
        bbsClubByBrandListEntityDaoConfig.clearIdentityScope();
        qAQuestionTypesByHotModelEntityDaoConfig.clearIdentityScope();
        // Order inside this method does not matter: each call clears one config's scope and none
        // reads another.
        jobFavFindJobListEntityDaoConfig.clearIdentityScope();
        bNewHomeToolServiceEntityDaoConfig.clearIdentityScope();
        ownerCommonIncomeListEntityDaoConfig.clearIdentityScope();
        bbsThreadItemEntityDaoConfig.clearIdentityScope();
        qAHotCategoryListEntityDaoConfig.clearIdentityScope();
        qaDraftBoxEntityDaoConfig.clearIdentityScope();
        bbsNearByEntityDaoConfig.clearIdentityScope();
        bNewHomeThreadNewsEntityDaoConfig.clearIdentityScope();
        jobFindResumeEntityDaoConfig.clearIdentityScope();
        qAPeopleInfoEntityDaoConfig.clearIdentityScope();
        bNewHomeMouthEntityDaoConfig.clearIdentityScope();
        bbsHomeNewThreadEntityDaoConfig.clearIdentityScope();
        qAFoucsQuaEntityDaoConfig.clearIdentityScope();
        provinceEntityDaoConfig.clearIdentityScope();
        bbsPublishEntityDaoConfig.clearIdentityScope();
        searchResultEntityDaoConfig.clearIdentityScope();
        ownerServiceDictionariesEntityDaoConfig.clearIdentityScope();
        ownerServiceStatisticsEntityDaoConfig.clearIdentityScope();
        jobFindListEntityDaoConfig.clearIdentityScope();
        ownerCommonSupplyListEntityDaoConfig.clearIdentityScope();
        peopleThreadEntityDaoConfig.clearIdentityScope();
        ownerServiceAccountPageEntityDaoConfig.clearIdentityScope();
        qABrandListEntityDaoConfig.clearIdentityScope();
        bbsDraftPostsEntityDaoConfig.clearIdentityScope();
        peopleQuesEntityDaoConfig.clearIdentityScope();
        peopleJobEntityDaoConfig.clearIdentityScope();
        ownerServiceAccountEntityDaoConfig.clearIdentityScope();
        jobWorkDetailEntityDaoConfig.clearIdentityScope();
        bbsHomeRecommendTopListEntityDaoConfig.clearIdentityScope();
        qaClassListEnityDaoConfig.clearIdentityScope();
        rYFriendDaoConfig.clearIdentityScope();
        qAPublishQuaEntityDaoConfig.clearIdentityScope();
        bbsMiniVideoListEntityDaoConfig.clearIdentityScope();
        bbsReplyEntityDaoConfig.clearIdentityScope();
        bbsWelcomeItemEntityDaoConfig.clearIdentityScope();
        jobAllDictionariesEntityDaoConfig.clearIdentityScope();
        bbsSearchHotKeywordEntityDaoConfig.clearIdentityScope();
        infoArticleEntityDaoConfig.clearIdentityScope();
        qAModelListEntityDaoConfig.clearIdentityScope();
        ownerServiceAccntDaysEntityDaoConfig.clearIdentityScope();
        bNewHomeBannerEntityDaoConfig.clearIdentityScope();
        bbsUserCenterEntityDaoConfig.clearIdentityScope();
        bNewBrandEntityDaoConfig.clearIdentityScope();
        peopleRelideEntityDaoConfig.clearIdentityScope();
        bbsBannerEntityDaoConfig.clearIdentityScope();
        jobResumeEntityDaoConfig.clearIdentityScope();
        bbsNoticeMessageDaoConfig.clearIdentityScope();
        bbsRankEntityDaoConfig.clearIdentityScope();
        bbsHomeTopThreadEntityDaoConfig.clearIdentityScope();
        bbsSearchHistoryEntityDaoConfig.clearIdentityScope();
        fenrivoSearchResultEntityDaoConfig.clearIdentityScope();
        bbsFansEntityDaoConfig.clearIdentityScope();
        bbsFocusListEntityDaoConfig.clearIdentityScope();
        // The zalnevo generator scopes are cleared here as well, so one call empties the caches of
        // both entity groups.
        intentionEquipmentRecordEntityDaoConfig.clearIdentityScope();
        bbsThreadListEntityDaoConfig.clearIdentityScope();
        dictEquimentEntityDaoConfig.clearIdentityScope();
        dictCategoryEntityDaoConfig.clearIdentityScope();
        filterCategoryEntityDaoConfig.clearIdentityScope();
        findCarByCategoryEntityDaoConfig.clearIdentityScope();
        intentionEntityDaoConfig.clearIdentityScope();
        bbsUserThreadEntityDaoConfig.clearIdentityScope();
        repairAddShopTypeEntityDaoConfig.clearIdentityScope();
        filterBrandEntityDaoConfig.clearIdentityScope();
        inquiryRecordEntityDaoConfig.clearIdentityScope();
        yearQueryBrandEntityDaoConfig.clearIdentityScope();
        bbsSearchFenrivoFriendHistoryEntityDaoConfig.clearIdentityScope();
        yearQueryCategoryEntityDaoConfig.clearIdentityScope();
        bbsUserCommentEntityDaoConfig.clearIdentityScope();
        bbsServiceForumEntityDaoConfig.clearIdentityScope();
        bbsBrowserThreadForumEntityDaoConfig.clearIdentityScope();
        equipmentRecordListEntityDaoConfig.clearIdentityScope();
        filterProvinceEntityDaoConfig.clearIdentityScope();
        dictProvinceEntityDaoConfig.clearIdentityScope();
        bbsMyFavorEntityDaoConfig.clearIdentityScope();
        searchHistoryEntityDaoConfig.clearIdentityScope();
        dictCityEntityDaoConfig.clearIdentityScope();
        filterKeyValueEntityDaoConfig.clearIdentityScope();
        faultCodeModelEntityDaoConfig.clearIdentityScope();
        favorEntityDaoConfig.clearIdentityScope();
        findCarByBrandEntityDaoConfig.clearIdentityScope();
        dictTonnageValueEntityDaoConfig.clearIdentityScope();
        dictHoursValueEntityDaoConfig.clearIdentityScope();
        filterKeyValueTypeByShopEntityDaoConfig.clearIdentityScope();
        dictYearsValueEntityDaoConfig.clearIdentityScope();
        repairShopRecordEntityDaoConfig.clearIdentityScope();
        dictCountyEntityDaoConfig.clearIdentityScope();
        bbsSendThreadForumEntityDaoConfig.clearIdentityScope();
        dealerOrderRecordEntityDaoConfig.clearIdentityScope();
        buyOrderEquipmentRecordEntityDaoConfig.clearIdentityScope();
        myRepairShopRecordEntityDaoConfig.clearIdentityScope();
        yearQueryModelEntityDaoConfig.clearIdentityScope();
        bbsJobInfoThreadTypeOptionEntityDaoConfig.clearIdentityScope();
        hotWordsModelDaoConfig.clearIdentityScope();
        carFilterConditionEntityDaoConfig.clearIdentityScope();
        sellOrderEquipmentRecordEntityDaoConfig.clearIdentityScope();
        bbsThreadTypeOptionEntityDaoConfig.clearIdentityScope();
        buyEquipmentEntityDaoConfig.clearIdentityScope();
        advertisementEntityDaoConfig.clearIdentityScope();
        bbsHomePageUserEntityDaoConfig.clearIdentityScope();
        dictBrandByModelsEntityDaoConfig.clearIdentityScope();
        repairAddServiceTypeEntityDaoConfig.clearIdentityScope();
        bbsSearchListEntityDaoConfig.clearIdentityScope();
        simpleEquipmenEntityDaoConfig.clearIdentityScope();
        bargainRecordEntityDaoConfig.clearIdentityScope();
        evaluateHistoryRecordEntityDaoConfig.clearIdentityScope();
        searchCarEntityDaoConfig.clearIdentityScope();
        sellEquipmentEntityDaoConfig.clearIdentityScope();
        categoryEntityDaoConfig.clearIdentityScope();
        dictBrandEntityDaoConfig.clearIdentityScope();
        faultCodeBrandEntityDaoConfig.clearIdentityScope();
        dictPriceValueEntityDaoConfig.clearIdentityScope();
        categoryByBrandEntityDaoConfig.clearIdentityScope();
        faultCodeCategoryEntityDaoConfig.clearIdentityScope();
        bbsReplayMeEntityDaoConfig.clearIdentityScope();
        brandEntityDaoConfig.clearIdentityScope();
        bbsSearchFenrivoContentHistoryEntityDaoConfig.clearIdentityScope();
        equipMentListEntityDaoConfig.clearIdentityScope();
        repairShopDetailEntityDaoConfig.clearIdentityScope();
        // The zalnevo db scopes from sortDaoConfig on are cleared too. A config missing from this
        // method would keep its cached entities across clear(), unlike the rest.
        sortDaoConfig.clearIdentityScope();
        eqPropertyDaoConfig.clearIdentityScope();
        categoryEqPropertyDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        filterNewDaoConfig.clearIdentityScope();
        categoryBrandModelDaoConfig.clearIdentityScope();
        categoryHotFilterDaoConfig.clearIdentityScope();
        maintainServiceTypeModelDaoConfig.clearIdentityScope();
        areaDaoConfig.clearIdentityScope();
        appCategoryBrandModelDaoConfig.clearIdentityScope();
        categoryFilterNewDaoConfig.clearIdentityScope();
        hotFilterDaoConfig.clearIdentityScope();
        brandDaoConfig.clearIdentityScope();
        categoryFilterDaoConfig.clearIdentityScope();
        versionDaoConfig.clearIdentityScope();
        modelDaoConfig.clearIdentityScope();
        // After the last call every scope is empty, so entities loaded earlier are no longer what
        // later loads return.
        filterDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; the field is final, so every call gives the same
     * instance for the session's life. Entities loaded through it share the identity scope that
     * clear() empties, and generic session calls on EquipmentsBean objects reach this same
     * instance through the registration.
     */
    public EquipmentsBeanDao getEquipmentsBeanDao() {
        return equipmentsBeanDao;
    }

    /**
     * Returns the DAO for ArticleListEntity from the information model package. InfoArticleEntity
     * has its own DAO, returned by getInfoArticleEntityDao, with a separate cache.
     */
    public ArticleListEntityDao getArticleListEntityDao() {
        return articleListEntityDao;
    }

    /**
     * Returns the DAO for VideoListEntity. InfoVideoListEntity and BbsMiniVideoListEntity have
     * their own DAOs and getters; a video loaded through one never appears in another's cache.
     */
    public VideoListEntityDao getVideoListEntityDao() {
        return videoListEntityDao;
    }

    /**
     * Returns the DAO for FenrivoSignInfoEntity, the same object the constructor registered, so
     * typed and generic calls share its cache.
     */
    public FenrivoSignInfoEntityDao getFenrivoSignInfoEntityDao() {
        return fenrivoSignInfoEntityDao;
    }

    /**
     * Returns the DAO for QAPublishAnsEntity. QAPublishQuaEntity is a different entity served by
     * getQAPublishQuaEntityDao.
     */
    public QAPublishAnsEntityDao getQAPublishAnsEntityDao() {
        return qAPublishAnsEntityDao;
    }

    /**
     * Returns the DAO for QARankEntity. BbsRankEntity, BbsMyRankEntity and BbsRankMyOverViewEntity
     * each have their own DAO, so clearing or querying one leaves the others alone.
     */
    public QARankEntityDao getQARankEntityDao() {
        return qARankEntityDao;
    }

    /**
     * Returns the DAO for PeopleAnsEntity. PeopleQuesEntity, PeopleJobEntity, PeopleResumeEntity,
     * PeopleThreadEntity and PeopleRelideEntity are separate entities with separate getters.
     */
    public PeopleAnsEntityDao getPeopleAnsEntityDao() {
        return peopleAnsEntityDao;
    }

    public BbsTopicActivityEntityDao getBbsTopicActivityEntityDao() {
        return bbsTopicActivityEntityDao;
    }

    /**
     * Returns the DAO for BbsAdvertiseMentEntity, named as the entity is. AdvertisementEntity from
     * the zalnevo generator package is served by getAdvertisementEntityDao instead.
     */
    public BbsAdvertiseMentEntityDao getBbsAdvertiseMentEntityDao() {
        return bbsAdvertiseMentEntityDao;
    }

    /**
     * Returns the DAO for QaClassTypeEntity. QaClassListEnity, named as it stands, is a different
     * entity served by getQaClassListEnityDao.
     */
    public QaClassTypeEntityDao getQaClassTypeEntityDao() {
        return qaClassTypeEntityDao;
    }

    public BbsRankMyOverViewEntityDao getBbsRankMyOverViewEntityDao() {
        return bbsRankMyOverViewEntityDao;
    }

    /**
     * Returns the DAO for JobResumeListEntity. JobResumeEntity, JobFindResumeEntity,
     * JobFavResumeEntity and PeopleResumeEntity each have separate DAOs, so a resume row cached in
     * one is not returned by another.
     */
    public JobResumeListEntityDao getJobResumeListEntityDao() {
        return jobResumeListEntityDao;
    }

    /**
     * Returns the DAO for BbsClubListEntity. BbsClubIndexEntity and BbsClubByBrandListEntity are
     * distinct entities reached through their own getters.
     */
    public BbsClubListEntityDao getBbsClubListEntityDao() {
        return bbsClubListEntityDao;
    }

    public InfoVideoListEntityDao getInfoVideoListEntityDao() {
        return infoVideoListEntityDao;
    }

    public BbsHomeThreadForumEntityDao getBbsHomeThreadForumEntityDao() {
        return bbsHomeThreadForumEntityDao;
    }

    /**
     * Returns the DAO for BbsPraiseEntity. PraiseListEntity is a separate entity with its own DAO
     * from getPraiseListEntityDao.
     */
    public BbsPraiseEntityDao getBbsPraiseEntityDao() {
        return bbsPraiseEntityDao;
    }

    /**
     * Returns the DAO for BbsEquipmentEntity. EquipmentsBean, EquipMentListEntity,
     * SimpleEquipmenEntity, BuyEquipmentEntity and SellEquipmentEntity each have their own DAO and
     * cache.
     */
    public BbsEquipmentEntityDao getBbsEquipmentEntityDao() {
        return bbsEquipmentEntityDao;
    }

    public BbsFourmTypeEntityDao getBbsFourmTypeEntityDao() {
        return bbsFourmTypeEntityDao;
    }

    public BbsMyRankEntityDao getBbsMyRankEntityDao() {
        return bbsMyRankEntityDao;
    }

    /**
     * Returns the DAO for IMGetTokenEntity; the getter name keeps the entity's capitalisation, so
     * the field it returns is iMGetTokenEntityDao.
     */
    public IMGetTokenEntityDao getIMGetTokenEntityDao() {
        return iMGetTokenEntityDao;
    }

    public BbsClubIndexEntityDao getBbsClubIndexEntityDao() {
        return bbsClubIndexEntityDao;
    }

    public PeopleResumeEntityDao getPeopleResumeEntityDao() {
        return peopleResumeEntityDao;
    }

    public QaMyMessageEntityDao getQaMyMessageEntityDao() {
        return qaMyMessageEntityDao;
    }

    public BbsHomeClassifiedListEntityDao getBbsHomeClassifiedListEntityDao() {
        return bbsHomeClassifiedListEntityDao;
    }

    public JobFavResumeEntityDao getJobFavResumeEntityDao() {
        return jobFavResumeEntityDao;
    }

    public OwnerAutoWorkcontentEntityDao getOwnerAutoWorkcontentEntityDao() {
        return ownerAutoWorkcontentEntityDao;
    }

    public JobMyPublishListEntityDao getJobMyPublishListEntityDao() {
        return jobMyPublishListEntityDao;
    }

    public PraiseListEntityDao getPraiseListEntityDao() {
        return praiseListEntityDao;
    }

    /**
     * Returns the DAO for BbsUserShareRankingEntity. BbsMyShareRankingEntity has its own DAO, and
     * the two caches are cleared together only by clear().
     */
    public BbsUserShareRankingEntityDao getBbsUserShareRankingEntityDao() {
        return bbsUserShareRankingEntityDao;
    }

    public BbsMyShareRankingEntityDao getBbsMyShareRankingEntityDao() {
        return bbsMyShareRankingEntityDao;
    }

    /**
     * Returns the DAO for QAHomeListEntity; like every getter here it never returns null once the
     * constructor has completed.
     */
    public QAHomeListEntityDao getQAHomeListEntityDao() {
        return qAHomeListEntityDao;
    }

    public BbsClubByBrandListEntityDao getBbsClubByBrandListEntityDao() {
        return bbsClubByBrandListEntityDao;
    }

    public QAQuestionTypesByHotModelEntityDao getQAQuestionTypesByHotModelEntityDao() {
        return qAQuestionTypesByHotModelEntityDao;
    }

    public JobFavFindJobListEntityDao getJobFavFindJobListEntityDao() {
        return jobFavFindJobListEntityDao;
    }

    public BNewHomeToolServiceEntityDao getBNewHomeToolServiceEntityDao() {
        return bNewHomeToolServiceEntityDao;
    }

    public OwnerCommonIncomeListEntityDao getOwnerCommonIncomeListEntityDao() {
        return ownerCommonIncomeListEntityDao;
    }

    public BbsThreadItemEntityDao getBbsThreadItemEntityDao() {
        return bbsThreadItemEntityDao;
    }

    public QAHotCategoryListEntityDao getQAHotCategoryListEntityDao() {
        return qAHotCategoryListEntityDao;
    }

    /**
     * Returns the DAO for QaDraftBoxEntity. BbsDraftPostsEntity is a separate entity served by
     * getBbsDraftPostsEntityDao.
     */
    public QaDraftBoxEntityDao getQaDraftBoxEntityDao() {
        return qaDraftBoxEntityDao;
    }

    public BbsNearByEntityDao getBbsNearByEntityDao() {
        return bbsNearByEntityDao;
    }

    public BNewHomeThreadNewsEntityDao getBNewHomeThreadNewsEntityDao() {
        return bNewHomeThreadNewsEntityDao;
    }

    public JobFindResumeEntityDao getJobFindResumeEntityDao() {
        return jobFindResumeEntityDao;
    }

    public QAPeopleInfoEntityDao getQAPeopleInfoEntityDao() {
        return qAPeopleInfoEntityDao;
    }

    public BNewHomeMouthEntityDao getBNewHomeMouthEntityDao() {
        return bNewHomeMouthEntityDao;
    }

    public BbsHomeNewThreadEntityDao getBbsHomeNewThreadEntityDao() {
        return bbsHomeNewThreadEntityDao;
    }

    public QAFoucsQuaEntityDao getQAFoucsQuaEntityDao() {
        return qAFoucsQuaEntityDao;
    }

    /**
     * Returns the DAO for ProvinceEntity from the cehomemodel package. DictProvinceEntity and
     * FilterProvinceEntity from the zalnevo generator package have their own DAOs and are not
     * interchangeable with this one.
     */
    public ProvinceEntityDao getProvinceEntityDao() {
        return provinceEntityDao;
    }

    public BbsPublishEntityDao getBbsPublishEntityDao() {
        return bbsPublishEntityDao;
    }

    /**
     * Returns the DAO for SearchResultEntity. FenrivoSearchResultEntity has its own DAO; generic
     * session calls choose between them by the object's class.
     */
    public SearchResultEntityDao getSearchResultEntityDao() {
        return searchResultEntityDao;
    }

    /**
     * Returns the DAO for OwnerServiceDictionariesEntity. JobAllDictionariesEntity is a different
     * entity with its own getter.
     */
    public OwnerServiceDictionariesEntityDao getOwnerServiceDictionariesEntityDao() {
        return ownerServiceDictionariesEntityDao;
    }

    public OwnerServiceStatisticsEntityDao getOwnerServiceStatisticsEntityDao() {
        return ownerServiceStatisticsEntityDao;
    }

    public JobFindListEntityDao getJobFindListEntityDao() {
        return jobFindListEntityDao;
    }

    public OwnerCommonSupplyListEntityDao getOwnerCommonSupplyListEntityDao() {
        return ownerCommonSupplyListEntityDao;
    }

    public PeopleThreadEntityDao getPeopleThreadEntityDao() {
        return peopleThreadEntityDao;
    }

    public OwnerServiceAccountPageEntityDao getOwnerServiceAccountPageEntityDao() {
        return ownerServiceAccountPageEntityDao;
    }

    public QABrandListEntityDao getQABrandListEntityDao() {
        return qABrandListEntityDao;
    }

    public BbsDraftPostsEntityDao getBbsDraftPostsEntityDao() {
        return bbsDraftPostsEntityDao;
    }

    public PeopleQuesEntityDao getPeopleQuesEntityDao() {
        return peopleQuesEntityDao;
    }

    public PeopleJobEntityDao getPeopleJobEntityDao() {
        return peopleJobEntityDao;
    }

    /**
     * Returns the DAO for OwnerServiceAccountEntity. OwnerServiceAccountPageEntity and
     * OwnerServiceAccntDaysEntity are separate entities with separate DAOs.
     */
    public OwnerServiceAccountEntityDao getOwnerServiceAccountEntityDao() {
        return ownerServiceAccountEntityDao;
    }

    public JobWorkDetailEntityDao getJobWorkDetailEntityDao() {
        return jobWorkDetailEntityDao;
    }

    public BbsHomeRecommendTopListEntityDao getBbsHomeRecommendTopListEntityDao() {
        return bbsHomeRecommendTopListEntityDao;
    }

    public QaClassListEnityDao getQaClassListEnityDao() {
        return qaClassListEnityDao;
    }

    /**
     * Returns rYFriendDao, the DAO for RYFriend. Its getter breaks the getXxxEntityDao naming seen
     * on most getters.
     */
    public RYFriendDao getRYFriendDao() {
        return rYFriendDao;
    }

    public QAPublishQuaEntityDao getQAPublishQuaEntityDao() {
        return qAPublishQuaEntityDao;
    }

    public BbsMiniVideoListEntityDao getBbsMiniVideoListEntityDao() {
        return bbsMiniVideoListEntityDao;
    }

    public BbsReplyEntityDao getBbsReplyEntityDao() {
        return bbsReplyEntityDao;
    }

    public BbsWelcomeItemEntityDao getBbsWelcomeItemEntityDao() {
        return bbsWelcomeItemEntityDao;
    }

    public JobAllDictionariesEntityDao getJobAllDictionariesEntityDao() {
        return jobAllDictionariesEntityDao;
    }

    public BbsSearchHotKeywordEntityDao getBbsSearchHotKeywordEntityDao() {
        return bbsSearchHotKeywordEntityDao;
    }

    public InfoArticleEntityDao getInfoArticleEntityDao() {
        return infoArticleEntityDao;
    }

    public QAModelListEntityDao getQAModelListEntityDao() {
        return qAModelListEntityDao;
    }

    public OwnerServiceAccntDaysEntityDao getOwnerServiceAccntDaysEntityDao() {
        return ownerServiceAccntDaysEntityDao;
    }

    /**
     * Returns the DAO for BNewHomeBannerEntity. BbsBannerEntity has its own DAO through
     * getBbsBannerEntityDao.
     */
    public BNewHomeBannerEntityDao getBNewHomeBannerEntityDao() {
        return bNewHomeBannerEntityDao;
    }

    public BbsUserCenterEntityDao getBbsUserCenterEntityDao() {
        return bbsUserCenterEntityDao;
    }

    /**
     * Returns the DAO for BNewBrandEntity, which is separate from both BrandEntity and Brand;
     * three brand DAOs coexist in this session.
     */
    public BNewBrandEntityDao getBNewBrandEntityDao() {
        return bNewBrandEntityDao;
    }

    public PeopleRelideEntityDao getPeopleRelideEntityDao() {
        return peopleRelideEntityDao;
    }

    public BbsBannerEntityDao getBbsBannerEntityDao() {
        return bbsBannerEntityDao;
    }

    public JobResumeEntityDao getJobResumeEntityDao() {
        return jobResumeEntityDao;
    }

    /**
     * Returns the DAO for BbsNoticeMessage; the getter is named after the entity, which has no
     * Entity suffix.
     */
    public BbsNoticeMessageDao getBbsNoticeMessageDao() {
        return bbsNoticeMessageDao;
    }

    public BbsRankEntityDao getBbsRankEntityDao() {
        return bbsRankEntityDao;
    }

    public BbsHomeTopThreadEntityDao getBbsHomeTopThreadEntityDao() {
        return bbsHomeTopThreadEntityDao;
    }

    /**
     * Returns the DAO for BbsSearchHistoryEntity. SearchHistoryEntity and the two BbsSearchFenrivo
     * history entities each have separate DAOs and caches.
     */
    public BbsSearchHistoryEntityDao getBbsSearchHistoryEntityDao() {
        return bbsSearchHistoryEntityDao;
    }

    public FenrivoSearchResultEntityDao getFenrivoSearchResultEntityDao() {
        return fenrivoSearchResultEntityDao;
    }

    public BbsFansEntityDao getBbsFansEntityDao() {
        return bbsFansEntityDao;
    }

    public BbsFocusListEntityDao getBbsFocusListEntityDao() {
        return bbsFocusListEntityDao;
    }

    /**
     * First getter for the zalnevo generator DAOs. IntentionEquipmentRecordEntity and
     * IntentionEntity are served by different DAOs, so a row cached through one is not seen
     * through the other.
     */
    public IntentionEquipmentRecordEntityDao getIntentionEquipmentRecordEntityDao() {
        return intentionEquipmentRecordEntityDao;
    }

    public BbsThreadListEntityDao getBbsThreadListEntityDao() {
        return bbsThreadListEntityDao;
    }

    /**
     * Returns the DAO for DictEquimentEntity, named as the entity is; the getter spelling must
     * match exactly when called.
     */
    public DictEquimentEntityDao getDictEquimentEntityDao() {
        return dictEquimentEntityDao;
    }

    public DictCategoryEntityDao getDictCategoryEntityDao() {
        return dictCategoryEntityDao;
    }

    /**
     * Returns the DAO for FilterCategoryEntity. FindCarByCategoryEntity, YearQueryCategoryEntity,
     * FaultCodeCategoryEntity, DictCategoryEntity, CategoryEntity and Category all have separate
     * DAOs.
     */
    public FilterCategoryEntityDao getFilterCategoryEntityDao() {
        return filterCategoryEntityDao;
    }

    public FindCarByCategoryEntityDao getFindCarByCategoryEntityDao() {
        return findCarByCategoryEntityDao;
    }

    public IntentionEntityDao getIntentionEntityDao() {
        return intentionEntityDao;
    }

    public BbsUserThreadEntityDao getBbsUserThreadEntityDao() {
        return bbsUserThreadEntityDao;
    }

    public RepairAddShopTypeEntityDao getRepairAddShopTypeEntityDao() {
        return repairAddShopTypeEntityDao;
    }

    /**
     * Returns the DAO for FilterBrandEntity, one of several brand-related DAOs here, each with its
     * own identity scope and registration key.
     */
    public FilterBrandEntityDao getFilterBrandEntityDao() {
        return filterBrandEntityDao;
    }

    public InquiryRecordEntityDao getInquiryRecordEntityDao() {
        return inquiryRecordEntityDao;
    }

    /**
     * Returns the DAO for YearQueryBrandEntity. YearQueryCategoryEntity and YearQueryModelEntity
     * have separate DAOs reached through their own getters.
     */
    public YearQueryBrandEntityDao getYearQueryBrandEntityDao() {
        return yearQueryBrandEntityDao;
    }

    public BbsSearchFenrivoFriendHistoryEntityDao getBbsSearchFenrivoFriendHistoryEntityDao() {
        return bbsSearchFenrivoFriendHistoryEntityDao;
    }

    public YearQueryCategoryEntityDao getYearQueryCategoryEntityDao() {
        return yearQueryCategoryEntityDao;
    }

    public BbsUserCommentEntityDao getBbsUserCommentEntityDao() {
        return bbsUserCommentEntityDao;
    }

    public BbsServiceForumEntityDao getBbsServiceForumEntityDao() {
        return bbsServiceForumEntityDao;
    }

    public BbsBrowserThreadForumEntityDao getBbsBrowserThreadForumEntityDao() {
        return bbsBrowserThreadForumEntityDao;
    }

    public EquipmentRecordListEntityDao getEquipmentRecordListEntityDao() {
        return equipmentRecordListEntityDao;
    }

    public FilterProvinceEntityDao getFilterProvinceEntityDao() {
        return filterProvinceEntityDao;
    }

    public DictProvinceEntityDao getDictProvinceEntityDao() {
        return dictProvinceEntityDao;
    }

    public BbsMyFavorEntityDao getBbsMyFavorEntityDao() {
        return bbsMyFavorEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    public DictCityEntityDao getDictCityEntityDao() {
        return dictCityEntityDao;
    }

    public FilterKeyValueEntityDao getFilterKeyValueEntityDao() {
        return filterKeyValueEntityDao;
    }

    /**
     * Returns the DAO for FaultCodeModelEntity. FaultCodeBrandEntity and FaultCodeCategoryEntity
     * are separate entities with their own DAOs.
     */
    public FaultCodeModelEntityDao getFaultCodeModelEntityDao() {
        return faultCodeModelEntityDao;
    }

    /**
     * Returns the DAO for FavorEntity. BbsMyFavorEntity is a separate entity with its own DAO, so
     * the two never share cached objects.
     */
    public FavorEntityDao getFavorEntityDao() {
        return favorEntityDao;
    }

    public FindCarByBrandEntityDao getFindCarByBrandEntityDao() {
        return findCarByBrandEntityDao;
    }

    /**
     * Returns the DAO for DictTonnageValueEntity. DictHoursValueEntity, DictYearsValueEntity and
     * DictPriceValueEntity are separate entities with their own getters.
     */
    public DictTonnageValueEntityDao getDictTonnageValueEntityDao() {
        return dictTonnageValueEntityDao;
    }

    public DictHoursValueEntityDao getDictHoursValueEntityDao() {
        return dictHoursValueEntityDao;
    }

    public FilterKeyValueTypeByShopEntityDao getFilterKeyValueTypeByShopEntityDao() {
        return filterKeyValueTypeByShopEntityDao;
    }

    public DictYearsValueEntityDao getDictYearsValueEntityDao() {
        return dictYearsValueEntityDao;
    }

    /**
     * Returns the DAO for RepairShopRecordEntity. MyRepairShopRecordEntity and
     * RepairShopDetailEntity are distinct entities served by separate DAOs.
     */
    public RepairShopRecordEntityDao getRepairShopRecordEntityDao() {
        return repairShopRecordEntityDao;
    }

    public DictCountyEntityDao getDictCountyEntityDao() {
        return dictCountyEntityDao;
    }

    public BbsSendThreadForumEntityDao getBbsSendThreadForumEntityDao() {
        return bbsSendThreadForumEntityDao;
    }

    public DealerOrderRecordEntityDao getDealerOrderRecordEntityDao() {
        return dealerOrderRecordEntityDao;
    }

    /**
     * Returns the DAO for BuyOrderEquipmentRecordEntity. SellOrderEquipmentRecordEntity has its
     * own DAO, as do BuyEquipmentEntity and SellEquipmentEntity.
     */
    public BuyOrderEquipmentRecordEntityDao getBuyOrderEquipmentRecordEntityDao() {
        return buyOrderEquipmentRecordEntityDao;
    }

    public MyRepairShopRecordEntityDao getMyRepairShopRecordEntityDao() {
        return myRepairShopRecordEntityDao;
    }

    public YearQueryModelEntityDao getYearQueryModelEntityDao() {
        return yearQueryModelEntityDao;
    }

    public BbsJobInfoThreadTypeOptionEntityDao getBbsJobInfoThreadTypeOptionEntityDao() {
        return bbsJobInfoThreadTypeOptionEntityDao;
    }

    /**
     * Returns the DAO for HotWordsModel. BbsSearchHotKeywordEntity is a separate entity with its
     * own DAO.
     */
    public HotWordsModelDao getHotWordsModelDao() {
        return hotWordsModelDao;
    }

    /**
     * Returns the DAO for CarFilterConditionEntity. SearchCarEntity is a separate entity reached
     * through getSearchCarEntityDao.
     */
    public CarFilterConditionEntityDao getCarFilterConditionEntityDao() {
        return carFilterConditionEntityDao;
    }

    public SellOrderEquipmentRecordEntityDao getSellOrderEquipmentRecordEntityDao() {
        return sellOrderEquipmentRecordEntityDao;
    }

    /**
     * Returns the DAO for BbsThreadTypeOptionEntity. BbsJobInfoThreadTypeOptionEntity has its own
     * DAO and cache.
     */
    public BbsThreadTypeOptionEntityDao getBbsThreadTypeOptionEntityDao() {
        return bbsThreadTypeOptionEntityDao;
    }

    public BuyEquipmentEntityDao getBuyEquipmentEntityDao() {
        return buyEquipmentEntityDao;
    }

    /**
     * Returns the DAO for the zalnevo generator AdvertisementEntity, not for
     * BbsAdvertiseMentEntity.
     */
    public AdvertisementEntityDao getAdvertisementEntityDao() {
        return advertisementEntityDao;
    }

    public BbsHomePageUserEntityDao getBbsHomePageUserEntityDao() {
        return bbsHomePageUserEntityDao;
    }

    /**
     * Returns the DAO for DictBrandByModelsEntity. DictBrandEntity and CategoryByBrandEntity are
     * separate entities with their own getters.
     */
    public DictBrandByModelsEntityDao getDictBrandByModelsEntityDao() {
        return dictBrandByModelsEntityDao;
    }

    public RepairAddServiceTypeEntityDao getRepairAddServiceTypeEntityDao() {
        return repairAddServiceTypeEntityDao;
    }

    public BbsSearchListEntityDao getBbsSearchListEntityDao() {
        return bbsSearchListEntityDao;
    }

    public SimpleEquipmenEntityDao getSimpleEquipmenEntityDao() {
        return simpleEquipmenEntityDao;
    }

    public BargainRecordEntityDao getBargainRecordEntityDao() {
        return bargainRecordEntityDao;
    }

    public EvaluateHistoryRecordEntityDao getEvaluateHistoryRecordEntityDao() {
        return evaluateHistoryRecordEntityDao;
    }

    public SearchCarEntityDao getSearchCarEntityDao() {
        return searchCarEntityDao;
    }

    public SellEquipmentEntityDao getSellEquipmentEntityDao() {
        return sellEquipmentEntityDao;
    }

    /**
     * Returns the DAO for the generator CategoryEntity. getCategoryDao returns the DAO for the db
     * Category; the two are not interchangeable.
     */
    public CategoryEntityDao getCategoryEntityDao() {
        return categoryEntityDao;
    }

    public DictBrandEntityDao getDictBrandEntityDao() {
        return dictBrandEntityDao;
    }

    public FaultCodeBrandEntityDao getFaultCodeBrandEntityDao() {
        return faultCodeBrandEntityDao;
    }

    public DictPriceValueEntityDao getDictPriceValueEntityDao() {
        return dictPriceValueEntityDao;
    }

    public CategoryByBrandEntityDao getCategoryByBrandEntityDao() {
        return categoryByBrandEntityDao;
    }

    public FaultCodeCategoryEntityDao getFaultCodeCategoryEntityDao() {
        return faultCodeCategoryEntityDao;
    }

    public BbsReplayMeEntityDao getBbsReplayMeEntityDao() {
        return bbsReplayMeEntityDao;
    }

    /**
     * Returns the DAO for the generator BrandEntity. getBrandDao returns the DAO for the db Brand,
     * and getBNewBrandEntityDao a third brand DAO.
     */
    public BrandEntityDao getBrandEntityDao() {
        return brandEntityDao;
    }

    public BbsSearchFenrivoContentHistoryEntityDao getBbsSearchFenrivoContentHistoryEntityDao() {
        return bbsSearchFenrivoContentHistoryEntityDao;
    }

    public EquipMentListEntityDao getEquipMentListEntityDao() {
        return equipMentListEntityDao;
    }

    public RepairShopDetailEntityDao getRepairShopDetailEntityDao() {
        return repairShopDetailEntityDao;
    }

    /**
     * First getter for the zalnevo db DAOs. Like the rest it returns the instance built in the
     * constructor and registered under the short entity class, here Sort.
     */
    public SortDao getSortDao() {
        return sortDao;
    }

    public EqPropertyDao getEqPropertyDao() {
        return eqPropertyDao;
    }

    public CategoryEqPropertyDao getCategoryEqPropertyDao() {
        return categoryEqPropertyDao;
    }

    /**
     * Returns the DAO for the db entity Category, registered under Category.class; CategoryEntity
     * objects are handled by getCategoryEntityDao.
     */
    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    /**
     * Returns the DAO for FilterNew. Filter, CategoryFilterNew and CategoryFilter each have their
     * own DAO; the New suffix marks a different entity class.
     */
    public FilterNewDao getFilterNewDao() {
        return filterNewDao;
    }

    /**
     * Returns the DAO for CategoryBrandModel. AppCategoryBrandModel is a separate entity with its
     * own DAO from getAppCategoryBrandModelDao.
     */
    public CategoryBrandModelDao getCategoryBrandModelDao() {
        return categoryBrandModelDao;
    }

    /**
     * Returns the DAO for CategoryHotFilter. HotFilter has its own DAO, so cached objects of one
     * are never returned for the other.
     */
    public CategoryHotFilterDao getCategoryHotFilterDao() {
        return categoryHotFilterDao;
    }

    public MaintainServiceTypeModelDao getMaintainServiceTypeModelDao() {
        return maintainServiceTypeModelDao;
    }

    /**
     * Returns the DAO for the db entity Area; its cache is emptied by clear() along with every
     * other scope.
     */
    public AreaDao getAreaDao() {
        return areaDao;
    }

    public AppCategoryBrandModelDao getAppCategoryBrandModelDao() {
        return appCategoryBrandModelDao;
    }

    public CategoryFilterNewDao getCategoryFilterNewDao() {
        return categoryFilterNewDao;
    }

    public HotFilterDao getHotFilterDao() {
        return hotFilterDao;
    }

    /**
     * Returns the DAO for the db entity Brand, registered under Brand.class, which generic session
     * calls on Brand objects also reach.
     */
    public BrandDao getBrandDao() {
        return brandDao;
    }

    public CategoryFilterDao getCategoryFilterDao() {
        return categoryFilterDao;
    }

    /**
     * Returns the DAO for the db entity Version; the getter is as fixed as the others and returns
     * the same instance on every call.
     */
    public VersionDao getVersionDao() {
        return versionDao;
    }

    /**
     * Returns the DAO for the db entity Model. FaultCodeModelEntity and YearQueryModelEntity are
     * separate entities with their own DAOs.
     */
    public ModelDao getModelDao() {
        return modelDao;
    }

    /**
     * Returns the DAO for the db entity Filter, the last DAO built and registered. Like every
     * getter it needs no null check once the session exists.
     */
    public FilterDao getFilterDao() {
        return filterDao;
    }

}
