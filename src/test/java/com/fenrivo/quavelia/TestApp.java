package com.fenrivo.quavelia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.cehomesdk.network.RequestExecutor;
import com.fenrivo.job.utils.getJobDic;
import com.fenrivo.ownerservice.searchlist.prdContrller.util.DaoOutSessionUtil;
import com.fenrivo.quavelia.activity.HomeActivity;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.quavelia.api.FenriVoServerErrorHandler;
import com.fenrivo.quavelia.fragment.BHomeFragment;
import com.fenrivo.utils.BbsSharedPrefUtil;
import com.fenrivo.zalnevo.searchlist.constants.ZalneVoGlobal;
import com.zalnevo.db.entity.Area;
import com.zalnevo.db.entity.Brand;
import com.zalnevo.db.entity.Category;
import com.zalnevo.db.entity.CategoryBrandModel;
import com.zalnevo.db.entity.Model;

import fenrivo.green.dao.DaoSession;
import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For the tests that drive the app's screens: the hosts pointed at a mock server, a signed-in user,
 * a home tab opened as a returning user finds it, and waiting for what the screen shows.
 */
public final class TestApp {

    /** The mock server of serve(): one a sandbox, as the forum's host is read once in it. */
    private static MockWebServer server;
    private static volatile Function<RecordedRequest, String> answers;
    /** What the server of serve() was asked since serve() was last called. */
    private static final List<RecordedRequest> REQUESTS = new CopyOnWriteArrayList<>();

    private TestApp() {
    }

    /**
     * The forum's host. BbsConstants.SERVER_URL is read from it once, when the class loads: a test
     * class that sets it runs in a sandbox of its own (a @Config no other test class has).
     */
    public static void forumAt(MockWebServer server) throws Exception {
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
    }

    /** The used-equipment market's host, read on every request. */
    public static void marketAt(MockWebServer server) throws Exception {
        Field market = URLConstants.class.getDeclaredField("SERVER_URL_RELEASE");
        market.setAccessible(true);
        market.set(URLConstants.INSTANCE, server.url("/api").toString());
    }

    /**
     * A mock server at the forum's host and the market's, as the Application's request clients
     * (both stacks) reach them: a request is answered with the body given for the first path (in the order
     * given) that its path or its form (the gateway's surl) holds, else with a failure; a body of
     * three digits alone is answered as that HTTP status. Called
     * again, it takes new answers and forgets what it was asked. As with forumAt, the first test
     * class that serves in a sandbox must be the first to reach the forum there.
     */
    public static MockWebServer serve(String... pathsAndBodies) throws Exception {
        Map<String, String> given = new LinkedHashMap<>();
        for (int i = 0; i < pathsAndBodies.length; i += 2) {
            given.put(pathsAndBodies[i], pathsAndBodies[i + 1]);
        }
        return serve(request -> {
            for (Map.Entry<String, String> answer : given.entrySet()) {
                if (names(request, answer.getKey())) {
                    return answer.getValue();
                }
            }
            return null;
        });
    }

