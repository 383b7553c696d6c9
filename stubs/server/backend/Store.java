/*
 * Stand-in for the app's back end (not the real server): the in-memory tables, seeded from
 * /backend/seed.json, plus the lookups and derived values (stage, money, counts, paging) that the
 * endpoints share, and small JSON helpers.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Store {
    /** Days an intention or C-class customer stays with its owner after the last touch. */
    static final int SEA_DAYS = 15;
    static final String[] SITE_NAMES = {"", "大型ID站点", "中型ID站点", "小型ID站点"};
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    private static final Pattern REL_TIME = Pattern.compile("([+-]\\d+)([dhm])");

    final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final Map<String, JsonObject> objects = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    int uploadSeq;

    /** Drops everything and loads the seed again; relative times such as "-3d" become epoch seconds. */
    void reset() {
        tables.clear();
        objects.clear();
        smsCodes.clear();
        files.clear();
        JsonObject seed;
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) throw new IllegalStateException("classpath resource /backend/seed.json is missing");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        int now = now();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("files")) {
                for (JsonElement p : e.getValue().getAsJsonArray()) files.put(p.getAsString(), PNG);
            } else if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    JsonObject o = row.getAsJsonObject().deepCopy();
                    for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                        if (f.getKey().contains("time") && f.getValue().isJsonPrimitive()) {
                            Matcher m = REL_TIME.matcher(f.getValue().getAsString());
                            if (m.matches()) {
                                int unit = m.group(2).equals("d") ? 86400 : m.group(2).equals("h") ? 3600 : 60;
                                f.setValue(new JsonPrimitive(now + Integer.parseInt(m.group(1)) * unit));
                            }
                        }
                    }
                    rows.add(o);
                }
                tables.put(e.getKey(), rows);
            } else if (e.getValue().isJsonObject()) {
                objects.put(e.getKey(), e.getValue().getAsJsonObject().deepCopy());
            }
        }
        JsonObject app = objects.get("app");
        if (app != null) files.put(s(app, "url"), apk(s(app, "vname")));
    }

    private static byte[] apk(String version) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in update package " + version + " served by the test back end.\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- tables

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject find(String table, int id) {
        for (JsonObject o : rows(table)) if (i(o, "id") == id) return o;
        return null;
    }

    JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonObject o : rows(table)) max = Math.max(max, i(o, "id"));
        row.addProperty("id", max + 1);
        rows(table).add(row);
        return row;
    }

    JsonObject user(int id) {
        return find("users", id);
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : rows("users")) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    String userName(int id) {
        JsonObject u = user(id);
        return u == null ? "" : s(u, "name");
    }

    String deptName(int depid) {
        JsonObject d = find("departments", depid);
        return d == null ? "" : s(d, "name");
    }

    /** scope 1 = the user and the staff who report to them, 2 = only the user, 3 = only those staff. */
    Set<Integer> visible(int uid, int scope) {
        Set<Integer> ids = new LinkedHashSet<>();
        if (scope != 3) ids.add(uid);
        if (scope != 2) for (JsonObject u : rows("users")) if (i(u, "leader") == uid && uid != 0) ids.add(i(u, "id"));
        return ids;
    }

    void log(int uid, int flag, String state) {
        JsonObject u = user(uid);
        insert("logs", obj("depid", u == null ? 0 : i(u, "depid"), "uid", uid, "flag", flag, "state", state, "create_time", now()));
    }

    String regionName(int id) {
        JsonObject r = find("regions", id);
        return r == null ? (id == 0 ? "" : String.valueOf(id)) : s(r, "name");
    }

    // ---------------------------------------------------------------- customers and contracts

    static boolean isHospital(JsonObject c) {
        return i(c, "client_type") == 1;
    }

    static String customerName(JsonObject c) {
        return isHospital(c) ? s(c, "hos_name") : s(c, "agentname");
    }

    /** Department of a customer: its owner's, or its creator's while it is in the open sea. */
    int deptOf(JsonObject c) {
        JsonObject u = user(i(c, "uid") != 0 ? i(c, "uid") : i(c, "add_uid"));
        return u == null ? 0 : i(u, "depid");
    }

    List<JsonObject> pacts(int kid) {
        return where("pacts", p -> i(p, "kid") == kid);
    }

    int returned(JsonObject pact) {
        return where("returns", m -> i(m, "pact_id") == i(pact, "id")).stream().mapToInt(m -> i(m, "give_money")).sum();
    }

    int refunded(JsonObject pact) {
        return where("refunds", m -> i(m, "pact_id") == i(pact, "id")).stream().mapToInt(m -> i(m, "money")).sum();
    }

    boolean hasRefund(JsonObject pact) {
        return !where("refunds", m -> i(m, "pact_id") == i(pact, "id")).isEmpty();
    }

    int returnedAll(int kid) {
        return pacts(kid).stream().mapToInt(this::returned).sum();
    }

    int stillToReturn(JsonObject pact) {
        return Math.max(0, i(pact, "price") - returned(pact));
    }

    /** An agent whose every contract is paid in full and none refunded. */
    boolean moneyComplete(JsonObject c) {
        List<JsonObject> ps = pacts(i(c, "id"));
        return !isHospital(c) && !ps.isEmpty() && ps.stream().allMatch(p -> stillToReturn(p) == 0 && !hasRefund(p));
    }

    boolean installed(JsonObject c) {
        return isHospital(c) && pacts(i(c, "id")).stream().anyMatch(p -> i(p, "installed") == 1);
    }

    /** 0 open sea, 1 intention, 2 C class, 3 signed, 4 money complete (agent) or installed (hospital). */
    int bucket(JsonObject c) {
        if (i(c, "sea") == 1) return 0;
        int stage = i(c, "stage");
        if (stage < 3) return Math.max(stage, 1);
        return (isHospital(c) ? installed(c) : moneyComplete(c)) ? 4 : 3;
    }

    String stageText(JsonObject c) {
        switch (bucket(c)) {
            case 0: return "公海客户";
            case 1: return "意向客户";
            case 2: return "C类客户";
            case 3: return "签订合同";
            default: return isHospital(c) ? "安装完成" : "回款完成";
        }
    }

    int addGhDay(JsonObject c) {
        if (bucket(c) == 0 || bucket(c) > 2) return 0;
        int last = Math.max(i(c, "update_time"), i(c, "create_time"));
        for (JsonObject f : where("follows", f -> i(f, "kid") == i(c, "id"))) last = Math.max(last, i(f, "create_time"));
        return Math.max(0, SEA_DAYS - (now() - last) / 86400);
    }

    static int belongType(JsonObject c) {
        return i(c, "claim_uid") != 0 ? 2 : 1;
    }

    /** 1 when the customer's deposit contract has been completed (the "all contract" block shows). */
    int typeS(JsonObject c) {
        return pacts(i(c, "id")).stream().anyMatch(p -> i(p, "flag") == 2 && !s(p, "order_code_1").isEmpty()) ? 1 : 0;
    }

    JsonObject firstPact(JsonObject c) {
        List<JsonObject> ps = pacts(i(c, "id"));
        return ps.isEmpty() ? null : ps.get(0);
    }

    int followCount(JsonObject c) {
        return where("follows", f -> i(f, "kid") == i(c, "id")).size();
    }

    static String siteName(int status) {
        return status >= 1 && status <= 3 ? SITE_NAMES[status] : "";
    }

    static JsonArray pics(Object... pathsAndTypes) {
        JsonArray a = new JsonArray();
        for (int k = 0; k < pathsAndTypes.length; k += 2) {
            for (String p : String.valueOf(pathsAndTypes[k]).split(",")) {
                if (!p.trim().isEmpty()) a.add(obj("path", p.trim(), "type", pathsAndTypes[k + 1]));
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- time

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    static String fmt(int epochSeconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(epochSeconds));
    }

    static int dayStart(LocalDate d) {
        return (int) d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    static boolean today(int t) {
        return t >= dayStart(LocalDate.now()) && t < dayStart(LocalDate.now().plusDays(1));
    }

    /** "yyyy-MM-dd" to epoch seconds at the start of that day (plus one day when end is true); blank = open. */
    static int date(String ymd, boolean end) {
        if (ymd == null || ymd.isBlank()) return end ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        try {
            LocalDate d = LocalDate.parse(ymd.trim());
            return dayStart(end ? d.plusDays(1) : d);
        } catch (java.time.format.DateTimeParseException e) {
            return end ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) Math.round(e.getAsDouble());
        } catch (NumberFormatException | UnsupportedOperationException ex) {
            return 0;
        }
    }

    /** Builds an object from key, value pairs; values may be strings, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], json(kv[k + 1]));
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject env(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "data", data);
    }
}
