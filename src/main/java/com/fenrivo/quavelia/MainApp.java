/*
 * Starts the application. onCreate registers the first instance, reads the screen density,
 * initializes the map SDK, the image loader, RequestExecutor (with a server error handler and a
 * timeout of 120) and BbsGlobal, and then attaches the push handlers. The static getters lazily
 * open one writable database and build one shared DaoSession on top of it. requestUserInfo depends
 * on the BbsGlobal and RequestExecutor state set up in onCreate, so it must run only after
 * onCreate.
 */
package com.fenrivo.quavelia;

import com.baidu.mapapi.SDKInitializer;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.api.UserInfoRequest;
import com.fenrivo.quavelia.constants.BbsGlobal;
import fenrivo.sdk.FenriVoApplication;
import com.fenrivo.cehomesdk.imageloader.util.ImageLoadUtil;
import com.fenrivo.cehomesdk.network.ApiTask;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.cehomesdk.util.ScreenUtil;
import com.fenrivo.teibaobeibbs.dao.DaoMaster;
import com.fenrivo.teibaobeibbs.dao.DaoSession;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class MainApp extends FenriVoApplication {

	/**
	 * This is set by the first onCreate and stays null before that, which is why getDaoMaster
	 * falls back to another Application for its context.
	 */
	private static MainApp instance;
	private static DaoMaster daoMaster;
	/**
	 * It is volatile so that the unlocked first null check in getDaoSession sees a session that
	 * another thread has fully built.
	 */
	private static volatile DaoSession daoSession;

	/** 屏幕适配相关参数 **/
	public static int[] displaySize;
	public static int screenDensity;

	public static MainApp getInstance() {
		return instance;
	}

	private static void setInstance(MainApp instance) {
		MainApp.instance = instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The first registered instance is kept, and a later call leaves it unchanged.
		if (getInstance() == null) {
			setInstance(this);
		}

		screenDensity = ScreenUtil.getScreenDensity(getApplicationContext());

		SDKInitializer.initialize(getApplicationContext());

		ImageLoadUtil.initImageLoader();

		RequestExecutor.init(getApplicationContext(),
				new FenriVoServerErrorHandler(getApplicationContext()), true);
		RequestExecutor.setTimeout(120);

		if (BbsGlobal.getInstance() == null) {
			BbsGlobal.init(getApplicationContext());
		}

		MobclickAgent.e(false);

		registerPushListeners();
	}

	/**
	 * Opens a writable database on the calling thread, with the running Application as context
	 * when this older Application class is not the one started. Renaming the file starts empty.
	 */
	public static DaoMaster getDaoMaster() {
		if (daoMaster == null) {
			DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(instance != null ? instance
					: com.fenrivo.zalnevo.searchlist.MainApp.getInst(),
					"quavelia.db", null);
			daoMaster = new DaoMaster(helper.getWritableDatabase());
		}
		return daoMaster;
	}

	public static DaoSession getDaoSession() {
		// This is double-checked locking. The outer check skips the lock once a session exists,
		// and the inner check stops two threads that both saw null from each creating a session.
		// The DaoMaster is opened inside the lock if it does not exist yet.
		if (daoSession == null) {
			synchronized (MainApp.class) {
				if (daoSession == null) {
					if (daoMaster == null) {
						daoMaster = getDaoMaster();
					}
					daoSession = daoMaster.newSession();
				}
			}
		}
		return daoSession;
	}

	private void registerPushListeners() {
		PushMessageHandler umengMessageHandler = new PushMessageHandler(this);
		PushAgent.getInstance(this).setMessageHandler(umengMessageHandler);
		PushClickHandler messageHandler = new PushClickHandler(this);
		PushAgent.getInstance(this).setNotificationClickHandler(messageHandler);
	}

	/**
	 * request user info
	 */
	final void requestUserInfo() {
		// Nothing happens when no user is logged in. The call needs BbsGlobal to have been
		// initialized in onCreate.
		if (BbsGlobal.getInstance().isLoggedIn()) {
			UserInfoRequest mRequest = new UserInfoRequest(BbsGlobal
					.getInstance().getCurrentUser().getUserId());
			new ApiTask(mRequest, new UserInfoResponseListener(this));
			RequestExecutor.execute(mRequest);
		}
	}


}
