/*
 * Command-line entry point that builds one greenDAO schema and writes generated Java sources from
 * it. main picks the output folder, creates a Schema from the version and package in DbConstants,
 * and lets addAllSchema register each table by calling the entity classes' static methods on that
 * same Schema. Only then does it hand the filled schema to DaoGenerator. The Schema object is the
 * only shared state, and every entity must be added before generateAll runs, because generation
 * reads whatever the schema holds at that moment.
 */
package com.fenrivo.generatorbbs.daogenerator;

import com.fenrivo.generatorbbs.constants.DbConstants;
import com.fenrivo.generatorbbs.entity.AllCitiesEntity;
import com.fenrivo.generatorbbs.entity.AppAdEntity;
import com.fenrivo.generatorbbs.entity.AppBannerEntity;
import com.fenrivo.generatorbbs.entity.ApplyuserEntity;
import com.fenrivo.generatorbbs.entity.ChatMsgEntity;
import com.fenrivo.generatorbbs.entity.CoinRankEntity;
import com.fenrivo.generatorbbs.entity.CommunityDetailEntity;
import com.fenrivo.generatorbbs.entity.CommunityEntity;
import com.fenrivo.generatorbbs.entity.DigestEntity;
import com.fenrivo.generatorbbs.entity.FocusUserEntity;
import com.fenrivo.generatorbbs.entity.ForumEntity;
import com.fenrivo.generatorbbs.entity.GetActivityEntity;
import com.fenrivo.generatorbbs.entity.GetAuctionActivityEntity;
import com.fenrivo.generatorbbs.entity.IndexThreadEntity;
import com.fenrivo.generatorbbs.entity.MsgCenterEntity;
import com.fenrivo.generatorbbs.entity.MyFansEntity;
import com.fenrivo.generatorbbs.entity.MyFavouriteThreadEntity;
import com.fenrivo.generatorbbs.entity.MyLetterEntity;
import com.fenrivo.generatorbbs.entity.MyPostEntity;
import com.fenrivo.generatorbbs.entity.MyReplyEntity;
import com.fenrivo.generatorbbs.entity.NearbyEntity;
import com.fenrivo.generatorbbs.entity.NewThreadEntity;
import com.fenrivo.generatorbbs.entity.PostDetailEntity;
import com.fenrivo.generatorbbs.entity.PostTypeEntity;
import com.fenrivo.generatorbbs.entity.ProgressEntity;
import com.fenrivo.generatorbbs.entity.ProvinceAndCityEntity;
import com.fenrivo.generatorbbs.entity.ReplyMeEntity;
import com.fenrivo.generatorbbs.entity.SearchEntity;
import com.fenrivo.generatorbbs.entity.SearchResultThreadEntity;
import com.fenrivo.generatorbbs.entity.SearchUserEntity;
import com.fenrivo.generatorbbs.entity.SendFailPostEntity;
import com.fenrivo.generatorbbs.entity.SendPostTypeEntity;
import com.fenrivo.generatorbbs.entity.StickerEntity;
import com.fenrivo.generatorbbs.entity.SystemInformEntity;
import com.fenrivo.generatorbbs.entity.ThreadEntity;
import com.fenrivo.generatorbbs.entity.ThreadHistoryEntity;
import com.fenrivo.generatorbbs.entity.ThreadHistoryLogEntity;
import com.fenrivo.generatorbbs.entity.ThreadStickEntity;
import com.fenrivo.generatorbbs.entity.ThreadTopTenEntity;
import com.fenrivo.generatorbbs.entity.ThreadTypeOptionEntity;
import com.fenrivo.generatorbbs.entity.ThreadWebEntity;
import com.fenrivo.generatorbbs.entity.UserInfoAndThreadEntity;
import com.fenrivo.generatorbbs.entity.UserMachinesEntity;
import com.fenrivo.generatorbbs.entity.repair.FilterKeyValueTypeByShopEntity;
import com.fenrivo.generatorbbs.entity.repair.FilterProvinceEntity;
import com.fenrivo.generatorbbs.entity.repair.RepairShopRecordEntity;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Schema;

