/*
 * Sets up process-wide state when the app starts. In order, it sets up the preference stores and
 * database controller, records the version code and source tag, and starts the network clients
 * only if consent is already stored. It keeps a static handle to its first instance, and
 * getDaoMaster uses that handle as its context, so database access through the static getters
 * needs onCreate to have run first. The database master and session are built on first use and
 * cached in static fields. Image pipeline, exposure and upload helpers start on a background
 * thread, so they may not be ready when onCreate returns.
 */
package com.fenrivo.zalnevo.searchlist;

import android.app.Activity;

import androidx.multidex.MultiDexApplication;

import fenrivo.green.dao.DaoMaster;
import fenrivo.green.dao.DaoSession;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;
import fenrivo.sdk.utils.DimensionPixelUtil;
import fenrivo.sdk.utils.FileUtils;
import fenrivo.sdk.utils.ImagePipelineConfigFactory;
import fenrivo.sdk.utils.VersionUtils;

import com.fenrivo.imageupload.ImageUploadUtil;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.fenrivo.zalnevo.common.controller.DBController;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.zalnevo.searchlist.utils.SharedPrefUtil;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.http.RequestQueue;

public class MainApp extends MultiDexApplication {

    /**
     * Null until onCreate runs; after that it holds the first instance created.
     */
    protected static MainApp sInst;

    /**
     * Filled once in onCreate from the package's version code.
     */
    public static int mAppVersionCode;

    /**
     * Written both by getAppSource and by onCreate from its result, so a subclass overriding
     * getAppSource controls the value.
     */
    public static String mAppSource;

    protected static DaoMaster daoMaster;
    /**
     * Volatile so that the unlocked first check in getDaoSession sees a fully built session.
     */
    protected static volatile DaoSession daoSession;

    public static MainApp getInst() {
        return sInst;
    }

    /**
     * Cached after the first call and never refreshed, so later callers get the size measured for
     * the first activity passed in.
     */
    public static int[] mDisplayWidthAndHeight;

    public static int[] getDisplayWidthAndHeight(Activity activity) {
        if(mDisplayWidthAndHeight == null) {
            mDisplayWidthAndHeight = DimensionPixelUtil.getDisplayWidthAndHeight(activity);
        }
        return mDisplayWidthAndHeight;
    }

    /**
     * Double-checked lazy creation: a thread that loses the race finds the session already set on
     * the second check and returns it, so only one session is built.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            synchronized (MainApp.class) {

                if (daoSession == null) {
                    // The master may already exist from a direct getDaoMaster call; it is created
                    // here only if not.
                    if (daoMaster == null)
                        daoMaster = getDaoMaster();
                    daoSession = daoMaster.newSession();
                }

            }
        }
        return daoSession;
    }

    /**
     * Opens the named database for writing on the first call, using the application instance as
     * context, then returns the cached master.
     */
    public static DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(getInst(), "newtiebaobei.db", null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }

        return daoMaster;

    }

    /**
     * Also sets the static field as a side effect, so calling it anywhere updates mAppSource.
     */
    protected String getAppSource() {
        mAppSource = "bbs";
        return "bbs";
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Keeps the first instance only; later onCreate calls leave the handle unchanged.
        if (getInst() == null) {
            sInst = this;
        }

        SharedPrefUtil.Companion.init(this);
        DBController.init(this);
        // This store must be initialised before the consent flag is read from it below.
        BbsSharedPrefUtil.Companion.init(this);

        // 设置版本号
        mAppVersionCode = VersionUtils.getAppVersionCode(getApplicationContext());

        // 设置来源
        mAppSource = getAppSource();

        // Without stored consent, RxVolley and FenrivoRequestClient stay uninitialised for this
        // process.
        final boolean privacyPolicyAgree = BbsSharedPrefUtil.Companion.getInst().getBoolean("BBS_PrivacyAndServiceTerm", false);
        if (privacyPolicyAgree) {
            netRestClient();
        }

        // Created once under the class lock; later code such as ManagerEqListActivity calls
        // ZalneVoGlobal.getInst() and relies on this instance.
        if (ZalneVoGlobal.getInst() == null) {
            synchronized (MainApp.class) {
                if (ZalneVoGlobal.getInst() == null) {
                    ZalneVoGlobal.newInst(getApplicationContext());
                }
            }
        }
        // Runs off the main thread, so nothing here waits for Fresco or the helpers before
        // onCreate finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Fresco.initialize(getApplicationContext(), ImagePipelineConfigFactory.getImagePipelineConfig(getApplicationContext()));
                ExposureController.init(getApplicationContext());
                ImageUploadUtil.init(getApplicationContext());
            }
        }).start();
    }

    /**
     * Points the request queue at the external file folder, then registers the shared HTTP error
     * handler with the request client.
     */
    private void netRestClient() {
        RxVolley.setRequestQueue(RequestQueue.newRequestQueue(FileUtils.getExternalFileFolder(this)));
        FenrivoRequestClient.init(this.getApplicationContext(), new FenriVoHttpErrorHandler(getApplicationContext()), false);
    }
}
