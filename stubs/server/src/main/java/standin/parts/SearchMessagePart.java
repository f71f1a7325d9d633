package standin.parts;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Data;
import standin.Json;
import standin.Part;
import standin.Reply;
import standin.Request;
import standin.Router;
import standin.Store;
import standin.Views;

/**
 * Searches (bbs.fenrivo.library.api, bbs.cehome.api, cehomemodel search requests) over the kept
 * threads, questions and users and the data file's news, with hot keywords counted from what was searched; and messages
 * and notices: replies, praises, follows and system notices kept for the user they concern,
 * read and unread.
 */
public class SearchMessagePart implements Part {

    @Override
    public void register(Router router, Store store, Data data) {
        // Searches
        router.service("/appSearchPage/search/thread", r -> {
            String keywords = searched(store, r);
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> matches(t, keywords)));
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 10);
            Map<String, Object> answer = Views.page(threads, Views.threads(store, Store.page(threads, page, size), r.user()), page, size);
            answer.put("total", threads.size());
            answer.put("tags", tagsNamed(data, keywords));
            return Reply.ok(answer);
        });
        router.service("/appSearchPage/search/user", r -> {
            String keywords = searched(store, r);
            List<Map<String, Object>> users = store.where("user", u -> !keywords.isEmpty() && Store.str(u, "username").contains(keywords));
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 30);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> user : Store.page(users, page, size)) {
                list.add(Views.user(store, user));
            }
            Map<String, Object> answer = Views.page(users, list, page, size);
            answer.put("total", users.size());
            return Reply.ok(answer);
        });
        // Articles and videos: the data file's news of that type (N, V) whose title holds the keywords
        router.service("/appSearchPage/search/article", r -> newsSearch(store, data, r, "N"));
        router.service("/appSearchPage/search/video", r -> newsSearch(store, data, r, "V"));
        router.service("/appSearchPage/search", r -> {
            String keywords = searched(store, r);
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> matches(t, keywords)
                    && (!"qa".equals(r.str("type")) || "ask".equals(t.get("threadType")))));
            int page = r.integer("pageNo", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, page, 20)) {
                Map<String, Object> view = Views.thread(store, thread, r.user());
                list.add(Json.map("id", view.get("tid"), "type", view.get("threadType"), "name", view.get("title"),
                        "summary", view.get("summary"), "uid", view.get("uid"), "username", view.get("username"),
                        "avatar", view.get("avatar"), "lastpost", view.get("datelineStr"), "status", view.get("resolved"),
                        "label", "", "views", view.get("views"), "replies", view.get("replies"), "shares", view.get("share"),
                        "isvideo", "0", "fid", view.get("forumId"), "appurl", view.get("threadUrl"),
                        "datelineStr", view.get("datelineStr"), "img", view.get("images"), "davColor", "", "davImg", "",
                        "davName", "", "tag", view.get("tag"), "stamp", ""));
            }
            Map<String, Object> answer = Views.page(threads, list, page, 20);
            answer.put("tags", new ArrayList<>());
            return Reply.ok(answer);
        });
        router.service("/appSearchPage/suggestions", r -> {
            String keywords = r.str("keywords").trim();
            List<Object> list = new ArrayList<>();
            // a thread by its title, a moment (no title) by its text
            for (Map<String, Object> thread : Views.newestFirst(store.where("thread", t -> matches(t, keywords)))) {
                if (list.size() < 10) {
                    list.add(Json.map("id", String.valueOf(thread.get("id")), "name",
                            Store.str(thread, "subject").isEmpty() ? thread.get("text") : thread.get("subject")));
                }
            }
            return Reply.ok(list);
        });
        // The market search box's default word, from the data file
        router.market("/info/defaultHotWord", r -> {
            List<Map<String, Object>> words = data.list("hotWords");
            return Json.map("ret", 0, "msg", "成功", "result", Json.map("hotWord", words.isEmpty() ? "" : Store.str(words.get(0), "word")));
        });
        router.service("/appSearchPage/hotKeywords", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> search : store.all("search")) {
                counts.merge(Store.str(search, "keywords"), 1, Integer::sum);
            }
            List<String> words = new ArrayList<>(counts.keySet());
            words.sort((a, b) -> counts.get(b) - counts.get(a));
            return Reply.ok(words.subList(0, Math.min(10, words.size())));
        });

        // Messages and notices
        router.service("/appTopicPage/getUserPostMessages", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> notices = notices(store, user, "post");
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> notice : Store.page(notices, page, size)) {
                notice.put("read", true);
                Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
                Map<String, Object> thread = store.byId("thread", notice.get("tid"));
                Map<String, Object> post = store.byId("post", notice.get("pid"));
                Map<String, Object> comment = store.byId("comment", notice.get("commentId"));
                Map<String, Object> threadAuthor = thread == null ? null : store.byId("user", thread.get("uid"));
                list.add(Json.map("username", Store.str(actor, "username"), "avatar", Store.str(actor, "avatar"),
                        "selfname", Store.str(user, "username"),
                        "postContent", comment != null ? Store.str(comment, "content") : Store.str(post, "message"),
                        "threadSubject", Store.str(thread, "subject"), "threadAuthor", Store.str(threadAuthor, "username"),
                        "authorAvatar", Store.str(threadAuthor, "avatar"),
                        "commentContent", comment != null ? Store.str(post, "message") : "",
                        "commentAuthor", comment != null ? Store.str(user, "username") : "",
                        "commentAuthorAvatar", comment != null ? Store.str(user, "avatar") : "",
                        "tid", Store.str(notice, "tid"), "pid", Store.str(notice, "pid"),
                        "actionUid", Store.str(notice, "actionUid"), "threadAuthorid", Store.str(thread, "uid"),
                        "commentAuthorid", comment != null ? String.valueOf(user.get("id")) : "",
                        "davColor", "", "davImg", "", "davName", "",
                        "threadType", thread == null ? "normal" : Store.str(thread, "threadType"),
                        "datelineStr", Views.date(Store.num(notice, "created"))));
            }
            return Reply.ok(Views.page(notices, list, page, size));
        });
        router.service("/appTopicPage/getPostMsgCount", r -> Reply.ok(Json.map("postMsgCount",
                String.valueOf(unread(store, r.needUser(), "post")))));
        router.service("/appTopicPage/getNewPraiseCount", r -> Reply.ok(Json.map("newPraiseCount",
                String.valueOf(unread(store, r.needUser(), "praise")))));
        router.service("/appTopicPage/getUserPraiseList", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> notices = notices(store, user, "praise");
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> notice : Store.page(notices, page, size)) {
                notice.put("read", true);
                Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
                Map<String, Object> thread = store.byId("thread", notice.get("tid"));
                list.add(Json.map("type", Store.str(notice, "pid").isEmpty() ? "0" : "1",
                        "title", Store.str(thread, "subject"), "username", Store.str(actor, "username"),
                        "avatar", Store.str(actor, "avatar"), "selfname", Store.str(user, "username"),
                        "postContent", Store.str(store.byId("post", notice.get("pid")), "message"), "ansContent", "",
                        "threadAuthor", Store.str(user, "username"), "authorAvatar", Store.str(user, "avatar"),
                        "threadSubject", Store.str(thread, "subject"), "quesSubject", "", "quesAuthor", "",
                        "actionUid", Store.str(notice, "actionUid"), "threadAuthorid", String.valueOf(user.get("id")),
                        "tid", Store.str(notice, "tid"), "pid", Store.str(notice, "pid"),
                        "davColor", "", "davImg", "", "davName", "", "isDynamic", Store.str(thread, "isDynamic")));
            }
            return Reply.ok(Views.page(notices, list, page, size));
        });
        router.service("/appPersonalCenter/getNoticeList", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> notices = notices(store, user, "system");
            int page = r.integer("page", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> notice : Store.page(notices, page, 20)) {
                list.add(Json.map("id", String.valueOf(notice.get("id")), "message", notice.get("message"),
                        "datelineStr", Views.date(Store.num(notice, "created")), "news", Boolean.TRUE.equals(notice.get("read")) ? "0" : "1"));
                notice.put("read", true);
            }
            return Reply.ok(Views.page(notices, list, page, 20));
        });
        router.service("/appPersonalCenter/getNewNoticeCount", r -> Json.map("ret", 0, "msg", "成功",
                "total", String.valueOf(unread(store, r.needUser(), "system"))));
        router.gateway("/user/newPostCount", r -> Reply.ok(Json.map("count", String.valueOf(unread(store, r.needUser(), "post")))));
        router.service("/appPersonalCenter/deleteNotice", r -> {
            Map<String, Object> user = r.needUser();
            String id = r.sealed("id");
            int removed = store.remove("notice", n -> Store.same(n.get("id"), id) && Store.same(n.get("uid"), user.get("id")));
            return removed > 0 ? Reply.ok() : Reply.fail("消息不存在");
        });
        router.service("/userMessage/unread/count", r -> Reply.ok(Json.map("count", unread(store, r.needUser(), null))));
        router.service("/userMessage/unread/list", r -> messages(store, r, notices(store, r.needUser(), null, false)));
        router.service("/userMessage/more/list", r -> {
            String startId = r.str("startId");
            List<Map<String, Object>> older = new ArrayList<>();
            for (Map<String, Object> n : notices(store, r.needUser(), null)) {
                if (startId.isEmpty() || Store.num(n, "id") < Long.parseLong(startId)) {
                    older.add(n);
                }
            }
            return messages(store, r, older);
        });
    }

    private static String searched(Store store, Request r) {
        String keywords = r.str("keywords").trim();
        if (!keywords.isEmpty()) {
            store.add("search", Json.map("keywords", keywords));
        }
        return keywords;
    }

    private static boolean matches(Map<String, Object> thread, String keywords) {
        return !keywords.isEmpty() && (Store.str(thread, "subject").contains(keywords) || Store.str(thread, "text").contains(keywords));
    }

    private static List<Object> tagsNamed(Data data, String keywords) {
        List<Object> tags = new ArrayList<>();
        for (Map<String, Object> tag : data.list("tags")) {
            if (!keywords.isEmpty() && Store.str(tag, "name").contains(keywords)) {
                tags.add(Json.map("id", tag.get("id"), "name", tag.get("name"), "isImg", "0", "style", "normal"));
            }
        }
        // a brand's tag: its tag page (ForumPart) by the brand's id
        for (Map<String, Object> brand : data.list("brands")) {
            if (!keywords.isEmpty() && Store.str(brand, "name").contains(keywords)) {
                tags.add(Json.map("id", brand.get("id"), "name", brand.get("name"), "isImg", "0", "style", "productBrand"));
            }
        }
        return tags;
    }

    /**
     * The news of a type whose title holds the keywords, as SimplifiedArticleEntity reads one
     * (publishTime in seconds).
     */
    private static Map<String, Object> newsSearch(Store store, Data data, Request r, String type) {
        String keywords = searched(store, r);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> news : data.list("news")) {
            if (!keywords.isEmpty() && Store.same(news.get("type"), type) && Store.str(news, "title").contains(keywords)) {
                found.add(news);
            }
        }
        int page = r.integer("pageNo", 1);
        int size = r.integer("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> news : Store.page(found, page, size)) {
            long published = LocalDate.parse(Store.str(news, "publicTime")).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            list.add(Json.map("title", news.get("title"), "image", Store.str(news, "image"), "appurl", news.get("link"),
                    "publishTime", String.valueOf(published)));
        }
        Map<String, Object> answer = Views.page(found, list, page, size);
        answer.put("total", found.size());
        return Reply.ok(answer);
    }

    /**
     * The user's notices of a kind (all kinds for null), newest first.
     */
    static List<Map<String, Object>> notices(Store store, Map<String, Object> user, String kind) {
        return Views.newestFirst(store.where("notice", n -> Store.same(n.get("uid"), user.get("id"))
                && (kind == null || kind.equals(n.get("kind")))));
    }

    private static List<Map<String, Object>> notices(Store store, Map<String, Object> user, String kind, boolean read) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : notices(store, user, kind)) {
            if (Boolean.TRUE.equals(n.get("read")) == read) {
                list.add(n);
            }
        }
        return list;
    }

    static int unread(Store store, Map<String, Object> user, String kind) {
        return notices(store, user, kind, false).size();
    }

    private static Map<String, Object> messages(Store store, Request r, List<Map<String, Object>> notices) {
        int page = r.integer("pageNo", 1);
        int size = r.integer("pageSize", 10);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> notice : Store.page(notices, page, size)) {
            notice.put("read", true);
            Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
            Map<String, Object> thread = store.byId("thread", notice.get("tid"));
            List<?> images = thread == null ? List.of() : (List<?>) Views.thread(store, thread, null).get("images");
            list.add(Json.map("id", String.valueOf(notice.get("id")), "type", notice.get("kind"),
                    "senderEuid", Store.str(notice, "actionUid"), "senderUsername", Store.str(actor, "username"),
                    "senderAvatar", Store.str(actor, "avatar"), "postMessage", notice.get("message"), "postDel", "0",
                    "datelineStr", Views.date(Store.num(notice, "created")),
                    "image", images.isEmpty() ? "" : ((Map<?, ?>) images.get(0)).get("img"),
                    "subject", Store.str(thread, "subject"), "tid", Store.str(notice, "tid"), "pid", Store.str(notice, "pid"),
                    "threadType", thread == null ? "" : Store.str(thread, "threadType")));
        }
        Map<String, Object> answer = Views.page(notices, list, page, size);
        answer.put("total", notices.size());
        return Reply.ok(answer);
    }
}
