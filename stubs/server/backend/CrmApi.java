/*
 * Stand-in for the app's back end (not the real server): the endpoints of the current (mvvm)
 * screens, answered from the stored rows with code 200 on success: home dashboard, work tab,
 * customer lists and search, customer details and actions, follow-ups, contracts and money,
 * meetings and marketing material. Lists page with page/num; adds store rows; actions change them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.BackEnd.Req;
import static backend.BackEnd.newestFirst;
import static backend.BackEnd.page;
import static backend.Store.*;

final class CrmApi {
    private final Store db;

    CrmApi(Store db) {
        this.db = db;
    }

    void register(BackEnd b) {
        b.route("inside/Index/list_center", this::listCenter);
        b.route("inside/Index/search_list", this::searchList);
        b.route("inside/index/log_list", this::logList);
        b.route("inside/WorkCount/work_num", this::workNum);
        b.route("inside/v2/Cloudlmage/accomplish_pact", r -> page(r, mine(r.uid(), 1, c -> !isHospital(c) && db.bucket(c) == 4), c -> fullRow(c, r.uid())));
        b.route("inside/WorkCount/insert_hos", r -> page(r, mine(r.uid(), 1, c -> isHospital(c) && db.bucket(c) == 4), c -> fullRow(c, r.uid())));
        b.route("inside/WorkCount/meeting_list", this::meetingList);
        b.route("inside/Client/meeting_list", this::meetingDetail);
        b.route("inside/WorkCount/insert_meeting", this::insertMeeting);
        b.route("inside/Client/meeting_over", this::meetingOver);
        b.route("inside/WorkCount/fodder_list", this::fodderList);
        b.route("inside/WorkCount/check_insert_fodder", this::checkInsertFodder);
        b.route("inside/WorkCount/del_fodder", this::delFodder);
        b.route("inside/WorkCount/insert_fodder", this::insertFodder);
        b.route("inside/WorkCount/del_img", this::delImg);
        b.route("inside/CloudImage/get_agent_hos_type", r -> env(200, "请求成功", db.objects.get("types").deepCopy()));
        b.route("inside/CloudImage/add_hospital_client", this::addHospital);
        b.route("inside/CloudImage/add_agent_client", this::addAgent);
        b.route("inside/v2/Cloudlmage/intention_client", r -> potential(r, c -> db.bucket(c) == 1));
        b.route("inside/v2/Cloudlmage/pact_ok_list", r -> potential(r, c -> db.bucket(c) >= 3));
        b.route("inside/client/client_class", r -> page(r, mine(r.uid(), 1, c -> db.bucket(c) == 2), c -> potentialRow(c, r.uid())));
        b.route("inside/v2/Client/search_client", this::searchClient);
        b.route("inside/Client/agent_list", r -> customerList(r, 2));
        b.route("inside/Client/hos_list", r -> customerList(r, 1));
        b.route("inside/Client/commonality", this::openSea);
        b.route("inside/Client/commonality_count", r -> env(200, "请求成功", obj("num", db.where("customers", c -> db.bucket(c) == 0).size())));
        b.route("inside/Client/list_client", this::listClient);
        b.route("inside/Client/agent_details", this::agentDetails);
        b.route("inside/Client/hos_details", this::hosDetails);
        b.route("inside/v2/Client/agent_details", this::agentDetails2);
        b.route("inside/client/client_common_cast", this::throwToSea);
        b.route("inside/CloudImage/set_c", this::setC);
        b.route("inside/CloudImage/install_ok", this::installOk);
        b.route("inside/client/chase_type", this::chaseType);
        b.route("inside/client/agent_chase", r -> chase(r, 2));
        b.route("inside/client/hos_chase", r -> chase(r, 1));
        b.route("inside/Client/claim_agent", r -> claim(r, 2));
        b.route("inside/Client/claim_hos", r -> claim(r, 1));
        b.route("inside/CloudImage/insert_hos_pact", this::insertHosPact);
        b.route("inside/v2/Cloudlmage/insert_agent_pact", this::insertAgentPact);
        b.route("inside/v2/Cloudlmage/give_back_money", this::giveBackMoney);
        b.route("inside/v2/Cloudlmage/replenish_pact", this::replenishPact);
        b.route("inside/v2/Cloudlmage/refund", this::refund);
    }

    // ---------------------------------------------------------------- shared

    private static JsonObject fail(String msg) {
        return env(201, msg, null);
    }

    private static JsonObject ok(String msg) {
        return env(200, msg, null);
    }

    /** Customers owned by the user's visible set (see Store.visible), newest touched first. */
    private List<JsonObject> mine(int uid, int scope, Predicate<JsonObject> p) {
        Set<Integer> owners = db.visible(uid, scope);
        List<JsonObject> l = db.where("customers", c -> owners.contains(i(c, "uid")) && p.test(c));
        l.sort(recent());
        return l;
    }

    private static Comparator<JsonObject> recent() {
        return Comparator.comparingInt((JsonObject c) -> Math.max(i(c, "create_time"), i(c, "update_time"))).reversed()
                .thenComparing(c -> -i(c, "id"));
    }

    private JsonObject customer(int id, int clientType) {
        JsonObject c = db.find("customers", id);
        return c != null && (clientType == 0 || i(c, "client_type") == clientType) ? c : null;
    }

    private boolean inDept(JsonObject c, int depid) {
        return depid == 0 || db.deptOf(c) == depid;
    }

    private String ownerOrClaimer(JsonObject c) {
        return db.userName(belongType(c) == 2 ? i(c, "claim_uid") : i(c, "add_uid"));
    }

    private int showType(JsonObject c, int uid) {
        return i(c, "uid") == uid ? 1 : 2;
    }

    private JsonObject typeName(String list, int id) {
        JsonObject types = db.objects.get("types");
        for (var e : types.getAsJsonArray(list)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    private String agentTypeName(JsonObject c) {
        return s(typeName("agent_type", i(c, "status")), "name");
    }

    // ---------------------------------------------------------------- home

    private JsonObject listCenter(Req r) {
        JsonObject u = db.user(r.uid());
        int depid = r.i("depid", 0);
        List<JsonObject> cs = db.where("customers", c -> inDept(c, depid));
        JsonObject count = obj(
                "hosaddcount", n(cs, 1, 1), "choscount", n(cs, 1, 2), "pactcount", n(cs, 1, 3), "okcount", n(cs, 1, 4), "ghcount", n(cs, 1, 0),
                "dhosaddcount", n(cs, 2, 1), "dchoscount", n(cs, 2, 2), "dpactcount", n(cs, 2, 3), "dmoneyokcount", n(cs, 2, 4), "dghcount", n(cs, 2, 0),
                "dhkcount", cs.stream().filter(c -> !isHospital(c) && db.returnedAll(i(c, "id")) > 0).count());
        List<JsonObject> deps = new ArrayList<>();
        if (u != null && !s(u, "pname").equals("普通员工")) {
            deps.add(obj("id", 0, "name", "全部"));
            for (JsonObject d : db.rows("departments")) deps.add(obj("id", i(d, "id"), "name", s(d, "name")));
        } else if (u != null) {
            deps.add(obj("id", i(u, "depid"), "name", db.deptName(i(u, "depid"))));
        }
        List<JsonObject> logs = logs(depid);
        List<JsonObject> report = logs.subList(0, Math.min(5, logs.size())).stream().map(this::logRow).collect(Collectors.toList());
        List<JsonObject> pacts = db.where("pacts", p -> inDept(db.find("customers", i(p, "kid")), depid));
        int money = db.where("returns", m -> today(i(m, "create_time")) && inDept(db.find("customers", i(m, "kid")), depid))
                .stream().mapToInt(m -> i(m, "give_money")).sum();
        JsonObject todayData = obj(
                "agentaddcount", cs.stream().filter(c -> !isHospital(c) && today(i(c, "create_time"))).count(),
                "agentpactcount", pacts.stream().filter(p -> i(p, "client_type") == 2 && today(i(p, "create_time"))).count(),
                "answer_money", String.valueOf(money),
                "hosaddcount", cs.stream().filter(c -> isHospital(c) && today(i(c, "create_time"))).count(),
                "hospactcount", pacts.stream().filter(p -> i(p, "client_type") == 1 && today(i(p, "create_time"))).count(),
                "inserthos", pacts.stream().filter(p -> i(p, "installed") == 1 && today(i(p, "install_time"))).count());
        JsonObject userinfo = obj("dname", u == null ? "" : db.deptName(i(u, "depid")), "pname", s(u, "pname"), "uname", s(u, "name"));
        JsonObject data = obj("count", count, "department", arr(deps), "report", arr(report), "today_data", todayData, "userinfo", userinfo);
        return u == null ? env(201, "用户不存在", data) : env(200, "请求成功", data);
    }

    private long n(List<JsonObject> cs, int clientType, int bucket) {
        return cs.stream().filter(c -> i(c, "client_type") == clientType && db.bucket(c) == bucket).count();
    }

    private List<JsonObject> logs(int depid) {
        List<JsonObject> l = db.where("logs", g -> depid == 0 || i(g, "depid") == depid);
        l.sort(newestFirst("create_time"));
        return l;
    }

    private JsonObject logRow(JsonObject g) {
        return obj("createtime", fmt(i(g, "create_time")), "flag", i(g, "flag"), "name", db.userName(i(g, "uid")), "state", s(g, "state"));
    }

    private JsonObject searchList(Req r) {
        int from = date(r.s("start"), false), to = date(r.s("over"), true), depid = r.i("depid", 0);
        List<JsonObject> ps = db.where("pacts", p -> i(p, "create_time") >= from && i(p, "create_time") < to
                && inDept(db.find("customers", i(p, "kid")), depid));
        List<JsonObject> hos = ps.stream().filter(p -> i(p, "client_type") == 1).collect(Collectors.toList());
        List<JsonObject> ag = ps.stream().filter(p -> i(p, "client_type") == 2).collect(Collectors.toList());
        List<JsonObject> rets = db.where("returns", m -> i(m, "create_time") >= from && i(m, "create_time") < to
                && inDept(db.find("customers", i(m, "kid")), depid));
        JsonObject agent = obj("abig", site(ag, 1), "acenter", site(ag, 2), "asmall", site(ag, 3),
                "getmoneycount", String.valueOf(ag.stream().mapToInt(p -> i(p, "price")).sum()),
                "moneycount", rets.stream().mapToInt(m -> i(m, "give_money")).sum(),
                "nomoneycount", ag.stream().mapToInt(db::stillToReturn).sum(),
                "timemoney", rets.size());
        JsonObject hospital = obj("hbig", site(hos, 1), "hcenter", site(hos, 2), "hsmall", site(hos, 3),
                "insertok", hos.stream().filter(p -> i(p, "installed") == 1).count(), "sitecount", hos.size());
        return env(200, "请求成功", obj("agent", agent, "hos", hospital));
    }

    private static long site(List<JsonObject> ps, int status) {
        return ps.stream().filter(p -> i(p, "status") == status).count();
    }

    private JsonObject logList(Req r) {
        return page(r, logs(r.i("depid", 0)), this::logRow);
    }

    // ---------------------------------------------------------------- work tab

    private JsonObject workNum(Req r) {
        List<JsonObject> cs = mine(r.uid(), 1, c -> db.bucket(c) == 4);
        JsonObject data = obj("getmoneyokcount", cs.stream().filter(c -> !isHospital(c)).count(),
                "hoscount", cs.stream().filter(Store::isHospital).count());
        return db.user(r.uid()) == null ? env(201, "用户不存在", data) : env(200, "请求成功", data);
    }

    private JsonObject fullRow(JsonObject c, int uid) {
        JsonObject p = db.firstPact(c);
        boolean h = isHospital(c);
        return obj("id", i(c, "id"), "agentname", h ? null : s(c, "agentname"), "already_money", String.valueOf(db.returnedAll(i(c, "id"))),
                "create_time", i(c, "create_time"), "get_name", belongType(c) == 2 ? db.userName(i(c, "claim_uid")) : null,
                "name", belongType(c) == 1 ? db.userName(i(c, "add_uid")) : null, "order_code", s(p, "order_code"),
                "status", i(p, "status"), "status_a", db.stageText(c), "hos_name", h ? s(c, "hos_name") : null,
                "show_type", showType(c, uid), "type_s", db.typeS(c), "phone", h ? s(c, "call_phone") : s(c, "phone"),
                "area", h ? s(c, "hos_text") : s(c, "area"), "agency_count", db.pacts(i(c, "id")).size());
    }

    // ---------------------------------------------------------------- meetings

    private int meetingStatus(JsonObject m) {
        return i(m, "over") == 1 ? 3 : i(m, "start_time") <= now() ? 2 : 1;
    }

    private List<JsonObject> invited(JsonObject m) {
        Map<Integer, JsonObject> byCustomer = new LinkedHashMap<>();
        for (JsonObject f : db.where("follows", f -> i(f, "mid") == i(m, "id"))) byCustomer.putIfAbsent(i(f, "kid"), f);
        return new ArrayList<>(byCustomer.values());
    }

    private String region(JsonObject m) {
        return String.join(" ", db.regionName(i(m, "province_id")), db.regionName(i(m, "city_id")), db.regionName(i(m, "area_id"))).trim();
    }

    private JsonObject meetingList(Req r) {
        List<JsonObject> ms = db.where("meetings", m -> r.i("type", 0) != 2 || meetingStatus(m) != 3);
        ms.sort(newestFirst("start_time"));
        return page(r, ms, m -> obj("id", i(m, "id"), "meeting_name", s(m, "name"), "address", (region(m) + " " + s(m, "site")).trim(),
                "area", db.regionName(i(m, "area_id")), "city", db.regionName(i(m, "city_id")), "province", db.regionName(i(m, "province_id")),
                "site", s(m, "site"), "remark", s(m, "remark"), "name", db.userName(i(m, "uid")),
                "num", meetingStatus(m) == 3 ? i(m, "num") : invited(m).size(), "create_time", i(m, "create_time"),
                "start_time", i(m, "start_time"), "status", meetingStatus(m)));
    }

    private JsonObject meetingDetail(Req r) {
        JsonObject m = db.find("meetings", r.i("id", 0));
        List<JsonObject> arr = new ArrayList<>();
        if (m != null) for (JsonObject f : invited(m)) {
            JsonObject c = db.find("customers", i(f, "kid"));
            arr.add(obj("client_type", i(c, "client_type"), "name", c == null ? "" : customerName(c), "uname", db.userName(i(f, "uid"))));
        }
        JsonObject data = obj("area_id", i(m, "area_id"), "city_id", i(m, "city_id"), "create_time", i(m, "create_time"), "id", i(m, "id"),
                "money", s(m, "money"), "name", s(m, "name"), "num", i(m, "num"), "province_id", i(m, "province_id"),
                "region", m == null ? "" : region(m), "remark", s(m, "remark"), "site", s(m, "site"), "start_time", i(m, "start_time"),
                "status", m == null ? 0 : meetingStatus(m), "summary", s(m, "summary"), "uid", i(m, "uid"), "uname", db.userName(i(m, "uid")));
        return obj("code", m == null ? 201 : 200, "msg", m == null ? "会议不存在" : "请求成功", "arr", arr(arr), "data", data);
    }

    private JsonObject insertMeeting(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return fail("用户不存在");
        if (i(u, "flag") != 1) return fail("暂无建会权限");
        if (!r.has("name")) return fail("请输入会议名称");
        if (!r.has("province_id") || !r.has("city_id")) return fail("请选择会议区域");
        if (!r.has("site")) return fail("请输入会议地点");
        if (r.i("start_time", 0) <= 0) return fail("请选择开始时间");
        JsonObject m;
        if (r.has("id")) {
            m = db.find("meetings", r.i("id", 0));
            if (m == null) return fail("会议不存在");
            if (meetingStatus(m) == 3) return fail("会议已结束，不能修改");
        } else {
            m = db.insert("meetings", obj("uid", r.uid(), "money", "", "num", 0, "summary", "", "over", 0, "create_time", now()));
        }
        m.addProperty("name", r.s("name"));
        m.addProperty("province_id", r.i("province_id", 0));
        m.addProperty("city_id", r.i("city_id", 0));
        m.addProperty("area_id", r.i("area_id", 0));
        m.addProperty("site", r.s("site"));
        m.addProperty("start_time", r.i("start_time", 0));
        m.addProperty("remark", r.s("remark"));
        return ok(r.has("id") ? "修改成功" : "创建成功");
    }

    private JsonObject meetingOver(Req r) {
        JsonObject m = db.find("meetings", r.i("id", 0));
        if (m == null) return fail("会议不存在");
        if (meetingStatus(m) == 3) return fail("会议已结束");
        if (r.i("num", -1) < 0) return fail("请输入参会人数");
        if (!r.has("summary")) return fail("请输入会议总结");
        m.addProperty("over", 1);
        m.addProperty("money", r.s("money"));
        m.addProperty("num", r.i("num", 0));
        m.addProperty("summary", r.s("summary"));
        db.log(i(m, "uid"), 2, "会议结束：" + s(m, "name"));
        return ok("会议已结束");
    }

    // ---------------------------------------------------------------- marketing material

    private JsonObject fodderList(Req r) {
        List<JsonObject> l = new ArrayList<>(db.rows("fodders"));
        l.sort(newestFirst("create_time"));
        return page(r, l, f -> {
            JsonObject author = db.user(i(f, "uid"));
            return obj("id", i(f, "id"), "name", s(author, "name"), "depname", author == null ? "" : db.deptName(i(author, "depid")),
                    "create_time", i(f, "create_time"), "content", s(f, "content").isEmpty() ? null : s(f, "content"),
                    "pics", s(f, "pics").isEmpty() ? null : s(f, "pics"), "is_del_show", i(f, "uid") == r.uid() ? 1 : 0);
        });
    }

    private JsonObject checkInsertFodder(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return fail("用户不存在");
        return i(u, "can_publish") == 1 ? ok("可以发布") : fail("暂无发布素材的权限");
    }

    private JsonObject delFodder(Req r) {
        JsonObject f = db.find("fodders", r.i("fodder_id", 0));
        if (f == null) return fail("素材不存在");
        db.rows("fodders").remove(f);
        for (String p : s(f, "pics").split(",")) db.files.remove(p.trim());
        return ok("删除成功");
    }

    private JsonObject insertFodder(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return fail("用户不存在");
        if (i(u, "can_publish") != 1) return fail("暂无发布素材的权限");
        if (!r.has("content") && !r.has("pics")) return fail("请输入内容或添加图片");
        db.insert("fodders", obj("uid", r.uid(), "content", r.s("content"), "pics", r.s("pics"), "create_time", now()));
        return ok("发布成功");
    }

    private JsonObject delImg(Req r) {
        int removed = 0;
        for (String p : r.s("imgpath").split(",")) if (!p.isBlank() && db.files.remove(p.trim()) != null) removed++;
        return removed > 0 ? ok("删除成功") : fail("图片不存在");
    }

    // ---------------------------------------------------------------- add customers

    private JsonObject addHospital(Req r) {
        if (db.user(r.uid()) == null) return fail("用户不存在");
        String name = r.s("hos_name");
        if (name.isEmpty()) return fail("请输入医院名称");
        if (!db.where("customers", c -> isHospital(c) && s(c, "hos_name").equals(name)).isEmpty()) return env(306, "该医院客户已存在", null);
        boolean sea = r.i("flag", 1) == 3;
        db.insert("customers", obj("client_type", 1, "hos_name", name, "type_name", r.s("type_name"), "grade_name", r.s("grade_name"),
                "call_time", r.i("call_time", 0), "call_name", r.s("call_name"), "call_grade", r.s("call_grade"),
                "call_phone", r.s("call_phone"), "hos_text", r.s("hos_text"), "uid", sea ? 0 : r.uid(), "add_uid", r.uid(),
                "claim_uid", 0, "stage", 1, "sea", sea ? 1 : 0, "create_time", now(), "update_time", now(), "cast_time", sea ? now() : 0));
        db.log(r.uid(), 1, "新增医院客户：" + name + (sea ? "（放入公海）" : ""));
        return ok(sea ? "已放入公海" : "添加成功");
    }

    private JsonObject addAgent(Req r) {
        if (db.user(r.uid()) == null) return fail("用户不存在");
        String name = r.s("agentname"), phone = r.s("phone");
        if (name.isEmpty()) return fail("请输入代理商名称");
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (typeName("agent_type", r.i("status", 0)) == null) return fail("请选择代理商类型");
        if (!db.where("customers", c -> !isHospital(c) && (s(c, "phone").equals(phone) || s(c, "agentname").equals(name))).isEmpty())
            return env(306, "该代理商客户已存在", null);
        boolean sea = r.i("flag", 1) == 3;
        db.insert("customers", obj("client_type", 2, "agentname", name, "phone", phone, "status", r.i("status", 0), "area", r.s("area"),
                "source", r.s("source"), "trade", r.s("trade"), "desc", r.s("desc"), "uid", sea ? 0 : r.uid(), "add_uid", r.uid(),
                "claim_uid", 0, "stage", 1, "sea", sea ? 1 : 0, "create_time", now(), "update_time", now(), "cast_time", sea ? now() : 0));
        db.log(r.uid(), 2, "新增代理商客户：" + name + (sea ? "（放入公海）" : ""));
        return ok(sea ? "已放入公海" : "添加成功");
    }

    // ---------------------------------------------------------------- lists and search

    private JsonObject potential(Req r, Predicate<JsonObject> stage) {
        int type = r.i("client_type", 0), scope = r.i("client_scope", 1);
        JsonObject u = db.user(r.uid());
        if (u != null && s(u, "pname").equals("普通员工")) scope = 1;
        return page(r, mine(r.uid(), scope, c -> stage.test(c) && (type == 0 || i(c, "client_type") == type)), c -> potentialRow(c, r.uid()));
    }

    private JsonObject potentialRow(JsonObject c, int uid) {
        boolean h = isHospital(c);
        JsonObject p = db.firstPact(c);
        String phone = h ? s(c, "call_phone") : s(c, "phone");
        return obj("id", i(c, "id"), "client_type", i(c, "client_type"), "hos_name", customerName(c), "clientname", customerName(c),
                "type_name", h ? s(c, "type_name") : s(c, "area"), "call_name", h ? s(c, "call_name") : s(c, "agentname"),
                "call_phone", phone, "phone", phone, "fname", h ? s(c, "call_name") : s(c, "agentname"),
                "create_time", i(c, "create_time"), "update_time", i(c, "update_time"),
                "cretime", p == null ? i(c, "create_time") : i(p, "create_time"), "upd_time", i(c, "update_time"),
                "name", belongType(c) == 1 ? db.userName(i(c, "add_uid")) : null,
                "get_name", belongType(c) == 2 ? db.userName(i(c, "claim_uid")) : null,
                "usname", db.userName(i(c, "uid")), "belong_type", belongType(c), "pid", p == null ? 0 : i(p, "id"),
                "show_type", showType(c, uid), "types", db.bucket(c), "types_wz", db.stageText(c),
                "type_s", db.typeS(c), "flag", p == null ? db.bucket(c) : i(p, "flag"),
                "flag_wz", p == null ? db.stageText(c) : i(p, "flag") == 2 ? "定金合同" : "全款合同",
                "add_gh_day", db.addGhDay(c), "agency_count", db.pacts(i(c, "id")).size());
    }

    private JsonObject searchClient(Req r) {
        String where = r.s("where").toLowerCase(Locale.ROOT);
        List<JsonObject> out = new ArrayList<>();
        if (!where.isEmpty()) {
            Predicate<JsonObject> stage = r.i("type", 1) == 1 ? c -> db.bucket(c) == 1 : c -> db.bucket(c) >= 3;
            for (JsonObject c : mine(r.uid(), 1, stage)) {
                String phone = isHospital(c) ? s(c, "call_phone") : s(c, "phone");
                if (customerName(c).toLowerCase(Locale.ROOT).contains(where) || phone.contains(where))
                    out.add(obj("id", i(c, "id"), "client_type", i(c, "client_type"), "name", customerName(c), "phone", phone,
                            "show_type", showType(c, r.uid())));
            }
        }
        return out.isEmpty() ? env(201, "暂无数据", arr(out)) : env(200, "请求成功", arr(out));
    }

    private JsonObject customerList(Req r, int clientType) {
        int owner = r.i("id", r.uid()), bucket = r.i("type", 1);
        List<JsonObject> l = db.where("customers", c -> i(c, "client_type") == clientType && i(c, "uid") == owner && db.bucket(c) == bucket);
        l.sort(recent());
        return page(r, l, c -> listRow(c, owner));
    }

    private JsonObject listRow(JsonObject c, int uid) {
        boolean h = isHospital(c);
        JsonObject p = db.firstPact(c);
        return obj("id", i(c, "id"), "agentname", s(c, "agentname"), "hos_name", customerName(c),
                "type_name", h ? s(c, "type_name") : agentTypeName(c), "call_name", s(c, "call_name"),
                "phone", h ? s(c, "call_phone") : s(c, "phone"), "call_phone", s(c, "call_phone"), "area", s(c, "area"),
                "addname", db.userName(i(c, "add_uid")), "name", db.userName(i(c, "add_uid")), "meetname", db.userName(i(c, "claim_uid")),
                "create_time", i(c, "create_time"), "update_time", i(c, "update_time"), "order_code", s(p, "order_code"),
                "status", p == null ? db.stageText(c) : siteName(i(p, "status")), "already_money", h ? null : String.valueOf(db.returnedAll(i(c, "id"))),
                "belong_type", belongType(c), "client_type", i(c, "client_type"), "type", db.stageText(c), "type_s", db.typeS(c),
                "add_gh_day", db.addGhDay(c), "agency_count", db.pacts(i(c, "id")).size(), "show_type", showType(c, uid));
    }

    private JsonObject openSea(Req r) {
        List<JsonObject> l = db.where("customers", c -> db.bucket(c) == 0);
        l.sort(newestFirst("cast_time"));
        return page(r, l, c -> {
            JsonObject row = listRow(c, 0);
            row.addProperty("type_name", isHospital(c) ? s(c, "type_name") : s(c, "area"));
            return row;
        });
    }

    private JsonObject listClient(Req r) {
        String q = r.s("name").toLowerCase(Locale.ROOT);
        int clientType = r.i("type", 1) == 2 ? 2 : 1;
        List<JsonObject> l = db.where("customers", c -> i(c, "client_type") == clientType
                && (customerName(c).toLowerCase(Locale.ROOT).contains(q) || s(c, "phone").contains(q) || s(c, "call_phone").contains(q)));
        l.sort(recent());
        return page(r, l, c -> {
            JsonObject owner = db.user(i(c, "uid"));
            return obj("id", i(c, "id"), "client_name", customerName(c), "phone", isHospital(c) ? s(c, "call_phone") : s(c, "phone"),
                    "area", s(c, "area"), "type_name", isHospital(c) ? s(c, "type_name") : agentTypeName(c), "ccname", s(c, "call_name"),
                    "belong_type", belongType(c), "addname", db.userName(i(c, "add_uid")), "meetname", db.userName(i(c, "claim_uid")),
                    "create_time", i(c, "create_time"), "update_time", i(c, "update_time"), "common_type", db.bucket(c) == 0 ? 1 : 0,
                    "flag_name", db.stageText(c), "br_type", owner == null ? "公海" : s(owner, "name"),
                    "dname", db.deptName(db.deptOf(c)));
        });
    }

    // ---------------------------------------------------------------- details

    private JsonObject agentDetails(Req r) {
        JsonObject c = customer(r.i("id", 0), 2);
        JsonObject emptyInfo2 = obj("flag", 0, "order_code_1", "", "pic", new JsonArray());
        if (c == null) return obj("code", 201, "msg", "客户不存在", "data", null, "info", null, "info2", emptyInfo2);
        JsonObject p = db.firstPact(c);
        JsonObject data = obj("id", i(c, "id"), "agentname", s(c, "agentname"), "phone", s(c, "phone"), "area", s(c, "area"),
                "source", s(c, "source"), "trade", s(c, "trade"), "desc", s(c, "desc"), "addname", db.userName(i(c, "add_uid")),
                "claimname", db.userName(i(c, "claim_uid")), "dname", db.deptName(db.deptOf(c)),
                "operation_num", String.valueOf(db.followCount(c)), "ptype", i(c, "status"), "belong_type", belongType(c),
                "create_time", i(c, "create_time"), "update_time", i(c, "update_time"), "cast_time", i(c, "cast_time"),
                "already_money", db.returnedAll(i(c, "id")), "wait_money", db.pacts(i(c, "id")).stream().mapToInt(db::stillToReturn).sum(),
                "tag_client", db.stageText(c), "add_gh_day", db.addGhDay(c));
        JsonObject info = p == null ? null : obj("agency_money", i(p, "price"), "flag", i(p, "flag"), "money", db.returned(p),
                "order_code", s(p, "order_code"), "status", siteName(i(p, "status")),
                "pic", pics(s(p, "pactimg"), 1, s(p, "front"), 2, s(p, "dorsal"), 3, s(p, "business_img"), 4));
        JsonObject info2 = p == null || s(p, "order_code_1").isEmpty() ? emptyInfo2
                : obj("flag", i(p, "flag"), "order_code_1", s(p, "order_code_1"), "pic", pics(s(p, "pact_img"), 1));
        return obj("code", 200, "msg", "请求成功", "data", data, "info", info, "info2", info2);
    }

    private JsonObject hosDetails(Req r) {
        JsonObject c = customer(r.i("id", 0), 1);
        if (c == null) return obj("code", 201, "msg", "客户不存在", "data", null, "info", null);
        JsonObject data = obj("id", i(c, "id"), "hos_name", s(c, "hos_name"), "type_name", s(c, "type_name"), "grade_name", s(c, "grade_name"),
                "call_time", i(c, "call_time"), "call_name", s(c, "call_name"), "call_grade", s(c, "call_grade"), "call_phone", s(c, "call_phone"),
                "hos_text", s(c, "hos_text"), "addname", db.userName(i(c, "add_uid")), "claimname", db.userName(i(c, "claim_uid")),
                "dname", db.deptName(db.deptOf(c)), "operation_num", String.valueOf(db.followCount(c)), "belong_type", belongType(c),
                "create_time", i(c, "create_time"), "update_time", i(c, "update_time"), "cast_time", i(c, "cast_time"),
                "tag_client", db.stageText(c), "add_gh_day", db.addGhDay(c));
        List<JsonObject> ps = db.pacts(i(c, "id"));
        JsonObject p = ps.isEmpty() ? null : ps.get(ps.size() - 1);
        JsonObject info = p == null ? null : obj("order_code", s(p, "order_code"), "status", siteName(i(p, "status")),
                "pic", pics(s(p, "pactimg"), 1, s(p, "hos_sg_img"), 5, s(p, "medical_img"), 6));
        return obj("code", 200, "msg", "请求成功", "data", data, "info", info);
    }

    private JsonObject agentDetails2(Req r) {
        JsonObject c = customer(r.i("id", 0), 2);
        if (c == null) return obj("code", 201, "msg", "客户不存在", "data", null, "info", new JsonArray());
        List<JsonObject> ps = db.pacts(i(c, "id"));
        JsonObject first = ps.isEmpty() ? null : ps.get(0);
        JsonArray info = new JsonArray();
        int refunds = 0, returns = 0;
        for (JsonObject p : ps) {
            int returned = db.returned(p), still = db.stillToReturn(p);
            boolean refund = db.hasRefund(p), deposit = i(p, "flag") == 2, completed = !s(p, "order_code_1").isEmpty();
            JsonObject rf = db.where("refunds", m -> i(m, "pact_id") == i(p, "id")).stream().findFirst().orElse(null);
            refunds += refund ? 1 : 0;
            returns += db.where("returns", m -> i(m, "pact_id") == i(p, "id")).size();
            int tagList = refund ? 6 : deposit && !completed ? (still > 0 ? 2 : 3) : (still > 0 ? 4 : 5);
            String status = siteName(i(p, "status")) + " · " + (refund ? "退款审核中" : still > 0 ? "待回款" + still + "元" : "回款完成");
            info.add(obj("pact_id", i(p, "id"), "agency_name", s(p, "agency_name"), "tag_clients", s(p, "agency_name"),
                    "red_dot", refund ? 1 : 0, "already_money", returned, "agency_money", i(p, "price"), "rxhk_money", still,
                    "tk_money", db.refunded(p), "dj_money", deposit && !completed ? i(p, "handsel_price") : 0,
                    "is_show", refund ? 2 : 3, "tag_list", tagList, "status", status,
                    "info1", obj("flag", i(p, "flag"), "order_code", s(p, "order_code"),
                            "pic", pics(s(p, "pactimg"), 1, s(p, "front"), 2, s(p, "dorsal"), 3, s(p, "business_img"), 4)),
                    "info2", obj("flag", completed ? i(p, "flag") : 0, "order_code_1", s(p, "order_code_1"), "pic", pics(s(p, "pact_img"), 1)),
                    "info3", rf == null ? null : obj("apply_pic", s(rf, "refund"), "affirm_pic", s(rf, "refund_ok"),
                            "cause", s(rf, "cause"), "remark", s(rf, "desc").isEmpty() ? null : s(rf, "desc"))));
        }
        JsonObject data = obj("kid", i(c, "id"), "agentname", s(c, "agentname"), "phone", s(c, "phone"), "area", s(c, "area"),
                "source", s(c, "source"), "trade", s(c, "trade"), "desc", s(c, "desc"), "addname", db.userName(i(c, "add_uid")),
                "claimname", db.userName(i(c, "claim_uid")), "dname", db.deptName(db.deptOf(c)), "agency_count", ps.size(),
                "belong_type", belongType(c), "cast_time", i(c, "cast_time"), "create_time", i(c, "create_time"),
                "update_time", i(c, "update_time"), "operation_num", String.valueOf(db.followCount(c)), "ptype", i(c, "status"),
                "tag_client", db.stageText(c), "already_money", db.returnedAll(i(c, "id")),
                "rxhk_money", ps.stream().mapToInt(db::stillToReturn).sum(), "refund_num", refunds, "back_money_num", returns,
                "front", s(first, "front"), "dorsal", s(first, "dorsal"),
                "business_img", s(first, "business_img").isEmpty() ? null : s(first, "business_img"));
        return obj("code", 200, "msg", "请求成功", "data", data, "info", info);
    }

    // ---------------------------------------------------------------- actions on a customer

    private JsonObject owned(int id, int clientType, int uid) {
        JsonObject c = customer(id, clientType);
        return c != null && i(c, "uid") == uid && uid != 0 ? c : null;
    }

    private JsonObject throwToSea(Req r) {
        JsonObject c = owned(r.i("id", 0), r.i("type", 0), r.uid());
        if (c == null) return fail("客户不存在或不属于您");
        if (db.bucket(c) > 2) return fail("已签约客户不能扔至公海");
        c.addProperty("sea", 1);
        c.addProperty("uid", 0);
        c.addProperty("cast_time", now());
        db.log(r.uid(), i(c, "client_type"), "将" + customerName(c) + "扔至公海");
        return ok("已扔至公海");
    }

    private JsonObject setC(Req r) {
        JsonObject c = owned(r.i("kid", 0), r.i("type", 0), r.uid());
        if (c == null) return fail("客户不存在或不属于您");
        if (db.bucket(c) != 1) return fail("只有意向客户可以设为C类");
        c.addProperty("stage", 2);
        c.addProperty("update_time", now());
        db.log(r.uid(), i(c, "client_type"), "将" + customerName(c) + "设为C类客户");
        return ok("已设为C类客户");
    }

    private JsonObject installOk(Req r) {
        JsonObject c = owned(r.i("kid", 0), 1, r.uid());
        if (c == null) return fail("客户不存在或不属于您");
        List<JsonObject> ps = db.pacts(i(c, "id"));
        if (ps.isEmpty()) return fail("请先上传合同");
        if (db.bucket(c) == 4) return fail("该医院已安装完成");
        JsonObject p = ps.get(ps.size() - 1);
        p.addProperty("installed", 1);
        p.addProperty("install_time", now());
        db.log(r.uid(), 1, customerName(c) + "安装完成");
        return ok("安装完成");
    }

    private JsonObject chaseType(Req r) {
        JsonObject t = db.objects.get("chase_type").deepCopy();
        JsonObject out = obj("code", 200, "msg", "请求成功");
        for (String k : t.keySet()) out.add(k, t.get(k));
        out.add("data", null);
        return out;
    }

    private JsonObject chase(Req r, int clientType) {
        JsonObject c = customer(r.i("id", 0), 0);
        if (c == null) return fail("客户不存在");
        if (db.user(r.uid()) == null) return fail("用户不存在");
        if (Pages.followTypeName(db, r.s("type_id")).isEmpty()) return fail("请选择跟进方式");
        int mid = r.i("mid", 0), mType = r.i("m_type", 0);
        if (r.has("mid") && db.find("meetings", mid) == null) return fail("会议不存在");
        String text = mid != 0 && mType == 2 ? r.s("m_text") : r.s("content");
        if (text.isEmpty()) return fail(mid != 0 && mType == 2 ? "请输入未参会原因" : "请输入跟进情况");
        db.insert("follows", obj("kid", i(c, "id"), "client_type", i(c, "client_type"), "uid", r.uid(), "type_id", r.s("type_id"),
                "name", r.s("name"), "position", r.s("position"), "phone", r.s("phone"), "content", r.s("content"),
                "mid", mid, "m_type", mType, "m_text", r.s("m_text"), "create_time", now()));
        if (clientType == 1 && isHospital(c) && r.has("name")) {
            c.addProperty("call_name", r.s("name"));
            c.addProperty("call_grade", r.s("position"));
            c.addProperty("call_phone", r.s("phone"));
        }
        db.log(r.uid(), i(c, "client_type"), "跟进客户：" + customerName(c));
        return ok("提交成功");
    }

    private JsonObject claim(Req r, int clientType) {
        JsonObject c = customer(r.i("id", 0), clientType);
        if (c == null) return fail("客户不存在");
        if (db.user(r.uid()) == null) return fail("用户不存在");
        if (db.bucket(c) != 0) return fail("该客户已被认领");
        if (clientType == 2) {
            if (!r.s("phone").matches("1\\d{10}")) return fail("请输入正确的手机号");
            for (String k : new String[]{"phone", "area", "source", "trade", "desc"}) c.addProperty(k, r.s(k));
        } else {
            if (!r.has("call_name")) return fail("请输入拜访人");
            for (String k : new String[]{"type_name", "grade_name", "call_name", "call_phone", "call_grade", "hos_text"}) c.addProperty(k, r.s(k));
            c.addProperty("call_time", r.i("call_time", 0));
        }
        c.addProperty("sea", 0);
        c.addProperty("stage", 1);
        c.addProperty("uid", r.uid());
        c.addProperty("claim_uid", r.uid());
        c.addProperty("update_time", now());
        db.log(r.uid(), clientType, "从公海认领：" + customerName(c));
        return ok("认领成功");
    }

    // ---------------------------------------------------------------- contracts and money

    private JsonObject insertHosPact(Req r) {
        JsonObject c = customer(r.i("kid", 0), 1);
        if (c == null || db.bucket(c) == 0) return fail("客户不存在");
        if (r.i("status", 0) < 1 || r.i("status", 0) > 3) return fail("请选择站点类型");
        if (!r.has("order_code")) return fail("请输入合同编号");
        if (!r.has("pactimg")) return fail("请上传合同照片");
        if (!r.has("hos_sg_img")) return fail("请上传调查表照片");
        db.insert("pacts", obj("kid", i(c, "id"), "client_type", 1, "uid", r.uid(), "type", 1, "flag", 1, "status", r.i("status", 0),
                "price", 0, "order_code", r.s("order_code"), "pactimg", r.s("pactimg"), "hos_sg_img", r.s("hos_sg_img"),
                "medical_img", r.s("medical_img"), "installed", 0, "install_time", 0, "create_time", now()));
        c.addProperty("stage", 3);
        c.addProperty("update_time", now());
        db.log(r.uid(), 1, "签订合同：" + customerName(c));
        return ok("上传成功");
    }

    private JsonObject insertAgentPact(Req r) {
        JsonObject c = customer(r.i("kid", 0), 2);
        if (c == null || db.bucket(c) == 0) return fail("客户不存在");
        int price = r.i("price", 0), flag = r.i("flag", 0);
        if (r.i("status", 0) < 1 || r.i("status", 0) > 3 || price <= 0) return fail("请选择站点类型");
        if (flag != 1 && flag != 2) return fail("请选择合同类型");
        if (flag == 2 && r.i("handsel_price", 0) <= 0) return fail("请输入定金金额");
        if (!r.has("order_code")) return fail("请输入合同编号");
        if (!r.has("pactimg")) return fail("请上传合同照片");
        JsonObject first = db.firstPact(c);
        String front = r.has("front") ? r.s("front") : s(first, "front"), dorsal = r.has("dorsal") ? r.s("dorsal") : s(first, "dorsal");
        if (front.isEmpty() || dorsal.isEmpty()) return fail("请上传身份证正反面照片");
        if (r.i("type", 2) == 3 && !r.has("business_img") && s(first, "business_img").isEmpty()) return fail("请上传营业执照");
        String site = r.has("agency_name") ? r.s("agency_name") : customerName(c) + "站点" + (db.pacts(i(c, "id")).size() + 1);
        db.insert("pacts", obj("kid", i(c, "id"), "client_type", 2, "uid", r.uid(), "type", r.i("type", 2), "flag", flag,
                "status", r.i("status", 0), "price", price, "handsel_price", r.i("handsel_price", 0), "agency_name", site,
                "order_code", r.s("order_code"), "pactimg", r.s("pactimg"), "front", front, "dorsal", dorsal,
                "business_img", r.has("business_img") ? r.s("business_img") : s(first, "business_img"),
                "order_code_1", "", "pact_img", "", "create_time", now()));
        c.addProperty("stage", 3);
        c.addProperty("update_time", now());
        db.log(r.uid(), 2, (first == null ? "签订合同：" : "新增代理站点：") + customerName(c));
        return ok("上传成功");
    }

    /** The contract named by pact_id, when it belongs to customer kid. */
    private JsonObject pact(Req r) {
        JsonObject p = db.find("pacts", r.i("pact_id", 0));
        return p != null && i(p, "kid") == r.i("kid", 0) ? p : null;
    }

    private JsonObject giveBackMoney(Req r) {
        JsonObject p = pact(r);
        if (p == null) return fail("合同不存在");
        int money = r.i("give_money", 0), still = db.stillToReturn(p);
        if (money <= 0) return fail("请输入正确的回款金额");
        if (still == 0) return fail("该站点已回款完成");
        if (money > still) return fail("回款金额不能大于待回款金额" + still + "元");
        if (!r.has("getmoney_img")) return fail("请上传回款凭证");
        db.insert("returns", obj("kid", i(p, "kid"), "pact_id", i(p, "id"), "uid", r.uid(), "give_money", money,
                "getmoney_img", r.s("getmoney_img"), "backmoney_desc", r.s("backmoney_desc"), "create_time", now()));
        db.log(r.uid(), 2, "新增回款" + money + "元：" + customerName(db.find("customers", i(p, "kid"))));
        return ok("提交成功");
    }

    private JsonObject replenishPact(Req r) {
        JsonObject p = pact(r);
        if (p == null) return fail("合同不存在");
        if (i(p, "flag") != 2) return fail("只有定金合同需要完善");
        if (!s(p, "order_code_1").isEmpty()) return fail("合同已完善");
        if (!r.has("order_code")) return fail("请输入合同编号");
        if (!r.has("pact_img")) return fail("请上传合同照片");
        p.addProperty("order_code_1", r.s("order_code"));
        p.addProperty("pact_img", r.s("pact_img"));
        return ok("提交成功");
    }

    private JsonObject refund(Req r) {
        JsonObject p = pact(r);
        if (p == null) return fail("合同不存在");
        if (db.hasRefund(p)) return fail("已提交退款申请，请勿重复提交");
        if (!r.has("refund")) return fail("请上传退款申请单");
        if (!r.has("refund_ok")) return fail("请上传退款确认单");
        if (!r.has("cause")) return fail("请输入退款原因");
        db.insert("refunds", obj("kid", i(p, "kid"), "pact_id", i(p, "id"), "uid", r.uid(), "money", r.i("money", db.returned(p)),
                "refund", r.s("refund"), "refund_ok", r.s("refund_ok"), "cause", r.s("cause"), "desc", r.s("desc"), "create_time", now()));
        db.log(r.uid(), 2, "申请退款：" + s(p, "agency_name"));
        return ok("提交成功");
    }
}
