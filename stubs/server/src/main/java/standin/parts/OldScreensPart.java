package standin.parts;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * The older screens of com.fenrivo.quavelia (the requests of com.fenrivo.quavelia.api on the older
 * request stacks, com.fenrivo.cehomesdk, under BbsConstants.SERVER_URL): sign-in ranking, user
 * info and page, follows and fans, favourites, the user's posts and replies, login, mobile change
 * and password reset, private letters and their list, the message centre with reply and system
 * notices, the board list, thread lists (newest, a board's, stuck, digest, hot), search, posting
 * threads and job threads, thread detail and replying, the community circle, car sticker
 * applications, people nearby, cities, repair shops, and the forum's activities and auctions. These stacks send no session: the user is the one their "uid" field names. Users,
 * threads, replies, images, favourites, follows and notices are the forum's kinds, so a user
 * registered through the app's login and a thread posted on the newer stacks are the same here; a
 * reply raises the thread's count and leaves a notice for its author. The circle's posts and
 * comments, private letters, feedback and access records are kept by this part. The thread detail
 * is a web page (threadUrl), served here from the same records.
 */
public class OldScreensPart implements Part {
    private static final Pattern ATTACH = Pattern.compile("\\[attach\\](\\d+)\\[/attach\\]");
    /** Rows a page of the older lists. */
    private static final int PAGE_SIZE = 20;
    /** Comments shown under a circle post in a list; the detail shows them all. */
    private static final int LIST_COMMENTS = 5;
    /** The machine categories the older lists name, as the data file names them. */
    private static final Map<String, String> CATEGORIES = Map.of("excavator", "挖掘机", "loader", "装载机");
    private final SecureRandom mRandom = new SecureRandom();

    @Override
    public void register(Router router, Store store, Data data) {
        registerUsers(router, store, data);
        registerMessages(router, store, data);
        registerThreads(router, store, data);
        registerCommunity(router, store);
        registerStickers(router, store, data);
        registerPlaces(router, store, data);
        registerPosting(router, store, data);
    }

    /**
     * The user that field names; the request fails as signed out when it names none.
     */
    static Map<String, Object> user(Store store, Request r, String field) {
        Map<String, Object> user = store.byId("user", r.str(field));
        if (user == null) {
            throw new Request.Failure("请先登录");
        }
        return user;
    }

    // Users: sign-in ranking, info, page, follows, mobile, password, feedback, settings

    private void registerUsers(Router router, Store store, Data data) {
        router.service("/appPersonalCenter/coinRank", r -> {
            // This month's sign-ins: users ranked by the coins they earned signing in
            Map<String, Object> user = user(store, r, "uid");
            java.time.LocalDate first = java.time.LocalDate.now().withDayOfMonth(1);
            long from = millis(first);
            long to = millis(first.plusMonths(1));
            long coins = 0;
            for (Map<String, Object> rule : data.list("coins")) {
                if ("sign".equals(rule.get("action"))) {
                    coins = Store.num(rule, "money");
                }
            }
            List<Map<String, Object>> ranks = new ArrayList<>();
            for (Map<String, Object> u : store.all("user")) {
                int signs = store.count("sign", s -> Store.same(s.get("uid"), u.get("id"))
                        && Store.num(s, "created") >= from && Store.num(s, "created") < to);
                if (signs > 0) {
                    ranks.add(Json.map("user", u, "signs", signs));
                }
            }
            ranks.sort((a, b) -> Long.compare(Store.num(b, "signs"), Store.num(a, "signs")));
            int page = Math.max(1, r.integer("page", 1));
            List<Object> list = new ArrayList<>();
            if (page == 1) {
                int own = 0;
                for (int i = 0; i < ranks.size(); i++) {
                    if (ranks.get(i).get("user") == user) {
                        own = i + 1;
                    }
                }
                list.add(coinRow(user, own, own == 0 ? 0 : Store.num(ranks.get(own - 1), "signs"), coins, from, to));
            }
            List<Map<String, Object>> shown = Store.page(ranks, page, PAGE_SIZE);
            for (int i = 0; i < shown.size(); i++) {
                @SuppressWarnings("unchecked")
                Map<String, Object> u = (Map<String, Object>) shown.get(i).get("user");
                list.add(coinRow(u, (page - 1) * PAGE_SIZE + i + 1, Store.num(shown.get(i), "signs"), coins, from, to));
            }
            return Reply.ok(list);
        });
        router.service("/appPersonalCenter/userInfo", r -> Reply.ok(olderUser(store, user(store, r, "uid"))));
        router.service("/appPersonalCenter/userThread", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> viewer = store.byId("user", r.str("viewUid"));
            List<Map<String, Object>> threads = Views.newestFirst(store.where("thread", t -> Store.same(t.get("uid"), user.get("id"))
                    && !"ask".equals(t.get("threadType"))));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, r.integer("page", 1), PAGE_SIZE)) {
                rows.add(threadRow(store, data, thread));
            }
            Map<String, Object> rank = ForumPart.find(ForumPart.ranking(store, "total", ""), user);
            return Reply.ok(Json.map("uid", user.get("id"), "username", Store.str(user, "username"), "avatar", Store.str(user, "avatar"),
                    "created", Store.num(user, "created") / 1000, "group", "", "province", Store.str(user, "province"),
                    "city", Store.str(user, "city"), "threadNum", threads.size(), "coin", Store.num(user, "money"),
                    // UserInfoAndThreadFragment offers the follow (关注) while focus is not 0
                    "focus", follows(store, viewer, user) ? 0 : 1, "score", rank == null ? 0 : rank.get("score"), "threads", rows));
        });
        router.service("/appPersonalCenter/focus", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> other = store.byId("user", r.str("focusUid"));
            if (other == null) {
                return Reply.fail("用户不存在");
            }
            if (other == user) {
                return Reply.fail("不能关注自己");
            }
            if (!follows(store, user, other)) {
                store.add("follow", Json.map("uid", user.get("id"), "bUid", other.get("id")));
                store.add("notice", Json.map("uid", other.get("id"), "kind", "system", "actionUid", user.get("id"),
                        "message", Store.str(user, "username") + " 关注了你", "read", false));
            }
            return Reply.ok();
        });
        router.service("/appPersonalCenter/focusList", r -> {
            // The users the user follows, by the first letter of their names ("#" for others, last)
            Map<String, Object> user = user(store, r, "uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : store.where("follow", f -> Store.same(f.get("uid"), user.get("id")))) {
                rows.add(followRow(store, store.byId("user", follow.get("bUid")), user, follow));
            }
            rows.sort((a, b) -> {
                String la = Store.str(a, "letter");
                String lb = Store.str(b, "letter");
                int byLetter = la.equals(lb) ? 0 : "#".equals(la) ? 1 : "#".equals(lb) ? -1 : la.compareTo(lb);
                return byLetter != 0 ? byLetter : Store.str(a, "username").compareTo(Store.str(b, "username"));
            });
            return Reply.ok(rows);
        });
        router.service("/appPersonalCenter/fansList", r -> {
            // The users who follow the user, newest first
            Map<String, Object> user = user(store, r, "uid");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> follow : Views.newestFirst(store.where("follow", f -> Store.same(f.get("bUid"), user.get("id"))))) {
                rows.add(followRow(store, store.byId("user", follow.get("uid")), user, follow));
            }
            return Reply.ok(rows);
        });
        router.service("/appPersonalCenter/uploadAvatar", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Request.Upload avatar = r.files.get("avatar");
            if (avatar == null || avatar.data.length == 0) {
                return Reply.fail("请选择头像");
            }
            user.put("avatar", store.keepUpload(Router.IMAGES, avatar));
            return Reply.ok(Json.map("avatar", user.get("avatar")));
        });
        router.service("/appPersonalCenter/updateUserInfo", r -> {
            Map<String, Object> user = user(store, r, "uid");
            String mobile = r.str("mobile");
            if (!mobile.isEmpty() && !mobile.equals(Store.str(user, "mobile"))) {
                // A new mobile needs the code sent to it, and the old one's when the user has one
                Map<String, Object> other = store.find("user", "mobile", mobile);
                if (other != null && other != user) {
                    return Reply.fail("该手机号已注册");
                }
                if (!Store.str(user, "mobile").isEmpty()) {
                    if (!Store.same(r.str("oldMobile"), user.get("mobile"))) {
                        return Reply.fail("原手机号不正确");
                    }
                    AccountPart.checkCode(store, Store.str(user, "mobile"), r.str("oldCode"));
                }
                AccountPart.checkCode(store, mobile, r.str("code"));
                user.put("mobile", mobile);
            }
            for (String key : new String[]{"province", "city", "occupation", "machines", "stage", "qq"}) {
                if (r.params.containsKey(key)) {
                    user.put(key, r.str(key));
                }
            }
            return Reply.ok(olderUser(store, user));
        });
        router.service("/appPersonalCenter/updateTheme", r -> {
            // The user centre's background (1 to 4), kept on the user
            Map<String, Object> user = user(store, r, "uid");
            user.put("theme", r.integer("theme", 0));
            return Reply.ok(olderUser(store, user));
        });
        router.service("/appPersonalCenter/provinceList", r -> {
            List<Object> provinces = new ArrayList<>();
            for (Map<String, Object> province : data.list("provinces")) {
                List<Object> cities = new ArrayList<>();
                for (Map<String, Object> city : data.list("cities")) {
                    if (Store.same(city.get("provinceId"), province.get("id"))) {
                        cities.add(Json.map("id", Store.num(city, "id"), "name", city.get("name")));
                    }
                }
                provinces.add(Json.map("id", Store.num(province, "id"), "name", province.get("name"), "cities", cities));
            }
            return Reply.ok(provinces);
        });
        router.service("/appPersonalCenter/machineBrands", r -> {
            // Every brand with its models, or those of the category (or brand) that "name" names
            String name = r.str("name");
            List<Object> brands = new ArrayList<>();
            for (Map<String, Object> brand : data.list("brands")) {
                Map<String, Object> category = data.find("categories", "id", brand.get("categoryId"));
                if (!name.isEmpty() && !name.equals(Store.str(category, "name")) && !name.equals(brand.get("name"))) {
                    continue;
                }
                List<Object> models = new ArrayList<>();
                for (Map<String, Object> model : data.list("models")) {
                    if (Store.same(model.get("brandId"), brand.get("id"))) {
                        models.add(Json.map("id", Store.num(model, "id"), "name", model.get("name")));
                    }
                }
                brands.add(Json.map("pid", Store.num(category, "id"), "pname", Store.str(category, "name"), "id", Store.num(brand, "id"),
                        "name", brand.get("name"), "letter", brand.get("enFirstChar"), "models", models));
            }
            return Reply.ok(brands);
        });
        router.service("/appPersonalCenter/feedback", r -> {
            Map<String, Object> user = user(store, r, "uid");
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入反馈内容");
            }
            store.add("feedback", Json.map("uid", user.get("id"), "contact", r.str("contact"), "content", r.str("content")));
            return Reply.ok();
        });
        router.service("/appUser/login", r -> {
            // By mobile or name and password; a QQ openId sent with them is bound to the user
            String name = r.str("username").trim();
            Map<String, Object> user = store.find("user", "mobile", name);
            if (user == null) {
                user = store.find("user", "username", name);
            }
            if (user == null || !Store.same(user.get("password"), r.str("password"))) {
                return Reply.fail("用户名或密码错误");
            }
            if (!r.str("qqOpenId").isEmpty()) {
                Map<String, Object> other = store.find("user", "qqOpenId", r.str("qqOpenId"));
                if (other != null && other != user) {
                    return Reply.fail("该QQ已绑定其他账号");
                }
                user.put("qqOpenId", r.str("qqOpenId"));
            }
            return Reply.ok(olderUser(store, user));
        });
        router.service("/appUser/sendSms", r -> {
            String mobile = r.str("mobile");
            String type = r.str("type");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            boolean known = store.find("user", "mobile", mobile) != null;
            if ("register".equals(type) && known) {
                return Reply.fail("该手机号已注册");
            }
            if (!"register".equals(type) && !known) {
                return Reply.fail("该手机号未注册");
            }
            String code = String.format("%06d", mRandom.nextInt(1_000_000));
            store.remove("code", c -> Store.same(c.get("mobile"), mobile));
            store.add("code", Json.map("mobile", mobile, "type", type, "code", code));
            System.out.println("mobile code for " + mobile + " (" + (type.isEmpty() ? "resetPasswd" : type) + "): " + code);
            return Reply.ok();
        });
        router.service("/appUser/resetPasswd", r -> {
            Map<String, Object> user = store.find("user", "mobile", r.str("mobile"));
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            AccountPart.checkCode(store, r.str("mobile"), r.str("code"));
            if (r.str("password").isEmpty()) {
                return Reply.fail("请输入密码");
            }
            user.put("password", r.str("password"));
            return Reply.ok();
        });
        // No request publishes a release, so the installed version is the newest
        router.service("/appVersion/checkUpdate", r -> Reply.ok(Json.map("hasNew", false,
                "versionCode", r.integer("versionCode", 0), "log", "", "url", "", "isCompatible", true)));
    }

    private static Map<String, Object> coinRow(Map<String, Object> user, int rank, long signs, long coins, long from, long to) {
        return Json.map("uid", user.get("id"), "rank", rank, "username", Store.str(user, "username"),
                "avatar", Store.str(user, "avatar"), "coin", signs * coins, "signCount", signs, "startTime", from, "endTime", to - 1);
    }

    /**
     * A user as UserEntity.newInstance reads one.
     */
    private static Map<String, Object> olderUser(Store store, Map<String, Object> user) {
        Object id = user.get("id");
        Set<String> days = new HashSet<>();
        for (Map<String, Object> sign : store.where("sign", s -> Store.same(s.get("uid"), id))) {
            days.add(Store.str(sign, "day"));
        }
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!days.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int serial = 0;
        while (days.contains(day.toString())) {
            serial++;
            day = day.minusDays(1);
        }
        return Json.map("uid", id, "username", Store.str(user, "username"), "avatar", Store.str(user, "avatar"),
                "mobile", Store.str(user, "mobile"), "qq", Store.str(user, "qq"), "province", Store.str(user, "province"),
                "city", Store.str(user, "city"), "occupation", Store.str(user, "occupation"), "machines", Store.str(user, "machines"),
                "stage", Store.str(user, "stage"), "theme", Store.num(user, "theme"), "coin", Store.num(user, "money"), "created", Store.num(user, "created") / 1000,
                "groupName", "", "signCon", serial, "signSum", days.size(),
                "myfocusnum", store.count("follow", f -> Store.same(f.get("uid"), id)),
                "myfansnum", store.count("follow", f -> Store.same(f.get("bUid"), id)),
                "mythreadnum", store.count("thread", t -> Store.same(t.get("uid"), id) && !"ask".equals(t.get("threadType"))));
    }

    /**
     * A followed user or a fan as FocusUserEntity and MyFansEntity read one: type 1 (a user),
     * "each" 1 when the two follow each other, the follow's time and the name's first letter.
     */
    private static Map<String, Object> followRow(Store store, Map<String, Object> other, Map<String, Object> user, Map<String, Object> follow) {
        String name = Store.str(other, "username");
        String first = name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(java.util.Locale.ROOT);
        return Json.map("uid", other.get("id"), "username", name, "avatar", Store.str(other, "avatar"), "type", 1,
                "each", follows(store, user, other) && follows(store, other, user) ? 1 : 0,
                "dateline", Store.num(follow, "created") / 1000, "letter", first.matches("[A-Z]") ? first : "#");
    }

    private static boolean follows(Store store, Map<String, Object> user, Map<String, Object> other) {
        return user != null && other != null && store.count("follow", f -> Store.same(f.get("uid"), user.get("id"))
                && Store.same(f.get("bUid"), other.get("id"))) > 0;
    }

    // Private letters and notices

    private void registerMessages(Router router, Store store, Data data) {
        router.service("/appMessage/send", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> other = store.byId("user", r.str("touid"));
            if (other == null || other == user) {
                return Reply.fail("收信人不存在");
            }
            if (r.str("message").trim().isEmpty()) {
                return Reply.fail("请输入内容");
            }
            Map<String, Object> letter = store.add("letter", Json.map("uid", user.get("id"), "toUid", other.get("id"),
                    "message", r.str("message"), "read", false));
            return Reply.ok(Json.map("id", letter.get("id")));
        });
        router.service("/appMessage/letterList", r -> {
            // One row a person the user exchanged letters with, the latest letter's, newest first;
            // isNew when a letter from that person is unread
            Map<String, Object> user = user(store, r, "uid");
            Object id = user.get("id");
            Map<String, Map<String, Object>> latest = new java.util.LinkedHashMap<>();
            for (Map<String, Object> letter : Views.newestFirst(store.where("letter", l -> Store.same(l.get("uid"), id) || Store.same(l.get("toUid"), id)))) {
                latest.putIfAbsent(Store.same(letter.get("uid"), id) ? Store.str(letter, "toUid") : Store.str(letter, "uid"), letter);
            }
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : latest.entrySet()) {
                Map<String, Object> other = store.byId("user", e.getKey());
                boolean unread = store.count("letter", l -> Store.same(l.get("uid"), e.getKey()) && Store.same(l.get("toUid"), id)
                        && !Boolean.TRUE.equals(l.get("read"))) > 0;
                rows.add(Json.map("pmid", e.getValue().get("id"), "uid", Store.num(other, "id"), "username", Store.str(other, "username"),
                        "avatar", Store.str(other, "avatar"), "message", e.getValue().get("message"), "isNew", unread ? 1 : 0,
                        "dateline", Store.num(e.getValue(), "created") / 1000));
            }
            return Reply.ok(Store.page(rows, r.integer("page", 1), PAGE_SIZE));
        });
        router.service("/appMessage/chatHistory", r -> {
            // The letters between the two users written after lastTime (seconds), oldest first
            Map<String, Object> user = user(store, r, "uid");
            String other = r.str("touid");
            long after = r.str("lastTime").isEmpty() ? 0 : Long.parseLong(r.str("lastTime"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> letter : store.where("letter", l -> (Store.same(l.get("uid"), user.get("id")) && Store.same(l.get("toUid"), other)
                    || Store.same(l.get("uid"), other) && Store.same(l.get("toUid"), user.get("id"))) && Store.num(l, "created") / 1000 > after)) {
                Map<String, Object> writer = store.byId("user", letter.get("uid"));
                if (Store.same(letter.get("toUid"), user.get("id"))) {
                    letter.put("read", true);
                }
                list.add(Json.map("uid", letter.get("uid"), "username", Store.str(writer, "username"), "avatar", Store.str(writer, "avatar"),
                        "message", letter.get("message"), "dateline", Store.num(letter, "created") / 1000));
            }
            return Reply.ok(list);
        });
        router.service("/appMessage/replyMe", r -> {
            // Replies to the user's threads and comments on their replies (the forum's "post" notices)
            Map<String, Object> user = user(store, r, "uid");
            List<Map<String, Object>> notices = Views.newestFirst(store.where("notice", n -> Store.same(n.get("uid"), user.get("id"))
                    && "post".equals(n.get("kind"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> notice : Store.page(notices, r.integer("page", 1), PAGE_SIZE)) {
                notice.put("read", true);
                Map<String, Object> thread = store.byId("thread", notice.get("tid"));
                Map<String, Object> post = store.byId("post", notice.get("pid"));
                Map<String, Object> comment = store.byId("comment", notice.get("commentId"));
                Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
                // What was replied to: the quoted or commented reply, else the thread itself
                Map<String, Object> quoted = comment != null ? post : store.byId("post", Store.str(post, "quote"));
                Map<String, Object> quotedAuthor = store.byId("user", quoted != null ? quoted.get("uid") : Store.str(thread, "uid"));
                int floor = floor(store, post);
                list.add(Json.map("rid", notice.get("id"), "tid", Store.num(notice, "tid"), "pid", Store.num(notice, "pid"),
                        "authorid", Store.num(notice, "actionUid"), "author", Store.str(actor, "username"),
                        "forumName", Store.str(thread == null ? null : data.find("boards", "id", thread.get("forumId")), "name"), "avatar", Store.str(actor, "avatar"),
                        "message", comment != null ? Store.str(comment, "content") : Store.str(post, "message"),
                        "quote", Json.map("uid", Store.num(quotedAuthor, "id"), "username", Store.str(quotedAuthor, "username"),
                                "message", quoted != null ? Store.str(quoted, "message") : Store.str(thread, "subject"),
                                "dateline", Store.num(quoted != null ? quoted : thread, "created") / 1000),
                        "page", (floor - 1) / PAGE_SIZE + 1, "floor", floor, "dateline", Store.num(notice, "created") / 1000, "groupTitle", ""));
            }
            return Reply.ok(list);
        });
        router.service("/appMessage/msgCenter", r -> {
            // Unread counts and the latest text of the system and reply notices; managers' messages
            // and red packets are made by no request, so there are none
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> answer = Json.map();
            for (String[] kind : new String[][]{{"system", "system"}, {"post", "reply"}}) {
                List<Map<String, Object>> notices = Views.newestFirst(store.where("notice", n -> Store.same(n.get("uid"), user.get("id"))
                        && kind[0].equals(n.get("kind"))));
                answer.put(kind[1] + "Num", notices.stream().filter(n -> !Boolean.TRUE.equals(n.get("read"))).count());
                answer.put(kind[1] + "Msg", notices.isEmpty() ? "" : notices.get(0).get("message"));
            }
            answer.putAll(Json.map("adminNum", 0, "adminMsg", "", "privateMsgNum", 0, "privateMsgList", List.of()));
            return Reply.ok(answer);
        });
        Route noPacket = r -> {
            user(store, r, "uid");
            return Reply.fail("红包不存在");
        };
        router.service("/appMessage/redPacket", noPacket);
        router.service("/appMessage/collectRedPacket", noPacket);
        router.service("/appMessage/systemInform", r -> {
            // The user's system notices (follows and the like); no request makes announcements or
            // managers' messages, so those types have none
            Map<String, Object> user = user(store, r, "uid");
            String type = r.str("type");
            List<Object> list = new ArrayList<>();
            if (type.isEmpty() || "system".equals(type) || "notice".equals(type)) {
                List<Map<String, Object>> notices = Views.newestFirst(store.where("notice", n -> Store.same(n.get("uid"), user.get("id"))
                        && "system".equals(n.get("kind"))));
                for (Map<String, Object> notice : Store.page(notices, r.integer("page", 1), PAGE_SIZE)) {
                    Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
                    list.add(Json.map("sid", notice.get("id"), "message", notice.get("message"), "dateline", Store.num(notice, "created") / 1000,
                            "new", Boolean.TRUE.equals(notice.get("read")) ? 0 : 1, "type", "notice", "avatar", Store.str(actor, "avatar"), "sub", 0));
                }
            }
            return Reply.ok(list);
        });
        router.service("/appMessage/informDetail", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> notice = store.find("notice", "id", r.str("id"));
            if (notice == null || !Store.same(notice.get("uid"), user.get("id"))) {
                return Reply.fail("消息不存在");
            }
            notice.put("read", true);
            Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
            return Reply.ok(Json.map("author", actor == null ? "系统" : Store.str(actor, "username"), "groupName", "",
                    "dateline", Views.date(Store.num(notice, "created")), "message", notice.get("message")));
        });
        router.service("/appMessage/markRead", r -> {
            Map<String, Object> user = user(store, r, "uid");
            List<String> ids = ids(r.str("ids"));
            List<Map<String, Object>> notices = store.where("notice", n -> Store.same(n.get("uid"), user.get("id"))
                    && ids.contains(Store.str(n, "id")));
            for (Map<String, Object> notice : notices) {
                notice.put("read", true);
            }
            return notices.isEmpty() ? Reply.fail("消息不存在") : Reply.ok();
        });
        router.service("/appMessage/allRead", r -> {
            Map<String, Object> user = user(store, r, "uid");
            for (Map<String, Object> notice : store.where("notice", n -> Store.same(n.get("uid"), user.get("id")))) {
                notice.put("read", true);
            }
            return Reply.ok();
        });
        router.service("/appMessage/delete", r -> {
            // "replyMe": reply notices; "privateMessage": the conversations with the users whose ids
            // are sent (the letter list's rows are people); else system notices
            Map<String, Object> user = user(store, r, "uid");
            List<String> ids = ids(r.str("ids"));
            String type = r.str("type");
            Object id = user.get("id");
            int removed = "privateMessage".equals(type)
                    ? store.remove("letter", l -> Store.same(l.get("uid"), id) && ids.contains(Store.str(l, "toUid"))
                    || Store.same(l.get("toUid"), id) && ids.contains(Store.str(l, "uid")))
                    : store.remove("notice", n -> ids.contains(Store.str(n, "id")) && Store.same(n.get("uid"), id)
                    && ("replyMe".equals(type) ? "post" : "system").equals(n.get("kind")));
            return removed > 0 ? Reply.ok() : Reply.fail("消息不存在");
        });
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split("[^0-9]+")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    // Threads: detail page, replies, images, favourites, the user's posts and replies

    private void registerThreads(Router router, Store store, Data data) {
        router.service("/appThread/threadWeb", r -> {
            Map<String, Object> thread = ForumPart.thread(store, r.str("tid"));
            Map<String, Object> viewer = store.byId("user", r.str("uid"));
            Store.add(thread, "views", 1);
            if (viewer != null) {
                store.add("view", Json.map("uid", viewer.get("id"), "tid", thread.get("id")));
            }
            // A page holds PAGE_SIZE floors; the "pageSize" the app sends is non-zero in its
            // data-saving mode, whose page links its images instead of showing them
            int size = PAGE_SIZE;
            Object author = thread.get("uid");
            int floors = 1 + store.count("post", p -> Store.same(p.get("tid"), thread.get("id")));
            int authorFloors = 1 + store.count("post", p -> Store.same(p.get("tid"), thread.get("id")) && Store.same(p.get("uid"), author));
            Map<String, Object> view = Views.thread(store, thread, viewer);
            String url = "https://bbs.board.example" + PAGE_PATH + "?tid=" + thread.get("id") + "&saveMeter=" + (r.integer("pageSize", 0) > 0 ? 1 : 0);
            return Reply.ok(Json.map("title", thread.get("subject"), "shareContent", view.get("summary"), "shareUrl", view.get("threadUrl"),
                    "totalPage", (floors - 1) / size + 1, "totalPageAuthor", (authorFloors - 1) / size + 1,
                    "threadUrl", url, "threadUrlAuthor", url + "&authorid=" + author, "favor", "1".equals(view.get("isFavor")) ? 1 : 0));
        });
        router.add("bbs.board.example", PAGE_PATH, r -> new Reply.Raw("text/html; charset=utf-8",
                threadPage(store, r).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        router.service("/appThread/postImages", r -> {
            // "t<tid>" names the thread's own images (the page's first floor), else a reply's
            String pid = r.str("pid");
            List<Object> urls = new ArrayList<>();
            if (pid.startsWith("t")) {
                for (Object image : Views.images(content(ForumPart.thread(store, pid.substring(1))))) {
                    urls.add(((Map<?, ?>) image).get("url"));
                }
            } else {
                Map<String, Object> post = store.byId("post", pid);
                if (post == null) {
                    return Reply.fail("回复不存在");
                }
                urls.addAll(imageUrls(store, Store.str(post, "attids")));
            }
            return Reply.ok(urls);
        });
        router.service("/appThread/reply", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> thread = ForumPart.thread(store, r.str("tid"));
            String message = r.str("message");
            String text = plain(message);
            String attids = String.join(",", attached(message));
            if (text.isEmpty() && attids.isEmpty()) {
                return Reply.fail("请输入回复内容");
            }
            Map<String, Object> quoted = store.byId("post", r.str("repquote"));
            Map<String, Object> post = store.add("post", Json.map("tid", thread.get("id"), "uid", user.get("id"), "message", text,
                    "attids", attids, "video", "", "quote", quoted != null && Store.same(quoted.get("tid"), thread.get("id")) ? quoted.get("id") : ""));
            thread.put("lastpost", post.get("id"));
            ForumPart.notifyAuthor(store, thread, user, "post", post, text);
            return Reply.ok(Json.map("pid", post.get("id")));
        });
        router.service("/appThread/uploadImage", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Request.Upload upload = r.files.get("image");
            if (upload == null || upload.data.length == 0) {
                return Reply.fail("请选择图片");
            }
            Map<String, Object> image = store.add("image", Json.map("uid", user.get("id"), "url", store.keepUpload(Router.IMAGES, upload)));
            return Reply.ok(Json.map("id", String.valueOf(image.get("id")), "addtime", Store.num(image, "created") / 1000,
                    "path1", image.get("url"), "path2", image.get("url"), "path3", image.get("url")));
        });
        router.service("/appThread/accessLog", r -> {
            store.add("accessLog", Json.map("authorId", r.str("authorId"), "token", r.str("token"), "href", r.str("href"),
                    "pid", r.str("pid"), "from", r.str("from")));
            return Reply.ok();
        });
        router.service("/appPersonalCenter/favourite", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> thread = ForumPart.thread(store, r.str("id"));
            if (store.count("favourite", f -> Store.same(f.get("tid"), thread.get("id")) && Store.same(f.get("uid"), user.get("id"))) == 0) {
                store.add("favourite", Json.map("tid", thread.get("id"), "uid", user.get("id")));
            }
            return Reply.ok();
        });
        router.service("/appPersonalCenter/deleteFavourite", r -> {
            Map<String, Object> user = user(store, r, "uid");
            List<String> ids = ids(r.str("ids"));
            int removed = store.remove("favourite", f -> Store.same(f.get("uid"), user.get("id")) && ids.contains(Store.str(f, "tid")));
            return removed > 0 ? Reply.ok() : Reply.fail("还没有收藏");
        });
        router.service("/appPersonalCenter/myFavourites", r -> {
            Map<String, Object> user = user(store, r, "uid");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> favourite : Store.page(Views.newestFirst(store.where("favourite", f -> Store.same(f.get("uid"), user.get("id")))),
                    r.integer("page", 1), PAGE_SIZE)) {
                Map<String, Object> thread = store.byId("thread", favourite.get("tid"));
                if (thread != null) {
                    rows.add(threadRow(store, data, thread));
                }
            }
            return Reply.ok(rows);
        });
        Route newest = r -> {
            // Every board's threads, newest first, with their board's counts
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(Views.newestFirst(store.where("thread", t -> !"ask".equals(t.get("threadType")))),
                    r.integer("page", 1), PAGE_SIZE)) {
                rows.add(boardThreadRow(store, data, thread));
            }
            return Reply.ok(rows);
        };
        router.service("/appThread/newThreads", newest);
        // The older home's list is the same
        router.service("/appThread/indexList", newest);
        router.service("/appBanner/list", r -> {
            // The older home's banners: the forum's own (place "bbs"), each its picture and link
            List<Object> banners = new ArrayList<>();
            for (Map<String, Object> ad : data.list("banners")) {
                if ("bbs".equals(ad.get("place"))) {
                    banners.add(Json.map("pic", Store.str(ad, "img"), "link", Store.str(ad, "url")));
                }
            }
            return Reply.ok(banners);
        });
        router.service("/appForum/forumList", r -> {
            // Each board group as a title row, then its boards with their counts
            long today = millis(java.time.LocalDate.now());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> group : data.list("boardGroups")) {
                rows.add(Json.map("fid", Store.num(group, "id"), "fup", 0, "name", group.get("name"), "displayorder", rows.size(), "isTitle", 1));
                for (Map<String, Object> board : data.list("boards")) {
                    if (!Store.same(board.get("groupId"), group.get("id"))) {
                        continue;
                    }
                    List<Map<String, Object>> threads = store.where("thread", t -> Store.same(t.get("forumId"), board.get("id")));
                    List<Map<String, Object>> posts = store.where("post", p -> threads.stream().anyMatch(t -> Store.same(t.get("id"), p.get("tid"))));
                    long todayPosts = threads.stream().filter(t -> Store.num(t, "created") >= today).count()
                            + posts.stream().filter(p -> Store.num(p, "created") >= today).count();
                    rows.add(Json.map("fid", Store.num(board, "id"), "fup", Store.num(group, "id"), "name", board.get("name"),
                            "displayorder", rows.size(), "threads", threads.size(), "posts", threads.size() + posts.size(),
                            "todayposts", todayPosts, "icon", Store.str(board, "icon"), "description", Store.str(board, "description"),
                            "isTitle", 0));
                }
            }
            return Reply.ok(rows);
        });
        router.service("/appThread/postTypes", r -> {
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> type : threadTypes(data, r.str("fid"))) {
                types.add(Json.map("typeid", type.get("typeid"), "typename", type.get("typename")));
            }
            return Reply.ok(types);
        });
        router.service("/appThread/threadList", r -> {
            // A board's threads of the type asked (0: any), digest ones only with digest 1, by the
            // last reply (lastpost) or by when they were posted (postdate), newest first
            String typeId = r.str("typeid");
            boolean digest = "1".equals(r.str("digest"));
            List<Map<String, Object>> threads = store.where("thread", t -> Store.same(t.get("forumId"), r.str("fid"))
                    && ("0".equals(typeId) || typeId.isEmpty() || Store.same(t.get("typeId"), typeId)) && (!digest || "1".equals(Store.str(t, "digest"))));
            boolean byLastPost = !"postdate".equals(r.str("orderby"));
            threads.sort((a, b) -> Long.compare(byLastPost ? lastPost(store, b) : Store.num(b, "created"),
                    byLastPost ? lastPost(store, a) : Store.num(a, "created")));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, r.integer("page", 1), PAGE_SIZE)) {
                rows.add(boardThreadRow(store, data, thread));
            }
            return Reply.ok(Json.map("pageCount", (threads.size() + PAGE_SIZE - 1) / PAGE_SIZE, "list", rows));
        });
        router.service("/appThread/stickList", r -> {
            // A board's threads stuck to its top, highest level first; no request sticks one
            List<Map<String, Object>> stuck = store.where("thread", t -> Store.same(t.get("forumId"), r.str("fid")) && Store.num(t, "stick") > 0);
            stuck.sort((a, b) -> Long.compare(Store.num(b, "stick"), Store.num(a, "stick")));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : stuck) {
                Map<String, Object> row = boardThreadRow(store, data, thread);
                row.put("stick", Store.num(thread, "stick"));
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        router.service("/appThread/digestList", r -> {
            // The threads marked digest or original (source) of the boards of a machine category; no
            // request marks a thread either way, so both lists stay empty
            String source = "original".equals(r.str("source")) ? "original" : "digest";
            String category = CATEGORIES.getOrDefault(r.str("category"), "");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(Views.newestFirst(store.where("thread", t -> "1".equals(Store.str(t, source))
                    && inCategory(data, t, r.str("category"), category))), r.integer("page", 1), PAGE_SIZE)) {
                rows.add(boardThreadRow(store, data, thread));
            }
            return Reply.ok(rows);
        });
        router.service("/appThread/topList", r -> {
            // The threads posted in the period (day, week, month, season), most replies first, then views
            int days = Map.of("day", 1, "week", 7, "month", 30, "season", 90).getOrDefault(r.str("type"), 1);
            long from = System.currentTimeMillis() - days * 86_400_000L;
            List<Map<String, Object>> threads = store.where("thread", t -> !"ask".equals(t.get("threadType")) && Store.num(t, "created") >= from);
            threads.sort((a, b) -> {
                int byReplies = Integer.compare(store.count("post", p -> Store.same(p.get("tid"), b.get("id"))),
                        store.count("post", p -> Store.same(p.get("tid"), a.get("id"))));
                return byReplies != 0 ? byReplies : Long.compare(Store.num(b, "views"), Store.num(a, "views"));
            });
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(threads, r.integer("page", 1), PAGE_SIZE)) {
                Map<String, Object> row = boardThreadRow(store, data, thread);
                row.put("totalPageNum", (store.count("post", p -> Store.same(p.get("tid"), thread.get("id"))) + PAGE_SIZE) / PAGE_SIZE);
                rows.add(row);
            }
            return Reply.ok(rows);
        });
        router.service("/appSearch/search", r -> {
            // Threads whose title or text holds the keyword, or (type "user") the threads of the users
            // whose names hold it, newest first; every answer counts both and the pages of the one asked
            String keyword = r.str("keyword").trim();
            if (keyword.isEmpty()) {
                return Reply.fail("请输入关键字");
            }
            store.add("search", Json.map("keywords", keyword));
            List<Map<String, Object>> users = store.where("user", u -> Store.str(u, "username").contains(keyword));
            List<Map<String, Object>> found = Views.newestFirst(store.where("thread", t -> !"ask".equals(t.get("threadType"))
                    && (Store.str(t, "subject").contains(keyword) || Store.str(t, "text").contains(keyword))));
            List<Map<String, Object>> byUsers = Views.newestFirst(store.where("thread", t -> !"ask".equals(t.get("threadType"))
                    && users.stream().anyMatch(u -> Store.same(u.get("id"), t.get("uid")))));
            List<Map<String, Object>> listed = "user".equals(r.str("type")) ? byUsers : found;
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(listed, r.integer("page", 1), PAGE_SIZE)) {
                rows.add(boardThreadRow(store, data, thread));
            }
            return Reply.ok(Json.map("pageAll", (listed.size() + PAGE_SIZE - 1) / PAGE_SIZE, "threadCount", found.size(),
                    "userCount", users.size(), "list", rows));
        });
        router.service("/appSearch/user", r -> {
            Map<String, Object> user = store.find("user", "username", r.str("username").trim());
            return user == null ? Reply.fail("用户不存在") : Reply.ok(Json.map("uid", user.get("id"), "username", user.get("username")));
        });
        router.service("/appPersonalCenter/myPosts", r -> {
            Map<String, Object> user = user(store, r, "uid");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> thread : Store.page(Views.newestFirst(store.where("thread", t -> Store.same(t.get("uid"), user.get("id"))
                    && !"ask".equals(t.get("threadType")))), r.integer("page", 1), PAGE_SIZE)) {
                rows.add(threadRow(store, data, thread));
            }
            return Reply.ok(rows);
        });
        router.service("/appPersonalCenter/myReplies", r -> {
            Map<String, Object> user = user(store, r, "uid");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> post : Store.page(Views.newestFirst(store.where("post", p -> Store.same(p.get("uid"), user.get("id")))),
                    r.integer("page", 1), PAGE_SIZE)) {
                Map<String, Object> thread = store.byId("thread", post.get("tid"));
                if (thread == null || "ask".equals(thread.get("threadType"))) {
                    continue;
                }
                Map<String, Object> quoted = store.byId("post", Store.str(post, "quote"));
                Map<String, Object> quotedAuthor = quoted == null ? null : store.byId("user", quoted.get("uid"));
                int floor = floor(store, post);
                rows.add(Json.map("pid", post.get("id"), "tid", thread.get("id"), "authorid", user.get("id"),
                        "author", Store.str(user, "username"), "title", thread.get("subject"), "message", post.get("message"),
                        "quoteUid", Store.num(quotedAuthor, "id"), "quoteUser", Store.str(quotedAuthor, "username"),
                        "quoteMessage", Store.str(quoted, "message"),
                        "replies", store.count("post", p -> Store.same(p.get("tid"), thread.get("id"))),
                        "page", (floor - 1) / PAGE_SIZE + 1, "floor", floor, "dateline", Store.num(post, "created") / 1000));
            }
            return Reply.ok(rows);
        });
    }

    private static final String PAGE_PATH = "/bbsapph5/detail.html";

    /**
     * A reply's floor in its thread (the thread itself is floor 1); 0 for none.
     */
    private static int floor(Store store, Map<String, Object> post) {
        if (post == null) {
            return 0;
        }
        List<Map<String, Object>> posts = store.where("post", p -> Store.same(p.get("tid"), post.get("tid")));
        return posts.indexOf(post) + 2;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> content(Map<String, Object> thread) {
        return (List<Object>) thread.get("items");
    }

    private static List<String> attached(String message) {
        List<String> ids = new ArrayList<>();
        Matcher m = ATTACH.matcher(message);
        while (m.find()) {
            ids.add(m.group(1));
        }
        return ids;
    }

    /**
     * The text of a reply as the reply screen writes it (Html.toHtml of each input, images as
     * [attach]id[/attach][desc]html[/desc]): tags and image marks dropped, entities decoded.
     */
    private static String plain(String message) {
        String text = ATTACH.matcher(message).replaceAll("").replaceAll("\\[/?desc\\]", "")
                .replaceAll("(?i)<br\\s*/?>|</p>", "\n").replaceAll("<[^>]*>", "");
        Matcher entity = Pattern.compile("&#(\\d+);").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (entity.find()) {
            entity.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(entity.group(1))))));
        }
        entity.appendTail(sb);
        return sb.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&nbsp;", " ")
                .replace("&amp;", "&").trim();
    }

    private static List<Object> imageUrls(Store store, String attids) {
        List<Object> urls = new ArrayList<>();
        for (String id : ids(attids)) {
            Map<String, Object> image = store.byId("image", id);
            if (image != null) {
                urls.add(image.get("url"));
            }
        }
        return urls;
    }

    /**
     * A thread as the older lists read one (UserThreadEntity, MyPostEntity, MyFavouriteThreadEntity);
     * a moment, which has no subject, is titled with its text.
     */
    private static Map<String, Object> threadRow(Store store, Data data, Map<String, Object> thread) {
        Map<String, Object> view = Views.thread(store, thread, null);
        String forum = Store.str(data.find("boards", "id", thread.get("forumId")), "name");
        Object title = Store.str(thread, "subject").isEmpty() ? view.get("summary") : thread.get("subject");
        return Json.map("tid", thread.get("id"), "title", title, "url", view.get("threadUrl"),
                "forum", Json.map("name", forum), "forumName", forum, "author", view.get("username"), "authorid", thread.get("uid"),
                "dateline", Store.num(thread, "created") / 1000, "views", Store.num(thread, "views"),
                "replies", Long.parseLong(String.valueOf(view.get("replies"))),
                "haspic", ((List<?>) view.get("images")).isEmpty() ? 0 : 1, "digest", 0);
    }

    /** When a thread was last replied to, or posted when it has no reply. */
    private static long lastPost(Store store, Map<String, Object> thread) {
        long last = Store.num(thread, "created");
        for (Map<String, Object> post : store.where("post", p -> Store.same(p.get("tid"), thread.get("id")))) {
            last = Math.max(last, Store.num(post, "created"));
        }
        return last;
    }

    /**
     * A thread as the older thread lists read one (NewThreadEntity, SearchResultThreadEntity), with
     * its board's thread count and today's.
     */
    private static Map<String, Object> boardThreadRow(Store store, Data data, Map<String, Object> thread) {
        long today = millis(java.time.LocalDate.now());
        Map<String, Object> row = threadRow(store, data, thread);
        Map<String, Object> board = data.find("boards", "id", thread.get("forumId"));
        List<Map<String, Object>> boardThreads = store.where("thread", t -> Store.same(t.get("forumId"), thread.get("forumId")));
        row.putAll(Json.map("hasPic", row.get("haspic"), "isDigest", 0, "original", 0, "forumId", Store.num(board, "id"),
                "forumThreads", boardThreads.size(), "forumIcon", Store.str(board, "icon"),
                "forumTodayPost", boardThreads.stream().filter(t -> Store.num(t, "created") >= today).count()));
        return row;
    }

    /**
     * The thread detail page that threadUrl names: the thread (floor 1) and its replies, a page of
     * PAGE_SIZE floors, or the author's floors only with authorid; each floor has its anchor
     * ("floorN") and the links the app's web view handles (quavelia://user, reply, img). With
     * saveMeter 1 images are links ("[图片]") rather than shown.
     */
    private static String threadPage(Store store, Request r) {
        Map<String, Object> thread = store.byId("thread", r.str("tid"));
        if (thread == null) {
            return "<html><body><p>帖子不存在或已删除</p></body></html>";
        }
        String authorId = r.str("authorid");
        List<Map<String, Object>> floors = new ArrayList<>();
        floors.add(thread);
        floors.addAll(store.where("post", p -> Store.same(p.get("tid"), thread.get("id"))));
        Predicate<Map<String, Object>> shown = f -> authorId.isEmpty() || Store.same(f.get("uid"), authorId);
        boolean saveMeter = "1".equals(r.str("saveMeter"));
        List<Map<String, Object>> page = Store.page(new ArrayList<>(floors.stream().filter(shown).toList()), r.integer("page", 1), PAGE_SIZE);
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(Store.str(thread, "subject")))
                .append("</title></head><body><h1>").append(escape(Store.str(thread, "subject"))).append("</h1>");
        for (Map<String, Object> f : page) {
            int floor = floors.indexOf(f) + 1;
            Map<String, Object> author = store.byId("user", f.get("uid"));
            String name = Store.str(author, "username");
            html.append("<div class=\"floor\"><a name=\"floor").append(floor).append("\"></a><p><a href=\"quavelia://user?uid=")
                    .append(f.get("uid")).append("\">").append(escape(name)).append("</a> ").append(floor).append("#")
                    .append(" ").append(Views.date(Store.num(f, "created"))).append("</p>");
            List<Object> images;
            String pid;
            if (f == thread) {
                html.append("<p>").append(escape(Store.str(thread, "text"))).append("</p>");
                images = new ArrayList<>();
                for (Object image : Views.images(content(thread))) {
                    images.add(((Map<?, ?>) image).get("url"));
                }
                pid = "t" + thread.get("id");
            } else {
                Map<String, Object> quoted = store.byId("post", Store.str(f, "quote"));
                if (quoted != null) {
                    html.append("<blockquote>").append(escape(Store.str(store.byId("user", quoted.get("uid")), "username"))).append(": ")
                            .append(escape(Store.str(quoted, "message"))).append("</blockquote>");
                }
                html.append("<p>").append(escape(Store.str(f, "message"))).append("</p>");
                images = imageUrls(store, Store.str(f, "attids"));
                pid = String.valueOf(f.get("id"));
            }
            for (Object url : images) {
                html.append("<a href=\"quavelia://img?pid=").append(pid).append("&url=").append(encode(String.valueOf(url)))
                        .append(saveMeter ? "\">[图片]</a>" : "\"><img src=\"" + url + "\" width=\"100%\"></a>");
            }
            html.append("<p><a href=\"quavelia://reply?repquote=").append(f == thread ? "0" : f.get("id"))
                    .append("&repquoteauthor=").append(encode(name)).append("\">回复</a></p></div>");
        }
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String encode(String text) {
        return java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8);
    }

    // The community circle: posts, comments and the notices they leave

    private void registerCommunity(Router router, Store store) {
        router.service("/appCommunity/send", r -> {
            Map<String, Object> user = user(store, r, "uid");
            String content = r.str("content");
            String text = ATTACH.matcher(content).replaceAll("").trim();
            List<String> images = attached(content);
            if (text.isEmpty() && images.isEmpty()) {
                return Reply.fail("请输入内容");
            }
            Map<String, Object> post = store.add("community", Json.map("uid", user.get("id"), "content", text,
                    "images", String.join(",", images), "location", r.str("location"), "type", r.str("type")));
            return Reply.ok(Json.map("cid", post.get("id")));
        });
        router.service("/appCommunity/list", r -> {
            // Type 1: the posts of the people the user follows; else everyone's
            Map<String, Object> viewer = store.byId("user", r.str("uid"));
            boolean followed = "1".equals(r.str("type"));
            List<Map<String, Object>> posts = Views.newestFirst(store.where("community", c -> !followed
                    || follows(store, viewer, store.byId("user", c.get("uid")))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> post : Store.page(posts, r.integer("page", 1), PAGE_SIZE)) {
                list.add(community(store, post, viewer, LIST_COMMENTS));
            }
            Object user = viewer == null ? null : Json.map("uid", viewer.get("id"), "avatar", Store.str(viewer, "avatar"));
            int unread = viewer == null ? 0 : store.count("communityNotice", n -> Store.same(n.get("uid"), viewer.get("id"))
                    && !Boolean.TRUE.equals(n.get("read")));
            return Reply.ok(Json.map("user", user, "message", unread, "communityList", list));
        });
        router.service("/appCommunity/detail", r -> {
            Map<String, Object> post = store.byId("community", r.str("cid"));
            return post == null ? Reply.fail("动态不存在或已删除") : Reply.ok(community(store, post, null, Integer.MAX_VALUE));
        });
        router.service("/appCommunity/comment", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> post = store.byId("community", r.str("cid"));
            if (post == null) {
                return Reply.fail("动态不存在或已删除");
            }
            Map<String, Object> target = "0".equals(r.str("commentId", "0")) ? null : store.byId("communityComment", r.str("commentId"));
            if (!"0".equals(r.str("commentId", "0")) && (target == null || !Store.same(target.get("cid"), post.get("id")))) {
                return Reply.fail("评论不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入评论内容");
            }
            Map<String, Object> comment = store.add("communityComment", Json.map("cid", post.get("id"), "uid", user.get("id"),
                    "content", r.str("content"), "toUid", target == null ? "" : target.get("uid")));
            // A notice for the post's author and for the author of the comment answered
            Set<Object> told = new HashSet<>();
            for (Object uid : new Object[]{post.get("uid"), target == null ? null : target.get("uid")}) {
                if (uid != null && !Store.same(uid, user.get("id")) && told.add(String.valueOf(uid))) {
                    store.add("communityNotice", Json.map("uid", uid, "cid", post.get("id"), "actionUid", user.get("id"),
                            "content", r.str("content"), "read", false));
                }
            }
            return Reply.ok(Json.map("id", comment.get("id")));
        });
        router.service("/appCommunity/userList", r -> {
            Map<String, Object> user = user(store, r, "uid");
            Map<String, Object> viewer = store.byId("user", r.str("viewUid"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> post : Store.page(Views.newestFirst(store.where("community", c -> Store.same(c.get("uid"), user.get("id")))),
                    r.integer("page", 1), PAGE_SIZE)) {
                Map<String, Object> view = community(store, post, viewer, 0);
                list.add(Json.map("cid", view.get("cid"), "content", view.get("content"), "images", view.get("images"),
                        "dateline", view.get("dateline"), "reply", view.get("reply")));
            }
            return Reply.ok(Json.map("communityList", list, "user", olderUser(store, user), "focus", follows(store, viewer, user) ? 1 : 0));
        });
        router.service("/appCommunity/news", r -> {
            Map<String, Object> user = user(store, r, "uid");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> notice : Views.newestFirst(store.where("communityNotice", n -> Store.same(n.get("uid"), user.get("id"))))) {
                notice.put("read", true);
                Map<String, Object> actor = store.byId("user", notice.get("actionUid"));
                list.add(Json.map("cid", notice.get("cid"), "avatar", Store.str(actor, "avatar"), "username", Store.str(actor, "username"),
                        "content", notice.get("content"), "dateline", Store.num(notice, "created") / 1000));
            }
            return Reply.ok(list);
        });
    }

    // Car stickers: the kinds from the data file, applications kept for review

    private void registerStickers(Router router, Store store, Data data) {
        router.service("/appSticker/stickerList", r -> {
            List<Object> stickers = new ArrayList<>();
            for (Map<String, Object> sticker : data.list("stickers")) {
                stickers.add(Json.map("sid", Store.num(sticker, "sid"), "pic", Store.str(sticker, "pic"), "name", sticker.get("name")));
            }
            return Reply.ok(stickers);
        });
        router.service("/appSticker/apply", r -> {
            // stickers: {"<sticker id>": "<count>"}
            Map<String, Object> user = user(store, r, "uid");
            if (r.str("name").trim().isEmpty() || r.str("address").trim().isEmpty() || r.str("mobile").trim().isEmpty()) {
                return Reply.fail("请填写收件人、地址和电话");
            }
            List<Object> chosen = new ArrayList<>();
            Object parsed = r.str("stickers").trim().startsWith("{") ? Json.parse(r.str("stickers")) : null;
            if (parsed instanceof Map) {
                for (Map.Entry<?, ?> e : ((Map<?, ?>) parsed).entrySet()) {
                    Map<String, Object> sticker = data.find("stickers", "sid", e.getKey());
                    long number = Store.num(Json.map("n", e.getValue()), "n");
                    if (sticker != null && number > 0) {
                        chosen.add(Json.map("id", Store.num(sticker, "sid"), "name", sticker.get("name"),
                                "pic", Store.str(sticker, "pic"), "number", number));
                    }
                }
            }
            if (chosen.isEmpty()) {
                return Reply.fail("请选择车贴");
            }
            Map<String, Object> apply = store.add("stickerApply", Json.map("uid", user.get("id"), "name", r.str("name"),
                    "address", r.str("address"), "mobile", r.str("mobile"), "stickers", chosen, "status", 0));
            apply.put("ordernumber", "CT" + Views.day(Store.num(apply, "created")).replace("-", "") + apply.get("id"));
            return Reply.ok(Json.map("pid", apply.get("id"), "ordernumber", apply.get("ordernumber")));
        });
        router.service("/appSticker/applyUser", r -> {
            Map<String, Object> last = lastApplication(store, user(store, r, "uid"));
            return Reply.ok(last == null ? Json.map() : Json.map("name", last.get("name"), "mobile", last.get("mobile"),
                    "address", last.get("address")));
        });
        router.service("/appSticker/progress", r -> {
            // No request reviews or ships an application, so it stays under review (status 0)
            // with no courier
            Map<String, Object> last = lastApplication(store, user(store, r, "uid"));
            return Reply.ok(last == null ? Json.map() : Json.map("pid", last.get("id"), "ordernumber", last.get("ordernumber"),
                    "expressnumber", "", "company", "", "companyen", "", "dateline", Store.num(last, "created") / 1000,
                    "status", last.get("status"), "applysticker", last.get("stickers")));
        });
        // Courier tracking: no application is ever shipped, so no courier number is known
        router.service("/appSticker/express", r -> Reply.fail("没有该快递单号的物流信息"));
    }

    // Posting: the boards and their thread types, a thread, a job thread with its options

    private void registerPosting(Router router, Store store, Data data) {
        router.service("/appThread/postMeta", r -> {
            // Each board group as a title row, then its boards with their thread types
            user(store, r, "uid");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> group : data.list("boardGroups")) {
                rows.add(Json.map("fid", 0, "name", group.get("name"), "isTitle", true, "types", List.of()));
                for (Map<String, Object> board : data.list("boards")) {
                    if (Store.same(board.get("groupId"), group.get("id"))) {
                        List<Object> types = new ArrayList<>();
                        for (Map<String, Object> type : threadTypes(data, board.get("id"))) {
                            types.add(Json.map("typeid", type.get("typeid"), "typename", type.get("typename")));
                        }
                        rows.add(Json.map("fid", Store.num(board, "id"), "name", board.get("name"), "isTitle", false, "types", types));
                    }
                }
            }
            return Reply.ok(rows);
        });
        router.service("/appThread/sendPost", r -> {
            // The content's [attach]id[/attach] marks are the images uploaded before
            Map<String, Object> user = user(store, r, "uid");
            String title = r.str("title").trim();
            String text = plain(r.str("content"));
            List<String> images = attached(r.str("content"));
            if (title.isEmpty()) {
                return Reply.fail("请输入标题");
            }
            if (text.isEmpty() && images.isEmpty()) {
                return Reply.fail("请输入内容");
            }
            Map<String, Object> thread = newThread(store, data, r, user, title, text, images);
            thread.put("tagList", ForumPart.tags(data, r.str("tags")));
            return Reply.ok(Json.map("tid", thread.get("id")));
        });
        router.service("/appThread/jobOptions", r -> {
            List<Object> location = new ArrayList<>();
            for (Map<String, Object> province : data.list("provinces")) {
                List<Object> cities = new ArrayList<>();
                for (Map<String, Object> city : data.list("cities")) {
                    if (Store.same(city.get("provinceId"), province.get("id"))) {
                        cities.add(Json.map("id", Store.str(city, "id"), "value", city.get("name")));
                    }
                }
                location.add(Json.map("id", Store.str(province, "id"), "value", province.get("name"), "children", cities));
            }
            Map<String, Object> options = Json.map("location", location);
            for (String kind : new String[]{"ages", "salary"}) {
                List<Object> values = new ArrayList<>();
                for (Map<String, Object> option : data.list("jobThreadOptions")) {
                    if (kind.equals(option.get("kind"))) {
                        values.add(Json.map("id", Store.str(option, "id"), "value", option.get("value")));
                    }
                }
                options.put(kind, values);
            }
            return Reply.ok(options);
        });
        router.service("/appThread/sendJob", r -> {
            // A recruiting (56) or job-seeking (72) thread: its text lists the options chosen
            Map<String, Object> user = user(store, r, "uid");
            String title = r.str("title").trim();
            if (title.isEmpty()) {
                return Reply.fail("请输入标题");
            }
            if (!r.str("phone").matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            Map<String, Object> city = data.find("cities", "id", r.str("location"));
            Map<String, Object> province = city != null ? data.find("provinces", "id", city.get("provinceId"))
                    : data.find("provinces", "id", r.str("location"));
            if (province == null) {
                return Reply.fail("请选择地区");
            }
            StringBuilder text = new StringBuilder("地区：").append(province.get("name")).append(city == null ? "" : Store.str(city, "name"));
            for (String kind : new String[]{"ages", "salary"}) {
                for (Map<String, Object> option : data.list("jobThreadOptions")) {
                    if (kind.equals(option.get("kind")) && Store.same(option.get("id"), r.str(kind))) {
                        text.append("\n").append("ages".equals(kind) ? "年龄：" : "薪资：").append(option.get("value"));
                    }
                }
            }
            text.append("\n经验：").append(r.str("experience")).append("\n电话：").append(r.str("phone"));
            Map<String, Object> thread = newThread(store, data, r, user, title, text.toString(), List.of());
            for (String key : new String[]{"location", "ages", "salary", "experience", "phone", "psc", "direction", "treatment"}) {
                thread.put(key, r.str(key));
            }
            return Reply.ok(Json.map("tid", thread.get("id")));
        });
    }

    /**
     * A thread of the board "fid" with the thread type "typeid" (one of the board's types, where it
     * has any), its text and images, kept as the newer stacks keep one.
     */
    private static Map<String, Object> newThread(Store store, Data data, Request r, Map<String, Object> user, String title,
                                                 String text, List<String> images) {
        Map<String, Object> board = data.find("boards", "id", r.str("fid"));
        if (board == null) {
            throw new Request.Failure("请选择版块");
        }
        List<Map<String, Object>> types = threadTypes(data, board.get("id"));
        if (!types.isEmpty() && types.stream().noneMatch(t -> Store.same(t.get("typeid"), r.str("typeid")))) {
            throw new Request.Failure("请选择分类");
        }
        List<Object> items = new ArrayList<>();
        if (!text.isEmpty()) {
            items.add(Json.map("type", "text", "desc", text, "params", List.of(Json.map("fileId", "", "img", "", "url", ""))));
        }
        for (String id : images) {
            items.add(Json.map("type", "image", "desc", "", "params", List.of(Json.map("fileId", id, "img", "", "url", ""))));
        }
        items = Views.content(store, Json.write(items));
        return store.add("thread", Json.map("uid", user.get("id"), "subject", title, "items", items, "text", Views.text(items),
                "forumId", Store.str(board, "id"), "typeId", r.str("typeid"), "threadType", "normal", "isDynamic", "0"));
    }

    private static List<Map<String, Object>> threadTypes(Data data, Object boardId) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> type : data.list("threadTypes")) {
            if (Store.same(type.get("boardId"), boardId)) {
                types.add(type);
            }
        }
        return types;
    }

    /**
     * Whether a thread's board is of the machine category that "category" names (excavator,
     * loader: the data file's category of that name; other: neither; all: any).
     */
    private static boolean inCategory(Data data, Map<String, Object> thread, String category, String name) {
        Map<String, Object> board = data.find("boards", "id", thread.get("forumId"));
        Map<String, Object> group = data.find("boardGroups", "id", Store.str(board, "groupId"));
        String boardCategory = Store.str(data.find("categories", "id", Store.str(group, "categoryId")), "name");
        if ("other".equals(category)) {
            return !CATEGORIES.containsValue(boardCategory);
        }
        return name.isEmpty() || name.equals(boardCategory);
    }

    // Places: people nearby, all cities, repair shops, the forum's activities and auctions

    private void registerPlaces(Router router, Store store, Data data) {
        router.service("/appPersonalCenter/nearby", r -> {
            // Users whose last place is known (saveUserLocate), nearest first, in the city named
            // when one is; this stack names no user, so the one asking is among them
            double lat = ForumPart.parse(r.str("latitude"), Double.NaN);
            double lon = ForumPart.parse(r.str("longitude"), Double.NaN);
            if (Double.isNaN(lat) || Double.isNaN(lon)) {
                return Reply.fail("无法获取你的位置");
            }
            String city = r.str("city");
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> other : store.where("user", u -> !Store.str(u, "lat").isEmpty()
                    && (city.isEmpty() || city.equals(Store.str(u, "city")) || Store.str(u, "address").contains(city)))) {
                double km = ForumPart.distanceKm(lat, lon, ForumPart.parse(Store.str(other, "lat"), 0), ForumPart.parse(Store.str(other, "lon"), 0));
                String location = Store.str(other, "province") + Store.str(other, "city");
                near.add(Json.map("uid", other.get("id"), "username", Store.str(other, "username"), "avatar", Store.str(other, "avatar"),
                        "location", location.isEmpty() ? Store.str(other, "address") : location,
                        "distance", String.format("%.1fkm", km), "km", km));
            }
            near.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            return Reply.ok(Store.page(near, r.integer("page", 1), PAGE_SIZE));
        });
        router.service("/appPersonalCenter/allCities", r -> {
            List<Map<String, Object>> cities = new ArrayList<>(data.list("cities"));
            cities.sort((a, b) -> Store.str(a, "firstLetter").compareTo(Store.str(b, "firstLetter")));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> city : cities) {
                rows.add(Json.map("name", city.get("name"), "letter", Store.str(city, "firstLetter")));
            }
            return Reply.ok(rows);
        });
        router.service("/appRepair/filterList", r -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> group : data.list("repairFilters")) {
                List<Object> values = new ArrayList<>();
                for (Object o : (List<?>) group.get("value")) {
                    Map<?, ?> value = (Map<?, ?>) o;
                    values.add(Json.map("id", Long.parseLong(String.valueOf(value.get("id"))), "filterId", Store.num(group, "id"), "value", value.get("value")));
                }
                groups.add(Json.map("id", Store.num(group, "id"), "name", group.get("name"), "isSingle", Store.num(group, "isSingle"), "value", values));
            }
            return Reply.ok(groups);
        });
        router.service("/appRepair/provinceList", r -> {
            // The provinces and cities that have a repair shop
            List<Object> provinces = new ArrayList<>();
            for (Map<String, Object> province : data.list("provinces")) {
                List<Object> cities = new ArrayList<>();
                for (Map<String, Object> city : data.list("cities")) {
                    if (Store.same(city.get("provinceId"), province.get("id"))
                            && data.list("repairShops").stream().anyMatch(s -> Store.same(s.get("cityId"), city.get("id")))) {
                        cities.add(Json.map("id", Store.num(city, "id"), "name", city.get("name")));
                    }
                }
                if (!cities.isEmpty()) {
                    provinces.add(Json.map("id", Store.num(province, "id"), "name", province.get("name"), "citys", cities));
                }
            }
            return Reply.ok(provinces);
        });
        router.service("/appRepair/shopList", r -> {
            // The shops of the province and city (0: any), offering every service chosen in "type";
            // nearest first where the request gives a place
            List<String> chosen = ids(r.str("type"));
            int province = r.integer("provinceId", 0);
            int city = r.integer("cityId", 0);
            double lat = ForumPart.parse(r.str("latitude"), Double.NaN);
            double lon = ForumPart.parse(r.str("longitude"), Double.NaN);
            List<Map<String, Object>> shops = new ArrayList<>();
            for (Map<String, Object> shop : data.list("repairShops")) {
                List<?> values = (List<?>) shop.get("values");
                if ((province != 0 && Store.num(shop, "provinceId") != province) || (city != 0 && Store.num(shop, "cityId") != city)
                        || !chosen.stream().allMatch(id -> values.stream().anyMatch(v -> Store.same(v, id)))) {
                    continue;
                }
                double km = Double.isNaN(lat) || Double.isNaN(lon) ? Double.NaN
                        : ForumPart.distanceKm(lat, lon, ForumPart.parse(Store.str(shop, "latitude"), 0), ForumPart.parse(Store.str(shop, "longitude"), 0));
                List<String> services = new ArrayList<>();
                for (Map<String, Object> group : data.list("repairFilters")) {
                    for (Object o : (List<?>) group.get("value")) {
                        if (values.stream().anyMatch(v -> Store.same(v, ((Map<?, ?>) o).get("id")))) {
                            services.add(String.valueOf(((Map<?, ?>) o).get("value")));
                        }
                    }
                }
                shops.add(Json.map("id", Store.num(shop, "id"), "name", shop.get("name"), "type", String.join(" ", services),
                        "address", shop.get("address"), "longitude", shop.get("longitude"), "latitude", shop.get("latitude"),
                        "avgScore", shop.get("avgScore"), "itemScore", shop.get("itemScore"), "itemScoreStr", shop.get("itemScoreStr"),
                        "imgMid", shop.get("imgMid"), "imgSma", shop.get("imgSma"), "url", shop.get("url"),
                        "distance", Double.isNaN(km) ? "" : String.format("%.1fkm", km), "km", Double.isNaN(km) ? 0 : km));
            }
            if (!Double.isNaN(lat) && !Double.isNaN(lon)) {
                shops.sort((a, b) -> Double.compare((Double) a.get("km"), (Double) b.get("km")));
            }
            return Reply.ok(Store.page(shops, r.integer("page", 1), PAGE_SIZE));
        });
        router.service("/appRepair/bindMobile", r -> {
            // The repair shops reach the user at this mobile: the code sent to it binds it
            Map<String, Object> user = user(store, r, "uid");
            String mobile = r.str("mobile");
            Map<String, Object> other = store.find("user", "mobile", mobile);
            if (other != null && other != user) {
                return Reply.fail("该手机号已注册");
            }
            AccountPart.checkCode(store, mobile, r.str("code"));
            user.put("mobile", mobile);
            return Reply.ok();
        });
        router.service("/appActivity/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> activity : data.list("activities")) {
                rows.add(Json.map("subject", activity.get("subject"), "pic", activity.get("pic"), "link", activity.get("link"),
                        "time", millis(java.time.LocalDate.parse(Store.str(activity, "date"))) / 1000));
            }
            return Reply.ok(rows);
        });
        router.service("/appActivity/auctionList", r -> {
            // status: 0 before the auction's day, 1 on it, 2 after it
            java.time.LocalDate today = java.time.LocalDate.now();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> auction : data.list("auctions")) {
                java.time.LocalDate day = java.time.LocalDate.parse(Store.str(auction, "date"));
                rows.add(Json.map("name", auction.get("name"), "pic", auction.get("pic"), "link", auction.get("link"),
                        "status", day.isAfter(today) ? 0 : day.isEqual(today) ? 1 : 2, "category", auction.get("category"),
                        "brand", auction.get("brand"), "location", auction.get("location"), "time", millis(day) / 1000));
            }
            return Reply.ok(rows);
        });
    }

    private static Map<String, Object> lastApplication(Store store, Map<String, Object> user) {
        List<Map<String, Object>> applications = Views.newestFirst(store.where("stickerApply", a -> Store.same(a.get("uid"), user.get("id"))));
        return applications.isEmpty() ? null : applications.get(0);
    }

    /**
     * A circle post as CommunityListResponse reads one, with at most shownComments comments
     * ("more" 1 when it has others) and "focus" 1 when the viewer follows its author.
     */
    private static Map<String, Object> community(Store store, Map<String, Object> post, Map<String, Object> viewer, int shownComments) {
        Map<String, Object> author = store.byId("user", post.get("uid"));
        List<Map<String, Object>> comments = store.where("communityComment", c -> Store.same(c.get("cid"), post.get("id")));
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> comment : comments.subList(0, Math.min(comments.size(), shownComments))) {
            Map<String, Object> writer = store.byId("user", comment.get("uid"));
            Map<String, Object> answered = store.byId("user", comment.get("toUid"));
            shown.add(Json.map("id", comment.get("id"), "cid", post.get("id"), "authorid", comment.get("uid"),
                    "author", Store.str(writer, "username"), "avatar", Store.str(writer, "avatar"),
                    "dateline", Store.num(comment, "created") / 1000, "content", comment.get("content"),
                    "ruser", Json.map("uid", Store.num(answered, "id"), "username", Store.str(answered, "username"))));
        }
        return Json.map("cid", post.get("id"), "authorid", post.get("uid"), "author", Store.str(author, "username"),
                "avatar", Store.str(author, "avatar"), "groupid", 0, "group", "", "dateline", Store.num(post, "created") / 1000,
                "content", post.get("content"), "images", imageUrls(store, Store.str(post, "images")), "location", post.get("location"),
                "reply", comments.size(), "comments", shown, "more", comments.size() > shown.size() ? 1 : 0,
                "focus", follows(store, viewer, author) ? 1 : 0);
    }

    private static long millis(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
