/*
 * Serves the job and resume routes from one Store. register binds each path to a lambda that takes
 * the user from needUser, checks the form through refuse and checkPhone, and only then adds a
 * record built by fields or merges one into an existing post. Reads go the other way: jobs and
 * resumes filter the stored posts by area prefix, dictionary keys, labels and salary range, newest
 * first. pageOf then slices them into a page, or byArea groups them for the map, and listed wraps
 * the result for the Retrofit caller. Each post in a reply is rebuilt by job or resume on top of
 * person, which adds the owner, dates, favourite count and the viewer's own favourite flag.
 * Favourites and one-time phone codes are kept as separate Store kinds, matched by user id and by
 * mobile.
 */
package standin.parts;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.Data;
import standin.Json;
import standin.Part;
import standin.Reply;
import standin.Request;
import standin.Router;
import standin.Store;
import standin.Views;

/**
 * Jobs and resumes (the "/job/..." requests of com.fenrivo.job.api and the four job lists of the
 * Retrofit ApiService, all on the service host): hiring posts ("job") and resumes ("resume", one a
 * user) are kept as users send them, with the place the poster's location headers gave; lists,
 * map groups, details, favourites ("jobFavourite", jobType 1 a job, 2 a resume) and a user's posts
 * are computed from them, with the filters and paging the requests send. The dictionaries (keys
 * and texts, and for the list labels the field a label asks for) come from data.json; every *Str
 * field is the text of its key there. Nobody reviews posts here, so they are shown as passed
 * (auditStatus 2). A phone other than the poster's own needs the code that sendVerificationCode
 * made and printed. Complaints are kept ("jobComplaint"). The call connection (callPhone) is a
 * phone vendor's service and is not answered.
 */
public class JobsPart implements Part {
    private static final String[] JOB_FIELDS = {"area", "areaCode", "cutoffTime", "driverType", "humanCount", "drivingYears",
            "moreWelfare", "sitePhoto", "shiftType", "useHammerFlag", "jobRequire", "name", "operationDirection", "otherDevice",
            "otherWelfare", "otherWorks", "settlementAmount", "settlementType", "status", "tel", "worksRelation", "longTime", "replaceFlag"};
    private static final String[] RESUME_FIELDS = {"area", "areaCode", "askFor", "driverType", "drivingYears", "headPortrait", "name",
            "operationDirection", "otherDevice", "settlementAmount", "settlementType", "status", "tel", "videoPaths", "worksRelation",
            "workExperience", "videoThumbPaths", "repairFlag", "trailerFlag", "useHammerFlag", "workRegion", "replaceFlag"};
    /** The device type key that stands for a device the user names in otherDevice. */
    private static final String OTHER_DEVICE = "99";

    private final SecureRandom mRandom = new SecureRandom();

