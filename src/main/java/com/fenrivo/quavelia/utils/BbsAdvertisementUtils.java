/*
 * Fetches the advertisement list from the server and replaces the locally stored advertisement
 * table with it.
 */
package com.fenrivo.quavelia.utils;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.quavelia.api.BbsInfoAdvertisementApi;
import com.fenrivo.cehomemodel.constants.BbsGlobal;

public class BbsAdvertisementUtils {

    public static void checkAdvertisement(){
        FenrivoRequestClient.execute(new BbsInfoAdvertisementApi(), new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // On a non-zero status the stored ads stay as they were.
                if(response.mStatus == 0){
                    BbsInfoAdvertisementApi.BbsInfoAdvertisementApiResponse r
                            = (BbsInfoAdvertisementApi.BbsInfoAdvertisementApiResponse) response;
                    // Old rows are deleted on every successful reply before the list is checked,
                    // so an empty list leaves the table empty rather than keeping stale ads.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                            .getBbsAdvertiseMentEntityDao()
                            .deleteAll();

                    if (r.sList.isEmpty()){
                        return;
                    }
                    // insertInTx writes all rows in a single database transaction.
                    BbsGlobal.getInst().getBbsConfig().getDaoSessoin()
                            .getBbsAdvertiseMentEntityDao()
                            .insertInTx(r.sList);
                }
            }
        });
    }
}
