/*
 * Stand-in for the app's back end (not the real server): a small working HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver, free port) with in-memory tables seeded from /backend/seed.json.
 * Every API call is a form-encoded POST answered with {code, msg, data}; it also takes the two
 * multipart uploads and serves the uploaded files, the H5 pages and the update APK over GET.
 * This class holds the server, the request plumbing, the public API for tests and the session,
 * account, upload and page endpoints; CrmApi and LegacyApi hold the rest.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Store.*;

public final class BackEnd {
    /** System property the app's HttpUrl reads; shared() sets it to the running server's base URL. */
    public static final String BASE_URL_PROPERTY = "yykywd.base_url";

    private static BackEnd shared;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Store db = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Set<String> failing = ConcurrentHashMap.newKeySet();

    interface Handler {
        JsonObject handle(Req r);
    }

    /** One request: form fields (body and query), uploaded file parts, and the store. */
    static final class Req {
        final Map<String, String> f;
        final List<Part> files;

        Req(Map<String, String> f, List<Part> files) {
            this.f = f;
            this.files = files;
        }

        String s(String k) {
            String v = f.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return (int) Math.round(Double.parseDouble(s(k)));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller's user id, sent as uid or userid depending on the endpoint. */
        int uid() {
            return has("uid") ? i("uid", 0) : i("userid", 0);
        }

        int page() {
            return Math.max(1, i("page", 1));
        }

        int num() {
            int n = has("num") ? i("num", 10) : i("limit", 10);
            return n <= 0 ? 10 : n;
        }
    }

    static final class Part {
        final String name, filename;
        final byte[] bytes;

        Part(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    // ================================================================ public API

    /** Starts a server on 127.0.0.1 and a free port, seeded from seed.json. */
    public static BackEnd start() {
        try {
            return new BackEnd();
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start the stand-in back end", e);
        }
    }

    /**
     * One server per class loader, started on first use. Every call reseeds the tables and points
     * the app at it through the system property yykywd.base_url.
     */
    public static synchronized BackEnd shared() {
        if (shared == null) shared = start();
        shared.reset();
        System.setProperty(BASE_URL_PROPERTY, shared.baseUrl());
        return shared;
    }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
        synchronized (BackEnd.class) {
            if (shared == this) shared = null;
        }
    }

    /** The next request to this path gets a 500 with a plain-text body, as a failing server sends. */
    public void failNext(String path) {
        failing.add(norm(path));
    }

    /** Reseeds every table from seed.json and forgets SMS codes, uploads and pending failures. */
    public void reset() {
        failing.clear();
        synchronized (db) {
            db.reset();
        }
    }

    /** The SMS code last sent to this phone and not used yet, or null. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            return db.smsCodes.get(phone);
        }
    }

    /** A copy of a table's rows as JSON text (users, customers, pacts, returns, refunds, meetings, follows, fodders, logs, ...). */
    public String table(String name) {
        synchronized (db) {
            return GSON.toJson(arr(db.rows(name)));
        }
    }

    /** Number of rows in a table. */
    public int count(String name) {
        synchronized (db) {
            return db.rows(name).size();
        }
    }

    /** Adds a row (a JSON object's text, times in epoch seconds) to a table; returns its new id. */
    public int insert(String table, String json) {
        synchronized (db) {
            return i(db.insert(table, com.google.gson.JsonParser.parseString(json).getAsJsonObject()), "id");
        }
    }

    /** Bytes of an uploaded (or seeded) file by its relative path, or null. */
    public byte[] file(String relativePath) {
        synchronized (db) {
            return db.files.get(relativePath);
        }
    }

    // ================================================================ server

    private BackEnd() throws IOException, InterruptedException {
        db.reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        registerAccount();
        new CrmApi(db).register(this);
        new LegacyApi(db).register(this);
        // The dispatcher thread inherits daemon status from the thread that starts it, so the
        // server never keeps the JVM alive.
        Thread starter = new Thread(server::start, "backend-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    void route(String path, Handler h) {
        routes.put(norm(path), h);
    }

    /** Case-insensitive, slash-insensitive, and CloudImage == Cloudlmage. */
    static String norm(String path) {
        String p = path.replaceAll("/+", "/").replaceAll("^/|/$", "").toLowerCase(Locale.ROOT);
        return p.replace("cloudimage", "cloudlmage");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = norm(ex.getRequestURI().getPath());
            Map<String, String> fields = form(ex.getRequestURI().getRawQuery());
            List<Part> files = new ArrayList<>();
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            if (method.equals("POST")) {
                byte[] body;
                try (InputStream in = ex.getRequestBody()) {
                    body = in.readAllBytes();
                }
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                if (type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                    for (Part p : multipart(body, type)) {
                        if (p.filename == null) fields.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                        else files.add(p);
                    }
                } else {
                    fields.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
            } else if (get(ex, path, fields)) {
                return;
            }
            if (failing.remove(path)) {
                send(ex, 500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", json(env(404, "no such endpoint: " + path, null)));
                return;
            }
            JsonObject out;
            synchronized (db) {
                out = h.handle(new Req(fields, files));
            }
            send(ex, 200, "application/json; charset=utf-8", json(out));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(env(500, e.toString(), null)));
        }
    }

    private static byte[] json(JsonElement e) {
        return GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(body);
        }
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return parts;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            if (start < body.length && body[start] == '\r') start++;
            if (start < body.length && body[start] == '\n') start++;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end - 1 >= start && body[end - 1] == '\n') end--;
            if (end - 1 >= start && body[end - 1] == '\r') end--;
            int sep = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int sepLen = 4;
            if (sep < 0 || sep > end) {
                sep = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                sepLen = 2;
            }
            if (sep >= 0 && sep <= end) {
                String headers = new String(body, start, sep - start, StandardCharsets.UTF_8);
                String name = headerParam(headers, "name");
                parts.add(new Part(name == null ? "" : name, headerParam(headers, "filename"),
                        Arrays.copyOfRange(body, Math.min(sep + sepLen, end), end)));
            }
            pos = next;
        }
        return parts;
    }

    private static String headerParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ================================================================ paging (shared by the APIs)

    static List<JsonObject> slice(Req r, List<JsonObject> all) {
        int from = (r.page() - 1) * r.num();
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + r.num())));
    }

    /** A page of rows in the mvvm envelope: 200 with rows, 201 with an empty list when there are none. */
    static JsonObject page(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : slice(r, all)) out.add(row.apply(o));
        if (out.isEmpty()) return env(201, r.page() > 1 ? "没有更多数据了" : "暂无数据", arr(out));
        return env(200, "请求成功", arr(out));
    }

    /** The legacy envelope: 1 with rows, 2 with an empty list. */
    static JsonObject legacyPage(Req r, List<JsonObject> all, Function<JsonObject, JsonObject> row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : slice(r, all)) out.add(row.apply(o));
        return env(out.isEmpty() ? 2 : 1, out.isEmpty() ? "暂无数据" : "请求成功", arr(out));
    }

    static Comparator<JsonObject> newestFirst(String field) {
        return Comparator.comparingInt((JsonObject o) -> i(o, field)).reversed().thenComparing(o -> -i(o, "id"));
    }

    // ================================================================ session and account

    private void registerAccount() {
        route("inside/alidayu/sendSMS", this::sendSms);
        route("inside/Login/login", this::smsLogin);
        route("inside/v2/Login/login", this::pwdLogin);
        route("inside/v2/login/check_phone", this::checkPhone);
        route("inside/v2/Login/update_pwd", this::updatePwd);
        route("inside/Client/version", this::version);
        route("inside/H5/card", this::card);
        route("inside/center/edit_card", this::editCard);
        route("inside/center/feedback", this::feedback);
        route("inside/center/check_yzm", this::checkYzm);
        route("inside/center/change_phone", this::changePhone);
        route("inside/WorkCount/img_upload", r -> upload(r, "material"));
        route("inside/CloudImage/pact_img_upload", r -> upload(r, "pact"));
    }

    private JsonObject sendSms(Req r) {
        String phone = r.has("telphone") ? r.s("telphone") : r.s("phone");
        if (!phone.matches("1\\d{10}")) return env(0, "手机号格式不正确", null);
        String code = String.format("%04d", RANDOM.nextInt(10000));
        db.smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return env(1, "发送成功", null);
    }

    private JsonObject loginData(JsonObject u) {
        return obj("id", i(u, "id"), "name", s(u, "name"), "phone", s(u, "phone"), "pname", s(u, "pname"),
                "dname", db.deptName(i(u, "depid")), "type", i(u, "type"), "flag", i(u, "flag"), "is_staff", i(u, "is_staff"));
    }

    private JsonObject loginFailed(int code, String msg) {
        return env(code, msg, obj("id", 0, "name", "", "phone", "", "pname", "", "dname", "", "type", 0, "flag", 0, "is_staff", 0));
    }

    private JsonObject smsLogin(Req r) {
        JsonObject u = db.userByPhone(r.s("phone"));
        if (u == null) return loginFailed(306, "手机号不存在目前仅限于示例内部员工使用");
        String kept = db.smsCodes.get(r.s("phone"));
        if (kept == null || !kept.equals(r.s("code"))) return loginFailed(201, "验证码错误");
        db.smsCodes.remove(r.s("phone"));
        return env(200, "登录成功", loginData(u));
    }

    private JsonObject pwdLogin(Req r) {
        JsonObject u = db.userByPhone(r.s("phone"));
        if (u == null) return loginFailed(306, "手机号不存在目前仅限于示例内部员工使用");
        if (!s(u, "pwd").equals(r.s("pwd"))) return loginFailed(201, "密码错误");
        return env(200, "登录成功", loginData(u));
    }

    private JsonObject checkPhone(Req r) {
        return db.userByPhone(r.s("phone")) != null ? env(200, "账号正常", null) : env(303, "账号不存在，请重新登录", null);
    }

    private JsonObject updatePwd(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return env(201, "用户不存在", null);
        if (!s(u, "pwd").equals(r.s("pwd"))) return env(201, "原密码错误", null);
        if (r.s("newpwd").length() < 6) return env(201, "新密码不能少于6位", null);
        if (!r.s("newpwd").equals(r.s("newrepwd"))) return env(201, "两次输入的新密码不一致", null);
        u.addProperty("pwd", r.s("newpwd"));
        return env(200, "密码修改成功", null);
    }

    private JsonObject version(Req r) {
        JsonObject app = db.objects.get("app");
        return env(1, "请求成功", app == null ? obj("vcode", 0, "url", "", "vname", "", "content", "") : app.deepCopy());
    }

    private JsonObject card(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return env(0, "用户不存在", obj("name", "", "dname", "", "position", "", "phone", "", "wechat", "", "mail", ""));
        return env(1, "请求成功", obj("name", s(u, "name"), "dname", db.deptName(i(u, "depid")), "position", s(u, "position"),
                "phone", s(u, "card_phone"), "wechat", s(u, "wechat"), "mail", s(u, "mail")));
    }

    private JsonObject editCard(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return env(0, "用户不存在", null);
        if (r.has("phone") && !r.s("phone").matches("[0-9+\\- ]{5,20}")) return env(0, "电话格式不正确", null);
        if (r.has("mail") && !r.s("mail").contains("@")) return env(0, "邮箱格式不正确", null);
        u.addProperty("position", r.s("position"));
        u.addProperty("card_phone", r.s("phone"));
        u.addProperty("wechat", r.s("wechat"));
        u.addProperty("mail", r.s("mail"));
        return env(1, "保存成功", null);
    }

    private JsonObject feedback(Req r) {
        if (db.user(r.uid()) == null) return env(0, "用户不存在", null);
        if (!r.has("content")) return env(0, "请输入反馈内容", null);
        int type = r.i("type", 0);
        if (type < 1 || type > 3) return env(0, "请选择反馈类型", null);
        db.insert("feedbacks", obj("uid", r.uid(), "type", type, "content", r.s("content"), "create_time", now()));
        return env(1, "提交成功，感谢您的反馈", null);
    }

    private JsonObject checkYzm(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return env(0, "手机号不存在", null);
        String kept = db.smsCodes.get(s(u, "phone"));
        if (kept == null || !kept.equals(r.s("code"))) return env(2, "验证码错误", null);
        db.smsCodes.remove(s(u, "phone"));
        return env(1, "验证成功", null);
    }

    private JsonObject changePhone(Req r) {
        JsonObject u = db.user(r.uid());
        if (u == null) return env(0, "用户不存在", null);
        String phone = r.s("phone");
        if (!phone.matches("1\\d{10}")) return env(0, "手机号格式不正确", null);
        JsonObject other = db.userByPhone(phone);
        if (other != null && other != u) return env(3, "该手机号已被使用", null);
        String kept = db.smsCodes.get(phone);
        if (kept == null || !kept.equals(r.s("code"))) return env(2, "验证码错误", null);
        db.smsCodes.remove(phone);
        u.addProperty("phone", phone);
        return env(1, "手机号修改成功", null);
    }

    // ================================================================ uploads and GET pages

    private JsonObject upload(Req r, String kind) {
        Part p = r.files.stream().filter(f -> f.name.equals("img")).findFirst()
                .orElse(r.files.isEmpty() ? null : r.files.get(0));
        if (p == null || p.bytes.length == 0) return env(0, "未收到图片", "");
        return env(1, "上传成功", storeFile(db, kind, p));
    }

    /** Keeps the bytes under a new relative path such as uploads/pact/20240102/7_photo.jpg. */
    static String storeFile(Store db, String kind, Part p) {
        String name = p.filename == null || p.filename.isBlank() ? "file.jpg" : p.filename;
        name = name.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_").toLowerCase(Locale.ROOT);
        String path = "uploads/" + kind + "/" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + "/"
                + (++db.uploadSeq) + "_" + name;
        db.files.put(path, p.bytes);
        return path;
    }

    /** GET: uploaded files, the APK, the H5 pages. Returns false when the path is an API route instead. */
    private boolean get(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        byte[] bytes = null;
        String key = null;
        synchronized (db) {
            for (Map.Entry<String, byte[]> e : db.files.entrySet()) {
                if (norm(e.getKey()).equals(path)) {
                    key = e.getKey();
                    bytes = e.getValue();
                }
            }
        }
        if (bytes != null) {
            send(ex, 200, contentType(key), bytes);
            return true;
        }
        String html = null;
        synchronized (db) {
            if (path.equals("h5bus/business")) html = Pages.business(db, q);
            else if (path.equals("h5bus/namecard")) html = Pages.namecard(db, q);
            else if (path.equals("business")) html = Pages.legacyBusiness(db, q);
        }
        if (html != null) {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return true;
        }
        if (routes.containsKey(path)) return false;
        send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static String contentType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }
}
