package standin.parts;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.Data;
import standin.Json;
import standin.Part;
import standin.Reply;
import standin.Request;
import standin.Router;
import standin.Store;
import standin.Views;

/**
 * The forum (bbs.cehome.api, bbs.fenrivo.api): boards, categories, brands, models and tags from
 * the data file; threads, moments, images, replies, comments, praises, favourites and follows
 * kept as the app sends them. A reply raises the thread's reply count and leaves a notice for the
 * thread's author; a praise leaves one too.
 */
public class ForumPart implements Part {

    @Override
    public void register(Router router, Store store, Data data) {
        // Reference data
        router.gateway("/newForum/getCategoryList", r -> Reply.ok(categoryTree(data, "")));
        router.gateway("/newForum/getCategoryForum", r -> {
            String categoryId = topCategory(data, r.str("categoryId"));
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> group : data.list("boardGroups")) {
                if (categoryId.isEmpty() || Store.same(group.get("categoryId"), categoryId)) {
                    List<Object> boards = new ArrayList<>();
                    for (Map<String, Object> board : data.list("boards")) {
                        if (Store.same(board.get("groupId"), group.get("id"))) {
                            boards.add(board);
                        }
                    }
                    groups.add(Json.map("id", group.get("id"), "name", group.get("name"), "list", boards));
                }
            }
            return Reply.ok(groups);
        });
        router.gateway("/newForum/getForumById", r -> {
            Map<String, Object> board = data.find("boards", "id", r.str("forumId"));
            return board == null ? Reply.fail("版块不存在") : Reply.ok(board);
        });
        router.gateway("/newForum/getBrandList", r -> {
            String categoryId = topCategory(data, r.str("categoryId"));
            List<Map<String, Object>> brands = new ArrayList<>();
            for (Map<String, Object> brand : data.list("brands")) {
                if (categoryId.isEmpty() || Store.same(brand.get("categoryId"), categoryId)) {
                    brands.add(brand);
                }
            }
            return Reply.ok(Json.map("hot", hot(brands), "list", brands));
        });
        router.gateway("/newForum/getModelList", r -> {
            List<Map<String, Object>> models = new ArrayList<>();
            for (Map<String, Object> model : data.list("models")) {
                if (Store.same(model.get("brandId"), r.str("brandId"))) {
                    models.add(Json.map("id", model.get("id"), "parentId", model.get("brandId"), "name", model.get("name"),
                            "enFirstChar", model.get("enFirstChar"), "weight", model.get("weight"), "hot", model.get("hot")));
                }
            }
            return Reply.ok(Json.map("hot", hot(models), "list", models));
        });
        router.gateway("/newForum/getForumTags", r -> Reply.ok(tagGroups(data, r.str("blockId"))));
        router.service("/nbbs/tag/getPostTagGroupList", r -> Reply.ok(tagGroups(data, r.str("blockId"))));

