package standin.parts;

import java.util.ArrayList;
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
 * Equipment: the machines a forum user lists on the forum ("/userDevice" behind the gateway,
 * bbs.fenrivo.api BbsEquipmentListApi and its neighbours), listed by category, brand or model
 * when the request names one; and the market host's browsing history and bargain records of
 * the signed-in user (com.fenrivo.zalnevo.searchlist.api), whose envelope carries "result"
 * beside "ret".
 */
public class EquipmentPart implements Part {

    private static final String[] DEVICE_FIELDS = {"catId", "catName", "brandId", "brandName", "modelId", "modelName",
            "hour", "buydate", "nickName", "price", "picture"};

    @Override
    public void register(Router router, Store store, Data data) {
        router.gateway("/userDevice/add", r -> {
            Map<String, Object> user = r.needUser();
            if (r.str("modelId").isEmpty() && r.str("modelName").isEmpty()) {
                return Reply.fail("请选择型号");
            }
            Map<String, Object> device = Json.map("uid", user.get("id"));
            for (String field : DEVICE_FIELDS) {
                device.put(field, r.str(field));
            }
            return Reply.ok(device(store.add("device", device)));
        });
        router.gateway("/userDevice/update", r -> {
            Map<String, Object> device = ownDevice(store, r);
            for (String field : DEVICE_FIELDS) {
                if (r.params.containsKey(field)) {
                    device.put(field, r.str(field));
                }
            }
            return Reply.ok(device(device));
        });
        router.gateway("/userDevice/del", r -> {
            Map<String, Object> device = ownDevice(store, r);
            store.remove("device", d -> d == device);
            return Reply.ok();
        });
        router.gateway("/userDevice/list", r -> {
            String uid = r.str("uid").isEmpty() ? String.valueOf(r.needUser().get("id")) : r.str("uid");
            String catId = r.str("catId");
            String brandId = r.str("brandId");
            String modelId = r.str("modelId");
            List<Map<String, Object>> devices = Views.newestFirst(store.where("device", d -> Store.same(d.get("uid"), uid)
                    && (catId.isEmpty() || Store.same(d.get("catId"), catId))
                    && (brandId.isEmpty() || Store.same(d.get("brandId"), brandId))
                    && (modelId.isEmpty() || Store.same(d.get("modelId"), modelId))));
            int page = r.integer("page", 1);
            int size = r.integer("pageSize", 20);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> device : Store.page(devices, page, size)) {
                list.add(device(device));
            }
            return Reply.ok(Views.page(devices, list, page, size));
        });

        // Market host: the equipment a user looked at, bargains and coupons.
        router.market("/personal/browse/save", r -> {
            Map<String, Object> user = r.needUser();
            String eqId = r.str("eqId");
            store.remove("browse", b -> Store.same(b.get("uid"), user.get("id")) && Store.same(b.get("eqId"), eqId));
            store.add("browse", Json.map("uid", user.get("id"), "eqId", eqId));
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        router.market("/personal/browse/clear", r -> {
            Map<String, Object> user = r.needUser();
            String eqId = r.str("eqId");
            boolean all = "1".equals(r.str("isAll"));
            store.remove("browse", b -> Store.same(b.get("uid"), user.get("id")) && (all || Store.same(b.get("eqId"), eqId)));
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        // The market's machines are not kept here (no built request sends one), so an item of the
        // history is the eqId the app sent; newest first, 20 a page
        router.market("/personal/browse/list/@page", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> seen = Views.newestFirst(store.where("browse", b -> Store.same(b.get("uid"), user.get("id"))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> browse : Store.page(seen, r.integer("page", 1), 20)) {
                items.add(Json.map("eqId", Store.num(browse, "eqId"), "eqTitle", "", "priceInfo", "", "midImageUrl", "",
                        "detailUrl", "", "eqTimeInfo", "", "areaInfo", ""));
            }
            return Json.map("ret", 0, "msg", "成功", "result", Json.map("total", seen.size(), "items", items));
        });
        // The market user of a forum user: the same account, with a session for the market's requests
        router.market("/user/getIdByBbsId", r -> {
            Map<String, Object> user = store.byId("user", r.str("bbsId"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            return Json.map("ret", 0, "msg", "成功", "result", Json.map("uid", user.get("id"), "sign", store.newSession(user)));
        });
        // The market's settings and labels from the data file; its data base has no newer version here
        router.market("/info/switches", r -> Json.map("ret", 0, "msg", "成功", "result", first(data, "switches")));
        router.market("/info/isShowLable", r -> Json.map("ret", 0, "msg", "成功", "result", first(data, "labels")));
        router.market("/info/updateClear", r -> Json.map("ret", 0, "msg", "成功", "result", Json.map("isClear", false,
                "isEqUpdate", false, "isEvaluatePriceUpdate", false, "isFaultDictUpdate", false, "isYearQueryUpdate", false,
                "isUpdateDB", false, "dbUrl", "")));
        router.market("/checkupdate", r -> Json.map("ret", 0, "msg", "成功", "result", Json.map("currentVersion", 0,
                "downloadUrl", "", "forceUpdate", 0, "updateContent", "")));
        router.market("/personal/changepwd/@userId", r -> {
            Map<String, Object> user = r.needUser();
            if (!Store.same(user.get("id"), r.str("userId"))) {
                return Reply.fail("只能修改自己的密码");
            }
            if (!Store.same(user.get("password"), r.sealedText("oldPwd"))) {
                return Reply.fail("原密码错误");
            }
            String password = r.sealedText("newPwd");
            if (password.isEmpty()) {
                return Reply.fail("请输入新密码");
            }
            user.put("password", password);
            return Json.map("ret", 0, "msg", "成功", "result", Json.map());
        });
        // Coupons: no built request gives one, so each user's list is what the store holds for them
        router.market("/app/couponList/{userId}", r -> Json.map("ret", 0, "msg", "成功",
                "items", store.where("coupon", c -> Store.same(c.get("uid"), r.str("userId")))));
        router.market("/personal/bargain/list", r -> {
            Map<String, Object> user = r.needUser();
            long lastId = r.integer("lastId", 0);
            List<Object> items = new ArrayList<>();
            List<Map<String, Object>> bargains = Views.newestFirst(store.where("bargain", b -> Store.same(b.get("uid"), user.get("id"))));
            for (Map<String, Object> bargain : bargains) {
                if (lastId <= 0 || Store.num(bargain, "id") < lastId) {
                    items.add(bargain);
                }
            }
            return Json.map("ret", 0, "msg", "成功", "result", Json.map("total", bargains.size(), "items", items));
        });
    }

    private static Map<String, Object> first(Data data, String kind) {
        List<Map<String, Object>> records = data.list(kind);
        return records.isEmpty() ? Json.map() : records.get(0);
    }

    private static Map<String, Object> ownDevice(Store store, Request r) {
        Map<String, Object> user = r.needUser();
        Map<String, Object> device = store.byId("device", r.str("id"));
        if (device == null || !Store.same(device.get("uid"), user.get("id"))) {
            throw new Request.Failure("设备不存在");
        }
        return device;
    }

    private static Map<String, Object> device(Map<String, Object> device) {
        Map<String, Object> view = Json.map("id", String.valueOf(device.get("id")), "uid", String.valueOf(device.get("uid")));
        for (String field : DEVICE_FIELDS) {
            view.put(field, Store.str(device, field));
        }
        return view;
    }
}