    /**
     * serve() for answers that hang on the request's fields or on what was asked before: answer
     * gives the body for a request (called on the server's threads), or null for a failure.
     */
    public static MockWebServer serve(Function<RecordedRequest, String> answer) throws Exception {
        answers = answer;
        REQUESTS.clear();
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    REQUESTS.add(request);
                    String body = answers.apply(request);
                    if (body != null && body.matches("\\d{3}")) {
                        return new MockResponse().setResponseCode(Integer.parseInt(body));
                    }
                    return new MockResponse().setBody(body != null ? body : "{\"ret\":1,\"msg\":\"unknown\"}");
                }
            });
            server.start();
        }
        forumAt(server);
        marketAt(server);
        Context context = RuntimeEnvironment.getApplication();
        BbsSharedPrefUtil.Companion.init(context);
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        RequestExecutor.init(context, new FenriVoServerErrorHandler(context), false);
        return server;
    }

    /** An answer of the forum's servers: data with no error. */
    public static String ok(String data) {
        return "{\"ret\":0,\"msg\":\"\",\"data\":" + data + "}";
    }

    /** The last request to serve()'s server whose path or form names path, or null. */
    public static RecordedRequest request(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : REQUESTS) {
            if (names(r, path)) {
                found = r;
            }
        }
        return found;
    }

    /** How many requests to serve()'s server named path. */
    public static int count(String path) {
        int n = 0;
        for (RecordedRequest r : REQUESTS) {
            if (names(r, path)) {
                n++;
            }
        }
        return n;
    }

    /** A query or form field of the last request that named path. */
    public static String field(String path, String name) throws Exception {
        RecordedRequest r = request(path);
        for (String pair : (r.getPath() + "&" + r.getBody().clone().readUtf8()).split("[?&]")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private static boolean names(RecordedRequest r, String path) {
        return form(r).contains(path);
    }

    /** A request's path and its form, decoded, as one text. */
    public static String form(RecordedRequest r) {
        String asked = r.getPath() + "?" + r.getBody().clone().readUtf8();
        try {
            asked = URLDecoder.decode(asked, "UTF-8");
        } catch (Exception e) {
            // a file upload's body is no form: it is read as it came
        }
        return asked;
    }

    /**
     * The market's equipment dictionary (target.db), empty as a test starts (NewProcess): a test
     * fills what its screen lists.
     */
    public static DaoSession emptyDictionary() {
        return DaoOutSessionUtil.getDaoSession(RuntimeEnvironment.getApplication(), "target.db");
    }

    /** emptyDictionary() holding one loader (装载机, 柳工 CLG856) and one district (山东 济南 历下区). */
    public static void oneLoaderDictionary() {
        DaoSession dictionary = emptyDictionary();
        dictionary.getCategoryDao().insert(new Category("2", "-1", "装载机", "Z", 1, "false", ""));
        dictionary.getBrandDao().insert(new Brand("30", "柳工", "L", 1, "false", ""));
        dictionary.getModelDao().insert(new Model("300", "30", "CLG856", "C", 1, "false"));
        dictionary.getCategoryBrandModelDao().insert(new CategoryBrandModel("2", "30", "300", 1, "false"));
        dictionary.getAreaDao().insert(new Area("37", "-1", "山东", "S", 1, "false"));
        dictionary.getAreaDao().insert(new Area("3701", "37", "济南", "J", 1, "false"));
        dictionary.getAreaDao().insert(new Area("370102", "3701", "历下区", "L", 1, "false"));
    }

    /**
     * serve() with the job dictionaries (the test resource com/fenrivo/job/dictionaries.json) after
     * the answers given, loaded as an earlier visit to the job pages left them: the job home reads
     * them as it opens.
     */
    public static void serveJobs(String... pathsAndBodies) throws Exception {
        String[] all = Arrays.copyOf(pathsAndBodies, pathsAndBodies.length + 2);
        all[all.length - 2] = "/job/common/getAllDictionaries";
        all[all.length - 1] = new String(Files.readAllBytes(Paths.get(TestApp.class.getResource(
                "/com/fenrivo/job/dictionaries.json").toURI())), StandardCharsets.UTF_8);
        serve(all);
        signIn();
        getJobDic.initGetJobDic(Robolectric.buildActivity(Activity.class).setup().get());
        waitFor(() -> !"{}".equals(getJobDic.getJobDicJson()));
    }

    /**
     * The user 挖机老王 (uid 7, 12 coins, 4 threads) signed in; on the market, user 7 with session S7;
     * on the older screens (com.fenrivo.quavelia), user 7 老王.
     */
    public static void signIn() throws JSONException {
        BbsGlobal.getInst().setUserEntity(UserEntity.newInstance(new JSONObject(
                "{\"uid\":\"7\",\"euid\":\"e7\",\"username\":\"挖机老王\",\"avatar\":\"\",\"mobile\":\"13800000000\","
                        + "\"lv\":\"3\",\"honor\":[],\"money\":\"12\",\"post\":\"5\",\"bindWx\":\"1\",\"thread\":\"4\","
                        + "\"isRecommend\":\"0\",\"ques\":\"2\",\"davColor\":\"\",\"davImg\":\"\",\"davName\":\"\"}")));
        com.fenrivo.zalnevo.entity.UserEntity market = new com.fenrivo.zalnevo.entity.UserEntity();
        market.setuId(7);
        market.setSign("S7");
        market.setMobile("13800000000");
        ZalneVoGlobal.getInst().setUser(market);
        com.fenrivo.quavelia.model.entity.UserEntity older = new com.fenrivo.quavelia.model.entity.UserEntity();
        older.setUserId(7);
        older.setUserName("老王");
        older.setMobile("13800000000");
        com.fenrivo.quavelia.constants.BbsGlobal.getInstance().saveLastUser(older);
    }

    /** HomeActivity started as a returning user finds it (terms agreed), the bottom bar's tab tapped. */
    public static <T extends Fragment> T open(Class<T> page, int tabId) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("BBS_PrivacyAndServiceTerm", true).commit();
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof BHomeFragment) {
                f.getView().findViewById(tabId).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no " + page.getSimpleName() + " in home");
    }

    /** Whether a text view under root (laid out at phone size) shows text. */
    public static boolean shows(View root, String text) {
        return find(root, text, true) != null;
    }

    /** The first text view under root (laid out at phone size) whose text holds text, or null. */
    public static TextView find(View root, String text) {
        return find(root, text, false);
    }

    private static TextView find(View root, String text, boolean whole) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return laidOut(root, text, whole);
    }

    private static TextView laidOut(View root, String text, boolean whole) {
        if (root instanceof TextView) {
            String shown = ((TextView) root).getText().toString();
            if (whole ? text.equals(shown) : shown.contains(text)) {
                return (TextView) root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = laidOut(((ViewGroup) root).getChildAt(i), text, whole);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper until done holds (answers come from the network on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(met);
    }

    // ---- the screen a screen starts, a view laid out, a row tapped, the region chooser's choice ----

    /** The screen from started last, which must be a screen, set up as the app starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        android.content.Intent[] started = new android.content.Intent[1];
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** view measured and laid out at phone size (a list then holds its rows), the main looper idled. */
    public static <T extends View> T lay(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The first view of type under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a text view under root holding text, and taps the row (the nearest clickable view) around it. */
    public static void tap(View root, String text) throws InterruptedException {
        waitFor(() -> find(root, text) != null);
        View row = find(root, text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The region chooser (ProductsRegionChoiceActivity) that from opened, on the district list an
     * earlier visit cached: 江苏省, then 南京市, then 玄武区 (320102) tapped.
     */
    public static void chooseRegion(Activity from) throws Exception {
        com.fenrivo.cehomemodel.entity.CountyEntity county = new com.fenrivo.cehomemodel.entity.CountyEntity();
        county.setId("3");
        county.setCode("320102");
        county.setProvince("江苏省");
        county.setCity("南京市");
        county.setDistrict("玄武区");
        com.fenrivo.cehomemodel.entity.CityEntity city = new com.fenrivo.cehomemodel.entity.CityEntity();
        city.setCid("2");
        city.setCode("320100");
        city.setProvince("江苏省");
        city.setCity("南京市");
        city.setmSubDistrictGBVo(com.fenrivo.cehomemodel.entity.CountyEntity.boxing(Arrays.asList(county)));
        com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity province = new com.fenrivo.cehomemodel.entity.greendao.ProvinceEntity();
        province.setMPid("1");
        province.setMCode("320000");
        province.setMProvince("江苏省");
        province.setMFirstLetter("J");
        province.setMCreateDBTime(System.currentTimeMillis());
        province.setMSubDistrictGBVo(com.fenrivo.cehomemodel.entity.CityEntity.boxing(Arrays.asList(city)));
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getProvinceEntityDao().deleteAll();
        BbsGlobal.getInst().getBbsConfig().getDaoSessoin().getProvinceEntityDao().insert(province);
        View chooser = next(from, com.fenrivo.products.activity.ProductsRegionChoiceActivity.class).getWindow().getDecorView();
        tap(chooser, "江苏省");
        tap(chooser, "南京市");
        tap(chooser, "玄武区");
    }
}
