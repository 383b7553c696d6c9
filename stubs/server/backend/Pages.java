/*
 * Stand-in for the app's back end (not the real server): the H5 pages the app opens in a WebView,
 * written as plain HTML from the stored rows: the business process tracking page
 * (h5bus/business?id=&type=), the business card (h5bus/namecard?uid=) and the legacy business page
 * (business/?uid=&did=).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.Store.*;

final class Pages {
    private Pages() {
    }

    static String business(Store db, Map<String, String> q) {
        JsonObject c = db.find("customers", parse(q.get("id")));
        int type = parse(q.get("type"));
        if (c == null || (type != 0 && i(c, "client_type") != type)) return page("业务流程跟踪", "<p class=\"empty\">客户不存在</p>");
        StringBuilder b = new StringBuilder();
        b.append("<h2>").append(esc(customerName(c))).append("</h2>")
                .append("<p>").append(isHospital(c) ? "医院客户" : "代理商客户").append(" · ").append(esc(db.stageText(c)))
                .append(" · 创建人：").append(esc(db.userName(i(c, "add_uid"))))
                .append(" · 创建时间：").append(fmt(i(c, "create_time"))).append("</p>");
        List<JsonObject> follows = db.where("follows", f -> i(f, "kid") == i(c, "id"));
        follows.sort(BackEnd.newestFirst("create_time"));
        if (follows.isEmpty()) b.append("<p class=\"empty\">暂无跟进记录</p>");
        b.append("<ul class=\"follows\">");
        for (JsonObject f : follows) {
            JsonObject m = db.find("meetings", i(f, "mid"));
            String text = i(f, "m_type") == 2 ? s(f, "m_text") : s(f, "content");
            b.append("<li><span class=\"time\">").append(fmt(i(f, "create_time"))).append("</span> ")
                    .append("<span class=\"user\">").append(esc(db.userName(i(f, "uid")))).append("</span> ")
                    .append("<span class=\"type\">").append(esc(followTypeName(db, s(f, "type_id")))).append("</span>");
            if (m != null) b.append(" <span class=\"meeting\">").append(esc(s(m, "name")))
                    .append(i(f, "m_type") == 1 ? "（已参会）" : "（未参会）").append("</span>");
            if (!s(f, "name").isEmpty()) b.append(" <span class=\"visitor\">拜访人：").append(esc(s(f, "name"))).append("</span>");
            b.append("<div class=\"content\">").append(esc(text)).append("</div></li>");
        }
        b.append("</ul>");
        return page("业务流程跟踪", b.toString());
    }

    static String namecard(Store db, Map<String, String> q) {
        JsonObject u = db.user(parse(q.get("uid")));
        if (u == null) return page("个人名片", "<p class=\"empty\">名片不存在</p>");
        return page("个人名片", "<div class=\"card\"><h2>" + esc(s(u, "name")) + "</h2>"
                + "<p class=\"position\">" + esc(s(u, "position")) + "</p>"
                + "<p class=\"dept\">" + esc(db.deptName(i(u, "depid"))) + "</p>"
                + "<p class=\"phone\">电话：" + esc(s(u, "card_phone")) + "</p>"
                + "<p class=\"wechat\">微信：" + esc(s(u, "wechat")) + "</p>"
                + "<p class=\"mail\">邮箱：" + esc(s(u, "mail")) + "</p></div>");
    }

    static String legacyBusiness(Store db, Map<String, String> q) {
        JsonObject b = db.find("biz", parse(q.get("did")));
        if (b == null) return page("业务详情", "<p class=\"empty\">业务不存在</p>");
        return page("业务详情", "<h2>" + esc(s(b, "topname")) + "</h2><p>医院：" + esc(s(b, "hname")) + "</p>"
                + "<p>负责人：" + esc(db.userName(i(b, "uid"))) + "</p><p>状态：" + esc(LegacyApi.stateName(i(b, "state"))) + "</p>"
                + "<p>创建时间：" + fmt(i(b, "create_time")) + "</p><p>目标：" + esc(s(b, "goal")) + "</p>");
    }

    static String followTypeName(Store db, String id) {
        JsonObject types = db.objects.get("chase_type");
        if (types != null) {
            for (String list : new String[]{"agent_data", "hos_data"}) {
                for (JsonElement e : types.getAsJsonArray(list)) {
                    if (s(e.getAsJsonObject(), "id").equals(id)) return s(e.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private static int parse(String v) {
        try {
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
