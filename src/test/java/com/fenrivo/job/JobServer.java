package com.fenrivo.job;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsConfig;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.utils.BbsSharedPrefUtil;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;

/**
 * The job tests' server: a MockWebServer put in place of the service host, answering each path
 * with the body the test gives it, and the app's request stacks pointed at it. One server serves
 * every test of a sandbox, since BbsConstants reads the host once per sandbox; each test gives its
 * own answers. The job test classes share one sandbox (the same @Config).
 */
public class JobServer {
    /** The dictionaries /job/common/getAllDictionaries answers with. */
    public static final String DICTIONARIES = "{\"ret\":0,\"msg\":\"\",\"data\":{"
            + "\"DEVICE_TYPE\":[{\"k\":1,\"v\":\"挖掘机\\n司机\"},{\"k\":2,\"v\":\"装载机司机\"},{\"k\":99,\"v\":\"其他设备\"}],\"DEVICE_TYPE_MaxSelect\":1,"
            + "\"DRIVING_YEARS\":[{\"k\":1,\"v\":\"1-3年\"},{\"k\":2,\"v\":\"3年以上\"}],\"DRIVING_YEARS_MaxSelect\":1,"
            + "\"DRIVING_YEARS_HIRING\":[{\"k\":1,\"v\":\"1-3年\"},{\"k\":2,\"v\":\"3年以上\"}],\"DRIVING_YEARS_HIRING_MaxSelect\":1,"
            + "\"HIRINGDRIVER_LABELPARA\":[{\"k\":3,\"v\":\"包吃住\"},{\"k\":7,\"v\":\"长期\"}],"
            + "\"RESUME_LABELPARA\":[{\"k\":4,\"v\":\"有证\"}],"
            + "\"OPERATION_DIRECTION\":[{\"k\":1,\"v\":\"土方\"},{\"k\":2,\"v\":\"矿山\"}],\"OPERATION_DIRECTION_MaxSelect\":2,"
            + "\"OPERATION_DIRECTION_HIRING\":[{\"k\":1,\"v\":\"土方\"},{\"k\":2,\"v\":\"矿山\"}],\"OPERATION_DIRECTION_HIRING_MaxSelect\":2,"
            + "\"SETTLEMENT_TYPE\":[{\"k\":1,\"v\":\"按日结算\"},{\"k\":2,\"v\":\"按月结算\"},{\"k\":3,\"v\":\"面议\"}],\"SETTLEMENT_TYPE_MaxSelect\":1,"
            + "\"SETTLEMENT_AMOUNT_DAY\":[{\"k\":1,\"v\":\"300\"}],\"SETTLEMENT_AMOUNT_MONTH\":[{\"k\":1,\"v\":\"8000\"}],"
            + "\"WORK_REGION\":[{\"k\":1,\"v\":\"本省\"},{\"k\":2,\"v\":\"全国\"}],\"WORK_REGION_MaxSelect\":1,"
            + "\"USE_HAMMER_FLAG_RESUME\":[{\"k\":1,\"v\":\"会\"},{\"k\":2,\"v\":\"不会\"}],\"USE_HAMMER_FLAG_RESUME_MaxSelect\":1,"
            + "\"USE_HAMMER_FLAG_DIRECTION_HIRING\":[{\"k\":1,\"v\":\"需要\"},{\"k\":2,\"v\":\"不需要\"}],\"USE_HAMMER_FLAG_DIRECTION_HIRING_MaxSelect\":1,"
            + "\"REPLACE_FLAG_RESUME\":[{\"k\":1,\"v\":\"能\"}],\"REPLACE_FLAG_HIRING_DRIVER\":[{\"k\":1,\"v\":\"需要\"}],"
            + "\"RESUME_STATUS\":[{\"k\":1,\"v\":\"正在找工作\"},{\"k\":3,\"v\":\"暂不找工作\"}],\"RESUME_STATUS_MaxSelect\":1,"
            + "\"RECRUITMENT_STATUS\":[{\"k\":1,\"v\":\"招聘中\"},{\"k\":2,\"v\":\"已招满\"}],\"RECRUITMENT_STATUS_MaxSelect\":1,"
            + "\"REPAIR_FLAG\":[{\"k\":1,\"v\":\"会维修\"}],\"REPAIR_FLAG_MaxSelect\":1,"
            + "\"TRAILER_FLAG\":[{\"k\":1,\"v\":\"会拖车\"}],\"TRAILER_FLAG_MaxSelect\":1,"
            + "\"SHIFT_TYPE\":[{\"k\":1,\"v\":\"白班\"}],\"SHIFT_TYPE_MaxSelect\":1,"
            + "\"MORE_WELFARE\":[{\"k\":1,\"v\":\"包吃\"}],\"MORE_WELFARE_MaxSelect\":1,"
            + "\"WORKS_TYPE\":[{\"k\":1,\"v\":\"市政\"},{\"k\":2,\"v\":\"矿山\"}],"
            + "\"COMPLAINT\":[{\"k\":1,\"v\":\"信息虚假\"}]}}";

