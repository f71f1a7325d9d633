/*
 * Registers market handlers and two handlers on other hosts with the Router. They read fixed
 * reference rows from Data and keep what users send as Store records, so later requests read back
 * what earlier ones added. Dealer listings are checked against the caller through ownListing,
 * which throws Request.Failure when the id is missing or belongs to someone else; floor price and
 * favourite clearing look in dealer listings first, then personal ones. Settlement sums are not
 * stored: amount, paid and pending add up the income lines on each call, and money prints a whole
 * value without a decimal part, so 3.0 becomes "3".
 */
package standin.parts;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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
 * Used equipment on the market host (com.fenrivo.zalnevo.searchlist.api, publish.api, league.api):
 * reports on a listing or the service, the evaluation dictionary (the data file's brands with their
 * models, and provinces) with evaluations kept per user (the estimate from the data file's listings of
 * the model) and their result pages, and a dealer's listings, their actions
 * (refresh, sold, inspection, price), a dealer's equipment added, read back and edited (it waits
 * for review, status "wait", 审核中: nothing here passes it), a person's machine for sale (kept and listed with
 * their own) and the requests to publish for them, a dealer's find-buyer requests, the partner's latest
 * activities (data file), account counts, income and settlements; uploaded
 * images (the market's upload and the used-equipment image host) are kept and served back. Answers
 * carry "result" beside "ret", as those parsers read; the image host answers bare JSON with "url".
 */
public class UsedEquipmentPart implements Part {

    private static final int PAGE_SIZE = 20;
    /** A listing's status word, as the app's tabs name its value (league_equipment_type_name beside _value). */
    private static final Map<String, String> STATUS_TITLES = Map.of("wait", "审核中", "pass", "已通过", "unpass", "未通过",
            "sold", "已售", "down", "已下架");

    @Override
    public void register(Router router, Store store, Data data) {
        registerListingActions(router, store, data);
        router.market("/personal/report", r -> {
            Map<String, Object> user = r.user();
            if (r.str("content").isEmpty()) {
                return Reply.fail("请填写举报内容");
            }
            store.add("report", Json.map("uid", user == null ? r.str("userId") : user.get("id"), "eqId", r.str("eqId"),
                    "mobile", r.str("mobile"), "type", r.str("type"), "content", r.str("content")));
            return result(Json.map());
        });

        // Evaluation: the dictionary, an evaluation kept for its user, the user's records
        router.market("/info/evaluatePreposition", r -> {
            List<Object> brands = new ArrayList<>();
            for (Map<String, Object> brand : data.list("brands")) {
                List<Object> models = new ArrayList<>();
                for (Map<String, Object> model : data.list("models")) {
                    if (Store.same(model.get("brandId"), brand.get("id"))) {
                        models.add(Json.map("mid", Store.str(model, "id"), "modelName", Store.str(model, "name")));
                    }
                }
                brands.add(Json.map("bid", Store.str(brand, "id"), "brandName", Store.str(brand, "name"), "models", models));
            }
            List<Object> provinces = new ArrayList<>();
            for (Map<String, Object> province : data.list("provinces")) {
                provinces.add(Json.map("pid", Store.str(province, "id"), "name", Store.str(province, "name")));
            }
            Map<String, Object> dictionary = Json.map("brands", brands, "provinces", provinces);
            dictionary.put("md5", md5(Json.write(dictionary)));
            return result(dictionary);
        });
        router.market("/evaluate/price", r -> {
            Map<String, Object> brand = data.find("brands", "id", r.str("brandId"));
            Map<String, Object> model = data.find("models", "id", r.str("modelId"));
            if (brand == null || model == null) {
                return Reply.fail("请选择品牌和机型");
            }
            Map<String, Object> user = r.user();
            // The estimate: the range of the prices of the data file's listings of that model (none: no estimate)
            double low = Double.MAX_VALUE;
            double high = 0;
            for (Map<String, Object> listing : data.list("listings")) {
                if (Store.same(listing.get("modelId"), model.get("id"))) {
                    low = Math.min(low, number(listing.get("price")));
                    high = Math.max(high, number(listing.get("price")));
                }
            }
            String range = high == 0 ? "暂无估价" : low == high ? money(low) + "万" : money(low) + "-" + money(high) + "万";
            Map<String, Object> evaluation = store.add("evaluation", Json.map("uid", user == null ? 0 : user.get("id"),
                    "title", Store.str(brand, "name") + Store.str(model, "name"), "year", r.str("year"), "hours", r.str("hours"),
                    "provinceId", r.str("provinceId"), "priceRange", range));
            return result(Json.map("id", String.valueOf(evaluation.get("id")), "priceRange", evaluation.get("priceRange")));
        });
        // The result page of an evaluation (EvaluateFragment, the record rows), served as the listings' detail pages
        router.add(EVALUATION_HOST, "/res/hweb/eval.html", r -> {
            Map<String, Object> evaluation = store.byId("evaluation", r.str("id"));
            String text = evaluation == null ? "评估记录不存在" : Store.str(evaluation, "title") + " " + Store.str(evaluation, "year") + "年 "
                    + Store.str(evaluation, "hours") + "小时 " + name(data, "provinces", Store.str(evaluation, "provinceId"))
                    + " 估价：" + Store.str(evaluation, "priceRange");
            return new Reply.Raw("text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>估价结果</title></head><body><p>"
                    + EquipmentPart.escape(text) + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
        router.market("/evaluate/record/list", r -> {
            String uid = r.str("userId");
            List<Map<String, Object>> records = Views.newestFirst(store.where("evaluation", e -> Store.same(e.get("uid"), uid)));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> record : Store.page(records, r.integer("page", 1), PAGE_SIZE)) {
                items.add(Json.map("id", String.valueOf(record.get("id")), "title", record.get("title"),
                        "priceRange", record.get("priceRange"), "dateStr", Views.day(Store.num(record, "created"))));
            }
            return result(Json.map("total", records.size(), "items", items));
        });
        router.market("/evaluate/record/clear", r -> {
            String uid = r.str("userId");
            store.remove("evaluation", e -> Store.same(e.get("uid"), uid));
            return result(Json.map());
        });

        // A dealer's listings and what the dealer does with them
        router.market("/unionerAndDealer/eq/list", r -> {
            Map<String, Object> user = r.needUser();
            String status = r.str("status", "all");
            List<Map<String, Object>> listings = Views.newestFirst(store.where("dealerEquipment",
                    e -> Store.same(e.get("uid"), user.get("id")) && ("all".equals(status) || Store.same(e.get("status"), status))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> listing : Store.page(listings, r.integer("page", 1), PAGE_SIZE)) {
                items.add(listing(listing));
            }
            return result(Json.map("total", listings.size(), "items", items));
        });
        router.market("/personal/eq/refresh", r -> {
            ownListing(store, r).put("updated", System.currentTimeMillis());
            return result(Json.map());
        });
        router.market("/personal/eq/sold", r -> {
            ownListing(store, r).put("status", "sold");
            return result(Json.map());
        });
        router.market("/personal/eq/inspection", r -> {
            ownListing(store, r).put("inspection", "applied");
            return result(Json.map());
        });
        router.market("/personal/eq/updatePrice", r -> {
            Map<String, Object> listing = ownListing(store, r);
            double price;
            try {
                price = Double.parseDouble(r.str("priceAfter"));
            } catch (NumberFormatException e) {
                return Reply.fail("价格格式不正确");
            }
            if (price <= 0) {
                return Reply.fail("价格不能为0");
            }
            listing.put("price", r.str("priceAfter"));
            return result(Json.map());
        });
        router.market("/unionerAndDealer/eq/add", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> listing = store.add("dealerEquipment", Json.map("uid", user.get("id"), "status", "wait"));
            fillListing(data, r, listing);
            return result(Json.map("eqId", listing.get("id")));
        });
        router.market("/unionerAndDealer/eq/edit", r -> {
            Map<String, Object> listing = ownListing(store, r);
            List<String> deleted = List.of(r.str("delImgIds").split(","));
            fillListing(data, r, listing);
            ((List<Map<String, Object>>) listing.get("images")).removeIf(image -> deleted.contains(Store.str(image, "id")));
            listing.put("status", "wait");
            listing.put("updated", System.currentTimeMillis());
            return result(Json.map());
        });
        router.market("/unionerAndDealer/eq/{eqId}", r -> {
            Map<String, Object> listing = ownListing(store, r);
            Map<String, Object> detail = Json.map("eqId", listing.get("id"), "lockEqImage", false, "imgsStr", listing.get("images"));
            for (String key : FORM_TEXT) {
                detail.put(key, Store.str(listing, key));
            }
            for (String key : FORM_NUMBERS) {
                detail.put(key, (int) Store.num(listing, key));
            }
            for (String key : new String[]{"categoryName", "brandName", "modelName", "provinceName", "cityName", "countyName"}) {
                detail.put(key, Store.str(listing, key));
            }
            return result(detail);
        });
        router.market("/personal/uploadImage", r -> {
            r.needUser();
            Request.Upload file = r.files.get("upfile");
            if (file == null || file.data.length == 0) {
                return Reply.fail("没有收到图片");
            }
            return result(Json.map("name", store.keepUpload(Router.MARKET, file)));
        });
        router.add(IMAGE_HOST, "/", r -> {
            Request.Upload file = r.files.get("upfile");
            if (file == null || file.data.length == 0) {
                return Reply.fail("没有收到图片");
            }
            return Json.map("url", store.keepUpload(IMAGE_HOST, file));
        });
        router.market("/unionerAndDealer/accountInfo", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> listings = store.where("dealerEquipment", e -> Store.same(e.get("uid"), user.get("id")));
            long onSale = listings.stream().filter(e -> Store.same(e.get("status"), "pass")).count();
            long sold = listings.stream().filter(e -> Store.same(e.get("status"), "sold")).count();
            long down = listings.stream().filter(e -> Store.same(e.get("status"), "down")).count();
            String roleType = Store.str(user, "roleType").isEmpty() ? "dealer" : Store.str(user, "roleType");
            return result(Json.map("onSaleEqNum", String.valueOf(onSale), "soldEqNum", String.valueOf(sold),
                    "offShelfNum", String.valueOf(down), "profitTotal", money(paid(store, user) + pending(store, user)),
                    "user", Json.map("roleType", roleType, "imagePath2", Store.str(user, "avatar"))));
        });

        // A person selling a machine: the listing waits for review and is listed with the person's own
        router.market("/personal/eq/publish", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> brand = data.find("brands", "id", r.str("brandId"));
            Map<String, Object> model = data.find("models", "id", r.str("modelId"));
            if (brand == null || model == null) {
                return Reply.fail("请选择设备类型");
            }
            if (r.str("images").isEmpty()) {
                return Reply.fail("请上传设备照片");
            }
            String[] images = r.str("images").split(",");
            store.add("personalEquipment", Json.map("uid", user.get("id"), "status", "wait",
                    "title", Store.str(brand, "name") + Store.str(model, "name"), "price", r.str("price"),
                    "year", r.str("outDate") + "年", "hours", r.str("hours"),
                    "area", name(data, "provinces", r.str("provinceId")) + name(data, "cities", r.str("cityId")),
                    "contacterName", r.str("contacterName"), "contacterMobile", r.str("contacterMobile"),
                    "remark", r.str("remark"), "images", List.of(images), "imageUrl", images[0]));
            return result(Json.map());
        });
        router.market("/personal/eq/list", r -> {
            Map<String, Object> user = r.needUser();
            String status = r.str("status");
            List<Map<String, Object>> listings = Views.newestFirst(store.where("personalEquipment",
                    e -> Store.same(e.get("uid"), user.get("id")) && (status.isEmpty() || Store.same(e.get("status"), status))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> listing : Store.page(listings, r.integer("page", 1), PAGE_SIZE)) {
                items.add(listing(listing));
            }
            return result(Json.map("total", listings.size(), "items", items));
        });
        router.market("/personal/eq/helpPublish", r -> {
            if (r.str("mobile").isEmpty()) {
                return Reply.fail("请填写手机号");
            }
            store.add("helpPublish", Json.map("mobile", r.str("mobile"), "name", r.str("name"), "type", r.str("type")));
            return result(Json.map());
        });

        // The partner's latest activities (data file) and a dealer's find-buyer requests
        router.market("/unionerAndDealer/news", r -> {
            r.needUser();
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> news : data.list("unionerNews")) {
                items.add(Json.map("title", Store.str(news, "title"), "createTimeStr", Store.str(news, "date"), "link", Store.str(news, "link")));
            }
            return result(Json.map("items", items));
        });
        router.market("/unionerAndDealer/findBuyer/add", r -> {
            Map<String, Object> user = r.needUser();
            List<String> names = new ArrayList<>();
            for (String brandId : r.str("brandIds").split(",")) {
                Map<String, Object> brand = data.find("brands", "id", brandId);
                if (brand == null) {
                    return Reply.fail("请选择品牌");
                }
                names.add(Store.str(brand, "name"));
            }
            if (r.str("tonnage").isEmpty()) {
                return Reply.fail("请选择吨位");
            }
            store.add("findBuyer", Json.map("uid", user.get("id"), "categoryId", r.str("categoryId"), "brandIds", r.str("brandIds"),
                    "brandNames", String.join(",", names), "tonnage", r.str("tonnage"), "status", "匹配中"));
            return result(Json.map());
        });
        router.market("/unionerAndDealer/findBuyer/list", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> requests = Views.newestFirst(store.where("findBuyer", f -> Store.same(f.get("uid"), user.get("id"))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> request : Store.page(requests, r.integer("page", 1), PAGE_SIZE)) {
                items.add(Json.map("brandNames", request.get("brandNames"), "tonnage", request.get("tonnage"),
                        "createTimeStr", Views.day(Store.num(request, "created")), "statusStr", request.get("status")));
            }
            return result(Json.map("total", requests.size(), "items", items));
        });

        // Income: settlements (paid or not) and the income lines each gathers; lines in none are pending
        router.market("/unionerAndDealer/profit", r -> {
            Map<String, Object> user = r.needUser();
            return result(Json.map("settlementAmount", money(paid(store, user)), "unSettlementAmount", money(pending(store, user))));
        });
        router.market("/unionerAndDealer/settlement/list", r -> {
            Map<String, Object> user = r.needUser();
            String status = r.str("status", "all");
            List<Map<String, Object>> settlements = Views.newestFirst(store.where("settlement", s -> Store.same(s.get("uid"), user.get("id"))
                    && ("all".equals(status) || ("payMent".equals(status)) == "paid".equals(Store.str(s, "state")))));
            List<Object> items = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> settlement : settlements) {
                total += amount(store, settlement);
            }
            for (Map<String, Object> settlement : Store.page(settlements, r.integer("page", 1), PAGE_SIZE)) {
                items.add(Json.map("settlementId", String.valueOf(settlement.get("id")), "payTimeStr", Views.day(Store.num(settlement, "created")),
                        "payAmountStr", money(amount(store, settlement)), "payStatusStr", "paid".equals(Store.str(settlement, "state")) ? "已付款" : "未付款"));
            }
            return result(Json.map("total", settlements.size(), "totalAmount", money(total), "items", items));
        });
        router.market("/unionerAndDealer/settlement/pending", r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> lines = Views.newestFirst(store.where("income", i -> Store.same(i.get("uid"), user.get("id"))
                    && Store.str(i, "settlementId").isEmpty()));
            return result(Json.map("total", lines.size(), "items", incomeLines(Store.page(lines, r.integer("page", 1), PAGE_SIZE))));
        });
        router.market("/unionerAndDealer/settlement/detail", r -> {
            Map<String, Object> user = r.needUser();
            String settlementId = r.str("settlementId");
            List<Map<String, Object>> lines = Views.newestFirst(store.where("income", i -> Store.same(i.get("uid"), user.get("id"))
                    && Store.same(i.get("settlementId"), settlementId)));
            return result(Json.map("total", lines.size(), "items", incomeLines(Store.page(lines, r.integer("page", 1), PAGE_SIZE))));
        });
    }

    /** The form fields of a dealer's equipment, sent as the detail answer names them. */
    private static final String[] FORM_TEXT = {"contacterName", "contacterMobile", "sn", "categoryId", "brandId", "modelId",
            "serialId", "secondCategoryId", "price", "provinceId", "cityId", "countyId", "repairHistoryStatusStr",
            "accidentStatusStr", "structurePartStatusStr", "remark", "promiseStatusStr"};
    private static final String[] FORM_NUMBERS = {"outDate", "conditionStatus", "invoice", "cert", "hours", "hammerStatus",
            "bodyPaintStatus", "claimsStatus", "firstHandStatus", "origin"};
    private static final String IMAGE_HOST = "upimg.usedmachine.example";
    private static final String EVALUATION_HOST = "h5.appsite.example";

    /**
     * Keeps the form on the listing, with the names of its brand, model, category and place from
     * the data file, its title and area as the list shows them, and its images (new ones get ids).
     */
    @SuppressWarnings("unchecked")
    private static void fillListing(Data data, Request r, Map<String, Object> listing) throws Exception {
        Map<String, Object> brand = data.find("brands", "id", r.str("brandId"));
        Map<String, Object> model = data.find("models", "id", r.str("modelId"));
        if (brand == null || model == null) {
            throw new Request.Failure("请选择设备类型");
        }
        for (String key : FORM_TEXT) {
            listing.put(key, r.str(key));
        }
        for (String key : FORM_NUMBERS) {
            listing.put(key, r.integer(key, 0));
        }
        Map<String, Object> category = data.find("categories", "id", r.str("categoryId"));
        listing.put("categoryName", category == null ? "" : Store.str(category, "name"));
        listing.put("brandName", Store.str(brand, "name"));
        listing.put("modelName", Store.str(model, "name"));
        listing.put("provinceName", name(data, "provinces", r.str("provinceId")));
        listing.put("cityName", name(data, "cities", r.str("cityId")));
        listing.put("countyName", name(data, "counties", r.str("countyId")));
        listing.put("title", Store.str(brand, "name") + Store.str(model, "name"));
        listing.put("year", r.str("outDate") + "年");
        listing.put("area", Store.str(listing, "provinceName") + Store.str(listing, "cityName"));
        listing.put("detailUrl", EquipmentPart.detailUrl(listing.get("id")));
        List<Map<String, Object>> images = listing.containsKey("images") ? (List<Map<String, Object>>) listing.get("images") : new ArrayList<>();
        int next = images.size();
        for (Object item : (List<Object>) Json.parse(r.str("imgsStr", "[]"))) {
            Map<String, Object> image = (Map<String, Object>) item;
            if (Store.str(image, "id").isEmpty()) {
                images.add(Json.map("id", listing.get("id") + "-" + (++next), "position", (int) Store.num(image, "position"),
                        "path", Store.str(image, "path")));
            }
        }
        listing.put("images", images);
        listing.put("imageUrl", images.isEmpty() ? "" : Store.str(images.get(0), "path"));
    }

    private static String name(Data data, String kind, String id) {
        Map<String, Object> place = data.find(kind, "id", id);
        return place == null ? "" : Store.str(place, "name");
    }

    private static Map<String, Object> result(Map<String, Object> result) {
        return Json.map("ret", 0, "msg", "成功", "result", result);
    }

    private static Map<String, Object> ownListing(Store store, Request r) {
        Map<String, Object> user = r.needUser();
        Map<String, Object> listing = store.byId("dealerEquipment", r.str("eqId"));
        if (listing == null || !Store.same(listing.get("uid"), user.get("id"))) {
            throw new Request.Failure("设备不存在");
        }
        return listing;
    }

    private static Map<String, Object> listing(Map<String, Object> listing) {
        String status = Store.str(listing, "status");
        boolean sold = "sold".equals(status);
        return Json.map("eqId", listing.get("id"), "eqTitle", Store.str(listing, "title"),
                "priceInfo", Store.str(listing, "price") + "万", "midImageUrl", Store.str(listing, "imageUrl"),
                "eqTimeInfo", EquipmentPart.timeInfo(listing), "areaInfo", Store.str(listing, "area"),
                "updateTimeStr", Views.day(Store.num(listing, "updated") > 0 ? Store.num(listing, "updated") : Store.num(listing, "created")),
                "statusTitle", STATUS_TITLES.getOrDefault(status, status), "source", Store.str(listing, "source").isEmpty() ? "dealer" : Store.str(listing, "source"),
                "contacterName", Store.str(listing, "contacterName"), "showSold", sold, "canSell", "pass".equals(status),
                "canEdit", !sold, "canInspect", "pass".equals(status) && Store.str(listing, "inspection").isEmpty(),
                "showRefreshBtn", "pass".equals(status), "canRefresh", "pass".equals(status),
                "showUpdatePriceBtn", "pass".equals(status), "detailUrl", Store.str(listing, "detailUrl"));
    }

    private static List<Object> incomeLines(List<Map<String, Object>> lines) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            items.add(Json.map("dealTypeStr", Store.str(line, "type"), "dealAmountStr", Store.str(line, "amount"),
                    "createTimeStr", Views.day(Store.num(line, "created")), "eqId", Store.str(line, "eqId")));
        }
        return items;
    }

    /** The sum of a settlement's income lines. */
    private static double amount(Store store, Map<String, Object> settlement) {
        double sum = 0;
        for (Map<String, Object> line : store.where("income", i -> Store.same(i.get("settlementId"), settlement.get("id")))) {
            sum += number(line.get("amount"));
        }
        return sum;
    }

    private static double paid(Store store, Map<String, Object> user) {
        double sum = 0;
        for (Map<String, Object> settlement : store.where("settlement", s -> Store.same(s.get("uid"), user.get("id")))) {
            sum += amount(store, settlement);
        }
        return sum;
    }

    private static double pending(Store store, Map<String, Object> user) {
        double sum = 0;
        for (Map<String, Object> line : store.where("income", i -> Store.same(i.get("uid"), user.get("id"))
                && Store.str(i, "settlementId").isEmpty())) {
            sum += number(line.get("amount"));
        }
        return sum;
    }

    private static double number(Object value) {
        try {
            return value == null ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    /**
     * A listing's manager (EqApiGetManagerInfo), its floor price set by its seller
     * (UserApiVendorUpdatePrice), a market favourite cleared (UserApiClearFavorite), an intention
     * edited (UserApiEditIntention) and a manager's points (IntegralDetailApi). A listing is a kept
     * dealer's or person's listing; no built request gives one a manager, saves a market favourite
     * or an intention, or rates a manager, so a listing's manager is empty, an intention is found
     * only where one is kept, and a manager's detail is the manager of the data file alone.
     */
    private static void registerListingActions(Router router, Store store, Data data) {
        router.market("/equipment/manager", r -> {
            Map<String, Object> listing = anyListing(store, r.str("eqId"));
            if (listing == null) {
                return Reply.fail("车源不存在");
            }
            return result(Json.map("managerId", Store.str(listing, "managerId")));
        });
        router.market("/manufacturer/equipment/updateFloorPrice", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> listing = anyListing(store, r.str("eqId"));
            if (listing == null || !Store.same(listing.get("uid"), user.get("id"))) {
                return Reply.fail("设备不存在");
            }
            if (number(r.str("floorPrice")) <= 0) {
                return Reply.fail("底价不能为0");
            }
            listing.put("floorPrice", r.str("floorPrice"));
            return result(Json.map());
        });
        router.market("/personal/favorite/clear", r -> {
            Map<String, Object> user = r.needUser();
            if (anyListing(store, r.str("eqId")) == null) {
                return Reply.fail("车源不存在");
            }
            store.remove("marketFavourite", f -> Store.same(f.get("uid"), user.get("id")) && Store.same(f.get("eqId"), r.str("eqId")));
            return result(Json.map());
        });
        router.market("/intention/edit/{intendid}", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> intention = store.byId("intention", r.str("intendid"));
            if (intention == null || !Store.same(intention.get("uid"), user.get("id"))) {
                return Reply.fail("意向不存在");
            }
            for (String field : new String[]{"category", "brand", "model", "price", "tonnage", "years", "hours",
                    "province", "city", "name", "mobile", "remark", "gender"}) {
                intention.put(field, r.str(field));
            }
            return result(Json.map());
        });
        router.market("/nps/integral/detail", r -> {
            Map<String, Object> manager = data.find("managers", "employeeId", r.str("employeeId"));
            return manager == null ? Reply.fail("管家不存在") : result(Json.map("employeeId", manager.get("employeeId")));
        });
    }

    /** A dealer's or a person's kept listing. */
    private static Map<String, Object> anyListing(Store store, String eqId) {
        Map<String, Object> listing = store.byId("dealerEquipment", eqId);
        return listing != null ? listing : store.byId("personalEquipment", eqId);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
