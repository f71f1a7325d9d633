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
 * New machines and news: the product catalogue (the data file's brands, models, their parameters
 * and pictures, dealers, provinces and cities) searched and filtered as asked, price enquiries
 * kept; news articles and videos from the data file with the comments users send kept, and shares
 * counted. The news list is read by two stacks: the older one reads "data" itself, the Retrofit
 * one (ApiService getAritcleList, getVideoList) a list holding it (Reply.listed).
 */
public class ProductsNewsPart implements Part {

    @Override
    public void register(Router router, Store store, Data data) {
        router.service("/product/appSearch", r -> {
            String keyword = r.str("keyword").trim();
            Map<String, Object> model = null;
            Map<String, Object> brand = null;
            for (Map<String, Object> m : data.list("models")) {
                if (!keyword.isEmpty() && Store.str(m, "name").equalsIgnoreCase(keyword)) {
                    model = m;
                }
            }
            for (Map<String, Object> b : data.list("brands")) {
                if (!keyword.isEmpty() && Store.str(b, "name").contains(keyword)) {
                    brand = b;
                }
            }
            if (model == null && brand == null) {
                return Reply.fail("没有找到品牌或型号");
            }
            Map<String, Object> answer = Json.map("searchType", model != null ? "MODEL" : "BRAND");
            if (brand != null) {
                answer.put("brand", brandView(data, brand));
                answer.put("hotModels", hotModels(data, Store.str(brand, "id"), ""));
            }
            if (model != null) {
                Map<String, Object> modelBrand = data.find("brands", "id", model.get("brandId"));
                answer.put("model", Json.map("modelName", model.get("name"), "coverImagePath", "",
                        "brandName", Store.str(modelBrand, "name"), "brandPageUrl", "", "viewUrl", "", "imageUrl", "",
                        "paramsUrl", "", "inquiryUrl", "", "attributes", attributes(data, Store.str(model, "id"))));
                // the model's forum tag: its tag page (ForumPart) by the model's id
                answer.put("tag", Json.map("tagid", model.get("id"), "tagname", model.get("name"), "isImg", "0"));
            }
            return Reply.ok(answer);
        });
        router.service("/product/listByCategoryBrandForApp", r ->
                Reply.ok(hotModels(data, r.str("brandId"), ForumPart.topCategory(data, r.str("firstCategoryId")))));
        router.service("/product/pageProductApp", r -> {
            String keyword = r.str("keyword").trim();
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> model : data.list("models")) {
                Map<String, Object> brand = data.find("brands", "id", model.get("brandId"));
                String name = Store.str(brand, "name") + " " + Store.str(model, "name");
                if (!keyword.isEmpty() && name.toLowerCase().contains(keyword.toLowerCase())) {
                    products.add(Json.map("brandId", model.get("brandId"), "brandName", Store.str(brand, "name"),
                            "modelId", model.get("id"), "modelName", model.get("name"), "name", name,
                            "attributes", attributes(data, Store.str(model, "id")), "inquiryUrl", "", "leasedInquiryUrl", "",
                            "viewUrl", "", "hotStatus", Store.str(model, "hot"), "newStatus", "0", "recommendStatus", "0", "leased", "0"));
                }
            }
            int page = r.integer("pageIndex", 1);
            int size = r.integer("pageSize", 10);
            return Reply.ok(Json.map("totalRecord", products.size(), "totalPage", (products.size() + size - 1) / size,
                    "datas", Store.page(products, page, size)));
        });
        router.service("/product/getModelParameterList", r -> {
            Map<String, Object> model = model(data, r.str("modelId"));
            List<Object> attributes = new ArrayList<>();
            for (Map<String, Object> p : data.list("modelParameters")) {
                if (Store.same(p.get("modelId"), model.get("id"))) {
                    attributes.add(Json.map("attributeName", p.get("name"), "attributeValue", p.get("value")));
                }
            }
            return Reply.ok(List.of(Json.map("id", model.get("id"), "name", model.get("name"), "productAttribute", attributes)));
        });
        router.service("/product/getModelPictureList", r -> {
            Map<String, Object> model = model(data, r.str("modelId"));
            List<Object> pictures = new ArrayList<>();
            for (Map<String, Object> p : data.list("modelPictures")) {
                if (Store.same(p.get("modelId"), model.get("id"))) {
                    pictures.add(Json.map("bigPath", p.get("url"), "microPath", p.get("url"), "middlePath", p.get("url"), "photoPath", p.get("url")));
                }
            }
            return Reply.ok(List.of(Json.map("id", model.get("id"), "name", model.get("name"), "productPictureAttribute", pictures)));
        });
        router.service("/product/getDealerList", r -> {
            String categoryId = ForumPart.topCategory(data, r.str("categoryId"));
            String brandId = r.str("brandId");
            List<Object> dealers = new ArrayList<>();
            for (Map<String, Object> dealer : data.list("dealers")) {
                if ((categoryId.isEmpty() || Store.same(dealer.get("categoryId"), categoryId))
                        && (brandId.isEmpty() || Store.same(dealer.get("brandId"), brandId))) {
                    dealers.add(Json.map("companyName", dealer.get("companyName"), "address", dealer.get("address"), "phone", dealer.get("phone")));
                }
            }
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            return Reply.ok(Json.map("total", dealers.size(), "list", Store.page(dealers, page, size)));
        });
        router.service("/product/submitQueryPrice", r -> {
            if (!r.str("mobile").matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            model(data, r.str("modelId"));
            Map<String, Object> query = Json.map();
            for (String key : new String[]{"customerName", "mobile", "province", "city", "districtCode", "categoryId", "brandId",
                    "modelId", "equipmentStatus", "loanStatus", "source", "channelFlag"}) {
                query.put(key, r.str(key));
            }
            store.add("priceQuery", query);
            return Reply.ok();
        });
        router.add("m.vendor.example", "/zhengji/api/district/getAllDistrictGB/", r -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> province : data.list("provinces")) {
                List<Object> cities = new ArrayList<>();
                for (Map<String, Object> city : data.list("cities")) {
                    if (Store.same(city.get("provinceId"), province.get("id"))) {
                        List<Object> counties = new ArrayList<>();
                        for (Map<String, Object> county : data.list("counties")) {
                            if (Store.same(county.get("cityId"), city.get("id"))) {
                                counties.add(Json.map("id", county.get("id"), "code", county.get("id"), "province", province.get("name"),
                                        "city", city.get("name"), "district", county.get("name")));
                            }
                        }
                        cities.add(Json.map("id", city.get("id"), "province", province.get("name"), "city", city.get("name"),
                                "name", city.get("name"), "code", city.get("id"), "parent", province.get("id"), "hot", "0",
                                "firstLetter", Store.str(city, "firstLetter"), "subDistrictGBVo", counties));
                    }
                }
                items.add(Json.map("id", province.get("id"), "province", province.get("name"), "code", province.get("id"),
                        "parent", "0", "hot", "0", "firstLetter", Store.str(province, "firstLetter"), "subDistrictGBVo", cities));
            }
            return Json.map("ret", 0, "msg", "成功", "items", items);
        });

        // News
        router.service("/appNewsPage/getNewsPageList", r -> {
            String type = r.str("type");
            List<Map<String, Object>> articles = new ArrayList<>();
            for (Map<String, Object> article : data.list("news")) {
                if (type.isEmpty() || Store.same(article.get("type"), type)) {
                    articles.add(article);
                }
            }
            int page = r.integer("pageNo", 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> article : Store.page(articles, page, 20)) {
                String shares = String.valueOf(store.count("share", s -> Store.same(s.get("id"), article.get("id")) && !Store.same(s.get("type"), "forum")));
                String comments = String.valueOf(store.count("newsComment", c -> Store.same(c.get("newsId"), article.get("id"))));
                // An article and a video in the fields their entities read (ArticleListEntity, VideoListEntity);
                // no request reports a play, so no video has been played.
                Map<String, Object> view = Json.map("id", article.get("id"), "title", article.get("title"),
                        "link", article.get("link"), "image", Store.str(article, "image"), "coverImage", Store.str(article, "image"),
                        "writer", article.get("writer"), "publicTime", article.get("publicTime"), "publishTimeStr", article.get("publicTime"),
                        "is_original", Store.str(article, "original"), "shareCount", shares, "shareNum", shares, "commentCount", comments, "commentNum", comments,
                        "timeLengthStr", Store.str(article, "timeLength"), "videosrcUrl", Store.str(article, "videoUrl"),
                        "commoncodeUrl", "", "introduction", Store.str(article, "introduction"), "keywords", Store.str(article, "keywords"),
                        "playNum", "0", "status", "1");
                list.add(view);
            }
            Map<String, Object> answer = Reply.ok(Views.page(articles, list, page, 20));
            return r.retrofit() ? Reply.listed(answer, false) : answer;
        });
        router.service("/appNewsPage/saveNewsCommentList", r -> {
            Map<String, Object> user = r.needUser();
            if (data.find("news", "id", r.str("id")) == null) {
                return Reply.fail("文章不存在");
            }
            if (r.str("content").trim().isEmpty()) {
                return Reply.fail("请输入评论");
            }
            Map<String, Object> comment = store.add("newsComment", Json.map("newsId", r.str("id"), "type", r.str("type"),
                    "uid", user.get("id"), "username", r.str("username", Store.str(user, "username")),
                    "portrait", r.str("portrait"), "content", r.str("content"), "commentId", r.str("commentId")));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : Views.newestFirst(store.where("newsComment", c -> Store.same(c.get("newsId"), comment.get("newsId"))))) {
                list.add(Json.map("id", String.valueOf(c.get("id")), "userId", Store.str(c, "uid"), "username", c.get("username"),
                        "portrait", c.get("portrait"), "content", c.get("content"), "commentId", c.get("commentId"),
                        "createTimeStr", Views.date(Store.num(c, "created"))));
            }
            return Reply.ok(list);
        });
        router.service("/appNewsPage/removeNewsComment", r -> {
            Map<String, Object> user = r.needUser();
            String id = r.str("id");
            int removed = store.remove("newsComment", c -> Store.same(c.get("id"), id) && Store.same(c.get("uid"), user.get("id")));
            return removed > 0 ? Reply.ok(Json.map("id", id)) : Reply.fail("评论不存在");
        });
        router.service("/appNewsPage/shareNews", r -> {
            Map<String, Object> user = r.user();
            String type = r.str("type");
            store.add("share", Json.map("type", type, "id", r.str("id"), "channel", r.str("channel"),
                    "uid", user == null ? "" : user.get("id")));
            Map<String, Object> thread = store.byId("thread", r.str("id"));
            if (thread != null && !"QA".equals(type) && !"EM".equals(type) && data.find("news", "id", r.str("id")) == null) {
                Store.add(thread, "share", 1);
            }
            return Reply.ok();
        });
    }

    private static Map<String, Object> model(Data data, String id) {
        Map<String, Object> model = data.find("models", "id", id);
        if (model == null) {
            throw new Request.Failure("型号不存在");
        }
        return model;
    }

    private static List<Object> attributes(Data data, String modelId) {
        List<Object> attributes = new ArrayList<>();
        for (Map<String, Object> p : data.list("modelParameters")) {
            if (Store.same(p.get("modelId"), modelId)) {
                attributes.add(Json.map("attributeName", p.get("name"), "attributeValue", p.get("value")));
            }
        }
        return attributes;
    }

    private static Map<String, Object> brandView(Data data, Map<String, Object> brand) {
        int models = 0;
        for (Map<String, Object> m : data.list("models")) {
            if (Store.same(m.get("brandId"), brand.get("id"))) {
                models++;
            }
        }
        return Json.map("brandId", brand.get("id"), "brandName", brand.get("name"), "brandLogo", Store.str(brand, "imageUrl"),
                "brandCountOnSale", String.valueOf(models), "brandPageUrl", "");
    }

    private static List<Object> hotModels(Data data, String brandId, String categoryId) {
        List<Object> models = new ArrayList<>();
        for (Map<String, Object> m : data.list("models")) {
            if ((brandId.isEmpty() || Store.same(m.get("brandId"), brandId))
                    && (categoryId.isEmpty() || Store.same(ForumPart.topCategory(data, Store.str(m, "categoryId")), categoryId))) {
                models.add(Json.map("modelName", m.get("name"), "coverImagePath", "", "viewUrl", "", "inquiryUrl", "",
                        "categoryId", m.get("categoryId"), "modelId", m.get("id")));
            }
        }
        return models;
    }
}
