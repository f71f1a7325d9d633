package standin.parts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import standin.Data;
import standin.Json;
import standin.Part;
import standin.Reply;
import standin.Request;
import standin.Route;
import standin.Router;
import standin.Store;
import standin.Views;

/**
 * The forum (bbs.cehome.api, bbs.fenrivo.api): boards, categories, brands, models and tags from
 * the data file; threads, moments, images, replies, comments, praises, favourites and follows
 * kept as the app sends them, and the boards' threads of the data file kept at start as their
 * authors' posts. A reply raises the thread's reply count and leaves a notice for the thread's
 * author; a praise leaves one too.
 */
public class ForumPart implements Part {

    @Override
    public void register(Router router, Store store, Data data) {
        keepBoardThreads(store, data);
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
        // imgData is the picture upload's answer, {"url": ...}: the picture is kept already, so this keeps its record
        router.gateway("/upload/img/data", r -> {
            Object url;
            try {
                Object sent = Json.parse(r.str("imgData"));
                url = sent instanceof Map ? ((Map<?, ?>) sent).get("url") : null;
            } catch (RuntimeException e) {
                url = null;
            }
            if (!(url instanceof String) || ((String) url).isEmpty()) {
                return Reply.fail("图片数据有误");
            }
            Map<String, Object> image = store.add("image", Json.map("uid", r.needUser().get("id"), "url", url));
            return Reply.ok(List.of(Json.map("id", String.valueOf(image.get("id")), "url", image.get("url"))));
        });
        // Multipart uploads ("upfile"); "mod" avatar makes the picture the user's avatar
        Route upload = r -> {
            Request.Upload file = r.files.get("upfile");
            if (file == null || file.data.length == 0) {
                return Reply.fail("没有收到图片");
            }
            Map<String, Object> image = keepImage(store, r, file);
            Object url = image.get("url");
            if ("avatar".equals(r.str("mod"))) {
                r.needUser().put("avatar", url);
            }
            return Json.map("ret", 0, "msg", "成功", "items", List.of(Json.map("id", String.valueOf(image.get("id")),
                    "path1", url, "path2", url, "path3", url, "addtime", Store.num(image, "created") / 1000)));
        };
        router.add(Router.BBS_API, "/upload/img", upload);
        router.add(Router.BBS_API, "/api.php", r -> "uploadPic".equals(r.str("mod")) ? upload.answer(r)
                : Reply.fail("stand-in server: no handler for mod " + r.str("mod")));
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
            for (Object tag : (List<?>) thread.getOrDefault("tagList", List.of())) {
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
            Map<String, Object> post = pid.isEmpty() ? null : store.byId("post", pid);
            if (!pid.isEmpty() && (post == null || !Store.same(post.get("tid"), thread.get("id")))) {
                return Reply.fail("回复不存在");
            }
            store.add("praise", Json.map("tid", thread.get("id"), "pid", pid, "uid", user.get("id")));
            notifyAuthor(store, thread, user, "praise", post, "");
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
        registerMore(router, store, data);
        registerRanksAndHome(router, store, data);
    }

    /**
     * Drafts, topics, tags and their pages, videos, comments, a user's page and history.
     */
    private void registerMore(Router router, Store store, Data data) {
        // Drafts sent to the server
        router.gateway("/drafts/save", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> fields = Json.map("uid", user.get("id"), "subject", r.str("subject"), "content", r.str("content"),
                    "digest", r.str("digest"), "tid", r.str("tid"), "tags", r.str("tags"), "twoClass", r.str("twoClass"),
                    "forum", r.str("forum"));
            Map<String, Object> old = r.str("id").isEmpty() ? null : store.byId("draft", r.str("id"));
            Map<String, Object> draft;
            if (old != null && Store.same(old.get("uid"), user.get("id"))) {
                old.putAll(fields);
                old.put("created", System.currentTimeMillis());
                draft = old;
            } else {
                draft = store.add("draft", fields);
            }
            return Reply.ok(Json.map("id", String.valueOf(draft.get("id"))));
        });
        router.gateway("/drafts/list", r -> {
            Map<String, Object> user = r.needUser();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> draft : Views.newestFirst(store.where("draft", d -> Store.same(d.get("uid"), user.get("id"))))) {
                // a draft without a subject (a moment's) is listed by its text
                String subject = Store.str(draft, "subject").isEmpty()
                        ? Views.text(Views.content(store, Store.str(draft, "content"))) : Store.str(draft, "subject");
                list.add(Json.map("id", String.valueOf(draft.get("id")), "subject", subject,
                        "dateline", Views.date(Store.num(draft, "created"))));
            }
            return Reply.ok(list);
        });
        router.gateway("/drafts/count", r -> {
            Map<String, Object> user = r.needUser();
            return Reply.ok(Json.map("count", String.valueOf(store.count("draft", d -> Store.same(d.get("uid"), user.get("id"))))));
        });
        router.gateway("/drafts/info", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> draft = store.byId("draft", r.str("id"));
            if (draft == null || !Store.same(draft.get("uid"), user.get("id"))) {
                return Reply.fail("草稿不存在");
            }
            Object content = Store.str(draft, "content").trim().startsWith("[") ? Json.parse(Store.str(draft, "content")) : List.of();
            Object tags = Store.str(draft, "tags").trim().startsWith("[") ? Json.parse(Store.str(draft, "tags")) : List.of();
            return Reply.ok(Json.map("id", String.valueOf(draft.get("id")), "subject", draft.get("subject"), "tags", tags,
                    "content", content, "twoClass", draft.get("twoClass"), "forum", draft.get("forum"), "tid", draft.get("tid")));
        });
        router.gateway("/drafts/del", r -> {
            Map<String, Object> user = r.needUser();
            List<String> ids = List.of(r.str("ids").split(","));
            int removed = store.remove("draft", d -> Store.same(d.get("uid"), user.get("id")) && ids.contains(String.valueOf(d.get("id"))));
            return removed > 0 ? Reply.ok() : Reply.fail("草稿不存在");
        });

        // Topics (the data file's topic activities, counted from the threads posted to them)
        router.gateway("/huati/index/list", r -> Reply.ok(topics(store, data)));
        router.gateway("/huati/list", r -> {
            List<Object> topics = topics(store, data);
            int page = r.integer("page", 1);
            int size = r.integer("pageSize", 10);
            return Reply.ok(Json.map("count", String.valueOf(topics.size()),
                    "one", Json.map("top", page == 1 && !topics.isEmpty() ? topics.subList(0, 1) : List.of(),
                            "list", Store.page(topics, page, size))));
        });

        // Tags: a tag of the data file, a brand or a model; followed tags; the threads of a tag
        router.gateway("/tag/allChild", r -> Reply.ok(childTags(data, r.str("pid"), false)));
        router.gateway("/tag/recommendChild", r -> Reply.ok(childTags(data, r.str("pid"), true)));
        router.gateway("/tag/followTag", r -> {
            Map<String, Object> user = r.needUser();
            String tagId = r.str("tagId");
            if (tagInfo(store, data, tagId, user) == null) {
                return Reply.fail("标签不存在");
            }
            Predicate<Map<String, Object>> mine = f -> Store.same(f.get("uid"), user.get("id")) && Store.same(f.get("tagId"), tagId);
            if ("del".equals(r.str("type"))) {
                return store.remove("tagFollow", mine) > 0 ? Reply.ok() : Reply.fail("还没有关注");
            }
            if (store.count("tagFollow", mine) == 0) {
                store.add("tagFollow", Json.map("uid", user.get("id"), "tagId", tagId));
            }
            return Reply.ok();
        });
        Route followed = r -> {
            Map<String, Object> user = r.needUser();
            List<Object> tags = new ArrayList<>();
            List<String> tagIds = new ArrayList<>();
            for (Map<String, Object> f : store.where("tagFollow", f -> Store.same(f.get("uid"), user.get("id")))) {
                tagIds.add(Store.str(f, "tagId"));
                tags.add(tagInfo(store, data, Store.str(f, "tagId"), user));
            }
            // the forum's 关注 tab (v4) also lists the threads of the users followed
            List<String> userIds = new ArrayList<>();
            if (r.str("surl").startsWith("/v4/")) {
                for (Map<String, Object> f : store.where("follow", f -> Store.same(f.get("uid"), user.get("id")))) {
                    userIds.add(Store.str(f, "bUid"));
                }
            }
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> {
                for (String id : tagIds) {
                    if (taggedWith(t, id)) {
                        return true;
                    }
                }
                return userIds.contains(Store.str(t, "uid"));
            }));
            int page = r.integer("page", 1);
            return Reply.ok(Json.map("count", String.valueOf(threads.size()), "one", Json.map(
                    "threadList", Views.threads(store, Store.page(threads, page, 20), user), "tags", tags)));
        };
        router.gateway("/v4/tag/user/follow/thread", followed);
        router.gateway("/tag/userFollowTag", followed);
        Route tagPage = r -> {
            String tagId = r.str("tagId");
            Map<String, Object> info = tagInfo(store, data, tagId, r.user());
            if (info == null) {
                return Reply.fail("标签不存在");
            }
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> taggedWith(t, tagId)));
            int page = r.integer("page", 1);
            int size = r.integer("pageSize", 10);
            return Reply.ok(Json.map("count", String.valueOf(threads.size()), "total", String.valueOf(threads.size()),
                    "one", Json.map("info", info, "ads", List.of(),
                            "threadList", Views.threads(store, Store.page(threads, page, size), r.user()))));
        };
        router.gateway("/v4/tag/recommend/thread", tagPage);
        router.service("/appBbsPage/getIndexByTagId", tagPage);
        router.gateway("/v4/tag/thread", r -> {
            String tagId = r.str("tagId");
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> taggedWith(t, tagId)));
            int page = r.integer("page", 1);
            int size = r.integer("pageSize", 10);
            return Reply.ok(Views.page(threads, Views.threads(store, Store.page(threads, page, size), r.user()), page, size));
        });

        // Videos: threads whose content holds a video
        router.gateway("/topic/createVideo", r -> publish(store, data, r, false));
        router.gateway("/tag/video/list", r -> {
            String tagId = r.str("tagId");
            return videoPage(store, r, store.where("thread", t -> isVideo(t) && taggedWith(t, tagId)), r.integer("page", 1), r.integer("pageSize", 50));
        });
        router.gateway("/video/list", r -> videoPage(store, r, store.where("thread", ForumPart::isVideo), r.integer("page", 1), r.integer("pageSize", 50)));
        // The placeholder files the data file's pictures and video threads name: a plain picture, and
        // for a video a file with nothing to play; the same picture for the board icons the older
        // screens name (FocusUserHelper, HomeFindFragment)
        byte[] picture = placeholderPicture();
        router.add(Router.IMAGES, "/standin-placeholder/@name", r -> r.str("name").endsWith(".mp4")
                ? new Reply.Raw("video/mp4", new byte[0]) : new Reply.Raw("image/png", picture));
        router.add("img3.forum.example", "/common/@dir/@name", r -> new Reply.Raw("image/png", picture));
        router.service("/appMiniVideoPage/recommend", r -> {
            List<Map<String, Object>> videos = store.where("thread", ForumPart::isVideo);
            videos.sort((a, b) -> Long.compare(Store.num(b, "views"), Store.num(a, "views")));
            return videoPage(store, r, videos, r.integer("pageNo", 1), 20);
        });

        // Replies with their comments
        router.gateway("/topic/postList", r -> {
            Map<String, Object> thread = thread(store, r.str("tid"));
            List<Map<String, Object>> posts = store.where("post", p -> Store.same(p.get("tid"), thread.get("id")));
            int page = r.integer("page", 1);
            int size = r.integer("pageSize", 10);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> post : Store.page(posts, page, size)) {
                list.add(post(store, post, r.user()));
            }
            return Reply.ok(Json.map("count", posts.size(), "one", Json.map("data", list)));
        });
        router.service("/appTopicPage/getCommentList", r -> {
            List<Map<String, Object>> comments = store.where("comment", c -> Store.same(c.get("tid"), r.str("tid")) && Store.same(c.get("pid"), r.str("pid")));
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 5);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> comment : Store.page(comments, page, size)) {
                list.add(comment(store, comment));
            }
            return Reply.ok(Json.map("total", comments.size(), "pageNo", page, "pageSize", size, "list", list));
        });

        // A user's page, threads and replies; the threads one has viewed
        router.gateway("/v4/other/center", r -> Reply.ok(person(store, r.str("otherId"), r.user())));
        router.gateway("/other/center", r -> Reply.ok(person(store, r.str("otherId"), r.user())));
        router.gateway("/other/dynamic", r -> {
            String uid = r.str("otherId");
            List<Map<String, Object>> threads = sorted(store, store.where("thread", t -> Store.same(t.get("uid"), uid)),
                    "reply".equals(r.str("sort")) ? "lastpost" : "dateline");
            int page = r.integer("page", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, page, 20)) {
                Map<String, Object> view = Views.thread(store, thread, r.user());
                List<?> images = (List<?>) view.get("images");
                long created = Store.num(thread, "created");
                Object subject = Store.str(view, "title").isEmpty() ? view.get("summary") : view.get("title");
                list.add(Json.map("id", view.get("tid"), "subject", subject, "isDynamic", view.get("isDynamic"),
                        "threadType", view.get("threadType"), "url", view.get("threadUrl"), "images", images,
                        "img", images.isEmpty() ? "" : ((Map<?, ?>) images.get(0)).get("img"),
                        "type", "thread", "year", Views.day(created).substring(0, 4),
                        "dateStr", Views.day(created), "viewsStr", view.get("viewsStr"), "repliesStr", view.get("repliesStr"),
                        "praiseStr", view.get("praiseStr")));
            }
            return Reply.ok(Views.page(threads, list, page, 20));
        });
        router.service("/appPersonalCenter/getMyReplieslist", r -> {
            String uid = r.str("uid").isEmpty() ? String.valueOf(r.needUser().get("id")) : r.str("uid");
            List<Map<String, Object>> posts = Views.newestFirst(store.where("post", p -> Store.same(p.get("uid"), uid)));
            int page = r.integer("pageNo", 1);
            List<Object> list = new ArrayList<>();
            Map<String, Object> author = store.byId("user", uid);
            for (Map<String, Object> post : Store.page(posts, page, 20)) {
                Map<String, Object> thread = store.byId("thread", post.get("tid"));
                list.add(Json.map("message", post.get("message"), "tid", Store.str(post, "tid"), "pid", String.valueOf(post.get("id")),
                        "title", Store.str(thread, "subject"), "datelineStr", Views.date(Store.num(post, "created")),
                        "uid", uid, "username", Store.str(author, "username"), "avatar", Store.str(author, "avatar"), "lv", "1",
                        "honor", List.of(), "threadUrl", "https://bbs.board.example/bbsapph5/detail.html?tid=" + Store.str(post, "tid"),
                        "isDel", thread == null ? "1" : "0", "davColor", "", "davImg", "", "davName", "",
                        "threadType", thread == null ? "normal" : Store.str(thread, "threadType")));
            }
            return Reply.ok(Json.map("total", String.valueOf(posts.size()), "threadList", list));
        });
        router.gateway("/my/history/views", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> threads = new ArrayList<>();
            for (Map<String, Object> view : Views.newestFirst(store.where("view", v -> Store.same(v.get("uid"), user.get("id"))))) {
                Map<String, Object> thread = store.byId("thread", view.get("tid"));
                if (thread != null && !threads.contains(thread)) {
                    threads.add(thread);
                }
            }
            return threadPage(store, threads, r, r.integer("page", 1), r.integer("pageSize", 20));
        });
    }

    /**
     * Rankings (a score from what each user posted, replied and was praised for in the period),
     * the home feed, ads and quick replies of the data file, people nearby, reports, preferences
     * and the user's card.
     */
    @SuppressWarnings("unchecked")
    private void registerRanksAndHome(Router router, Store store, Data data) {
        registerShareRanks(router, store);
        for (String period : new String[]{"month", "year", "total"}) {
            for (String area : new String[]{"all", "province"}) {
                router.gateway("/rankingList/" + period + "/" + area, r -> {
                    List<Map<String, Object>> ranks = ranking(store, period, "province".equals(area) ? r.str("province") : "");
                    int page = Math.max(1, r.integer("page", 1));
                    int size = r.integer("pageSize", 10);
                    List<Object> list = new ArrayList<>();
                    for (Map<String, Object> rank : Store.page(ranks, page, size)) {
                        list.add(rankRow(store, rank, r.user()));
                    }
                    return Reply.ok(Json.map("total", ranks.size(), "list", list));
                });
                // a visitor (the ranking tab asks signed out too) is answered as a user not ranked
                router.gateway("/rankingList/my/" + period + "/info/" + area, r ->
                        Reply.ok(myRank(store, r.user(), period, "province".equals(area) ? r.str("province") : "")));
            }
        }
        for (String area : new String[]{"all", "province"}) {
            router.gateway("/rankingList/my/month/" + area, r -> {
                Map<String, Object> user = r.needUser();
                int year = r.integer("year", java.time.LocalDate.now().getYear());
                String province = "province".equals(area) ? r.str("province") : "";
                List<Object> months = new ArrayList<>();
                for (int month = 1; month <= 12; month++) {
                    java.time.LocalDate first = java.time.LocalDate.of(year, month, 1);
                    if (first.isAfter(java.time.LocalDate.now())) {
                        break;
                    }
                    List<Map<String, Object>> ranks = ranking(store, millis(first), millis(first.plusMonths(1)), province);
                    Map<String, Object> mine = find(ranks, user);
                    months.add(Json.map("month", String.valueOf(month), "score", mine == null ? "0" : String.valueOf(mine.get("score")),
                            "rank", mine == null ? "" : String.valueOf(mine.get("rank")), "upDown", "0"));
                }
                return Reply.ok(months);
            });
        }
        router.gateway("/rankingList/total/other", r -> {
            List<Map<String, Object>> ranks = ranking(store, "total", r.str("province"));
            int page = Math.max(1, r.integer("page", 1));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> rank : Store.page(ranks, page, 10)) {
                list.add(rankRow(store, rank, r.user()));
            }
            return Reply.ok(Json.map("total", ranks.size(), "list", list));
        });
        router.gateway("/rankingList/total/other/all/info", r -> {
            Map<String, Object> other = store.byId("user", r.str("otherId"));
            return Reply.ok(myRank(store, other == null ? r.needUser() : other, "total", ""));
        });
        router.gateway("/rankingList/user/sahua", r -> {
            Map<String, Object> user = store.byId("user", r.str("uid"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            Map<String, Object> mine = find(ranking(store, "total", ""), user);
            return Reply.ok(Json.map("uid", String.valueOf(user.get("id")), "username", user.get("username"),
                    "score", mine == null ? "0" : String.valueOf(mine.get("score")), "typeId", ""));
        });

        // The home feed: the newest threads as news items (source type 1); its first page carries the
        // tool card (navigator) of the data file's home tools
        router.service("/appHomePage/home", r -> {
            List<Map<String, Object>> threads = Views.newestFirst(store.all("thread"));
            int page = r.integer("pageNo", 1);
            List<Object> stream = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, page, 20)) {
                Map<String, Object> view = Views.thread(store, thread, r.user());
                List<Object> paths = new ArrayList<>();
                for (Object image : (List<?>) view.get("images")) {
                    paths.add(((Map<?, ?>) image).get("img"));
                }
                Map<String, Object> board = data.find("boards", "id", thread.get("forumId"));
                stream.add(Json.map("id", view.get("tid"), "link", view.get("threadUrl"), "title", view.get("title"),
                        "contentSymbol", "", "sourceId", view.get("tid"), "sourceType", "1",
                        "sourcePublishTime", view.get("datelineStr"), "sourceAuthor", view.get("username"),
                        "videoTimeLength", "", "imagePath", paths.isEmpty() ? "" : paths.get(0), "topFlag", "0",
                        "portrait", view.get("avatar"), "clubName", Store.str(board, "name"), "summary", view.get("summary"),
                        "createPublisTimeStr", view.get("datelineStr"), "imgPathList", paths, "timeLengthStr", "",
                        "readCount", view.get("views"), "shareCount", view.get("share"), "replyCount", view.get("replies"),
                        "praiseCount", view.get("praise"), "davColor", "", "davImg", "", "davName", "", "tag", view.get("tag"),
                        "otherFlag", "", "isDynamic", view.get("isDynamic")));
            }
            Map<String, Object> answer = Json.map("total", String.valueOf(threads.size()), "stream", stream);
            if (page == 1) {
                answer.put("navigator", data.list("homeTools"));
            }
            return Reply.ok(answer);
        });
        router.service("/appBbsPage/getClassified", r -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> c : data.list("categories")) {
                types.add(Json.map("id", c.get("id"), "name", c.get("name"), "url", "", "url2", ""));
            }
            List<Object> brands = new ArrayList<>();
            for (Map<String, Object> b : data.list("brands")) {
                brands.add(Json.map("id", b.get("id"), "name", b.get("name"), "url", Store.str(b, "imageUrl"), "url2", ""));
            }
            List<Object> forums = new ArrayList<>();
            for (Map<String, Object> f : data.list("boards")) {
                forums.add(Json.map("id", f.get("id"), "name", f.get("name"), "url", Store.str(f, "icon"), "url2", Store.str(f, "image")));
            }
            return Reply.ok(Json.map("types", types, "brands", brands, "forums", forums));
        });
        router.service("/appBbsPage/topList", r -> {
            // The ten threads with the most replies and views
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> !"ask".equals(t.get("threadType"))));
            threads.sort((a, b) -> Long.compare(heat(store, b), heat(store, a)));
            List<Map<String, Object>> top = threads.subList(0, Math.min(10, threads.size()));
            List<Object> rows = Views.threads(store, top, r.user());
            for (Object row : rows) {
                // the rows show the title alone: a moment, which has none, shows its text
                Map<String, Object> view = (Map<String, Object>) row;
                if (Store.str(view, "title").isEmpty()) {
                    view.put("title", view.get("summary"));
                }
            }
            return Reply.ok(Views.page(top, rows, 1, 10));
        });
        router.service("/appClubPage/index", r -> {
            // The threads of a brand (id) or one of its models (childId), with the brand's model tags
            String brandId = r.str("id");
            String modelId = r.str("childId");
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t ->
                    (brandId.isEmpty() || taggedWith(t, brandId)) && (modelId.isEmpty() || taggedWith(t, modelId))));
            int page = r.integer("pageNo", 1);
            Map<String, Object> answer = Views.page(threads, Views.threads(store, Store.page(threads, page, 20), r.user()), page, 20);
            answer.put("tags", Json.map("all", childTags(data, brandId, false), "recommend", childTags(data, brandId, true)));
            return Reply.ok(answer);
        });

        // Topic tags: the data file's topics with the threads posted to them
        router.service("/appBbsPage/getRecommendTags", r -> {
            List<Object> list = new ArrayList<>();
            for (Object topic : topics(store, data)) {
                list.add(topicTag((Map<String, Object>) topic));
            }
            return Reply.ok(list);
        });
        router.service("/appBbsPage/searchTags", r -> {
            String keyword = r.str("keyword").trim();
            List<Object> found = new ArrayList<>();
            boolean exact = false;
            for (Object o : topics(store, data)) {
                Map<String, Object> topic = (Map<String, Object>) o;
                if (!keyword.isEmpty() && Store.str(topic, "name").contains(keyword)) {
                    found.add(topicTag(topic));
                    exact |= keyword.equals(topic.get("name"));
                }
            }
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            return Reply.ok(Json.map("is", exact ? 1 : 0, "total", String.valueOf(found.size()), "list", Store.page(found, page, size)));
        });
        router.service("/appTopicPage/saveTopic", r -> publish(store, data, r, false));
        router.service("/appBbsPage/index", r -> {
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> !"ask".equals(t.get("threadType"))));
            int page = r.integer("page", 1);
            int size = r.integer("pageSize", 10);
            List<Object> banners = new ArrayList<>();
            for (Object ad : ads(data, "bbs")) {
                banners.add(Json.map("pic", ((Map<?, ?>) ad).get("path"), "link", ((Map<?, ?>) ad).get("url")));
            }
            return Reply.ok(Json.map("threadTotal", String.valueOf(threads.size()), "topBannerList", banners,
                    "threadList", Views.threads(store, Store.page(threads, page, size), r.user())));
        });
        router.service("/appTopicPage/getRecommendTopicList", r -> {
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> !"ask".equals(t.get("threadType"))));
            threads.sort((a, b) -> Long.compare(heat(store, b), heat(store, a)));
            int page = r.integer("pageNo", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, page, 20)) {
                Map<String, Object> view = Views.thread(store, thread, r.user());
                view.put("type", "thread");
                view.put("img", view.get("images"));
                view.put("isvideo", isVideo(thread) ? "1" : "0");
                view.put("appurl", view.get("threadUrl"));
                view.put("murl", view.get("threadUrl"));
                list.add(view);
            }
            return Reply.ok(Json.map("total", String.valueOf(threads.size()), "list", list));
        });
        router.service("/appTopicPage/getPraiseRanking", r -> {
            // Users by the praises their threads received
            Map<Object, Integer> counts = new java.util.LinkedHashMap<>();
            for (Map<String, Object> praise : store.all("praise")) {
                Map<String, Object> thread = store.byId("thread", praise.get("tid"));
                if (thread != null) {
                    counts.merge(thread.get("uid"), 1, Integer::sum);
                }
            }
            List<Object> uids = new ArrayList<>(counts.keySet());
            uids.sort((a, b) -> counts.get(b) - counts.get(a));
            List<Object> list = new ArrayList<>();
            Map<String, Object> mine = Json.map("ranking", "", "praiseCount", "0");
            Map<String, Object> viewer = r.user();
            for (Object uid : uids) {
                Map<String, Object> user = store.byId("user", uid);
                Map<String, Object> row = Json.map("ranking", String.valueOf(list.size() + 1), "praiseCount", String.valueOf(counts.get(uid)),
                        "uid", String.valueOf(uid), "userName", Store.str(user, "username"), "portrait", Store.str(user, "avatar"));
                if (viewer != null && Store.same(uid, viewer.get("id"))) {
                    mine = row;
                }
                list.add(row);
            }
            return Reply.ok(Json.map("list", list, "mine", mine));
        });

        // Ads and quick replies from the data file
        router.gateway("/ads/app/bbs/page", r -> Reply.ok(ads(data, "bbs")));
        router.gateway("/ads/app/home/float", r -> Reply.ok(ads(data, "float")));
        router.add(Router.BBS_API, "/ads/app/start", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> ad : data.list("banners")) {
                if ("start".equals(ad.get("place"))) {
                    items.add(Json.map("endtime", Store.str(ad, "endtime"), "name", ad.get("title"), "is_thirdparty", "0",
                            "type", "1", "path", ad.get("img"), "url", ad.get("url"), "isRN", "0"));
                }
            }
            return Json.map("ret", 0, "msg", "成功", "items", items);
        });
        router.service("/appTopicPage/post/quickOptions", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> option : data.list("quickReplies")) {
                if (Store.same(option.get("type"), r.str("type"))) {
                    list.add(Json.map("id", option.get("id"), "content", option.get("content")));
                }
            }
            return Reply.ok(Json.map("list", list));
        });
        router.service("/appTopicPage/post/createQuickPost", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> thread = thread(store, r.str("tid"));
            Map<String, Object> option = data.find("quickReplies", "id", r.str("message"));
            if (option == null) {
                return Reply.fail("回复内容不存在");
            }
            Map<String, Object> post = store.add("post", Json.map("tid", thread.get("id"), "uid", user.get("id"),
                    "message", option.get("content"), "attids", "", "video", ""));
            notifyAuthor(store, thread, user, "post", post, Store.str(option, "content"));
            return Reply.ok(Json.map("tid", String.valueOf(thread.get("id")), "pid", String.valueOf(post.get("id"))));
        });

        // People nearby: users whose last saved place is known, nearest first
        Route locate = r -> {
            Map<String, Object> user = r.needUser();
            user.put("address", r.str("address"));
            if (!r.header("latitude").isEmpty() && !r.header("longitude").isEmpty()) {
                user.put("lat", r.header("latitude"));
                user.put("lon", r.header("longitude"));
            }
            return Reply.ok();
        };
        router.service("/appTopicPage/saveUserLocate", locate);
        router.service("/appBbsPage/getNearbyUser", r -> {
            Map<String, Object> me = r.needUser();
            double lat = parse(r.header("latitude"), parse(Store.str(me, "lat"), Double.NaN));
            double lon = parse(r.header("longitude"), parse(Store.str(me, "lon"), Double.NaN));
            if (Double.isNaN(lat) || Double.isNaN(lon)) {
                return Reply.fail("无法获取你的位置");
            }
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> other : store.where("user", u -> u != me && !Store.str(u, "lat").isEmpty())) {
                double km = distanceKm(lat, lon, parse(Store.str(other, "lat"), 0), parse(Store.str(other, "lon"), 0));
                List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> Store.same(t.get("uid"), other.get("id"))));
                near.add(Json.map("uid", String.valueOf(other.get("id")), "username", other.get("username"),
                        "avatar", Store.str(other, "avatar"), "distance", String.format("%.1fkm", km), "km", km,
                        "subject", threads.isEmpty() ? "" : threads.get(0).get("subject"),
                        "tid", threads.isEmpty() ? "" : String.valueOf(threads.get(0).get("id")), "userStatus", "1"));
            }
            near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            return Reply.ok(Views.page(near, Store.page(near, page, size), page, size));
        });

        router.service("/appPersonalCenter/report", r -> {
            Map<String, Object> user = r.needUser();
            thread(store, r.str("tid"));
            if (r.str("reason").trim().isEmpty()) {
                return Reply.fail("请选择举报原因");
            }
            store.add("report", Json.map("uid", user.get("id"), "tid", r.str("tid"), "reason", r.str("reason")));
            return Reply.ok();
        });
        router.service("/personas/submitMetas", r -> {
            Map<String, Object> user = r.needUser();
            user.put("preferences", r.str("ids"));
            return Reply.ok();
        });
        router.gateway("/card/avatar/save", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> card = Json.map();
            for (String key : new String[]{"bgImg", "tag", "username", "summary", "mobile", "province", "city", "area", "wxcode", "slogan"}) {
                card.put(key, r.str(key));
            }
            user.put("card", card);
            return Reply.ok();
        });
        router.gateway("/card/avatar/info", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> card = Json.map("bgImg", "", "tag", "", "username", Store.str(user, "username"), "summary", "",
                    "mobile", Store.str(user, "mobile"), "wxcode", "", "province", Store.str(user, "province"),
                    "city", Store.str(user, "city"), "area", Store.str(user, "area"), "slogan", "");
            if (user.get("card") instanceof Map) {
                card.putAll((Map<String, Object>) user.get("card"));
            }
            card.put("imgUrl", Store.str(user, "avatar"));
            List<Object> backgrounds = new ArrayList<>();
            List<Object> summaries = new ArrayList<>();
            for (Map<String, Object> entry : data.list("cardConfig")) {
                ("background".equals(entry.get("type")) ? backgrounds : summaries).add(entry.get("value"));
            }
            card.put("bgImgConfig", backgrounds);
            card.put("summaryConfig", summaries);
            return Reply.ok(card);
        });
    }

    // Reference data

    private static List<Object> categoryTree(Data data, String parentId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> category : data.list("categories")) {
            if (Store.str(category, "parentId").equals(parentId)) {
                List<Object> children = categoryTree(data, Store.str(category, "id"));
                list.add(Json.map("id", category.get("id"), "name", category.get("name"), "children", children));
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
                ids.add(String.valueOf(o instanceof Map ? ((Map<?, ?>) o).get(((Map<?, ?>) o).containsKey("tagId") ? "tagId" : "id") : o));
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
        for (Object tag : (List<?>) thread.getOrDefault("tagList", List.of())) {
            if (Store.same(((Map<?, ?>) tag).get("id"), tagId)) {
                return true;
            }
        }
        return false;
    }

    // Threads

    /**
     * Keeps each thread of the data file as its board's thread posted by its author (a user kept
     * once by name, who has no password to sign in with), tagged with its tags, brand and model;
     * a thread with a video holds it after its text, with its cover (and its size, which the video
     * lists read), as a video post does.
     */
    private static void keepBoardThreads(Store store, Data data) {
        for (Map<String, Object> t : data.list("threads")) {
            Map<String, Object> author = store.find("user", "username", t.get("author"));
            if (author == null) {
                author = store.add("user", Json.map("username", t.get("author")));
            }
            List<Object> items = Views.content(store, Store.str(t, "text"));
            if (t.containsKey("video")) {
                items.add(Json.map("type", "video", "desc", "", "params",
                        List.of(Json.map("fileId", "", "img", t.get("cover"), "url", t.get("video"),
                                "width", t.get("width"), "height", t.get("height")))));
            }
            store.add("thread", Json.map("uid", author.get("id"), "subject", t.get("subject"), "items", items,
                    "text", Views.text(items), "tagList", tags(data, Store.str(t, "tags")), "forumId", t.get("boardId"),
                    "twoClassId", Store.str(t, "twoClassId"), "brandId", Store.str(t, "brandId"), "modelId", Store.str(t, "modelId"),
                    "typeId", Store.str(t, "typeId"), "huatiId", "", "isDynamic", "0", "threadType", "normal"));
        }
    }

    /** A plain light grey picture (PNG). */
    private static byte[] placeholderPicture() {
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, 320, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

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
        Map<String, Object> viewer = r.user();
        if (viewer != null) {
            store.add("view", Json.map("uid", viewer.get("id"), "tid", thread.get("id")));
        }
        return Views.thread(store, thread, viewer);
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

    /**
     * Leaves a notice of a reply or a praise for the thread's author (for a praised reply, the
     * reply's author); none for one's own.
     */
    static void notifyAuthor(Store store, Map<String, Object> thread, Map<String, Object> actor, String kind,
                                     Map<String, Object> post, String text) {
        boolean praisedReply = "praise".equals(kind) && post != null;
        Object owner = praisedReply ? post.get("uid") : thread.get("uid");
        if (Store.same(owner, actor.get("id"))) {
            return;
        }
        String message = "post".equals(kind)
                ? Store.str(actor, "username") + " 回复了你的帖子《" + Store.str(thread, "subject") + "》：" + text
                : praisedReply ? Store.str(actor, "username") + " 赞了你的回复：" + Store.str(post, "message")
                : Store.str(actor, "username") + " 赞了你的帖子《" + Store.str(thread, "subject") + "》";
        store.add("notice", Json.map("uid", owner, "kind", kind, "tid", thread.get("id"),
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
                // The row's second line: the user's latest thread
                List<Map<String, Object>> threads = Views.newestFirst(store.where("thread",
                        t -> Store.same(t.get("uid"), other.get("id")) && !"ask".equals(t.get("threadType"))));
                view.put("title", threads.isEmpty() ? "" : Store.str(threads.get(0), "subject"));
                people.add(view);
            }
        }
        return Reply.ok(Views.page(follows, people, page, size));
    }

    // Topics, tags, videos, replies, people

    private static List<Object> topics(Store store, Data data) {
        List<Object> topics = new ArrayList<>();
        for (Map<String, Object> topic : data.list("topics")) {
            List<Map<String, Object>> threads = store.where("thread", t -> Store.same(t.get("huatiId"), topic.get("id")));
            long views = 0;
            for (Map<String, Object> t : threads) {
                views += Store.num(t, "views");
            }
            topics.add(Json.map("id", topic.get("id"), "name", topic.get("name"), "subject", topic.get("subject"),
                    "img", topic.get("img"), "threadCount", String.valueOf(threads.size()), "viewsCount", String.valueOf(views)));
        }
        return topics;
    }

    /**
     * The tags under a brand tag: its models (only the hot ones when recommended), each opening a
     * model's tag page.
     */
    private static List<Object> childTags(Data data, String pid, boolean hotOnly) {
        List<Object> children = new ArrayList<>();
        for (Map<String, Object> model : data.list("models")) {
            if (Store.same(model.get("brandId"), pid) && (!hotOnly || "1".equals(Store.str(model, "hot")))) {
                children.add(Json.map("id", model.get("id"), "modelName", model.get("name"), "name", model.get("name"),
                        "isImg", "0", "style", "productModel"));
            }
        }
        return children;
    }

    /**
     * A tag page's head: a tag of the data file, a brand or a model by id, with whether the viewer
     * follows it; null for an unknown id.
     */
    private static Map<String, Object> tagInfo(Store store, Data data, String tagId, Map<String, Object> viewer) {
        Map<String, Object> tag = data.find("tags", "id", tagId);
        Map<String, Object> brand = data.find("brands", "id", tagId);
        Map<String, Object> model = data.find("models", "id", tagId);
        Map<String, Object> found = tag != null ? tag : brand != null ? brand : model;
        if (found == null) {
            return null;
        }
        boolean follows = viewer != null && store.count("tagFollow", f -> Store.same(f.get("uid"), viewer.get("id"))
                && Store.same(f.get("tagId"), tagId)) > 0;
        return Json.map("id", tagId, "name", found.get("name"), "img", Store.str(found, "imageUrl"), "follow", follows ? "1" : "0",
                "brandId", brand != null ? tagId : model != null ? Store.str(model, "brandId") : "",
                "categoryId", Store.str(found, "categoryId"), "modelId", model != null ? tagId : "",
                "modelName", model != null ? Store.str(model, "name") : "",
                "followCount", String.valueOf(store.count("tagFollow", f -> Store.same(f.get("tagId"), tagId))));
    }

    private static Map<String, Object> topicTag(Map<String, Object> topic) {
        return Json.map("id", topic.get("id"), "name", topic.get("name"), "img", topic.get("img"),
                "views", topic.get("viewsCount"), "count", topic.get("threadCount"));
    }

    private static boolean taggedWith(Map<String, Object> thread, String tagId) {
        return hasTag(thread, tagId) || Store.same(thread.get("brandId"), tagId) || Store.same(thread.get("modelId"), tagId);
    }

    @SuppressWarnings("unchecked")
    private static boolean isVideo(Map<String, Object> thread) {
        for (Object item : (List<Object>) thread.get("items")) {
            if ("video".equals(((Map<String, Object>) item).get("type"))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> videoPage(Store store, Request r, List<Map<String, Object>> videos, int page, int size) {
        Map<String, Object> viewer = r.user();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> thread : Store.page(Views.newestFirst(videos), page, size)) {
            Map<String, Object> view = Views.thread(store, thread, viewer);
            Map<String, Object> video = Json.map("fileId", "", "img", "", "url", "");
            for (Object item : (List<Object>) thread.get("items")) {
                if ("video".equals(((Map<String, Object>) item).get("type"))) {
                    video = (Map<String, Object>) ((List<Object>) ((Map<String, Object>) item).get("params")).get(0);
                }
            }
            boolean follows = viewer != null && store.count("follow", f -> Store.same(f.get("uid"), viewer.get("id"))
                    && Store.same(f.get("bUid"), thread.get("uid"))) > 0;
            list.add(Json.map("videoId", Store.str(video, "fileId"), "videoImg", Store.str(video, "img"),
                    "videoUrl", Store.str(video, "url"), "downloadUrl", Store.str(video, "url"), "duration", "",
                    "tid", view.get("tid"), "username", view.get("username"), "avatar", view.get("avatar"),
                    "threadUrl", view.get("threadUrl"), "shareUrl", view.get("threadUrl"), "title", view.get("title"),
                    "views", view.get("views"), "replies", view.get("replies"), "praise", view.get("praise"),
                    "isPraise", view.get("isPraise"), "isFavor", view.get("isFavor"), "share", view.get("share"),
                    "follow", follows ? "Y" : "N", "width", Store.str(video, "width"), "height", Store.str(video, "height"), "uid", view.get("uid"), "euid", view.get("euid")));
        }
        return Reply.ok(Views.page(videos, list, page, size));
    }

    private static Map<String, Object> post(Store store, Map<String, Object> post, Map<String, Object> viewer) {
        Map<String, Object> author = store.byId("user", post.get("uid"));
        Map<String, Object> thread = store.byId("thread", post.get("tid"));
        List<Map<String, Object>> comments = store.where("comment", c -> Store.same(c.get("pid"), post.get("id")));
        List<Object> commentList = new ArrayList<>();
        for (Map<String, Object> comment : Store.page(comments, 1, 5)) {
            commentList.add(comment(store, comment));
        }
        long praise = store.count("praise", p -> Store.same(p.get("pid"), post.get("id")));
        boolean praised = viewer != null && store.count("praise", p -> Store.same(p.get("pid"), post.get("id"))
                && Store.same(p.get("uid"), viewer.get("id"))) > 0;
        return Json.map("uid", Store.str(post, "uid"), "tid", Store.str(post, "tid"), "pid", String.valueOf(post.get("id")),
                "tuid", Store.str(thread, "uid"), "username", Store.str(author, "username"), "avatar", Store.str(author, "avatar"),
                "datelineStr", Views.date(Store.num(post, "created")), "message", post.get("message"),
                "praise", String.valueOf(praise), "isPraise", praised ? "1" : "0", "commentList", commentList,
                "total", comments.size(), "pageNo", 1, "pageSize", 5);
    }

    private static Map<String, Object> comment(Store store, Map<String, Object> comment) {
        Map<String, Object> author = store.byId("user", comment.get("uid"));
        Map<String, Object> to = store.byId("user", comment.get("toUid"));
        return Json.map("tid", Store.str(comment, "tid"), "pid", Store.str(comment, "pid"), "uid", Store.str(comment, "uid"),
                "username", Store.str(author, "username"), "toUid", Store.str(comment, "toUid"),
                "toUsername", Store.str(to, "username"), "avatar", Store.str(author, "avatar"),
                "content", comment.get("content"), "datelineStr", Views.date(Store.num(comment, "created")));
    }

    private static Map<String, Object> person(Store store, String uid, Map<String, Object> viewer) {
        Map<String, Object> user = store.byId("user", uid);
        if (user == null) {
            throw new Request.Failure("用户不存在");
        }
        long views = 0;
        long praised = 0;
        long replied = 0;
        for (Map<String, Object> t : store.where("thread", t -> Store.same(t.get("uid"), uid))) {
            views += Store.num(t, "views");
            praised += store.count("praise", p -> Store.same(p.get("tid"), t.get("id")));
            replied += store.count("post", p -> Store.same(p.get("tid"), t.get("id")));
        }
        boolean follows = viewer != null && store.count("follow", f -> Store.same(f.get("uid"), viewer.get("id"))
                && Store.same(f.get("bUid"), uid)) > 0;
        Map<String, Object> view = Views.user(store, user);
        view.putAll(Json.map("oldUsername", "", "status", "0", "rank", "", "rankProvince", "",
                "regDateStr", Views.day(Store.num(user, "created")), "regdate", Views.day(Store.num(user, "created")),
                "follow", follows ? "Y" : "N", "views", String.valueOf(views), "bePraise", String.valueOf(praised),
                "bePost", String.valueOf(replied), "centerBgImg", "", "distance", "", "digest", "0", "seniority", "",
                "followCount", view.get("follows")));
        return view;
    }

    /**
     * The weekly share rankings (bbs.fenrivo.api BbsInfoGetShareRanking, BbsInfoGetMyShareRanking):
     * users by the shares they sent (InfoApiShare) in the week from Monday. No request reports a
     * shared link opened, so every read count is 0.
     */
    private void registerShareRanks(Router router, Store store) {
        router.service("/appNewsPage/getShareRanking", r -> {
            // The signed-in user, named by the "uid" field (the euid)
            Map<String, Object> user = OldScreensPart.user(store, r, "uid");
            java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            List<Map<String, Object>> ranks = shareRanking(store, monday);
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> rank : ranks) {
                Map<String, Object> sharer = store.byId("user", rank.get("uid"));
                all.add(Json.map("ranking", String.valueOf(rank.get("rank")), "uid", String.valueOf(rank.get("uid")),
                        "userName", Store.str(sharer, "username"), "portrait", Store.str(sharer, "avatar"),
                        "shareCount", String.valueOf(rank.get("shares")), "readCount", "0"));
            }
            Map<String, Object> mine = shareRank(ranks, user);
            return Reply.ok(Json.map("allRanking", all, "myRanking", Json.map("readCount", "0",
                    "shareCount", mine == null ? "0" : String.valueOf(mine.get("shares")),
                    "ranking", mine == null ? "" : String.valueOf(mine.get("rank")), "joinStatus", joinStatus(store, user, mine))));
        });
        router.service("/appNewsPage/getMyShareRanking", r -> {
            // The signed-in user, named by the "uid" field (the euid)
            Map<String, Object> user = OldScreensPart.user(store, r, "uid");
            java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            List<Map<String, Object>> ranks = shareRanking(store, monday);
            Map<String, Object> mine = shareRank(ranks, user);
            Map<String, Object> last = shareRank(shareRanking(store, monday.minusWeeks(1)), user);
            int rank = mine == null ? 0 : (int) Store.num(mine, "rank");
            // Earlier weeks the user shared in, newest first, back to the first share kept
            List<Object> history = new ArrayList<>();
            long firstShare = store.all("share").isEmpty() ? System.currentTimeMillis() : Store.num(store.all("share").get(0), "created");
            for (java.time.LocalDate week = monday.minusWeeks(1); millis(week.plusWeeks(1)) > firstShare; week = week.minusWeeks(1)) {
                Map<String, Object> then = shareRank(shareRanking(store, week), user);
                if (then != null) {
                    history.add(Json.map("shareDate", week.toString(), "shareCount", String.valueOf(then.get("shares")),
                            "readCount", "0", "ranking", String.valueOf(then.get("rank"))));
                }
            }
            return Reply.ok(Json.map("ranking", rank == 0 ? "" : String.valueOf(rank),
                    "trend", mine == null || last == null ? "0" : String.valueOf(Store.num(last, "rank") - rank),
                    "shareCount", mine == null ? "0" : String.valueOf(mine.get("shares")), "readCount", "0",
                    "shareGap", rank <= 1 ? "0" : String.valueOf(Store.num(ranks.get(rank - 2), "shares") - Store.num(mine, "shares")),
                    "readGap", "0", "beat", rank == 0 ? "0" : String.valueOf((ranks.size() - rank) * 100 / ranks.size()),
                    "title", "本周分享排行", "joinStatus", joinStatus(store, user, mine), "historyList", history));
        });
    }

    /**
     * Users by the shares they sent in the week from monday, most first: {uid, shares, rank}.
     */
    private static List<Map<String, Object>> shareRanking(Store store, java.time.LocalDate monday) {
        long from = millis(monday);
        long to = millis(monday.plusWeeks(1));
        java.util.Map<String, Long> counts = new java.util.LinkedHashMap<>();
        for (Map<String, Object> share : store.where("share", s -> !Store.str(s, "uid").isEmpty()
                && Store.num(s, "created") >= from && Store.num(s, "created") < to)) {
            counts.merge(Store.str(share, "uid"), 1L, Long::sum);
        }
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (Map.Entry<String, Long> e : counts.entrySet()) {
            ranks.add(Json.map("uid", e.getKey(), "shares", e.getValue()));
        }
        ranks.sort((a, b) -> Long.compare(Store.num(b, "shares"), Store.num(a, "shares")));
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).put("rank", i + 1);
        }
        return ranks;
    }

    private static Map<String, Object> shareRank(List<Map<String, Object>> ranks, Map<String, Object> user) {
        for (Map<String, Object> rank : ranks) {
            if (Store.same(rank.get("uid"), user.get("id"))) {
                return rank;
            }
        }
        return null;
    }

    /**
     * "0" never shared, "1" shared before but not this week, "2" shared this week.
     */
    private static String joinStatus(Store store, Map<String, Object> user, Map<String, Object> mine) {
        return mine != null ? "2" : store.count("share", s -> Store.same(s.get("uid"), user.get("id"))) > 0 ? "1" : "0";
    }

    // Rankings and the rest

    private static long millis(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static List<Map<String, Object>> ranking(Store store, String period, String province) {
        java.time.LocalDate today = java.time.LocalDate.now();
        long from = "month".equals(period) ? millis(today.withDayOfMonth(1)) : "year".equals(period) ? millis(today.withDayOfYear(1)) : 0;
        return ranking(store, from, Long.MAX_VALUE, province);
    }

    /**
     * Users ranked by their score between from and to: 10 a thread, 2 a reply, 1 a praise their
     * threads received; users of another province (when one is named) and users with no score
     * are left out.
     */
    private static List<Map<String, Object>> ranking(Store store, long from, long to, String province) {
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (Map<String, Object> user : store.all("user")) {
            if (!province.isEmpty() && !province.equals(Store.str(user, "province"))) {
                continue;
            }
            Object id = user.get("id");
            Predicate<Map<String, Object>> inPeriod = x -> Store.num(x, "created") >= from && Store.num(x, "created") < to;
            long threads = store.count("thread", t -> Store.same(t.get("uid"), id) && inPeriod.test(t));
            long posts = store.count("post", p -> Store.same(p.get("uid"), id) && inPeriod.test(p));
            long praised = store.count("praise", p -> inPeriod.test(p) && Store.same(Store.str(store.byId("thread", p.get("tid")), "uid"), id));
            long score = threads * 10 + posts * 2 + praised;
            if (score > 0) {
                ranks.add(Json.map("user", user, "score", score, "threads", threads));
            }
        }
        ranks.sort((a, b) -> Long.compare(Store.num(b, "score"), Store.num(a, "score")));
        for (int i = 0; i < ranks.size(); i++) {
            ranks.get(i).put("rank", i + 1);
        }
        return ranks;
    }

    static Map<String, Object> find(List<Map<String, Object>> ranks, Map<String, Object> user) {
        for (Map<String, Object> rank : ranks) {
            if (rank.get("user") == user) {
                return rank;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> rankRow(Store store, Map<String, Object> rank, Map<String, Object> viewer) {
        Map<String, Object> user = (Map<String, Object>) rank.get("user");
        boolean follows = viewer != null && store.count("follow", f -> Store.same(f.get("uid"), viewer.get("id"))
                && Store.same(f.get("bUid"), user.get("id"))) > 0;
        return Json.map("uid", String.valueOf(user.get("id")), "euid", String.valueOf(user.get("id")),
                "avatar", Store.str(user, "avatar"), "username", user.get("username"), "thread", String.valueOf(rank.get("threads")),
                "score", String.valueOf(rank.get("score")), "follow", follows ? "Y" : "N", "rank", String.valueOf(rank.get("rank")),
                "upDown", "0");
    }

    private static Map<String, Object> myRank(Store store, Map<String, Object> user, String period, String province) {
        Map<String, Object> mine = find(ranking(store, period, province), user);
        java.time.LocalDate today = java.time.LocalDate.now();
        return Json.map("uid", Store.str(user, "id"), "meuid", Store.str(user, "id"),
                "avatar", Store.str(user, "avatar"), "username", Store.str(user, "username"),
                "rank", mine == null ? "" : String.valueOf(mine.get("rank")), "score", mine == null ? "0" : String.valueOf(mine.get("score")),
                "thread", mine == null ? "0" : String.valueOf(mine.get("threads")), "month", String.valueOf(today.getMonthValue()),
                "toDay", String.valueOf(today.getDayOfMonth()), "year", String.valueOf(today.getYear()),
                "toMonth", String.valueOf(today.getMonthValue()), "title", "", "province", province.isEmpty() ? Store.str(user, "province") : province,
                "upDownRank", "0", "upDown", "0", "shareTitle", "", "shareSubTitle", "",
                "yearNum", String.valueOf(today.getYear()), "monthNum", String.valueOf(today.getMonthValue()));
    }

    private static long heat(Store store, Map<String, Object> thread) {
        return store.count("post", p -> Store.same(p.get("tid"), thread.get("id"))) * 10 + Store.num(thread, "views");
    }

    private static List<Object> ads(Data data, String place) {
        List<Object> ads = new ArrayList<>();
        for (Map<String, Object> ad : data.list("banners")) {
            if (place.equals(ad.get("place"))) {
                ads.add(Json.map("id", ad.get("id"), "name", ad.get("title"), "path", ad.get("img"), "url", ad.get("url"),
                        "type", 1, "isThirdparty", 0, "articleAfter", 0, "content", ad.get("title")));
            }
        }
        return ads;
    }

    static double parse(String text, double orElse) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
