package standin.parts;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
 * beside "ret"; the market's equipment list (InfoApiEquipmentList): the dealers' listings kept
 * ("dealerEquipment", those passed review) and the data file's listings of other sellers (those not
 * sold: the sold ones are their managers' deals), narrowed by the conditions the list sends (a
 * keyword is looked for in the title and the label), sorted and filtered by the sorts and filter
 * values of the data file, each with a detail page served here; and the equipment dictionary the
 * filter pages read (categories, brands, models, regions, sorts, filters): a SQLite data base made
 * from the data file in the tables the app's greenDAO entities (com.zalnevo.db) read, offered by
 * "/info/updateClear" to an app whose data base version differs and served at its "dbUrl".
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
        router.market("/info/updateClear", r -> {
            boolean updateDb = !dictionaryVersion(data).equals(r.str("dbVersion"));
            return Json.map("ret", 0, "msg", "成功", "result", Json.map("isClear", false,
                    "isEqUpdate", false, "isEvaluatePriceUpdate", false, "isFaultDictUpdate", false, "isYearQueryUpdate", false,
                    "isUpdateDB", updateDb, "dbUrl", updateDb ? "https://" + r.host + "/api" + DICTIONARY_PATH : ""));
        });
        router.market(DICTIONARY_PATH, r -> new Reply.Raw("application/octet-stream", dictionary(data)));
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
        router.market("/equipment/list", r -> {
            List<Map<String, Object>> listings = Views.newestFirst(store.where("dealerEquipment",
                    e -> "pass".equals(Store.str(e, "status")) && listed(data, r, e)));
            for (Map<String, Object> listing : data.list("listings")) {
                Map<String, Object> view = listing(data, listing);
                if (!"sold".equals(Store.str(view, "status")) && listed(data, r, view)) {
                    listings.add(view);
                }
            }
            Map<String, Object> sort = data.find("sorts", "id", r.str("sort"));
            if (sort != null) {
                Comparator<Map<String, Object>> order = Comparator.comparingDouble(e -> number(e, Store.str(sort, "field")));
                listings.sort("desc".equals(Store.str(sort, "order")) ? order.reversed() : order);
            }
            int page = r.integer("page", 1);
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> listing : Store.page(listings, page, EQUIPMENT_PAGE_SIZE)) {
                items.add(item(listing));
            }
            return Json.map("ret", 0, "msg", "成功", "result", Json.map("total", listings.size(), "items", items));
        });
        // A listing's detail page (the list's detailUrl): the data file's listings and the dealers' kept ones
        router.add(DETAIL_HOST, DETAIL_PATH, r -> {
            Map<String, Object> listing = data.find("listings", "id", r.str("eqId"));
            listing = listing != null ? listing(data, listing) : store.byId("dealerEquipment", r.str("eqId"));
            return new Reply.Raw("text/html; charset=utf-8", detailPage(data, listing).getBytes(StandardCharsets.UTF_8));
        });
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

    private static final int EQUIPMENT_PAGE_SIZE = 10;
    /** The label of the listings the home tool 二手设备 searches for (NewHomeToolItemAdapter). */
    private static final String TIEJIABAO = "铁甲保";
    private static final String DETAIL_HOST = "m.usedgear.example";
    private static final String DETAIL_PATH = "/app/equipment/detail";
    private static final String DICTIONARY_PATH = "/info/dictionary.db";
    private byte[] mDictionary;

    /** The dictionary's version: a digest of the data file's records it is made from. */
    private static String dictionaryVersion(Data data) throws Exception {
        StringBuilder text = new StringBuilder();
        for (String kind : new String[]{"categories", "brands", "models", "provinces", "cities", "counties", "sorts", "filters"}) {
            text.append(Json.write(data.list(kind)));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.substring(0, 12);
    }

    /**
     * The dictionary data base, made once: the tables as the app's DAOs create them. A category
     * without a parent is first level ("-1"); a model of the data file is a series: it counts for
     * its brand in its category and in that category's parent, and its own "models" are the rows
     * whose parent it is; a filter with a category (0: all) is a filter, one whose id starts
     * with a filter's id is one of its values.
     */
    private synchronized byte[] dictionary(Data data) throws Exception {
        if (mDictionary != null) {
            return mDictionary;
        }
        Path file = Files.createTempFile("dictionary", ".db");
        Files.delete(file);
        try (Connection db = DriverManager.getConnection("jdbc:sqlite:" + file)) {
            try (Statement ddl = db.createStatement()) {
                ddl.execute("CREATE TABLE \"CATEGORY\" (\"id\" TEXT,\"parentId\" TEXT,\"name\" TEXT,\"enFirstChar\" TEXT,\"weight\" INTEGER NOT NULL,\"hot\" TEXT,\"imageURL\" TEXT)");
                ddl.execute("CREATE TABLE \"BRAND\" (\"id\" TEXT,\"name\" TEXT,\"enFirstChar\" TEXT,\"weight\" INTEGER NOT NULL,\"hot\" TEXT,\"imageURL\" TEXT)");
                ddl.execute("CREATE TABLE \"MODEL\" (\"id\" TEXT,\"parentId\" TEXT,\"name\" TEXT,\"enFirstChar\" TEXT,\"weight\" INTEGER NOT NULL,\"hot\" TEXT)");
                ddl.execute("CREATE TABLE \"CATEGORY_BRAND_MODEL\" (\"categoryId\" TEXT,\"brandId\" TEXT,\"modelId\" TEXT,\"brandWeight\" INTEGER NOT NULL,\"isHotBrand\" TEXT)");
                ddl.execute("CREATE TABLE \"AREA\" (\"id\" TEXT,\"parentId\" TEXT,\"name\" TEXT,\"enFirstChar\" TEXT,\"weight\" INTEGER NOT NULL,\"virtual\" TEXT)");
                ddl.execute("CREATE TABLE \"SORT\" (\"id\" TEXT,\"name\" TEXT,\"weight\" INTEGER NOT NULL)");
                ddl.execute("CREATE TABLE \"FILTER\" (\"id\" TEXT,\"name\" TEXT,\"weight\" TEXT)");
                ddl.execute("CREATE TABLE \"CATEGORY_FILTER\" (\"categoryId\" TEXT,\"filterId\" TEXT)");
                ddl.execute("CREATE TABLE \"VERSION\" (\"dbVersion\" TEXT,\"dataVersion\" TEXT,\"LastUpdateTime\" TEXT)");
            }
            int weight = 0;
            for (Map<String, Object> c : data.list("categories")) {
                String parent = Store.str(c, "parentId");
                insert(db, "CATEGORY", c.get("id"), parent.isEmpty() ? "-1" : parent, c.get("name"), letter(c), ++weight, "false", "");
            }
            for (Map<String, Object> b : data.list("brands")) {
                boolean hot = "1".equals(Store.str(b, "hot"));
                insert(db, "BRAND", b.get("id"), b.get("name"), letter(b), Store.num(b, "weight"), String.valueOf(hot), Store.str(b, "imageUrl"));
                List<Map<String, Object>> models = new ArrayList<>();
                for (Map<String, Object> m : data.list("models")) {
                    if (Store.same(m.get("brandId"), b.get("id"))) {
                        models.add(m);
                    }
                }
                if (models.isEmpty()) {
                    insert(db, "CATEGORY_BRAND_MODEL", b.get("categoryId"), b.get("id"), "", Store.num(b, "weight"), String.valueOf(hot));
                }
                for (Map<String, Object> m : models) {
                    insert(db, "MODEL", m.get("id"), "-1", m.get("name"), letter(m), Store.num(m, "weight"), String.valueOf("1".equals(Store.str(m, "hot"))));
                    for (Map<String, Object> child : children(m)) {
                        insert(db, "MODEL", child.get("id"), m.get("id"), child.get("name"), letter(child), Store.num(child, "weight"),
                                String.valueOf("1".equals(Store.str(child, "hot"))));
                    }
                    Set<String> categories = new HashSet<>();
                    categories.add(Store.str(m, "categoryId"));
                    categories.add(Store.str(data.find("categories", "id", m.get("categoryId")), "parentId"));
                    categories.remove("");
                    for (String category : categories) {
                        insert(db, "CATEGORY_BRAND_MODEL", category, b.get("id"), m.get("id"), Store.num(b, "weight"), String.valueOf(hot));
                    }
                }
            }
            for (Map<String, Object> p : data.list("provinces")) {
                insert(db, "AREA", p.get("id"), "-1", p.get("name"), Store.str(p, "firstLetter"), ++weight, "false");
            }
            for (Map<String, Object> c : data.list("cities")) {
                insert(db, "AREA", c.get("id"), c.get("provinceId"), c.get("name"), Store.str(c, "firstLetter"), ++weight, "false");
            }
            for (Map<String, Object> c : data.list("counties")) {
                insert(db, "AREA", c.get("id"), c.get("cityId"), c.get("name"), "#", ++weight, "false");
            }
            for (Map<String, Object> sort : data.list("sorts")) {
                insert(db, "SORT", sort.get("id"), sort.get("name"), Store.num(sort, "weight"));
            }
            for (Map<String, Object> f : data.list("filters")) {
                insert(db, "FILTER", f.get("id"), f.get("name"), Store.str(f, "weight"));
                if (f.containsKey("categoryId")) {
                    insert(db, "CATEGORY_FILTER", f.get("categoryId"), f.get("id"));
                }
            }
            insert(db, "VERSION", dictionaryVersion(data), dictionaryVersion(data), Views.date(System.currentTimeMillis()));
        }
        mDictionary = Files.readAllBytes(file);
        Files.delete(file);
        return mDictionary;
    }

    private static void insert(Connection db, String table, Object... values) throws Exception {
        StringBuilder marks = new StringBuilder("?");
        for (int i = 1; i < values.length; i++) {
            marks.append(",?");
        }
        try (PreparedStatement insert = db.prepareStatement("INSERT INTO \"" + table + "\" VALUES (" + marks + ")")) {
            for (int i = 0; i < values.length; i++) {
                insert.setObject(i + 1, values[i] instanceof Number ? values[i] : values[i] == null ? "" : String.valueOf(values[i]));
            }
            insert.executeUpdate();
        }
    }

    private static String letter(Map<String, Object> record) {
        String letter = Store.str(record, "enFirstChar");
        return letter.isEmpty() ? "#" : letter;
    }

    /**
     * Whether a listing meets the list's conditions. Region: its city is one of cityId, or its
     * province one of provinceId where no city of that province was named. Filter values (ids in
     * filter) give a range [min, max) of one field of the listing.
     */
    private static boolean listed(Data data, Request r, Map<String, Object> e) {
        Set<String> cities = ids(r.str("cityId"));
        Set<String> provinces = ids(r.str("provinceId"));
        if (!cities.isEmpty() || !provinces.isEmpty()) {
            Set<String> narrowed = new HashSet<>();
            for (String city : cities) {
                narrowed.add(Store.str(data.find("cities", "id", city), "provinceId"));
            }
            String province = Store.str(e, "provinceId");
            if (!cities.contains(Store.str(e, "cityId")) && !(provinces.contains(province) && !narrowed.contains(province))) {
                return false;
            }
        }
        for (String field : new String[]{"categoryId", "secondCategoryId", "brandId"}) {
            if (!r.str(field).isEmpty() && !r.str(field).equals(Store.str(e, field))) {
                return false;
            }
        }
        if (!r.str("managerId").isEmpty() && !r.str("managerId").equals(Store.str(e, "uid"))) {
            return false;
        }
        if (!r.str("keyword").isEmpty() && !Store.str(e, "title").contains(r.str("keyword"))
                && !Store.str(e, "label").contains(r.str("keyword"))) {
            return false;
        }
        for (String id : ids(r.str("filter"))) {
            Map<String, Object> value = data.find("filters", "id", id);
            if (value == null) {
                continue;
            }
            double v = number(e, Store.str(value, "field"));
            if (value.containsKey("min") && v < number(value, "min") || value.containsKey("max") && v >= number(value, "max")) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> model) {
        Object children = model.get("models");
        return children instanceof List ? (List<Map<String, Object>>) children : new ArrayList<>();
    }

    /**
     * A listing as the list rows read it: its time line is year and hours, split on "|" by the
     * row; a listing labelled 铁甲保 shows that badge.
     */
    static Map<String, Object> item(Map<String, Object> listing) {
        return Json.map("eqId", listing.get("id"), "eqTitle", Store.str(listing, "title"),
                "priceInfo", Store.str(listing, "price") + "万", "midImageUrl", Store.str(listing, "imageUrl"),
                "eqTimeInfo", timeInfo(listing),
                "areaInfo", Store.str(listing, "area"), "ownerId", Store.str(listing, "uid"),
                "detailUrl", Store.str(listing, "detailUrl"), "showTiejiaBao", TIEJIABAO.equals(Store.str(listing, "label")));
    }

    /** A listing's time line: year and hours. */
    static String timeInfo(Map<String, Object> listing) {
        return Store.str(listing, "year") + " | " + Store.str(listing, "hours") + "小时";
    }

    /** The page a listing's detailUrl names. */
    static String detailUrl(Object eqId) {
        return "https://" + DETAIL_HOST + DETAIL_PATH + "?eqId=" + eqId;
    }

    /**
     * A listing of the data file as the dealers' listings are kept: its brand, categories and
     * province from its model and city, its title, year and area as the list shows them; its
     * manager (a managers' employeeId) stands as its owner.
     */
    static Map<String, Object> listing(Data data, Map<String, Object> listing) {
        Map<String, Object> model = data.find("models", "id", listing.get("modelId"));
        Map<String, Object> brand = data.find("brands", "id", Store.str(model, "brandId"));
        Map<String, Object> category = data.find("categories", "id", Store.str(model, "categoryId"));
        Map<String, Object> city = data.find("cities", "id", listing.get("cityId"));
        Map<String, Object> province = data.find("provinces", "id", Store.str(city, "provinceId"));
        Map<String, Object> view = Json.map("uid", listing.get("managerId"), "brandId", Store.str(brand, "id"),
                "categoryId", Store.str(category, "parentId"), "secondCategoryId", Store.str(category, "id"),
                "provinceId", Store.str(province, "id"), "categoryName", Store.str(category, "name"),
                "title", Store.str(brand, "name") + Store.str(model, "name"), "year", Store.str(listing, "outDate") + "年",
                "area", Store.str(province, "name") + Store.str(city, "name"), "detailUrl", detailUrl(listing.get("id")));
        view.putAll(listing);
        return view;
    }

    private static String detailPage(Data data, Map<String, Object> listing) {
        if (listing == null) {
            return "<html><body><p>设备不存在或已下架</p></body></html>";
        }
        Map<String, Object> manager = data.find("managers", "employeeId", listing.get("uid"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>").append(escape(Store.str(listing, "title")))
                .append("</title></head><body><h1>").append(escape(Store.str(listing, "title"))).append("</h1>");
        if (!Store.str(listing, "imageUrl").isEmpty()) {
            html.append("<img src=\"").append(escape(Store.str(listing, "imageUrl"))).append("\">");
        }
        html.append("<p>").append(escape(Store.str(listing, "price"))).append("万</p><p>").append(escape(Store.str(listing, "categoryName")))
                .append(" ").append(escape(Store.str(listing, "year"))).append(" ").append(escape(Store.str(listing, "hours"))).append("小时")
                .append(listing.containsKey("tonnage") ? " " + escape(Store.str(listing, "tonnage")) + "吨" : "").append("</p><p>")
                .append(escape(Store.str(listing, "area"))).append("</p>");
        if (manager != null) {
            html.append("<p>").append(escape(Store.str(manager, "name"))).append(" ").append(escape(Store.str(manager, "mobile"))).append("</p>");
        }
        if (!Store.str(listing, "remark").isEmpty()) {
            html.append("<p>").append(escape(Store.str(listing, "remark"))).append("</p>");
        }
        return html.append("</body></html>").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>(Arrays.asList(list.split(",")));
        ids.remove("");
        return ids;
    }

    private static double number(Map<String, Object> record, String key) {
        try {
            return Double.parseDouble(Store.str(record, key));
        } catch (NumberFormatException e) {
            return 0;
        }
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
