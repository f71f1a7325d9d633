package standin.parts;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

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
 * Owner services (the "/appAccntPage" requests of com.fenrivo.ownerservice.api and of the Retrofit
 * ApiService): a user's machines, income and expense records, common incomes and common
 * suppliers, kept as sent ("removeIt" true deletes the record named by "id"); lists, day groups
 * and totals are computed from them. The income and expense types come from the data file. The
 * two stacks read the same answer in two shapes: the older one "data" itself, the Retrofit one a
 * list holding it (Reply.listed).
 */
public class OwnerPart implements Part {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    @Override
    public void register(Router router, Store store, Data data) {
        service(router, "/appAccntPage/saveEquipment", false, r -> save(store, r, "ownerEquipment",
                new String[]{"eqCategoryId", "eqCategoryName", "eqBrandId", "eqBrandName", "eqModelId", "eqModelName",
                        "buyTime", "eqPrice", "buyHours", "nickName"}, () -> r.str("eqModelName").isEmpty() && r.str("nickName").isEmpty()
                        ? "请选择设备型号" : null));
        service(router, "/appAccntPage/getMyEquipmentList", false, r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> machines = Views.newestFirst(mine(store, user, "ownerEquipment"));
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> machine : Store.page(machines, page, size)) {
                list.add(machine(store, user, machine, machines.size()));
            }
            return Reply.ok(Views.page(machines, list, page, size));
        });
        service(router, "/appAccntPage/saveIncome", true, r -> save(store, r, "income",
                new String[]{"equipmentId", "amount", "workContent", "supplyName", "supplyMobile", "workTime", "workPrice",
                        "hours", "workType", "accurateAm", "accuratePm", "accurateAt", "workPlace", "ticketImagePath",
                        "ordinarySupplyId", "ordinaryIncomeId", "notPayment", "remarks"},
                () -> r.str("amount").isEmpty() ? "请输入收入金额" : parseDay(r.str("workTime")) == null ? "请选择日期" : null));
        service(router, "/appAccntPage/saveExpenditure", false, r -> save(store, r, "expenditure",
                new String[]{"equipmentId", "amount", "expenditureType", "expenditureTime", "hours", "ticketImagePath", "remarks"},
                () -> r.str("amount").isEmpty() ? "请输入支出金额" : parseDay(r.str("expenditureTime")) == null ? "请选择日期" : null));
        service(router, "/appAccntPage/getHomeMyAccountList", false, r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> records = records(store, data, user);
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 20);
            return Reply.ok(Views.page(records, Store.page(records, page, size), page, size));
        });
        service(router, "/appAccntPage/getStatisticsAccountList", false, r -> {
            Map<String, Object> user = r.needUser();
            List<Map<String, Object>> records = filtered(store, data, user, r, true);
            // One group a day, newest day first.
            Map<String, List<Map<String, Object>>> days = new TreeMap<>((a, b) -> b.compareTo(a));
            for (Map<String, Object> record : records) {
                days.computeIfAbsent(Store.str(record, "day"), d -> new ArrayList<>()).add(record);
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                double payment = 0;
                double notPayment = 0;
                double expenditure = 0;
                double hours = 0;
                for (Map<String, Object> record : day.getValue()) {
                    payment += number(record.get("payment"));
                    notPayment += number(record.get("notPayment"));
                    expenditure += "2".equals(record.get("atType")) ? number(record.get("amount")) : 0;
                    hours += number(record.get("hours"));
                }
                groups.add(Json.map("createTime", day.getKey(), "payment", text(payment), "notPayment", text(notPayment),
                        "expenditure", text(expenditure), "hours", text(hours), "itemSize", String.valueOf(day.getValue().size()),
                        "accList", day.getValue()));
            }
            int page = r.integer("pageNo", 1);
            int size = r.integer("pageSize", 50);
            return Reply.ok(Views.page(groups, Store.page(groups, page, size), page, size));
        });
        service(router, "/appAccntPage/getMyStatisticsNew", false, r -> {
            Map<String, Object> user = r.needUser();
            double payment = 0;
            double notPayment = 0;
            double expenditure = 0;
            double hours = 0;
            for (Map<String, Object> record : filtered(store, data, user, r, false)) {
                payment += number(record.get("payment"));
                notPayment += number(record.get("notPayment"));
                expenditure += "2".equals(record.get("atType")) ? number(record.get("amount")) : 0;
                hours += number(record.get("hours"));
            }
            return Reply.ok(Json.map("paymentTotal", Math.round(payment), "notPaymentTotal", Math.round(notPayment),
                    "expenditureTotal", Math.round(expenditure), "hours", text(hours)));
        });
        service(router, "/appAccntPage/getDictionaries", false, r -> {
            Map<String, Object> user = r.needUser();
            List<Object> machines = new ArrayList<>();
            for (Map<String, Object> machine : mine(store, user, "ownerEquipment")) {
                machines.add(dict(machine.get("id"), name(machine), "equipment"));
            }
            List<Object> suppliers = new ArrayList<>();
            for (Map<String, Object> supply : mine(store, user, "commonSupply")) {
                suppliers.add(dict(supply.get("id"), supply.get("supplyName"), "supplier"));
            }
            Map<String, List<Object>> types = new LinkedHashMap<>();
            for (Map<String, Object> entry : data.list("ownerDictionaries")) {
                types.computeIfAbsent(Store.str(entry, "type"), t -> new ArrayList<>())
                        .add(dict(entry.get("value"), entry.get("name"), entry.get("type")));
            }
            return Reply.ok(Json.map("equipments", machines, "expenditureTypes", types.getOrDefault("expenditureTypes", List.of()),
                    "incomeTypes", types.getOrDefault("incomeTypes", List.of()), "suppliers", suppliers));
        });
        service(router, "/appAccntPage/getMyAccntDays", false, r -> {
            Map<String, Object> user = r.needUser();
            TreeSet<String> days = new TreeSet<>();
            for (Map<String, Object> record : records(store, data, user)) {
                days.add(Store.str(record, "day"));
            }
            return Reply.ok(Json.map("accntDays", String.valueOf(days.size())));
        });
        service(router, "/appAccntPage/saveCommonIncome", true, r -> {
            Object saved = save(store, r, "commonIncome", new String[]{"alias", "amount", "hours", "workPrice", "workType",
                    "workContent", "remarks", "notPayment"}, () -> r.str("alias").isEmpty() && !"true".equals(r.str("removeIt")) ? "请输入名称" : null);
            return saved;
        });
        service(router, "/appAccntPage/getCommonIncomeList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> income : Views.newestFirst(mine(store, r.needUser(), "commonIncome"))) {
                list.add(commonIncome(data, income));
            }
            return Reply.ok(Json.map("list", list));
        });
        service(router, "/appAccntPage/saveCommonSupply", true, r -> save(store, r, "commonSupply",
                new String[]{"supplyName", "supplyMobile", "workPlace"},
                () -> r.str("supplyName").isEmpty() && !"true".equals(r.str("removeIt")) ? "请输入供应商名称" : null));
        service(router, "/appAccntPage/getCommonSupplyList", false, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> supply : Views.newestFirst(mine(store, r.needUser(), "commonSupply"))) {
                list.add(Json.map("id", String.valueOf(supply.get("id")), "uid", Store.str(supply, "uid"),
                        "supplyName", supply.get("supplyName"), "supplyMobile", supply.get("supplyMobile"), "workPlace", supply.get("workPlace")));
            }
            return Reply.ok(Json.map("list", list));
        });
    }

    /**
     * A route of the service host answered in the shape of the stack that sent the request; for
     * the Retrofit stack the item is the whole envelope where its bean is one (envelopeItem).
     */
    private static void service(Router router, String path, boolean envelopeItem, Route route) {
        router.service(path, r -> r.retrofit() ? Reply.listed(route.answer(r), envelopeItem) : route.answer(r));
    }

    /**
     * Adds a record of kind for the user, changes the one named by "id", or with "removeIt" true
     * deletes it. check gives a failure message for a record that can't be kept, or null.
     */
    private static Object save(Store store, Request r, String kind, String[] fields, java.util.function.Supplier<String> check) {
        Map<String, Object> user = r.needUser();
        String id = r.str("id");
        Map<String, Object> old = id.isEmpty() ? null : store.byId(kind, id);
        if (old != null && !Store.same(old.get("uid"), user.get("id"))) {
            return Reply.fail("记录不存在");
        }
        if ("true".equals(r.str("removeIt"))) {
            if (old == null) {
                return Reply.fail("记录不存在");
            }
            store.remove(kind, x -> x == old);
            return Reply.ok(Json.map("id", id));
        }
        String problem = check.get();
        if (problem != null) {
            return Reply.fail(problem);
        }
        Map<String, Object> values = Json.map("uid", user.get("id"), "updated", System.currentTimeMillis());
        for (String field : fields) {
            values.put(field, r.str(field));
        }
        Map<String, Object> kept;
        if (old != null) {
            old.putAll(values);
            kept = old;
        } else {
            kept = store.add(kind, values);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : kept.entrySet()) {
            answer.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Reply.ok(answer);
    }

    private static List<Map<String, Object>> mine(Store store, Map<String, Object> user, String kind) {
        return store.where(kind, x -> Store.same(x.get("uid"), user.get("id")));
    }

    private static String name(Map<String, Object> machine) {
        String nick = Store.str(machine, "nickName");
        return nick.isEmpty() ? Store.str(machine, "eqBrandName") + Store.str(machine, "eqModelName") : nick;
    }

    private static Map<String, Object> dict(Object value, Object name, Object type) {
        return Json.map("value", String.valueOf(value), "name", String.valueOf(name), "isSelect", "0", "type", String.valueOf(type));
    }

    static LocalDate parseDay(String text) {
        try {
            return LocalDate.parse(text.trim().replaceFirst(" .*", ""), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double number(Object value) {
        try {
            return value == null || String.valueOf(value).isEmpty() ? 0 : Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String typeName(Data data, String type, String value) {
        for (Map<String, Object> entry : data.list("ownerDictionaries")) {
            if (type.equals(entry.get("type")) && Store.same(entry.get("value"), value)) {
                return Store.str(entry, "name");
            }
        }
        return "";
    }

    /**
     * The user's income (atType "1") and expense (atType "2") records as the account beans read
     * them, newest day first.
     */
    private static List<Map<String, Object>> records(Store store, Data data, Map<String, Object> user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> income : mine(store, user, "income")) {
            double amount = number(income.get("amount"));
            double notPaid = number(income.get("notPayment"));
            Map<String, Object> record = record(store, income, "1", Store.str(income, "workTime"));
            record.put("workTypeStr", typeName(data, "incomeTypes", Store.str(income, "workType")));
            record.put("payment", text(amount - notPaid));
            record.put("notPayment", text(notPaid));
            list.add(record);
        }
        for (Map<String, Object> expense : mine(store, user, "expenditure")) {
            Map<String, Object> record = record(store, expense, "2", Store.str(expense, "expenditureTime"));
            record.put("expenditureTypeStr", typeName(data, "expenditureTypes", Store.str(expense, "expenditureType")));
            record.put("payment", "0");
            record.put("notPayment", "0");
            list.add(record);
        }
        list.sort((a, b) -> {
            int byDay = Store.str(b, "sortDay").compareTo(Store.str(a, "sortDay"));
            return byDay != 0 ? byDay : Long.compare(Store.num(b, "created"), Store.num(a, "created"));
        });
        return list;
    }

    private static Map<String, Object> record(Store store, Map<String, Object> kept, String atType, String dayText) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : kept.entrySet()) {
            record.put(e.getKey(), String.valueOf(e.getValue()));
        }
        LocalDate day = parseDay(dayText);
        String dayStr = day == null ? "" : day.toString();
        Map<String, Object> machine = store.byId("ownerEquipment", kept.get("equipmentId"));
        record.put("atType", atType);
        record.put("day", dayStr);
        record.put("sortDay", dayStr);
        record.put("createTime", String.valueOf(kept.get("created")));
        record.put("createTimeStr", Views.date(Store.num(kept, "created")));
        record.put("updateTime", String.valueOf(kept.get("updated")));
        record.put("updateTimeStr", Views.date(Store.num(kept, "updated")));
        record.put("workTimeStr", "1".equals(atType) ? dayStr : "");
        record.put("workTimeStrNew", "1".equals(atType) ? dayStr : "");
        record.put("expenditureTimeStr", "2".equals(atType) ? dayStr : "");
        record.put("expenditureTimeStrNew", "2".equals(atType) ? dayStr : "");
        record.put("equipmentName", machine == null ? "" : name(machine));
        // An income lacks the expense fields and an expense the income ones; the record beans read both.
        for (String field : new String[]{"expenditureTime", "expenditureType", "expenditureTypeStr", "workTime", "workType",
                "workTypeStr", "workPrice", "workContent", "workPlace", "supplyName", "supplyMobile", "accurateAm", "accuratePm",
                "accurateAt", "ticketImagePath", "remarks", "hours", "notPayment"}) {
            record.putIfAbsent(field, "");
        }
        return record;
    }

    /**
     * The records the statistics filters let through: days from startTime to endTime, income or
     * expense type ("0" or "" for any), machine, supplier, and state (1 received, 2 not yet
     * received, 3 expenses).
     */
    private static List<Map<String, Object>> filtered(Store store, Data data, Map<String, Object> user, Request r, boolean byState) {
        LocalDate start = parseDay(r.str("startTime"));
        LocalDate end = parseDay(r.str("endTime"));
        String incomeType = r.str("incomeType");
        String expenditureType = r.str("expenditureType");
        String equipmentId = r.str("equipmentId");
        String supplier = r.str("supplier");
        String state = byState ? r.str("atStatus") : "";
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records(store, data, user)) {
            LocalDate day = parseDay(Store.str(record, "day"));
            boolean income = "1".equals(record.get("atType"));
            if ((start != null && (day == null || day.isBefore(start))) || (end != null && (day == null || day.isAfter(end)))) {
                continue;
            }
            if (!equipmentId.isEmpty() && !"0".equals(equipmentId) && !Store.same(record.get("equipmentId"), equipmentId)) {
                continue;
            }
            if (income && !incomeType.isEmpty() && !"0".equals(incomeType) && !Store.same(record.get("workType"), incomeType)) {
                continue;
            }
            if (!income && !expenditureType.isEmpty() && !"0".equals(expenditureType) && !Store.same(record.get("expenditureType"), expenditureType)) {
                continue;
            }
            if (!supplier.isEmpty() && !"0".equals(supplier) && !(income && (Store.same(record.get("ordinarySupplyId"), supplier)
                    || Store.same(record.get("supplyName"), supplier)))) {
                continue;
            }
            if (("1".equals(state) && !(income && number(record.get("payment")) > 0))
                    || ("2".equals(state) && !(income && number(record.get("notPayment")) > 0))
                    || ("3".equals(state) && income)) {
                continue;
            }
            list.add(record);
        }
        return list;
    }

    /**
     * A machine with its totals (income, expenses, gross profit, hours) from its records.
     */
    private static Map<String, Object> machine(Store store, Map<String, Object> user, Map<String, Object> machine, int total) {
        double income = 0;
        double notPaid = 0;
        double expenditure = 0;
        double hours = 0;
        int count = 0;
        for (Map<String, Object> in : store.where("income", x -> Store.same(x.get("equipmentId"), machine.get("id")))) {
            income += number(in.get("amount"));
            notPaid += number(in.get("notPayment"));
            hours += number(in.get("hours"));
            count++;
        }
        for (Map<String, Object> out : store.where("expenditure", x -> Store.same(x.get("equipmentId"), machine.get("id")))) {
            expenditure += number(out.get("amount"));
            count++;
        }
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : machine.entrySet()) {
            view.put(e.getKey(), String.valueOf(e.getValue()));
        }
        view.put("totalHours", text(number(machine.get("buyHours")) + hours));
        view.put("createTimeStr", Views.date(Store.num(machine, "created")));
        view.put("updateTimeStr", Views.date(Store.num(machine, "updated")));
        view.put("income", text(income));
        view.put("expenditure", text(expenditure));
        view.put("grossProfit", text(income - expenditure));
        view.put("hours", text(hours));
        view.put("totalRecord", String.valueOf(total));
        view.put("statistics", Json.map("totalRecord", String.valueOf(count), "income", text(income),
                "expenditure", text(expenditure), "grossProfit", text(income - expenditure),
                "paymentTotal", text(income - notPaid), "notPaymentTotal", text(notPaid), "expenditureTotal", text(expenditure)));
        return view;
    }

    private static Map<String, Object> commonIncome(Data data, Map<String, Object> income) {
        Map<String, Object> view = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : income.entrySet()) {
            view.put(e.getKey(), String.valueOf(e.getValue()));
        }
        double amount = number(income.get("amount"));
        double notPaid = number(income.get("notPayment"));
        view.put("payment", text(amount - notPaid));
        view.put("workTypeStr", typeName(data, "incomeTypes", Store.str(income, "workType")));
        view.put("createTime", String.valueOf(income.get("created")));
        view.put("createTimeStr", Views.date(Store.num(income, "created")));
        view.put("updateTime", String.valueOf(income.get("updated")));
        view.put("updateTimeStr", Views.date(Store.num(income, "updated")));
        return view;
    }
}
