/*
 * Unbound service that, on each start command, reports the start to the push tracking helper and
 * then asks the server for update information. When the reply's status is 0 it casts the reply to
 * the check-update response and opens the version update screen with the returned entity.
 */
package com.fenrivo.quavelia.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import fenrivo.sdk.rxvolley.APIFinishCallback;
import fenrivo.sdk.rxvolley.FenrivoBasicResponse;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import com.fenrivo.quavelia.activity.VersionUpdateActivity;
import com.fenrivo.cehomemodel.api.FenrivoApiCheckUpdate;
import com.fenrivo.cehomemodel.entity.CheckUpdateEntity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class VersionUpdateTaskService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start is reported before the request is sent, so it is counted even when no update
        // screen follows.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        requestUpdateVersion();

        // START_NOT_STICKY: if the process is killed later, the system does not recreate the
        // service, so a check that is lost waits for the next explicit start.
        return START_NOT_STICKY;
    }

    private void requestUpdateVersion() {
        FenrivoApiCheckUpdate fenrivoApiCheckUpdate = new FenrivoApiCheckUpdate();
        FenrivoRequestClient.execute(fenrivoApiCheckUpdate, new APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(FenrivoBasicResponse response) {
                // Any non-zero status ends the callback without opening anything.
                if (response.mStatus == 0) {
                    FenrivoApiCheckUpdate.BbsApiCheckUpdateResponse bbsResponse
                            = (FenrivoApiCheckUpdate.BbsApiCheckUpdateResponse) response;
                    CheckUpdateEntity mCheckUpdateEntity = bbsResponse.mCheckUpdateEntity;
                    // startActivity is called on the service itself; the application context is
                    // used only to build the intent, and the true flag is passed to buildIntent
                    // unchanged.
                    startActivity(VersionUpdateActivity.buildIntent(getApplicationContext(),
                            mCheckUpdateEntity, true));
                }
            }
        });
    }

}
