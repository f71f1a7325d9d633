/*
 * Answers the account, sign-in, IM and market-user requests from records in the store and rules in
 * the data file. A matching verification code is removed by checkCode, so each code works once.
 * Passwords are kept and compared exactly as sent. Every successful sign-in goes through signedIn,
 * which opens a new session without closing older ones.
 */
package standin.parts;

import java.security.SecureRandom;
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
 * Accounts (com.fenrivo.cehomemodel.api login and register requests, the forum's user info):
 * registering keeps the user, password login checks what was kept, mobile codes are made here and
 * printed (no text message is sent), and each login opens a session whose token (the "bbsToken"
 * of the answer) the app sends back in its userToken header.
 */
public class AccountPart implements Part {
    private final SecureRandom mRandom = new SecureRandom();

    @Override
    public void register(Router router, Store store, Data data) {
        router.service("/appPersonalCenter/getVerificationCode", r -> sendCode(store, r));
        router.service("/appPersonalCenter/register", r -> {
            String mobile = r.sealed("mobile");
            checkCode(store, mobile, r.sealed("code"));
            if (store.find("user", "mobile", mobile) != null) {
                return Reply.fail("该手机号已注册");
            }
            if (r.sealed("password").isEmpty()) {
                return Reply.fail("请输入密码");
            }
            Map<String, Object> user = store.add("user", Json.map("mobile", mobile, "password", r.sealed("password"),
                    "username", mobile, "province", r.str("province"), "city", r.str("city"), "area", r.str("area")));
            return signedIn(store, user);
        });
        router.service("/appPersonalCenter/login", r -> {
            String name = r.sealed("username");
            Map<String, Object> user = store.find("user", "mobile", name);
            if (user == null) {
                user = store.find("user", "username", name);
            }
            if (user == null || !Store.same(user.get("password"), r.sealed("password"))) {
                return Reply.fail("用户名或密码错误");
            }
            return signedIn(store, user);
        });
        router.service("/appPersonalCenter/verificationCodeLogin", r -> {
            String mobile = r.sealed("mobile");
            checkCode(store, mobile, r.sealed("code"));
            Map<String, Object> user = store.find("user", "mobile", mobile);
            return user == null ? Reply.fail("该手机号未注册") : signedIn(store, user);
        });
        router.service("/appPersonalCenter/findPwd", r -> {
            String mobile = r.sealed("mobile");
            checkCode(store, mobile, r.sealed("code"));
            Map<String, Object> user = store.find("user", "mobile", mobile);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            user.put("password", r.sealed("password"));
            return Reply.ok();
        });
        router.service("/appPersonalCenter/getMobileByUsername", r -> {
            Map<String, Object> user = store.find("user", "username", r.sealed("username"));
            if (user == null) {
                user = store.find("user", "mobile", r.sealed("username"));
            }
            return user == null ? Reply.fail("用户不存在") : Reply.ok(Json.map("mobile", user.get("mobile")));
        });
        // The parsers keep the answer as the signed-in user, token included, so it goes back too.
        router.service("/appPersonalCenter/getUser", r -> Reply.ok(withToken(store, r)));
        router.gateway("/app/launch/user/info", r -> Reply.ok(withToken(store, r)));
        router.service("/appPersonalCenter/updateUsername", r -> {
            String name = r.str("username").trim();
            Map<String, Object> user = r.needUser();
            Map<String, Object> other = store.find("user", "username", name);
            if (name.isEmpty() || (other != null && other != user)) {
                return Reply.fail(name.isEmpty() ? "请输入用户名" : "用户名已被使用");
            }
            user.put("username", name);
            return Reply.ok();
        });
        router.gateway("/user/basicInfo", r -> Reply.ok(withToken(store, r)));
        router.gateway("/user/basicInfo/update", r -> {
            Map<String, Object> user = r.needUser();
            for (String key : new String[]{"gender", "bio", "marry", "birth", "province", "city", "area", "address", "identity"}) {
                // BbsApiSaveUserInfo sends the fields it does not change as "": those stay as they were
                if (!r.str(key).isEmpty()) {
                    user.put(key, r.str(key));
                }
            }
            return Reply.ok(Views.user(store, user));
        });
        registerMore(router, store, data);
    }

    /**
     * Sign-in days and coins, WeChat binding, verification, closing the account, the app's
     * version, IM tokens and the user's own settings.
     */
    private void registerMore(Router router, Store store, Data data) {
        router.service("/appPersonalCenter/sign", r -> {
            // The older screens' SignInRequest names its user by "uid" (OldScreensPart.user)
            Map<String, Object> user = r.older() ? OldScreensPart.user(store, r, "uid") : r.needUser();
            String today = Views.day(System.currentTimeMillis());
            if (store.count("sign", x -> Store.same(x.get("uid"), user.get("id")) && today.equals(x.get("day"))) > 0) {
                return Reply.fail("今天已经签到过了");
            }
            long coins = coins(data, "sign");
            store.add("sign", Json.map("uid", user.get("id"), "day", today));
            Store.add(user, "money", coins);
            return Reply.ok(Json.map("money", String.valueOf(coins)));
        });
        router.service("/appPersonalCenter/signInfo", r -> {
            Map<String, Object> user = r.needUser();
            java.util.Set<String> days = new java.util.HashSet<>();
            for (Map<String, Object> sign : store.where("sign", x -> Store.same(x.get("uid"), user.get("id")))) {
                days.add(Store.str(sign, "day"));
            }
            java.time.LocalDate day = java.time.LocalDate.now();
            boolean signed = days.contains(day.toString());
            if (!signed) {
                day = day.minusDays(1);
            }
            int serial = 0;
            while (days.contains(day.toString())) {
                serial++;
                day = day.minusDays(1);
            }
            // lotteryNum, restNum and isLottery are always "0", lotteryUrl is empty, and focus and
            // star are always empty lists. Only the money, sign and streak fields come from the
            // store.
            return Reply.ok(Json.map("info", Json.map("money", String.valueOf(Store.num(user, "money")),
                    "signCount", String.valueOf(days.size()), "lotteryNum", "0", "serialNum", String.valueOf(serial),
                    "restNum", "0", "signMoney", String.valueOf(coins(data, "sign")), "isLottery", "0", "lotteryUrl", "",
                    "isSign", signed ? "1" : "0"), "focus", java.util.List.of(), "star", java.util.List.of()));
        });
        router.service("/appCommonConfig/getItemValue", r -> {
            for (Map<String, Object> rule : data.list("coins")) {
                if (Store.same(rule.get("action"), r.str("key"))) {
                    return Reply.ok(String.valueOf(rule.get("money")));
                }
            }
            return Reply.fail("没有这项配置");
        });
        // Echoes the app's own version header with an empty download URL and forceUpdate "0", so
        // no update is ever offered.
        router.service("/appPersonalCenter/appUpgrade", r -> Reply.ok(Json.map("currentVersion", r.header("version"),
                "downloadUrl", "", "forceUpdate", "0", "updateContent", "")));

        // WeChat binding: the union id the WeChat sign-in gives, kept on the user
        router.service("/appPersonalCenter/isBindWx", r -> {
            Map<String, Object> user = r.sealed("unionId").isEmpty() ? null : store.find("user", "unionId", r.sealed("unionId"));
            return user == null ? Reply.fail("该微信未绑定手机号") : signedIn(store, user);
        });
        router.service("/appPersonalCenter/addUnionId", r -> {
            String mobile = r.sealed("mobile");
            checkCode(store, mobile, r.sealed("code"));
            Map<String, Object> user = store.find("user", "mobile", mobile);
            if (user == null) {
                return Reply.fail("该手机号未注册");
            }
            user.put("unionId", r.sealed("unionId"));
            return signedIn(store, user);
        });
        router.service("/appPersonalCenter/bindWx", r -> {
            Map<String, Object> user = r.needUser();
            String unionId = r.sealed("unionId");
            Map<String, Object> other = unionId.isEmpty() ? null : store.find("user", "unionId", unionId);
            if (other != null && other != user) {
                return Reply.fail("该微信已绑定其他账号");
            }
            user.put("unionId", unionId);
            return Reply.ok(withToken(store, r));
        });

        // Verification of a person or a company, kept for review
        router.service("/job/common/authUser", r -> {
            Map<String, Object> user = r.needUser();
            // Each verification is kept with reviewStatus "0" and an empty reason, and nothing in
            // this file changes them afterwards.
            Map<String, Object> auth = Json.map("reviewStatus", "0", "reviewReason", "");
            for (String key : new String[]{"legalizeType", "personalName", "personalSex", "personalIdentityNumber", "personalPhoto",
                    "companyBusinessLicenseName", "companyBusinessLicensePhoto", "companySocialCreditCode",
                    "companyLegalPersonName", "companyLegalPersonIdphotoPositive", "companyLegalPersonIdphotoNegative"}) {
                auth.put(key, r.str(key));
            }
            user.put("auth", auth);
            return r.retrofit() ? Reply.listed(Reply.ok(), false) : Reply.ok();
        });
        router.service("/job/common/getUserAuthInfo", r -> {
            Object auth = r.needUser().get("auth");
            // 201003: no authentication yet (the mine tab opens the authentication form on it); its parser reads "data"
            return auth == null ? Json.map("ret", 201003, "msg", "还没有认证", "data", Json.map()) : r.retrofit() ? Reply.listed(Reply.ok(auth), false) : Reply.ok(auth);
        });

        // Closing the account: a code to the user's mobile, then the account and its sessions go
        router.gateway("/code/cancel/send", r -> {
            Map<String, Object> user = r.needUser();
            // Like the sign-in codes, the cancel code is only printed to standard output, here
            // with six digits instead of four.
            String code = String.format("%06d", mRandom.nextInt(1_000_000));
            store.remove("code", c -> Store.same(c.get("mobile"), user.get("mobile")));
            store.add("code", Json.map("mobile", user.get("mobile"), "type", "cancel", "code", code));
            System.out.println("mobile code for " + user.get("mobile") + " (cancel): " + code);
            return Reply.ok();
        });
        router.service("/login/cancelCustomer", r -> {
            Map<String, Object> user = r.needUser();
            if (!r.str("code").isEmpty()) {
                try {
                    checkCode(store, Store.str(user, "mobile"), r.str("code"));
                } catch (Request.Failure wrongCode) {
                    // 4003: the code screen (BbsCancellationCodeActivity) shows the message and stays for another try
                    return Json.map("ret", 4003, "msg", wrongCode.getMessage());
                }
                store.remove("user", u -> u == user);
            }
            return Reply.ok();
        });

        // IM: a token for the signed-in user, and any user's name and picture
        router.add(Router.BBS_API, "/rong/token", r -> {
            Map<String, Object> user = r.needUser();
            // The IM token handed out is the caller's own userToken header, not a separate token.
            return Json.map("ret", 0, "msg", "成功", "items", Json.map("uid", String.valueOf(user.get("id")),
                    "username", user.get("username"), "avatar", Store.str(user, "avatar"), "token", r.header("userToken")));
        });
        router.add(Router.BBS_API, "/user/info", r -> {
            Map<String, Object> user = store.byId("user", r.str("uid"));
            return user == null ? Reply.fail("用户不存在") : Json.map("ret", 0, "msg", "成功", "items",
                    Json.map("uid", String.valueOf(user.get("id")), "username", user.get("username"), "avatar", Store.str(user, "avatar")));
        });
        // The market's IM: the user's identity for chats, other users', and the messages sent
        router.market("/im/user/token", r -> {
            Map<String, Object> user = r.needUser();
            return Json.map("ret", 0, "msg", "成功", "result", imUser(user, r.header("sessionId")));
        });
        router.market("/im/user/info", r -> {
            Map<String, Object> user = store.byId("user", r.str("cid"));
            return user == null ? Reply.fail("用户不存在") : Json.map("ret", 0, "msg", "成功", "result", imUser(user, ""));
        });
        router.market("/im/msg/sync", r -> {
            Map<String, Object> user = r.needUser();
            if (!Store.same(r.str("senderId"), user.get("id"))) {
                return Reply.fail("发送人不是当前用户");
            }
            store.add("imMessage", Json.map("senderId", r.str("senderId"), "receiverId", r.str("receiverId"),
                    "msgType", r.str("msgType"), "content", r.str("content"), "isRead", r.str("isRead"), "cardId", r.str("cardId")));
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        router.market("/im/msg/read", r -> {
            r.needUser();
            for (Map<String, Object> m : store.where("imMessage", m -> Store.same(m.get("senderId"), r.str("senderId"))
                    && Store.same(m.get("receiverId"), r.str("receiverId")))) {
                m.put("isRead", "1");
            }
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        // The machine a chat is about, kept for the signed-in user; the market's managers (its staff) from the data file
        router.market("/im/chat/eq", r -> {
            Map<String, Object> user = r.needUser();
            if (r.str("eqId").isEmpty()) {
                return Reply.fail("车源不存在");
            }
            store.add("chatEquipment", Json.map("uid", user.get("id"), "eqId", r.str("eqId")));
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        // A third party's account (thirdParty names which) bound to the signed-in market user
        router.market("/user/thirdpart/bundle", r -> {
            Map<String, Object> user = r.needUser();
            if (!Store.same(user.get("id"), r.str("userId"))) {
                return Reply.fail("用户不存在");
            }
            String key = "thirdParty" + r.str("thirdParty");
            String id = r.str("thirdPartyId");
            Map<String, Object> other = id.isEmpty() ? null : store.find("user", key, id);
            if (id.isEmpty() || other != null && other != user) {
                return Reply.fail(id.isEmpty() ? "授权失败" : "该账号已绑定其他用户");
            }
            user.put(key, id);
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        // A manager of the data file with the listings handled: those on sale, and the sold ones as deals
        router.market("/manager/info", r -> {
            Map<String, Object> manager = data.find("managers", "employeeId", r.str("employeeId"));
            if (manager == null) {
                return Reply.fail("管家不存在");
            }
            List<Object> onSale = new ArrayList<>();
            List<Object> deals = new ArrayList<>();
            for (Map<String, Object> listing : data.list("listings")) {
                if (Store.same(listing.get("managerId"), manager.get("employeeId"))) {
                    Map<String, Object> item = EquipmentPart.item(EquipmentPart.listing(data, listing));
                    ("sold".equals(Store.str(listing, "status")) ? deals : onSale).add(item);
                }
            }
            Map<String, Object> info = new LinkedHashMap<>(manager);
            // Only the listings in the data file count here, so the deal count is fixed by that
            // file and never changes while the program runs.
            info.putAll(Json.map("onSaleList", onSale, "turnoverList", deals, "turnoverNum", deals.size()));
            return Json.map("ret", 0, "msg", "成功", "result", info);
        });

        // Who brought the user to the app (a user named by mobile), and city invitations: no built
        // request makes one, so no user has one
        router.add(Router.FORUM_API, "/recommend/user", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> recommender = store.find("user", "mobile", r.str("mobile"));
            if (recommender == null || recommender == user) {
                return Reply.fail("推荐人不存在");
            }
            user.put("recommender", recommender.get("id"));
            return Reply.ok();
        });
        router.add(Router.BBS_API, "/user/iscityinvite", r -> store.byId("user", r.str("uid")) == null
                ? Reply.fail("用户不存在") : Json.map("ret", 0, "msg", "成功", "items", Json.map("status", "0")));
        router.service("/personas/getMyStatus", r -> {
            String preferences = Store.str(r.needUser(), "preferences");
            return Reply.ok(Json.map("count", preferences.isEmpty() ? 0 : preferences.split(",").length));
        });
    }

    private static Map<String, Object> withToken(Store store, Request r) {
        Map<String, Object> view = Views.user(store, r.needUser());
        view.put("bbsToken", r.header("userToken"));
        return view;
    }

    private static Map<String, Object> imUser(Map<String, Object> user, String token) {
        return Json.map("cid", String.valueOf(user.get("id")), "token", token, "cname", user.get("username"),
                "rname", user.get("username"), "portraitUrl", Store.str(user, "avatar"));
    }

    private static long coins(Data data, String action) {
        for (Map<String, Object> rule : data.list("coins")) {
            if (Store.same(rule.get("action"), action)) {
                return Store.num(rule, "money");
            }
        }
        return 0;
    }

    private Map<String, Object> sendCode(Store store, Request r) {
        String mobile = r.sealed("mobile");
        String type = r.sealed("type");
        if (!mobile.matches("1\\d{10}")) {
            return Reply.fail("请输入正确的手机号");
        }
        boolean known = store.find("user", "mobile", mobile) != null;
        if ("register".equals(type) && known) {
            return Reply.fail("该手机号已注册");
        }
        if (("login".equals(type) || "findPwd".equals(type)) && !known) {
            return Reply.fail("该手机号未注册");
        }
        // Four digits: the code login's four one-digit boxes (the other screens take any length)
        String code = String.format("%04d", mRandom.nextInt(10_000));
        store.remove("code", c -> Store.same(c.get("mobile"), mobile));
        store.add("code", Json.map("mobile", mobile, "type", type, "code", code));
        System.out.println("mobile code for " + mobile + " (" + type + "): " + code);
        return Reply.ok();
    }

    static void checkCode(Store store, String mobile, String code) {
        Map<String, Object> kept = store.find("code", "mobile", mobile);
        if (kept == null || !Store.same(kept.get("code"), code)) {
            throw new Request.Failure("验证码错误");
        }
        store.remove("code", c -> c == kept);
    }

    private static Map<String, Object> signedIn(Store store, Map<String, Object> user) {
        Map<String, Object> view = Views.user(store, user);
        view.put("bbsToken", store.newSession(user));
        return Reply.ok(view);
    }
}
