/*
 * Turns store records into the maps the app's parsers read. The user and thread views recount
 * posts, threads, follows, praises and favourites from the store on every call. content parses a
 * thread's JSON item list and fills in image URLs from kept image records, and text and images
 * then split those items. date and day format in the JVM's default time zone.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * How kept records are shown to the app where several parts show the same thing: a user and a
 * thread carry every field that the app's parsers of them read, computed from the store.
 */
public final class Views {

    private Views() {
    }

    public static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    public static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /**
     * A user as the parsers of UserEntity and its neighbours read one; counts come from the store.
     */
    public static Map<String, Object> user(Store store, Map<String, Object> user) {
        Object id = user.get("id");
        // The level is always "1", honor is always empty, and isRecommend, popup and the three dav
        // fields are fixed values here, the same for every user whatever the store holds.
        Map<String, Object> view = Json.map(
                "uid", String.valueOf(id),
                "euid", String.valueOf(id),
                "username", Store.str(user, "username"),
                "avatar", Store.str(user, "avatar"),
                "mobile", Store.str(user, "mobile"),
                "lv", "1",
                "honor", new ArrayList<>(),
                "money", String.valueOf(Store.num(user, "money")),
                "post", String.valueOf(store.count("post", p -> Store.same(p.get("uid"), id))),
                "thread", String.valueOf(store.count("thread", t -> Store.same(t.get("uid"), id))),
                "ques", String.valueOf(store.count("thread", t -> "ask".equals(t.get("threadType")) && Store.same(t.get("uid"), id))),
                "bindWx", Store.str(user, "unionId").isEmpty() ? "0" : "1",
                "isRecommend", "0",
                "davColor", "", "davImg", "", "davName", "",
                // unset: "0", the 保密 of the profile screen (BbsUserInformationFragment)
                "gender", Store.str(user, "gender").isEmpty() ? "0" : Store.str(user, "gender"),
                "bio", Store.str(user, "bio"),
                "province", Store.str(user, "province"),
                "city", Store.str(user, "city"),
                "area", Store.str(user, "area"),
                "address", Store.str(user, "address"),
                "marry", Store.str(user, "marry").isEmpty() ? "0" : Store.str(user, "marry"),
                "birth", Store.str(user, "birth"),
                "identity", Store.str(user, "identity"),
                "popup", "0",
                "follows", String.valueOf(store.count("follow", f -> Store.same(f.get("uid"), id))),
                "fans", String.valueOf(store.count("follow", f -> Store.same(f.get("bUid"), id))));
        return view;
    }

    /**
     * The content items of a thread or question ({type, desc, params: [{fileId, img, url}]}),
     * with each uploaded image's URL filled in from its file id.
     */
    @SuppressWarnings("unchecked")
    public static List<Object> content(Store store, String content) {
        List<Object> items = new ArrayList<>();
        Object parsed = null;
        if (content.trim().startsWith("[")) {
            try {
                parsed = Json.parse(content);
            } catch (RuntimeException notJson) {
                parsed = null;
            }
        }
        if (parsed instanceof List) {
            for (Object o : (List<Object>) parsed) {
                if (!(o instanceof Map)) {
                    continue;
                }
                Map<String, Object> item = (Map<String, Object>) o;
                Object type = item.get("type");
                String typeText = type instanceof String ? (String) type : Store.str(item, "typeStr");
                List<Object> params = item.get("params") instanceof List ? (List<Object>) item.get("params") : new ArrayList<>();
                Map<String, Object> param = params.isEmpty() || !(params.get(0) instanceof Map)
                        ? Json.map("fileId", "", "img", "", "url", "") : (Map<String, Object>) params.get(0);
                Map<String, Object> image = store.byId("image", Store.str(param, "fileId"));
                if (image != null) {
                    param.put("img", image.get("url"));
                    param.put("url", image.get("url"));
                }
                items.add(Json.map("type", typeText.isEmpty() ? "text" : typeText, "desc", Store.str(item, "desc"),
                        "params", List.of(param)));
            }
        } else if (!content.isEmpty()) {
            items.add(Json.map("type", "text", "desc", content, "params", List.of(Json.map("fileId", "", "img", "", "url", ""))));
        }
        return items;
    }