    /** One job as /job/hiringDriver/details answers it: id 5, "招挖机司机". */
    public static final String JOB = "{\"id\":\"5\",\"title\":\"招挖机司机\",\"area\":\"南京\",\"areaCode\":\"320100\",\"auditStatus\":\"2\","
            + "\"status\":1,\"statusStr\":\"招聘中\",\"createTime\":\"1700000000000\",\"cutoffTime\":\"\",\"cutoffTimeStr\":\"\",\"longTime\":\"0\","
            + "\"driverType\":\"1\",\"driverTypeStr\":\"挖掘机司机\",\"drivingYears\":\"1\",\"drivingYearsStr\":\"1-3年\",\"favoriteCount\":2,"
            + "\"humanCount\":1,\"isFavorite\":\"0\",\"jobRequire\":\"\",\"legalizeType\":\"-1\",\"moreWelfare\":\"\",\"name\":\"张工\","
            + "\"operationDirection\":\"\",\"operationDirectionStr\":\"\",\"otherDevice\":\"\",\"otherWelfare\":\"\",\"replaceFlag\":\"1\","
            + "\"replaceFlagStr\":\"需要\",\"settlementAmount\":\"1\",\"settlementAmountStr\":\"8000元/月\",\"settlementType\":\"2\","
            + "\"settlementTypeStr\":\"按月结算\",\"shareUrl\":\"\",\"shiftType\":\"1\",\"shiftTypeStr\":\"白班\",\"tel\":\"13800000000\","
            + "\"updateTime\":\"1700000000000\",\"updateTimeStr\":\"今天\",\"useHammerFlag\":\"\",\"useHammerFlagStr\":\"\",\"userAvatar\":\"\","
            + "\"userId\":\"u2\",\"userMark\":\"m2\",\"userName\":\"张工\",\"worksRelation\":\"1\",\"worksRelationStr\":\"市政\",\"sitePhotoList\":[]}";

    private static MockWebServer server;
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> answers = new HashMap<>();

    public JobServer() throws IOException {
        answer("/job/common/getAllDictionaries", DICTIONARIES);
        if (server == null) {
            server = new MockWebServer();
            server.start();
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                for (Map.Entry<String, String> e : answers.entrySet()) {
                    if (path.contains(e.getKey()) || form(request).contains("surl=" + e.getKey().replace("/", "%2F"))) {
                        return new MockResponse().setBody(e.getValue());
                    }
                }
                return new MockResponse().setBody("{\"ret\":1,\"msg\":\"unknown\"}");
            }
        });
    }

    public JobServer answer(String path, String body) {
        answers.put(path, body);
        return this;
    }

    /** Points the service host at the server and starts what the Application would. */
    public Context start() throws Exception {
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        Fresco.initialize(context);
        BbsSharedPrefUtil.Companion.init(context);
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig() == null) {
            BbsGlobal.init(context, new BbsConfig("321", null));
        }
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
        return context;
    }

    /** A signed-in user (euid e7, mobile 13800000000), as the login screen leaves it. */
    public static void signIn() {
        com.fenrivo.cehomemodel.entity.UserEntity user = new com.fenrivo.cehomemodel.entity.UserEntity();
        user.setUid("7");
        user.setEuid("e7");
        user.setMobile("13800000000");
        BbsGlobal.getInst().setUserEntity(user);
    }

    /** The job dictionaries loaded the app's way (as an earlier visit to the job pages did). */
    public void loadDictionaries() throws InterruptedException {
        android.app.Activity host = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.fenrivo.job.utils.getJobDic.initGetJobDic(host);
        waitFor(() -> !"{}".equals(com.fenrivo.job.utils.getJobDic.getJobDicJson()));
    }

    /** How many requests named this endpoint. */
    public int count(String path) {
        int n = 0;
        for (RecordedRequest r : requests) {
            if (r.getPath().contains(path) || form(r).contains("surl=" + path.replace("/", "%2F"))) {
                n++;
            }
        }
        return n;
    }

    /** The last request whose path or form names this endpoint, or null. */
    public RecordedRequest last(String path) {
        RecordedRequest found = null;
        for (RecordedRequest r : requests) {
            if (r.getPath().contains(path) || form(r).contains("surl=" + path.replace("/", "%2F"))) {
                found = r;
            }
        }
        return found;
    }

    /** The request whose path or form names this endpoint, or null. */
    public RecordedRequest find(String path) {
        for (RecordedRequest r : requests) {
            if (r.getPath().contains(path) || form(r).contains("surl=" + path.replace("/", "%2F"))) {
                return r;
            }
        }
        return null;
    }

    /** One form or query field of a request. */
    public static String field(RecordedRequest r, String name) throws Exception {
        String all = form(r) + "&" + (r.getPath().contains("?") ? r.getPath().substring(r.getPath().indexOf('?') + 1) : "");
        for (String pair : all.split("&")) {
            if (pair.startsWith(name + "=")) {
                return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String form(RecordedRequest r) {
        return r.getBody().clone().readUtf8();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}