    @Override
    public void register(Router router, Store store, Data data) {
        router.service("/job/common/getAllDictionaries", r -> Reply.ok(dictionaries(data)));
        router.service("/job/common/sendVerificationCode", r -> {
            String mobile = r.str("phoneNumber");
            if (!mobile.matches("1\\d{10}")) {
                return Reply.fail("请输入正确的手机号");
            }
            String code = String.format("%06d", mRandom.nextInt(1_000_000));
            store.remove("jobCode", c -> Store.same(c.get("mobile"), mobile));
            store.add("jobCode", Json.map("mobile", mobile, "code", code));
            System.out.println("mobile code for " + mobile + " (job): " + code);
            return Reply.ok();
        });
        router.service("/job/complaint/add", r -> {
            Map<String, Object> user = r.needUser();
            if (post(store, r.str("jobType"), r.str("jobId")) == null) {
                return Reply.fail("信息不存在");
            }
            if (r.str("jobComplaintCause").isEmpty() || "0".equals(r.str("jobComplaintCause"))) {
                return Reply.fail("请选择投诉原因");
            }
            store.add("jobComplaint", Json.map("uid", user.get("id"), "jobId", r.str("jobId"), "jobType", r.str("jobType"),
                    "complaintUserId", r.str("complaintUserId"), "cause", r.str("jobComplaintCause"),
                    "otherCause", r.str("otherComplaintCause"), "mobile", r.str("userPhoneNumber")));
            return Reply.ok();
        });

        // Hiring posts
        router.service("/job/hiringDriver/save", r -> {
            Map<String, Object> user = r.needUser();
            refuse(r, true);
            checkPhone(store, user, r, null);
            store.add("job", fields(r, JOB_FIELDS, Json.map("uid", user.get("id"), "updated", System.currentTimeMillis(),
                    "lat", r.header("latitude"), "lng", r.header("longitude"))));
            return Reply.ok();
        });
        router.service("/job/hiringDriver/edit", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> job = own(store, "job", user, r.str("id"));
            refuse(r, true);
            checkPhone(store, user, r, Store.str(job, "tel"));
            job.putAll(fields(r, JOB_FIELDS, Json.map("updated", System.currentTimeMillis())));
            return Reply.ok();
        });
        router.service("/job/hiringDriver/find", r -> listed(r, pageOf(r, jobs(store, data, r, j -> true), j -> job(store, data, j, r.user()))));
        router.service("/job/hiringDriver/listByAd", r -> listed(r, byArea(data, r, jobs(store, data, r, j -> true))));
        router.service("/job/hiringDriver/details", r -> {
            Map<String, Object> job = store.byId("job", r.str("id"));
            return job == null ? Reply.fail("职位不存在") : Reply.ok(job(store, data, job, r.user()));
        });
        router.service("/job/hiringDriver/myDetails", r -> {
            Map<String, Object> user = r.needUser();
            return Reply.ok(job(store, data, own(store, "job", user, r.str("id")), user));
        });
        router.service("/job/hiringDriver/myHiringDriver", r -> {
            Map<String, Object> user = r.needUser();
            return Reply.ok(pageOf(r, Views.newestFirst(store.where("job", j -> Store.same(j.get("uid"), user.get("id")))),
                    j -> job(store, data, j, user)));
        });
        router.service("/job/hiringDriver/findHiringDriverByUserId", r ->
                Reply.ok(pageOf(r, Views.newestFirst(store.where("job", j -> Store.same(j.get("uid"), r.str("userId")))),
                        j -> job(store, data, j, r.user()))));

