package standin.parts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Data;
import standin.Json;
import standin.Part;
import standin.Reply;
import standin.Router;
import standin.Store;
import standin.Views;

/**
 * Questions and answers of the forum's help section (bbs.cehome.api BbsApiAssist*,
 * bbs.fenrivo.api question requests): a question is kept as a thread of type "ask" (so searches
 * find it), its answers as its replies, with comments on them; the help tags come from the data
 * file. An answer leaves a notice for the asker.
 */
public class QaPart implements Part {

    @Override
    public void register(Router router, Store store, Data data) {
        router.service("/assist/problem/submit/tags", r -> Reply.ok(assistTags(data)));
        router.service("/assist/problem/list/tags", r -> Reply.ok(Json.map("tags", assistTags(data))));
        router.service("/assist/problem/submit", r -> {
            Map<String, Object> user = r.needUser();
            List<Object> items = Views.content(store, r.str("content"));
            if (Views.text(items).trim().isEmpty()) {
                return Reply.fail("请描述你的问题");
            }
            Map<String, Object> fields = Json.map("uid", user.get("id"), "subject", firstLine(Views.text(items)),
                    "items", items, "text", Views.text(items), "tagList", ForumPart.tags(data, r.str("tags")),
                    "threadType", "ask", "isDynamic", "0", "province", r.str("province"), "city", r.str("city"),
                    "district", r.str("district"), "address", r.str("address"), "lon", r.str("lon"), "lat", r.str("lat"),
                    "allowTel", r.str("allowTel"), "tel", r.str("tel"));
            Map<String, Object> old = r.str("tid").isEmpty() ? null : store.byId("thread", r.str("tid"));
            Map<String, Object> question;
            if (old != null) {
                if (!Store.same(old.get("uid"), user.get("id"))) {
                    return Reply.fail("只能编辑自己的问题");
                }
                old.putAll(fields);
                question = old;
            } else {
                question = store.add("thread", fields);
            }
            Map<String, Object> view = Views.thread(store, question, user);
            return Reply.ok(Json.map("tid", view.get("tid"), "threadUrl", view.get("threadUrl"), "addMoney", "0",
                    "datelineStr", view.get("datelineStr"), "tags", question.get("tagList")));
        });
        router.service("/assist/problem/list", r -> {
            String type = r.str("type");
            String tagId = r.str("tagId");
            Map<String, Object> viewer = r.user();
            List<Map<String, Object>> questions = Views.newestFirst(store.where("thread", t -> "ask".equals(t.get("threadType"))
                    && (tagId.isEmpty() || hasTag(t, tagId))
                    && (!"mine".equals(type) || (viewer != null && Store.same(t.get("uid"), viewer.get("id"))))));
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 10);
            Map<String, Object> answer = Views.page(questions, Views.threads(store, Store.page(questions, page, size), viewer), page, size);
            answer.put("total", questions.size());
            return Reply.ok(answer);
        });
        router.service("/assist/problem/detail", r -> {
            Map<String, Object> question = question(store, r.str("tid"));
            Store.add(question, "views", 1);
            return Reply.ok(Views.thread(store, question, r.user()));
        });
        router.service("/assist/problem/similar", r -> {
            Map<String, Object> question = question(store, r.str("tid"));
            List<Object> similar = new ArrayList<>();
            for (Map<String, Object> other : Views.newestFirst(store.where("thread", t -> "ask".equals(t.get("threadType"))
                    && t != question && sharesTag(t, question)))) {
                similar.add(Json.map("tid", String.valueOf(other.get("id")), "title", other.get("subject"),
                        "subject", other.get("subject"), "replies", String.valueOf(store.count("post", p -> Store.same(p.get("tid"), other.get("id"))))));
            }
            return Reply.ok(similar);
        });
        router.service("/assist/problem/user/counter", r -> {
            Map<String, Object> user = r.needUser();
            return Reply.ok(Json.map("count", store.count("thread", t -> "ask".equals(t.get("threadType"))
                    && Store.same(t.get("uid"), user.get("id")))));
        });
        router.service("/assist/solution/create", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> question = question(store, r.str("tid"));
            if (r.str("message").trim().isEmpty() && r.str("attids").isEmpty() && r.str("video").isEmpty()) {
                return Reply.fail("请输入回答内容");
            }
            Map<String, Object> answer = store.add("post", Json.map("tid", question.get("id"), "uid", user.get("id"),
                    "message", r.str("message"), "attids", r.str("attids"), "video", r.str("video")));
            if (!Store.same(question.get("uid"), user.get("id"))) {
                store.add("notice", Json.map("uid", question.get("uid"), "kind", "post", "tid", question.get("id"),
                        "pid", answer.get("id"), "actionUid", user.get("id"),
                        "message", Store.str(user, "username") + " 回答了你的问题：" + r.str("message"), "read", false));
            }
            return Reply.ok(Json.map("tid", String.valueOf(question.get("id")), "pid", String.valueOf(answer.get("id")), "addMoney", "0"));
        });
        router.service("/assist/comment/create", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> question = question(store, r.str("tid"));
            Map<String, Object> answer = store.byId("post", r.str("pid"));
            if (answer == null || !Store.same(answer.get("tid"), question.get("id"))) {
                return Reply.fail("回答不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            Map<String, Object> comment = store.add("comment", Json.map("tid", question.get("id"), "pid", answer.get("id"),
                    "uid", user.get("id"), "content", r.str("content"), "toCommentid", r.str("toCommentid"), "toUid", r.str("toUid")));
            return Reply.ok(Json.map("id", String.valueOf(comment.get("id")), "content", comment.get("content"),
                    "uid", String.valueOf(user.get("id")), "username", user.get("username"),
                    "datelineStr", Views.date(Store.num(comment, "created"))));
        });
        router.service("/assist/monthlyStars", r -> {
            // This month's most helpful users: those with the most answers since the month began.
            long monthStart = java.time.LocalDate.now().withDayOfMonth(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<Object, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> post : store.where("post", p -> Store.num(p, "created") >= monthStart)) {
                Map<String, Object> thread = store.byId("thread", post.get("tid"));
                if (thread != null && "ask".equals(thread.get("threadType"))) {
                    counts.merge(post.get("uid"), 1, Integer::sum);
                }
            }
            List<Object> uids = new ArrayList<>(counts.keySet());
            uids.sort((a, b) -> counts.get(b) - counts.get(a));
            List<Object> stars = new ArrayList<>();
            for (Object uid : uids) {
                Map<String, Object> user = store.byId("user", uid);
                stars.add(Json.map("uid", String.valueOf(uid), "username", Store.str(user, "username"),
                        "avatar", Store.str(user, "avatar"), "rank", String.valueOf(stars.size() + 1)));
            }
            return Reply.ok(stars);
        });
    }

    private static List<Object> assistTags(Data data) {
        List<Object> tags = new ArrayList<>();
        for (Map<String, Object> tag : data.list("assistTags")) {
            tags.add(Json.map("id", tag.get("id"), "tagId", tag.get("tagId"), "name", tag.get("name"), "type", "tag"));
        }
        return tags;
    }

    private static Map<String, Object> question(Store store, String tid) {
        Map<String, Object> question = ForumPart.thread(store, tid);
        if (!"ask".equals(question.get("threadType"))) {
            throw new standin.Request.Failure("问题不存在");
        }
        return question;
    }

    private static String firstLine(String text) {
        String line = text.trim().split("\n")[0];
        return line.length() > 30 ? line.substring(0, 30) : line;
    }

    private static boolean hasTag(Map<String, Object> thread, String tagId) {
        for (Object tag : (List<?>) thread.get("tagList")) {
            if (Store.same(((Map<?, ?>) tag).get("id"), tagId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sharesTag(Map<String, Object> a, Map<String, Object> b) {
        for (Object tag : (List<?>) b.get("tagList")) {
            if (hasTag(a, String.valueOf(((Map<?, ?>) tag).get("id")))) {
                return true;
            }
        }
        return false;
    }
}
