package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request by host and path (and, on the service host's "/superman/bbsapi" gateway, by
 * the "surl" field that names the route behind it) to the handler a part registered, and prints
 * it. Uploaded files are served back at their URL. A request nobody registered is printed in full
 * and answered with a failure envelope.
 */
public final class Router implements HttpHandler {

    /** The service host of the request base class BaseNewApiServer (BbsConstants.SERVER_URL). */
    public static final String SERVICE = "service.example";
    /** The market host (URLConstants.SERVER_URL_RELEASE, the base of ZalneVoServerByVoApi). */
    public static final String MARKET = "market.example";
    /** The forum API host of com.fenrivo.cehomemodel.api.BbsFenrivoNewServerByApi. */
    public static final String BBS_API = "bbsapi.forum.example";
    /** The forum API host of bbs.fenrivo.api.BbsFenrivoNewServerByApi. */
    public static final String FORUM_API = "forum-api.example";
    /** The image host the forum's image paths are joined to (BbsConstants.IMAGE_SERVER_BASE_URL). */
    public static final String IMAGES = "upbbsimg.forum.example";

    private static final String GATEWAY = "/app/superman/bbsapi";
    /**
     * The test hosts of URLConstants (TEST_HOST, SOLAR_HOST_TEST, SERVER_URL_TEST), which the host
     * switch (HostUrlActivity) can pick, answered as their release hosts.
     */
    private static final Map<String, String> TEST_HOSTS = Map.of("service-test.example", SERVICE,
            "market-test.example", MARKET, "forum-test.example", "forum.example");

    private final Map<String, Route> mRoutes = new HashMap<>();
    /** Routes whose path has named segments ("{userId}" or "@page"), tried when no path matches exactly. */
    private final List<Pattern> mPatterns = new ArrayList<>();
    private final List<Route> mPatternRoutes = new ArrayList<>();
    private final List<List<String>> mPatternNames = new ArrayList<>();
    private final Store mStore;

    Router(Store store) {
        mStore = store;
    }

    /**
     * A route of host and path; a path segment "{name}" or "@name" matches any one segment, whose
     * text the handler reads as the request's field name.
     */
    public void add(String host, String path, Route route) {
        Matcher named = Pattern.compile("\\{(\\w+)}|@(\\w+)").matcher(path);
        if (named.find()) {
            List<String> names = new ArrayList<>();
            StringBuilder regex = new StringBuilder(Pattern.quote(host));
            int end = 0;
            do {
                regex.append(Pattern.quote(path.substring(end, named.start()))).append("([^/]+)");
                names.add(named.group(1) != null ? named.group(1) : named.group(2));
                end = named.end();
            } while (named.find());
            regex.append(Pattern.quote(path.substring(end)));
            mPatterns.add(Pattern.compile(regex.toString()));
            mPatternRoutes.add(route);
            mPatternNames.add(names);
            return;
        }
        if (mRoutes.put(host + path, route) != null) {
            throw new IllegalStateException("two handlers for " + host + path);
        }
    }

    /** A route of the service host: path is what the request class puts after ".../app". */
    public void service(String path, Route route) {
        add(SERVICE, "/app" + path, route);
    }

    /** A route behind the service host's gateway, named by the request's "surl" field. */
    public void gateway(String surl, Route route) {
        add(SERVICE, GATEWAY + "#" + surl, route);
    }

    /** A route of the market host: path is what the request class puts after ".../api". */
    public void market(String path, Route route) {
        add(MARKET, "/api" + path, route);
    }

    int routeCount() {
        return mRoutes.size() + mPatterns.size();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Object answer;
        String line;
        synchronized (this) {
            Request request = new Request(exchange, mStore);
            Request.Upload upload = mStore.upload(request.path);
            String key = TEST_HOSTS.getOrDefault(request.host, request.host) + request.path;
            if (GATEWAY.equals(request.path)) {
                key += "#" + request.str("surl");
            }
            Route route = mRoutes.get(key);
            for (int i = 0; route == null && i < mPatterns.size(); i++) {
                Matcher m = mPatterns.get(i).matcher(key);
                if (m.matches()) {
                    route = mPatternRoutes.get(i);
                    for (int g = 0; g < mPatternNames.get(i).size(); g++) {
                        request.params.put(mPatternNames.get(i).get(g), m.group(g + 1));
                    }
                }
            }
            if (upload != null && "GET".equals(request.method)) {
                answer = new Reply.Raw(upload.contentType, upload.data);
                line = "GET " + key + " -> file";
            } else if (route == null) {
                answer = Reply.fail("stand-in server: no handler for " + key);
                line = "UNKNOWN " + request.describe();
            } else {
                try {
                    answer = route.answer(request);
                    line = request.method + " " + key + " -> " + status(answer);
                } catch (Request.Failure failure) {
                    answer = Reply.fail(failure.getMessage());
                    line = request.method + " " + key + " -> failed: " + failure.getMessage();
                } catch (Exception e) {
                    answer = Reply.fail("stand-in server: " + e);
                    line = request.method + " " + key + " -> error " + e + "\n" + request.describe();
                    e.printStackTrace();
                }
            }
        }
        System.out.println(line);
        byte[] body;
        String type;
        if (answer instanceof Reply.Raw) {
            body = ((Reply.Raw) answer).data;
            type = ((Reply.Raw) answer).contentType;
        } else {
            body = Json.write(answer).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String status(Object answer) {
        if (answer instanceof Map) {
            Object ret = ((Map<?, ?>) answer).get("ret");
            return "ret " + ret;
        }
        return "answered";
    }
}
