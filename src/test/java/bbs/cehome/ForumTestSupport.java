package bbs.cehome;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrivo.URLConstants;
import com.fenrivo.cehomemodel.constants.BbsGlobal;
import com.fenrivo.cehomemodel.entity.UserEntity;
import com.fenrivo.quavelia.api.FenriVoHttpErrorHandler;
import com.fenrivo.utils.BbsSharedPrefUtil;

import fenrivo.sdk.rxvolley.FenrivoRequestClient;

import java.lang.reflect.Field;
import java.time.Duration;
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
 * The forum tests' mock gateway (each path answered by its body, every request kept with its
 * form) and the app set-up they share: the forum host pointed at it, the stored config and
 * database, the request client, optionally a signed-in user.
 */
public final class ForumTestSupport {

    /**
     * One gateway per sandbox: the forum's server URL is read from URLConstants once, when
     * BbsConstants loads, so every test of a class reaches the server its first test named.
     */
    private static MockWebServer server;
    private static volatile Map<String, String> answers;
    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    public final List<String> requests = REQUESTS;

    public ForumTestSupport(Map<String, String> answers) throws Exception {
        ForumTestSupport.answers = answers;
        REQUESTS.clear();
        if (server == null) {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String line = request.getPath() + "?" + request.getBody().readUtf8();
                    REQUESTS.add(line);
                    for (Map.Entry<String, String> answer : ForumTestSupport.answers.entrySet()) {
                        if (line.contains(answer.getKey())) {
                            return new MockResponse().setBody(answer.getValue());
                        }
                    }
                    return new MockResponse().setBody("{\"ret\":1,\"msg\":\"unknown\"}");
                }
            });
            server.start();
        }
        Field host = URLConstants.class.getDeclaredField("SOLAR_HOST");
        host.setAccessible(true);
        host.set(URLConstants.INSTANCE, server.url("/").toString());
        Context context = RuntimeEnvironment.getApplication();
        BbsSharedPrefUtil.Companion.init(context);
        // the Application opens BbsGlobal itself; a test before may have left one without a database
        if (BbsGlobal.getInst() == null || BbsGlobal.getInst().getBbsConfig().getDaoSessoin() == null) {
            BbsGlobal.init(context, (BbsGlobal.RefreshTokenListener) null);
        }
        FenrivoRequestClient.init(context, new FenriVoHttpErrorHandler(context), false);
    }

    public ForumTestSupport signIn(String uid, String name) {
        UserEntity user = new UserEntity();
        user.setUid(uid);
        user.setEuid("e" + uid);
        user.setUserName(name);
        BbsGlobal.getInst().setUserEntity(user);
        return this;
    }

    public String request(String path) {
        for (String line : requests) {
            if (line.contains(path)) {
                return line;
            }
        }
        return null;
    }

    /** Runs the main looper (laying out the root, as frames would) until done or ten seconds. */
    public static void waitFor(View root, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (root != null) {
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                root.layout(0, 0, 1080, 1920);
            }
            Thread.sleep(10);
        }
    }

    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
