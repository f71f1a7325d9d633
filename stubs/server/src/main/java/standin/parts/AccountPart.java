package standin.parts;

import java.security.SecureRandom;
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
            return user == null ? Reply.fail("用户不存在") : Reply.ok(Json.map("mobile", user.get("mobile")));
        });
        router.service("/appPersonalCenter/getUser", r -> Reply.ok(Views.user(store, r.needUser())));
        router.gateway("/app/launch/user/info", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> view = Views.user(store, user);
            view.put("bbsToken", r.header("userToken"));
            return Reply.ok(view);
        });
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
        router.gateway("/user/basicInfo", r -> Reply.ok(Views.user(store, r.needUser())));
        router.gateway("/user/basicInfo/update", r -> {
            Map<String, Object> user = r.needUser();
            for (String key : new String[]{"gender", "bio", "marry", "birth", "province", "city", "area", "address", "identity"}) {
                if (r.params.containsKey(key)) {
                    user.put(key, r.str(key));
                }
            }
            return Reply.ok(Views.user(store, user));
        });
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
        String code = String.format("%06d", mRandom.nextInt(1_000_000));
        store.remove("code", c -> Store.same(c.get("mobile"), mobile));
        store.add("code", Json.map("mobile", mobile, "type", type, "code", code));
        System.out.println("mobile code for " + mobile + " (" + type + "): " + code);
        return Reply.ok();
    }

    private static void checkCode(Store store, String mobile, String code) {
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
