package com.fenrivo.quavelia;

import bbs.fenrivo.controller.DataCacheUtil;

import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.ownerservice.searchlist.prdContrller.cache.FenrivoCache;
import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.kymjs.rxvolley.RxVolley;

import fenrivo.sdk.rxbus.FenrivoBus;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.simple.eventbus.EventBus;

/**
 * Run by Robolectric before each test (named in META-INF/services): the app's statics that outlive
 * the Application a test ends with are let go, so that the next test's Application starts as a new
 * process does. Its databases open anew in the test's own empty folder, the calls an earlier test
 * left running are cancelled (their answers would reach this test's handlers), the buses forget
 * earlier tests' listeners, and the memory caches of server data are emptied.
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

    /** Whether a test ran in this sandbox: before the first, nothing is held (nor may the classes load yet). */
    private boolean ran;

    @Override
    public void onSetupApplicationState() {
        if (!ran) {
            ran = true;
            return;
        }
        for (Object queue : new Object[] {drop(RxVolley.class, "sRequestQueue"), drop(RequestExecutor.class, "sQueue")}) {
            if (queue != null) {
                ((OkHttpClient) get(queue, "mClient")).dispatcher().cancelAll();
            }
        }
        drop(BbsGlobal.class, "sInst");
        drop(com.fenrivo.zalnevo.searchlist.MainApp.class, "sInst", "daoMaster", "daoSession");
        drop(ZalneVoGlobal.class, "sInst");
        drop(MainApp.class, "daoMaster", "daoSession");
        drop(DaoOutSessionUtil.class, "daoMasterOut", "daoOutSession", "daoMasterTemp", "daoTempSession");
        drop(FenrivoCache.class, "mCache");
        drop(FenrivoBus.class, "sDefault");
        ((Map<?, ?>) get(DataCacheUtil.getInst(), "cacheDataMap")).clear();
        ((List<?>) get(EventBus.getDefault(), "subscribers")).clear();
    }

    /** Sets the static fields of type to null; the value the first held. */
    private static Object drop(Class<?> type, String... names) {
        try {
            Field first = field(type, names[0]);
            Object held = first.get(null);
            for (String name : names) {
                field(type, name).set(null, null);
            }
            return held;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object get(Object owner, String name) {
        try {
            return field(owner.getClass(), name).get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