        // Threads
        router.gateway("/upload/img/data", r -> {
            byte[] bytes;
            String imgData = r.str("imgData").replaceFirst("^data:[^,]*,", "");
            try {
                bytes = Base64.getMimeDecoder().decode(imgData);
            } catch (IllegalArgumentException e) {
                return Reply.fail("图片数据有误");
            }
            if (bytes.length == 0) {
                return Reply.fail("图片数据为空");
            }
            Map<String, Object> image = keepImage(store, r, new Request.Upload("image.jpg", "image/jpeg", bytes));
            return Reply.ok(List.of(Json.map("id", String.valueOf(image.get("id")), "url", image.get("url"))));
        });
        router.add(Router.BBS_API, "/upload/img", r -> {
            Request.Upload file = r.files.get("upfile");
            if (file == null || file.data.length == 0) {
                return Reply.fail("没有收到图片");
            }
            Map<String, Object> image = keepImage(store, r, file);
            Object url = image.get("url");
            return Json.map("ret", 0, "msg", "成功", "items", List.of(Json.map("id", String.valueOf(image.get("id")),
                    "path1", url, "path2", url, "path3", url, "addtime", Store.num(image, "created") / 1000)));
        });
        router.gateway("/newForum/createTopic", r -> publish(store, data, r, false));
        router.gateway("/dynamic/create", r -> publish(store, data, r, true));
        router.gateway("/newForum/getThreadList", r -> {
            String typeId = r.str("typeId");
            String brandId = r.str("brandId");
            String modelId = r.str("modelId");
            List<Map<String, Object>> threads = store.where("thread", t -> !"ask".equals(t.get("threadType"))
                    && (typeId.isEmpty() || Store.same(t.get("twoClassId"), typeId) || Store.same(topCategory(data, Store.str(t, "twoClassId")), typeId))
                    && (brandId.isEmpty() || Store.same(t.get("brandId"), brandId))
                    && (modelId.isEmpty() || Store.same(t.get("modelId"), modelId)));
            return threadPage(store, sorted(store, threads, r.str("sort")), r, r.integer("page", 1), 20);
        });
        router.gateway("/newForum/getCategoryThreadList", r -> {
            String forumId = r.str("forumId");
            String tagId = r.str("forumTagId");
            String twoClassId = r.str("twoClassId");
            String brandId = r.str("brandId");
            String modelId = r.str("modelId");
            String keyword = r.str("keyword");
            List<Map<String, Object>> threads = store.where("thread", t -> !"ask".equals(t.get("threadType"))
                    && (forumId.isEmpty() || Store.same(t.get("forumId"), forumId))
                    && (tagId.isEmpty() || hasTag(t, tagId))
                    && (twoClassId.isEmpty() || Store.same(t.get("twoClassId"), twoClassId))
                    && (brandId.isEmpty() || Store.same(t.get("brandId"), brandId))
                    && (modelId.isEmpty() || Store.same(t.get("modelId"), modelId))
                    && (keyword.isEmpty() || Store.str(t, "subject").contains(keyword) || Store.str(t, "text").contains(keyword)));
            return threadPage(store, sorted(store, threads, r.str("sort")), r, r.integer("page", 1), 20);
        });
        router.service("/appBbsPage/getThreadListByForumId", r -> {
            String fid = r.str("fid");
            List<Map<String, Object>> threads = store.where("thread", t -> !"ask".equals(t.get("threadType"))
                    && (fid.isEmpty() || Store.same(t.get("forumId"), fid)));
            String sort = "reply".equals(r.str("type")) || "lastpost".equals(r.str("type")) ? "lastpost" : "dateline";
            return threadPage(store, sorted(store, threads, sort), r, r.integer("page", 1), 20);
        });
        router.service("/appTopicPage/getTopicDetail", r -> Reply.ok(threadDetail(store, r)));
        router.gateway("/topic/info", r -> Reply.ok(threadDetail(store, r)));
        router.gateway("/topic/nums", r -> {
            Map<String, Object> thread = thread(store, r.str("tid"));
            Map<String, Object> view = Views.thread(store, thread, r.user());
            Map<String, Object> viewer = r.user();
            boolean follows = viewer != null && store.count("follow", f -> Store.same(f.get("uid"), viewer.get("id"))
                    && Store.same(f.get("bUid"), thread.get("uid"))) > 0;
            return Reply.ok(Json.map("tid", view.get("tid"), "praise", view.get("praise"), "share", view.get("share"),
                    "replies", view.get("replies"), "isFavor", "1".equals(view.get("isFavor")),
                    "isPraise", "1".equals(view.get("isPraise")), "isFollow", follows));
        });
        router.gateway("/newForum/getEditTags", r -> {
            Map<String, Object> thread = thread(store, r.str("tid"));
            List<Object> tagIds = new ArrayList<>();
            for (Object tag : (List<?>) thread.get("tagList")) {
                tagIds.add(((Map<?, ?>) tag).get("id"));
            }
            return Reply.ok(Json.map("twoClass", Store.str(thread, "twoClassId"),
                    "forum", List.of(Json.map("forumId", Store.str(thread, "forumId"), "tags", tagIds))));
        });
        router.service("/appTopicPage/removeTopic", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> thread = thread(store, r.str("tid"));
            if (!Store.same(thread.get("uid"), user.get("id"))) {
                return Reply.fail("只能删除自己的帖子");
            }
            store.remove("thread", t -> t == thread);
            store.remove("post", p -> Store.same(p.get("tid"), thread.get("id")));
            return Reply.ok();
        });

        // Replies, comments, praises, favourites, follows
        router.service("/appTopicPage/savePost", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> thread = thread(store, r.str("tid"));
            if (r.str("message").trim().isEmpty() && r.str("attids").isEmpty() && r.str("video").isEmpty()) {
                return Reply.fail("请输入回复内容");
            }
            Map<String, Object> post = store.add("post", Json.map("tid", thread.get("id"), "uid", user.get("id"),
                    "message", r.str("message"), "attids", r.str("attids"), "video", r.str("video")));
            thread.put("lastpost", post.get("id"));
            notifyAuthor(store, thread, user, "post", post, r.str("message"));
            return Reply.ok(Json.map("tid", String.valueOf(thread.get("id")), "pid", String.valueOf(post.get("id")),
                    "addMoney", "0", "replies", Views.thread(store, thread, user).get("replies")));
        });
        router.service("/appTopicPage/saveComment", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> thread = thread(store, r.str("tid"));
            Map<String, Object> post = store.byId("post", r.str("pid"));
            if (post == null || !Store.same(post.get("tid"), thread.get("id"))) {
                return Reply.fail("回复不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            Map<String, Object> comment = store.add("comment", Json.map("tid", thread.get("id"), "pid", post.get("id"),
                    "uid", user.get("id"), "content", r.str("content"), "toCommentid", r.str("toCommentid"), "toUid", r.str("toUid")));
            Map<String, Object> postAuthor = store.byId("user", post.get("uid"));
            if (postAuthor != null && postAuthor != user) {
                store.add("notice", Json.map("uid", postAuthor.get("id"), "kind", "post", "tid", thread.get("id"),
                        "pid", post.get("id"), "commentId", comment.get("id"), "actionUid", user.get("id"),
                        "message", Store.str(user, "username") + " 评论了你的回复：" + r.str("content"), "read", false));
            }
            return Reply.ok(Json.map("id", String.valueOf(comment.get("id")), "content", comment.get("content"),
                    "uid", String.valueOf(user.get("id")), "username", user.get("username"), "avatar", Store.str(user, "avatar"),
                    "datelineStr", Views.date(Store.num(comment, "created"))));
        });
        router.service("/appTopicPage/savePraise", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> thread = thread(store, r.str("tid"));
            String pid = r.str("pid");
            Predicate<Map<String, Object>> mine = p -> Store.same(p.get("tid"), thread.get("id"))
                    && Store.same(p.get("uid"), user.get("id")) && Store.str(p, "pid").equals(pid);
            if ("1".equals(r.str("cancel"))) {
                return store.remove("praise", mine) > 0 ? Reply.ok() : Reply.fail("还没有赞过");
            }
            if (store.count("praise", mine) > 0) {
                return Reply.fail("已经赞过了");
            }
            store.add("praise", Json.map("tid", thread.get("id"), "pid", pid, "uid", user.get("id")));
            notifyAuthor(store, thread, user, "praise", null, "");
            return Reply.ok();
        });
        router.service("/appPersonalCenter/saveFavThread", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> thread = thread(store, r.str("tid"));
            Predicate<Map<String, Object>> mine = f -> Store.same(f.get("tid"), thread.get("id")) && Store.same(f.get("uid"), user.get("id"));
            if ("del".equals(r.str("type"))) {
                return store.remove("favourite", mine) > 0 ? Reply.ok() : Reply.fail("还没有收藏");
            }
            if (store.count("favourite", mine) == 0) {
                store.add("favourite", Json.map("tid", thread.get("id"), "uid", user.get("id")));
            }
            return Reply.ok();
        });
        router.service("/appPersonalCenter/getFavThreadList", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> threads = new ArrayList<>();
            for (Map<String, Object> f : Views.newestFirst(store.where("favourite", f -> Store.same(f.get("uid"), user.get("id"))))) {
                Map<String, Object> thread = store.byId("thread", f.get("tid"));
                if (thread != null) {
                    threads.add(thread);
                }
            }
            return threadPage(store, threads, r, r.integer("pageNo", 1), 20);
        });
        router.gateway("/user/follow", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> other = store.byId("user", r.str("bUid"));
            if (other == null) {
                return Reply.fail("用户不存在");
            }
            if (other == user) {
                return Reply.fail("不能关注自己");
            }
            Predicate<Map<String, Object>> mine = f -> Store.same(f.get("uid"), user.get("id")) && Store.same(f.get("bUid"), other.get("id"));
            if ("del".equals(r.str("type"))) {
                return store.remove("follow", mine) > 0 ? Reply.ok() : Reply.fail("还没有关注");
            }
            if (store.count("follow", mine) == 0) {
                store.add("follow", Json.map("uid", user.get("id"), "bUid", other.get("id")));
                store.add("notice", Json.map("uid", other.get("id"), "kind", "system", "actionUid", user.get("id"),
                        "message", Store.str(user, "username") + " 关注了你", "read", false));
            }
            return Reply.ok();
        });
        router.gateway("/my/attention", r -> people(store, r, "uid", "bUid"));
        router.gateway("/my/fans", r -> people(store, r, "bUid", "uid"));
        router.gateway("/v4/my/thread", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> Store.same(t.get("uid"), user.get("id"))));
            return threadPage(store, threads, r, r.integer("page", r.integer("pageNo", 1)), r.integer("pageSize", 20));
        });
    }

    // Reference data

    private static List<Object> categoryTree(Data data, String parentId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> category : data.list("categories")) {
            if (Store.str(category, "parentId").equals(parentId)) {
                List<Object> children = categoryTree(data, Store.str(category, "id"));
                Map<String, Object> item = Json.map("id", category.get("id"), "name", category.get("name"));
                if (!children.isEmpty()) {
                    item.put("children", children);
                }
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The top-level category of a category id (itself when it is one); "" for none.
     */
    static String topCategory(Data data, String categoryId) {
        Map<String, Object> category = data.find("categories", "id", categoryId);
        if (category == null) {
            return "";
        }
        String parent = Store.str(category, "parentId");
        return parent.isEmpty() ? categoryId : topCategory(data, parent);
    }

    private static List<Map<String, Object>> hot(List<Map<String, Object>> items) {
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if ("1".equals(Store.str(item, "hot"))) {
                hot.add(item);
            }
        }
        return hot;
    }

    /**
     * The tag groups ({name, children}) holding the tags of a board and the tags of no board.
     */
    static List<Object> tagGroups(Data data, String boardId) {
        List<Object> groups = new ArrayList<>();
        for (Map<String, Object> group : data.list("tagGroups")) {
            List<Object> children = new ArrayList<>();
            for (Map<String, Object> tag : data.list("tags")) {
                String tagBoard = Store.str(tag, "boardId");
                if (Store.same(tag.get("groupId"), group.get("id")) && (tagBoard.isEmpty() || tagBoard.equals(boardId))) {
                    children.add(Json.map("id", tag.get("id"), "tagId", tag.get("tagId"), "name", tag.get("name")));
                }
            }
            if (!children.isEmpty()) {
                groups.add(Json.map("id", group.get("id"), "name", group.get("name"), "children", children));
            }
        }
        return groups;
    }

    /**
     * The tags a request names in "tags": a JSON array of ids or of tag objects, or ids split by
     * commas; each is looked up in the data file (the forum's tags, then the help tags).
     */
    static List<Object> tags(Data data, String tags) {
        List<Object> found = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        if (tags.trim().startsWith("[")) {
            for (Object o : (List<?>) Json.parse(tags)) {
                ids.add(o instanceof Map ? Store.str((Map<String, Object>) o, ((Map<?, ?>) o).containsKey("tagId") ? "tagId" : "id") : String.valueOf(o));
            }
        } else {
            for (String id : tags.split(",")) {
                ids.add(id.trim());
            }
        }
        for (String id : ids) {
            Map<String, Object> tag = data.find("tags", "id", id);
            if (tag == null) {
                tag = data.find("assistTags", "id", id);
            }
            if (tag != null) {
                found.add(Json.map("id", tag.get("id"), "tagId", tag.get("tagId"), "name", tag.get("name")));
            }
        }
        return found;
    }

    private static boolean hasTag(Map<String, Object> thread, String tagId) {
        for (Object tag : (List<?>) thread.get("tagList")) {
            if (Store.same(((Map<?, ?>) tag).get("id"), tagId)) {
                return true;
            }
        }
        return false;
    }

    // Threads

    private static Map<String, Object> keepImage(Store store, Request r, Request.Upload upload) {
        Map<String, Object> user = r.needUser();
        String url = store.keepUpload(Router.IMAGES, upload);
        return store.add("image", Json.map("uid", user.get("id"), "url", url));
    }

    private static Map<String, Object> publish(Store store, Data data, Request r, boolean moment) {
        Map<String, Object> user = r.needUser();
        List<Object> items = Views.content(store, r.str("content"));
        String subject = r.str("subject").trim();
        if (!moment && subject.isEmpty()) {
            return Reply.fail("请输入标题");
        }
        if (items.isEmpty()) {
            return Reply.fail("请输入内容");
        }
        String forumId = r.str("forumId");
        if (!moment && !forumId.isEmpty() && data.find("boards", "id", forumId) == null) {
            return Reply.fail("版块不存在");
        }
        Map<String, Object> fields = Json.map("uid", user.get("id"), "subject", subject, "items", items,
                "text", Views.text(items), "tagList", tags(data, r.str("tags")), "forumId", forumId,
                "twoClassId", r.str("twoClassId"), "huatiId", r.str("huatiId"), "isDynamic", moment ? "1" : "0",
                "threadType", "normal", "province", r.str("province"), "city", r.str("city"),
                "district", r.str("district"), "address", r.str("address"), "lon", r.str("lon"), "lat", r.str("lat"));
        Map<String, Object> old = r.str("tid").isEmpty() ? null : store.byId("thread", r.str("tid"));
        Map<String, Object> thread;
        if (old != null) {
            if (!Store.same(old.get("uid"), user.get("id"))) {
                return Reply.fail("只能编辑自己的帖子");
            }
            old.putAll(fields);
            thread = old;
        } else {
            thread = store.add("thread", fields);
        }
        Map<String, Object> view = Views.thread(store, thread, user);
        return Reply.ok(Json.map("tid", view.get("tid"), "threadUrl", view.get("threadUrl"), "addMoney", "0",
                "datelineStr", view.get("datelineStr"), "tags", thread.get("tagList")));
    }

    static Map<String, Object> thread(Store store, String tid) {
        Map<String, Object> thread = store.byId("thread", tid);
        if (thread == null) {
            throw new Request.Failure("帖子不存在或已删除");
        }
        return thread;
    }

    private static Map<String, Object> threadDetail(Store store, Request r) {
        Map<String, Object> thread = thread(store, r.str("tid"));
        Store.add(thread, "views", 1);
        return Views.thread(store, thread, r.user());
    }

    /**
     * Newest first, or by latest reply for "lastpost".
     */
    static List<Map<String, Object>> sorted(Store store, List<Map<String, Object>> threads, String sort) {
        List<Map<String, Object>> list = Views.newestFirst(threads);
        if ("lastpost".equals(sort)) {
            list.sort(Comparator.comparingLong((Map<String, Object> t) ->
                    Math.max(Store.num(t, "created"), lastReply(store, t))).reversed());
        }
        return list;
    }

    private static long lastReply(Store store, Map<String, Object> thread) {
        long last = 0;
        for (Map<String, Object> post : store.where("post", p -> Store.same(p.get("tid"), thread.get("id")))) {
            last = Math.max(last, Store.num(post, "created"));
        }
        return last;
    }

    static Map<String, Object> threadPage(Store store, List<Map<String, Object>> threads, Request r, int page, int size) {
        return Reply.ok(Views.page(threads, Views.threads(store, Store.page(threads, page, size), r.user()), page, size));
    }

    private static void notifyAuthor(Store store, Map<String, Object> thread, Map<String, Object> actor, String kind,
                                     Map<String, Object> post, String text) {
        if (Store.same(thread.get("uid"), actor.get("id"))) {
            return;
        }
        String message = "post".equals(kind)
                ? Store.str(actor, "username") + " 回复了你的帖子《" + Store.str(thread, "subject") + "》：" + text
                : Store.str(actor, "username") + " 赞了你的帖子《" + Store.str(thread, "subject") + "》";
        store.add("notice", Json.map("uid", thread.get("uid"), "kind", kind, "tid", thread.get("id"),
                "pid", post == null ? "" : post.get("id"), "actionUid", actor.get("id"), "message", message, "read", false));
    }

    /**
     * The people a user follows (own "uid", other "bUid") or whose fan they are (the reverse).
     */
    private static Map<String, Object> people(Store store, Request r, String ownKey, String otherKey) {
        String uid = r.str("uid").isEmpty() ? String.valueOf(r.needUser().get("id")) : r.str("uid");
        List<Object> people = new ArrayList<>();
        List<Map<String, Object>> follows = Views.newestFirst(store.where("follow", f -> Store.same(f.get(ownKey), uid)));
        int page = r.integer("page", 1);
        int size = r.integer("pageSize", 20);
        for (Map<String, Object> follow : Store.page(follows, page, size)) {
            Map<String, Object> other = store.byId("user", follow.get(otherKey));
            if (other != null) {
                Map<String, Object> view = Views.user(store, other);
                view.put("title", "");
                people.add(view);
            }
        }
        return Reply.ok(Views.page(follows, people, page, size));
    }
}
