/*
 * Stand-in for the app's back end (not the real server): the endpoints of the older screens
 * (inside/index/*, inside/work/*, inside/client/returned_detail and the two legacy multipart
 * uploads), answered from the stored "biz" rows (legacy business plans) and the log rows, with the
 * legacy codes: 1 = success, 2 = empty list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackEnd.Part;
import static backend.BackEnd.Req;
import static backend.BackEnd.legacyPage;
import static backend.BackEnd.newestFirst;
import static backend.Store.*;

final class LegacyApi {
    /** biz.state: 1 plan (not visited yet), 3 waiting for the contract, 4 money return, 5 success, 6 keep following, 7 no deal yet. */
    private static final int[] STATES = {1, 3, 4, 5, 7};
    private final Store db;

    LegacyApi(Store db) {
        this.db = db;
    }

    static String stateName(int state) {
        switch (state) {
            case 1: return "计划";
            case 3: return "待签合同";
            case 4: return "回款";
            case 5: return "成功";
            case 6: return "仍需跟进";
            case 7: return "合作暂未达成";
            default: return "";
        }
    }

    void register(BackEnd b) {
        b.route("inside/index/line", r -> env(1, "请求成功", arr(db.rows("departments").stream()
                .map(d -> obj("id", i(d, "id"), "name", s(d, "name"))).collect(java.util.stream.Collectors.toList()))));
        b.route("inside/index/report", r -> legacyPage(r, logs(0), g -> obj("title",
                fmt(i(g, "create_time")) + " " + db.userName(i(g, "uid")) + " " + s(g, "state"))));
        b.route("inside/index/line_list", this::lineList);
        b.route("inside/index/index_all", this::indexAll);
        b.route("inside/client/returned_detail", this::returnedDetail);
        b.route("inside/work/index", this::workIndex);
        b.route("inside/work/apply_list", r -> legacyPage(r, mine(r, x -> i(x, "apply_time") != 0), x -> obj("id", i(x, "id"),
                "img", "", "uname", db.userName(i(x, "uid")), "topname", s(x, "topname"), "hname", s(x, "hname"),
                "createtime", fmt(i(x, "apply_time")), "state", i(x, "apply_state"))));
        b.route("inside/work/apply_detail", r -> detail(r, x -> obj("createtime", fmt(i(x, "apply_time")),
                "remark", s(x, "apply_remark"), "img", imgs(s(x, "apply_img")))));
        b.route("inside/work/pact_list", r -> legacyPage(r, mine(r, x -> i(x, "pact_time") != 0), x -> obj("id", i(x, "id"),
                "state", i(x, "state"), "topname", s(x, "topname"), "hname", s(x, "hname"), "createtime", fmt(i(x, "pact_time")))));
        b.route("inside/work/pact_detail", r -> detail(r, x -> obj("createtime", fmt(i(x, "pact_time")), "remark", s(x, "pact_remark"),
                "money", s(x, "pact_money"), "number", s(x, "pact_number"), "img", imgs(s(x, "pact_img")))));
        b.route("inside/work/inside_list", r -> legacyPage(r, mine(r, x -> i(x, "state") == r.i("type", 3)), x -> obj("id", i(x, "id"),
                "img", "", "uname", db.userName(i(x, "uid")), "topname", s(x, "topname"), "createtime", fmt(i(x, "create_time")),
                "hname", s(x, "hname"), "ftime", planDay(x), "fname", s(x, "visit_name"), "num", follows(x))));
        b.route("inside/work/inside_success", r -> legacyPage(r, mine(r, x -> i(x, "state") == 5), x -> obj("id", i(x, "id"),
                "topname", s(x, "topname"), "createtime", fmt(i(x, "create_time")), "hname", s(x, "hname"), "num", follows(x),
                "number", s(x, "pact_number"), "classes", i(x, "ret_classes"))));
        b.route("inside/work/inside_detail", r -> detail(r, this::insideDetail));
        b.route("inside/work/plan_list", r -> legacyPage(r, mine(r, x -> i(x, "del") == r.i("del", 1)), x -> obj("id", i(x, "id"),
                "uname", db.userName(i(x, "uid")), "hname", s(x, "hname"), "createtime", fmt(i(x, "create_time")), "end", i(x, "end"),
                "time", planDay(x), "topname", s(x, "topname"), "img", "")));
        b.route("inside/work/busi_name", r -> env(db.user(r.uid()) == null ? 2 : 1, "请求成功", arr(db.where("users",
                u -> i(u, "depid") == i(db.user(r.uid()), "depid")).stream()
                .map(u -> obj("id", i(u, "id"), "img", "", "name", s(u, "name"))).collect(java.util.stream.Collectors.toList()))));
        b.route("inside/work/visit", this::visit);
        b.route("inside/work/inside_follow", this::follow);
        b.route("inside/work/reset_visit", r -> change(r, x -> {
            for (String k : new String[]{"visit_name", "visit_phone", "visit_post", "visit_describe", "visit_remark"}) x.addProperty(k, "");
            x.addProperty("visit_time", 0);
            x.addProperty("state", 1);
        }, "已重新预约"));
        b.route("inside/work/create_plan", this::createPlan);
        b.route("inside/work/del_plan", r -> change(r, x -> {
            x.addProperty("del", 2);
            x.addProperty("del_remark", r.s("del_remark"));
        }, "删除成功"));
        b.route("inside/work/give_up_inside", r -> change(r, x -> {
            x.addProperty("state", 7);
            x.addProperty("fail", r.s("defeated"));
        }, "已放弃"));
        b.route("inside/work/inside_returned", this::insideReturned);
        b.route("business/work/business_apply", r -> upload(r, false));
        b.route("business/work/business_pact", r -> upload(r, true));
    }

    private List<JsonObject> logs(int depid) {
        List<JsonObject> l = db.where("logs", g -> depid == 0 || i(g, "depid") == depid);
        l.sort(newestFirst("create_time"));
        return l;
    }

    private List<JsonObject> mine(Req r, Predicate<JsonObject> p) {
        List<JsonObject> l = db.where("biz", x -> i(x, "uid") == r.uid() && p.test(x));
        l.sort(newestFirst("create_time"));
        return l;
    }

    private JsonObject biz(Req r) {
        JsonObject x = db.find("biz", r.i("bid", 0));
        return x != null && i(x, "uid") == r.uid() ? x : null;
    }

    private JsonObject detail(Req r, java.util.function.Function<JsonObject, JsonObject> data) {
        JsonObject x = biz(r);
        return x == null ? env(2, "业务不存在", obj()) : env(1, "请求成功", data.apply(x));
    }

    private JsonObject change(Req r, java.util.function.Consumer<JsonObject> action, String msg) {
        JsonObject x = biz(r);
        if (x == null) return env(0, "业务不存在", null);
        action.accept(x);
        x.addProperty("follow_time", now());
        return env(1, msg, null);
    }

    /** 跟进次数: the visit, if any, and each later follow-up. */
    private static String follows(JsonObject x) {
        return String.valueOf((i(x, "visit_time") == 0 ? 0 : 1) + i(x, "follow_num"));
    }

    private static String planDay(JsonObject x) {
        return fmt(i(x, "plan_time")).substring(0, 10);
    }

    private static JsonArray imgs(String paths) {
        JsonArray a = new JsonArray();
        for (String p : paths.split(",")) if (!p.isBlank()) a.add(p.trim());
        return a;
    }

    private JsonObject lineList(Req r) {
        int depid = r.i("id", 0), from = date(r.s("opentime"), false), to = date(r.s("shuttime"), true);
        List<JsonObject> xs = db.where("biz", x -> i(db.user(i(x, "uid")), "depid") == depid || depid == 0);
        List<JsonObject> inRange = new ArrayList<>();
        for (JsonObject x : xs) if (i(x, "create_time") >= from && i(x, "create_time") < to && i(x, "del") == 1) inRange.add(x);
        JsonObject count = obj("jihua", state(inRange, 1), "daiqian", state(inRange, 3), "huikuan", state(inRange, 4),
                "chenggong", state(inRange, 5), "zanwei", state(inRange, 7), "sum", inRange.size());
        JsonArray report = new JsonArray();
        for (JsonObject g : BackEnd.slice(r, logs(depid))) report.add(obj("createtime", fmt(i(g, "create_time")),
                "state", db.userName(i(g, "uid")) + " " + s(g, "state")));
        JsonArray study = new JsonArray();
        for (int k = 5; k >= 0; k--) {
            YearMonth ym = YearMonth.now().minusMonths(k);
            int a = dayStart(ym.atDay(1)), b = dayStart(ym.plusMonths(1).atDay(1));
            study.add(obj("month", ym.format(DateTimeFormatter.ofPattern("yyyy-MM")),
                    "booknum", xs.stream().filter(x -> i(x, "create_time") >= a && i(x, "create_time") < b).count(),
                    "pactnum", xs.stream().filter(x -> i(x, "pact_time") >= a && i(x, "pact_time") < b).count()));
        }
        return obj("code", 1, "msg", "请求成功", "clientcount", count, "report", report, "studycount", study, "data", null);
    }

    private static long state(List<JsonObject> xs, int state) {
        return xs.stream().filter(x -> i(x, "state") == state).count();
    }

    private JsonObject indexAll(Req r) {
        JsonArray reports = new JsonArray();
        for (JsonObject g : BackEnd.slice(r, logs(0))) reports.add(obj("state", s(g, "state"), "createtime", fmt(i(g, "create_time")),
                "topname", db.userName(i(g, "uid"))));
        List<JsonObject> live = db.where("biz", x -> i(x, "del") == 1);
        JsonArray lines = new JsonArray();
        for (int st : STATES) lines.add(obj("name", stateName(st), "value", state(live, st), "sum", live.size()));
        return obj("code", 1, "msg", "请求成功", "reportall", reports, "xianall", lines, "data", null);
    }

    private JsonObject returnedDetail(Req r) {
        JsonObject x = biz(r);
        if (x == null) return env(2, "业务不存在", obj("money", 0f, "pay_money", 0f, "remark", "", "classes", 0));
        return env(1, "请求成功", obj("money", (float) i(x, "ret_money"), "pay_money", (float) i(x, "ret_pay"),
                "remark", s(x, "ret_remark"), "classes", i(x, "ret_classes")));
    }

    private JsonObject workIndex(Req r) {
        List<JsonObject> xs = mine(r, x -> i(x, "del") == 1);
        JsonObject data = obj("not", state(xs, 1), "apply", xs.stream().filter(x -> i(x, "apply_state") == 1).count(),
                "pact", state(xs, 4), "success", state(xs, 5));
        return env(db.user(r.uid()) == null ? 0 : 1, db.user(r.uid()) == null ? "用户不存在" : "请求成功", data);
    }

    private JsonObject insideDetail(JsonObject x) {
        JsonArray members = new JsonArray();
        for (String id : s(x, "members").split(",")) {
            if (!id.isBlank()) members.add(obj("img", "", "uname", db.userName(Integer.parseInt(id.trim()))));
        }
        JsonObject plan = obj("number", s(x, "number"), "createtime", fmt(i(x, "create_time")), "topname", s(x, "topname"),
                "name", s(x, "hname"), "goal", s(x, "goal"), "rests", s(x, "rests"), "end", i(x, "end"), "time", planDay(x),
                "udata", members, "del_remark", s(x, "del_remark"));
        // A step not reached yet comes as an object of empty fields: the older screens read every section.
        boolean visited = i(x, "visit_time") != 0, applied = i(x, "apply_time") != 0, signed = i(x, "pact_time") != 0;
        JsonObject visit = obj("createtime", visited ? fmt(i(x, "visit_time")) : "", "name", s(x, "visit_name"),
                "phone", s(x, "visit_phone"), "describe", s(x, "visit_describe"), "post_name", s(x, "visit_post"), "remark", s(x, "visit_remark"));
        JsonObject apply = obj("createtime", applied ? fmt(i(x, "apply_time")) : "", "img", imgs(s(x, "apply_img")),
                "remark", s(x, "apply_remark"));
        JsonObject pact = obj("createtime", signed ? fmt(i(x, "pact_time")) : "", "img", imgs(s(x, "pact_img")),
                "money", s(x, "pact_money"), "number", s(x, "pact_number"), "remark", s(x, "pact_remark"));
        JsonObject returned = obj("money", s(x, "ret_money"), "pay_money", s(x, "ret_pay"),
                "remark", s(x, "ret_remark"), "classes", i(x, "ret_classes"));
        return obj("plan", plan, "visit", visit, "apply", apply, "pact", pact, "returned", returned, "fail", s(x, "fail"));
    }

    private JsonObject visit(Req r) {
        int state = r.i("state", 0);
        if (state != 1 && state != 2) return env(0, "请选择合作意向", null);
        if (!r.has("name") || !r.has("phone")) return env(0, "请填写拜访人和电话", null);
        return change(r, x -> {
            x.addProperty("visit_name", r.s("name"));
            x.addProperty("visit_post", r.s("post_name"));
            x.addProperty("visit_phone", r.s("phone"));
            x.addProperty("visit_describe", r.s("describe"));
            x.addProperty("visit_remark", r.s("remark"));
            x.addProperty("visit_time", now());
            x.addProperty("state", state == 1 ? 3 : 7);
        }, "提交成功");
    }

    /** 业务跟进 (BusinessToGoActivity): type 1 visit (with the visited person), 2 phone, 3 other; the business keeps following (6). */
    private JsonObject follow(Req r) {
        int type = r.i("type", 0);
        if (type < 1 || type > 3) return env(0, "请选择跟进类型", null);
        if (type == 1 && (!r.has("name") || !r.has("phone"))) return env(0, "请填写拜访人和电话", null);
        return change(r, x -> {
            if (type == 1) {
                x.addProperty("visit_name", r.s("name"));
                x.addProperty("visit_post", r.s("post_name"));
                x.addProperty("visit_phone", r.s("phone"));
                x.addProperty("visit_describe", r.s("describe"));
                x.addProperty("visit_remark", r.s("remark"));
                x.addProperty("visit_time", now());
            }
            x.addProperty("follow_num", i(x, "follow_num") + 1);
            x.addProperty("follow_type", type);
            x.addProperty("follow_describe", r.s("describe"));
            x.addProperty("follow_remark", r.s("remark"));
            x.addProperty("state", 6);
        }, "跟进成功");
    }

    private JsonObject createPlan(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return env(0, "用户不存在", null);
        if (!r.has("name")) return env(0, "请输入医院名称", null);
        if (r.i("time", 0) <= 0) return env(0, "请选择拜访时间", null);
        JsonObject x = db.insert("biz", obj("uid", r.uid(), "hname", r.s("name"), "topname", "拜访" + r.s("name"), "state", 1, "del", 1,
                "end", r.i("end", 1), "plan_time", r.i("time", 0), "goal", r.s("goal"), "rests", r.s("rests"), "members", r.s("busi_name"),
                "create_time", now(), "visit_time", 0, "apply_time", 0, "pact_time", 0, "ret_classes", 0));
        x.addProperty("number", String.format("JH%05d", i(x, "id")));
        db.log(r.uid(), 1, "新建计划：" + r.s("name"));
        return env(1, "创建成功", null);
    }

    private JsonObject insideReturned(Req r) {
        int classes = r.i("classes", 0);
        if (classes < 1 || classes > 3) return env(0, "请选择回款情况", null);
        return change(r, x -> {
            x.addProperty("ret_classes", classes);
            x.addProperty("ret_money", r.i("money", 0));
            x.addProperty("ret_pay", classes == 2 ? r.i("pay_money", 0) : r.i("money", 0));
            x.addProperty("ret_remark", r.s("remark"));
            x.addProperty("state", classes == 2 ? 4 : 5);
        }, "提交成功");
    }

    private JsonObject upload(Req r, boolean pact) {
        JsonObject x = biz(r);
        if (x == null) return env(0, "业务不存在", null);
        if (r.files.isEmpty()) return env(0, "请选择图片", null);
        List<String> paths = new ArrayList<>();
        for (Part p : r.files) paths.add(BackEnd.storeFile(db, pact ? "legacy_pact" : "legacy_apply", p));
        if (pact) {
            x.addProperty("pact_img", String.join(",", paths));
            x.addProperty("pact_remark", r.s("remark"));
            x.addProperty("pact_number", r.s("number"));
            x.addProperty("pact_money", r.s("money"));
            x.addProperty("pact_time", now());
            x.addProperty("state", 4);
        } else {
            x.addProperty("apply_img", String.join(",", paths));
            x.addProperty("apply_remark", r.s("remark"));
            x.addProperty("apply_time", now());
            x.addProperty("apply_state", 1);
        }
        return env(1, "上传成功", null);
    }
}
