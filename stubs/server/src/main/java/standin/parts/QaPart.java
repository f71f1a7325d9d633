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
        // The help section's star rule (BbsApiAssistGetStarRule): the newest thread of the board that the
        // data file names for it, once someone has posted one there
        router.service("/assist/activityRule", r -> {
            String board = data.list("assistRule").isEmpty() ? "" : Store.str(data.list("assistRule").get(0), "boardId");
            List<Map<String, Object>> rules = Views.newestFirst(store.where("thread", t -> Store.same(t.get("forumId"), board)));
            return rules.isEmpty() ? Reply.fail("暂无评选规则") : Reply.ok(Json.map("tid", String.valueOf(rules.get(0).get("id"))));
        });
        registerQaPages(router, store, data);
    }

    /**
     * The question-and-answer section of com.calvofen.api ("/appQaPage"): questions with a
     * subject, description and fault types (the data file's "qaTypes"), answers, comments,
     * favourites and follows; an answer leaves a message for the asker.
     */
    private void registerQaPages(Router router, Store store, Data data) {
        router.service("/appQaPage/ask", r -> {
            Map<String, Object> user = r.needUser();
            if (r.str("subject").trim().isEmpty()) {
                return Reply.fail("请输入问题");
            }
            Map<String, Object> question = store.add("qaQuestion", Json.map("uid", user.get("id"), "subject", r.str("subject"),
                    "desc", r.str("desc"), "typeids", r.str("typeids"), "allowTel", r.str("allowTel", "0"),
                    "attids", r.str("attids"), "video", r.str("video"), "cbm", r.str("cbm"), "address", r.str("address")));
            return Reply.ok(Json.map("id", String.valueOf(question.get("id")), "appUrl", appUrl(question)));
        });
        router.service("/appQaPage/answer", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> question = qaQuestion(store, r.str("qid"));
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入回答");
            }
            Map<String, Object> answer = store.add("qaAnswer", Json.map("qid", question.get("id"), "uid", user.get("id"),
                    "content", r.str("content"), "allowTel", r.str("allowTel", "0"), "attids", r.str("attids"), "address", r.str("address")));
            return Reply.ok(Json.map("id", String.valueOf(answer.get("id"))));
        });
        router.service("/appQaPage/commentAnswer", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> answer = store.byId("qaAnswer", r.str("aid"));
            if (answer == null) {
                return Reply.fail("回答不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入评论");
            }
            Map<String, Object> comment = store.add("qaComment", Json.map("aid", answer.get("id"), "uid", user.get("id"),
                    "content", r.str("content"), "toCommentid", r.str("toCommentId")));
            return Reply.ok(Json.map("id", String.valueOf(comment.get("id")), "toCommentid", r.str("toCommentId")));
        });
        router.service("/appQaPage/index", r -> {
            List<Map<String, Object>> questions = Views.newestFirst(store.all("qaQuestion"));
            int page = r.integer("pageNo", 1);
            return Reply.ok(Json.map("total", String.valueOf(questions.size()), "latest", qaViews(store, data, Store.page(questions, page, 20), r.user())));
        });
        router.service("/appQaPage/hotList", r -> {
            List<Map<String, Object>> questions = Views.newestFirst(store.all("qaQuestion"));
            questions.sort((a, b) -> answers(store, b) - answers(store, a));
            int page = r.integer("pageNo", 1);
            return Reply.ok(Json.map("total", String.valueOf(questions.size()), "list", qaViews(store, data, Store.page(questions, page, 20), r.user())));
        });
        router.service("/appQaPage/list", r -> {
            String typeId = r.str("typeId");
            List<Map<String, Object>> questions = Views.newestFirst(store.where("qaQuestion", q -> typeId.isEmpty()
                    || List.of(Store.str(q, "typeids").split(",")).contains(typeId)));
            int page = r.integer("pageNo", 1);
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> type : data.list("qaTypes")) {
                types.add(Json.map("id", type.get("id"), "name", type.get("name")));
            }
            return Reply.ok(Json.map("total", String.valueOf(questions.size()), "types", types,
                    "list", qaViews(store, data, Store.page(questions, page, 20), r.user())));
        });
        router.service("/appQaPage/questionTypes", r -> {
            List<Object> models = new ArrayList<>();
            for (Map<String, Object> model : data.list("models")) {
                if ("1".equals(Store.str(model, "hot"))) {
                    models.add(Json.map("name", model.get("name"), "value", model.get("id")));
                }
            }
            List<Object> faults = new ArrayList<>();
            for (Map<String, Object> type : data.list("qaTypes")) {
                faults.add(Json.map("id", type.get("id"), "name", type.get("name")));
            }
            return Reply.ok(Json.map("hotModelList", models, "faultList", faults));
        });
        router.service("/appQaPage/productData", r -> {
            List<Object> categories = new ArrayList<>();
            for (Map<String, Object> c : data.list("categories")) {
                if (Store.str(c, "parentId").isEmpty()) {
                    categories.add(Json.map("id", c.get("id"), "name", c.get("name"), "value", c.get("id"), "type", "category"));
                }
            }
            return Reply.ok(Json.map("hotCategoryList", categories));
        });
        router.service("/appQaPage/collectQuestion", r -> toggle(store, r, "qaFavourite", r.str("id")));
        router.service("/appQaPage/followQuestion", r -> {
            Map<String, Object> answer = toggle(store, r, "qaFollow", r.str("id"));
            long follows = store.count("qaFollow", f -> Store.same(f.get("qid"), r.str("id")));
            return Store.num(answer, "ret") == 0 ? Reply.ok(Json.map("followsStr", String.valueOf(follows))) : answer;
        });
        router.service("/appQaPage/userCollectors", r -> {
            String uid = r.str("userId").isEmpty() ? String.valueOf(r.needUser().get("id")) : r.str("userId");
            return qaPage(store, data, r, store.where("qaFavourite", f -> Store.same(f.get("uid"), uid)));
        });
        router.service("/appQaPage/myFollows", r -> {
            Map<String, Object> user = r.needUser();
            return qaPage(store, data, r, store.where("qaFollow", f -> Store.same(f.get("uid"), user.get("id"))));
        });
        // A user's questions and answers (QAApiQua, QAApiAns); the signed-in user's without a uid
        router.service("/appQaPage/userQuestions", r -> {
            String uid = r.str("uid").isEmpty() ? String.valueOf(r.needUser().get("id")) : r.str("uid");
            List<Map<String, Object>> questions = Views.newestFirst(store.where("qaQuestion", q -> Store.same(q.get("uid"), uid)));
            return Reply.ok(Json.map("total", String.valueOf(questions.size()),
                    "list", qaViews(store, data, Store.page(questions, r.integer("pageNo", 1), 20), r.user())));
        });
        router.service("/appQaPage/userAnswers", r -> {
            String uid = r.str("uid").isEmpty() ? String.valueOf(r.needUser().get("id")) : r.str("uid");
            List<Map<String, Object>> answers = Views.newestFirst(store.where("qaAnswer", a -> Store.same(a.get("uid"), uid)));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> answer : Store.page(answers, r.integer("pageNo", 1), 20)) {
                Map<String, Object> question = store.byId("qaQuestion", answer.get("qid"));
                Map<String, Object> author = store.byId("user", answer.get("uid"));
                List<Object> images = new ArrayList<>();
                for (String id : Store.str(answer, "attids").split(",")) {
                    Map<String, Object> image = store.byId("image", id.trim());
                    if (image != null) {
                        images.add(Json.map("img", image.get("url")));
                    }
                }
                int floor = store.where("qaAnswer", a -> Store.same(a.get("qid"), answer.get("qid"))).indexOf(answer) + 1;
                list.add(Json.map("id", String.valueOf(answer.get("id")), "qid", Store.str(answer, "qid"),
                        "subject", Store.str(question, "subject"), "content", answer.get("content"), "uid", Store.str(answer, "uid"),
                        "username", Store.str(author, "username"), "datelineStr", Views.date(Store.num(answer, "created")),
                        "floor", String.valueOf(floor), "appUrl", question == null ? "" : appUrl(question), "isSuitable", "0", "image", images));
            }
            return Reply.ok(Json.map("total", String.valueOf(answers.size()), "list", list));
        });
        router.service("/appQaPage/myMessages", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> answers = Views.newestFirst(store.where("qaAnswer", a -> {
                Map<String, Object> q = store.byId("qaQuestion", a.get("qid"));
                return q != null && Store.same(q.get("uid"), user.get("id")) && !Store.same(a.get("uid"), user.get("id"));
            }));
            int page = r.integer("pageNo", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> answer : Store.page(answers, page, 20)) {
                Map<String, Object> author = store.byId("user", answer.get("uid"));
                Map<String, Object> question = store.byId("qaQuestion", answer.get("qid"));
                list.add(Json.map("uid", Store.str(answer, "uid"), "username", Store.str(author, "username"),
                        "avatar", Store.str(author, "avatar"), "appUrl", appUrl(question), "quesSubject", question.get("subject"),
                        "ansContent", answer.get("content"), "datelineStr", Views.date(Store.num(answer, "created"))));
            }
            return Reply.ok(Json.map("total", String.valueOf(answers.size()), "list", list));
        });
        router.service("/appQaPage/removeQuestion", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> question = qaQuestion(store, r.str("id"));
            if (!Store.same(question.get("uid"), user.get("id"))) {
                return Reply.fail("只能删除自己的问题");
            }
            store.remove("qaQuestion", q -> q == question);
            store.remove("qaAnswer", a -> Store.same(a.get("qid"), question.get("id")));
            return Reply.ok();
        });
        router.service("/appQaPage/removeAnswer", r -> {
            Map<String, Object> user = r.needUser();
            int removed = store.remove("qaAnswer", a -> Store.same(a.get("id"), r.str("id")) && Store.same(a.get("uid"), user.get("id")));
            return removed > 0 ? Reply.ok() : Reply.fail("回答不存在");
        });
        router.service("/appQaPage/warmUserRanking", r -> {
            // Users by the number of answers they gave; "suitable" answers are those on solved questions
            Map<Object, Integer> counts = new LinkedHashMap<>();
            for (Map<String, Object> answer : store.all("qaAnswer")) {
                counts.merge(answer.get("uid"), 1, Integer::sum);
            }
            List<Object> uids = new ArrayList<>(counts.keySet());
            uids.sort((a, b) -> counts.get(b) - counts.get(a));
            List<Object> list = new ArrayList<>();
            for (Object uid : uids) {
                Map<String, Object> user = store.byId("user", uid);
                list.add(Json.map("uid", String.valueOf(uid), "username", Store.str(user, "username"), "avatar", Store.str(user, "avatar"),
                        "ansCount", String.valueOf(counts.get(uid)), "suitCnt", "0", "reward", "", "rank", String.valueOf(list.size() + 1)));
            }
            Map<String, Object> me = r.needUser();
            return Reply.ok(Json.map("list", list, "mine", Json.map("uid", String.valueOf(me.get("id")),
                    "username", me.get("username"), "avatar", Store.str(me, "avatar"),
                    "ansCount", String.valueOf(counts.getOrDefault(me.get("id"), 0)), "suitAnsCount", "0", "lastSuitAnsCount", "0")));
        });
    }

    private static Map<String, Object> qaQuestion(Store store, String id) {
        Map<String, Object> question = store.byId("qaQuestion", id);
        if (question == null) {
            throw new standin.Request.Failure("问题不存在");
        }
        return question;
    }

    private static String appUrl(Map<String, Object> question) {
        return "https://forum.example/apph5/qa/detail.html?id=" + question.get("id");
    }

    private static int answers(Store store, Map<String, Object> question) {
        return store.count("qaAnswer", a -> Store.same(a.get("qid"), question.get("id")));
    }

    /**
     * Adds or (with "cancel" 1) removes the signed-in user's mark of kind on the question id.
     */
    private static Map<String, Object> toggle(Store store, standin.Request r, String kind, String qid) {
        Map<String, Object> user = r.needUser();
        qaQuestion(store, qid);
        java.util.function.Predicate<Map<String, Object>> mine = x -> Store.same(x.get("uid"), user.get("id")) && Store.same(x.get("qid"), qid);
        if ("1".equals(r.str("cancel"))) {
            return store.remove(kind, mine) > 0 ? Reply.ok() : Reply.fail("还没有标记");
        }
        if (store.count(kind, mine) == 0) {
            store.add(kind, Json.map("uid", user.get("id"), "qid", qid));
        }
        return Reply.ok();
    }

    private static Map<String, Object> qaPage(Store store, Data data, standin.Request r, List<Map<String, Object>> marks) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Map<String, Object> mark : Views.newestFirst(marks)) {
            Map<String, Object> q = store.byId("qaQuestion", mark.get("qid"));
            if (q != null) {
                questions.add(q);
            }
        }
        int page = r.integer("pageNo", 1);
        return Reply.ok(Json.map("total", String.valueOf(questions.size()), "list", qaViews(store, data, Store.page(questions, page, 20), r.user())));
    }

    private static List<Object> qaViews(Store store, Data data, List<Map<String, Object>> questions, Map<String, Object> viewer) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> q : questions) {
            Map<String, Object> author = store.byId("user", q.get("uid"));
            List<Object> types = new ArrayList<>();
            for (String id : Store.str(q, "typeids").split(",")) {
                Map<String, Object> type = data.find("qaTypes", "id", id.trim());
                if (type != null) {
                    types.add(Json.map("id", type.get("id"), "name", type.get("name")));
                }
            }
            String answers = String.valueOf(answers(store, q));
            boolean fav = viewer != null && store.count("qaFavourite", f -> Store.same(f.get("qid"), q.get("id"))
                    && Store.same(f.get("uid"), viewer.get("id"))) > 0;
            list.add(Json.map("id", String.valueOf(q.get("id")), "subject", q.get("subject"), "desc", q.get("desc"),
                    "typeList", types, "image", List.of(), "img", "", "uid", Store.str(q, "uid"),
                    "username", Store.str(author, "username"), "avatar", Store.str(author, "avatar"),
                    "datelineStr", Views.date(Store.num(q, "created")), "views", String.valueOf(Store.num(q, "views")),
                    "viewsStr", String.valueOf(Store.num(q, "views")), "replies", answers, "repliesStr", answers,
                    "isSolve", "0", "allowTel", q.get("allowTel"), "isVideo", Store.str(q, "video").isEmpty() ? "0" : "1",
                    "appUrl", appUrl(q), "isFav", fav ? "1" : "0", "brandName", "", "categoryName", "", "modelName", ""));
        }
        return list;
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
        for (Object tag : (List<?>) thread.getOrDefault("tagList", List.of())) {
            if (Store.same(((Map<?, ?>) tag).get("id"), tagId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean sharesTag(Map<String, Object> a, Map<String, Object> b) {
        for (Object tag : (List<?>) b.getOrDefault("tagList", List.of())) {
            if (hasTag(a, String.valueOf(((Map<?, ?>) tag).get("id")))) {
                return true;
            }
        }
        return false;
    }
}