public class FenriVoDaoGenerator {

    /**
     * Takes at most one meaningful argument, the output folder. Any exception from building the
     * schema or generating files is not caught and ends the program.
     */
    public static void main(String[] args) throws Exception {
        String dir = DbConstants.DATABASE_PATH;
        // Example: running with the argument gen/out writes there. With no arguments, the relative
        // DATABASE_PATH is used, resolved against the working directory. Arguments after the first
        // are ignored.
        if (args.length >= 1) {
            dir = args[0];
        }
        // The version number goes into the generated code as the schema version. It has to be
        // raised whenever a table's columns change, so that databases already installed get
        // upgraded.
        Schema schema = new Schema(DbConstants.DATABASE_VERSION,
                DbConstants.DATABASE_DEFAULT_JAVA_PACKAGE);

        // Must run before generateAll, since generation only emits classes for entities already in
        // the schema.
        addAllSchema(schema);

        // Writes entity classes, their DAOs and the shared master and session classes into dir,
        // under the package given to the Schema.
        new DaoGenerator().generateAll(schema, dir);
    }

    /**
     * Registers the tables on the one schema in a fixed order. Each call adds to the shared schema
     * and returns nothing. A new table needs its class created and a call added here, or it is
     * left out of the generated code.
     */
    private static void addAllSchema(Schema schema) {
        ForumEntity.addEntity(schema);
        ThreadEntity.addEntity(schema);
        ThreadStickEntity.addEntity(schema);
        PostTypeEntity.addEntity(schema);
        ThreadHistoryLogEntity.addEntity(schema);
        SearchEntity.addEntity(schema);
        PostDetailEntity.addEntity(schema);
        ThreadTopTenEntity.addEntity(schema);
        IndexThreadEntity.addEntity(schema);
        NewThreadEntity.addEntity(schema);
        ProvinceAndCityEntity.addEntity(schema);
        MyFavouriteThreadEntity.addEntity(schema);
        UserInfoAndThreadEntity.addEntity(schema);
        MyPostEntity.addEntity(schema);
        SendPostTypeEntity.addEntity(schema);
        MyReplyEntity.add(schema);
        CoinRankEntity.addEntity(schema);
        SendFailPostEntity.addEntity(schema);
        ReplyMeEntity.addEntity(schema);
        MyLetterEntity.addEntity(schema);
        SystemInformEntity.addEntity(schema);
        ChatMsgEntity.addEntity(schema);
        ThreadWebEntity.addEntity(schema);
        SearchResultThreadEntity.addEntity(schema);
        MsgCenterEntity.addEntity(schema);
        AppAdEntity.addEntity(schema);
        ThreadTypeOptionEntity.addEntity(schema);
        AppBannerEntity.addEntity(schema);
        ThreadHistoryEntity.addEntity(schema);
        DigestEntity.addEntity(schema);
        UserMachinesEntity.addEntity(schema);
        GetActivityEntity.addEntity(schema);
        GetAuctionActivityEntity.addEntity(schema);
        FocusUserEntity.addEntity(schema);
        MyFansEntity.addEntity(schema);
        CommunityEntity.addEntity(schema);
        SearchUserEntity.addEntity(schema);
        NearbyEntity.addEntity(schema);
        AllCitiesEntity.addEntity(schema);
        CommunityDetailEntity.addEntity(schema);
        StickerEntity.addEntity(schema);
        ProgressEntity.addEntity(schema);
        ApplyuserEntity.addEntity(schema);

        //repair专用
        RepairShopRecordEntity.addEntity(schema);
        // These three live in the entity.repair subpackage but go into the same schema, package
        // and database version as the entities above.
        FilterProvinceEntity.addEntity(schema);
        FilterKeyValueTypeByShopEntity.addEntity(schema);
    }
}