    /**
     * The text of a thread's content items, for summaries and searches.
     */
    @SuppressWarnings("unchecked")
    public static String text(List<Object> items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            Map<String, Object> item = (Map<String, Object>) o;
            if ("text".equals(item.get("type"))) {
                sb.append(item.get("desc"));
            }
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    public static List<Object> images(List<Object> items) {
        List<Object> images = new ArrayList<>();
        for (Object o : items) {
            Map<String, Object> item = (Map<String, Object>) o;
            if (!"text".equals(item.get("type"))) {
                Map<String, Object> param = (Map<String, Object>) ((List<Object>) item.get("params")).get(0);
                images.add(Json.map("img", param.get("img"), "url", param.get("url"), "type", item.get("type")));
            }
        }
        return images;
    }

    /**
     * A thread (or a question, threadType "ask") as the thread-list parsers read one (their
     * fields united), for the viewer (may be null): praise and favourite flags are the viewer's.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> thread(Store store, Map<String, Object> thread, Map<String, Object> viewer) {
        Object tid = thread.get("id");
        Map<String, Object> author = store.byId("user", thread.get("uid"));
        List<Object> items = (List<Object>) thread.get("items");
        String text = text(items);
        List<Object> images = images(items);
        long replies = store.count("post", p -> Store.same(p.get("tid"), tid));
        long praise = store.count("praise", p -> Store.same(p.get("tid"), tid) && Store.str(p, "pid").isEmpty());
        boolean praised = viewer != null && store.count("praise", p -> Store.same(p.get("tid"), tid)
                && Store.same(p.get("uid"), viewer.get("id")) && Store.str(p, "pid").isEmpty()) > 0;
        boolean favoured = viewer != null && store.count("favourite", f -> Store.same(f.get("tid"), tid)
                && Store.same(f.get("uid"), viewer.get("id"))) > 0;
        long created = Store.num(thread, "created");
        String summary = text.length() > 100 ? text.substring(0, 100) : text;
        String tidText = String.valueOf(tid);
        // lv, honor, stamp, ranking and the dav fields are fixed for every thread. threadUrl
        // always has the same host and path, and only the tid changes.
        Map<String, Object> view = Json.map(
                "tid", tidText,
                "title", Store.str(thread, "subject"),
                "subject", Store.str(thread, "subject"),
                "summary", summary,
                "content", items,
                "images", images,
                "image", images,
                "dateline", String.valueOf(created / 1000),
                "datelineStr", date(created),
                "views", String.valueOf(Store.num(thread, "views")),
                "viewsStr", String.valueOf(Store.num(thread, "views")),
                "replies", String.valueOf(replies),
                "repliesStr", String.valueOf(replies),
                "praise", String.valueOf(praise),
                "praiseStr", String.valueOf(praise),
                "isPraise", praised ? "1" : "0",
                "isFavor", favoured ? "1" : "0",
                "share", String.valueOf(Store.num(thread, "share")),
                "shareStr", String.valueOf(Store.num(thread, "share")),
                "uid", Store.str(thread, "uid"),
                "euid", Store.str(thread, "uid"),
                "username", Store.str(author, "username"),
                "avatar", Store.str(author, "avatar"),
                "lv", "1",
                "honor", new ArrayList<>(),
                "threadUrl", "https://bbs.board.example/bbsapph5/detail.html?tid=" + tidText,
                "davColor", "", "davImg", "", "davName", "",
                "tag", thread.getOrDefault("tagList", new ArrayList<>()),
                "tags", thread.getOrDefault("tagList", new ArrayList<>()),
                "stamp", "",
                "threadType", Store.str(thread, "threadType").isEmpty() ? "normal" : Store.str(thread, "threadType"),
                "isDynamic", Store.str(thread, "isDynamic").isEmpty() ? "0" : Store.str(thread, "isDynamic"),
                // No built request accepts an answer, so no question is marked solved.
                "resolved", "0",
                "ranking", Json.map(),
                "forumId", Store.str(thread, "forumId"),
                "province", Store.str(thread, "province"),
                "city", Store.str(thread, "city"),
                "district", Store.str(thread, "district"),
                "address", Store.str(thread, "address"),
                "lon", Store.str(thread, "lon"),
                "lat", Store.str(thread, "lat"),
                "allowTel", Store.str(thread, "allowTel"),
                "tel", Store.str(thread, "tel"));
        return view;
    }

    public static List<Object> threads(Store store, List<Map<String, Object>> threads, Map<String, Object> viewer) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> t : threads) {
            list.add(thread(store, t, viewer));
        }
        return list;
    }

    /**
     * A page answer {total, pageNo, pageSize, list} as the list parsers read it.
     */
    public static Map<String, Object> page(List<?> all, List<?> pageItems, int pageNo, int pageSize) {
        return Json.map("total", String.valueOf(all.size()), "pageNo", String.valueOf(pageNo),
                "pageSize", String.valueOf(pageSize), "list", pageItems);
    }

    /**
     * Newest first.
     */
    public static List<Map<String, Object>> newestFirst(List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>(records);
        list.sort((a, b) -> Long.compare(Store.num(b, "id"), Store.num(a, "id")));
        return list;
    }
}