        // Resumes
        router.service("/job/resume/add", r -> {
            Map<String, Object> user = r.needUser();
            if (store.find("resume", "uid", user.get("id")) != null) {
                return Reply.fail("您已发布过简历");
            }
            refuse(r, false);
            checkPhone(store, user, r, null);
            store.add("resume", fields(r, RESUME_FIELDS, Json.map("uid", user.get("id"), "updated", System.currentTimeMillis(),
                    "lat", r.header("latitude"), "lng", r.header("longitude"))));
            return Reply.ok();
        });
        router.service("/job/resume/edit", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> resume = own(store, "resume", user, r.str("id"));
            refuse(r, false);
            checkPhone(store, user, r, Store.str(resume, "tel"));
            resume.putAll(fields(r, RESUME_FIELDS, Json.map("updated", System.currentTimeMillis())));
            return Reply.ok();
        });
        router.service("/job/resume/detail", r -> {
            Map<String, Object> resume = store.byId("resume", r.str("resumeId"));
            return resume == null ? Reply.fail("简历不存在") : Reply.ok(resume(store, data, resume, r.user(), true));
        });
        // A user without a resume gets an empty object: the parsers read "no resume" from it.
        router.service("/job/resume/findByUserId", r -> {
            Map<String, Object> resume = store.find("resume", "uid", r.str("userId"));
            return Reply.ok(resume == null ? Json.map() : resume(store, data, resume, r.user(), true));
        });
        router.service("/job/resume/findByUserIdForLook", r -> {
            Map<String, Object> resume = store.find("resume", "uid", r.str("userId"));
            return Reply.ok(resume == null ? Json.map() : resume(store, data, resume, r.user(), true));
        });
        router.service("/job/resume/list", r -> listed(r, pageOf(r, resumes(store, data, r), v -> resume(store, data, v, r.user(), false))));
        router.service("/job/resume/listByAd", r -> listed(r, byArea(data, r, resumes(store, data, r))));
        router.service("/job/resume/favoriteList", r -> {
            Map<String, Object> user = r.needUser();
            return Reply.ok(pageOf(r, favourites(store, user, "2", "resume"), v -> resume(store, data, v, user, false)));
        });

        // Favourites
        router.service("/job/fav/add", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> post = post(store, r.str("jobType"), r.str("jobId"));
            if (post == null) {
                return Reply.fail("信息不存在");
            }
            if (favourite(store, user, r.str("jobType"), r.str("jobId")) == null) {
                store.add("jobFavourite", Json.map("uid", user.get("id"), "jobType", r.str("jobType"), "jobId", post.get("id")));
            }
            return Reply.ok();
        });
        router.service("/job/fav/cancel", r -> {
            Map<String, Object> user = r.needUser();
            Map<String, Object> kept = favourite(store, user, r.str("jobType"), r.str("jobId"));
            if (kept == null) {
                return Reply.fail("还没有收藏");
            }
            store.remove("jobFavourite", f -> f == kept);
            return Reply.ok();
        });
        router.service("/job/fav/findHiringDriver", r -> {
            Map<String, Object> user = r.needUser();
            return Reply.ok(pageOf(r, favourites(store, user, "1", "job"), j -> job(store, data, j, user)));
        });
    }

    /** The older stack reads the answer's data itself, the Retrofit one a list holding it. */
    private static Object listed(Request r, Object data) {
        return r.retrofit() ? Reply.listed(Reply.ok(data), false) : Reply.ok(data);
    }

    // Keeping what is sent

    private static Map<String, Object> fields(Request r, String[] names, Map<String, Object> more) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (String name : names) {
            record.put(name, r.str(name));
        }
        if (record.containsKey("status") && Store.str(record, "status").isEmpty()) {
            record.put("status", "1");
        }
        record.putAll(more);
        return record;
    }

    private static void refuse(Request r, boolean job) {
        if (r.str("areaCode").isEmpty()) {
            throw new Request.Failure("请选择工作地区");
        }
        if (r.str("driverType").isEmpty()) {
            throw new Request.Failure(job ? "请选择招聘类型" : "请选择求职类型");
        }
        if (r.str("name").isEmpty()) {
            throw new Request.Failure("请输入联系人");
        }
        if (!r.str("tel").matches("1\\d{10}")) {
            throw new Request.Failure("请输入正确的手机号");
        }
    }

    /**
     * A phone other than the user's own mobile (or, on an edit, the post's phone so far) needs the
     * code sent to it.
     */
    private static void checkPhone(Store store, Map<String, Object> user, Request r, String before) {
        String tel = r.str("tel");
        if (Store.same(tel, user.get("mobile")) || Store.same(tel, before)) {
            return;
        }
        Map<String, Object> kept = store.find("jobCode", "mobile", tel);
        if (kept == null || !Store.same(kept.get("code"), r.str("verificationCode"))) {
            throw new Request.Failure("验证码错误");
        }
        store.remove("jobCode", c -> c == kept);
    }

    private static Map<String, Object> own(Store store, String kind, Map<String, Object> user, String id) {
        Map<String, Object> record = store.byId(kind, id);
        if (record == null || !Store.same(record.get("uid"), user.get("id"))) {
            throw new Request.Failure("job".equals(kind) ? "职位不存在" : "简历不存在");
        }
        return record;
    }

    private static Map<String, Object> post(Store store, String jobType, String id) {
        return store.byId("2".equals(jobType) ? "resume" : "job", id);
    }

    private static Map<String, Object> favourite(Store store, Map<String, Object> user, String jobType, Object id) {
        for (Map<String, Object> f : store.where("jobFavourite", f -> Store.same(f.get("uid"), user.get("id")))) {
            if (Store.same(f.get("jobType"), "2".equals(jobType) ? "2" : "1") && Store.same(f.get("jobId"), id)) {
                return f;
            }
        }
        return null;
    }

    /** The user's favourites of one type, newest favourite first, as the posts they name. */
    private static List<Map<String, Object>> favourites(Store store, Map<String, Object> user, String jobType, String kind) {
        List<Map<String, Object>> posts = new ArrayList<>();
        for (Map<String, Object> f : Views.newestFirst(store.where("jobFavourite",
                f -> Store.same(f.get("uid"), user.get("id")) && Store.same(f.get("jobType"), jobType)))) {
            Map<String, Object> post = store.byId(kind, f.get("jobId"));
            if (post != null) {
                posts.add(post);
            }
        }
        return posts;
    }

    // Lists

    /** Jobs passing the request's filters, newest first. */
    private static List<Map<String, Object>> jobs(Store store, Data data, Request r, Predicate<Map<String, Object>> more) {
        return Views.newestFirst(store.where("job", j -> more.test(j) && inArea(j, r.str("areaCode"))
                && keyed(j, "driverType", r.str("driverType")) && keyed(j, "drivingYears", r.str("drivingYears"))
                && labelled(data, "HIRINGDRIVER_LABELPARA", j, r.str("labelPara")) && paid(data, j, r)));
    }

    private static List<Map<String, Object>> resumes(Store store, Data data, Request r) {
        return Views.newestFirst(store.where("resume", v -> inArea(v, r.str("areaCode"))
                && keyed(v, "driverType", r.str("deviceType")) && keyed(v, "drivingYears", r.str("drivingYears"))
                && labelled(data, "RESUME_LABELPARA", v, r.str("labelPara")) && paid(data, v, r)));
    }

    /**
     * The area codes are six digits: a province's ends in "0000", a city's in "00"; a post is in
     * an area when its code starts with the area's own digits.
     */
    private static boolean inArea(Map<String, Object> post, String areaCode) {
        return areaCode.isEmpty() || Store.str(post, "areaCode").startsWith(areaPrefix(areaCode));
    }

    private static String areaPrefix(String areaCode) {
        return areaCode.endsWith("0000") ? areaCode.substring(0, 2) : areaCode.endsWith("00") ? areaCode.substring(0, 4) : areaCode;
    }

    /** A key filter ("" or 0 for any) against a field holding one key or several, comma-separated. */
    private static boolean keyed(Map<String, Object> post, String field, String key) {
        return key.isEmpty() || "0".equals(key) || "-1".equals(key) || keys(Store.str(post, field)).contains(key);
    }

    /** Every label asked for (comma-separated keys) holds: the field that its dictionary entry names has its value. */
    private static boolean labelled(Data data, String type, Map<String, Object> post, String labels) {
        for (String key : keys(labels)) {
            Map<String, Object> label = entry(data, type, key);
            if (label != null && !keys(flags(post).getOrDefault(Store.str(label, "field"), Store.str(post, Store.str(label, "field"))))
                    .contains(Store.str(label, "value"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The salary filter: the settlement type, and for a range the amount's range (the numbers of
     * its dictionary text, "以上" open at the top) meeting it.
     */
    private static boolean paid(Data data, Map<String, Object> post, Request r) {
        String type = r.str("salaryType");
        if (type.isEmpty() || "0".equals(type)) {
            return true;
        }
        if (!Store.same(post.get("settlementType"), type)) {
            return false;
        }
        if (r.str("salaryLower").isEmpty() && r.str("salaryUpper").isEmpty()) {
            return true;
        }
        long[] range = range(Store.str(entry(data, amountType(post), Store.str(post, "settlementAmount")), "v"));
        long lower = r.integer("salaryLower", 0);
        long upper = r.integer("salaryUpper", Integer.MAX_VALUE);
        return range != null && range[0] <= upper && range[1] >= lower;
    }

    private static long[] range(String text) {
        Matcher m = Pattern.compile("\\d+").matcher(text);
        List<Long> numbers = new ArrayList<>();
        while (m.find()) {
            numbers.add(Long.parseLong(m.group()));
        }
        if (numbers.isEmpty()) {
            return null;
        }
        long high = text.contains("以上") ? Long.MAX_VALUE : numbers.get(numbers.size() - 1);
        return new long[]{numbers.get(0), high};
    }

    private static Map<String, Object> pageOf(Request r, List<Map<String, Object>> all, Function<Map<String, Object>, Object> view) {
        int page = Math.max(1, r.integer("pageIndex", 1));
        int size = r.integer("pageSize", 20);
        List<Object> datas = new ArrayList<>();
        for (Map<String, Object> record : Store.page(all, page, size)) {
            datas.add(view.apply(record));
        }
        int pages = size <= 0 ? 1 : (all.size() + size - 1) / size;
        return Json.map("pageIndex", String.valueOf(page), "pageOffset", String.valueOf((page - 1) * Math.max(size, 0)),
                "pageSize", String.valueOf(size), "totalPage", String.valueOf(pages), "totalRecord", String.valueOf(all.size()), "datas", datas);
    }

    /**
     * The map's groups: the posts of the asked area counted by the area one step down (all
     * provinces by province, a province by city, a city by district), each at the mean place of
     * its posts; the map's centre is the mean of the groups (0,0 when none has a place).
     */
    private static Map<String, Object> byArea(Data data, Request r, List<Map<String, Object>> posts) {
        String asked = r.str("areaCode");
        int digits = asked.isEmpty() ? 2 : asked.endsWith("0000") ? 4 : 6;
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> post : posts) {
            String code = Store.str(post, "areaCode");
            if (code.length() == 6) {
                groups.computeIfAbsent(code.substring(0, digits), c -> new ArrayList<>()).add(post);
            }
        }
        List<Object> items = new ArrayList<>();
        double latSum = 0;
        double lngSum = 0;
        int placed = 0;
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            String code = (group.getKey() + "0000").substring(0, 6);
            double[] place = meanPlace(group.getValue());
            if (place != null) {
                latSum += place[0];
                lngSum += place[1];
                placed++;
            }
            items.add(Json.map("adCode", code, "adName", areaName(data, group.getKey(), group.getValue().get(0), digits),
                    "acCount", String.valueOf(group.getValue().size()),
                    "latitude", place == null ? "0" : String.valueOf(place[0]), "longitude", place == null ? "0" : String.valueOf(place[1])));
        }
        String lat = placed == 0 ? "0" : String.valueOf(latSum / placed);
        String lng = placed == 0 ? "0" : String.valueOf(lngSum / placed);
        return Json.map("adcode", asked, "adCode", asked, "latitude", lat, "longitude", lng, "item", items);
    }

    private static double[] meanPlace(List<Map<String, Object>> posts) {
        double lat = 0;
        double lng = 0;
        int n = 0;
        for (Map<String, Object> post : posts) {
            try {
                double a = Double.parseDouble(Store.str(post, "lat"));
                double b = Double.parseDouble(Store.str(post, "lng"));
                lat += a;
                lng += b;
                n++;
            } catch (NumberFormatException noPlace) {
                // a post sent without a location
            }
        }
        return n == 0 ? null : new double[]{lat / n, lng / n};
    }

    /**
     * The name of an area: from the data file's provinces, cities and counties (ids of 2, 4 and 6
     * digits), else the matching word of the post's own area text ("province city district").
     */
    private static String areaName(Data data, String prefix, Map<String, Object> post, int digits) {
        String kind = digits == 2 ? "provinces" : digits == 4 ? "cities" : "counties";
        Map<String, Object> known = data.find(kind, "id", prefix);
        if (known != null) {
            return Store.str(known, "name");
        }
        String[] words = Store.str(post, "area").trim().split("\\s+");
        int index = digits == 2 ? 0 : digits == 4 ? 1 : 2;
        return words.length > index ? words[index] : Store.str(post, "area");
    }

    // Views

    private static Map<String, Object> dictionaries(Data data) {
        Map<String, Object> all = new LinkedHashMap<>();
        for (Map<String, Object> entry : data.list("jobDictionaries")) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) all.computeIfAbsent(Store.str(entry, "type"), t -> new ArrayList<>());
            list.add(Json.map("k", entry.get("k"), "v", entry.get("v")));
        }
        for (Map<String, Object> limit : data.list("jobDictionaryLimits")) {
            all.put(Store.str(limit, "type") + "_MaxSelect", limit.get("max"));
        }
        return all;
    }

    private static Map<String, Object> entry(Data data, String type, String key) {
        for (Map<String, Object> entry : data.list("jobDictionaries")) {
            if (type.equals(entry.get("type")) && Store.same(entry.get("k"), key)) {
                return entry;
            }
        }
        return null;
    }

    /** The texts of the keys (comma-separated) in one dictionary, joined by commas. */
    private static String text(Data data, String type, String keys) {
        List<String> texts = new ArrayList<>();
        for (String key : keys(keys)) {
            Map<String, Object> entry = entry(data, type, key);
            if (entry != null) {
                texts.add(Store.str(entry, "v"));
            }
        }
        return String.join(",", texts);
    }

    private static List<String> keys(String keys) {
        List<String> list = new ArrayList<>();
        for (String key : keys.split(",")) {
            if (!key.trim().isEmpty()) {
                list.add(key.trim());
            }
        }
        return list;
    }

    private static String amountType(Map<String, Object> post) {
        return "1".equals(Store.str(post, "settlementType")) ? "SETTLEMENT_AMOUNT_DAY" : "SETTLEMENT_AMOUNT_MONTH";
    }

    private static String amountText(Data data, Map<String, Object> post) {
        if ("1".equals(Store.str(post, "settlementType")) || "2".equals(Store.str(post, "settlementType"))) {
            return text(data, amountType(post), Store.str(post, "settlementAmount"));
        }
        return text(data, "SETTLEMENT_TYPE", Store.str(post, "settlementType"));
    }

    /** The device types' texts, the user's own words standing for "other". */
    private static String devices(Data data, Map<String, Object> post) {
        List<String> texts = new ArrayList<>();
        for (String key : keys(Store.str(post, "driverType"))) {
            texts.add(OTHER_DEVICE.equals(key) && !Store.str(post, "otherDevice").isEmpty()
                    ? Store.str(post, "otherDevice") : text(data, "DEVICE_TYPE", key));
        }
        return String.join(",", texts);
    }

    /** The flags a post's list labels can ask for, computed from what it holds. */
    private static Map<String, String> flags(Map<String, Object> post) {
        Map<String, String> flags = new LinkedHashMap<>();
        flags.put("sitePhotoFlag", keys(Store.str(post, "sitePhoto")).isEmpty() ? "0" : "1");
        flags.put("videoFlag", keys(Store.str(post, "videoPaths")).isEmpty() ? "0" : "1");
        flags.put("headPortraitFlag", Store.str(post, "headPortrait").isEmpty() ? "0" : "1");
        flags.put("otherWelfareFlag", Store.str(post, "otherWelfare").isEmpty() ? "0" : "1");
        return flags;
    }

    private static Map<String, Object> person(Store store, Map<String, Object> post, Map<String, Object> viewer, String jobType) {
        Map<String, Object> owner = store.byId("user", post.get("uid"));
        Object auth = owner == null ? null : owner.get("auth");
        @SuppressWarnings("unchecked")
        String legalize = auth instanceof Map ? Store.str((Map<String, Object>) auth, "legalizeType") : "";
        long created = Store.num(post, "created");
        long updated = Store.num(post, "updated");
        String[] place = Store.str(post, "area").trim().split("\\s+");
        long favourites = store.count("jobFavourite", f -> Store.same(f.get("jobType"), jobType) && Store.same(f.get("jobId"), post.get("id")));
        boolean favoured = viewer != null && favourite(store, viewer, jobType, post.get("id")) != null;
        Map<String, Object> view = Json.map(
                "id", String.valueOf(post.get("id")),
                "userId", Store.str(post, "uid"),
                "userName", Store.str(owner, "username"),
                "userAvatar", Store.str(owner, "avatar"),
                "userMark", "",
                "legalizeType", legalize.isEmpty() ? "-1" : legalize,
                "province", place[0],
                "city", place.length > 1 ? place[1] : "",
                "county", place.length > 2 ? place[2] : "",
                "provinceStr", place[0],
                "createTime", String.valueOf(created),
                "createTimeStr", Views.date(created),
                "updateTime", String.valueOf(updated),
                "updateTimeStr", Views.date(updated),
                "updateTimeYYMMDDHHMMSSStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(updated)),
                "auditStatus", "2",
                "auditStatusStr", "审核通过",
                "auditResult", "",
                "favoriteCount", String.valueOf(favourites),
                "isFavorite", favoured ? "1" : "0",
                "favoriteFlag", favoured ? "1" : "0",
                "shareUrl", "");
        view.putAll(flags(post));
        return view;
    }

    /** A hiring post with every field its parsers read. */
    private static Map<String, Object> job(Store store, Data data, Map<String, Object> job, Map<String, Object> viewer) {
        Map<String, Object> view = new LinkedHashMap<>();
        for (String name : JOB_FIELDS) {
            view.put(name, Store.str(job, name));
        }
        view.putAll(person(store, job, viewer, "1"));
        long cutoff = Store.num(job, "cutoffTime");
        boolean limited = "0".equals(Store.str(job, "longTime")) && cutoff > 0;
        String status = limited && cutoff < System.currentTimeMillis() ? "3" : Store.str(job, "status");
        String deviceText = devices(data, job);
        view.putAll(Json.map(
                "title", "招" + deviceText,
                "areaCode", Store.str(job, "areaCode"),
                "arecode", Store.str(job, "areaCode"),
                "cutoffTime", limited ? String.valueOf(cutoff) : "",
                "cutoffTimeStr", limited ? Views.day(cutoff) : "",
                "cutoffTimeYYMMDDStr", limited ? Views.day(cutoff) : "",
                "isCutoffTimeAstrict", limited ? "1" : "0",
                "driverTypeStr", deviceText,
                "drivingYearsStr", text(data, "DRIVING_YEARS_HIRING", Store.str(job, "drivingYears")),
                "humanCount", Store.num(job, "humanCount"),
                "moreWelfare", text(data, "MORE_WELFARE", Store.str(job, "moreWelfare")),
                "operationDirectionStr", text(data, "OPERATION_DIRECTION_HIRING", Store.str(job, "operationDirection")),
                "settlementTypeStr", text(data, "SETTLEMENT_TYPE", Store.str(job, "settlementType")),
                "settlementAmountStr", amountText(data, job),
                "shiftTypeStr", text(data, "SHIFT_TYPE", Store.str(job, "shiftType")),
                "useHammerFlagStr", text(data, "USE_HAMMER_FLAG_DIRECTION_HIRING", Store.str(job, "useHammerFlag")),
                "replaceFlagStr", text(data, "REPLACE_FLAG_HIRING_DRIVER", Store.str(job, "replaceFlag")),
                "worksRelationStr", text(data, "WORKS_TYPE", Store.str(job, "worksRelation")),
                "worksRelationList", text(data, "WORKS_TYPE", Store.str(job, "worksRelation")),
                "status", status,
                "statusStr", "3".equals(status) ? "已过期" : text(data, "RECRUITMENT_STATUS", status),
                "sitePhotoList", keys(Store.str(job, "sitePhoto"))));
        return view;
    }

    /**
     * A resume with every field its parsers read; the detail (read into JobResumeDetailBean) has
     * worksRelationList as its list of keys, the lists as text.
     */
    private static Map<String, Object> resume(Store store, Data data, Map<String, Object> resume, Map<String, Object> viewer, boolean detail) {
        Map<String, Object> view = new LinkedHashMap<>();
        for (String name : RESUME_FIELDS) {
            view.put(name, Store.str(resume, name));
        }
        view.putAll(person(store, resume, viewer, "2"));
        List<String> videos = keys(Store.str(resume, "videoPaths"));
        List<String> thumbs = keys(Store.str(resume, "videoThumbPaths"));
        List<Object> videoList = new ArrayList<>();
        for (int i = 0; i < videos.size(); i++) {
            videoList.add(Json.map("videoPath", videos.get(i), "videoThumb", i < thumbs.size() ? thumbs.get(i) : ""));
        }
        String deviceText = devices(data, resume);
        String works = Store.str(resume, "worksRelation");
        view.putAll(Json.map(
                "title", deviceText,
                "deviceStr", deviceText,
                "drivingYearsStr", text(data, "DRIVING_YEARS", Store.str(resume, "drivingYears")),
                "operationDirectionStr", text(data, "OPERATION_DIRECTION", Store.str(resume, "operationDirection")),
                "settlementTypeStr", text(data, "SETTLEMENT_TYPE", Store.str(resume, "settlementType")),
                "settlementAmountStr", amountText(data, resume),
                "repairFlagStr", text(data, "REPAIR_FLAG", Store.str(resume, "repairFlag")),
                "trailerFlagStr", text(data, "TRAILER_FLAG", Store.str(resume, "trailerFlag")),
                "useHammerFlagStr", text(data, "USE_HAMMER_FLAG_RESUME", Store.str(resume, "useHammerFlag")),
                "workRegionStr", text(data, "WORK_REGION", Store.str(resume, "workRegion")),
                "replaceFlagStr", text(data, "REPLACE_FLAG_RESUME", Store.str(resume, "replaceFlag")),
                "worksRelationStr", text(data, "WORKS_TYPE", works),
                "worksRelationList", detail ? keys(works) : text(data, "WORKS_TYPE", works),
                "statusStr", text(data, "RESUME_STATUS", Store.str(resume, "status")),
                "videoFlagStr", videos.isEmpty() ? "" : "有视频",
                "videoList", videoList,
                "videoPath", videos.isEmpty() ? "" : videos.get(0),
                "videoThumb", thumbs.isEmpty() ? "" : thumbs.get(0),
                "contactStatus", "",
                "otherWorks", "",
                "preId", "",
                "nextId", ""));
        return view;
    }
}
